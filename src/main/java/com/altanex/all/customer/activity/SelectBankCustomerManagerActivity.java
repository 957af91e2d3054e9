/*
 * Lets the user pick a bank office and then one of its customer managers from two linked lists,
 * and returns the pick to the caller as a BankUser extra. preInitData wires both RecyclerViews and
 * starts the request. resp turns the server's office rows into bankUsers, and buildOfficeList and
 * buildUserList read that list to fill the two lists, each headed by an "all" row. Tapping an
 * office sets selectedOffice and rebuilds the user list. The save button copies selectedOffice and
 * selectedUser into the result, where an "all" row, having no value, leaves its fields unset.
 */
package com.altanex.all.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.adapter.SelectEntityAdapter;
import com.altanex.all.customer.model.SelectEntity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.query.BankCustomerManagersListJzyVO;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.BankUserOffice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.ArrayList;
import java.util.List;

public class SelectBankCustomerManagerActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.firstListView)
    RecyclerView firstListView;
    @BindView(R.id.secondListView)
    RecyclerView secondListView;
    @BindView(R.id.tv_save)
    TextView tv_save;


    SelectEntityAdapter officeAdapter;
    /**
     * Left list rows: index 0 is the valueless "all" row, followed by one row per distinct office
     * id in the order that office first appears in bankUsers.
     */
    List<SelectEntity> officeList;
    SelectEntityAdapter userAdapter;
    /**
     * Right list rows: the "all" row, then one row per distinct user id belonging to
     * selectedOffice; only the "all" row has a null value.
     */
    List<SelectEntity> userList;

    /**
     * Flattened server result, replaced on each successful response; both lists are rebuilt from
     * it rather than edited in place.
     */
    private List<BankUser> bankUsers = new ArrayList<>();
    /**
     * Key under which the chosen BankUser is put into the result intent.
     */
    public static final String EXTRA_CUSTOMER_MANAGER = "customerManager";

    /**
     * Both are null until a row is tapped. A null or valueless selection acts as "all", both when
     * filtering users and when saving.
     */
    SelectEntity selectedOffice;
    SelectEntity selectedUser;

    /**
     * Rebuilds the office rows from bankUsers and then the user rows. Example: users in offices A,
     * B and A give the rows all, A, B. The "all" row is marked selected, but selectedOffice itself
     * is not touched here.
     */
    private void buildOfficeList() {
        officeList.clear();
        SelectEntity selectEntity1 = new SelectEntity();
        selectEntity1.setSelected(true);
        selectEntity1.setTitle("全部");
        officeList.add(selectEntity1);
        for (BankUser bankUser : bankUsers) {
            // only add an office that is not in the list yet
            if (Stream.of(officeList).noneMatch(selectEntity -> selectEntity.getValue() != null && selectEntity.getValue().equals(bankUser.getOfficeId()))) {
                SelectEntity selectEntity = new SelectEntity();
                selectEntity.setSelected(false);
                selectEntity.setTitle(bankUser.getOfficeName());
                selectEntity.setValue(bankUser.getOfficeId());
                officeList.add(selectEntity);
            }
        }

        officeAdapter.notifyDataSetChanged();

        // The user list depends on selectedOffice, so it is rebuilt every time the offices are.
        buildUserList();
    }

    /**
     * Called from both response handlers so the refresh layout is left idle whichever way the
     * request ends.
     */
    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Builds the right list for selectedOffice. With no office selected, or the valueless "all"
     * row, only "all" is added, so managers appear only after a specific office is chosen. Office
     * ids are compared ignoring case, user rows are deduplicated by user id, and each subtitle
     * shows the position name.
     */
    private void buildUserList() {
        userList.clear();

        SelectEntity selectEntity1 = new SelectEntity();
        selectEntity1.setSelected(true);
        selectEntity1.setTitle("全部");
        userList.add(selectEntity1);

        if (selectedOffice != null && selectedOffice.getValue() != null) {
            for (BankUser bankUser : bankUsers) {
                // getOfficeId() is called on directly, so each user row needs an office id or this
                // line throws.
                if (bankUser.getOfficeId().equalsIgnoreCase(selectedOffice.getValue())) {
                    // only add a user that is not in the list yet
                    if (Stream.of(userList).noneMatch(selectEntity -> selectEntity.getValue() != null && selectEntity.getValue().equals(bankUser.getId()))) {
                        SelectEntity selectEntity = new SelectEntity();
                        selectEntity.setSelected(false);
                        selectEntity.setTitle(bankUser.getName());
                        selectEntity.setValue(bankUser.getId());
                        selectEntity.setSubTitle(bankUser.getPositionName());
                        userList.add(selectEntity);
                    }

                }
            }
        }

        userAdapter.notifyDataSetChanged();
    }

    /**
     * The name "error" pairs this handler with the string passed to request() in
     * loadCustomerManagers; it clears the dialog and refresh state before showing the network
     * toast.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Cancelling returns no intent, so the caller gets no extra.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;

            case R.id.tv_save:


                // Starts empty, so an "all" selection or no selection leaves the office and user
                // fields null. Example: office B with user row "all" gives a BankUser with only
                // officeId and officeName set.
                BankUser bankUser = new BankUser();

                if (selectedOffice != null && selectedOffice.getValue() != null) {
                    bankUser.setOfficeId(selectedOffice.getValue());
                    bankUser.setOfficeName(selectedOffice.getTitle());
                }
                // The user is set independently of the office. Because an office tap clears
                // selectedUser, a saved user comes from the list of the currently selected office.
                if (selectedUser != null && selectedUser.getValue() != null) {
                    bankUser.setId(selectedUser.getValue());
                    bankUser.setName(selectedUser.getTitle());
                }

                Intent intent = new Intent();

                intent.putExtra(EXTRA_CUSTOMER_MANAGER, bankUser);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        firstListView.setHasFixedSize(true);

        officeList = new ArrayList<>();
        // 创建布局管理
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(SelectBankCustomerManagerActivity.this);
        // 设置布局管理器
        firstListView.setLayoutManager(mLayoutManager);

        // 设置Adapter
        officeAdapter = new SelectEntityAdapter(this, officeList);
        firstListView.setAdapter(officeAdapter);
        // Single selection: every row is unmarked, the tapped row is marked, and the whole list is
        // redrawn.
        officeAdapter.setItemOperationListener(new SelectEntityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Stream.of(officeList).forEach(selectEntity -> selectEntity.setSelected(false));
                // selectedOffice is the row object itself, so its selected flag is the one the
                // adapter draws.
                selectedOffice = officeList.get(position);
                selectedOffice.setSelected(true);
                officeAdapter.notifyDataSetChanged();

                // Rebuilding the users drops the old rows, so selectedUser is cleared to keep a
                // user from the previous office from being saved.
                selectedUser = null;
                buildUserList();
            }
        });


        secondListView.setHasFixedSize(true);

        userList = new ArrayList<>();
        // 创建布局管理
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(SelectBankCustomerManagerActivity.this);
        // 设置布局管理器
        secondListView.setLayoutManager(mLayoutManager2);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        secondListView.addItemDecoration(dividerItemDecoration);

        // 设置Adapter
        userAdapter = new SelectEntityAdapter(this, userList);
        secondListView.setAdapter(userAdapter);
        userAdapter.setItemOperationListener(new SelectEntityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Same single-selection pattern as the office list, but it does not affect the
                // other list.
                Stream.of(userList).forEach(selectEntity -> selectEntity.setSelected(false));
                selectedUser = userList.get(position);
                selectedUser.setSelected(true);
                userAdapter.notifyDataSetChanged();
            }
        });


        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent)
                .setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        // Both pull gestures are off, so data is loaded once, by the call below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);


        // Runs only after both adapters exist, because resp calls buildOfficeList, which notifies
        // them.
        loadCustomerManagers();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        stopRefreshing();
        try {
            JSONObject jsonObject = JSON.parseObject(resp);
            // getInteger returns a boxed value, so a response without a code throws here and lands
            // in the catch, leaving the lists unchanged.
            if (jsonObject.getInteger("code") == 0) {


                // Cleared only on success, so a failed response keeps the previous users.
                bankUsers.clear();

                // The data array is serialized back to text so fastjson can bind it to
                // BankUserOffice; the null check guards against parseArray giving no list.
                List<BankUserOffice> bankUserOffices = JSON.parseArray(JSON.toJSONString(jsonObject.getJSONArray("data")), BankUserOffice.class);
                if (bankUserOffices != null) {
                    // Each office row becomes a BankUser with the office copied into officeId and
                    // officeName. The rows are then sorted by BankUser's natural order, which sets
                    // the order of both lists.
                    bankUsers.addAll(Stream.of(bankUserOffices).map(bankUserOffice -> {
                        BankUser bankUser = new BankUser();
                        bankUser.setId(bankUserOffice.getBankUserId());
                        bankUser.setName(bankUserOffice.getBankUserName());
                        bankUser.setBankId(bankUserOffice.getBankId());
                        bankUser.setPositionId(bankUserOffice.getPositionId());
                        bankUser.setPositionName(bankUserOffice.getPositionName());
                        bankUser.setPositionDataScope(bankUserOffice.getPositionDataScope());
                        bankUser.setOfficeId(bankUserOffice.getBankOfficeId());
                        bankUser.setOfficeName(bankUserOffice.getBankOfficeName());
                        return bankUser;
                    }).sorted().toList());
                }

                buildOfficeList();


            } else {
                ToastUtils.show(mContext, "");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Placed outside the try, so the loading dialog closes even when parsing fails.
        dismisDialog();
    }


    /**
     * The handlers are found by the names "resp" and "error", which match the annotations on those
     * methods.
     */
    private void loadCustomerManagers() {
        showDialog("正在加载...");
        new BankCustomerManagersListJzyVO().request(this, "resp", "error");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_manager;
    }
}
