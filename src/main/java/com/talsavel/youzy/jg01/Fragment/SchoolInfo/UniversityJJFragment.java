/*
 * Shows a college's profile for the id passed in the fragment arguments under "CollegeId".
 * onCreate reads the id, and onViewCreated runs finview to bind views, setListener to wire clicks,
 * then initdate to request the profile through HttpData. The first SchoolJJDto in the reply fills
 * the count fields, the gender ratio bars, the text fields, the address, a major list and a photo
 * grid. Meanwhile the ProgressActivity moves from loading to content, or to an error panel whose
 * button repeats the same request. Clicks open the departments screen, the college photo screen or
 * a full-size photo viewer, or place a phone call once the permission is granted.
 */
package com.talsavel.youzy.jg01.Fragment.SchoolInfo;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Adapter.SchoolMajorZdAdapter;
import com.talsavel.youzy.jg01.Adapter.SchoolPhoneAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.School.SchoolJJDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.SchoolInfo.CollegeMienActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.PhotoViewActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolsDepartmentsActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.functions.Action1;

/**
 * Acts as its own click listener; onClick tells apart the three views registered in setListener by
 * their view id.
 */
public class UniversityJJFragment extends Fragment implements View.OnClickListener {

    private LinearLayout universityJjLayoutCollegePhoto;
    private LinearLayout universityJjLayoutCollegeMajor;
    private TextView universityJjXss;
    private TextView universityJjYx;
    private TextView universityJjBxts;
    private TextView universityJjJyl;
    private View universityJjViewNan;
    private TextView universityJjTextNv;
    private View universityJjViewNv;
    private LinearLayout universityJjLayourSchoolsDepartments;
    private TextView universityJjTextJx;
    private TextView universityJjTextLx;
    private TextView universityJjTextGl;
    private TextView universityJjTextNs;
    private TextView universityJjTextAddress;
    private TextView universityJjTextPostcode;
    /**
     * Holds the last profile reply stored by initdate; init works on its argument rather than this
     * field.
     */
    private List<SchoolJJDto> list = new ArrayList<>();
    /**
     * College id from the arguments, reused for the profile request, the error retry and the
     * extras of the departments and college photo intents.
     */
    private int CollegeId;
    /**
     * Switches the page between loading, content and error states; finview puts it into loading
     * before any data arrives.
     */
    private ProgressActivity universityJjProgress;
    private TextView universityJjTextNan;
    private RecyclerView universityJjRecyclerviewCollegeMajor;
    /**
     * Major list adapter, created with no data and filled by init only when the reply has majors.
     */
    private SchoolMajorZdAdapter mQuickAdapter;
    private RecyclerView universityJjRecyclerviewCollegePhone;
    /**
     * Photo grid adapter; its data list is also handed whole to PhotoViewActivity when a photo is
     * tapped.
     */
    private SchoolPhoneAdapter mQuickAdapter_phone;
    private LinearLayout universityJjLayoutCollegePhone;
    private ImageView universityJjImagePhone;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to be created with an arguments Bundle; if the "CollegeId" key is
        // absent, getInt yields 0.
        CollegeId = getArguments().getInt("CollegeId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_university_jj, container, false);
    }

