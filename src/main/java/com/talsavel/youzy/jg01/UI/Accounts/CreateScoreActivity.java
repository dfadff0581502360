/*
 * Collects a gaokao score and sends it to RecommendUniversityListActivity. The user enters either
 * a total or a margin above a batch control line, plus a rank, and in province "1" also two
 * subject levels. processLogic fetches the province's control lines. The first MarkConfigure's
 * total and its PrvModel rows then set the input hints, the batch spinner items and the allowed
 * ranges. The listeners keep the shared fields CourseTypeId, Batch, isZongFeng, gaoKaoTotal and
 * gaokoaLineScore current. onClick reads those fields to check the input, turn it into a total,
 * find the matching batch row and start the next screen.
 */
package com.talsavel.youzy.jg01.UI.Accounts;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Account.MarkConfigure;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Widget.MaterialSpinner.MaterialSpinner;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 快速填写信息Acticity
 */

public class CreateScoreActivity extends BaseActivity {
    private ProgressActivity activityCreateScoreProgress;
    private LinearLayout activityCreateScoreLayoutEditXiancha;
    private RadioGroup activityCreateScoreRadio;
    private LinearLayout activityCreateScoreLayoutXiancha;
    private MaterialSpinner activityCreateScoreSpinnerXianchaKl;
    private LinearLayout activityCreateScoreLayoutBantch;
    private MaterialSpinner activityCreateScoreSpinnerBatch;
    private View activityCreateScoreLayoutBantchView;
    private EditText activityCreateScoreEditXiancha;
    private LinearLayout activityCreateScoreLayoutXc;
    private MaterialSpinner activityCreateScoreSpinnerXc1name;
    private MaterialSpinner activityCreateScoreSpinnerXc1num;
    private MaterialSpinner activityCreateScoreSpinnerXc2name;
    private MaterialSpinner activityCreateScoreSpinnerXc2num;
    private EditText activityCreateScoreEditRanking;
    private Button activityCreateScoreButtonStart;

    /**
     * True while the total-score radio is chosen, false in margin mode; it decides how onClick
     * reads the edit field.
     */
    private boolean isZongFeng = true;
    /**
     * 1 for spinner position 0 and 0 for position 1. Value 1 selects the ArtsScore lines and the
     * wk level-1 list, 0 the SciencesScore lines and the lk list.
     */
    private int CourseTypeId = 1;

    /**
     * 总分
     */
    private int gaoKaoTotal = 0;
    /**
     * 线差最大值
     */
    private int gaokoaLineScore = 0;
    /**
     * 批次
     */
    private int Batch = 1;

    //选课1,2等级科目
    private String ChooseLevel1Name = "";
    /**
     * Set to the first list entries when province "1" loads, so onClick can join them even if the
     * user never touches a spinner.
     */
    private String ChooseLevel1Num = "";
    private String ChooseLevel2Name = "";
    private String ChooseLevel2Num = "";

