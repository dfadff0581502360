/*
 * Shows an admission assessment for one college. The college and request identifiers come from the
 * launching intent, HttpData is asked for the recommendation detail, and the first returned record
 * fills the probability, risk, plan and advice texts. College score history fills one list and
 * three line charts, which the type row expands and collapses. Major history fills a second list
 * and three year headers. The progress view shows loading until the response arrives, then content
 * on success, or an error page whose button reloads through LoadData.
 */
package com.talsavel.youzy.jg01.UI.Accounts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.SchoolTestInfoAdapter;
import com.talsavel.youzy.jg01.Adapter.SchoolTestInfoJhAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Account.CollegeFraction;
import com.talsavel.youzy.jg01.Entity.Account.GetRecommendCollegeDetailInput;
import com.talsavel.youzy.jg01.Entity.Account.GetRecommendCollegeDetailOutput;
import com.talsavel.youzy.jg01.Entity.Account.ProfessionFraction;
import com.talsavel.youzy.jg01.Entity.Account.ProfessionHistoryData;
import com.talsavel.youzy.jg01.Entity.Account.SchoolTestDataConfig;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.StringUtil;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Widget.text.MyTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Lifecycle hooks are overrides of BaseActivity. This class is also the click listener for the
 * type row, and its onClick handles only that row's id.
 */
public class SchoolTestInfoActivity extends BaseActivity {
    /**
     * Request identifiers are copied from the intent in loadViewLayout. getStringExtra returns
     * null when an extra is absent, which replaces the empty-string defaults, while the int extras
     * fall back to 0.
     */
    private String CollegeName = "";
    private int ChiefId = 0;
    private int CollegeId = 0;
    private String UCode = "";

    private LinearLayout layout_school_error;
    private LinearLayout layout_major_error;
    private MyTextView activitySchoolTestInfoToolbarTitle;
    private ProgressActivity activitySchoolTestInfoProgress;
    private TextView activitySchoolTestInfoTextGl;
    private TextView activitySchoolTestInfoTextFx;
    private TextView activitySchoolTestInfoTextZy;
    private TextView activitySchoolTestInfoTextYear;
    private TextView activitySchoolTestInfoTextJhs;
    private TextView activitySchoolTestInfoTextProposal;  //建议
    private LinearLayout activitySchoolTestInfoLayoutType;
    private ImageView activitySchoolTestInfoImageType;
    private LinearLayout activitySchoolTestInfoLayoutChart1;
    private LinearLayout activitySchoolTestInfoLayoutChart2;
    private LinearLayout activitySchoolTestInfoLayoutChart3;
    private LineChart activitySchoolTestInfoChart1;
    private LineChart activitySchoolTestInfoChart2;
    private LineChart activitySchoolTestInfoChart3;
    private RecyclerView activitySchoolTestInfoRecycleWc;
    private TextView activitySchoolTestInfoTextYear4;
    private TextView activitySchoolTestInfoTextYear1;
    private TextView activitySchoolTestInfoTextYear2;
    private TextView activitySchoolTestInfoTextYear3;
    private RecyclerView activitySchoolTestInfoRecycleJh;

    /**
     * Whether the three chart layouts are currently shown. It must stay in step with the arrow
     * rotation, because onClick picks both the visibility and the rotation direction from it.
     */
    private boolean typeVisibility = false;

