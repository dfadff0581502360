/*
 * Edits one user's saved application-intention basics. When the view is created it fetches the
 * record for Constant.user from the server, shows a loading state, and fills two picker-backed
 * text views, four checkbox grids and two radio groups from the result. User edits are kept in six
 * string fields shared by the click, check and network callbacks. The four multi-select values are
 * lists in which each entry ends with a comma. When an RxBus event with code 4 and text "保存"
 * arrives, a model is built from the current texts and strings and posted as an update. The
 * fragment registers with RxBus in onCreateView and unregisters in onDestroy.
 */
package com.talsavel.youzy.jg01.UI.Archives.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talsavel.youzy.jg01.Adapter.CheckboxAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.User.ArchiveBkyxJcxxModel;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.RxBus;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.Subscribe;
import com.talsavel.youzy.jg01.RxjavaRetrofit.RxBus.ThreadMode;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import rx.Observer;

/**
 * A simple {@link Fragment} subclass.
 */
public class BkyxBasicFragment extends Fragment implements View.OnClickListener {

    private TextView bkyxDyyqTextAdvanceBatch;
    private TextView bkyxDyyqTextFirst;
    private LinearLayout bkyxDyyqLayoutFirst;
    private ProgressActivity bkyxDyyqProgress;
    private LinearLayout bkyxDyyqLayoutAdvanceBatch;
    private RadioGroup bkyxDyyqGrdiogroupDirection;
    private RadioGroup bkyxDyyqGrdiogroupTuition;
    private RecyclerView bkyxYxccList;
    private RecyclerView bkyxYxlxList;
    private RadioButton bkyxDyyqGrdiobuttonDirectionJy;
    private RadioButton bkyxDyyqGrdiobuttonDirectionKy;
    private RadioButton bkyxDyyqGrdiobuttonDirectionLx;
    private RecyclerView bkyxDyyqList;
    private RadioButton bkyxDyyqGrdiobuttonTuition5q;
    private RadioButton bkyxDyyqGrdiobuttonTuition1w;
    private RadioButton bkyxDyyqGrdiobuttonTuition105w;
    private RadioButton bkyxDyyqGrdiobuttonTuition2w;
    private RadioButton bkyxDyyqGrdiobuttonTuitionD2w;
    private RecyclerView bkyxYxccListBatch;

    /**
     * Checkbox adapters for school level, school type, province and batch, in that order of field
     * names; each is created and filled in setListener.
     */
    private CheckboxAdapter mQuickAdapter;
    private CheckboxAdapter mQuickAdapterYxlx;
    private CheckboxAdapter mQuickProvinceAdapter;
    /**
     * Last record loaded from the server; it stays null until the first onNext, and onClick then
     * falls back to picker index 0.
     */
    private ArchiveBkyxJcxxModel archiveBkyxJcxx;
    private CheckboxAdapter mQuickAdapterbatch;

    /**
     * The four list strings hold entries like "A,B,", each followed by a comma, so one entry can
     * be removed by replacing "name," with nothing. GraduationDirection and BearTuition hold a
     * single radio label, or whatever UserUtil.isNull returned after loading.
     */
    private String IntentionBatch = "";                    //意向批次
    private String CollegeLevelRequirements = "";          //院校层次
    private String CollegeRequirements = "";               //院校类型
    private String AreaRequirements = "";                  //地域要求
    private String GraduationDirection = "";               //毕业去向
    private String BearTuition = "";                       //承担学费

