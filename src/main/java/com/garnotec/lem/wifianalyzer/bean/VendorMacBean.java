/*
 * Plain holder for one prefix-to-maker pair. There are getters only, so values arrive by assigning
 * the public fields.
 */
package com.garnotec.lem.wifianalyzer.bean;

/**
 * One entry of assets/vendormac.json: the first six hex digits of a MAC address (upper case, no
 * separators) and the maker's name.
 */
public class VendorMacBean {
    public String mac;
    public String vendor;

    public String getMac() {
        return mac;
    }

    public String getVendor() {
        return vendor;
    }
}
