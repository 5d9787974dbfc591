/*
 * Shows the result screen after a boost. It reads how many apps were closed from the launching
 * Intent, prints that count, loads a banner ad and records the boost with ReportManager. Its
 * toolbar menu offers a jump to WifiDetectActivity that also closes this screen.
 */
package com.garnotec.lem.wifianalyzer.main.boost.result;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.SimpleActivity;
import com.garnotec.lem.wifianalyzer.main.detect.WifiDetectActivity;

import app.widget.AdBannerHelper;
import app.widget.ReportManager;

import com.google.android.gms.ads.AdSize;

public class BoostFinishActivity extends SimpleActivity implements Toolbar.OnMenuItemClickListener {

  @BindView(R.id.fl_ad)
  public FrameLayout flAd;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.tv_boost_result)
  public TextView tvBoostResult;

  public AdBannerHelper adHelper;
  public int boostAppCount;

  @Override
  public int getLayoutId() {
    return R.layout.activity_boost_finish;
  }

  @Override
  public void initViews() {
    setupToolbar(toolbar, getString(R.string.boost_finish_title));
    toolbar.setOnMenuItemClickListener(this);
    // A missing extra defaults to 1, so the text reports zero apps only when the sender passes 0.
    boostAppCount = getIntent().getIntExtra("EXTRA_BOOST_APP_COUNT", 1);
    tvBoostResult.setText(getString(R.string.boost_finish_reduced_apps, String.valueOf(boostAppCount)));
    adHelper = new AdBannerHelper(activity);
    adHelper.loadBanner(flAd, AdSize.SMART_BANNER);

    // The boost is recorded first and the boost state refreshed after it, each time this screen's
    // views are set up.
    ReportManager.getInstance(activity).recordBoost();
    ReportManager.getInstance(activity).refreshBoostState();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_wifi_detect, menu);
    return true;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == R.id.menu_dialect) {
      startActivity(new Intent(activity, WifiDetectActivity.class));
      // finish removes this screen, so Back from the detect screen does not return to the boost
      // result.
      finish();
    }
    return true;
  }
}