    /**
     * Must run before setListener and initdate, because both use the fields assigned here. It also
     * attaches adapters with no data, so init can later fill them through setNewData.
     */
    public void finview(View view){
        universityJjLayoutCollegePhoto = (LinearLayout) view.findViewById(R.id.university_jj_layout_college_photo);
        universityJjLayoutCollegeMajor = (LinearLayout) view.findViewById(R.id.university_jj_layout_college_major);
        universityJjProgress = (ProgressActivity) view.findViewById(R.id.university_jj_progress);
        universityJjXss = (TextView) view.findViewById(R.id.university_jj_xss);
        universityJjYx = (TextView) view.findViewById(R.id.university_jj_yx);
        universityJjBxts = (TextView) view.findViewById(R.id.university_jj_bxts);
        universityJjJyl = (TextView) view.findViewById(R.id.university_jj_jyl);
        universityJjTextNan = (TextView) view.findViewById(R.id.university_jj_text_nan);
        universityJjViewNan = view.findViewById(R.id.university_jj_view_nan);
        universityJjTextNv = (TextView) view.findViewById(R.id.university_jj_text_nv);
        universityJjViewNv = view.findViewById(R.id.university_jj_view_nv);
        universityJjLayourSchoolsDepartments = (LinearLayout) view.findViewById(R.id.university_jj_layour_schools_departments);
        universityJjTextJx = (TextView) view.findViewById(R.id.university_jj_text_jx);
        universityJjTextLx = (TextView) view.findViewById(R.id.university_jj_text_lx);
        universityJjTextGl = (TextView) view.findViewById(R.id.university_jj_text_gl);
        universityJjTextNs = (TextView) view.findViewById(R.id.university_jj_text_ns);
        universityJjTextAddress = (TextView) view.findViewById(R.id.university_jj_text_address);
        universityJjTextPostcode = (TextView) view.findViewById(R.id.university_jj_text_postcode);
        universityJjRecyclerviewCollegeMajor = (RecyclerView) view.findViewById(R.id.university_jj_recyclerview_college_major);
        universityJjLayoutCollegePhone = (LinearLayout) view.findViewById(R.id.university_jj_layout_college_phone);
        universityJjRecyclerviewCollegePhone = (RecyclerView) view.findViewById(R.id.university_jj_recyclerview_college_phone);
        universityJjImagePhone = (ImageView) view.findViewById(R.id.university_jj_image_phone);

        universityJjProgress.showLoading();
        universityJjRecyclerviewCollegeMajor.setLayoutManager(new LinearLayoutManager(getContext()));
        mQuickAdapter = new SchoolMajorZdAdapter(R.layout.item_school_major_zd_layout,null);
        universityJjRecyclerviewCollegeMajor.setAdapter(mQuickAdapter);
        // Photos are laid out in a two-column grid.
        universityJjRecyclerviewCollegePhone.setLayoutManager(new GridLayoutManager(getContext(),2));
        mQuickAdapter_phone = new SchoolPhoneAdapter(R.layout.item_school_phone_layout,null);
        universityJjRecyclerviewCollegePhone.setAdapter(mQuickAdapter_phone);
    }

