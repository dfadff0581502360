/*
 * Runs a questionnaire for evaluation type id. It fetches the question set with HttpE360Question
 * and shows one question at a time, with its answer options in a RecyclerView. Each tap records
 * the question id with the chosen option's score and advances to the next question. Type 6 asks
 * every question twice, for the father side and then the mother side, keeping the two sets in
 * separate lists. After the last question, both lists are flattened into strings and passed to
 * E360WebviewdetailActivity, which saves them and shows the report.
 */
package com.talsavel.youzy.jg01.UI.AcademicEvaluation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.EvaluationDaAnAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.E360.Answer;
import com.talsavel.youzy.jg01.Entity.E360.E360QuestionModel;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Widget.text.MyTextView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class EvaluationTestActivity extends BaseActivity {
    private MyTextView activityEvaluationTestTitle;
    private ProgressActivity activityEvaluationTestProgress;
    private ProgressBar activityEvaluationTestProgressBar;
    private TextView activityEvaluationTestTextProgress;
    private TextView activityEvaluationTestContext;
    private LinearLayout activityEvaluationTestLayoutFm;
    private TextView activityEvaluationTestTextFm;
    private RecyclerView activityEvaluationTestList;
    private EvaluationDaAnAdapter daAnAdapter;

    /**
     * Null until the first successful fetch; only element 0 is ever read.
     */
    List<E360QuestionModel> questionModels;
    private int id;

    /**
     * For type 6, true while the next tap answers the father side of the current question.
     */
    private boolean isFather = true;

    /**
     * Holds every answer for ordinary types, and only the mother-side answers for type 6.
     */
    List<Answer> answers = new ArrayList<>();
    /**
     * Father-side answers, filled only for type 6.
     */
    List<Answer> answersF = new ArrayList<>();
    /**
     * Zero-based index into the questions of model 0; toQuestion reads it, so it is incremented
     * before each call.
     */
    private int progress = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_evaluation_test);
        id = getIntent().getIntExtra("id", 1);

    }

    @Override
    protected void findViewById() {
        activityEvaluationTestTitle = (MyTextView) findViewById(R.id.activity_evaluation_test_title);
        activityEvaluationTestProgress = (ProgressActivity) findViewById(R.id.activity_evaluation_test_progress);
        activityEvaluationTestProgressBar = (ProgressBar) findViewById(R.id.activity_evaluation_test_progressBar);
        activityEvaluationTestTextProgress = (TextView) findViewById(R.id.activity_evaluation_test_text_progress);
        activityEvaluationTestContext = (TextView) findViewById(R.id.activity_evaluation_test_context);
        activityEvaluationTestLayoutFm = (LinearLayout) findViewById(R.id.activity_evaluation_test_layout_fm);
        activityEvaluationTestTextFm = (TextView) findViewById(R.id.activity_evaluation_test_text_fm);
        activityEvaluationTestList = (RecyclerView) findViewById(R.id.activity_evaluation_test_list);
        activityEvaluationTestList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; toQuestion fills it once the questions arrive.
        daAnAdapter = new EvaluationDaAnAdapter(R.layout.item_evaluation_layout, null);
        daAnAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        activityEvaluationTestList.setAdapter(daAnAdapter);

    }

    @Override
    protected void setListener() {
        daAnAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (id == 6) {
                    if (isFather) {
                        // The father tap records the answer and flips the side, but neither
                        // advances progress nor reloads options, so the next tap answers the same
                        // question for the mother.
                        answersF.add(new Answer(questionModels.get(0).getQuestions().get(progress).getId(), daAnAdapter.getItem(position).getScore()));
                        isFather = false;

                        activityEvaluationTestTextFm.setText("母亲方面");

                    } else {
                        answers.add(new Answer(questionModels.get(0).getQuestions().get(progress).getId(), daAnAdapter.getItem(position).getScore()));

                        // The end is detected on the mother tap; e.g. with 10 questions, the
                        // mother answer at progress 9 triggers the save.
                        if (progress == (questionModels.get(0).getQuestionLength() - 1)) {
                            toSaveResults();
                        } else {
                            isFather = true;
                            // The old options are cleared before progress moves on and toQuestion
                            // loads the next question's options.
                            daAnAdapter.removeAll();
                            progress++;
                            toQuestion();

                            activityEvaluationTestTextFm.setText("父亲方面");
                        }
                    }
                } else {
                    // Other types take one tap per question.
                    answers.add(new Answer(questionModels.get(0).getQuestions().get(progress).getId(), daAnAdapter.getItem(position).getScore()));

                    if (progress == (questionModels.get(0).getQuestionLength() - 1)) {
                        toSaveResults();
                    } else {
                        daAnAdapter.removeAll();
                        progress++;
                        toQuestion();
                    }
                }


            }
        });

    }

    public void toSaveResults() {
        // List.toString gives "[a, b]", and stripping the brackets leaves "a, b" built from each
        // Answer's toString; an empty list stays "".
        String Answer = "";
        if (answers.size() > 0) {
            Answer = answers.toString().replace("[", "");
            Answer = Answer.replace("]", "");
        }
        String Answer2 = "";
        if (answersF.size() > 0) {
            Answer2 = answersF.toString().replace("[", "");
            Answer2 = Answer2.replace("]", "");
        }
        // No "url" or "isLink" extra is sent, so the detail screen takes its save path; finish()
        // removes the test from the back stack.
        Intent intent = new Intent(mContext, E360WebviewdetailActivity.class);
        intent.putExtra("Answer", Answer);
        intent.putExtra("id", id);
        intent.putExtra("Answer2", Answer2);
        startActivity(intent);
        finish();
    }

    private void toQuestion() {
        // The expression is evaluated left to right, so the numeric addition happens first:
        // progress 0 of 10 shows "1/10".
        activityEvaluationTestTextProgress.setText(progress + 1 + "/" + questionModels.get(0).getQuestionLength());
        // The max is the question count and the progress is the 1-based position, so the bar fills
        // on the last question.
        activityEvaluationTestProgressBar.setMax(questionModels.get(0).getQuestionLength());
        activityEvaluationTestProgressBar.setProgress(progress + 1);
        activityEvaluationTestContext.setText(questionModels.get(0).getQuestions().get(progress).getTitle());
        daAnAdapter.setNewData(questionModels.get(0).getQuestions().get(progress).getQuestionAnswers());

    }

    @Override
    protected void processLogic() {

        activityEvaluationTestProgress.showLoading();
        // The father/mother label row is shown only for type 6.
        if (id == 6) {
            activityEvaluationTestLayoutFm.setVisibility(View.VISIBLE);
        } else {
            activityEvaluationTestLayoutFm.setVisibility(View.GONE);

        }
        initDate();
    }

    public void initDate() {
        HttpData.getInstance().HttpE360Question(id, new Observer<List<E360QuestionModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<E360QuestionModel> e360QuestionModels) {
                // The first question is shown with progress still 0, and only then is content
                // revealed in place of loading.
                questionModels = e360QuestionModels;
                activityEvaluationTestTitle.setText(questionModels.get(0).getName());
                toQuestion();
                activityEvaluationTestProgress.showContent();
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
    public void onClick(View view) {

    }

    public void back(View view) {
        finish();
    }

    /**
     * The retry shows loading again and refetches the questions.
     */
    public void toError() {
        activityEvaluationTestProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE
                , Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON,

                new View.OnClickListener()

                {
                    @Override
                    public void onClick(View view) {

                        activityEvaluationTestProgress.showLoading();
                        initDate();
                    }
                }

        );
    }
}
