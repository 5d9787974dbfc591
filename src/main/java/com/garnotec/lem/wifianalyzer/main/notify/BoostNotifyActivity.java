/*
 * A prompt screen with a logo, a title and two buttons. The boost button opens the boost screen on
 * top of the main screen and closes this prompt; cancel only closes it. Views and clicks are wired
 * by BoostNotifyActivity_ViewBinding, which calls onViewClicked.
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
import com.garnotec.lem.wifianalyzer.main.boost.BoostActivity;
import com.garnotec.lem.wifianalyzer.main.mainpage.MainActivity;

public class BoostNotifyActivity extends SimpleActivity {
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.btn_cancel)
    public Button mBtnCancel;
    @BindView(R.id.btn_boost)
    public Button mBtnBoost;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boost_notify;
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.btn_boost, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_boost:
                // startActivities puts the last intent on top, so BoostActivity shows first with
                // MainActivity beneath it, and back from the boost screen returns to MainActivity.
                startActivities(new Intent[]{new Intent(activity, MainActivity.class), new Intent(activity, BoostActivity.class)});
                finish();
                // This comes right after finish so that the new screen fades in while this one
                // stays still.
                overridePendingTransition(R.anim.fade_in, R.anim.stay);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
