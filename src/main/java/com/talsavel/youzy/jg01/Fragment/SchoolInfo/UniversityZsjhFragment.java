/*
 * Shows a college's plan list for the current province, filtered by school code, batch and course.
 * Three spinners and a list sit behind a loading view. Once the fragment's view exists,
 * initDataBatchAndUCode fetches the batch and code choices and fills the spinners. It then calls
 * initData, which fetches the plan rows for the chosen triple and puts them in the adapter. The
 * spinner listeners and the course fallback re-run initData using the shared fields majoreUcode,
 * majorBatch and majorCourse.
 */
package com.talsavel.youzy.jg01.Fragment.SchoolInfo;

import android.content.Intent;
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

import com.talsavel.youzy.jg01.Adapter.SchoolMajorZsjhAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.School.CollegeBathsAndUCodes;
import com.talsavel.youzy.jg01.Entity.School.SchoolZSJZ;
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

/**
 * Fragment that needs the "CollegeId" int and "schoolname" string arguments; each spinner change
 * clears the list and refetches it.
 */
public class UniversityZsjhFragment extends Fragment {

    /**
     * View references bound in findview; they are only valid after onViewCreated has run.
     */
    private LinearLayout universityZsjzZyLayoutSchoolSpinner;
    private LinearLayout universityZsjzZyLayoutBatchSpinner;
    private LinearLayout universityZsjzZyLayoutCourseSpinner;
    private NiceSpinner universityZsjzZySchoolSpinner;
    private NiceSpinner universityZsjzZyBatchSpinner;
    private NiceSpinner universityZsjzZyCourseSpinner;
    private RecyclerView universityZsjzZyLayoutListview;
    private LinearLayout universityZsjzZyLayoutError;
    private TextView universityZsjzZyLayoutErrorText;
    private TextView universityZsjzZyTextTishi;
    private TextView universityZsjzZyTextJihua;
    private ProgressActivity universityZsjzZyProgress;
    private LinearLayout universityZsjzZyBlurviewLayout;
    private BlurView universityZsjzZyBlurView;
    private Button universityZsjzZyBlurViewVip;

    /**
     * The current selection sent to initData; an empty code or batch 0 means no choice has been
     * loaded yet, and course starts at 1, matching course spinner index 0.
     */
    String majoreUcode = "";
    int majorBatch = 0;
    int majorCourse = 1;

    /**
     * Spinner labels, rebuilt in the same order as the response lists so that a spinner position
     * indexes straight into batchAndUcode.
     */
    private List<String> batchName = new ArrayList<>();
    private List<String> schoolNames = new ArrayList<>();
    private SchoolMajorZsjhAdapter mQuickAdapter;
    private CollegeBathsAndUCodes batchAndUcode;
    private int CollegeId;
    private String schoolname;
    /**
     * Allows the automatic switch from course 1 to course 0 only once per fragment instance; it is
     * never set back to true.
     */
    private boolean isCourse = true;

