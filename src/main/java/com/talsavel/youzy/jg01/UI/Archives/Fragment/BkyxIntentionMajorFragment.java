/*
 * Shows the signed-in user's intended majors as a pull-to-refresh list and lets them add majors
 * from a floating search box or remove them from the list. The fragment keeps the chosen major ids
 * as strings in two lists, one for the 本科 level and one for the other level. Each add or remove
 * first changes those lists and then sends both, joined into comma-separated strings, to the
 * server. If the server call fails, the list change is undone. A successful add reloads the whole
 * list through initData, while a successful remove only updates the cached model.
 */
package com.talsavel.youzy.jg01.UI.Archives.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Adapter.BkyxYxzySchoolAdapter;
import com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter.ArrayRecyclerAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Global.GlobalDto;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.Major.MajorListDto;
import com.talsavel.youzy.jg01.Entity.User.ArchiveIntertionMajorModel;
import com.talsavel.youzy.jg01.Entity.User.MajorModel;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.CustomSuggestionItemAnimator;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.MajorInfo.MajorInfoActivity;
import com.mypopsy.drawable.SearchArrowDrawable;
import com.mypopsy.widget.FloatingSearchView;
import com.mypopsy.widget.internal.ViewUtils;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;

/**
 * Serves as the menu-click handler for the search view and as the refresh handler for the
 * SpringView.
 */
public class BkyxIntentionMajorFragment extends Fragment implements ActionMenuView.OnMenuItemClickListener, SpringView.OnFreshListener {
    private FloatingSearchView mSearchView;
    private LinearLayout context_layout;
    private SearchAdapter mAdapter;
    private ProgressActivity bkyxYxzyProgress;
    private SpringView bkyxYxzySpringview;
    private RecyclerView bkyxYxzyList;
    private BkyxYxzySchoolAdapter mQuickAdapter;
    /**
     * Last model the server returned; a successful removal writes the new id strings back into it.
     */
    private ArchiveIntertionMajorModel intertionMajorModel;
    //加载中的意向专业请求,界面销毁时取消
    private Subscriber<ArchiveIntertionMajorModel> loading;