    private void setListener(){
        universityJjImagePhone.setOnClickListener(this);
        universityJjLayourSchoolsDepartments.setOnClickListener(this);
        universityJjLayoutCollegePhone.setOnClickListener(this);
        //学校相册点击看大图
        mQuickAdapter_phone.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent=new Intent(getActivity(), PhotoViewActivity.class);
                intent.putExtra("position",i);
                intent.putParcelableArrayListExtra("SchoolPhotoList", (ArrayList<? extends Parcelable>) mQuickAdapter_phone.getData());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, then listeners attached, then data requested, because each step
        // uses what the one before it set up.
        finview(view);
        setListener();
        initdate(CollegeId);
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.university_jj_layour_schools_departments:
                Intent intent = new Intent(getActivity(), SchoolsDepartmentsActivity.class);
                intent.putExtra("CollegeId",CollegeId);
                startActivity(intent);
                break;
            case R.id.university_jj_layout_college_phone:
                Intent intent1 = new Intent(getActivity(), CollegeMienActivity.class);
                intent1.putExtra("CollegeId",CollegeId);
                startActivity(intent1);
                break;
            case R.id.university_jj_image_phone:
                // RxPermissions asks for CALL_PHONE and calls back with true only when the
                // permission is granted.
                RxPermissions.getInstance(getActivity())
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // The number comes from Constant.storeInfo, not from the
                                    // college profile, with a fixed fallback number when storeInfo
                                    // is null.
                                    Uri data=Uri.parse("tel:"+(Constant.storeInfo==null?"400-000-0000":Constant.storeInfo.getTelephone()));
                                    intent.setData(data);
                                    startActivity(intent);
                                }else{
                                    Toast.makeText(getActivity(),"获取拨打电话权限失败",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Reads only the first DTO, so the list must hold at least one element when this is called.
     */
    private void init(List<SchoolJJDto> list){
        universityJjXss.setText(UserUtil.isNullEmpty_school_jj(list.get(0).getNumberOfStudents()));
        universityJjYx.setText(UserUtil.isNullEmpty_school_jj(list.get(0).getFacultyCount()));
        universityJjBxts.setText(UserUtil.isNullEmpty_school_jj(list.get(0).getFeatureMajorCount()));
        // The employment rate is shown as is, turned into a string by concatenation, without the
        // empty-value handling the three counts above get.
        universityJjJyl.setText(list.get(0).getEmploymentRate()+"");
        // getSexualRatio must be of the form "male:female" with numeric parts. For example,
        // "55:45" shows "55%" and "45%".
        universityJjTextNan.setText((list.get(0).getSexualRatio().split(":")[0])+"%");
        universityJjTextNv.setText((list.get(0).getSexualRatio().split(":")[1])+"%");
        // Each bar's height is its percentage of the pixel size of 70dp. With "55:45" and 70dp at
        // 140px, the male bar is (int)(0.55*140) = 77px and the female bar is 63px.
        universityJjViewNan.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (((Double.parseDouble(list.get(0).getSexualRatio().split(":")[0]))/100)*DensityUtil.dip2px(getContext(),70))
        ));
        universityJjViewNv.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (((Double.parseDouble(list.get(0).getSexualRatio().split(":")[1]))/100)*DensityUtil.dip2px(getContext(),70))
        ));
        universityJjTextJx.setText(list.get(0).getCreation());
        universityJjTextNs.setText(list.get(0).getBelong());
        universityJjTextLx.setText(list.get(0).getClassify());
        // A typeId of 1 shows "公立" (public). Any other value shows "私立" (private).
        universityJjTextGl.setText(list.get(0).getTypeId()==1?"公立":"私立");
        universityJjTextAddress.setText(list.get(0).getAddress());
        universityJjTextPostcode.setText(list.get(0).getPostCode());
        // Hides the major section when the list is empty; otherwise shows it and replaces the
        // adapter's data.
        if(list.get(0).getCollegeMajor().size()==0){
            universityJjLayoutCollegeMajor.setVisibility(View.GONE);
        }else {
            universityJjLayoutCollegeMajor.setVisibility(View.VISIBLE);
            mQuickAdapter.setNewData(list.get(0).getCollegeMajor());
        }

        // The photo section is hidden when the photo list is null as well as when it is empty.
        if(list.get(0).getCollegePhoto()==null || list.get(0).getCollegePhoto().size()==0){
            universityJjLayoutCollegePhoto.setVisibility(View.GONE);
        }else {
            universityJjLayoutCollegePhoto.setVisibility(View.VISIBLE);
            mQuickAdapter_phone.setNewData(list.get(0).getCollegePhoto());
        }
    }

    /**
     * Sends the id as a string. onNext fills the views and shows content, and onError switches to
     * the error panel through toError.
     */
    public void initdate(int collegeId){
        HttpData.getInstance().HttpDataToSchoolJJ(collegeId+"",new Observer<List<SchoolJJDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<SchoolJJDto> schoolJJDtos) {
                // Skips all view updates when the reply arrives after the fragment has been
                // detached.
                if (!isAdded()) return;
                list=schoolJJDtos;
                init(schoolJJDtos);
                // Content is revealed only after init has filled every field, so stale or empty
                // values are never shown.
                universityJjProgress.showContent();
            }
        });
    }

    /**
     * Uses the same isAdded guard as onNext, since getResources needs an attached fragment. The
     * error button puts the page back into loading and repeats initdate with the stored id.
     */
    public void toError(){
        if (!isAdded()) return;
        universityJjProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        universityJjProgress.showLoading();
                        initdate(CollegeId);
                    }
                });
    }
}
