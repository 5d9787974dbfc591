/*
 * Screen that lists running processes and plays a two-stage animation before opening
 * BoostFinishActivity. initViews builds the shared processList and its adapter, then calls
 * loadBoostData. On Android O and later without usage access, loadBoostData shows a permission
 * page instead; its button opens the settings, and onActivityResult reruns the check. Otherwise a
 * spinner shows while the presenter scans. showProcesses later fills processList, reveals the list
 * and starts the button bounce, and animatePercent counts a number up. A tap on the boost button
 * or its container passes processList to the presenter and starts the animation, which ends in
 * openFinishPage; the boosting flag stops a second start.
 */
package com.garnotec.lem.wifianalyzer.main.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;
import com.garnotec.lem.wifianalyzer.bean.ProcessInfo;
import com.garnotec.lem.wifianalyzer.main.boost.result.BoostFinishActivity;

import app.widget.BoostPresenter;
import app.widget.BoostView;
import app.widget.DensityUtils;
import app.widget.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class BoostActivity extends BaseActivity<BoostPresenter> implements BoostView {

    /**
     * Holds processList; it must see the same list instance, because showProcesses changes that
     * list in place and then notifies this adapter.
     */
    public WifiBoostListAdapter adapter;
    public ArrayList<ProcessInfo> processList;

    @BindView(R.id.tv_wifi_boost_percent_value)
    public TextView tvWifiBoostPercentValue;
    @BindView(R.id.iv_boost_anim)
    public ImageView ivBoostAnim;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R.id.ll_exp)
    public LinearLayout llExp;
    @BindView(R.id.v_wifi_signal_loading)
    public SpinKitView vWifiSignalLoading;
    @BindView(R.id.rl_wifi_boost_header)
    public RelativeLayout rlWifiBoostHeader;
    @BindView(R.id.iv_wifi_boost_header)
    public ImageView ivWifiBoostHeader;
    @BindView(R.id.rv_wifi_boost)
    public RecyclerView rvWifiBoost;
    @BindView(R.id.btn_boost)
    public ImageView btnBoost;
    @BindView(R.id.fl_boost)
    public FrameLayout flBoost;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_exp)
    public Button btnExp;
    @BindView(R.id.tv_exp_hint)
    public TextView tvExpHint;

    /** The boost button's endless bounce, cancelled before it starts again and at destroy. */
    public ObjectAnimator bounceAnim;
    /** Set once a boost has started, so further taps do not boost or open the result again. */
    public boolean boosting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    public void initViews() {
        setupToolbar(toolbar, getString(R.string.boost));

        // Created before the adapter because the adapter is built around this exact list.
        processList = new ArrayList<>();
        adapter = new WifiBoostListAdapter(activity, processList);

        rvWifiBoost.setLayoutManager(new LinearLayoutManager(activity));
        rvWifiBoost.setAdapter(adapter);

        loadBoostData();
    }

    public final void loadBoostData() {
        // The usage-permission check applies only from Android O on; older versions go straight to
        // the scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !PermissionUtils.hasUsagePermission(activity)) {
            showExpPage();
        } else {
            showContent();
            // The spinner stays up until showProcesses swaps it for the list and boost button.
            showLoading();
            presenter.scanProcesses();
            presenter.loadBoostInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reruns the permission check on return from the usage-access settings, so the scan starts once
        // permission has been granted.
        if (requestCode == PermissionUtils.REQUEST_USAGE) {
            // A denied permission simply shows the permission page again, and the user can retry
            // from its button.
            loadBoostData();
        }
    }

    @OnClick({R.id.btn_boost, R.id.fl_boost, R.id.btn_exp})
    public void onViewClicked(View view) {
        // btn_boost and fl_boost do the same thing, so tapping either the button or its container
        // starts the boost, once.
        if (boosting) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_boost:
                presenter.boostProcesses(processList);
                animateBoostOut();
                break;
            case R.id.fl_boost:
                presenter.boostProcesses(processList);
                animateBoostOut();
                break;
            case R.id.btn_exp:
                PermissionUtils.openPermissionSettings(activity);
                break;
        }
    }

    public final void openFinishPage() {
        Intent intent = new Intent(activity, BoostFinishActivity.class);
        // Passes how many processes were listed when the boost ran; for example, 7 listed
        // processes send 7.
        intent.putExtra("EXTRA_BOOST_APP_COUNT", processList.size());
        startActivity(intent);
        // fade_in animates the incoming screen while stay holds this one still; finish() removes
        // this screen, so Back does not return to it.
        overridePendingTransition(R.anim.fade_in, R.anim.stay);
        finish();
    }

    public final void startBounceAnimation() {
        // Cancelling first keeps repeated showProcesses calls from stacking several endless
        // animators on the same view.
        if (bounceAnim != null) {
            bounceAnim.cancel();
        }
        // Moves from +10 px through 0 to -10 px over 800 ms; with REVERSE and INFINITE repeats it
        // swings back and forth until cancelled.
        bounceAnim = ObjectAnimator.ofFloat(btnBoost, "translationY", 10, 0, -10);
        bounceAnim.setDuration(800);
        bounceAnim.setRepeatCount(ObjectAnimator.INFINITE);
        bounceAnim.setRepeatMode(ObjectAnimator.REVERSE);
        bounceAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        bounceAnim.start();
    }

    public final void showContent() {
        rlContent.setVisibility(View.VISIBLE);
        llExp.setVisibility(View.GONE);
    }

    public final void showExpPage() {
        tvExpHint.setText(R.string.usage_permission_hint);
        btnExp.setText(R.string.grant_permission);
        rlContent.setVisibility(View.GONE);
        llExp.setVisibility(View.VISIBLE);
    }

    public final void showBoostList() {
        rvWifiBoost.setVisibility(View.VISIBLE);
        flBoost.setVisibility(View.VISIBLE);
        vWifiSignalLoading.setVisibility(View.GONE);
    }

    public final void showLoading() {
        rvWifiBoost.setVisibility(View.GONE);
        flBoost.setVisibility(View.GONE);
        vWifiSignalLoading.setVisibility(View.VISIBLE);
    }

    public final void animateBoostOut() {
        // Set before any animation runs, so taps made during the 2 s of animation are dropped by
        // onViewClicked.
        boosting = true;
        String propertyName = "translationY";

        // Slides the container down by its own height plus 22 dp so it leaves the screen; for
        // example, a height of 200 px plus 44 px (22 dp at density 2) gives 244 px.
        ObjectAnimator animTranslate = ObjectAnimator.ofFloat(flBoost, propertyName, 0,
                flBoost.getHeight() + DensityUtils.dpToPx(activity, 22));
        animTranslate.setDuration(500);
        animTranslate.setInterpolator(new LinearInterpolator());
        animTranslate.start();
        animTranslate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The second stage starts only when the first ends, raising ivBoostAnim by the
                // status bar height plus 100 dp; the value is negated because upward translationY
                // is negative.
                ObjectAnimator animTranslate2 = ObjectAnimator.ofFloat(ivBoostAnim, propertyName, 0,
                        (DensityUtils.getStatusBarHeight(activity) + DensityUtils.dpToPxOffset(activity, 100)) * -1);
                animTranslate2.setDuration(1500);
                animTranslate2.setInterpolator(new AccelerateInterpolator());
                animTranslate2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The result page opens only after the 1.5 s rise completes, so it never
                        // appears mid-animation.
                        openFinishPage();
                    }
                });
                animTranslate2.start();
            }
        });

    }

    @Override
    public void onDestroy() {
        // The bounce repeats forever, so it is cancelled here to stop it driving a destroyed view.
        if (bounceAnim != null) {
            bounceAnim.cancel();
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProcesses(List<ProcessInfo> processes) {
        // clear and addAll keep the list instance the adapter holds, so notifyDataSetChanged shows
        // the new rows.
        processList.clear();
        processList.addAll(processes);
        adapter.notifyDataSetChanged();

        showBoostList();
        startBounceAnimation();
    }

    @Override
    public BoostPresenter createPresenter() {
        return new BoostPresenter();
    }

    @Override
    public void onStateReset() {

    }

    @Override
    public void animatePercent(int percent) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, percent);
        // Duration scales with the target: 100 gives 3000 ms and 40 gives 1200 ms, while 0 gives
        // an immediate finish.
        valueAnimator.setDuration((long) (percent * 3000 / 100.0));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Shows each intermediate integer as plain digits, with no percent sign added
                // here.
                tvWifiBoostPercentValue.setText(animation.getAnimatedValue().toString());
            }
        });

        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }
}
