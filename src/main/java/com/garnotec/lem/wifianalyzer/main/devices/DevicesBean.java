/*
 * Holds what is known about one device found on the local network: IP and hardware address,
 * vendor, host, NetBIOS and remark names, a ping result and a device type. Instances come from a
 * scan host record (addresses only), from all fields at once, or from a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order for the round trip to work. DevicesType
 * sorts an address into gateway, own device or other by comparing trimmed strings, and each type
 * carries a drawable resource id.
 */
package com.garnotec.lem.wifianalyzer.main.devices;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.model.PingModel;

import app.widget.HostScanResult;

public class DevicesBean implements Parcelable {
    public DevicesType deviceType;
    public String netbiosName;
    public String macVendor;
    public String ipAddress;
    public String hwAddress;
    public String hostName;
    public String remarkName;
    /**
     * Stays null until setPingResult is called, and is written as a nested Parcelable.
     */
    public PingModel.PingResult pingResult;

    public DevicesBean() {
    }

    // Prefers the remark name, then the host name, then the NetBIOS name.
    public String getDisplayName() {
        if (!TextUtils.isEmpty(remarkName))
            return remarkName;
        if (!TextUtils.isEmpty(hostName))
            return hostName;

        // Falls through to netbiosName even when that is null or empty, so callers can get null;
        // for example remark "" and host "router.lan" give "router.lan".
        return netbiosName;
    }


    public boolean isApple() {
        if (TextUtils.isEmpty(macVendor)) {
            return false;
        } else {
            // The contains check is case-sensitive, so "Apple, Inc." matches but "apple inc" does
            // not; the equalsIgnoreCase test adds only exact matches such as "APPLE".
            if ("Apple".equalsIgnoreCase(macVendor) || macVendor.contains("Apple")) {
                return true;
            } else
                return false;
        }
    }

    public void setNetbiosName(String netbiosName) {
        this.netbiosName = netbiosName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMacVendor() {
        return macVendor;
    }

    public String getNetbiosName() {
        return netbiosName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    @Override
    public String toString() {
        return "DevicesBean{" +
                "mDevicesType=" + deviceType +
                ", netbiosName='" + netbiosName + '\'' +
                ", macVendor='" + macVendor + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", hwAddress='" + hwAddress + '\'' +
                ", hostName='" + hostName + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", mPingResult=" + pingResult +
                '}';
    }

    /**
     * Copies only the two addresses, so names, vendor, type and ping result stay null until set; a
     * null hostInfo throws NullPointerException.
     */
    public DevicesBean(HostScanResult.HostInfo hostInfo) {
        this.ipAddress = hostInfo.ipAddress;
        this.hwAddress = hostInfo.hwAddress;
    }

    public String getHwAddress() {
        return hwAddress;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setMacVendor(String macVendor) {
        this.macVendor = macVendor;
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * Leaves pingResult null.
     */
    public DevicesBean(DevicesType deviceType, String netbiosName, String macVendor, String ipAddress, String hwAddress, String hostName, String remarkName) {
        this.deviceType = deviceType;
        this.netbiosName = netbiosName;
        this.macVendor = macVendor;
        this.ipAddress = ipAddress;
        this.hwAddress = hwAddress;
        this.hostName = hostName;
        this.remarkName = remarkName;
    }

    public boolean isAndroid() {
        // Looks for a case-sensitive "android" substring, first in the host name and then in the
        // NetBIOS name, so "Android-1234" alone returns false.
        if (!TextUtils.isEmpty(this.hostName) && this.hostName.contains("android")) {
            return true;
        } else return !TextUtils.isEmpty(netbiosName) && netbiosName.contains("android");

    }

    public DevicesType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DevicesType deviceType) {
        this.deviceType = deviceType;
    }

    public PingModel.PingResult getPingResult() {
        return pingResult;
    }

    public void setPingResult(PingModel.PingResult pingResult) {
        this.pingResult = pingResult;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a missing device type
        dest.writeInt(this.deviceType == null ? -1 : this.deviceType.ordinal());
        // The constructor below reads these strings back in this exact order, and any reordering
        // on one side shifts every later field.
        dest.writeString(this.netbiosName);
        dest.writeString(this.macVendor);
        dest.writeString(this.ipAddress);
        dest.writeString(this.hwAddress);
        dest.writeString(this.hostName);
        dest.writeString(this.remarkName);
        dest.writeParcelable(this.pingResult, flags);
    }

    public DevicesBean(Parcel in) {
        int deviceTypeOrdinal = in.readInt();
        // Depends on the constant order of DevicesType at write and read time; inserting or
        // reordering constants maps a stored ordinal to a different type, while -1 restores null.
        this.deviceType = deviceTypeOrdinal == -1 ? null : DevicesType.values()[deviceTypeOrdinal];
        this.netbiosName = in.readString();
        this.macVendor = in.readString();
        this.ipAddress = in.readString();
        this.hwAddress = in.readString();
        this.hostName = in.readString();
        this.remarkName = in.readString();
        // PingResult's class loader is passed so the nested Parcelable can be instantiated.
        this.pingResult = in.readParcelable(PingModel.PingResult.class.getClassLoader());
    }

    /**
     * Android's Parcelable mechanism uses this static CREATOR to rebuild beans and arrays of beans
     * from a Parcel.
     */
    public static final Creator<DevicesBean> CREATOR = new Creator<DevicesBean>() {
        @Override
        public DevicesBean createFromParcel(Parcel source) {
            return new DevicesBean(source);
        }

        @Override
        public DevicesBean[] newArray(int size) {
            return new DevicesBean[size];
        }
    };

    public enum DevicesType {

        NORMAL(R.drawable.connected_device_other),
        GATEWAY(R.drawable.connected_device_wifirouter),
        ME(R.drawable.connected_device_me);

        /**
         * Drawable resource id chosen by the constant's constructor argument.
         */
        public int iconRes;

        DevicesType(int iconRes) {
            this.iconRes = iconRes;
        }

        public static DevicesType from(String ipAddress, String gatewayAddress, String myAddress) {
            if (ipAddress.trim().equals(gatewayAddress.trim())) {
                return GATEWAY;
            } else if (ipAddress.trim().equals(myAddress.trim())) {
                return ME;
            } else {
                return NORMAL;
            }
        }
    }
}
