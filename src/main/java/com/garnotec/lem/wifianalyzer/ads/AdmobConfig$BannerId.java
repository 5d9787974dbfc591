package com.garnotec.lem.wifianalyzer.ads;

public enum AdmobConfig$BannerId {
        finish_page("YOUR_BANNER_AD_UNIT_ID"),
        test("ca-app-pub-3940256099942544/6300978111");

        public String ID;

        /**
         * Public and non-final, so assigning it changes the ID for every caller.
         */
        AdmobConfig$BannerId(String id) {
            ID = id;
        }
    }
