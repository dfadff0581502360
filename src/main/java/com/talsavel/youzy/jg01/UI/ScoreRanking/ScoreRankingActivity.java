/*
 * Builds a ranking query form and sends it to ScoreRankingInfoActivity as Intent extras. Tabs
 * choose which input is used (the three edit fields or a school), radio buttons built from the
 * server's batch list choose the batch, and a second group chooses the course type. The
 * FloatingSearchView fetches college suggestions as the user types, and tapping one stores its id
 * in schoolId for the fourth tab. Login state and UserUtil.isJurisdiction() decide whether the
 * main button runs the query, opens AcademicPlanningActivity or goes to login. The listeners keep
 * the query state in the string fields, and ScoreRanking() reads it.
 */
package com.talsavel.youzy.jg01.UI.ScoreRanking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter.ArrayRecyclerAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Global.GlobalDto;
import com.talsavel.youzy.jg01.Entity.ScoreRanking.BatchDto;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.CustomSuggestionItemAnimator;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Widget.GlideCircleTransform;
import com.talsavel.youzy.jg01.Widget.wave.util.DensityUtil;
import com.mypopsy.drawable.DrawerArrowDrawable;
import com.mypopsy.drawable.SearchArrowDrawable;
import com.mypopsy.widget.FloatingSearchView;
import com.mypopsy.widget.internal.ViewUtils;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class ScoreRankingActivity extends BaseActivity implements ActionMenuView.OnMenuItemClickListener {

    private ProgressActivity activityScoreRankingProgress;
    private Button activityScoreRankingButtonVip;
    private Button activityScoreRankingButtonLogin;
    private TextView context_layout;
    private TabHost tabHost;
    RadioGroup activityscorerankingbatch;
    RadioGroup activityscorerankingtype;
    EditText activityscorerankingeditxc;
    EditText activityscorerankingeditzf;
    EditText activityscorerankingeditpm;
    FloatingSearchView mSearchView;

    /**
     * Holds the batches from the last non-empty server reply; the radio button id of each entry
     * equals its index in this list, so the batch listener can use the checked id as the index.
     */
    List<BatchDto> batchlist = new ArrayList<>();

    /**
     * Tag of the current tab, "1" to "4", set when the tab changes; ScoreRanking() uses it to pick
     * the query value and passes it on as the "type" extra.
     */
    String type = "1";
    /**
     * The query value chosen by ScoreRanking() for the current type; it is left over from the
     * previous call when type matches no case.
     */
    String tempv = "";
    /**
     * Empty until a batch radio is checked; ScoreRanking() refuses to start the query while this
     * or batchName is empty.
     */
    String batch = "";
    String batchName = "";
    String courseType = "文科";
    /**
     * College id of the suggestion last tapped, cleared on every text change in the search view,
     * so it is only set while the search text is still the tapped name.
     */
    String schoolId = "";


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_score_ranking);
    }

    /**
     * The annotation is needed because initTabhost() calls updateTab(), which uses
     * View.setBackground, and that method needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void findViewById() {
        activityScoreRankingProgress = (ProgressActivity) findViewById(R.id.activity_score_ranking_progress);
        activityScoreRankingButtonVip = (Button) findViewById(R.id.activity_score_ranking_button_vip);
        activityScoreRankingButtonLogin = (Button) findViewById(R.id.activity_score_ranking_button_login);
        context_layout = (TextView) findViewById(R.id.activity_score_ranking_context_search);
        tabHost = (TabHost) findViewById(R.id.activity_score_ranking_type_tabhost);
        activityscorerankingbatch = (RadioGroup)findViewById(R.id.activity_score_ranking_batch);
        activityscorerankingtype = (RadioGroup)findViewById(R.id.activity_score_ranking_type);
        activityscorerankingeditxc = (EditText)findViewById(R.id.activity_score_ranking_edit_xc);
        activityscorerankingeditzf = (EditText)findViewById(R.id.activity_score_ranking_edit_zf);
        activityscorerankingeditpm = (EditText)findViewById(R.id.activity_score_ranking_edit_pm);
        mSearchView = (FloatingSearchView)findViewById(R.id.activity_score_ranking_edit_search);
        // Shows the loading state until getBatchs() reports content, empty or error.
        activityScoreRankingProgress.showLoading();
        initTabhost();
        getBatchs();

        InitSearchView();
    }

    @Override
    protected void setListener() {
        activityScoreRankingButtonVip.setOnClickListener(this);
        activityScoreRankingButtonLogin.setOnClickListener(this);

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                type = tabId;
                tabHost.setCurrentTabByTag(tabId);
                updateTab(tabHost);
            }
        });

        // The checked id i is used as an index, which works only because getBatchs() gives each
        // radio the id of its position in batchlist.
        activityscorerankingbatch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                batch = batchlist.get(i).getBatch() + "";
                batchName = batchlist.get(i).getBatchName();
            }
        });

        activityscorerankingtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.activity_score_ranking_type_wk:
                        courseType = "文科";
                        break;
                    case R.id.activity_score_ranking_type_lk:
                        courseType = "理科";
                        break;
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // Three states: logged in with access shows the query button, logged in without access
        // offers VIP, and logged out shows a login button plus the separate VIP button.
        if(Constant.isLogin){
            activityScoreRankingButtonVip.setVisibility(View.GONE);
            if(UserUtil.isJurisdiction()){
                activityScoreRankingButtonLogin.setBackgroundResource(R.color.colorPrimary);
                activityScoreRankingButtonLogin.setText("查询");
            }else {
                activityScoreRankingButtonLogin.setBackgroundResource(R.color.title_bag);
                activityScoreRankingButtonLogin.setText("开通VIP");
            }
        }else {
            activityScoreRankingButtonVip.setVisibility(View.VISIBLE);
            activityScoreRankingButtonLogin.setBackgroundResource(R.color.colorPrimary);
            activityScoreRankingButtonLogin.setText("登录");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_score_ranking_button_vip:
                 Intent intent = new Intent(this,AcademicPlanningActivity.class);
                startActivity(intent);
                finish();
                 break;
            // Same three states as processLogic(): only a logged-in user with access runs the
            // query; the others are sent to AcademicPlanningActivity or to login, and this screen
            // closes.
            case R.id.activity_score_ranking_button_login:

                if (Constant.isLogin) {
                    if(UserUtil.isJurisdiction()){
                        ScoreRanking();
                    }else{
                        startActivity(new Intent(this,AcademicPlanningActivity.class));
                        finish();
                    }
                } else {
                    HttpData.toLogin(this);
                    finish();
                }
                break;
        }
    }

    /**
     * Reads the value for the current tab, validates the form and starts the result screen.
     * Example: on tab "2" with "650" in the score field, a batch chosen and no field over its
     * limit, tempv becomes "650" and the Intent is sent. The length limits are checked on all
     * three edit fields, whatever tab is open.
     */
    public void ScoreRanking() {

        switch (type)
        {
            case "1":
                tempv = activityscorerankingeditxc.getText().toString();
                break;
            case "2":
                tempv = activityscorerankingeditzf.getText().toString();
                break;
            case "3":
                tempv = activityscorerankingeditpm.getText().toString();
                break;
            // The school tab uses the id saved from a tapped suggestion, not the typed text; the
            // typed text still goes out as "schoolName".
            case "4":
                tempv = schoolId;
                break;
        }

        if(!batch.equals("") && !batchName.equals("") && !tempv.equals("") &&
                activityscorerankingeditxc.getText().toString().length() <= 3 &&
                activityscorerankingeditzf.getText().toString().length() <= 3  &&
                activityscorerankingeditpm.getText().toString().length() <= 6){
            Intent intent = new Intent(this,ScoreRankingInfoActivity.class);
            intent.putExtra("type" , type);
            intent.putExtra("tempv" , tempv);
            intent.putExtra("batch" , batch);
            intent.putExtra("batchName" , batchName);
            intent.putExtra("courseType" , courseType);
            intent.putExtra("schoolName" , mSearchView.getText().toString());
            startActivity(intent);
        }else{
            if(tempv.equals("")){
                Toast.makeText(mContext , "请选输入您的查询条件" , Toast.LENGTH_SHORT).show();
            }

            if(batch.equals("") || batchName.equals("")){
                Toast.makeText(mContext , "请选择批次" , Toast.LENGTH_SHORT).show();
            }
            if(activityscorerankingeditxc.getText().toString().length() > 3){
                Toast.makeText(mContext , "线差分最多三位,请修改后重试" , Toast.LENGTH_SHORT).show();
            }

            if(activityscorerankingeditzf.getText().toString().length() > 3){
                Toast.makeText(mContext , "总分最多三位,请修改后重试" , Toast.LENGTH_SHORT).show();
            }

            if(activityscorerankingeditpm.getText().toString().length() > 6){
                Toast.makeText(mContext , "总分最多六位,请修改后重试" , Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks the server for the batches of Constant.provinceId and adds one radio button per batch
     * to the batch group. An empty reply shows the empty view; an error shows the error view with
     * a retry.
     */
    public void getBatchs() {
        HttpData.getInstance().HttpBatch(Constant.provinceId,new Observer<List<BatchDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<BatchDto> batchs) {
                if(batchs.size() == 0){
                    toEmpty();
                }else {
                    // Replaces the stored list before the buttons are added, so the ids given
                    // below match indexes in batchlist.
                    batchlist = batchs;
                    for (int i = 0; i < batchs.size(); i++) {
                        View view = View.inflate(ScoreRankingActivity.this,R.layout.view_radiobutton, null);
                        RadioButton radio = (RadioButton) view;
                        // The id is the list index, which is what the batch checked-change
                        // listener relies on.
                        radio.setId(i);
                        radio.setTextSize(15);
                        radio.setPadding(DensityUtil.dip2px(ScoreRankingActivity.this,10),
                                DensityUtil.dip2px(ScoreRankingActivity.this,2),
                                DensityUtil.dip2px(ScoreRankingActivity.this,10),
                                DensityUtil.dip2px(ScoreRankingActivity.this,2));

                        RadioGroup.LayoutParams layoutParams
                                = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,RadioGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DensityUtil.dip2px(ScoreRankingActivity.this,5),0,DensityUtil.dip2px(ScoreRankingActivity.this,5),0);

                        radio.setText(batchs.get(i).getBatchName());
                        // The first batch is checked before it is added, so the group starts with
                        // it checked; once the batch listener is registered, adding it fills batch
                        // and batchName.
                        if(i == 0){
                            radio.setChecked(true);
                        }
                        activityscorerankingbatch.addView(view , layoutParams);
                    }
                    // The content is shown only once all buttons are in the group.
                    activityScoreRankingProgress.showContent();
                }
            }
        });
    }

    public void toEmpty(){
        activityScoreRankingProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata),"",Constant.EMPTY_CONTEXT_SCORE_RANKING);
    }

    /**
     * The retry button shows the loading state again and repeats the batch request.
     */
    public void toError(){
        activityScoreRankingProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activityScoreRankingProgress.showLoading();
                        getBatchs();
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

    /**
     * Closes the screen; the View parameter gives it the signature of a layout click handler.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Adds four tabs whose tags "1" to "4" become the type value; the labels line up in order with
     * the three edit fields and the school search.
     */
    private void initTabhost(){
        View view1 = View.inflate(this,R.layout.view_tabhost_layout,null);
        ((TextView)view1.findViewById(R.id.tab_lable)).setText("线差");
        View view2 = View.inflate(this,R.layout.view_tabhost_layout,null);
        ((TextView)view2.findViewById(R.id.tab_lable)).setText("分数");
        View view3 = View.inflate(this,R.layout.view_tabhost_layout,null);
        ((TextView)view3.findViewById(R.id.tab_lable)).setText("位次");
        View view4 = View.inflate(this,R.layout.view_tabhost_layout,null);
        ((TextView)view4.findViewById(R.id.tab_lable)).setText("院校");
        // setup() has to run before tabs are added to a TabHost found in a layout.
        tabHost.setup();
        tabHost.addTab(tabHost.newTabSpec("1").setIndicator(view1).setContent(R.id.tab1));
        tabHost.addTab(tabHost.newTabSpec("2").setIndicator(view2).setContent(R.id.tab2));
        tabHost.addTab(tabHost.newTabSpec("3").setIndicator(view3).setContent(R.id.tab3));
        tabHost.addTab(tabHost.newTabSpec("4").setIndicator(view4).setContent(R.id.tab4));
        // Opens on the first tab, matching the initial type of "1", and styles the labels once
        // before any tab change.
        tabHost.setCurrentTab(0);
        updateTab(tabHost);
    }

    /**
     * Restyles every tab label; the current tab gets the fillet_k background and the others
     * fillet_s, with the same text color for both. It runs at setup and after every tab change.
     */
    public void updateTab(final TabHost tabHost) {
        for(int i = 0; i < tabHost.getTabWidget().getChildCount(); i++){
            View view = tabHost.getTabWidget().getChildAt(i);
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tab_lable);
            tv.setTextSize(16);
            tv.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            if (tabHost.getCurrentTab() == i) {
                view.setBackground(getResources().getDrawable(R.drawable.fillet_k_tabhost_bag));
                tv.setTextColor(getResources().getColorStateList(R.color.text_color_context));
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.fillet_s_tabhost_bag));
                tv.setTextColor(getResources().getColorStateList(R.color.text_color_context));
            }
        }
    }




