/*
 * Base page for score-line college searches. Each change to the search text sends a query to the
 * server, and the matching colleges show as suggestion rows. Tapping a row hands the college id
 * and name to the subclass through showCollege. Subclasses supply the layout, search view and
 * content container ids, and decide what to show before and after a choice. The content below the
 * search box is hidden while the search view is activated. It comes back when the view is
 * deactivated, a search is submitted or a suggestion is picked.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine;

import android.content.Context;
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
import com.mypopsy.drawable.SearchArrowDrawable;
import com.mypopsy.widget.FloatingSearchView;
import com.mypopsy.widget.internal.ViewUtils;
import com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter.ArrayRecyclerAdapter;
import com.talsavel.youzy.jg01.Entity.Global.GlobalDto;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.Widget.GlideCircleTransform;

import java.util.List;

import rx.Observer;

/**
 * 分数线-搜索院校的页面（院校分数线、招生计划），同专业分数线：输入院校名称，选中后交给内容碎片
 */
public abstract class CollegeSearchFragment extends Fragment implements ActionMenuView.OnMenuItemClickListener {
    /**
     * 搜索框下的内容
     */
    private FrameLayout context_layout;
    /**
     * Holds the current suggestions. Every text change empties it, and search refills it from the
     * server reply.
     */
    private SearchAdapter mAdapter;
    private FloatingSearchView mSearchView;

    /**
     * Layout inflated by onCreateView; it must contain the views named by searchViewId and
     * contextId.
     */
    protected abstract int layoutId();

    protected abstract int searchViewId();

    /**
     * Id of the content container that is hidden while suggestions are shown.
     */
    protected abstract int contextId();

    /**
     * 显示搜索框起初封面
     */
    protected abstract void showCover();

