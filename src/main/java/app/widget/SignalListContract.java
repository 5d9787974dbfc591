/*
 * The device-list operations a presenter provides; renameDevice takes a hardware address and
 * reports success through SuccessCallback.run.
 */
package app.widget;

import com.garnotec.lem.wifianalyzer.main.devices.DevicesBean;

import java.util.List;

/**
 * What the device list screen asks of its presenter.
 */
public interface SignalListContract {
    void loadDevices();

    List<DevicesBean> getDeviceList();

    String getCurrentHostAddress();

    boolean isWifiEnabled();

    void enableWifi();

    void renameDevice(String hwAddr, String name, SuccessCallback callback);
}
