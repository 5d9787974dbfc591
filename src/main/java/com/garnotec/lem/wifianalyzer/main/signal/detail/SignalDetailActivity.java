/*
 * Shows the full details of one scanned Wi-Fi signal. initViews reads a WifiSignalBean from the
 * launching intent, and setWifiSignal lets the presenter replace it later. Both paths go through
 * bindDetails, which copies the bean's fields into the bound text views and the signal gauge. The
 * wifiSignal field is the one piece of shared state and is read back through getWifiSignal. A
 * banner ad is loaded into flAd after the details are first bound.
 */
package com.garnotec.lem.wifianalyzer.main.signal.detail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.gms.ads.AdSize;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;
import com.garnotec.lem.wifianalyzer.bean.WifiSignalBean;
import com.garnotec.lem.wifianalyzer.util.WifiCapabilitiesUtil;
import com.garnotec.lem.wifianalyzer.widget.WifiSignalView;

import app.widget.AdBannerHelper;
import app.widget.SignalDetailView;
import app.widget.SignalDetailPresenter;
import app.widget.VendorMacLookup;
import app.widget.WifiChannelUtil;

public class SignalDetailActivity extends BaseActivity<SignalDetailPresenter> implements SignalDetailView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_wifi_name)
    public TextView tvWifiName;
    @BindView(R.id.v_wifi_signal)
    public WifiSignalView vWifiSignal;
    @BindView(R.id.rl_wifi_name)
    public RelativeLayout rlWifiName;
    @BindView(R.id.tv_mac_address)
    public TextView tvMacAddress;
    @BindView(R.id.rl_mac_address)
    public RelativeLayout rlMacAddress;
    @BindView(R.id.tv_vendor)
    public TextView tvVendor;
    @BindView(R.id.rl_vendor)
    public RelativeLayout rlVendor;
    @BindView(R.id.tv_channel_num)
    public TextView tvChannelNum;
    @BindView(R.id.rl_channel_num)
    public RelativeLayout rlChannelNum;
    @BindView(R.id.tv_channel_width)
    public TextView tvChannelWidth;
    @BindView(R.id.rl_channel_width)
    public RelativeLayout rlChannelWidth;
    @BindView(R.id.tv_frequency)
    public TextView tvFrequency;
    @BindView(R.id.rl_frequency)
    public RelativeLayout rlFrequency;
    @BindView(R.id.tv_capabilities)
    public TextView tvCapabilities;
    @BindView(R.id.rl_capabilities)
    public RelativeLayout rlCapabilities;
    @BindView(R.id.tv_capabilities_detail)
    public TextView tvCapabilitiesDetail;

    @BindView(R.id.fl_ad)
    public FrameLayout flAd;

    public AdBannerHelper adLoader;

    public WifiSignalBean wifiSignal;

    @Override
    public void initViews() {
        setupToolbar(this.toolbar, getString(R.string.analyzer_detail));
        // This may be null when the intent carries no such extra; bindDetails then leaves every
        // view as the layout defines it.
        wifiSignal = getIntent().getParcelableExtra("INTENT_WIFISIGNAL");
        bindDetails();

        this.adLoader = new AdBannerHelper(this.activity);
        this.adLoader.loadBanner(this.flAd, AdSize.SMART_BANNER);
    }

    /**
     * Rewrites every detail row from wifiSignal, so it can be called again whenever that field
     * changes; each call overwrites the previous values.
     */
    public final void bindDetails() {
        if (this.wifiSignal == null) {
            return;
        }
        tvWifiName.setText(this.wifiSignal.getWifiName());
        tvMacAddress.setText(this.wifiSignal.getMac());

        // The vendor is derived from the MAC address. TextUtils.isEmpty treats both null and "" as
        // empty, so either result shows the unknown-vendor label in grey, while a found name is
        // shown in white75.
        String vendor = VendorMacLookup.getInstance().lookupVendor(this.wifiSignal.getMac());
        if (TextUtils.isEmpty(vendor)) {
            tvVendor.setText(R.string.unknow_vendor);
            tvVendor.setTextColor(getResources().getColor(R.color.grey));
        } else {
            tvVendor.setText(vendor);
            tvVendor.setTextColor(getResources().getColor(R.color.white75));
        }

        // The channel number is computed from the frequency rather than stored on the bean. The
        // frequency itself is shown raw with a unit, so 2437 becomes "2437MHz".
        tvChannelNum.setText(String.valueOf(WifiChannelUtil.getChannelNum(this.wifiSignal.getFrequency())));
        tvChannelWidth.setText(WifiChannelUtil.getChannelWidth(this.wifiSignal.getChannelWidth()));
        tvFrequency.setText(this.wifiSignal.getFrequency() + "MHz");

        // The raw capabilities string is mapped to a Capabilities constant, whose display name
        // goes in the summary row; the unmodified string goes in the detail row below it.
        tvCapabilities.setText(
                WifiCapabilitiesUtil.Capabilities.fromStr(this.wifiSignal.getCapabilities()).name);
        tvCapabilitiesDetail.setText(this.wifiSignal.getCapabilities());

        vWifiSignal.setWifiName(this.wifiSignal.getWifiName());
        vWifiSignal.setProgressValue(this.wifiSignal.getDbm());
        // invalidate makes the custom gauge redraw with the new name and dBm value.
        vWifiSignal.invalidate();
    }

    @Override
    public SignalDetailPresenter createPresenter() {
        return new SignalDetailPresenter();
    }


    /**
     * Null input is ignored, so once a signal is shown a presenter cannot clear it. Otherwise the
     * field is replaced and all rows are rebound.
     */
    @Override
    public void setWifiSignal(WifiSignalBean wifiSignal) {
        if (wifiSignal == null) {
            return;
        }

        this.wifiSignal = wifiSignal;
        bindDetails();
    }

    @Override
    public WifiSignalBean getWifiSignal() {
        // Returns null if the activity started without the intent extra and no signal has been set
        // since.
        return this.wifiSignal;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signal_detail;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
