/*
 * Intro screen for one evaluation type, filled from an IntroModel passed as a parcelable extra. It
 * shows the intro picture (with a fallback image), the name and three intro paragraphs. The entry
 * to the user's own results is shown only when someone is logged in. Both clickable entries
 * require login: one opens UserEvaluationInfoListActivity with the type and name, the other starts
 * EvaluationTestActivity with the type. A guest's tap goes to HttpData.toLogin instead.
 */
package com.talsavel.youzy.jg01.UI.AcademicEvaluation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.E360.IntroModel;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Widget.text.MyTextView;

public class EvaluationInfoActivity extends BaseActivity {
    private LinearLayout activityEvaluationInfo;
    private MyTextView activityEvaluationInfoTitle;
    private ImageView activityEvaluationInfoImage;
    private TextView activityEvaluationInfoContext1;
    private TextView activityEvaluationInfoContext2;
    private TextView activityEvaluationInfoContext3;
    private LinearLayout activityEvaluationInfoContextUserLayout;
    private TextView activityEvaluationInfoContextUser;
    private TextView activityEvaluationInfoContextStart;
    /**
     * Holds the intent for the results list; the start branch declares its own local intent.
     */
    private Intent intent;
    private IntroModel introModel;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_evaluation_info);
        // Null if the extra is missing, in which case processLogic leaves the text and image
        // empty.
        introModel = getIntent().getParcelableExtra("IntroModel");
    }

    @Override
    protected void findViewById() {
        activityEvaluationInfo = (LinearLayout)findViewById(R.id.activity_evaluation_info);
        activityEvaluationInfoTitle = (MyTextView)findViewById(R.id.activity_evaluation_info_title);
        activityEvaluationInfoImage = (ImageView)findViewById(R.id.activity_evaluation_info_image);
        activityEvaluationInfoContext1 = (TextView)findViewById(R.id.activity_evaluation_info_context_1);
        activityEvaluationInfoContext2 = (TextView)findViewById(R.id.activity_evaluation_info_context_2);
        activityEvaluationInfoContext3 = (TextView)findViewById(R.id.activity_evaluation_info_context_3);
        activityEvaluationInfoContextUserLayout = (LinearLayout)findViewById(R.id.activity_evaluation_info_context_user_layout);
        activityEvaluationInfoContextUser = (TextView)findViewById(R.id.activity_evaluation_info_context_user);
        activityEvaluationInfoContextStart = (TextView)findViewById(R.id.activity_evaluation_info_context_start);
    }

    @Override
    protected void setListener() {
        activityEvaluationInfoContextUser.setOnClickListener(this);
        activityEvaluationInfoContextStart.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        if(introModel!=null){
            // Glide fetches the intro picture asynchronously and shows find_school_bj if the load
            // fails.
            Glide.with(mContext).load(introModel.getIntroPicUrl()).error(R.mipmap.find_school_bj).into(activityEvaluationInfoImage);
            activityEvaluationInfoTitle.setText(introModel.getName());
            activityEvaluationInfoContext1.setText(introModel.getIntro1());
            activityEvaluationInfoContext2.setText(introModel.getIntro2());
            activityEvaluationInfoContext3.setText(introModel.getIntro3());
        }
        // Only logged-in users see the entry to their past results; the state is read when
        // processLogic runs.
        if(Constant.isLogin){
            activityEvaluationInfoContextUserLayout.setVisibility(View.VISIBLE);
        }else {
            activityEvaluationInfoContextUserLayout.setVisibility(View.GONE);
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

    public void back(View view){
       finish();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.activity_evaluation_info_context_user:
                if(Constant.isLogin){
                    intent = new Intent(mContext,UserEvaluationInfoListActivity.class);
                    // The results list receives the type under "Type" and its display name under
                    // "typeName".
                    intent.putExtra("Type",introModel.getType());
                    intent.putExtra("typeName",introModel.getName());
                    startActivity(intent);
                }else {
                    // A guest is sent to the login flow and nothing else opens.
                    HttpData.toLogin(mContext);
                }
                break;
            case R.id.activity_evaluation_info_context_start:
                if(Constant.isLogin){
                    Intent intent = new Intent(mContext, EvaluationTestActivity.class);
                    // The key "id" matches what EvaluationTestActivity reads, where it falls back
                    // to 1.
                    intent.putExtra("id",introModel.getType());
                    startActivity(intent);
                }else {
                    HttpData.toLogin(mContext);
                }
                break;
        }
    }
}
