/*
 * Lists the services offered by the store in Constant.StoreId and routes each tap either to the
 * VIP page or to that service's detail page. processLogic builds the list and its adapter,
 * attaches the item click handler and starts the first load through initdate, which
 * pull-to-refresh and the error screen's retry also call. The request result switches the progress
 * container between its content, empty and error states, and both the completion and error paths
 * close the refresh header.
 */
package com.talsavel.youzy.jg01.UI.AcademicPlanning;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talsavel.youzy.jg01.Adapter.AcademicPlanningAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.User.VipInfoActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.List;

import rx.Observer;

public class AcademicPlanningActivity extends BaseActivity implements SpringView.OnFreshListener{
    private ProgressActivity academicPlanningProgress;
    private SpringView academicPlanningSpringview;
    private RecyclerView academicPlanningList;
    private AcademicPlanningAdapter mQuickAdapter;
    /**
     * Joins the application's temporary-activity list; onDestroy removes it.
     */
    @Override
    protected void loadViewLayout() {
        MyApplication.getInstance().addTemActivity(this);
        setContentView(R.layout.activity_academic_planning);
    }
    @Override
    protected void findViewById() {
        academicPlanningProgress=(ProgressActivity) findViewById(R.id.academic_planning_progress);
        academicPlanningSpringview=(SpringView) findViewById(R.id.academic_planning_springview);
        academicPlanningList=(RecyclerView) findViewById(R.id.academic_planning_list);
    }
    @Override
    protected void setListener() {
        // Only the refresh listener is attached here, while the header is set in processLogic, so
        // both must have run before a pull works.
        academicPlanningSpringview.setListener(this);
    }
    @Override
    protected void processLogic() {
        academicPlanningSpringview.setHeader(new DefaultHeader(this));
        academicPlanningList.setLayoutManager(new LinearLayoutManager(this));
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip a
        // full layout pass when items change.
        academicPlanningList.setHasFixedSize(true);
        academicPlanningProgress.showLoading();
        // The adapter starts empty, and its items are supplied by setNewData in initdate.
        mQuickAdapter =new AcademicPlanningAdapter(R.layout.item_layout_academic_planning, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        academicPlanningList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // VIP services open the general VIP page without an id. Any other service passes
                // its id as "ServiceId", which ServiceInfoActivity reads with a default of 0.
                if(mQuickAdapter.getItem(i).isIsVipService()){
                    startActivity(new Intent(mContext,VipInfoActivity.class));
                }else{
                    Intent intent = new Intent(AcademicPlanningActivity.this, ServiceInfoActivity.class);
                    intent.putExtra("ServiceId", mQuickAdapter.getItem(i).getId());
                    startActivity(intent);
                }
            }
        });
        initdate();
    }

    private void initdate(){
        // Fetches the services for the configured store; a successful result replaces the whole
        // list rather than appending to it.
        HttpData.getInstance().HttpDataSerivces(Constant.StoreId,new Observer<List<SerivcesDto>>() {
            @Override
            public void onCompleted() {
                academicPlanningSpringview.onFinishFreshAndLoad();
            }
            @Override
            public void onError(Throwable e) {
                // Closing the header here too keeps a failed refresh from leaving the spinner
                // open.
                academicPlanningSpringview.onFinishFreshAndLoad();
                toError();
                e.printStackTrace();
            }
            @Override
            public void onNext(List<SerivcesDto> serivcesDtos) {
                if(serivcesDtos.size()==0){
                    toEmpty();
                }else{
                    mQuickAdapter.setNewData(serivcesDtos);
                    // Turns on the adapter's load-more with 10 as its page size each time data
                    // arrives. onLoadmore is empty, so only pull-to-refresh fetches again.
                    mQuickAdapter.openLoadMore(10, true);
                    academicPlanningSpringview.onFinishFreshAndLoad();
                    academicPlanningProgress.showContent();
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
        return this;
    }
    @Override
    public void onClick(View view) {
    }
    public void back(View view){
        finish();
    }
    public void toError(){
        academicPlanningProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry),Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry shows the loading state again before repeating the request.
                        academicPlanningProgress.showLoading();
                        initdate();
                    }
                });
    }
    public void toEmpty(){
        academicPlanningProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata),Constant.EMPTY_TITLE, Constant.EMPTY_CONTEXT);
    }
    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().finishTemActivity(this);
    }

    @Override
    public void onRefresh() {
        initdate();
    }

    @Override
    public void onLoadmore() {
    }
}
