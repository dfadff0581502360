/*
 * Shows one major's yearly minimum admission scores at one school, as a sorted list and a line
 * chart. Launch extras supply the school name, major name, college id and the islk_zy flag.
 * processLogic shows the loading state, fills the titles and calls initdata, which requests the
 * records. On success, the sorted records feed both the list adapter and chartLine, and the
 * content is shown. On failure, toError shows a retry screen that reruns initdata.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.MyUniversityFsxInfoAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Body.ZyfsxBody;
import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Widget.Mylistview;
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
import java.util.Collections;
import java.util.List;

import rx.Observer;

public class SchoolZyfsxInfoActivity extends BaseActivity {


    TextView schoolzyfsxinfotoolbartextviewtitle;
    TextView universityzyfsxtextzymc;
    LineChart universityfsxinfochart;
    Mylistview universityfsxinfolistview;
    ScrollView universityzyfsxcontext;
    ProgressActivity schoolzyfsxinfoprogress;
    LinearLayout universityfsxlayoutzsjh;

    /**
     * Comes from the "ProfessionName" extra. It is shown as the subtitle and is also sent in the
     * request body, so a missing extra sends null.
     */
    private String ProfessionName;
    private String schoolname;
    /**
     * Defaults to 0 when the launcher omits "CollegeId". It is turned into a string for the
     * request body.
     */
    private int collegeId;
    /**
     * Chooses which course value the chart plots: true keeps records with course 0, false keeps
     * records with course 1.
     */
    private Boolean islk_zy = false;
    private MyUniversityFsxInfoAdapter myUniversityFsxInfoAdapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_school_zyfsx_info);
        Intent intent = getIntent();
        ProfessionName = intent.getStringExtra("ProfessionName");
        schoolname = intent.getStringExtra("schoolname");
        collegeId = intent.getIntExtra("CollegeId", 0);
        islk_zy = intent.getBooleanExtra("islk_zy", false);
    }

    @Override
    protected void findViewById() {
        schoolzyfsxinfotoolbartextviewtitle = (TextView) findViewById(R.id.school_zyfsx_info_toolbar_textview_title);
        universityzyfsxtextzymc = (TextView) findViewById(R.id.university_zyfsx_text_zymc);
        universityfsxlayoutzsjh = (LinearLayout) findViewById(R.id.university_fsx_layout_zsjh);
        universityfsxinfochart = (LineChart) findViewById(R.id.university_fsx_info_chart);
        universityfsxinfolistview = (Mylistview) findViewById(R.id.university_fsx_info_listview);
        universityzyfsxcontext = (ScrollView) findViewById(R.id.university_zyfsx_context);
        schoolzyfsxinfoprogress = (ProgressActivity) findViewById(R.id.school_zyfsx_info_progress);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Runs after the views are bound and the extras are read. The loading state stays until onNext
     * calls showContent or onError replaces it.
     */
    @Override
    protected void processLogic() {
        schoolzyfsxinfoprogress.showLoading();
        schoolzyfsxinfotoolbartextviewtitle.setText(schoolname);
        universityzyfsxtextzymc.setText(ProfessionName);
        initdata();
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


    }


    public void back(View view) {

        finish();
    }


    /**
     * Can be called more than once, since the retry button calls it again. Each success builds a
     * new adapter and new chart data, so nothing stale is kept.
     */
    public void initdata() {
        HttpData.getInstance().HttpDateToZyfsxInformation(new ZyfsxBody("1", collegeId + "", ProfessionName), new Observer<List<SchoolYxfsxDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<SchoolYxfsxDto> schoolYxfsxDtos) {
                // Sorts in place using SchoolYxfsxDto's own compareTo. The same list reaches the
                // adapter and the chart, so this order also decides which record each year loop in
                // generateDataLine picks first.
                Collections.sort(schoolYxfsxDtos); //进行排序.

                myUniversityFsxInfoAdapter = new MyUniversityFsxInfoAdapter(SchoolZyfsxInfoActivity.this, schoolYxfsxDtos);
                universityfsxinfolistview.setAdapter(myUniversityFsxInfoAdapter);

                chartLine(schoolYxfsxDtos);
                schoolzyfsxinfoprogress.showContent();
            }
        });
    }

    /**
     * Sets the left axis from the positive minimum scores, then sets the chart data from
     * generateDataLine over the full list.
     */
    private void chartLine(List<SchoolYxfsxDto> list) {
        List<Integer> intlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Zero and negative scores are left out so that missing values do not drag the axis
            // floor down.
            if(list.get(i).getMinScore()>0){
                intlist.add(list.get(i).getMinScore());
            }
        }
        // After sorting, the first and last elements are the lowest and highest scores, which sets
        // the axis bounds.
        Collections.sort(intlist); //排序
        universityfsxinfochart.setDescription("");// 数据描述

        // enable / disable grid background
        universityfsxinfochart.setDrawGridBackground(false);

        XAxis xAxis = universityfsxinfochart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);//X轴节点线是否绘制
        xAxis.setDrawAxisLine(true);//AxisLine是否绘制
        xAxis.setGridColor(Color.argb(5, 0, 0, 0));
        xAxis.setAvoidFirstLastClipping(true);


        YAxis leftAxis = universityfsxinfochart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setLabelCount(7, false);//刻度个数
        leftAxis.setDrawGridLines(true);//Y轴节点线是否绘制
        leftAxis.setGridLineWidth(0.5f);//节点线的粗细
        leftAxis.setDrawAxisLine(true);//AxisLine是否绘制
        leftAxis.setGridColor(Color.argb(10, 0, 0, 0));
        // 分数范围上下各留50分，限制在0到750之间；没有分数时取整个范围
        try {
            // The range is padded by 50 on each side and clamped to 0..750. For example, scores
            // 480, 520 and 610 give 430..660, while 720 gives a ceiling of 750 instead of 770.
            leftAxis.setAxisMaxValue(intlist.get(intlist.size() - 1) + 50 > 750 ? 750 : intlist.get(intlist.size() - 1) + 50);
            leftAxis.setAxisMinValue((intlist.get(0) - 50) < 0 ? 0 : intlist.get(0) - 50);
        } catch (Exception e) {
            // Reached when intlist is empty, because get(-1) or get(0) on an empty list throws
            // IndexOutOfBoundsException. The full 0..750 range is used in that case.
            leftAxis.setAxisMaxValue(750);
            leftAxis.setAxisMinValue(0);
        }


        YAxis rightAxis = universityfsxinfochart.getAxisRight();
        rightAxis.setLabelCount(1, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setAxisLineColor(Color.argb(10, 0, 0, 0));
        // Max and min are both 0, so the right axis has a zero-width range and shows no scale that
        // follows the data.
        rightAxis.setAxisMaxValue(0f);
        rightAxis.setAxisMinValue(0f);
        universityfsxinfochart.setData(generateDataLine(list));
        universityfsxinfochart.animateX(750);


    }

    /**
     * Builds at most four points, one per year from 2012 to 2015, at x indexes 1 to 4. A year with
     * no matching record is skipped, so the line joins only the years that are present.
     */
    private LineData generateDataLine(final List<SchoolYxfsxDto> list) {
        ArrayList<Entry> e1 = new ArrayList<>();

        // Each year gets its own pass over the whole list. A record qualifies when its year
        // matches, its minimum score is nonzero, and its course matches islk_zy.
        for(int i =0;i<list.size();i++){
            if(list.get(i).getYear()==2012){
                if((list.get(i).getMinScore()!=0)){
                    if (islk_zy) {
                        if (list.get(i).getCourse() == 0) {
                            e1.add(new Entry(list.get(i).getMinScore(),1));
                            // The break keeps only the first qualifying record for the year. If
                            // 2012 has two course-1 rows, only the one that comes first after
                            // sorting is plotted.
                            break;
                        }
                    } else {
                        if (list.get(i).getCourse() == 1) {
                            e1.add(new Entry(list.get(i).getMinScore(),1));
                            break;
                        }
                    }
                }
            }
        }

        for(int i =0;i<list.size();i++){
            if(list.get(i).getYear()==2013){
                if((list.get(i).getMinScore()!=0)){
                    if (islk_zy) {
                        if (list.get(i).getCourse() == 0) {
                            e1.add(new Entry(list.get(i).getMinScore(),2));
                            break;
                        }
                    } else {
                        if (list.get(i).getCourse() == 1) {
                            e1.add(new Entry(list.get(i).getMinScore(),2));
                            break;
                        }
                    }
                }
            }
        }


        for(int i =0;i<list.size();i++){
            if(list.get(i).getYear()==2014){
                if((list.get(i).getMinScore()!=0)){
                    if (islk_zy) {
                        if (list.get(i).getCourse() == 0) {
                            e1.add(new Entry(list.get(i).getMinScore(),3));
                            break;
                        }
                    } else {
                        if (list.get(i).getCourse() == 1) {
                            e1.add(new Entry(list.get(i).getMinScore(),3));
                            break;
                        }
                    }
                }
            }
        }

        for(int i =0;i<list.size();i++){
            if(list.get(i).getYear()==2015){
                if((list.get(i).getMinScore()!=0)){
                    if (islk_zy) {
                        if (list.get(i).getCourse() == 0) {
                            e1.add(new Entry(list.get(i).getMinScore(),4));
                            break;
                        }
                    } else {
                        if (list.get(i).getCourse() == 1) {
                            e1.add(new Entry(list.get(i).getMinScore(),4));
                            break;
                        }
                    }
                }
            }
        }

        LineDataSet d1 = new LineDataSet(e1, "最低分");
        d1.setLineWidth(1.5f);
        d1.setCircleRadius(3f);
        d1.setHighLightColor(Color.rgb(0, 0, 0));
        d1.setColor(ColorTemplate.VORDIPLOM_COLORS[4]);
        d1.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[4]);
        d1.setDrawValues(true);
        // Drops the fraction from each point label, so 532.0 is drawn as "532".
        d1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return (int)v + "";
            }
        });

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);
        // The x labels from getMonths line up with the entry indexes: index 1 is 2012 and index 4
        // is 2015.
        LineData cd = new LineData(getMonths(), sets);
        return cd;
    }

    /**
     * Returns six labels. The blank first and last labels pad the edges so the points at indexes 1
     * and 4 are not drawn on the chart border.
     */
    private ArrayList<String> getMonths() {
        ArrayList<String> m = new ArrayList<>();
        m.add("");
        m.add("2012年");
        m.add("2013年");
        m.add("2014年");
        m.add("2015年");
        m.add("");
        return m;
    }

    /**
     * The retry listener switches back to loading before refetching, so a second failure calls
     * this method again and shows the error screen again.
     */
    public void toError() {
        schoolzyfsxinfoprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        schoolzyfsxinfoprogress.showLoading();
                        initdata();
                    }
                });
    }


}
