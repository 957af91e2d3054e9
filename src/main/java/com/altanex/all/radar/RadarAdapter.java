/*
 * Turns a list of PuHuiRadar browse records into recycler rows, one row per record. Each row shows
 * an avatar, a display name, a relative start time, a sentence giving the view count and what was
 * viewed with two parts coloured, and a button that copies the nickname. The BaseRecyclerAdapter
 * base gets normal rows from onCreateViewHolder, whose holder looks up its child views. It gets
 * other views from getViewHolder, whose holder leaves every view field null. onBindViewHolder
 * reads the record at the position from the list given to the constructor, which is kept by
 * reference.
 */
package com.altanex.all.radar;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.all.utils.ClipboardUtils;
import com.altanex.all.utils.RelativeTimeUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.dao.entity.PuHuiRadar;
import com.altanex.widget.CircleTextImageView;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class RadarAdapter extends BaseRecyclerAdapter<RadarAdapter.RadarViewHolder> {

    private List<PuHuiRadar> radars;
    private Context context;
    /**
     * Stored by setItemOperationListener and returned by getItemOperationListener; the callback
     * takes an adapter position.
     */
    OnItemClickListener itemOperationListener;

    public RadarAdapter(Context context,List<PuHuiRadar> radars) {
        this.radars = radars;
        this.context=context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows instead of failing.
        return radars!=null?radars.size() : 0;
    }

    public OnItemClickListener getItemOperationListener(){
        return itemOperationListener;
    }

    @Override
    public void onBindViewHolder(final RadarViewHolder holder, final int position, boolean isItem) {
        final  PuHuiRadar radar=radars.get(position);
        // The avatar is chosen in order. A non-empty URL is loaded by Glide, with the default
        // avatar as placeholder and on error. Otherwise the first character of the name, then of
        // the nickname, is drawn as text. The empty string clears a letter left over from a
        // recycled row.
        if (!TextUtils.isEmpty(radar.getPuHuiWxUserAvatarUrl())) {
            Glide.with(context).load(radar.getPuHuiWxUserAvatarUrl())
                    .error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang)
                    .into(holder.avatarView);
        } else {
            if (!TextUtils.isEmpty(radar.getPuHuiWxUserName())) {
                holder.avatarView.setText(radar.getPuHuiWxUserName().substring(0, 1));
            } else if (!TextUtils.isEmpty(radar.getPuHuiWxUserNickName())) {
                holder.avatarView.setText(radar.getPuHuiWxUserNickName().substring(0, 1));
            } else {
                holder.avatarView.setText("");
            }
        }
        // An empty name falls back to the nickname.
        if(!TextUtils.isEmpty(radar.getPuHuiWxUserName())){
            holder.userNameView.setText(radar.getPuHuiWxUserName());
        }else{
            holder.userNameView.setText(radar.getPuHuiWxUserNickName());
        }

        // An empty start time sets "" so that a recycled row does not keep the previous record's
        // time.
        if(!TextUtils.isEmpty(radar.getBrowseStartTime())){
            String startTime = RelativeTimeUtils.toRelativeTime(radar.getBrowseStartTime());
            holder.timeView.setText(startTime);
        }else{
            holder.timeView.setText("");
        }
        StringBuffer buffer=new StringBuffer();
        buffer.append("第");
        String ts=null;
        // A null count is shown as 1. ts is kept because its length sets where the first highlight
        // ends.
        if(radar.getBrowTargetTimes()!=null){
            ts=radar.getBrowTargetTimes()+"";
        } else {
            ts = "1";
        }
        buffer.append(ts);
        buffer.append("次  ");
        buffer.append("浏览了您分享的");

        //浏览内容
        String bf="";
        // Only "product" and PuHuiRadar.type_case, compared ignoring case, get a type label; any
        // other type leaves bf empty and the name follows directly.
        if("product".equalsIgnoreCase(radar.getBrowType())){
            bf="产品 ";
        }else if(PuHuiRadar.type_case.equalsIgnoreCase(radar.getBrowType())){
            bf="案例 ";
        }
        buffer.append(bf);
        String browName=radar.getBrowName();
        buffer.append(browName);
        SpannableString ss = new SpannableString(buffer.toString());

        // str rebuilds the sentence up to the viewed item's name, so its length is the index where
        // browName starts in buffer. It must match the text appended above character for
        // character.
        String str=null;
        if(radar.getBrowTargetTimes()!=null){
            str="第"+radar.getBrowTargetTimes()+"次  浏览了您分享的"+bf;
        } else {
            str = "第1次  浏览了您分享的" + bf;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(buffer.toString());
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_color)), 1, 1+ts.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_color)), (str).length() , (str).length()+browName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.contentView.setText(builder);

        // The copy button is shown only when there is a nickname to copy.
        if(!TextUtils.isEmpty(radar.getPuHuiWxUserNickName())){
            holder.copyView.setVisibility(View.VISIBLE);
        }else {
            holder.copyView.setVisibility(View.GONE);
        }
        holder.copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is read again at click time and checked, so an empty value copies
                // nothing and shows no toast.
                String weixinNick=radar.getPuHuiWxUserNickName();
                    if(!TextUtils.isEmpty(weixinNick)){
                        ClipboardUtils.copy(context,weixinNick);
                        ToastUtils.show(context,"已经复制客户微信昵称，去微信和客户沟通吧!");
                    }
            }
        });

    }

    @Override
    public RadarViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_radar_item, parent, false);
        // true makes the holder look up its child views in layout_radar_item.
        return new RadarViewHolder(view,true);
    }
    @Override
    public RadarViewHolder getViewHolder(View view) {
        // Holders made here carry no view references, so the binding in onBindViewHolder cannot be
        // applied to them.
        return new RadarViewHolder(view, false);
    }

    public static class RadarViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;

        CircleTextImageView avatarView;

        TextView userNameView;

        TextView timeView;

        TextView copyView;

        TextView contentView;

        public RadarViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only item holders resolve their child views; the ids must exist in the inflated
            // layout.
            if (isItem) {
                itemLayout=itemView.findViewById(R.id.rl_item);
                avatarView = (CircleTextImageView) itemView.findViewById(R.id.iv_head);
                userNameView=(TextView)itemView.findViewById(R.id.tv_wx_user);
                timeView=itemView.findViewById(R.id.tv_time_start);
                contentView=(TextView)itemView.findViewById(R.id.tv_browse_content);
                copyView=(TextView) itemView.findViewById(R.id.tv_wx_copy);
            }
        }
    }
    public void setItemOperationListener(OnItemClickListener itemOperationListener){
        this.itemOperationListener = itemOperationListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
