/*
 * Shows the user-center screen: it switches between a logged-in and a logged-out layout from the
 * shared Constant login state, and sends taps on each entry either to its activity or, when nobody
 * is logged in, to HttpData.toLogin. Login and logout broadcasts caught by UserReceiver re-run the
 * same toLogin/toNOLogin switch while the screen is up. A tap on the avatar starts a chain of
 * activity results: a camera shot or gallery pick goes to a crop activity, mUpdateImageAsyncTask
 * posts the cropped JPEG as multipart, and the returned picture id and URL are stored on
 * Constant.user and saved through UserDate. capturePicUri carries the file location between these
 * steps, so it must point at the crop output before the crop result arrives. The store phone text
 * and the exam-status text load asynchronously into views that findview has bound.
 */
package com.talsavel.youzy.jg01.Fragment.HomePage;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Dialog.MyDialogloging;
import com.talsavel.youzy.jg01.Entity.Home.HomeInfoDto;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.Picture;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicEvaluation.UserEvaluationInfoListActivity;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.Archives.AcademicActivity;
import com.talsavel.youzy.jg01.UI.Archives.BasicDataActivity;
import com.talsavel.youzy.jg01.UI.Archives.PhysicalAndMentalHealthActivity;
import com.talsavel.youzy.jg01.UI.Archives.RegisterIntentionActivity;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.UI.User.RegisterActivity;
import com.talsavel.youzy.jg01.UI.User.UserExpertListActivity;
import com.talsavel.youzy.jg01.UI.User.UserMaiorListActivity;
import com.talsavel.youzy.jg01.UI.User.UserSchoolListActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Util.sysUtil;
import com.talsavel.youzy.jg01.Widget.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observer;
import rx.functions.Action1;

/**
 * 功能：用用中心
 */
public class UserFragment extends Fragment implements View.OnClickListener {

    /**
     * Entry rows for the archive screens; each one opens its activity only when Constant.isLogin
     * is true.
     */
    private LinearLayout userHomeBasicData, userHomeAcademicInformation, userHomeHealth, userHomeRegisterIntention;
    /**
     * Shared Intent that several onClick branches reuse; it is overwritten on every such tap and
     * is not read anywhere else.
     */
    private Intent intent;
    private LinearLayout userHomeLayoutNoLogin, userHomeLayoutLogin;
    private Button userHomeButtonLogin, userHomeButtonRegister, userHomeButtonPayService;
    private TextView userHomeTextviewName, userHomeTextviewType;
    private ImageView userHomeImageviewTx;

    /**
     * Folder under the app's external cache dir that holds both the raw camera shot and the
     * cropped output; onActivityCreated creates it when it is missing.
     */
    private File cameraPicCacheDir;

    /**
     * File URI handed from step to step in the avatar flow: first the camera output, then the crop
     * target that mUpdateImageAsyncTask uploads.
     */
    private Uri capturePicUri;
    /**
     * Request codes that onActivityResult switches on; each must stay distinct from the other two.
     */
    private static final int TAKE_PICTURE_FROM_CAMERA = 0;
    private static final int TAKE_PICTURE_FROM_DISK = 1;
    private static final int CROP_PICTURE = 2;

    /**
     * Exam-status banner; GaoKao shows it only when the server returns a non-empty string.
     */
    private LinearLayout userHomeLayoutGaokoa;
    private TextView userHomeTextviewGaokoa;

    /**
     * Rows for the user's saved schools, majors and experts, plus a service row that only shows a
     * toast.
     */
    private LinearLayout user_home_school, user_home_major, user_home_expert,userHomeServer;

