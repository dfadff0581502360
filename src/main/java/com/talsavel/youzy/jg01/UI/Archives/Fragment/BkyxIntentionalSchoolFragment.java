/*
 * Shows the logged-in user's list of intended colleges in a pull-to-refresh list, with a floating
 * search view above it that suggests colleges as the user types. initData fetches the model for
 * Constant.user. Its CollegeOutput list fills the main adapter, and its intertionCollege JSON
 * string is kept in archiveIntertionCollege. Adding a suggestion or swiping out an entry parses
 * that string, edits the list and sends it back through HttpBkyxYxyxUpdate. The ProgressActivity
 * switches between the loading, content, empty and error states, and onViewCreated wires
 * everything in the order findview, setListener, processLogic.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Adapter.BkyxYxyxSchoolAdapter;
import com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter.ArrayRecyclerAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Global.GlobalDto;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.Entity.User.ArchiveIntertionCollegeModel;
import com.talsavel.youzy.jg01.Entity.User.BkyxYxyxDto;
import com.talsavel.youzy.jg01.Entity.User.CollegeOutput;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.CustomSuggestionItemAnimator;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolInfoActivity;
import com.talsavel.youzy.jg01.Widget.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mypopsy.drawable.DrawerArrowDrawable;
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
 * Acts as its own menu-item listener for the search view's menu and as the refresh listener for
 * the SpringView.
 */
