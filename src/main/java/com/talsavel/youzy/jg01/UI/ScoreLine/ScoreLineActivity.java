/*
 * Hosts the score-line screens as four swipeable tabs: school score lines, major score lines,
 * enrollment plan and provincial control lines. Each tab is a fragment class that
 * FragmentPagerItemAdapter creates. The tab strip is inflated into R.id.tab and then bound to the
 * ViewPager. The first tab shown comes from the launching intent's PageIndex extra, which
 * loadViewLayout stores. That field must therefore be set before findViewById builds the pager.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.youzy.jg01.Fragment.ScoreLine.EnrollmentPlan.EnrollmentPlanFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.MajorScoreLine.MajorScoreLineFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.ProvincialControlLine.ProvincialControlLineFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.SchoolScoreLine.SchoolScoreLineFragment;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.SmartTabLayout;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItem;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItemAdapter;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItems;

/**
 * 分数线
 */
public class ScoreLineActivity extends BaseActivity {

    private SmartTabLayout viewPagerTab;
    private ViewPager viewPager;
    private FragmentPagerItems pages;
    private int PageIndex;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_score_line);
        // Valid values are 0 to 3, in the order the pages are added in findViewById; the default 0
        // opens the school tab.
        PageIndex=getIntent().getIntExtra("PageIndex",0);
    }

    @Override
    protected void findViewById() {

        ViewGroup tab = (ViewGroup) findViewById(R.id.tab);
        tab.addView(LayoutInflater.from(this).inflate(R.layout.tab_top_layout, tab, false));
        viewPager=(ViewPager) findViewById(R.id.viewpager);
        viewPagerTab=(SmartTabLayout) findViewById(R.id.viewpagertab);
        pages = new FragmentPagerItems(this);

        pages.add(FragmentPagerItem.of("院校分数线", SchoolScoreLineFragment.class));
        pages.add(FragmentPagerItem.of("专业分数线", MajorScoreLineFragment.class));
        pages.add(FragmentPagerItem.of("招生计划", EnrollmentPlanFragment.class));
        pages.add(FragmentPagerItem.of("省控线", ProvincialControlLineFragment.class));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);
        // With four pages this limit is 4, so every tab is kept alive while the starting item is
        // chosen. The call just below then lowers it to 3, which still covers the other three
        // pages from any position.
        viewPager.setOffscreenPageLimit(pages.size());
        // An index past the last page is clamped by ViewPager to the nearest valid tab rather than
        // failing.
        viewPager.setCurrentItem(PageIndex);
        viewPager.setOffscreenPageLimit(3);


    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return ScoreLineActivity.this;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Takes a View so it has the signature an android:onClick layout attribute needs; it simply
     * closes the screen.
     */
    public void back(View view) {
        finish();
    }
}
