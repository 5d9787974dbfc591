/*
 * Runs the home screen. It shows the current Wi-Fi name and the up and down rates received through
 * setRates, and it switches between a connected panel and a no-connection panel. Taps on the
 * cards, the toolbar menu and the navigation drawer lead to other screens, the store, the router
 * page, sharing or email. MainActivity_ViewBinding injects the views into the public fields and
 * forwards clicks to onViewClicked. initViews fills in the name, sets up the toolbar and drawer,
 * builds the logo rotation once the logo is laid out, then refreshes Wi-Fi state; onResume counts
 * resumes for the rate dialog and replays the logo animation.
 */
package com.garnotec.lem.wifianalyzer.main.mainpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.app.MyApplication;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;
import com.garnotec.lem.wifianalyzer.main.boost.BoostActivity;
import com.garnotec.lem.wifianalyzer.main.delaytest.DelayTestActivity;
import com.garnotec.lem.wifianalyzer.main.detect.WifiDetectActivity;
import com.garnotec.lem.wifianalyzer.main.devices.DevicesListActivity;
import com.garnotec.lem.wifianalyzer.main.pingtest.PingTestActivity;
import com.garnotec.lem.wifianalyzer.main.signal.SignalListActivity;
import com.garnotec.lem.wifianalyzer.main.speedtest.SpeedtestActivity;
import com.garnotec.lem.wifianalyzer.widget.dialog.RateUsDialogFragment;

