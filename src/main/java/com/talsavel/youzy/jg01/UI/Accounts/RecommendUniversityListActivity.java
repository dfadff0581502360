/*
 * Shows a paged list of recommended colleges fetched from the server and lets the user narrow it
 * by provinces, college type and sort order. Scores and options passed in the launching intent are
 * read once; the province and type filters come back from two picker screens. findViewById must
 * run before setListener and processLogic, because both use the bound views. Every fetch goes
 * through loadData. It builds one request from the shared fields and then either replaces the list
 * or appends to it. pageIndex is shared by refresh, load-more, error handling and retry, so each
 * of them resets or adjusts it before or after a fetch.
 */
package com.talsavel.youzy.jg01.UI.Accounts;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.RecommendSchoolAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Account.HttpResultList;
import com.talsavel.youzy.jg01.Entity.Body.GetRecommendCollegeInput;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import rx.Observer;

/**
 * Implements the adapter's load-more callback and the SpringView pull-to-refresh callback, so
 * paging and refreshing both end up in loadData.
 */
public class RecommendUniversityListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {


    private LinearLayout activityRecommendUniversityList;
    private TextView activityRecommendUniversityListToolbarTitle;
    private LinearLayout activityRecommendUniversityListLayout;
    private LinearLayout activityRecommendUniversityListLayoutLqgl;
    private TextView activityRecommendUniversityListTextGailv;
    private ProgressActivity activityRecommendUniversityListProgress;
    private LinearLayout activityRecommendUniversityVipLayout;
    private TextView activityRecommendUniversityVipPay;

