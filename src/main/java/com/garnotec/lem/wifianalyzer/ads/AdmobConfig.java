/*
 * Holds ad unit IDs per placement in two enums, BannerId and InterstitialId, each with a
 * finish_page and a test entry. Callers pick a constant and read its ID field when they load an
 * ad.
 */
package com.garnotec.lem.wifianalyzer.ads;

public class AdmobConfig {
    public enum BannerId {
            finish_page("YOUR_BANNER_AD_UNIT_ID"),
            test("ca-app-pub-3940256099942544/6300978111");

            public String ID;

            /**
             * Public and non-final, so assigning it changes the ID for every caller.
             */
            BannerId(String id) {
                ID = id;
            }
        }

    public enum InterstitialId {
            finish_page("YOUR_INTERSTITIAL_AD_UNIT_ID"),
            test("ca-app-pub-3940256099942544/1033173712");

            /**
             * Mutable field shared by every use of the constant, so an assignment affects all callers.
             */
            public String ID;

            InterstitialId(String id) {
                ID = id;
            }
        }
}
