/*
 * RecyclerView adapter that shows delay-test entries as rows of website name and delay text. Each
 * row's delay view follows the entry's state: 0 hides it, 2 shows a "..." placeholder, and 1 shows
 * the ping value, colored by size, or "timeout". Tapping a name opens the entry's URL through
 * WebPageUtil.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.bean.DelayTestBean;

import app.widget.BaseRecyclerAdapter;
import app.widget.WebPageUtil;

import java.util.List;

public class DelayTestListAdapter extends BaseRecyclerAdapter<DelayTestBean> {

    public DelayTestListAdapter(Context context, List<DelayTestBean> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.bind(context, list.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_delay_test_website_item, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_devices)
        public ImageView mIvDevices;
        @BindView(R.id.tv_delay_time)
        public TextView mTvDelayTime;
        @BindView(R.id.tv_website_name)
        public TextView mTvWebsiteName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fields are filled once per holder here, so bind only sets their content on each
            // reuse.
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Context context, final DelayTestBean bean) {
            // States other than 0, 1 and 2 leave the delay view untouched, so it keeps whatever a
            // recycled holder last showed.
            if (bean.getState() == 0) {
                // not tested yet: hide delay
                mTvDelayTime.setVisibility(View.INVISIBLE);
            } else if (bean.getState() == 1) {
                mTvDelayTime.setVisibility(View.VISIBLE);
                // A missing result is shown as "timeout", the same as a failed one.
                if (bean.getPingResult() == null || !bean.getPingResult().isSuccess) {
                    mTvDelayTime.setText("timeout");
                    mTvDelayTime.setTextColor(context.getResources().getColor(R.color.timeout));
                } else {
                    mTvDelayTime.setText(bean.getPingResult().pingValue + "ms");
                    // Exactly 20 ms still counts as good: 20.0 gets the good color and 20.5 the
                    // average one.
                    if (bean.getPingResult().pingValue <= 20f) {
                        // <= 20 ms
                        mTvDelayTime.setTextColor(context.getResources().getColor(R.color.good_delay));
                    } else {
                        // > 20 ms
                        mTvDelayTime.setTextColor(context.getResources().getColor(R.color.average_delay));
                    }
                }
            } else if (bean.getState() == 2) {
                mTvDelayTime.setVisibility(View.VISIBLE);
                mTvDelayTime.setText("...");
                mTvDelayTime.setTextColor(context.getResources().getColor(R.color.colorTextDescription));
            }

            mTvWebsiteName.setText(bean.getWebsiteName());
            // A new listener is set on every bind so that a recycled holder opens the current
            // entry's page, not the one it showed before.
            mTvWebsiteName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebPageUtil.open(context, bean.getWebsiteName(), bean.getWebsiteUrl(), true);
                }
            });
        }

    }
}
