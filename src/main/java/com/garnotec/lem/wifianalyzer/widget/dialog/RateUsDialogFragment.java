/*
 * Dialog asking the user to rate the app. Each time it is shown it stores the current time under
 * SHOW_RATE_US and logs a view event. The rate button opens the app's store listing, stores
 * IS_RATE_US and logs the click; the next-time button logs its click and closes the dialog.
 */
package com.garnotec.lem.wifianalyzer.widget.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnotec.lem.wifianalyzer.R;

import app.widget.Analytics;
import app.widget.BaseDialogFragment;
import app.widget.Preferences;
import app.widget.WebPageUtil;

public class RateUsDialogFragment extends BaseDialogFragment {

    @BindView(R.id.ll_panel)
    public LinearLayout llPanel;
    @BindView(R.id.btn_rate_us)
    public Button btnRateUs;
    @BindView(R.id.tv_next_time)
    public TextView tvNextTime;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_rate_us;
    }

    @Override
    public void onShow() {
        // Epoch milliseconds of the latest showing, written on every show.
        Preferences.getInstance(context).putLong("SHOW_RATE_US",System.currentTimeMillis());
        Analytics.getInstance().logEvent("RateUsDialogFragment","view");
    }

    @OnClick({R.id.btn_rate_us, R.id.tv_next_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rate_us:
                // Opens the store page for this app's own package through the market: scheme, or
                // its web page when no app handles that scheme.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getActivity().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // Falls back to the https listing for the same package, opened through
                    // WebPageUtil with the button's label as title.
                    WebPageUtil.open(context, getString(R.string.rate_us_button),
                            "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName(), true);
                }
                // Set only on the rate button, after the store or its web page has been opened.
                Preferences.getInstance(context).put("IS_RATE_US",true);
                // Click events carry a third value naming the button, so the two choices can be
                // told apart.
                Analytics.getInstance().logEvent("RateUsDialogFragment","click","rate_us");
                break;
            case R.id.tv_next_time:
                Analytics.getInstance().logEvent("RateUsDialogFragment","click","next_time");
                dismiss();
                break;
        }
    }
}
