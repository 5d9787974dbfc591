/*
 * Binds WifiSignalBean rows from a list the caller owns. The icon, the dBm colour and the bar
 * drawable all come from one grade picked for the row's dBm, so they always agree. For example,
 * -60 dBm gives a share of 60 / 119 ≈ 0.50, which is NORMAL, with the bar at 60. Taps are reported
 * through an optional listener.
 */
package com.garnotec.lem.wifianalyzer.main.signal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.bean.WifiSignalBean;

import app.widget.BaseRecyclerAdapter;
import app.widget.WifiChannelUtil;

import java.util.List;

/**
 * One row per network name: grade icon, dBm in the grade's colour, a progress bar for the dBm,
 * name, vendor, channel width and whether it is the connected network.
 */
public class WifiSignalListAdapter extends BaseRecyclerAdapter<WifiSignalBean> {

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public WifiSignalListAdapter(Context context, List<WifiSignalBean> list) {
        super(context, list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wifi_signal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommonViewHolder viewHolder = (CommonViewHolder) holder;
        final WifiSignalBean bean = list.get(position);
        // The grade is computed once and used for the icon, colour and bar below.
        SignalGradeInterface.Grade grade = SignalGradeInterface.getGrade(bean.getDbm());
        viewHolder.ivWifiIcon.setImageResource(grade.iconRes);
        viewHolder.tvWifiDbm.setText(bean.getDbm() + "dBm");
        viewHolder.tvWifiDbm.setTextColor(ContextCompat.getColor(context, grade.colorRes));
        viewHolder.pbDbmProgress.setProgressDrawable(ContextCompat.getDrawable(context, grade.progressRes));
        // the bar runs over the gauge's -120..-1 dBm (max 119 in the row layout)
        viewHolder.pbDbmProgress.setProgress(bean.getDbm() + 120);
        viewHolder.tvWifiName.setText(bean.getWifiName());
        // A null or empty vendor shows the unknown-vendor text instead of a blank.
        if (TextUtils.isEmpty(bean.getVendor())) {
            viewHolder.tvVendor.setText(R.string.unknow_vendor);
        } else {
            viewHolder.tvVendor.setText(bean.getVendor());
        }
        // The text is derived by WifiChannelUtil from the bean's raw channel width value.
        viewHolder.tvChannelWidth.setText(WifiChannelUtil.getChannelWidth(bean.getChannelWidth()));
        // Set both ways on every bind, so a recycled row never keeps the connected label.
        viewHolder.tvConnectState.setVisibility(bean.isConnected() ? View.VISIBLE : View.GONE);
        // The click hands back this row's bean and the position it was bound at.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            }
        });
    }

    /**
     * Receives the tapped network and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(WifiSignalBean signal, int position);
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivWifiIcon)
        public ImageView ivWifiIcon;
        @BindView(R.id.tvWifiDbm)
        public TextView tvWifiDbm;
        @BindView(R.id.tvWifiName)
        public TextView tvWifiName;
        @BindView(R.id.tvVendor)
        public TextView tvVendor;
        @BindView(R.id.tvChannelWidth)
        public TextView tvChannelWidth;
        @BindView(R.id.pbDbmProgress)
        public ProgressBar pbDbmProgress;
        @BindView(R.id.tvConnectState)
        public TextView tvConnectState;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
