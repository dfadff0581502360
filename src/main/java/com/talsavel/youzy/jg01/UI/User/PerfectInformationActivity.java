/*
 * Collects a user's profile (region, grade, sex, subject type, school and real name) and submits
 * it to the server. Province data comes from the shared Lists.provinceList cache, which is fetched
 * over the network when empty; three linked wheels then pick province, city and district, and
 * every province or city change rebuilds the wheels below it. Selections are mirrored into the
 * mCurrent* fields and the region text. The finish button checks that four texts are non-empty and
 * sends a BDinput through HttpData. On success it copies the choices into Constant.user,
 * broadcasts a province change, opens UserXqahActivity and finishes.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Body.BDinput;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.CityList;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.CountieList;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;

import java.util.List;

import rx.Observer;

import widget.OnWheelChangedListener;
import widget.WheelView;
import widget.adapters.ArrayWheelAdapter;

public class PerfectInformationActivity extends BaseActivity implements OnWheelChangedListener {
    TextView perfectinformationtextxzqu;
    TextView perfectinformationbtnxzqu;
    LinearLayout perfectinformationlayoutxzqu;
    WheelView onlinewheelprovince;
    WheelView onlinewheelcity;
    WheelView onlinewheeldistrict;
    LinearLayout perfectinformationlayoutinfoxzqu;
    TextView onlinetextxznj;
    TextView perfectinformationtextnianji;
    TextView perfectinformationbtnnianji;
    LinearLayout perfectinformationlayoutnianji;
    RadioGroup perfectinformationradiosex;
    RadioGroup perfectinformationradiotype;
    WheelView onlinewheelnianji;
    LinearLayout perfectinformationlayoutinfonianji;
    EditText perfectinformationeditschool;
    EditText perfectinformationeditname;
    Button perfectinformationbtnfinish;

    /**
     * Name/id of the current selection at each region level; updateCities, updateAreas and the
     * district wheel keep these in step with the wheels, and the finish handler reads them.
     */
    protected String mCurrentProviceName = "";
    protected String mCurrentProviceId = "";
    protected String mCurrentCityName = "";
    protected String mCurrentCityId = "";
    /**
     * Parallel arrays used as the province wheel's items; index i of ProviceName is meant to pair
     * with index i of ProviceID. ProviceID stays null when init falls back to the cached list.
     */
    public String[] ProviceName;
    public String[] ProviceID;
    public String[] cityName;
    public String[] countieName;
    /**
     * City and district lists of the currently selected province and city; updateAreas and the
     * district branch of onChanged index into them by wheel position.
     */
    private List<CityList> cityList;
    private List<CountieList> countieLists;
    public String[] nianJi = {"高三", "高二", "高一", "初三", "初二", "初一"};
    /**
     * Grade defaults to the first wheel entry and is replaced whenever the grade wheel moves.
     */
    public String mNianji = nianJi[0];
    protected String mCurrentDistrictName = "";
    protected String mCurrentDistrictId = "";
    /**
     * 0 until a sex radio button is checked, then 1 or 2.
     */
    public int sex = 0;
    /**
     * Keeps the placeholder value until a type radio button is checked, so it is sent as-is if the
     * user never picks one.
     */
    public String typename = "未选择";
    /**
     * Whether the region or grade picker panel is currently open; each tap on the matching button
     * flips it.
     */
    private boolean isxzqu;
    private boolean isnianji;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_perfect_information);
    }

    @Override
    protected void findViewById() {
        perfectinformationtextxzqu = (TextView) findViewById(R.id.perfect_information_text_xzqu);
        perfectinformationbtnxzqu = (TextView) findViewById(R.id.perfect_information_btn_xzqu);
        perfectinformationlayoutxzqu = (LinearLayout) findViewById(R.id.perfect_information_layout_xzqu);
        onlinewheelprovince = (WheelView) findViewById(R.id.online_wheel_province);
        onlinewheelcity = (WheelView) findViewById(R.id.online_wheel_city);
        onlinewheeldistrict = (WheelView) findViewById(R.id.online_wheel_district);
        perfectinformationlayoutinfoxzqu = (LinearLayout) findViewById(R.id.perfect_information_layout_info_xzqu);
        onlinetextxznj = (TextView) findViewById(R.id.online_text_xznj);
        perfectinformationtextnianji = (TextView) findViewById(R.id.perfect_information_text_nianji);
        perfectinformationbtnnianji = (TextView) findViewById(R.id.perfect_information_btn_nianji);
        perfectinformationlayoutnianji = (LinearLayout) findViewById(R.id.perfect_information_layout_nianji);
        perfectinformationradiosex = (RadioGroup) findViewById(R.id.perfect_information_radio_sex);
        perfectinformationradiotype = (RadioGroup) findViewById(R.id.perfect_information_radio_type);
        onlinewheelnianji = (WheelView) findViewById(R.id.online_wheel_nianji);
        perfectinformationlayoutinfonianji = (LinearLayout) findViewById(R.id.perfect_information_layout_info_nianji);
        perfectinformationeditschool = (EditText) findViewById(R.id.perfect_information_edit_school);
        perfectinformationeditname = (EditText) findViewById(R.id.perfect_information_edit_name);
        perfectinformationbtnfinish = (Button) findViewById(R.id.perfect_information_btn_finish);
    }

    @Override
    protected void setListener() {
        // The activity itself handles clicks for both picker buttons and the finish button in
        // onClick.
        perfectinformationbtnxzqu.setOnClickListener(this);
        perfectinformationbtnnianji.setOnClickListener(this);
        perfectinformationbtnfinish.setOnClickListener(this);
        // All three region wheels share onChanged below, which tells them apart by reference.
        onlinewheelprovince.addChangingListener(this);
        onlinewheelcity.addChangingListener(this);
        onlinewheeldistrict.addChangingListener(this);
        // The grade wheel has its own listener; the wheel's index maps straight into nianJi
        // because that array is also its adapter data.
        onlinewheelnianji.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mNianji = nianJi[newValue];
                perfectinformationtextnianji.setText(nianJi[newValue]);
            }
        });
        // Checked ids other than the two listed leave sex unchanged.
        perfectinformationradiosex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton_sex_man:
                        sex = 1;
                        break;
                    case R.id.radioButton_sex_woman:
                        sex = 2;
                        break;
                }
            }
        });
        perfectinformationradiotype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton_type_wenke:
                        typename = "文科";
                        break;
                    case R.id.radioButton_type_like:
                        typename = "理科";
                        break;
                }
            }
        });
    }

    /**
     * Lists.provinceList acts as a shared cache: if it is empty, data is fetched and init runs
     * from the network callback; otherwise the wheels are built at once. The list must be non-null
     * here.
     */
    @Override
    protected void processLogic() {
        if (Lists.provinceList.size() == 0) {
            initProvinceData();
        } else {
            init();
        }
    }

    /**
     * Builds the province and grade wheels, then selects the first province and its first city so
     * the mCurrent* fields hold a full default region.
     */
    private void init() {
        try {
            // Any exception here (for example an unset config) drops to the cached list, filling
            // names only. ProviceID is then left unset, which makes updateCities use its own
            // fallback.
            ProviceName = Lists.AppConfig.getProvinces().split(",");
            ProviceID = Lists.AppConfig.getProvinceIds().split(",");
        } catch (Exception e) {
            ProviceName = new String[Lists.provinceList.size()];
            for (int i = 0; i < Lists.provinceList.size(); i++) {
                ProviceName[i] = Lists.provinceList.get(i).getName();
            }
        }
        onlinewheelprovince.setViewAdapter(new ArrayWheelAdapter<String>(PerfectInformationActivity.this, ProviceName));
        onlinewheelprovince.setVisibleItems(7);
        onlinewheelcity.setVisibleItems(7);
        onlinewheeldistrict.setVisibleItems(7);
        onlinewheelnianji.setViewAdapter(new ArrayWheelAdapter<String>(PerfectInformationActivity.this, nianJi));
        onlinewheelnianji.setVisibleItems(7);
        // updateCities already ends by calling updateAreas, so the district data is built twice on
        // startup.
        updateCities();
        updateAreas();
    }

    /**
     * Fetches provinces; on success it stores them in the shared cache so later visits skip the
     * request, then builds the wheels. On error only a toast is shown, and ProviceName stays null
     * so the region button can retry.
     */
    public void initProvinceData() {
        HttpData.getInstance().HttpDataToProvinceList(new Observer<List<Province>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(PerfectInformationActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<Province> provinces) {
                Lists.provinceList = provinces;
                init();
            }
        });
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    /**
     * Both picker buttons act as toggles: the first tap shows the panel and relabels the button to
     * confirm, the next tap hides it and restores the select label.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.perfect_information_btn_xzqu:
                // processLogic either refetches or, if the cache filled meanwhile, just rebuilds
                // the wheels.
                if (ProviceName == null) {//省份列表未加载成功时再次加载
                    processLogic();
                }
                if (isxzqu) {
                    perfectinformationbtnxzqu.setText("选择");
                } else {
                    perfectinformationbtnxzqu.setText("确定");
                }
                isxzqu = isxzqu ? false : true;
                if (isxzqu) {
                    perfectinformationlayoutinfoxzqu.setVisibility(View.VISIBLE);
                } else {
                    perfectinformationlayoutinfoxzqu.setVisibility(View.GONE);
                }
                // Refreshes the region text on every tap. With empty names it becomes "--", so
                // after one tap the text is never empty.
                perfectinformationtextxzqu.setText(mCurrentProviceName + "-" + mCurrentCityName + "-" + mCurrentDistrictName);
                break;
            case R.id.perfect_information_btn_nianji:
                if (isnianji) {
                    perfectinformationbtnnianji.setText("选择");
                } else {
                    perfectinformationbtnnianji.setText("确定");
                }
                isnianji = isnianji ? false : true;
                if (isnianji) {
                    perfectinformationlayoutinfonianji.setVisibility(View.VISIBLE);
                } else {
                    perfectinformationlayoutinfonianji.setVisibility(View.GONE);
                }
                perfectinformationtextnianji.setText(mNianji);
                break;
            case R.id.perfect_information_btn_finish:
                // The region and grade values are read from their TextViews, not from the fields,
                // so a picker never opened leaves whatever text the layout holds.
                final String dqStr = perfectinformationtextxzqu.getText().toString();
                final String nianjiStr = perfectinformationtextnianji.getText().toString();
                final String schoolStr = perfectinformationeditschool.getText().toString();
                final String nameStr = perfectinformationeditname.getText().toString();
                // All four texts must be non-empty; otherwise the else branch reports only the
                // first empty one, in the order region, grade, school, name.
                if (dqStr.length() != 0 && nianjiStr.length() != 0 && schoolStr.length() != 0 && nameStr.length() != 0) {
                    // Bundles the logged-in user's id with the entered and selected values; the
                    // wheel-derived region ids, not the display text, go to the server.
                    BDinput bDinput = new BDinput(Constant.user.getId(), nameStr, sex, mCurrentProviceId,
                            schoolStr, mCurrentCityId, mCurrentProviceId, typename, nianjiStr);
                    Log.d("PerfectInformationActiv", bDinput.toString());
                    HttpData.getInstance().HttpUpdatebd(bDinput, new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
                        @Override
                        public void onNext(HttpResultMessage httpResultMessage) {
                            // Code 1 means success; any other code shows the server's message and
                            // leaves the user on this screen.
                            if (httpResultMessage.getCode()==1)
                            {
                                Toast.makeText(PerfectInformationActivity.this, "信息完善成功", Toast.LENGTH_SHORT).show();
                                // Updates the in-memory user only after the server accepts the
                                // data, so a failed request leaves Constant.user unchanged.
                                Constant.user.setProvince(mCurrentProviceId);
                                Constant.user.setCity(mCurrentCityId);
                                Constant.user.setCounty(mCurrentDistrictId);
                                Constant.user.setGKAProvince(mCurrentProviceId);
                                Constant.user.setGKACity(mCurrentCityId);
                                Constant.user.setGKACounty(mCurrentDistrictId);
                                Constant.user.setGKASchool(schoolStr);
                                Constant.user.setGrade(nianjiStr);
                                Constant.user.setRealName(nameStr);
                                Constant.user.setProvinceName(mCurrentProviceName);
                                Constant.user.setCityName(mCurrentCityName);
                                Constant.user.setCountyName(mCurrentDistrictName);
                                // Also updates the global current-province values, and the
                                // broadcast below notifies receivers registered for that action.
                                Constant.provinceId=mCurrentProviceId;
                                Constant.provinceName=mCurrentProviceName;
                                Intent intent = new Intent("com.talsavel.user.province");
                                sendBroadcast(intent);
                                // finish removes this screen from the back stack, so returning
                                // from the next activity does not come back to this form.
                                startActivity(new Intent(PerfectInformationActivity.this, UserXqahActivity.class));
                                finish();
                            }else {
                                Toast.makeText(PerfectInformationActivity.this,httpResultMessage.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(PerfectInformationActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, PerfectInformationActivity.this));
                } else {
                    if (dqStr.length() == 0) {
                        Toast.makeText(PerfectInformationActivity.this, "请完善地区信息", Toast.LENGTH_SHORT).show();
                    } else if (nianjiStr.length() == 0) {
                        Toast.makeText(PerfectInformationActivity.this, "请完善年级信息", Toast.LENGTH_SHORT).show();
                    } else if (schoolStr.length() == 0) {
                        Toast.makeText(PerfectInformationActivity.this, "请完善学校信息", Toast.LENGTH_SHORT).show();
                    } else if (nameStr.length() == 0) {
                        Toast.makeText(PerfectInformationActivity.this, "请完善姓名信息", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void updateCities() {
        // Example: with provinces from the config, wheel item 3 gives ProviceID[3], and the loop
        // scans the cache for a province whose id string equals it. The last match wins, because
        // the loop does not break.
        int pCurrent = onlinewheelprovince.getCurrentItem();
        try {//优先使用接口配置的省份, 否则使用本地省份列表
            mCurrentProviceName = ProviceName[pCurrent];
            mCurrentProviceId = ProviceID[pCurrent];
            // If no cached province matches, cityList keeps its earlier value; if that is still
            // null, cityList.size() throws and the catch path runs.
            for (int i = 0; i < Lists.provinceList.size(); i++) {
                if ((Lists.provinceList.get(i).getId() + "").equals(ProviceID[pCurrent])) {
                    cityList = Lists.provinceList.get(i).getCity();
                }
            }
            cityName = new String[cityList.size()];
            for (int i = 0; i < cityList.size(); i++) {
                cityName[i] = cityList.get(i).getName();
            }
        } catch (Exception e) {
            // The fallback indexes the cached list by wheel position, so it assumes the wheel
            // order matches Lists.provinceList.
            mCurrentProviceName = Lists.provinceList.get(pCurrent).getName();
            mCurrentProviceId = Lists.provinceList.get(pCurrent).getId() + "";
            cityList = Lists.provinceList.get(pCurrent).getCity();
            cityName = new String[cityList.size()];
            for (int i = 0; i < cityList.size(); i++) {
                cityName[i] = cityList.get(i).getName();
            }
        }
        // Replaces the city wheel's data and jumps to its first item, so a new province always
        // starts at its first city.
        onlinewheelcity.setViewAdapter(new ArrayWheelAdapter<String>(PerfectInformationActivity.this, cityName));
        onlinewheelcity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * Reads the city under the city wheel and rebuilds the district wheel from that city's county
     * list, selecting its first district.
     */
    private void updateAreas() {
        int pCurrent = onlinewheelcity.getCurrentItem();
        // cityList must be non-null and the city wheel position must be inside it; updateCities
        // guarantees this by resetting the wheel to 0 first.
        mCurrentCityName = cityList.get(pCurrent).getName();
        mCurrentCityId = cityList.get(pCurrent).getId();
        countieLists = cityList.get(pCurrent).getCountieList();
        countieName = new String[countieLists.size()];
        for (int i = 0; i < countieLists.size(); i++) {
            countieName[i] = countieLists.get(i).getName();
        }
        onlinewheeldistrict.setViewAdapter(new ArrayWheelAdapter<String>(PerfectInformationActivity.this, countieName));
        onlinewheeldistrict.setCurrentItem(0);
        // A city with no counties makes get(0) throw IndexOutOfBoundsException; the catch clears
        // the district so the region text ends with a trailing dash.
        try {
            mCurrentDistrictName = countieLists.get(0).getName();
            mCurrentDistrictId = countieLists.get(0).getId();
        } catch (Exception e) {
            e.printStackTrace();
            mCurrentDistrictName = "";//该城市没有区县
            mCurrentDistrictId = "";
        }
    }

    /**
     * Keeps the selection hierarchy consistent: a province change rebuilds cities and districts, a
     * city change rebuilds districts, and a district change only updates the district fields.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == onlinewheelprovince) {
            updateCities();
        } else if (wheel == onlinewheelcity) {
            updateAreas();
        } else if (wheel == onlinewheeldistrict) {
            // newValue indexes countieLists directly because countieName, the wheel's data, was
            // built from the same list in the same order.
            mCurrentDistrictName = countieLists.get(newValue).getName();
            mCurrentDistrictId = countieLists.get(newValue).getId();
        }
        // Example: a province named A with city B and no counties shows "A-B-".
        perfectinformationtextxzqu.setText(mCurrentProviceName + "-" + mCurrentCityName + "-" + mCurrentDistrictName);
    }

    /**
     * Back and Home presses, but not their repeats, only show a reminder toast. The superclass is
     * not called, so Activity's default key handling in onKeyDown is never reached.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME)&&event.getRepeatCount()==0){
            Toast.makeText(PerfectInformationActivity.this,"请完善资料,不可跳过",Toast.LENGTH_SHORT).show();
        }
        // Every key, not only Back and Home, is reported as unhandled here.
        return false;
    }
}
