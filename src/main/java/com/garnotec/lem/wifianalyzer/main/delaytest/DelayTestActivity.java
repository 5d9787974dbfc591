/*
 * Lists delay-test websites and pings them on demand. initViews sets up the toolbar and binds the
 * shared websites list to the adapter. It then asks the presenter to fill that list and loads a
 * banner ad. Starting a test marks every entry as in progress, disables the start button and hands
 * the same list to the presenter; its callbacks re-enable the button and redraw the rows. The edit
 * menu opens the list editor with request code 10, and a successful return reloads the list.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;
import com.garnotec.lem.wifianalyzer.bean.DelayTestBean;
import com.garnotec.lem.wifianalyzer.main.delaytest.list.DelayTestListOperateActivity;

import app.widget.AdBannerHelper;
import app.widget.CollectionUtils;
import app.widget.DataCallback;
import app.widget.DelayTestPresenter;
import app.widget.DelayTestView;
import app.widget.Logger;
import app.widget.ReportManager;
import app.widget.SuccessCallback;
import app.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DelayTestActivity extends BaseActivity<DelayTestPresenter> implements DelayTestView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv_test_website)
    public RecyclerView mRvTestWebsite;
    @BindView(R.id.btn_start)
    public Button mBtnStart;
    @BindView(R.id.fl_ad)
    public FrameLayout mFlAd;

    /**
     * The adapter holds this same instance, so loads clear and refill it rather than replacing it;
     * a new list object would leave the adapter showing the old entries.
     */
    public List<DelayTestBean> websites = new ArrayList<>();
    public DelayTestListAdapter adapter;
    public AdBannerHelper adHelper;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delay_test;
    }

    @Override
    public void initViews() {
        // toolbar
        setupToolbar(mToolbar, getString(R.string.delay_test));
        mToolbar.setOnMenuItemClickListener(this);

        // list
        adapter = new DelayTestListAdapter(activity, websites);
        mRvTestWebsite.setLayoutManager(new LinearLayoutManager(activity));
        mRvTestWebsite.setAdapter(adapter);
        // Runs only after the adapter is created and attached, because the load callback calls
        // adapter.notifyDataSetChanged.
        loadWebsites();

        // ad
        adHelper = new AdBannerHelper(activity);
        adHelper.loadBanner(mFlAd, AdSize.SMART_BANNER);

        ReportManager.getInstance(activity).report();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the request code used when the editor is opened in onMenuItemClick; any other
        // result, including a cancel, keeps the current list.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // refresh
            loadWebsites();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delay_test, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.miEdit) {
            // start edit
            ReportManager.getInstance(activity).recordEvent();
            Intent intent = new Intent(activity, DelayTestListOperateActivity.class);
            startActivityForResult(intent, 10);
            overridePendingTransition(R.anim.push_in_from_right, R.anim.push_out_to_left);
        }
        // Returns true for every item, so even ids other than miEdit count as handled.
        return true;
    }

    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        // An empty list only shows a toast and pings nothing, so the button stays enabled.
        if (CollectionUtils.isEmpty(websites)) {
            ToastUtil.showToast(activity, getResources().getString(R.string.list_is_null));
            return;
        }
        ReportManager.getInstance(activity).recordEvent();

        for (DelayTestBean website : websites) {
            // mark as testing
            website.setState(2);
        }
        // State 2 makes each row show the "..." placeholder before any ping result arrives.
        adapter.notifyDataSetChanged();

        // Stays disabled until the presenter calls back, so a second tap cannot start an
        // overlapping run; both callbacks do the same work, so the button comes back whichever one
        // runs.
        mBtnStart.setEnabled(false);
        presenter.pingWebsites(websites, new SuccessCallback() {
            @Override
            public void run() {
                System.out.println("ping result --> " + websites);
                mBtnStart.setEnabled(true);
                adapter.notifyDataSetChanged();
            }
        }, new SuccessCallback() {
            @Override
            public void run() {
                System.out.println("ping result --> " + websites);
                mBtnStart.setEnabled(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks the presenter for the stored entries. The first callback replaces the list contents in
     * place and redraws. The second only logs an error and leaves the current rows as they were.
     */
    public final void loadWebsites() {
        presenter.loadWebsites(new DataCallback<List<DelayTestBean>>() {
            @Override
            public void onSuccess(List<DelayTestBean> data) {
                // replace list
                websites.clear();
                websites.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }, new SuccessCallback() {
            @Override
            public void run() {
                Logger.error("load all error");
            }
        });
    }

    @Override
    public DelayTestPresenter createPresenter() {
        return new DelayTestPresenter();
    }
}
