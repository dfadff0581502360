/*
 * Full-screen, swipeable gallery of a college's photos that opens at a given index. loadViewLayout
 * reads the start position and the photo list from the intent, processLogic turns the list into
 * URLs for the pager and shows the caption and counter for the start page, and the page-change
 * listener keeps both in step as the user swipes.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.CollegePhotoOutput;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class PhotoViewActivity extends BaseActivity {

    private int position;
    /**
     * Each entry gives a photo URL and an introduction used as its caption; pager index i matches
     * list index i.
     */
    private ArrayList<CollegePhotoOutput> SchoolPhotoList;
    TextView phototitle;
    GalleryViewPager viewer;
    TextView phototextinfo;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_photo_view);
        Intent intent = getIntent();
        // The start page defaults to 0 when the extra is missing.
        position = intent.getIntExtra("position", 0);
        SchoolPhotoList = intent.getParcelableArrayListExtra("SchoolPhotoList");
    }

    @Override
    protected void findViewById() {
        phototitle = (TextView) findViewById(R.id.photo_title);
        viewer = (GalleryViewPager) findViewById(R.id.viewer);
        phototextinfo = (TextView) findViewById(R.id.photo_text_info);
    }

    @Override
    protected void setListener() {
        viewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                phototextinfo.setText(SchoolPhotoList.get(position).getIntroduction());
                // The counter is one-based: page index 2 of 10 photos reads "3/10".
                phototitle.setText((position + 1) + "/" + SchoolPhotoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void processLogic() {
        // URLs are copied in list order so pager positions line up with SchoolPhotoList.
        String[] urls = new String[SchoolPhotoList.size()];
        for (int i = 0; i < SchoolPhotoList.size(); i++) {
            urls[i] = SchoolPhotoList.get(i).getPhotoUrl();
        }
        List<String> items = new ArrayList<>();
        Collections.addAll(items, urls);
        UrlPagerAdapter pagerAdapter = new UrlPagerAdapter(this, items);

        // Keeps up to three pages on each side of the current one alive in the pager.
        viewer.setOffscreenPageLimit(3);
        viewer.setAdapter(pagerAdapter);
        viewer.setCurrentItem(position);
        // Fills caption and counter for the start page directly instead of waiting for a page
        // change.
        phototextinfo.setText(SchoolPhotoList.get(position).getIntroduction());
        phototitle.setText((position + 1) + "/" + SchoolPhotoList.size());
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

    public void back(View view) {
        finish();
    }
}
