/*
 * Renders ScanItem rows from a list the caller owns and updates. Each bind reads the item's icon,
 * name and state. After changing an item's state, the caller must notify the adapter, or the row
 * keeps its spinner.
 */
package com.garnotec.lem.wifianalyzer.main.detect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotec.lem.wifianalyzer.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.widget.BaseRecyclerAdapter;

import java.util.List;

/**
 * The scan rows: name and icon, a spinner while the check is pending and a check mark once done.
 */
public class WifiDetectListAdapter extends BaseRecyclerAdapter<ScanItem> {
    public WifiDetectListAdapter(Context context, List<ScanItem> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wifi_detect, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder itemHolder = (CommonViewHolder) holder;
        // The icon and name are resource IDs held by the item, so each ScanItem needs both set.
        ScanItem item = list.get(position);
        itemHolder.ivSecurityIcon.setImageResource(item.iconRes);
        itemHolder.tvScanName.setText(item.nameRes);
        // Only success counts as done; every other state keeps the spinner showing.
        boolean done = item.state == ItemState.success;
        // Both views are set on every bind so that a recycled row never keeps the previous item's
        // mix of spinner and check mark.
        itemHolder.vCheckSecurityLoading.setVisibility(done ? View.GONE : View.VISIBLE);
        itemHolder.ivCheckSecurityCheckFinish.setVisibility(done ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_security_icon)
        public ImageView ivSecurityIcon;
        @BindView(R.id.tv_scan_name)
        public TextView tvScanName;
        @BindView(R.id.v_check_security_loading)
        public SpinKitView vCheckSecurityLoading;
        @BindView(R.id.iv_check_security_check_finish)
        public ImageView ivCheckSecurityCheckFinish;
        @BindView(R.id.ll_check_security)
        public RelativeLayout llCheckSecurity;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
