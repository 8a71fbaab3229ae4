// Stand-in for the AdMob SDK, which no registry serves: only the size the app asks for.
package com.google.ads;

public enum AdSize {
    /**
     * Only BANNER exists here; the SDK defines more sizes.
     */
    BANNER
}
