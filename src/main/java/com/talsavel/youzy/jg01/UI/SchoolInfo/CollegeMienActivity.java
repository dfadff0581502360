/*
 * Lists a college's photos in a two-column grid, filtered by a category tag and fetched ten at a
 * time. Two fields hold the query state: tag, which is empty for all photos, and PageIndex.
 * Changing the radio category, pulling to refresh or retrying after an error goes back to page 1
 * and replaces the list. The adapter's load-more callback advances PageIndex and appends. initData
 * uses its isjz flag to choose between updating the load-more footer and showing the content,
 * empty or error state. Tapping a photo opens PhotoViewActivity with the tapped position and the
 * whole loaded list.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.talsavel.youzy.jg01.Adapter.SchoolPhoneAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.School.CollegePhotoOutput;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 学校风采
 */
public class CollegeMienActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,SpringView.OnFreshListener {

    //本页面的progress
    ProgressActivity collegemienprogress;
    //每条信息数据
    RecyclerView collegemienlist;
    //springview刷新数据
    SpringView collegemienspringview;
    //学校风采标签
    RadioGroup collegemienlayoutxyfc;
    //数据适配器
    private SchoolPhoneAdapter mQuickAdapter;
    //学校id
    private int collegeid;
    //数据的标签
    String tag = "";
    //数据的第几页
    private int PageIndex = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_college_mien);
        Intent intent = getIntent();
        // A missing extra defaults to 0, and that id is still used in every photo request.
        collegeid = intent.getIntExtra("CollegeId",0);
    }

    @Override
    protected void findViewById() {
        collegemienlist = (RecyclerView) findViewById(R.id.college_mien_list);
        collegemienspringview = (SpringView) findViewById(R.id.college_mien_springview);
        collegemienprogress = (ProgressActivity) findViewById(R.id.college_mien_progress);
        collegemienlayoutxyfc = (RadioGroup) findViewById(R.id.college_mien_layout_xyfc);
    }

    @Override
    protected void setListener() {
        //选择不同功能清楚数据,刷新新的数据
        collegemienlayoutxyfc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every branch repeats the same reset: loading view, new tag, page 1 and a request
                // that replaces the list. The bx option sets the tag to "" to mean all photos.
                switch (checkedId){
                    case R.id.college_mien_xyfc_bx:
                        collegemienprogress.showLoading();
                        tag = "";
                        PageIndex = 1;
                        initData(tag,PageIndex,false);
                        break;
                    case R.id.college_mien_xyfc_xyss:
                        collegemienprogress.showLoading();
                        tag = "校园设施";
                        PageIndex = 1;
                        initData(tag,PageIndex,false);
                        break;
                    case R.id.college_mien_xyfc_xyjg:
                        collegemienprogress.showLoading();
                        tag = "校园景观";
                        PageIndex = 1;
                        initData(tag,PageIndex,false);
                        break;
                    case R.id.college_mien_xyfc_whsh:
                        collegemienprogress.showLoading();
                        tag = "文化生活";
                        PageIndex = 1;
                        initData(tag,PageIndex,false);
                        break;
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        collegemienspringview.setListener(this);
        collegemienspringview.setHeader(new DefaultHeader(this));
        collegemienlist.setLayoutManager(new GridLayoutManager(this, 2));
        collegemienlist.setHasFixedSize(true);
        collegemienprogress.showLoading();
        mQuickAdapter = new SchoolPhoneAdapter(R.layout.item_school_phone_layout,null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The 10 matches the page size that initData sends to HttpCollegeMien.
        mQuickAdapter.openLoadMore(10,true);
        collegemienlist.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // i is the tapped adapter position. It is sent with the full loaded list so the
                // viewer can open at that photo.
                Intent intent = new Intent (CollegeMienActivity.this,PhotoViewActivity.class);
                intent.putExtra("position",i);
                // The cast assumes getData returns an ArrayList of Parcelable items; anything else
                // fails with ClassCastException when a photo is tapped.
                intent.putParcelableArrayListExtra("SchoolPhotoList", (ArrayList<? extends Parcelable>) mQuickAdapter.getData());
                startActivity(intent);
            }
        });
        //初始化数据
        initData(tag,PageIndex,false);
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

    }

    public void back(View view){finish();}

    /**
     * The tag parameter shadows the field, so the request uses the value passed in, and every
     * caller passes the field. isjz true marks a load-more page that is appended; false marks a
     * first page that replaces the list.
     */
    public void initData(String tag,int pageindex,boolean isjz){
        HttpData.getInstance().HttpCollegeMien(collegeid, tag, pageindex, 10, new Observer<List<CollegePhotoOutput>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more only ends the loading footer and keeps the photos already
                // shown. A failed first page swaps in the error page.
                if (isjz) {
                    mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                } else {
                    toError();
                }
            }

            @Override
            public void onNext(List<CollegePhotoOutput> collegePhotoOutputs) {
                //刷新信息
                if (isjz){
                    // An empty next page means there is no more data, so load-more is switched off
                    // and a footer from progress_loading is added.
                    if (collegePhotoOutputs.size() == 0){
                        mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                        View view = getLayoutInflater().inflate(R.layout.progress_loading,(ViewGroup)collegemienlist.getParent(),false);
                        mQuickAdapter.addFooterView(view);
                    }else {
                        mQuickAdapter.notifyDataChangedAfterLoadMore(collegePhotoOutputs,true);
                    }
                }else {
                    // The refresh header is finished on every successful first-page reply,
                    // including an empty one.
                    collegemienspringview.onFinishFreshAndLoad();
                    // For example, switching to a category that returns 0 items shows the empty
                    // page, while 7 items replace the grid's contents.
                    if (collegePhotoOutputs.size() > 0){
                        mQuickAdapter.setNewData(collegePhotoOutputs);
                        collegemienprogress.showContent();
                    }else {
                        toEmpty();
                    }
                }
            }

        });
    }

    public void toError(){
        collegemienprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collegemienprogress.showLoading();
                        // A retry always restarts at page 1 with the current tag.
                        PageIndex = 1;
                        initData(tag,PageIndex,false);
                    }
                });
    }

    public void toEmpty(){
        collegemienprogress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata),
                Constant.EMPTY_TITLE_COLLOEGE_PHOTO,
                Constant.EMPTY_CONTEXT_COLLOEGE_PHOTO);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so after page 1 the first load-more asks for page 2 with
        // size 10 under the same tag.
        PageIndex++;
        initData(tag,PageIndex,true);
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current tag and reloads only its first page.
        PageIndex = 1;
        initData(tag,PageIndex,false);
    }

    @Override
    public void onLoadmore() {

    }
}
