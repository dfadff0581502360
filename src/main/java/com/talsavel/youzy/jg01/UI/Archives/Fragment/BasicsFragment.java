/*
 * Shows and edits the logged-in user's basic profile: area, school, grade, course type, foreign
 * language and three yes/no switches. onViewCreated binds the views, attaches listeners, then
 * fills them from the global Constant.user when Constant.isLogin is set. Grade, course and
 * language are changed through single-column pickers that write the chosen label straight into the
 * matching text view, while each switch mirrors its state into a boolean field. Saving is not
 * started here: an RxBus event with code 1 and the text "保存" makes eventCode build an
 * ArchiveXyxxJcxxModel from the current texts and flags and send it through HttpData, updating
 * Constant.user only when the server answers with code 1.
 */
package com.talsavel.youzy.jg01.UI.Archives.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Body.ArchiveXyxxJcxxModel;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.RxBus;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.Subscribe;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.ThreadMode;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.zcw.togglebutton.ToggleButton;

/**
 * Implements OnClickListener itself so the three picker rows share one onClick that dispatches on
 * the clicked view's id.
 */
public class BasicsFragment extends Fragment implements View.OnClickListener {

    private TextView   xyxxJcxxTextArea;
    private TextView   xyxxJcxxTextSchool;
    private LinearLayout   xyxxJcxxLayoutGrade;
    private TextView         xyxxJcxxTextGrade;//年级
    private LinearLayout   xyxxJcxxLayoutCourse;
    private TextView         xyxxJcxxTextCourse;//科类
    private LinearLayout   xyxxJcxxLayoutForeignLanguage;
    private TextView         xyxxJcxxTextForeignLanguage;//外语种类
    private ToggleButton xyxxJcxxToggleFresh;//是否应届毕业生
    private ToggleButton xyxxJcxxToggleIndependentRecruitment;//是否自主招生
    private ToggleButton xyxxJcxxTogglePoor;//是否贫困县

