/*
 * Shows a ProvinceCityIndustryAreaView filled with ProvinceCityIndustryArea rows fetched from the
 * server, and returns the view's current selection to the caller. preInitData wires the two
 * buttons and starts the request. resp hands the parsed rows to the view, which keeps all of the
 * selection state. Saving with no selection ends the activity as cancelled, the same as the back
 * button.
 */
package com.altanex.all.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.bank.BankCustomerDistrictAndIndustryAreaListJzyVO;
import com.altanex.all.widget.ProvinceCityIndustryAreaView;
import com.altanex.dao.entity.ProvinceCityIndustryArea;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceCityDistrictIndustryAreaActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.provinceCityIndustryAreaView)
    ProvinceCityIndustryAreaView provinceCityIndustryAreaView;
    @BindView(R.id.tv_save)
    TextView tv_save;

    public static String INTENT_TYPE_KEY = "intentType";

    private int intentType = 1;

    /**
     * Key under which the selected ProvinceCityIndustryArea is put into the result intent.
     */
    public static final String EXTRA_PROVINCE_CITY_INDUSTRY_AREA = "provinceCityIndustryArea";


    private void loadAreas() {
        showDialog("正在加载...");
        new BankCustomerDistrictAndIndustryAreaListJzyVO().request(this, "resp", "error");
    }

    /**
     * This screen has no refresh layout, so only the dialog is closed before the toast.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;

            case R.id.tv_save:

                ProvinceCityIndustryArea selected = provinceCityIndustryAreaView.getSelect();

                // A null selection is handled like back: RESULT_CANCELED and no intent.
                if (selected != null) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_PROVINCE_CITY_INDUSTRY_AREA, selected);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        intentType = getIntent().getIntExtra(INTENT_TYPE_KEY, 1);
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        loadAreas();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        try {
            JSONObject jsonObject = JSON.parseObject(resp);
            // getIntValue gives 0 when code is absent, so such a response takes the success
            // branch.
            if (jsonObject.getIntValue("code") == 0) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                List<ProvinceCityIndustryArea> objs = new ArrayList<>();
                // If parseArray gives no list, addAll throws and the catch skips initData, so the
                // view stays empty.
                objs.addAll(JSON.parseArray(JSON.toJSONString(jsonArray), ProvinceCityIndustryArea.class));

                provinceCityIndustryAreaView.initData(objs);


            } else {
                ToastUtils.show(mContext, "");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached on every path out of the try, so the loading dialog always closes.
        dismisDialog();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_select_p_c_d_industry_area;
    }
}
