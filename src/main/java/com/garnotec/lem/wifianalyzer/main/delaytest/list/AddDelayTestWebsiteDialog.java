/*
 * Dialog that collects a website name, a URL and a positive test count for the delay-test list. A
 * Builder copies optional starting values and a Listener into a new dialog, and onShow prefills
 * only the values that are set. Confirming checks the three fields in order and stops at the first
 * bad one with an error on that field. When all three pass, it hands a new entry built from them
 * to the listener.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.bean.DelayTestBean;

import app.widget.BaseDialogFragment;

public class AddDelayTestWebsiteDialog extends BaseDialogFragment {

    @BindView(R.id.et_input_website_name)
    public TextInputEditText mEtInputWebsiteName;
    @BindView(R.id.il_input_website_name)
    public TextInputLayout mIlInputWebsiteName;
    @BindView(R.id.et_input_website_url)
    public TextInputEditText mEtInputWebsiteUrl;
    @BindView(R.id.il_input_website_url)
    public TextInputLayout mIlInputWebsiteUrl;
    @BindView(R.id.et_input_test_count)
    public TextInputEditText mEtInputTestCount;
    @BindView(R.id.il_input_test_count)
    public TextInputLayout mIlInputTestCount;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    @BindView(R.id.ll_panel)
    public LinearLayout mLlPanel;

    /**
     * Prefill values copied in by Builder.build; null or empty leaves the matching field blank.
     */
    public String websiteName;
    public String websiteUrl;
    /**
     * -1 means no count was given, so onShow leaves the count field empty.
     */
    public int testCount = -1;
    /**
     * May be null; then cancel does nothing and OK only validates.
     */
    public Listener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_add_delay_test_website;
    }

    @Override
    public void onShow() {
        if (!TextUtils.isEmpty(websiteName)) {
            mEtInputWebsiteName.setText(websiteName);
        }
        if (!TextUtils.isEmpty(websiteUrl)) {
            mEtInputWebsiteUrl.setText(websiteUrl);
        }
        // A count of zero or below, including the default -1, leaves the field empty.
        if (testCount > 0) {
            mEtInputTestCount.setText(String.valueOf(testCount));
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Neither branch closes the dialog itself; each passes the dialog to the listener.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel(this);
                }
                break;
            case R.id.tv_ok:
                String inputWebsiteName = mEtInputWebsiteName.getText().toString().trim();
                if (TextUtils.isEmpty(inputWebsiteName)) {
                    mEtInputWebsiteName.setError(getString(R.string.error_msg_invalid_website_name));
                    return;
                }
                String inputWebsiteUrl = mEtInputWebsiteUrl.getText().toString().trim();
                if (TextUtils.isEmpty(inputWebsiteUrl)) {
                    mEtInputWebsiteUrl.setError(getString(R.string.error_msg_invalid_website_url));
                    return;
                }
                // Starts at -1 so text that does not parse falls through to the count error below.
                // An empty field, "abc" or a number too large for an int all throw and are
                // rejected, as is "0"; "5" is accepted.
                int count = -1;
                try {
                    count = Integer.parseInt(mEtInputTestCount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (count <= 0) {
                    mEtInputTestCount.setError(getString(R.string.error_msg_invalid_test_count));
                    return;
                }

                // Built only after all three checks pass, so the listener never gets an empty name
                // or URL or a count below 1.
                DelayTestBean bean = new DelayTestBean(inputWebsiteName, inputWebsiteUrl, null, count, 0);
                if (listener != null) {
                    listener.onConfirm(this, bean);
                }
                break;
        }
    }

    public static class Builder {
        public String websiteName;
        public String websiteUrl;
        /**
         * The default -1 matches the dialog's own and means no prefilled count.
         */
        public int testCount = -1;
        public Listener listener;

        public Builder setWebsiteName(String websiteName) {
            this.websiteName = websiteName;
            return this;
        }

        public Builder setWebsiteUrl(String websiteUrl) {
            this.websiteUrl = websiteUrl;
            return this;
        }

        public Builder setTestCount(int testCount) {
            this.testCount = testCount;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a fresh dialog from the values set so far, so one builder can produce
         * several dialogs.
         */
        public AddDelayTestWebsiteDialog build() {
            AddDelayTestWebsiteDialog dialog = new AddDelayTestWebsiteDialog();
            dialog.websiteName = this.websiteName;
            dialog.websiteUrl = this.websiteUrl;
            dialog.testCount = this.testCount;
            dialog.listener = this.listener;
            return dialog;
        }

    }

    public interface Listener {
        void onCancel(BaseDialogFragment dialog);

        void onConfirm(BaseDialogFragment dialog, DelayTestBean bean);
    }
}
