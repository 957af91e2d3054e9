/*
 * Shows one bank customer as a list header. init inflates a fixed layout and caches its child
 * views, and setBankCustomer copies the customer's fields into them, choosing text, colour and
 * visibility for each field. The phone, Wx, black, source, score and remarks badges are hidden
 * when their value is absent, false or empty. The block rl_m is hidden on every customer update
 * and shown only through setRightBtns, so that call must come after setBankCustomer to take
 * effect.
 */
package com.altanex.all.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.utils.RemarkUtils;
import com.altanex.all.widget.badgeview.BGABadgeTextView;
import com.altanex.dao.entity.BankCustomer;

public class CustomerHeaderView extends LinearLayout {
    private View rl_m;
    private TextView tv_ai_recommend;
    private TextView tv_visit_recommend;
    private CheckBox cb_recommend;

    private BankCustomer bankCustomer;
    private CustomerLogoView v_customer_logo;
    private TextView tv_customer_type_tag;
    private BGABadgeTextView tv_customer_name;
    private TextView tv_reg_sate;
    private TextView tv_manage_remarks;
    private TextView tv_score;
    private TextView tv_data_source;
    private TextView tv_has_phone;
    private TextView tv_has_wx;
    private TextView tv_black;
    /**
     * Kept so that setBankCustomer can resolve colour resources.
     */
    private Context context;

    public CustomerHeaderView(Context context) {
        super(context);
        init(context, null, 0);

    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Stored first, because setBankCustomer depends on it.
        this.context = context;
        TypedArray s = context.obtainStyledAttributes(attrs, R.styleable.CustomerHeaderView
                , defStyleAttr, 0);

        s.recycle();


        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view, so the lookups below search this view's
        // children.
        View layout = inflater.inflate(R.layout.layout_bank_customer_list_header, this, true);
        v_customer_logo = layout.findViewById(R.id.v_customer_logo);
        tv_customer_name = layout.findViewById(R.id.tv_customer_name);
        tv_customer_type_tag = layout.findViewById(R.id.tv_customer_type_tag);
        tv_reg_sate = layout.findViewById(R.id.tv_reg_sate);
        tv_manage_remarks = layout.findViewById(R.id.tv_manage_remarks);
        tv_score = layout.findViewById(R.id.tv_score);
        tv_data_source = layout.findViewById(R.id.tv_data_source);
        tv_has_phone = layout.findViewById(R.id.tv_has_phone);
        tv_has_wx = layout.findViewById(R.id.tv_has_wx);
        tv_black = layout.findViewById(R.id.tv_black);
        cb_recommend = layout.findViewById(R.id.cb_recommend);
        tv_ai_recommend = layout.findViewById(R.id.tv_ai_recommend);
        tv_visit_recommend = layout.findViewById(R.id.tv_visit_recommend);
        rl_m = layout.findViewById(R.id.rl_m);
    }


    /**
     * A null customer is stored, but every view is left as it was and still shows the previous
     * customer's data.
     */
    public void setBankCustomer(BankCustomer bankCustomer) {
        this.bankCustomer = bankCustomer;
        if (bankCustomer != null) {

            v_customer_logo.setData(new CustomerLogoView
                    .LogoModel(bankCustomer.getCustomeIcon2(), bankCustomer.getAbbreviation()));
            tv_customer_name.setText(bankCustomer.getName());
            tv_customer_type_tag.setText(bankCustomer.getCustomerType());
            tv_reg_sate.setText(bankCustomer.getRegStatus());
            // A non-empty remark is shown as a coloured tag: blue app colour when RemarkUtils
            // treats it as a normal status, red otherwise.
            if (!TextUtils.isEmpty(bankCustomer.getManageRemarks())) {
                tv_manage_remarks.setText(bankCustomer.getManageRemarks());
                if (RemarkUtils.isNormalStatus(bankCustomer.getManageRemarks())) {
                    tv_manage_remarks.setTextColor(context.getResources().getColor(R.color.app_color));
                    tv_manage_remarks.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
                } else {
                    tv_manage_remarks.setTextColor(context.getResources().getColor(R.color.red));
                    tv_manage_remarks.setBackgroundResource(R.drawable.bg_txt_small_red_round);
                }

                // equals is called on the remark, which is non-empty here. A null registration
                // status therefore counts as different, and the tag is shown.
                if (bankCustomer.getManageRemarks().equals(bankCustomer.getRegStatus())) {
                    //注册状态和管理标签内容一致,不显示
                    tv_manage_remarks.setVisibility(View.GONE);
                } else {
                    tv_manage_remarks.setVisibility(View.VISIBLE);
                }
            } else {
                // The text is cleared as well as hidden, so the view holds nothing from the
                // previous customer.
                tv_manage_remarks.setText("");
                tv_manage_remarks.setVisibility(View.GONE);
            }

            // Only positive scores are shown. Zero or a negative score hides the view and clears
            // its text.
            if (bankCustomer.getScore() > 0) {
                tv_score.setText(bankCustomer.getScore() + "");
                tv_score.setVisibility(View.VISIBLE);
            } else {
                tv_score.setText("");
                tv_score.setVisibility(View.GONE);
            }

            if (bankCustomer.getSource() != null) {
                //自建数据;1是自建，0是平台推送
                if (1 == bankCustomer.getSource()) {
                    tv_data_source.setVisibility(View.VISIBLE);
                    tv_data_source.setText("自建数据");
                } else if (bankCustomer.getSource() == 0) {
                    tv_data_source.setText("平台数据");
                    tv_data_source.setVisibility(View.GONE);
                } else {
                    // Any other source code hides the badge, just as a null source does.
                    tv_data_source.setVisibility(View.GONE);
                }
            } else {
                tv_data_source.setVisibility(View.GONE);
            }
            // Boolean wrapper flags: null is treated as false, so the badge shows only for an
            // explicit true. The Wx and black flags below follow the same rule.
            if (bankCustomer.getHasPhoneContact() != null &&
                    bankCustomer.getHasPhoneContact()) {
                tv_has_phone.setVisibility(View.VISIBLE);
            } else {
                tv_has_phone.setVisibility(View.GONE);
            }

            if (bankCustomer.getRelationWx() != null && bankCustomer.getRelationWx()) {
                tv_has_wx.setVisibility(View.VISIBLE);
            } else {
                tv_has_wx.setVisibility(View.GONE);
            }

            if (bankCustomer.getBlack() != null && bankCustomer.getBlack()) {
                tv_black.setVisibility(View.VISIBLE);
            } else {
                tv_black.setVisibility(View.GONE);
            }



            // Hidden on every update, which overrides an earlier setRightBtns(true).
            rl_m.setVisibility(View.GONE);
        }
    }

    public CustomerHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomerHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Shows rl_m when true and hides it otherwise. The effect lasts only until the next
     * setBankCustomer call.
     */
    public void setRightBtns(boolean one) {
        if (one) {
            rl_m.setVisibility(View.VISIBLE);
        } else {
            rl_m.setVisibility(View.GONE);
        }
    }

}
