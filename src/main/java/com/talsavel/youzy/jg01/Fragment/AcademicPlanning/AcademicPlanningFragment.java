/*
 * Shows the store's services, optionally narrowed to one big type, in a pull-to-refresh list that
 * switches between loading, content, empty and error pages. Once the view exists it binds the
 * views, sets up the adapter and listeners, then uses the shared Lists.serivcesDtos when that list
 * is non-empty and otherwise requests the services through HttpData. Both paths end in initData,
 * which filters the list and fills the adapter. Pull-to-refresh and the error page's button both
 * request again. The pending request's subscriber is kept in a field so that onDestroy can cancel
 * it.
 */
package com.talsavel.youzy.jg01.Fragment.AcademicPlanning;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.youzy.jg01.Adapter.AcademicPlanningAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.ServiceInfoActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AcademicPlanningFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {


    private ProgressActivity academicPlanningProgress;
    private SpringView academicPlanningSpringview;
    private RecyclerView academicPlanningList;
    private AcademicPlanningAdapter mQuickAdapter;
    /**
     * Filter taken from the "type" argument: -1 keeps every service, and any other value keeps
     * only services whose big type equals it.
     */
    private int type;
    //加载中的服务请求,界面销毁时取消
    private Subscriber<List<SerivcesDto>> loading;

    public AcademicPlanningFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_academic_planning,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null here; if the key is missing, Bundle.getInt returns 0, so
        // the list is filtered to big type 0.
        type = getArguments().getInt("type");
        findview(view);
        initListener();
        processLogic();
        // The shared list is used only when it has entries; an empty one falls through to a
        // network request, so the empty page comes only from a server answer.
        if (Lists.serivcesDtos.size()>0){
            initData(Lists.serivcesDtos);
        }else {
            initdate();
        }
    }

    /**
     * 初始化控件
     */
    private void findview(View view) {
        academicPlanningProgress = (ProgressActivity) view.findViewById(R.id.academic_planning_progress);
        academicPlanningSpringview = (SpringView) view.findViewById(R.id.academic_planning_springview);
        academicPlanningList = (RecyclerView) view.findViewById(R.id.academic_planning_list);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        academicPlanningSpringview.setListener(this);
    }

    /**
     * 处理逻辑
     */
    private void processLogic() {

        academicPlanningSpringview.setHeader(new DefaultHeader(getContext()));
        academicPlanningList.setLayoutManager(new LinearLayoutManager(getContext()));
        academicPlanningList.setHasFixedSize(true);
        //设置加载页面
        academicPlanningProgress.showLoading();
        // The adapter starts with no data; initData supplies the list through setNewData.
        mQuickAdapter = new AcademicPlanningAdapter(R.layout.item_layout_academic_planning, null);

        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        mQuickAdapter.openLoadMore(10, true);
        academicPlanningList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转
                Intent intent = new Intent(getActivity(), ServiceInfoActivity.class);
                // Only the clicked service's id is passed on, under the "ServiceId" extra.
                intent.putExtra("ServiceId",mQuickAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initdate() {
        // The subscriber is stored in loading as it is created, so onDestroy can unsubscribe from
        // this request.
        HttpData.getInstance().HttpDataSerivces(Constant.StoreId, loading = new Subscriber<List<SerivcesDto>>() {
            @Override
            public void onCompleted() {
                // Completion only stops the refresh animation; the list itself was already filled
                // in onNext.
                academicPlanningSpringview.onFinishFreshAndLoad();
            }

            @Override
            public void onError(Throwable e) {
                // The refresh animation is stopped first so the spinner does not stay up behind
                // the error page.
                academicPlanningSpringview.onFinishFreshAndLoad();
                toError();
            }

            @Override
            public void onNext(List<SerivcesDto> serivcesDtos) {
                initData(serivcesDtos);
            }
        });
    }

    /**
     * An empty input goes to the empty page and leaves the adapter untouched.
     */
    private void initData(List<SerivcesDto> serivcesDtos) {
        if (serivcesDtos.size() == 0) {
            toEmpty();
        } else {
            List<SerivcesDto> serivcesTypeList = new ArrayList<>();
            if (type == -1) {
                // With type -1 the same list reference is handed to the adapter, not a copy.
                serivcesTypeList = serivcesDtos;
            } else {
                for (SerivcesDto serivcesDto : serivcesDtos) {
                    // For example, with type 2 and services of big types [1, 2, 2], the two
                    // services of type 2 are kept.
                    if (serivcesDto.getBigType() == type) {
                        serivcesTypeList.add(serivcesDto);
                    }
                }
            }
            mQuickAdapter.setNewData(serivcesTypeList);
            // Load-more is reopened after setNewData, because the new data replaces the previous
            // load-more state.
            mQuickAdapter.openLoadMore(10, true);
            academicPlanningSpringview.onFinishFreshAndLoad();
            academicPlanningProgress.showContent();

        }
    }

    @Override
    public void onRefresh() {
        initdate();
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Marks load-more as finished and adds a progress_loading footer, printing any exception from
     * that step, then shows the error page whose button shows loading again and re-requests.
     */
    public void toError() {
        //自定义的加载下一页失败页面
        try {
            mQuickAdapter.notifyDataChangedAfterLoadMore(false);
            View view = getActivity().getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) academicPlanningList.getParent(), false);
            mQuickAdapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置加载错误页面
        academicPlanningProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                academicPlanningProgress.showLoading();
                initdate();

            }
        });
    }

    public void toEmpty() {
        //设置没有数据的页面
        academicPlanningProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE, Constant.EMPTY_CONTEXT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so its callbacks do not reach views of a fragment that is
        // gone.
        if (loading != null) loading.unsubscribe();
    }

}
