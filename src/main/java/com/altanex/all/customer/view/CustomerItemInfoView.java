/*
 * Custom LinearLayout for a single title/content row: the title comes from the CustomerInfoItem
 * XML attributes at inflation and the content from setInfo. setInfo also decides whether the row
 * is clickable; only when it is does the row show the arrow, enable the item view and let taps
 * through to the ItemClickListener. Because clickable starts false, taps are ignored until setInfo
 * is called with true.
 */
package com.altanex.all.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.all.R;

public class CustomerItemInfoView extends LinearLayout {

    private Context context;
    private TextView titleView;
    private TextView contentView;
    private View itemView;
    private ItemClickListener onClickListener;
    private View arrowView;
    /**
     * Default false; read in the item's click handler and also copied onto the item view's
     * clickable and enabled states.
     */
    private boolean clickable;

    public CustomerItemInfoView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CustomerItemInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CustomerItemInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public ItemClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Overloads View.setOnClickListener with this class's own ItemClickListener type; the item
     * view's handler set up in initView calls it.
     */
    public void setOnClickListener(ItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_customer_item_info, this, true);
        this.titleView = view.findViewById(R.id.tv_title);
        this.contentView = view.findViewById(R.id.tv_content);
        this.itemView = view.findViewById(R.id.item);
        this.arrowView = view.findViewById(R.id.iv_arrow);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerInfoItem);

        // Index 2 of the CustomerInfoItem styleable is the title, as in the vertical item views; a
        // missing attribute yields null and becomes an empty title below.
        String title = typedArray.getString(2);

        typedArray.recycle();


        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }


        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickable) {
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            }
        });
    }


    /**
     * Call after inflation to fill the content; e.g. setInfo(null, false) clears the text, hides
     * the arrow and disables the item.
     */
    public void setInfo(String title, boolean clickable) {
        this.clickable = clickable;
        contentView.setText(TextUtils.isEmpty(title) ? "" : title);

        arrowView.setVisibility(clickable ? VISIBLE : GONE);

        if (clickable) {
            itemView.setClickable(clickable);
            itemView.setEnabled(clickable);
        } else {
            itemView.setClickable(clickable);
            itemView.setEnabled(clickable);
        }
    }


    public interface ItemClickListener {
        void onClick(View view);
    }
}
