/*
 * Runs a paged message list for one overdue record, with a send box below it. preInitData wires
 * the views and starts the first load. loadMessages posts the current pageNo, and resp either
 * replaces or extends the shared messages list, which the adapter reads directly, then advances
 * pageNo for the next load more. Sending goes from sendMessage to respSendMsg or errorSendMsg, and
 * a successful send resets pageNo to 1 and reloads. Callbacks are matched to methods by the names
 * in ResponseSuccess and ResponseError, so those strings must match the ones passed to request.
 */
package com.altanex.all.overdue.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.overdue.adapter.OverdueMessageAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.overdue.OverdueMessageListJzyVO;
import com.altanex.all.vo.overdue.OverdueMessageSaveJzyVO;
import com.altanex.dao.entity.OverdueMessageBean;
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

/**
 * Shows the message thread of one overdue record, loaded page by page, and lets the user post a
 * new message to it.
 */
public class OverdueMsgActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_send_msg)
    EditText et_send_msg;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Rows asked for in each request; it is sent with every list load.
     */
    private int pageSize = 10;
    /**
     * Page to request next. Pull-to-refresh and a successful send reset it to 1, and resp raises
     * it only while pages remain, so load more always fetches the page after the last one
     * received.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int totalCount = 0;
    /**
     * The adapter holds this same instance, so it is changed in place, and each change is followed
     * by notifyDataSetChanged.
     */
    List<OverdueMessageBean> messages;
    OverdueMessageAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_overdue_msg;
    }


    LinearLayoutManager layoutManager;
    /**
     * Overdue record id from the "overdueId" intent extra; it is sent with every load and every
     * new message.
     */
    String overdueId;


    /**
     * Ends both the refresh and the load-more animation, since either gesture may have started the
     * request that just finished.
     */
    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Error callback for list loads only. Like resp, it closes the animations and the dialog.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        ToastUtils.show(mContext, "网络不给力哦");
        stopRefreshing();
        dismisDialog();
    }

    /**
     * Send failures only show a toast; the typed text stays in the field so it can be sent again.
     */
    @ResponseError(name = "errorSendMsg")
    void errorSendMsg(VolleyError error) {
        ToastUtils.show(mContext, "网络不给力哦");

    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Read before the first load at the end of this method, which sends it.
        overdueId = getIntent().getStringExtra("overdueId");
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setHasFixedSize(true);
        messages = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OverdueMessageAdapter(mContext, messages);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Starting over at page 1 makes resp clear the list before adding the new rows.
                pageNo = 1;
                loadMessages();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No reset here: pageNo already points at the next page, because resp advanced it.
                loadMessages();
            }
        });
        // Load more stays off until the first response shows that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        // First load; pageNo still holds its initial 1.
        loadMessages();
    }




    @ResponseSuccess(name = "resp")
    void resp(String response) {
        // Animations and dialog are closed before parsing, so they end even when the JSON is
        // malformed and the catch below swallows the error.
        stopRefreshing();
        dismisDialog();
        try {
            JSONObject respObject = new JSONObject(response);
            if (respObject.getInt("code") == 0) {
                // Page 1 replaces the list and later pages append to it, in the order the server
                // returns them.
                if (pageNo == 1) {
                    messages.clear();
                }
                messages.addAll(JSONUtil.toBeans(respObject.getJSONArray("data"), OverdueMessageBean.class));
                adapter.notifyDataSetChanged();
                // Read after the rows are added: if the field is missing, getInt throws, the rows
                // still show, and only the load-more update is skipped.
                totalPage = respObject.getInt("totalPage");
                totalCount = respObject.getInt("count");
                // Example: totalPage 2 with pageNo 1 enables load more and sets pageNo to 2; the
                // next response then turns it off.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the input is cleared and the thread reloads from page 1, so the new message
     * appears through the server's list.
     */
    @ResponseSuccess(name = "respSendMsg")
    void respSendMsg(String response) {

        try {
            JSONObject respObject = new JSONObject(response);
            if (respObject.getInt("code") == 0) {
                et_send_msg.setText("");
                pageNo = 1;
                loadMessages();

            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sendMessage() {
        // Trimmed first, so input made only of whitespace counts as empty and is not sent.
        String content = et_send_msg.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            et_send_msg.setText("");
            ToastUtils.show(mContext, "评论内容不能为空");
            return;
        }
        // Uses its own callback names, separate from the list's, so a send answer does not touch
        // pageNo or the list until success starts a reload.
        BaseJzyVO vo = new OverdueMessageSaveJzyVO();
        // Posts under the account name stored in AppSettings.
        vo.addParameter("account", AppSettings.getString("account"));
        vo.addParameter("overdueId", overdueId);
        vo.addParameter("content", content);
        vo.request(this, "respSendMsg", "errorSendMsg");
    }

    /**
     * Shows no loading dialog of its own; the refresh layout's animation is stopped again in resp
     * and error.
     */
    private void loadMessages() {
        BaseJzyVO vo = new OverdueMessageListJzyVO();
        // Sent as it stands; for a first load, a refresh or a reload after sending it is 1.
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.addParameter("overdueId", overdueId);
        vo.request(this, "resp", "error");
    }
}
