/*
 * Feeds a RecyclerView with one header row followed by one row per ProcessInfo in the shared list,
 * so adapter positions are list indices shifted by one. getItemViewType picks type 1 for position
 * 0 and 0 otherwise, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * process rows with icon, shortened name, formatted memory size and checkbox state. A checkbox tap
 * flips the checked flag stored on the ProcessInfo itself, so the selection lives in the list
 * rather than in recycled views.
 */
package com.garnotec.lem.wifianalyzer.main.boost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.bean.ProcessInfo;

import app.widget.BaseRecyclerAdapter;
import app.widget.SizeFormatter;

import java.util.List;

public class WifiBoostListAdapter extends BaseRecyclerAdapter<ProcessInfo> {
    public WifiBoostListAdapter(Context context, List<ProcessInfo> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row; an empty list still gives a count of 1, showing only the
        // title.
        return list.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleItemViewHolder) {
        } else if (holder instanceof BoostItemViewHolder) {
            final BoostItemViewHolder boostHolder = (BoostItemViewHolder) holder;
            // position 0 is the title row
            int realPosition = position - 1;
            // Skips positions past the list end, e.g. position 5 with a 4-element list gives
            // realPosition 4, which is out of range.
            if (realPosition >= list.size()) {
                return;
            }
            final ProcessInfo info = list.get(realPosition);
            boostHolder.mIvProcessIcon.setImageDrawable(info.getAppIcon());
            String processName = info.getAppName();
            // Names longer than 16 characters are cut to the first 16, so a 20-character name
            // shows characters 0 to 15.
            if (processName.length() > 16) {
                processName = info.getAppName().substring(0, 16);
            }
            boostHolder.mTvItemProcessName.setText(processName);
            boostHolder.mTvItemProcessSize.setText(SizeFormatter.formatSize(info.getMemSize()));
            // Checked state is set on every bind because a recycled holder still shows the
            // previous row's state.
            if (info.isChecked()) {
                boostHolder.mCbProcess.setChecked(true);
            } else {
                boostHolder.mCbProcess.setChecked(false);
            }
            // A size of zero or less hides the text but keeps its space, since INVISIBLE still
            // takes layout room.
            if (info.memSize <= 0) {
                boostHolder.mTvItemProcessSize.setVisibility(View.INVISIBLE);
            } else {
                boostHolder.mTvItemProcessSize.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind so it toggles the ProcessInfo now shown in
            // this holder; it updates both the CheckBox and the model, then asks the adapter to
            // rebind the row.
            boostHolder.mCbProcess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (info.isChecked()) {
                        boostHolder.mCbProcess.setChecked(false);
                        info.setChecked(false);
                    } else {
                        boostHolder.mCbProcess.setChecked(true);
                        info.setChecked(true);
                    }
                    notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new WifiBoostListAdapter.TitleItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detect_title, parent, false));
        } else if (viewType == 0) {
            return new WifiBoostListAdapter.BoostItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_boost_process, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first adapter position is the header; these type numbers must match the ones
        // tested in onCreateViewHolder.
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    public static class TitleItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public TitleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class BoostItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_process_icon)
        public ImageView mIvProcessIcon;
        @BindView(R.id.tv_item_process_name)
        public TextView mTvItemProcessName;
        @BindView(R.id.cb_process)
        public CheckBox mCbProcess;
        @BindView(R.id.tv_item_process_size)
        public TextView mTvItemProcessSize;

        public BoostItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
