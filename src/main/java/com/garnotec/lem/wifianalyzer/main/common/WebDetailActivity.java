/*
 * Displays a web page in a WebView, taking the toolbar title, the address and whether to show a
 * progress bar from Intent extras. The activity registers itself as a JavaScript interface named
 * jumpPage, enables storage, zoom and file access, and prefers cached content. The progress bar is
 * hidden once a page finishes, and load errors produce a short toast.
 */
package com.garnotec.lem.wifianalyzer.main.common;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.SimpleActivity;

public class WebDetailActivity extends SimpleActivity {

  @BindView(R.id.pb_progress)
  public ProgressBar pbProgress;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.wv_content)
  public WebView wvContent;
  public String loadUrl;
  public String title;
  public boolean showProgress = true;

  @Override
  public int getLayoutId() {
    return R.layout.activity_web_detail;
  }

  @SuppressLint("JavascriptInterface")
  @Override
  public void initViews() {
    title = getIntent().getStringExtra("TITLE");
    loadUrl = getIntent().getStringExtra("LOAD_URL");
    // The progress bar defaults to shown when the extra is absent.
    showProgress = getIntent().getBooleanExtra("SHOW_PROGRESS", true);
    setupToolbar(toolbar, title);
    WebSettings settings = wvContent.getSettings();
    wvContent.setBackgroundColor(getResources().getColor(R.color.line_gray));
    wvContent.addJavascriptInterface(this, "jumpPage");
    settings.setSavePassword(true);
    settings.setSaveFormData(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setAllowFileAccess(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    // LOAD_CACHE_ELSE_NETWORK serves any cached copy even if stale, going to the network only on a
    // cache miss.
    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    wvContent.loadUrl(loadUrl);
    wvContent.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pbProgress.setVisibility(View.GONE);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This callback fires for each failed resource request, so one page can raise several
        // toasts.
        Toast.makeText(activity, getString(R.string.web_load_failed), Toast.LENGTH_SHORT).show();
      }
    });
    // The bar is shown here and hidden in onPageFinished; with showProgress false it stays hidden
    // throughout.
    if (showProgress) {
      pbProgress.setVisibility(View.VISIBLE);
    } else {
      pbProgress.setVisibility(View.GONE);
    }
  }
}
