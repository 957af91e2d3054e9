/*
 * Renders a list of overdue collection progress entries, one card per entry, with a date label,
 * collector name, amount, a collapsible description and a three-column image grid. The date label
 * shortens or lengthens according to how each entry's month and year compare with its neighbours.
 * An unread badge per entry is driven by an AppSettings string under the key "OVERDUEPROGRESS"
 * plus the entry id. The badge is shown while that value is non-empty, and clearOverdueFlag
 * empties it when one of the entry's images is tapped. Image taps are reported through
 * OverdueItemListener with the row position.
 */
package com.altanex.all.overdue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.widget.AdvGridVerticalHorizonSpace;
import com.altanex.all.widget.badgeview.BGABadgeRelativeLayout;
import com.altanex.dao.entity.FyjfFile;
import com.altanex.dao.entity.OverdueProgress;
import com.altanex.utils.TimeUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class OverdueProgressAdapter extends BaseRecyclerAdapter<OverdueProgressAdapter.OverdueViewHolder> {
    /**
     * Held by reference and read on every bind and count, so changes to the list only show after
     * the caller notifies the adapter.
     */
    private List<OverdueProgress> overdueProgressList;
    private Context context;
    OverdueItemListener itemOperationListener;

    public OverdueProgressAdapter(Context context, List<OverdueProgress> overdueProgressList) {
        this.overdueProgressList = overdueProgressList;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty rather than failing.
        return overdueProgressList != null ? overdueProgressList.size() : 0;
    }

    public OverdueItemListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public OverdueViewHolder getViewHolder(View view) {
        // Holders built here skip all view lookups, so their fields stay null.
        return new OverdueViewHolder(view, false);
    }

    @Override
    public OverdueViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_overdue_progress_item, parent, false);
        return new OverdueViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final OverdueViewHolder holder, final int position, boolean isItem) {
        final OverdueProgress progress = overdueProgressList.get(position);
        try {
            // Rows after the first show month and day when they share the previous row's
            // year-month, and show the full date when the year changes. A last row that starts a
            // new month in the same year also gets the full date.
            if (position != 0) {
                String lastProgressDate = TimeUtils.formateDate(overdueProgressList.get(position - 1).getProgressDate(), "yyyy-MM-dd", "yyyy年MM月");
                String currentProgressDate = TimeUtils.formateDate(progress.getProgressDate(), "yyyy-MM-dd", "yyyy年MM月");
                if (lastProgressDate.equals(currentProgressDate)) {
                    holder.dateView.setText(TimeUtils.formateDate(progress.getProgressDate(), "yyyy-MM-dd", "MM月dd日"));
                } else {
                    // The year is taken as the first four characters of the year-month text, so
                    // this relies on that pattern starting with a four-digit year.
                    String lastProgressDateYear = lastProgressDate.substring(0, 4);
                    String currentProgressDateYear = currentProgressDate.substring(0, 4);
                    if (lastProgressDateYear.equals(currentProgressDateYear)) {
                        if (position == overdueProgressList.size() - 1) {
                            holder.dateView.setText(TimeUtils.formateDate(progress.getProgressDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));
                        } else {
                            holder.dateView.setText(TimeUtils.formateDate(progress.getProgressDate(), "yyyy-MM-dd", "MM月dd日"));
                        }
                    } else {
                        holder.dateView.setText(TimeUtils.formateDate(progress.getProgressDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));
                    }
                }
            } else if (overdueProgressList.size() > 1) {
                String firstProgressDate = overdueProgressList.get(position + 1).getProgressDate();
                firstProgressDate = TimeUtils.formateDate(firstProgressDate, "yyyy-MM-dd", "yyyy年MM月");
                String currentProgressDate = TimeUtils.formateDate(progress.getProgressDate(), "yyyy-MM-dd", "yyyy年MM月");
                String lastProgressDateYear = firstProgressDate.substring(0, 4);
                String currentProgressDateYear = currentProgressDate.substring(0, 4);
                if (lastProgressDateYear.equals(currentProgressDateYear)) {
                    holder.dateView.setText(TimeUtils.formateDate(progress.getProgressDate(), "yyyy-MM-dd", "MM月dd日"));
                } else{
                    holder.dateView.setText(TimeUtils.formateDate(progress.getProgressDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));
                }
            }else{
                // A single-row list always shows the full date.
                holder.dateView.setText(TimeUtils.formateDate(progress.getProgressDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every non-empty stored value counts as unread; clearOverdueFlag stores "" so that
        // isEmpty turns true here.
        String tag = AppSettings.getString("OVERDUEPROGRESS" + progress.getId());
        if (!TextUtils.isEmpty(tag)) {
            holder.badgeLayout.showCirclePointBadge();
        } else {
            holder.badgeLayout.hiddenBadge();
        }
        holder.titleView.setText("催收人员：" + (progress.getLogUserName() != null ? progress.getLogUserName() : ""));
        holder.moneyView.setText("催收金额：" + progress.getMoney() + "万元");
        holder.descView.setText(progress.getDescription());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.imageList.setLayoutManager(gridLayoutManager);
        holder.imageList.setHasFixedSize(true);
        holder.imageList.setItemAnimator(new DefaultItemAnimator());
        holder.imageList.addItemDecoration(new AdvGridVerticalHorizonSpace(0, 0, false));
        // Image data is a JSON array stored in a string and parsed into FyjfFile objects on each
        // bind, with a fresh child adapter every time.
        if (!TextUtils.isEmpty(progress.getOverdueImgs())) {
            List<FyjfFile> files = JSON.parseArray(progress.getOverdueImgs(), FyjfFile.class);
            OverdueImageAdapter imageAdapter = new OverdueImageAdapter(context, files);
            holder.imageList.setAdapter(imageAdapter);
            holder.imageList.setVisibility(View.VISIBLE);
            imageAdapter.setItemListener(new OverdueImageAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int imagePosition) {
                    // Reports the row's position, not imagePosition, so the listener learns which
                    // entry was tapped but not which image.
                    if (itemOperationListener != null) {
                        itemOperationListener.onItemClick2(position);
                    }
                    //消除标记
                    clearOverdueFlag(progress.getId());
                    holder.badgeLayout.hiddenBadge();
                }
            });
        } else {
            holder.imageList.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, so the toggle state below restarts at true
        // whenever the row is rebound.
        holder.descView.setOnClickListener(new View.OnClickListener() {
            // True means the next click expands. Clicks alternate between at most 100 lines with
            // no ellipsis and 2 lines ending in an ellipsis.
            Boolean expaned = true;

            @Override
            public void onClick(View v) {
                if (expaned) {
                    expaned = false;
                    holder.descView.setEllipsize(null);
                    holder.descView.setMaxLines(100);
                } else {
                    expaned = true;
                    holder.descView.setEllipsize(TextUtils.TruncateAt.END);
                    holder.descView.setMaxLines(2);
                }
            }
        });

    }

    public static class OverdueViewHolder extends RecyclerView.ViewHolder {
        private BGABadgeRelativeLayout badgeLayout;
        private TextView descView;
        public TextView titleView;
        public  TextView moneyView;
        private TextView dateView;
        public RecyclerView imageList;

        /**
         * When isItem is false no views are looked up, so only holders created with true may be
         * passed to onBindViewHolder.
         */
        public OverdueViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                badgeLayout=(BGABadgeRelativeLayout)itemView.findViewById(R.id.rl_top_infos);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                moneyView = (TextView) itemView.findViewById(R.id.tv_money);
                dateView = (TextView) itemView.findViewById(R.id.tv_date);
                descView = (TextView) itemView.findViewById(R.id.tv_desc);
                imageList = (RecyclerView) itemView.findViewById(R.id.list_view);
            }
        }
    }

    /**
     * May be set or replaced at any time, because the image click callback reads the field when
     * the tap happens rather than at bind time.
     */
    public void setItemOperationListener(OverdueItemListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface OverdueItemListener {
        void onItemClick2(int position);
    }

    /**
     * Writes an empty string instead of removing the key; the bind check treats empty as no badge.
     */
    private void clearOverdueFlag(String proId) {
        AppSettings.putString("OVERDUEPROGRESS" + proId, "");
    }
}
