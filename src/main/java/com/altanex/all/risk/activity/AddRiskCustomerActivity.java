/*
 * Lets a user pick a bank customer, a tracking bank user and a warning date, fill in a progress
 * report of financial figures and photos, and submit it all to the server. preInitData builds the
 * photo list, wires the click handlers and pre-fills and locks fields from intent extras.
 * onActivityResult takes picker results, and picking a customer runs loadCurrentRisk, whose resp
 * callback may fill in and lock the tracking user and date. save validates the input, uploads only
 * new local photos, merges the returned file records with the stored ones, and then saveProgress
 * sends the whole record. The images list ends in an "add photo" placeholder that every list step
 * must respect.
 */
package com.altanex.all.risk.activity;

import android.app.Activity;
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
import com.altanex.all.adapter.ImageAdapter;
import com.altanex.all.app.SelectPhotoBaseActivity;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.user.activity.BankUserSearchOnlyActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.risk.CustomerCurrentRiskJzyVO;
import com.altanex.all.vo.risk.SaveCustomerRiskJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.FyjfFile;
import com.altanex.dao.entity.Image;
import com.altanex.dao.entity.RiskCustomer;
import com.altanex.dao.entity.RiskCustomerProgress;
import com.altanex.dao.entity.RiskCustomerProgressModel;
import com.altanex.utils.NumberUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the layout, photo container and photo result hooks of SelectPhotoBaseActivity. Network
 * callbacks are matched to the annotated methods below by the name strings passed to vo.request.
 */