    /**
     * 获取批次线
     */
    private List<MarkConfigure> fenshu_list;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_create_score);
    }

    @Override
    protected void findViewById() {
        activityCreateScoreProgress = (ProgressActivity) findViewById(R.id.activity_create_score_progress);
        activityCreateScoreLayoutEditXiancha = (LinearLayout) findViewById(R.id.activity_create_score_layout_edit_xiancha);
        activityCreateScoreRadio = (RadioGroup) findViewById(R.id.activity_create_score_radio);
        activityCreateScoreLayoutXiancha = (LinearLayout) findViewById(R.id.activity_create_score_layout_xiancha);
        activityCreateScoreSpinnerXianchaKl = (MaterialSpinner) findViewById(R.id.activity_create_score_spinner_xiancha_kl);
        activityCreateScoreLayoutBantch = (LinearLayout) findViewById(R.id.activity_create_score_layout_bantch);
        activityCreateScoreSpinnerBatch = (MaterialSpinner) findViewById(R.id.activity_create_score_spinner_batch);
        activityCreateScoreLayoutBantchView = findViewById(R.id.activity_create_score_layout_bantch_view);
        activityCreateScoreEditXiancha = (EditText) findViewById(R.id.activity_create_score_edit_xiancha);
        activityCreateScoreLayoutXc = (LinearLayout) findViewById(R.id.activity_create_score_layout_xc);
        activityCreateScoreSpinnerXc1name = (MaterialSpinner) findViewById(R.id.activity_create_score_spinner_xc1name);
        activityCreateScoreSpinnerXc1num = (MaterialSpinner) findViewById(R.id.activity_create_score_spinner_xc1num);
        activityCreateScoreSpinnerXc2name = (MaterialSpinner) findViewById(R.id.activity_create_score_spinner_xc2name);
        activityCreateScoreSpinnerXc2num = (MaterialSpinner) findViewById(R.id.activity_create_score_spinner_xc2num);
        activityCreateScoreEditRanking = (EditText) findViewById(R.id.activity_create_score_edit_ranking);
        activityCreateScoreButtonStart = (Button) findViewById(R.id.activity_create_score_button_start);
        // The subject-level row is shown only for province id "1", and onClick sends ChooseLevel
        // only in that case.
        if (Constant.provinceId.equals("1")) {
            activityCreateScoreLayoutXc.setVisibility(View.VISIBLE);
            activityCreateScoreSpinnerXc1name.setItems(CourseTypeId == 1 ? Lists.getChooseLevel1Name_wk() : Lists.getChooseLevel1Name_lk());
            activityCreateScoreSpinnerXc1num.setItems(Lists.getChooseLevelNum());
            activityCreateScoreSpinnerXc2name.setItems(Lists.getChooseLevel2Name());
            activityCreateScoreSpinnerXc2num.setItems(Lists.getChooseLevelNum());

            ChooseLevel1Name = CourseTypeId == 1 ? "历史" : "物理";//defult
            ChooseLevel1Num = Lists.getChooseLevelNum().get(0);
            ChooseLevel2Name = Lists.getChooseLevel2Name().get(0);
            ChooseLevel2Num = Lists.getChooseLevelNum().get(0);
        } else {
            activityCreateScoreLayoutXc.setVisibility(View.GONE);
        }
        activityCreateScoreSpinnerXianchaKl.setItems(Lists.getCourseName());
        // The page stays on the loading view until getBatch's onNext shows the content or onError
        // shows the error view.
        activityCreateScoreProgress.showLoading();
    }

    @Override
    protected void setListener() {
        activityCreateScoreButtonStart.setOnClickListener(this);
        activityCreateScoreRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activity_create_score_radio_zongfeng:
                        //选中总分判断
                        isZongFeng = true;
                        activityCreateScoreLayoutBantchView.setVisibility(View.GONE);
                        activityCreateScoreLayoutBantch.setVisibility(View.GONE);
                        // Stays 0 until the control lines arrive, so the range is left out of the
                        // hint until then.
                        if (gaoKaoTotal == 0) {
                            activityCreateScoreEditXiancha.setHint("请输入总分");
                        } else {
                            activityCreateScoreEditXiancha.setHint("请输入总分(100-" + gaoKaoTotal + ")");
                        }
                        // The batch column is hidden in this mode, so the edit field gets weight 3
                        // instead of the 2 used in margin mode.
                        activityCreateScoreLayoutEditXiancha.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.0f));
                        break;
                    case R.id.activity_create_score_radio_xiancha:
                        isZongFeng = false;
                        activityCreateScoreLayoutBantchView.setVisibility(View.VISIBLE);
                        activityCreateScoreLayoutBantch.setVisibility(View.VISIBLE);
                        if (gaokoaLineScore == 0) {
                            activityCreateScoreEditXiancha.setHint("请输入线差分" );
                        } else {
                            activityCreateScoreEditXiancha.setHint("请输入线差(0-" + gaokoaLineScore + ")");
                        }
                        activityCreateScoreLayoutEditXiancha.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
                        break;
                }
            }
        });
        activityCreateScoreSpinnerXianchaKl.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Any position other than 0 or 1 falls back to course type 1.
                switch (position) {
                    case 0:
                        CourseTypeId = 1;
                        break;
                    case 1:
                        CourseTypeId = 0;
                        break;
                    default:
                        CourseTypeId = 1;
                        break;
                }
                activityCreateScoreSpinnerXc1name.setItems(CourseTypeId == 1 ? Lists.getChooseLevel1Name_wk() : Lists.getChooseLevel1Name_lk());
                ChooseLevel1Name = CourseTypeId == 1 ? "历史" : "物理";
                // The margin range depends on both course type and batch, so it is recomputed
                // here. The hint changes only in margin mode.
                gaokoaLineScore = getGaokoaLineScore(CourseTypeId, Batch); //线差范围随科类变化
                if (!isZongFeng) activityCreateScoreEditXiancha.setHint("请输入线差(0-" + gaokoaLineScore + ")");
            }
        });

        activityCreateScoreSpinnerBatch.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // The spinner items were built from PrvModel in the same order, so the position
                // indexes the same row. This needs the control lines to be loaded.
                Batch = fenshu_list.get(0).getPrvModel().get(position).getBatch();
                gaokoaLineScore = getGaokoaLineScore(CourseTypeId, Batch);
                activityCreateScoreEditXiancha.setHint("请输入线差(0-" + gaokoaLineScore + ")");
                // Clears the field because a margin typed for the old batch may fall outside the
                // new range.
                activityCreateScoreEditXiancha.setText("");
            }
        });
        activityCreateScoreSpinnerXc1num.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                ChooseLevel1Num = Lists.getChooseLevelNum().get(position);
            }
        });
        activityCreateScoreSpinnerXc2name.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                ChooseLevel2Name = Lists.getChooseLevel2Name().get(position);
            }
        });
        activityCreateScoreSpinnerXc2num.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                ChooseLevel2Num = Lists.getChooseLevelNum().get(position);
            }
        });
    }

    @Override
    protected void processLogic() {
        getBatch();
    }

    /**
     * 获取批次线
     */
    public void getBatch() {
        // onNext reads element 0 of the returned list, so a response needs at least one
        // MarkConfigure with PrvModel rows.
        HttpData.getInstance().GetPrvControlLine(Constant.provinceId, new Observer<List<MarkConfigure>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<MarkConfigure> markConfigures) {
                fenshu_list = markConfigures;
                gaoKaoTotal = markConfigures.get(0).getGaoKaoTotal();
                // Computed only after fenshu_list is set, because getGaokoaLineScore reads it.
                gaokoaLineScore = getGaokoaLineScore(CourseTypeId, Batch);
                if (isZongFeng) {
                    activityCreateScoreEditXiancha.setHint("请输入总分(100-" + gaoKaoTotal + ")");
                } else {
                    activityCreateScoreEditXiancha.setHint("请输入线差(0-" + gaokoaLineScore + ")");
                }
                List<String> batchStr = new ArrayList<>();
                for (MarkConfigure.PrvModelEntity modelEntity : markConfigures.get(0).getPrvModel()) {
                    // Removes the 批 character from each batch name for the spinner labels. The
                    // positions still match the PrvModel rows.
                    batchStr.add(modelEntity.getBatchName().replace("批", ""));
                }
                activityCreateScoreSpinnerBatch.setItems(batchStr);
                activityCreateScoreProgress.showContent();
            }
        });
    }

    /**
     * Returns the highest margin allowed for a batch. Batch 0 or 1: total minus the first row's
     * line, e.g. 750 − 550 = 200. Batch n ≥ 2: row n−2's line minus row n−1's line, e.g. 550 − 480
     * = 70 for batch 2. This assumes batch n sits at row n−1. An empty list gives 750.
     */
    public int getGaokoaLineScore(int CourseTypeId, int batch) {
        if (fenshu_list.size() == 0)
            return 750;
        if (batch == 1 || batch == 0) {
            return CourseTypeId == 1 ?
                    fenshu_list.get(0).getGaoKaoTotal() - fenshu_list.get(0).getPrvModel().get(0).getArtsScore()
                    :
                    fenshu_list.get(0).getGaoKaoTotal() - fenshu_list.get(0).getPrvModel().get(0).getSciencesScore();
        } else {
            return CourseTypeId == 1 ?
                    fenshu_list.get(0).getPrvModel().get(batch - 2).getArtsScore() - fenshu_list.get(0).getPrvModel().get(batch - 1).getArtsScore()
                    :
                    fenshu_list.get(0).getPrvModel().get(batch - 2).getSciencesScore() - fenshu_list.get(0).getPrvModel().get(batch - 1).getSciencesScore();
        }
    }

    /**
     * 线差数据解析
     */
    public int toScoreInfo(List<MarkConfigure> markConfigures, int Batch) {

        try {
            for (int i = 0; i < markConfigures.get(0).getPrvModel().size(); i++) {
                return CourseTypeId == 1 ? markConfigures.get(0).getPrvModel().get(Batch - 1).getArtsScore() : markConfigures.get(0).getPrvModel().get(Batch - 1).getSciencesScore();
            }

            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 通过总分数据解析
     */
    private int toBatchIndexInfo(List<MarkConfigure> markConfigures, int tooal) {
        for (int i = 0; i < markConfigures.get(0).getPrvModel().size(); i++) {
            if (CourseTypeId == 1) {
                if (i == 0) {
                    if (tooal > markConfigures.get(0).getPrvModel().get(0).getArtsScore()) {
                        return 0;
                    } else {
                        if (tooal < markConfigures.get(0).getPrvModel().get(markConfigures.get(0).getPrvModel().size() - 1).getArtsScore()) {
                            return markConfigures.get(0).getPrvModel().size() - 1;
                        }
                    }
                } else if (tooal >= markConfigures.get(0).getPrvModel().get(i).getArtsScore() && tooal < markConfigures.get(0).getPrvModel().get(i - 1).getArtsScore()) {
                    return i;
                }
            } else {
                if (i == 0) {
                    if (tooal > markConfigures.get(0).getPrvModel().get(0).getSciencesScore()) {
                        return 0;
                    } else {
                        if (tooal < markConfigures.get(0).getPrvModel().get(markConfigures.get(0).getPrvModel().size() - 1).getSciencesScore()) {
                            return markConfigures.get(0).getPrvModel().size() - 1;
                        }
                    }
                } else if (tooal >= markConfigures.get(0).getPrvModel().get(i).getSciencesScore() && tooal < markConfigures.get(0).getPrvModel().get(i - 1).getSciencesScore()) {
                    return i;
                }
            }


        }

        // Reached when no row matches, so the first row is used.
        return 0;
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_create_score_button_start:
                // Shadows the field so the batch derived below goes only into the intent.
                int Batch = this.Batch; //本次查询的批次,所选批次不变
                Intent intent = new Intent(this, RecommendUniversityListActivity.class);
                intent.putExtra("CourseTypeId", CourseTypeId);
                if (Constant.provinceId.equals("1")) {
                    // Joins the two selected level numbers into one string.
                    intent.putExtra("ChooseLevel", ChooseLevel1Num + ChooseLevel2Num);
                } else {
                    intent.putExtra("ChooseLevel", "");
                }
                if (isZongFeng) {
                    Integer tooal = 0;
                    try {
                        // Empty or non-numeric input becomes 0, which then fails the 100 lower
                        // bound and shows the toast.
                        tooal = Integer.parseInt(activityCreateScoreEditXiancha.getText().toString());
                    } catch (NumberFormatException e) {
                        tooal = 0;
                    }
                    // A total must lie between 100 and the province total fetched with the control
                    // lines.
                    if (tooal<100||tooal > gaoKaoTotal) {
                        Toast.makeText(CreateScoreActivity.this, R.string.string_score_acticity_edit_info, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.putExtra("Total", tooal);
                    // The batch sent is the one whose line the total reaches, not the spinner's
                    // batch.
                    Batch = fenshu_list.get(0).getPrvModel().get(toBatchIndexInfo(fenshu_list, tooal)).getBatch();
                } else {
                    Integer PoorLineScore = 0;
                    try {
                        PoorLineScore = Integer.parseInt(activityCreateScoreEditXiancha.getText().toString());
                    } catch (NumberFormatException e) {
                        PoorLineScore = 0;
                    }
                    // Non-numeric input becomes 0, which passes as a zero margin.
                    if (PoorLineScore< 0 || PoorLineScore > gaokoaLineScore) {
                        Toast.makeText(CreateScoreActivity.this, R.string.string_score_acticity_edit_info, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.putExtra("Total", toScoreInfo(fenshu_list, Batch) + PoorLineScore);
                    Batch = fenshu_list.get(0).getPrvModel().get(toBatchIndexInfo(fenshu_list, toScoreInfo(fenshu_list, Batch) + PoorLineScore)).getBatch();
                }
                intent.putExtra("Batch", Batch);
                try {
                    intent.putExtra("Rank", Integer.parseInt(activityCreateScoreEditRanking.getText().toString()));
                } catch (NumberFormatException e) {
                    // An empty or non-numeric rank is sent as 0.
                    intent.putExtra("Rank", 0);
                }
                startActivity(intent);
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    public void toError() {
        activityCreateScoreProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading view again and repeats the control-line request, which
                // again ends in showContent or this error view.
                activityCreateScoreProgress.showLoading();
                getBatch();
            }
        });
    }
}
