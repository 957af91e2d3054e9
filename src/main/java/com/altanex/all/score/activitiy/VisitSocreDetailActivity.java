/*
 * Shows the user's score records as a pull-to-refresh, paged list grouped by date. preInitData
 * wires the back button, the list and the refresh layout, then requests the first page.
 * loadScoreDetails sends pageNo and pageSize, and the reply arrives in resp on success or in error
 * on failure. resp folds each returned UserScore into a three-level tree of date, category and
 * item kept in dates, tells the adapter to redraw, and advances pageNo so that the next load-more
 * fetches the following page. A refresh resets pageNo to 1, which makes resp discard the old tree
 * before rebuilding it.
 */
package com.altanex.all.score.activitiy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.score.ScoreDateAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.user.UserScoreListJzyVO;
import com.altanex.dao.entity.UserScore;
import com.altanex.dao.entity.UserScoreCategory;
import com.altanex.dao.entity.UserScoreCategoryDate;
import com.altanex.dao.entity.UserScoreItem;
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

public class VisitSocreDetailActivity extends BaseActivity implements View.OnClickListener {

    private ScoreDateAdapter adapter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Tree of dates, each holding categories, each holding items with their UserScore records. It
     * is cleared only when a page-1 reply succeeds, so load-more pages are merged into it.
     */
    private List<UserScoreCategoryDate> dates;
    private int pageSize = 50;
    /**
     * The page the next request asks for. resp advances it only after a successful reply when more
     * pages remain; totalPage and count are copied from the last successful reply.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    /**
     * Handles a failed request: it stops both the refresh and load-more animations and closes the
     * loading dialog. pageNo is left unchanged, so pulling again retries the same page.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishRefreshAndLoadMore();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_visit_score_detail;
    }

    @Override
    protected void preInitData(Bundle bundle) {
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        dates = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter is built from the dates list that resp fills in place.
        adapter = new ScoreDateAdapter(this, dates);

        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes resp clear dates before adding, so a refresh replaces the
                // list instead of appending page 1 again.
                pageNo = 1;
                loadScoreDetails();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageNo as left by the last successful resp, which already points at the
                // next page.
                loadScoreDetails();
            }
        });
        // Initial load; pageNo is still 1 here.
        loadScoreDetails();
    }

    @ResponseSuccess(name = "resp")
    void resp(String response) {
        // The animations are stopped before parsing and the dialog is closed after the try block.
        // Both still happen if the JSON or the grouping throws: that exception is only printed,
        // and the list and the paging state stay as they were.
        finishRefreshAndLoadMore();
        try {
            JSONObject object = new JSONObject(response);
            // Only a code of 0 updates the list and the paging state.
            if (object.getInt("code") == 0) {
                if (pageNo == 1) {
                    dates.clear();
                }
                // Group the scores by date, then by category, then by item
                Stream.of(JSONUtil.toBeans(object.getJSONArray("data"), UserScore.class)).forEach(userScore -> {
                    // Each score is matched with equals on its date, then its category, then its
                    // item. At the first level without a match, a new chain is built down to a
                    // one-element UserScore list; otherwise the score is appended to the existing
                    // item. Example: (d1,c1,i1), (d1,c1,i2), (d1,c2,i1) yield one date d1 with
                    // category c1 holding items i1 and i2, and category c2 holding i1. A date
                    // spread over two pages merges into one entry.
                    if (Stream.of(dates).noneMatch(date -> date.getScoreDate().equals(userScore.getScoreDate()))) {

                        UserScoreCategoryDate date = new UserScoreCategoryDate();
                        date.setScoreDate(userScore.getScoreDate());
                        List<UserScoreCategory> categories = new ArrayList<>();
                        UserScoreCategory category = new UserScoreCategory();
                        category.setCategory(userScore.getScoreCategory());
                        category.setCategoryName(userScore.getScoreCategoryName());
                        List<UserScoreItem> items = new ArrayList<>();
                        UserScoreItem item = new UserScoreItem();
                        // UserScoreItem keeps the item key and name through its category setters.
                        // The lookups below compare getCategory against getScoreItem.
                        item.setCategory(userScore.getScoreItem());
                        item.setCategoryName(userScore.getScoreItemName());
                        List<UserScore> userScores = new ArrayList<>();
                        userScores.add(userScore);
                        item.setUserScores(userScores);
                        items.add(item);
                        category.setUserScoreItems(items);
                        categories.add(category);
                        date.setScoreCategories(categories);
                        dates.add(date);
                    } else {
                        // get() cannot fail here or in the nested branches below, because the
                        // noneMatch just checked found a match.
                        UserScoreCategoryDate date = Stream.of(dates).filter(item -> item.getScoreDate().equals(userScore.getScoreDate())).findFirst().get();
                        if (Stream.of(date.getScoreCategories()).noneMatch(category -> category.getCategory().equals(userScore.getScoreCategory()))) {
                            UserScoreCategory category = new UserScoreCategory();
                            category.setCategory(userScore.getScoreCategory());
                            category.setCategoryName(userScore.getScoreCategoryName());
                            List<UserScoreItem> items = new ArrayList<>();
                            UserScoreItem item = new UserScoreItem();
                            item.setCategory(userScore.getScoreItem());
                            item.setCategoryName(userScore.getScoreItemName());
                            List<UserScore> userScores = new ArrayList<>();
                            userScores.add(userScore);
                            item.setUserScores(userScores);
                            items.add(item);
                            category.setUserScoreItems(items);
                            date.getScoreCategories().add(category);
                        } else {
                            UserScoreCategory category = Stream.of(date.getScoreCategories()).filter(c -> c.getCategory().equals(userScore.getScoreCategory())).findFirst().get();
                            if (Stream.of(category.getUserScoreItems()).noneMatch(i -> i.getCategory().equals(userScore.getScoreItem()))) {
                                UserScoreItem item = new UserScoreItem();
                                item.setCategory(userScore.getScoreItem());
                                item.setCategoryName(userScore.getScoreItemName());
                                List<UserScore> userScores = new ArrayList<>();
                                userScores.add(userScore);
                                item.setUserScores(userScores);
                                category.getUserScoreItems().add(item);
                            } else {
                                UserScoreItem item = Stream.of(category.getUserScoreItems()).filter(i -> i.getCategory().equals(userScore.getScoreItem())).findFirst().get();
                                item.getUserScores().add(userScore);
                            }
                        }
                    }
                });
                adapter.notifyDataSetChanged();
                // An empty result hides the list entirely.
                if (dates.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = object.getInt("totalPage");
                count = object.getInt("count");

                // Example with totalPage 3: the page-1 reply sets pageNo to 2 with load-more on,
                // and the page-2 reply sets it to 3. The page-3 reply finds 3 < 3 false and turns
                // load-more off, leaving pageNo at 3. A totalPage of 0 or 1 also turns it off.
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
        dismisDialog();
    }

    private void loadScoreDetails() {
        showDialog("正在加载...");
        BaseJzyVO vo = new UserScoreListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.request(VisitSocreDetailActivity.this, "resp", "error");
    }

    /**
     * Both are finished because resp and error cannot tell whether the request came from a
     * refresh, a load-more or the initial load.
     */
    private void finishRefreshAndLoadMore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Only the back button is registered with this listener, in preInitData.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
