/*
 * Shows the list of schools the current user follows, fetched ten at a time from the server.
 * processLogic configures the pull-to-refresh header, list and adapter, then requests page 1.
 * initData either replaces the list (first page) or appends to it (load-more), depending on its
 * flag. pageIndex is shared state: refresh, the error retry button and the broadcast receiver
 * reset it to 1, and load-more increments it. The receiver is registered in loadViewLayout and
 * unregistered in onDestroy, so another screen can force a reload by sending the
 * "com.talsavel.user.school.init" action.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.youzy.jg01.Adapter.UserSchoolAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.User.UserSchoolListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolInfoActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.List;

import rx.Observer;

/**
 * 用户关注的学校列表
 */

public class UserSchoolListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {

    /**
     * Bound in findViewById; processLogic and every callback use them afterwards.
     */
    RecyclerView userschoollist;
    ProgressActivity userschoolprogress;
    SpringView userschoolspringview;
    private UserSchoolAdapter mQuickAdapter;
    /**
     * 1-based page number most recently requested; two load-more calls after the first load leave
     * it at 3.
     */
    private int pageIndex = 1;
    /**
     * Kept as a field because onDestroy needs the same instance to unregister it.
     */
    private SchoolReceiver schoolReceiver;            //注册接收器

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_user_school_list);
        schoolReceiver = new SchoolReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Must equal the action tested in SchoolReceiver.onReceive.
        intentFilter.addAction("com.talsavel.user.school.init");
        registerReceiver(schoolReceiver, intentFilter);
    }

    @Override
    protected void setListener() {
        // Routes pull-to-refresh gestures to onRefresh.
        userschoolspringview.setListener(this);
    }

    @Override
    protected void findViewById() {
        userschoollist = (RecyclerView) findViewById(R.id.user_school_list);
        userschoolspringview = (SpringView) findViewById(R.id.user_school_springview);
        userschoolprogress = (ProgressActivity) findViewById(R.id.user_school_progress);
    }

    @Override
    protected void processLogic() {
        userschoolspringview.setHeader(new DefaultHeader(this));
        userschoollist.setLayoutManager(new LinearLayoutManager(this));
        userschoollist.setHasFixedSize(true);
        // The loading view remains until a response or an error replaces it.
        userschoolprogress.showLoading();
        // Created with no data; setNewData fills it on the first non-empty page.
        mQuickAdapter = new UserSchoolAdapter(R.layout.item_find_school_score_line_listview_item_layout, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Page size 10 here matches the "10" sent in initData.
        mQuickAdapter.openLoadMore(10, true);
        userschoollist.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(UserSchoolListActivity.this, SchoolInfoActivity.class);
                // Passes the tapped row's college name and id, read from the adapter's data list
                // at position i, to the school detail screen.
                intent.putExtra("schoolname", mQuickAdapter.getData().get(i).getCollegeName());
                intent.putExtra("CollegeId", mQuickAdapter.getData().get(i).getCollegeId());
                startActivity(intent);
            }
        });
        // Reset so that the initial load replaces data rather than appending to it.
        pageIndex = 1;
        initData(pageIndex, false);
    }

    /**
     * Requests page pageindex for the id in Constant.user, which must be non-null. When isjz is
     * true the result is appended (load-more); when it is false it replaces the list.
     */
    public void initData(int pageindex, boolean isjz) {
        HttpData.getInstance()
                .HttpDataUserSchoolList("" + Constant.user.getId(), "" + pageindex, "10", new Observer<List<UserSchoolListDto>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more is treated like a failed first load and shows the
                        // full error screen.
                        toError();
                    }

                    @Override
                    public void onNext(List<UserSchoolListDto> userSchoolListDtos) {
                        if (isjz) {
                            // No rows on a load-more means the list is exhausted: load-more is
                            // closed and a footer view is attached.
                            if (userSchoolListDtos.size() == 0) {
                                mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) userschoollist.getParent(), false);
                                mQuickAdapter.addFooterView(view);
                            } else {
                                // Appends the rows and leaves load-more enabled.
                                mQuickAdapter.notifyDataChangedAfterLoadMore(userSchoolListDtos, true);
                            }
                        } else {
                            if (userSchoolListDtos.size() == 0) {
                                // No rows on the first page shows the empty-state view.
                                toEmpty();
                            } else {
                                mQuickAdapter.setNewData(userSchoolListDtos);
                                // Re-enabled because an earlier empty load-more may have turned it
                                // off.
                                mQuickAdapter.openLoadMore(10, true);
                                // Ends the refresh header animation.
                                userschoolspringview.onFinishFreshAndLoad();
                                userschoolprogress.showContent();
                            }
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
        return UserSchoolListActivity.this;
    }

    @Override
    public void onClick(View view) {

    }

    public void back(View view) {
        finish();
    }

    /**
     * Ends any refresh, closes load-more and adds the footer inside a try block so that a failure
     * there still lets the error view show. Its retry button shows loading and reloads page 1.
     */
    public void toError() {
        userschoolspringview.onFinishFreshAndLoad();
        try {
            mQuickAdapter.notifyDataChangedAfterLoadMore(false);
            View view = getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) userschoollist.getParent(), false);
            mQuickAdapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        userschoolprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userschoolprogress.showLoading();
                pageIndex = 1;
                initData(pageIndex, false);
            }
        });
    }

    /**
     * Stops the refresh animation and shows the empty-state view with the followed-schools texts.
     */
    public void toEmpty() {
        userschoolspringview.onFinishFreshAndLoad();
        userschoolprogress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_USER_SCHOOL_, Constant.EMPTY_CONTEXT_USER_SCHOOL);
    }

    @Override
    public void onRefresh() {
        // Refresh always reloads from page 1 and replaces the current rows.
        pageIndex = 1;
        initData(pageIndex, false);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before fetching; from page 1 this requests page 2.
        pageIndex = pageIndex + 1;
        initData(pageIndex, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(schoolReceiver);
    }

    /**
     * Non-static inner class, so it can reset this activity's pageIndex and reload page 1 when the
     * matching action is received.
     */
    public class SchoolReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.talsavel.user.school.init")) {
                pageIndex = 1;
                initData(pageIndex, false);
            }
        }

    }
}
