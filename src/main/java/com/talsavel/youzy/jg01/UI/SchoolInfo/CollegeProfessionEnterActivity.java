/*
 * Shows one college's admission figures per major as an expandable list, with filters for school
 * code, batch and course. Loading runs in two steps: initDataBatchAndUCode fetches the batches and
 * school codes for CollegeId and Constant.provinceId, fills the spinners and picks the first of
 * each, then initData fetches the majors for the chosen code, batch and course. The fields
 * majoreUcode, majorBatch and majorCourse hold the current filter, and each spinner listener
 * changes one of them, clears the list and calls initData again. Two progress views split the
 * states: collegeprofessionenterprogress covers the whole page for the first step,
 * collegeProfessionEnterProgressList only the list for the second.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.MyExpandableListmajorAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.School.BriefProfessionEnterOutput;
import com.talsavel.youzy.jg01.Entity.School.CollegeBathsAndUCodes;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Widget.NiceSpinner.NiceSpinner;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class CollegeProfessionEnterActivity extends BaseActivity {
    TextView collegeprofessionentertextinfo;
    TextView collegeprofessionentertextbatch;
    NiceSpinner collegeprofessionenterschoolspinner;
    LinearLayout collegeprofessionenterlayoutschoolspinner;
    NiceSpinner collegeprofessionentermajorbatchspinner;
    LinearLayout collegeprofessionenterlayoutmajorbatchspinner;
    NiceSpinner collegeprofessionentermajorcoursespinner;
    LinearLayout collegeprofessionenterlayoutmajorcoursespinner;
    ExpandableListView collegeprofessionenterlistview;
    ProgressActivity collegeprofessionenterprogress;
    private MyExpandableListmajorAdapter adapter;
    /**
     * First element of the batch-and-code response; the batch and school spinner listeners index
     * into its lists by position, so it has to be set before either of them fires.
     */
    private CollegeBathsAndUCodes batchAndUcode;
    private int CollegeId;
    /**
     * Progress view for the major list only; it changes state on every filter change, while the
     * page-wide view settles after the first fetch.
     */
    private ProgressActivity collegeProfessionEnterProgressList;
    private BlurView collegeProfessionEnterBlurView;
    private Button collegeProfessionEnterBlurViewVip;

    private TextView collegeProfessionEnterTextYear;
    /**
     * Current filter sent to initData; after the first fetch an empty code or a batch of 0 means
     * nothing can be queried.
     */
    String majoreUcode = "";
    int majorBatch = 0;
    /**
     * 1 for course spinner index 0 and 0 for index 1; each fresh load starts at 1.
     */
    int majorCourse = 0;

    /**
     * Spinner labels built in the same order as the response lists, so a spinner index maps back
     * to the matching entry.
     */
    private List<String> batchName = new ArrayList<>();
    private List<String> schoolNames = new ArrayList<>();

    /**
     * Lets the empty-result fallback from course 1 to course 0 run only once; it is never set back
     * to true, so later empty results just show the empty list state.
     */
    private boolean isCourse = true;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_college_profession_enter);
        // Defaults to 0 when the extra is missing and is passed unchanged to the batch-and-code
        // request.
        CollegeId = getIntent().getIntExtra("CollegeId", 0);
    }


    @Override
    protected void findViewById() {
        collegeProfessionEnterProgressList = (ProgressActivity) findViewById(R.id.college_profession_enter_progress_list);
        collegeprofessionentertextinfo = (TextView) findViewById(R.id.college_profession_enter_text_info);
        collegeprofessionentertextbatch = (TextView) findViewById(R.id.college_profession_enter_text_batch);
        collegeprofessionenterschoolspinner = (NiceSpinner) findViewById(R.id.college_profession_enter_school_spinner);
        collegeprofessionenterlayoutschoolspinner = (LinearLayout) findViewById(R.id.college_profession_enter_layout_school_spinner);
        collegeprofessionentermajorbatchspinner = (NiceSpinner) findViewById(R.id.college_profession_enter_major_batch_spinner);
        collegeprofessionenterlayoutmajorbatchspinner = (LinearLayout) findViewById(R.id.college_profession_enter_layout_major_batch_spinner);
        collegeprofessionentermajorcoursespinner = (NiceSpinner) findViewById(R.id.college_profession_enter_major_course_spinner);
        collegeprofessionenterlayoutmajorcoursespinner = (LinearLayout) findViewById(R.id.college_profession_enter_layout_major_course_spinner);
        collegeprofessionenterlistview = (ExpandableListView) findViewById(R.id.college_profession_enter_listview);
        collegeprofessionenterprogress = (ProgressActivity) findViewById(R.id.college_profession_enter_progress);
        collegeProfessionEnterBlurView = (BlurView) findViewById(R.id.college_profession_enter_blurView);
        collegeProfessionEnterBlurViewVip = (Button) findViewById(R.id.college_profession_enter_blurView_vip);
        collegeProfessionEnterTextYear = (TextView) findViewById(R.id.college_profession_enter_text_year);
        final View decorView = getWindow().getDecorView();
        //Activity's root View
        final Drawable windowBackground = decorView.getBackground();
        // The blur view draws a blurred copy of the major list at radius 5, with the window
        // background passed in as its base.
        collegeProfessionEnterBlurView.setupWith(collegeprofessionenterlistview)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(this, true))
                .blurRadius(5);
        // The blur overlay, whose button opens AcademicPlanningActivity, stays over the list
        // unless UserUtil.isJurisdiction() returns true.
        if (UserUtil.isJurisdiction()){
            collegeProfessionEnterBlurView.setVisibility(View.GONE);
        }else {
            collegeProfessionEnterBlurView.setVisibility(View.VISIBLE);
        }
        collegeProfessionEnterBlurViewVip.setOnClickListener(this);
        // A null group indicator removes the default expand arrow from each group row.
        collegeprofessionenterlistview.setGroupIndicator(null);
        // The page-wide loading state lasts until the first fetch shows content, the empty state
        // or the error state.
        collegeprofessionenterprogress.showLoading();

    }

    @Override
    protected void setListener() {
        collegeprofessionenterschoolspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                collegeProfessionEnterProgressList.showLoading();
                // The adapter is only created once a fetch returns majors, so it can still be null
                // here; the catch absorbs that and the reload goes on.
                try {
                    adapter.removeAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Position i maps straight to entry i of getCollegeUCodes, because schoolNames was
                // built from that list in order; batch and course keep their current values.
                majoreUcode = batchAndUcode.getCollegeUCodes().get(i).getUCode();
                initData(majoreUcode, majorBatch, majorCourse);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        collegeprofessionentermajorbatchspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                collegeProfessionEnterProgressList.showLoading();
                try {
                    adapter.removeAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both the batch label and the numeric batch come from entry i of getCSPBaths, the
                // same list batchName was built from.
                collegeprofessionentertextbatch.setText(batchAndUcode.getCSPBaths().get(i).getBatchName());
                majorBatch = batchAndUcode.getCSPBaths().get(i).getBatch();
                initData(majoreUcode, majorBatch, majorCourse);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        collegeprofessionentermajorcoursespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The course index is inverted into majorCourse: index 0 sends 1 and index 1 sends
                // 0, which matches the fallback in initData that selects index 1 when it switches
                // to 0. Any other index does nothing.
                switch (i) {
                    case 0:
                        collegeProfessionEnterProgressList.showLoading();
                        try {
                            adapter.removeAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        majorCourse = 1;
                        initData(majoreUcode, majorBatch, majorCourse);
                        break;
                    case 1:
                        collegeProfessionEnterProgressList.showLoading();
                        try {
                            adapter.removeAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        majorCourse = 0;
                        initData(majoreUcode, majorBatch, majorCourse);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void processLogic() {
        // Only the batch-and-code fetch starts here; it calls initData itself once it has a usable
        // code and batch.
        initDataBatchAndUCode(CollegeId, Constant.provinceId);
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
        switch (view.getId()) {
            // Only the button on the blur overlay is handled; it opens the planning screen without
            // extras.
            case R.id.college_profession_enter_blurView_vip:
                Intent intent = new Intent(CollegeProfessionEnterActivity.this, AcademicPlanningActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取校考批次
     *
     * @param CollegeId
     * @param provinceId
     */
    private void initDataBatchAndUCode(int CollegeId, String provinceId) {
        // A failure puts the whole page into the error state, whose retry repeats this request. On
        // success only the first element of the returned list is used.
        HttpData.getInstance().HttpCollegeBatchAndUCode(CollegeId, provinceId, new Observer<List<CollegeBathsAndUCodes>>() {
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
                batchAndUcode = collegeBathsAndUCodes.get(0);
                // With any batches, the spinner gets every name and the first batch is
                // preselected; the spinner row is hidden when there is only one batch to choose.
                if (collegeBathsAndUCodes.get(0).getCSPBaths().size() > 0) {
                    for (CollegeBathsAndUCodes.CSPBathsBean batcj : collegeBathsAndUCodes.get(0).getCSPBaths()) {
                        batchName.add(batcj.getBatchName());
                    }
                    collegeprofessionentermajorbatchspinner.attachDataSource(batchName);
                    majorBatch = collegeBathsAndUCodes.get(0).getCSPBaths().get(0).getBatch();
                    collegeprofessionentertextbatch.setText(collegeBathsAndUCodes.get(0).getCSPBaths().get(0).getBatchName());
                    if (collegeBathsAndUCodes.get(0).getCSPBaths().size() < 2) {
                        collegeprofessionenterlayoutmajorbatchspinner.setVisibility(View.GONE);
                    } else {
                        collegeprofessionenterlayoutmajorbatchspinner.setVisibility(View.VISIBLE);
                    }
                }
                // Same pattern for school codes: the first code becomes majoreUcode and the row
                // hides with fewer than two entries. With no codes, majoreUcode keeps its value,
                // which starts as an empty string.
                if (collegeBathsAndUCodes.get(0).getCollegeUCodes().size() > 0) {
                    for (CollegeBathsAndUCodes.CollegeUCodesBean ucode : collegeBathsAndUCodes.get(0).getCollegeUCodes()) {
                        schoolNames.add(ucode.getCollegeName());
                    }
                    collegeprofessionenterschoolspinner.attachDataSource(schoolNames);
                    majoreUcode = collegeBathsAndUCodes.get(0).getCollegeUCodes().get(0).getUCode();
                    if (collegeBathsAndUCodes.get(0).getCollegeUCodes().size() < 2) {
                        collegeprofessionenterlayoutschoolspinner.setVisibility(View.GONE);
                    } else {
                        collegeprofessionenterlayoutschoolspinner.setVisibility(View.VISIBLE);
                    }
                }
                majorCourse = 1;
                collegeprofessionentermajorcoursespinner.attachDataSource(Lists.getCourseName());
                // Without a batch or a code nothing can be queried, so the page shows its empty
                // state and hides the course row; for example an empty getCSPBaths leaves
                // majorBatch at its starting 0 and ends here.
                if (majorBatch == 0 || majoreUcode.equals("")) {
                    toEmpty();
                    collegeprofessionenterlayoutmajorcoursespinner.setVisibility(View.GONE);
                } else {
                    initData(majoreUcode, majorBatch, majorCourse);
                    collegeprofessionenterlayoutmajorcoursespinner.setVisibility(View.VISIBLE);
                    // Page content is shown at once; from here the list area's state is set by
                    // initData's answer.
                    collegeprofessionenterprogress.showContent();
                }
            }
        });
    }


    /**
     * 获取专业招生数据
     *
     * @param Ucode
     * @param Batch
     * @param Course
     */
    private void initData(String Ucode, int Batch, int Course) {
        // The request takes Course before Batch, the reverse of this method's parameter order. A
        // failure only affects the list area, and its retry uses the current filter fields, not
        // these arguments.
        HttpData.getInstance().HttpCollegeProfessionEnter(Ucode, Course, Batch, new Observer<List<BriefProfessionEnterOutput>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                toErrorList();
            }

            @Override
            public void onNext(List<BriefProfessionEnterOutput> briefProfessionEnterDtos) {
                // Year and admitted count come from the first element; the count goes through
                // UserUtil.isNullEmpty_school_jj before display.
                collegeProfessionEnterTextYear.setText(briefProfessionEnterDtos.get(0).getNewYear()+"年");
                collegeprofessionentertextinfo.setText("录取人数:  " + UserUtil.isNullEmpty_school_jj(briefProfessionEnterDtos.get(0).getBriefProfessionEnterDto().getEnterNum()) + "  人");
                //获取专业数量等于或小于0时
                if (briefProfessionEnterDtos.get(0).getBriefProfessionEnterDto().getProfessionNameModel().size() > 0) {
                    // A new adapter is built for each non-empty result rather than refilling the
                    // old one.
                    adapter = new MyExpandableListmajorAdapter(CollegeProfessionEnterActivity.this, briefProfessionEnterDtos.get(0).getBriefProfessionEnterDto().getProfessionNameModel());
                    collegeprofessionenterlistview.setAdapter(adapter);
                    collegeProfessionEnterProgressList.showContent();
                } else {
                    // The first empty result for course 1 retries once with course 0 and moves the
                    // course spinner to index 1 to match. toEmptyList still runs right after, so
                    // the list shows empty until the retry's answer replaces it.
                    if (majorCourse == 1 && isCourse) {
                        majorCourse = 0;
                        isCourse = false;
                        collegeprofessionentermajorcoursespinner.setSelectedIndex(1);
                        initData(majoreUcode, majorBatch, majorCourse);
                    }
                    toEmptyList();
                }
            }
        });
    }

    /**
     * Error state for the list area only; its retry reloads the majors with whatever filter the
     * fields hold at click time.
     */
    public void toErrorList() {
        collegeProfessionEnterProgressList.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collegeProfessionEnterProgressList.showLoading();
                initData(majoreUcode, majorBatch, majorCourse);
            }
        });
    }

    public void toEmptyList() {
        collegeProfessionEnterProgressList.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_MAJOR_DEPARTMENT, Constant.EMPTY_CONTEXT_MAHOR_DEPARTMENT);
    }

    /**
     * Page-wide error state for a failed first fetch; its retry restarts the whole two-step chain.
     */
    public void toError() {
        collegeprofessionenterprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collegeprofessionenterprogress.showLoading();
                initDataBatchAndUCode(CollegeId, Constant.provinceId);
            }
        });
    }

    /**
     * Page-wide empty state for a college with no usable batch or school code, unlike toEmptyList,
     * which covers a filter that returns no majors.
     */
    public void toEmpty() {
        collegeprofessionenterprogress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_SCHOOL_DEPARTMENT, Constant.EMPTY_CONTEXT_SCHOOL_DEPARTMENT);
    }

    /**
     * Takes a View so it can act as a click handler; it just finishes the activity.
     */
    public void back(View view) {
        finish();
    }
}
