/*
 * Read-only counterpart of the vertical edit row: a LinearLayout whose title, content and hint are
 * seeded from the CustomerInfoItem XML attributes in initView. setTitle and set can replace the
 * title and content later. Taps on the item container are passed to an optional ItemClickListener
 * whenever one is set.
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

public class CustomerItemVerticalInfoView extends LinearLayout {

    private Context context;
    private TextView titleView;
    private TextView contentView;
    private View itemView;
    private ItemClickListener onClickListener;

    public CustomerItemVerticalInfoView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ItemClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Writes the content text, not the title; null or empty becomes an empty string, which lets
     * the XML hint show.
     */
    public void set(String title) {
        contentView.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setOnClickListener(ItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the XML title at runtime; null clears it instead of keeping the old title.
     */
    public void setTitle(String title) {
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_customer_item_vertical_info, this, true);
        this.titleView = view.findViewById(R.id.tv_title);
        this.contentView = view.findViewById(R.id.tv_content);
        this.itemView = view.findViewById(R.id.item);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerInfoItem);

        // Same attribute indexes as the edit variant: 2 is the title, 0 the content and 1 the
        // hint, each null when absent.
        String title = typedArray.getString(2);
        String content = typedArray.getString(0);
        String hint = typedArray.getString(1);


        typedArray.recycle();


        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }


        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        } else {
            contentView.setText("");
        }


        // A hint on a plain TextView shows only while the content text is empty.
        if (!TextUtils.isEmpty(hint)) {
            contentView.setHint(hint);
        } else {
            contentView.setHint("");
        }


        // Container taps go to the listener when one is set, with no clickable gate.
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }

            }
        });
    }

    public CustomerItemVerticalInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CustomerItemVerticalInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    public interface ItemClickListener {
        void onClick(View view);
    }
}
