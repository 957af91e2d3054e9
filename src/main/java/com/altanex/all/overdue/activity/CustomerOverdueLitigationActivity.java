/*
 * Runs a form screen for one overdue case's litigation record: three dates, an enforcement limit,
 * two fees with their repayment states, and three horizontal photo lists for sue, judge and
 * execute files. preInitData wires the lists and click handlers, reads the Overdue from the intent
 * and, when one is present, requests the stored record; respLitigationData then hands it to
 * fillForm, which fills and locks every field that already has a value. On save, submitForm checks
 * the dates, then uploadImages runs once per list in sequence (sue, judge, execute), each step
 * storing its JSON array in a field before the next starts, and saveLitigation posts everything
 * only after the third step. The shared photoTarget field tells onPhotoPicked which list a newly
 * picked photo joins.
 */
package com.altanex.all.overdue.activity;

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

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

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
import com.altanex.all.adapter.ImageAdapter;
import com.altanex.all.image.ImagesActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.KeyboardUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.overdue.GetCustomerOverdueLitigationJzyVO;
import com.altanex.all.vo.overdue.SaveCustomerOverdueLitigationJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.dao.entity.FyjfFile;
import com.altanex.dao.entity.Image;
import com.altanex.dao.entity.Overdue;
import com.altanex.dao.entity.OverdueLitigation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 诉讼、保全费、执行。
 */