    /**
     * Six evaluation rows; each opens UserEvaluationInfoListActivity with its own numeric Type and
     * a title.
     */
    private LinearLayout userHomeTestXljt,userHomeTestZwrz,userHomeTestXxnl,userHomeTestXxzt, userHomeTestZyxg,userHomeTestJyhj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    /**
     * Held in a field so that onDestroyView can unregister the same instance that was registered.
     */
    private UserReceiver receiver;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listens for the login and logout actions, so the header updates when another screen
        // changes the login state.
        receiver = new UserReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.user.login");
        intentFilter.addAction("com.talsavel.user.exitlogin");
        // Passing a permission name as the third argument means only senders that hold that
        // permission can deliver these broadcasts to the receiver.
        getActivity().registerReceiver(receiver, intentFilter, "com.talsavel.youzy.jg01.permission.USER_BROADCAST", null);

        // The camera flow and getDesPicUri both build files inside this folder, so it has to exist
        // before the avatar flow starts.
        cameraPicCacheDir = new File(getActivity().getExternalCacheDir().getPath() + "/CameraCache");
        if (!cameraPicCacheDir.exists()) {
            cameraPicCacheDir.mkdirs();
        }
        // Progress dialog shown while the avatar upload runs; tapping outside it does not dismiss
        // it.
        myDialogloging = new MyDialogloging(getActivity(), R.style.MyDialog1);
        myDialogloging.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findview must run first, because initListener, GaoKao and the login switch all touch the
        // views it binds.
        findview(view);
        initListener();
        GaoKao();
        // Sets the header from the login state held at creation time; later changes arrive through
        // UserReceiver.
        if (Constant.isLogin) {
            toLogin();
        } else {
            toNOLogin();
        }
        // The store info is cached in Constant.storeInfo, so the network call happens only while
        // it is still null; otherwise the cached telephone fills the "XXXXX" slot in the
        // PHONE_INFO template.
        if (Constant.storeInfo == null) {
            StoreInfo();
        } else {
            user_textview_phoneinfo.setText(Constant.PHONE_INFO.replace("XXXXX", Constant.storeInfo.getTelephone()));
        }
    }

    /**
     * Fetches the home info for Constant.StoreId, caches its store info globally, and puts the
     * telephone into the phone text; on error it only shows a toast and leaves the cache null, so
     * the next view creation tries again.
     */
    public void StoreInfo() {
        HttpData.getInstance().HttpDataHomeInfo(Constant.StoreId, false, new Observer<HomeInfoDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getActivity(), "客服电话加载失败,请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(HomeInfoDto homeInfoDto) {
                // Cached before the text is set, so the call button and later view creations read
                // this same value.
                Constant.storeInfo = homeInfoDto.getStoreInfo();
                user_textview_phoneinfo.setText(Constant.PHONE_INFO.replace("XXXXX", Constant.storeInfo.getTelephone()));
            }
        });
    }

    private ImageView user_imageview_phone;
    private TextView user_textview_phoneinfo;

    /**
     * Binds each field to its view in fragment_user; any id missing from the layout leaves a null
     * field that initListener would then dereference.
     */
    private void findview(View view) {
        userHomeBasicData = (LinearLayout) view.findViewById(R.id.user_home_basic_data);
        userHomeAcademicInformation = (LinearLayout) view.findViewById(R.id.user_home_academic_information);
        userHomeHealth = (LinearLayout) view.findViewById(R.id.user_home_health);
        userHomeRegisterIntention = (LinearLayout) view.findViewById(R.id.user_home_register_intention);
        userHomeTestXljt= (LinearLayout) view.findViewById(R.id.user_home_test_xljt);
        userHomeTestZwrz= (LinearLayout) view.findViewById(R.id.user_home_test_zwrz);
        userHomeTestXxnl= (LinearLayout) view.findViewById(R.id.user_home_test_xxnl);
        userHomeTestXxzt= (LinearLayout) view.findViewById(R.id.user_home_test_xxzt);
        userHomeTestZyxg= (LinearLayout) view.findViewById(R.id.user_home_test_zyxg);
        userHomeTestJyhj= (LinearLayout) view.findViewById(R.id.user_home_test_jyhj);
        userHomeServer= (LinearLayout) view.findViewById(R.id.user_home_server);

        user_textview_phoneinfo = (TextView) view.findViewById(R.id.user_textview_phoneinfo);

        user_home_school = (LinearLayout) view.findViewById(R.id.user_home_school);
        user_home_major = (LinearLayout) view.findViewById(R.id.user_home_major);
        user_home_expert = (LinearLayout) view.findViewById(R.id.user_home_expert);


        userHomeLayoutNoLogin = (LinearLayout) view.findViewById(R.id.user_home_layout_no_login);
        userHomeLayoutLogin = (LinearLayout) view.findViewById(R.id.user_home_layout_login);
        userHomeTextviewName = (TextView) view.findViewById(R.id.user_home_textview_name);
        userHomeTextviewType = (TextView) view.findViewById(R.id.user_home_textview_type);
        userHomeButtonPayService = (Button) view.findViewById(R.id.user_home_button_pay_service);

        userHomeLayoutGaokoa = (LinearLayout) view.findViewById(R.id.user_home_layout_gaokoa);
        userHomeTextviewGaokoa = (TextView) view.findViewById(R.id.user_home_textview_gaokoa);


        userHomeImageviewTx = (ImageView) view.findViewById(R.id.user_home_imageview_tx);
        userHomeButtonLogin = (Button) view.findViewById(R.id.user_home_button_login);
        userHomeButtonRegister = (Button) view.findViewById(R.id.user_home_button_register);
        user_imageview_phone = (ImageView) view.findViewById(R.id.user_imageview_phone);
    }

    /**
     * Every clickable view routes to this fragment's onClick, which dispatches on the view id.
     */
    private void initListener() {
        userHomeBasicData.setOnClickListener(this);
        userHomeAcademicInformation.setOnClickListener(this);
        userHomeHealth.setOnClickListener(this);
        userHomeRegisterIntention.setOnClickListener(this);

        user_imageview_phone.setOnClickListener(this);

        userHomeButtonLogin.setOnClickListener(this);
        userHomeButtonRegister.setOnClickListener(this);
        userHomeButtonPayService.setOnClickListener(this);


        user_home_school.setOnClickListener(this);
        user_home_major.setOnClickListener(this);
        user_home_expert.setOnClickListener(this);

        userHomeImageviewTx.setOnClickListener(this);

        userHomeServer.setOnClickListener(this);

        userHomeTestXljt.setOnClickListener(this);
        userHomeTestZwrz.setOnClickListener(this);
        userHomeTestXxnl.setOnClickListener(this);
        userHomeTestXxzt.setOnClickListener(this);
        userHomeTestZyxg.setOnClickListener(this);
        userHomeTestJyhj.setOnClickListener(this);
    }


    /**
     * Dispatches on the tapped view id; most entries check Constant.isLogin and send the user to
     * the login flow through HttpData.toLogin when it is false.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_home_imageview_tx:
                // The avatar picker opens only for a logged-in user; for anyone else the tap does
                // nothing.
                if (Constant.isLogin) {
                    new AlertView("上传头像", null, "取消", null,
                            new String[]{"拍照", "从相册中选择"},
                            getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                // Option 0 (camera): the photo is written to a timestamped file in
                                // the cache folder, and its URI is kept in capturePicUri for the
                                // crop step.
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                String cacheFileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance()) + "max.jpeg";
                                File cachePicSrcFile = new File(cameraPicCacheDir, cacheFileName);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    capturePicUri = FileProvider.getUriForFile(getActivity(),
                                            getActivity().getPackageName() + ".fileProvider", cachePicSrcFile);
                                } else {
                                    capturePicUri = Uri.fromFile(cachePicSrcFile);
                                }

                                // EXTRA_OUTPUT tells the camera app to write the full image to
                                // capturePicUri, so the result intent does not need to carry the
                                // image data.
                                intent.putExtra("orientation", 0);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, capturePicUri);
                                startActivityForResult(intent, TAKE_PICTURE_FROM_CAMERA);
                            } else if (position == 1) {
                                // Option 1 (gallery): the picked image's content URI comes back in
                                // the result intent's data.
                                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(photoPickerIntent, TAKE_PICTURE_FROM_DISK);
                            }
                        }
                    }).show();
                }
                break;
            // The login, register and pay-service buttons open their activities without a login
            // check.
            case R.id.user_home_button_login:
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.user_home_button_register://注册按钮
                intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.user_home_button_pay_service://支付服务
                //跳转到学业规划Activity
                intent = new Intent(getActivity(), AcademicPlanningActivity.class);
                startActivity(intent);
                break;

            // The four archive rows share one pattern: open the screen when logged in, otherwise
            // send the user to the login flow.
            case R.id.user_home_basic_data:  //基本资料
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), BasicDataActivity.class));
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            case R.id.user_home_academic_information: //学业信息
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), AcademicActivity.class));
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            case R.id.user_home_health:  //身心健康
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), PhysicalAndMentalHealthActivity.class));
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            case R.id.user_home_register_intention: //高考报名志愿
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), RegisterIntentionActivity.class));
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;

            // The school, major and expert lists need a logged-in user for the same reason as the
            // archive rows.
            case R.id.user_home_school://我的院校
                if (Constant.isLogin) {
                    intent = new Intent(getActivity(), UserSchoolListActivity.class);
                    startActivity(intent);
                } else {
                    HttpData.toLogin(getActivity());
                }

                break;
            case R.id.user_home_major:
                if (Constant.isLogin) {
                    intent = new Intent(getActivity(), UserMaiorListActivity.class);
                    startActivity(intent);
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            case R.id.user_home_expert:
                if (Constant.isLogin) {
                    intent = new Intent(getActivity(), UserExpertListActivity.class);
                    startActivity(intent);
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            // The service row only shows a toast and opens nothing.
            case R.id.user_home_server:
                Toast.makeText(getActivity(),"暂不开放",Toast.LENGTH_SHORT).show();

                break;

            // Each evaluation row passes its own "Type" code and "typeName" title to the same list
            // activity; the codes do not follow the row order (for example xljt is 1 while zwrz is
            // 3).
            case R.id.user_home_test_xljt:
                if (Constant.isLogin) {
                    intent = new Intent(getActivity(), UserEvaluationInfoListActivity.class);
                    intent.putExtra("Type",1);
                    intent.putExtra("typeName","自我控制能力测评");
                    startActivity(intent);
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            case R.id.user_home_test_zwrz:
                if (Constant.isLogin) {
                    intent = new Intent(getActivity(), UserEvaluationInfoListActivity.class);
                    intent.putExtra("Type",3);
                    intent.putExtra("typeName","考试心理和行为测评");
                    startActivity(intent);
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            case R.id.user_home_test_xxnl:
                if (Constant.isLogin) {
                    intent = new Intent(getActivity(), UserEvaluationInfoListActivity.class);
                    intent.putExtra("Type",5);
                    intent.putExtra("typeName","学业拖延测评");
                    startActivity(intent);
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            case R.id.user_home_test_xxzt:
                if (Constant.isLogin) {
                    intent = new Intent(getActivity(), UserEvaluationInfoListActivity.class);
                    intent.putExtra("Type",2);
                    intent.putExtra("typeName","学习倦怠测评");
                    startActivity(intent);
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            case R.id.user_home_test_zyxg:
                if (Constant.isLogin) {
                    intent = new Intent(getActivity(), UserEvaluationInfoListActivity.class);
                    intent.putExtra("Type",4);
                    intent.putExtra("typeName","学习能力（非智力因素）自我诊断测评");
                    startActivity(intent);
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            case R.id.user_home_test_jyhj:
                if (Constant.isLogin) {
                    intent = new Intent(getActivity(), UserEvaluationInfoListActivity.class);
                    intent.putExtra("Type",6);
                    intent.putExtra("typeName","家庭教育方式测评");
                    startActivity(intent);
                } else {
                    HttpData.toLogin(getActivity());
                }
                break;
            // Placing a call needs the CALL_PHONE runtime permission, so the call is made only
            // inside the permission callback, and only when the permission was granted.
            case R.id.user_imageview_phone:
                RxPermissions.getInstance(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Uses the cached store telephone when StoreInfo has loaded; otherwise
                            // it falls back to a fixed number.
                            Uri data = Uri.parse("tel:" + (Constant.storeInfo == null ? "400-000-0000" : Constant.storeInfo.getTelephone()));
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "获取拨打电话权限失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Runs the avatar chain: a camera or gallery result starts the crop, and a crop result starts
     * the upload; a cancelled step ends the chain silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE_FROM_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    Uri desPicUri = getDesPicUri();
                    // The camera file is the crop source; the 200 by 200 output goes to a new
                    // timestamped file.
                    cropImageUri(capturePicUri, desPicUri, 200, 200);
                    // Reassigned after the crop is launched so that, when CROP_PICTURE returns,
                    // capturePicUri names the cropped file and not the raw shot.
                    capturePicUri = desPicUri;
                }
                break;
            case TAKE_PICTURE_FROM_DISK:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri outputUri = data.getData();
                    Uri desPicUri = getDesPicUri();
                    // Here the crop target is stored before launching; either order leaves
                    // capturePicUri on the crop output by the time the crop result comes back.
                    capturePicUri = desPicUri;
                    cropImageUri(outputUri, desPicUri, 200, 200);
                }
                break;
            case CROP_PICTURE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    new mUpdateImageAsyncTask().execute(capturePicUri);
                }
                break;
        }
    }


    //获取高考状态
    public void GaoKao() {
        // Asks the server for the exam-status string; a non-empty reply fills and shows the
        // banner, while an empty reply or an error hides it.
        HttpData.getInstance().HttpDataToGaoKao(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                userHomeLayoutGaokoa.setVisibility(View.GONE);
                Log.d("UserFragment", e.toString());
            }

            @Override
            public void onNext(String s) {
                Log.d("UserFragment", s);

                // An empty string counts as no status, so the banner stays hidden instead of
                // showing blank.
                if (s.length() > 0) {
                    userHomeTextviewGaokoa.setText(s);
                    userHomeLayoutGaokoa.setVisibility(View.VISIBLE);
                } else {
                    userHomeLayoutGaokoa.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * Unregisters the receiver registered in onActivityCreated, so broadcasts stop reaching views
     * that have been torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(receiver);
    }


    /**
     * 用户已经登录状态
     */
    public void toLogin() {
        // Shows the logged-in header; it reads Constant.user, so it must only be called while that
        // user object is set.
        userHomeLayoutNoLogin.setVisibility(View.GONE);
        userHomeLayoutLogin.setVisibility(View.VISIBLE);

        // Prefers the real name and falls back to the username only when the real name is null; an
        // empty real name is still shown as is.
        userHomeTextviewName.setText(Constant.user.getRealName() == null ?
                Constant.user.getUsername() : Constant.user.getRealName());

        // When UserUtil.isJurisdiction() is true, the type label shows and the pay-service button
        // is hidden; when it is false, the reverse.
        if (UserUtil.isJurisdiction()) {
            userHomeTextviewType.setVisibility(View.VISIBLE);
            userHomeButtonPayService.setVisibility(View.GONE);
        } else {
            userHomeTextviewType.setVisibility(View.GONE);
            userHomeButtonPayService.setVisibility(View.VISIBLE);
        }

        // Loads the avatar URL as a circle, showing the default image while it loads or when no
        // URL is set.
        Glide.with(getActivity()).load(Constant.user.getPictureUrl()).crossFade().placeholder(R.mipmap.touxiag_bj).
                transform(new GlideCircleTransform(getActivity())).into(userHomeImageviewTx);
    }


    /**
     * 用户未登录状态
     */
    private void toNOLogin() {
        // Resets the avatar to the default image, so a previous user's picture does not stay
        // visible after logout.
        userHomeLayoutNoLogin.setVisibility(View.VISIBLE);
        userHomeLayoutLogin.setVisibility(View.GONE);
        userHomeImageviewTx.setImageResource(R.mipmap.touxiag_bj);
    }


    private Uri getDesPicUri() {
        // Second-level timestamp, so two crops started in the same second get the same name and
        // the second overwrites the first.
        String desFileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance()) + ".jpeg";
        File cachePicSrcFile = new File(cameraPicCacheDir, desFileName);
        return Uri.fromFile(cachePicSrcFile);
    }


    /**
     * Launches the system crop action with a 1:1 aspect ratio, scaled to outputX by outputY, and
     * written as JPEG to desUri instead of being returned inline.
     */
    private void cropImageUri(Uri srcUri, Uri desUri, int outputX, int outputY) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(srcUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);

        // On N and later the source may be a FileProvider content URI, so the crop app is granted
        // read access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cropIntent.putExtra("outputX", outputX);
        cropIntent.putExtra("outputY", outputY);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false the crop app writes only to EXTRA_OUTPUT, and the result intent
        // does not carry a bitmap.
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        startActivityForResult(cropIntent, CROP_PICTURE);
    }


    /**
     * Created in onActivityCreated and shown and dismissed around the upload by
     * mUpdateImageAsyncTask.
     */
    private MyDialogloging myDialogloging;

    /**
     * Posts the image file at params[0] to the upload endpoint as one multipart "file" part, and
     * returns the response body on HTTP 200, or null on any other status or exception.
     */
    private class mUpdateImageAsyncTask extends AsyncTask<Uri, Object, String> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog blocks interaction during
            // the upload.
            myDialogloging.show();
        }

        @Override
        protected String doInBackground(Uri... params) {
            int status = 0;
            // Query parameters for the upload: a target size of 0 and a file name made from the
            // current time in milliseconds.
            String targetsize = "targetsize=0";
            String seofilename = "seofilename=" + System.currentTimeMillis();
            Uri uri = params[0];
            File file = new File(uri.getPath());
            try {
                // The boundary must match the value in the Content-Type header exactly, because
                // the server splits the body on it.
                String BOUNDARY = "Boundary+0xAbCdEfGbOuNdArY";
                String end = "\r\n";
                String twoHyphens = "--";
                // The endpoint is the base URL from the string resources plus the upload path and
                // the two query parameters.
                URL url = new URL(getString(R.string.api_base_url_b) + "Common/Image/APPUpload?" + targetsize + "&" + seofilename);
                Log.d("mUpdateImageAsyncTask", url.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(1000 * 10);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "UTF-8");
                // Declares a multipart body with the boundary; the request also carries a
                // signature header and the app version as its source.
                conn.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + BOUNDARY);
                conn.setRequestProperty("YouzyApp_Sign", sysUtil.youzySign());
                conn.setRequestProperty("YouzyApp_FromSource", "android-" + Constant.VersionName);

                // 写入文件部分的multipart头
                DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
                // The part header is the opening boundary line, a Content-Disposition naming the
                // field "file" and the file name, the image Content-Type, and a blank line before
                // the raw bytes.
                outStream.writeBytes(twoHyphens + BOUNDARY + end);
                outStream.writeBytes("Content-Disposition: form-data; "
                        + "name=\"file\";filename=\""
                        + file.getName() + "\"" + end);
                // The subtype is the text after the first dot; for "20240101_120000.jpeg" the
                // split gives ["20240101_120000", "jpeg"], which yields "image/jpeg".
                outStream.writeBytes("Content-Type:image/" + file.getName().split("\\.")[1] + end);
                outStream.writeBytes(end);

                FileInputStream fStream = new FileInputStream(file);
                // Copies the file to the request in 1 MiB (1048576-byte) chunks; read returns -1
                // at end of file, which stops the loop.
                int bufferSize = 1048576;
                byte[] buffer = new byte[bufferSize];
                int len = 0;
                while ((len = fStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }

                outStream.writeBytes(end);
                outStream.writeBytes(twoHyphens + BOUNDARY + twoHyphens + end);
                fStream.close();
                outStream.flush();

                // Reading the response body sends the request; getInputStream throws for error
                // statuses, so those cases end in the catch block and return null.
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuffer b = new StringBuffer();
                String s = "";
                s = reader.readLine();
                while (s != null) {
                    b.append(s);
                    s = reader.readLine();
                }
                outStream.close();
                // The status is checked only after the body has been read; any code other than 200
                // discards the body and returns null.
                status = conn.getResponseCode();
                if (HttpURLConnection.HTTP_OK == status) {
                    return b.toString();
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {

            // Dismissed first, so the dialog closes whether the upload succeeded or not.
            myDialogloging.dismiss();

            Log.d("mUpdateImageAsyncTask", "response:" + s);
            if (s != null) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Expects a JSON object with a "Results" array of pictures; a missing key, bad
                    // JSON or an empty array (get(0) fails) all fall into the catch block and show
                    // the failure toast.
                    JSONArray array = object.getJSONArray("Results");
                    Gson gson = new Gson();
                    List<Picture> pictures = gson.fromJson(array.toString(), new TypeToken<List<Picture>>() {
                    }.getType());
                    // The new URL and id are stored on the shared user before the profile save, so
                    // other screens see the new avatar even if the save call fails.
                    Constant.user.setPictureUrl(pictures.get(0).getPictureUrl());
                    Constant.user.setPictureId(pictures.get(0).getPictureId());
                    // A Glide failure falls back to the default image and does not block the
                    // profile save below.
                    try {
                        Glide.with(getActivity()).load(pictures.get(0).getPictureUrl()).crossFade()
                                .placeholder(R.mipmap.touxiag_bj).transform(new GlideCircleTransform(getActivity()))
                                .into(userHomeImageviewTx);
                    } catch (Exception e) {
                        userHomeImageviewTx.setImageResource(R.mipmap.touxiag_bj);
                    }

                    // Persists the uploaded picture on the user's profile, passing the id as a
                    // string.
                    UserDate("" + pictures.get(0).getPictureId(), pictures.get(0).getPictureUrl());
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Saves the picture id and URL to the profile of Constant.user; a result code of 1 counts as
     * success, and any other code shows the server's message.
     */
    public void UserDate(String pictureId, String pictureurl) {

        // The user id goes in as a string by concatenation; Constant.user must be set, which the
        // avatar flow ensures by requiring a login first.
        HttpData.getInstance().HttpDataSaveProfile(Constant.user.getId() + "", pictureId, pictureurl, new Observer<HttpResultMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(HttpResultMessage httpResultMessage) {
                // Only code 1 shows the success toast; otherwise the server message is shown, and
                // a network error gets a generic toast.
                if (httpResultMessage.getCode() == 1) {
                    Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), httpResultMessage.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Non-static inner class, so it can call the fragment's toLogin and toNOLogin directly; it is
     * registered for exactly the two actions checked below.
     */
    public class UserReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The two checks are independent ifs; an action matching neither is ignored.
            if (intent.getAction().equals("com.talsavel.user.login")) {  //登陆广播
                toLogin();
            }
            if (intent.getAction().equals("com.talsavel.user.exitlogin")) {
                toNOLogin();//退出登陆广播
            }
        }
    }


}
