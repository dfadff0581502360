/*
 * Shows one major as three swipeable tabs and lets a logged-in user follow or unfollow it. The
 * launching intent supplies the name, shown in the toolbar, and the id. Every tab fragment gets
 * the id through a shared bundle, and it also drives the follow request and the share link. Follow
 * state is kept only in the button's text. processLogic sets the text from the cached
 * Lists.userMajorSDtos, onClick reads it to pick the request type, and a successful reply flips it
 * and reloads the cache. Users who are not logged in are sent to login instead.
 */
package com.talsavel.youzy.jg01.UI.MajorInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.User.UserMajorSDto;
import com.talsavel.youzy.jg01.Fragment.MajorInfo.SpecialtyJJragment;
import com.talsavel.youzy.jg01.Fragment.MajorInfo.SpecialtyJYQJFragment;
import com.talsavel.youzy.jg01.Fragment.MajorInfo.SpecialtyKSZYFragment;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.Share;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.SmartTabLayout;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItem;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItemAdapter;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItems;

/**
 * 专业详情
 */
public class MajorInfoActivity extends BaseActivity {

    //专业名称
    private String majorName;
    //专业id
    private int majorId;
    //toolbar中的title
    private TextView major_info_toolbar_textview_title;
    //关注按钮
    private Button major_info_concern;
    //顶部布局
    FrameLayout tab;
    //显示内容的
    ViewPager majorinfoviewpager;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_major_info);
        //取出上个页面传过来的名称
        Intent intent = getIntent();
        majorName = intent.getStringExtra("majorName");
        // A missing extra defaults to 0, and that id is still passed to the tabs and requests.
        majorId = intent.getIntExtra("majorId",0);
    }

    @Override
    protected void findViewById() {
        major_info_concern = (Button) findViewById(R.id.major_info_concern);
        major_info_toolbar_textview_title = (TextView) findViewById(R.id.major_info_toolbar_textview_title);
        major_info_toolbar_textview_title.setText(majorName);


        tab = (FrameLayout) findViewById(R.id.major_info_tab);
        //显示内容的
        majorinfoviewpager = (ViewPager) findViewById(R.id.major_info_viewpager);
        // attachToRoot is false, so the header is only inflated here and then attached by addView.
        // This happens before the tab strip is looked up, so the inflated views are already in the
        // hierarchy when findViewById runs.
        tab.addView(LayoutInflater.from(this).inflate(R.layout.tab_top_layout, tab, false));
        //显示头部栏的
            SmartTabLayout viewPagerTab =
                    (SmartTabLayout) findViewById(R.id.viewpagertab);
            FragmentPagerItems pages = new FragmentPagerItems(this);
            // One bundle is shared by all three pages, so each fragment reads the same majorId
            // key.
            Bundle bundle = new Bundle();
            bundle.putInt("majorId", majorId);
            pages.add(FragmentPagerItem.of("简介", SpecialtyJJragment.class, bundle));
            pages.add(FragmentPagerItem.of("就业前景", SpecialtyJYQJFragment.class, bundle));
            pages.add(FragmentPagerItem.of("开设院校", SpecialtyKSZYFragment.class, bundle));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        majorinfoviewpager.setAdapter(adapter);
        // The strip is bound only after the pager has its adapter, so it can build its tabs from
        // the three pages.
        viewPagerTab.setViewPager(majorinfoviewpager);
    }

    @Override
    protected void setListener() {
        major_info_concern.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // The check uses the cached list, so it is only as current as the last Lists.userMajor
        // refresh.
        if (Constant.isLogin){
            //如果登录 看是否已经关注
            for (UserMajorSDto u:Lists.userMajorSDtos){
                // A matching majorId marks the major as followed. If a logged-in user has no
                // match, the button keeps whatever text the layout gave it.
                if (u.getMajorId() == majorId){
                    major_info_concern.setText("取消关注");
                }
            }
        }else {
            major_info_concern.setText("+关注");
        }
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
        switch (v.getId()){
            case R.id.major_info_concern:
                if (Constant.isLogin){
                    String type = "";
                    // The label "+关注" means not yet followed, so type "1" is sent. Any other
                    // label, including "取消关注", sends type "2". The comparison relies on the exact
                    // strings set elsewhere in this class.
                    if (major_info_concern.getText().toString().equals("+关注")){
                        type = "1";
                    }else {
                        type = "2";
                    }
                    // Constant.user is read only after Constant.isLogin has been checked.
                    majorConcern(Constant.user.getId()+"",majorId+"",type);
            } else {
                HttpData.toLogin(this);
            }
                break;
        }
    }

    public void majorConcern(String userid,String maojor,String type){
        // ProgressSubscriber is given this activity as its context along with the listener.
        HttpData.getInstance().HttpDataMajorConcern(userid, maojor, type, new ProgressSubscriber(new SubscriberOnNextListener<HttpResultMessage>() {
            @Override
            public void onNext(HttpResultMessage httpResultMessage) {
                // Only code 1 counts as success. The label is flipped here and not before the
                // request, so a rejected request leaves the shown state unchanged.
                if (httpResultMessage.getCode() == 1) {
                    if (major_info_concern.getText().toString().equals("+关注")) {
                        major_info_concern.setText("取消关注");
                    } else {
                        major_info_concern.setText("+关注");
                    }
                    //初始化我关注的专业
                    Lists.userMajor(MajorInfoActivity.this);
                }else {
                    // Any other code shows the server's own message as a toast, and the label
                    // stays as it was.
                    Toast.makeText(mContext,httpResultMessage.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure also leaves the label and the cached list untouched.
                Toast.makeText(mContext,"网络连接异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }
        },this));
    }

    public void back(View view){
        finish();
    }

    public void share(View view){
        //分享
        try {
            // Built like the article share: SHARE_MAJOR_INFO with "XXXX" replaced by the major id,
            // appended to SHARE_URL and titled with majorName. Failures are only printed.
            Share.showShare(
                    mContext,
                    Constant.SHARE_URL + Constant.SHARE_MAJOR_INFO.replace("XXXX",majorId+""),
                    majorName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