import app.widget.Analytics;
import app.widget.DensityUtils;
import app.widget.EmailUtil;
import app.widget.LogoRotateAnimation;
import app.widget.MainPresenter;
import app.widget.MainView;
import app.widget.NetworkUtil;
import app.widget.Preferences;
import app.widget.ShareUtil;
import app.widget.WebPageUtil;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView, NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener {

    /**
     * Built in the runnable that initViews posts, so it stays null until that runnable has run;
     * onResume restarts it on every resume.
     */
    public LogoRotateAnimation rotateAnimation;

    @BindView(R.id.tvDownRate)
    public TextView tvDownRate;
    @BindView(R.id.tvUpRate)
    public TextView tvUpRate;
    @BindView(R.id.tv_wifi_name)
    public TextView tvWifiName;
    @BindView(R.id.tvWifiSignalList)
    public TextView tvWifiSignalList;
    @BindView(R.id.llBoost)
    public LinearLayout llBoost;
    @BindView(R.id.llSpeedTest)
    public LinearLayout llSpeedTest;
    @BindView(R.id.llWifiAnalyze)
    public LinearLayout llWifiAnalyze;
    @BindView(R.id.llScanDevices)
    public LinearLayout llScanDevices;
    @BindView(R.id.llWifiInfo)
    public LinearLayout llWifiInfo;
    @BindView(R.id.tvWifiNotConnect)
    public TextView tvWifiNotConnect;
    @BindView(R.id.tvOpenWifi)
    public TextView tvOpenWifi;
    @BindView(R.id.llNoConnection)
    public LinearLayout llNoConnection;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ivBigLogo)
    public ImageView ivBigLogo;
    @BindView(R.id.navigationView)
    public NavigationView navigationView;
    @BindView(R.id.dlRoot)
    public DrawerLayout dlRoot;

    /**
     * Static bridge to the inherited activity field of the given instance, used from inner
     * runnables that reach the outer instance through MainActivity.this.
     */
    public static Activity getActivity(MainActivity activity) {
        return activity.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        this.tvWifiName.setText(super.presenter.getWifiName());
        initToolbar();
        // Posted so it runs after layout, when getWidth and getHeight return real sizes; the pivot
        // is the logo's centre, so a logo 180 px wide gives pivotX 90.
        this.ivBigLogo.post(new Runnable() {
            @Override
            public void run() {
                float pivotX = MainActivity.this.ivBigLogo.getWidth() / 2.0f;
                float pivotY = MainActivity.this.ivBigLogo.getHeight() / 2.0f;
                // A view that still reports zero size gets 45 dp, converted to pixels, as the
                // pivot on both axes.
                if (pivotX == 0.0f || pivotY == 0.0f) {
                    pivotX = DensityUtils.dpToPx(MainActivity.getActivity(MainActivity.this), 45.0f);
                    pivotY = pivotX;
                }
                // Rotates from 0 to 180 degrees around that pivot, once (repeat count 0) over 600
                // ms; the remaining arguments are passed straight to LogoRotateAnimation.
                MainActivity.this.rotateAnimation = new LogoRotateAnimation(MainActivity.this.getApplicationContext(), 0.0f, 180.0f, pivotX, pivotY, 0.0f, true, true);
                MainActivity.this.rotateAnimation.setDuration(600);
                MainActivity.this.rotateAnimation.setRepeatCount(0);
                MainActivity.this.rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });
            }
        });
        updateWifiState();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void setRates(String upSpeed, String downSpeed) {
        // MainActivity_ViewBinding.unbind sets both views to null, so a rate update that arrives
        // after that is dropped instead of throwing.
        if (this.tvUpRate != null && this.tvDownRate != null) {
            this.tvUpRate.setText(upSpeed);
            this.tvDownRate.setText(downSpeed);
        }
    }

    /**
     * Satisfies MainView by handing over the activity itself as the Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void updateWifiState() {
        // There are three outcomes. With Wi-Fi on and Wi-Fi as the active network type, the info
        // panel shows the presenter's name. With Wi-Fi on but another network type or none, the
        // no-connection panel shows a connect prompt. With Wi-Fi off, the same panel shows an
        // open-Wi-Fi prompt, which onViewClicked turns into enabling Wi-Fi.
        if (super.presenter.isWifiEnabled()) {
            if (NetworkUtil.getNetworkType(this.activity) == ConnectivityManager.TYPE_WIFI) {
                this.tvWifiName.setText(super.presenter.getWifiName());
                this.llWifiInfo.setVisibility(View.VISIBLE);
                this.llNoConnection.setVisibility(View.GONE);
                return;
            }
            this.llWifiInfo.setVisibility(View.GONE);
            this.llNoConnection.setVisibility(View.VISIBLE);
            this.tvOpenWifi.setText(R.string.connect_wifi);
            return;
        }
        this.llWifiInfo.setVisibility(View.GONE);
        this.llNoConnection.setVisibility(View.VISIBLE);
        this.tvOpenWifi.setText(R.string.open_wifi);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open left drawer; it leaves the screen only when the drawer is
        // already closed.
        if (this.dlRoot.isDrawerOpen(Gravity.LEFT)) {
            this.dlRoot.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu whose speed test item onMenuItemClick handles; returning true
        // makes the menu show.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Stops the logo animation before the activity goes away.
        this.ivBigLogo.clearAnimation();
        this.ivBigLogo.removeCallbacks(null);
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the speed test item does anything, yet every item is reported as consumed by
        // returning true.
        if (item.getItemId() == R.id.menu_speed_test) {
            startActivity(new Intent(this.activity, SpeedtestActivity.class));
            overridePendingTransition(R.anim.push_in_from_right, R.anim.push_out_to_left);
            // Each navigation logs one event with MainActivity as the category, click as the
            // action and a label per target.
            Analytics.getInstance().logEvent("MainActivity", "click", "speed_test");
        }
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_delay_test:
                launchActivity(DelayTestActivity.class);
                // overridePendingTransition has to follow startActivity directly to apply to this
                // launch.
                overridePendingTransition(R.anim.push_in_from_right, R.anim.push_out_to_left);
                Analytics.getInstance().logEvent("MainActivity", "click", "delay_test");
                break;
            case R.id.nav_ping_test:
                launchActivity(PingTestActivity.class);
                overridePendingTransition(R.anim.push_in_from_right, R.anim.push_out_to_left);
                Analytics.getInstance().logEvent("MainActivity", "click", "ping_test");
                break;
            case R.id.nav_rate_us:
                try {
                    // Opens this app's own store page, looked up by its package name.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Shown when no handler accepts the store link.
                    Snackbar.make(this.toolbar, R.string.no_app_store, Snackbar.LENGTH_SHORT).show();
                }
                // Set even when the store could not be opened, and it stops onResume from offering
                // the rate dialog again.
                Preferences.getInstance(this.activity).put("IS_RATE_US", true);
                Analytics.getInstance().logEvent("MainActivity", "click", "rate_us");
                break;
            case R.id.nav_router:
                WebPageUtil.open(this.activity, getString(R.string.router_settings), "http://" + super.presenter.getGatewayAddress(), true);
                overridePendingTransition(R.anim.push_in_from_right, R.anim.push_out_to_left);
                Analytics.getInstance().logEvent("MainActivity", "click", "WebPageRouter");
                break;
            case R.id.nav_share:
                ShareUtil.share(this.activity, getString(R.string.share_title), getString(R.string.share_text));
                break;
            case R.id.nav_feedback:
                // A false result shows a toast and skips the analytics event; only a true result
                // is logged.
                if (!EmailUtil.sendEmail(this.activity, "support@mail.example")) {
                    Toast.makeText(this.activity, R.string.no_email_app, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    Analytics.getInstance().logEvent("MainActivity", "click", "feedback_email");
                    break;
                }
            default:
                break;
        }
        // Returning true lets NavigationView mark the tapped item as selected.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offer the rate dialog after a few launches, at most once every three days
        MyApplication.launchCount++;
        if (MyApplication.launchCount > 3) {
            if (!Preferences.getInstance(this.activity).getBoolean("IS_RATE_US", false)) {
                // 259200000 ms is 3 × 24 × 3,600,000; because of Math.abs, a stored time more than
                // three days in the future also passes.
                if (Math.abs(Preferences.getInstance(this.activity).getLong("SHOW_RATE_US") - System.currentTimeMillis()) >= 259200000) {
                    new RateUsDialogFragment().show(getSupportFragmentManager(), "rate_us");
                }
            }
        }
        // Goes through the logo's queue after the runnable posted by initViews, so when initViews
        // ran first, rotateAnimation is set by the time this starts.
        this.ivBigLogo.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.ivBigLogo.startAnimation(MainActivity.this.rotateAnimation);
            }
        });
    }

    /**
     * One handler for all seven clickable views that MainActivity_ViewBinding wires up. The logo
     * and the analyze card both open WifiDetectActivity. The speed test card opens
     * SignalListActivity with the same bottom-slide transition as boost.
     */
    @OnClick({R.id.tvWifiSignalList, R.id.llBoost, R.id.llSpeedTest, R.id.llWifiAnalyze, R.id.llScanDevices, R.id.tvOpenWifi, R.id.ivBigLogo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBigLogo:
            case R.id.llWifiAnalyze:
                launchActivity(WifiDetectActivity.class);
                overridePendingTransition(R.anim.push_in_from_right, R.anim.push_out_to_left);
                Analytics.getInstance().logEvent("MainActivity", "click", "WifiDetect");
                break;
            case R.id.llBoost:
                launchActivity(BoostActivity.class);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_no_change);
                Analytics.getInstance().logEvent("MainActivity", "click", "Boost");
                break;
            case R.id.llScanDevices:
                launchActivity(DevicesListActivity.class);
                overridePendingTransition(R.anim.push_in_from_right, R.anim.push_out_to_left);
                Analytics.getInstance().logEvent("MainActivity", "click", "ScanDevices");
                break;
            case R.id.llSpeedTest:
                launchActivity(SignalListActivity.class);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_no_change);
                Analytics.getInstance().logEvent("MainActivity", "click", "SignalList");
                break;
            case R.id.tvOpenWifi:
                // With Wi-Fi already on, this opens the system Wi-Fi settings so a network can be
                // picked; otherwise the presenter turns Wi-Fi on.
                if (super.presenter.isWifiEnabled()) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } else {
                    super.presenter.enableWifi();
                }
                Analytics.getInstance().logEvent("MainActivity", "click", "open_wifi");
                break;
            case R.id.tvWifiSignalList:
                // Opens the same router page as the drawer's router item.
                WebPageUtil.open(this.activity, getString(R.string.router_settings), "http://" + super.presenter.getGatewayAddress(), true);
                overridePendingTransition(R.anim.push_in_from_right, R.anim.push_out_to_left);
                Analytics.getInstance().logEvent("MainActivity", "click", "WebPageRouter");
                break;
            default:
                break;
        }
    }

    /**
     * Must run after binding because it uses toolbar, dlRoot and navigationView.
     * setSupportActionBar comes before getSupportActionBar. syncState matches the hamburger icon
     * to the drawer's current state, and addDrawerListener keeps the icon animating while the
     * drawer slides.
     */
    public final void initToolbar() {
        this.toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setOnMenuItemClickListener(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.dlRoot, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.syncState();
        this.dlRoot.addDrawerListener(toggle);
        this.navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Static accessor pair for rotateAnimation; the setter returns the value it stored.
     */
    public static LogoRotateAnimation getRotateAnimation(MainActivity activity) {
        return activity.rotateAnimation;
    }

    public static LogoRotateAnimation setRotateAnimation(MainActivity activity, LogoRotateAnimation animation) {
        activity.rotateAnimation = animation;
        return animation;
    }

    /**
     * The parameter is the class to start, and the Intent uses the inherited activity field as its
     * context.
     */
    public final void launchActivity(Class activity) {
        startActivity(new Intent(this.activity, activity));
    }
}
