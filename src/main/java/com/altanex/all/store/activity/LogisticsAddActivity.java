/*
 * Shows a form for a delivery contact, phone and address, filled in from a BankUserLogistics
 * record when the caller passes one under EXTRA_BANK_USER_LOGISTICS. preInitData reads that extra,
 * wires the back and save buttons and fills the fields; submit checks the three fields, shows a
 * progress dialog and sends an update request. The request names the annotated handlers "resp" and
 * "error" as its callbacks. resp treats code 0 as success, returns RESULT_OK and closes; any other
 * code, a parse failure or a network error shows a failure toast and dismisses the dialog.
 */
package com.altanex.all.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.store.BankUserLogisticsUpdateJzyVO;
import com.altanex.dao.entity.BankUserLogistics;
import com.altanex.widget.refreshview.utils.LogUtils;

/**
 * 新建/编辑收货地址
 */
public class LogisticsAddActivity extends BaseActivity {

    /**
     * Intent extra key for the Serializable record to edit; LogisticsListActivity sets it when the
     * user taps edit on an item.
     */
    public final static String EXTRA_BANK_USER_LOGISTICS = "bankUserLogistics";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_save)
    TextView tv_save; //保存
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_telphone)
    EditText et_telphone;
    @BindView(R.id.ed_address)
    EditText ed_address;

    /**
     * Record being edited, or null when creating a new entry; submit sends an id only when it is
     * set.
     */
    private BankUserLogistics logistics;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_logistics_add;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {

        // Read before the fields are filled below; with no extra this is null and the form stays
        // empty.
        logistics = (BankUserLogistics) getIntent().getSerializableExtra(EXTRA_BANK_USER_LOGISTICS);

        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        if (logistics != null) {
            et_contact.setText(logistics.getContact());
            et_telphone.setText(logistics.getTelphone());
            ed_address.setText(logistics.getAddress());
        }

    }

    //提交
    public void submit() {

        // Checks run in the order contact, phone, address, and the first empty field stops
        // submission with its own toast, so no request is sent. Only zero-length text is rejected,
        // so a value of spaces passes.
        if (TextUtils.isEmpty(et_contact.getText().toString())) {
            ToastUtils.showToast(mContext, "请填联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(et_telphone.getText().toString())) {
            ToastUtils.showToast(mContext, "请填联系电话");
            return;
        }
        if (TextUtils.isEmpty(ed_address.getText().toString())) {
            ToastUtils.showToast(mContext, "请填邮寄地址");
            return;
        }
        showDialog("正在处理，请稍等...");
        BaseJzyVO jzyVO = new BankUserLogisticsUpdateJzyVO();
        // A new entry is sent without an id; an edited one carries the id of the record it came
        // from.
        if (logistics != null) {
            jzyVO.addParameter("id", logistics.getId());
        }
        jzyVO.addParameter("contact", et_contact.getText().toString());
        jzyVO.addParameter("telphone", et_telphone.getText().toString());
        jzyVO.addParameter("address", ed_address.getText().toString());
        // The two strings name the @ResponseSuccess and @ResponseError handlers below; the dialog
        // stays up until one of them dismisses it.
        jzyVO.request(LogisticsAddActivity.this, "resp", "error");

    }

    @ResponseError(name = "error")
    void error(VolleyError volleyError) {
        ToastUtils.showToast(mContext, "提交失败");
        dismisDialog();
    }

    //数据返回
    @ResponseSuccess(name = "resp")
    void resp(String json) {
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            LogUtils.d("resp:" + jsonObject);
            // getInteger returns an Integer, so a reply without "code" throws NullPointerException
            // on unboxing; the catch below reports that as a failed submit.
            if (jsonObject.getInteger("code") == 0) {
                ToastUtils.showToast(mContext, "提交成功");
                // LogisticsListActivity reloads its list after any result from this screen.
                setResult(RESULT_OK);
                finish();
                dismisDialog();
            } else {
                ToastUtils.showToast(mContext, "提交失败");
                dismisDialog();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.showToast(mContext, "提交失败");
            dismisDialog();
        }
    }


}
