/*
 * Lists the majors of one school and opens the detail page for a tapped major. The school id and
 * name come from the Intent in loadViewLayout. findViewById shows loading and attaches an empty
 * adapter, then processLogic shows the school name and requests the majors only when the id is
 * non-empty. The Observer fills the list or shows the empty panel. A failed request switches to an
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

import com.talsavel.youzy.jg01.Adapter.ScoreRankingMajorAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.ScoreRanking.SameScoreSta;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.List;

import rx.Observer;

public class ScoreRankingMajorActivity extends BaseActivity {
    LinearLayout activityscorerankingmajor;
    TextView activityscorerankingmajorschoolname;
    RecyclerView activityscorerankingmajorlist;
    TextView activityscorerankingmajortexterror;
    LinearLayout activityscorerankingmajorerror;
    ProgressActivity activityscorerankingmajorprogress;

    /**
     * Id string that ScoreRankingInfoActivity sets under the key "SchoolId". When it is an empty
     * string, no request is made.
     */
    private String Schoolid;
    private String schoolName;

    private ScoreRankingMajorAdapter mQuickAdapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_score_ranking_major);
        //获取Intent
        Intent intent = getIntent();
        Schoolid = intent.getStringExtra("SchoolId");
        schoolName = intent.getStringExtra("schoolName");
    }

    @Override
    protected void findViewById() {
        activityscorerankingmajorschoolname = (TextView) findViewById(R.id.activity_score_ranking_major_schoolname);
        activityscorerankingmajorlist = (RecyclerView) findViewById(R.id.activity_score_ranking_major_list);
        activityscorerankingmajortexterror = (TextView) findViewById(R.id.activity_score_ranking_major_text_error);
        activityscorerankingmajorerror = (LinearLayout) findViewById(R.id.activity_score_ranking_major_error);
        activityscorerankingmajorprogress = (ProgressActivity) findViewById(R.id.activity_score_ranking_major_progress);
        activityscorerankingmajor = (LinearLayout) findViewById(R.id.activity_score_ranking_major);
        // Loading is shown first. If Schoolid is empty no request runs, so this loading state
        // stays on screen.
        activityscorerankingmajorprogress.showLoading();
        //设置列表的布局管理器
        activityscorerankingmajorlist.setLayoutManager(new LinearLayoutManager(this));
        //传入布局参数
        mQuickAdapter = new ScoreRankingMajorAdapter(R.layout.item_score_ranking_listview_layout, null);
        //设置数据
        activityscorerankingmajorlist.setAdapter(mQuickAdapter);
    }

    @Override
    protected void setListener() {
        // Depends on mQuickAdapter from findViewById. Each tap sends the major id, major name and
        // school name of row i, under the keys ScoreRankingMajorInfoActivity reads.
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(ScoreRankingMajorActivity.this, ScoreRankingMajorInfoActivity.class);
                // Concatenating with "" turns the numeric id into a string, e.g. 57 becomes "57".
                intent.putExtra("MajorId", mQuickAdapter.getItem(i).getId() + "");
                intent.putExtra("MajorName", mQuickAdapter.getItem(i).getMajorName());
                intent.putExtra("SchoolName", mQuickAdapter.getItem(i).getCollegeName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void processLogic() {
        activityscorerankingmajorschoolname.setText("院校名称: " + schoolName);
        // The empty check guards only the request; the school name label is set in any case.
        if (!Schoolid.equals("")) {
            ScoreRankingMajorData(Schoolid);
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
     * Fetches the majors for the given school id as the same SameScoreSta list type the school
     * list uses, then updates the screen from the result.
     */
    public void ScoreRankingMajorData(String sid) {
        HttpData.getInstance().HttpSameScoreMajors(sid, new Observer<List<SameScoreSta>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<SameScoreSta> sameScoreStas) {
                // An empty result leaves earlier adapter data in place and shows the error panel.
                // Otherwise the data is replaced and the panel is hidden. Content is shown in both
                // cases.
                if (sameScoreStas.size() == 0) {
                    activityscorerankingmajorerror.setVisibility(View.VISIBLE);
                } else {
                    mQuickAdapter.setNewData(sameScoreStas);
                    activityscorerankingmajorerror.setVisibility(View.GONE);
                }
                activityscorerankingmajorprogress.showContent();
            }
        });
    }

    /**
     * Both handlers only finish this screen. Their View parameter matches a click-handler
     * signature.
     */
    public void back(View view) {
        finish();
    }

    public void Gravity(View view) {
        finish();
    }

    /**
     * Error page with a retry button that returns to loading. It repeats the request under the
     * same empty-id check as processLogic.
     */
    public void toError() {
        activityscorerankingmajorprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE, Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activityscorerankingmajorprogress.showLoading();
                        if (!Schoolid.equals("")) {
                            ScoreRankingMajorData(Schoolid);
                        }
                    }
                });
    }
}
