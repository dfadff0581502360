/*
 * Runs a timed questionnaire: it reads a type id and an evaluation object from the Intent, shows
 * one question at a time with either two or five answer buttons, and appends each answer to a
 * comma-separated "questionId=itemId" string. A background thread posts a message every second to
 * a Handler, which increments and animates the elapsed-seconds counter on the UI thread. Each
 * answer click slides the question panel out and back in with two reused translationX animators,
 * and a flag blocks further clicks until the slide-in ends. On the last question the timer stops
 * and the answers and time are saved if the user is logged in; otherwise a login flow is started.
 */
package com.talsavel.youzy.jg01.UI.AcademicEvaluation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.AcademicEvaluation.AcademicEvaluationInfoDto;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.Share;
import com.hanks.htextview.HTextView;

public class AcademicEvaluationQueryActivity extends BaseActivity {

    private int aeType; //类型ID
    private AcademicEvaluationInfoDto academicEvaluationInfo;
    HTextView aequeryhtextviewitem, aequeryhtextviewtime;
    TextView aequerytextviewcontext, aequerytextviewok1, aequerytextviewok2, aequerytextviewok3, aequerytextviewok4, aequerytextviewok5, aequerytoolbartextviewtitle; //测试大标题控件
    LinearLayout aequerylayoutcontext, aequerylayoutmore; //测试内容Layout控件
    private Thread thread;
    /**
     * Volatile because the timer thread reads it in its loop while the UI thread clears it in
     * onClick and onDestroy.
     */
    private volatile boolean isRunnable = true; //线程是否运行
    /**
     * True from the start of a slide-out until the slide-in ends; both answer branches in onClick
     * ignore clicks while it is set.
     */
    private boolean animationLoad = false; //动画切换状态
    private ObjectAnimator invisToVis, visToInvis;

