/*
 * Shows the signed-in user's test scores in a pull-to-refresh list, switching a state view between
 * loading, content, empty and error. Setup happens in onViewCreated, which binds the widgets, sets
 * up the adapter and starts the first request. Pull-to-refresh, the error page's retry button and
 * an RxBus event with code 2 all restart that same request. The request's subscriber is kept so
 * onDestroy can cancel it along with the bus registration.
 */
package com.talsavel.youzy.jg01.UI.Archives.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.youzy.jg01.Adapter.TestScoreAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.User.UserTestScore;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.RxBus;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.Subscribe;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.ThreadMode;
import com.talsavel.youzy.jg01.UI.Archives.PerformanceDetailsActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.List;

import rx.Subscriber;

public class AchievementPeacetimeFragment extends Fragment implements SpringView.OnFreshListener {


    private RecyclerView xyxxPscjList;
    private SpringView xyxxPscjSpringview;
    /**
     * 加载动态页面
     */
    private ProgressActivity xyxxPscjProgress;
    //成绩列表适配器
    private TestScoreAdapter mQuickAdapter;
    //加载中的成绩请求,界面销毁时取消
    private Subscriber<List<UserTestScore>> loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here lets eventCode receive bus events; onDestroy undoes it.
        RxBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_achievement_peacetime, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: setListener and initdate use the widgets that findview assigns, and
        // the adapter must exist before any response calls setNewData.
        findview(view);
        setListener();
        processLogic();
    }

    private void findview(View view) {
        xyxxPscjProgress = (ProgressActivity) view.findViewById(R.id.xyxx_pscj_progress);
        xyxxPscjSpringview = (SpringView) view.findViewById(R.id.xyxx_pscj_springview);
        xyxxPscjList = (RecyclerView) view.findViewById(R.id.xyxx_pscj_list);
    }

    private void setListener() {
        xyxxPscjSpringview.setListener(this);
        xyxxPscjSpringview.setHeader(new DefaultHeader(getContext()));
        xyxxPscjList.setLayoutManager(new LinearLayoutManager(getContext()));
        xyxxPscjProgress.showLoading();
        // The adapter starts with no data; rows arrive only through setNewData when a request
        // returns a non-empty list.
        mQuickAdapter=new TestScoreAdapter(R.layout.item_xyxx_pscj_layout, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        xyxxPscjList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(), PerformanceDetailsActivity.class);
                // The position indexes the adapter's current list, and that row's score object
                // goes to the details screen under the key TestScoreInfo.
                intent.putExtra("TestScoreInfo",mQuickAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    private void processLogic() {
        initdate();
    }
    //加载成绩数据
    private void initdate() {
        // Each call replaces loading with a fresh subscriber, so onDestroy cancels only the most
        // recent request. Constant.user must already be set, because its id selects whose scores
        // are fetched.
        HttpData.getInstance().HttpTestScoreQuery(Constant.user.getId(), loading = new Subscriber<List<UserTestScore>>() {
            @Override
            public void onCompleted() {
                // This only stops the refresh header; onNext has already switched the state view.
                xyxxPscjSpringview.onFinishFreshAndLoad();
            }

            @Override
            public void onError(Throwable e) {
                xyxxPscjSpringview.onFinishFreshAndLoad();
                toError();
            }

            @Override
            public void onNext(List<UserTestScore> userTestScores) {
                // An empty list shows the no-data page and leaves the previous rows in the
                // adapter. For example, a refresh that returns 0 items after an earlier one
                // returned 5 hides those 5 behind the empty page.
                if (userTestScores.size()==0) toEmpty();
                else {
                    mQuickAdapter.setNewData(userTestScores);
                    xyxxPscjProgress.showContent();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        initdate();
    }

    @Override
    public void onLoadmore() {

    }
    //显示加载错误页面
    public void toError(){
        // The retry button shows the loading page before requesting again, so a second failure
        // lands back on this error page.
        xyxxPscjProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xyxxPscjProgress.showLoading();
                initdate();
            }
        });
    }
    //显示空数据页面
    public void toEmpty(){
        xyxxPscjProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TEST_SCORE_LIST_TITLE, Constant.EMPTY_TEST_SCORE_LIST_TITLECONTEXT);
    }

    /**
     * Bus events with code 2 carry a String that is ignored; any such event reloads the list from
     * the loading page on the main thread.
     */
    @Subscribe(code = 2,threadMode = ThreadMode.MAIN)
    public void eventCode(String user){
        xyxxPscjProgress.showLoading();
        initdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
        if (loading != null) loading.unsubscribe();
    }
}
