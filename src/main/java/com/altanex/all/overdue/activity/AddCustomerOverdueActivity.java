/*
 * Form screen for creating or editing an overdue customer record, together with its litigation
 * details and one collection progress entry, all submitted in a single save request. preInitData
 * sets up four horizontal image lists and registers click handling. When an Overdue extra is
 * passed, it also fills the form from that record and from the optional litigation and progress
 * extras, locking fields that already hold values. Clicks open pickers, date dialogs and choice
 * dialogs, whose results are held in fields such as bankCustomer, bankUser, progressBankUser,
 * loanType and the two fee states. On save, submitFilter validates the form, uploads the image
 * lists one after another, and then saveCustomerOverdue builds the request; the response handlers
 * close the progress dialog and finish on success.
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
import com.altanex.all.app.AppSettings;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.adapter.ImageAdapter;
import com.altanex.all.image.ImagesActivity;
import com.altanex.all.user.activity.BankUserSearchOnlyActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.KeyboardUtils2;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.overdue.SaveCustomerOverdueJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.dao.entity.FyjfFile;
import com.altanex.dao.entity.Image;
import com.altanex.dao.entity.Overdue;
import com.altanex.dao.entity.OverdueLitigation;
import com.altanex.dao.entity.OverdueProgress;
import com.altanex.dao.entity.OverdueProgressModel;
import com.altanex.dao.entity.TypeLoan;
import com.altanex.utils.NumberUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets photo picking from SelectPhotoBaseActivity, which calls back into onPhotoSelected, and acts
 * as the View.OnClickListener for every view registered at the end of preInitData.
 */
