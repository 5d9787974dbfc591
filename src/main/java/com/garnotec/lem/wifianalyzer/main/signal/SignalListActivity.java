/*
 * Shows nearby Wi-Fi networks and puts the connected network's signal on a gauge, or shows a
 * prompt page when location permission is missing or Wi-Fi is off. updatePageState picks a page
 * from the permission and Wi-Fi state, and showPage switches view visibility and records
 * currentPage. showWifiList, the SignalListView callback, rebuilds the wifiSignalList that the
 * adapter draws. The single prompt button either requests permission or opens Wi-Fi settings,
 * depending on currentPage. A permission result, from the dialog or from a returned activity, runs
 * the page check again and reloads the list.
 */
package com.garnotec.lem.wifianalyzer.main.signal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdSize;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;
import com.garnotec.lem.wifianalyzer.bean.BeanMapUtil;
import com.garnotec.lem.wifianalyzer.bean.WifiSignalBean;
import com.garnotec.lem.wifianalyzer.main.PageType;
import com.garnotec.lem.wifianalyzer.main.signal.detail.SignalDetailActivity;
import com.garnotec.lem.wifianalyzer.widget.WifiSignalView;

import app.widget.AdBannerHelper;
import app.widget.CollectionUtils;
import app.widget.Logger;
import app.widget.PermissionUtils;
import app.widget.SignalListPresenter;
import app.widget.SignalListView;
import app.widget.WifiUtils;

import java.util.ArrayList;
import java.util.List;

