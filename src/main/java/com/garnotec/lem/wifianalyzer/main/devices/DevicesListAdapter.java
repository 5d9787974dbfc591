/*
 * Binds the DevicesBean list that the activity refills, and sends two taps back through
 * OnItemClickListener: the row opens the device and the remark icon asks for a remark name. The
 * online text and its colour are decided on each bind from the device type and its ping result, so
 * they follow the bean's current values after a notify.
 */
package com.garnotec.lem.wifianalyzer.main.devices;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotec.lem.wifianalyzer.R;

import app.widget.BaseRecyclerAdapter;

import java.util.List;

/**
 * Rows of the device list: type icon, display name, vendor, IP address, online state and the
 * remark icon, marked when the device has a remark name.
 */
public class DevicesListAdapter extends BaseRecyclerAdapter<DevicesBean> {

    /**
     * Both callbacks receive the bean bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(DevicesBean bean);

        void onRemarkClick(DevicesBean bean);
    }

    public OnItemClickListener onItemClickListener;

    public DevicesListAdapter(Context context, List<DevicesBean> list) {
        super(context, list);
    }

    /**
     * Must be called before any row is tapped; a tap with no listener set throws
     * NullPointerException.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_devices, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DevicesBean bean = list.get(position);
        CommonViewHolder viewHolder = (CommonViewHolder) holder;
        // Each DevicesType carries its own icon resource, read here per bind.
        viewHolder.ivDevices.setImageResource(bean.getDeviceType().iconRes);
        viewHolder.tvDevicesName.setText(bean.getDisplayName());
        viewHolder.tvVendorName.setText(bean.getMacVendor());
        viewHolder.tvIpAddress.setText(bean.getIpAddress());
        // This device is online; another host is when its ping gave a value.
        boolean online = bean.getDeviceType() == DevicesBean.DevicesType.ME
                || (bean.getPingResult() != null && bean.getPingResult().pingValue != null);
        viewHolder.tvState.setText(online ? R.string.device_online : R.string.device_offline);
        // The colour resource follows the same online test as the text, so the two always agree.
        viewHolder.tvState.setTextColor(context.getResources().getColor(online ? R.color.device_online : R.color.device_offline));
        // A null or empty remark shows the plain icon; any text shows the marked one.
        viewHolder.ivRemark.setImageResource(TextUtils.isEmpty(bean.getRemarkName()) ? R.drawable.ic_device_remark : R.drawable.ic_device_remarked);
        // Both listeners are replaced on each bind and capture this bean, so a recycled row
        // reports the device it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(bean);
            }
        });
        viewHolder.ivRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onRemarkClick(bean);
            }
        });
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_devices)
        public ImageView ivDevices;
        @BindView(R.id.ll_header)
        public LinearLayout llHeader;
        @BindView(R.id.tv_devices_name)
        public TextView tvDevicesName;
        @BindView(R.id.tv_vendor_name)
        public TextView tvVendorName;
        @BindView(R.id.tv_state)
        public TextView tvState;
        @BindView(R.id.tv_ip_address)
        public TextView tvIpAddress;
        @BindView(R.id.iv_right_arrow)
        public ImageView ivRightArrow;
        @BindView(R.id.iv_remark)
        public ImageView ivRemark;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
