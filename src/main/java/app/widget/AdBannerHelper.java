/*
 * Builds a fresh AdMob banner view of the given size, makes it the only child of a container, then
 * starts its ad request.
 */
package app.widget;

import android.app.Activity;
import android.widget.FrameLayout;

import com.garnotec.lem.wifianalyzer.ads.AdmobConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner ad into a screen's ad container.
 */
public class AdBannerHelper {
    public Activity activity;

    public AdBannerHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner(FrameLayout container, AdSize size) {
        AdView adView = new AdView(activity);
        adView.setAdSize(size);
        adView.setAdUnitId(AdmobConfig.BannerId.finish_page.ID);
        // Clearing first keeps repeated calls from stacking banners in the container.
        container.removeAllViews();
        container.addView(adView);
        // The request goes out only after the size and unit id are set and the view is in the
        // container.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
