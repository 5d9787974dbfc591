/*
 * Runs the Wi-Fi check screen: it lists the scan items, plays a timed animation that ticks them
 * off, starts detection through the presenter and, once a lecture comes back, opens the result
 * page and closes itself. One Handler carries both the animation ticks and the delayed result
 * launch, and scanFinished sets that launch's delay. Without location permission or Wi-Fi,
 * updatePage swaps the content for a hint whose button asks for permission or turns Wi-Fi on.
 */
package com.garnotec.lem.wifianalyzer.main.detect;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;
import com.garnotec.lem.wifianalyzer.bean.WifiDetectLecture;
import com.garnotec.lem.wifianalyzer.main.PageType;
import com.garnotec.lem.wifianalyzer.main.detect.result.WifiDetectResultActivity;
import com.garnotec.lem.wifianalyzer.util.SpeedyLinearLayoutManager;
import com.garnotec.lem.wifianalyzer.widget.RippleView;

import app.widget.PermissionUtils;
import app.widget.ReportManager;
import app.widget.WifiDetectPresenter;
import app.widget.WifiDetectView;

import java.util.List;

public class WifiDetectActivity extends BaseActivity<WifiDetectPresenter> implements WifiDetectView {

    /**
     * Last layout chosen by updatePage; onViewClicked reads it to decide what the button does.
     */
    public PageType pageType;
    public WifiDetectListAdapter adapter;
    public List<ScanItem> scanItems;

    public Handler handler = new Handler();
    public WifiDetectLecture lecture;
    /**
     * Index of the next item the animation will mark; scanFinished turns true once it passes the
     * last item.
     */
    public int scanIndex = 0;
    public boolean scanFinished = false;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.view_tipple)
    public RippleView viewTipple;
    @BindView(R.id.iv_wifi_icon)
    public ImageView ivWifiIcon;
    @BindView(R.id.fl_scanning)
    public FrameLayout flScanning;
    @BindView(R.id.ll_scan_finish)
    public LinearLayout llScanFinish;
    @BindView(R.id.fl_header_layout)
    public FrameLayout flHeaderLayout;
    @BindView(R.id.rv_scan_items)
    public RecyclerView rvScanItems;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_exp_hint)
    public TextView tvExpHint;
    @BindView(R.id.btn_exp)
    public Button btnExp;
    @BindView(R.id.ll_exp)
    public LinearLayout llExp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_detect;
    }

    @Override
    public WifiDetectPresenter createPresenter() {
        return new WifiDetectPresenter();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void initViews() {
        setupToolbar(toolbar, getString(R.string.text_connecting_wifi));
        scanItems = ScanItem.all();
        adapter = new WifiDetectListAdapter(activity, scanItems);
        rvScanItems.setLayoutManager(new SpeedyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvScanItems.setAdapter(adapter);
        // The animation is only visual: the result page opens when the lecture arrives, whether or
        // not every item has been ticked.
        startScanAnimation();
        presenter.startDetect();
        ReportManager.getInstance(activity).reportScanStart();
    }

    @Override
    public void onDestroy() {
        // Drops pending animation ticks and any queued result launch, so neither runs against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request is handled here. Other codes go to super alone. A denial leaves
        // the page as it was.
        if (requestCode == PermissionUtils.REQUEST_LOCATION) {
            // An empty result array, as when the request is cancelled, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.startDetect();
            } else {
                Toast.makeText(activity, R.string.text_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void resolvePageType() {
        // Permission is checked first, so a missing permission shows the permission hint even when
        // Wi-Fi is also off.
        if (PermissionUtils.hasLocationPermission()) {
            if (presenter.isWifiEnabled()) {
                pageType = PageType.WIFI_LIST;
            } else {
                pageType = PageType.NOT_OPEN_WIFI;
            }
        } else {
            pageType = PageType.NO_PERMISSION;
        }
        updatePage(pageType);
    }

    // Marks one scan item as finished every two seconds until all are done.
    public final void startScanAnimation() {
        scanIndex = 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With seven items this check first passes on the eighth tick, 16 seconds after
                // the start, one tick after the last item is marked.
                if (scanIndex >= scanItems.size()) {
                    scanFinished = true;
                    return;
                }
                scanItems.get(scanIndex).state = ItemState.success;
                adapter.notifyItemChanged(scanIndex);

                // Scrolls one row ahead so the next item comes into view; on the last item it
                // stays on that row, since there is no position beyond it.
                if (scanIndex + 1 < scanItems.size()) {
                    rvScanItems.smoothScrollToPosition(scanIndex + 1);
                } else {
                    rvScanItems.smoothScrollToPosition(scanIndex);
                }
                scanIndex++;
                // Reposting the same Runnable chains the ticks two seconds apart until the size
                // check ends the chain.
                handler.postDelayed(this, 2000);
            }
        }, 2000);
    }


    @OnClick({R.id.tv_exp_hint, R.id.btn_exp})
    public void onViewClicked(View view) {
        // Taps on the hint text also reach this method but change nothing; only the button acts,
        // and its action follows the pageType set by updatePage.
        if (view.getId() == R.id.btn_exp) {
            if (pageType == PageType.NO_PERMISSION) {
                PermissionUtils.requestPermission(activity);
            } else {
                presenter.openWifi();
            }

        }
    }

    @Override
    public void onLectureLoaded(WifiDetectLecture lecture) {
        this.lecture = lecture;

        flScanning.setVisibility(View.GONE);
        llScanFinish.setVisibility(View.VISIBLE);
        // If the animation already ran out the result page opens at once; otherwise it waits 500
        // ms and opens even with items still unticked.
        if (scanFinished) {
            openResultPage(0);
        } else {
            openResultPage(500);
        }
        ReportManager.getInstance(activity).reportLecture();
    }


    @Override
    public void showScanError() {
        Toast.makeText(activity, "scan error", Toast.LENGTH_SHORT).show();
    }

    public final void openResultPage(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, WifiDetectResultActivity.class);
                intent.putExtra("EXTRA_WIFI_DETECT_LECTURE", lecture);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.bottom_silent);
                // finish() follows so back navigation from the result page skips this screen.
                finish();
            }
        }, delay);
    }

    public final void updatePage(PageType pageType) {
        // A null type leaves the page unchanged; a value with no case below does the same.
        if (pageType == null) {
            return;
        }
        switch (pageType) {
            case WIFI_LIST:
                llExp.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                // Each case also stores the type into the field, so calls from outside
                // resolvePageType still update what the button does.
                this.pageType = PageType.WIFI_LIST;
                break;
            case NO_PERMISSION:
                llExp.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                btnExp.setText(R.string.text_exp_btn_permission);
                this.pageType = PageType.NO_PERMISSION;
                tvExpHint.setText(R.string.text_message_permission);
                break;
            case NOT_OPEN_WIFI:
                llExp.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                btnExp.setText(R.string.text_exp_btn_wifi);
                this.pageType = PageType.NOT_OPEN_WIFI;
                tvExpHint.setText(R.string.text_message_wifi);
                break;
        }
    }

}
