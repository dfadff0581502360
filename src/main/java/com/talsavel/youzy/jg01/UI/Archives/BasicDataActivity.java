/*
 * Edits the logged-in user's basic profile: name, sex, birthday, nation, ID number, address, and
 * each parent's name, phone and job. processLogic fills the form from the shared Constant.user
 * object. Sex and birthday come from picker dialogs, and a radio group shows either the father
 * block or the mother block. Preservation reads every field, checks the ID number and both parent
 * phones, and sends them in one ArchiveJbzlInput request. Only after a success code does it copy
 * the sent values back into Constant.user.
 */
package com.talsavel.youzy.jg01.UI.Archives;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Body.ArchiveJbzlInput;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;

import java.util.Calendar;
import java.util.Date;

public class BasicDataActivity extends BaseActivity {
    EditText jbzleditusername;
    TextView jbzltextsex;
    LinearLayout jbzllayoutsex;
    TextView jbzltextbirthday;
    LinearLayout jbzllayoutbirthday;
    EditText jbzleditnation;
    EditText jbzleditnumber;
    EditText jbzleditaddress;
    RadioGroup basicdataradiolayout;
    EditText jbzleditpatriarchname;
    EditText jbzleditpatriarchphone;
    EditText jbzleditpatriarchoccupation;
    LinearLayout jbzllayoutfather;
    EditText jbzleditmotherpatriarchname;
    EditText jbzleditmotherpatriarchphone;
    EditText jbzleditmotherpatriarchoccupation;
    LinearLayout jbzllayoutfathermother;
    /**
     * True while the mother radio is checked; initPatriarchData reads it to decide which parent
     * block is visible.
     */
    public boolean isMother = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_basic_data);
    }

    @Override
    protected void findViewById() {

        jbzleditusername = (EditText) findViewById(R.id.jbzl_edit_username);
        jbzltextsex = (TextView) findViewById(R.id.jbzl_text_sex);
        jbzllayoutsex = (LinearLayout) findViewById(R.id.jbzl_layout_sex);
        jbzltextbirthday = (TextView) findViewById(R.id.jbzl_text_birthday);
        jbzllayoutbirthday = (LinearLayout) findViewById(R.id.jbzl_layout_birthday);
        jbzleditnation = (EditText) findViewById(R.id.jbzl_edit_nation);
        jbzleditnumber = (EditText) findViewById(R.id.jbzl_edit_number);
        jbzleditaddress = (EditText) findViewById(R.id.jbzl_edit_address);
        basicdataradiolayout = (RadioGroup) findViewById(R.id.basic_data_radio_layout);
        jbzleditpatriarchname = (EditText) findViewById(R.id.jbzl_edit_patriarch_name);
        jbzleditpatriarchphone = (EditText) findViewById(R.id.jbzl_edit_patriarch_phone);
        jbzleditpatriarchoccupation = (EditText) findViewById(R.id.jbzl_edit_patriarch_occupation);
        jbzllayoutfather = (LinearLayout) findViewById(R.id.jbzl_layout_father);
        jbzleditmotherpatriarchname = (EditText) findViewById(R.id.jbzl_edit_mother_patriarch_name);
        jbzleditmotherpatriarchphone = (EditText) findViewById(R.id.jbzl_edit_mother_patriarch_phone);
        jbzleditmotherpatriarchoccupation = (EditText) findViewById(R.id.jbzl_edit_mother_patriarch_occupation);
        jbzllayoutfathermother = (LinearLayout) findViewById(R.id.jbzl_layout_father_mother);

    }

    @Override
    protected void setListener() {
        // Only the sex and birthday rows need click handling, since both open picker dialogs in
        // onClick; the other fields are typed directly.
        jbzllayoutsex.setOnClickListener(this);
        jbzllayoutbirthday.setOnClickListener(this);
        basicdataradiolayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets isMother before calling initPatriarchData, which depends on it;
                // any other id triggers no change.
                switch (checkedId) {
                    case R.id.basic_data_radio_father:
                        isMother = false;
                        initPatriarchData();
                        break;
                    case R.id.basic_data_radio_mother:
                        isMother = true;
                        initPatriarchData();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jbzl_layout_sex:
                // A new picker is built on every tap with the first option preselected. The chosen
                // index is mapped back through the same Lists.getSex() list to set the label.
                OptionsPickerView sexPicker = new OptionsPickerView(this);
                sexPicker.setPicker(Lists.getSex());
                sexPicker.setTitle("性别");
                sexPicker.setCyclic(false);
                sexPicker.setSelectOptions(0);
                sexPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        jbzltextsex.setText(Lists.getSex().get(options1));
                    }
                });
                sexPicker.show();
                break;
            case R.id.jbzl_layout_birthday:
                // Year-month-day mode, so no time of day is picked.
                TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                Calendar calendar = Calendar.getInstance();
                // Selectable years run from 50 years before the current calendar year up to that
                // year, so year N allows N-50 through N; the wheel opens at today.
                pvTime.setRange(calendar.get(Calendar.YEAR) - 50, calendar.get(Calendar.YEAR));
                pvTime.setTime(new Date());
                pvTime.setTitle("出生日期");
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                //时间选择后回调
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The label holds the text formatted by UserUtil.getTime, and Preservation
                        // later sends that label text unchanged as the birthday.
                        jbzltextbirthday.setText(UserUtil.getTime(date));
                    }
                });
                pvTime.show();
                break;
        }
    }

    @Override
    protected void processLogic() {
        // Skipped when no one is logged in, which leaves the layout's own defaults in place.
        if (Constant.isLogin) {
            jbzleditusername.setText(UserUtil.isNull(Constant.user.getRealName()));
            jbzltextsex.setText(UserUtil.getSex(Constant.user.getSex()));
            // A missing birthday shows a placeholder. Otherwise only the part before the first
            // space is kept, so a stored value of the form "D T" shows as "D".
            jbzltextbirthday.setText(UserUtil.isNull(Constant.user.getBirthday()==null?"未选择":Constant.user.getBirthday().split(" ")[0]));
            jbzleditnation.setText(UserUtil.isNull(Constant.user.getNation()));
            jbzleditnumber.setText(UserUtil.isNull(Constant.user.getIdCard()));
            jbzleditaddress.setText(UserUtil.isNull(Constant.user.getAddress()));
            jbzleditpatriarchname.setText(UserUtil.isNull(Constant.user.getFRealName()));
            jbzleditpatriarchphone.setText(UserUtil.isNull(Constant.user.getFMobile()));
            jbzleditpatriarchoccupation.setText(UserUtil.isNull(Constant.user.getFJob()));
            jbzleditmotherpatriarchname.setText(UserUtil.isNull(Constant.user.getMRealName()));
            jbzleditmotherpatriarchphone.setText(UserUtil.isNull(Constant.user.getMMobile()));
            jbzleditmotherpatriarchoccupation.setText(UserUtil.isNull(Constant.user.getMJob()));
        }
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    public void back(View view) {
        finish();
    }

    /**
     * Takes a View, in the style of a layout click handler. The final locals are captured by the
     * network callback, so the shared user can be updated with exactly the values that were sent.
     */
    public void Preservation(View view) {
        final String RealName = jbzleditusername.getText().toString();
        // Sex is 1 only when the label reads the male option; any other text, including an unset
        // label, becomes 2.
        final int Sex;
        if (jbzltextsex.getText().toString().equals("男")) {
            Sex = 1;
        } else {
            Sex = 2;
        }
        final String Birthday = jbzltextbirthday.getText().toString();
        final String Nation = jbzleditnation.getText().toString();
        final String IdCard = jbzleditnumber.getText().toString();
        final String Address = jbzleditaddress.getText().toString();
        final String FRealName = jbzleditpatriarchname.getText().toString();
        final String FMobile = jbzleditpatriarchphone.getText().toString();
        final String FJob = jbzleditpatriarchoccupation.getText().toString();
        final String MRealName = jbzleditmotherpatriarchname.getText().toString();
        final String MMobile = jbzleditmotherpatriarchphone.getText().toString();
        final String MJob = jbzleditmotherpatriarchoccupation.getText().toString();
        // The ID number is checked first, so with both an invalid ID and a bad phone only the ID
        // error is shown. Both parent phones are checked whichever parent block is visible, and
        // failing either one gives the same parent-phone error.
        if (!UserUtil.isIDCard(IdCard)) {
            showToast("身份证格式错误");
        } else if (UserUtil.isMobile(FMobile) && UserUtil.isMobile(MMobile)) {
            // The user id is read from Constant.user, so this path expects a logged-in user.
            ArchiveJbzlInput archiveJbzlInput = new ArchiveJbzlInput(Constant.user.getId(), RealName, Sex, Birthday, Nation, IdCard, Address, FRealName, FMobile, FJob, MRealName, MMobile, MJob);
            HttpData.getInstance().HttpJbzl(archiveJbzlInput, new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
                @Override
                public void onNext(HttpResultMessage httpResultMessage) {
                    // Code 1 means success, and only then is Constant.user overwritten, so the
                    // in-memory profile matches what the server accepted. Any other code shows the
                    // failure text followed by the server's message.
                    if (httpResultMessage.getCode() == 1) {
                        showToast("修改成功");
                        Constant.user.setRealName(RealName);
                        Constant.user.setSex(Sex);
                        Constant.user.setBirthday(Birthday);
                        Constant.user.setNation(Nation);
                        Constant.user.setIdCard(IdCard);
                        Constant.user.setAddress(Address);
                        Constant.user.setFRealName(FRealName);
                        Constant.user.setFMobile(FMobile);
                        Constant.user.setFJob(FJob);
                        Constant.user.setMRealName(MRealName);
                        Constant.user.setMMobile(MMobile);
                        Constant.user.setMJob(MJob);
                    } else {
                        showToast("修改失败" + httpResultMessage.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onCompleted() {

                }
            }, mContext));
        } else {
            showToast("家长手机号码格式错误");
        }
    }

    /**
     * Exactly one parent block is visible at a time. GONE also removes the other block from
     * layout, while both blocks keep their typed text either way.
     */
    public void initPatriarchData() {
        if (isMother) {
            jbzllayoutfather.setVisibility(View.GONE);
            jbzllayoutfathermother.setVisibility(View.VISIBLE);
        } else {
            jbzllayoutfather.setVisibility(View.VISIBLE);
            jbzllayoutfathermother.setVisibility(View.GONE);
        }
    }
}
