/*
 * Edits the logged-in user's basic health record: height and weight as text, left and right eye
 * vision chosen from a picker, and two toggles for disability and colour blindness. The fields are
 * filled from the shared Constant.user when the view is created. The fragment listens on RxBus
 * from onCreateView until onDestroy. When a code-3 event carries the string "保存", it builds an
 * ArchiveSxjkJcxxModel and sends it through HttpData. Only a reply with code 1 copies the same
 * values back into Constant.user, so the cached user matches what the server accepted.
 */
package com.talsavel.youzy.jg01.UI.Archives.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Body.ArchiveSxjkJcxxModel;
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

public class SxjkBasicsFragment extends Fragment implements View.OnClickListener{
    private LinearLayout sxjkJcxxLayoutLeft,sxjkJcxxLayoutRight;
    private EditText sxjkJcxxTextCm,sxjkJcxxTextKg;
    private ToggleButton sxjkJcxxToggleIsDisability,sxjkJcxxToggleIsColourBlind;
    private TextView sxjkJcxxEditLeft,sxjkJcxxEditRight;
    /**
     * Mirror the two toggles, because the save reads these fields rather than the widgets; the
     * toggle callbacks and processLogic both keep them in step.
     */
    private boolean IsColourBlind,IsDisability;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so save events reach the fragment only
        // during that span.
        RxBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_sxjk_basics, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before listeners are attached and before processLogic writes
        // values into them.
        finfview(view);
        setListener();
        processLogic();
    }
    private void finfview(View view){
        sxjkJcxxLayoutLeft=(LinearLayout)view.findViewById(R.id.sxjk_jcxx_layout_left);
        sxjkJcxxLayoutRight=(LinearLayout)view.findViewById(R.id.sxjk_jcxx_layout_right);
        sxjkJcxxTextCm=(EditText)view.findViewById(R.id.sxjk_jcxx_text_cm);
        sxjkJcxxTextKg=(EditText)view.findViewById(R.id.sxjk_jcxx_text_kg);
        sxjkJcxxToggleIsDisability=(ToggleButton)view.findViewById(R.id.sxjk_jcxx_toggle_is_disability);
        sxjkJcxxToggleIsColourBlind=(ToggleButton)view.findViewById(R.id.sxjk_jcxx_toggle_is_colour_blind);
        sxjkJcxxEditLeft=(TextView)view.findViewById(R.id.sxjk_jcxx_edit_left);
        sxjkJcxxEditRight=(TextView)view.findViewById(R.id.sxjk_jcxx_edit_right);
    }
    private void setListener(){
        sxjkJcxxLayoutLeft.setOnClickListener(this);
        sxjkJcxxLayoutRight.setOnClickListener(this);
        sxjkJcxxToggleIsDisability.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                IsDisability=on;
            }
        });
        sxjkJcxxToggleIsColourBlind.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                IsColourBlind=on;
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Each click builds a fresh single-column picker over Lists.getUCVA(). UserUtil.getUCVA
        // works out the starting position from the current text, and the chosen item is written
        // back into the matching text view.
        switch (v.getId()){
            case R.id.sxjk_jcxx_layout_left:
                OptionsPickerView<String> leftPicker=new OptionsPickerView<>(getActivity());
                leftPicker.setPicker(Lists.getUCVA());
                leftPicker.setTitle("视力选择");
                leftPicker.setCyclic(false);
                leftPicker.setSelectOptions(UserUtil.getUCVA(sxjkJcxxEditLeft.getText().toString()));
                leftPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Only the first column index is used, and it indexes the same list the
                        // picker was given.
                        sxjkJcxxEditLeft.setText(Lists.getUCVA().get(options1));
                    }
                });
                leftPicker.show();
                break;
            // Same as the left-eye case, but it reads and writes the right-eye text view.
            case R.id.sxjk_jcxx_layout_right:
                OptionsPickerView<String> rightPicker=new OptionsPickerView<>(getActivity());
                rightPicker.setPicker(Lists.getUCVA());
                rightPicker.setTitle("视力选择");
                rightPicker.setCyclic(false);
                rightPicker.setSelectOptions(UserUtil.getUCVA(sxjkJcxxEditRight.getText().toString()));
                rightPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        sxjkJcxxEditRight.setText(Lists.getUCVA().get(options1));
                    }
                });
                rightPicker.show();
                break;
        }
    }
    private void processLogic(){
       // When nobody is logged in, the fields keep their layout defaults and both flags stay
       // false.
       if(Constant.isLogin){
           // Concatenating with "" turns the stored value into a String for UserUtil.isNullInt,
           // which gives the text to display.
           sxjkJcxxTextCm.setText(UserUtil.isNullInt(Constant.user.getCM()+""));
           sxjkJcxxTextKg.setText(UserUtil.isNullInt(Constant.user.getKG()+""));
           sxjkJcxxEditLeft.setText(UserUtil.isNullXX(Constant.user.getUCVALeft()+""));
           sxjkJcxxEditRight.setText(UserUtil.isNullXX(Constant.user.getUCVARight()+""));
           // Sets both the flag and the widget, so the saved value matches what the toggle shows
           // even if setToggleOn does not fire the listener.
           if(Constant.user.isDisability()){
               IsDisability=true;
               sxjkJcxxToggleIsDisability.setToggleOn();
           }else{
               IsDisability=false;
               sxjkJcxxToggleIsDisability.setToggleOff();
           }
           if(Constant.user.isColourBlind()){
               IsColourBlind=true;
               sxjkJcxxToggleIsColourBlind.setToggleOn();
           }else{
               IsColourBlind=false;
               sxjkJcxxToggleIsColourBlind.setToggleOff();
           }
       }
    }
    /**
     * Delivered on the main thread for RxBus code 3. Any string other than "保存" is ignored, and
     * str must be non-null because equals is called on it.
     */
    @Subscribe(code=  3,threadMode = ThreadMode.MAIN)
    public void eventCode(String str) {
        if ( str.equals("保存")) {
            // Captured as final locals so that onNext caches exactly the values that were sent,
            // even if the user edits the fields while the request is pending.
            final String UCVALeft=UserUtil.isNull(sxjkJcxxEditLeft.getText().toString());
            final String UCVARight=UserUtil.isNull(sxjkJcxxEditRight.getText().toString());
            final String CM=sxjkJcxxTextCm.getText().toString();
            final String KG=sxjkJcxxTextKg.getText().toString();
            // The argument order must match the model constructor: user id, left vision, right
            // vision, colour blind, height, weight, disability.
            ArchiveSxjkJcxxModel archiveSxjkJcxxModel=new ArchiveSxjkJcxxModel(
                    Constant.user.getId()
                   ,UCVALeft
                    ,UCVARight
                    ,IsColourBlind
                    ,UserUtil.getInteger(CM)
                    ,UserUtil.getInteger(KG)
                    ,IsDisability
            );
            HttpData.getInstance().HttpSxjkJcxxUpdate(archiveSxjkJcxxModel,new ProgressSubscriber<HttpResultMessage>(new SubscriberOnNextListener<HttpResultMessage>() {
                @Override
                public void onNext(HttpResultMessage message) {
                    // Code 1 is treated as success. Any other code leaves Constant.user unchanged
                    // and shows the server's message after the failure text.
                    if(message.getCode()==1){
                        Toast.makeText(getActivity(),"保存成功",Toast.LENGTH_SHORT).show();
                        Constant.user.setUCVALeft(UCVALeft);
                        Constant.user.setUCVARight(UCVARight);
                        // The same UserUtil.getInteger conversion as in the request is used, so
                        // the cached height and weight equal what was sent.
                        Constant.user.setCM(UserUtil.getInteger(CM));
                        Constant.user.setKG(UserUtil.getInteger(KG));
                        Constant.user.setColourBlind(IsColourBlind);
                        Constant.user.setDisability(IsDisability);
                    }else{
                        Toast.makeText(getActivity(),"保存失败:"+message.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onError(Throwable e) {
                    // A transport or parse failure only shows a toast, and the cached user is not
                    // touched.
                    Toast.makeText(getActivity(),"网络连接错误",Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onCompleted() {
                }
            },getActivity()));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }
}
