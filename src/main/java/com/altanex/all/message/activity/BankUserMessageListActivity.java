/*
 * Shows the messages of one conversation group, which arrives as a serialized BankMessageGroupUser
 * in the launching intent. preInitData reads that group, sets the title, and binds the list to an
 * adapter that shares the messages list. It then sends the first page request. loadMessages sends
 * pageNo, pageSize and groupId, and the reply comes back to resp or error by name. Paging runs
 * through pull-down refresh, not load-more: each pull fetches the next page and puts it above the
 * rows already shown. A tap on a customer-related text message opens that customer and closes this
 * screen.
 */
package com.altanex.all.message.activity;

import android.content.Intent;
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
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.bankmessage.adapter.BankMessageAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.message.MessageListJzyVO;
import com.altanex.dao.entity.BankMessage;
import com.altanex.dao.entity.BankMessageGroupUser;
import com.altanex.dao.entity.Message;
import com.altanex.dao.entity.MessageBody;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BankUserMessageListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key; its value must be a serialized BankMessageGroupUser, because preInitData
     * casts it and reads it without a null check.
     */
    public static final String EXTRA_MESSAGE_TARGET = "MESSAGE_TARGET";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Must be non-null after preInitData; the title, and the groupId of every request, are read
     * from it.
     */
    private BankMessageGroupUser group;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private List<BankMessage> messages;
    private BankMessageAdapter adapter;

    private int pageSize = 10;
    /**
     * The page number of the next request, starting at 1; resp raises it only while pages remain.
     */
    private int pageNo = 1;
    /**
     * Taken from the last successful reply and compared with pageNo to decide whether pulling can
     * fetch another page.
     */
    private int totalPage = 1;
    private int totalCount = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_user_message_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        group = (BankMessageGroupUser) getIntent().getSerializableExtra(EXTRA_MESSAGE_TARGET);

        // A group type of "chat" titles the screen with the other user's name, and any other type
        // uses the group name; getGroupType must not be null here.
        if (group.getGroupType().equals("chat")) {
            tv_title.setText(group.getChatUserName());
        } else {
            tv_title.setText(group.getGroupName());
        }
        iv_back.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        messages = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new BankMessageAdapter(mContext,messages);
        recyclerView.setAdapter(adapter);

        adapter.setItemOperationListener(new BankMessageAdapter.BankMessageItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // position indexes the shared messages list, so it lines up with the row the
                // adapter drew.
                BankMessage message = messages.get(position);
                Message messageBody = message.getMessageBody();
                MessageBody body =null;
                // Only the first body of a message is inspected; a missing wrapper or an empty
                // body list leaves body null, so the tap does nothing.
                if(messageBody != null&&message.getMessageBody().getBodies()!=null&&message.getMessageBody().getBodies().size()>0){
                    List<MessageBody> bodies = message.getMessageBody().getBodies();
                    body = bodies.get(0);
                }

                // Navigation happens only for "txt" messages whose first body type is
                // customerVisit or customerMessage; the body id is used as the customer id.
                if("txt".equals(message.getMessageType())&&body!=null&&("customerVisit".equals(body.getType())|| "customerMessage".equals(body.getType()))){

                    Intent intent = new Intent(mContext, BankCustomerDetailActivity.class);
                    intent.putExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID, body.getId());
                    startActivity(intent);
                    // Closes this list, so going back from the customer screen skips this screen.
                    finish();
                }
            }
        });
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        // Pull-down does not reset pageNo; each pull requests the page after the last one loaded,
        // so older messages are fetched by pulling.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages();
            }
        });
        // Load-more stays off, so the footer never triggers a request and refresh is the only
        // paging gesture.
        refreshLayout.setEnableLoadMore(false);
        loadMessages();
    }

    @ResponseSuccess(name = "resp")
    void resp(final String jsonStr) {
        // Runs before parsing, so the refresh spinner stops even when the reply is malformed or
        // has a non-zero code.
        finishLoading();
        try {
            JSONObject object = new JSONObject(jsonStr);
            if(object.getInt("code") == 0){
                // Only the first page replaces the list; later pages are added to what is already
                // shown.
                if(pageNo == 1){
                    messages.clear();
                }
                // The new page goes in at index 0, above existing rows: after pages 1 and 2 load,
                // page 2's rows come first, followed by page 1's.
                messages.addAll(0, JSONUtil.toBeans(object.getJSONArray("data"),BankMessage.class));
                adapter.notifyDataSetChanged();
                // An empty result hides the list entirely instead of showing an empty view.
                if(messages.size() == 0){
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = object.getInt("totalPage");
                totalCount = object.getInt("count");

                // Example: with totalPage 3, replies for pages 1 and 2 keep refresh enabled and
                // move pageNo to 2 and then 3; the page 3 reply disables refresh and leaves pageNo
                // at 3.
                if(pageNo < totalPage){
                    refreshLayout.setEnableRefresh(true);

                    pageNo ++;
                }else {
                    refreshLayout.setEnableRefresh(false);
                }
            }else {
                // A non-zero code leaves the list, the paging fields and the refresh state as they
                // were.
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

    /**
     * Ends both the header and footer animations, so callers need not track which one started the
     * request.
     */
    private void finishLoading(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadMessages() {
        BaseJzyVO JzyVO = new MessageListJzyVO();
        JzyVO.addParameter("pageNo", pageNo);
        JzyVO.addParameter("pageSize", pageSize);
        // Limits the request to the conversation passed in through the intent.
        JzyVO.addParameter("groupId",group.getGroupId());
        JzyVO.request(this, "resp", "error");
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so only that id is handled.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
