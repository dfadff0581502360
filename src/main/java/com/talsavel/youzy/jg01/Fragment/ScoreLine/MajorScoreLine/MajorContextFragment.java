/*
 * Loads and shows per-profession score-line rows for one college, driven by a broadcast that
 * carries a college id and a school name. The receiver resets the selection state and requests the
 * college's batches and enrollment codes. That response fills the batch and school spinners, picks
 * the first batch and the code whose college name matches the broadcast name, then requests score
 * lines for that code, batch and course into a RecyclerView. Spinner listeners change the shared
 * fields majoreUcode, majorBatch and majorCourse and re-run the score-line request with them. A
 * blur overlay with a button covers the list whenever UserUtil.isJurisdiction() returns false.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.MajorScoreLine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.SchoolTestInfoJhAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Account.GetRecommendCollegeDetailOutput;
import com.talsavel.youzy.jg01.Entity.Account.ProfessionFraction;
import com.talsavel.youzy.jg01.Entity.Account.ProfessionHistoryData;
import com.talsavel.youzy.jg01.Entity.School.CollegeBathsAndUCodes;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Widget.NiceSpinner.NiceSpinner;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class MajorContextFragment extends Fragment {

    private SchoolTestInfoJhAdapter mQuickAdapter;
    private BlurView majorScoreLineBlurView;
    private RecyclerView majorScoreLineListview;
    private NiceSpinner majorScoreLineSchoolSpinner;
    private NiceSpinner majorScoreLineMajorBatchSpinner;
    private NiceSpinner majorScoreLineMajorCourseSpinner;
    private TextView majorScoreLineMajorTextYear4;
    private TextView majorScoreLineMajorTextYear1;
    private TextView majorScoreLineMajorTextYear2;
    private TextView majorScoreLineMajorTextYear3;
    private LinearLayout majorScoreLineLayoutSchoolSpinner;
    private LinearLayout majorScoreLineLayoutMajorBatchSpinner;
    private LinearLayout majorScoreLineLayoutMajorCourseSpinner;
    private LinearLayout majorScoreLineFsxError;
    private TextView majorScoreLineErrorText;
    /**
     * Holds the first element of the last batch/code response and stays null until one arrives;
     * the batch and school listeners index its lists by spinner position, so spinner order must
     * match getCSPBaths() and getCollegeUCodes() order.
     */
    private CollegeBathsAndUCodes batchAndUcode;
    private ProgressActivity majorScoreLineProgress;
    private Button majorScoreLineBlurViewVip;
    /**
     * Label lists handed to the spinners; the receiver empties them before each reload so labels
     * from a previous college do not pile up.
     */
    private List<String> batchName = new ArrayList<>();
    private List<String> schoolNames = new ArrayList<>();
    /**
     * Kept from the last broadcast so the retry button in toError can repeat the batch/code
     * request for the same college.
     */
    private int CollegeId;
    private MajorScoreLineReceiver majorScoreLineReceiver;
    /**
     * Current query state; an empty code or batch 0 is read by initDataBatchAndUCode as not
     * resolved, and majorCourse 1 goes with course spinner position 0, 0 with position 1.
     */
    String majoreUcode = "";
    int majorBatch = 0;
    int majorCourse = 1;
    /**
     * Name from the broadcast, compared by equals against each college name to preselect the
     * school spinner.
     */
    private String schoolname;
    private LinearLayout majorScoreLineFsxLayoutBlur;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_major_context, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered on the activity, so onDestroy must unregister it from the
        // same activity.
        majorScoreLineReceiver = new MajorScoreLineReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.score.line.major");
        getActivity().registerReceiver(majorScoreLineReceiver, intentFilter);


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        majorScoreLineProgress = (ProgressActivity) view.findViewById(R.id.major_score_line_progress);
        majorScoreLineLayoutSchoolSpinner = (LinearLayout) view.findViewById(R.id.major_score_line_layout_school_spinner);
        majorScoreLineSchoolSpinner = (NiceSpinner) view.findViewById(R.id.major_score_line_school_spinner);
        majorScoreLineLayoutMajorBatchSpinner = (LinearLayout) view.findViewById(R.id.major_score_line_layout_major_batch_spinner);
        majorScoreLineMajorBatchSpinner = (NiceSpinner) view.findViewById(R.id.major_score_line_major_batch_spinner);
        majorScoreLineLayoutMajorCourseSpinner = (LinearLayout) view.findViewById(R.id.major_score_line_layout_major_course_spinner);
        majorScoreLineMajorCourseSpinner = (NiceSpinner) view.findViewById(R.id.major_score_line_major_course_spinner);
        majorScoreLineMajorTextYear4 = (TextView) view.findViewById(R.id.major_score_line_major_text_year4);
        majorScoreLineMajorTextYear1 = (TextView) view.findViewById(R.id.major_score_line_major_text_year1);
        majorScoreLineMajorTextYear2 = (TextView) view.findViewById(R.id.major_score_line_major_text_year2);
        majorScoreLineMajorTextYear3 = (TextView) view.findViewById(R.id.major_score_line_major_text_year3);

        majorScoreLineFsxLayoutBlur = (LinearLayout) view.findViewById(R.id.major_score_line_fsx_layout_blur);
        majorScoreLineListview = (RecyclerView) view.findViewById(R.id.major_score_line_listview);
        majorScoreLineFsxError = (LinearLayout) view.findViewById(R.id.major_score_line_fsx_error);
        majorScoreLineErrorText = (TextView) view.findViewById(R.id.major_score_line_error_text);
        majorScoreLineBlurView = (BlurView) view.findViewById(R.id.major_score_line_blurView);
        majorScoreLineBlurViewVip = (Button) view.findViewById(R.id.major_score_line_blurView_vip);
        // The list starts empty because the adapter is built with null data; rows appear only
        // after a score-line response calls setNewData.
        majorScoreLineProgress.showContent();
        majorScoreLineListview.setLayoutManager(new LinearLayoutManager(getContext()));
        mQuickAdapter = new SchoolTestInfoJhAdapter(R.layout.item_school_test_info_jh_layout, null);
        majorScoreLineListview.setAdapter(mQuickAdapter);


        final float radius = 5f;
        final View decorView = getActivity().getWindow().getDecorView();
        //set background, if your root layout doesn't have one
        final Drawable windowBackground = decorView.getBackground();
        // The blur samples majorScoreLineFsxLayoutBlur with a radius of 5 and uses the window
        // background as its base.
        majorScoreLineBlurView.setupWith(majorScoreLineFsxLayoutBlur)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(getActivity(), true))
                .blurRadius(radius);
        // The same check runs again after every score-line response.
        if (UserUtil.isJurisdiction()) {
            majorScoreLineBlurView.setVisibility(View.GONE);
        } else {
            majorScoreLineBlurView.setVisibility(View.VISIBLE);
        }
        majorScoreLineBlurViewVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AcademicPlanningActivity.class);
                startActivity(intent);
            }
        });
        // Listeners are attached only after all views above are looked up, since their callbacks
        // use those fields.
        init();
    }

    private void init() {
        majorScoreLineMajorCourseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 maps to course 1 and position 1 to course 0; any other position does
                // nothing.
                switch (i) {
                    case 0:
                        // Rows are cleared before the new request so old rows do not stay visible
                        // while it runs or if it fails.
                        mQuickAdapter.removeAll();
                        majorCourse = 1;
                        initdateZyfsx(majoreUcode, majorBatch, majorCourse);
                        break;
                    case 1:
                        mQuickAdapter.removeAll();
                        majorCourse = 0;
                        initdateZyfsx(majoreUcode, majorBatch, majorCourse);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        majorScoreLineMajorBatchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                mQuickAdapter.removeAll();

                // The position i indexes getCSPBaths() because batchName was built from that list
                // in the same order.
                majorBatch = batchAndUcode.getCSPBaths().get(i).getBatch();
                initdateZyfsx(majoreUcode, majorBatch, majorCourse);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        majorScoreLineSchoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                mQuickAdapter.removeAll();
                // The position i indexes getCollegeUCodes() because schoolNames was built from
                // that list in the same order.
                majoreUcode = batchAndUcode.getCollegeUCodes().get(i).getUCode();
                initdateZyfsx(majoreUcode, majorBatch, majorCourse);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Requests score lines for the given code, batch and course, with Constant.provinceId parsed
     * as an int, so a non-numeric id throws NumberFormatException before any request starts.
     */
    public void initdateZyfsx(String ucode, int batch, int course) {

        HttpData.getInstance().HttpCollegeScoreLines(ucode, batch, course, Integer.parseInt(Constant.provinceId), new Observer<List<GetRecommendCollegeDetailOutput>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the error panel shows the same text used when no code or batch could
                // be resolved.
                majorScoreLineFsxError.setVisibility(View.VISIBLE);
                majorScoreLineErrorText.setText("数据整理中...");

            }

            @Override
            public void onNext(List<GetRecommendCollegeDetailOutput> data) {

                // Only the first element of the response is read; when it has no profession rows,
                // the panel shows a text instead and the year headers and list keep whatever they
                // held.
                if (data.get(0).getProfessionFractions().size()==0){
                    majorScoreLineFsxError.setVisibility(View.VISIBLE);
                    majorScoreLineErrorText.setText("该院校在该批次该科类不招生");
                }else {
                    majorScoreLineFsxError.setVisibility(View.GONE);
                    // The plan header shows the new enrollment year, followed by a line break and
                    // a fixed label.
                    majorScoreLineMajorTextYear4.setText(data.get(0).getNewEnrollmentYear() + "\n计划");
                    List<ProfessionHistoryData> history = data.get(0).getProfessionFractions().get(0).getProfessionHistory();
                    // The first three history entries fill the year headers and missing ones are
                    // blank; with two entries, for example, year1 and year2 get years and year3
                    // gets an empty string.
                    majorScoreLineMajorTextYear1.setText(history.size() > 0 ? history.get(0).getYear() + "" : "");
                    majorScoreLineMajorTextYear2.setText(history.size() > 1 ? history.get(1).getYear() + "" : "");
                    majorScoreLineMajorTextYear3.setText(history.size() > 2 ? history.get(2).getYear() + "" : "");

                    // setNewData replaces the adapter rows with this response's profession rows.
                    mQuickAdapter.setNewData(data.get(0).getProfessionFractions());
                }



                // Blur visibility is reapplied after each load, so a change in
                // UserUtil.isJurisdiction() since the view was created takes effect.
                if (UserUtil.isJurisdiction()) {
                    majorScoreLineBlurView.setVisibility(View.GONE);
                } else {
                    majorScoreLineBlurView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(majorScoreLineReceiver);
    }

    /**
     * Replaces the content with an error view whose button shows loading and repeats the
     * batch/code request for the stored CollegeId.
     */
    public void toError() {
        majorScoreLineProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        majorScoreLineProgress.showLoading();
                        initDataBatchAndUCode(CollegeId, Constant.provinceId);
                    }
                });


    }

    /**
     * Reacts only to the "com.talsavel.score.line.major" action; the extra CollegeId defaults to 0
     * when absent.
     */
    public class MajorScoreLineReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.talsavel.score.line.major")) {
                CollegeId = intent.getIntExtra("CollegeId", 0);
                schoolname = intent.getStringExtra("schoolname");
                // Calling removeAll with the list itself empties it.
                batchName.removeAll(batchName);
                schoolNames.removeAll(schoolNames);
                // Code and batch are reset so values from the previous college cannot be reused if
                // the new response lacks them.
                majoreUcode = "";
                majorBatch = 0;
                // These calls are guarded because the adapter and progress view are set in
                // onViewCreated; if a broadcast arrives earlier, the exception is printed and the
                // request below still runs.
                try {
                    mQuickAdapter.removeAll();
                    majorScoreLineProgress.showLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initDataBatchAndUCode(CollegeId, Constant.provinceId);
            }
        }
    }


    /**
     * Fetches batches and enrollment codes for a college and province, fills the spinners, chooses
     * initial values, then either loads score lines or shows a message.
     */
    private void initDataBatchAndUCode(int mCollegeId, String provinceId) {
        HttpData.getInstance().HttpCollegeBatchAndUCode(mCollegeId, provinceId, new Observer<List<CollegeBathsAndUCodes>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // toError replaces the content with the retry view; the stack trace is then
                // printed.
                toError();
                e.printStackTrace();
            }

            @Override
            public void onNext(List<CollegeBathsAndUCodes> collegeBathsAndUCodes) {

                // Only the first element of the response is kept and used below.
                batchAndUcode = collegeBathsAndUCodes.get(0);


                if (collegeBathsAndUCodes.get(0).getCSPBaths().size() > 0) {
                    for (CollegeBathsAndUCodes.CSPBathsBean batcj : collegeBathsAndUCodes.get(0).getCSPBaths()) {
                        batchName.add(batcj.getBatchName());
                    }
                    // majorBatch takes the first batch's value, which matches the spinner's first
                    // position after attachDataSource.
                    majorScoreLineMajorBatchSpinner.attachDataSource(batchName);
                    majorBatch = collegeBathsAndUCodes.get(0).getCSPBaths().get(0).getBatch();
                    // With fewer than two batches there is nothing to choose, so the batch
                    // selector row is hidden.
                    if (collegeBathsAndUCodes.get(0).getCSPBaths().size() < 2) {
                        majorScoreLineLayoutMajorBatchSpinner.setVisibility(View.GONE);
                    } else {
                        majorScoreLineLayoutMajorBatchSpinner.setVisibility(View.VISIBLE);
                    }
                }

                if (collegeBathsAndUCodes.get(0).getCollegeUCodes().size() > 0) {
                    for (CollegeBathsAndUCodes.CollegeUCodesBean ucode : collegeBathsAndUCodes.get(0).getCollegeUCodes()) {
                        schoolNames.add(ucode.getCollegeName());
                    }
                    majorScoreLineSchoolSpinner.attachDataSource(schoolNames);
                    // Finds the code whose college name equals schoolname, falling back to the
                    // first code; with names [A, B, C] and schoolname B, i=0 sets A's code, i=1
                    // matches, sets B's code, selects index 1 and breaks; with no match the code
                    // stays A's.
                    for (int i = 0; i < collegeBathsAndUCodes.get(0).getCollegeUCodes().size(); i++) {
                    if (collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).getCollegeName().equals(schoolname)){
                        majoreUcode = collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).getUCode();
                        majorScoreLineSchoolSpinner.setSelectedIndex(i);
                        break;
                    }else{
                        majoreUcode = collegeBathsAndUCodes.get(0).getCollegeUCodes().get(0).getUCode();
                    }
                    }

                    // With fewer than two codes the school selector row is hidden.
                    if (collegeBathsAndUCodes.get(0).getCollegeUCodes().size() < 2) {
                        majorScoreLineLayoutSchoolSpinner.setVisibility(View.GONE);
                    } else {
                        majorScoreLineLayoutSchoolSpinner.setVisibility(View.VISIBLE);
                    }
                }

                // Course resets to 1 so it matches position 0 of the freshly attached course
                // spinner.
                majorCourse = 1;
                majorScoreLineMajorCourseSpinner.attachDataSource(Lists.getCourseName());

                // When no batch was found or its value is 0, or no code was found, the score-line
                // request is skipped, a message is shown and the course selector is hidden.
                if (majorBatch == 0 || majoreUcode.equals("")) {
                    majorScoreLineFsxError.setVisibility(View.VISIBLE);
                    majorScoreLineErrorText.setText("数据整理中...");
                    majorScoreLineLayoutMajorCourseSpinner.setVisibility(View.GONE);
                }else {
                    initdateZyfsx(majoreUcode, majorBatch, majorCourse);
                    majorScoreLineFsxError.setVisibility(View.GONE);
                    majorScoreLineLayoutMajorCourseSpinner.setVisibility(View.VISIBLE);
                }

                // Replaces the loading view shown by the receiver or by the retry button.
                majorScoreLineProgress.showContent();



            }
        });

    }


}
