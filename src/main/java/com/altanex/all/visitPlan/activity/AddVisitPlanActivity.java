/*
 * Screen for creating or editing a customer visit plan: the user picks a customer, a date, and
 * start and end times, enters remarks, attaches photos, then saves. When launched with an existing
 * plan, it fetches that plan from the server and fills the form. It then locks every field and
 * hides the save button when the plan date's day distance from today is positive. Saving first
 * uploads any photos that exist only on the device, then collects the server records of all photos
 * and sends the plan fields. Server requests name their reply handlers by string, matching the
 * @ResponseSuccess and @ResponseError methods below.
 */
package com.altanex.all.visitPlan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.android.volley.ext.UploadFileInfo;
import com.android.volley.toolbox.ResponseListener;
import com.android.volley.toolbox.Volley;
import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.app.SelectPhotoBaseActivity;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.adapter.ImageAdapter;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.visitPlan.SaveCustomerVisitPlanJzyVO;
import com.altanex.all.vo.visitPlan.VisitPlanGetJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankUserCustomerVisitPlan;
import com.altanex.dao.entity.Image;
import com.altanex.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddVisitPlanActivity extends SelectPhotoBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_plan_date)
    TextView tv_plan_date;
    @BindView(R.id.tv_plan_start)
    TextView tv_plan_start;
    @BindView(R.id.tv_plan_end_date)
    TextView tv_plan_end_date;
    @BindView(R.id.et_plan_remarks)
    EditText et_plan_remarks;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.lv_photos)
    RecyclerView lv_photos;

    ImageAdapter photoAdapter;
    private BankCustomer customer;
    private BankUserCustomerVisitPlan visitPlan;
    /**
     * Intent extra keys read in preInitData: an existing plan to edit, a plan date string, and a
     * customer that fixes the customer field.
     */
    public static String PLAN_EXTRA = "Intent_Plan", PLAN_DATE_EXTRA = "Intent_PlanDate", BANK_CUSTOMER_EXTRA = "Intent_Bankcustomer";
    private String planDate = "";
    /**
     * Photo entries shown by photoAdapter. The last entry is the empty Image added in preInitData;
     * new photos are inserted before it, and submitPlan skips it.
     */
    private List<Image> images;

    /**
     * Request code for the customer picker, checked in onActivityResult.
     */
    private static final int REQUEST_CUSTOMER = 100;

    /**
     * Failure handler for the plan query; it closes the progress dialog and shows a network error
     * message.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    /**
     * Failure handler for saving the plan, with the same dialog and message handling as error.
     */
    @ResponseError(name = "errorSavePlanInfo")
    void errorSavePlanInfo(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the customer picker replaces the customer; cancelling
        // keeps the previous choice.
        if (REQUEST_CUSTOMER == requestCode && resultCode == RESULT_OK) {
            customer = (BankCustomer) data.getSerializableExtra("BankCustomer");
            tv_customer_name.setText(customer.getName());
        }

    }

    @Override
    protected int getContentId() {
        return R.id.content;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_add_visit_plan;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the customer picker; its result comes back in onActivityResult under
            // REQUEST_CUSTOMER.
            case R.id.tv_customer_name: {
                // 客户
                Intent intent = new Intent(mContext, CustomerFilterActivity.class);
                intent.putExtra("pagefor", 600);
                startActivityForResult(intent, REQUEST_CUSTOMER);
            }
            break;
            // The chosen date text is written to the field as the dialog returns it; the start and
            // end pickers both require this field to be non-empty.
            case R.id.tv_plan_date: {
                // 拜访日期
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {
                    @Override
                    public void onDateConfirmed(Dialog dialog, String date) {
                        tv_plan_date.setText(date);
                        dialog.dismiss();
                    }
                });
            }
            break;
            // The end time requires both the date and the start time first. The picker opens at
            // the current end value, or at the plan date if there is none, and the result is
            // stored as full date-time text.
            case R.id.tv_plan_end_date: {
                // 拜访结束时间
                if (TextUtils.isEmpty(tv_plan_date.getText())) {
                    ToastUtils.show(mContext, "请选择拜访日期");
                    return;
                }
                if (TextUtils.isEmpty(tv_plan_start.getText())) {
                    ToastUtils.show(mContext, "请选择拜访开始时间");
                    return;
                }
                String endDate = tv_plan_end_date.getText().toString();
                if (TextUtils.isEmpty(endDate)) {
                    endDate = tv_plan_date.getText().toString();
                }
                DialogUtils.showTimePickerDialog(mContext, endDate, new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        tv_plan_end_date.setText(DateUtils.formatDateFromLong(date, "yyyy-MM-dd HH:mm:ss"));
                    }
                });
            }
            break;
            // The start time requires only the date. The picker is seeded with the current start
            // value, or with the plan date if there is none.
            case R.id.tv_plan_start: {
                // 拜访开始时间
                if (TextUtils.isEmpty(tv_plan_date.getText())) {
                    ToastUtils.show(mContext, "请选择拜访日期");
                    return;
                }
                String endDate = tv_plan_start.getText().toString();
                if (TextUtils.isEmpty(endDate)) {
                    endDate = tv_plan_date.getText().toString();
                }
                DialogUtils.showTimePickerDialog(mContext, endDate, new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        tv_plan_start.setText(DateUtils.formatDateFromLong(date, "yyyy-MM-dd HH:mm:ss"));
                    }
                });
            }
            break;
            case R.id.tv_save:
                submitPlan();
                break;
        }
    }

    /**
     * Setup order: read the extras, build the photo list and adapter, register click handlers,
     * then start the plan query or lock the customer field.
     */
    @Override
    protected void preInitData(Bundle savedInstanceState) {
        super.preInitData(savedInstanceState);
        visitPlan = (BankUserCustomerVisitPlan) getIntent().getSerializableExtra(PLAN_EXTRA);
        planDate = getIntent().getStringExtra(PLAN_DATE_EXTRA);
        customer = (BankCustomer) getIntent().getSerializableExtra(BANK_CUSTOMER_EXTRA);
        // The list starts with one empty Image, the add-photo entry that onPhotoSelected inserts
        // in front of.
        images = new ArrayList<Image>();
        Image addImage = new Image();
        images.add(addImage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);//管理器
        lv_photos.setLayoutManager(layoutManager);//设置管理器
        photoAdapter = new ImageAdapter(mContext, images);
        lv_photos.setAdapter(photoAdapter);
        photoAdapter.setListener(new ImageAdapter.ImageActionListener() {
            @Override
            public void onItemClick(int positon) {

            }

            @Override
            public void onDeleteClick(int positon) {
                deleteImage(positon);
            }

            // The adapter's add action opens the photo picker; the chosen path comes back through
            // onPhotoSelected.
            @Override
            public void selectPhoto() {
                AddVisitPlanActivity.this.showPhotoPicker(false);
            }
        });
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_customer_name.setOnClickListener(this);
        tv_plan_start.setOnClickListener(this);
        tv_plan_date.setOnClickListener(this);
        tv_plan_end_date.setOnClickListener(this);
        // When editing an existing plan, the form is filled later, once resp parses the server
        // copy.
        if (visitPlan != null) {
            queryPlan();
        }
        // A customer passed in by the caller is shown and the field is disabled, so the picker
        // cannot replace it. fillPlanViews may enable it again.
        if (customer != null) {
            tv_customer_name.setText(customer.getName());
            tv_customer_name.setEnabled(false);
            tv_customer_name.setClickable(false);
        }
    }

    /**
     * Success handler for the plan query. A code of 0 replaces visitPlan with the returned data
     * and fills the form; any other code leaves the form unchanged. The dialog is closed after the
     * try block, so it closes even when parsing throws.
     */
    @ResponseSuccess(name = "resp")
    void resp(String json) {
        try {
            JSONObject obj = JSON.parseObject(json);
            int code = obj.getInteger("code");
            if (code == 0) {
                visitPlan = JSON.toJavaObject(obj.getJSONObject("data"), BankUserCustomerVisitPlan.class);
                if (visitPlan != null) {
                    fillPlanViews();
                }
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    /**
     * Success handler for saving. A code of 0 reports success, returns RESULT_OK to the caller and
     * closes the screen. The dialog is closed before parsing.
     */
    @ResponseSuccess(name = "respSavePlanInfo")
    void respSavePlanInfo(String json) {
        try {
            dismisDialog();
            JSONObject obj = JSON.parseObject(json);
            int code = obj.getInteger("code");
            if (code == 0) {
                ToastUtils.show(mContext, "保存成功");
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the full plan by its id; replies go to resp or error.
     */
    private void queryPlan() {
        showDialog("正在查询...");
        BaseJzyVO params = new VisitPlanGetJzyVO();
        params.addParameter("id", visitPlan.getId());
        params.request(this, "resp", "error");
    }

    /**
     * Asks for confirmation, then removes the photo at the position passed when delete was tapped
     * and refreshes the list.
     */
    private void deleteImage(final int position) {
        DialogUtils.showMessageDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                // 删除指定位置的照片
                images.remove(position);
                refreshPhotos();
            }
        });
    }

    private void refreshPhotos() {
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the fetched plan into the form and rebuilds customer from the plan's customer id and
     * name, so submitPlan has a customer to send.
     */
    private void fillPlanViews() {
        if (visitPlan != null) {
            // 今天
            Date today = DateUtils.getZeroHourDateOfToday();
            Date planDate = DateUtils.parseDate(visitPlan.getPlanDate());
            // isEnable is true when the day distance between the plan date and the start of today
            // is zero or negative. A positive distance locks every input and hides the save
            // button.
            boolean isEnable = DateUtils.getDistanceDaysOfTwoDate(planDate, today) > 0 ? false : true;
            tv_customer_name.setText(visitPlan.getBankCustomerName());
            customer = new BankCustomer();
            customer.setName(visitPlan.getBankCustomerName());
            customer.setId(visitPlan.getBankCustomerId());
            tv_plan_date.setText(visitPlan.getPlanDate());
            tv_plan_start.setText(visitPlan.getPlanStartDate());
            tv_plan_end_date.setText(visitPlan.getPlanEndDate());
            et_plan_remarks.setText(visitPlan.getPlanContent());
            // The cursor moves to the end of the existing remarks only when the form is editable.
            if (!TextUtils.isEmpty(visitPlan.getPlanContent()) && isEnable) {
                et_plan_remarks.setSelection(visitPlan.getPlanContent().length());
            }
            tv_customer_name.setEnabled(isEnable);
            tv_plan_date.setEnabled(isEnable);
            tv_plan_start.setEnabled(isEnable);
            tv_plan_end_date.setEnabled(isEnable);
            tv_customer_name.setClickable(isEnable);
            tv_plan_date.setClickable(isEnable);
            tv_plan_start.setClickable(isEnable);
            tv_plan_end_date.setClickable(isEnable);
            et_plan_remarks.setEnabled(isEnable);
            if (isEnable) {
                tv_save.setVisibility(View.VISIBLE);
            } else {
                tv_save.setVisibility(View.GONE);
            }

            refreshPhotos();

        }
    }


    /**
     * Checks customer, date, start and end in that order and stops with a prompt at the first
     * missing one; only after all pass does the progress dialog open.
     */
    private void submitPlan() {
        if (customer == null) {
            ToastUtils.show(mContext, "请选择拜访客户");
            return;
        }
        if (TextUtils.isEmpty(tv_plan_date.getText())) {
            ToastUtils.show(mContext, "请选择拜访日期");
            return;
        }
        if (TextUtils.isEmpty(tv_plan_start.getText())) {
            ToastUtils.show(mContext, "请选择拜访开始时间");
            return;
        }
        if (TextUtils.isEmpty(tv_plan_end_date.getText())) {
            ToastUtils.show(mContext, "请选择拜访结束时间");
            return;
        }
        showDialog("正在处理，请稍等...");
        // A single upload request; each local photo is added to it under the field name file, with
        // the type customerVisit.
        UploadFileInfo uploadInfo = new UploadFileInfo(AppConfig.serverUrl + RequestUrl.upload_files, 1);
        uploadInfo.put("type", "customerVisit");

        // Collects the photo records for the plan: first the records of photos already on the
        // server, then those returned by the upload.
        final JSONArray uploaded = new JSONArray();
        int needUpload = 0;// 需要上传照片的数量
        // Stops at size - 1 to skip the trailing add-photo entry; for example, with two photos the
        // list has three entries and only indices 0 and 1 are visited.
        for (int i = 0; i < images.size() - 1; i++) {
            Image image = images.get(i);
            // A photo that already has a server file record is reused as JSON rather than uploaded
            // again; otherwise its local path becomes an upload file.
            if (image.getFyjfFile() != null) {
                // 已上传的照片，加入到uploaded
                uploaded.add(JSON.toJSON(image.getFyjfFile()));
            } else {
                // 待上传的照片，放到待上传列表
                File file = new File(image.getLocalPath());
                uploadInfo.putFile("file", file);
                needUpload++;
            }
        }
        // If any local photo exists, the plan is saved only after the upload succeeds. A network
        // failure, a non-zero code or a parse error closes the dialog and skips the save.
        if (needUpload > 0) {
            // 有本地照片，上传
            Volley.uploadFile(uploadInfo, new ResponseListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.show(mContext, "上传照片失败");
                    dismisDialog();
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        int code = jsonObject.getInteger("code");
                        if (code == 0) {//成功
                            JSONArray arr = jsonObject.getJSONArray("data");
                            // Returned records are appended in reverse order after the records
                            // already collected; for example, data [a, b] added to [x] gives [x,
                            // b, a].
                            for (int i = arr.size() - 1; i >= 0; i--) {
                                uploaded.add(arr.get(i));
                            }
                            submitVisitPlan(uploaded);
                        } else {
                            ToastUtils.show(mContext, "上传照片失败");
                            dismisDialog();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(mContext, "上传照片失败");
                        dismisDialog();
                    }

                }
            }, null);
        } else {
            submitVisitPlan(uploaded);
        }
    }

    /**
     * Receives a picked photo's path. The new Image stores the path as a file URI and goes just
     * before the add-photo entry, so [p1, add] becomes [p1, new, add].
     */
    @Override
    protected void onPhotoSelected(String path) {
        Image image = new Image();
        File file = new File(path);
        image.setLocalPath(file.toURI());
        images.add(images.size() - 1, image);
        refreshPhotos();
    }

    /**
     * Sends the plan fields for the chosen customer; when editing an existing plan, its id is
     * added to the parameters. Replies go to respSavePlanInfo or errorSavePlanInfo.
     */
    private void submitVisitPlan(JSONArray imgarr) {
        BaseJzyVO params = new SaveCustomerVisitPlanJzyVO();
        params.addParameter("bankCustomerId", customer.getId());
        params.addParameter("planDate", tv_plan_date.getText());
        params.addParameter("planStartDate", tv_plan_start.getText());
        params.addParameter("planEndDate", tv_plan_end_date.getText());
        params.addParameter("planContent", et_plan_remarks.getText());
        if (visitPlan != null) {
            params.addParameter("id", visitPlan.getId());
        }
        params.request(this, "respSavePlanInfo", "errorSavePlanInfo");
    }

}