    /**
     * Id strings of intended majors at the 本科 level. They are rebuilt from the server on each load
     * and changed on each add or remove.
     */
    List<String> bkList =new ArrayList<>();
    /**
     * Id strings of intended majors at the other level, handled the same way as bkList.
     */
    List<String> zkList =new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_bkyx_intention_major,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up first, because setListener and processLogic use the fields that
        // findview fills.
        findview(view);
        setListener();
        processLogic();
    }

    private void findview(View view) {
        mSearchView = (FloatingSearchView) view.findViewById(R.id.bkyx_yxzy_searchView);
        context_layout = (LinearLayout) view.findViewById(R.id.bkyx_yxzy_context);
        bkyxYxzyProgress = (ProgressActivity) view.findViewById(R.id.bkyx_yxzy_progress);
        bkyxYxzySpringview = (SpringView) view.findViewById(R.id.bkyx_yxzy_springview);
        bkyxYxzyList = (RecyclerView) view.findViewById(R.id.bkyx_yxzy_list);
    }
    private void setListener() {
        // The suggestion adapter is kept in mAdapter so the text watcher and the suggestion clicks
        // can refill it and read from it.
        mSearchView.setAdapter(mAdapter = new SearchAdapter());

        mSearchView.showLogo(false);
        mSearchView.setItemAnimator(new CustomSuggestionItemAnimator(mSearchView));

        mSearchView.showMenu(false);

        // Only menu_icon_drawer and menu_icon_search map to a drawable in updateNavigationIcon.
        updateNavigationIcon(R.id.menu_icon_drawer);

        // Whether the icon shows at start depends on the checked state of the toggle menu item.
        mSearchView.showIcon(shouldShowNavigationIcon());
        // Listen for navigation icon clicks
        mSearchView.setOnIconClickListener(new FloatingSearchView.OnIconClickListener() {
            @Override
            public void onNavigationClick() {
                // Toggles search mode; the main content is hidden while the search view is
                // activated so the suggestions can use the space.
                mSearchView.setActivated(!mSearchView.isActivated());
                if(mSearchView.isActivated()){
                    context_layout.setVisibility(View.GONE);
                }else {
                    context_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Listen for menu item clicks
        mSearchView.setOnMenuItemClickListener(this);

        // Handle search action
        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(CharSequence currentQuery) {
                // Submitting a query leaves search mode and shows the content again; it does not
                // start a new search.
                mSearchView.setActivated(false);
                context_layout.setVisibility(View.VISIBLE);
            }
        });

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence newQuery, int i, int i2, int i3) {
                if(mSearchView.isActivated()){
                    context_layout.setVisibility(View.GONE);
                }else {
                    context_layout.setVisibility(View.VISIBLE);
                }
                // Old suggestions are cleared before the new request is sent, so results from the
                // previous query are not shown. Notifications are switched off during clear and
                // addAll so the list is redrawn once.
                try {
                    mAdapter.setNotifyOnChange(false);
                    mAdapter.clear();
                    mAdapter.addAll(new ArrayList<>());
                    mAdapter.setNotifyOnChange(true);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The clear button shows only when the search view is activated and the query is
                // not empty.
                showClearButton(newQuery.length() > 0 && mSearchView.isActivated());
                showProgressBar(mSearchView.isActivated());
                // A request is sent on every keystroke with the trimmed text. Results are not
                // matched to their query, so a slow response can fill the list after a newer one.
                search(newQuery.toString().trim());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mSearchView.setOnSearchFocusChangedListener(new FloatingSearchView.OnSearchFocusChangedListener() {
            @Override
            public void onFocusChanged(final boolean focused) {
                if(mSearchView.isActivated()){
                    context_layout.setVisibility(View.GONE);
                }else {
                    context_layout.setVisibility(View.VISIBLE);
                }
                // The logo shows only when the field is unfocused and empty. Losing focus also
                // hides the progress indicator.
                final boolean isEmpty = mSearchView.getText().length() == 0;

                showClearButton(focused && !isEmpty);
                if (!focused)
                    showProgressBar(false);

                mSearchView.showLogo(!focused && isEmpty);

                if (focused) {
                    mSearchView.showIcon(true);
                } else {
                    // When focus is lost, the icon goes back to whatever the toggle menu item
                    // says.
                    mSearchView.showIcon(shouldShowNavigationIcon());
                }
            }
        });
        mSearchView.setText(null);
    }

    private void processLogic() {
        bkyxYxzySpringview.setListener(this);
        bkyxYxzySpringview.setHeader(new DefaultHeader(getContext()));
        bkyxYxzyList.setLayoutManager(new LinearLayoutManager(getContext()));
        bkyxYxzyList.setHasFixedSize(true);

        // The loading state stays up until initData's callback shows content, the empty view or
        // the error view.
        bkyxYxzyProgress.showLoading();
        // The adapter starts with no data; setNewData fills it when the first load arrives.
        mQuickAdapter = new BkyxYxzySchoolAdapter(R.layout.item_bkyx_yxzy_layout,null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        bkyxYxzyList.setAdapter(mQuickAdapter);

        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent webintent =new Intent(getActivity(), MajorInfoActivity.class);
                // Opens the major's detail screen, passing its id and name from the tapped row.
                webintent.putExtra("majorId",mQuickAdapter.getItem(i).getId());
                webintent.putExtra("majorName",mQuickAdapter.getItem(i).getName());
                startActivity(webintent);
            }
        });

        mQuickAdapter.setListener(new BkyxYxzySchoolAdapter.removeListener() {
            @Override
            public void remove(final int position) {

                // The removed item and its position are kept so the row can be put back if the
                // update fails.
                final MajorModel removed = mQuickAdapter.getItem(position); //失败时放回
                // The level name picks the list to remove from: 本科 means bkList, any other value
                // means zkList. List.remove(Object) removes only the first matching id string.
                if(mQuickAdapter.getItem(position).getLevelName().equals("本科")){
                    bkList.remove(mQuickAdapter.getItem(position).getId()+"");
                }else {
                    zkList.remove(mQuickAdapter.getItem(position).getId()+"");
                }

                mQuickAdapter.remove(position);

                // Turns the list into the server's id format by cutting the brackets off
                // List.toString. For example, ["12","34"] becomes "[12, 34]" and then "12, 34",
                // and an empty list becomes "". initData later splits on commas and strips spaces
                // to read it back.
                final String bk =bkList.toString().substring(1,bkList.toString().length() - 1);
                final String zk =zkList.toString().substring(1,zkList.toString().length() - 1);

                HttpData.getInstance().HttpBkyxYxzyUpdata(Constant.user.getId(), bk, zk, new Observer<HttpResultMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                        (removed.getLevelName().equals("本科") ? bkList : zkList).add(removed.getId() + "");
                        // The row goes back at its old position. Math.min limits the index to the
                        // current size in case the list has become shorter, so the insert stays in
                        // range.
                        mQuickAdapter.add(Math.min(position, mQuickAdapter.getData().size()), removed);
                    }

                    @Override
                    public void onNext(HttpResultMessage httpResultMessage) {
                        if (httpResultMessage.getCode() ==1){
                            // On success only the cached model is updated; the list already shows
                            // the removal, so nothing is reloaded.
                            intertionMajorModel.setIntertionBMajors(bk);
                            intertionMajorModel.setIntertionZMajors(zk);
                        }else{
                            Toast.makeText(getActivity(), "删除失败:"+httpResultMessage.getMessage(), Toast.LENGTH_SHORT).show();
                            (removed.getLevelName().equals("本科") ? bkList : zkList).add(removed.getId() + "");
                            mQuickAdapter.add(Math.min(position, mQuickAdapter.getData().size()), removed);
                        }
                    }
                });
            }
        });
        initData();
    }
     private void initData() {
        // The subscriber is kept in loading so onDestroy can cancel it. Each call replaces the
        // previous one, so only the newest request is cancelled.
        HttpData.getInstance().HttpBkyxYxzy(Constant.user.getId(), loading = new Subscriber<ArchiveIntertionMajorModel>() {
            @Override
            public void onCompleted() {
                // Stops the pull-to-refresh animation whether the load ends normally or with an
                // error.
                bkyxYxzySpringview.onFinishFreshAndLoad();
            }

            @Override
            public void onError(Throwable e) {
                bkyxYxzySpringview.onFinishFreshAndLoad();
                toError();
                e.printStackTrace();
            }

            @Override
            public void onNext(ArchiveIntertionMajorModel archiveIntertionMajorModel) {
                intertionMajorModel =archiveIntertionMajorModel;
                // Both id lists are emptied before parsing, so a reload does not add the same ids
                // twice.
                bkList.removeAll(bkList);
                zkList.removeAll(zkList);
                // The lists are rebuilt only when the model contains at least one major; otherwise
                // the empty view is shown and both lists stay empty.
                if (archiveIntertionMajorModel != null && archiveIntertionMajorModel.getMajorModel() != null && archiveIntertionMajorModel.getMajorModel().size() > 0) {
                    // An empty string is skipped because "".split(",") gives one empty entry,
                    // which would add a blank id.
                    if(!intertionMajorModel.getIntertionBMajors().equals("")){
                        final String[] bks =intertionMajorModel.getIntertionBMajors().split(",");
                        for (String model : bks) {
                            // Spaces are removed because the saved strings use ", " between ids.
                            // For example, "12, 34" splits into "12" and " 34", which become "12"
                            // and "34".
                            bkList.add(model.replace(" ",""));
                        }
                    }

                    if(!intertionMajorModel.getIntertionZMajors().equals("")){
                        final String[] zks =intertionMajorModel.getIntertionZMajors().split(",");
                        for (String model : zks) {
                            zkList.add(model.replace(" ",""));
                        }
                    }
                    mQuickAdapter.setNewData(archiveIntertionMajorModel.getMajorModel());
                    bkyxYxzyProgress.showContent();
                } else {
                    toEmpty();
                }
            }
        });
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_toggle_icon:
                // The toggle item switches its checked state, and shouldShowNavigationIcon reads
                // that state when focus is lost.
                item.setChecked(!item.isChecked());
                mSearchView.showIcon(item.isChecked());
                break;
            case R.id.menu_clear:
                // Clearing the text hides the progress indicator and gives a key-tap haptic.
                showProgressBar(false);
                mSearchView.setText(null);
                mSearchView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
        }
        // Returns true for every item, including ids not handled here.
        return true;
    }

    @Override
    public void onRefresh() {
       // Pull-to-refresh reloads the whole list through the same path as the first load.
       initData();
    }

    @Override
    public void onLoadmore() {

    }

    private void search(final String s) {
        // Asks the global search endpoint with type "2". Only the first result group's majors are
        // used.
        HttpData.getInstance().HttpDataToSearchInfo(s, "2", new Observer<List<GlobalDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showProgressBar(false);
            }

            @Override
            public void onNext(List<GlobalDto> globalDto) {
                if (globalDto.size() > 0 && globalDto.get(0).getMajors().size() != 0) {
                    List<MajorListDto> majorlist = new ArrayList<>();
                    for (MajorListDto major : globalDto.get(0).getMajors()) {
                        // Majors whose name contains 其他专业 are left out of the suggestions.
                        if (!major.getName().contains("其他专业")) {
                            majorlist.add(major);
                        }
                    }
                    mAdapter.setNotifyOnChange(false);
                    mAdapter.clear();
                    mAdapter.addAll(majorlist);
                    mAdapter.setNotifyOnChange(true);
                    mAdapter.notifyDataSetChanged();
                    showProgressBar(false);
                } else{
                    // With no groups, or an empty first group, the suggestions stay empty from the
                    // clear in onTextChanged and only the progress indicator is hidden.
                    showProgressBar(false);
                }
            }
        });
    }

    private void updateNavigationIcon(int menuId) {
        final Context context = mSearchView.getContext();

        Drawable drawable = null;
        switch (menuId) {
            case R.id.menu_icon_drawer:
            case R.id.menu_icon_search:
                drawable = new SearchArrowDrawable(context);
                break;
        }

        // Wrapping lets DrawableCompat tint the drawable on older platform versions too.
        drawable = DrawableCompat.wrap(drawable);

        // Tints the icon with the theme's colorControlNormal so it matches the other controls.
        DrawableCompat.setTint(drawable,
                ViewUtils.getThemeAttrColor(context, R.attr.colorControlNormal));

        mSearchView.setIcon(drawable);
    }

    private boolean shouldShowNavigationIcon() {
        // Reads the checked state of menu_toggle_icon; that item must be in the search view's
        // menu.
        return mSearchView.getMenu().findItem(R.id.menu_toggle_icon).isChecked();
    }

    private void showProgressBar(boolean show) {
        // The progress and clear indicators are menu items whose visibility is switched, not
        // separate views.
        mSearchView.getMenu().findItem(R.id.menu_progress).setVisible(show);
    }

    private void showClearButton(boolean show) {
        mSearchView.getMenu().findItem(R.id.menu_clear).setVisible(show);
    }

    /**
     * Suggestion list for the search box. Its items are the majors returned by search, and each
     * row is bound by SuggestionViewHolder.
     */
    private class SearchAdapter extends ArrayRecyclerAdapter<MajorListDto, SuggestionViewHolder> {

        private LayoutInflater inflater;

        SearchAdapter() {
            // Ids are stable only in the sense that getItemId returns the position, so an item's
            // id changes when the list is refilled.
            setHasStableIds(true);
        }

        @Override
        public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (inflater == null) {
                // The inflater is created once from the first parent's context and reused for
                // later rows.
                inflater = LayoutInflater.from(parent.getContext());
            }
            return new SuggestionViewHolder(inflater.inflate(R.layout.item_suggestion_major, parent, false));
        }

        @Override
        public void onBindViewHolder(SuggestionViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    private class SuggestionViewHolder extends RecyclerView.ViewHolder {

        ImageView left;
        ImageView right;
        TextView text;

        TextView url;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            right = (ImageView) itemView.findViewById(R.id.icon_end);
            text = (TextView) itemView.findViewById(R.id.text);

            url = (TextView) itemView.findViewById(R.id.url);

            // Tapping a suggestion adds the major to the intention list if it is not there yet
            itemView.findViewById(R.id.text_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is captured before the lists change so the failure paths can take out
                    // exactly this id.
                    final String added = mAdapter.getItem(getAdapterPosition()).getId() + ""; //失败时移出
                    // A major is added only if its id is in neither list; otherwise the user is
                    // told it is already added.
                    if (!bkList.contains(mAdapter.getItem(getAdapterPosition()).getId()+"") && !zkList.contains(mAdapter.getItem(getAdapterPosition()).getId()+"")) {
                        // Type 0 goes to bkList and any other type goes to zkList, the same rule
                        // bind uses to show 本科 or 专科.
                        if (mAdapter.getItem(getAdapterPosition()).getType()==0){
                            bkList.add(mAdapter.getItem(getAdapterPosition()).getId()+"");
                        }else{
                            zkList.add(mAdapter.getItem(getAdapterPosition()).getId()+"");
                        }
                        // Same bracket-stripping join as in removal, so both lists are sent in the
                        // comma-separated format initData parses.
                        final String bk =bkList.toString().substring(1,bkList.toString().length() - 1);
                        final String zk =zkList.toString().substring(1,zkList.toString().length() - 1);
                        HttpData.getInstance().HttpBkyxYxzyUpdata(Constant.user.getId(), bk, zk, new Observer<HttpResultMessage>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                                // Removing from both lists is enough to undo the add: the contains
                                // check guaranteed the id was in neither list before, so the only
                                // copy is the one just added.
                                bkList.remove(added);
                                zkList.remove(added);
                            }

                            @Override
                            public void onNext(HttpResultMessage httpResultMessage) {
                                if (httpResultMessage.getCode() ==1){
                                    Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                                    // On success the list is reloaded from the server instead of
                                    // inserting a row here, because a suggestion has no MajorModel
                                    // to add.
                                    bkyxYxzyProgress.showLoading();
                                    initData();
                                }else{
                                    Toast.makeText(getActivity(), "添加失败:"+httpResultMessage.getMessage(), Toast.LENGTH_SHORT).show();
                                    bkList.remove(added);
                                    zkList.remove(added);
                                }
                            }
                        });
                        // Runs right after the request is sent, without waiting for the result.
                        // The tapped name goes into the search field and search mode closes.
                        mSearchView.setText(text.getText());
                        mSearchView.setActivated(false);
                    }else {
                        Toast.makeText(getActivity(), "该专业已添加", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        void bind(MajorListDto result) {
            text.setText(result.getName());

            // Type 0 is shown as 本科 and any other value as 专科.
            url.setText("学历层次:" + (result.getType() == 0 ? "本科" : "专科"));
        }
    }

    public void toError() {
        // The error view's button shows loading again and retries initData.
        bkyxYxzyProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bkyxYxzyProgress.showLoading();
                initData();
            }
        });
    }

    public void toEmpty() {
        bkyxYxzyProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_BKYX_YXZY_TITLE, Constant.EMPTY_BKYX_YXZY_CONTEXT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending load so its callbacks do not touch the views after the fragment is
        // gone. Add and remove requests are not tracked, so they are not cancelled here.
        if (loading != null) loading.unsubscribe();
    }

}
