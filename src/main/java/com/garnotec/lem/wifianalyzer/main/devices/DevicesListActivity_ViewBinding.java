/*
 * Finds the device list screen's views in the source view by id, stores them in the activity's
 * fields, and puts debounced click listeners on three of them that forward to
 * target.onViewClicked. unbind undoes this by nulling the activity's fields and removing those
 * listeners. The constructor must run after the layout holding these ids exists, and unbind may
 * run only once, because a second call finds target null and throws.
 */
package com.garnotec.lem.wifianalyzer.main.devices;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotec.lem.wifianalyzer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevicesListActivity_ViewBinding implements Unbinder {
    public DevicesListActivity target;

    /**
     * Raw views kept by the binding itself, so unbind can still remove their listeners after the
     * activity's fields are nulled.
     */
    public View btnExpView;
    public View llExpView;
    public View llRouterLogoView;

    public DevicesListActivity_ViewBinding(final DevicesListActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted description names the field in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivRouter = Utils.findRequiredViewAsType(source, R.id.iv_router, "field 'ivRouter'", ImageView.class);
        target.tvRouterIp = Utils.findRequiredViewAsType(source, R.id.tv_router_ip, "field 'tvRouterIp'", TextView.class);
        target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", SwipeRefreshLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvExpHint = Utils.findRequiredViewAsType(source, R.id.tv_exp_hint, "field 'tvExpHint'", TextView.class);
        View view;
        // The lookup and the cast are separate steps so the uncast View can be stored and given a
        // listener; the description also names onViewClicked, so the error says what needed this
        // view.
        view = Utils.findRequiredView(source, R.id.btn_exp, "field 'btnExp' and method 'onViewClicked'");
        target.btnExp = Utils.castView(view, R.id.btn_exp, "field 'btnExp'", Button.class);
        btnExpView = view;
        // The debouncing listener ignores a click that comes before the main thread has run the
        // re-enable step posted by the previous click, and that flag is shared by all such
        // listeners, so quick taps on different views also collapse to one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three views share this handler, so the activity tells them apart by the
                // clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exp, "field 'llExp' and method 'onViewClicked'");
        target.llExp = Utils.castView(view, R.id.ll_exp, "field 'llExp'", LinearLayout.class);
        llExpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRouterCount = Utils.findRequiredViewAsType(source, R.id.tv_router_count, "field 'tvRouterCount'", TextView.class);
        target.tvRouterOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_router_online_count, "field 'tvRouterOnlineCount'", TextView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_router_logo, "field 'llRouterLogo' and method 'onViewClicked'");
        target.llRouterLogo = Utils.castView(view, R.id.ll_router_logo, "field 'llRouterLogo'", LinearLayout.class);
        llRouterLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DevicesListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call fail at the guard
        // above.
        this.target = null;

        target.toolbar = null;
        target.ivRouter = null;
        target.tvRouterIp = null;
        target.rvDevices = null;
        target.rlRefresh = null;
        target.llContent = null;
        target.tvExpHint = null;
        target.btnExp = null;
        target.llExp = null;
        target.tvRouterCount = null;
        target.tvRouterOnlineCount = null;
        target.flAd = null;
        target.llRouterLogo = null;

        // The listeners are removed through the binding's own view references, which the nulling
        // of the activity's fields above does not touch.
        btnExpView.setOnClickListener(null);
        btnExpView = null;
        llExpView.setOnClickListener(null);
        llExpView = null;
        llRouterLogoView.setOnClickListener(null);
        llRouterLogoView = null;
    }
}
