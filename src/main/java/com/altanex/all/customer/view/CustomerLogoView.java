/*
 * FrameLayout that shows a customer logo either as a remote image loaded through Glide or as a
 * text abbreviation. initView reads an optional placeholder resource from XML and shows it at
 * once. setData then picks one of three states from a LogoModel: the image URL first, the
 * abbreviation second, otherwise the placeholder. It switches which of the two child views is
 * visible to match.
 */
package com.altanex.all.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.all.R;

public class CustomerLogoView extends FrameLayout {

    private Context context;
    private ImageView logoView;
    private TextView abbrView;

    private int placeholderRes;
    /**
     * Used only for URL loads; it falls back to the fixed company icon, not the XML placeholder,
     * both while loading and on error.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_gongsi_blue)
            .error(R.mipmap.icon_gongsi_blue)
            .fitCenter();


    /**
     * Plain input holder for setData; either field may be null or empty.
     */
    public static class LogoModel {

        private String logoUrl;
        private String abbreviation;


        public LogoModel(String logoUrl, String abbreviation) {
            this.logoUrl = logoUrl;
            this.abbreviation = abbreviation;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }

    public CustomerLogoView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CustomerLogoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CustomerLogoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_customer_logo, this, true);
        this.logoView = view.findViewById(R.id.iv_logo);
        this.abbrView = view.findViewById(R.id.tv_abb);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerLogo);

        // Attribute index 0 of CustomerLogo, defaulting to the built-in company icon when XML does
        // not set it.
        this.placeholderRes = typedArray.getResourceId(0, R.mipmap.icon_gongsi_blue);
        typedArray.recycle();
        logoView.setImageResource(placeholderRes);
    }


    public void setData(LogoModel logo) {
        if (logo != null) {
            // The URL wins over the abbreviation: LogoModel("x", "AB") loads the URL and hides the
            // text, while LogoModel(null, "AB") shows "AB".
            if (!TextUtils.isEmpty(logo.getLogoUrl())) {

                abbrView.setVisibility(GONE);
                logoView.setVisibility(VISIBLE);

                Glide.with(context)
                        .load(logo.getLogoUrl())
                        .apply(requestOptions)
                        .into(logoView);

            } else if (!TextUtils.isEmpty(logo.getAbbreviation())) {

                abbrView.setVisibility(VISIBLE);
                logoView.setVisibility(GONE);

                abbrView.setText(logo.getAbbreviation());
            } else {

                // With neither field set the result matches a null model: the placeholder is
                // loaded through Glide, which replaces any earlier request on logoView.
                abbrView.setVisibility(GONE);
                logoView.setVisibility(VISIBLE);

                Glide.with(context)
                        .load(placeholderRes)
                        .error(placeholderRes)
                        .into(logoView);
            }
        } else {

            abbrView.setVisibility(GONE);
            logoView.setVisibility(VISIBLE);

            Glide.with(context)
                    .load(placeholderRes)
                    .error(placeholderRes)
                    .into(logoView);
        }
    }
}
