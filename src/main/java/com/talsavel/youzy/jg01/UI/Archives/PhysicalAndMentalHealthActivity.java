/*
 * Hosts three tabbed fragment pages under a header whose label doubles as a save button.
 * findViewById assigns the fields that setListener and processLogic then use, and processLogic
 * builds the pager and tab strip. Selecting the first tab sets the label to 保存 and the other tabs
 * blank it. A tap on the label posts RxBus code 3 only while it reads 保存.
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
import com.talsavel.youzy.jg01.UI.Archives.Fragment.SxjkBasicsFragment;
import com.talsavel.youzy.jg01.UI.Archives.Fragment.SxjkCharacterTraitsFragment;
import com.talsavel.youzy.jg01.UI.Archives.Fragment.SxjkProhibitMajorFragment;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.SmartTabLayout;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItem;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItemAdapter;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItems;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

public class PhysicalAndMentalHealthActivity extends BaseActivity {

    LinearLayout physicalandmentalhealthheader;
    private TextView physicalAndMentalHealthTextType;
    FrameLayout physicalandmentalhealthtab;
    ViewPager physicalandmentalhealthviewpager;
    ProgressActivity physicalandmentalhealthprogress;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_physical_and_mental_health);
    }

    @Override
    protected void findViewById() {
        physicalAndMentalHealthTextType = (TextView)findViewById(R.id.physical_and_mental_health_text_type);
        physicalandmentalhealthtab = (FrameLayout)findViewById(R.id.physical_and_mental_health_tab);
        physicalandmentalhealthheader = (LinearLayout)findViewById(R.id.physical_and_mental_health_header);
        physicalandmentalhealthviewpager = (ViewPager)findViewById(R.id.physical_and_mental_health_viewpager);
        physicalandmentalhealthprogress = (ProgressActivity) findViewById(R.id.physical_and_mental_health_progress);
    }

    @Override
    protected void setListener() {
        physicalAndMentalHealthTextType.setOnClickListener(this);
        physicalandmentalhealthviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label text is the only state marking whether saving applies. Position 0 sets
                // it to 保存 and positions 1 and 2 clear it, so after swiping to page 1 a tap on the
                // label posts nothing. Until a page is selected, the label keeps whatever text the
                // layout gives it.
                switch (position){
                    case 0:
                        physicalAndMentalHealthTextType.setText("保存");
                        break;
                    case 1:
                        physicalAndMentalHealthTextType.setText("");
                        break;
                    case 2:
                        physicalAndMentalHealthTextType.setText("");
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
        // The tab strip is inflated into the frame first; the lookup below follows so that a
        // SmartTabLayout inside that inflated layout can be found.
        physicalandmentalhealthtab.addView(LayoutInflater.from(this).inflate(R.layout.tab_top_layout, physicalandmentalhealthtab, false));
        SmartTabLayout viewPagerTab = (SmartTabLayout)findViewById(R.id.viewpagertab);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Insertion order fixes the positions used by onPageSelected: 0 is 基础信息, 1 is 禁报专业 and 2
        // is 性格特征.
        pages.add(FragmentPagerItem.of("基础信息", SxjkBasicsFragment.class));
        pages.add(FragmentPagerItem.of("禁报专业", SxjkProhibitMajorFragment.class));
        pages.add(FragmentPagerItem.of("性格特征",SxjkCharacterTraitsFragment.class));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),pages);
        physicalandmentalhealthviewpager.setAdapter(adapter);
        // A limit of 2 keeps two pages on each side of the current one, so with three pages all
        // fragments stay created while switching tabs.
        physicalandmentalhealthviewpager.setOffscreenPageLimit(2);
        viewPagerTab.setViewPager(physicalandmentalhealthviewpager);
        // Nothing is loaded here, so the state view goes straight to its content.
        physicalandmentalhealthprogress.showContent();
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
            case R.id.physical_and_mental_health_text_type:
                // The text check ties the post to page 0; the payload 保存 goes out with code 3 to
                // any bus subscribers of that code.
                if (physicalAndMentalHealthTextType.getText().toString().equals("保存")){
                    RxBus.getDefault().post(3,"保存");
                }
                break;
        }
    }

    public void back(View view) {
        finish();
    }
}
