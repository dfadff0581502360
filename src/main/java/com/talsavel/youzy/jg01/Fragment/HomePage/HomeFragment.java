/*
 * Home screen with a banner carousel, a list of information articles, a header image handed to a
 * damping scroll view, and a grid of tiles that each open another screen. The host activity must
 * implement OnArticleSelectedListener, which onCreate checks, so the "more" link can notify it.
 * After the views and listeners are set, processLogic requests the home info once through
 * HttpData, choosing the isCache flag from network state. onNext stores the store info in
 * Constant.storeInfo, fills the article list, and passes banner images and titles to the banner
 * with this fragment as its item adapter; fillBannerItem then loads each image with Glide.
 * bannerList is shared between onNext and the banner click delegate, which opens http and https
 * links in WebViewActivity.
 */
package com.talsavel.youzy.jg01.Fragment.HomePage;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Adapter.MyHomeInformationAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Home.HomeInfoDto;
import com.talsavel.youzy.jg01.Entity.Home.bannerDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicEvaluation.AcademicEvaluationActivity;
import com.talsavel.youzy.jg01.UI.Accounts.CreateScoreActivity;
import com.talsavel.youzy.jg01.UI.Home.FindMajorActivity;
import com.talsavel.youzy.jg01.UI.Home.FindSchoolActivity;
import com.talsavel.youzy.jg01.UI.Information.InformationActivity;
import com.talsavel.youzy.jg01.UI.ScoreLine.ScoreLineActivity;
import com.talsavel.youzy.jg01.UI.ScoreRanking.ScoreRankingActivity;
import com.talsavel.youzy.jg01.UI.WebView.WebViewActivity;
import com.talsavel.youzy.jg01.Widget.Mylistview;
import com.talsavel.youzy.jg01.Widget.Scollview.DampView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Description:首页界面
 */

public class HomeFragment extends Fragment implements View.OnClickListener, BGABanner.Adapter {

    /**
     * Entry tiles, each routed by its view id in onClick.
     */
    private LinearLayout homeLayoutZdx, homeLayoutCzy, homeLayoutZytb, homeLayoutXypc, homeLayoutYxfsx, homeLayoutZyfsx, homeLayoutZsjh, homeLayoutSkx;
    private ImageView home_imageview_introduction;
    private TextView homeTextviewMore;
    /**
     * Replaced by the server's banner list in onNext; the click delegate indexes it by banner
     * position, so its order must match the images given to the banner.
     */
    private List<bannerDto> bannerList = new ArrayList<>();
    /**
     * Set only when the server returns at least one article, so list clicks rely on that data
     * having loaded.
     */
    private MyHomeInformationAdapter myHomeInformationAdapter;
    private BGABanner banner_guide_content;
    private DampView home_layout_scollview;
    private Mylistview home_list;
    /**
     * Reused by every tile click in onClick.
     */
    private Intent intent;
    private OnArticleSelectedListener mListener;

    public HomeFragment() {

    }

