/*
 * Hosts three tabbed fragment pages under a header whose label doubles as a save button.
 * findViewById assigns the fields that setListener and processLogic then use, and processLogic
 * builds the pager and tab strip. Selecting the first tab sets the label to 保存 and the other tabs
 * blank it. A tap on the label posts RxBus code 4 only while it reads 保存.
 */
package com.talsavel.youzy.jg01.UI.Archives;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.RxBus;
import com.talsavel.youzy.jg01.UI.Archives.Fragment.BkyxBasicFragment;
import com.talsavel.youzy.jg01.UI.Archives.Fragment.BkyxIntentionMajorFragment;
import com.talsavel.youzy.jg01.UI.Archives.Fragment.BkyxIntentionalSchoolFragment;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.SmartTabLayout;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItem;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItemAdapter;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItems;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

public class RegisterIntentionActivity extends BaseActivity {

    LinearLayout registerintentionheader;
    private TextView registerIntentionTextType;
    FrameLayout registerintentiontab;
    ViewPager registerintentionviewpager;
    ProgressActivity registerintentionprogress;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register_intention);
    }

    @Override
    protected void findViewById() {
        registerIntentionTextType = (TextView)findViewById(R.id.register_intention_text_type);
        registerintentiontab = (FrameLayout)findViewById(R.id.register_intention_tab);
        registerintentionheader = (LinearLayout)findViewById(R.id.register_intention_header);
        registerintentionviewpager = (ViewPager)findViewById(R.id.register_intention_viewpager);
        registerintentionprogress = (ProgressActivity) findViewById(R.id.register_intention_progress);
    }

    @Override
    protected void setListener() {
        registerIntentionTextType.setOnClickListener(this);
        registerintentionviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 shows 保存 and positions 1 and 2 clear the label. For example, on page
                // 2 (意向专业) the label is empty and a tap posts nothing. Before any selection, the
                // label keeps its layout text.
                switch (position){
                    case 0:
                        registerIntentionTextType.setText("保存");
                        break;
                    case 1:
                        registerIntentionTextType.setText("");
                        break;
                    case 2:
                        registerIntentionTextType.setText("");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void processLogic() {
        // Inflating into the frame comes before the lookup so that a SmartTabLayout inside
        // tab_top_layout can be found.
        registerintentiontab.addView(LayoutInflater.from(this).inflate(R.layout.tab_top_layout, registerintentiontab, false));
        SmartTabLayout viewPagerTab = (SmartTabLayout)findViewById(R.id.viewpagertab);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Positions follow insertion order: 0 is 基础信息, 1 is 意向院校 and 2 is 意向专业, matching the cases
        // in onPageSelected.
        pages.add(FragmentPagerItem.of("基础信息", BkyxBasicFragment.class));
        pages.add(FragmentPagerItem.of("意向院校", BkyxIntentionalSchoolFragment.class));
        pages.add(FragmentPagerItem.of("意向专业",BkyxIntentionMajorFragment.class));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),pages);
        registerintentionviewpager.setAdapter(adapter);
        viewPagerTab.setViewPager(registerintentionviewpager);
        // With a limit of 2 and three pages, every fragment stays created whichever tab is shown.
        registerintentionviewpager.setOffscreenPageLimit(2);
        // No data is requested here, so the state view switches straight to content.
        registerintentionprogress.showContent();
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.register_intention_text_type:
                // Only page 0 leaves the label at 保存, so code 4 with payload 保存 reaches bus
                // subscribers only from that tab.
                if (registerIntentionTextType.getText().toString().equals("保存")){
                    RxBus.getDefault().post(4,"保存");
                }
                break;
        }
    }
}
