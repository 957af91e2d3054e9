/*
 * Shows file categories in a pull-to-refresh list, opens one on tap, and creates or deletes them
 * through dialogs. Each network call builds a JzyVO request and passes it the names of a success
 * and an error callback. The annotated methods with those names then receive the reply. The
 * categories list is shared with the adapter, so replies change it in place and then notify the
 * adapter. pageNumber decides whether a list reply replaces or appends rows, and it moves forward
 * only after a full page. Dismissing the progress dialog in every callback balances the showDialog
 * calls made before a request.
 */
package com.altanex.all.file.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.bankfile.adapter.BankFileCategoryAdapter;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.file.AddCategoryJzyVO;
import com.altanex.all.vo.file.FileCategoryDeleteJzyVO;
import com.altanex.all.vo.file.FileCategoryListJzyVO;
import com.altanex.dao.entity.BankFileCategory;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FileCategoryActivity extends BaseActivity implements BankFileCategoryAdapter.ItemOperationListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BankFileCategoryAdapter adapter;
    List<BankFileCategory> categories;
    LinearLayoutManager layoutManager;
    /**
     * Used only in resp: a reply with exactly this many new items counts as a full page.
     */
    private int pageSize = 100;
    /**
     * While this is 1, the next list reply replaces the list instead of appending to it.
     */
    private int pageNumber = 1;

    @Override
    public void onItemLongClick(final int position) {
        // Asks for confirmation, warning that deleting the folder also deletes the files in it;
        // the category is looked up by position only once the user confirms.
        DialogUtils.showTwoButtonPromptDialog(mContext, "删除该文件夹将删除文件夹中的文件?", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                BankFileCategory category = categories.get(position);
                deleteCategory(category);
            }
        });
    }

    private void deleteCategory(BankFileCategory category) {
        BaseJzyVO vo = new FileCategoryDeleteJzyVO();
        vo.addParameter("id", category.getId());
        // The two names route the reply to respdeleteCategory or errordeleteCategory below.
        vo.request(this, "respdeleteCategory", "errordeleteCategory");
    }

    @ResponseError(name = "errordeleteCategory")
    void errordeleteCategory(VolleyError error) {
        ToastUtils.show(mContext, "删除失败");
        dismisDialog();
    }

    @ResponseSuccess(name = "respdeleteCategory")
    void respdeleteCategory(String t) {
        dismisDialog();
        try {
            JSONObject jO = new JSONObject(t);
            if (jO.getInt("code") == 0) {
                ToastUtils.show(mContext, "删除成功");
                // autoRefresh runs the refresh listener, which resets pageNumber to 1 and reloads,
                // so the deleted category drops out of the list.
                refreshLayout.autoRefresh();
            } else
                ToastUtils.show(mContext, "删除失败");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "删除失败");
        }
    }

    /**
     * Error callback for list loads; it stops both the refresh and the load-more animations
     * because either one may have started the request.
     */
    @ResponseError(name = "error")
    void error(VolleyError e) {
        ToastUtils.show(mContext, "网络不给力哦");
        hideRefreshState();
        dismisDialog();
    }

    @ResponseError(name = "errorCategory")
    void errorCategory(VolleyError error) {
        ToastUtils.show(mContext, "添加文件夹失败");
        dismisDialog();
    }

    @ResponseSuccess(name = "resp")
    void resp(String t) {
        try {
            // Called before parsing so the spinner stops even if the reply cannot be parsed.
            hideRefreshState();
            JSONObject jO = new JSONObject(t);
            if (jO.getInt("code") == 0) {
                if (pageNumber == 1) categories.clear();
                // Example: 0 rows before and 100 parsed gives count 100, which equals pageSize, so
                // load-more turns on and pageNumber becomes 2. If only 40 are parsed, load-more
                // turns off.
                int count = categories.size();
                categories.addAll(JSONUtil.toBeans(jO.getJSONArray("data"), BankFileCategory.class));
                adapter.notifyDataSetChanged();
                count = categories.size() - count;
                // a full page means more may follow
                if (count > 0 && count == pageSize) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNumber++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block whatever the outcome, including a parse exception.
        dismisDialog();
    }

    @ResponseSuccess(name = "respCategory")
    void respCategory(String t) {
        try {
            JSONObject jO = new JSONObject(t);
            if (jO.getInt("code") == 0) {
                ToastUtils.show(mContext, "添加文件夹成功");
                // Reloads using the current pageNumber; the list is cleared first only when that
                // value is 1.
                loadCategories();
                dismisDialog();
            } else {
                ToastUtils.show(mContext, "添加文件夹失败");
                dismisDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "添加文件夹失败");
            dismisDialog();
        }
    }

    @Override
    public void onItemClick(int position) {
        BankFileCategory category = categories.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bankFileCategory", category);
        // Hands the category to FileListActivity as a Serializable extra under the key
        // "bankFileCategory".
        startActivity(FileListActivity.class, bundle);
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showTitleInputDialog(mContext, "新建文件夹", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String input) {
                        // The dialog is closed after the add request has been sent; the entered
                        // text goes to the server as-is.
                        addCategory(input);
                        if (dialog != null) dialog.dismiss();
                    }
                });
            }
        });
        recyclerView.setHasFixedSize(true);
        // Created before the adapter because the adapter keeps this same list, which resp then
        // fills in place.
        categories = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BankFileCategoryAdapter(mContext, categories);
        adapter.setItemOperationListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh starts over from page 1 so the reply replaces the list.
                pageNumber = 1;
                loadCategories();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageNumber, which resp advanced after the last full page.
                loadCategories();
            }
        });
        // Initial load runs with pageNumber at 1, so the first reply fills the empty list.
        loadCategories();
    }

    /**
     * Ends both animations because callbacks do not track whether a refresh or a load-more started
     * the request.
     */
    private void hideRefreshState() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadCategories() {
        showDialog("正在加载...");
        FileCategoryListJzyVO vo = new FileCategoryListJzyVO();
        vo.request(this, "resp", "error");
    }

    private void addCategory(String name) {
        showDialog("正在处理...");
        BaseJzyVO vo = new AddCategoryJzyVO();
        vo.addParameter("name", name);
        vo.request(this, "respCategory", "errorCategory");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_file_category;
    }
}
