/*
 * Hosts a speed-test web page in a WebView, with a progress bar. initViews configures the WebView,
 * starts the page load and installs a client. That client hides the progress bar when a page
 * finishes and shows a toast when loading fails. The progress bar starts visible or hidden
 * according to showProgress.
 */
package com.garnotec.lem.wifianalyzer.main.speedtest;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.SimpleActivity;

import app.widget.ToastUtil;

public class SpeedtestActivity extends SimpleActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.wv_content)
    public WebView mWvContent;
    @BindView(R.id.pb_progress)
    public ProgressBar mPbProgress;

    // 是否显示进度条
    public boolean showProgress = true;

    @SuppressLint("JavascriptInterface")
    @Override
    public void initViews() {
        setupToolbar(mToolbar, "");

        WebSettings webSettings = mWvContent.getSettings();

        mWvContent.setBackgroundColor(getResources().getColor(R.color.speedtest_bg));

        mWvContent.addJavascriptInterface(this, "jumpPage");

        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        mWvContent.loadUrl("https://speedtest.example/");

        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also runs for loads that ended in an error, so the bar is hidden
                // in that case too.
                mPbProgress.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                // This overload can run once for each failing resource, so one page load may show
                // more than one toast.
                super.onReceivedError(view, request, error);
                ToastUtil.showToast(SpeedtestActivity.this.activity, getString(R.string.network_error));
            }
        });

        // This sets only the initial visibility; onPageFinished later hides the bar whatever the
        // flag says.
        if (this.showProgress) {
            mPbProgress.setVisibility(View.VISIBLE);
        } else {
            mPbProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_speedtest;
    }
}