    /**
     * 选中院校，交给内容碎片
     */
    protected abstract void showCollege(int collegeId, String schoolname);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showCover runs before the search view is looked up, so an override must not use
        // mSearchView there.
        showCover();
        context_layout = (FrameLayout) view.findViewById(contextId());
        mSearchView = (FloatingSearchView) view.findViewById(searchViewId());
        // The adapter is kept in mAdapter because the text watcher, search and the suggestion
        // click handler all reach it through that field.
        mSearchView.setAdapter(mAdapter = new SearchAdapter());
        mSearchView.showLogo(false);
        // Suggestion rows animate in only while the search view is activated.
        mSearchView.setItemAnimator(new CustomSuggestionItemAnimator(mSearchView));
        mSearchView.showMenu(false);
        Context context = mSearchView.getContext();
        Drawable drawable = DrawableCompat.wrap(new SearchArrowDrawable(context));
        // The arrow icon is tinted with the theme's colorControlNormal so it matches the other
        // controls.
        DrawableCompat.setTint(drawable, ViewUtils.getThemeAttrColor(context, R.attr.colorControlNormal));
        mSearchView.setIcon(drawable);
        // Whether the navigation icon shows follows the checked state of the toggle menu item.
        mSearchView.showIcon(shouldShowNavigationIcon());
        mSearchView.setOnIconClickListener(new FloatingSearchView.OnIconClickListener() {
            @Override
            public void onNavigationClick() {
                // Each tap flips activation. The first tap activates the view and hides the
                // content, and a second tap brings the content back.
                mSearchView.setActivated(!mSearchView.isActivated());
                context_layout.setVisibility(mSearchView.isActivated() ? View.GONE : View.VISIBLE);
            }
        });
        mSearchView.setOnMenuItemClickListener(this);
        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(CharSequence currentQuery) {
                // Submitting closes the suggestions and shows the content again without choosing a
                // college.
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
                context_layout.setVisibility(mSearchView.isActivated() ? View.GONE : View.VISIBLE);
                // Old suggestions are dropped on every keystroke. If the reply has no colleges,
                // the list stays empty.
                mAdapter.clear();
                // The clear button shows only for non-empty text while the view is activated. The
                // progress item shows whenever the view is activated, even for empty text.
                showClearButton(query.length() > 0 && mSearchView.isActivated());
                showProgressBar(mSearchView.isActivated());
                // Every change, including one to empty text, sends a request with the trimmed
                // query.
                search(query.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchView.setOnSearchFocusChangedListener(new FloatingSearchView.OnSearchFocusChangedListener() {
            @Override
            public void onFocusChanged(boolean gainFocus) {
                context_layout.setVisibility(mSearchView.isActivated() ? View.GONE : View.VISIBLE);
                boolean isEmpty = mSearchView.getText().length() == 0;
                showClearButton(gainFocus && !isEmpty);
                // Losing focus hides the progress. When the text is also empty, the logo returns
                // and the icon follows the toggle again.
                if (!gainFocus)
                    showProgressBar(false);
                mSearchView.showLogo(!gainFocus && isEmpty);
                mSearchView.showIcon(gainFocus || shouldShowNavigationIcon());
            }
        });
        // Resets the query only after every listener is attached.
        mSearchView.setText(null);
    }

    /**
     * 搜索院校
     * value 搜索值
     */
    private void search(final String value) {
        // Replies arrive asynchronously and overlapping requests may finish in any order; onNext
        // guards against this.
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
                // A reply is applied only if its query still equals the current trimmed text. For
                // example, typing "a" then "ab" drops a late reply for "a".
                if (!value.equals(mSearchView.getText().toString().trim())) return;
                // Only the colleges of the first result entry are shown. An empty result, or one
                // with no colleges, leaves the list as cleared.
                if (globalDtos.size() > 0 && globalDtos.get(0).getColleges().size() > 0) {
                    // Notifications are paused so that clear and addAll lead to a single refresh.
                    mAdapter.setNotifyOnChange(false);
                    mAdapter.clear();
                    mAdapter.addAll(globalDtos.get(0).getColleges());
                    mAdapter.setNotifyOnChange(true);
                    mAdapter.notifyDataSetChanged();
                }
                showProgressBar(false);
            }
        });
    }

    private boolean shouldShowNavigationIcon() {
        // The search view's menu must contain menu_toggle_icon, menu_progress and menu_clear, or
        // these helpers fail.
        return mSearchView.getMenu().findItem(R.id.menu_toggle_icon).isChecked();
    }

    private void showProgressBar(boolean visible) {
        mSearchView.getMenu().findItem(R.id.menu_progress).setVisible(visible);
    }

    private void showClearButton(boolean visible) {
        mSearchView.getMenu().findItem(R.id.menu_clear).setVisible(visible);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_clear: {
                // Clearing hides the progress first, then empties the query and gives a long-press
                // vibration.
                showProgressBar(false);
                mSearchView.setText(null);
                mSearchView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                break;
            }
            case R.id.menu_toggle_icon: {
                // Flips the check mark, and the icon visibility follows the new state.
                item.setChecked(!item.isChecked());
                mSearchView.showIcon(item.isChecked());
                break;
            }
        }
        // Every item click is reported as handled, including ids that no case matches.
        return true;
    }

    private class SearchAdapter extends ArrayRecyclerAdapter<UniversityListDto, SuggestionViewHolder> {

        private LayoutInflater inflater;

        SearchAdapter() {
            // Stable ids come from CollegeId, so each suggestion needs a distinct college id.
            setHasStableIds(true);
        }

        @Override
        public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is created once from the first parent's context and reused afterwards.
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
    private class SuggestionViewHolder extends RecyclerView.ViewHolder {

        ImageView left;
        TextView text;
        TextView url;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            left = (ImageView) itemView.findViewById(R.id.icon_start);
            text = (TextView) itemView.findViewById(R.id.text);
            url = (TextView) itemView.findViewById(R.id.url);
            // Default image shown until Glide loads the logo.
            left.setImageResource(R.mipmap.find_school_bj);
            itemView.findViewById(R.id.text_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The college is looked up by the row's adapter position at click time, not at
                    // bind time.
                    UniversityListDto college = mAdapter.getItem(getAdapterPosition());
                    // The subclass receives the choice first. Then the query shows the chosen name
                    // and the suggestions close.
                    showCollege(college.getCollegeId(), college.getCnName());
                    mSearchView.setText(text.getText());
                    mSearchView.setActivated(false);
                    context_layout.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * 搜索填值
         */
        void bind(UniversityListDto result) {
            text.setText(result.getCnName());
            // Produces a label such as "热度:12.3万".
            url.setText("热度:" + getHeat(result.getHits()));
            // The college logo is cropped to a circle, with the default image shown while it
            // loads.
            Glide.with(getContext())
                    .load(result.getLogo().getPictureUrl())
                    .crossFade()
                    .placeholder(R.mipmap.find_school_bj)
                    .transform(new GlideCircleTransform(getContext()))
                    .into(left);
        }
    }

    /**
     * Formats a hit count in units of ten thousand with one truncated decimal. 123456 gives 12 +
     * "." + 3, which is "12.3万", and 9999 gives "0.9万".
     */
    public String getHeat(int heat) {
        return heat / 10000 + "." + heat % 10000 / 1000 + "万";
    }
}
