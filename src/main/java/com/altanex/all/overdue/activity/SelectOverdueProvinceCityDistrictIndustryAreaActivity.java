/*
 * Lets the user pick a province, city, industry and area entry from a list loaded from the server,
 * and returns the choice to the calling activity. preInitData wires the back and save buttons and
 * calls loadAreas, whose response fills ProvinceCityIndustryAreaView with the parsed entries. Save
 * returns the view's selection under PROVINCE_CITY_INDUSTRY_AREA_KEY with RESULT_OK, or
 * RESULT_CANCELED when nothing is selected. Back always cancels.
 */
package com.altanex.all.overdue.activity;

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
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.overdue.OverdueAreaAndIndustryAreaListJzyVO;
import com.altanex.all.widget.ProvinceCityIndustryAreaView;
import com.altanex.dao.entity.ProvinceCityIndustryArea;

import java.util.ArrayList;
import java.util.List;

public class SelectOverdueProvinceCityDistrictIndustryAreaActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.provinceCityIndustryAreaView)
    ProvinceCityIndustryAreaView provinceCityIndustryAreaView;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Callers read the selected entry from the result intent under this key.
     */
    public static final String PROVINCE_CITY_INDUSTRY_AREA_KEY = "provinceCityIndustryArea";

    private void loadAreas(){
        // Both resp and error close the dialog shown here.
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new OverdueAreaAndIndustryAreaListJzyVO();
        jzyVO.addParameter("bankCustomerTagType",1);
        // These callback names must match the name values on the annotated resp and error methods.
        jzyVO.request(this,"resp","error");
    }

    @ResponseError(name = "error")
    void error(VolleyError error){
        dismisDialog();
        ToastUtils.show(mContext,"网络不给力哦");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_select_p_c_d_industry_area;
    }


    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        loadAreas();
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons by switching on the id of the clicked view.
        switch (v.getId()){
            case R.id.iv_back:{
                //取消
                setResult(Activity.RESULT_CANCELED);
                finish();
            }break;
            case R.id.tv_save:{
                ProvinceCityIndustryArea provinceCityIndustryArea = provinceCityIndustryAreaView.getSelect();
                // With no selection, save acts like back: the caller gets RESULT_CANCELED and no
                // extra.
                if(provinceCityIndustryArea != null){
                    //保存
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE_CITY_INDUSTRY_AREA_KEY, provinceCityIndustryArea);
                    SelectOverdueProvinceCityDistrictIndustryAreaActivity.this.setResult(Activity.RESULT_OK,intent);
                    SelectOverdueProvinceCityDistrictIndustryAreaActivity.this.finish();
                }else{
                    //取消
                    SelectOverdueProvinceCityDistrictIndustryAreaActivity.this.setResult(Activity.RESULT_CANCELED);
                    SelectOverdueProvinceCityDistrictIndustryAreaActivity.this.finish();
                }

            }break;
        }
    }

    @ResponseSuccess(name = "resp")
    void resp(String json){
        try {
            JSONObject response = com.alibaba.fastjson.JSON.parseObject(json);
            int code = response.getIntValue("code");//状态码
            if(code == 0){
                JSONArray array = response.getJSONArray("data");
                List<ProvinceCityIndustryArea> areas = new ArrayList<>();
                // The fastjson array is written back to text and parsed again to get typed
                // ProvinceCityIndustryArea objects.
                areas.addAll(JSON.parseArray(JSON.toJSONString(array),ProvinceCityIndustryArea.class));
                provinceCityIndustryAreaView.initData(areas);
            }else{
                ToastUtils.show(mContext,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try block, so the loading dialog closes even when parsing throws.
        dismisDialog();
    }
}
