/*
 * Shows a paged list of schools for one major, loaded through HttpData into a pull-to-refresh
 * SpringView, with a progress container that switches between loading, content, empty and error
 * states. onCreate reads the major id from the arguments, and onViewCreated wires the views and
 * adapter and then requests page 1. Pull-to-refresh and the error retry both reset PageIndex to 1
 * and replace the list. The adapter's load-more callback increments PageIndex and appends. Every
 * request's subscriber joins one CompositeSubscription, which onDestroyView clears.
 */
package com.talsavel.youzy.jg01.Fragment.MajorInfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.talsavel.youzy.jg01.Adapter.FindSchoolAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolInfoActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SpecialtyKSZYFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {


    private int majorId;
    private ProgressActivity specialtyKsyxProgress;
    private RecyclerView specialtyKsyxList;
    private FindSchoolAdapter mQuickAdapter;
    private SpringView specialtyKsyxSpringview;
    /**
     * One-based page number sent to the server. Refresh and retry reset it to 1, and load-more
     * increments it before each request.
     */
    private int PageIndex = 1;
    private BlurView specialtyKsyxBlurView;
    private Button specialtyKsyxBlurViewVip;
    private CompositeSubscription subscriptions = new CompositeSubscription();//离开页面时取消未完成的请求
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must exist. A missing "majorId" key makes Bundle.getInt return 0,
        // which is then sent as the major id.
        majorId=getArguments().getInt("majorId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_specialty_kszy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        specialtyKsyxProgress = (ProgressActivity) view.findViewById(R.id.specialty_ksyx_progress);
        specialtyKsyxSpringview = (SpringView) view.findViewById(R.id.specialty_ksyx_springview);
        specialtyKsyxList = (RecyclerView) view.findViewById(R.id.specialty_ksyx_list);
        specialtyKsyxBlurView = (BlurView) view.findViewById(R.id.specialty_ksyx_blurView);
        specialtyKsyxBlurViewVip = (Button) view.findViewById(R.id.specialty_ksyx_blurView_vip);

        View decorView = getActivity().getWindow().getDecorView();
        Drawable windowBackground = decorView.getBackground();

        // The blur samples the RecyclerView as its content and draws the activity window
        // background behind it. This lets the overlay sit over the list.
        specialtyKsyxBlurView.setupWith(specialtyKsyxList)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(getActivity(), true))
                .blurRadius(5);
        // The blur overlay hides the list from users without access rights
        final boolean jurisdiction = UserUtil.isJurisdiction();
        // Rights are read once per view creation, so a change in access only shows after the view
        // is created again.
        if (jurisdiction) {
            specialtyKsyxBlurView.setVisibility(View.GONE);
        } else {
            specialtyKsyxBlurView.setVisibility(View.VISIBLE);
        }
        specialtyKsyxBlurViewVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), AcademicPlanningActivity.class);
                startActivity(intent);
            }
        });
        specialtyKsyxSpringview.setListener(this);
        specialtyKsyxSpringview.setHeader(new DefaultHeader(getActivity()));
        specialtyKsyxList.setLayoutManager(new LinearLayoutManager(getActivity()));
        specialtyKsyxList.setHasFixedSize(true);
        specialtyKsyxProgress.showLoading();
        // The adapter starts with no data, because the first page arrives later through
        // setNewData.
        mQuickAdapter = new FindSchoolAdapter(R.layout.item_find_school_score_line_listview_item_layout, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mQuickAdapter.openLoadMore(20, true);
        specialtyKsyxList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(SpecialtyKSZYFragment.this);
        // The position i indexes the adapter's current data. The clicked item's college id and
        // getCnName value travel as the "CollegeId" and "schoolname" extras.
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(getContext(), SchoolInfoActivity.class);
                intent.putExtra("CollegeId", mQuickAdapter.getData().get(i).getCollegeId());
                intent.putExtra("schoolname", mQuickAdapter.getData().get(i).getCnName());
                startActivity(intent);
            }
        });
        PageIndex = 1;
        initdate("" + majorId, PageIndex, false);
    }

    /**
     * The retry button repeats the initial load: it shows loading, sets the page back to 1 and
     * requests in replace mode.
     */
    public void toError() {

        specialtyKsyxProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specialtyKsyxProgress.showLoading();
                PageIndex = 1;
                initdate("" + majorId, PageIndex, false);
            }
        });
    }

    public void toEmpty() {
        specialtyKsyxProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_MAJOR_SCHOOL_INFO, Constant.EMPTY_CONTEXT_MAJOR_SCHOOL_INFO);
    }
    /**
     * isJz selects the mode: false replaces the list with a first page, and true appends a further
     * page. For example, the first load sends page "1" with false and calls setNewData. Reaching
     * the list end then sends page "2" with true and appends. A null isJz would throw on unboxing,
     * but every caller passes a literal.
     */
    private void initdate(String majorId, int pageIndex, final Boolean isJz) {
        HttpData.getInstance().HttpDataMajorSchoolInfo(majorId, "" + pageIndex, new Subscriber<List<UniversityListDto>>() {
            @Override
            public void onStart() {
                // Registering in onStart puts the subscriber in the composite before any result
                // arrives, so onDestroyView can cancel it.
                subscriptions.add(this);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The SpringView animation is stopped on failure in both modes.
                specialtyKsyxSpringview.onFinishFreshAndLoad();
                if (isJz) {
                    // A failed extra page only stops load-more and keeps the rows already shown. A
                    // failed first page switches to the error state.
                    mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                } else {
                    toError();
                }
            }

            @Override
            public void onNext(List<UniversityListDto> universities) {
                if (isJz) {
                    // An empty extra page stops load-more and attaches the progress_loading layout
                    // as a footer under the list.
                    if (universities.size() == 0) {
                        mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                        View view = getActivity().getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) specialtyKsyxList.getParent(), false);
                        mQuickAdapter.addFooterView(view);

                    } else {
                        mQuickAdapter.notifyDataChangedAfterLoadMore(universities, true);
                    }
                } else {
                    // An empty first page shows the empty state instead of a blank list.
                    if (universities.size() == 0) {
                        specialtyKsyxSpringview.onFinishFreshAndLoad();
                        toEmpty();
                    } else {
                        mQuickAdapter.setNewData(universities);
                        // Load-more is opened again after each fresh first page, so paging can
                        // restart after an earlier page ended it with
                        // notifyDataChangedAfterLoadMore(false).
                        mQuickAdapter.openLoadMore(20, true);
                        specialtyKsyxSpringview.onFinishFreshAndLoad();
                        specialtyKsyxProgress.showContent();
                    }
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        // A pull-down always restarts from page 1 in replace mode.
        PageIndex = 1;
        initdate("" + majorId, PageIndex, false);
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        PageIndex++;
        initdate("" + majorId, PageIndex, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
    }

}
