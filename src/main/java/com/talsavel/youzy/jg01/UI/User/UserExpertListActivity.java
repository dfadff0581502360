/*
 * Paged list of the current user's experts, ten per page, loaded by initData with a page number
 * and a flag for appending. Pull-to-refresh, the error retry button and an init broadcast all
 * reset pageIndex to 1 and reload. The adapter's load-more callback advances pageIndex and appends
 * the next page. Tapping a row opens ExpertInfoActivity with that row's ExpertListDto.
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

import com.talsavel.youzy.jg01.Adapter.ExpertAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.Expert.ExpertInfoActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.List;

import rx.Observer;

/**
 * 用户预约的专家列表
 */

public class UserExpertListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {

    RecyclerView userexpertlist;
    ProgressActivity userexpertprogress;
    SpringView userexpertspringview;
    private ExpertAdapter mQuickAdapter;
    /**
     * The page last requested; it starts at 1 and is advanced before each load-more request,
     * including requests that fail.
     */
    private int pageIndex = 1;
    private ExpertReceiver expertReceiver;            //注册接收器

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_user_expert_list);
        // Registered in loadViewLayout, the first hook, and unregistered in onDestroy, so
        // broadcasts reach the list for the activity's whole lifetime.
        expertReceiver = new ExpertReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.user.expert.init");
        registerReceiver(expertReceiver, intentFilter);
    }

    @Override
    protected void setListener() {
        userexpertspringview.setListener(this);
    }

    @Override
    protected void findViewById() {
        userexpertlist = (RecyclerView) findViewById(R.id.user_expert_list);
        userexpertspringview = (SpringView) findViewById(R.id.user_expert_springview);
        userexpertprogress = (ProgressActivity) findViewById(R.id.user_expert_progress);
    }

    @Override
    protected void processLogic() {
        userexpertspringview.setHeader(new DefaultHeader(this));
        userexpertlist.setLayoutManager(new LinearLayoutManager(this));
        userexpertlist.setHasFixedSize(true);
        userexpertprogress.showLoading();
        mQuickAdapter = new ExpertAdapter(R.layout.item_layout_expert, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The 10 here matches the page size that initData sends.
        mQuickAdapter.openLoadMore(10, true);
        userexpertlist.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(UserExpertListActivity.this, ExpertInfoActivity.class);
                // The clicked item is read by position from the adapter's current data and passed
                // as an extra.
                intent.putExtra("ExpertListDto", mQuickAdapter.getData().get(i));
                startActivity(intent);
            }
        });
        pageIndex = 1;
        initData(pageIndex, false);
    }

    public void initData(int pageindex, final boolean isjz) {
        HttpData.getInstance()
                .HttpDataUserExpertList("" + Constant.user.getId(), "" + pageindex, "10", new Observer<List<ExpertListDto>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toError();
                    }

                    @Override
                    public void onNext(List<ExpertListDto> expertListDtos) {
                        // Append mode: an empty page ends load-more and adds a footer view;
                        // otherwise the rows are appended and load-more stays enabled.
                        if (isjz) {
                            if (expertListDtos.size() == 0) {
                                mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) userexpertlist.getParent(), false);
                                mQuickAdapter.addFooterView(view);
                            } else {
                                mQuickAdapter.notifyDataChangedAfterLoadMore(expertListDtos, true);
                            }
                        } else {
                            // Refresh mode: an empty first page shows the empty view instead of an
                            // empty list.
                            if (expertListDtos.size() == 0) {
                                toEmpty();
                            } else {
                                mQuickAdapter.setNewData(expertListDtos);
                                // Load-more is enabled again after new data, since an earlier
                                // empty page called notifyDataChangedAfterLoadMore(false).
                                mQuickAdapter.openLoadMore(10, true);
                                userexpertspringview.onFinishFreshAndLoad();
                                userexpertprogress.showContent();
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
        return UserExpertListActivity.this;
    }

    @Override
    public void onClick(View view) {

    }

    public void back(View view) {
        finish();
    }

    public void toError() {
        userexpertspringview.onFinishFreshAndLoad();
        // Footer handling is wrapped in try, so a failure there still lets the error view below
        // appear.
        try {
            mQuickAdapter.notifyDataChangedAfterLoadMore(false);
            View view = getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) userexpertlist.getParent(), false);
            mQuickAdapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any request failure, including one for a load-more page, replaces the page with the
        // error view; retry starts again from page 1.
        userexpertprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userexpertprogress.showLoading();
                pageIndex = 1;
                initData(pageIndex, false);
            }
        });
    }

    public void toEmpty() {
        userexpertspringview.onFinishFreshAndLoad();
        userexpertprogress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_EXPERT, Constant.EMPTY_CONTEXT_EXPERT);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page and replaces the data.
        pageIndex = 1;
        initData(pageIndex, false);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex = pageIndex + 1;
        initData(pageIndex, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(expertReceiver);
    }

    public class ExpertReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the init action is handled; it reloads page 1 the same way a pull-to-refresh
            // does.
            if (intent.getAction().equals("com.talsavel.user.expert.init")) {
                pageIndex = 1;
                initData(pageIndex, false);
            }
        }

    }
}
