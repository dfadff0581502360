/*
 * Lets the user fill in one exam score record and send it to the server, either as a new record or
 * as changes to an existing one. The "Score" extra read in loadViewLayout picks the mode: 0 means
 * create, and any other value is the id of the record to edit. In edit mode the "TestScoreInfo"
 * parcel fills the form in processLogic and sets the starting position of each picker in onClick.
 * Grade, exam type and rank type come from OptionsPickerView dialogs, which write the chosen item
 * back into their TextViews. preservation later reads every value back out of the views, so the
 * views are the only store of the form's state. On a reply with code 1 the screen posts an RxBus
 * event with code 2 and closes; on any other reply it shows the server's message.
 */
package com.talsavel.youzy.jg01.UI.Archives;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Body.TestScoreCreateInput;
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
 * 文件描述：创建成绩
 */
public class CreateResultsActivity extends BaseActivity {

    TextView    createresultstextpreservation;  //保存
    TextView    createresultstextgrade;         //年级
    LinearLayout createresultslayoutgrade;      //年级
    TextView    createresultstexttype;          //考试类型
    LinearLayout createresultslayouttype;       //考试类型
    EditText    createresultsedittotal;         //总分
    TextView    createresultstextranktype;      //排名类型
    LinearLayout createresultslayoutranktype;   //排名类型
    EditText    createresultseditranktype;      //排名
    EditText    createresultseditchinese;       //语文
    EditText    createresultseditmathematics;   //数学
    EditText    createresultseditenglish;       //英语
    EditText    createresultseditphysics;       //物理
    EditText    createresultseditchemistry;     //化学
    EditText    createresultseditbiology;       //生物
    EditText    createresultsedithistory;       //历史
    EditText    createresultseditpolitics;      //政治
    EditText    createresultseditgeography;     //地理
    EditText    createresultseditit;            //信息技术
    LinearLayout createresultslayoutit;          //信息技术布局
    /**
     * Existing record from the intent. It is only read when scoreId is non-zero, so it can be
     * absent when creating.
     */
    private UserTestScore userTestScore;
    /**
     * 0 means a new record; any other value is the id of the record being edited. It decides
     * between the create and update calls and whether the form is prefilled.
     */
    private int scoreId = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_create_results);
        Intent intent = getIntent();
        // A missing extra falls back to 0, so opening this screen without "Score" always means
        // create mode.
        scoreId =intent.getIntExtra("Score",0);
        userTestScore = intent.getParcelableExtra("TestScoreInfo");
    }

    /**
     * Must run before setListener and processLogic, because both use these fields and would hit
     * null views otherwise.
     */
    @Override
    protected void findViewById() {
        createresultstextpreservation = (TextView) findViewById(R.id.create_results_text_preservation);
        createresultstextgrade = (TextView) findViewById(R.id.create_results_text_grade);
        createresultslayoutgrade = (LinearLayout) findViewById(R.id.create_results_layout_grade);
        createresultstexttype = (TextView) findViewById(R.id.create_results_text_type);
        createresultslayouttype = (LinearLayout) findViewById(R.id.create_results_layout_type);
        createresultsedittotal = (EditText) findViewById(R.id.create_results_edit_total);
        createresultstextranktype = (TextView) findViewById(R.id.create_results_text_rank_type);
        createresultslayoutranktype = (LinearLayout) findViewById(R.id.create_results_layout_rank_type);
        createresultseditranktype = (EditText) findViewById(R.id.create_results_edit_rank_type);
        createresultseditchinese = (EditText) findViewById(R.id.create_results_edit_chinese);
        createresultseditmathematics = (EditText) findViewById(R.id.create_results_edit_mathematics);
        createresultseditenglish = (EditText) findViewById(R.id.create_results_edit_english);
        createresultseditphysics = (EditText) findViewById(R.id.create_results_edit_physics);
        createresultseditchemistry = (EditText) findViewById(R.id.create_results_edit_chemistry);
        createresultseditbiology = (EditText) findViewById(R.id.create_results_edit_biology);
        createresultsedithistory = (EditText) findViewById(R.id.create_results_edit_history);
        createresultseditpolitics = (EditText) findViewById(R.id.create_results_edit_politics);
        createresultseditgeography = (EditText) findViewById(R.id.create_results_edit_geography);
        createresultseditit = (EditText) findViewById(R.id.create_results_edit_it);
        createresultslayoutit = (LinearLayout) findViewById(R.id.create_results_layout_it);

    }

    /**
     * 数据上传
     */
    private void preservation() {
        // All inputs are read as raw text. Only grade, exam type and total are checked, in that
        // order, so only the first missing one gets a toast; rank, rank type and all subject
        // scores may stay blank.
        String Grade =createresultstextgrade.getText().toString(); //年级
        String Type=createresultstexttype.getText().toString(); //考试类型
        String Total=createresultsedittotal.getText().toString(); //总分
        String Rank=createresultseditranktype.getText().toString();//排名
        String RankType=createresultstextranktype.getText().toString();//排名类型
        String Chinese=createresultseditchinese.getText().toString();//语文
        String Mathematics=createresultseditmathematics.getText().toString();//数学
        String English=createresultseditenglish.getText().toString();//英语
        String Physics=createresultseditphysics.getText().toString();//物理
        String Chemistry=createresultseditchemistry.getText().toString();//化学
        String Biology=createresultseditbiology.getText().toString();//生物
        String Geography=createresultseditgeography.getText().toString();//地理
        String History=createresultsedithistory.getText().toString();//历史
        String Politics=createresultseditpolitics.getText().toString();//政治
        String It=createresultseditit.getText().toString();//信息技术

        // The literal "未选择" in the view counts as no selection. A picker overwrites this text once
        // an option is chosen, and edit mode replaces it with the stored value.
        if (Grade.equals("未选择")){
            showToast("请选择年级");
        }else if (Type.equals("未选择")){
            showToast("请选择考试类型");
        }else if (Total.equals("")){
            showToast("请完善您的总分");
        }else {
            // One input object serves both create and update. scoreId goes first (0 for a new
            // record), then a literal 0, then the current user's id from Constant.user. Total,
            // rank, Chinese, mathematics and English go through UserUtil.getInteger, while physics
            // through IT are sent as the raw strings.
            TestScoreCreateInput textScoreCreate = new TestScoreCreateInput(scoreId,0, Constant.user.getId(),Grade, Type,UserUtil.getInteger(Total),UserUtil.getInteger(Rank),RankType,
                    UserUtil.getInteger(Chinese), UserUtil.getInteger(Mathematics),UserUtil.getInteger(English),Physics,Chemistry,Biology,Geography,History, Politics,It);
            // scoreId 0 sends the object to HttpTestScoreCreate; any other id takes the update
            // branch below.
            if (scoreId==0){ // 创建
                    HttpData.getInstance().HttpTestScoreCreate(textScoreCreate, new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
                    @Override
                    public void onNext(HttpResultMessage httpResultMessage) {
                        // Only code 1 counts as success. Any other code shows the server message
                        // and keeps the form open with its contents.
                        if (httpResultMessage.getCode()==1){
                            showToast("成绩创建成功");
                            // Posts code 2 with the text "新建" on the default RxBus before closing,
                            // so any subscriber to that code learns a record was created.
                            RxBus.getDefault().post(2,"新建");
                            finish();
                        }else{
                            showToast("成绩创建失败:"+httpResultMessage.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast; the form keeps what was entered.
                        showToast("网络连接错误");
                    }

                    @Override
                    public void onCompleted() {

                    }
                },this));
            }else { //修改
                // The update path matches the create path apart from the HttpTestScoreUpdate call,
                // its messages and the "修改" tag on the RxBus event.
                HttpData.getInstance().HttpTestScoreUpdate(textScoreCreate, new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
                    @Override
                    public void onNext(HttpResultMessage httpResultMessage) {
                        if (httpResultMessage.getCode()==1){
                            showToast("成绩修改成功");
                            RxBus.getDefault().post(2, "修改");
                            finish();
                        }else {
                            showToast("成绩修改失败:"+httpResultMessage.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络连接错误");
                    }

                    @Override
                    public void onCompleted() {

                    }
                },this));
            }
        }
    }

    /**
     * Only the save text and the three picker rows are clickable; the subject EditTexts take input
     * directly.
     */
    @Override
    protected void setListener() {
        createresultstextpreservation.setOnClickListener(this);
        createresultslayoutgrade.setOnClickListener(this);
        createresultslayouttype.setOnClickListener(this);
        createresultslayoutranktype.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each picker case builds a fresh dialog on every click and gives it the same list that
        // its select listener later indexes.
        switch (view.getId()) {
            case R.id.create_results_text_preservation:
                preservation();
                break;
            case R.id.create_results_layout_grade: //年级选择
                OptionsPickerView PickerViewGrade = new OptionsPickerView(this);
                PickerViewGrade.setPicker(Lists.getGrades());
                PickerViewGrade.setTitle("年级选择");//标题
                PickerViewGrade.setCyclic(false);//是否循环滚动
                // In edit mode the wheel starts at the index UserUtil.getGradeCode gives for the
                // stored grade; otherwise it starts at index 0. The start always comes from the
                // stored record. So when editing, if the user picks another grade and reopens the
                // picker, the wheel returns to the stored grade's position.
                PickerViewGrade.setSelectOptions((scoreId!=0)?UserUtil.getGradeCode(userTestScore.getGrade()):0);
                PickerViewGrade.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes the same Lists.getGrades() list given to setPicker, so
                        // the text is always one of the listed grades. The other two wheel indexes
                        // are ignored.
                        createresultstextgrade.setText(Lists.getGrades().get(options1));
                    }
                });
                PickerViewGrade.show();
                break;
            case R.id.create_results_layout_type: //考试类型
                OptionsPickerView PickerViewtype = new OptionsPickerView(this);
                PickerViewtype.setPicker(Lists.getTestType());
                PickerViewtype.setTitle("考试类型");//标题
                PickerViewtype.setCyclic(false);//是否循环滚动
                // Same start rule as the grade picker, using UserUtil.getTestTypeCode on the
                // stored exam type.
                PickerViewtype.setSelectOptions((scoreId!=0)?UserUtil.getTestTypeCode(userTestScore.getType()):0);
                PickerViewtype.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        createresultstexttype.setText(Lists.getTestType().get(options1));
                    }
                });
                PickerViewtype.show();
                break;
            case R.id.create_results_layout_rank_type: //排名类型
                OptionsPickerView PickerViewRankType = new OptionsPickerView(this);
                PickerViewRankType.setPicker(Lists.getRankType());
                PickerViewRankType.setTitle("排名类型");//标题
                PickerViewRankType.setCyclic(false);//是否循环滚动
                // This also falls back to 0 when the stored record has no rank type, so
                // UserUtil.getRankTypeCode never receives null.
                PickerViewRankType.setSelectOptions((scoreId!=0 && userTestScore.getRankType()!=null)?UserUtil.getRankTypeCode(userTestScore.getRankType()):0);
                PickerViewRankType.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        createresultstextranktype.setText(Lists.getRankType().get(options1));
                    }
                });
                PickerViewRankType.show();
                break;
        }
    }

    /**
     * Hides or shows the IT row based on UserUtil.isZhejiang for the logged-in user's province,
     * then fills the form in edit mode.
     */
    @Override
    protected void processLogic() {
        //判断是否是浙江
        if (UserUtil.isZhejiang(Constant.user.getProvinceName())) {
            createresultslayoutit.setVisibility(View.VISIBLE);
        } else {
            createresultslayoutit.setVisibility(View.GONE);
        }
    // Runs in edit mode only. Each value is joined with "" so it can be set as text whatever type
    // its getter returns. Setting grade and type here replaces "未选择", so saving passes validation
    // without reopening the pickers.
    if (scoreId!=0){
        createresultstextgrade.setText(userTestScore.getGrade());
        createresultstexttype.setText(userTestScore.getType());
        createresultsedittotal.setText(userTestScore.getTotal()+"");
        createresultseditranktype.setText(userTestScore.getRank()+"");
        createresultstextranktype.setText(userTestScore.getRankType());
        createresultseditchinese.setText(userTestScore.getChinese()+"");
        createresultseditmathematics.setText(userTestScore.getMathematics()+"");
        createresultseditenglish.setText(userTestScore.getEnglish()+"");
        createresultseditphysics.setText(userTestScore.getPhysics()+"");
        createresultseditchemistry.setText(userTestScore.getChemistry()+"");
        createresultseditbiology.setText(userTestScore.getBiology()+"");
        createresultseditgeography.setText(userTestScore.getGeography()+"");
        createresultsedithistory.setText(userTestScore.getHistory()+"");
        createresultseditpolitics.setText(userTestScore.getPolitics()+"");
        createresultseditit.setText(userTestScore.getIt()+"");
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

    /**
     * Closes the screen without saving. Its public void (View) signature is the form Android
     * requires for a click handler named in a layout.
     */
    public void back(View view){finish();}

}
