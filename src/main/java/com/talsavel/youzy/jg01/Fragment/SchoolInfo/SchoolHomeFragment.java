/*
 * Shows a filterable, paged list of universities. Four drop-down panels each build a pending
 * underscore-joined filter string as their grid checkboxes toggle. Pressing any panel's OK button
 * copies all four into the applied *_s fields, trims the trailing underscore and reloads page 1.
 * initdate is the single request path: refresh, retry and filter confirmation call it with isJz
 * false to replace the list, while load-more increments PageIndex and calls it with isJz true to
 * append. Tapping a row opens SchoolInfoActivity when logged in and otherwise sends the user to
 * login.
 */
package com.talsavel.youzy.jg01.Fragment.SchoolInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.talsavel.youzy.jg01.Adapter.FindSchoolAdapter;
import com.talsavel.youzy.jg01.Adapter.MySchoolGridItem1Adapter;
import com.talsavel.youzy.jg01.Adapter.MySchoolGridItemAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolInfoActivity;
import com.talsavel.youzy.jg01.Widget.DownMenu.DropDownMenu;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observer;

/**
 * The fragment is its own listener for adapter load-more, SpringView pull-to-refresh and the four
 * OK buttons, so all those callbacks share the filter and page fields below.
 */
public class SchoolHomeFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener, View.OnClickListener {

    private RecyclerView findSchoolList;
    private FindSchoolAdapter mQuickAdapter;
    private SpringView findSchoolSpringview;
    private ProgressActivity findSchoolProgress;
    /**
     * Menu titles; their order must match the order in which the four panels are added to
     * popupViews.
     */
    private String headers[] = {"所在地", "办学特色", "重点院校","招生批次"};
    private String stringZdyx[] = {"985", "211", "省重点", "卓越"};
    private String stringBxts[] = {"综合", "理工", "财经", "农林", "医药", "师范", "体育", "政法", "艺术", "民族", "军事", "语言", "其他"};
    private String stringZspc[] = {"本科", "专科"};
    /**
     * Pending selections, each chosen value followed by "_", e.g. ticking "985" then "211" gives
     * "985_211_"; requests do not read these until an OK button copies them.
     */
    private String szd = "", bxts = "", zdyx = "", zspc = "";
    /**
     * Page number of the latest request; every fresh load resets it to 1 and each load-more adds
     * one.
     */
    private int PageIndex = 1;
    /**
     * Applied filters actually sent with every request; only onClick changes them, so a refresh or
     * load-more keeps using the last confirmed filters.
     */
    private String bxts_s = "", szd_s = "", zdyx_s = "", zspc_s = "";

    private List<View> popupViews = new ArrayList<>();
    DropDownMenu dropDownMenu;

