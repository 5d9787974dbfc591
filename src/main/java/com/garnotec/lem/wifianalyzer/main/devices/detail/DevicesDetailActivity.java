/*
 * Reads the DevicesBean that DevicesListActivity puts in the intent and fills one labelled row per
 * field. The copy rows take their text from the TextView at click time, so they copy exactly what
 * is shown, and each copy shows a toast. The ping row starts PingTestActivity with the device's IP
 * instead.
 */
package com.garnotec.lem.wifianalyzer.main.devices.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.SimpleActivity;
import com.garnotec.lem.wifianalyzer.main.devices.DevicesBean;
import com.garnotec.lem.wifianalyzer.main.devices.DevicesListActivity;
import com.garnotec.lem.wifianalyzer.main.pingtest.PingTestActivity;

import app.widget.AdBannerHelper;
import app.widget.ToastUtil;

/**
 * One device of the list. Its rows copy their value to the clipboard; the ping row opens the ping
 * test for the device's IP.
 */
public class DevicesDetailActivity extends SimpleActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_device_icon)
    public ImageView ivDeviceIcon;
    @BindView(R.id.tv_device_name)
    public TextView tvDeviceName;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_ip)
    public TextView tvIp;
    @BindView(R.id.tv_mac)
    public TextView tvMac;
    @BindView(R.id.tv_vendor)
    public TextView tvVendor;
    @BindView(R.id.tv_netbios)
    public TextView tvNetbios;
    @BindView(R.id.tv_ping)
    public TextView tvPing;
    @BindView(R.id.fl_ad)
    public FrameLayout flAd;
    @BindView(R.id.rl_name)
    public RelativeLayout rlName;
    @BindView(R.id.rl_ip)
    public RelativeLayout rlIp;
    @BindView(R.id.rl_mac_address)
    public RelativeLayout rlMacAddress;
    @BindView(R.id.rl_vendor)
    public RelativeLayout rlVendor;
    @BindView(R.id.rl_netbios)
    public RelativeLayout rlNetbios;
    @BindView(R.id.rl_ping)
    public RelativeLayout rlPing;
    @BindView(R.id.tv_hostname)
    public TextView tvHostName;
    @BindView(R.id.rl_hostname)
    public RelativeLayout rlHostName;

    /**
     * Set once in initViews; the ping click later reads its IP.
     */
    public DevicesBean bean;
    public AdBannerHelper adHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_detail;
    }

    @Override
    public void initViews() {
        setupToolbar(toolbar, getString(R.string.title_device_detail));
        // The activity must be started with this extra; without it bean is null and the next line
        // throws.
        bean = getIntent().getParcelableExtra(DevicesListActivity.EXTRA_DEVICES_BEAN);
        ivDeviceIcon.setImageResource(bean.getDeviceType().iconRes);
        tvDeviceName.setText(bean.getDisplayName());
        tvName.setText(bean.getDisplayName());
        tvIp.setText(bean.getIpAddress());
        tvMac.setText(bean.getHwAddress());
        tvVendor.setText(bean.getMacVendor());
        tvNetbios.setText(bean.getNetbiosName());
        tvHostName.setText(bean.getHostName());
        // The host name row is hidden when the name is null or empty; the other rows always show,
        // even with empty text.
        rlHostName.setVisibility(TextUtils.isEmpty(bean.getHostName()) ? View.GONE : View.VISIBLE);
        // This device has no ping result and is online, as in the list; a host that gave no reply is offline.
        if (bean.getPingResult() != null) {
            // With a reply, the value is passed as the format argument of device_ping_value; a
            // result with no value reads offline.
            tvPing.setText(bean.getPingResult().pingValue != null
                    ? getString(R.string.device_ping_value, bean.getPingResult().pingValue)
                    : getString(R.string.device_offline));
        } else if (bean.getDeviceType() == DevicesBean.DevicesType.ME) {
            // Another host with no ping result matches neither branch, and tvPing keeps the
            // layout's text.
            tvPing.setText(R.string.device_online);
        }
        adHelper = new AdBannerHelper(activity);
        adHelper.loadBanner(flAd, AdSize.SMART_BANNER);
    }

    public void copy(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the app name, and the toast confirms every copy, even of empty text.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text));
        ToastUtil.showToast(activity, getString(R.string.device_copied));
    }

    @OnClick({R.id.rl_name, R.id.rl_ip, R.id.rl_mac_address, R.id.rl_vendor, R.id.rl_netbios, R.id.rl_ping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                // tvName holds the display name, the same text as the header.
                copy(tvName.getText());
                break;
            case R.id.rl_ip:
                copy(tvIp.getText());
                break;
            case R.id.rl_mac_address:
                copy(tvMac.getText());
                break;
            case R.id.rl_vendor:
                copy(tvVendor.getText());
                break;
            case R.id.rl_netbios:
                copy(tvNetbios.getText());
                break;
            case R.id.rl_ping:
                Intent intent = new Intent(activity, PingTestActivity.class);
                // The key is a literal, so PingTestActivity must read exactly EXTRA_PING_ADDRESS;
                // no shared constant ties the two together.
                intent.putExtra("EXTRA_PING_ADDRESS", bean.getIpAddress());
                startActivity(intent);
                break;
        }
    }
}
