/*
 * Lets the user browse majors by level or search them, opening MajorInfoActivity with the major's
 * id and name when one is tapped. HttpData loads a flat major list for type 0 or 1, chosen by the
 * segmented radio group. initdate splits that list by level. Level-1 entries fill the left
 * ListView, and specialtydata groups the level-2 and level-3 entries under the selected one for
 * the ExpandableListView. The floating search view sends a keyword query on each text change and
 * fills SearchAdapter with the results. The level lists are shared state that loading only appends
 * to, so callers empty them with initList before reloading.
 */
package com.talsavel.youzy.jg01.UI.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.MyExpandableListAdapter;
import com.talsavel.youzy.jg01.Adapter.MySpecialtyListZAdapter;
import com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter.ArrayRecyclerAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Global.GlobalDto;
import com.talsavel.youzy.jg01.Entity.Major.MajorListDto;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.CustomSuggestionItemAnimator;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.MajorInfo.MajorInfoActivity;
import com.talsavel.youzy.jg01.Widget.RadioGroup.SegmentedRadioGroup;
import com.mypopsy.drawable.SearchArrowDrawable;
import com.mypopsy.widget.FloatingSearchView;
import com.mypopsy.widget.internal.ViewUtils;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 描述：专业查询
 */

public class FindMajorActivity extends BaseActivity implements ActionMenuView.OnMenuItemClickListener {
    private FloatingSearchView mSearchView;
    private LinearLayout context_layout;
    private SearchAdapter mAdapter;
    private SegmentedRadioGroup findMajorRadiogroup;
    private ExpandableListView findMajorListviewY;
    private ListView findMajorListviewZ;
    private ProgressActivity findMajorProgress;
    private MySpecialtyListZAdapter myadapter;
    private MyExpandableListAdapter myExpandableListAdapter;
    /**
     * Level-1 majors from the last load, shown in the left list; a clicked position indexes this
     * list.
     */
    private List<MajorListDto> list_1 = new ArrayList<>();
    /**
     * Level-2 majors from the last load, linked to level-1 entries through getParentId.
     */
    private List<MajorListDto> list_2 = new ArrayList<>();
    /**
     * Level-3 majors from the last load, minus those whose name contains 其他专业.
     */
    private List<MajorListDto> list_3 = new ArrayList<>();
    /**
     * Level-2 groups under the currently selected level-1 entry, used as the expandable list's
     * groups.
     */
    private List<MajorListDto> fu = new ArrayList<>();
    /**
     * Children per group, kept in step with fu: zi.get(i) holds the level-3 majors whose parent is
     * fu.get(i).
     */
    private List<List<MajorListDto>> zi = new ArrayList<>();

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_find_major);
    }

    @Override
    protected void findViewById() {
        mSearchView = (FloatingSearchView) findViewById(R.id.find_major_search);
        context_layout = (LinearLayout) findViewById(R.id.find_major_context);
        findMajorRadiogroup = (SegmentedRadioGroup) findViewById(R.id.find_major_radiogroup);
        findMajorProgress = (ProgressActivity) findViewById(R.id.find_major_progress);
        findMajorListviewZ = (ListView) findViewById(R.id.find_major_listview_z);
        findMajorListviewY = (ExpandableListView) findViewById(R.id.find_major_listview_y);
    }

    @Override
    protected void setListener() {
        // Selecting a level-1 entry rebuilds the right-hand groups and children for that entry.
        findMajorListviewZ.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                specialtydata(position);
            }
        });
        findMajorListviewY.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition and childPosition index zi directly, which only holds because
                // specialtydata builds zi in the same order as the fu list given to the adapter.
                Intent webintent = new Intent(FindMajorActivity.this, MajorInfoActivity.class);
                webintent.putExtra("majorId", zi.get(groupPosition).get(childPosition).getId());
                webintent.putExtra("majorName", zi.get(groupPosition).get(childPosition).getName());
                startActivity(webintent);
                return true;
            }
        });
        findMajorRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Lists are cleared before loading because onNext appends to them; without
                // initList the old and new results would be mixed. Button one loads type 0 and
                // button three loads type 1; other ids do nothing.
                switch (checkedId) {
                    case R.id.find_major_button_one:
                        initList();
                        findMajorProgress.showLoading();
                        initdate(0);
                        break;
                    case R.id.find_major_button_three:
                        initList();
                        findMajorProgress.showLoading();
                        initdate(1);
                        break;
                }
            }
        });
    }

    /**
     * Loads asynchronously. On success it partitions the result by level into list_1 to list_3 and
     * drops entries whose level is not 1, 2 or 3. On failure it shows the error page, whose retry
     * button calls back here.
     */
    public void initdate(int type) {
        HttpData.getInstance().HttpDataToMajorList(type, new Observer<List<MajorListDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<MajorListDto> majorListDtos) {
                for (MajorListDto s : majorListDtos) {
                    if (s.getLevel() == 1) {
                        list_1.add(s);
                    } else if (s.getLevel() == 2) {
                        list_2.add(s);
                    } else if (s.getLevel() == 3) {
                        if (!s.getName().contains("其他专业")) {
                            list_3.add(s);
                        }
                    }
                }
                // A new left adapter is made on each load, and the first level-1 entry is selected
                // before the loading view is swapped for the content.
                myadapter = new MySpecialtyListZAdapter(list_1, FindMajorActivity.this);
                findMajorListviewZ.setAdapter(myadapter);
                specialtydata(0);
                findMajorProgress.showContent();
            }
        });
    }

    /**
     * Builds fu and zi for the level-1 entry at position. For example, if that entry's id is 10
     * and level-2 majors 101 and 102 have parent 10, fu becomes [101, 102]. zi then gets two
     * lists: the level-3 majors with parent 101, then those with parent 102. The cost is fu size
     * times list_3 size.
     */
    private void specialtydata(int position) {
        // removeAll on the list itself empties it in place, so fu and zi stay the same objects.
        fu.removeAll(fu);
        zi.removeAll(zi);
        for (MajorListDto s : list_2) {
            if (s.getParentId() == list_1.get(position).getId()) {
                fu.add(s);
            }
        }
        for (MajorListDto s : fu) {
            List<MajorListDto> zi_l = new ArrayList<>();
            for (int i = 0; i < list_3.size(); i++) {
                if (s.getId() == list_3.get(i).getParentId()) {
                    zi_l.add(list_3.get(i));
                }
            }
            zi.add(zi_l);
        }
        // A new adapter is made on each selection, wrapping the freshly filled fu and zi.
        myExpandableListAdapter = new MyExpandableListAdapter(
                this, fu,
                zi);
        findMajorListviewY.setAdapter(myExpandableListAdapter);
        // Marks the chosen row in the left adapter and invalidates it so the highlight is redrawn.
        myadapter.setSelectItem(position);
        myadapter.notifyDataSetInvalidated();
        // Opens the first group so its children are visible right away.
        findMajorListviewY.expandGroup(0);
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    /**
     * Sets up the search view and its listeners, then shows the loading state and loads type 0,
     * matching the default radio choice.
     */
    @Override
    protected void processLogic() {
        mSearchView.setAdapter(mAdapter = new SearchAdapter());
        mSearchView.showLogo(false);
        mSearchView.setItemAnimator(new CustomSuggestionItemAnimator(mSearchView));
        mSearchView.showMenu(false);
        updateNavigationIcon(R.id.menu_icon_drawer);
        mSearchView.showIcon(shouldShowNavigationIcon());
        // The navigation icon toggles search activation; while the search is active, the browsing
        // content is hidden so the suggestions take the screen.
        mSearchView.setOnIconClickListener(new FloatingSearchView.OnIconClickListener() {
            @Override
            public void onNavigationClick() {
                mSearchView.setActivated(!mSearchView.isActivated());
                if (mSearchView.isActivated()) {
                    context_layout.setVisibility(View.GONE);
                } else {
                    context_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchView.setOnMenuItemClickListener(this);
        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {

            @Override
            public void onSearchAction(CharSequence text) {
                // Submitting a query ends the search mode and brings the browsing content back.
                mSearchView.setActivated(false);
                context_layout.setVisibility(View.VISIBLE);
            }
        });

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Content visibility follows the activation state, as in the icon and focus
                // listeners.
                if (mSearchView.isActivated()) {
                    context_layout.setVisibility(View.GONE);
                } else {
                    context_layout.setVisibility(View.VISIBLE);
                }
                try {
                    // Notifications are paused so that clearing the old suggestions causes a
                    // single notifyDataSetChanged; the empty addAll adds nothing.
                    mAdapter.setNotifyOnChange(false);
                    mAdapter.clear();
                    mAdapter.addAll(new ArrayList<MajorListDto>());
                    mAdapter.setNotifyOnChange(true);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The clear button shows only when there is text and the search is active. The
                // progress indicator stays on while the search is active until search's callbacks
                // hide it.
                showClearButton(query.length() > 0 && mSearchView.isActivated());
                showProgressBar(mSearchView.isActivated());
                // A query is sent on every text change, using the trimmed text.
                search(query.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSearchView.setOnSearchFocusChangedListener(new FloatingSearchView.OnSearchFocusChangedListener() {
            @Override
            public void onFocusChanged(boolean focused) {
                if (mSearchView.isActivated()) {
                    context_layout.setVisibility(View.GONE);
                } else {
                    context_layout.setVisibility(View.VISIBLE);
                }
                // The clear button needs focus and text, and the logo needs neither. A focused
                // field always shows the icon; an unfocused one follows the toggle menu item.
                final boolean textEmpty = mSearchView.getText().length() == 0;
                showClearButton(focused && !textEmpty);
                if (!focused) {
                    showProgressBar(false);
                }

                mSearchView.showLogo(!focused && textEmpty);
                if (focused) {
                    mSearchView.showIcon(true);
                } else {
                    mSearchView.showIcon(shouldShowNavigationIcon());
                }
            }
        });

        mSearchView.setText(null);
        // Passing null removes the expand and collapse arrows from the groups.
        findMajorListviewY.setGroupIndicator(null);
        findMajorProgress.showLoading();
        initdate(0);
    }

    /**
     * 查询
     *
     * @param keyWords
     */
    private void search(String keyWords) {
        // Only the first GlobalDto's majors are used, minus names containing 其他专业, and they
        // replace the adapter's contents. Both outcomes hide the progress indicator. An empty
        // result leaves the suggestions that onTextChanged already cleared.
        HttpData.getInstance().HttpDataToSearchInfo(keyWords, "2", new Observer<List<GlobalDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showProgressBar(false);
            }

            @Override
            public void onNext(List<GlobalDto> list) {
                if (list.get(0).getMajors().size() != 0) {
                    List<MajorListDto> majorlist = new ArrayList<>();
                    for (MajorListDto major : list.get(0).getMajors()) {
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
                } else {
                    showProgressBar(false);
                }
            }
        });
    }

    /**
     * Both known ids produce a SearchArrowDrawable, wrapped so it can be tinted with the theme's
     * colorControlNormal before it is set as the search icon.
     */
    private void updateNavigationIcon(int itemId) {
        final Context context = mSearchView.getContext();
        Drawable drawable = null;

        switch (itemId) {
            case R.id.menu_icon_search:
                drawable = new SearchArrowDrawable(context);
                break;
            case R.id.menu_icon_drawer:
                drawable = new SearchArrowDrawable(context);
                break;
            default:
                break;
        }
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ViewUtils.getThemeAttrColor(context, R.attr.colorControlNormal));
        mSearchView.setIcon(drawable);
    }

    private boolean shouldShowNavigationIcon() {
        // Icon visibility follows the checked state of the toggle menu item, which onMenuItemClick
        // flips.
        return mSearchView.getMenu().findItem(R.id.menu_toggle_icon).isChecked();
    }

    private void showProgressBar(boolean show) {
        // The progress indicator is a menu item in the search view, shown or hidden here.
        mSearchView.getMenu().findItem(R.id.menu_progress).setVisible(show);
    }

    private void showClearButton(boolean show) {
        // The clear button is also a menu item; onMenuItemClick handles its taps.
        mSearchView.getMenu().findItem(R.id.menu_clear).setVisible(show);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Empties all five lists in place; needed before each reload because initdate only appends.
     */
    public void initList() {
        list_1.removeAll(list_1);
        list_2.removeAll(list_2);
        list_3.removeAll(list_3);
        fu.removeAll(fu);
        zi.removeAll(zi);
    }

    /**
     * 后退键
     *
     * @param view
     */
    public void back(View view) {
        finish();
    }

    /**
     * Shows the error page. Its retry button reloads the type that the radio group currently
     * selects: 1 for button three, otherwise 0.
     */
    public void toError() {
        findMajorProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findMajorProgress.showLoading();
                        initdate(findMajorRadiogroup.getCheckedRadioButtonId() == R.id.find_major_button_three ? 1 : 0);
                    }
                });
    }

    public void toEmpty() {
        findMajorProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE, Constant.EMPTY_CONTEXT);
    }

    /**
     * The toggle item flips its checked state and the icon with it. The clear item hides progress,
     * empties the text, which triggers onTextChanged, and gives a key-tap haptic. Every item
     * reports the click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_toggle_icon:
                item.setChecked(!item.isChecked());
                mSearchView.showIcon(item.isChecked());
                break;
            case R.id.menu_clear:
                showProgressBar(false);
                mSearchView.setText(null);
                mSearchView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
        }
        return true;
    }

    /**
     * Holds one suggestion row: the major's name and a line showing its education level.
     */
    private class SuggestionViewHolder extends RecyclerView.ViewHolder {
        private ImageView right;
        private ImageView left;
        private TextView text;
        private TextView url;

        SuggestionViewHolder(View itemView) {
            super(itemView);
            right = (ImageView) itemView.findViewById(R.id.icon_end);
            text = (TextView) itemView.findViewById(R.id.text);
            url = (TextView) itemView.findViewById(R.id.url);
            // A tap opens details for the item at the holder's current adapter position, then puts
            // its name in the search field and ends search mode.
            itemView.findViewById(R.id.text_container).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent webintent = new Intent(FindMajorActivity.this, MajorInfoActivity.class);
                            webintent.putExtra("majorId", mAdapter.getItem(getAdapterPosition()).getId());
                            webintent.putExtra("majorName", mAdapter.getItem(getAdapterPosition()).getName());
                            startActivity(webintent);
                            mSearchView.setText(text.getText());
                            mSearchView.setActivated(false);
                        }
                    }
            );

        }

        /**
         * Result type 0 is labelled 本科 and any other value 专科.
         */
        void bind(MajorListDto result) {
            text.setText(result.getName());

            url.setText("学历层次:" + (result.getType() == 0 ? "本科" : "专科"));
        }
    }

    /**
     * Recycler adapter for search suggestions, filled by search and emptied on each text change.
     */
    private class SearchAdapter extends ArrayRecyclerAdapter<MajorListDto, SuggestionViewHolder> {
        private LayoutInflater inflater;

        SearchAdapter() {
            // Stable ids are declared, but getItemId returns the position, so an id follows the
            // row and not the major.
            setHasStableIds(true);
        }

        @Override
        public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is created once from the first parent's context and reused for later
            // rows.
            if (inflater == null) {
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

}
