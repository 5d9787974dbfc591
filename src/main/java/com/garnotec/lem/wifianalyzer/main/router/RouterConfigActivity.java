/*
 * Screen that inflates the router configuration layout and does no further view setup of its own.
 */
package com.garnotec.lem.wifianalyzer.main.router;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.SimpleActivity;

public class RouterConfigActivity extends SimpleActivity{
    @Override
    public int getLayoutId() {
        return R.layout.activity_router_config;
    }

    @Override
    public void initViews() {

    }
}
