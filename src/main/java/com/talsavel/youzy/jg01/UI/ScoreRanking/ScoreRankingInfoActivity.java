/*
 * Shows the schools returned for one same-score query and lets the user open a school's list of
 * majors. The query values arrive as Intent extras read in loadViewLayout. findViewById binds the
 * views and attaches an adapter with no data, then processLogic writes the header labels and
 * starts the request. The Observer then either fills the adapter, shows the empty-result panel, or
 * swaps to an error page whose button reloads with the same stored values. Tapping a row passes
 * that school's id and name on to ScoreRankingMajorActivity.
 */
package com.talsavel.youzy.jg01.UI.ScoreRanking;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.ScoreRankingAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.ScoreRanking.SameScoreSta;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.List;

import rx.Observer;

public class ScoreRankingInfoActivity extends BaseActivity {
    LinearLayout activityscorerankinginfo;
    TextView activityscorerankinginfoprogresspici;
    TextView activityscorerankinginfoprogressscore;
    RecyclerView activityscorerankinginfolist;
    TextView activityscorerankingtexterror;
    LinearLayout activityscorerankinginfoerror;
    ProgressActivity activityscorerankinginfoprogress;

    private ScoreRankingAdapter mQuickAdapter;
    /**
     * Query selector from the Intent: processLogic compares it with "1" to "4" to choose the
     * second header label, and it is also sent unchanged with the request.
     */
    private String type;
    /**
     * Value shown after the label that type selects, and sent as the request's dvalue argument.
     */
    private String tempv;
    private String batch;
    private String batchName;
    private String courseType;
    private String schoolName;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_score_ranking_info);
        //获取内容
        Intent intent = getIntent();
        // Every extra is kept in a field so that processLogic and the retry button in toError can
        // reuse the same values without reading the Intent again.
        type = intent.getStringExtra("type");
        tempv = intent.getStringExtra("tempv");
        batch = intent.getStringExtra("batch");
        batchName = intent.getStringExtra("batchName");
        courseType = intent.getStringExtra("courseType");
        schoolName = intent.getStringExtra("schoolName");
    }

    @Override
    protected void findViewById() {
        activityscorerankinginfoprogresspici = (TextView) findViewById(R.id.activity_score_ranking_info_progress_pici);
        activityscorerankinginfoprogressscore = (TextView) findViewById(R.id.activity_score_ranking_info_progress_score);
        activityscorerankinginfolist = (RecyclerView) findViewById(R.id.activity_score_ranking_info_list);
        activityscorerankingtexterror = (TextView) findViewById(R.id.activity_score_ranking_text_error);
        activityscorerankinginfoerror = (LinearLayout) findViewById(R.id.activity_score_ranking_info_error);
        activityscorerankinginfoprogress = (ProgressActivity) findViewById(R.id.activity_score_ranking_info_progress);
        activityscorerankinginfo = (LinearLayout) findViewById(R.id.activity_score_ranking_info);
        // Loading is shown before any request starts, and it stays until onNext or toError
        // replaces it. The adapter below starts with null data and is filled only by onNext.
        activityscorerankinginfoprogress.showLoading();
        //设置列表的布局管理器
        activityscorerankinginfolist.setLayoutManager(new LinearLayoutManager(this));
        //传入布局参数
        mQuickAdapter = new ScoreRankingAdapter(R.layout.item_score_ranking_listview_layout, null);
        //设置数据
        activityscorerankinginfolist.setAdapter(mQuickAdapter);
    }

    @Override
    protected void setListener() {
        // Uses mQuickAdapter, so this must run after findViewById has created it. Position i
        // indexes the adapter's current data, which onNext replaces.
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(ScoreRankingInfoActivity.this, ScoreRankingMajorActivity.class);
                // Concatenating with "" turns the numeric id into a string, e.g. 1024 becomes
                // "1024". The key "SchoolId" matches the one ScoreRankingMajorActivity reads.
                intent.putExtra("SchoolId", mQuickAdapter.getItem(i).getId() + "");
                intent.putExtra("schoolName", mQuickAdapter.getItem(i).getCollegeName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void processLogic() {
        // The first header line joins the batch name and the subject type, with fixed spaces
        // between them.
        activityscorerankinginfoprogresspici.setText("批次: " + batchName + "        科类: " + courseType);
        // Only the second label depends on type. For 1, 2 and 3 it shows tempv under different
        // labels, for 4 it shows schoolName instead, and any other value leaves the text as the
        // layout set it.
        switch (type) {
            case "1":
                activityscorerankinginfoprogressscore.setText("线差: " + tempv);
                break;
            case "2":
                activityscorerankinginfoprogressscore.setText("分数: " + tempv);
                break;
            case "3":
                activityscorerankinginfoprogressscore.setText("位次: " + tempv);
                break;
            case "4":
                activityscorerankinginfoprogressscore.setText("院校: " + schoolName);
                break;
            default:
                break;
        }
        // Province values come from Constant rather than the Intent, so they are whatever Constant
        // holds when this runs.
        ScoreRankingData(type, tempv, batch, batchName, courseType, Constant.provinceId, Constant.provinceName);
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Requests the list through the shared HttpData instance, passing every argument straight
     * through. Here dvalue carries tempv and subjectType carries courseType.
     */
    public void ScoreRankingData(String type, String dvalue, String batch, String batchName, String subjectType, String provinceid, String provincename) {
        HttpData.getInstance().HttpSameScores(type, dvalue, batch, batchName, subjectType, provinceid, provincename, new Observer<List<SameScoreSta>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<SameScoreSta> sameScoreStas) {
                // On an empty list the adapter keeps whatever it already held and only the error
                // panel is shown. A non-empty list replaces the adapter data and hides the panel.
                // In both cases the progress view then switches to content.
                if (sameScoreStas.size() == 0) {
                    activityscorerankinginfoerror.setVisibility(View.VISIBLE);
                } else {
                    mQuickAdapter.setNewData(sameScoreStas);
                    activityscorerankinginfoerror.setVisibility(View.GONE);
                }
                activityscorerankinginfoprogress.showContent();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Both back and Gravity only close this screen. Their View parameter fits the signature of a
     * click handler.
     */
    public void back(View view) {
        finish();
    }

    public void Gravity(View view) {
        finish();
    }

    /**
     * Replaces the progress view with an error page. Its button shows loading again and repeats
     * the request from the stored fields, so a failed load can be retried any number of times.
     */
    public void toError() {
        activityscorerankinginfoprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE, Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activityscorerankinginfoprogress.showLoading();
                        ScoreRankingData(type, tempv, batch, batchName, courseType, Constant.provinceId, Constant.provinceName);
                    }
                });
    }
}
