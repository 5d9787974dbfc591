package com.garnotec.lem.wifianalyzer.ads;

public enum AdmobConfig$InterstitialId {
        finish_page("YOUR_INTERSTITIAL_AD_UNIT_ID"),
        test("ca-app-pub-3940256099942544/1033173712");

        /**
         * Mutable field shared by every use of the constant, so an assignment affects all callers.
         */
        public String ID;

        AdmobConfig$InterstitialId(String id) {
            ID = id;
        }
    }
