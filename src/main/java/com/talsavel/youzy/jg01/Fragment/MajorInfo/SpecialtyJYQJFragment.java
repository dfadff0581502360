/*
 * Loads career-prospect data for one major and draws it as three charts: a ten-point salary line,
 * a horizontal bar chart of up to ten industries, and a pie of up to four cities plus a combined
 * fifth slice. The major id comes from the arguments in onCreate, and onViewCreated binds the
 * views and starts the request through HttpData. The result replaces the shared list field, and
 * every chart method reads only its first element. A progress view goes from loading to content or
 * to an error page whose button retries. Blur overlays with upgrade buttons cover the charts
 * unless UserUtil.isJurisdiction() is true. Pending requests are cancelled in onDestroyView.
 */
package com.talsavel.youzy.jg01.Fragment.MajorInfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.db.chart.Tools;
import com.db.chart.model.Bar;
import com.db.chart.model.BarSet;
import com.db.chart.view.AxisController;
import com.db.chart.view.HorizontalBarChartView;
import com.db.chart.view.animation.Animation;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Major.MajorJyqjDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ApiException;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as its own pie-slice selection listener and as the click handler for the three upgrade
 * buttons.
 */
public class SpecialtyJYQJFragment extends Fragment implements OnChartValueSelectedListener, View.OnClickListener {
    /**
     * Three groups of container, BlurView and button follow, one group per chart section; each
     * BlurView blurs the container it is set up with.
     */
    private LinearLayout majorJyqjYxzzBlurviewLayout;
    private BlurView majorJyqjYxzzBlurview;
    private Button majorJyqjYxzzBlurviewVip;
    private LinearLayout majorHyfbYxzzBlurviewLayout;
    private BlurView majorHyfbYxzzBlurview;
    private Button majorJyqjHyfbBlurviewVip;
    private LinearLayout majorHyfbGwfbBlurviewLayout;
    private BlurView majorHyfbGwfbBlurview;
    private Button majorJyqjGwfbBlurviewVip;

    private int majorId;
    private ProgressActivity specialty_jyqj_progress;//圆圈旋转
    private LineChart specialtyJyqjChart;//行业薪资
    private HorizontalBarChartView chartColumn;//行业分布薪资
    private PieChart specialtyJyqjChart1;//岗位分布

    /**
     * Five pie slice labels; pieChart overwrites the first four with city names on every run, and
     * the fifth stays fixed for the summed remainder.
     */
    protected String[] mParties = new String[]{
            "", "", "", "","其他"
    };


    /**
     * Placeholder images for the salary, industry and city sections; each one is hidden only once
     * its chart has data to show.
     */
    private ImageView majorJyqjLayoutYxzz;
    private ImageView majorJyqjLayoutHyfb;
    private ImageView majorJyqjLayoutGwfbError;

    /**
     * Replaced by the list delivered in onNext, so the chart methods must run after a successful
     * response.
     */
    private List<MajorJyqjDto> list = new ArrayList<>();
    private CompositeSubscription subscriptions = new CompositeSubscription();//离开页面时取消未完成的请求

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment has to be created with an arguments bundle; if the bundle lacks "majorId",
        // getInt yields 0 and that id is requested.
        majorId = getArguments().getInt("majorId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_specialty_jyqj, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findview(view);
        // Views must be bound before the request, because the callbacks touch the progress view
        // and the charts.
        initdate(majorId + "");
    }