    /**
     * Elapsed seconds, shown as 1 at start and increased once per timer tick; it is sent as the
     * time value on save.
     */
    private int consumptionTime = 1; //时间
    /**
     * Zero-based index into the question list, so the on-screen number is item + 1.
     */
    private int item = 0; //回答第几道题目
    /**
     * Grows one entry per answered question, e.g. "7=21,8=25" after answering question 7 with item
     * 21 and then question 8 as the last one with item 25.
     */
    private String AnswerList = ""; //本次测试的答案列表
    private TextView ae_query_htextview_count;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_academic_evaluation_query);
        Intent intent = getIntent();
        aeType = intent.getIntExtra("aeType", 0);
        // The evaluation object must be present, since processLogic reads its name and questions
        // without a null check.
        academicEvaluationInfo = intent.getParcelableExtra("AcademicEvaluationInfoDto");
    }

    @Override
    protected void findViewById() {
        ae_query_htextview_count = (TextView) findViewById(R.id.ae_query_htextview_count);
        aequerytoolbartextviewtitle = (TextView) findViewById(R.id.ae_query_toolbar_textview_title);
        aequeryhtextviewtime = (HTextView) findViewById(R.id.ae_query_htextview_time);
        aequeryhtextviewitem = (HTextView) findViewById(R.id.ae_query_htextview_item);

        //Context Layout
        aequerytextviewcontext = (TextView) findViewById(R.id.ae_query_textview_context);
        aequerylayoutcontext = (LinearLayout) findViewById(R.id.ae_query_layout_context);

        //OK
        aequerytextviewok1 = (TextView) findViewById(R.id.ae_query_textview_ok_1);
        aequerytextviewok2 = (TextView) findViewById(R.id.ae_query_textview_ok_2);
        aequerytextviewok3 = (TextView) findViewById(R.id.ae_query_textview_ok_3);
        aequerytextviewok4 = (TextView) findViewById(R.id.ae_query_textview_ok_4);
        aequerytextviewok5 = (TextView) findViewById(R.id.ae_query_textview_ok_5);

        aequerylayoutmore = (LinearLayout) findViewById(R.id.ae_query_layout_more);

        //动画处理
        visToInvis = ObjectAnimator.ofFloat(aequerylayoutcontext, "translationX", 0, -getMobileWidth());
        invisToVis = ObjectAnimator.ofFloat(aequerylayoutcontext, "translationX", getMobileWidth(), 0);
    }

    @Override
    protected void setListener() {
        aequerytextviewok1.setOnClickListener(this);
        aequerytextviewok2.setOnClickListener(this);
        aequerytextviewok3.setOnClickListener(this);
        aequerytextviewok4.setOnClickListener(this);
        aequerytextviewok5.setOnClickListener(this);
    }

    /**
     * 答案列表
     */
    private void AnswerListString(View v, boolean end) {
        // Skips questions already recorded. Prefixing "," to both sides makes the match exact:
        // with AnswerList "13=5,", question 3 would match "3=" alone but ",13=5," does not contain
        // ",3=".
        if (!("," + AnswerList).contains("," + academicEvaluationInfo.getQuestions().get(item).getQuestionId() + "=")) {
            // Button 1 to 5 selects the answer item at index 0 to 4; a view with any other id adds
            // nothing.
            switch (v.getId()) {
                case R.id.ae_query_textview_ok_1:
                    AnswerList += academicEvaluationInfo.getQuestions().get(item).getQuestionId() +
                            "=" +
                            academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(0).getId() +
                            (end ? "" : ",");
                    break;
                case R.id.ae_query_textview_ok_2:
                    AnswerList += academicEvaluationInfo.getQuestions().get(item).getQuestionId() +
                            "=" +
                            academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(1).getId() +
                            (end ? "" : ",");
                    break;
                case R.id.ae_query_textview_ok_3:
                    AnswerList += academicEvaluationInfo.getQuestions().get(item).getQuestionId() +
                            "=" +
                            academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(2).getId() +
                            (end ? "" : ",");
                    break;
                case R.id.ae_query_textview_ok_4:
                    AnswerList += academicEvaluationInfo.getQuestions().get(item).getQuestionId() +
                            "=" +
                            academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(3).getId() +
                            (end ? "" : ",");
                    break;
                case R.id.ae_query_textview_ok_5:
                    AnswerList += academicEvaluationInfo.getQuestions().get(item).getQuestionId() +
                            "=" +
                            academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(4).getId() +
                            (end ? "" : ",");
                    break;
            }
        }
    }

    @Override
    protected void processLogic() {

        // Relies on the views bound in findViewById; shows the title, the starting time, the total
        // count and the first question.
        aequerytoolbartextviewtitle.setText(academicEvaluationInfo.getName());
        aequeryhtextviewtime.animateText(String.valueOf(consumptionTime));
        ae_query_htextview_count.setText("/" + academicEvaluationInfo.getQuestionCount());

        aequeryhtextviewitem.animateText(String.valueOf(item + 1));

        aequerytextviewcontext.setText(academicEvaluationInfo.getQuestions().get(item).getTitle());
        AnswerType();

        // Starts the one-second timer thread; it runs until isRunnable is cleared.
        thread = new Thread(new ThreadShow());
        thread.start();
    }

    /**
     * 答案控件处理
     */
    private void AnswerType() {
        // Exactly two items hides the extra-answer layout and fills only buttons 1 and 2; any
        // other count reads indexes 0 to 4, so such a question needs at least five items.
        if (academicEvaluationInfo.getQuestions().get(item).getQuestionItems().size() == 2) {
            aequerylayoutmore.setVisibility(View.GONE);
            aequerytextviewok1.setText(AnswerType(academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(0).getTitle()));
            aequerytextviewok2.setText(AnswerType(academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(1).getTitle()));
        } else {
            aequerylayoutmore.setVisibility(View.VISIBLE);
            aequerytextviewok1.setText(AnswerType(academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(0).getTitle()));
            aequerytextviewok2.setText(AnswerType(academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(1).getTitle()));
            aequerytextviewok3.setText(AnswerType(academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(2).getTitle()));
            aequerytextviewok4.setText(AnswerType(academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(3).getTitle()));
            aequerytextviewok5.setText(AnswerType(academicEvaluationInfo.getQuestions().get(item).getQuestionItems().get(4).getTitle()));
        }
    }

    /**
     * 答案控件由于过长问题,进行处理
     *
     * @param name 文本
     * @return 新文本
     */
    public String AnswerType(String name) {
        // Breaks text after its first two characters, e.g. "ABCDE" becomes "AB\nCDE"; text of two
        // characters or fewer is returned unchanged.
        if (name.length() > 2) {
            String Stringtop = name.substring(0, 2);//截取前2个字符
            String stringtail = name.substring(2, name.length());
            name = Stringtop + "\n" + stringtail;
        }
        return name;
    }

    /**
     * 延时进行时间动画.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 is handled. The Handler is built as an activity field, so it
            // runs on the main thread and may update the time view directly.
            if (msg.what == 1) {
                consumptionTime++;
                aequeryhtextviewtime.animateText(consumptionTime + "");
            }
        }
    };

    class ThreadShow implements Runnable {

        @Override
        public void run() {
            // The loop re-checks the flag after each sleep. An interrupt during sleep throws
            // InterruptedException, which is caught here, and the loop then exits because the flag
            // was cleared before interrupting.
            while (isRunnable) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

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

    @Override
    public void onClick(View v) {
        // Non-last questions: the answer is recorded before item++, because AnswerListString reads
        // the question at the current index.
        if (item < academicEvaluationInfo.getQuestionCount() - 1 && !animationLoad) {
            AnswerListString(v, false);
            item++;
            aequeryhtextviewitem.animateText(String.valueOf(item + 1));
            animationLoad = true;
            // The question title is swapped only once the panel is fully off-screen, then the
            // panel slides back in.
            visToInvis.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator anim) {
                    invisToVis.start();
                    aequerytextviewcontext
                            .setText(academicEvaluationInfo.getQuestions().get(item).getTitle());
                }
            });
            invisToVis.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Answer buttons are relabelled and clicks re-enabled only after the slide-in
                    // finishes.
                    AnswerType();
                    animationLoad = false;
                }
            });
            visToInvis.start();

        } else if (item == academicEvaluationInfo.getQuestionCount() - 1 && !animationLoad) { //最后一道题目(已显示).
            // The flag is cleared before the interrupt, so the woken timer thread leaves its loop
            // instead of sleeping again.
            isRunnable = false;
            thread.interrupt(); //中断线程
            // end = true leaves no trailing comma on the final entry.
            AnswerListString(v, true);


            if (Constant.isLogin) {
                SaveQuestion();
            } else {
                // When not logged in, the answers stay in AnswerList and SaveQuestion is not
                // called from this branch.
                HttpData.toLogin(this);
            }
        }
    }

    /**
     * 保存数据.
     */
    public void SaveQuestion() {
        // Sends the user id, evaluation type, elapsed seconds and answer string, all as strings,
        // through a ProgressSubscriber tied to this activity.
        HttpData.getInstance().HttpDataSave(Constant.user.getId() + "",
                aeType + "",
                consumptionTime + "",
                AnswerList,
                new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
                    @Override
                    public void onNext(HttpResultMessage httpResultMessage) {
                        // Code 1 counts as saved; any other code shows the server's message
                        // instead.
                        if (httpResultMessage.getCode() == 1) {
                            Toast.makeText(mContext, "保存成功,测评结果开发中....", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, httpResultMessage.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure shows a generic save-failed toast.
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, this)
        );
    }

    public void share(View view) {
        // Shares a fixed link and title through Share.showShare.
        Share.showShare(mContext, "http://m.edu-portal.example","分享测试");
    }

    public void back(View view){
        // Closes the questionnaire; onDestroy then stops the timer.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it does not keep posting ticks after the activity is gone.
        isRunnable = false;
        thread.interrupt(); //离开时停止计时线程
    }

}
