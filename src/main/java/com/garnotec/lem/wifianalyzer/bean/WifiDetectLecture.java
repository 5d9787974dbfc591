/*
 * Parcelable record of one Wi-Fi detection. It holds the network's SSID and BSSID, the signal, the
 * encryption text, a device count, the link speed, the channel and the frequency, plus two ping
 * results: one kept as pingRouter and one kept as pingServer, stored next to a server address
 * string. Values are set through the full constructor or the public fields, and cross component
 * boundaries through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.garnotec.lem.wifianalyzer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnotec.lem.wifianalyzer.model.PingModel;

public class WifiDetectLecture implements Parcelable {
    public String SSID;
    public String BSSID;
    public int wifiSignal;
    public String dataEncryption;
    public int devicesNum;
    public int linkSpeed;
    public int channel;
    /**
     * wifi频率
     */
    public int frequency;
    public String pingServerAddress;
    public PingModel.PingResult pingRouter;
    public PingModel.PingResult pingServer;

    public WifiDetectLecture(String SSID, String BSSID, int wifiSignal, String dataEncryption, int devicesNum, int linkSpeed, int channel, int frequency, String pingServerAddress, PingModel.PingResult pingRouter, PingModel.PingResult pingServer) {
        this.SSID = SSID;
        this.BSSID = BSSID;
        this.wifiSignal = wifiSignal;
        this.dataEncryption = dataEncryption;
        this.devicesNum = devicesNum;
        this.linkSpeed = linkSpeed;
        this.channel = channel;
        this.frequency = frequency;
        this.pingServerAddress = pingServerAddress;
        this.pingRouter = pingRouter;
        this.pingServer = pingServer;
    }

    public WifiDetectLecture(){

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly. Adding or
        // reordering a field on only one side shifts every later value.
        dest.writeString(this.SSID);
        dest.writeString(this.BSSID);
        dest.writeInt(this.wifiSignal);
        dest.writeString(this.dataEncryption);
        dest.writeInt(this.devicesNum);
        dest.writeInt(this.linkSpeed);
        dest.writeInt(this.channel);
        dest.writeInt(this.frequency);
        dest.writeString(this.pingServerAddress);
        // Nested results are written as Parcelables together with their type, so the reader can
        // rebuild them.
        dest.writeParcelable(this.pingRouter, flags);
        dest.writeParcelable(this.pingServer, flags);
    }

    public WifiDetectLecture(Parcel in) {
        this.SSID = in.readString();
        this.BSSID = in.readString();
        this.wifiSignal = in.readInt();
        this.dataEncryption = in.readString();
        this.devicesNum = in.readInt();
        this.linkSpeed = in.readInt();
        this.channel = in.readInt();
        this.frequency = in.readInt();
        this.pingServerAddress = in.readString();
        // PingResult's class loader is passed so readParcelable can resolve the nested type when
        // unparcelling.
        this.pingRouter = in.readParcelable(PingModel.PingResult.class.getClassLoader());
        this.pingServer = in.readParcelable(PingModel.PingResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<WifiDetectLecture> CREATOR = new Parcelable.Creator<WifiDetectLecture>() {
        @Override
        public WifiDetectLecture createFromParcel(Parcel source) {
            return new WifiDetectLecture(source);
        }

        @Override
        public WifiDetectLecture[] newArray(int size) {
            return new WifiDetectLecture[size];
        }
    };
}
