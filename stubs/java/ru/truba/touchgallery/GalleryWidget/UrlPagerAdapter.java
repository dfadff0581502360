// Stand-in for Android-TouchGallery's UrlPagerAdapter (library not served by any registry): one page per URL, an ImageView loaded by Glide.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class UrlPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> urls;

    public UrlPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls == null ? new ArrayList<String>() : urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page here is a plain ImageView filled by Glide, unlike the library's
        // UrlTouchImageView pages, which zoom and show their own loading progress.
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setContentDescription(urls.get(position));
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(context).load(urls.get(position)).into(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
