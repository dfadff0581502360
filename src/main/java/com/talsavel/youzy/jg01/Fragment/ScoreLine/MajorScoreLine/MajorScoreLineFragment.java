/*
 * Hosts a floating search box above a content area whose inner fragments a controller switches,
 * and fills a suggestion list with colleges fetched from the server. Whether the search view is
 * activated decides whether the content container is hidden while searching or visible. Every text
 * change sends a request, and a response is used only if its query still matches the current
 * trimmed text. Tapping a suggestion broadcasts the college's id and name, closes the search and
 * switches the controller to its second fragment. The menu's progress, clear and toggle items are
 * looked up by id each time they are shown or hidden.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.MajorScoreLine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter.ArrayRecyclerAdapter;
import com.talsavel.youzy.jg01.Entity.Global.GlobalDto;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.CustomSuggestionItemAnimator;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.Widget.GlideCircleTransform;
import com.mypopsy.drawable.DrawerArrowDrawable;
import com.mypopsy.drawable.SearchArrowDrawable;
import com.mypopsy.widget.FloatingSearchView;
import com.mypopsy.widget.internal.ViewUtils;

import java.util.List;

import rx.Observer;

/**
 * 分数线-专业分数线
 */
public class MajorScoreLineFragment extends Fragment implements ActionMenuView.OnMenuItemClickListener{
    /**
     * 搜索框起初封面
     */
    private FrameLayout context_layout;

    //搜索adapter
    private SearchAdapter mAdapter;
    /**
     * Obtained in onViewCreated; the static onDestroy in this fragment's onDestroy releases it.
     */
    private FragmentControllerMajorScoreLine controller;

    private FloatingSearchView mSearchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_major_score_line, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //碎片控制器
        controller = FragmentControllerMajorScoreLine.getInstance(getActivity(),R.id.major_score_line_context);
        // Index 0 is the content shown before any selection; a tapped suggestion switches to index
        // 1.
        controller.showFragment(0);
        //Layout-主页面搜索碎片
        context_layout = (FrameLayout) view.findViewById(R.id.major_score_line_context);
        mSearchView = (FloatingSearchView) view.findViewById(R.id.search_major);
        //搜索adapter绑定
        mSearchView.setAdapter(mAdapter = new SearchAdapter());
        mSearchView.showLogo(false);

