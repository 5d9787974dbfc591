/*
 * Checks how a device's type is chosen from its own address, the gateway's and this device's, with
 * surrounding spaces ignored.
 */
package com.garnotec.lem.wifianalyzer.main.devices;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DevicesBeanTest {

    @Test
    public void typeFromAddresses() {
        // When all three addresses match, GATEWAY wins over ME.
        assertEquals(DevicesBean.DevicesType.GATEWAY, DevicesBean.DevicesType.from("127.0.0.1 ", "127.0.0.1", "127.0.0.1"));
        assertEquals(DevicesBean.DevicesType.ME, DevicesBean.DevicesType.from("127.0.0.5", "127.0.0.1", " 127.0.0.5"));
        assertEquals(DevicesBean.DevicesType.NORMAL, DevicesBean.DevicesType.from("127.0.0.9", "127.0.0.1", "127.0.0.5"));
    }
}
