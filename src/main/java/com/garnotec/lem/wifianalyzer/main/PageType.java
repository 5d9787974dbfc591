/*
 * Enumerates three page states (no permission, Wi-Fi off, Wi-Fi list) and carries no fields or
 * behaviour of its own.
 */
package com.garnotec.lem.wifianalyzer.main;

public enum PageType {

    NO_PERMISSION,
    NOT_OPEN_WIFI,
    WIFI_LIST


}
