/*
 * Shows a college's score lines for the current province. After the view is built, it fetches the
 * college's batches and campus codes and fills the batch and school spinners from the first
 * result. It then requests score lines for the chosen code, batch and course, and renders them as
 * a three-year line chart plus two lists. The fields Ucode, Batch and Course hold the current
 * selection; the initial load and each spinner callback update one of them and call initdateZyfsx
 * with all three. Load failures go to toError, whose retry button repeats the whole load.
 */
package com.talsavel.youzy.jg01.Fragment.SchoolInfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.SchoolTestInfoAdapter;
import com.talsavel.youzy.jg01.Adapter.SchoolTestInfoJhAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Dialog.MyDialogloging;
import com.talsavel.youzy.jg01.Entity.Account.CollegeFraction;
import com.talsavel.youzy.jg01.Entity.Account.GetRecommendCollegeDetailOutput;
import com.talsavel.youzy.jg01.Entity.Account.ProfessionFraction;
import com.talsavel.youzy.jg01.Entity.Account.ProfessionHistoryData;
import com.talsavel.youzy.jg01.Entity.Account.SchoolTestDataConfig;
import com.talsavel.youzy.jg01.Entity.School.CollegeBathsAndUCodes;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.CollegeProfessionEnterActivity;
import com.talsavel.youzy.jg01.Util.SoftUtil;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Widget.NiceSpinner.NiceSpinner;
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

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 高校详情-院校及专业分数线
 */
public class UniversityFSXFragment extends Fragment implements View.OnClickListener {


    private  TextView universityFsxTextZyfsx;
    private  TextView universityFsxTextYear4;
    private  TextView universityFsxTextYear1;
    private  TextView universityFsxTextYear2;
    private  TextView universityFsxTextYear3;
    private LineChart universityFsxChart;
    private RecyclerView universityFsxListview;
    /**
     * Read from the arguments in onCreate; used for the first request, for the retry in toError
     * and for the profession-entry screen.
     */
    private int CollegeId;
    private ProgressActivity universityFsxProgress;
    private LinearLayout layoutSchoolSchoolSpinner;
    private NiceSpinner schoolSchoolSpinner;
    private LinearLayout layoutSchoolBatchSpinner;
    private NiceSpinner schoolBatchSpinner;
    private LinearLayout layoutSchoolCourseSpinner;
    private NiceSpinner schoolCourseSpinner;
    /**
     * Batch names in the same order as batchAndUcode's CSPBaths, so a batch spinner position
     * indexes both lists.
     */
    private List<String> batchName = new ArrayList<>();
    /**
     * First element of the batch/code response, or null when the response is empty; the spinner
     * callbacks read batches and codes from it by position.
     */
    private CollegeBathsAndUCodes batchAndUcode;
    /**
     * College names in the same order as the CollegeUCodes list, so a school spinner position
     * picks the matching code.
     */
    private List<String> schoolNames = new ArrayList<>();
    /**
     * Name passed in the arguments; the initial load selects the campus whose name equals it.
     */
    private String schoolname;
    private LinearLayout universityFsxBlurviewLayout;
    private BlurView universityFsxBlurview;
    private LinearLayout universityFsxChartBlurviewLayout;
    private TextView universityFsxBlurviewVip;
    private ImageView universityFsxChartBj;
    private LinearLayout activitySchoolTestInfoError;
    private TextView activitySchoolTestInfoErrorText;
    private RecyclerView activitySchoolTestInfoRecycleWc;
    private SchoolTestInfoAdapter mQuickAdapter;
    private SchoolTestInfoJhAdapter mQuickAdapterJh;
    private LinearLayout universityFsxError;
    private TextView universityFsxErrorText;
    private LinearLayout universityFsxProfessionEnter;
    /**
     * Current selection sent with every score-line request. Ucode stays empty and Batch stays 0
     * until the batch/code response supplies them, and the initial load skips the request while
     * either is unset. Course is 1 for course spinner position 0 and 0 for position 1.
     */
    String Ucode = "";
    int Batch=0;
    int Course=1;

