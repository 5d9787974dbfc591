/*
 * Binds each DelayTestBean of the list the activity passes in and reports remove taps back through
 * removeCallback. The adapter itself never changes the list or the database. The callback's owner
 * must do both and then notify the adapter, or the row stays.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest.list;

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
import app.widget.DataCallback;

import java.util.List;

/**
 * Rows of the editable website list: name, URL and a remove icon that hands the row's bean to removeCallback.
 */
public class DelayTestListOperateAdapter extends BaseRecyclerAdapter<DelayTestBean> {
    /**
     * Must be non-null; every tap on a remove icon calls it directly.
     */
    public DataCallback<DelayTestBean> removeCallback;

    public DelayTestListOperateAdapter(Context context, List<DelayTestBean> list, DataCallback<DelayTestBean> removeCallback) {
        super(context, list);
        this.removeCallback = removeCallback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_delay_test_list_operate_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean is captured per bind, so a recycled row reports the bean it currently shows,
        // not the one it showed before.
        final DelayTestBean bean = list.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.mTvWebsiteName.setText(bean.getWebsiteName());
        itemViewHolder.mTvWebsiteUrl.setText(bean.getWebsiteUrl());
        // The listener is replaced on every bind rather than set once in the holder, which is what
        // keeps the captured bean current.
        itemViewHolder.mIvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCallback.onSuccess(bean);
            }
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_website_name)
        public TextView mTvWebsiteName;
        @BindView(R.id.tv_website_url)
        public TextView mTvWebsiteUrl;
        @BindView(R.id.iv_remove)
        public ImageView mIvRemove;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