    private SpringView activityRecommendUniversityListSpringview;
    private RecyclerView activityRecommendUniversityListRecycler;
    /**
     * One-based page number sent with each request; only a successful load-more leaves it above 1.
     */
    private int pageIndex = 1;
    private int courseTypeId;
    private int batch;
    private String chooseLevel;
    private int total;
    private int rank;
    private RecommendSchoolAdapter mQuickAdapter;
    /**
     * Toggled between 1 and 2 by the lqgl header and sent as the request's sort value; it starts
     * at 2.
     */
    private int Sort = 2;
    private LinearLayout activityRecommendUniversityListLayoutSf;
    private TextView activityRecommendUniversityListTextSf;
    private LinearLayout activityRecommendUniversityListLayoutLx;
    private TextView activityRecommendUniversityListTextLx;
    /**
     * Underscore-separated selection returned by the province picker; an empty string means no
     * selection, and the label then shows no count.
     */
    private String Provinces = "";
    /**
     * Same format as Provinces, returned by the type picker.
     */
    private String CollegeType = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_recommend_university_list);
        // Missing extras fall back to Batch 1 and 0 for the ints; ChooseLevel is null when absent.
        batch = getIntent().getIntExtra("Batch", 1);
        courseTypeId = getIntent().getIntExtra("CourseTypeId", 0);
        chooseLevel = getIntent().getStringExtra("ChooseLevel");
        total = getIntent().getIntExtra("Total", 0);
        rank = getIntent().getIntExtra("Rank", 0);

    }

    @Override
    protected void findViewById() {
        activityRecommendUniversityListToolbarTitle = (TextView) findViewById(R.id.activity_recommend_university_list_toolbar_title);
        activityRecommendUniversityList = (LinearLayout) findViewById(R.id.activity_recommend_university_list);
        activityRecommendUniversityListLayout = (LinearLayout) findViewById(R.id.activity_recommend_university_list_layout);
        activityRecommendUniversityListLayoutLqgl = (LinearLayout) findViewById(R.id.activity_recommend_university_list_layout_lqgl);
        activityRecommendUniversityListLayoutSf = (LinearLayout) findViewById(R.id.activity_recommend_university_list_layout_sf);
        activityRecommendUniversityListTextSf = (TextView) findViewById(R.id.activity_recommend_university_list_text_sf);
        activityRecommendUniversityListLayoutLx = (LinearLayout) findViewById(R.id.activity_recommend_university_list_layout_lx);
        activityRecommendUniversityListTextLx = (TextView) findViewById(R.id.activity_recommend_university_list_text_lx);
        activityRecommendUniversityListTextGailv = (TextView) findViewById(R.id.activity_recommend_university_list_text_gailv);
        activityRecommendUniversityListProgress = (ProgressActivity) findViewById(R.id.activity_recommend_university_list_progress);
        activityRecommendUniversityListSpringview = (SpringView) findViewById(R.id.activity_recommend_university_list_springview);
        activityRecommendUniversityListRecycler = (RecyclerView) findViewById(R.id.activity_recommend_university_list_recycler);
        activityRecommendUniversityVipLayout = (LinearLayout) findViewById(R.id.activity_recommend_university_vip_layout);
        activityRecommendUniversityVipPay = (TextView) findViewById(R.id.activity_recommend_university_vip_pay);
    }

    @Override
    protected void setListener() {
        // Passing this means the activity's onClick below handles all four header and VIP taps.
        activityRecommendUniversityListLayoutSf.setOnClickListener(this);
        activityRecommendUniversityListLayoutLx.setOnClickListener(this);
        activityRecommendUniversityVipPay.setOnClickListener(this);
        activityRecommendUniversityListLayoutLqgl.setOnClickListener(this);
        activityRecommendUniversityListSpringview.setListener(this);
        activityRecommendUniversityListSpringview.setHeader(new DefaultHeader(this));
        activityRecommendUniversityListRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; they arrive through setNewData after the first
        // successful fetch.
        mQuickAdapter = new RecommendSchoolAdapter(R.layout.item_recommend_school_layout, null);
        // 20 matches the page size requested when isJurisdiction is true, which is the only case
        // where onLoadMoreRequested fetches another page.
        mQuickAdapter.openLoadMore(20, true);
        activityRecommendUniversityListRecycler.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this);
        // Checked only once here, so the VIP prompt keeps this visibility until the activity is
        // recreated.
        if (UserUtil.isJurisdiction()) {
            activityRecommendUniversityVipLayout.setVisibility(View.GONE);
        } else {
            activityRecommendUniversityVipLayout.setVisibility(View.VISIBLE);
        }
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions past the data size belong to footer or load-more rows, which have no
                // item to open.
                if (position < mQuickAdapter.getData().size()) {
                    Intent intent = new Intent(RecommendUniversityListActivity.this, SchoolTestInfoActivity.class);
                    intent.putExtra("ChiefId", mQuickAdapter.getItem(position).getChiefId());
                    intent.putExtra("CollegeId", mQuickAdapter.getItem(position).getCollegeId());
                    intent.putExtra("UCode", mQuickAdapter.getItem(position).getUCode());
                    intent.putExtra("CollegeName", mQuickAdapter.getItem(position).getCollegeName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // The loading view covers the list until onNext or onError switches it to content, empty
        // or error.
        activityRecommendUniversityListProgress.showLoading();
        loadData(false);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_recommend_university_list_layout_lqgl:
                // Flipping the sort order makes earlier pages invalid, so loadData(false) reloads
                // from page 1; the first tap sends 1, because Sort starts at 2.
                if (Sort == 1) {
                    Sort = 2;
                } else {
                    Sort = 1;
                }
                activityRecommendUniversityListProgress.showLoading();
                loadData(false);
                break;
            case R.id.activity_recommend_university_list_layout_sf:
                Intent intentSf = new Intent(this, CollegesAndUniversitiesActivity.class);
                intentSf.putExtra("Provinces", Provinces);
                // Request codes 1 and 2 select the matching branches in onActivityResult.
                startActivityForResult(intentSf, 1);
                break;
            case R.id.activity_recommend_university_list_layout_lx:
                Intent intentLx = new Intent(this, SubjectClassificationActivity.class);
                intentLx.putExtra("CollegeType", CollegeType);
                startActivityForResult(intentLx, 2);
                break;
            case R.id.activity_recommend_university_vip_pay:
                Intent intent = new Intent(this, AcademicPlanningActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 1:
                // If a picker returns no data intent, reading the extra throws, the exception is
                // printed, and the list is not reloaded.
                try {
                    Provinces = data.getStringExtra("Provinces");
                    if (Provinces.equals("")) {
                        activityRecommendUniversityListTextSf.setText("省份");
                    } else {
                        // The label shows how many provinces were picked; for example "a_b_c"
                        // splits into 3 parts and is shown as 省份(3).
                        activityRecommendUniversityListTextSf.setText("省份(" + Provinces.split("_").length + ")");
                    }
                    activityRecommendUniversityListProgress.showLoading();
                    loadData(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    CollegeType = data.getStringExtra("CollegeType");
                    if (CollegeType.equals("")) {
                        activityRecommendUniversityListTextLx.setText("类型");
                    } else {
                        // Same count logic as the province label; "x_y" gives 类型(2).
                        activityRecommendUniversityListTextLx.setText("类型(" + CollegeType.split("_").length + ")");
                    }
                    activityRecommendUniversityListProgress.showLoading();
                    loadData(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    public void back(View view) {
        this.finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Users without isJurisdiction get no further pages; the load-more request is ignored, so
        // the list stays at its first 3 rows.
        if (UserUtil.isJurisdiction()) {
            pageIndex++;
            loadData(true);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at the first page and replaces the list instead of appending.
        pageIndex = 1;
        loadData(false);
    }

    @Override
    public void onLoadmore() {

    }

    private void loadData(final boolean isjz) {
        // a fresh (non load-more) request always starts from the first page
        if (!isjz) {
            pageIndex = 1;
        }
        GetRecommendCollegeInput getRecommendCollegeInput = new GetRecommendCollegeInput();
        // Constant.provinceId must be a numeric string; Integer.parseInt throws on anything else,
        // and that exception is not caught here.
        getRecommendCollegeInput.setProvinceId(Integer.parseInt(Constant.provinceId));
        getRecommendCollegeInput.setBatch(batch);
        getRecommendCollegeInput.setCourseType(courseTypeId);
        getRecommendCollegeInput.setTotal(total);
        getRecommendCollegeInput.setIntentionProvinces(Provinces);
        getRecommendCollegeInput.setIntentionMajors("");
        getRecommendCollegeInput.setCollegeType(CollegeType);
        getRecommendCollegeInput.setSort(Sort);
        // The choose level from the intent is sent only when provinceId is "1"; every other
        // province sends an empty string.
        if (Constant.provinceId.equals("1")) {
            getRecommendCollegeInput.setChooseLevel(chooseLevel);
        } else {
            getRecommendCollegeInput.setChooseLevel("");
        }

        getRecommendCollegeInput.setPageIndex(pageIndex);
        // Page size depends on access: 20 rows with isJurisdiction, otherwise 3. Together with the
        // load-more guard, this caps such users at three results.
        getRecommendCollegeInput.setPageSize((UserUtil.isJurisdiction()? 20 : 3));
        getRecommendCollegeInput.setBusinessType(0);
        getRecommendCollegeInput.setMajorCodeOrName("");
        getRecommendCollegeInput.setGroupName("");
        getRecommendCollegeInput.setRank(rank);
        getRecommendCollegeInput.setYfydRank(0);
        HttpData.getInstance().HttpRecommendCollege(getRecommendCollegeInput, new Observer<HttpResultList>() {
            @Override
            public void onCompleted() {
                // Stops the refresh and load-more spinners once the stream finishes normally.
                activityRecommendUniversityListSpringview.onFinishFreshAndLoad();
            }

            @Override
            public void onError(Throwable e) {
                activityRecommendUniversityListSpringview.onFinishFreshAndLoad();
                // A failed load-more rolls the page back, so the next attempt asks again for the
                // same page. For example, a failure on page 3 sets pageIndex to 2, and the retry
                // increments it to 3 again.
                if (isjz) {
                    //加载更多失败:保留已加载的列表
                    pageIndex--;
                    // Tells the adapter that loading has stopped and turns further load-more off,
                    // while keeping the rows already shown.
                    mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                } else {
                    // A failed first-page load replaces the list with the error view, whose button
                    // retries from page 1.
                    toError();
                }
            }

            @Override
            public void onNext(HttpResultList t) {
                // A code of 1 marks success; any other code shows the empty view, even during a
                // load-more.
                if (t.getCode() == 1) {
                    if (isjz) {
                        //加载更多
                        if (t.getResults().size() == 0) {
                            try {
                                // An empty page ends paging. A footer inflated from the loading
                                // layout is then appended under the last row.
                                mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) activityRecommendUniversityListRecycler.getParent(), false);
                                mQuickAdapter.addFooterView(view);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Appends the new page to the existing rows and keeps load-more
                            // enabled.
                            mQuickAdapter.notifyDataChangedAfterLoadMore(t.getResults(), true);
                        }
                    } else {
                        //数据
                        if (t.getResults().size() == 0) {
                            activityRecommendUniversityListToolbarTitle.setText("适合您的大学");
                            toEmpty();
                        } else {
                            // The title shows the server's total count only when it is positive;
                            // for example 57 gives "57所适合您的大学".
                            if (t.getTotalCount() > 0) {
                                activityRecommendUniversityListToolbarTitle.setText(t.getTotalCount() + "所适合您的大学");
                            } else {
                                activityRecommendUniversityListToolbarTitle.setText("适合您的大学");
                            }
                            mQuickAdapter.setNewData(t.getResults());
                            // Re-enabling load-more is needed because an earlier empty or failed
                            // page may have turned it off.
                            mQuickAdapter.openLoadMore(20, true);
                            activityRecommendUniversityListSpringview.onFinishFreshAndLoad();
                            activityRecommendUniversityListProgress.showContent();
                        }
                    }
                } else {
                    toEmpty();
                }

            }
        });
    }

    public void toError() {
        // The retry button resets pageIndex itself, so the retry always reloads from the first
        // page.
        activityRecommendUniversityListProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityRecommendUniversityListProgress.showLoading();
                pageIndex = 1;
                loadData(false);
            }
        });
    }

    public void toEmpty() {
        // Used both for an empty first page and for any response whose code is not 1.
        activityRecommendUniversityListProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), "没有找到推荐的院校", "建议修改下您的筛选条件");
    }
}
