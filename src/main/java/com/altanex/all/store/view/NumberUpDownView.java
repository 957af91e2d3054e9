/*
 * Compound view with a minus button, a number text and a plus button for choosing a whole-number
 * count. The text view is the only store of the count: each button click parses it, moves it by
 * one within 0 and max, writes it back and then notifies the NumberChangeListener. setCount only
 * rewrites the text and does not notify, while getCount parses the text back. Every constructor
 * routes to init, which inflates the layout and wires both buttons.
 */
package com.altanex.all.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.all.R;

public class NumberUpDownView extends LinearLayout {
    Context context;
    private ImageView subButton;
    private TextView numberText;
    private ImageView addButton;
    private NumberChangeListener numberChangeListener;
    /**
     * A double so it can be compared directly with the int count. The default leaves the upper
     * bound effectively open until setMax is called.
     */
    private double max = Double.MAX_VALUE;

    public NumberUpDownView(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Parses the displayed text, so it reflects the last setCount or button click.
     */
    public int getCount() {
        return Integer.parseInt(numberText.getText().toString());
    }

    public NumberChangeListener getNumberChangeListener() {
        return numberChangeListener;
    }

    public void setCount(Integer count) {
        // Changes only the displayed text; the listener is not called.
        numberText.setText(count + "");
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setNumberChangeListener(NumberChangeListener numberChangeListener) {
        this.numberChangeListener = numberChangeListener;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // Inflated with attachToRoot true, so the layout's children become children of this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_number_up_down, this, true);
        subButton = view.findViewById(R.id.iv_sub);
        numberText = view.findViewById(R.id.tv_number);
        addButton = view.findViewById(R.id.iv_add);
        // Starting at 0 lets the first click parse a valid number.
        numberText.setText("0");

        subButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(numberText.getText().toString());
                // Zero is the floor. At 0 the count stays 0, yet the listener below is still
                // called with 0.
                if (count > 0) {
                    count--;
                }
                numberText.setText(count + "");
                if (numberChangeListener != null) {
                    numberChangeListener.onNumberChanged(count);
                }
            }
        });

        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(numberText.getText().toString());
                // Example: with max 5 and count 5, 5 < 5 is false, so the count stays 5 and the
                // listener still receives 5. With max 4.5 and count 4 the count becomes 5.
                if (count < max) {
                    count++;
                }
                numberText.setText(count + "");
                if (numberChangeListener != null) {
                    numberChangeListener.onNumberChanged(count);
                }
            }
        });

    }

    public NumberUpDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NumberUpDownView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Called after each button click with the value now shown, even when the click left it
     * unchanged.
     */
    public interface NumberChangeListener {
        void onNumberChanged(int count);
    }
}
