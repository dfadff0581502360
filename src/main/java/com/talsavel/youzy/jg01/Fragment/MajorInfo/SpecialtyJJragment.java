/*
 * Loads one major's details by the id from the fragment arguments and fills a set of text fields
 * and two gender bars with them. onCreate reads the id, and onViewCreated binds the views, shows
 * loading and starts the request. The subscriber adds itself to the shared CompositeSubscription
 * when it starts, and onDestroyView clears that set so a late answer does not reach views that are
 * gone. Success fills the views through init; failure shows an error view whose button repeats the
 * request.
 */
package com.talsavel.youzy.jg01.Fragment.MajorInfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Major.MajorInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SpecialtyJJragment extends Fragment {


    private int majorId;
    private ProgressActivity specialty_jj_progress;
    private TextView specialtyTextHyfb;
    private TextView specialtyTextZjcs;
    private TextView specialtyTextNan;
    private LinearLayout specialtyViewNan;
    private TextView specialtyTextNv;
    private LinearLayout specialtyViewNv;
    private TextView specialtyTextZydm;
    private TextView specialtyTextSyxw;
    private TextView specialtyTextXynx;
    private TextView specialtyTextInfo;
    private List<MajorInfoDto> list = new ArrayList<>();
    private CompositeSubscription subscriptions = new CompositeSubscription();//离开页面时取消未完成的请求

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 when the arguments hold no majorId entry; the arguments bundle itself
        // must not be null.
        majorId = getArguments().getInt("majorId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_specialty_jjragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finview(view);
    }

    private void finview(View view) {
        specialty_jj_progress = (ProgressActivity) view.findViewById(R.id.specialty_jj_progress);
        specialtyTextHyfb = (TextView) view.findViewById(R.id.specialty_text_hyfb);
        specialtyTextZjcs = (TextView) view.findViewById(R.id.specialty_text_zjcs);
        specialtyTextNan = (TextView) view.findViewById(R.id.specialty_text_nan);
        specialtyViewNan = (LinearLayout) view.findViewById(R.id.specialty_view_nan);
        specialtyTextNv = (TextView) view.findViewById(R.id.specialty_text_nv);
        specialtyViewNv = (LinearLayout) view.findViewById(R.id.specialty_view_nv);
        specialtyTextZydm = (TextView) view.findViewById(R.id.specialty_text_zydm);
        specialtyTextSyxw = (TextView) view.findViewById(R.id.specialty_text_syxw);
        specialtyTextXynx = (TextView) view.findViewById(R.id.specialty_text_xynx);
        specialtyTextInfo = (TextView) view.findViewById(R.id.specialty_text_info);
        specialty_jj_progress.showLoading();
        initdate(majorId + "");
    }

    public void initdate(String majorId) {
        HttpData.getInstance().HttpDataToMajorInfo(majorId, new Subscriber<List<MajorInfoDto>>() {
            @Override
            public void onStart() {
                // onStart runs before any result arrives, so the request can already be cancelled
                // by onDestroyView.
                subscriptions.add(this);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<MajorInfoDto> majorInfoDtos) {
                init(majorInfoDtos);
            }
        });
    }

    /**
     * Only the first element is shown, so the list needs at least one entry.
     */
    private void init(List<MajorInfoDto> list) {

        // A salary of "0" shows "-", any other value gets a ¥ prefix; a null city also shows "-".
        specialtyTextHyfb.setText(list.get(0).getYear5Salary().equals("0") ? "-" : "¥" + list.get(0).getYear5Salary());
        specialtyTextZjcs.setText(list.get(0).getDistributeCity() == null ? "-" : list.get(0).getDistributeCity());
        // The ratio is read as male:female, so "60:40" shows 60% and 40%.
        specialtyTextNan.setText(list.get(0).getSexualRatio().split(":")[0] + "%");
        specialtyTextNv.setText(list.get(0).getSexualRatio().split(":")[1] + "%");
        // Each bar's height is its share of 70dp in pixels: with "60:40" where 70dp is 140px, the
        // bars get 0.6*140=84px and 0.4*140=56px, cut to whole pixels.
        specialtyViewNan.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (Double.parseDouble(list.get(0).getSexualRatio().split(":")[0])/100 * DensityUtil.dip2px(getContext(), 70))));
        specialtyViewNv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (Double.parseDouble(list.get(0).getSexualRatio().split(":")[1])/100 * DensityUtil.dip2px(getContext(), 70))));
        // Appending an empty string turns the code into text whatever type the getter returns.
        specialtyTextZydm.setText(list.get(0).getMajorCode() + "");
        specialtyTextSyxw.setText(list.get(0).getDegree());
        specialtyTextXynx.setText(list.get(0).getYear());
        specialtyTextInfo.setText(list.get(0).getObjective());

        // Content replaces the loading view only after every field is set.
        specialty_jj_progress.showContent();
    }

    public void toError() {
        specialty_jj_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        specialty_jj_progress.showLoading();
                        initdate(majorId + "");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear unsubscribes every pending request but, unlike unsubscribe, leaves the set usable,
        // so a later view of this fragment can add new requests.
        subscriptions.clear();
    }
}