    private void findview(View view) {
        majorJyqjYxzzBlurviewLayout = (LinearLayout) view.findViewById(R.id.major_jyqj_yxzz_blurview_layout);
        majorJyqjYxzzBlurview = (BlurView) view.findViewById(R.id.major_jyqj_yxzz_blurview);
        majorJyqjYxzzBlurviewVip = (Button) view.findViewById(R.id.major_jyqj_yxzz_blurview_vip);
        majorHyfbYxzzBlurviewLayout = (LinearLayout) view.findViewById(R.id.major_hyfb_yxzz_blurview_layout);
        majorHyfbYxzzBlurview = (BlurView) view.findViewById(R.id.major_hyfb_yxzz_blurview);
        majorJyqjHyfbBlurviewVip = (Button) view.findViewById(R.id.major_jyqj_hyfb_blurview_vip);
        majorHyfbGwfbBlurviewLayout = (LinearLayout) view.findViewById(R.id.major_hyfb_gwfb_blurview_layout);
        majorHyfbGwfbBlurview = (BlurView) view.findViewById(R.id.major_hyfb_gwfb_blurview);
        majorJyqjGwfbBlurviewVip = (Button) view.findViewById(R.id.major_jyqj_gwfb_blurview_vip);
        specialty_jyqj_progress = (ProgressActivity) view.findViewById(R.id.specialty_jyqj_progress);
        specialtyJyqjChart = (LineChart) view.findViewById(R.id.specialty_jyqj_chart);
        chartColumn = (HorizontalBarChartView) view.findViewById(R.id.chart_column);
        specialtyJyqjChart1 = (PieChart) view.findViewById(R.id.specialty_jyqj_chart1);

        majorJyqjLayoutYxzz = (ImageView) view.findViewById(R.id.major_jyqj_layout_yxzz);
        majorJyqjLayoutHyfb = (ImageView) view.findViewById(R.id.major_jyqj_layout_hyfb);
        majorJyqjLayoutGwfbError = (ImageView) view.findViewById(R.id.major_jyqj_layout_gwfb_error);

        // The loading state is shown before the request starts; onCompleted or onError later
        // replaces it.
        specialty_jyqj_progress.showLoading();


        // The activity window's background is given to each BlurView as the backdrop drawn behind
        // its blurred container.
        View decorView = getActivity().getWindow().getDecorView();
        Drawable windowBackground = decorView.getBackground();
        majorJyqjYxzzBlurview.setupWith(majorJyqjYxzzBlurviewLayout)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(getActivity(), true)).blurRadius(5);

