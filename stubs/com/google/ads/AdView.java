// Stand-in for the AdMob SDK, which no registry serves: a grey box that fetches no ad.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public final String adUnitId;
    public AdRequest request;

    /**
     * The size is ignored and the view is simply painted grey, while the SDK's view takes its
     * dimensions from it.
     */
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.GRAY);
    }

    /**
     * Only keeps the request for tests to inspect; the SDK's loadAd fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
