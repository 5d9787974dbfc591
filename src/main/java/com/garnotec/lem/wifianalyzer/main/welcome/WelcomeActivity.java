/*
 * Plays the splash sequence and then opens the main screen. Each step starts the next one from its
 * end callback: background fade (1500 ms), logo spin (1000 ms), title slide (1000 ms), then detail
 * slide (800 ms). After the last step MainActivity is started and this activity finishes, about
 * 4.3 s in all if nothing cancels the chain. stepAnimator is reassigned to each Animator step as
 * it starts, and logoAnimation holds the logo step, so onDestroy can break the chain at whichever
 * step is running.
 */
package com.garnotec.lem.wifianalyzer.main.welcome;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;
import com.garnotec.lem.wifianalyzer.main.mainpage.MainActivity;

import app.widget.DensityUtils;
import app.widget.WelcomeView;
import app.widget.WelcomePresenter;
import app.widget.LogoRotateAnimation;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeView {

    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.fl_bg)
    public FrameLayout mFlBg;
    @BindView(R.id.tv_app_name)
    public TextView mTvAppName;
    @BindView(R.id.tv_detail)
    public TextView mTvDetail;


    /**
     * The logo step uses a view Animation rather than an Animator, so it is tracked here,
     * separately from stepAnimator.
     */
    public LogoRotateAnimation logoAnimation;

    /** The running step of the chain, cancelled at destroy. */
    public Animator stepAnimator;

    /**
     * Created in initViews; onDestroy clears anything queued on it.
     */
    public Handler handler;

    /**
     * These three static helpers only forward to the instance method for the next step.
     */
    public static void startLogoAnimation(final WelcomeActivity activity) {
        activity.rotateLogo();
    }

    public static void startTitleAnimation(final WelcomeActivity activity) {
        activity.animateTitle();
    }

    public static void startDetailAnimation(final WelcomeActivity activity) {
        activity.animateDetail();
    }

    @Override
    public void initViews() {
        handler = new Handler();
        fadeInBackground();
    }

    /**
     * Removes every callback and message posted to handler, then stops the animation chain, so
     * leaving the splash early opens no MainActivity and holds no destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Listeners go first: cancelling calls the end callback, which would start the next step.
        if (stepAnimator != null) {
            stepAnimator.removeAllListeners();
            stepAnimator.cancel();
        }
        if (logoAnimation != null) {
            logoAnimation.setAnimationListener(null);
            mIvLogo.clearAnimation();
        }
    }

    public final void animateTitle() {
        // The title starts one screen height below its final place (for example 1920 px on a 1920
        // px tall screen) and slides up to translationY 0.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mTvAppName, "translationY", DensityUtils.getScreenHeight(this), 0).setDuration(1000);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible as the slide begins, so the text can be seen during the whole move.
                mTvAppName.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTvAppName.setVisibility(View.VISIBLE);
                // Starts the detail slide, which overwrites stepAnimator with its own animator.
                startDetailAnimation(WelcomeActivity.this);
            }

            // Cancelling is followed by onAnimationEnd, so onDestroy drops the listeners first.
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        stepAnimator = anim;
        anim.start();
    }

    public final void animateDetail() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mTvDetail, "translationY", DensityUtils.getScreenHeight(this), 0).setDuration(800);

        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTvDetail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTvDetail.setVisibility(View.VISIBLE);

                // This is the last step. finish() removes the splash from the back stack, so Back
                // from MainActivity does not return here.
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        stepAnimator = anim;
        anim.start();
    }

    public final void rotateLogo() {
        // The pivot is the centre of the logo view; a 180 px wide view gives cx = 90.
        float cx = (mIvLogo.getWidth() / 2.0f);
        float cy = (mIvLogo.getHeight() / 2.0f);

        // View not laid out yet: fall back to a fixed 45dp pivot
        if (cx == 0.0f || cy == 0.0f) {
            cy = cx = DensityUtils.dpToPx(this, 45.0f);
        }
        logoAnimation = new LogoRotateAnimation(getApplicationContext(),
                0, 360,
                cx, cy, 0.0f, true, true);
        logoAnimation.setDuration(1000);
        logoAnimation.setRepeatCount(0);
        logoAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startTitleAnimation(WelcomeActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Unlike the other steps, this animation runs on the view itself, which is why onDestroy
        // stops it with clearAnimation.
        mIvLogo.startAnimation(logoAnimation);
    }

    public final void fadeInBackground() {
        // First link of the chain: fades the background from fully transparent to opaque over 1500
        // ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mFlBg, "alpha", 0.0f, 1.0f)
                .setDuration(1500);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mFlBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mFlBg.setVisibility(View.VISIBLE);
                startLogoAnimation(WelcomeActivity.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        stepAnimator = anim;
        anim.start();
    }

    @Override
    public WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public Context getContext() {
        // Returns the activity field held by the base class rather than this.
        return this.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