public class AddRiskCustomerActivity extends SelectPhotoBaseActivity implements View.OnClickListener {
    /**
     * Request codes tell the picker results apart in onActivityResult; 101 and 102 start the same
     * user search screen, so only the code decides which field the returned user fills.
     */
    private static final int REQUEST_CUSTOMER = 100;
    private static final int REQUEST_BANK_USER = 101;
    private static final int REQUEST_PROGRESS_BANK_USER = 102;
    public static String EXTRA_EDITABLE = "";
    /**
     * Extra keys read in preInitData; the record and progress are passed as Serializable objects.
     */
    public static String EXTRA_OVERDUE_CUSTOMER = "Intent_overdueCustomer";
    public static String EXTRA_OVERDUE_CUSTOMER_PROGRESS = "Intent_overdueCustomer_progress";
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lv_photos)
    RecyclerView lv_photos;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_checkTime)
    TextView tv_checkTime;
    @BindView(R.id.tv_bankUser)
    TextView tv_bankUser;

    @BindView(R.id.tv_progress_bankUser)
    TextView tv_progress_bankUser;
    @BindView(R.id.tv_progress_checkDate)
    TextView tv_progress_checkDate;
    @BindView(R.id.et_progress_loanType)
    EditText et_progress_loanType;
    @BindView(R.id.et_progress_profitLossSalesRevenue)
    EditText et_progress_profitLossSalesRevenue;
    @BindView(R.id.et_progress_profitLossProfit)
    EditText et_progress_profitLossProfit;
    @BindView(R.id.et_progress_profitLossEnergy)
    EditText et_progress_profitLossEnergy;
    @BindView(R.id.et_progress_assetsAccountsReceivable)
    EditText et_progress_assetsAccountsReceivable;
    @BindView(R.id.et_progress_assetsStock)
    EditText et_progress_assetsStock;
    @BindView(R.id.et_progress_debtAccountPayable)
    EditText et_progress_debtAccountPayable;
    @BindView(R.id.et_progress_debtBankLoan)
    EditText et_progress_debtBankLoan;
    @BindView(R.id.et_progress_debtExternalGuarantee)
    EditText et_progress_debtExternalGuarantee;
    @BindView(R.id.et_progress_assetLiabilityRate)
    EditText et_progress_assetLiabilityRate;
    @BindView(R.id.et_progress_liquidityRate)
    EditText et_progress_liquidityRate;
    @BindView(R.id.et_progress_accountsReceivableTurnoverRate)
    EditText et_progress_accountsReceivableTurnoverRate;
    @BindView(R.id.tv_progress_salesProfitRate)
    EditText tv_progress_salesProfitRate;
    @BindView(R.id.et_progress_inventoryTurnoverRate)
    EditText et_progress_inventoryTurnoverRate;
    /**
     * Existing warning record, taken from the intent or from the resp lookup; when present, its id
     * is sent as riskCustomerId on save.
     */
    private RiskCustomer riskCustomer;
    /**
     * When given, pre-fills the report, and its id is copied into the saved model.
     */
    private RiskCustomerProgress riskCustomerProgress;
    /**
     * Defaults to true; false disables every report field, hides the delete buttons and hides the
     * save button.
     */
    private Boolean editable = true;
    /**
     * The three users of save: bankCustomer, bankUser and progressBankUser must all be set before
     * a request is built.
     */
    private BankCustomer bankCustomer;
    private BankUser bankUser;
    private BankUser progressBankUser;
    ImageAdapter photoAdapter;
    /**
     * Invariant: the last element is always a placeholder Image with neither a file record nor a
     * local path; inserts go before it and save skips it.
     */
    private List<Image> images;

    /**
     * Failure callback for the "error" name used by loadCurrentRisk; it only closes the progress
     * dialog and shows a toast.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    /**
     * Failure callback for the save request; the screen stays open, so the user can retry.
     */
    @ResponseError(name = "errorSaveCustomerRiskInfo")
    void errorSaveCustomerRiskInfo(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CUSTOMER:
                if (resultCode == Activity.RESULT_OK) {
                    bankCustomer = (BankCustomer) data.getSerializableExtra("BankCustomer");
                    tv_customer_name.setText(bankCustomer.getName());
                    loadCurrentRisk();
                }
                break;
            case REQUEST_BANK_USER:
                if (resultCode == Activity.RESULT_OK) {
                    bankUser = (BankUser) data.getSerializableExtra("BankUser");
                    tv_bankUser.setText(bankUser.getName());
                }
                break;
            case REQUEST_PROGRESS_BANK_USER:
                if (resultCode == Activity.RESULT_OK) {
                    progressBankUser = (BankUser) data.getSerializableExtra("BankUser");
                    tv_progress_bankUser.setText(progressBankUser.getName());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the seven views registered in preInitData reach this handler.
        switch (v.getId()) {
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_customer_name:
                intent = new Intent(mContext, CustomerFilterActivity.class);
                intent.putExtra("pagefor", 600);
                startActivityForResult(intent, REQUEST_CUSTOMER);

                break;
            case R.id.tv_checkTime:
                // The confirmed date string goes straight into the view; save only checks that it
                // is not empty.
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {
                    @Override
                    public void onDateConfirmed(Dialog dialog, String date) {
                        tv_checkTime.setText(date);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_bankUser:
                startActivityForResult(BankUserSearchOnlyActivity.class, REQUEST_BANK_USER);
                break;
            case R.id.tv_progress_bankUser:
                startActivityForResult(BankUserSearchOnlyActivity.class, REQUEST_PROGRESS_BANK_USER);
                break;
            case R.id.tv_progress_checkDate:
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {
                    @Override
                    public void onDateConfirmed(Dialog dialog, String date) {
                        tv_progress_checkDate.setText(date);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_risk_customer_add;
    }

    @Override
    protected int getPhotoContainerId() {
        return R.id.content;
    }

    @Override
    protected void onPhotoSelected(String localPath) {
        // The path is stored as a file URI. Example: list [A, placeholder] has size 2, so the new
        // image goes in at index 1, giving [A, new, placeholder].
        Image img = new Image();
        img.setLocalPath(new File(localPath).toURI());
        // the last entry is the "add photo" placeholder
        images.add(images.size() - 1, img);
        refreshPhotoList();
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        super.preInitData(savedInstanceState);

        images = new ArrayList<>();
        Image img = new Image();
        // The placeholder that the adapter shows as the add-photo cell.
        images.add(img);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        lv_photos.setLayoutManager(layoutManager);
        photoAdapter = new ImageAdapter(mContext, images);
        lv_photos.setAdapter(photoAdapter);
        photoAdapter.setListener(new ImageAdapter.ImageActionListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onDeleteClick(int position) {
                removeImage(position);
            }

            @Override
            public void selectPhoto() {
                // Qualified with the outer class so the call reaches the activity's selectPhoto
                // rather than this listener method of the same name.
                AddRiskCustomerActivity.this.selectPhoto(false);
            }
        });

        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_customer_name.setOnClickListener(this);
        tv_checkTime.setOnClickListener(this);
        tv_bankUser.setOnClickListener(this);
        tv_progress_bankUser.setOnClickListener(this);
        tv_progress_checkDate.setOnClickListener(this);

        editable = getIntent().getBooleanExtra(EXTRA_EDITABLE, true);
        riskCustomer = (RiskCustomer) getIntent().getSerializableExtra(EXTRA_OVERDUE_CUSTOMER);
        riskCustomerProgress = (RiskCustomerProgress) getIntent().getSerializableExtra(EXTRA_OVERDUE_CUSTOMER_PROGRESS);

        // With an existing record, the customer, tracking user and warning date are fixed and
        // locked whatever editable is. The record's bank customer and user are dereferenced
        // directly, so both are expected to be present.
        if (riskCustomer != null) {
            bankCustomer = riskCustomer.getBankCustomer();
            bankUser = riskCustomer.getBankUser();
            tv_customer_name.setText(bankCustomer.getName());
            tv_customer_name.setEnabled(false);
            tv_customer_name.setClickable(false);

            tv_bankUser.setText(bankUser.getName());
            tv_bankUser.setEnabled(false);
            tv_bankUser.setClickable(false);

            tv_checkTime.setText(riskCustomer.getCheckTime());
            tv_checkTime.setEnabled(false);
            tv_checkTime.setClickable(false);
            // Only the reporter is locked here; the other report fields are left to
            // updateEditableState.
            if (riskCustomerProgress != null) {
                progressBankUser = riskCustomerProgress.getBankUser();
                tv_progress_bankUser.setText(progressBankUser.getName());
                tv_progress_bankUser.setEnabled(false);
                tv_progress_bankUser.setClickable(false);

                tv_progress_checkDate.setText(riskCustomerProgress.getCheckDate());
                et_progress_loanType.setText(riskCustomerProgress.getLoanType());
                // Money values are shown with formatDoubleToStr and rates with getPercentageText;
                // saveProgress reads them back with getTextMoney and getTextPercentage, so each
                // pair must stay matched.
                et_progress_profitLossSalesRevenue.setText(NumberUtils.formatDoubleToStr(riskCustomerProgress.getProfitLossSalesRevenue()));
                et_progress_profitLossProfit.setText(NumberUtils.formatDoubleToStr(riskCustomerProgress.getProfitLossProfit()));
                et_progress_profitLossEnergy.setText(NumberUtils.formatDoubleToStr(riskCustomerProgress.getProfitLossEnergy()));
                et_progress_assetsAccountsReceivable.setText(NumberUtils.formatDoubleToStr(riskCustomerProgress.getAssetsAccountsReceivable()));
                et_progress_assetsStock.setText(NumberUtils.formatDoubleToStr(riskCustomerProgress.getAssetsStock()));
                et_progress_debtAccountPayable.setText(NumberUtils.formatDoubleToStr(riskCustomerProgress.getDebtAccountPayable()));
                et_progress_debtBankLoan.setText(NumberUtils.formatDoubleToStr(riskCustomerProgress.getDebtBankLoan()));
                et_progress_debtExternalGuarantee.setText(NumberUtils.formatDoubleToStr(riskCustomerProgress.getDebtExternalGuarantee()));

                et_progress_assetLiabilityRate.setText(NumberUtils.getPercentageText(riskCustomerProgress.getAssetLiabilityRate()));
                et_progress_liquidityRate.setText(NumberUtils.getPercentageText(riskCustomerProgress.getLiquidityRate()));
                et_progress_accountsReceivableTurnoverRate.setText(NumberUtils.getPercentageText(riskCustomerProgress.getAccountsReceivableTurnoverRate()));
                tv_progress_salesProfitRate.setText(NumberUtils.getPercentageText(riskCustomerProgress.getSalesProfitRate()));
                et_progress_inventoryTurnoverRate.setText(NumberUtils.getPercentageText(riskCustomerProgress.getInventoryTurnoverRate()));

                // The list is rebuilt only when stored images exist: each one is wrapped as an
                // Image holding its FyjfFile, then a new placeholder goes last. Otherwise the lone
                // placeholder stays.
                if (riskCustomerProgress.getCheckImages() != null) {
                    images.clear();
                    for (int i = 0; i < riskCustomerProgress.getCheckImages().size(); i++) {
                        Image image = new Image();
                        image.setFyjfFile((FyjfFile) riskCustomerProgress.getCheckImages().get(i));
                        images.add(image);
                    }
                    Image img2 = new Image();
                    images.add(img2);
                    refreshPhotoList();
                    photoAdapter.setShowDelete(editable);
                }
            }
        }
        // Runs after the pre-fill so the editable flag applies in both paths.
        updateEditableState();
    }

    @ResponseSuccess(name = "resp")
    void resp(String response) {
        try {
            JSONObject jo = JSON.parseObject(response);
            if (jo.getInteger("code") == 0) {
                riskCustomer = JSON.toJavaObject(jo.getJSONObject("data"), RiskCustomer.class);
                if (riskCustomer != null) {
                    bankCustomer = riskCustomer.getBankCustomer();
                    bankUser = riskCustomer.getBankUser();
                    tv_bankUser.setText(bankUser.getName());
                    tv_bankUser.setEnabled(false);
                    tv_bankUser.setClickable(false);

                    tv_checkTime.setText(riskCustomer.getCheckTime());
                    tv_checkTime.setEnabled(false);
                    tv_checkTime.setClickable(false);
                }
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    @ResponseSuccess(name = "respSaveCustomerRiskInfo")
    void respSaveCustomerRiskInfo(String response) {
        try {
            dismisDialog();
            JSONObject jo = JSON.parseObject(response);
            if (jo.getInteger("code") == 0) {
                ToastUtils.show(mContext, "保存成功");
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the picked customer's current record by id; replies go to resp or error by name.
     */
    private void loadCurrentRisk() {
        showDialog("正在查询...");
        CustomerCurrentRiskJzyVO vo = new CustomerCurrentRiskJzyVO();
        vo.addParameter("bankCustomerId", bankCustomer.getId());
        vo.request(this, "resp", "error");
    }

    private void removeImage(int index) {
        // The item is removed only after the user confirms; the index is the adapter position
        // captured at click time.
        DialogUtils.showTwoButtonPromptDialog(mContext,
                "请确认是否删除",
                null,
                new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        images.remove(index);
                        refreshPhotoList();
                    }
                });
    }

    private void refreshPhotoList() {
        // A full refresh, since inserts and removals shift positions.
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Covers only the report fields; the customer, tracking user and warning date are locked
     * separately when a record exists.
     */
    private void updateEditableState() {
        setViewEditable(tv_progress_checkDate, editable);
        setViewEditable(et_progress_loanType, editable);
        setViewEditable(et_progress_profitLossSalesRevenue, editable);
        setViewEditable(et_progress_profitLossProfit, editable);
        setViewEditable(et_progress_profitLossEnergy, editable);
        setViewEditable(et_progress_assetsAccountsReceivable, editable);
        setViewEditable(et_progress_assetsStock, editable);
        setViewEditable(et_progress_debtAccountPayable, editable);
        setViewEditable(et_progress_debtBankLoan, editable);
        setViewEditable(et_progress_debtExternalGuarantee, editable);
        setViewEditable(et_progress_assetLiabilityRate, editable);
        setViewEditable(et_progress_liquidityRate, editable);
        setViewEditable(et_progress_accountsReceivableTurnoverRate, editable);
        setViewEditable(tv_progress_salesProfitRate, editable);
        setViewEditable(et_progress_inventoryTurnoverRate, editable);
        if (editable) {
            tv_save.setVisibility(View.VISIBLE);
        } else {
            tv_save.setVisibility(View.GONE);
        }
    }

    private void save() {
        // Checks run in this order, and the first missing item shows a toast and returns before
        // any request is made.
        if (bankCustomer == null) {
            ToastUtils.show(mContext, "请选择预警客户");
            return;
        }
        if (bankUser == null) {
            ToastUtils.show(mContext, "请选择预警客户跟踪人员");
            return;
        }
        if (TextUtils.isEmpty(tv_checkTime.getText())) {
            ToastUtils.show(mContext, "请选择预警日期");
            return;
        }
        if (progressBankUser == null) {
            ToastUtils.show(mContext, "请选择报告人员");
            return;
        }
        if (TextUtils.isEmpty(tv_progress_checkDate.getText())) {
            ToastUtils.show(mContext, "请选择检查日期");
            return;
        }
        // The dialog stays up until an upload failure, or until the save succeeds or fails.
        showDialog("正在处理，请稍等...");
        String url = AppConfig.serverUrl + RequestUrl.upload_files;
        final UploadFileInfo fileInfo = new UploadFileInfo(url, 1);
        fileInfo.put("type", "customerVisit");


        // Entries without a FyjfFile are new local photos and are queued for upload; stored
        // entries go straight into imageArray as JSON. slaveNum counts the queued files.
        int slaveNum = 0;
        final JSONArray imageArray = new JSONArray();
        // skip the trailing "add photo" placeholder
        for (int i = 0; i < images.size() - 1; i++) {
            Image img = images.get(i);
            if (img.getFyjfFile() == null) {
                fileInfo.putFile("file", new File(img.getLocalPath()));
                slaveNum++;
            } else {
                imageArray.add(JSON.toJSON(img.getFyjfFile()));
            }
        }
        // Upload runs only when there are new files; otherwise the save goes out at once with the
        // stored records.
        if (slaveNum > 0) {
            Volley.uploadFile(fileInfo, new ResponseListener() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jo = JSON.parseObject(response);
                        if (jo.getInteger("code") == 0) {
                            JSONArray imgArray = jo.getJSONArray("data");
                            // Returned records are appended from last to first. Example: stored A
                            // plus uploaded b and c, with the server returning [b', c'], gives
                            // imageArray [A, c', b'].
                            for (int i = imgArray.size() - 1; i >= 0; i--) {
                                imageArray.add(imgArray.get(i));
                            }

                            // The save is chained inside the upload callback so that it includes
                            // the new file records; the dialog stays open for it.
                            saveProgress(imageArray);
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

                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.show(mContext, "上传照片失败");
                    dismisDialog();
                }
            }, null);
        } else {
            saveProgress(imageArray);
        }
    }

    private void setViewEditable(View v, Boolean editable) {
        // Both flags are set so that a disabled view neither accepts input nor takes clicks.
        v.setClickable(editable);
        v.setEnabled(editable);
    }

    private void saveProgress(JSONArray imgArray) {
        // Builds the report from the current field texts. save has already checked
        // progressBankUser, bankCustomer and bankUser, so they are non-null here.
        RiskCustomerProgressModel customerProgress = new RiskCustomerProgressModel();
        if (riskCustomerProgress != null) {
            // Copying the id ties the submission to the progress entry being edited; a new entry
            // has no id.
            customerProgress.setId(riskCustomerProgress.getId());
        }
        customerProgress.setCheckDate(tv_progress_checkDate.getText().toString());
        customerProgress.setCheckBankUserId(progressBankUser.getId());
        customerProgress.setLoanType(et_progress_loanType.getText().toString());
        customerProgress.setProfitLossSalesRevenue(NumberUtils.getTextMoney(et_progress_profitLossSalesRevenue.getText().toString()));
        customerProgress.setProfitLossProfit(NumberUtils.getTextMoney(et_progress_profitLossProfit.getText().toString()));
        customerProgress.setProfitLossEnergy(NumberUtils.getTextMoney(et_progress_profitLossEnergy.getText().toString()));
        customerProgress.setAssetsAccountsReceivable(NumberUtils.getTextMoney(et_progress_assetsAccountsReceivable.getText().toString()));
        customerProgress.setAssetsStock(NumberUtils.getTextMoney(et_progress_assetsStock.getText().toString()));
        customerProgress.setDebtAccountPayable(NumberUtils.getTextMoney(et_progress_debtAccountPayable.getText().toString()));
        customerProgress.setDebtBankLoan(NumberUtils.getTextMoney(et_progress_debtBankLoan.getText().toString()));
        customerProgress.setDebtExternalGuarantee(NumberUtils.getTextMoney(et_progress_debtExternalGuarantee.getText().toString()));
        customerProgress.setAssetLiabilityRate(NumberUtils.getTextPercentage(et_progress_assetLiabilityRate.getText().toString()));
        customerProgress.setLiquidityRate(NumberUtils.getTextPercentage(et_progress_liquidityRate.getText().toString()));
        customerProgress.setAccountsReceivableTurnoverRate(NumberUtils.getTextPercentage(et_progress_accountsReceivableTurnoverRate.getText().toString()));
        customerProgress.setSalesProfitRate(NumberUtils.getTextPercentage(tv_progress_salesProfitRate.getText().toString()));
        customerProgress.setInventoryTurnoverRate(NumberUtils.getTextPercentage(et_progress_inventoryTurnoverRate.getText().toString()));
        // The merged list of stored and newly uploaded file records.
        customerProgress.setCheckImages(imgArray);

        SaveCustomerRiskJzyVO vo = new SaveCustomerRiskJzyVO();
        vo.addParameter("bankCustomerId", bankCustomer.getId());
        vo.addParameter("bankUserId", bankUser.getId());
        // Passed as the view's CharSequence, as shown or as picked.
        vo.addParameter("checkTime", tv_checkTime.getText());
        if (riskCustomer != null) {
            vo.addParameter("riskCustomerId", riskCustomer.getId());
        }
        // The nested report is sent as one JSON object parameter.
        vo.addParameter("riskCustomerProgress", JSON.toJSON(customerProgress));

        vo.request(this, "respSaveCustomerRiskInfo", "errorSaveCustomerRiskInfo");
    }
}
