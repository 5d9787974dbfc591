/*
 * Pings a host that the user types, or that arrives in the EXTRA_PING_ADDRESS extra, and shows the
 * average time, packet loss and raw output. Start hands the address and 5 to PingPresenter,
 * disables the button and shows the progress bar. The presenter answers through the PingView
 * callbacks onPingResult or onPingFailed, which re-enable the button and hide the bar.
 * ReportManager is prepared in initViews and triggered on alternate start presses.
 */
package com.garnotec.lem.wifianalyzer.main.pingtest;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.BaseActivity;
import com.garnotec.lem.wifianalyzer.model.PingModel;

import app.widget.PingPresenter;
import app.widget.PingView;
import app.widget.ReportManager;

public class PingTestActivity extends BaseActivity<PingPresenter> implements PingView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_ping_address)
    public TextInputEditText etPingAddress;
    @BindView(R.id.btn_start)
    public Button btnStart;
    @BindView(R.id.tv_ping_average)
    public TextView tvPingAverage;
    @BindView(R.id.rl_average)
    public RelativeLayout rlAverage;
    @BindView(R.id.tv_packet_loss)
    public TextView tvPacketLoss;
    @BindView(R.id.rl_packet_loss)
    public RelativeLayout rlPacketLoss;
    @BindView(R.id.tv_ping_log)
    public TextView tvPingLog;
    @BindView(R.id.il_ping_address)
    public TextInputLayout ilPingAddress;
    @BindView(R.id.pb_ping_progress)
    public ProgressBar pbPingProgress;

    public String pingAddress;
    /**
     * Counts start presses from 1, and odd values trigger ReportManager, so presses 1, 3 and 5
     * trigger it while 2 and 4 do not.
     */
    public int clickCount = 1;

    @Override
    public void initViews() {
        setupToolbar(toolbar, getString(R.string.ping_title));
        pingAddress = getIntent().getStringExtra("EXTRA_PING_ADDRESS");
        // Keeps start enabled only while the field has text. The watcher also fires for the
        // setText below, so a prefilled address enables the button.
        etPingAddress.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    btnStart.setEnabled(false);
                } else {
                    btnStart.setEnabled(true);
                }
            }
        });
        if (!TextUtils.isEmpty(pingAddress)) {
            // Strip the URL scheme so only the host is pinged
            if (pingAddress.startsWith("https://")) {
                pingAddress = pingAddress.substring(8, pingAddress.length());
            } else if (pingAddress.startsWith("http://")) {
                pingAddress = pingAddress.substring(7, pingAddress.length());
            }
            etPingAddress.setText(pingAddress);
        }
        // This runs once per initViews, before any trigger call from onViewClicked.
        ReportManager.getInstance(activity).prepare();
    }

    @OnClick({R.id.btn_start, R.id.rl_average})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                String address = etPingAddress.getText().toString();
                // An empty field shows the error on the input layout and returns without pinging.
                // A valid press clears that error on the next line.
                if (TextUtils.isEmpty(address)) {
                    ilPingAddress.setError(getString(R.string.ping_error_address));
                    return;
                }
                ilPingAddress.setError(null);
                tvPingLog.setText("Ping...");
                presenter.ping(address, 5);
                // The button stays disabled until onPingResult or onPingFailed re-enables it,
                // which prevents overlapping pings.
                btnStart.setEnabled(false);
                pbPingProgress.setVisibility(View.VISIBLE);
                // Only on every other start
                if (clickCount % 2 != 0) {
                    ReportManager.getInstance(activity).trigger();
                }
                // Incremented after the check, so the first press sees 1 and triggers.
                clickCount++;
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ping_test;
    }

    @Override
    public PingPresenter createPresenter() {
        return new PingPresenter();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void onPingResult(final PingModel.PingResult result) {
        btnStart.setEnabled(true);
        pbPingProgress.setVisibility(View.GONE);
        if (result == null || !result.isSuccess) {
            tvPingAverage.setText("--");
            tvPacketLoss.setText("100%");
            if (result == null || TextUtils.isEmpty(result.output)) tvPingLog.setText("Error");
            else tvPingLog.setText(result.output);
        } else {
            // Example: a pingValue of 12.345 shows "12.35 ms". String.format uses the default
            // locale, so the decimal separator may be a comma.
            tvPingAverage.setText(String.format("%.2f ms", result.pingValue.floatValue()));
            // packLossRate is shown as it is with a percent sign, so 20 shows "20%".
            tvPacketLoss.setText(result.packLossRate + "%");
            tvPingLog.setText(result.output);
        }
    }

    @Override
    public void onPingFailed() {
        tvPingAverage.setText("--");
        tvPacketLoss.setText("100%");
        btnStart.setEnabled(true);
        pbPingProgress.setVisibility(View.GONE);
    }
}
