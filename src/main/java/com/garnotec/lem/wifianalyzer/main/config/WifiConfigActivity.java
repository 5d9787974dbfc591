/*
 * Screen for Wi-Fi configuration that gives the base activity its own instance as context, its
 * layout and a new presenter; initViews does no setup of its own, so the screen adds nothing
 * beyond the layout.
 */
package com.garnotec.lem.wifianalyzer.main.config;

import android.content.Context;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;

import app.widget.WifiConfigPresenter;
import app.widget.WifiConfigView;

public class WifiConfigActivity extends BaseActivity<WifiConfigPresenter> implements WifiConfigView {
    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_config;
    }

    @Override
    public void initViews() {
    }

    @Override
    public WifiConfigPresenter createPresenter() {
        return new WifiConfigPresenter();
    }
}
