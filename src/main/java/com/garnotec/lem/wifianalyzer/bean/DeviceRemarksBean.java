/*
 * Associates a MAC address string with a remark name, plus a nullable Long id, through plain
 * accessors and two constructors.
 */
package com.garnotec.lem.wifianalyzer.bean;

public class DeviceRemarksBean {
    public Long id;
    public String mac;
    public String remarkName;

    /**
     * The argument order is id, remarkName, mac, which differs from the field order, so callers
     * must not swap the two strings.
     */
    public DeviceRemarksBean(Long id, String remarkName, String mac) {
        this.id = id;
        this.remarkName = remarkName;
        this.mac = mac;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public DeviceRemarksBean() {
    }
}
