/*
 * Shows two lists filled by two requests fired together: evaluation groups, flattened into header
 * and item rows, and questionnaires. processLogic shows the loading view and calls initDate. Only
 * the group response switches the page to content, while a failure of either request shows the
 * error view, whose button reloads both. Tapping a group item opens EvaluationInfoActivity with
 * its IntroModel. Tapping a questionnaire first fetches its details and opens
 * AcademicEvaluationQueryActivity only after that request succeeds.
 */
package com.talsavel.youzy.jg01.UI.AcademicEvaluation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talsavel.youzy.jg01.Adapter.E360Adapter;
import com.talsavel.youzy.jg01.Adapter.QuestionnaireAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.AcademicEvaluation.AcademicEvaluationInfoDto;
import com.talsavel.youzy.jg01.Entity.E360.E360TypeModel;
import com.talsavel.youzy.jg01.Entity.E360.IntroModel;
import com.talsavel.youzy.jg01.Entity.E360.MyE360;
import com.talsavel.youzy.jg01.Entity.Questionnaire.QuestionnaireListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 360学业测评：测评分组列表和学业问卷
 */
public class AcademicEvaluationActivity extends BaseActivity {
    private ProgressActivity activityAcademicEvaluationProgress;
    private RecyclerView activityAcademicEvaluationList;
    private RecyclerView activityAcademicEvaluationQuestionnaireList;
    /**
     * Rows are MyE360 entries: isHeader marks a group title row, and t holds the IntroModel for
     * item rows.
     */
    private E360Adapter e360Adapter;
    private QuestionnaireAdapter questionnaireAdapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_academic_evaluation);
    }

    @Override
    protected void findViewById() {
        activityAcademicEvaluationProgress = (ProgressActivity) findViewById(R.id.activity_academic_evaluation_progress);
        activityAcademicEvaluationList = (RecyclerView) findViewById(R.id.activity_academic_evaluation_list);
        activityAcademicEvaluationQuestionnaireList = (RecyclerView) findViewById(R.id.activity_academic_evaluation_questionnaire_list);
    }

    @Override
    protected void setListener() {
        activityAcademicEvaluationList.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data; rows arrive through setNewData once the group request returns.
        e360Adapter = new E360Adapter(R.layout.item_e360_layout, null);
        activityAcademicEvaluationList.setAdapter(e360Adapter);
        e360Adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Header rows are group titles, so taps on them are ignored.
                if (!e360Adapter.getItem(position).isHeader) {
                    Intent intent = new Intent(mContext, EvaluationInfoActivity.class);
                    intent.putExtra("IntroModel", e360Adapter.getItem(position).t);
                    startActivity(intent);
                }
            }
        });
        activityAcademicEvaluationQuestionnaireList.setLayoutManager(new LinearLayoutManager(this));
        questionnaireAdapter = new QuestionnaireAdapter(R.layout.item_questionnaire_layout, null);
        activityAcademicEvaluationQuestionnaireList.setAdapter(questionnaireAdapter);
        questionnaireAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's id is passed on, and toQuery also forwards it as the aeType extra.
                toQuery(questionnaireAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    protected void processLogic() {
        // The loading view stays up until the group request succeeds or either request fails.
        activityAcademicEvaluationProgress.showLoading();
        initDate();
    }

    public void initDate() {
        HttpData.getInstance().HttpE360Type(new Observer<List<E360TypeModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<E360TypeModel> e360TypeModels) {
                // Flattens the groups in response order: a group with two intros, for example,
                // adds one header row followed by two item rows.
                List<MyE360> list = new ArrayList<>();
                for (E360TypeModel typeModel : e360TypeModels) {
                    list.add(new MyE360(true, typeModel.getName(), typeModel.getName()));
                    for (IntroModel introModel : typeModel.getIntros()) {
                        list.add(new MyE360(introModel));
                    }
                }
                e360Adapter.setNewData(list);
                // Only this response switches to content; the questionnaire list fills in place
                // whenever its own response arrives.
                activityAcademicEvaluationProgress.showContent();
            }
        });
        HttpData.getInstance().HttpDataQuestionnaireList(Constant.StoreId, new Observer<List<QuestionnaireListDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Either failure replaces the whole page with the error view, even if the other
                // list has already loaded.
                toError();
            }

            @Override
            public void onNext(List<QuestionnaireListDto> questionnaireListDtos) {
                questionnaireAdapter.setNewData(questionnaireListDtos);
            }
        });
    }

    /**
     * 打开问卷
     */
    public void toQuery(final int id) {
        // Navigation waits for the detail request; the fetched dto and the id both go to the next
        // screen as extras.
        HttpData.getInstance().HttpDatagetQueryInfo(String.valueOf(id), new ProgressSubscriber<>(new SubscriberOnNextListener<AcademicEvaluationInfoDto>() {
            @Override
            public void onNext(AcademicEvaluationInfoDto academicEvaluationInfoDto) {
                Intent intent = new Intent(mContext, AcademicEvaluationQueryActivity.class);
                intent.putExtra("aeType", id);
                intent.putExtra("AcademicEvaluationInfoDto", academicEvaluationInfoDto);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // A failure shows only a toast with the throwable's message, and the list stays as
                // it is.
                showToast(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        }, mContext));
    }

    public void toError() {
        // The retry button shows loading again and reruns both requests through initDate.
        activityAcademicEvaluationProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activityAcademicEvaluationProgress.showLoading();
                        initDate();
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
}
