/*
 * Dialog that asks for one line of text and passes it to a Listener. Builder copies the hint and
 * listener into a new fragment; onShow applies the hint and focuses the input. The OK button
 * rejects empty text with an inline error, otherwise reports the text and dismisses; cancel just
 * dismisses.
 */
package com.garnotec.lem.wifianalyzer.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.garnotec.lem.wifianalyzer.R;

import app.widget.BaseDialogFragment;

public class CommonInputDialogFragment extends BaseDialogFragment {

    public static class Builder {

        public Listener listener;
        public String hint;

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public CommonInputDialogFragment build() {
            CommonInputDialogFragment f = new CommonInputDialogFragment();
            f.hint = hint;
            f.listener = listener;
            return f;
        }
    }

    public interface Listener {
        void onInputSubmitted(String tag);
    }

    /**
     * Set by Builder.build and may be null.
     */
    public Listener listener;
    /**
     * Used as the input layout's hint only when non-empty; otherwise the layout keeps its own.
     */
    public String hint;
    @BindView(R.id.ll_panel)
    public LinearLayout llPanel;
    @BindView(R.id.et_input)
    public TextInputEditText etInput;
    @BindView(R.id.il_input)
    public TextInputLayout ilInput;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_input;
    }

    @Override
    public void onShow() {
        if (!TextUtils.isEmpty(hint)) {
            ilInput.setHint(hint);
        }
        etInput.requestFocus();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Text of only spaces is not empty for TextUtils.isEmpty and is submitted as is.
                String tag = etInput.getText().toString();
                if (TextUtils.isEmpty(tag)) {
                    // Empty input keeps the dialog open and shows the error under the field.
                    ilInput.setError(getString(R.string.error_empty_input));
                } else {
                    // Without a listener, OK still dismisses and the text is dropped.
                    if (listener != null) {
                        listener.onInputSubmitted(tag);
                    }
                    dismiss();
                }
                break;
        }

    }
}
