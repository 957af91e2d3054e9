/*
 * Renders a list of BankUserScriptLibrary records as rows whose text starts with a colored tag
 * badge followed by the script content. Copy and row clicks go to an optional listener.
 * onCreateViewHolder inflates the row layout and looks up its three views. onBindViewHolder builds
 * the styled text, then rebinds both click handlers for that position. The list passed to the
 * constructor is kept as the same object, not copied, so changes to it show only after the adapter
 * is notified.
 */
package com.altanex.all.script.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankUserScriptLibrary;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class BankScriptAdapter extends BaseRecyclerAdapter<BankScriptAdapter.ScriptViewHolder> {
    /**
     * Backing rows. A null list counts as empty in getAdapterItemCount, but onBindViewHolder
     * indexes it directly.
     */
    private List<BankUserScriptLibrary> items;
    private Context context;
    /**
     * Null until setItemOperationListener is called; while it is null, both click handlers do
     * nothing.
     */
    ItemOperationListener listener;

    /**
     * Callbacks for one row: onCopyClick receives the bound record, while onItemClick receives
     * only its adapter position.
     */
    public static interface ItemOperationListener{
        void onCopyClick(BankUserScriptLibrary data);
        void onItemClick(int position);
    }


    public BankScriptAdapter(Context context, List<BankUserScriptLibrary> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        if(items!=null){
            return items.size();
        }
        return 0;
    }

    public ItemOperationListener getItemOperationListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(ScriptViewHolder holder, int position, boolean isItem) {
        BankUserScriptLibrary item = items.get(position);
        // The text is a space, the tag, two spaces, then the content; for example, tag "AB" and
        // content "hi" give " AB  hi".
        String content = " "+item.getTagName()+"  "+ item.getContent();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The badge length covers the leading space, the tag and the first trailing space. For
        // "AB" that is 1 + 2 + 1 = 4, so indices 0 to 3 are styled and the second space separates
        // the badge from the content. An empty tag gives 0, so the spans below cover nothing.
        int length = TextUtils.isEmpty(item.getTagName()) ? 0 : item.getTagName().length()+2;
        // Only the one literal tag compared here, ignoring case, gets the green background; every
        // other tag, including an empty one, takes the yellow branch.
        if("营销".equalsIgnoreCase(item.getTagName())){
            BackgroundColorSpan span = new BackgroundColorSpan(context.getResources().getColor(R.color.color_green_light));
            builder.setSpan(span,0,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else{
            BackgroundColorSpan span1 = new BackgroundColorSpan(context.getResources().getColor(R.color.color_yellow_light));
            builder.setSpan(span1,0,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // White text is laid over the same badge range whichever background was chosen.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.white));
        builder.setSpan(foregroundColorSpan,0,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.contentView.setText(builder);
        // Handlers are rebound on every bind, so a recycled holder reports the position it now
        // shows.
        bindClickListeners(holder, position);
    }

    @Override
    public ScriptViewHolder getViewHolder(View view) {
        return new ScriptViewHolder(view, false);
    }

    @Override
    public ScriptViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated with attachToRoot false, so the RecyclerView, not the inflater, adds the row to
        // the parent.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_bank_script_item, parent, false);
        return new ScriptViewHolder(v, true);
    }

    /**
     * The position is captured at bind time. The copy handler reads items at that index on each
     * click, so it reports whatever record sits there when clicked.
     */
    private void bindClickListeners(ScriptViewHolder holder, final int position) {
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCopyClick(items.get(position));
                }
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setItemOperationListener(ItemOperationListener listener){
        this.listener = listener;
    }

    /**
     * Holds the row container, the content text and the copy button, looked up once per inflated
     * row view.
     */
    public static class ScriptViewHolder extends RecyclerView.ViewHolder {
        private View itemLayout;
        private TextView contentView;
        private Button copyButton;

        public ScriptViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem) {
                itemLayout = v.findViewById(R.id.ll_item);
                contentView = v.findViewById(R.id.tv);
                copyButton = v.findViewById(R.id.tv_copy);
            }
        }

    }

}
