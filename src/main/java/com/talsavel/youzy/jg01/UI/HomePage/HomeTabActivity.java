/*
 * Hosts the app's four-tab home screen. A RadioGroup drives a shared FragmentController and also
 * sets which of four toolbar layouts is visible, using the same index for both. When the layout
 * loads it shows tab 0, registers a receiver for login and province broadcasts, fetches the
 * province list, tries an automatic login from saved preferences and checks for an update.
 * Province choices come from Lists.AppConfig, which processLogic loads if it is absent. The chosen
 * id and name go into static fields on Constant, and the receiver reads them back into the toolbar
 * label.
 */
package com.talsavel.youzy.jg01.UI.HomePage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Data.InitData;
import com.talsavel.youzy.jg01.Dialog.MyDialogHint;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.Entity.UpDateDto;
import com.talsavel.youzy.jg01.Entity.User.UserLoginModel;
import com.talsavel.youzy.jg01.Fragment.FragmentController;
import com.talsavel.youzy.jg01.Fragment.HomePage.HomeFragment;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.Calendar.CalendarActivity;
import com.talsavel.youzy.jg01.UI.User.BoundVIPActivity;
import com.talsavel.youzy.jg01.UI.User.SetUpActivity;
import com.talsavel.youzy.jg01.Util.PasswordUtil;
import com.talsavel.youzy.jg01.Util.Share;
import com.lance.lcupdate.LcUpdate;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class HomeTabActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, HomeFragment.OnArticleSelectedListener {
    /**
     * The four toolbar containers in the order home, information, expert, my. toToolbarView relies
     * on this order matching the indices that onCheckedChanged passes for the radio buttons.
     */
    public List<View> tabLayoutList = new ArrayList<>();
    private LinearLayout toolbar_layout_province;
    private TextView toolbar_text_province;
    FrameLayout hometabcontent;
    RadioButton rbhome;
    RadioButton rbinformation;

    ImageView ivadd;
    LinearLayout hometabacademicplanning;
    RadioButton rbexpert;
    RadioButton rbuser;
    RadioGroup hometabrg;

    private FragmentController controller;
    /**
     * Kept as a field so that onDestroy can unregister the same instance that receiver()
     * registered.
     */
    private HomeTabReceiver mainReceiver;

    /**
     * The controller is bound to the content frame and shows fragment 0 first. The receiver is
     * registered before login() starts its request, so the login broadcast sent on success has a
     * registered target.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_home_tab);
        controller = FragmentController.getInstance(this, R.id.home_tab_content);
        controller.showFragment(0);
        receiver();
        initProvinceData();
        login();
        update();

    }


    /**
     * 注册广播
     */
    private void receiver() {
        // Both actions go to HomeTabReceiver, which only refreshes the province label.
        mainReceiver = new HomeTabReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.user.province");
        intentFilter.addAction("com.talsavel.user.login");
        registerReceiver(mainReceiver, intentFilter);
    }

    /**
     * 检查软件更新
     */
    private void update() {
        // Requests update info for Constant.StoreId. Completion and errors are ignored, so a
        // failed check gives no message.
        HttpData.getInstance().HttpDataUpdata(Constant.StoreId,new Observer<UpDateDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UpDateDto upDateDto) {
                try {
                    // LatestVersion is split on "-" into three fields: index 0 is the newest
                    // version code, index 1 is a code threshold for forcing the update, and index
                    // 2 is the version name. Example: "12-10-2.1" with installed code 9 gives 9 <
                    // 12, so a dialog is built, and 9 > 10 is false, so the update is forced.
                    // Installed code 11 gives a non-forced update.
                    String[] updateVersioninfo = upDateDto.getLatestVersion().split("-");
                    if (Constant.getVersionCode(mContext) < Integer.parseInt(updateVersioninfo[0])) {
                        // UpdateVersions is split on "</>" into release time, size and
                        // description, and "<br>" in the description becomes a newline. Too few
                        // parts throws an index exception, which is caught below.
                        String[] updateInfo = upDateDto.getUpdateVersions().split("</>");
                        new LcUpdate.Builder(mContext)
                                .AppName(getResources().getString(R.string.app_name) + "下载中")
                                .AppReleaseTime(updateInfo[0])
                                .AppSize(updateInfo[1])
                                .AppUpdateDesc(updateInfo[2].replace("<br>", "\n"))
                                .AppUrl(upDateDto.getUpdateUrl())
                                .AppVersionName(updateVersioninfo[2])
                                .isForceUpdate(Constant.getVersionCode(mContext) > Integer.parseInt(updateVersioninfo[1]) ? false : true)
                                .Title("系统检测到新版本")
                                .build();
                    }
                } catch (Exception e) {
                    // Any parse or index failure ends here, and no update prompt is shown.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void findViewById() {
        toolbar_layout_province = (LinearLayout) findViewById(R.id.toolbar_layout_province);
        toolbar_text_province = (TextView) findViewById(R.id.toolbar_text_province);
        hometabcontent = (FrameLayout) findViewById(R.id.home_tab_content);
        rbhome = (RadioButton) findViewById(R.id.rb_home);
        rbinformation = (RadioButton) findViewById(R.id.rb_information);
        ivadd = (ImageView) findViewById(R.id.iv_add);
        hometabacademicplanning = (LinearLayout) findViewById(R.id.home_tab_academic_planning);
        rbexpert = (RadioButton) findViewById(R.id.rb_expert);
        rbuser = (RadioButton) findViewById(R.id.rb_user);
        hometabrg = (RadioGroup) findViewById(R.id.home_tab_rg);
        // These casts require the ids to be RelativeLayouts in the layout. They are added in tab
        // order.
        tabLayoutList.add((RelativeLayout) findViewById(R.id.toolbar_layout_home));
        tabLayoutList.add((RelativeLayout) findViewById(R.id.toolbar_layout_information));
        tabLayoutList.add((RelativeLayout) findViewById(R.id.toolbar_layout_expert));
        tabLayoutList.add((RelativeLayout) findViewById(R.id.toolbar_layout_my));
    }

    @Override
    protected void setListener() {
        // The activity is the click listener for both views, and onClick dispatches on the view
        // id.
        hometabacademicplanning.setOnClickListener(this);
        hometabrg.setOnCheckedChangeListener(this);
        toolbar_layout_province.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

        // AppConfig is a static cache. When it is null it is fetched first and the picker is built
        // only on success, so after a failure the province field stays null.
        if (Lists.AppConfig == null) {
            Lists.getAppConfig(Constant.StoreId, new Lists.AppConfigListen() {
                @Override
                public void onSuccess() {
                    ProvinceInfo();
                }

                @Override
                public void onError() {
                    Toast.makeText(mContext, "机构配置信息加载失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ProvinceInfo();
        }
    }

    private OptionsPickerView province;

    /**
     * Builds the picker from two comma-separated strings in AppConfig, one of names and one of
     * ids, and pairs them by position. The loop length comes from the names, so the ids string
     * must have at least as many entries.
     */
    private void ProvinceInfo() {
        final ArrayList<String> stringListname = new ArrayList<>();
        final ArrayList<String> stringListid = new ArrayList<>();
        String[] ProvinceName = Lists.AppConfig.getProvinces().split(",");
        String[] ProvinceId = Lists.AppConfig.getProvinceIds().split(",");
        for (int i = 0; i < ProvinceName.length; i++) {
            stringListname.add(ProvinceName[i]);
            stringListid.add(ProvinceId[i]);
        }
        province = new OptionsPickerView(this);
        province.setPicker(stringListname);
        province.setTitle("地区切换");
        province.setCyclic(false);
        province.setSelectOptions(0);
        // With no user logged in, the first province becomes the default. A logged-in user keeps
        // whatever province Constant already holds.
        if (!Constant.isLogin) {
        Constant.provinceId = stringListid.get(0);
        Constant.provinceName = stringListname.get(0);
        toolbar_text_province.setText(stringListname.get(0));
        }

        province.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the selected row, used as an index into both parallel lists. The
                // other two indices are unused because the picker has a single level.
                Constant.provinceId = stringListid.get(options1);
                Constant.provinceName = stringListname.get(options1);
                toolbar_text_province.setText(stringListname.get(options1));
            }
        });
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
            case R.id.home_tab_academic_planning:
                Intent intent = new Intent(mContext, AcademicPlanningActivity.class);
                startActivity(intent);
                break;
            case R.id.toolbar_layout_province:
                // A logged-in account has its province fixed, so the picker is not offered.
                if (Constant.isLogin) {
                    Toast.makeText(mContext, "该账户已绑定省份,无法切换", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // With only one province there is nothing to choose, so a toast names it
                        // instead. If AppConfig is still null this call throws, and the catch
                        // reports the load failure.
                        if (Lists.AppConfig.getProvinces().split(",").length == 1) {
                            Toast.makeText(mContext, "目前只服务于" + Lists.AppConfig.getProvinces(), Toast.LENGTH_SHORT).show();
                        } else {
                            province.show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(mContext, "机构配置信息加载失败,请检查网络重试", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button maps to one index, used for both the toolbar and the fragment. An id not
        // listed leaves both unchanged.
        switch (checkedId) {
            case R.id.rb_home:
                toToolbarView(0);
                controller.showFragment(0);
                break;
            case R.id.rb_information:
                toToolbarView(1);
                controller.showFragment(1);
                break;
            case R.id.rb_expert:
                toToolbarView(2);
                controller.showFragment(2);
                break;
            case R.id.rb_user:
                toToolbarView(3);
                controller.showFragment(3);
                break;
        }
    }


    /**
     * 显示ToolBarView
     */
    public void toToolbarView(int tabid) {
        // Hides all four toolbars, then shows the one at tabid. tabid must be 0 to 3, or the list
        // lookup throws.
        for (View view :
                tabLayoutList) {
            view.setVisibility(View.GONE);
        }
        tabLayoutList.get(tabid).setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static teardown of the controller obtained in loadViewLayout.
        FragmentController.onDestroy();
        // Pairs with registerReceiver in receiver(). Without it, the activity's receiver would
        // stay registered after destruction.
        unregisterReceiver(mainReceiver);

    }

    /**
     * 按下HOME键或者返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a Back or Home press opens the exit dialog. Repeat events from a
        // held key are ignored.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && event.getRepeatCount() == 0) {
            MyDialogHint Mydialog = new MyDialogHint(this, R.style.MyDialog1);
            Mydialog.show();
        }
        return false;
    }

    /**
     * 登录
     */
    public void login() {
        //读取登录信息
        SharedPreferences preferences = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        // These are credentials saved by an earlier successful login. On first run the defaults
        // are used, and the request is still sent.
        final String username = preferences.getString("Username", "");
        final String password = PasswordUtil.decrypt(preferences.getString("Password", ""));
        HttpData.getInstance().HttpDataLogin(username, password, new Observer<UserLoginModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(UserLoginModel userLoginModel) {
                // LoginType "1" means success: student data is initialized, the credentials are
                // saved again and the login broadcast is sent. Any other type opens
                // BoundVIPActivity with the credentials and the type passed as Status.
                if (userLoginModel.getLoginType().equals("1")) {
                    InitData.initLogin(userLoginModel.getStudent(), HomeTabActivity.this);
                    try {
                        SharedPreferences pref = HomeTabActivity.this.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("Username", username);
                        // The password decrypted above is encrypted again for storage. commit
                        // writes synchronously before the broadcast is sent.
                        editor.putString("Password", PasswordUtil.encrypt(password));
                        //提交
                        editor.commit();
                        // Handled by HomeTabReceiver, which shows Constant.provinceName as it
                        // stands after initLogin has run.
                        Intent intent = new Intent("com.talsavel.user.login");
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(mContext, BoundVIPActivity.class);
                    intent.putExtra("Username", username);
                    intent.putExtra("Password", password);
                    intent.putExtra("Status", userLoginModel.getLoginType());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * An inner class, so it can reach toolbar_text_province. For both actions it shows the current
     * Constant.provinceName and reads nothing from the intent.
     */
    public class HomeTabReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //登录或则切换地区
            if (intent.getAction().equals("com.talsavel.user.login")
                    || intent.getAction().equals("com.talsavel.user.province")) {
                toolbar_text_province.setText(Constant.provinceName);
            }

        }
    }


    /**
     * Stores the fetched list in the static Lists.provinceList. Errors are ignored, which leaves
     * any earlier value in place.
     */
    public void initProvinceData() {
        HttpData.getInstance().HttpDataToProvinceList(new Observer<List<Province>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Province> provinces) {
                Lists.provinceList = provinces;
            }
        });
    }

    /**
     * Callback from HomeFragment that switches to the information tab. Checking rbinformation also
     * fires onCheckedChanged, so when it was not already checked, the toolbar and fragment calls
     * run twice.
     */
    @Override
    public void onArticleSelected() {
        rbinformation.setChecked(true);
        toToolbarView(1);
        controller.showFragment(1);
    }

    /**
     * setup, calendar and share take a View parameter in the form used by layout onClick handlers.
     * The view itself is unused.
     */
    public void setup(View view) {
        Intent intent = new Intent(this, SetUpActivity.class);
        startActivity(intent);
    }

    public void calendar(View view){
        Intent intent = new Intent(this, CalendarActivity.class);
        startActivity(intent);
    }


    public void share(View view){
        try {
            // Any exception from sharing is printed and otherwise ignored.
            Share.showShare(mContext, Constant.SHARE_URL, "让高三考生在高考冲刺的“最后一米”实现“完美撞线”");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