        mSearchView.setItemAnimator(new CustomSuggestionItemAnimator(mSearchView));
        mSearchView.showMenu(false);
        // Must run after mSearchView is assigned, because it reads the search view's context.
        updateNavigationIcon(R.id.menu_icon_search);
        // Icon visibility follows the checked state of the toggle menu item.
        mSearchView.showIcon(shouldShowNavigationIcon());
        mSearchView.setOnIconClickListener(new FloatingSearchView.OnIconClickListener(){
            @Override
            public void onNavigationClick(){
                // Activating hides the content container so the suggestions take the area;
                // deactivating brings it back.
                mSearchView.setActivated(!mSearchView.isActivated());
                if (mSearchView.isActivated()){
                    context_layout.setVisibility(View.GONE);
                }else {
                    context_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchView.setOnMenuItemClickListener(this);

        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(CharSequence currentQuery) {
                // Submitting sends no request of its own; it only closes the search and restores
                // the content.
                mSearchView.setActivated(false);
                context_layout.setVisibility(View.VISIBLE);
            }
        });
        // 编辑框监听
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                if(mSearchView.isActivated()) context_layout.setVisibility(View.GONE);
                else context_layout.setVisibility(View.VISIBLE);

                // For example, "abc" while activated shows the clear button, and empty text hides
                // it.
                showClearButton(query.length()>0&&mSearchView.isActivated()); // visible if leng>0 & mSearchView is activated
                // The spinner shows while activated and is hidden again by the response handlers
                // in search; a request is sent even for an empty trimmed query.
                showProgressBar(mSearchView.isActivated());
                search(query.toString().trim());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSearchView.setOnSearchFocusChangedListener(new FloatingSearchView.OnSearchFocusChangedListener() {
            @Override
            public void onFocusChanged(boolean gainFocus) {
                if(mSearchView.isActivated()) context_layout.setVisibility(View.GONE);
                else context_layout.setVisibility(View.VISIBLE);

                // Emptiness is measured on the raw text, so text of only spaces counts as
                // non-empty here.
                boolean isEmpty = mSearchView.getText().length() == 0;
                showClearButton(gainFocus && !isEmpty);
                // Losing focus hides the spinner; gaining focus leaves it as it was.
                if (!gainFocus)
                    showProgressBar(false);
                // The logo appears only when the box is unfocused and empty.
                mSearchView.showLogo(!gainFocus && isEmpty);
                if (gainFocus) {
                    mSearchView.showIcon(true);
                } else {
                    mSearchView.showIcon(shouldShowNavigationIcon());
                }
            }
        });
        // Starts from an empty query once all listeners are in place.
        mSearchView.setText(null);
    }

    /**
     * 搜索实体
     * value 搜索值
     */
    private void search(final String value) {
        // Each call is an independent request whose result arrives through the Observer callbacks.
        HttpData.getInstance().HttpDataToSearchInfo(value, "1", new Observer<List<GlobalDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showProgressBar(false);
            }

            @Override
            public void onNext(List<GlobalDto> globalDtos) {
                // Drops stale responses: if the user typed "ab" then "abc", a late reply for "ab"
                // is ignored. The comparison is on trimmed text, matching how value was trimmed
                // before the call. The spinner stays until a matching reply arrives.
                if (!value.equals(mSearchView.getText().toString().trim())) return;
                // Only the colleges of the first GlobalDto are used; an empty result or an empty
                // college list clears the suggestions.
                if(globalDtos.size()==0 || globalDtos.get(0).getColleges().size()==0) {
                    mAdapter.clear();
                    showProgressBar(false);
                }
                else {
                    // Notification is off during clear and addAll and turned back on afterwards,
                    // with one explicit notifyDataSetChanged covering both changes.
                    mAdapter.setNotifyOnChange(false);
                    mAdapter.clear();
                    mAdapter.addAll(globalDtos.get(0).getColleges());
                    mAdapter.setNotifyOnChange(true);
                    mAdapter.notifyDataSetChanged();
                    showProgressBar(false);
                }
            }
        });
    }

    /**
     * Maps a menu id to an arrow drawable, tinted with the theme's colorControlNormal. Here it is
     * only called with menu_icon_search.
     */
    private void updateNavigationIcon(int id) {
        Drawable drawable = null;
        final Context context = mSearchView.getContext();
        switch (id) {
            case R.id.menu_icon_search:
                drawable = new SearchArrowDrawable(context);
                break;
            case R.id.menu_icon_drawer:
                drawable = new DrawerArrowDrawable(context);
                break;
            default:
                break;
        }
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ViewUtils.getThemeAttrColor(context, R.attr.colorControlNormal));
        mSearchView.setIcon(drawable);
    }

    private boolean shouldShowNavigationIcon() {
        MenuItem toggle = mSearchView.getMenu().findItem(R.id.menu_toggle_icon);
        // The menu must contain menu_toggle_icon; its checked state decides.
        return toggle.isChecked();
    }

    private void showProgressBar(boolean visible) {
        mSearchView.getMenu().findItem(R.id.menu_progress).setVisible(visible);
    }

    private void showClearButton(boolean visible) {
        mSearchView.getMenu().findItem(R.id.menu_clear).setVisible(visible);
    }

    /**
     * Returns true for every item, marking the click handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_clear:{
                // Hides the spinner before clearing the text.
                showProgressBar(false);
                mSearchView.setText(null);
                mSearchView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                break;
            }
            case R.id.menu_toggle_icon:{
                // Flips the check and shows or hides the icon to match; shouldShowNavigationIcon
                // reads the same state when focus is lost.
                item.setChecked(!item.isChecked());
                mSearchView.showIcon(item.isChecked());
                break;
            }
        }
        return true;
    }

    /**
     * Suggestions are UniversityListDto items, and each one's stable id is its collegeId.
     */
    private class SearchAdapter extends ArrayRecyclerAdapter<UniversityListDto, SuggestionViewHolder> {

        private LayoutInflater inflater;

        SearchAdapter() {
            // Stable ids let the RecyclerView and its item animator match rows across clear and
            // addAll, which needs collegeId to be unique within a list.
            setHasStableIds(true);
        }

        @Override
        public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Created from the first parent's context and reused for every later holder.
            if (inflater == null)
                inflater = LayoutInflater.from(parent.getContext());
            return new SuggestionViewHolder(inflater.inflate(R.layout.item_suggestion, parent, false));
        }

        @Override
        public void onBindViewHolder(SuggestionViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getCollegeId();
        }
    }

    /**
     * 搜索界面返回值
     */
    private class SuggestionViewHolder extends RecyclerView.ViewHolder{

        ImageView left;
        ImageView right;
        TextView text;
        TextView url;

        /**
         * Views are looked up once per holder. The click listener reads getAdapterPosition at
         * click time, so a recycled holder reports the item it currently shows.
         */
        public SuggestionViewHolder(View itemView) {
            super(itemView);
            left = (ImageView) itemView.findViewById(R.id.icon_start);
            right = (ImageView) itemView.findViewById(R.id.icon_end);
            text = (TextView) itemView.findViewById(R.id.text);
            url = (TextView) itemView.findViewById(R.id.url);
            left.setImageResource(R.mipmap.find_school_bj);
            itemView.findViewById(R.id.text_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The broadcast carries the CollegeId and schoolname extras of the tapped
                    // item.
                    Intent intent = new Intent("com.talsavel.score.line.major");
                    intent.putExtra("CollegeId",mAdapter.getItem(getAdapterPosition()).getCollegeId());
                    intent.putExtra("schoolname",mAdapter.getItem(getAdapterPosition()).getCnName());
                    getActivity().sendBroadcast(intent);
                    // Puts the chosen name into the box, closes the search, shows the content and
                    // switches the controller to index 1.
                    mSearchView.setText(text.getText());
                    mSearchView.setActivated(false);
                    context_layout.setVisibility(View.VISIBLE);
                    controller.showFragment(1);
                }
            });
        }

        /**
         * 搜索填值
         * @param result
         */
        void bind(UniversityListDto result) {
            text.setText(result.getCnName());
            // Hits are shown through getHeat, for example 23456 as "热度:2.3万".
            url.setText("热度:"+getHeat(result.getHits()));
            // Loads the logo into the left icon with a placeholder and a circular transform.
            Glide.with(getContext())
                    .load(result.getLogo().getPictureUrl())
                    .crossFade()
                    .placeholder(R.mipmap.find_school_bj)
                    .transform(new GlideCircleTransform(getContext()))
                    .into(left);
        }
    }

    /**
     * Splits hits into ten-thousands and the following thousands digit, truncating rather than
     * rounding. For example, 23456 gives 2 and 3, so the result is "2.3万", and 9999 gives "0.9万".
     */
    public String getHeat(int heat) {
        int wan, q;
        try {
            wan = heat / 10000;//万
            q = heat % 10000/1000;//千
            return wan+"."+q+"万";
        } catch (Exception ex) {
            return "-";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the controller that was obtained with getInstance in onViewCreated.
        FragmentControllerMajorScoreLine.onDestroy();
    }
}
