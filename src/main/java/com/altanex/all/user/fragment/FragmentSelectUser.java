/*
 * Shows a list of BankUser records loaded in a single request, and returns the tapped one to the
 * calling activity as its result. preInitData connects the RecyclerView to an adapter that shares
 * the bankUsers list, sets up the refresh layout, and calls loadUsers. The response comes back by
 * name to respManagers or error1, and both close the refresh indicators and the loading dialog.
 * The adapter reads bankUsers directly, so the list is cleared and refilled in place, never
 * replaced.
 */
package com.altanex.all.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.user.adapter.BankUserSelectAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.query.BankUserListAllJzyVO;
import com.altanex.dao.entity.BankUser;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FragmentSelectUser extends BaseFragment {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private BankUserSelectAdapter adapter;
  private int pageSize = 10;
  private int pageNum = 1;
  private int initialPage = 1;
  private int totalCount = 0;
  /**
   * The adapter holds this exact reference, so any change must mutate this list and then call
   * notifyDataSetChanged.
   */
  private List<BankUser> bankUsers;

  /**
   * Stops both the header and footer animations, because a response does not record which gesture
   * started the request.
   */
  private void finishRefreshing() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  /**
   * Failure callback matched to the "error1" name passed in loadUsers; it resets the same UI state
   * as the success path before showing the network toast.
   */
  @ResponseError(name = "error1")
  void error1(VolleyError error) {
    finishRefreshing();
    dismisDialog();
    ToastUtils.show(mContext, "网络不给力哦");
  }

  @Override
  protected void preInitData(Bundle bundle) {
    recyclerView.setHasFixedSize(true);
    bankUsers = new ArrayList<>();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
    recyclerView.setLayoutManager(linearLayoutManager);
    adapter = new BankUserSelectAdapter(mContext, bankUsers);
    recyclerView.setAdapter(adapter);
    adapter.setItemOperationListener(new BankUserSelectAdapter.BankUserItemClickListener() {
      @Override
      public void onItemClick(int position) {
        Intent intent = new Intent();
        // The position indexes bankUsers directly, so the adapter must display exactly this list
        // in this order. The cast needs BankUser to implement Serializable, otherwise it throws
        // ClassCastException.
        intent.putExtra("BankUser", (Serializable) bankUsers.get(position));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
      }
    });
    refreshLayout.setRefreshHeader(
        new BezierRadarHeader(mContext)
            .setEnableHorizontalDrag(true)
            .setAccentColorId(R.color.colorAccent)
            .setPrimaryColorId(R.color.white));
    refreshLayout.setRefreshFooter(new BallPulseFooter(mContext)
        .setSpinnerStyle(SpinnerStyle.Scale)
        .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNum = 1;
        loadUsers();
      }
    });
    // Both gestures are turned off, so the loadUsers call below is the only load unless they are
    // enabled again.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);
    loadUsers();
  }

  @ResponseSuccess(name = "respManagers")
  void respManagers(String response) {
    try {
      finishRefreshing();
      dismisDialog();
      // "code" is read with getInt and turned back into text. A missing or non-numeric code throws
      // JSONException, which the catch only logs, and the list then stays as it was.
      JSONObject json = new JSONObject(response);
      String code = json.getInt("code") + "";
      if (code.equals("0")) {
        // Clearing before addAll makes each successful response replace the list instead of
        // appending to it.
        bankUsers.clear();
        ArrayList<BankUser> users = JSONUtil.toBeans(json.getJSONArray("data"), BankUser.class);
        bankUsers.addAll(users);
        adapter.notifyDataSetChanged();
      } else {
        ToastUtils.show(mContext, "");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The request reports back by method name, so these strings must match the name attributes on
   * respManagers and error1.
   */
  private void loadUsers() {
    showDialog("正在加载...");
    new BankUserListAllJzyVO().request(this,
        "respManagers", "error1");
  }

  @Override
  protected int getContentLayout() {
    return R.layout.fragment_select_user;
  }

}