@Deprecated
public class AddCustomerOverdueActivity extends SelectPhotoBaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell which picker
     * answered. The two bank-user codes open the same search screen, so only the code decides
     * whether the result fills bankUser or progressBankUser.
     */
    private static final int REQUEST_CUSTOMER = 100;
    private static final int REQUEST_BANK_USER = 101;
    private static final int REQUEST_PROGRESS_BANK_USER = 102;
    /**
     * Intent extra keys read in preInitData. Passing EXTRA_OVERDUE switches the form into edit
     * mode, while EXTRA_PROGRESS_SHOW and EXTRA_EDIT default to true when absent.
     */
    public static String EXTRA_OVERDUE = "overdue";
    public static String EXTRA_OVERDUE_PROGRESS = "overdue_progress";
    public static String EXTRA_OVERDUE_LITIGATION = "overdue_litigation";
    public static String EXTRA_PROGRESS_SHOW = "overdue_progress_show";
    public static String EXTRA_EDIT = "overdue_edit";
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_loan_type)
    TextView tv_loan_type;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.et_overdueMoney)
    EditText et_overdueMoney;
    @BindView(R.id.et_loanMoneyAmount)
    EditText et_loanMoneyAmount;
    /**
     * Filled by the upload chain in submitFilter, one array per image list. Each array mixes
     * already saved file records with records returned by the upload service. saveCustomerOverdue
     * reads them after the last upload finishes and skips any that are still null.
     */
    JSONArray sueFileArray;
    JSONArray judgeFileArray;
    JSONArray executeFileArray;
    JSONArray photoArray;
    @BindView(R.id.tv_bankUser)
    TextView tv_bankUser;
    @BindView(R.id.tv_overdueDate)
    TextView tv_overdueDate;
    @BindView(R.id.et_enforceLimitation)
    EditText et_enforceLimitation;
    @BindView(R.id.tv_sueDate)
    TextView tv_sueDate;
    /**
     * Choice from the loan type dialog. Only its value is sent, as loanTypeId, and the field stays
     * null unless the user picks a type on this screen.
     */
    CheckBoxEntity loanType;
    @BindView(R.id.tv_judgeDate)
    TextView tv_judgeDate;
    @BindView(R.id.tv_enforceDate)
    TextView tv_enforceDate;
    @BindView(R.id.et_sueCost)
    EditText et_sueCost;
    /**
     * States chosen for the two fees, built in onClick with value 0 or 1; saveCustomerOverdue
     * sends the value as a string. Labels filled from a saved litigation do not set these fields.
     */
    CheckBoxEntity sueCostState;
    CheckBoxEntity preservationFeeState;
    @BindView(R.id.tv_preservationFeeState)
    TextView tv_preservationFeeState;
    @BindView(R.id.et_preservationFee)
    EditText et_preservationFee;
    @BindView(R.id.lv_sueFiles)
    RecyclerView lv_sueFiles;
    /**
     * Each image list is seeded in preInitData with one empty Image. New and loaded images are
     * inserted at size() - 1 so that this entry stays last, and uploadImages never sends that last
     * entry.
     */
    private List<Image> sueImages;
    ImageAdapter sueAdapter;
    @BindView(R.id.lv_judgeFiles)
    RecyclerView lv_judgeFiles;
    private List<Image> judgeImages;
    ImageAdapter judgeAdapter;
    @BindView(R.id.lv_executeFiles)
    RecyclerView lv_executeFiles;
    private List<Image> executeImages;
    ImageAdapter executeAdapter;
    @BindView(R.id.lv_photos)
    RecyclerView lv_photos;
    private List<Image> photoImages;
    ImageAdapter photoAdapter;
    /**
     * 逾期客户
     */
    private Overdue overdue;
    /**
     * Set either from a picker result or rebuilt from the passed Overdue. submitFilter refuses to
     * save while either one is null, and saveCustomerOverdue reads only their ids.
     */
    private BankCustomer bankCustomer;
    private BankUser bankUser;
    /**
     * User for the collection progress entry, set from its own picker or from the passed progress
     * record; submitFilter requires it before saving.
     */
    private BankUser progressBankUser;
    @BindView(R.id.tv_progress_bankUser)
    TextView tv_progress_bankUser;
    @BindView(R.id.tv_progress_progressDate)
    TextView tv_progress_progressDate;
    @BindView(R.id.et_progress_title)
    EditText et_progress_title;
    @BindView(R.id.et_progress_description)
    EditText et_progress_description;
    @BindView(R.id.et_progress_money)
    EditText et_progress_money;
    @BindView(R.id.tv_sueCostState)
    TextView tv_sueCostState;
    /**
     * Records passed in by the caller. They prefill the form, and saveCustomerOverdue copies their
     * ids into the request objects it builds.
     */
    private OverdueLitigation litigation;
    private OverdueProgress progress;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String title;
    /**
     * Which image list the next picked photo joins: 1 for sue files, 2 for judge files, 3 for
     * execute files, 4 for progress photos. Each list's selectPhoto sets it before opening the
     * picker, and onPhotoSelected reads it.
     */
    private int imageTarget = 1;
    /**
     * Both default to true and are replaced by the Intent extras. False hides the save button or
     * the progress section, respectively.
     */
    private boolean editable = true;
    private boolean showProgressAdd = true;
    @BindView(R.id.ll_progress_add)
    View ll_progress_add;

    /**
     * Error handler named in the request made by saveCustomerOverdue. It only closes the progress
     * dialog and shows a toast, leaving the form as typed so the user can tap save again.
     */
    @ResponseError(name = "errorSaveCustomerRiskInfo")
    void errorSaveCustomerRiskInfo(VolleyError volleyError) {
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    /**
     * Results are read only on RESULT_OK, so a cancelled picker leaves the previous choice and its
     * label untouched. The picked entity arrives as a Serializable extra and is cast back to its
     * type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CUSTOMER:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    bankCustomer = (BankCustomer) data.getSerializableExtra("BankCustomer");
                    tv_customer_name.setText(bankCustomer.getName());
                }
                break;
            case REQUEST_BANK_USER:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    bankUser = (BankUser) data.getSerializableExtra("BankUser");
                    tv_bankUser.setText(bankUser.getName());
                }
                break;
            case REQUEST_PROGRESS_BANK_USER:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    progressBankUser = (BankUser) data.getSerializableExtra("BankUser");
                    tv_progress_bankUser.setText(progressBankUser.getName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * One handler serves every registered view, and the keyboard is hidden before dispatching on
     * the view id. Each date field opens a date-time dialog that writes the chosen string straight
     * into its text view, and that text is what validation and saving read later.
     */
    @Override
    public void onClick(View v) {
        KeyboardUtils2.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Sends the extra 600 under "pagefor" to the customer filter screen; the picked
            // BankCustomer comes back in onActivityResult under REQUEST_CUSTOMER.
            case R.id.tv_customer_name:
                Intent pagefor = new Intent(mContext, CustomerFilterActivity.class);
                pagefor.putExtra("pagefor", 600);
                startActivityForResult(pagefor, REQUEST_CUSTOMER);
                break;
            case R.id.tv_bankUser:
                startActivityForResult(BankUserSearchOnlyActivity.class, REQUEST_BANK_USER);
                break;
            case R.id.tv_progress_bankUser:
                startActivityForResult(BankUserSearchOnlyActivity.class, REQUEST_PROGRESS_BANK_USER);
                break;
            case R.id.tv_overdueDate:
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {

                    @Override
                    public void onDateConfirmed(Dialog dialog, String dateAndTime) {
                        tv_overdueDate.setText(dateAndTime);
                        dialog.dismiss();

                    }
                });

                break;
            case R.id.tv_sueDate:
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {

                    @Override
                    public void onDateConfirmed(Dialog dialog, String dateAndTime) {
                        tv_sueDate.setText(dateAndTime);
                        dialog.dismiss();

                    }
                });

                break;
            case R.id.tv_progress_progressDate:
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {

                    @Override
                    public void onDateConfirmed(Dialog dialog, String dateAndTime) {
                        tv_progress_progressDate.setText(dateAndTime);
                        dialog.dismiss();

                    }
                });

                break;
            case R.id.tv_judgeDate:
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {

                    @Override
                    public void onDateConfirmed(Dialog dialog, String dateAndTime) {
                        tv_judgeDate.setText(dateAndTime);
                        dialog.dismiss();

                    }
                });

                break;
            // Loan types come from a JSON list stored in AppSettings. If the parsed list is null,
            // the user is told to ask an administrator. Otherwise each type becomes an unchecked
            // CheckBoxEntity with its name as the title and its id as the value, and the chosen
            // entry is kept in loanType.
            case R.id.tv_loan_type:
                List<TypeLoan> list = JSON.parseArray(AppSettings.getString(AppSettings.TYPE_LOAN_LIST), TypeLoan.class);
                if (list != null) {
                    final List<CheckBoxEntity> entities = Stream.of(list).map(l -> new CheckBoxEntity(false, l.getName(), l.getId())).toList();
                    DialogUtils.showListChoiceDialog(mContext, "诉讼费状态", entities, new DialogUtils.SingleChoiceListener() {
                        @Override
                        public void onChoiceConfirmed(Dialog dialog, int which) {
                            CheckBoxEntity typeLoan = entities.get(which);
                            tv_loan_type.setText(typeLoan.getTitle());
                            loanType = typeLoan;
                            dialog.dismiss();
                        }
                    });
                } else {
                    ToastUtils.showToast(mContext, "请联系管理员配置贷种");
                }
                break;
            // Both fee-state dialogs build the same two options, with values 0 and 1. The option
            // list is final so the anonymous listener can look up the chosen position in it.
            case R.id.tv_preservationFeeState:
                final List<CheckBoxEntity> preservationFeeStates = new ArrayList<>();
                preservationFeeStates.add(new CheckBoxEntity(false, "未归还", 0));
                preservationFeeStates.add(new CheckBoxEntity(false, "已归还", 1));
                DialogUtils.showListChoiceDialog(mContext, "保全费状态", preservationFeeStates, new DialogUtils.SingleChoiceListener() {


                    @Override
                    public void onChoiceConfirmed(Dialog dialog, int position) {
                        CheckBoxEntity pfState = preservationFeeStates.get(position);
                        tv_preservationFeeState.setText(pfState.getTitle());
                        preservationFeeState = pfState;
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_sueCostState:
                final List<CheckBoxEntity> sueCostStates = new ArrayList<>();
                sueCostStates.add(new CheckBoxEntity(false, "未归还", 0));
                sueCostStates.add(new CheckBoxEntity(false, "已归还", 1));
                DialogUtils.showListChoiceDialog(mContext, "诉讼费状态", sueCostStates, new DialogUtils.SingleChoiceListener() {


                    @Override
                    public void onChoiceConfirmed(Dialog dialog, int position) {
                        CheckBoxEntity sueCostState2 = sueCostStates.get(position);
                        tv_sueCostState.setText(sueCostState2.getTitle());
                        sueCostState = sueCostState2;
                        dialog.dismiss();
                    }
                });
                break;
            // Saving goes through submitFilter, which validates the form before any upload starts.
            case R.id.tv_save:
                submitFilter();
                break;
            case R.id.tv_enforceDate:
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {

                    @Override
                    public void onDateConfirmed(Dialog dialog, String dateAndTime) {
                        tv_enforceDate.setText(dateAndTime);
                        dialog.dismiss();

                    }
                });

                break;

            default:
                break;
        }
    }

    /**
     * Setup hook from the base class: it builds the four image lists, registers click handling,
     * then reads the Intent extras and prefills the form. The lists must exist before prefilling,
     * because saved litigation files are inserted into them.
     */
    @Override
    protected void preInitData(Bundle savedInstanceState) {
        super.preInitData(savedInstanceState);

        // 诉讼文件
        sueImages = new ArrayList<>();
        // An Image with no file, kept last as the placeholder that new images are inserted before.
        Image img = new Image();
        sueImages.add(img);
        LinearLayoutManager sueLayout = new LinearLayoutManager(mContext);
        sueLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv_sueFiles.setLayoutManager(sueLayout);
        sueAdapter = new ImageAdapter(mContext, sueImages);
        lv_sueFiles.setAdapter(sueAdapter);
        // Each list gets its own listener. The three file lists open ImagesActivity with the URLs
        // of entries that have a saved file record, so local unsent images and the placeholder are
        // left out of the viewer.
        sueAdapter.setListener(new ImageAdapter.ImageActionListener() {

            @Override
            public void onItemClick(int pos) {
                // For example, entries [saved file with URL u1, local image, placeholder] give
                // urls [u1]. The result is copied into an ArrayList because Bundle.putSerializable
                // needs a Serializable value.
                List<String> urls = Stream.of(sueImages)
                        .filter(i -> i.getFyjfFile() != null && i.getFyjfFile().getUrl() != null)
                        .map(i -> i.getFyjfFile().getUrl()).collect(Collectors.toList());
                Intent intent = new Intent(mContext, ImagesActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> urls2 = new ArrayList<String>();
                urls2.addAll(urls);
                bundle.putSerializable("urls", urls2);
                bundle.putString("title", "影像资料");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void selectPhoto() {
                // Records the target list for onPhotoSelected before opening the picker; the
                // judge, execute and photo lists set 2, 3 and 4 the same way.
                imageTarget = 1;
                // 关闭软键盘
                KeyboardUtils2.hideKeyboard(AddCustomerOverdueActivity.this);
                openPhotoPicker(false);
            }

            @Override
            public void onDeleteClick(int pos) {
                deleteSueImage(pos);
            }
        });
        // 判决文件
        judgeImages = new ArrayList<>();
        Image img2 = new Image();
        judgeImages.add(img2);
        LinearLayoutManager judgeLayout = new LinearLayoutManager(mContext);
        judgeLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv_judgeFiles.setLayoutManager(judgeLayout);
        judgeAdapter = new ImageAdapter(mContext, judgeImages);
        lv_judgeFiles.setAdapter(judgeAdapter);
        judgeAdapter.setListener(new ImageAdapter.ImageActionListener() {

            @Override
            public void onItemClick(int pos) {
                List<String> urls = Stream.of(judgeImages)
                        .filter(i -> i.getFyjfFile() != null && i.getFyjfFile().getUrl() != null)
                        .map(i -> i.getFyjfFile().getUrl()).collect(Collectors.toList());
                Intent intent = new Intent(mContext, ImagesActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> urls2 = new ArrayList<String>();
                urls2.addAll(urls);
                bundle.putSerializable("urls", urls2);
                bundle.putString("title", "影像资料");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void selectPhoto() {
                imageTarget = 2;
                // 关闭软键盘
                KeyboardUtils2.hideKeyboard(AddCustomerOverdueActivity.this);
                openPhotoPicker(false);
            }

            @Override
            public void onDeleteClick(int pos) {
                deleteJudgeImage(pos);
            }
        });
        // 执行文件
        executeImages = new ArrayList<>();
        Image img3 = new Image();
        executeImages.add(img3);
        LinearLayoutManager executeLayout = new LinearLayoutManager(mContext);
        executeLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv_executeFiles.setLayoutManager(executeLayout);
        executeAdapter = new ImageAdapter(mContext, executeImages);
        lv_executeFiles.setAdapter(executeAdapter);
        executeAdapter.setListener(new ImageAdapter.ImageActionListener() {

            @Override
            public void onItemClick(int pos) {
                List<String> urls = Stream.of(executeImages)
                        .filter(i -> i.getFyjfFile() != null && i.getFyjfFile().getUrl() != null)
                        .map(i -> i.getFyjfFile().getUrl()).collect(Collectors.toList());
                Intent intent = new Intent(mContext, ImagesActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> urls2 = new ArrayList<String>();
                urls2.addAll(urls);
                bundle.putSerializable("urls", urls2);
                bundle.putString("title", "影像资料");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void selectPhoto() {
                imageTarget = 3;
                // 关闭软键盘
                KeyboardUtils2.hideKeyboard(AddCustomerOverdueActivity.this);
                openPhotoPicker(false);
            }

            @Override
            public void onDeleteClick(int pos) {
                deleteExecuteImage(pos);
            }
        });
        // 发出照片
        photoImages = new ArrayList<>();
        Image img4 = new Image();
        photoImages.add(img4);
        LinearLayoutManager photoLayout = new LinearLayoutManager(mContext);
        photoLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv_photos.setLayoutManager(photoLayout);
        photoAdapter = new ImageAdapter(mContext, photoImages);
        lv_photos.setAdapter(photoAdapter);
        photoAdapter.setListener(new ImageAdapter.ImageActionListener() {

            @Override
            public void onItemClick(int pos) {
            }

            @Override
            public void onDeleteClick(int pos) {
                deletePhoto(pos);
            }

            @Override
            public void selectPhoto() {
                imageTarget = 4;
                // 关闭软键盘
                KeyboardUtils2.hideKeyboard(AddCustomerOverdueActivity.this);
                openPhotoPicker(false);
            }
        });

        // 监听事件
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_customer_name.setOnClickListener(this);
        tv_overdueDate.setOnClickListener(this);
        tv_bankUser.setOnClickListener(this);
        tv_loan_type.setOnClickListener(this);
        tv_sueDate.setOnClickListener(this);
        tv_judgeDate.setOnClickListener(this);
        tv_enforceDate.setOnClickListener(this);
        tv_sueCostState.setOnClickListener(this);
        tv_preservationFeeState.setOnClickListener(this);
        tv_progress_bankUser.setOnClickListener(this);
        tv_progress_progressDate.setOnClickListener(this);

        // 数据回显

        overdue = (Overdue) getIntent().getSerializableExtra(EXTRA_OVERDUE);
        // Extras are read only after the lists and listeners exist. Without an overdue extra the
        // form stays blank as a new record, and the progress and litigation extras are then not
        // used for prefill.
        progress = (OverdueProgress) getIntent().getSerializableExtra(EXTRA_OVERDUE_PROGRESS);
        litigation = (OverdueLitigation) getIntent().getSerializableExtra(EXTRA_OVERDUE_LITIGATION);
        showProgressAdd = getIntent().getBooleanExtra(EXTRA_PROGRESS_SHOW, true);
        editable = getIntent().getBooleanExtra(EXTRA_EDIT, true);
        title = getIntent().getStringExtra("title");

        // The default title from the layout is kept unless a non-empty "title" extra is given.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // This is the only use of editable: fields stay enabled, but without the save button
        // nothing can be submitted.
        if (!editable) {
            tv_save.setVisibility(View.GONE);
        }
        if (!showProgressAdd) {
            ll_progress_add.setVisibility(View.GONE);
        }
        // In edit mode the header fields are shown and locked with both setEnabled(false) and
        // setClickable(false). The customer and manager are rebuilt as new objects holding just an
        // id and a name, since the save reads only their ids and submitFilter needs them to be
        // non-null.
        if (overdue != null) {
            // 逾期客户信息
            tv_customer_name.setText(overdue.getCustomerName());
            tv_customer_name.setEnabled(false);
            tv_customer_name.setClickable(false);
            bankCustomer = new BankCustomer();
            bankCustomer.setId(overdue.getBankCustomerId());
            bankCustomer.setName(overdue.getCustomerName());
            // 贷款经理信息
            tv_bankUser.setText(overdue.getBankUserName());
            tv_bankUser.setEnabled(false);
            tv_bankUser.setClickable(false);
            bankUser = new BankUser();
            bankUser.setId(overdue.getBankUserId());
            bankUser.setName(overdue.getBankUserName());
            // 贷种信息
            if (!TextUtils.isEmpty(overdue.getLoanTypeId())) {
                tv_loan_type.setText(overdue.getLoanTypeItemName());
            }
            tv_loan_type.setEnabled(false);
            tv_loan_type.setClickable(false);
            // 逾期情况信息
            tv_overdueDate.setText(overdue.getOverdueDate());
            tv_overdueDate.setEnabled(false);
            tv_overdueDate.setClickable(false);
            et_overdueMoney.setText(NumberUtils.formatDoubleToStr(overdue.getOverdueMoney()));
            et_overdueMoney.setEnabled(false);
            et_overdueMoney.setClickable(false);
            et_loanMoneyAmount.setText(NumberUtils.formatDoubleToStr(overdue.getLoanAmount()));
            et_loanMoneyAmount.setEnabled(false);
            et_loanMoneyAmount.setClickable(false);
            // 有诉讼信息
            if (!TextUtils.isEmpty(overdue.getLatestLitigationId()) && litigation != null) {
                // 诉讼信息
                tv_sueDate.setText(litigation.getSueDate());
                // Litigation fields load only when the overdue names a latest litigation and the
                // record was passed in. Each date is shown as stored but locked only when
                // non-empty, so stages still blank can be filled in later while recorded ones
                // cannot be changed.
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
                // Null numeric values show as an empty string, and a value such as an
                // enforceLimitation of 30 shows as "30". Each field locks only when a value
                // exists.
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
                // Maps the stored state string to its label: "0" and "1" pick the two labels, and
                // anything else, including null, gives an empty label. equals is called on the
                // literal, so a null state needs no check. These two selectors are not locked.
                tv_sueCostState.setText("0".equals(litigation.getSueCostState()) ? "未归还" : "1".equals(litigation.getSueCostState()) ? "已归还" : "");
                tv_preservationFeeState.setText("0".equals(litigation.getPreservationFeeState()) ? "未归还" : "1".equals(litigation.getPreservationFeeState()) ? "已归还" : "");
                // Saved files are parsed from the JSON string and inserted before the placeholder;
                // for example, two files turn [placeholder] into [f1, f2, placeholder].
                // setShowDelete(false) is called on the adapter first, and the adapter is
                // refreshed once after the loop.
                if (!TextUtils.isEmpty(litigation.getSueFiles())) {
                    sueAdapter.setShowDelete(false);
                    List<FyjfFile> sueFiles = JSON.parseArray(litigation.getSueFiles(), FyjfFile.class);
                    for (int i = 0; i < sueFiles.size(); i++) {
                        Image sueImage = new Image();
                        sueImage.setFyjfFile(sueFiles.get(i));
                        sueImages.add(sueImages.size() - 1, sueImage);
                    }
                    refreshSueFiles();
                }
                if (!TextUtils.isEmpty(litigation.getJudgeFiles())) {
                    judgeAdapter.setShowDelete(false);
                    List<FyjfFile> judgeFiles = JSON.parseArray(litigation.getJudgeFiles(), FyjfFile.class);
                    for (int i = 0; i < judgeFiles.size(); i++) {
                        Image judgeImage = new Image();
                        judgeImage.setFyjfFile(judgeFiles.get(i));
                        judgeImages.add(judgeImages.size() - 1, judgeImage);
                    }
                    refreshJudgeFiles();
                }
                if (!TextUtils.isEmpty(litigation.getExecuteFiles())) {
                    executeAdapter.setShowDelete(false);
                    List<FyjfFile> executeFiles = JSON.parseArray(litigation.getExecuteFiles(), FyjfFile.class);
                    for (int i = 0; i < executeFiles.size(); i++) {
                        Image executeImage = new Image();
                        executeImage.setFyjfFile(executeFiles.get(i));
                        executeImages.add(executeImages.size() - 1, executeImage);
                    }
                    refreshExecuteFiles();
                }

            }
            // 有催收信息
            if (progress != null) {
                // The picker is locked, so the entry's own user is kept for the save.
                progressBankUser = new BankUser();
                // The id comes from getBankUserId while the name comes from getLogUserName.
                progressBankUser.setId(progress.getBankUserId());
                progressBankUser.setName(progress.getLogUserName());
                tv_progress_bankUser.setText(progress.getLogUserName());
                tv_progress_bankUser.setEnabled(false);
                tv_progress_bankUser.setClickable(false);
                // Only the user selector of the progress section is locked; date, title,
                // description and money stay editable.
                tv_progress_progressDate.setText(progress.getProgressDate());
                et_progress_title.setText(progress.getTitle());
                et_progress_description.setText(progress.getDescription());
                // The money is turned into text by string concatenation; on save, the editor text
                // is converted back by NumberUtils.getTextMoney.
                et_progress_money.setText(progress.getMoney() + "");
            }
        }


    }

    /**
     * Success handler named in saveCustomerOverdue's request. The dialog is dismissed first, so it
     * closes even when parsing throws. A code of 0 returns RESULT_OK to the caller and closes the
     * screen; any other code keeps the form open.
     */
    @ResponseSuccess(name = "respSaveCustomerRiskInfo")
    void respSaveCustomerRiskInfo(String responses) {
        try {
            dismisDialog();
            JSONObject response = JSON.parseObject(responses);
            if (response.getInteger("code") == 0) {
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

    /**
     * All four delete helpers work the same way: the entry at the index captured when delete was
     * tapped is removed only after the user confirms, and then the whole list is refreshed.
     */
    private void deletePhoto(final int index) {
        DialogUtils.showTwoButtonPromptDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                photoImages.remove(index);
                refreshPhotos();
            }
        });
    }

    /**
     * The refresh helpers call notifyDataSetChanged, so the whole list redraws after any insert or
     * removal.
     */
    private void refreshPhotos() {
        photoAdapter.notifyDataSetChanged();
    }

    private void refreshSueFiles() {
        sueAdapter.notifyDataSetChanged();
    }

    /**
     * Validates in a fixed order and stops at the first problem with one toast. Litigation stages
     * must follow in order: a judge date needs a sue date, and an enforce date needs both. For
     * example, with an enforce date set and the sue date empty, the missing sue date is reported.
     * Collection user, date, title and description are required on every save, while the progress
     * money and litigation amounts are not.
     */
    private void submitFilter() {
        if (bankCustomer == null) {
            ToastUtils.showToast(mContext, "请选择逾期客户");
            return;
        }
        if (bankUser == null) {
            ToastUtils.showToast(mContext, "请选择管户人员");
            return;
        }
        if (TextUtils.isEmpty(et_loanMoneyAmount.getText())) {
            ToastUtils.showToast(mContext, "请输入贷款金额");
            return;
        }
        if (TextUtils.isEmpty(tv_overdueDate.getText())) {
            ToastUtils.showToast(mContext, "请选择开始逾期日期");
            return;
        }
        if (TextUtils.isEmpty(et_overdueMoney.getText())) {
            ToastUtils.showToast(mContext, "请输入逾期金额");
            return;
        }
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
        if (progressBankUser == null) {
            ToastUtils.showToast(mContext, "请选择催收人员");
            return;
        }
        if (TextUtils.isEmpty(tv_progress_progressDate.getText())) {
            ToastUtils.showToast(mContext, "请选择催收日期");
            return;
        }
        if (TextUtils.isEmpty(et_progress_title.getText())) {
            ToastUtils.showToast(mContext, "请选择催收标题");
            return;
        }
        if (TextUtils.isEmpty(et_progress_description.getText())) {
            ToastUtils.showToast(mContext, "请选择催收描述");
            return;
        }

        // The four lists upload strictly one after another through nested callbacks, each storing
        // its array before the next upload starts. saveCustomerOverdue runs only after the photo
        // list finishes. A failed upload never calls its callback, so the chain stops there and
        // the failure handler closes the dialog.
        showDialog("正在处理，请稍等...");
        uploadImages(sueImages, new UploadCallback() {
            @Override
            public void onUploaded(JSONArray rs) {
                sueFileArray = rs;
                uploadImages(judgeImages, new UploadCallback() {
                    @Override
                    public void onUploaded(JSONArray rs) {
                        judgeFileArray = rs;
                        uploadImages(executeImages, new UploadCallback() {
                            @Override
                            public void onUploaded(JSONArray rs) {
                                executeFileArray = rs;
                                uploadImages(photoImages, new UploadCallback() {
                                    @Override
                                    public void onUploaded(JSONArray rs) {
                                        photoArray = rs;
                                        saveCustomerOverdue();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    private void deleteExecuteImage(final int index) {
        DialogUtils.showTwoButtonPromptDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                executeImages.remove(index);
                refreshExecuteFiles();
            }
        });
    }

    private void deleteJudgeImage(final int index) {
        DialogUtils.showTwoButtonPromptDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                judgeImages.remove(index);
                refreshJudgeFiles();
            }
        });
    }

    private void refreshJudgeFiles() {
        judgeAdapter.notifyDataSetChanged();
    }

    private void deleteSueImage(final int index) {
        DialogUtils.showTwoButtonPromptDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                sueImages.remove(index);
                refreshSueFiles();
            }
        });
    }

    /**
     * Builds the save request from the current form text rather than from the loaded records. The
     * litigation and progress objects are always sent, even when their fields are blank, and they
     * carry the ids of the passed records when editing.
     */
    private void saveCustomerOverdue() {
        BaseJzyVO vo = new SaveCustomerOverdueJzyVO();
        vo.addParameter("bankCustomerId", bankCustomer.getId());
        vo.addParameter("bankUserId", bankUser.getId());
        vo.addParameter("overdueDate", tv_overdueDate.getText());
        vo.addParameter("overdueMoney", et_overdueMoney.getText());
        vo.addParameter("loanMoneyAmount", et_loanMoneyAmount.getText());
        // loanTypeId is left out entirely when no type was chosen on this screen.
        if (loanType != null && loanType.getValue() != null) {
            vo.addParameter("loanTypeId", loanType.getValue().toString());
        }
        // The record id is added only in edit mode; a new record is sent without one.
        if (overdue != null) {
            vo.addParameter("id", overdue.getId());
        }
        // 诉讼信息
        OverdueLitigation litigation = new OverdueLitigation();
        if (this.litigation != null) {
            litigation.setId(this.litigation.getId());
        }
        litigation.setSueDate(tv_sueDate.getText().toString());
        litigation.setJudgeDate(tv_judgeDate.getText().toString());
        litigation.setEnforceDate(tv_enforceDate.getText().toString());
        // Optional numbers are parsed only when their editor is non-empty, enforceLimitation as an
        // int and the fees as doubles, so empty editors leave those properties unset.
        if (!TextUtils.isEmpty(et_enforceLimitation.getText())) {
            litigation.setEnforceLimitation(Integer.parseInt(et_enforceLimitation.getText().toString()));
        }
        if (!TextUtils.isEmpty(et_sueCost.getText())) {
            litigation.setSueCost(Double.parseDouble(et_sueCost.getText().toString()));
        }
        if (!TextUtils.isEmpty(et_preservationFee.getText())) {
            litigation.setPreservationFee(Double.parseDouble(et_preservationFee.getText().toString()));
        }
        if (sueCostState != null && sueCostState.getValue() != null) {
            litigation.setSueCostState(sueCostState.getValue().toString());
        }
        if (preservationFeeState != null && preservationFeeState.getValue() != null) {
            litigation.setPreservationFeeState(preservationFeeState.getValue().toString());
        }
        // The three file arrays are stored on the litigation as JSON strings, while the progress
        // photos are passed to setOverdueImgs as the JSONArray itself. After a completed upload
        // chain each array is non-null, possibly empty, because uploadImages always hands back a
        // fresh array.
        if (sueFileArray != null) {
            litigation.setSueFiles(JSON.toJSONString(sueFileArray));
        }
        if (judgeFileArray != null) {
            litigation.setJudgeFiles(JSON.toJSONString(judgeFileArray));
        }
        if (executeFileArray != null) {
            litigation.setExecuteFiles(JSON.toJSONString(executeFileArray));
        }
        // JSON.toJSON turns the entity into a fastjson object tree before it is added as a
        // parameter.
        vo.addParameter("litigation", JSON.toJSON(litigation));
        // 催收信息
        OverdueProgressModel progress = new OverdueProgressModel();
        if (this.progress != null) {
            progress.setId(this.progress.getId());
        }
        // progressBankUser cannot be null here, because submitFilter returns early when it is.
        progress.setBankUserId(progressBankUser.getId());
        progress.setTitle(et_progress_title.getText().toString());
        progress.setDescription(et_progress_description.getText().toString());
        progress.setMoney(NumberUtils.getTextMoney(et_progress_money.getText().toString()));
        progress.setProgressDate(tv_progress_progressDate.getText().toString());
        progress.setOverdueImgs(photoArray);

        vo.addParameter("overdueProgress", JSON.toJSON(progress));

        // The two strings are the names given in the @ResponseSuccess and @ResponseError
        // annotations above, so renaming either side needs the other changed too.
        vo.request(this, "respSaveCustomerRiskInfo", "errorSaveCustomerRiskInfo");
    }

    private void refreshExecuteFiles() {
        executeAdapter.notifyDataSetChanged();
    }

    /**
     * Callback for uploadImages. onUploaded receives, in one call, the merged array of saved and
     * newly uploaded file records for one list.
     */
    public interface UploadCallback {
        void onUploaded(JSONArray rs);
    }

    /**
     * Called by the base class with the saved file path. It stores the path as a file URI and
     * inserts the image before the placeholder of the list chosen by imageTarget. For example,
     * imageTarget 2 with judgeImages [A, placeholder] inserts at index 1, giving [A, new,
     * placeholder]. A value outside 1 to 4 adds nothing.
     */
    @Override
    protected void onPhotoSelected(String savedFile) {
        Image img = new Image();
        img.setLocalPath(new File(savedFile).toURI());
        if (imageTarget == 1) {
            sueImages.add(sueImages.size() - 1, img);
            refreshSueFiles();
        } else if (imageTarget == 2) {
            judgeImages.add(judgeImages.size() - 1, img);
            refreshJudgeFiles();
        } else if (imageTarget == 3) {
            executeImages.add(executeImages.size() - 1, img);
            refreshExecuteFiles();
        } else if (imageTarget == 4) {
            photoImages.add(photoImages.size() - 1, img);
            refreshPhotos();
        }
    }

    /**
     * Splits one image list into two groups: entries that already have a file record, which are
     * copied straight into the result, and local images, which are all sent in one multipart
     * upload. The callback gets the merged array once the upload succeeds, or immediately when
     * there is nothing to upload.
     */
    private void uploadImages(List<Image> fs, final UploadCallback callback) {
        // Every list uploads to AppConfig.serverUrl plus RequestUrl.upload_files, with the same
        // "type" field value.
        UploadFileInfo uFile = new UploadFileInfo(AppConfig.serverUrl + RequestUrl.upload_files, 1);
        uFile.put("type", "customerVisit");
        int count = 0;
        final JSONArray result = new JSONArray();
        // the last item is the "add photo" placeholder
        for (int i = 0; i < fs.size() - 1; i++) {
            Image image = fs.get(i);
            // An entry without a file record is treated as local and is expected to have a local
            // path. Every local file goes under the same "file" field name.
            if (image.getFyjfFile() == null) {
                uFile.putFile("file", new File(image.getLocalPath()));
                count++;
            } else {
                result.add(JSON.toJSON(image.getFyjfFile()));
            }
        }
        // Example: [saved F1, local L1, local L2, placeholder] puts F1 into the result and queues
        // L1 and L2, so a count of 2 triggers the upload. With a count of 0, the result is just
        // [F1] and the callback fires without any request.
        if (count > 0) {
            Volley.uploadFile(uFile, new ResponseListener() {

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject rsp = JSON.parseObject(response);
                        if (rsp.getInteger("code") == 0) {
                            JSONArray tmp = rsp.getJSONArray("data");
                            // Returned records are appended in reverse order, so data [d0, d1]
                            // turns [F1] into [F1, d1, d0]; records that were already saved come
                            // before the newly uploaded ones.
                            for (int i = tmp.size() - 1; i >= 0; i--) {
                                result.add(tmp.get(i));
                            }
                            if (callback != null) {
                                callback.onUploaded(result);
                            }
                        } else {
                            // Failures show a toast and close the dialog without calling the
                            // callback, which ends the save chain; a parse exception and a network
                            // error are handled the same way below.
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
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtils.showToast(mContext, "上传照片失败");
                    dismisDialog();
                }
            }, null);
        } else {
            if (callback != null) {
                callback.onUploaded(result);
            }
        }
    }

    /**
     * Hooks for SelectPhotoBaseActivity, supplying the container view id and the content layout
     * resource for this screen.
     */
    @Override
    protected int getContainerId() {
        return R.id.content;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_add_overdue;
    }

}
