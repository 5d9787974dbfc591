/*
 * Shows the devices that WifiSignalListPresenter finds, acting as its DevicesListView. The
 * activity starts scans through updateDevices, and the presenter reports back through
 * updateProgress, hideProgress and showError. Each report copies the presenter's device list into
 * devicesList, the list the adapter renders. presenter.scanning keeps scans from overlapping; this
 * class sets it and never clears it. Renaming goes through the presenter by hardware address and
 * then asks for a fresh load.
 */
package com.garnotec.lem.wifianalyzer.main.devices;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;
import com.garnotec.lem.wifianalyzer.main.devices.detail.DevicesDetailActivity;
import com.garnotec.lem.wifianalyzer.widget.dialog.CommonInputDialogFragment;

import app.widget.AdBannerHelper;
import app.widget.DevicesListView;
import app.widget.SuccessCallback;
import app.widget.ToastUtil;
import app.widget.WebPageUtil;
import app.widget.WifiSignalListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices on the connected network. A scan runs when the screen opens, on pull to refresh and
 * when the presenter's Wi-Fi broadcasts ask for it.
 */
public class DevicesListActivity extends BaseActivity<WifiSignalListPresenter> implements DevicesListView {
    /**
     * Intent key for the Parcelable DevicesBean handed to DevicesDetailActivity, which reads it
     * through this same constant.
     */
    public static final String EXTRA_DEVICES_BEAN = "EXTRA_DEVICES_BEAN";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_router)
    public ImageView ivRouter;
    @BindView(R.id.tv_router_ip)
    public TextView tvRouterIp;
    @BindView(R.id.rv_devices)
    public RecyclerView rvDevices;
    @BindView(R.id.rl_refresh)
    public SwipeRefreshLayout rlRefresh;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_exp_hint)
    public TextView tvExpHint;
    @BindView(R.id.btn_exp)
    public Button btnExp;
    @BindView(R.id.ll_exp)
    public LinearLayout llExp;
    @BindView(R.id.tv_router_count)
    public TextView tvRouterCount;
    @BindView(R.id.tv_router_online_count)
    public TextView tvRouterOnlineCount;
    @BindView(R.id.fl_ad)
    public FrameLayout flAd;
    @BindView(R.id.ll_router_logo)
    public LinearLayout llRouterLogo;

    /** What the list shows: a copy of the presenter's list, taken on the main thread. */
    public List<DevicesBean> devicesList = new ArrayList<>();
    public DevicesListAdapter adapter;
    public AdBannerHelper adHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_list;
    }

    @Override
    public WifiSignalListPresenter createPresenter() {
        return new WifiSignalListPresenter();
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initViews() {
        setupToolbar(toolbar, getString(R.string.title_devices));
        // The adapter keeps this list reference, so showDevices refills it in place instead of
        // assigning a new list.
        adapter = new DevicesListAdapter(activity, devicesList);
        adapter.setOnItemClickListener(new DevicesListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DevicesBean bean) {
                Intent intent = new Intent(activity, DevicesDetailActivity.class);
                intent.putExtra(EXTRA_DEVICES_BEAN, bean);
                startActivity(intent);
            }

            @Override
            public void onRemarkClick(DevicesBean bean) {
                showRenameDialog(bean);
            }
        });
        rvDevices.setLayoutManager(new LinearLayoutManager(activity));
        rvDevices.setAdapter(adapter);
        rlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateDevices();
            }
        });
        adHelper = new AdBannerHelper(activity);
        adHelper.loadBanner(flAd, AdSize.SMART_BANNER);
        // The first scan runs last, once the adapter and refresh listener exist, because
        // updateDevices and the presenter's reports touch both.
        updateDevices();
    }

    public void showRenameDialog(final DevicesBean bean) {
        new CommonInputDialogFragment.Builder()
                .setHint(getString(R.string.hint_device_remark))
                .setListener(new CommonInputDialogFragment.Listener() {
                    @Override
                    public void onInputSubmitted(String name) {
                        // The device is named to the presenter by its hardware address, not by its
                        // IP.
                        presenter.renameDevice(bean.getHwAddress(), name, new SuccessCallback() {
                            @Override
                            public void run() {
                                // Called on the io thread: the new load starts on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If a scan is still running, this call returns early
                                        // after refreshing the header, and the list is next
                                        // rebuilt when that scan reports back.
                                        updateDevices();
                                    }
                                });
                            }
                        });
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "rename_device");
    }

    /**
     * With Wi-Fi on, shows the list and starts a scan unless one is running; else shows the
     * panel whose button turns Wi-Fi on.
     */
    @Override
    public void updateDevices() {
        // With Wi-Fi off the spinner is stopped here too, because pull to refresh may already have
        // started it.
        if (!presenter.isWifiEnabled()) {
            llContent.setVisibility(View.GONE);
            llExp.setVisibility(View.VISIBLE);
            tvExpHint.setText(R.string.devices_wifi_off);
            btnExp.setText(R.string.open_wifi);
            rlRefresh.setRefreshing(false);
            return;
        }
        llExp.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        // The address is set before the scanning check, so it refreshes even while a scan runs.
        tvRouterIp.setText(presenter.getCurrentHostAddress());
        if (presenter.scanning) {
            return;
        }
        // The flag is set before loadDevices, so a call arriving during the scan from pull to
        // refresh or a broadcast returns at the check above instead of starting a second scan.
        presenter.scanning = true;
        rlRefresh.setRefreshing(true);
        presenter.loadDevices();
    }

    @Override
    public void updateProgress(int onlineCount, int totalCount) {
        // Counts come straight from the presenter, and the list is copied again on each report, so
        // rows appear while the scan is still going.
        tvRouterCount.setText(String.valueOf(totalCount));
        tvRouterOnlineCount.setText(String.valueOf(onlineCount));
        showDevices();
    }

    public void showDevices() {
        // The list is replaced wholesale, so an empty list from the presenter empties the screen.
        devicesList.clear();
        devicesList.addAll(presenter.getDeviceList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // The last shown list stays as it was; only the spinner stops and a toast appears.
        rlRefresh.setRefreshing(false);
        ToastUtil.showToast(activity, getString(R.string.devices_scan_failed));
    }

    @Override
    public void hideProgress() {
        rlRefresh.setRefreshing(false);
        // The final report: the spinner stops and the list is copied one last time.
        showDevices();
    }

    @OnClick({R.id.btn_exp, R.id.ll_exp, R.id.ll_router_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exp:
                // Only asks for Wi-Fi; the panel changes when updateDevices runs again with Wi-Fi
                // on.
                presenter.enableWifi();
                break;
            case R.id.ll_router_logo:
                WebPageUtil.open(activity, getString(R.string.router_settings), "http://" + presenter.getCurrentHostAddress(), true);
                break;
        }
    }
}
