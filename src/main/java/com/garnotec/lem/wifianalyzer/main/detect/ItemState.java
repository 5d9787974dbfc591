/*
 * Four states a scan item can hold; ScanItem starts each at pre.
 */
package com.garnotec.lem.wifianalyzer.main.detect;

public enum ItemState {
    pre, loading, success, error
}
