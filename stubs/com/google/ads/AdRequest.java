// Stand-in for the AdMob SDK, which no registry serves: it only keeps the keywords.
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final List<String> keywords = new ArrayList<>();

    /**
     * Only stores the keyword for tests to count; the SDK uses keywords for ad targeting.
     */
    public void addKeyword(String keyword) {
        keywords.add(keyword);
    }
}
