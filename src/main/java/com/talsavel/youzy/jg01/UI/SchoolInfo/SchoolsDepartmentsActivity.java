/*
 * Lists a college's academies and their departments in an expandable list, with academy and
 * department counts in the header. The college id comes from the "CollegeId" extra. processLogic
 * shows loading and calls initData, which fetches the department data and either fills the list or
 * shows an empty state. A blur overlay covers the list for users without permission, and its
 * button opens AcademicPlanningActivity.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.MyExpandableListSchoolAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.School.BriefDepartmentDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.List;

import rx.Observer;

public class SchoolsDepartmentsActivity extends BaseActivity {
    TextView activityschoolstexttitle;
    TextView activityschoolstextacademycount;
    TextView activityschoolstextdepartmentcount;
    ExpandableListView activityschoolslistview;
    ProgressActivity activityschoolsprogress;
    private BlurView activitySchoolsBlurView;
    private Button activitySchoolsBlurViewVip;

    /**
     * Defaults to 0 when the extra is absent. It is the only parameter of the department request.
     */
    private int collegeid;
    private MyExpandableListSchoolAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_schools_departments);
        Intent intent = getIntent();
        collegeid = intent.getIntExtra("CollegeId", 0);
    }

    @Override
    protected void findViewById() {
        activityschoolstexttitle = (TextView) findViewById(R.id.activity_schools_text_title);
        activityschoolstextacademycount = (TextView) findViewById(R.id.activity_schools_text_academy_count);
        activityschoolstextdepartmentcount = (TextView) findViewById(R.id.activity_schools_text_department_count);
        activityschoolslistview = (ExpandableListView) findViewById(R.id.activity_schools_listview);
        activityschoolsprogress = (ProgressActivity) findViewById(R.id.activity_schools_progress);
        activitySchoolsBlurView = (BlurView) findViewById(R.id.activity_schools_blurView);
        activitySchoolsBlurViewVip = (Button) findViewById(R.id.activity_schools_blurView_vip);
        final View decorView = getWindow().getDecorView();
        // Activity's root View
        final Drawable windowBackground = decorView.getBackground();
        // The blur is drawn from the list view's content over the window background, so it hides
        // the list behind the overlay and does not replace it.
        activitySchoolsBlurView.setupWith(activityschoolslistview)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(this, true))
                .blurRadius(5f);
        // 有权限的用户不显示模糊遮罩
        if(UserUtil.isJurisdiction()){
            activitySchoolsBlurView.setVisibility(View.GONE);
        } else {
            activitySchoolsBlurView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        activitySchoolsBlurViewVip.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // Passing null removes the default expand/collapse arrow. The adapter's group views are
        // then the only visual cue.
        activityschoolslistview.setGroupIndicator(null); //去掉自带的分组指示图标
        activityschoolsprogress.showLoading();
        initData();
    }

    /**
     * Also called from the retry button in toError, so it must be safe to run again. Each success
     * replaces the adapter.
     */
    public void initData() {
        HttpData.getInstance().HttpCollegeDepartment(collegeid, new Observer<List<BriefDepartmentDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<BriefDepartmentDto> briefDepartmentDtos) {
                // Only the first element of the response is read, so the response must hold at
                // least one element. An empty academy list gives the empty state, not a list with
                // zero rows.
                if(briefDepartmentDtos.get(0).getAcademyModel().size()==0){
                    toEmpty();
                } else {
                    // The counts come from the same first element, not from the length of the
                    // academy list. The "" concatenation turns the numbers into text so that
                    // setText does not treat them as resource ids.
                    activityschoolstextacademycount.setText(briefDepartmentDtos.get(0).getAcademyCount()+"");
                    activityschoolstextdepartmentcount.setText(briefDepartmentDtos.get(0).getDepartmentCount()+"");
                    adapter = new MyExpandableListSchoolAdapter(SchoolsDepartmentsActivity.this,briefDepartmentDtos.get(0).getAcademyModel());
                    activityschoolslistview.setAdapter(adapter);
                    activityschoolsprogress.showContent();
                }
            }
        });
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
        switch (v.getId()){
            // Only the VIP button on the blur overlay is handled here. Other clicks routed to this
            // listener do nothing.
            case R.id.activity_schools_blurView_vip:
                Intent intent = new Intent(SchoolsDepartmentsActivity.this, AcademicPlanningActivity.class);
                startActivity(intent);
                break;
        }



    }


    public void back(View view){

        finish();
    }

    /**
     * Shows the error page with a retry button, which goes back to loading and calls initData
     * again.
     */
    public void toError() {
        activityschoolsprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activityschoolsprogress.showLoading();
                        initData();
                    }
                });
    }

    /**
     * Unlike toError, the empty state has no button, so the user must leave the screen to try
     * again.
     */
    public void toEmpty() {
        activityschoolsprogress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_SCHOOL_DEPARTMENT,
                Constant.EMPTY_CONTEXT_SCHOOL_DEPARTMENT);
    }
}
