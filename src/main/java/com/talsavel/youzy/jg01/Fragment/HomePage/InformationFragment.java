/*
 * Shows a paged list of information items for the store in Constant.StoreId, ten per page, with
 * pull-to-refresh, load-more paging and a loading, empty or error state. Every fetch goes through
 * initdate, whose flag decides whether the answer appends a page or replaces the list. The shared
 * PageIndex starts at 1, is advanced by the adapter's load-more callback and is set back to 1 by
 * refresh and by the error retry. Tapping an item opens InformationActivity with that item's id.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.youzy.jg01.Adapter.InformaticaAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.Information.InformationActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.List;

import rx.Observer;

public class InformationFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {
    private ProgressActivity informationProgress;
    private SpringView informationSpringview;
    private RecyclerView informationList;
    /**
     * Page number of the last page requested, starting at 1.
     */
    private int PageIndex = 1;
    private InformaticaAdapter mQuickAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findview(view);
        initListener();
        processLogic();
        // Views, listeners and the adapter are set up before the first request, because its
        // callbacks write to all of them. A request with the cache flag false always runs, and a
        // second one with the flag true follows when a network is available; neither is a
        // load-more request, so each answer that arrives replaces the list.
        initdate(PageIndex, false,false);
        if (checkNetworkState()) {//有网络的情况
            initdate(PageIndex, false, true);
        }
    }

    private void findview(View view) {
        informationProgress = (ProgressActivity) view.findViewById(R.id.information_progress);
        informationSpringview = (SpringView) view.findViewById(R.id.information_springview);
        informationList = (RecyclerView) view.findViewById(R.id.information_list);

    }

    private void initListener() {
        informationSpringview.setListener(this);
    }

    private void processLogic() {
        informationSpringview.setHeader(new DefaultHeader(getContext()));

        informationList.setLayoutManager(new LinearLayoutManager(getContext()));
        informationList.setHasFixedSize(true);
        informationProgress.showLoading();

        // The adapter starts with no data; the page size 10 given to openLoadMore matches the "10"
        // sent with each request.
        mQuickAdapter = new InformaticaAdapter(R.layout.item_layout_information, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mQuickAdapter.openLoadMore(10, true);
        informationList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(),InformationActivity.class);
                intent.putExtra("InformationID",mQuickAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }


    /**
     * The PageIndex parameter hides the field of the same name. isjz marks a load-more request:
     * its answer is appended and its failure keeps the rows already shown, while any other request
     * replaces the list or switches the whole view to empty or error.
     */
    private void initdate(int PageIndex, final boolean isjz, boolean isCache) {
        HttpData.getInstance().HttpDataInformationList(Constant.StoreId,PageIndex + "", "10",isCache, new Observer<List<InformationListDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("InformationFragment", "e:" + e);
                if (isjz) {//加载下一页失败:保留已加载的列表
                    mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                } else {
                    toError();
                }
            }

            @Override
            public void onNext(List<InformationListDto> informationListDtos) {
                if (isjz) {
                    // An empty next page ends paging: load-more is turned off and a footer built
                    // from the progress_loading layout is added below the list.
                    if (informationListDtos.size() == 0) {
                        mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                        View view = LayoutInflater.from(informationList.getContext()).inflate(R.layout.progress_loading, (ViewGroup) informationList.getParent(), false);
                        mQuickAdapter.addFooterView(view);
                    } else {
                        mQuickAdapter.notifyDataChangedAfterLoadMore(informationListDtos, true);
                    }
                } else {
                    if (informationListDtos.size() == 0) {
                        toEmpty();
                    } else {
                        mQuickAdapter.setNewData(informationListDtos);
                        // Load-more is opened again after a new first page, so paging resumes
                        // after being turned off at the end of an earlier list.
                        mQuickAdapter.openLoadMore(10, true);
                        informationSpringview.onFinishFreshAndLoad();
                        informationProgress.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The number is raised before the request, so with pages 1 and 2 shown the next call asks
        // for page 3.
        PageIndex++;
        initdate(PageIndex, true,true);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onRefresh() {
        PageIndex = 1;
        initdate(PageIndex, false,true);
    }

    public void toError() {
        informationSpringview.onFinishFreshAndLoad();
        // Ends any running pull-to-refresh first; the error view's button shows loading again and
        // retries from page 1 with the cache flag true.
        informationProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        informationProgress.showLoading();
                        PageIndex = 1;
                        initdate(PageIndex, false,true);
                    }
                });
    }

    public void toEmpty() {
        informationSpringview.onFinishFreshAndLoad();
        informationProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_INFORMATION, Constant.EMPTY_CONTEXT_INFORMATION);
    }
    public boolean checkNetworkState() {
        boolean flag = false;
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network this is null and the result stays false; otherwise it is that
        // network's isAvailable value.
        if (manager.getActiveNetworkInfo() != null) {
            flag = manager.getActiveNetworkInfo().isAvailable();
        }
        return flag;
    }
}
