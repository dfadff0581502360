/*
 * Shows one college's detail page. The college id and name arrive in the launching Intent, are
 * copied into the arguments of every fragment the university controller holds, and the first
 * fragment is shown. Once the views are bound, the name and follow state are displayed and the
 * college summary is requested; its reply replaces the name, fills the tag cloud and loads the
 * banner image. Two mirrored tab groups switch the same four fragments, and scrolling fades the
 * toolbar in and toggles a tab layout. The follow button's own label is the followed/unfollowed
 * state that both the click handler and the server reply read and flip.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.School.SchoolJJDto;
import com.talsavel.youzy.jg01.Entity.User.UserSchoolListDto;
import com.talsavel.youzy.jg01.Fragment.FragmentControllerUniversity;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.Share;
import com.talsavel.youzy.jg01.Widget.Scollview.DampView;
import com.talsavel.youzy.jg01.Widget.Scollview.ScrollViewListener;
import com.talsavel.youzy.jg01.Widget.TagCloudView.TagCloudView;
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil;

import java.util.List;

import rx.Observer;

/**
 * 找大学 学校信息
 */
public class SchoolInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Receives the header image in findViewById and reports scroll offsets to toolbarBag.
     */
    private DampView find_university_scollview; //阻尼
    private ImageView find_university_image;//背景

    private TextView find_university_textview_name;//名称
    private TextView expert_gridview_button_gz;

    /**
     * The _s buttons belong to find_university_tab_s and the plain ones to find_university_tab;
     * each twin pair shows the same fragment, and onCheckedChanged keeps both members of a pair
     * checked together.
     */
    private RadioButton  findUniversityJjS;
    private RadioButton findUniversityFsxS;
    private RadioButton findUniversityZsjzS;
    private RadioButton findUniversityXyfcS;
    private RadioButton  findUniversityJj;
    private RadioButton findUniversityFsx;
    private RadioButton findUniversityZsjz;
    private RadioButton findUniversityXyfc;

    private RadioGroup find_university_tab_s;

    private RadioGroup find_university_tab;

    private Toolbar find_university_toolbar;
    private FragmentControllerUniversity controller; //fragment的管理器

    private TagCloudView university_info_tagcloudview; //标签
    /**
     * Toggled by toolbarBag: hidden while the toolbar is still partly transparent, shown once it
     * is fully opaque.
     */
    private LinearLayout find_university_layout_tab;

    /**
     * Read from the Intent and 0 when the extra is absent; used for the summary request, the
     * follow request, every fragment's arguments and the share link.
     */
    private int CollegeId;
    private String schoolname;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_school_info);
        /****************初始化fragment*******************/
        controller = FragmentControllerUniversity.getInstance(this, R.id.find_university_content);
        controller.showFragment(0);
        Intent intent = getIntent();
        CollegeId = intent.getIntExtra("CollegeId", 0);
        schoolname = intent.getStringExtra("schoolname");
        // Each fragment gets its own Bundle carrying the same id and name, so every tab can load
        // data for this college.
        for (int i = 0; i < controller.getFragmentCount(); i++) {
            Fragment fragment = controller.getFragment(i);
            Bundle bundle = new Bundle();
            bundle.putInt("CollegeId", CollegeId);
            bundle.putString("schoolname", schoolname);
            // Fragment.setArguments throws IllegalStateException once a fragment is active, so a
            // failure is only logged and the loop moves on to the next fragment.
            try {
                fragment.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void findViewById() {
        find_university_textview_name = (TextView) findViewById(R.id.find_university_textview_name);
        expert_gridview_button_gz = (TextView) findViewById(R.id.expert_gridview_button_gz);
        university_info_tagcloudview = (TagCloudView) findViewById(R.id.university_info_tagcloudview);
        find_university_layout_tab = (LinearLayout) findViewById(R.id.find_university_layout_tab);

        findUniversityJj = (RadioButton) findViewById(R.id.find_university_jj);
        findUniversityFsx = (RadioButton) findViewById(R.id.find_university_fsx);
        findUniversityZsjz = (RadioButton) findViewById(R.id.find_university_zsjz);
        findUniversityXyfc = (RadioButton) findViewById(R.id.find_university_xyfc);
        findUniversityJjS = (RadioButton) findViewById(R.id.find_university_jj_s);
        findUniversityFsxS = (RadioButton) findViewById(R.id.find_university_fsx_s);
        findUniversityZsjzS = (RadioButton) findViewById(R.id.find_university_zsjz_s);
        findUniversityXyfcS = (RadioButton) findViewById(R.id.find_university_xyfc_s);
        find_university_tab_s = (RadioGroup) findViewById(R.id.find_university_tab_s);
        find_university_tab = (RadioGroup) findViewById(R.id.find_university_tab);
        find_university_toolbar = (Toolbar) findViewById(R.id.find_university_toolbar);
        find_university_scollview = (DampView) findViewById(R.id.find_university_scollview);
        find_university_image = (ImageView) findViewById(R.id.find_university_image);
        // The scroll view is handed the header image it works with; both views must come from the
        // layout set in loadViewLayout.
        find_university_scollview.setImageView(find_university_image);

    }

    @Override
    protected void setListener() {
        expert_gridview_button_gz.setOnClickListener(this);

        // Both tab groups share one listener; onCheckedChanged tells them apart by the checked
        // button's id.
        find_university_tab.setOnCheckedChangeListener(this);
        find_university_tab_s.setOnCheckedChangeListener(this);

        find_university_scollview.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Only the vertical offset is used; toolbarBag maps it to toolbar opacity and tab
                // visibility.
                toolbarBag(y);
            }
        });
    }

    @Override
    protected void processLogic() {
        // The Intent name is shown at once and later replaced by the server's name in init.
        find_university_textview_name.setText(schoolname);
        if (Constant.isLogin) {
            // When logged in, the label becomes 取消关注 if this college is in the cached followed
            // list; otherwise it keeps the layout's text.
            for (UserSchoolListDto dto : Lists.userSchoolListDtos) {
                if (dto.getCollegeId()==CollegeId) {
                    expert_gridview_button_gz.setText("取消关注");
                }
            }

        } else {
            expert_gridview_button_gz.setText("+关注");
        }


        // Fetches the summary that fills the header name, tags and banner.
        initdate(CollegeId);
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
        switch (v.getId()) {
            case R.id.expert_gridview_button_gz:
                if (Constant.isLogin) {
                    String type = "";
                    // The label is the only follow state: the +关注 label sends type 1, and any
                    // other label sends type 2.
                    if (expert_gridview_button_gz.getText().toString().equals("+关注")) {
                        type = "1";
                    } else {
                        type = "2";
                    }
                    ConcernSchool(Constant.user.getId() + "", CollegeId + "", type);
                } else {
                    // Logged-out users are sent to login and no request is made.
                    HttpData.toLogin(this);
                }
                break;
        }

    }

    public void ConcernSchool(String userid, String CollegeId, String type) {
        HttpData.getInstance().HttpDataSchoolConcern(userid, CollegeId, type, new ProgressSubscriber(new SubscriberOnNextListener<HttpResultMessage>() {
            @Override
            public void onNext(HttpResultMessage baseResultData) {
                // Code 1 means success, so the label is flipped to the opposite state and
                // Lists.userSchool is called.
                if (baseResultData.getCode() == 1) {
                    if (expert_gridview_button_gz.getText().toString().equals("+关注")) {
                        expert_gridview_button_gz.setText("取消关注");
                    } else {
                        expert_gridview_button_gz.setText("+关注");
                    }
                    Lists.userSchool(SchoolInfoActivity.this);
                } else {
                    // Any other code shows the server's message and leaves the label unchanged.
                    Toast.makeText(mContext, baseResultData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "网络连接错误!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }
        }, this));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking a button in one group checks its twin in the other group, which fires this
        // listener again with the twin's id. That second call checks the first button again, but
        // setChecked(true) on an already checked button changes nothing, so the echo stops after
        // one round and the same fragment is shown twice.
        switch (checkedId) {
            case R.id.find_university_jj:
                findUniversityJjS.setChecked(true);
                controller.showFragment(0);
                break;
            case R.id.find_university_fsx:
                findUniversityFsxS.setChecked(true);
                controller.showFragment(1);
                break;
            case R.id.find_university_zsjz:
                findUniversityZsjzS.setChecked(true);
                controller.showFragment(2);
                break;
            case R.id.find_university_xyfc:
                findUniversityXyfcS.setChecked(true);
                controller.showFragment(3);
                break;
            case R.id.find_university_jj_s:
                findUniversityJj.setChecked(true);
                controller.showFragment(0);
                break;
            case R.id.find_university_fsx_s:
                findUniversityFsx.setChecked(true);
                controller.showFragment(1);
                break;
            case R.id.find_university_zsjz_s:
                findUniversityZsjz.setChecked(true);
                controller.showFragment(2);
                break;
            case R.id.find_university_xyfc_s:
                findUniversityXyfc.setChecked(true);
                controller.showFragment(3);
                break;
        }
    }


    /**
     * @param y Y轴边距
     */
    public void toolbarBag(int y) {
        // Negative offsets are folded to positive.
        int scrooly = Math.abs(y);//边距
        try {
            // Opacity grows linearly over a 200dp span: at density 2.0 that span is 400px, so y =
            // 200 gives 200*255/400 = 127 (half opaque) and y = 400 gives 255.
            int aple = scrooly * 255 / (DensityUtil.dip2px(SchoolInfoActivity.this, 200));

            // The switch point is 200dp, reduced by the status bar height minus 6 when SdkApi() is
            // true. Below it the toolbar stays partly transparent and the tab layout is hidden; at
            // or past it the toolbar is solid and the tab layout is shown. Example: a 400px span
            // with a 50px status bar switches at 400 - 44 = 356px.
            if (scrooly < (DensityUtil.dip2px(SchoolInfoActivity.this, 200) - (SdkApi() ? (getStatusBarHeight() - 6) : 0))) {
                find_university_toolbar.setBackgroundColor(Color.argb(aple, 53, 168, 251));
                find_university_layout_tab.setVisibility(View.GONE);
            } else if(scrooly>=(DensityUtil.dip2px(SchoolInfoActivity.this, 200)-(SdkApi()?(getStatusBarHeight()-6):0))){
                find_university_toolbar.setBackgroundColor(Color.argb(255, 53, 168, 251));
                find_university_layout_tab.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    public void back(View view) {
        finish();
    }

    public void share(View view) {
        try {
            // The college id replaces the XXXX placeholder in the share path, which is appended to
            // SHARE_URL and passed along with the school name.
            Share.showShare(mContext, Constant.SHARE_URL + Constant.SHARE_SCHOOL_INFO.replace("XXXX", "" + CollegeId),  schoolname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public  void initdate(int collegeId) {
        // The id is sent as a string; on error only a toast appears and the header keeps the
        // Intent name.
        HttpData.getInstance().HttpDataToSchoolJJ(collegeId + "", new Observer<List<SchoolJJDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, Constant.ERROR_TITLE, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(final List<SchoolJJDto> schoolJJDtos) {
                init(schoolJJDtos);
            }
        });
    }

    public  void init(List<SchoolJJDto> list) {
        // Only the first element of the reply is used, and its college name overrides the one from
        // the Intent.
        find_university_textview_name.setText(list.get(0).getCollege().getCnName());
        university_info_tagcloudview.setTags(list.get(0).getCollege().getLevevs());
        try {
            // The bundled image shows while the banner loads and also when loading fails; if Glide
            // itself throws, the same image is set directly.
            Glide.with(this)
                    .load(list.get(0).getBannerUrl())
                    .placeholder(R.mipmap.ic_dx_bg)
                    .error(R.mipmap.ic_dx_bg)
                    .centerCrop()
                    .into(find_university_image);
        } catch (Exception e) {
            find_university_image.setImageResource(R.mipmap.ic_dx_bg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static teardown of the controller obtained through getInstance in loadViewLayout.
        FragmentControllerUniversity.onDestroy();
    }
}
