/*
 * Shows one exam score record, received as the "TestScoreInfo" parcel, and offers to delete or
 * edit it. processLogic renders every field through TestScoreData, putting each subject's label
 * before it. The IT line is visible only when the user's province name is exactly "浙江". Editing
 * hands the record and its id to CreateResultsActivity and closes this screen. Deleting calls the
 * server with the current user id and the record id, then on code 1 posts RxBus code 2 and closes.
 */
package com.talsavel.youzy.jg01.UI.Archives;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.User.UserTestScore;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.RxBus;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;

/**
 * 文件描述：查看成绩
 */
public class PerformanceDetailsActivity extends BaseActivity{

    private TextView performanceDetailsTextInfo;       //年级、考试类型
    private TextView performanceDetailsTextTotal;      //总分
    private TextView performanceDetailsTextRank;       //排名
    private TextView performanceDetailsTextChinese;    //语文
    private TextView performanceDetailsTextMathematics;//数学
    private TextView performanceDetailsTextEnglish;    //英语
    private TextView performanceDetailsTextIt;         // 信息技术
    private TextView performanceDetailsTextPhysics;    //物理
    private TextView performanceDetailsTextPolitics;   //政治
    private TextView performanceDetailsTextBiology;    //生物
    private TextView performanceDetailsTextHistory;    //历史
    private TextView performanceDetailsTextChemistry;  //化学
    private TextView performanceDetailsTextGeography;  //地理
    private TextView performanceDetailsTextDelete;     //删除
    private TextView performanceDetailsTextRevise;     //修改

