/*
 * Display model for one Wi-Fi network from a scan: a connection flag, name, signal strength in
 * dBm, MAC, channel width, link speed, capabilities text, vendor and frequency. signalList holds
 * the access points grouped under this name, each itself a WifiSignalBean, so one bean can
 * describe several radios of the same network. The bean is Parcelable and writes its nested
 * entries recursively, and its natural order puts the strongest signal first.
 */
package com.garnotec.lem.wifianalyzer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WifiSignalBean implements Parcelable, Cloneable, Comparable<WifiSignalBean> {
    /**
     * 是否是正在连接的wifi
     */
    public boolean isConnected;
    /**
     * wifi名字
     */
    public String wifiName;
    /**
     * wifi信号强度
     */
    public int dbm;
    /**
     * BeanMapUtil fills this from the scan result's BSSID.
     */
    public String mac;
    /**
     * -1 when the platform cannot report a width; see BeanMapUtil.getChannelWidth.
     */
    public int channelWidth;
    /**
     * 0 for every bean BeanMapUtil builds except the connected one, which takes the connection's
     * link speed.
     */
    public int linkSpeed;
    /**
     * wifi加密方式
     */
    public String capabilities;
    /**
     * 生产厂商
     */
    public String vendor;
    /**
     * wifi频率
     */
    public int frequency;
    
    /**
     * Starts as an empty list. BeanMapUtil fills it only when a second result with the same name
     * appears, so a network seen once keeps an empty list.
     */
    public List<WifiSignalBean> signalList = new ArrayList<>();
    public WifiSignalBean() {}
    
    public boolean isConnected() {
        return isConnected;
    }
    
    public void setConnected(boolean connected) {
        isConnected = connected;
    }
    
    public String getWifiName() {
        return wifiName;
    }
    
    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
    
    public int getDbm() {
        return dbm;
    }
    
    public void setDbm(int dbm) {
        this.dbm = dbm;
    }
    
    public String getMac() {
        return mac;
    }
    
    public void setMac(String mac) {
        this.mac = mac;
    }
    
    public int getChannelWidth() {
        return channelWidth;
    }
    
    public void setChannelWidth(int channelWidth) {
        this.channelWidth = channelWidth;
    }
    
    public int getLinkSpeed() {
        return linkSpeed;
    }
    
    public void setLinkSpeed(int linkSpeed) {
        this.linkSpeed = linkSpeed;
    }
    
    public String getCapabilities() {
        return capabilities;
    }
    
    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }
    
    public String getVendor() {
        return vendor;
    }
    
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
    
    public void setFrequency(int hz) {
        this.frequency = hz;
    }
    
    public int getFrequency() {
        return frequency;
    }
    
    /**
     * Appends without checking for duplicates.
     */
    public void addSignalBean(WifiSignalBean bean){
        this.signalList.add(bean);
    }
    /**
     * Returns the live list, so changes made by the caller show up in this bean.
     */
    public List<WifiSignalBean> getSignalList(){
        return signalList;
    }
    
    /**
     * signalList stays empty here; grouped entries are added afterwards through addSignalBean.
     */
    public WifiSignalBean(boolean isConnected, String wifiName, int dbm, String mac, int channelWidth, int linkSpeed, String capabilities, String vendor, int frequency) {
        this.isConnected = isConnected;
        this.wifiName = wifiName;
        this.dbm = dbm;
        this.mac = mac;
        this.channelWidth = channelWidth;
        this.linkSpeed = linkSpeed;
        this.capabilities = capabilities;
        this.vendor = vendor;
        this.frequency = frequency;
    }
    
    @Override
    public String toString() {
        // Includes signalList, so nested beans are printed recursively.
        return "WifiSignalBean{" +
                "isConnected=" + isConnected +
                ", wifiName='" + wifiName + '\'' +
                ", dbm=" + dbm +
                ", mac='" + mac + '\'' +
                ", channelWidth=" + channelWidth +
                ", linkSpeed=" + linkSpeed +
                ", capabilities='" + capabilities + '\'' +
                ", vendor='" + vendor + '\'' +
                ", frequency=" + frequency +
                ", signalList=" + signalList +
                '}';
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a single byte (1 for true), and any nonzero byte reads back as
        // true.
        dest.writeByte(this.isConnected ? (byte) 1 : (byte) 0);
        dest.writeString(this.wifiName);
        dest.writeInt(this.dbm);
        dest.writeString(this.mac);
        dest.writeInt(this.channelWidth);
        dest.writeInt(this.linkSpeed);
        dest.writeString(this.capabilities);
        dest.writeString(this.vendor);
        dest.writeInt(this.frequency);
        // Nested beans go through this same writeToParcel, so the whole group is written. The
        // field order above must match the Parcel constructor.
        dest.writeTypedList(this.signalList);
    }
    
    public WifiSignalBean(Parcel in) {
        this.isConnected = in.readByte() != 0;
        this.wifiName = in.readString();
        this.dbm = in.readInt();
        this.mac = in.readString();
        this.channelWidth = in.readInt();
        this.linkSpeed = in.readInt();
        this.capabilities = in.readString();
        this.vendor = in.readString();
        this.frequency = in.readInt();
        // Rebuilds the nested list with the same CREATOR, recursing for each entry.
        this.signalList = in.createTypedArrayList(WifiSignalBean.CREATOR);
    }
    
    public static final Creator<WifiSignalBean> CREATOR = new Creator<WifiSignalBean>() {
        @Override
        public WifiSignalBean createFromParcel(Parcel source) {
            return new WifiSignalBean(source);
        }
        
        @Override
        public WifiSignalBean[] newArray(int size) {
            return new WifiSignalBean[size];
        }
    };
    
    @Override
    public int compareTo(WifiSignalBean other) {
        // Descending dBm: a bean at -50 compared with one at -70 gives -70 - (-50) = -20, so the
        // stronger one sorts first. Unlike the sort in BeanMapUtil, this ignores the connection
        // flag.
        return other.dbm - this.dbm;
    }
}