public class SignalListActivity extends BaseActivity<SignalListPresenter> implements SignalListView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.vWifiSignal)
    public WifiSignalView vWifiSignal;
    @BindView(R.id.rvNearbyWifiList)
    public RecyclerView rvNearbyWifiList;
    @BindView(R.id.vWifiSignalLoading)
    public SpinKitView vWifiSignalLoading;
    @BindView(R.id.btnOpenWifi)
    public Button btnOpenWifi;
    @BindView(R.id.llOpenWifi)
    public LinearLayout llOpenWifi;
    @BindView(R.id.llContent)
    public LinearLayout llContent;
    @BindView(R.id.tvExpHint)
    public TextView tvExpHint;
    @BindView(R.id.flAd)
    public FrameLayout flAd;

    /**
     * The same list object is handed to the adapter, so showWifiList clears and refills it in
     * place instead of replacing it.
     */
    public List<WifiSignalBean> wifiSignalList;
    public WifiSignalListAdapter adapter;
    /**
     * The last page shown; a button click reads it to choose between asking for permission and
     * opening Wi-Fi settings.
     */
    public PageType currentPage;
    public AdBannerHelper adHelper;
    /**
     * Created in initViews; onDestroy drops everything still queued on it.
     */
    public Handler handler;

    /**
     * Permission is checked first, so without it the page is NO_PERMISSION even when Wi-Fi is on;
     * only with permission does the Wi-Fi state choose between the list and the open-Wi-Fi prompt.
     */
    public final void updatePageState(){
        if (PermissionUtils.hasLocationPermission()){
            //has permission
            if (presenter.isWifiOpen()){
                //wifi open
                currentPage = PageType.WIFI_LIST;
            }else {
                currentPage = PageType.NOT_OPEN_WIFI;
            }
        }else {
            //no permission
            currentPage = PageType.NO_PERMISSION;
        }
        showPage(currentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signal_list;
    }

    @Override
    public void initViews() {
        handler = new Handler();
        setupToolbar(toolbar, getString(R.string.title_main_signal));
        // The list must exist before the adapter is built, because the adapter keeps this same
        // reference.
        wifiSignalList = new ArrayList<>();
        adapter = new WifiSignalListAdapter(activity, wifiSignalList);
        adapter.setOnItemClickListener(new WifiSignalListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WifiSignalBean signal, int position) {
                // Tapping a row opens the detail screen and passes that row's bean as an intent
                // extra.
                Intent intent = new Intent(activity, SignalDetailActivity.class);
                intent.putExtra("INTENT_WIFISIGNAL", signal);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_no_change);
            }
        });
        rvNearbyWifiList.setLayoutManager(new LinearLayoutManager(activity));
        rvNearbyWifiList.setAdapter(adapter);
        // The page is set before the first load, so the right layout shows even if no scan result
        // ever arrives.
        updatePageState();
        presenter.loadWifiList();
        adHelper = new AdBannerHelper(activity);
        adHelper.loadBanner(flAd, AdSize.SMART_BANNER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an activity started for REQUEST_LOCATION returns, permission is checked again
        // rather than taken from resultCode; both branches refresh the page, and only a granted
        // permission triggers a new load.
        if (requestCode == PermissionUtils.REQUEST_LOCATION){
            if (!PermissionUtils.hasLocationPermission()){
                //has no permission
                updatePageState();
            }else {
                //has permission: the Wi-Fi state decides the page
                updatePageState();
                presenter.loadWifiList();
            }
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, so none of them runs after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_LOCATION){
            // An empty grantResults array, as on a cancelled request, counts as denied; only the
            // first result is read. On denial the page is left as it is and only a toast shows.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //has permission
                updatePageState();
                presenter.loadWifiList();
            }else {
                //no permission
                Toast.makeText(activity, R.string.text_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * vWifiSignal is routed here as well but has no case, so a click on it does nothing.
     */
    @OnClick({R.id.vWifiSignal, R.id.btnOpenWifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOpenWifi:
                // One button serves both prompt pages; showPage sets its label to match
                // currentPage.
                if (currentPage == PageType.NO_PERMISSION){
                    PermissionUtils.requestPermission(activity);
                }else {
                    presenter.openWifiSettings();
                }
                break;
        }
    }

    @Override
    public SignalListPresenter createPresenter() {
        return new SignalListPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showWifiList(List<ScanResult> wifiList) {
        // Only when both the old list and the new scan are empty does it fall back to the page
        // check; old entries with an empty scan go through the rebuild branch instead.
        if (CollectionUtils.isEmpty(wifiSignalList) && CollectionUtils.isEmpty(wifiList)){
            //has no wifi list info
            updatePageState();
        }else {
            Logger.d("--success wifi list--");
            wifiSignalList.clear();
            // Turns the scan results, together with the current connection info, into beans.
            List<WifiSignalBean> newWifiSignalList = BeanMapUtil.toWifiSignalList(wifiList, WifiUtils.getConnectionInfo(activity));
            wifiSignalList.addAll(newWifiSignalList);
            adapter.notifyDataSetChanged();
            // The loop never breaks, so if several entries report connected, the last one sets the
            // gauge; if none does, the gauge keeps its earlier values.
            for (int i=0; i<wifiSignalList.size(); i++){
                if (wifiSignalList.get(i).isConnected()){
                    //current connect wifi signal
                    vWifiSignal.setProgressValue(wifiSignalList.get(i).getDbm());
                    vWifiSignal.setWifiName(wifiSignalList.get(i).getWifiName());
                    // Forces a redraw so the gauge shows the new dBm value and name.
                    vWifiSignal.invalidate();
                }
            }
        }
    }

    public final void showPage(PageType page){
        // A null page is ignored, leaving both the views and currentPage unchanged.
        if (page == null){
            return;
        }
        // Every case hides the loading spinner. The list page shows the content, and the other two
        // share the prompt layout, differing only in button label and hint text. A constant
        // without a case changes nothing.
        switch (page){
            case WIFI_LIST:
                vWifiSignalLoading.setVisibility(View.GONE);
                llOpenWifi.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                currentPage = PageType.WIFI_LIST;
                break;
            case NOT_OPEN_WIFI:
                vWifiSignalLoading.setVisibility(View.GONE);
                llOpenWifi.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                btnOpenWifi.setText(R.string.open_wifi);
                currentPage = PageType.NOT_OPEN_WIFI;
                tvExpHint.setText(R.string.exp_not_open_wifi);
                break;
            case NO_PERMISSION:
                vWifiSignalLoading.setVisibility(View.GONE);
                llOpenWifi.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                btnOpenWifi.setText(R.string.grant_permission);
                currentPage = PageType.NO_PERMISSION;
                tvExpHint.setText(R.string.exp_please_grant_location_permission);
                break;
        }
    }

}