        majorHyfbYxzzBlurview.setupWith(majorHyfbYxzzBlurviewLayout)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(getActivity(), true)).blurRadius(5);

        majorHyfbGwfbBlurview.setupWith(majorHyfbGwfbBlurviewLayout)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(getActivity(), true)).blurRadius(5);

        // When isJurisdiction() is true, all three overlays are removed and the charts show
        // unblurred; otherwise each overlay and its button stay on top.
        if (UserUtil.isJurisdiction()) {
            majorJyqjYxzzBlurview.setVisibility(View.GONE);
            majorHyfbYxzzBlurview.setVisibility(View.GONE);
            majorHyfbGwfbBlurview.setVisibility(View.GONE);

        } else {
            majorJyqjYxzzBlurview.setVisibility(View.VISIBLE);
            majorHyfbYxzzBlurview.setVisibility(View.VISIBLE);
            majorHyfbGwfbBlurview.setVisibility(View.VISIBLE);

        }

        // The three buttons share one handler, which sends all of them to the same activity.
        majorJyqjYxzzBlurviewVip.setOnClickListener(this);
        majorJyqjHyfbBlurviewVip.setOnClickListener(this);
        majorJyqjGwfbBlurviewVip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.major_jyqj_yxzz_blurview_vip:
            case R.id.major_jyqj_hyfb_blurview_vip:
            case R.id.major_jyqj_gwfb_blurview_vip:
                Intent intent = new Intent(getActivity(), AcademicPlanningActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void initdate(String majorId) {
        // RxJava 1 calls onNext before onCompleted, so the charts are built before the content
        // view is revealed. onStart registers the subscriber so that onDestroyView can cancel it.
        HttpData.getInstance().HttpDataMajorCareerProspects(majorId, new Subscriber<List<MajorJyqjDto>>() {
            @Override
            public void onStart() {
                subscriptions.add(this);
            }

            @Override
            public void onCompleted() {
                specialty_jyqj_progress.showContent();//更改当前展示的类型为内容
            }

            @Override
            public void onError(Throwable e) {
                // An ApiException still shows the content, with every placeholder image left
                // visible because no chart was built. Any other error shows the error page with a
                // retry button.
                if (e instanceof ApiException) {
                    specialty_jyqj_progress.showContent();//暂无就业数据：展示各图的占位图
                } else {
                    toError();
                }
            }

            @Override
            public void onNext(List<MajorJyqjDto> majorJyqjDtos) {
                list = majorJyqjDtos;
                // The charts are built in this order, and an exception in one skips those after
                // it. Each reads list.get(0), so the response must hold at least one element.
                chartLine();
                chartColumn();
                pieChart();
            }
        });
    }

    /**
     * The retry handler goes back to loading and repeats the request with the same majorId field,
     * so a retry can be repeated any number of times.
     */
    public void toError() {
        specialty_jyqj_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE, Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        specialty_jyqj_progress.showLoading();
                        initdate(majorId + "");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes pending requests so their callbacks no longer reach views that have
        // been torn down, yet it leaves the composite usable if the view is created again.
        subscriptions.clear();
    }

    //圆饼图
    private void pieChart() {
        // Running total of the ratios that make up the fifth, combined slice.
        double t = 0;
        int n = list.get(0).getCitys().size();
        List<Float> cityRatios = new ArrayList<>();
        // The first four slices take the first four city ratios in list order, or 0 when fewer
        // cities exist. Each ratio is turned into a float through its string form.
        cityRatios.add(n > 0 ? Float.parseFloat(list.get(0).getCitys().get(0).getRatio() + "") : 0f);
        cityRatios.add(n > 1 ? Float.parseFloat(list.get(0).getCitys().get(1).getRatio() + "") : 0f);
        cityRatios.add(n > 2 ? Float.parseFloat(list.get(0).getCitys().get(2).getRatio() + "") : 0f);
        cityRatios.add(n > 3 ? Float.parseFloat(list.get(0).getCitys().get(3).getRatio() + "") : 0f);
        // The cities at indices 4 to 11 are summed into the fifth slice, and cities past the
        // twelfth are not counted. For example, with n = 6 the fifth slice is ratio[4] + ratio[5];
        // with n = 15, indices 12 to 14 are left out.
        for (int i = 4; i < 12 && i < n; i++) {
            t += list.get(0).getCitys().get(i).getRatio();
        }
        cityRatios.add((float) t);
        // Missing cities get empty labels, matching the 0 values above, so labels and values stay
        // aligned by index.
        mParties[0] = n > 0 ? list.get(0).getCitys().get(0).getLocName() : "";
        mParties[1] = n > 1 ? list.get(0).getCitys().get(1).getLocName() : "";
        mParties[2] = n > 2 ? list.get(0).getCitys().get(2).getLocName() : "";
        mParties[3] = n > 3 ? list.get(0).getCitys().get(3).getLocName() : "";
        // Percent mode shows each slice as its share of the five values' total. For example,
        // ratios 0.3, 0.2, 0.1, 0.1 and 0.1 sum to 0.8, so the first slice reads 37.5%.
        specialtyJyqjChart1.setUsePercentValues(true);
        specialtyJyqjChart1.setDescription("");
        specialtyJyqjChart1.setExtraOffsets(5, 10, 5, 5);

        specialtyJyqjChart1.setDragDecelerationFrictionCoef(0.95f);

        // The hole set up here is turned off again after the legend is configured, so the chart is
        // finally drawn as a full pie.
        specialtyJyqjChart1.setDrawHoleEnabled(true);
        specialtyJyqjChart1.setHoleColor(Color.WHITE);

        specialtyJyqjChart1.setTransparentCircleColor(Color.WHITE);
        specialtyJyqjChart1.setTransparentCircleAlpha(110);

        specialtyJyqjChart1.setHoleRadius(45f);
        specialtyJyqjChart1.setTransparentCircleRadius(50f);

        specialtyJyqjChart1.setDrawCenterText(true);

        specialtyJyqjChart1.setRotationAngle(0);

        specialtyJyqjChart1.setRotationEnabled(true);
        specialtyJyqjChart1.setHighlightPerTapEnabled(true);

        // Slice taps are reported to onValueSelected, which only logs them.
        specialtyJyqjChart1.setOnChartValueSelectedListener(this);


        // cityRatios always holds exactly five values, matching this count and the five labels.
        setData(5, cityRatios);

        specialtyJyqjChart1.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = specialtyJyqjChart1.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        specialtyJyqjChart1.setDrawHoleEnabled(false);//去掉中间黑块

        // With no cities, the placeholder image stays and the chart's visibility is left as the
        // layout set it.
        if (list.get(0).getCitys().size() > 0) {
            majorJyqjLayoutGwfbError.setVisibility(View.GONE);
            specialtyJyqjChart1.setVisibility(View.VISIBLE);//显示
        }
    }

    /**
     * count must not exceed ratios.size(); entry i gets x index i and the label mParties[i % 5],
     * so value and label share a position.
     */
    private void setData(int count, List<Float> ratios) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            yVals1.add(new Entry(ratios.get(i), i));
        }

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < count; i++)
            xVals.add(mParties[i % mParties.length]);

        PieDataSet dataSet = new PieDataSet(yVals1, " ");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // The pastel palette plus holo blue is applied in order to the slices.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.PASTEL_COLORS_PIC)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.WHITE);
        specialtyJyqjChart1.setData(data);

        // Clears any highlight left from earlier data before redrawing.
        specialtyJyqjChart1.highlightValues(null);

        specialtyJyqjChart1.invalidate();
    }

    //横向柱状图
    private void chartColumn() {
        // The industries are sorted in place by their own natural ordering, and only the last ten
        // after sorting become bars. For example, 14 industries give indices 4 to 13, and 3
        // industries give indices 0 to 2.
        BarSet barSet = new BarSet();

        //排列list.get(0).getIndustrys()
        Collections.sort(list.get(0).getIndustrys());

        // Math.max keeps the start index at 0 when there are fewer than ten industries. With an
        // empty list the loop does not run.
        for (int i = Math.max(0, list.get(0).getIndustrys().size() - 10); i <= list.get(0).getIndustrys().size() - 1; i++) {
            Bar bar = new Bar(list.get(0).getIndustrys().get(i).getIndName(),
                    Float.parseFloat(list.get(0).getIndustrys().get(i).getRatio() + ""));
            bar.setColor(Color.parseColor("#ff8f8f"));
            barSet.addBar(bar);
        }
        chartColumn.addData(barSet);
        chartColumn.setBarSpacing(Tools.fromDpToPx(5));
        chartColumn.setBorderSpacing(0).setXAxis(false).setYAxis(false).setLabelsColor(Color.parseColor("#666666"))
                .setXLabels(AxisController.LabelPosition.NONE);
        // Bar indices 9 down to 0, so the overlap animation starts with the last bar added.
        int[] order = {9, 8, 7, 6, 5, 4, 3, 2, 1, 0};

        // With no industries, the placeholder stays in place and the chart's visibility is
        // unchanged.
        if (list.get(0).getIndustrys().size() > 0) {
            majorJyqjLayoutHyfb.setVisibility(View.GONE);
            chartColumn.setVisibility(View.VISIBLE);//显示
        }
        chartColumn.show(new Animation().setOverlap(.5f, order));
    }

    //折线图
    private void chartLine() {
        // The ten yearly salary strings are parsed as ints; a non-numeric value throws
        // NumberFormatException. The sorted copy only sets the axis bounds, while the line itself
        // plots the unsorted values.
        List<Integer> salaries = new ArrayList<>();
        salaries.add(Integer.parseInt(list.get(0).getSalary().getYear1()));
        salaries.add(Integer.parseInt(list.get(0).getSalary().getYear2()));
        salaries.add(Integer.parseInt(list.get(0).getSalary().getYear3()));
        salaries.add(Integer.parseInt(list.get(0).getSalary().getYear4()));
        salaries.add(Integer.parseInt(list.get(0).getSalary().getYear5()));
        salaries.add(Integer.parseInt(list.get(0).getSalary().getYear6()));
        salaries.add(Integer.parseInt(list.get(0).getSalary().getYear7()));
        salaries.add(Integer.parseInt(list.get(0).getSalary().getYear8()));
        salaries.add(Integer.parseInt(list.get(0).getSalary().getYear9()));
        salaries.add(Integer.parseInt(list.get(0).getSalary().getYear10()));
        //排列
        Collections.sort(salaries);
        specialtyJyqjChart.setDescription("");
        specialtyJyqjChart.setDrawGridBackground(false);
        XAxis xAxis = specialtyJyqjChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);

        xAxis.setGridColor(Color.argb(5, 0, 0, 0));
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = specialtyJyqjChart.getAxisLeft();
        // 计数丰富
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setLabelCount(7, false);

        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(0.5f);

        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridColor(Color.argb(10, 0, 0, 0));

        // The axis runs from the lowest salary minus 200, floored at 0, to the highest plus 1000.
        // For example, a range of 3500 to 9000 gives an axis from 3300 to 10000, and a lowest
        // salary of 100 gives a floor of 0.
        try {
            leftAxis.setAxisMaxValue(salaries.get(salaries.size() - 1) + 1000);
            leftAxis.setAxisMinValue(salaries.get(0) - 200 < 0 ? 0 : salaries.get(0) - 200);
        } catch (Exception e) {
            // A fixed range of 2000 to 15000 is used if computing the bounds throws.
            leftAxis.setAxisMaxValue(15000);
            leftAxis.setAxisMinValue(2000);
        }


        // The right axis is pinned to 0..0 with one label and no grid, so it draws only a faint
        // axis line.
        YAxis rightAxis = specialtyJyqjChart.getAxisRight();
        rightAxis.setLabelCount(1, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setAxisLineColor(Color.argb(10, 0, 0, 0));
        rightAxis.setAxisMaxValue(0);
        rightAxis.setAxisMinValue(0);


        // Both operands are the same; the chart is revealed only when the smallest salary after
        // sorting is nonzero, and otherwise the placeholder stays.
        if (salaries.get(0) != 0 && salaries.get(0) != 0) {
            majorJyqjLayoutYxzz.setVisibility(View.GONE);
            specialtyJyqjChart.setVisibility(View.VISIBLE);
        }

        // The data is attached after the axes are configured and then animated along x.
        specialtyJyqjChart.setData(generateDataLine());
        specialtyJyqjChart.animateX(750);
    }

    /**
     * The points use x indices 1 to 10 against twelve labels, so Year1 sits under "1年" and Year10
     * under "10年". The "毕业" label at index 0 and the empty label at index 11 have no points.
     */
    private LineData generateDataLine() {
        ArrayList<Entry> e1 = new ArrayList<>();
        e1.add(new Entry(Integer.parseInt(list.get(0).getSalary().getYear1()), 1));
        e1.add(new Entry(Integer.parseInt(list.get(0).getSalary().getYear2()), 2));
        e1.add(new Entry(Integer.parseInt(list.get(0).getSalary().getYear3()), 3));
        e1.add(new Entry(Integer.parseInt(list.get(0).getSalary().getYear4()), 4));
        e1.add(new Entry(Integer.parseInt(list.get(0).getSalary().getYear5()), 5));
        e1.add(new Entry(Integer.parseInt(list.get(0).getSalary().getYear6()), 6));
        e1.add(new Entry(Integer.parseInt(list.get(0).getSalary().getYear7()), 7));
        e1.add(new Entry(Integer.parseInt(list.get(0).getSalary().getYear8()), 8));
        e1.add(new Entry(Integer.parseInt(list.get(0).getSalary().getYear9()), 9));
        e1.add(new Entry(Integer.parseInt(list.get(0).getSalary().getYear10()), 10));

        LineDataSet d1 = new LineDataSet(e1, "该专业毕业生");
        d1.setLineWidth(1.5f);
        d1.setCircleRadius(3f);
        d1.setHighLightColor(Color.rgb(0, 0, 0));
        d1.setColor(ColorTemplate.VORDIPLOM_COLORS[5]);

        d1.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[5]);

        d1.setDrawValues(true);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);

        // The label list from getMonths supplies the x-axis text by index.
        LineData cd = new LineData(getMonths(), sets);
        return cd;
    }

    /**
     * Twelve labels: graduation, years 1 to 10, and an empty slot at index 11.
     */
    private ArrayList<String> getMonths() {

        ArrayList<String> m = new ArrayList<>();
        m.add("毕业");
        m.add("1年");
        m.add("2年");
        m.add("3年");
        m.add("4年");
        m.add("5年");
        m.add("6年");
        m.add("7年");
        m.add("8年");
        m.add("9年");
        m.add("10年");
        m.add("");

        return m;
    }


    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        if (e != null)
            Log.i("PieChart", "Value: " + e.getVal() + ", xIndex: " + e.getXIndex()
                    + ", DataSet index: " + dataSetIndex);
    }

    @Override
    public void onNothingSelected() {

    }


}
