/*
 * Shows the list of majors the current user follows, fetched from the server ten at a time.
 * processLogic sets up the pull-to-refresh header, the list and its adapter, then asks for page 1.
 * initData fetches one page and either replaces the adapter's data (first page) or appends to it
 * (load-more). The fields pageIndex and mQuickAdapter are shared by every path. Pull-to-refresh,
 * the error screen's retry button and a broadcast receiver all reset pageIndex to 1, while
 * load-more requests raise it before fetching. The receiver is registered in loadViewLayout and
 * unregistered in onDestroy.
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

import com.talsavel.youzy.jg01.Adapter.UserMajorAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.User.UserMajorSDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.MajorInfo.MajorInfoActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.List;

import rx.Observer;

/**
 * 用户关注的专业列表
 */

public class UserMaiorListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {

    /**
     * List, status container and pull-to-refresh view are bound in findViewById; processLogic and
     * the callbacks need them to be set first.
     */
    RecyclerView usermajorlist;
    ProgressActivity usermajorprogress;
    SpringView usermajorspringview;

    private UserMajorAdapter mQuickAdapter;
    /**
     * 1-based number of the last page requested; for example, after two load-more requests it is
     * 3.
     */
    private int pageIndex = 1;
    private MajorReceiver majorReceiver;            //注册接收器
    private IntentFilter intentFilter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_user_maior_list);
        majorReceiver = new MajorReceiver();
        intentFilter = new IntentFilter();
        // This action string must match the check in MajorReceiver.onReceive, or broadcasts will
        // not trigger a reload.
        intentFilter.addAction("com.talsavel.user.major.init");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(majorReceiver,intentFilter);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh gestures call back into onRefresh.
        usermajorspringview.setListener(this);
    }

    @Override
    protected void findViewById() {
        usermajorlist = (RecyclerView) findViewById(R.id.user_major_list);
        usermajorspringview = (SpringView) findViewById(R.id.user_major_springview);
        usermajorprogress = (ProgressActivity) findViewById(R.id.user_major_progress);
    }

    @Override
    protected void processLogic() {
        usermajorspringview.setHeader(new DefaultHeader(this));
        usermajorlist.setLayoutManager(new LinearLayoutManager(this));
        usermajorlist.setHasFixedSize(true);
        // The loading view stays up until the first response shows content, the empty view or the
        // error view.
        usermajorprogress.showLoading();
        // Starts with no data; the first successful response fills it through setNewData.
        mQuickAdapter = new UserMajorAdapter(R.layout.item_user_major_layout, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The 10 here matches the page size sent in initData, so a full page leaves load-more
        // active.
        mQuickAdapter.openLoadMore(10, true);
        usermajorlist.setAdapter(mQuickAdapter);
        // The adapter calls onLoadMoreRequested when the list nears its end.
        mQuickAdapter.setOnLoadMoreListener(this);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent webintent=new Intent(UserMaiorListActivity.this, MajorInfoActivity.class);
                // Reads the id and name from the tapped row i and hands both to the major detail
                // screen.
                webintent.putExtra("majorId",mQuickAdapter.getItem(i).getMajorId());
                webintent.putExtra("majorName",mQuickAdapter.getItem(i).getMajorName());
                startActivity(webintent);
            }
        });
        // Resets paging so that the first request replaces the data instead of appending to it.
        pageIndex = 1;
        initData(pageIndex, false);
    }


    /**
     * Fetches page pageindex for the user in Constant.user, which must be non-null. When isjz is
     * true the page is appended as a load-more, and when it is false it replaces the list.
     */
    public void initData(int pageindex, boolean isjz) {
        HttpData
                .getInstance()
                .HttpDataUsermajorList("" + Constant.user.getId(), "" + pageindex, "" + 10, new Observer<List<UserMajorSDto>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including one during load-more, swaps the whole screen to
                        // the error view.
                        toError();
                    }

                    @Override
                    public void onNext(List<UserMajorSDto> userMajorSDtos) {
                        if (isjz) {
                            // An empty load-more page means the end of the list: load-more is
                            // closed and a footer view is added.
                            if (userMajorSDtos.size() == 0) {
                                mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) usermajorlist.getParent(), false);
                                mQuickAdapter.addFooterView(view);
                            } else {
                                // Appends the page and keeps load-more enabled for the next one.
                                mQuickAdapter.notifyDataChangedAfterLoadMore(userMajorSDtos, true);
                            }
                        } else {
                            if (userMajorSDtos.size() == 0) {
                                // An empty first page shows the empty-state view instead of an
                                // empty list.
                                toEmpty();
                            } else {
                                mQuickAdapter.setNewData(userMajorSDtos);
                                // Load-more is re-enabled after replacing data, because an earlier
                                // empty page may have closed it.
                                mQuickAdapter.openLoadMore(10, true);
                                // Stops the refresh header's animation once the new data is shown.
                                usermajorspringview.onFinishFreshAndLoad();
                                usermajorprogress.showContent();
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
        return UserMaiorListActivity.this;
    }

    @Override
    public void onClick(View view) {

    }

    public void back(View view) {
        finish();
    }

    /**
     * Stops the refresh animation, closes load-more and adds the footer. That step sits in a try
     * block so that a failure there still lets the error view appear. The retry button reloads
     * page 1.
     */
    public void toError() {
        usermajorspringview.onFinishFreshAndLoad();
        try {
            mQuickAdapter.notifyDataChangedAfterLoadMore(false);
            View view = getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) usermajorlist.getParent(), false);
            mQuickAdapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        usermajorprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                usermajorprogress.showLoading();
                pageIndex = 1;
                initData(pageIndex, false);
            }
        });
    }
    /**
     * Ends any refresh in progress and shows the empty-state view with the followed-majors texts.
     */
    public void toEmpty() {
        usermajorspringview.onFinishFreshAndLoad();
        usermajorprogress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_USER_MAJOR_, Constant.EMPTY_CONTEXT_USER_MAJOR);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1 and replaces the list.
        pageIndex = 1;
        initData(pageIndex, false);
    }

    /**
     * Left empty; paging is driven by the adapter's onLoadMoreRequested, not by the SpringView
     * footer.
     */
    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before the request, so from page 1 the next call asks for page 2.
        pageIndex = pageIndex + 1;
        initData(pageIndex, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(majorReceiver);
    }

    /**
     * Inner class, so it resets the activity's own pageIndex and reloads the first page when the
     * matching action arrives.
     */
    public class MajorReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.talsavel.user.major.init")) {
                pageIndex = 1;
                initData(pageIndex, false);
            }
        }

    }
}