//--------上面是正常逻辑，下面是搜索-----------------------------------------------------------

    private SearchAdapter mAdapter;

    /**
     * Fetches suggestions for the given text and fills the adapter with the colleges of the first
     * result. Replies for text that no longer matches the search view are dropped, so a slow,
     * older request cannot overwrite newer suggestions.
     */
    private void search(final String s) {
        HttpData.getInstance().HttpDataToSearchInfo(s, "1", new Observer<List<GlobalDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showProgressBar(false);


            }

            @Override
            public void onNext(List<GlobalDto> globalDtos) {
                if (!s.equals(mSearchView.getText().toString().trim())) return;

                // Both the result list and its first entry's college list must be non-empty; any
                // other reply clears the suggestions.
                if (globalDtos.size() != 0 && globalDtos.get(0).getColleges().size() != 0) {
                    // 将查询结果传递到list中
                    mAdapter.setNotifyOnChange(false);


                    // With notifications off, clear and addAll run as one change, and one
                    // notifyDataSetChanged follows.
                    mAdapter.clear();


                    mAdapter.addAll(globalDtos.get(0).getColleges());
                    mAdapter.setNotifyOnChange(true);
                    mAdapter.notifyDataSetChanged();

                    showProgressBar(false);
                } else {
                    mAdapter.clear();
                    showProgressBar(false);
                }

            }
        });
    }

    /**
     * Wires the search view: it uses the suggestion adapter, starts with the search-arrow icon,
     * hides the hint text while active and runs a search on each text change.
     */
    private void InitSearchView(){

        mSearchView.setAdapter(mAdapter = new SearchAdapter());
        mSearchView.showLogo(false);
        //当输入框没有选中状态是，显示为搜索图标
        mSearchView.setItemAnimator(new CustomSuggestionItemAnimator(mSearchView));
        mSearchView.showMenu(false);
        updateNavigationIcon(R.id.menu_icon_search);
        mSearchView.showIcon(shouldShowNavigationIcon());
        mSearchView.setOnIconClickListener(new FloatingSearchView.OnIconClickListener() {
            //取消按钮被点击，执行的方法
            //设置没有被选中状态，显示使用情景等界面
            @Override
            public void onNavigationClick() {
                // Toggles the active state and hides the hint text while searching.
                mSearchView.setActivated(!mSearchView.isActivated());
                if(mSearchView.isActivated()){
                    context_layout.setVisibility(View.GONE);
                }else{
                    context_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchView.setOnMenuItemClickListener(this);
        //点击搜索键执行的动作
        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(CharSequence currentQuery) {

                // The search key only closes the search; a school id comes only from tapping a
                // suggestion.
                mSearchView.setActivated(false);
                context_layout.setVisibility(View.VISIBLE);
            }
        });
        //当正在输入状态时，执行的动作
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence query, int i, int i1, int i2) {
                if(mSearchView.isActivated()){
                    context_layout.setVisibility(View.GONE);
                }else{
                    context_layout.setVisibility(View.VISIBLE);
                }
                // The progress item is shown on each change while active and hidden again by
                // search() when its reply arrives.
                showClearButton(query.length() > 0 && mSearchView.isActivated());
                showProgressBar(mSearchView.isActivated());
                // Clearing schoolId on any edit stops a stale id being sent for text the user has
                // since changed.
                schoolId = "";
                search(query.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //do nothing
            }
        });

        mSearchView.setOnSearchFocusChangedListener(new FloatingSearchView.OnSearchFocusChangedListener() {
            //点击文字输入框时，执行的动作
            @Override
            public void onFocusChanged(boolean focused) {
                if(mSearchView.isActivated()){
                    context_layout.setVisibility(View.GONE);
                }else{
                    context_layout.setVisibility(View.VISIBLE);
                }
                boolean empty = mSearchView.getText().length() == 0;
                showClearButton(focused && !empty);
                if (!focused) {
                    showProgressBar(false);
                }
                // The logo appears only when the field loses focus while empty.
                mSearchView.showLogo(!focused && empty);
                if (focused) {
                    mSearchView.showIcon(true);
                } else {
                    mSearchView.showIcon(shouldShowNavigationIcon());
                }
            }


        });

        // Starts the view with no text.
        mSearchView.setText(null);
    }

    /**
     * Picks the navigation drawable for the given menu id, tints it with the theme's
     * colorControlNormal and sets it on the search view; this screen calls it with
     * menu_icon_search.
     */
    private void updateNavigationIcon(int id) {
        Context context = mSearchView.getContext();

        Drawable icon = null;
        switch (id) {
            case R.id.menu_icon_search: {
                icon = new SearchArrowDrawable(context);
                break;
            }
            case R.id.menu_icon_drawer: {
                icon = new DrawerArrowDrawable(context);
                break;
            }
        }

        icon = DrawableCompat.wrap(icon);
        DrawableCompat.setTint(icon, ViewUtils.getThemeAttrColor(context, R.attr.colorControlNormal));

        mSearchView.setIcon(icon);
    }



    /**
     * The icon's visibility follows the checked state of the toggle item in the search view's
     * menu.
     */
    private boolean shouldShowNavigationIcon() {
        return mSearchView.getMenu().findItem(R.id.menu_toggle_icon).isChecked();
    }

    private void showProgressBar(boolean visible) {
        mSearchView.getMenu().findItem(R.id.menu_progress).setVisible(visible);
    }

    private void showClearButton(boolean visible) {
        mSearchView.getMenu().findItem(R.id.menu_clear).setVisible(visible);
    }

    /**
     * The toggle item flips its checked state and shows or hides the icon to match. The clear item
     * empties the text, which also fires the text watcher and clears schoolId. Every click is
     * reported as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_toggle_icon: {
                menuItem.setChecked(!menuItem.isChecked());
                mSearchView.showIcon(menuItem.isChecked());
                break;
            }
            //清除按钮被点击执行的动作
            case R.id.menu_clear: {
                showProgressBar(false);
                mSearchView.setText(null);
                mSearchView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            }
        }
        return true;
    }



    /**
     * Formats a hit count in units of 10000 with one digit after the point, cut off rather than
     * rounded. Example: 123456 gives 12 and 3, so "12.3万"; 9999 gives "0.9万".
     */
    public String getHeat(int hits) {
        String heat = "-";
        try {
            int wan = hits / 10000;
            int qian = (hits % 10000 / 1000);
            heat = wan + "." + qian + "万";
        } catch (Exception e) {
            //ignore this...
        }
        return heat;
    }


    /**
     * One suggestion row: the name, the heat value and the college logo as a round image.
     */
    private class SuggestionViewHolder extends RecyclerView.ViewHolder {

        ImageView left;
        ImageView right;
        TextView text;
        TextView url;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            left = (ImageView) itemView.findViewById(R.id.icon_start);
            right = (ImageView) itemView.findViewById(R.id.icon_end);
            text = (TextView) itemView.findViewById(R.id.text);
            url = (TextView) itemView.findViewById(R.id.url);
            left.setImageResource(R.mipmap.find_school_bj);
            // setText fires the text watcher, which clears schoolId, so the id has to be set after
            // it; the other order would lose the id at once.
            itemView.findViewById(R.id.text_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSearchView.setText(text.getText());
                    // getAdapterPosition() gives the row's current place in the adapter, so the id
                    // comes from the college shown in this row.
                    schoolId = ""+mAdapter.getItem(getAdapterPosition()).getCollegeId();
                    mSearchView.setActivated(false);
                }
            });
        }

        void bind(UniversityListDto mData) {
            text.setText(mData.getCnName());
            url.setText("热度:" + getHeat(mData.getHits()));
            // The logo loads with the same image as placeholder, cropped round by
            // GlideCircleTransform.
            Glide.with(ScoreRankingActivity.this)
                    .load(mData.getLogo().getPictureUrl())
                    .crossFade()
                    .placeholder(R.mipmap.find_school_bj)
                    .transform(new GlideCircleTransform(ScoreRankingActivity.this))
                    .into(left);
        }

    }

    /**
     * Backs the suggestion list; stable ids come from each college id, and the inflater is taken
     * from the first parent and kept.
     */
    private class SearchAdapter extends ArrayRecyclerAdapter<UniversityListDto, SuggestionViewHolder> {

        private LayoutInflater inflater;

        SearchAdapter() {
            setHasStableIds(true);
        }

        @Override
        public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            return new SuggestionViewHolder(inflater.inflate(R.layout.item_suggestion, parent, false));
        }

        @Override
        public void onBindViewHolder(SuggestionViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        /**
         * Returns the college id as the stable id, so two entries with the same college id would
         * share an id.
         */
        @Override
        public long getItemId(int position) {
            return getItem(position).getCollegeId();
        }
    }

}
