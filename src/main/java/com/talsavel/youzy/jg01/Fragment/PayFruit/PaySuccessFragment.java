/*
 * Payment-success screen that confirms the purchased service and shows the store's contact phone.
 * The confirmation text replaces "XXXXX" in Constant.PAY_OK with the "serviceName" argument. The
 * phone text is filled the same way from the static Constant.storeInfo cache, which is fetched
 * through HttpData only when null. The user can call the store or trigger the application's
 * exitActivitys, and there is no route back to the payment screen.
 */
package com.talsavel.youzy.jg01.Fragment.PayFruit;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Home.HomeInfoDto;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;
import rx.functions.Action1;

public class PaySuccessFragment extends Fragment implements View.OnClickListener {


    private TextView payInfoTextviewOkContext;
    private ImageView payInfoImageviewOkPhone;
    private TextView payInfoTextviewOkPhone;
    private Button payInfoButtonOkTohome;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_success, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields must be assigned before listeners are attached and text is set.
        findview(view);
        initListener();
        // The arguments must carry a non-null "serviceName", because String.replace throws on a
        // null replacement.
        String serviceName = getArguments().getString("serviceName");
        init(serviceName);
    }

    private void findview(View view) {
        payInfoTextviewOkContext = (TextView) view.findViewById(R.id.pay_info_textview_ok_context);
        payInfoImageviewOkPhone = (ImageView) view.findViewById(R.id.pay_info_imageview_ok_phone);
        payInfoTextviewOkPhone = (TextView) view.findViewById(R.id.pay_info_textview_ok_phone);
        payInfoButtonOkTohome = (Button) view.findViewById(R.id.pay_info_button_ok_tohome);
    }
    private void initListener() {

        payInfoButtonOkTohome.setOnClickListener(this);
        payInfoImageviewOkPhone.setOnClickListener(this);
    }
    private void init(String serviceName) {
        payInfoTextviewOkContext.setText(Constant.PAY_OK.replace("XXXXX", serviceName));
        // When another screen such as PayErrorFragment already cached the store info, the phone
        // line is filled at once without a request.
        if(Constant.storeInfo==null){
            StoreInfo();
        }else{
            payInfoTextviewOkPhone.setText(Constant.PHONE_INFO.replace("XXXXX", Constant.storeInfo.getTelephone()));
        }
    }
    /**
     * A failed request is dropped silently, so the phone text stays as laid out. A success stores
     * the store info in the shared static before rendering it.
     */
    public void StoreInfo() {
        HttpData.getInstance().HttpDataHomeInfo(Constant.StoreId,false,new Observer<HomeInfoDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HomeInfoDto homeInfoDto) {
                // Writing the cache here lets the call button below dial the fetched number
                // instead of the fallback.
                Constant.storeInfo = homeInfoDto.getStoreInfo();
                payInfoTextviewOkPhone.setText(Constant.PHONE_INFO.replace("XXXXX", Constant.storeInfo.getTelephone()));
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_info_imageview_ok_phone:
                // The permission request runs on each tap. When granted, ACTION_CALL dials
                // directly, using the fallback number while the store info is still null. A
                // refusal shows a toast.
                RxPermissions.getInstance(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(
                        new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + (Constant.storeInfo == null ? "400-000-0000" : Constant.storeInfo.getTelephone()));
                                    intent.setData(data);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getActivity(), "获取拨打电话权限失败", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                );
                break;
            case R.id.pay_info_button_ok_tohome:
                // Leaving the success screen goes through the application singleton's
                // exitActivitys instead of finishing only this activity.
                MyApplication.getInstance().exitActivitys();
                break;
        }
    }
}
