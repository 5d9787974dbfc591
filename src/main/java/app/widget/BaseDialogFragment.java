/*
 * Gives dialog fragments one setup path: the host context is kept on attach, then the layout is
 * inflated, bound and handed to onShow before the fragment displays it.
 */
package app.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * A dialog that inflates getLayoutResId(), binds its views and then calls onShow().
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Context context;

    public abstract int getLayoutResId();

    public abstract void onShow();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // Runs after binding so subclasses can use their bound fields, and runs again whenever the
        // view is recreated.
        onShow();
        return view;
    }
}
