/*
 * Turns ButterKnife's click debouncing back on by reflection; tests call enable before they click.
 */
package com.garnotec.lem.wifianalyzer;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click debouncing is one static flag that a main-looper message sets again; a test
 * that ends right after a click drops that message, so tests that click turn it back on first.
 */
public class TestClicks {
    public static void enable() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The target is null because the field is static.
        enabled.setBoolean(null, true);
    }
}
