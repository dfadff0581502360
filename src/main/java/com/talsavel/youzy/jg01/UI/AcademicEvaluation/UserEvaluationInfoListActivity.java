/*
 * Shows the signed-in user's evaluation reports of one type as a pull-to-refresh list, with the
 * type code and title taken from the starting Intent. The layout is set and the Intent read first,
 * then views are bound, then the adapter, click handlers and refresh listener are wired, and
 * finally the loading state is shown and initDate fetches the list. The first load,
 * pull-to-refresh and the error screen's retry button all call initDate, and its result switches
 * the progress container to its content, empty or error state. Tapping a report opens its web
 * page, and the start button begins a new test or sends the user to log in.
 */
package com.talsavel.youzy.jg01.UI.AcademicEvaluation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.UserEvaluationInfoListAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.E360.GetReportsByTypeAndUserIdOutput;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Widget.text.MyTextView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.List;

import rx.Observer;

/**
 * 测评报告集合
 */
public class UserEvaluationInfoListActivity extends BaseActivity implements SpringView.OnFreshListener {
    private MyTextView activityUserEvaluationInfoListTitle;
    private ProgressActivity activityUserEvaluationInfoListProgress;
    private SpringView activityUserEvaluationInfoListSpringview;
    private RecyclerView activityUserEvaluationInfoListList;
    private TextView activityUserEvaluationInfoListStart;
    private UserEvaluationInfoListAdapter infoListAdapter;
    /**
     * Report type code sent to the server and forwarded as "id" to the report and test screens; it
     * stays 1 when the Intent has no "Type" extra.
     */
    private int type = 1;
    /**
     * Page title; it becomes null when the Intent carries no "typeName" extra, because
     * getStringExtra returns null then and replaces the empty default.
     */
    private String typeName = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_user_evaluation_info_list);
        type = getIntent().getIntExtra("Type", 1);
        typeName = getIntent().getStringExtra("typeName");
        // Registers this screen in the application's temporary-activity list; onDestroy removes it
        // again, so the two calls must stay paired.
        MyApplication.getInstance().addTemActivity(this);

    }

    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().finishTemActivity(this);

    }

    @Override
    protected void findViewById() {
        activityUserEvaluationInfoListTitle = (MyTextView) findViewById(R.id.activity_user_evaluation_info_list_title);
        activityUserEvaluationInfoListProgress = (ProgressActivity) findViewById(R.id.activity_user_evaluation_info_list_progress);
        activityUserEvaluationInfoListSpringview = (SpringView) findViewById(R.id.activity_user_evaluation_info_list_springview);
        activityUserEvaluationInfoListList = (RecyclerView) findViewById(R.id.activity_user_evaluation_info_list_list);
        activityUserEvaluationInfoListStart = (TextView) findViewById(R.id.activity_user_evaluation_info_list_start);
    }

    @Override
    protected void setListener() {
        activityUserEvaluationInfoListStart.setOnClickListener(this);
        activityUserEvaluationInfoListSpringview.setHeader(new DefaultHeader(this));
        activityUserEvaluationInfoListList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with no data, and rows appear only after initDate's onNext calls
        // setNewData.
        infoListAdapter = new UserEvaluationInfoListAdapter(R.layout.item_user_evaluation_info_layout, null);
        activityUserEvaluationInfoListList.setAdapter(infoListAdapter);
        activityUserEvaluationInfoListSpringview.setListener(this);
        infoListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int p) {
                // A report whose full content is unlocked opens the full H5 URL with isAll true,
                // and any other report opens the base URL with isAll false. Every other extra is
                // the same in both branches, so a change to one branch usually needs the same
                // change in the other.
                if (infoListAdapter.getItem(p).isIsCheckAllReport()) {
                    Intent intent = new Intent(mContext, E360WebviewdetailActivity.class);
                    intent.putExtra("isLink", true);
                    intent.putExtra("url", infoListAdapter.getItem(p).getH5AllUrl());
                    intent.putExtra("id", type);
                    intent.putExtra("ReportId", infoListAdapter.getItem(p).getReportId());
                    intent.putExtra("Price", infoListAdapter.getItem(p).getPrice());
                    intent.putExtra("isAll",true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, E360WebviewdetailActivity.class);
                    intent.putExtra("isLink", true);
                    intent.putExtra("url", infoListAdapter.getItem(p).getH5BaseUrl());
                    intent.putExtra("id", type);
                    intent.putExtra("ReportId", infoListAdapter.getItem(p).getReportId());
                    intent.putExtra("Price", infoListAdapter.getItem(p).getPrice());
                    intent.putExtra("isAll",false);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        activityUserEvaluationInfoListTitle.setText(typeName);
        // The loading state stays until initDate reports content, an empty list or an error.
        activityUserEvaluationInfoListProgress.showLoading();
        initDate();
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
            case R.id.activity_user_evaluation_info_list_start:
                // Starting a test needs a logged-in user; otherwise the shared login flow opens
                // and no test starts.
                if (Constant.isLogin) {
                    Intent intent = new Intent(mContext, EvaluationTestActivity.class);
                    intent.putExtra("id", type);
                    startActivity(intent);
                } else {
                    HttpData.toLogin(mContext);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        initDate();
    }

    /**
     * There is no paging here: the whole list comes in one request, so load-more does nothing.
     */
    @Override
    public void onLoadmore() {

    }

    public void initDate() {
        // Requests the reports for the current type and the logged-in user's id, so Constant.user
        // must be set before this runs.
        HttpData.getInstance().HttpReportsByTypeAndUserId(type, Constant.user.getId(), new Observer<List<GetReportsByTypeAndUserIdOutput>>() {
            @Override
            public void onCompleted() {
                // Closing the refresh header here as well covers the empty-list path, where onNext
                // does not close it.
                activityUserEvaluationInfoListSpringview.onFinishFreshAndLoad();
            }

            @Override
            public void onError(Throwable e) {
                activityUserEvaluationInfoListSpringview.onFinishFreshAndLoad();
                toError();
            }

            @Override
            public void onNext(List<GetReportsByTypeAndUserIdOutput> getReportsByTypeAndUserIdOutputs) {
                //数据为空
                if (getReportsByTypeAndUserIdOutputs.size() == 0) {
                    // An empty response leaves the adapter's previous rows in place and only
                    // switches the container to the empty view.
                    toEmpty();
                } else {
                    activityUserEvaluationInfoListProgress.showContent();
                    infoListAdapter.setNewData(getReportsByTypeAndUserIdOutputs);
                    activityUserEvaluationInfoListSpringview.onFinishFreshAndLoad();
                }
            }
        });
    }

    public void back(View view) {
        finish();
    }

    public void toError() {
        // The retry button shows the loading state again and repeats the same request.
        activityUserEvaluationInfoListProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activityUserEvaluationInfoListProgress.showLoading();
                        initDate();
                    }
                });
    }

    public void toEmpty() {
        activityUserEvaluationInfoListProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), "您还没有测评报告", "赶快去测试一下吧");
    }
}