    public SchoolHomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_school_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before processLogic runs, since processLogic calls setDropDownMenu on
        // it.
        dropDownMenu = (DropDownMenu) view.findViewById(R.id.findschool_dropDownMenu);
        processLogic();
    }

    protected void processLogic() {

        // 初始化下拉菜单内容
        View view_szd = View.inflate(getActivity(), R.layout.drop_down_menu_szd_layout, null);
        View view_bxts = View.inflate(getActivity(), R.layout.drop_down_menu_bxts_layout, null);
        View view_zdyx = View.inflate(getActivity(), R.layout.drop_down_menu_zdyx_layout, null);
        View view_zspc = View.inflate(getActivity(), R.layout.drop_down_menu_zspc_layout, null);

        //下拉菜单的确定按钮
        Button dropDownSzdOk = (Button) view_szd.findViewById(R.id.drop_down_szd_ok);
        dropDownSzdOk.setOnClickListener(this);
        Button dropDownBxtsOk = (Button) view_bxts.findViewById(R.id.drop_down_bxts_ok);
        dropDownBxtsOk.setOnClickListener(this);
        Button dropDownZdyxOk = (Button) view_zdyx.findViewById(R.id.drop_down_zdyx_ok);
        dropDownZdyxOk.setOnClickListener(this);
        Button dropDownZspcOk = (Button) view_zspc.findViewById(R.id.drop_down_zspc_ok);
        dropDownZspcOk.setOnClickListener(this);

        //所在地
        GridView szd_gridview = (GridView) view_szd.findViewById(R.id.szd_gridview);
        // Unlike the other three panels, this one stores the ids of Lists.provinceList entries
        // rather than the shown labels.
        final MySchoolGridItem1Adapter mySchoolGridItem1Adapter = new MySchoolGridItem1Adapter(getActivity(), Lists.provinceList, "");
        szd_gridview.setAdapter(mySchoolGridItem1Adapter);
        szd_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter having tagged each cell view with its ViewHolder.
                MySchoolGridItem1Adapter.ViewHolder holder = (MySchoolGridItem1Adapter.ViewHolder) view.getTag();
                holder.dropdownzspccheckbox0.toggle();
                // Records the new checkbox state in the adapter's selection map, indexed by grid
                // position.
                MySchoolGridItem1Adapter.getIsSelected().put(position, holder.dropdownzspccheckbox0.isChecked());
                if (holder.dropdownzspccheckbox0.isChecked()) {
                    // E.g. ticking provinces with ids 11 and 31 in turn gives "11_31_"; unticking
                    // 11 then leaves "31_".
                    szd += Lists.provinceList.get(position).getId() + "_";
                } else {
                    szd = szd.replace(Lists.provinceList.get(position).getId() + "_", "");
                }

            }
        });


        //办学特色
        GridView bxts_gridview = (GridView) view_bxts.findViewById(R.id.bxts_gridview);
        // Stores the label strings themselves, so the server receives the stringBxts text joined
        // by underscores.
        final MySchoolGridItemAdapter mySchoolGridItemAdapter2 = new MySchoolGridItemAdapter(getActivity(), stringBxts, "");
        bxts_gridview.setAdapter(mySchoolGridItemAdapter2);
        bxts_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MySchoolGridItemAdapter.ViewHolder holder = (MySchoolGridItemAdapter.ViewHolder) view.getTag();
                holder.dropdownzspccheckbox0.toggle();
                mySchoolGridItemAdapter2.getIsSelected().put(position, holder.dropdownzspccheckbox0.isChecked());
                if (holder.dropdownzspccheckbox0.isChecked()) {
                    bxts += stringBxts[position] + "_";
                } else {
                    bxts = bxts.replace(stringBxts[position] + "_", "");
                }
            }
        });


        //招生批次
        GridView zspc_gridview = (GridView) view_zspc.findViewById(R.id.zspc_gridview);
        final MySchoolGridItemAdapter mySchoolGridItemAdapter1 = new MySchoolGridItemAdapter(getActivity(), stringZspc, "");
        zspc_gridview.setAdapter(mySchoolGridItemAdapter1);
        zspc_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MySchoolGridItemAdapter.ViewHolder holder = (MySchoolGridItemAdapter.ViewHolder) view.getTag();
                holder.dropdownzspccheckbox0.toggle();
                mySchoolGridItemAdapter1.getIsSelected().put(position, holder.dropdownzspccheckbox0.isChecked());
                // 本科对应 1，专科对应 0
                if (holder.dropdownzspccheckbox0.isChecked()) {
                    // Only positions 0 and 1 exist because stringZspc has two entries.
                    if (position == 0) {
                        zspc += "1_";
                    } else if (position == 1) {
                        zspc += "0_";
                    }
                } else {
                    if (position == 0) {
                        zspc = zspc.replace("1_", "");
                    } else if (position == 1) {
                        zspc = zspc.replace("0_", "");
                    }
                }
            }
        });


        //重点院校
        GridView zdyx_gridview = (GridView) view_zdyx.findViewById(R.id.zdyx_gridview);
        final MySchoolGridItemAdapter mySchoolGridItemAdapter = new MySchoolGridItemAdapter(getActivity(), stringZdyx, "");
        zdyx_gridview.setAdapter(mySchoolGridItemAdapter);
        zdyx_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MySchoolGridItemAdapter.ViewHolder holder = (MySchoolGridItemAdapter.ViewHolder) view.getTag();
                holder.dropdownzspccheckbox0.toggle();
                mySchoolGridItemAdapter.getIsSelected().put(position, holder.dropdownzspccheckbox0.isChecked());
                if (holder.dropdownzspccheckbox0.isChecked()) {
                    // Like the bxts panel, this panel sends the stringZdyx labels themselves.
                    zdyx += stringZdyx[position] + "_";
                } else {
                    zdyx = zdyx.replace(stringZdyx[position] + "_", "");
                }
            }
        });


        // init popupViews
        View view = View.inflate(getActivity(), R.layout.drop_down_menu_list_layout, null);

        // Added in the same order as headers: szd, bxts, zdyx, zspc.
        popupViews.add(view_szd);
        popupViews.add(view_bxts);
        popupViews.add(view_zdyx);
        popupViews.add(view_zspc);

        // The inflated list layout becomes the menu's content area, so the progress, spring and
        // list views are looked up inside it below.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);

        // These views live in the content view handed to the menu, not in the fragment's root
        // layout.
        findSchoolProgress = (ProgressActivity) view.findViewById(R.id.find_school_progress);
        findSchoolSpringview = (SpringView) view.findViewById(R.id.find_school_springview);
        findSchoolList = (RecyclerView) view.findViewById(R.id.find_school_list);
        findSchoolSpringview.setListener(this);
        findSchoolSpringview.setHeader(new DefaultHeader(getActivity()));

        findSchoolList.setLayoutManager(new LinearLayoutManager(getActivity()));
        findSchoolList.setHasFixedSize(true);
        // The loading state stays until the first response switches it to content, empty or error.
        findSchoolProgress.showLoading();
        // Starts with no data; the first successful response fills it through setNewData.
        mQuickAdapter = new FindSchoolAdapter(R.layout.item_find_school_score_line_listview_item_layout, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mQuickAdapter.openLoadMore(10, true);
        findSchoolList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this);

        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Details need a login; the Constant.isLogin flag decides between opening the
                // school and redirecting.
                if (Constant.isLogin) {
                    Intent intent = new Intent(getActivity(), SchoolInfoActivity.class);
                    // The clicked position indexes the adapter's current data, so name and
                    // CollegeId come from the same row.
                    intent.putExtra("schoolname", mQuickAdapter.getData().get(position).getCnName());
                    intent.putExtra("CollegeId", mQuickAdapter.getData().get(position).getCollegeId());
                    startActivity(intent);
                } else {
                    HttpData.toLogin(getActivity());
                }
            }
        });
        // First load: page 1 with the applied filters, which are still empty strings at this
        // point.
        initdate(PageIndex, false, szd_s, bxts_s, zdyx_s, zspc_s);
    }

    /**
     * isJz chooses append (load-more) or replace (fresh load); each request asks for 15 rows of
     * the given page.
     */
    private void initdate(int PageIndex, final Boolean isJz, String ProvinceIds, String Classify, String CollegeLevel, String IsBen) {
        HttpData.getInstance().HttpDataToSchoolList(ProvinceIds, Classify, CollegeLevel, IsBen, PageIndex, 15, "", new Observer<List<UniversityListDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any network or parsing failure from either path lands in toError.
                toError();
            }

            @Override
            public void onNext(List<UniversityListDto> universityListDtos) {
                // The response can arrive after the fragment has been detached, when getActivity
                // and the views are no longer usable.
                if (!isAdded()) return;
                if (isJz) {
                    // An empty page while loading more means the list has ended: load-more is
                    // stopped and a footer is added.
                    if (universityListDtos.size() == 0) {
                        mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                        View view = getActivity().getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) findSchoolList.getParent(), false);
                        mQuickAdapter.addFooterView(view);
                    } else {
                        // A non-empty page is appended and load-more stays enabled for the next
                        // page.
                        mQuickAdapter.notifyDataChangedAfterLoadMore(universityListDtos, true);
                    }
                } else {
                    // An empty first page ends the refresh animation and shows the empty screen
                    // instead of the list.
                    if (universityListDtos.size() == 0) {
                        findSchoolSpringview.onFinishFreshAndLoad();
                        toEmpty();
                    } else {
                        mQuickAdapter.setNewData(universityListDtos);
                        // Load-more is opened again after the data is replaced, so paging restarts
                        // from this new first page.
                        mQuickAdapter.openLoadMore(10, true);
                        findSchoolSpringview.onFinishFreshAndLoad();
                        findSchoolProgress.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {

        // Pull-to-refresh always restarts from page 1 with the last confirmed filters.
        PageIndex = 1;
        initdate(PageIndex, false, szd_s, bxts_s, zdyx_s, zspc_s);


    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // E.g. after page 1 has loaded, reaching the list end requests page 2 and appends it.
        PageIndex++;
        initdate(PageIndex, true, szd_s, bxts_s, zdyx_s, zspc_s);
    }

    @Override
    public void onClick(View v) {
        // All four OK buttons share one branch, so confirming any panel applies the pending
        // choices of every panel at once.
        switch (v.getId()) {
            case R.id.drop_down_szd_ok:
            case R.id.drop_down_bxts_ok:
            case R.id.drop_down_zdyx_ok:
            case R.id.drop_down_zspc_ok:
                dropDownMenu.closeMenu();
                szd_s = "";
                bxts_s = "";
                bxts_s = "";
                zspc_s = "";
                szd_s = szd;
                bxts_s = bxts;
                zdyx_s = zdyx;
                zspc_s = zspc;
                // Drops the final separator, e.g. "11_31_" becomes "11_31"; the length check
                // leaves an empty string untouched.
                if (szd_s.length()>1&&szd_s.substring(szd_s.length()-1).equals("_")){
                    szd_s=szd_s.substring(0,szd_s.length()-1);
                }
                if (bxts_s.length()>1&&bxts_s.substring(bxts_s.length()-1).equals("_")){
                    bxts_s=bxts_s.substring(0,bxts_s.length()-1);
                }
                if (zdyx_s.length()>1&&zdyx_s.substring(zdyx_s.length()-1).equals("_")){
                    zdyx_s=zdyx_s.substring(0,zdyx_s.length()-1);
                }
                if (zspc_s.length()>1&&zspc_s.substring(zspc_s.length()-1).equals("_")){
                    zspc_s=zspc.substring(0,zspc_s.length()-1);
                }

                // Showing the loading state is wrapped so that a failure there does not stop the
                // reload below.
                try {
                    findSchoolProgress.showLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A new filter set always loads from the first page, replacing the current list.
                PageIndex = 1;
                initdate(PageIndex, false, szd_s, bxts_s, zdyx_s, zspc_s);
                break;
        }
    }

    /**
     * Reached from both fresh loads and load-more; the footer step stops load-more before the
     * whole screen switches to the error page.
     */
    public void toError() {
        if (!isAdded()) return;
        try {
            mQuickAdapter.notifyDataChangedAfterLoadMore(false);
            View view = getActivity().getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) findSchoolList.getParent(), false);
            mQuickAdapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The error page's button retries from page 1 with the same applied filters.
        findSchoolProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findSchoolProgress.showLoading();
                PageIndex = 1;
                initdate(PageIndex, false, szd_s, bxts_s, zdyx_s, zspc_s);
            }
        });
    }

    public void toEmpty() {
        // Unlike the error page, the empty page gets no retry button; pull-to-refresh or a new
        // filter reloads.
        findSchoolProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE, Constant.EMPTY_CONTEXT);
    }

}