    public interface OnArticleSelectedListener {
        void onArticleSelected();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //宿主Activity需实现OnArticleSelectedListener，用于响应"更多"
        try {
            mListener = (OnArticleSelectedListener) getActivity();
        } catch (ClassCastException e) {
            // Rethrown with the host's name, so a host that does not implement the interface fails
            // as soon as the fragment is created.
            throw new ClassCastException(getActivity().toString()
                    + "**** must implement OnArticleSelectedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_fragmenth, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findview(view);
        initListener();
        processLogic();
    }


    //初始化
    private void findview(View view) {
        banner_guide_content = (BGABanner) view.findViewById(R.id.banner_guide_content);
        home_layout_scollview = (DampView) view.findViewById(R.id.home_layout_scollview);
        // 通过id获得图片控件
        home_imageview_introduction = (ImageView) view.findViewById(R.id.home_imageview_introduction);
        // 为滚动视图传递图片控件
        home_layout_scollview.setImageView(home_imageview_introduction);
        homeLayoutZdx = (LinearLayout) view.findViewById(R.id.home_layout_zdx);
        homeLayoutCzy = (LinearLayout) view.findViewById(R.id.home_layout_czy);
        homeLayoutZytb = (LinearLayout) view.findViewById(R.id.home_layout_zytb);
        homeLayoutXypc = (LinearLayout) view.findViewById(R.id.home_layout_xypc);
        homeLayoutYxfsx = (LinearLayout) view.findViewById(R.id.home_layout_yxfsx);
        homeLayoutZyfsx = (LinearLayout) view.findViewById(R.id.home_layout_zyfsx);
        homeLayoutZsjh = (LinearLayout) view.findViewById(R.id.home_layout_zsjh);
        homeLayoutSkx = (LinearLayout) view.findViewById(R.id.home_layout_skx);
        homeTextviewMore = (TextView) view.findViewById(R.id.home_textview_more);
        home_list = (Mylistview) view.findViewById(R.id.home_list);
    }

    //设置监听
    private void initListener() {
        homeLayoutZdx.setOnClickListener(this);
        homeLayoutCzy.setOnClickListener(this);
        homeLayoutZytb.setOnClickListener(this);
        homeLayoutXypc.setOnClickListener(this);
        homeLayoutYxfsx.setOnClickListener(this);
        homeLayoutZyfsx.setOnClickListener(this);
        homeLayoutZsjh.setOnClickListener(this);
        homeLayoutSkx.setOnClickListener(this);
        homeTextviewMore.setOnClickListener(this);
        // The article's id is sent to InformationActivity under the "InformationID" extra.
        home_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), InformationActivity.class);
                intent.putExtra("InformationID", myHomeInformationAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        banner_guide_content.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                // When banners are empty, the placeholder sits at position 0 while bannerList has
                // no entries; the IndexOutOfBoundsException this raises is caught and printed.
                try {
                    if (bannerList.get(position).getLinkUrl() != null && (bannerList.get(position).getLinkUrl().contains("http://") || bannerList.get(position).getLinkUrl().contains("https://"))) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("shareurl", bannerList.get(position).getLinkUrl());
                        intent.putExtra("sharetitle", bannerList.get(position).getTitle());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * isCache is true when checkNetworkState finds a usable network and false otherwise; the fetch
     * runs once either way.
     */
    private void processLogic() {
        if (checkNetworkState()) {
            InitData(true);
        } else {
            InitData(false);
        }


    }

    /**
     * onError only prints the exception, so a failed request leaves the banner and the article
     * list empty.
     */
    public void InitData(boolean isCache) {
        HttpData.getInstance().HttpDataHomeInfo(Constant.StoreId, isCache, new Observer<HomeInfoDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(HomeInfoDto homeInfoDto) {
                List<String> bannerTitle = new ArrayList<>();
                List<String> bannerImage = new ArrayList<>();
                try {
                    // Store info is kept in the shared Constant.storeInfo for use elsewhere in the
                    // program.
                    Constant.storeInfo = homeInfoDto.getStoreInfo();
                    Log.d("HomeFragment", String.valueOf(homeInfoDto.getInformations()));
                    // With no articles, the adapter is not replaced and the list keeps whatever it
                    // already showed.
                    if (homeInfoDto.getInformations() != null && homeInfoDto.getInformations().size() > 0) {
                        myHomeInformationAdapter = new MyHomeInformationAdapter(getActivity(), homeInfoDto.getInformations());
                        home_list.setAdapter(myHomeInformationAdapter);
                    }
                    // If getBanners() returns null, size() below throws and the catch adds the
                    // placeholder.
                    bannerList = homeInfoDto.getBanners();
                    // An empty banner list still gives the banner one item: a placeholder title
                    // with an empty image entry.
                    if (bannerList.size() == 0) {
                        bannerTitle.add("机构未添加Banner");
                        bannerImage.add("");
                    } else
                        for (int i = 0; i < homeInfoDto.getBanners().size(); i++) {
                            bannerTitle.add(homeInfoDto.getBanners().get(i).getTitle());
                            bannerImage.add(homeInfoDto.getBanners().get(i).getPictureUrl());
                        }
                } catch (Exception e) {

                    // Entries added before the exception stay, so the placeholder is appended
                    // after them; for example, a failure on the third banner leaves three items.
                    bannerTitle.add("机构未添加Banner");
                    bannerImage.add("");
                }
                // The item adapter is set before setData so each image can be filled by
                // fillBannerItem.
                banner_guide_content.setAdapter(HomeFragment.this);
                banner_guide_content.setData(bannerImage, bannerTitle);

            }
        });
    }

    @Override
    public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
        // model is the image string from bannerImage; main_mini_m shows while it loads and stays
        // if the load fails.
        Glide.with(getActivity())
                .load(model)
                .crossFade()
                .placeholder(R.mipmap.main_mini_m)
                .into((ImageView) view);
    }

    @Override
    public void onClick(View v) {
        // Three tiles open ScoreLineActivity with different "PageIndex" extras (0, 2 and 3); the
        // other tiles open their own screens with no extras.
        switch (v.getId()) {
            case R.id.home_layout_zdx:
                intent = new Intent(getActivity(), FindSchoolActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.home_layout_czy:
                intent = new Intent(getActivity(), FindMajorActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.home_layout_zytb:
                intent = new Intent(getActivity(), CreateScoreActivity.class);
                startActivity(intent);
                break;
            case R.id.home_layout_xypc:
                intent = new Intent(getActivity(), AcademicEvaluationActivity.class);
                startActivity(intent);
                break;
            case R.id.home_layout_yxfsx:
                intent = new Intent(getActivity(), ScoreLineActivity.class);
                intent.putExtra("PageIndex", 0);
                getActivity().startActivity(intent);
                break;
            case R.id.home_layout_zyfsx:
                intent = new Intent(getActivity(), ScoreRankingActivity.class);
                startActivity(intent);
                break;
            case R.id.home_layout_zsjh:
                intent = new Intent(getActivity(), ScoreLineActivity.class);
                intent.putExtra("PageIndex", 2);
                getActivity().startActivity(intent);
                break;
            case R.id.home_layout_skx:
                intent = new Intent(getActivity(), ScoreLineActivity.class);
                intent.putExtra("PageIndex", 3);
                getActivity().startActivity(intent);
                break;
            case R.id.home_textview_more:
                //通知宿主Activity查看更多
                mListener.onArticleSelected();
                break;
        }
    }


    /**
     * 判断网络可用状态
     */
    public boolean checkNetworkState() {
        // Returns false when there is no active network; otherwise it returns that network's
        // isAvailable().
        boolean flag = false;
        //得到网络连接信息
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        //去进行判断网络是否连接
        if (manager.getActiveNetworkInfo() != null) {
            flag = manager.getActiveNetworkInfo().isAvailable();
        }
        return flag;
    }

}