    /**
     * Set in loadViewLayout from the intent. It is read by rendering, by the edit hand-off and by
     * the delete call.
     */
    private UserTestScore userTestScore;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_performance_details);
        userTestScore = getIntent().getParcelableExtra("TestScoreInfo");
    }

    @Override
    protected void findViewById() {
        performanceDetailsTextInfo= (TextView) findViewById(R.id.performance_details_text_info);
        performanceDetailsTextTotal= (TextView) findViewById(R.id.performance_details_text_total);
        performanceDetailsTextRank= (TextView) findViewById(R.id.performance_details_text_rank);
        performanceDetailsTextChinese= (TextView) findViewById(R.id.performance_details_text_chinese);
        performanceDetailsTextMathematics= (TextView) findViewById(R.id.performance_details_text_mathematics);
        performanceDetailsTextEnglish= (TextView) findViewById(R.id.performance_details_text_english);
        performanceDetailsTextIt= (TextView) findViewById(R.id.performance_details_text_it);
        performanceDetailsTextPhysics= (TextView) findViewById(R.id.performance_details_text_physics);
        performanceDetailsTextPolitics= (TextView) findViewById(R.id.performance_details_text_politics);
        performanceDetailsTextBiology= (TextView) findViewById(R.id.performance_details_text_biology);
        performanceDetailsTextHistory= (TextView) findViewById(R.id.performance_details_text_history);
        performanceDetailsTextChemistry= (TextView) findViewById(R.id.performance_details_text_chemistry);
        performanceDetailsTextGeography= (TextView) findViewById(R.id.performance_details_text_geography);
        performanceDetailsTextDelete= (TextView) findViewById(R.id.performance_details_text_delete);
        performanceDetailsTextRevise= (TextView) findViewById(R.id.performance_details_text_revise);

    }

    /**
     * Each numeric value is turned into text with ""+ before UserUtil.isNullZWF, so that method
     * always receives a string. The rank line joins rank and rank type, e.g. a rank of 12 gives
     * "排名:   " plus isNullZWF("12"), then the rank type result in parentheses.
     */
    public void TestScoreData(UserTestScore testScore){ //成绩数据
        // Grade and exam type are joined with two spaces and not passed through isNullZWF.
        performanceDetailsTextInfo.setText(testScore.getGrade()+"  "+testScore.getType());  //年级、考试类型
        performanceDetailsTextTotal.setText("总分:   "+UserUtil.isNullZWF(""+testScore.getTotal())); //总分
        performanceDetailsTextRank.setText("排名:   "+UserUtil.isNullZWF(""+testScore.getRank())+"  ("+UserUtil.isNullZWF(testScore.getRankType())+")"); //排名，排名类型
        performanceDetailsTextChinese.setText("语文:   "+UserUtil.isNullZWF(""+testScore.getChinese()));    //语文
        performanceDetailsTextMathematics.setText("数学:   "+UserUtil.isNullZWF(""+testScore.getMathematics())); //数学
        performanceDetailsTextEnglish.setText("英语:   "+UserUtil.isNullZWF(""+testScore.getEnglish()));    //英语
        performanceDetailsTextIt.setText("信息技术:   "+UserUtil.isNullZWF(""+testScore.getIt()));          //信息技术
        performanceDetailsTextPhysics.setText("物理:   "+UserUtil.isNullZWF(""+testScore.getPhysics()));    //物理
        performanceDetailsTextPolitics.setText("政治:   "+UserUtil.isNullZWF(""+testScore.getPolitics()));   //政治
        performanceDetailsTextBiology.setText("生物:   "+UserUtil.isNullZWF(""+testScore.getBiology()));    //生物
        performanceDetailsTextHistory.setText("历史:   "+UserUtil.isNullZWF(""+testScore.getHistory()));    //历史
        performanceDetailsTextChemistry.setText("化学:   "+UserUtil.isNullZWF(""+testScore.getChemistry()));  //化学
        performanceDetailsTextGeography.setText("地理:   "+UserUtil.isNullZWF(""+testScore.getGeography()));  //地理

    }
    @Override
    protected void setListener() {
        performanceDetailsTextDelete.setOnClickListener(this);
        performanceDetailsTextRevise.setOnClickListener(this);

    }

    /**
     * Only the delete and revise texts are registered in setListener, so these are the only ids
     * that reach this switch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.performance_details_text_delete: //删除
               deleteTestScore();
                break;
            case R.id.performance_details_text_revise: //修改
                // The record's id becomes the "Score" extra. Since it is non-zero for a stored
                // record, CreateResultsActivity opens in edit mode and prefills from the same
                // parcel.
                Intent intent = new Intent(this,CreateResultsActivity.class);
                intent.putExtra("TestScoreInfo",userTestScore);
                intent.putExtra("Score",userTestScore.getId());
                startActivity(intent);
                // finish() removes this screen, so going back from the edit form does not return
                // to the old values shown here.
                finish();
                break;

        }
    }

    @Override
    protected void processLogic() {
       //判断是否是浙江
        if (Constant.user.getProvinceName().equals("浙江")){
            performanceDetailsTextIt.setVisibility(View.VISIBLE);
        }else {
            performanceDetailsTextIt.setVisibility(View.GONE);
        }
        TestScoreData(userTestScore);//成绩的数据
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    public void back(View view){finish();}

    /**
     * 删除测试成绩
     */
    public void deleteTestScore(){
        // Both the current user's id and the record's id are sent, and the server reply decides
        // the outcome in onNext.
        HttpData.getInstance().HttpTestScoreDelete(Constant.user.getId(), userTestScore.getId(), new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
            @Override
            public void onNext(HttpResultMessage httpResultMessage) {
                // Only code 1 counts as success. Any other code keeps the screen open and shows
                // the server message after the failure prefix.
                if (httpResultMessage.getCode()==1){
                    showToast("成绩删除成功");
                    // Posts code 2 with "删除" on the default RxBus, the same code the edit screen
                    // uses after creating or updating, then closes.
                    RxBus.getDefault().post(2,"删除");
                    finish();
                }else {
                    showToast("成绩删除失败:"+httpResultMessage.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
             // A failed request only shows a toast; the record is still shown.
             showToast("网络连接异常");
            }

            @Override
            public void onCompleted() {

            }
        },this));
    }
}