    /**
     * Reads the arguments before any view exists; a missing "CollegeId" gives Bundle's default 0,
     * and a missing "schoolname" gives null, which then matches no college name.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CollegeId = getArguments().getInt("CollegeId");
        schoolname = getArguments().getString("schoolname");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_university_zsjh, container, false);
    }

    /**
     * Views must be bound before listeners are attached, and both before processLogic starts the
     * request whose callbacks touch those views.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findview(view);
        setListener();
        processLogic();
    }

    private void processLogic() {
        initDataBatchAndUCode(CollegeId, Constant.provinceId);
    }

    private void findview(View view) {
        universityZsjzZyTextTishi = (TextView) view.findViewById(R.id.university_zsjz_zy_text_tishi);
        universityZsjzZyProgress = (ProgressActivity) view.findViewById(R.id.university_zsjz_zy_progress);
        universityZsjzZyTextJihua = (TextView) view.findViewById(R.id.university_zsjz_zy_text_jihua);
        universityZsjzZyLayoutSchoolSpinner = (LinearLayout) view.findViewById(R.id.university_zsjz_zy_layout_school_spinner);
        universityZsjzZySchoolSpinner = (NiceSpinner) view.findViewById(R.id.university_zsjz_zy_school_spinner);
        universityZsjzZyLayoutBatchSpinner = (LinearLayout) view.findViewById(R.id.university_zsjz_zy_layout_batch_spinner);
        universityZsjzZyBatchSpinner = (NiceSpinner) view.findViewById(R.id.university_zsjz_zy_batch_spinner);
        universityZsjzZyLayoutCourseSpinner = (LinearLayout) view.findViewById(R.id.university_zsjz_zy_layout_course_spinner);
        universityZsjzZyCourseSpinner = (NiceSpinner) view.findViewById(R.id.university_zsjz_zy_course_spinner);
        universityZsjzZyLayoutListview = (RecyclerView) view.findViewById(R.id.university_zsjz_zy_layout_listview);
        universityZsjzZyLayoutError = (LinearLayout) view.findViewById(R.id.university_zsjz_zy_layout_error);
        universityZsjzZyLayoutErrorText = (TextView) view.findViewById(R.id.university_zsjz_zy_layout_error_text);
        universityZsjzZyBlurviewLayout = (LinearLayout) view.findViewById(R.id.university_zsjz_zy_blurview_layout);
        universityZsjzZyBlurView = (BlurView) view.findViewById(R.id.university_zsjz_zy_blurView);
        universityZsjzZyBlurViewVip = (Button) view.findViewById(R.id.university_zsjz_zy_blurView_vip);

        // The loading state stays up until the batch request succeeds (showContent) or fails
        // (toError).
        universityZsjzZyProgress.showLoading();
        universityZsjzZyLayoutListview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive through setNewData in initData.
        mQuickAdapter = new SchoolMajorZsjhAdapter(R.layout.item_university_zsjz_zy_listview_layout, null);
        universityZsjzZyLayoutListview.setAdapter(mQuickAdapter);


        // The blur samples the window's decor background so the overlay is drawn over the window's
        // own background.
        final View decorView = getActivity().getWindow().getDecorView();
//Activity's root View. Can also be root View of your layout (preferably)
        final Drawable windowBackground = decorView.getBackground();

        universityZsjzZyBlurView.setupWith(universityZsjzZyBlurviewLayout)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(getActivity(), true))
                .blurRadius(5f);

        // The blur overlay is hidden when UserUtil.isJurisdiction() is true, so its button can be
        // pressed only while the overlay is visible.
        if (UserUtil.isJurisdiction()) {
            universityZsjzZyBlurView.setVisibility(View.GONE);
        } else {
            universityZsjzZyBlurView.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        universityZsjzZyBlurViewVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AcademicPlanningActivity.class);
                startActivity(intent);
            }
        });
        // Relies on batchAndUcode having been loaded, because the position is used as an index
        // into its getCollegeUCodes list.
        universityZsjzZySchoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list is cleared first so rows from the previous selection are not shown
                // while the new request is pending.
                mQuickAdapter.removeAll();
                majoreUcode = batchAndUcode.getCollegeUCodes().get(position).getUCode();
                initData(majoreUcode, majorBatch, majorCourse);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same pattern as the school spinner, but the position indexes getCSPBaths and replaces
        // majorBatch.
        universityZsjzZyBatchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mQuickAdapter.removeAll();
                majorBatch = batchAndUcode.getCSPBaths().get(position).getBatch();
                initData(majoreUcode, majorBatch, majorCourse);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        universityZsjzZyCourseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The course spinner position maps inversely to the request value: position 0
                // sends course 1 and position 1 sends course 0; any other position does nothing.
                switch (position){
                    case 0:
                        mQuickAdapter.removeAll();
                        majorCourse = 1;
                        initData(majoreUcode, majorBatch, majorCourse);
                        break;
                    case 1:
                        mQuickAdapter.removeAll();
                        majorCourse = 0;
                        initData(majoreUcode, majorBatch, majorCourse);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }


    /**
     * Loads the spinner choices, picks default values, and then either starts initData or shows
     * the placeholder error when a batch or code is missing.
     */
    private void initDataBatchAndUCode(int CollegeId, String ProvicinceId){

         HttpData.getInstance().HttpCollegeBatchAndUCode(CollegeId, ProvicinceId, new Observer<List<CollegeBathsAndUCodes>>() {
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
                 // Only the first element of the response is used; an empty response leaves
                 // batchAndUcode null, so both filling blocks are skipped.
                 batchAndUcode = collegeBathsAndUCodes.size() > 0 ? collegeBathsAndUCodes.get(0) : null;
                 if (batchAndUcode != null && collegeBathsAndUCodes.get(0).getCSPBaths().size() > 0) {
                     batchName.clear();
                     for (CollegeBathsAndUCodes.CSPBathsBean batcj : collegeBathsAndUCodes.get(0).getCSPBaths()) {
                         batchName.add(batcj.getBatchName());
                     }
                     universityZsjzZyBatchSpinner.attachDataSource(batchName);

                     // The default batch is the first entry, matching the spinner's first label.
                     majorBatch = collegeBathsAndUCodes.get(0).getCSPBaths().get(0).getBatch();
                     // With fewer than two batches there is nothing to choose, so the spinner row
                     // is hidden.
                     if (collegeBathsAndUCodes.get(0).getCSPBaths().size() < 2) {
                         universityZsjzZyLayoutBatchSpinner.setVisibility(View.GONE);
                     } else {
                         universityZsjzZyLayoutBatchSpinner.setVisibility(View.VISIBLE);
                     }
                 }

                 if (batchAndUcode != null && collegeBathsAndUCodes.get(0).getCollegeUCodes().size() > 0) {
                     schoolNames.clear();
                     for (CollegeBathsAndUCodes.CollegeUCodesBean ucode : collegeBathsAndUCodes.get(0).getCollegeUCodes()) {
                         schoolNames.add(ucode.getCollegeName());
                     }
                     universityZsjzZySchoolSpinner.attachDataSource(schoolNames);

                     // Looks for the college named by the "schoolname" argument. With names [A, B]
                     // and schoolname "B", i=0 sets A's code, then i=1 matches, sets B's code,
                     // selects index 1 and stops. If nothing matches, every pass sets the first
                     // code, so A's code is the result.
                     for (int i = 0; i < collegeBathsAndUCodes.get(0).getCollegeUCodes().size(); i++) {
                         if (collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).getCollegeName().equals(schoolname)){
                             majoreUcode = collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).getUCode();
                             universityZsjzZySchoolSpinner.setSelectedIndex(i);
                             break;
                         }else {
                             majoreUcode = collegeBathsAndUCodes.get(0).getCollegeUCodes().get(0).getUCode();
                         }
                     }

                     if (collegeBathsAndUCodes.get(0).getCollegeUCodes().size() < 2) {
                         universityZsjzZyLayoutSchoolSpinner.setVisibility(View.GONE);
                     } else {
                         universityZsjzZyLayoutSchoolSpinner.setVisibility(View.VISIBLE);
                     }
                 }
                 // Course is reset to 1 so the first plan request matches index 0 of the freshly
                 // attached course list.
                 majorCourse = 1;
                 universityZsjzZyCourseSpinner.attachDataSource(Lists.getCourseName());
                 // Batch 0 or an empty code means the response gave no usable batch or college, so
                 // the "data being prepared" message replaces the list and the course spinner is
                 // hidden.
                 if (majorBatch == 0 || majoreUcode.equals("")) {
                     universityZsjzZyLayoutError.setVisibility(View.VISIBLE);
                     universityZsjzZyLayoutErrorText.setText("数据整理中...");
                     universityZsjzZyLayoutCourseSpinner.setVisibility(View.GONE);
                 } else {
                     initData(majoreUcode, majorBatch, majorCourse);
                     universityZsjzZyLayoutError.setVisibility(View.GONE);
                     universityZsjzZyLayoutCourseSpinner.setVisibility(View.VISIBLE);
                 }

                 // Content is shown even in the placeholder case, because the error row lives
                 // inside the content layout.
                 universityZsjzZyProgress.showContent();
             }
         });


    }

    /**
     * Fetches plan rows for one selection; the course and batch ints are sent as strings, for
     * example Batch 2 and Course 1 become "2" and "1".
     */
    private void initData(String Ucode,int Batch,int Course) {
        HttpData.getInstance().HttpDateToZsjhInfo(Constant.provinceId, Ucode, "" + Course, "" + Batch, new Observer<List<SchoolZSJZ>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed plan request shows the inline placeholder message rather than the
                // full-page error used by toError.
                universityZsjzZyLayoutError.setVisibility(View.VISIBLE);
                universityZsjzZyLayoutErrorText.setText("数据整理中...");
                e.printStackTrace();
            }

            @Override
            public void onNext(List<SchoolZSJZ> schoolZSJZs) {

                // Only the first element carries the title and the rows; spaces are removed from
                // the title before it is shown, and an empty title hides the tip line.
                if (schoolZSJZs.get(0).getTitle().equals("")) {
                    universityZsjzZyTextTishi.setVisibility(View.GONE);
                } else {
                    universityZsjzZyTextTishi.setText(schoolZSJZs.get(0).getTitle().replace(" ","" ));
                    universityZsjzZyTextTishi.setVisibility(View.VISIBLE);
                }
                // When course 1 yields no rows the first time, the code switches to course 0,
                // moves the spinner to index 1 and refetches. The "not enrolled" message is still
                // set here, and the nested call's onNext hides it again if course 0 has rows.
                if (schoolZSJZs.get(0).getProfessionPlan().size() == 0) {
                    if (majorCourse == 1 && isCourse) {
                        majorCourse = 0;
                        isCourse = false;
                        universityZsjzZyCourseSpinner.setSelectedIndex(1);
                        initData(majoreUcode,majorBatch,majorCourse);
                    }
                    universityZsjzZyLayoutError.setVisibility(View.VISIBLE);
                    universityZsjzZyLayoutErrorText.setText("该院校在该批次该科类不招生");
                }
                else {
                    universityZsjzZyLayoutError.setVisibility(View.GONE);
                    // setNewData replaces the adapter contents rather than appending to them.
                    mQuickAdapter.setNewData(schoolZSJZs.get(0).getProfessionPlan());
                }

            }
        });

    }

    /**
     * Shows the full-page error with a retry that repeats the whole load from the batch request;
     * isAdded is checked first because getResources needs the fragment to be attached.
     */
    public void toError() {
        if (!isAdded()) return;
        universityZsjzZyProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                universityZsjzZyProgress.showLoading();
                initDataBatchAndUCode(CollegeId, Constant.provinceId);
            }
        });
    }
}