    /**
     * Both adapters are created with null data in setListener. They receive rows through
     * setNewData only when the response has a non-empty list for their section.
     */
    private SchoolTestInfoAdapter mQuickAdapter;
    private SchoolTestInfoJhAdapter mQuickAdapterJh;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_school_test_info);
        CollegeName = getIntent().getStringExtra("CollegeName");
        ChiefId = getIntent().getIntExtra("ChiefId", 0);
        CollegeId = getIntent().getIntExtra("CollegeId", 0);
        UCode = getIntent().getStringExtra("UCode");
    }

    @Override
    protected void findViewById() {
        layout_school_error = (LinearLayout) findViewById(R.id.activity_school_test_info_school_error);
        layout_major_error = (LinearLayout) findViewById(R.id.activity_school_test_info_major_error);
        activitySchoolTestInfoToolbarTitle = (MyTextView) findViewById(R.id.activity_school_test_info_toolbar_title);
        activitySchoolTestInfoProgress = (ProgressActivity) findViewById(R.id.activity_school_test_info_progress);
        activitySchoolTestInfoTextGl = (TextView) findViewById(R.id.activity_school_test_info_text_gl);
        activitySchoolTestInfoTextFx = (TextView) findViewById(R.id.activity_school_test_info_text_fx);
        activitySchoolTestInfoTextZy = (TextView) findViewById(R.id.activity_school_test_info_text_zy);
        activitySchoolTestInfoTextYear = (TextView) findViewById(R.id.activity_school_test_info_text_year);
        activitySchoolTestInfoTextJhs = (TextView) findViewById(R.id.activity_school_test_info_text_jhs);
        activitySchoolTestInfoTextProposal = (TextView) findViewById(R.id.activity_school_test_info_text_proposal);
        activitySchoolTestInfoLayoutType = (LinearLayout) findViewById(R.id.activity_school_test_info_layout_type);
        activitySchoolTestInfoImageType = (ImageView) findViewById(R.id.activity_school_test_info_image_type);
        activitySchoolTestInfoLayoutChart1 = (LinearLayout) findViewById(R.id.activity_school_test_info_layout_chart1);
        activitySchoolTestInfoChart1 = (LineChart) findViewById(R.id.activity_school_test_info_chart1);
        activitySchoolTestInfoLayoutChart2 = (LinearLayout) findViewById(R.id.activity_school_test_info_layout_chart2);
        activitySchoolTestInfoChart2 = (LineChart) findViewById(R.id.activity_school_test_info_chart2);
        activitySchoolTestInfoLayoutChart3 = (LinearLayout) findViewById(R.id.activity_school_test_info_layout_chart3);
        activitySchoolTestInfoChart3 = (LineChart) findViewById(R.id.activity_school_test_info_chart3);
        activitySchoolTestInfoRecycleWc = (RecyclerView) findViewById(R.id.activity_school_test_info_recycle_wc);
        activitySchoolTestInfoTextYear4 = (TextView) findViewById(R.id.activity_school_test_info_text_year4);
        activitySchoolTestInfoTextYear1 = (TextView) findViewById(R.id.activity_school_test_info_text_year1);
        activitySchoolTestInfoTextYear2 = (TextView) findViewById(R.id.activity_school_test_info_text_year2);
        activitySchoolTestInfoTextYear3 = (TextView) findViewById(R.id.activity_school_test_info_text_year3);
        activitySchoolTestInfoRecycleJh = (RecyclerView) findViewById(R.id.activity_school_test_info_recycle_jh);
        // Loading is shown as soon as the views are bound, before any request starts. It stays
        // until onNext calls showContent or onError calls toError.
        activitySchoolTestInfoProgress.showLoading();
    }

    @Override
    protected void setListener() {
        activitySchoolTestInfoLayoutType.setOnClickListener(this);
        // Uses CollegeName, so this hook must run after loadViewLayout has read the intent and
        // after findViewById has bound the views.
        activitySchoolTestInfoToolbarTitle.setText(CollegeName);
        activitySchoolTestInfoRecycleWc.setLayoutManager(new LinearLayoutManager(this));
        // A null initial list leaves the RecyclerView empty until newSchoolScoreLineData supplies
        // rows.
        mQuickAdapter = new SchoolTestInfoAdapter(R.layout.item_school_test_info_wc_layout, null);
        activitySchoolTestInfoRecycleWc.setAdapter(mQuickAdapter);
        activitySchoolTestInfoRecycleJh.setLayoutManager(new LinearLayoutManager(this));
        mQuickAdapterJh = new SchoolTestInfoJhAdapter(R.layout.item_school_test_info_jh_layout, null);
        activitySchoolTestInfoRecycleJh.setAdapter(mQuickAdapterJh);
    }

    @Override
    protected void processLogic() {
        LoadData();
    }

    private void LoadData() {
        GetRecommendCollegeDetailInput collegeDetailInput = new GetRecommendCollegeDetailInput();
        // Constant.provinceId is a string and must hold a decimal integer, or parseInt throws
        // NumberFormatException before the request is built.
        collegeDetailInput.setProvinceId(Integer.parseInt(Constant.provinceId));
        collegeDetailInput.setChiefId(ChiefId);
        collegeDetailInput.setCollegeId(CollegeId);
        collegeDetailInput.setUCode(UCode);
        collegeDetailInput.setBusinessType(0);
        collegeDetailInput.setMajorCodeOrName("");
        // Each response runs onNext on the observer. A failure routes to toError, whose retry
        // button calls this method again with the same fields. onCompleted does nothing.
        HttpData.getInstance().HttpRecommendCollegeDetail(collegeDetailInput, new Observer<List<GetRecommendCollegeDetailOutput>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<GetRecommendCollegeDetailOutput> getRecommendCollegeDetailOutputs) {
                // Only the first record of the returned list is read; any further records are
                // ignored.
                GetRecommendCollegeDetailOutput data = getRecommendCollegeDetailOutputs.get(0);
                // Concatenating with an empty string turns the probability value into text for
                // setText.
                activitySchoolTestInfoTextGl.setText(data.getProbability() + "");
                activitySchoolTestInfoTextFx.setText(data.getAdmissionProbability());

                // The label picks one opaque ARGB color, applied together to the risk, wish,
                // advice and plan texts. A label outside the five cases leaves those four colors
                // as they already were.
                switch (data.getAdmissionProbability()) {
                    case "风险极大":
                        activitySchoolTestInfoTextFx.setTextColor(0xffc0361f);
                        activitySchoolTestInfoTextZy.setTextColor(0xffc0361f);
                        activitySchoolTestInfoTextProposal.setTextColor(0xffc0361f);
                        activitySchoolTestInfoTextJhs.setTextColor(0xffc0361f);
                        break;
                    case "风险大":
                        activitySchoolTestInfoTextFx.setTextColor(0xffe85533);
                        activitySchoolTestInfoTextZy.setTextColor(0xffe85533);
                        activitySchoolTestInfoTextProposal.setTextColor(0xffe85533);
                        activitySchoolTestInfoTextJhs.setTextColor(0xffe85533);
                        break;
                    case "风险适中":
                        activitySchoolTestInfoTextFx.setTextColor(0xffff7800);
                        activitySchoolTestInfoTextZy.setTextColor(0xffff7800);
                        activitySchoolTestInfoTextProposal.setTextColor(0xffff7800);
                        activitySchoolTestInfoTextJhs.setTextColor(0xffff7800);
                        break;
                    case "风险小":
                        activitySchoolTestInfoTextFx.setTextColor(0xffff3e20);
                        activitySchoolTestInfoTextZy.setTextColor(0xffff3e20);
                        activitySchoolTestInfoTextProposal.setTextColor(0xffff3e20);
                        activitySchoolTestInfoTextJhs.setTextColor(0xffff3e20);
                        break;
                    case "风险极小":
                        activitySchoolTestInfoTextFx.setTextColor(0xff17b78f);
                        activitySchoolTestInfoTextZy.setTextColor(0xff17b78f);
                        activitySchoolTestInfoTextProposal.setTextColor(0xff17b78f);
                        activitySchoolTestInfoTextJhs.setTextColor(0xff17b78f);
                        break;
                }
                activitySchoolTestInfoTextProposal.setText(data.getFillProposal());

                // The same enrollment year feeds the plan heading and the fourth year column
                // header of the major list.
                activitySchoolTestInfoTextYear.setText(data.getNewEnrollmentYear() + "年招生计划:");
                activitySchoolTestInfoTextYear4.setText(data.getNewEnrollmentYear() + "\n计划");
                // An empty wish string shows a fixed label instead of the wish text plus its
                // suffix.
                activitySchoolTestInfoTextZy.setText(data.getRecommendWish().equals("") ? "不推荐" : data.getRecommendWish() + "志愿");
                // The plan number is unboxed with intValue before StringUtil formats it.
                activitySchoolTestInfoTextJhs.setText(StringUtil.getStringtoZero(data.getNewEnrollmentPlan().intValue()));

                // Each section handles its own empty list by showing its own error layout. Content
                // is therefore shown even when one or both sections have no rows.
                newSchoolScoreLineData(data.getCollegeFractions());
                newMajorScoreLIneData(data.getProfessionFractions());
                activitySchoolTestInfoProgress.showContent();
            }
        });
    }


    public void newSchoolScoreLineData(List<CollegeFraction> collegeFractions) {//学校
        // An empty list leaves the previous adapter data and charts in place and only shows the
        // school error layout.
        if (collegeFractions.size() > 0) {
            mQuickAdapter.setNewData(collegeFractions);

            // The returned config supplies the fixed axis bounds for all three charts: score, line
            // difference and ranking.
            SchoolTestDataConfig schoolTestDataConfig = UserUtil.getScoreLineNum(collegeFractions);
            // Padding is done on a copy, so the list passed to the adapter keeps its original
            // length. The chart builders read indices 0 to 2 without checks, which is why at least
            // three items are needed here.
            List<CollegeFraction> years = new ArrayList<>(collegeFractions);
            while (years.size() < 3) years.add(new CollegeFraction()); //不足三年的补空年份,图上不画点
            // Only the first three items reach the charts. Any further years appear in the list
            // but are never plotted.
            chartLine(activitySchoolTestInfoChart1, schoolTestDataConfig.getSchoolMax(), schoolTestDataConfig.getSchoolMin(), generateDataLine(years));
            chartLine(activitySchoolTestInfoChart2, schoolTestDataConfig.getXcMax(), schoolTestDataConfig.getXcMin(), generateDataLine1(years));
            chartLine(activitySchoolTestInfoChart3, schoolTestDataConfig.getRankingMax(), schoolTestDataConfig.getRankingMin(), generateDataLine2(years));
            layout_school_error.setVisibility(View.GONE);
        } else {
            layout_school_error.setVisibility(View.VISIBLE);
        }
    }

    public void newMajorScoreLIneData(List<ProfessionFraction> professionFractions) {//专业
        // An empty list leaves the adapter and year headers as they were and only shows the major
        // error layout.
        if (professionFractions.size() > 0) {
            mQuickAdapterJh.setNewData(professionFractions);
            // The three year headers come from the first major's history alone, whatever the other
            // majors contain.
            List<ProfessionHistoryData> history = professionFractions.get(0).getProfessionHistory();
            // Each header is blanked when the history is too short. For example, a two-entry
            // history fills year1 and year2 and leaves year3 empty.
            activitySchoolTestInfoTextYear1.setText(history.size() > 0 ? history.get(0).getYear() + "" : "");
            activitySchoolTestInfoTextYear2.setText(history.size() > 1 ? history.get(1).getYear() + "" : "");
            activitySchoolTestInfoTextYear3.setText(history.size() > 2 ? history.get(2).getYear() + "" : "");
            layout_major_error.setVisibility(View.GONE);
        } else {
            layout_major_error.setVisibility(View.VISIBLE);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_school_test_info_layout_type:
                // When the charts are hidden, the first branch shows all three layouts and turns
                // the arrow from 0 to 180 degrees. Otherwise it hides them and turns the arrow
                // back.
                if (!typeVisibility) {
                    activitySchoolTestInfoLayoutChart1.setVisibility(View.VISIBLE);
                    activitySchoolTestInfoLayoutChart2.setVisibility(View.VISIBLE);
                    activitySchoolTestInfoLayoutChart3.setVisibility(View.VISIBLE);
                    imageAnimation(0, 180);
                } else {
                    activitySchoolTestInfoLayoutChart1.setVisibility(View.GONE);
                    activitySchoolTestInfoLayoutChart2.setVisibility(View.GONE);
                    activitySchoolTestInfoLayoutChart3.setVisibility(View.GONE);
                    imageAnimation(180, 0);
                }
                // The flag is flipped after both branches, so the next click reverses whatever
                // this click did.
                typeVisibility = !typeVisibility;
                break;
        }
    }

    public void back(View v) {
        finish();
    }

    public void toError() {
        // The retry listener switches back to loading before calling LoadData again. The same
        // views and adapters are reused, so a successful retry overwrites the earlier texts and
        // charts.
        activitySchoolTestInfoProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activitySchoolTestInfoProgress.showLoading();
                LoadData();
            }
        });
    }

    public void imageAnimation(float start, float end) {
        // Animates the view's rotation property between the two angles in degrees over 300 ms. A
        // second click during the animation starts a new animator from the given start angle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(activitySchoolTestInfoImageType, "rotation", start, end);
        animator.setDuration(300);
        animator.start();
    }

    private void chartLine(LineChart mchart, float max, float min, LineData data) {
        //折线图
        mchart.setDescription("");
        // Applies the same styling to each chart. The left axis is pinned to the caller's max and
        // min, so points outside that range fall outside the plot.
        mchart.setDrawGridBackground(false);
        XAxis xAxis = mchart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);

        // Alpha 5 out of 255 makes the vertical grid lines almost invisible. The horizontal lines
        // use alpha 10 below.
        xAxis.setGridColor(Color.argb(5, 0, 0, 0));
        xAxis.setAvoidFirstLastClipping(true);
        YAxis leftAxis = mchart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        // Asks for seven left-axis labels without forcing the count, so the library may space them
        // differently.
        leftAxis.setLabelCount(7, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(.5f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridColor(Color.argb(10, 0, 0, 0));
        leftAxis.setAxisMaxValue(max);
        leftAxis.setAxisMinValue(min);
        // The right axis is collapsed to 0..0 with a single label. It draws only its faint axis
        // line as a right-hand border and gives no second scale.
        YAxis rightAxis = mchart.getAxisRight();
        rightAxis.setLabelCount(1, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setAxisLineColor(Color.argb(10, 0, 0, 0));
        rightAxis.setAxisMaxValue(0);
        rightAxis.setAxisMinValue(0);
        // Data is set before animateX, so the 750 ms left-to-right reveal plays over the new
        // entries.
        mchart.setData(data);
        mchart.animateX(750);//数据显示动画，从左往右依次显示
    }


    private LineData generateDataLine(List<CollegeFraction> collegeFractions) {

        // The list is reversed onto the x axis: element 2 goes to x index 1, element 1 to x 2 and
        // element 0 to x 3. The first list element is therefore plotted at the right, matching
        // getMonths.
        LineDataSet d1 = getLineDataSet("最高分", ColorTemplate.SCHOL_TEST_COLORS[0],
                getEntry(collegeFractions.get(2).getMaxScore(),
                        collegeFractions.get(1).getMaxScore(),
                        collegeFractions.get(0).getMaxScore()));

        LineDataSet d2 = getLineDataSet("省控线", ColorTemplate.SCHOL_TEST_COLORS[1],
                getEntry(collegeFractions.get(2).getProvincialControlLine(),
                        collegeFractions.get(1).getProvincialControlLine(),
                        collegeFractions.get(0).getProvincialControlLine()));

        LineDataSet d3 = getLineDataSet("最低分", ColorTemplate.SCHOL_TEST_COLORS[2],
                getEntry(collegeFractions.get(2).getMinScore(),
                        collegeFractions.get(1).getMinScore(),
                        collegeFractions.get(0).getMinScore()));


        // The order of the three series (max score, control line, min score) fixes which
        // SCHOL_TEST_COLORS entry each one uses.
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);
        sets.add(d2);
        sets.add(d3);

        LineData cd = new LineData(getMonths(collegeFractions), sets);
        return cd;
    }

    private LineData generateDataLine1(List<CollegeFraction> collegeFractions) {

        // A single series built from PoorLine, using the same reversed index mapping as the score
        // chart.
        LineDataSet d1 = getLineDataSet("线差", ColorTemplate.SCHOL_TEST_COLORS[0],
                getEntry(collegeFractions.get(2).getPoorLine(),
                        collegeFractions.get(1).getPoorLine(),
                        collegeFractions.get(0).getPoorLine()));

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);

        LineData cd = new LineData(getMonths(collegeFractions), sets);
        return cd;
    }

    private LineData generateDataLine2(List<CollegeFraction> collegeFractions) {

        // A single series built from RankingInterval, plotted on the ranking chart whose bounds
        // come from getRankingMax and getRankingMin.
        LineDataSet d1 = getLineDataSet("最低位次", ColorTemplate.SCHOL_TEST_COLORS[0],
                getEntry(collegeFractions.get(2).getRankingInterval(),
                        collegeFractions.get(1).getRankingInterval(),
                        collegeFractions.get(0).getRankingInterval()));

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);

        LineData cd = new LineData(getMonths(collegeFractions), sets);
        return cd;
    }


    @NonNull
    private LineDataSet getLineDataSet(String label, int color, ArrayList<Entry> arrayList) {
        // Gives every series the same width, point radius and highlight color. The line and its
        // points share the caller's color.
        LineDataSet d = new LineDataSet(arrayList, label);
        d.setLineWidth(1.5f);
        d.setCircleRadius(3f);
        d.setHighLightColor(Color.rgb(0, 0, 0));
        d.setColor(color);
        d.setCircleColor(color);//设置折点颜色
        d.setDrawValues(true);//在折点旁显示数值
        d.setValueTextSize(9f);//设置折线旁显示数据的字体大小
        // Point labels drop the fraction by casting to int. For example, 512.7 is shown as 512 and
        // -0.6 as 0.
        d.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return (int) v + "";
            }
        });
        return d;
    }

    // Zero values are treated as missing and produce no point
    private ArrayList<Entry> getEntry(float first, float second, float third) {
        // Each kept value takes a fixed x index from 1 to 3, so a skipped value leaves a gap
        // rather than shifting later points. For example, (0, 520, 530) gives two entries at x 2
        // and x 3.
        ArrayList<Entry> entries = new ArrayList<>();
        if (first != 0) {
            entries.add(new Entry(first, 1));
        }
        if (second != 0) {
            entries.add(new Entry(second, 2));
        }
        if (third != 0) {
            entries.add(new Entry(third, 3));
        }

        return entries;
    }

    /**
     * Builds five x labels for indices 0 to 4. The empty labels at both ends keep the plotted
     * points at indices 1 to 3 off the chart edges. For example, items with years Y0, Y1, Y2 give
     * the labels "", Y2, Y1, Y0, "".
     */
    private ArrayList<String> getMonths(List<CollegeFraction> collegeFractions) {
        ArrayList<String> m = new ArrayList<>();
        m.add("");
        // Each year is turned into text and passed through StringUtil.getEmpty before being used
        // as a label.
        m.add(StringUtil.getEmpty(collegeFractions.get(2).getYear() + ""));
        m.add(StringUtil.getEmpty(collegeFractions.get(1).getYear() + ""));
        m.add(StringUtil.getEmpty(collegeFractions.get(0).getYear() + ""));
        m.add("");

        return m;
    }


}
