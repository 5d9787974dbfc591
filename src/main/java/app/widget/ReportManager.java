/*
 * A lazily built singleton that holds one interstitial ad and logs named events through Analytics
 * under the category "ReportManager". prepare starts loading the ad, and trigger shows it only
 * once it has loaded. So prepare must come first, and a trigger before the load finishes shows
 * nothing.
 */
package app.widget;

import android.content.Context;

import com.garnotec.lem.wifianalyzer.ads.AdmobConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Records the screens' milestones and shows the interstitial ad after them.
 */
public class ReportManager {
    public static ReportManager instance;
    public InterstitialAd interstitialAd;

    public ReportManager(Context context) {
        // Built on the application context, so the singleton keeps no reference to an activity.
        interstitialAd = new InterstitialAd(context.getApplicationContext());
        interstitialAd.setAdUnitId(AdmobConfig.InterstitialId.finish_page.ID);
    }

    public static synchronized ReportManager getInstance(Context context) {
        if (instance == null) {
            instance = new ReportManager(context);
        }
        return instance;
    }

    public void prepare() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void trigger() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void report() {
        // The methods from here on differ only in the event name they log.
        Analytics.getInstance().logEvent("ReportManager", "report");
    }

    public void recordEvent() {
        Analytics.getInstance().logEvent("ReportManager", "record_event");
    }

    public void reportScanStart() {
        Analytics.getInstance().logEvent("ReportManager", "scan_start");
    }

    public void reportLecture() {
        Analytics.getInstance().logEvent("ReportManager", "lecture");
    }

    public void recordBoost() {
        Analytics.getInstance().logEvent("ReportManager", "boost");
    }

    public void refreshBoostState() {
        Analytics.getInstance().logEvent("ReportManager", "boost_state");
    }
}
