/*
 * Hosts three tabbed pages of academic records (basic info, everyday scores and gaokao scores)
 * under one header action label. processLogic builds the tab strip and the pager. Whenever the
 * selected page changes, the label text is swapped. onClick decides what to do purely from that
 * text: on the first page it posts a save event on the RxBus, on the second it opens
 * CreateResultsActivity, and on the third it does nothing.
 */
package com.talsavel.youzy.jg01.UI.Archives;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.RxBus;
import com.talsavel.youzy.jg01.UI.Archives.Fragment.AchievementGaoKaoFragment;
import com.talsavel.youzy.jg01.UI.Archives.Fragment.AchievementPeacetimeFragment;
import com.talsavel.youzy.jg01.UI.Archives.Fragment.BasicsFragment;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.SmartTabLayout;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItem;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItemAdapter;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItems;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

public class AcademicActivity extends BaseActivity {

    ProgressActivity academicprogress;
    TextView academictexttype;
    FrameLayout academictab;
    LinearLayout academicheader;
    ViewPager academicviewpager;
    private SmartTabLayout viewPagerTab;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_academic);

    }

    @Override
    protected void findViewById() {

        academictexttype = (TextView) findViewById(R.id.academic_text_type);
        academictab = (FrameLayout) findViewById(R.id.academic_tab);
        academicheader = (LinearLayout) findViewById(R.id.academic_header);
        academicviewpager = (ViewPager) findViewById(R.id.academic_viewpager);
        academicprogress = (ProgressActivity) findViewById(R.id.academic_progress);

    }

    @Override
    protected void setListener() {
        academictexttype.setOnClickListener(this);
        academicviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the order the pages are added in processLogic. The text set
                // here is what onClick switches on, so the strings in both places must stay
                // identical.
                switch (position) {
                    case 0:
                        academictexttype.setText("保存");
                        break;
                    case 1:
                        academictexttype.setText("新增");
                        break;
                    case 2:
                        academictexttype.setText("");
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

        // The tab strip layout is added into the header frame first; the SmartTabLayout lookup on
        // the next line can only find it after this addView.
        academictab.addView(LayoutInflater.from(this).inflate(R.layout.tab_top_layout, academictab, false));
        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);

        FragmentPagerItems pages = new FragmentPagerItems(this);
        pages.add(FragmentPagerItem.of("基础信息", BasicsFragment.class));
        pages.add(FragmentPagerItem.of("平时成绩", AchievementPeacetimeFragment.class));
        pages.add(FragmentPagerItem.of("高考成绩", AchievementGaoKaoFragment.class));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        academicviewpager.setAdapter(adapter);
        // The strip builds its tabs from the pager's adapter, so the adapter is set on the pager
        // first.
        viewPagerTab.setViewPager(academicviewpager);
        // With three pages, a limit of 2 keeps all three fragments alive whichever page is
        // showing, so switching tabs does not recreate them.
        academicviewpager.setOffscreenPageLimit(2);
        // Content is shown at once because nothing here waits on a network load.
        academicprogress.showContent();

    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    public void back(View view){
    finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.academic_text_type:
                // Dispatch is by the label's current text, not by page index. The save branch
                // posts code 1 with the save string to RxBus subscribers; the empty label of the
                // third page falls into a branch that does nothing.
                switch (academictexttype.getText().toString()) {
                    case "保存":
                        RxBus.getDefault().post(1, "保存");
                        break;
                    case "新增":
                        startActivity(new Intent(this, CreateResultsActivity.class));
                        break;
                    case "":

                        break;
                }
                break;
        }
    }
}