    /**
     * These flags, not the switch widgets, are what the save request sends; processLogic and the
     * toggle callbacks keep them in step, so an untouched switch still sends the loaded value, and
     * they stay false when no user is logged in.
     */
    private boolean       IsFresh;
    private boolean       IsEnrollmentSchool;
    private boolean       IsPoorCounty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_basics, container, false);

        // Registration lets RxBus deliver events to eventCode; it is undone in onDestroy.
        RxBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // findview must run first because setListener and processLogic dereference every view
        // field it assigns.
        findview(view);

        setListener();

        processLogic();

    }

    public void findview(View view) {
        xyxxJcxxTextArea = view.findViewById(R.id.xyxx_jcxx_text_area);
        xyxxJcxxTextSchool = view.findViewById(R.id.xyxx_jcxx_text_school);
        xyxxJcxxLayoutGrade = view.findViewById(R.id.xyxx_jcxx_layout_grade);
        xyxxJcxxTextGrade = view.findViewById(R.id.xyxx_jcxx_text_grade);
        xyxxJcxxLayoutCourse = view.findViewById(R.id.xyxx_jcxx_layout_course);
        xyxxJcxxTextCourse = view.findViewById(R.id.xyxx_jcxx_text_course);
        xyxxJcxxLayoutForeignLanguage = view.findViewById(R.id.xyxx_jcxx_layout_foreign_language);
        xyxxJcxxTextForeignLanguage = view.findViewById(R.id.xyxx_jcxx_text_foreign_language);
        xyxxJcxxToggleFresh = view.findViewById(R.id.xyxx_jcxx_toggle_fresh);
        xyxxJcxxToggleIndependentRecruitment = view.findViewById(R.id.xyxx_jcxx_toggle_independent_recruitment);
        xyxxJcxxTogglePoor = view.findViewById(R.id.xyxx_jcxx_toggle_Poor);
    }

    private void setListener() {
        xyxxJcxxLayoutGrade.setOnClickListener(this);
        xyxxJcxxLayoutCourse.setOnClickListener(this);
        xyxxJcxxLayoutForeignLanguage.setOnClickListener(this);
        // The callbacks only copy the new state into the fields; nothing is sent until a save
        // event arrives.
        xyxxJcxxToggleFresh.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                IsFresh = on;
            }
        });
        xyxxJcxxToggleIndependentRecruitment.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                IsEnrollmentSchool = on;
            }
        });
        xyxxJcxxTogglePoor.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                IsPoorCounty = on;
            }
        });
    }

    private void processLogic() {
        // Without a login nothing is filled, so the texts keep their layout defaults and all three
        // flags keep their default false.
        if (Constant.isLogin) {
            xyxxJcxxTextArea.setText(UserUtil.GetProvince());
            // School and the picker-backed fields pass through two different UserUtil helpers,
            // isNull and isNullXX, before being shown.
            xyxxJcxxTextSchool.setText(UserUtil.isNull(Constant.user.getGKASchool()));
            xyxxJcxxTextGrade.setText(UserUtil.isNullXX(Constant.user.getGrade()));
            xyxxJcxxTextCourse.setText(UserUtil.isNullXX(Constant.user.getCourseType()));
            xyxxJcxxTextForeignLanguage.setText(UserUtil.isNullXX(Constant.user.getForeignLanguages()));
            // The flag is set explicitly next to each widget call so it matches the switch shown,
            // whether or not setToggleOn/setToggleOff fires onToggle.
            if (Constant.user.isFresh()) {
                xyxxJcxxToggleFresh.setToggleOn();
                IsFresh = true;
            } else {
                xyxxJcxxToggleFresh.setToggleOff();
                IsFresh = false;
            }
            if (Constant.user.isEnrollmentSchool()) {
                xyxxJcxxToggleIndependentRecruitment.setToggleOn();
                IsEnrollmentSchool = true;
            } else {
                xyxxJcxxToggleIndependentRecruitment.setToggleOff();
                IsEnrollmentSchool = false;
            }
            if (Constant.user.isPoorCounty()) {
                xyxxJcxxTogglePoor.setToggleOn();
                IsPoorCounty = true;
            } else {
                xyxxJcxxTogglePoor.setToggleOff();
                IsPoorCounty = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three layout rows get this listener in setListener, so every id that can arrive
        // here is one of these three cases.
        switch (v.getId()) {
            case R.id.xyxx_jcxx_layout_grade:
                OptionsPickerView gradePicker = new OptionsPickerView(getActivity());
                gradePicker.setPicker(Lists.getGrade());
                gradePicker.setTitle("年级选择");
                gradePicker.setCyclic(false);
                // UserUtil.getGrade turns the currently displayed text into an option index so the
                // picker opens on the value already shown.
                gradePicker.setSelectOptions(UserUtil.getGrade(xyxxJcxxTextGrade.getText().toString()));
                gradePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes the same Lists.getGrade() list the picker was built
                        // from, so the selected label is written back; option2 and options3 are
                        // unused because only one column is set.
                        xyxxJcxxTextGrade.setText(Lists.getGrade().get(options1));
                    }
                });
                gradePicker.show();
                break;
            case R.id.xyxx_jcxx_layout_course:
                OptionsPickerView coursePicker = new OptionsPickerView(getActivity());
                coursePicker.setPicker(Lists.getCourse());
                coursePicker.setTitle("科类选择");
                coursePicker.setCyclic(false);
                // The course picker follows the grade picker's pattern: its start index comes from
                // the shown course text, and the chosen item of Lists.getCourse() replaces it.
                coursePicker.setSelectOptions(UserUtil.getCourse(xyxxJcxxTextCourse.getText().toString()));
                coursePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        xyxxJcxxTextCourse.setText(Lists.getCourse().get(options1));
                    }
                });
                coursePicker.show();
                break;
            case R.id.xyxx_jcxx_layout_foreign_language:
                OptionsPickerView languagePicker = new OptionsPickerView(getActivity());
                languagePicker.setPicker(Lists.getLanguage());
                languagePicker.setTitle("外语种类");
                languagePicker.setCyclic(false);
                // The language picker does the same with Lists.getLanguage(), opening on the index
                // UserUtil.getForeignLanguages finds for the displayed language.
                languagePicker.setSelectOptions(UserUtil.getForeignLanguages(xyxxJcxxTextForeignLanguage.getText().toString()));
                languagePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        xyxxJcxxTextForeignLanguage.setText(Lists.getLanguage().get(options1));
                    }
                });
                languagePicker.show();
                break;

        }
    }

    /**
     * Bound to bus code 1 with MAIN delivery, so the text views below are read on the main thread.
     */
    @Subscribe(code = 1, threadMode = ThreadMode.MAIN)
    public void eventCode(String str) {
        // Any other string posted with code 1 is ignored.
        if (str.equals("保存")) {
            // The texts are held in locals used both in the request and later in the success
            // callback, so the global user gets the exact raw text that was shown when saving.
            String Grade = xyxxJcxxTextGrade.getText().toString();
            String CourseType = xyxxJcxxTextCourse.getText().toString();
            String ForeignLanguages = xyxxJcxxTextForeignLanguage.getText().toString();
            // Province and school come from Constant.user rather than the views, since those two
            // rows have no picker and cannot be edited here; the three picked values go through
            // UserUtil.isNull before sending, while the raw text is kept for the local update.
            ArchiveXyxxJcxxModel archiveXyxxJcxxModel = new ArchiveXyxxJcxxModel(
                    Constant.user.getId(),
                    Constant.user.getGKAProvince(),
                    Constant.user.getGKASchool(),
                    UserUtil.isNull(Grade),
                    UserUtil.isNull(CourseType),
                    UserUtil.isNull(ForeignLanguages),
                    IsFresh,
                    IsEnrollmentSchool,
                    IsPoorCounty
            );
            // ProgressSubscriber wraps the listener and gets the activity, and onNext receives the
            // server's HttpResultMessage.
            HttpData.getInstance().HttpJcxxUpdate(
                    archiveXyxxJcxxModel,
                    new ProgressSubscriber<HttpResultMessage>(
                            new SubscriberOnNextListener<HttpResultMessage>() {
                                @Override
                                public void onNext(HttpResultMessage httpResultMessage) {
                                    // Code 1 counts as success; on any other code the message is
                                    // shown and Constant.user is left as it was, while the screen
                                    // keeps the edited values.
                                    if (httpResultMessage.getCode() == 1) {
                                        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                                        Constant.user.setGrade(Grade);
                                        Constant.user.setCourseType(CourseType);
                                        Constant.user.setForeignLanguages(ForeignLanguages);
                                        // The flags are read from the fields when the reply
                                        // arrives, not from values taken when the request was
                                        // built.
                                        Constant.user.setFresh(IsFresh);
                                        Constant.user.setEnrollmentSchool(IsEnrollmentSchool);
                                        Constant.user.setPoorCounty(IsPoorCounty);
                                    } else {
                                        Toast.makeText(getActivity(), "保存失败" + httpResultMessage.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onCompleted() {

                                }
                            }, getActivity()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreateView so the bus stops calling eventCode on this
        // fragment.
        RxBus.getDefault().unRegister(this);
    }
}