public class CustomerOverdueLitigationActivity extends SelectPhotoBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key read in preInitData; the value must be a Serializable Overdue, and when it
     * is absent no record is loaded.
     */
    public static String OVERDUE_EXTRA_KEY = "overdue";
    /**
     * onActivityResult acts only on a result carrying this request code together with RESULT_OK.
     */
    private static final int REQUEST_CUSTOMER_PICK = 100;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_sueDate)
    TextView tv_sueDate;
    @BindView(R.id.tv_judgeDate)
    TextView tv_judgeDate;
    @BindView(R.id.tv_enforceDate)
    TextView tv_enforceDate;
    @BindView(R.id.et_enforceLimitation)
    EditText et_enforceLimitation;
    @BindView(R.id.et_sueCost)
    EditText et_sueCost;
    @BindView(R.id.et_preservationFee)
    EditText et_preservationFee;
    @BindView(R.id.tv_sueCostState)
    TextView tv_sueCostState;
    /**
     * Stays null until a choice is made in the status dialog; fillForm sets only the label, so
     * saveLitigation omits sueCostState unless the user picks one on this screen.
     */
    CheckBoxEntity sueCostState;
    @BindView(R.id.tv_preservationFeeState)
    TextView tv_preservationFeeState;
    /**
     * Same rule as sueCostState: null until chosen in its dialog, and the save leaves the
     * parameter out while null.
     */
    CheckBoxEntity preservationFeeState;
    @BindView(R.id.lv_sueFiles)
    RecyclerView lv_sueFiles;
    ImageAdapter sueAdapter;
    /**
     * The last element is a placeholder Image added in preInitData; every insertion uses index
     * size() - 1 so that the placeholder stays last.
     */
    private List<Image> sueImages;
    @BindView(R.id.lv_judgeFiles)
    RecyclerView lv_judgeFiles;
    ImageAdapter judgeAdapter;
    private List<Image> judgeImages;
    @BindView(R.id.lv_executeFiles)
    RecyclerView lv_executeFiles;
    ImageAdapter executeAdapter;
    private List<Image> executeImages;

    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Read from the intent; saveLitigation and loadLitigation both read its id, so saving needs it
     * to be non-null.
     */
    private Overdue overdue;
    private BankCustomer bankCustomer;
    /**
     * Set only by respLitigationData; when non-null, its id is sent along with the save.
     */
    private OverdueLitigation litigation;
    private String pageTitle;
    // 1: sue files, 2: judge files, 3: execute files
    private int photoTarget = 1;

    /**
     * Filled one after another by the chained upload callbacks in submitForm, and read by
     * saveLitigation only after all three are set.
     */
    JSONArray sueFileArray;
    JSONArray judgeFileArray;
    JSONArray executeFileArray;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the request code and result match, data is dereferenced without a null check and
        // must carry a BankCustomer under the "BankCustomer" key.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CUSTOMER_PICK && resultCode == RESULT_OK) {
            bankCustomer = (BankCustomer) data.getSerializableExtra("BankCustomer");
            tv_customer_name.setText(bankCustomer.getName());
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard before any action so it does not cover the dialogs that follow,
        // then dispatches on the clicked view's id.
        KeyboardUtils.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sueDate:
                // The confirmed text goes straight into the label; submitForm later checks these
                // labels for emptiness, not for date order.
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {

                    @Override
                    public void onDateConfirmed(Dialog dialog, String selectedDateText) {
                        tv_sueDate.setText(selectedDateText);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_judgeDate:
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {

                    @Override
                    public void onDateConfirmed(Dialog dialog, String selectedDateText) {
                        tv_judgeDate.setText(selectedDateText);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_enforceDate:
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {

                    @Override
                    public void onDateConfirmed(Dialog dialog, String selectedDateText) {
                        tv_enforceDate.setText(selectedDateText);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_sueCostState:
                // The option values 0, 1 and 2 are sent as the strings "0", "1" and "2", and
                // fillForm maps them back to these titles; for example, choosing 减半收取 stores value
                // 2 and saves sueCostState "2".
                List<CheckBoxEntity> options1 = new ArrayList<>();
                options1.add(new CheckBoxEntity(false, "未归还", 0));
                options1.add(new CheckBoxEntity(false, "已归还", 1));
                options1.add(new CheckBoxEntity(false, "减半收取", 2));
                DialogUtils.showListChoiceDialog(mContext, "诉讼费状态", options1, new DialogUtils.SingleChoiceListener() {

                    @Override
                    public void onChoiceConfirmed(Dialog dialog, int which) {
                        // which indexes options1 directly, so the dialog's rows must appear in the
                        // same order as the list.
                        CheckBoxEntity entity = options1.get(which);
                        tv_sueCostState.setText(entity.getTitle());
                        sueCostState = entity;
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_preservationFeeState:
                // The preservation fee has only two states, 0 and 1, matching the two cases
                // fillForm decodes for it.
                List<CheckBoxEntity> options2 = new ArrayList<>();
                options2.add(new CheckBoxEntity(false, "未归还", 0));
                options2.add(new CheckBoxEntity(false, "已归还", 1));
                DialogUtils.showListChoiceDialog(mContext, "保全费状态", options2, new DialogUtils.SingleChoiceListener() {

                    @Override
                    public void onChoiceConfirmed(Dialog dialog, int which) {
                        CheckBoxEntity entity = options2.get(which);
                        tv_preservationFeeState.setText(entity.getTitle());
                        preservationFeeState = entity;
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_save:
                // Validation, uploads and the save request all start here.
                submitForm();
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Each of the three lists is built the same way: a list seeded with one empty placeholder
        // Image, a horizontal layout manager, an ImageAdapter over that same list object, and a
        // listener bound to that list.
        super.preInitData(savedInstanceState);
        sueImages = new ArrayList<>();
        // This empty Image is the trailing placeholder slot; uploadImages skips the last element,
        // and every insertion goes in front of it.
        Image data = new Image();
        sueImages.add(data);
        LinearLayoutManager sueLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        lv_sueFiles.setLayoutManager(sueLinearLayoutManager);
        sueAdapter = new ImageAdapter(mContext, sueImages);
        lv_sueFiles.setAdapter(sueAdapter);
        sueAdapter.setListener(new ImageAdapter.ImageActionListener() {

            @Override
            public void onItemClick(int position) {
                // The viewer receives only items that already have a server file with a URL, so
                // photos picked but not yet uploaded are left out; for example, [uploaded A, local
                // B, placeholder] opens the viewer with just A's URL. The clicked position is not
                // used.
                List<String> urls = Stream.of(sueImages).filter(p -> p.getFyjfFile() != null && p.getFyjfFile().getUrl() != null).map(p -> p.getFyjfFile().getUrl()).collect(Collectors.toList());
                Intent intent = new Intent(mContext, ImagesActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> uu = new ArrayList<>();
                uu.addAll(urls);
                bundle.putSerializable("urls", uu);
                bundle.putString("title", "影像资料");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void selectPhoto() {
                // Set before the picker opens so that onPhotoPicked, which runs later, adds the
                // result to the sue list.
                photoTarget = 1;
                KeyboardUtils.hideKeyboard(CustomerOverdueLitigationActivity.this);
                openPhotoPicker(false);
            }

            @Override
            public void onDeleteClick(int position) {
                // Removal happens only after the user confirms, inside removeSueImage.
                removeSueImage(position);
            }
        });
        judgeImages = new ArrayList<>();
        Image data1 = new Image();
        judgeImages.add(data1);
        LinearLayoutManager judgeLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        lv_judgeFiles.setLayoutManager(judgeLinearLayoutManager);
        judgeAdapter = new ImageAdapter(mContext, judgeImages);
        lv_judgeFiles.setAdapter(judgeAdapter);
        judgeAdapter.setListener(new ImageAdapter.ImageActionListener() {

            @Override
            public void onItemClick(int position) {
                List<String> urls = Stream.of(judgeImages).filter(p -> p.getFyjfFile() != null && p.getFyjfFile().getUrl() != null).map(p -> p.getFyjfFile().getUrl()).collect(Collectors.toList());
                Intent intent = new Intent(mContext, ImagesActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> uu = new ArrayList<>();
                uu.addAll(urls);
                bundle.putSerializable("urls", uu);
                bundle.putString("title", "影像资料");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void selectPhoto() {
                // Routes the next picked photo to the judge list.
                photoTarget = 2;
                KeyboardUtils.hideKeyboard(CustomerOverdueLitigationActivity.this);
                openPhotoPicker(false);
            }

            @Override
            public void onDeleteClick(int position) {
                removeJudgeImage(position);
            }
        });
        executeImages = new ArrayList<>();
        Image data2 = new Image();
        executeImages.add(data2);
        LinearLayoutManager executeLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        lv_executeFiles.setLayoutManager(executeLinearLayoutManager);
        executeAdapter = new ImageAdapter(mContext, executeImages);
        lv_executeFiles.setAdapter(executeAdapter);
        executeAdapter.setListener(new ImageAdapter.ImageActionListener() {

            @Override
            public void onItemClick(int position) {
                List<String> urls = Stream.of(executeImages).filter(p -> p.getFyjfFile() != null && p.getFyjfFile().getUrl() != null).map(p -> p.getFyjfFile().getUrl()).collect(Collectors.toList());
                Intent intent = new Intent(mContext, ImagesActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> uu = new ArrayList<>();
                uu.addAll(urls);
                bundle.putSerializable("urls", uu);
                bundle.putString("title", "影像资料");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void selectPhoto() {
                // Routes the next picked photo to the execute list.
                photoTarget = 3;
                KeyboardUtils.hideKeyboard(CustomerOverdueLitigationActivity.this);
                openPhotoPicker(false);
            }

            @Override
            public void onDeleteClick(int position) {
                removeExecuteImage(position);
            }
        });
        // The three date labels and the two state labels share onClick with the back and save
        // buttons.
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_sueDate.setOnClickListener(this);
        tv_judgeDate.setOnClickListener(this);
        tv_enforceDate.setOnClickListener(this);
        tv_sueCostState.setOnClickListener(this);
        tv_preservationFeeState.setOnClickListener(this);
        overdue = (Overdue) getIntent().getSerializableExtra(OVERDUE_EXTRA_KEY);
        // The optional "title" extra replaces the layout's title only when it is non-empty.
        pageTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(pageTitle)) {
            tv_title.setText(pageTitle);
        }
        // With an overdue, the customer name comes from it and is locked, and the stored
        // litigation record is fetched; without one, the form starts empty.
        if (overdue != null) {
            tv_customer_name.setText(overdue.getCustomerName());
            tv_customer_name.setEnabled(false);
            tv_customer_name.setClickable(false);
            loadLitigation();
        }
    }

    /**
     * 查询诉保执
     */
    @ResponseSuccess(name = "respLitigationData")
    void respLitigationData(String response) {
        // The progress dialog is dismissed first so it closes even if parsing fails. Only code 0
        // with data.overdueLitigation fills the form; a missing code fails on unboxing and lands
        // in the catch, and other responses leave the form as it is.
        try {
            dismisDialog();
            JSONObject jzyResponse = JSON.parseObject(response);
            if (jzyResponse.getInteger("code") == 0) {
                if (jzyResponse.containsKey("data")) {
                    JSONObject data = jzyResponse.getJSONObject("data");
                    if (data.containsKey("overdueLitigation")) {
                        // The nested object is turned back into a string so fastjson can bind it
                        // to OverdueLitigation.
                        litigation = JSON.parseObject(data.getJSONObject("overdueLitigation").toJSONString(), OverdueLitigation.class);
                        fillForm();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseError(name = "errorLitigationData")
    void errorLitigationData(VolleyError error) {
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @ResponseSuccess(name = "respSaveCustomerRiskInfo")
    void respSaveCustomerRiskInfo(String response) {
        try {
            dismisDialog();
            JSONObject jzyResponse = JSON.parseObject(response);
            if (jzyResponse.getInteger("code") == 0) {
                ToastUtils.showToast(mContext, "保存成功");
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseError(name = "errorSaveCustomerRiskInfo")
    void errorSaveCustomerRiskInfo(VolleyError error) {
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    private void removeJudgeImage(final int index) {
        // index is captured at click time, and the list is refreshed as a whole once the user
        // confirms.
        DialogUtils.showTwoButtonPromptDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                judgeImages.remove(index);
                refreshJudgeList();
            }
        });
    }

    private void removeSueImage(final int index) {
        DialogUtils.showTwoButtonPromptDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                sueImages.remove(index);
                refreshSueList();
            }
        });
    }

    private void removeExecuteImage(final int index) {
        DialogUtils.showTwoButtonPromptDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                executeImages.remove(index);
                refreshExecuteList();
            }
        });
    }

    private void refreshSueList() {
        // A full rebind; the callers change the lists by insertion and removal without giving
        // positions.
        sueAdapter.notifyDataSetChanged();
    }

    private void refreshJudgeList() {
        judgeAdapter.notifyDataSetChanged();
    }

    private void refreshExecuteList() {
        executeAdapter.notifyDataSetChanged();
    }

    private void loadLitigation() {
        // The id is sent as overdueId, and the two strings name the annotated success and error
        // handlers above.
        BaseJzyVO vo = new GetCustomerOverdueLitigationJzyVO();
        vo.addParameter("overdueId", overdue.getId());
        vo.request(this, "respLitigationData", "errorLitigationData");
    }

    private void fillForm() {
        // Each field that already has a stored value is disabled so saved data cannot be edited,
        // while empty fields stay open for input. Numeric nulls become "" through the ternary and
        // the appended "".
        if (litigation != null) {
            tv_sueDate.setText(litigation.getSueDate());
            if (!TextUtils.isEmpty(litigation.getSueDate())) {
                tv_sueDate.setEnabled(false);
                tv_sueDate.setClickable(false);
            }
            tv_judgeDate.setText(litigation.getJudgeDate());
            if (!TextUtils.isEmpty(litigation.getJudgeDate())) {
                tv_judgeDate.setEnabled(false);
                tv_judgeDate.setClickable(false);
            }
            tv_enforceDate.setText(litigation.getEnforceDate());
            if (!TextUtils.isEmpty(litigation.getEnforceDate())) {
                tv_enforceDate.setEnabled(false);
                tv_enforceDate.setClickable(false);
            }
            et_enforceLimitation.setText((litigation.getEnforceLimitation() != null ? litigation.getEnforceLimitation() : "") + "");
            if (litigation.getEnforceLimitation() != null) {
                et_enforceLimitation.setEnabled(false);
                et_enforceLimitation.setClickable(false);
            }
            et_sueCost.setText((litigation.getSueCost() != null ? litigation.getSueCost() : "") + "");
            if (litigation.getSueCost() != null) {
                et_sueCost.setEnabled(false);
                et_sueCost.setClickable(false);
            }
            et_preservationFee.setText((litigation.getPreservationFee() != null ? litigation.getPreservationFee() : "") + "");
            if (litigation.getPreservationFee() != null) {
                et_preservationFee.setEnabled(false);
                et_preservationFee.setClickable(false);
            }
            // Decodes the stored state string: "0" becomes 未归还, "1" becomes 已归还, "2" becomes 减半收取,
            // and any other value, including null, leaves an empty label.
            tv_sueCostState.setText("0".equals(litigation.getSueCostState()) ? "未归还" : "1".equals(litigation.getSueCostState()) ? "已归还" : "2".equals(litigation.getSueCostState()) ? "减半收取" : "");
            tv_preservationFeeState.setText("0".equals(litigation.getPreservationFeeState()) ? "未归还" : "1".equals(litigation.getPreservationFeeState()) ? "已归还" : "");

            if (!TextUtils.isEmpty(litigation.getSueFiles())) {
                // Delete buttons are turned off for this list before the stored files are added.
                sueAdapter.setShowDelete(false);
                List<FyjfFile> files = JSON.parseArray(litigation.getSueFiles(), FyjfFile.class);
                for (int i = 0; i < files.size(); i++) {
                    Image data = new Image();
                    data.setFyjfFile(files.get(i));
                    // Each stored file goes in front of the placeholder, which keeps the server
                    // order; for example, files f0 and f1 turn [placeholder] into [f0,
                    // placeholder] and then into [f0, f1, placeholder].
                    sueImages.add(sueImages.size() - 1, data);
                }
                refreshSueList();
            }
            if (!TextUtils.isEmpty(litigation.getJudgeFiles())) {
                judgeAdapter.setShowDelete(false);
                List<FyjfFile> files = JSON.parseArray(litigation.getJudgeFiles(), FyjfFile.class);
                for (int i = 0; i < files.size(); i++) {
                    Image data = new Image();
                    data.setFyjfFile(files.get(i));
                    judgeImages.add(judgeImages.size() - 1, data);
                }
                refreshJudgeList();
            }
            if (!TextUtils.isEmpty(litigation.getExecuteFiles())) {
                executeAdapter.setShowDelete(false);
                List<FyjfFile> files = JSON.parseArray(litigation.getExecuteFiles(), FyjfFile.class);
                for (int i = 0; i < files.size(); i++) {
                    Image data = new Image();
                    data.setFyjfFile(files.get(i));
                    executeImages.add(executeImages.size() - 1, data);
                }
                refreshExecuteList();
            }
        }
    }

    private void submitForm() {
        // A judge date needs a sue date, and an enforce date needs both; for example, an enforce
        // date and a sue date with no judge date stop here with 请选择判决日期. Empty dates are otherwise
        // allowed.
        if (!TextUtils.isEmpty(tv_judgeDate.getText()) && TextUtils.isEmpty(tv_sueDate.getText())) {
            ToastUtils.showToast(mContext, "请选择起诉日期");
            return;
        }
        if (!TextUtils.isEmpty(tv_enforceDate.getText())) {
            if (TextUtils.isEmpty(tv_sueDate.getText())) {
                ToastUtils.showToast(mContext, "请选择起诉日期");
                return;
            }
            if (TextUtils.isEmpty(tv_judgeDate.getText())) {
                ToastUtils.showToast(mContext, "请选择判决日期");
                return;
            }
        }
        // The dialog stays open across all three uploads and the save; every failure path in
        // uploadImages and the save handlers dismisses it.
        showDialog("正在处理，请稍等...");
        // The uploads run one after another: each callback stores its array and starts the next
        // upload, so saveLitigation runs only once all three arrays exist. A failed upload never
        // calls its callback, which ends the chain without saving.
        uploadImages(sueImages, new JsonArrayCallback() {

            @Override
            public void onArrayReady(JSONArray result) {
                sueFileArray = result;
                uploadImages(judgeImages, new JsonArrayCallback() {

                    @Override
                    public void onArrayReady(JSONArray result) {
                        judgeFileArray = result;
                        uploadImages(executeImages, new JsonArrayCallback() {

                            @Override
                            public void onArrayReady(JSONArray result) {
                                executeFileArray = result;
                                saveLitigation();
                            }
                        });
                    }
                });
            }
        });
    }

    private void saveLitigation() {
        BaseJzyVO vo = new SaveCustomerOverdueLitigationJzyVO();
        // With no record loaded, no id is sent.
        if (litigation != null) {
            vo.addParameter("id", litigation.getId());
        }
        vo.addParameter("overdueId", overdue.getId());
        // The three dates are always sent, even when they are empty strings.
        vo.addParameter("sueDate", tv_sueDate.getText().toString());
        vo.addParameter("judgeDate", tv_judgeDate.getText().toString());
        vo.addParameter("enforceDate", tv_enforceDate.getText().toString());
        // The numeric fields are sent only when non-empty, and are parsed as they stand; text that
        // is not a number makes parseInt or parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(et_enforceLimitation.getText())) {
            vo.addParameter("enforceLimitation", Integer.parseInt(et_enforceLimitation.getText().toString()));
        }
        if (!TextUtils.isEmpty(et_sueCost.getText())) {
            vo.addParameter("sueCost", Double.parseDouble(et_sueCost.getText().toString()));
        }
        if (!TextUtils.isEmpty(et_preservationFee.getText())) {
            vo.addParameter("preservationFee", Double.parseDouble(et_preservationFee.getText().toString()));
        }
        // Only states chosen in the dialogs are sent, as the string forms of 0, 1 or 2.
        if (sueCostState != null && sueCostState.getValue() != null) {
            vo.addParameter("sueCostState", sueCostState.getValue().toString());
        }
        if (preservationFeeState != null && preservationFeeState.getValue() != null) {
            vo.addParameter("preservationFeeState", preservationFeeState.getValue().toString());
        }
        // Each file list is sent as a JSON string containing both the kept server files and the
        // newly uploaded entries.
        if (sueFileArray != null) {
            vo.addParameter("sueFiles", JSON.toJSONString(sueFileArray));
        }
        if (judgeFileArray != null) {
            vo.addParameter("judgeFiles", JSON.toJSONString(judgeFileArray));
        }
        if (executeFileArray != null) {
            vo.addParameter("executeFiles", JSON.toJSONString(executeFileArray));
        }
        // The two names are the annotated handlers that process the save response.
        vo.request(this, "respSaveCustomerRiskInfo", "errorSaveCustomerRiskInfo");
    }

    @Override
    protected void onPhotoPicked(String path) {
        // The picked path is stored as a file URI, which uploadImages later turns back into a
        // File.
        Image image = new Image();
        image.setLocalPath(new File(path).toURI());
        // The photo goes in front of the placeholder of the list chosen by photoTarget; any other
        // value drops the photo.
        if (photoTarget == 1) {
            sueImages.add(sueImages.size() - 1, image);
            refreshSueList();
        } else if (photoTarget == 2) {
            judgeImages.add(judgeImages.size() - 1, image);
            refreshJudgeList();
        } else if (photoTarget == 3) {
            executeImages.add(executeImages.size() - 1, image);
            refreshExecuteList();
        }
    }

    private void uploadImages(List<Image> images, JsonArrayCallback callback) {
        // One upload request per list; the extra "type" field is sent as "customerVisit".
        UploadFileInfo uploadFileInfo = new UploadFileInfo(AppConfig.serverUrl + RequestUrl.upload_files, 1);
        uploadFileInfo.put("type", "customerVisit");
        final JSONArray uploaded = new JSONArray();
        int toUploadCount = 0;
        // the last item is the "add photo" placeholder
        for (int i = 0; i < images.size() - 1; i++) {
            // Items without a server file are local picks and are queued for upload, while those
            // that already have one are copied into the result unchanged, ahead of any new
            // entries.
            Image item = images.get(i);
            if (item.getFyjfFile() == null) {
                uploadFileInfo.putFile("file", new File(item.getLocalPath()));
                toUploadCount++;
            } else {
                uploaded.add(JSON.toJSON(item.getFyjfFile()));
            }
        }
        // The network is used only when something is queued; otherwise the callback runs at once
        // with the kept files, and an empty list yields an empty array.
        if (toUploadCount > 0) {
            Volley.uploadFile(uploadFileInfo, new ResponseListener() {

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = JSON.parseObject(response);
                        if (object.getInteger("code") == 0) {
                            JSONArray array = object.getJSONArray("data");
                            // The returned entries are appended in reverse order after the kept
                            // files; for example, kept [X] plus returned [a, b] gives [X, b, a].
                            for (int i = array.size() - 1; i >= 0; i--) {
                                uploaded.add(array.get(i));
                            }
                            if (callback != null) {
                                callback.onArrayReady(uploaded);
                            }
                        } else {
                            // The callback is not called here, so the chain in submitForm stops
                            // and no save is sent.
                            ToastUtils.showToast(mContext, "上传照片失败");
                            dismisDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mContext, "上传照片失败");
                        dismisDialog();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A transport error also ends the chain without calling the callback; the
                    // dialog is closed so the user can try again.
                    ToastUtils.showToast(mContext, "上传照片失败");
                    dismisDialog();
                }
            }, null);
        } else {
            if (callback != null) {
                callback.onArrayReady(uploaded);
            }
        }
    }

    /**
     * The continuation type used to chain the three uploads; onArrayReady receives the kept files
     * followed by any newly uploaded ones.
     */
    public interface JsonArrayCallback {
        void onArrayReady(JSONArray result);
    }

    @Override
    protected int getPhotoContainerId() {
        return R.id.content;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_overdue_litigation;
    }
}
