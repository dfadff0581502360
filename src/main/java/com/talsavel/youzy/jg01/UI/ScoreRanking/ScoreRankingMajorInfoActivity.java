/*
 * Shows the score records of one major at one school, the step reached from the major list.
 * MajorId, MajorName and SchoolName come from the Intent. findViewById shows loading and attaches
 * an empty adapter that uses the major row layout. processLogic sets both header labels and
 * requests records only for a non-empty MajorId. Rows are display only. A failed request shows an
 * error page whose button retries with the same id.
 */
package com.talsavel.youzy.jg01.UI.ScoreRanking;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.ScoreRankingMajorInfoAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.ScoreRanking.SameScore;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.List;

import rx.Observer;

public class ScoreRankingMajorInfoActivity extends BaseActivity {
    LinearLayout activityscorerankingmajorinfo;
    TextView activityscorerankingmajorinfoschoolname;
    TextView activityscorerankingmajorinfomajorname;
    RecyclerView activityscorerankingmajorinfolist;
    TextView activityscorerankingmajorinfotexterror;
    LinearLayout activityscorerankingmajorinfoerror;
    ProgressActivity activityscorerankingmajorinfoprogress;

    /**
     * Set from the "MajorId" extra. An empty value skips the request, so the loading view remains.
     */
    private String MajorId;
    private String MajorName;
    private String SchoolName;

    private ScoreRankingMajorInfoAdapter mQuickAdapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_score_ranking_major_info);
        //获取intent
        Intent intent = getIntent();
        MajorId = intent.getStringExtra("MajorId");
        MajorName = intent.getStringExtra("MajorName");
        SchoolName = intent.getStringExtra("SchoolName");
    }

    @Override
    protected void findViewById() {
        activityscorerankingmajorinfoschoolname = (TextView) findViewById(R.id.activity_score_ranking_major_info_schoolname);
        activityscorerankingmajorinfomajorname = (TextView) findViewById(R.id.activity_score_ranking_major_info_majorname);
        activityscorerankingmajorinfolist = (RecyclerView) findViewById(R.id.activity_score_ranking_major_info_list);
        activityscorerankingmajorinfotexterror = (TextView) findViewById(R.id.activity_score_ranking_major_info_text_error);
        activityscorerankingmajorinfoerror = (LinearLayout) findViewById(R.id.activity_score_ranking_major_info_error);
        activityscorerankingmajorinfoprogress = (ProgressActivity) findViewById(R.id.activity_score_ranking_major_info_progress);
        activityscorerankingmajorinfo = (LinearLayout) findViewById(R.id.activity_score_ranking_major_info);
        // Loading stays on screen until onNext or toError changes it.
        activityscorerankingmajorinfoprogress.showLoading();
        //设置列表的布局管理器
        activityscorerankingmajorinfolist.setLayoutManager(new LinearLayoutManager(this));
        //传入布局参数
        mQuickAdapter = new ScoreRankingMajorInfoAdapter(R.layout.item_score_ranking_major_listview_layout, null);
        //设置数据
        activityscorerankingmajorinfolist.setAdapter(mQuickAdapter);
    }

    /**
     * No row listener is set, so tapping a record does nothing.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        // Both labels are set even when MajorId is empty and no request follows.
        activityscorerankingmajorinfoschoolname.setText("院校名称: " + SchoolName);
        activityscorerankingmajorinfomajorname.setText("专业名称: " + MajorName);
        if (!MajorId.equals("")) {
            ScoreRankingMajorInfoData(MajorId);
        }
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Both handlers only finish this screen. The View parameter fits a click-handler signature.
     */
    public void back(View view) {
        finish();
    }

    public void Gravity(View view) {
        finish();
    }

    /**
     * Fetches the records for one major id. The result type is SameScore, not the SameScoreSta of
     * the two list screens, and it goes to a ScoreRankingMajorInfoAdapter.
     */
    public void ScoreRankingMajorInfoData(String mId) {
        HttpData.getInstance().HttpSameScoreMajor(mId, new Observer<List<SameScore>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<SameScore> sameScores) {
                // setNewData below runs for an empty list too, so an empty result replaces the old
                // rows while the error panel is shown.
                if (sameScores.size() == 0) {
                    activityscorerankingmajorinfoerror.setVisibility(View.VISIBLE);
                } else {
                    activityscorerankingmajorinfoerror.setVisibility(View.GONE);
                }
                activityscorerankingmajorinfoprogress.showContent();
                mQuickAdapter.setNewData(sameScores);
            }
        });
    }

    /**
     * Error page whose button returns to loading. It repeats the request only when MajorId is
     * non-empty, matching processLogic.
     */
    public void toError() {
        activityscorerankingmajorinfoprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE, Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activityscorerankingmajorinfoprogress.showLoading();
                        if (!MajorId.equals("")) {
                            ScoreRankingMajorInfoData(MajorId);
                        }
                    }
                });
    }
}
