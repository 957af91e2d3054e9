/*
 * Shows the user's points earned today. Points are split into rows for login, customer visits,
 * customer information, marketing, WeChat sharing and visit reminders, and each row has an earned
 * amount, a daily-cap text and a progress bar. preInitData takes an optional UserRank from the
 * intent for the overall score, registers click listeners and calls loadScore. loadScore shows a
 * loading dialog and sends a request whose result comes back to resp or error. resp sums the
 * returned UserScore records per category and fills the rows. Scores arrive in tenths and are
 * divided by 10 for display.
 */
package com.altanex.all.score.activitiy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.main.MainActivity;
import com.altanex.all.store.activity.ProductListActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.user.UserScoreTodayJzyVO;
import com.altanex.dao.entity.ScoreType;
import com.altanex.dao.entity.UserRank;
import com.altanex.dao.entity.UserScore;
import com.altanex.utils.JSONUtil;
import com.altanex.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VisitSocreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_score_detail)
    TextView tv_score_detail;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_score_today)
    TextView tv_score_today;

    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.tv_manage_info_input_state)
    TextView tv_manage_info_input_state;

    @BindView(R.id.tv_visit_score_input_state)
    TextView tv_visit_score_input_state;

    @BindView(R.id.tv_info_market_state)
    TextView tv_info_market_state;

    @BindView(R.id.tv_visit_score_limit)
    TextView tv_visit_score_limit;

    @BindView(R.id.tv_manage_info_score_limit)
    TextView tv_manage_info_score_limit;

    @BindView(R.id.tv_score_to_consume)
    TextView tv_score_to_consume;

    @BindView(R.id.tv_score_user_login)
    TextView tv_score_user_login;

    @BindView(R.id.tv_visit_score_input)
    TextView tv_visit_score_input;

    @BindView(R.id.tv_manage_info_score_input)
    TextView tv_manage_info_score_input;

    @BindView(R.id.pb_visit_score)
    ProgressBar pb_visit_score;

    @BindView(R.id.pb_manage_info_score)
    ProgressBar pb_manage_info_score;

    @BindView(R.id.pb_market_score)
    ProgressBar pb_market_score;

    @BindView(R.id.pb_login_score)
    ProgressBar pb_login_score;

    @BindView(R.id.tv_score_market_input)
    TextView tv_score_market_input;

    @BindView(R.id.tv_market_score_limit)
    TextView tv_market_score_limit;

    @BindView(R.id.tv_login_state)
    TextView tv_login_state;

    @BindView(R.id.tv_login_score_limit)
    TextView tv_login_score_limit;

    @BindView(R.id.tv_share_state)
    TextView tv_share_state;

    @BindView(R.id.tv_share_input)
    TextView tv_share_input;

    @BindView(R.id.tv_share_score_limit)
    TextView tv_share_score_limit;

    @BindView(R.id.pb_share_score)
    ProgressBar pb_share_score;

    @BindView(R.id.tv_remind_visit_state)
    TextView tv_remind_visit_state;

    @BindView(R.id.tv_remind_visit_input)
    TextView tv_remind_visit_input;

    @BindView(R.id.tv_remind_visit_score_limit)
    TextView tv_remind_visit_score_limit;

    @BindView(R.id.pb_remind_visit_score)
    ProgressBar pb_remind_visit_score;

    /**
     * Holds the records of the latest successful response; it is cleared before each refill so
     * that a reload does not count records twice.
     */
    List<UserScore> userScores=new ArrayList<>();

    /**
     * Intent extra key under which callers pass a Serializable UserRank.
     */
    public static final String USER_RANK_KEY = "USER_RANK";

    /**
     * Stays null when the extra is absent; tv_score then keeps its layout text.
     */
    UserRank userRank;

    private void loadScore(){
        showDialog("正在加载...");
        UserScoreTodayJzyVO  userScoreTodayJzyVO=new UserScoreTodayJzyVO();
        // "resp" and "error" match the name attributes on the resp and error methods, which is how
        // the result of the request reaches them. The dialog opened here is closed on both paths.
        userScoreTodayJzyVO.request(this,"resp","error");
    }

    private void goToMain(){
        // After launching the main screen, finish closes this one so that Back does not return to
        // it.
        Intent intent=new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);//开启新的Activity时，如果系统中已经存在一个相同的Activity实例，则将其转移到前台。
        startActivity(intent);
        finish();
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        // On failure only the dialog is closed and a network toast is shown; the score views keep
        // their previous content.
        dismisDialog();
        ToastUtils.showError(mContext, "网络不给力哦");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_visit_score;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // The overall score is stored in tenths, e.g. 1234 is shown as 123.4 after
        // NumberUtils.formatOne.
        userRank=(UserRank)getIntent().getSerializableExtra(USER_RANK_KEY);
        if(userRank!=null){
            tv_score.setText(""+NumberUtils.formatOne(userRank.getScore()/10f));
        }
        // These eight views are the only ones given this listener; onClick tells them apart by id.
        iv_back.setOnClickListener(this);
        tv_score_detail.setOnClickListener(this);
        tv_manage_info_input_state.setOnClickListener(this);
        tv_info_market_state.setOnClickListener(this);
        tv_visit_score_input_state.setOnClickListener(this);
        tv_score_to_consume.setOnClickListener(this);
        tv_share_state.setOnClickListener(this);
        tv_remind_visit_state.setOnClickListener(this);
        loadScore();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        try {
            JSONObject object = new JSONObject(resp);
            // Only code 0 updates the views. Any other code, or a missing key, leaves them as they
            // were, and the dialog is still dismissed below.
            int code = object.getInt("code");
            if (code == 0) {
                userScores.clear();
                List<UserScore> scoreList = JSONUtil.toBeans(object.getJSONArray("data"), UserScore.class);
                userScores.addAll(scoreList);
                if(userScores!=null&&userScores.size()>0){
                    // The daily total sums every record regardless of category, e.g. scores 10, 5
                    // and 20 add up to 35, which is shown as 3.5.
                    int todayScore = Stream.of(userScores).mapToInt(s->s.getScore()).sum();
                    tv_score_today.setText("今日积分"+NumberUtils.formatOne((float) todayScore / 10) + "分");
                    // The login row counts only records with category "user" and the User_login
                    // item. This row has no else branch, so without such a record it keeps what
                    // the layout or an earlier response put there.
                    List<UserScore> loginList = Stream.of(userScores).filter(s -> s.getScoreCategory().equals("user") && s.getScoreItem().equals(ScoreType.User_login.getScoreItem())).toList();
                    if(loginList!=null&&loginList.size()>0){
                        int loginScore=Stream.of(loginList).mapToInt(s->s.getScore()).sum();
                        float score=(float)loginScore/10;
                        String scoreStr=NumberUtils.formatOne(score);
                        tv_score_user_login.setText("+"+scoreStr);
                        tv_login_state.setText("已登录");
                        tv_login_score_limit.setText(String.format("已获%s分/每日上限1分",scoreStr));
                        // Progress is the score as a percentage of the daily cap, truncated by the
                        // int cast. With a cap of 1, a score of 0.5 gives 50.
                        pb_login_score.setProgress((int) (score * 100.0 / 1.0));
                    }
                    // The visit row takes every customerVisit record, with a cap of 20. Example:
                    // 15 tenths gives 1.5, then 1.5 × 100 / 20 = 7.5, which is truncated to 7.
                    List<UserScore> visitList=Stream.of(userScores).filter(s->s.getScoreCategory().equals("customerVisit")).toList();
                    if(visitList!=null&&visitList.size()>0){
                        int visitScore=Stream.of(visitList).mapToInt(s->s.getScore()).sum();
                        float score=(float)visitScore/10;
                        String scoreStr=NumberUtils.formatOne(score);
                        tv_visit_score_limit.setText(String.format("已获%s分/每日上限20分",score));
                        pb_visit_score.setProgress((int) (score * 100.0 / 20.0));
                        tv_visit_score_input.setText("+"+scoreStr);
                        tv_visit_score_input.setVisibility(View.VISIBLE);
                    }else{
                        tv_visit_score_input.setVisibility(View.GONE);
                    }
                    // The customer-information row takes the customer category, with a cap of 5.
                    // With no records its plus label is hidden, made non-clickable and disabled.
                    List<UserScore> manageList=Stream.of(userScores).filter(s->s.getScoreCategory().equals("customer")).toList();
                    if(manageList!=null&&manageList.size()>0){
                        int manageScore=Stream.of(manageList).mapToInt(s->s.getScore()).sum();
                        float score=(float)manageScore/10;
                        String scoreStr=NumberUtils.formatOne(score);
                        tv_manage_info_score_input.setText("+"+scoreStr);
                        tv_manage_info_score_limit.setText(String.format("已获%s分/每日上限5分",score));
                        pb_manage_info_score.setProgress((int) (score * 100.0 / 5.0));
                        tv_manage_info_score_input.setVisibility(View.VISIBLE);
                        tv_manage_info_score_input.setClickable(true);
                        tv_manage_info_score_input.setEnabled(true);
                    }else{
                        tv_manage_info_score_input.setVisibility(View.GONE);
                        tv_manage_info_score_input.setClickable(false);
                        tv_manage_info_score_input.setEnabled(false);
                    }
                    // The marketing row takes customerMarketing records, with a cap of 5, e.g. 25
                    // tenths gives 2.5, so progress is 50.
                    List<UserScore> marketList=Stream.of(userScores).filter(s->s.getScoreCategory().equals("customerMarketing")).toList();
                    if(marketList!=null&&marketList.size()>0){
                        int marketScore=Stream.of(marketList).mapToInt(s->s.getScore()).sum();
                        float score=(float)marketScore/10;
                        String scoreStr=NumberUtils.formatOne(score);
                        tv_score_market_input.setText("+"+scoreStr);
                        tv_market_score_limit.setText(String.format("已获%s分/每日上限5分",score));
                        pb_market_score.setProgress((int) (score * 100.0 / 5.0));
                        tv_score_market_input.setVisibility(View.VISIBLE);
                        tv_score_market_input.setClickable(true);
                        tv_score_market_input.setEnabled(true);
                    }else{
                        tv_score_market_input.setVisibility(View.GONE);
                        tv_score_market_input.setClickable(false);
                        tv_score_market_input.setEnabled(false);
                    }
                    // The share row must match both the category and the item of Work_WinXinShare,
                    // with a cap of 1.
                    List<UserScore> shareList=Stream.of(userScores).filter(s->s.getScoreCategory().equals(ScoreType.Work_WinXinShare.getScoreCategory())&&s.getScoreItem().equals(ScoreType.Work_WinXinShare.getScoreItem())).toList();
                    if(shareList!=null&&shareList.size()>0){
                        int shareScore=Stream.of(shareList).mapToInt(s->s.getScore()).sum();
                        float score=(float)shareScore/10;
                        String scoreStr=NumberUtils.formatOne(score);
                        tv_share_input.setText("+"+scoreStr);
                        tv_share_score_limit.setText(String.format("已获%s分/每日上限1分",score));
                        pb_share_score.setProgress((int) (score * 100.0 / 1.0));
                        tv_share_input.setVisibility(View.VISIBLE);
                        tv_share_input.setClickable(true);
                        tv_share_input.setEnabled(true);
                    }else{
                        tv_share_input.setVisibility(View.GONE);
                        tv_share_input.setClickable(false);
                        tv_share_input.setEnabled(false);
                    }

                    // The reminder row must match both the category and the item of
                    // Work_VisitingTimeRemind, with a cap of 1.
                    List<UserScore> remindList=Stream.of(userScores).filter(s->s.getScoreCategory().equals(ScoreType.Work_VisitingTimeRemind.getScoreCategory())&&s.getScoreItem().equals(ScoreType.Work_VisitingTimeRemind.getScoreItem())).toList();
                    if(remindList!=null&&remindList.size()>0){
                        int remindScore=Stream.of(remindList).mapToInt(s->s.getScore()).sum();
                        float score=(float)remindScore/10;
                        String scoreStr=NumberUtils.formatOne(score);
                        tv_remind_visit_input.setText("+"+scoreStr);
                        tv_remind_visit_score_limit.setText(String.format("已获%s分/每日上限1分",score));
                        pb_remind_visit_score.setProgress((int) (score * 100.0 / 1.0));
                        tv_remind_visit_input.setVisibility(View.VISIBLE);
                        tv_remind_visit_input.setClickable(true);
                        tv_remind_visit_input.setEnabled(true);
                    }else{
                        tv_remind_visit_input.setVisibility(View.GONE);
                        tv_remind_visit_input.setClickable(false);
                        tv_remind_visit_input.setEnabled(false);
                    }
                }else{
                    // An empty list only resets the daily total to zero; the per-category rows are
                    // left untouched.
                    tv_score_today.setText("今日积分0分");
                }
            }
        } catch (Exception e) {
            // A malformed body, a missing field or a null category ends parsing here, and the rows
            // filled so far keep their new values.
            e.printStackTrace();
        }
        // Reached on every path out of resp, so the loading dialog never stays open.
        dismisDialog();
    }

    @Override
    public void onClick(View v) {
        // Five state labels lead back to the main screen through goToMain. Back closes this
        // screen, the detail label opens VisitSocreDetailActivity, and the consume label opens
        // ProductListActivity.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_score_detail:
                startActivity(VisitSocreDetailActivity.class);
                break;
            case R.id.tv_manage_info_input_state://管理客户信息返回
                goToMain();
                break;
            case R.id.tv_visit_score_input_state://开通拜访返回
                goToMain();
                break;
            case R.id.tv_info_market_state://信息市场返回
                goToMain();
                break;
            case R.id.tv_score_to_consume://去兑换
                startActivity(ProductListActivity.class);
                break;
            case R.id.tv_share_state://分享返回
                goToMain();
                break;
            case R.id.tv_remind_visit_state://提醒拜访返回
                goToMain();
                break;
            default:
                break;
        }
    }
}
