/*
 * A prompt screen with a logo, a title, a scan button and a cancel button. Scan opens the device
 * list on top of the main screen and closes this prompt; cancel only closes it. Clicks reach
 * onViewClicked through ScanDeviceNotifyActivity_ViewBinding.
 */
package com.garnotec.lem.wifianalyzer.main.notify;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.SimpleActivity;
import com.garnotec.lem.wifianalyzer.main.devices.DevicesListActivity;
import com.garnotec.lem.wifianalyzer.main.mainpage.MainActivity;

public class ScanDeviceNotifyActivity extends SimpleActivity {
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.btn_scan_devices)
    public Button mBtnScanDevices;
    @BindView(R.id.btn_cancel)
    public Button mBtnCancel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_device_notify;
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.btn_scan_devices, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_scan_devices:
                // The last intent lands on top, so DevicesListActivity shows first with
                // MainActivity under it, and back from the device list returns to MainActivity.
                startActivities(new Intent[]{new Intent(activity, MainActivity.class), new Intent(activity, DevicesListActivity.class)});
                finish();
                // This runs after finish so that the device list fades in while this screen holds
                // still.
                overridePendingTransition(R.anim.fade_in, R.anim.stay);
                break;
            default:
                break;
        }
    }
}