    /**
     * Blocking loading dialog, shown before each score-line request and dismissed when that
     * request answers.
     */
    private MyDialogloging dialogloging;
    public UniversityFSXFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle; a missing CollegeId reads as 0
        // and a missing schoolname as null.
        CollegeId = getArguments().getInt("CollegeId");
        schoolname = getArguments().getString("schoolname");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Built here, before onViewCreated installs the spinner listeners that show it; outside
        // touches are ignored, so it stays up until the request answers.
        dialogloging = new MyDialogloging(getContext(),R.style.MyDialog1);
        dialogloging.setCanceledOnTouchOutside(false);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_university_fsx, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views must be bound before listeners are attached and before the network
        // callback writes to them.
        findview(view);
        setListener();
        initDataBatchAndUCode(CollegeId, Constant.provinceId);
    }

    private void setListener() {
        universityFsxProfessionEnter.setOnClickListener(this);
        schoolBatchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes CSPBaths directly because batchName was built from that
                // list in the same order; the code and course selections are kept as they are.
                dialogloging.show();
                Batch=batchAndUcode.getCSPBaths().get(position).getBatch();
                initdateZyfsx(Ucode,Batch,Course);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        schoolSchoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dialogloging.show();
                // Same positional match as the batch spinner, here against CollegeUCodes and
                // schoolNames.
                Ucode=batchAndUcode.getCollegeUCodes().get(position).getUCode();
                initdateZyfsx(Ucode,Batch,Course);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        schoolCourseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 maps to Course 1 and position 1 to Course 0, matching the Course=1
                // default set on each load; any other position does nothing and shows no dialog.
                switch (position){
                    case 0:
                        dialogloging.show();
                        Course=1;
                        initdateZyfsx(Ucode,Batch,Course);
                        break;
                    case 1:
                        dialogloging.show();
                        Course=0;
                        initdateZyfsx(Ucode,Batch,Course);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        universityFsxBlurviewVip.setOnClickListener(this);
    }

    private void findview(View view) {
        // Binds every view used later, and also sets up both lists, the blur overlay and the
        // initial loading state.
        universityFsxProgress = (ProgressActivity) view.findViewById(R.id.university_fsx_progress);
        layoutSchoolSchoolSpinner = (LinearLayout) view.findViewById(R.id.layout_school_school_spinner);
        schoolSchoolSpinner = (NiceSpinner) view.findViewById(R.id.school_school_spinner);
        layoutSchoolBatchSpinner = (LinearLayout) view.findViewById(R.id.layout_school_batch_spinner);
        schoolBatchSpinner = (NiceSpinner) view.findViewById(R.id.school_batch_spinner);
        layoutSchoolCourseSpinner = (LinearLayout) view.findViewById(R.id.layout_school_course_spinner);
        schoolCourseSpinner = (NiceSpinner) view.findViewById(R.id.school_course_spinner);
        universityFsxChartBlurviewLayout = (LinearLayout) view.findViewById(R.id.university_fsx_chart_blurview_layout);
        universityFsxChart = (LineChart) view.findViewById(R.id.university_fsx_chart);
        universityFsxChartBj = (ImageView) view.findViewById(R.id.university_fsx_chart_bj);
        activitySchoolTestInfoRecycleWc = (RecyclerView) view.findViewById(R.id.activity_school_test_info_recycle_wc);
        activitySchoolTestInfoError = (LinearLayout) view.findViewById(R.id.activity_school_test_info_error);
        activitySchoolTestInfoErrorText = (TextView) view.findViewById(R.id.activity_school_test_info_error_text);
        universityFsxProfessionEnter = (LinearLayout) view.findViewById(R.id.university_fsx_profession_enter);
        //专业分数线
        universityFsxTextZyfsx = (TextView) view.findViewById(R.id.university_fsx_text_zyfsx);
        universityFsxTextYear4 = (TextView) view.findViewById(R.id.university_fsx_text_year4);
        universityFsxTextYear1 = (TextView) view.findViewById(R.id.university_fsx_text_year1);
        universityFsxTextYear2 = (TextView) view.findViewById(R.id.university_fsx_text_year2);
        universityFsxTextYear3 = (TextView) view.findViewById(R.id.university_fsx_text_year3);
        universityFsxBlurviewLayout = (LinearLayout) view.findViewById(R.id.university_fsx_blurview_layout);
        universityFsxListview = (RecyclerView) view.findViewById(R.id.university_fsx_listview);
        universityFsxError = (LinearLayout) view.findViewById(R.id.university_fsx_error);
        universityFsxErrorText = (TextView) view.findViewById(R.id.university_fsx_error_text);
        universityFsxBlurview = (BlurView) view.findViewById(R.id.university_fsx_blurview);
        universityFsxBlurviewVip = (TextView) view.findViewById(R.id.university_fsx_blurview_vip);
        //专业分数
        universityFsxListview.setLayoutManager(new LinearLayoutManager(getContext()));

        activitySchoolTestInfoRecycleWc.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both adapters start without data and are filled by setNewData when score lines arrive:
        // this one with college fractions, the second with profession fractions.
        mQuickAdapter = new SchoolTestInfoAdapter(R.layout.item_school_test_info_wc_layout,null);
        activitySchoolTestInfoRecycleWc.setAdapter(mQuickAdapter);

        mQuickAdapterJh = new SchoolTestInfoJhAdapter(R.layout.item_school_test_info_jh_layout,null);
        universityFsxListview.setAdapter(mQuickAdapterJh);
        // Loading stays visible until the batch/code response calls showContent or a failure calls
        // toError.
        universityFsxProgress.showLoading();

        View decorView = getActivity().getWindow().getDecorView();
        //Set drawable to draw in the beginning of each blurred frame.
        Drawable windowBackground = decorView.getBackground();

        // The blur view renders a blurred copy of universityFsxBlurviewLayout with radius 5,
        // painting the window background first on each frame.
        universityFsxBlurview.setupWith(universityFsxBlurviewLayout)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(getActivity(), true))
                .blurRadius(5f);

        // When UserUtil.isJurisdiction() is true the overlay is removed; otherwise it covers the
        // content, and its VIP text opens AcademicPlanningActivity.
        if (UserUtil.isJurisdiction()){
            universityFsxBlurview.setVisibility(View.GONE);
        }else{
            universityFsxBlurview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.university_fsx_profession_enter:
                // The college id is forwarded so the next screen works on the same college.
                Intent intent = new Intent(getContext(), CollegeProfessionEnterActivity.class);
                intent.putExtra("CollegeId", CollegeId);
                startActivity(intent);
                break;
            case R.id.university_fsx_blurview_vip:
                Intent intent1=new Intent(getActivity(), AcademicPlanningActivity.class);
                startActivity(intent1);
                break;
        }

    }

    private void initDataBatchAndUCode(int CollegeId, String ProvinceId) {
        HttpData.getInstance().HttpCollegeBatchAndUCode(CollegeId, ProvinceId, new Observer<List<CollegeBathsAndUCodes>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
                e.printStackTrace();
            }

            @Override
            public void onNext(List<CollegeBathsAndUCodes> collegeBathsAndUCodes) {

                // Only the first element of the response is used; an empty list leaves
                // batchAndUcode null and skips both spinner setups below.
                batchAndUcode=collegeBathsAndUCodes.size() > 0 ? collegeBathsAndUCodes.get(0) : null;

                if (batchAndUcode != null && collegeBathsAndUCodes.get(0).getCSPBaths().size() > 0) {

                    batchName.clear();
                    for (CollegeBathsAndUCodes.CSPBathsBean batcj : collegeBathsAndUCodes.get(0).getCSPBaths()) {
                        batchName.add(batcj.getBatchName());
                    }
                    schoolBatchSpinner.attachDataSource(batchName);
                    // The first batch becomes the default, matching the spinner's first entry.
                    Batch=collegeBathsAndUCodes.get(0).getCSPBaths().get(0).getBatch();

                    // A single batch leaves nothing to choose, so its spinner row is hidden.
                    if (collegeBathsAndUCodes.get(0).getCSPBaths().size()<2) {
                        layoutSchoolBatchSpinner.setVisibility(View.GONE);
                    } else {
                        layoutSchoolBatchSpinner.setVisibility(View.VISIBLE);
                    }

                }

                if (batchAndUcode != null && collegeBathsAndUCodes.get(0).getCollegeUCodes().size() > 0){
                    schoolNames.clear();
                    for (CollegeBathsAndUCodes.CollegeUCodesBean ucode : collegeBathsAndUCodes.get(0).getCollegeUCodes()) {
                        schoolNames.add(ucode.getCollegeName());
                    }
                    schoolSchoolSpinner.attachDataSource(schoolNames);

                    // Picks the code whose name equals schoolname and falls back to the first
                    // code. For names [A, B, C] and schoolname B: i=0 sets the first code, then
                    // i=1 matches, sets B's code, selects index 1 and stops. With no match the
                    // first code stays and the spinner selection is not changed.
                    for (int i = 0; i < collegeBathsAndUCodes.get(0).getCollegeUCodes().size(); i++) {
                        if (collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).getCollegeName().equals(schoolname)) {
                            Ucode = collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).getUCode();
                            schoolSchoolSpinner.setSelectedIndex(i);
                            break;
                        } else {
                            Ucode = collegeBathsAndUCodes.get(0).getCollegeUCodes().get(0).getUCode();

                        }
                    }
                    if ( collegeBathsAndUCodes.get(0).getCollegeUCodes().size()<2) {
                        layoutSchoolSchoolSpinner.setVisibility(View.GONE);
                    } else {
                        layoutSchoolSchoolSpinner.setVisibility(View.VISIBLE);
                    }
                }

                // Each load resets Course to 1 so it matches position 0 of the course list
                // attached next.
                Course=1;

                schoolCourseSpinner.attachDataSource(Lists.getCourseName());


                // A request needs both a nonzero batch and a nonempty code; otherwise a
                // placeholder message shows and the course spinner is hidden. Content is shown in
                // both cases, so a successful response always ends the loading view.
                if (Batch!=0&&!Ucode.equals("")){
                    initdateZyfsx(Ucode,Batch,Course);
                    universityFsxError.setVisibility(View.GONE);
                    layoutSchoolCourseSpinner.setVisibility(View.VISIBLE);
                }else{
                    universityFsxError.setVisibility(View.VISIBLE);
                    universityFsxErrorText.setText("数据整理中...");
                    layoutSchoolCourseSpinner.setVisibility(View.GONE);
                }
                universityFsxProgress.showContent();

            }
        });
    }

    public void initdateZyfsx(String Ucode, int Batch,int Course) {
        // Constant.provinceId is parsed as an int here, so it must be numeric or parseInt throws
        // NumberFormatException.
        HttpData.getInstance().HttpCollegeScoreLines(Ucode, Batch, Course, Integer.parseInt(Constant.provinceId), new Observer<List<GetRecommendCollegeDetailOutput>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any exception from dismiss is caught and printed so that the error page still
                // shows.
                try {
                    dialogloging.dismiss();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
                toError();
            }

            @Override
            public void onNext(List<GetRecommendCollegeDetailOutput> data) {
                try {
                    // Dismissal is guarded the same way, so a failure there does not stop the
                    // results from being drawn.
                    dialogloging.dismiss();
                }catch (Exception e1){
                    e1.printStackTrace();
                }

                // An empty response updates nothing, so the views keep whatever the last request
                // showed.
                if (data.size() > 0) {
                    universityFsxTextYear4.setText(data.get(0).getNewEnrollmentYear() + "\n计划");

                    List<CollegeFraction> Schoollist = data.get(0).getCollegeFractions();
                    List<ProfessionFraction> majorList = data.get(0).getProfessionFractions();


                    if (Schoollist.size() > 0) {

                        universityFsxChartBj.setVisibility(View.GONE);
                        activitySchoolTestInfoError.setVisibility(View.GONE);

                        mQuickAdapter.setNewData(Schoollist);
                        // SoftUtil derives the left axis bounds from the college fractions.
                        SchoolTestDataConfig config = SoftUtil.getScoreLineNum(Schoollist);
                        chartLine(universityFsxChart, config.getSchoolMax(),
                                config.getSchoolMin(), generateDataLine(Schoollist));
                    } else {

                        // With no college fractions the chart is not redrawn; a background image
                        // and placeholder text cover it instead.
                        universityFsxChartBj.setVisibility(View.VISIBLE);
                        activitySchoolTestInfoError.setVisibility(View.VISIBLE);
                        activitySchoolTestInfoErrorText.setText("数据整理中");
                    }

                    // An empty profession list shows the not-enrolling message, and the list and
                    // year headers are left unchanged.
                    if (majorList.size() == 0) {
                        universityFsxError.setVisibility(View.VISIBLE);
                        universityFsxErrorText.setText("该院校在该批次该科类不招生");
                    } else {

                        universityFsxError.setVisibility(View.GONE);
                        mQuickAdapterJh.setNewData(majorList);

                        // Year headers come from the first profession's history, and missing
                        // entries give blank headers; for example, a two-entry history fills year1
                        // and year2 and blanks year3.
                        List<ProfessionHistoryData> history = majorList.get(0).getProfessionHistory();
                        universityFsxTextYear1.setText(history.size() > 0 ? "" + history.get(0).getYear() : "");
                        universityFsxTextYear2.setText(history.size() > 1 ? "" + history.get(1).getYear() : "");
                        universityFsxTextYear3.setText(history.size() > 2 ? "" + history.get(2).getYear() : "");
                    }

                }
            }
        });
    }


    /**
     * 定义并配置chart模板
     */
    private void chartLine(LineChart mchart, float max, float min, LineData date) {

        // Configures the chart on each draw. The x axis sits at the bottom with a faint grid, and
        // the left axis has 7 labels fixed to the given bounds. The right axis is pinned to 0..0
        // with one label and no grid lines.
        mchart.setDescription("");

        mchart.setDrawGridBackground(false);

        XAxis xAxis = mchart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(Color.argb(5, 0, 0, 0));
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = mchart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setLabelCount(7, false);// 左侧标签数目

        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setDrawAxisLine(true);

        leftAxis.setGridColor(Color.argb(10, 0, 0, 0));

        leftAxis.setAxisMaxValue(max);
        leftAxis.setAxisMinValue(min);

        YAxis rightAxis = mchart.getAxisRight();
        rightAxis.setLabelCount(1, false);
        rightAxis.setDrawGridLines(false);// 不显示右侧网格线
        rightAxis.setDrawAxisLine(true);// 显示右侧坐标线
        rightAxis.setAxisLineColor(Color.argb(10, 0, 0, 0));
        rightAxis.setAxisMaxValue(0);
        rightAxis.setAxisMinValue(0);
        // The data is set after the axes are configured, then animateX reveals the lines left to
        // right over 750 ms.
        mchart.setData(date);

        // draw points over time
        mchart.animateX(750);
    }


    private LineData generateDataLine(List<CollegeFraction> list) {
        // Copies the list so the padding below never changes the list the adapter holds. The copy
        // is padded with empty fractions up to three, so indexes 0..2 exist even when only one or
        // two years came back.
        list = new ArrayList<CollegeFraction>(list);
        while (list.size() < 3) list.add(new CollegeFraction());
        // The list is read in reverse: index 2 goes to x 1, index 1 to x 2 and index 0 to x 3, so
        // list element 0 is plotted rightmost.
        LineDataSet d2 = getLineDataSet("最高分", ColorTemplate.SCHOL_TEST_COLORS[0], getEntry(
                list.get(2).getMaxScore(),
                list.get(1).getMaxScore(),
                list.get(0).getMaxScore()
        ));

        LineDataSet d3 = getLineDataSet("省控线", ColorTemplate.SCHOL_TEST_COLORS[1], getEntry(
                list.get(2).getProvincialControlLine(),
                list.get(1).getProvincialControlLine(),
                list.get(0).getProvincialControlLine()
        ));

        LineDataSet d4 = getLineDataSet("最低分", ColorTemplate.SCHOL_TEST_COLORS[2], getEntry(
                list.get(2).getMinScore(),
                list.get(1).getMinScore(),
                list.get(0).getMinScore()
        ));

        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();

        sets.add(d2);
        sets.add(d3);
        sets.add(d4);
        // The labels from getMonths give five x slots, 0 to 4, so the points at x 1..3 sit between
        // blank edge slots.
        LineData cd = new LineData(getMonths(list), sets);
        return cd;
    }

    @NonNull
    private LineDataSet getLineDataSet(String name, int color, ArrayList<Entry> entries) {
        // Values are drawn on each point and shown as whole numbers by truncation; for example,
        // 523.7 is shown as 523.
        LineDataSet d4 = new LineDataSet(entries, name);
        d4.setLineWidth(1.5f);// 设置线的宽度
        d4.setCircleRadius(3f);
        d4.setHighLightColor(Color.rgb(0, 0, 0));
        d4.setColor(color);// 设置线的颜色
        d4.setCircleColor(color);// 设置点的颜色
        d4.setDrawValues(true);
        d4.setValueTextSize(9f);
        d4.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int)value;
            }
        });
        return d4;
    }

    /**
     * A zero value is left out, so no point is drawn for it; for example, getEntry(0, 520, 530)
     * gives only 520 at x 2 and 530 at x 3.
     */
    private ArrayList<Entry> getEntry(float sum1, float sum2, float sum3) {
        ArrayList<Entry> e4 = new ArrayList<Entry>();

        if (sum1 != 0) {
            e4.add(new Entry(sum1, 1));
        }
        if (sum2 != 0) {
            e4.add(new Entry(sum2, 2));
        }
        if (sum3 != 0) {
            e4.add(new Entry(sum3, 3));
        }
        return e4;
    }


    /**
     * Builds five labels: blank, the years of list elements 2, 1 and 0, then blank. A year of 0
     * gives a blank label for elements 2 and 1, while element 0's year is always printed.
     */
    private ArrayList<String> getMonths(List<CollegeFraction> list) {
        ArrayList<String> m = new ArrayList<String>();
        m.add("");
        m.add(list.get(2).getYear() == 0 ? "" : "" + list.get(2).getYear());
        m.add(list.get(1).getYear() == 0 ? "" : "" + list.get(1).getYear());
        m.add("" + list.get(0).getYear());
        m.add("");
        return m;
    }

    /**
     * 失败页面
     */
    public void toError() {
        // Skipped when the fragment is not attached, since getResources would then throw. Retry
        // shows loading again and reruns the batch/code load, which requests score lines again
        // when a batch and code are found.
        if (isAdded()) {
            universityFsxProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    universityFsxProgress.showLoading();
                    initDataBatchAndUCode(CollegeId, Constant.provinceId);
                }
            });
        }
    }
}
