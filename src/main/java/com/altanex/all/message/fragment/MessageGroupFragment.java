/*
 * Lists the current user's message groups with paging, using pull-down refresh to restart and
 * load-more to fetch the next page. preInitData binds the list to an adapter that shares the
 * groups list, wires both gestures, and sends the first request. loadGroups shows a loading dialog
 * and requests pageNo and pageSize; resp or error closes that dialog. resp replaces or appends
 * groups and advances pageNo. Tapping a group opens its message list with the group as a
 * serialized extra.
 */
package com.altanex.all.message.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.message.activity.BankUserMessageListActivity;
import com.altanex.all.bankmessage.adapter.GroupMessageAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.message.MessageUserGroupListJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankMessageGroupUser;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageGroupFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same list instance is shared with the adapter; resp changes it and then calls
     * notifyDataSetChanged.
     */
    private List<BankMessageGroupUser> groups;
    private GroupMessageAdapter adapter;

    private int pageSize = 10;
    private int pageNo = 1;
    private int totalPage = 1;
    private int totalCount = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);

        groups = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds vertical spacing between group rows, sized by the divider_msg_group dimension.
        DividerDecoration dividerDecoration = new DividerDecoration(mContext, DividerItemDecoration.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.divider_msg_group), 0);
        recyclerView.addItemDecoration(dividerDecoration);

        adapter = new GroupMessageAdapter(mContext,groups);
        recyclerView.setAdapter(adapter);

        adapter.setItemOperationListener(new GroupMessageAdapter.BankMessageGroupItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, BankUserMessageListActivity.class);
                // The group travels as a Serializable extra; the message list activity reads it
                // back under the same key.
                intent.putExtra(BankUserMessageListActivity.EXTRA_MESSAGE_TARGET,(Serializable) groups.get(position));
                startActivity(intent);
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes resp clear the list, so a refresh replaces the rows
                // instead of adding duplicates.
                pageNo = 1;
                loadGroups();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo was already advanced by the previous reply, so this requests the
                // following page.
                loadGroups();
            }
        });
        loadGroups();
    }

    @ResponseSuccess(name = "resp")
    void resp(final String jsonStr) {
        // Ends whichever gesture started the request before parsing, so a failure cannot leave a
        // spinner running.
        finishLoading();
        try {
            JSONObject object = new JSONObject(jsonStr);
            if(object.getInt("code") == 0){
                if(pageNo == 1){
                    groups.clear();
                }
                List<BankMessageGroupUser> bankMessages = JSONUtil.toBeans(object.getJSONArray("data"),BankMessageGroupUser.class);
                // Pages are appended at the end, so rows keep the server's order across pages.
                groups.addAll(bankMessages);
                adapter.notifyDataSetChanged();

                totalPage = object.getInt("totalPage");
                totalCount = object.getInt("count");

                // Example: with totalPage 2, the page 1 reply enables load-more and sets pageNo to
                // 2; the page 2 reply disables load-more and leaves pageNo at 2.
                if(pageNo < totalPage){
                    refreshLayout.setEnableLoadMore(true);
                    pageNo ++;
                }else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }else {
                // A non-zero code leaves the list and paging unchanged.
                ToastUtils.showToast(mContext,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();

    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishLoading();
        dismisDialog();
        ToastUtils.showToast(mContext,"网络不给力哦");
    }

    private void finishLoading(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadGroups() {
        // This dialog stays open until resp or error dismisses it.
        showDialog("正在加载...");
        BaseJzyVO JzyVO = new MessageUserGroupListJzyVO();
        JzyVO.addParameter("pageNo", pageNo);
        JzyVO.addParameter("pageSize", pageSize);
        JzyVO.request(this, "resp", "error");
    }
}
