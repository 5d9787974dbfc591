/*
 * Shows the result of a Wi-Fi check that arrives as a parcelable lecture in the launching intent.
 * initViews reads the lecture, and bindLecture writes its fields into the view fields, which the
 * companion binding class fills from the layout. initViews then loads a banner ad into the ad
 * frame. Taps on the device count, either ping row or the signal block open the matching detail
 * screen with a zoom transition, and the toolbar's detect item opens the speed test. onViewClicked
 * reads detectLecture, so it depends on initViews having stored the lecture.
 */
package com.garnotec.lem.wifianalyzer.main.detect.result;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;
import com.garnotec.lem.wifianalyzer.bean.WifiDetectLecture;
import com.garnotec.lem.wifianalyzer.main.devices.DevicesListActivity;
import com.garnotec.lem.wifianalyzer.main.pingtest.PingTestActivity;
import com.garnotec.lem.wifianalyzer.main.signal.SignalListActivity;
import com.garnotec.lem.wifianalyzer.main.speedtest.SpeedtestActivity;

import app.widget.AdBannerHelper;
import app.widget.ActivityInitializer;
import app.widget.WifiDetectPresenter;
import app.widget.VendorMacLookup;
import app.widget.WifiChannelUtil;

public class WifiDetectResultActivity extends BaseActivity<WifiDetectPresenter> implements ActivityInitializer, Toolbar.OnMenuItemClickListener {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_devices_num)
    public TextView tvDevicesNum;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_mac)
    public TextView tvMac;
    @BindView(R.id.tv_vendor)
    public TextView tvVendor;
    @BindView(R.id.tv_signal_dbm)
    public TextView tvSignalDbm;
    @BindView(R.id.tv_wifi_encryption)
    public TextView tvWifiEncryption;
    @BindView(R.id.tv_channel_width)
    public TextView tvChannelWidth;
    @BindView(R.id.tv_channel_num)
    public TextView tvChannelNum;
    @BindView(R.id.tv_ping_router_result)
    public TextView tvPingRouterResult;
    @BindView(R.id.tv_ping_server_result)
    public TextView tvPingServerResult;
    @BindView(R.id.tv_frequency_num)
    public TextView tvFrequencyNum;
    @BindView(R.id.fl_ad)
    public FrameLayout flAd;
    @BindView(R.id.ll_ping_router)
    public LinearLayout llPingRouter;
    @BindView(R.id.ll_ping_server)
    public LinearLayout llPingServer;
    @BindView(R.id.ll_signal_info)
    public LinearLayout llSignalInfo;

    /**
     * Kept after initViews so the ping click handlers can forward each ping's address; read from
     * the intent extra keyed EXTRA_WIFI_DETECT_LECTURE.
     */
    public WifiDetectLecture detectLecture;

    public AdBannerHelper adBannerHelper;

    /**
     * Copies one lecture into the text views. A negative device count means the count is
     * unavailable and shows the nosupport string, so -1 gives that text while 5 is formatted
     * through scan_devices_sum. The vendor comes from a lookup on the BSSID and falls back to the
     * unknown string when the lookup returns null or an empty string.
     */
    public final void bindLecture(WifiDetectLecture lecture) {
        if (lecture.devicesNum < 0) {
            tvDevicesNum.setText(R.string.nosupport);
        } else {
            tvDevicesNum.setText(getString(R.string.scan_devices_sum, String.valueOf(lecture.devicesNum)));
        }
        tvName.setText(lecture.SSID);
        tvMac.setText(lecture.BSSID);
        String vendor = VendorMacLookup.getInstance().lookupVendor(lecture.BSSID);
        tvVendor.setText(TextUtils.isEmpty(vendor) ? getString(R.string.unknown) : vendor);
        // Signal strength is shown unchanged with a dBm suffix, so -62 becomes -62dBm.
        tvSignalDbm.setText(lecture.wifiSignal + "dBm");
        tvWifiEncryption.setText(lecture.dataEncryption);
        // The channel number is derived from the frequency, while the channel width comes from the
        // separate channel field; the frequency itself is shown as is.
        tvChannelNum.setText(String.valueOf(WifiChannelUtil.getChannelNum(lecture.frequency)));
        tvChannelWidth.setText(WifiChannelUtil.getChannelWidth(lecture.channel));
        tvFrequencyNum.setText(String.valueOf(lecture.frequency));


        // A ping row shows a time only when a result exists and reports success. intValue drops
        // any fraction, so 23.8 is shown as 23 followed by the ms string and a trailing arrow. A
        // missing or failed ping shows the error string.
        if (lecture.pingRouter != null && lecture.pingRouter.isSuccess) {
            tvPingRouterResult.setText(getString(R.string.show_ping_result) + " " + lecture.pingRouter.pingValue.intValue() + getString(R.string.ms) + " >");
        } else {
            tvPingRouterResult.setText(R.string.error);
        }

        // Same rule as the router ping, applied to the server ping result.
        if (lecture.pingServer != null && lecture.pingServer.isSuccess) {
            tvPingServerResult.setText(getString(R.string.show_ping_result) + " " + lecture.pingServer.pingValue.intValue() + getString(R.string.ms) + " >");
        } else {
            tvPingServerResult.setText(R.string.error);
        }
    }

    /**
     * Steps run in this order: the lecture is read from the intent, the toolbar title is set, the
     * views are filled, and this activity is registered as the toolbar menu listener. Only then is
     * a smart banner loaded into the ad frame.
     */
    @Override
    public void initViews() {
        detectLecture=getIntent().getParcelableExtra("EXTRA_WIFI_DETECT_LECTURE");
        setupToolbar(toolbar, getString(R.string.wifi_detection_result));
        bindLecture(detectLecture);
        toolbar.setOnMenuItemClickListener(this);

        // Banner ad.
        adBannerHelper = new AdBannerHelper(activity);
        adBannerHelper.loadBanner(flAd, AdSize.SMART_BANNER);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated detect menu be displayed.
        getMenuInflater().inflate(R.menu.menu_detect, menu);
        return true;
    }


    /**
     * Only the detect item opens the speed test, but true is returned for every item, so all menu
     * clicks are reported as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.detect) {
            startActivity(new Intent(activity, SpeedtestActivity.class));
            overridePendingTransition(R.anim.fake_zoom_in, R.anim.fake_zoom_out);
        }
        return true;
    }

    /**
     * Dispatches taps by view id. For each ping, the result text and its surrounding row open the
     * same screen.
     */
    @OnClick({R.id.tv_devices_num, R.id.tv_ping_router_result, R.id.tv_ping_server_result, R.id.ll_ping_router, R.id.ll_ping_server, R.id.ll_signal_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_devices_num:
                startActivity(new Intent(activity, DevicesListActivity.class));
                overridePendingTransition(R.anim.fake_zoom_in, R.anim.fake_zoom_out);
                break;
            case R.id.tv_ping_router_result:
            case R.id.ll_ping_router:
                Intent pingRouterIntent = new Intent(activity, PingTestActivity.class);
                // The address is forwarded only when the ping result exists and its url is
                // non-empty; otherwise the ping screen starts without the EXTRA_PING_ADDRESS
                // extra.
                if (detectLecture.pingRouter!=null && !TextUtils.isEmpty(detectLecture.pingRouter.url)){
                    pingRouterIntent.putExtra("EXTRA_PING_ADDRESS", detectLecture.pingRouter.url);
                }
                startActivity(pingRouterIntent);
                overridePendingTransition(R.anim.fake_zoom_in, R.anim.fake_zoom_out);
                break;
            case R.id.tv_ping_server_result:
            case R.id.ll_ping_server:
                Intent pingServerIntent = new Intent(activity, PingTestActivity.class);
                // Same forwarding rule as the router case, using the server ping's url.
                if (detectLecture.pingServer!=null && !TextUtils.isEmpty(detectLecture.pingServer.url)){
                    pingServerIntent.putExtra("EXTRA_PING_ADDRESS", detectLecture.pingServer.url);
                }
                startActivity(pingServerIntent);
                overridePendingTransition(R.anim.fake_zoom_in, R.anim.fake_zoom_out);
                break;
            case R.id.ll_signal_info:
                startActivity(new Intent(activity, SignalListActivity.class));
                overridePendingTransition(R.anim.fake_zoom_in, R.anim.fake_zoom_out);
                break;
            case R.id.view_line:
                startActivity(new Intent(activity, SpeedtestActivity.class));
                overridePendingTransition(R.anim.fake_zoom_in, R.anim.fake_zoom_out);
                break;
        }
    }

    @Override
    public WifiDetectPresenter createPresenter() {
        return new WifiDetectPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_detect_result;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