    public BkyxBasicFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        RxBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_bkyx_basic, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: setListener uses the views that findview looks up, and processLogic
        // starts the load whose onNext writes into the adapters that setListener creates.
        findview(view);
        setListener();
        processLogic();

    }

    private void findview(View view) {

        bkyxYxccListBatch = (RecyclerView) view.findViewById(R.id.bkyx_yxcc_list_batch);
        bkyxDyyqProgress = (ProgressActivity) view.findViewById(R.id.bkyx_dyyq_progress);
        bkyxDyyqLayoutFirst = (LinearLayout) view.findViewById(R.id.bkyx_dyyq_layout_first);
        bkyxDyyqTextFirst = (TextView) view.findViewById(R.id.bkyx_dyyq_text_first);
        bkyxDyyqLayoutAdvanceBatch = (LinearLayout) view.findViewById(R.id.bkyx_dyyq_layout_advance_batch);
        bkyxDyyqTextAdvanceBatch = (TextView) view.findViewById(R.id.bkyx_dyyq_text_advance_batch);
        bkyxYxccList = (RecyclerView) view.findViewById(R.id.bkyx_yxcc_list);
        bkyxYxlxList = (RecyclerView) view.findViewById(R.id.bkyx_yxlx_list);
        bkyxDyyqGrdiogroupDirection = (RadioGroup) view.findViewById(R.id.bkyx_dyyq_grdiogroup_direction);
        bkyxDyyqGrdiobuttonDirectionJy = (RadioButton) view.findViewById(R.id.bkyx_dyyq_grdiobutton_direction_jy);
        bkyxDyyqGrdiobuttonDirectionKy = (RadioButton) view.findViewById(R.id.bkyx_dyyq_grdiobutton_direction_ky);
        bkyxDyyqGrdiobuttonDirectionLx = (RadioButton) view.findViewById(R.id.bkyx_dyyq_grdiobutton_direction_lx);
        bkyxDyyqList = (RecyclerView) view.findViewById(R.id.bkyx_dyyq_list);
        bkyxDyyqGrdiogroupTuition = (RadioGroup) view.findViewById(R.id.bkyx_dyyq_grdiogroup_tuition);
        bkyxDyyqGrdiobuttonTuition5q = (RadioButton) view.findViewById(R.id.bkyx_dyyq_grdiobutton_tuition_5q);
        bkyxDyyqGrdiobuttonTuition1w = (RadioButton) view.findViewById(R.id.bkyx_dyyq_grdiobutton_tuition_1w);
        bkyxDyyqGrdiobuttonTuition105w = (RadioButton) view.findViewById(R.id.bkyx_dyyq_grdiobutton_tuition_105w);
        bkyxDyyqGrdiobuttonTuition2w = (RadioButton) view.findViewById(R.id.bkyx_dyyq_grdiobutton_tuition_2w);
        bkyxDyyqGrdiobuttonTuitionD2w = (RadioButton) view.findViewById(R.id.bkyx_dyyq_grdiobutton_tuition_d2w);

    }

    private void setListener() {

        // Both layouts share this fragment's onClick, which tells them apart by view id.
        bkyxDyyqLayoutFirst.setOnClickListener(this);
        bkyxDyyqLayoutAdvanceBatch.setOnClickListener(this);
        bkyxDyyqGrdiogroupDirection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to its label; any other id, such as -1 when the group
                // is cleared, leaves GraduationDirection unchanged.
                switch (checkedId){
                    case R.id.bkyx_dyyq_grdiobutton_direction_jy:
                        GraduationDirection = "就业";
                        break;
                    case R.id.bkyx_dyyq_grdiobutton_direction_ky:
                        GraduationDirection = "考研";
                        break;
                    case R.id.bkyx_dyyq_grdiobutton_direction_lx:
                        GraduationDirection = "留学";
                        break;

                }
            }
        });

        bkyxDyyqGrdiogroupTuition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The same id-to-label mapping for the tuition group; these labels must match the
                // cases in setupBearTuition so a loaded value can check its button again.
                switch (checkedId){
                    case R.id.bkyx_dyyq_grdiobutton_tuition_5q:
                        BearTuition = "小于5千";
                        break;
                    case R.id.bkyx_dyyq_grdiobutton_tuition_1w:
                        BearTuition = "小于1万";
                        break;
                    case R.id.bkyx_dyyq_grdiobutton_tuition_105w:
                        BearTuition = "小于1.5万";
                        break;
                    case R.id.bkyx_dyyq_grdiobutton_tuition_2w:
                        BearTuition = "小于2万";
                        break;
                    case R.id.bkyx_dyyq_grdiobutton_tuition_d2w:
                        BearTuition = "2万以上";
                        break;

                }
            }
        });

        // Column counts for the grids: 4 for batches, 3 for school levels, 4 for school types and
        // 5 for provinces.
        bkyxYxccListBatch.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        bkyxYxccList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        bkyxYxlxList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        bkyxDyyqList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // The loading view stays up until initData ends in showContent (success) or toError
        // (failure).
        bkyxDyyqProgress.showLoading();

        // The adapters start with no data and are filled from Lists just below. Each click
        // listener indexes the same Lists call by position, so the order of those lists must stay
        // stable between the two calls.
        mQuickAdapterbatch = new CheckboxAdapter(R.layout.item_checkbox_layout, null);
        mQuickAdapter = new CheckboxAdapter(R.layout.item_checkbox_layout, null);
        mQuickAdapterYxlx = new CheckboxAdapter(R.layout.item_checkbox_layout, null);
        mQuickProvinceAdapter = new CheckboxAdapter(R.layout.item_checkbox_layout, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mQuickAdapterYxlx.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mQuickProvinceAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mQuickAdapterbatch.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        bkyxYxccListBatch.setAdapter(mQuickAdapterbatch);
        bkyxYxccList.setAdapter(mQuickAdapter);
        bkyxYxlxList.setAdapter(mQuickAdapterYxlx);
        bkyxDyyqList.setAdapter(mQuickProvinceAdapter);

        mQuickAdapter.setNewData(Lists.yxccList());
        mQuickAdapterYxlx.setNewData(Lists.yxlxList());
        mQuickProvinceAdapter.setNewData(Lists.getProvinceList());
        mQuickAdapterbatch.setNewData(Lists.getBatchs());

        // Toggles the tapped item's checkbox, stores its state in the adapter's selection map
        // under the item's position, then appends or removes "name,". Example: "" after tapping A
        // gives "A,", after tapping B gives "A,B,", and after tapping A again gives "B,".
        mQuickAdapterbatch.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_item);
                checkBox.toggle();
                mQuickAdapterbatch.getIsSelected().put(position, checkBox.isChecked());
                if (checkBox.isChecked()){
                    IntentionBatch = IntentionBatch + Lists.getBatchs().get(position)+",";
                }else {
                    // String.replace removes every occurrence of "name," in the string, not just
                    // the first one.
                    IntentionBatch = IntentionBatch.replace(Lists.getBatchs().get(position)+",","");
                }
                Log.d("BkyxBasicFragment", "position:" + IntentionBatch);
            }


        });

        // School-level grid: the same toggle, map and append/remove steps as the batch grid,
        // writing to CollegeLevelRequirements.
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_item);
                checkBox.toggle();
                mQuickAdapter.getIsSelected().put(position, checkBox.isChecked());
                if (checkBox.isChecked()){
                    CollegeLevelRequirements = CollegeLevelRequirements + Lists.yxccList().get(position)+",";
                }else {
                    CollegeLevelRequirements = CollegeLevelRequirements.replace(Lists.yxccList().get(position)+",","");
                }
                Log.d("BkyxBasicFragment", "position:" + CollegeLevelRequirements);
            }


        });

        // School-type grid: the same steps as the batch grid, writing to CollegeRequirements.
        mQuickAdapterYxlx.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_item);
                checkBox.toggle();
                mQuickAdapterYxlx.getIsSelected().put(position, checkBox.isChecked());
                if (checkBox.isChecked()){
                    CollegeRequirements = CollegeRequirements + Lists.yxlxList().get(position)+",";
                }else {
                    CollegeRequirements = CollegeRequirements.replace(Lists.yxlxList().get(position)+",","");
                }
                Log.d("BkyxBasicFragment", "position:" + CollegeRequirements);
            }

        });

        // Province grid: the same steps as the batch grid, writing to AreaRequirements.
        mQuickProvinceAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_item);
                checkBox.toggle();
                mQuickProvinceAdapter.getIsSelected().put(position, checkBox.isChecked());
                if (checkBox.isChecked()){
                    AreaRequirements = AreaRequirements + Lists.getProvinceList().get(position)+",";
                }else {
                    AreaRequirements = AreaRequirements.replace(Lists.getProvinceList().get(position)+",","");
                }
                Log.d("BkyxBasicFragment", "position:" + AreaRequirements);
            }

        });

    }

    @Override
    public void onClick(View v) {
        // Each case opens a one-column picker. It preselects the index that UserUtil derives from
        // the loaded record, or 0 if nothing has loaded yet.
        switch (v.getId()){
            case R.id.bkyx_dyyq_layout_first:
                OptionsPickerView firstPicker = new OptionsPickerView(getActivity());
                firstPicker.setPicker(Lists.getFirst());
                firstPicker.setTitle("优先级");
                firstPicker.setCyclic(false);
                firstPicker.setSelectOptions(archiveBkyxJcxx != null ? UserUtil.getFirst(archiveBkyxJcxx.getZyFirst()) : 0);
                firstPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Only the TextView is updated here. eventCode later reads the saved value
                        // back from this text, so the text is the only place the choice is kept.
                        bkyxDyyqTextFirst.setText(Lists.getFirst().get(options1));
                    }
                });
                firstPicker.show();
                break;
            case R.id.bkyx_dyyq_layout_advance_batch:
                OptionsPickerView batchPicker = new OptionsPickerView(getActivity());
                batchPicker.setPicker(Lists.getBatch());
                batchPicker.setTitle("提前批");
                batchPicker.setCyclic(false);
                batchPicker.setSelectOptions(archiveBkyxJcxx != null ? UserUtil.getBatch(archiveBkyxJcxx.getAdvanceBatch()) : 0);
                batchPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // As with the priority picker, the chosen batch lives only in this
                        // TextView until it is saved.
                        bkyxDyyqTextAdvanceBatch.setText(Lists.getBatch().get(options1));
                    }
                });
                batchPicker.show();
                break;
        }
    }

    private void processLogic() {
        initData();
    }

    /**
     * Requests the record for the current user's id. onNext copies each list field and adds a
     * trailing comma when it is non-empty, so the stored "A,B" becomes "A,B,". That matches the
     * "name," form the click listeners append and remove.
     */
    public void initData() {
        HttpData.getInstance().HttpBkyxJcxx(Constant.user.getId(), new Observer<ArchiveBkyxJcxxModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // toError replaces the loading view with an error view that has a retry button.
                toError();
                e.printStackTrace();
            }

            @Override
            public void onNext(ArchiveBkyxJcxxModel archiveBkyxJcxxModel) {
                // The record is kept so that later picker openings can preselect from it.
                archiveBkyxJcxx = archiveBkyxJcxxModel;
                IntentionBatch = UserUtil.isNotNullOrEmpty(archiveBkyxJcxx.getIntentionBatch()) ? archiveBkyxJcxx.getIntentionBatch() + "," : "";
                CollegeLevelRequirements = UserUtil.isNotNullOrEmpty(archiveBkyxJcxx.getCollegeLevelRequirements()) ? archiveBkyxJcxx.getCollegeLevelRequirements() + "," : "";
                CollegeRequirements = UserUtil.isNotNullOrEmpty(archiveBkyxJcxx.getCollegeRequirements()) ? archiveBkyxJcxx.getCollegeRequirements() + "," : "";
                AreaRequirements = UserUtil.isNotNullOrEmpty(archiveBkyxJcxx.getAreaRequirements()) ? archiveBkyxJcxx.getAreaRequirements() + "," : "";
                // The radio values are stored without a trailing comma because each holds one
                // label, not a list.
                GraduationDirection = UserUtil.isNull(archiveBkyxJcxx.getGraduationDirection());
                BearTuition = UserUtil.isNull(archiveBkyxJcxx.getBearTuition());

                bkyxDyyqTextFirst.setText(UserUtil.isNullXX(archiveBkyxJcxx.getZyFirst()));
                bkyxDyyqTextAdvanceBatch.setText(UserUtil.isNullXX(archiveBkyxJcxx.getAdvanceBatch()));
                // Each adapter gets the same comma-terminated string that its click listener
                // edits.
                mQuickAdapter.existence(CollegeLevelRequirements);
                mQuickAdapterYxlx.existence(CollegeRequirements);
                mQuickProvinceAdapter.existence(AreaRequirements);
                mQuickAdapterbatch.existence(IntentionBatch);
                // Calling setChecked on a radio button fires the group listener set in
                // setListener, which writes the matching label back into the same field.
                setupGraduationDirection(GraduationDirection);
                setupBearTuition(BearTuition);
                // The content is shown only after every view has been filled, so the user never
                // sees a half-loaded form.
                bkyxDyyqProgress.showContent();
            }
        });
    }

    public void toError(){
        // The retry button shows the loading view again and repeats the whole request through
        // initData.
        bkyxDyyqProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bkyxDyyqProgress.showLoading();
                initData();
            }
        });
    }

    /**
     * Checks the button whose label equals the loaded string. An empty or unknown string matches
     * no case, so the group keeps its current state.
     */
    public void setupGraduationDirection(String graduationDirection){
        switch (graduationDirection){
            case "就业":
                bkyxDyyqGrdiobuttonDirectionJy.setChecked(true);
                break;
            case "考研":
                bkyxDyyqGrdiobuttonDirectionKy.setChecked(true);
                break;
            case "留学":
                bkyxDyyqGrdiobuttonDirectionLx.setChecked(true);
                break;
        }
    }

    /**
     * Works like setupGraduationDirection, using the five tuition labels written by the tuition
     * group listener.
     */
    public void setupBearTuition(String bearTuition){
        switch (bearTuition){
            case "小于5千":
                bkyxDyyqGrdiobuttonTuition5q.setChecked(true);
                break;
            case "小于1万":
                bkyxDyyqGrdiobuttonTuition1w.setChecked(true);
                break;
            case "小于1.5万":
                bkyxDyyqGrdiobuttonTuition105w.setChecked(true);
                break;
            case "小于2万":
                bkyxDyyqGrdiobuttonTuition2w.setChecked(true);
                break;
            case "2万以上":
                bkyxDyyqGrdiobuttonTuitionD2w.setChecked(true);
                break;
        }
    }

    /**
     * Receives RxBus events posted with code 4, delivered on the main thread because the handler
     * reads views and shows toasts. Any text other than "保存" is ignored.
     */
    @Subscribe(code = 4, threadMode = ThreadMode.MAIN)
    public void eventCode(String event) {
        if (event.equals("保存")){
            // The priority and advance batch are taken from the displayed text, since the pickers
            // store nothing else. The list strings pass through UserUtil.initString before being
            // sent, while the two radio labels are sent as they are.
            String ZyFirst = bkyxDyyqTextFirst.getText().toString();
            String AdvanceBatch = bkyxDyyqTextAdvanceBatch.getText().toString();
            ArchiveBkyxJcxxModel archiveBkyxJcxxModel = new ArchiveBkyxJcxxModel(Constant.user.getId(),ZyFirst,AdvanceBatch,
                    UserUtil.initString(IntentionBatch), UserUtil.initString(CollegeLevelRequirements), UserUtil.initString(CollegeRequirements),
                    UserUtil.initString(AreaRequirements), GraduationDirection, BearTuition);
            // ProgressSubscriber wraps the listener together with the activity for the length of
            // the update request.
            HttpData.getInstance().HttpBkyxJcxxUpdate(archiveBkyxJcxxModel,
                    new ProgressSubscriber<HttpResultMessage>(new SubscriberOnNextListener<HttpResultMessage>() {
                @Override
                public void onNext(HttpResultMessage message) {
                    // A code of 1 means the save succeeded; any other code shows the server's
                    // message after the failure text.
                    if (message.getCode()==1){
                        Toast.makeText(getActivity(),"保存成功",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getActivity(),"保存失败:"+message.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Any error from the update call is shown to the user as a network connection
                    // problem.
                    Toast.makeText(getActivity(),"网络连接异常",Toast.LENGTH_SHORT).show();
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
        // Ends the RxBus registration made in onCreateView, so no save events reach this fragment
        // after it is destroyed.
        RxBus.getDefault().unRegister(this);
    }
}
