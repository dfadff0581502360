/*
 * Shows the store's experts as a paged list with pull-to-refresh and load-more. pageIndex holds
 * the page last requested: refresh and the error retry reset it to 1, and load-more raises it by
 * one. initdate fetches that page with size "10", and its isjz flag decides whether the result
 * replaces the list or is appended to it. When the view is created, page 1 is requested once with
 * isCache false and again with isCache true if checkNetworkState reports a usable network. Tapping
 * a row opens ExpertInfoActivity with that whole item as an extra.
 */
package com.talsavel.youzy.jg01.Fragment.HomePage;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.youzy.jg01.Adapter.ExpertAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.Expert.ExpertInfoActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.List;

import rx.Observer;

/**
 * Description:专家界面
 */

public class ExpertFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {

    private ProgressActivity expertProgress;
    private RecyclerView expertList;
    private SpringView expertSpringview;
    /**
     * 1-based number of the page most recently requested.
     */
    private int pageIndex = 1;
    private ExpertAdapter mQuickAdapter;

    public ExpertFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_expert, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findview(view);
        initListener();
        processLogic();
        // This request and the one below both replace the list rather than append to it, so the
        // list shown is whichever answer arrives last.
        initdate(pageIndex, false, false);
        if (checkNetworkState()) {
            initdate(pageIndex, false, true);
        }
    }


    /**
     * 初始化
     */
    private void findview(View view) {
        expertProgress = (ProgressActivity) view.findViewById(R.id.expert_progress);
        expertSpringview = (SpringView) view.findViewById(R.id.expert_springview);
        expertList = (RecyclerView) view.findViewById(R.id.expert_list);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        expertSpringview.setListener(this);
    }

    /**
     * 初始化专家界面下RecycleView数据并扩展相应的方法
     */
    private void processLogic() {
        expertSpringview.setHeader(new DefaultHeader(getContext()));
        expertList.setLayoutManager(new LinearLayoutManager(getContext()));
        expertList.setHasFixedSize(true);

        //设置加载页面
        expertProgress.showLoading();
        // The adapter starts empty; the first successful non-append answer fills it.
        mQuickAdapter = new ExpertAdapter(R.layout.item_layout_expert, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mQuickAdapter.openLoadMore(10, true);
        expertList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转
                Intent intent = new Intent(getActivity(), ExpertInfoActivity.class);
                // The whole item is put in the Intent, so ExpertListDto must be Serializable or
                // Parcelable for this putExtra overload to apply.
                intent.putExtra("ExpertListDto", mQuickAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }


    /**
     * Pageindex is sent as a decimal string with a fixed page size of "10"; isjz true appends the
     * result, false replaces the list; isCache is passed through to HttpData unchanged.
     */
    private void initdate(final int Pageindex, final boolean isjz, boolean isCache) {
        HttpData.getInstance().HttpDateExpertList(Constant.StoreId, "" + Pageindex, "10", isCache, new Observer<List<ExpertListDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (isjz) {//加载下一页失败:保留已加载的列表
                    mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                } else {
                    toError();
                }
            }

            @Override
            public void onNext(List<ExpertListDto> expertListDtos) {
                if (isjz) {
                    // An empty next page ends load-more and adds a progress_loading footer below
                    // the rows already shown.
                    if (expertListDtos.size() == 0) {
                        mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                        View view = LayoutInflater.from(expertList.getContext()).inflate(R.layout.progress_loading, (ViewGroup) expertList.getParent(), false);
                        mQuickAdapter.addFooterView(view);
                    } else {
                        // For example, with page 1 already shown, the rows of page 2 are appended
                        // and load-more stays open.
                        mQuickAdapter.notifyDataChangedAfterLoadMore(expertListDtos, true);
                    }
                } else {
                    // An empty first page shows the empty page instead of clearing the list.
                    if (expertListDtos.size() == 0) {
                        toEmpty();
                    } else {
                        mQuickAdapter.setNewData(expertListDtos);
                        // Load-more is reopened after setNewData so paging starts again from the
                        // new first page.
                        mQuickAdapter.openLoadMore(10, true);
                        expertSpringview.onFinishFreshAndLoad();
                        expertProgress.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so after page 1 this asks for page 2.
        pageIndex = pageIndex + 1;
        initdate(pageIndex, true, true);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1 and replaces the list.
        pageIndex = 1;
        initdate(pageIndex, false, true);
    }

    public void toError() {
        // Stops the refresh animation before the error page is shown.
        expertSpringview.onFinishFreshAndLoad();
        //自定义的加载下一页失败页面
        try {
            mQuickAdapter.notifyDataChangedAfterLoadMore(false);
            View view = getActivity().getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) expertList.getParent(), false);
            mQuickAdapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置加载错误页面
        expertProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expertProgress.showLoading();
                // Retry starts paging over from page 1.
                pageIndex = 1;
                initdate(pageIndex, false, true);
            }
        });
    }

    @Override
    public void onLoadmore() {

    }

    public void toEmpty() {
        expertSpringview.onFinishFreshAndLoad();
        //设置没有数据的页面
        expertProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_EXPERT, Constant.EMPTY_CONTEXT_EXPERT);

    }

    /**
     * 判断网络可用状态
     */
    public boolean checkNetworkState() {
        // Returns false when there is no active network; otherwise it returns that network's
        // isAvailable().
        boolean flag = false;
        //得到网络连接信息
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        //去进行判断网络是否连接
        if (manager.getActiveNetworkInfo() != null) {
            flag = manager.getActiveNetworkInfo().isAvailable();
        }
        return flag;
    }

}
