// Stand-in for the Google Mobile Ads SDK (not rebuilt here): a banner size constant.
package com.google.android.gms.ads;

/**
 * Carries no width or height.
 */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
