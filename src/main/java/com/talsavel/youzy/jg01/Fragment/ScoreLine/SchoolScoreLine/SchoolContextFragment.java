/*
 * Shows one college's admission score lines for the current province. A broadcast carrying a
 * college id and name starts the flow: it first fetches the college's batches and admission codes
 * and fills the school and batch spinners, then fetches score records for the chosen code, batch
 * and course. The records feed both a list adapter and a line chart with three series: highest
 * score, provincial control line and lowest score. The receiver and the three spinner listeners
 * share schoolUcode, schoolBatch, schoolCourse and batchAndUcode, so each selection reruns the
 * score request with the other two values kept. The receiver is registered in onActivityCreated
 * and unregistered in onDestroy, and it uses views bound in onViewCreated.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.SchoolScoreLine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Dialog.MyDialogloging;
import com.talsavel.youzy.jg01.Entity.Account.CollegeFraction;
import com.talsavel.youzy.jg01.Entity.Account.GetRecommendCollegeDetailOutput;
import com.talsavel.youzy.jg01.Entity.Account.SchoolTestDataConfig;
import com.talsavel.youzy.jg01.Entity.School.CollegeBathsAndUCodes;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.Util.SoftUtil;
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

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class SchoolContextFragment extends Fragment implements View.OnClickListener {
    /**
     * Adapter for the score record list. It starts with null data, is refilled by setNewData when
     * a score request returns records, and is emptied before every new request.
     */
    private SchoolTestInfoAdapter mQuickAdapter;
    private ProgressActivity school_score_line_progress;
    private TextView schoolScoreLineName;
    private LinearLayout schoolScoreLineLayoutSchoolSpinner;
    private NiceSpinner schoolScoreLineSchoolSpinner;//院校
    private LinearLayout schoolScoreLineLayoutBatchSpinner;
    private NiceSpinner schoolScoreLineBatchSpinner;//批次
    private LinearLayout schoolScoreLineLayoutCourseSpinner;
    private NiceSpinner schoolScoreLineCourseSpinner;//理、文
    /**
     * College id taken from the last broadcast. It is kept so the error view's retry button can
     * repeat the batch and code request for the same college.
     */
    private int CollegeId;
    /**
     * College name from the last broadcast. Besides the title, it picks which admission code is
     * preselected, by exact string match against the returned college names.
     */
    private String schoolname;
    private LineChart schoolScoreLineFsxChart;//分数线折线图
    private ImageView schoolScoreLineFsxChartBj;
    private LinearLayout schoolScoreLineError;
    private TextView schoolScoreLineErrorText;
    private RecyclerView schoolScoreLineListview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here; views are looked up in onViewCreated, which runs right after this
        // returns.
        return inflater.inflate(R.layout.fragment_school_context, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the receiver alive for the
        // fragment's whole life, not just while it is visible. Broadcasts can therefore arrive
        // while the fragment is in the background.
        schoolReceiver = new SchoolReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.score.line.school");
        getActivity().registerReceiver(schoolReceiver, intentFilter);

        // One shared loading dialog; each spinner selection shows it and each score request
        // callback dismisses it. Touches outside the dialog do not close it, so it stays up until
        // a callback runs.
        dialogloging = new MyDialogloging(getContext(), R.style.MyDialog1);
        dialogloging.setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        school_score_line_progress = (ProgressActivity) view.findViewById(R.id.school_score_line_progress);
        schoolScoreLineName = (TextView) view.findViewById(R.id.school_score_line_name);
        schoolScoreLineLayoutSchoolSpinner = (LinearLayout) view.findViewById(R.id.school_score_line_layout_school_spinner);
        schoolScoreLineSchoolSpinner = (NiceSpinner) view.findViewById(R.id.school_score_line_school_spinner);
        schoolScoreLineLayoutBatchSpinner = (LinearLayout) view.findViewById(R.id.school_score_line_layout_batch_spinner);
        schoolScoreLineBatchSpinner = (NiceSpinner) view.findViewById(R.id.school_score_line_batch_spinner);
        schoolScoreLineLayoutCourseSpinner = (LinearLayout) view.findViewById(R.id.school_score_line_layout_course_spinner);
        schoolScoreLineCourseSpinner = (NiceSpinner) view.findViewById(R.id.school_score_line_course_spinner);
        schoolScoreLineFsxChart = (LineChart) view.findViewById(R.id.school_score_line_fsx_chart);
        schoolScoreLineFsxChartBj = (ImageView) view.findViewById(R.id.school_score_line_fsx_chart_bj);
        schoolScoreLineListview = (RecyclerView) view.findViewById(R.id.school_score_line_listview);
        schoolScoreLineError = (LinearLayout) view.findViewById(R.id.school_score_line_error);
        schoolScoreLineErrorText = (TextView) view.findViewById(R.id.school_score_line_error_text);

        // The adapter is created with no data and filled only when initdate returns non-empty
        // fractions.
        schoolScoreLineListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mQuickAdapter = new SchoolTestInfoAdapter(R.layout.item_school_test_info_wc_layout, null);
        schoolScoreLineListview.setAdapter(mQuickAdapter);
        // Course spinner position 0 sends course 1 and position 1 sends course 0. The list
        // attached in initDataBatchAndUCode must keep that order, or the wrong course is
        // requested.
        schoolScoreLineCourseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        dialogloging.show();
                        try {
                            // Any exception from clearing the adapter is printed and ignored, so
                            // the new request is still sent.
                            mQuickAdapter.removeAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        schoolCourse = 1;
                        initdate(schoolUcode, schoolBatch, schoolCourse);
                        break;
                    case 1:
                        dialogloging.show();
                        try {
                            mQuickAdapter.removeAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        schoolCourse = 0;
                        initdate(schoolUcode, schoolBatch, schoolCourse);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The position indexes batchAndUcode.getCSPBaths() directly. This works because batchName
        // was built from that same list in the same order before it was attached to this spinner.
        schoolScoreLineBatchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dialogloging.show();
                try {
                    mQuickAdapter.removeAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the batch changes; the current code and course are reused in the new
                // request.
                schoolBatch = batchAndUcode.getCSPBaths().get(position).getBatch();

                initdate(schoolUcode, schoolBatch, schoolCourse);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // As with batches, the position maps one-to-one onto getCollegeUCodes(), since schoolNames
        // was filled from that list in order.
        schoolScoreLineSchoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dialogloging.show();
                try {
                    mQuickAdapter.removeAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                schoolUcode = batchAndUcode.getCollegeUCodes().get(position).getUCode();
                initdate(schoolUcode, schoolBatch, schoolCourse);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * isAdded() guards getResources(), which needs an attached fragment; a late network failure
     * after detach is dropped silently.
     */
    public void toError() {
        if (isAdded()) {
            school_score_line_progress.showError(
                    getResources().getDrawable(R.mipmap.monkey_cry),
                    Constant.ERROR_TITLE,
                    Constant.ERROR_CONTEXT,
                    Constant.ERROR_BUTTON, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry restarts from the batch and code request, not just the score
                            // request, because that step also rebuilds every spinner and chooses
                            // the code and batch.
                            initDataBatchAndUCode(CollegeId, Constant.provinceId);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onActivityCreated. The same Activity that
        // registered the receiver must remove it.
        getActivity().unregisterReceiver(schoolReceiver);

    }

    private SchoolReceiver schoolReceiver;
    /**
     * First element of the batch and code response, or null if the response list was empty. The
     * batch and school spinner listeners read it by position.
     */
    private CollegeBathsAndUCodes batchAndUcode;
    private MyDialogloging dialogloging;

    /**
     * Handles the broadcast that selects a college. It reads CollegeId (default 0) and schoolname,
     * resets all selection state, then starts the batch and code request.
     */
    public class SchoolReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.talsavel.score.line.school")) {
                CollegeId = intent.getIntExtra("CollegeId", 0);
                schoolname = intent.getStringExtra("schoolname");
                schoolScoreLineName.setText(schoolname);
                // removeAll with the list itself empties it. Together with resetting schoolUcode
                // to "" and schoolBatch to 0, this makes sure stale values from the previous
                // college cannot pass the check in initDataBatchAndUCode.
                batchName.removeAll(batchName);
                schoolNames.removeAll(schoolNames);
                schoolUcode = "";
                schoolBatch = 0;
                // Shows the chart placeholder image until a new non-empty score result hides it
                // again.
                schoolScoreLineFsxChartBj.setVisibility(View.VISIBLE);
                try {
                    mQuickAdapter.removeAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                school_score_line_progress.showLoading();
                initDataBatchAndUCode(CollegeId, Constant.provinceId);
            }
        }
    }

    private List<String> batchName = new ArrayList<>();
    private List<String> schoolNames = new ArrayList<>();
    /**
     * Admission code sent with each score request. An empty string means none chosen yet, and in
     * that case no score request is started after loading.
     */
    String schoolUcode = "";
    /**
     * Batch sent with each score request. Zero means no batch is known yet, which also blocks the
     * score request after loading.
     */
    int schoolBatch = 0;
    /**
     * Course sent with each score request, 1 or 0 as set by the course spinner.
     * initDataBatchAndUCode resets it to 1 after every load.
     */
    int schoolCourse = 1;
    private boolean isCourse = true;

    /**
     * Fetches score records for one code, batch and course, using Constant.provinceId parsed as an
     * int. Only the first element of the response is used. Each callback dismisses the loading
     * dialog; a failure switches the progress layout to the error view.
     */
    public void initdate(final String ucode, int batch, int course) {
        HttpData.getInstance().HttpCollegeScoreLines(ucode, batch, course,
                Integer.parseInt(Constant.provinceId),
                new Observer<List<GetRecommendCollegeDetailOutput>>() {
                    @Override
                    public void onCompleted() {
                        try {
                            dialogloging.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            toError();
                            dialogloging.dismiss();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onNext(List<GetRecommendCollegeDetailOutput> data) {
                        // Content is shown before the emptiness check, so the empty case shows the
                        // in-content error row rather than the full-screen error view.
                        school_score_line_progress.showContent();
                        try {
                            dialogloging.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A non-empty first element fills both the list and the chart. Otherwise
                        // the placeholder image and the text row are shown, and the list stays as
                        // cleared by the caller.
                        if (data.get(0).getCollegeFractions().size() > 0) {
                            schoolScoreLineFsxChartBj.setVisibility(View.GONE);
                            schoolScoreLineError.setVisibility(View.GONE);
                            mQuickAdapter.setNewData(data.get(0).getCollegeFractions());
                            // SoftUtil derives the left axis bounds from the same fractions that
                            // are plotted, so the chart range follows the data.
                            SchoolTestDataConfig config = SoftUtil.getScoreLineNum(
                                    data.get(0).getCollegeFractions());
                            chartLine(schoolScoreLineFsxChart,
                                    config.getSchoolMax(),
                                    config.getSchoolMin(),
                                    generateDataLine(data.get(0).getCollegeFractions()));
                        } else {
                            schoolScoreLineFsxChartBj.setVisibility(View.VISIBLE);
                            schoolScoreLineError.setVisibility(View.VISIBLE);
                            schoolScoreLineErrorText.setText("数据整理中");
                        }

                    }
                }
        );
    }

    /**
     * Styles the chart, fixes the left axis to the range min to max, and sets the data with a 750
     * ms horizontal animation. The right axis is pinned to 0..0 with one label and no grid, so it
     * draws only a faint axis line.
     */
    private void chartLine(LineChart mchart, float max, float min, LineData date) {

        //设置描述
        mchart.setDescription("");
        //设置是否显示表格颜色
        mchart.setDrawGridBackground(false);

        //设置xy坐标轴
        XAxis xAxis = mchart.getXAxis();
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置竖线是否显示
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        // An alpha of 5 out of 255 makes the vertical grid lines barely visible; the left axis
        // below uses 10.
        xAxis.setGridColor(Color.argb(5, 0, 0, 0));
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = mchart.getAxisLeft();
        // LargeValueFormatter abbreviates large numbers on the left axis labels.
        leftAxis.setValueFormatter(new LargeValueFormatter());
//显示几个坐标条
        leftAxis.setLabelCount(7, false);
//设置是否显示横竖
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(0.5f);
//设置坐标轴线
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridColor(Color.argb(10, 0, 0, 0));
        // These bounds clip the view. Any point outside min..max, such as a control line below the
        // lowest score bound, is drawn off-axis.
        leftAxis.setAxisMaxValue(max);
        leftAxis.setAxisMinValue(min);

        YAxis rightAxis = mchart.getAxisRight();
        rightAxis.setLabelCount(1, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setAxisLineColor(Color.argb(10, 0, 0, 0));
        rightAxis.setAxisMaxValue(0);
        rightAxis.setAxisMinValue(0);
        mchart.setData(date);
        mchart.animateX(750);
    }

    /**
     * Builds the three series from at most the first three records. Record 2 is plotted at x index
     * 1, record 1 at index 2 and record 0 at index 3. Record 0 therefore lands rightmost, matching
     * the year labels from getMonths.
     */
    private LineData generateDataLine(List<CollegeFraction> list) {
        // Copies the list before padding so the adapter's list is not changed. Padding with empty
        // CollegeFraction objects up to three lets get(2) work when fewer records exist. Their
        // zero values are then skipped by getEntry.
        list = new ArrayList<CollegeFraction>(list);
        while (list.size() < 3) list.add(new CollegeFraction());
        //最高分
        LineDataSet d2 = getLineDataSet("最高分", ColorTemplate.SCHOL_TEST_COLORS[0], getEntry(
                list.get(2).getMaxScore(),
                list.get(1).getMaxScore(),
                list.get(0).getMaxScore()));
        //省控线
        LineDataSet d3 = getLineDataSet("省控线", ColorTemplate.SCHOL_TEST_COLORS[1], getEntry(
                list.get(2).getProvincialControlLine(),
                list.get(1).getProvincialControlLine(),
                list.get(0).getProvincialControlLine()));
        //最低分
        LineDataSet d4 = getLineDataSet("最低分", ColorTemplate.SCHOL_TEST_COLORS[2], getEntry(
                list.get(2).getMinScore(),
                list.get(1).getMinScore(),
                list.get(0).getMinScore()));
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(d2);
        sets.add(d3);
        sets.add(d4);
        // getMonths returns five labels for x indices 0 to 4, while points use only 1 to 3. This
        // leaves a blank slot at each edge.
        LineData cd = new LineData(getMonths(list), sets);
        return cd;
    }

    @NonNull
    private LineDataSet getLineDataSet(String name, int color, ArrayList<Entry> entries) {
        LineDataSet d4 = new LineDataSet(entries, name);
        d4.setLineWidth(1.5f);
        d4.setCircleRadius(3f);
        d4.setHighLightColor(Color.rgb(0, 0, 0));
        d4.setColor(color);
        d4.setCircleColor(color);
        d4.setDrawValues(true);//设置要线上的值是否要显示
        d4.setValueTextSize(9f);
//设置值不要小数点
        d4.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry,
                                            int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });
        return d4;
    }

    /**
     * Each non-zero value becomes a point at x index 1, 2 or 3 by argument position; a zero is
     * treated as missing. For example, getEntry(610, 0, 598) gives points at indices 1 and 3 only.
     * The line then skips from the first to the third slot.
     */
    private ArrayList<Entry> getEntry(float sum1, float sum2, float sum3) {
        ArrayList<Entry> e4 = new ArrayList<Entry>();
        if (sum1 != 0) e4.add(new Entry(sum1, 1));
        if (sum2 != 0) e4.add(new Entry(sum2, 2));
        if (sum3 != 0) e4.add(new Entry(sum3, 3));
        return e4;
    }

    /**
     * Labels for x indices 0 to 4: blank, year of record 2, year of record 1, year of record 0,
     * blank. A year of 0, as on padded records, gives a blank label for records 2 and 1. Record
     * 0's year is always printed, since initdate calls this only when at least one record exists.
     */
    private ArrayList<String> getMonths(List<CollegeFraction> list) {
        ArrayList<String> m = new ArrayList<>();
        m.add("");
        m.add(list.get(2).getYear() == 0 ? "" : list.get(2).getYear() + "");
        m.add(list.get(1).getYear() == 0 ? "" : list.get(1).getYear() + "");
        m.add(list.get(0).getYear() + "");
        m.add("");

        return m;
    }

    /**
     * Loads batches and admission codes for a college and province, then fills the spinners and
     * picks defaults. The score request is started only if both a batch and a code were found. The
     * content view is shown in every success case.
     */
    private void initDataBatchAndUCode(int collegeId, String provinceId) {
        HttpData.getInstance().HttpCollegeBatchAndUCode(collegeId, provinceId,
                new Observer<List<CollegeBathsAndUCodes>>() {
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
                        // An empty response leaves batchAndUcode null; both spinner blocks below
                        // are then skipped.
                        batchAndUcode = collegeBathsAndUCodes.size() > 0 ? collegeBathsAndUCodes.get(0) : null;
                        if (batchAndUcode != null && collegeBathsAndUCodes.get(0).getCSPBaths().size() > 0) {
                            batchName.clear();
                            for (CollegeBathsAndUCodes.CSPBathsBean batcj :
                                    collegeBathsAndUCodes.get(0).getCSPBaths()) {
                                batchName.add(batcj.getBatchName());
                            }
                            schoolScoreLineBatchSpinner.attachDataSource(batchName);
                            // The first batch is the default. Its spinner row is hidden when fewer
                            // than two batches exist, since there is nothing to choose.
                            schoolBatch = collegeBathsAndUCodes.get(0).getCSPBaths().get(0).getBatch();
                            if (collegeBathsAndUCodes.get(0).getCSPBaths().size() < 2) {
                                schoolScoreLineLayoutBatchSpinner.setVisibility(View.GONE);
                            } else {
                                schoolScoreLineLayoutBatchSpinner.setVisibility(View.VISIBLE);
                            }
                        }
                        if (batchAndUcode != null && collegeBathsAndUCodes.get(0).getCollegeUCodes().size() > 0) {
                            schoolNames.clear();
                            for (CollegeBathsAndUCodes.CollegeUCodesBean ucode :
                                    collegeBathsAndUCodes.get(0).getCollegeUCodes()) {
                                schoolNames.add(ucode.getCollegeName());
                            }
                            schoolScoreLineSchoolSpinner.attachDataSource(schoolNames);
                            // On a name match, the matching code is used and that spinner entry is
                            // selected. Otherwise every non-matching pass sets the first code. If
                            // no name matches, schoolUcode ends as the first code and the spinner
                            // selection is not set here.
                            for (int i = 0; i < collegeBathsAndUCodes.get(0).getCollegeUCodes().size(); i++) {
                                if (collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).
                                        getCollegeName().equals(schoolname)) {
                                    schoolUcode = collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).getUCode();
                                    schoolScoreLineSchoolSpinner.setSelectedIndex(i);
                                    break;
                                } else {
                                    schoolUcode = collegeBathsAndUCodes.get(0).getCollegeUCodes().get(0).getUCode();
                                }
                            }

                            if (collegeBathsAndUCodes.get(0).getCollegeUCodes().size() < 2) {
                                schoolScoreLineLayoutSchoolSpinner.setVisibility(View.GONE);
                            } else {
                                schoolScoreLineLayoutSchoolSpinner.setVisibility(View.VISIBLE);
                            }
                        }
                        // The course resets to 1, matching spinner position 0. This runs even when
                        // the batch or code blocks were skipped.
                        schoolCourse = 1;
                        schoolScoreLineCourseSpinner.attachDataSource(Lists.getCourseName());

                        // If no batch or code was found (batch still 0 or code still "" from the
                        // receiver reset), no score request is sent and the course row is hidden.
                        // The chart placeholder stays visible.
                        if (schoolBatch != 0 && !schoolUcode.equals("")) {
                            initdate(schoolUcode, schoolBatch, schoolCourse);
                            schoolScoreLineLayoutCourseSpinner.setVisibility(View.VISIBLE);
                        } else {
                            schoolScoreLineLayoutCourseSpinner.setVisibility(View.GONE);
                        }
                        school_score_line_progress.showContent();
                    }
                });
    }

}
