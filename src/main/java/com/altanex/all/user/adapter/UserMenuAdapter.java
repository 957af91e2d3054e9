/*
 * Lists menu entries, each showing a name and an icon resource, and reports row clicks to a
 * listener together with the clicked view and position. The list and context are given in the
 * constructor.
 */
package com.altanex.all.user.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.UserMenu;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class UserMenuAdapter extends BaseRecyclerAdapter<UserMenuAdapter.UserMenuViewHolder> {
    private Context context;
    private List<UserMenu> menus;

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero items.
        return menus != null ? menus.size() : 0;
    }

    public interface UserMenuItemClickListener {
        void onItemClick(View view, int position);
    }
    UserMenuItemClickListener itemOperationListener;

    public UserMenuItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public UserMenuAdapter(Context context, List<UserMenu> menus) {
        this.menus = menus;
        this.context = context;
    }

    public static class UserMenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public RelativeLayout itemLayout;

        /**
         * With false, the icon, title and layout fields stay null.
         */
        public UserMenuViewHolder(View view, boolean isResource) {
            super(view);
            if(isResource) {
                itemLayout = view.findViewById(R.id.item);
                icon = (ImageView) view.findViewById(R.id.iv);
                title = (TextView) view.findViewById(R.id.tv);
            }
        }
    }

    @Override
    public UserMenuAdapter.UserMenuViewHolder getViewHolder(View view) {
        // Holders created this way have no child views looked up.
        return new UserMenuViewHolder(view, false);
    }

    @Override
    public UserMenuAdapter.UserMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isThisResourceOfView) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_user_menu_item, parent, false);
        UserMenuViewHolder holder = new UserMenuViewHolder(view, true);
        return holder;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(UserMenuViewHolder holder, int position, boolean isItem) {
        // Any exception while binding a row is caught and printed, so a failed row does not stop
        // the list.
        try {
            UserMenu menu = menus.get(position);
            holder.title.setText(menu.getName());
            // getResource() is used as a drawable resource id.
            holder.icon.setImageResource(menu.getResource());
            bindItemClick(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * A click is forwarded only when a listener is set; the position is the one captured at bind
     * time.
     */
    private void bindItemClick(final UserMenuViewHolder holder, final int position){
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOperationListener!=null){
                    itemOperationListener.onItemClick(v,position);
                }
            }
        });
    }

    public void setItemOperationListener(UserMenuItemClickListener listener) {
        itemOperationListener=listener;
    }
}
