/*
 * Custom LinearLayout for a titled, editable field. initView inflates the layout and seeds the
 * title, initial text and hint from the CustomerInfoItem XML attributes. After that, set replaces
 * the text and getContent reads it back trimmed. Taps on the item container go to an optional
 * ItemClickListener; this view has no clickable flag.
 */
package com.altanex.all.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.all.R;

public class CustomerItemVerticalEditInfoView extends LinearLayout {

    private Context context;
    private TextView titleView;
    private EditText contentEdit;
    private View itemView;
    private ItemClickListener onClickListener;

    public CustomerItemVerticalEditInfoView(Context context) {
        super(context);
        initView(context, null, 0);
    }


    /**
     * Returns "" for empty input and the trimmed text otherwise, so "  abc " gives "abc" and
     * whitespace alone gives "".
     */
    public String getContent(){
        String value = contentEdit.getText().toString();
        return TextUtils.isEmpty(value)?"":value.trim();
    }

    public ItemClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Writes the value into the edit text, with null or empty clearing it; the title label is only
     * set from XML.
     */
    public void set(String title) {
        contentEdit.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    /**
     * Overloads View.setOnClickListener with the local ItemClickListener type, which the item
     * container's handler calls.
     */
    public void setOnClickListener(ItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_customer_item_vertical_edit_info, this, true);
        this.titleView = view.findViewById(R.id.tv_title);
        this.contentEdit = view.findViewById(R.id.et_content);
        this.itemView = view.findViewById(R.id.item);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerInfoItem);

        // Indexes 2, 0 and 1 of CustomerInfoItem are read as title, initial content and hint; each
        // missing one becomes an empty string below.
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
            contentEdit.setText(content);
        } else {
            contentEdit.setText("");
        }


        if (!TextUtils.isEmpty(hint)) {
            contentEdit.setHint(hint);
        } else {
            contentEdit.setHint("");
        }




        // Forwards every tap on the container while a listener is set; unlike
        // CustomerItemInfoView, no clickable flag gates it.
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {


                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }

            }
        });
    }

    public CustomerItemVerticalEditInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CustomerItemVerticalEditInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    public interface ItemClickListener {
        void onClick(View view);
    }
}