public class BkyxIntentionalSchoolFragment extends Fragment implements ActionMenuView.OnMenuItemClickListener,
        SpringView.OnFreshListener{

    /**
     * Container of the saved-college list; it is hidden while the search view is activated so the
     * suggestions can take its place.
     */
    private LinearLayout bkyxYxyxContext;
    private FloatingSearchView bkyxYxyxSearchView;
    private ProgressActivity bkyxYxyxProgress;
    private SpringView bkyxYxyxSpringview;
    private RecyclerView bkyxYxyxList;

    /**
     * mQuickAdapter shows the saved CollegeOutput items, and mAdapter holds the search
     * suggestions.
     */
    private BkyxYxyxSchoolAdapter mQuickAdapter;
    private SearchAdapter mAdapter;
    /**
     * Latest result of initData; it is null until the first onNext, and it is stored even when the
     * server returns null. Its intertionCollege string is the JSON list of BkyxYxyxDto that add
     * and remove edit.
     */
    private ArchiveIntertionCollegeModel archiveIntertionCollege;
    //加载中的意向院校请求,界面销毁时取消
    private Subscriber<ArchiveIntertionCollegeModel> loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bkyx_intentional_school, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before setListener and processLogic touch them, so this order is
        // required.
        findview(view);
        setListener();
        processLogic();
    }

    private void findview(View view) {
        bkyxYxyxContext = (LinearLayout) view.findViewById(R.id.bkyx_yxyx_context);
        bkyxYxyxSearchView = (FloatingSearchView) view.findViewById(R.id.bkyx_yxyx_searchView);
        bkyxYxyxProgress = (ProgressActivity) view.findViewById(R.id.bkyx_yxyx_progress);
        bkyxYxyxSpringview = (SpringView) view.findViewById(R.id.bkyx_yxyx_springview);
        bkyxYxyxList = (RecyclerView) view.findViewById(R.id.bkyx_yxyx_list);
    }

    private void setListener() {
        // mAdapter is assigned here, before any text change can call search, which fills it.
        bkyxYxyxSearchView.setAdapter(mAdapter = new SearchAdapter());
        bkyxYxyxSearchView.showLogo(false);
        bkyxYxyxSearchView.setItemAnimator(new CustomSuggestionItemAnimator(bkyxYxyxSearchView));
        bkyxYxyxSearchView.showMenu(false);
        // Installs the search-arrow icon; whether it is shown then depends on the checked state of
        // menu_toggle_icon.
        updateNavigationIcon(R.id.menu_icon_search);
        bkyxYxyxSearchView.showIcon(shouldShowNavigationIcon());

        bkyxYxyxSearchView.setOnIconClickListener(new FloatingSearchView.OnIconClickListener() {
            @Override
            public void onNavigationClick() {
                // Tapping the icon flips the activated state, and the content list is hidden
                // exactly while the search view is activated.
                bkyxYxyxSearchView.setActivated(!bkyxYxyxSearchView.isActivated());
                if(bkyxYxyxSearchView.isActivated()){
                    bkyxYxyxContext.setVisibility(View.GONE);
                }else {
                    bkyxYxyxContext.setVisibility(View.VISIBLE);
                }
            }
        });

        bkyxYxyxSearchView.setOnMenuItemClickListener(this);

        bkyxYxyxSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(CharSequence currentQuery) {
                // Submitting a query closes the search and brings the saved list back.
                bkyxYxyxSearchView.setActivated(false);
                bkyxYxyxContext.setVisibility(View.VISIBLE);
            }
        });

        bkyxYxyxSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change re-syncs content visibility with the activated state.
                if(bkyxYxyxSearchView.isActivated()){
                    bkyxYxyxContext.setVisibility(View.GONE);
                }else {
                    bkyxYxyxContext.setVisibility(View.VISIBLE);
                }

                // The clear button appears only when there is text and the view is activated; one
                // search request is sent per text change, including when the trimmed query is
                // empty.
                showClearButton(s.length() > 0 && bkyxYxyxSearchView.isActivated());
                showProgressBar(bkyxYxyxSearchView.isActivated());
                search(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bkyxYxyxSearchView.setOnSearchFocusChangedListener(new FloatingSearchView.OnSearchFocusChangedListener() {
            @Override
            public void onFocusChanged(boolean focused) {
                if(bkyxYxyxSearchView.isActivated()){
                    bkyxYxyxContext.setVisibility(View.GONE);
                }else {
                    bkyxYxyxContext.setVisibility(View.VISIBLE);
                }

                // Read the current text so that the clear button and logo react to both focus and
                // emptiness.
                boolean empty = bkyxYxyxSearchView.getText().length() == 0;

                showClearButton(!empty && focused);
                if (!focused) {
                    showProgressBar(false);
                }
                // The logo shows only when the field is unfocused and empty, for example after the
                // query has been cleared and the focus left.
                bkyxYxyxSearchView.showLogo(!focused && empty);

                // While focused the icon is always shown; otherwise it follows the toggle menu
                // item.
                if (focused) {
                    bkyxYxyxSearchView.showIcon(true);
                } else {
                    bkyxYxyxSearchView.showIcon(shouldShowNavigationIcon());
                }
            }
        });

        // Starts the search view with no query text.
        bkyxYxyxSearchView.setText(null);
    }

    private void processLogic() {
        bkyxYxyxSpringview.setListener(this);
        bkyxYxyxSpringview.setHeader(new DefaultHeader(getContext()));
        bkyxYxyxList.setLayoutManager(new LinearLayoutManager(getContext()));
        bkyxYxyxList.setHasFixedSize(true);
        // Shows the loading state until initData's onNext picks content or empty, or onError shows
        // the error layout.
        bkyxYxyxProgress.showLoading();
        // The adapter starts with no data; setNewData fills it when the server responds.
        mQuickAdapter = new BkyxYxyxSchoolAdapter(R.layout.item_bkyx_yxyx_layout,null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        bkyxYxyxList.setAdapter(mQuickAdapter);

        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Opens the detail screen for the tapped college, passing its name and id.
                Intent intent = new Intent(getActivity(), SchoolInfoActivity.class);

                intent.putExtra("schoolname", mQuickAdapter.getItem(position).getCnName());
                intent.putExtra("CollegeId", mQuickAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        mQuickAdapter.setListener(new BkyxYxyxSchoolAdapter.removeListener() {
            @Override
            public void remove(final int position) {
                // Keeps the removed item so it can be put back if the update fails.
                final CollegeOutput removed = mQuickAdapter.getItem(position); //失败时放回
                final List<BkyxYxyxDto> list;
                // The same index is used on the parsed JSON list and on the adapter, so both must
                // hold the colleges in the same order.
                if (archiveIntertionCollege != null){
                    Gson gson = new Gson();
                    list = gson.fromJson(archiveIntertionCollege.getIntertionCollege(),new TypeToken<List<BkyxYxyxDto>>(){}.getType());
                }else {
                    list = new ArrayList<BkyxYxyxDto>();
                }
                // Removal is optimistic: the row disappears before the server confirms it.
                list.remove(position);
                mQuickAdapter.remove(position);
                // Sends the whole shortened list, as list.toString(), as the user's new value.
                HttpData.getInstance().HttpBkyxYxyxUpdate(Constant.user.getId(), list.toString(), new Observer<HttpResultMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                        // The reinsert index is clamped to the current size. For example, if the
                        // item was removed at 3 and the list now holds 2 items, it goes back at
                        // index 2, the end.
                        mQuickAdapter.add(Math.min(position, mQuickAdapter.getData().size()), removed);
                    }

                    @Override
                    public void onNext(HttpResultMessage httpResultMessage) {
                        if (httpResultMessage.getCode() == 1){
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            // The cached JSON is updated only on success, so the next add or
                            // remove parses the shortened list.
                            archiveIntertionCollege.setIntertionCollege(list.toString());
                        }else {
                            Toast.makeText(getActivity(), "删除失败:" + httpResultMessage.getMessage(), Toast.LENGTH_SHORT).show();
                            mQuickAdapter.add(Math.min(position, mQuickAdapter.getData().size()), removed);
                        }
                    }
                });
            }
        });

        initData();
    }

    private void initData() {
        // Keeps the subscriber in loading so onDestroy can cancel it; each call replaces the
        // stored reference.
        HttpData.getInstance().HttpBkyxYxyx(Constant.user.getId(), loading = new Subscriber<ArchiveIntertionCollegeModel>() {
            @Override
            public void onCompleted() {
                // The refresh header is stopped on both completion and error.
                bkyxYxyxSpringview.onFinishFreshAndLoad();
            }

            @Override
            public void onError(Throwable e) {
                bkyxYxyxSpringview.onFinishFreshAndLoad();
                toError();
                e.printStackTrace();
            }

            @Override
            public void onNext(ArchiveIntertionCollegeModel archiveIntertionCollegeModel) {
                archiveIntertionCollege = archiveIntertionCollegeModel;
                // A non-null model with at least one college shows the list; a null model or an
                // empty list shows the empty layout.
                if (archiveIntertionCollegeModel != null && archiveIntertionCollegeModel.getCollegeOutput().size() >0 ){
                    mQuickAdapter.setNewData(archiveIntertionCollegeModel.getCollegeOutput());
                    bkyxYxyxProgress.showContent();
                }else {
                    toEmpty();
                }
            }
        });
    }

    /**
     * Only the search and drawer ids create a drawable; the result is wrapped so it can be tinted.
     */
    private void updateNavigationIcon(int id) {
        Context themedContext = bkyxYxyxSearchView.getContext();
        Drawable drawable = null;
        switch (id) {
            case R.id.menu_icon_search:
                drawable = new SearchArrowDrawable(themedContext);
                break;
            case R.id.menu_icon_drawer:
                drawable = new DrawerArrowDrawable(themedContext);
                break;
        }
        drawable = DrawableCompat.wrap(drawable);

        // Tints the icon with the theme's colorControlNormal so it matches the search view's
        // styling.
        int colorNormal = ViewUtils.getThemeAttrColor(themedContext, R.attr.colorControlNormal);
        DrawableCompat.setTint(drawable, colorNormal);

        bkyxYxyxSearchView.setIcon(drawable);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Clear hides the progress item, empties the query and gives a key-tap haptic. Toggle
        // flips the item's checked state and shows or hides the icon to match. Every item is
        // reported as handled.
        switch (item.getItemId()) {
            case R.id.menu_clear:
                showProgressBar(false);
                bkyxYxyxSearchView.setText(null);
                bkyxYxyxSearchView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case R.id.menu_toggle_icon:
                item.setChecked(!item.isChecked());
                bkyxYxyxSearchView.showIcon(item.isChecked());
                break;

        }
        return true;
    }


    /**
     * Pull-to-refresh refetches the whole saved list.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * No paging; the list is loaded in one request.
     */
    @Override
    public void onLoadmore() {

    }

    /**
     * Suggestion list for the search view, holding UniversityListDto items from search.
     */
    private class SearchAdapter extends ArrayRecyclerAdapter<UniversityListDto,SuggestionViewHolder> {
        private LayoutInflater inflater;

        SearchAdapter() {
            setHasStableIds(true);
        }

        @Override
        public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is created lazily from the first parent's context and reused
            // afterwards.
            if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
            return new SuggestionViewHolder(inflater.inflate(R.layout.item_suggestion, parent, false));
        }

        @Override
        public void onBindViewHolder(SuggestionViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so an id stays stable only while the same item stays at that
            // position.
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
            left = (ImageView) itemView.findViewById(R.id.icon_start);
            right = (ImageView) itemView.findViewById(R.id.icon_end);
            text = (TextView) itemView.findViewById(R.id.text);
            url = (TextView) itemView.findViewById(R.id.url);
            // Default left icon, shown until Glide replaces it in bind.
            left.setImageResource(R.mipmap.find_school_bj);

            itemView.findViewById(R.id.text_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the saved list from the cached JSON on each tap; with no model yet,
                    // it starts from an empty list.
                    List<BkyxYxyxDto> list;
                    if (archiveIntertionCollege == null){
                        list = new ArrayList<BkyxYxyxDto>();
                    }else {
                        Gson gson = new Gson();
                        list = gson.fromJson(archiveIntertionCollege.getIntertionCollege(),new TypeToken<List<BkyxYxyxDto>>(){}.getType());
                    }
                    // The duplicate check relies on BkyxYxyxDto equality against a new entry built
                    // from the suggestion's college id and name.
                    if (list.contains(new BkyxYxyxDto(mAdapter.getItem(getAdapterPosition()).getCollegeId(), mAdapter.getItem(getAdapterPosition()).getCnName(), true))) {
                        Toast.makeText(getActivity(), "该院校已添加", Toast.LENGTH_SHORT).show();
                    } else {
                        // Appends the college and sends the whole list back.
                        list.add(new BkyxYxyxDto(mAdapter.getItem(getAdapterPosition()).getCollegeId(), mAdapter.getItem(getAdapterPosition()).getCnName(), true));
                        HttpData.getInstance().HttpBkyxYxyxUpdate(Constant.user.getId(), list.toString(), new Observer<HttpResultMessage>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(HttpResultMessage httpResultMessage) {
                                if (httpResultMessage.getCode() == 1) {
                                    Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                                    // On success the saved list is reloaded from the server so the
                                    // new college appears.
                                    bkyxYxyxProgress.showLoading();
                                    initData();
                                } else {
                                    Toast.makeText(getActivity(), "添加失败:" + httpResultMessage.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // Fills the query with the tapped name and closes the search right after
                        // sending, without waiting for the response.
                        bkyxYxyxSearchView.setText(SuggestionViewHolder.this.text.getText());
                        bkyxYxyxSearchView.setActivated(false);
                        bkyxYxyxContext.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        void bind(UniversityListDto suggestion) {
            text.setText(suggestion.getCnName());
            // Shows the hit count in units of ten thousand through getHeat.
            url.setText("热度:" + getHeat(suggestion.getHits()));
            Glide.with(getContext())
                    .load(suggestion.getLogo().getPictureUrl())
                    .crossFade()
                    .placeholder(R.mipmap.find_school_bj)
                    .transform(new GlideCircleTransform(getContext()))
                    .into(left);
        }
    }

    /**
     * Formats a count as whole ten-thousands plus one truncated decimal digit. For example, 123456
     * gives 12 and (3456)/1000 = 3, so "12.3万"; 999 gives "0.0万".
     */
    public String getHeat(int hot) {
        String reHot = "-";
        try {
            reHot = hot / 10000 + "." + (hot % 10000) / 1000 + "万";
        } catch (Exception ex) {
        }
        return reHot;
    }


    /**
     * The navigation icon follows the checked state of the menu_toggle_icon item.
     */
    private boolean shouldShowNavigationIcon() {
        Menu menu = bkyxYxyxSearchView.getMenu();
        return menu.findItem(R.id.menu_toggle_icon).isChecked();
    }

    /**
     * The progress item shows while a search is running.
     */
    private void showProgressBar(boolean show) {
        Menu menu = bkyxYxyxSearchView.getMenu();
        menu.findItem(R.id.menu_progress).setVisible(show);
    }

    private void showClearButton(boolean show) {
        Menu menu = bkyxYxyxSearchView.getMenu();
        menu.findItem(R.id.menu_clear).setVisible(show);
    }


    /**
     * Fetches matches for the query; only the colleges of the first returned GlobalDto are used.
     */
    private void search(String query) {
        HttpData.getInstance().HttpDataToSearchInfo(query, "1", new Observer<List<GlobalDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On error only the progress item is hidden, and earlier suggestions stay.
                showProgressBar(false);
            }

            @Override
            public void onNext(List<GlobalDto> list) {

                if (list.size() > 0 && list.get(0).getColleges().size() != 0) {
                    // Notifications are turned off during clear and addAll, then one
                    // notifyDataSetChanged redraws the list once.
                    mAdapter.setNotifyOnChange(false);
                    mAdapter.clear();
                    mAdapter.addAll(list.get(0).getColleges());
                    mAdapter.setNotifyOnChange(true);
                    mAdapter.notifyDataSetChanged();
                    showProgressBar(false);
                } else {
                    // No results, or an empty first college list, clears the suggestions.
                    mAdapter.clear();
                    showProgressBar(false);
                }

            }

        });
    }


    /**
     * 错误的布局
     */
    public void toError() {
        // The error layout's button retries by showing loading and calling initData again.
        bkyxYxyxProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bkyxYxyxProgress.showLoading();
                        initData();
                    }
                });
    }

    /**
     * 空数据的布局
     */
    public void toEmpty() {
        // Shows the empty layout with no retry button; pull-to-refresh is the way to reload.
        bkyxYxyxProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_BKYX_YXYX_TITLE,
                Constant.EMPTY_BKYX_YXYX_CONTEXT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes only the latest initData request; add, remove and search requests are not
        // tracked here.
        if (loading != null) loading.unsubscribe();
    }

}
