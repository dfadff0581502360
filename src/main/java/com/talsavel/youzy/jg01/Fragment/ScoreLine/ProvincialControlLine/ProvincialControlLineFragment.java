/*
 * Shows provincial control-line scores for five consecutive years in two tables, one with arts
 * scores and one with science scores, with one row per admission batch. The first load uses the
 * province in Constant, and a broadcast receiver registered in onActivityCreated reloads for
 * another province. A response goes to skxViewData for the year headers and to skxData. skxData
 * groups records by batch through toList and sortMapByKey and builds one SKX row per batch for
 * each table. Missing or zero scores show as "-". The ProgressActivity container switches between
 * loading, error, empty and content states.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.ProvincialControlLine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.SkxAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.SKX;
import com.talsavel.youzy.jg01.Entity.School.SKXjson;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.ScoreLine.ProvinceActivity;
import com.talsavel.youzy.jg01.Widget.Mylistview;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observer;

/**
 * 分数线-历年分数线
 */
public class ProvincialControlLineFragment extends Fragment {
    /**
     * Wraps the tables and switches between loading, error, empty and content views.
     */
    private ProgressActivity score_line_skx_progress;
    /**
     * Year headers for the science table; index 0 is the first record's year and index 4 is four
     * years earlier.
     */
    TextView skxtextlk0, skxtextlk1, skxtextlk2, skxtextlk3;
    private TextView skxtextlk4;
    /**
     * Year headers for the arts table, laid out the same way.
     */
    TextView skxtextwk0, skxtextwk1, skxtextwk2, skxtextwk3;
    private TextView skxtextwk4;
    Mylistview skxlistviewwk, skxlistviewlk;
    /**
     * Rows are rebuilt on each load, and new adapters are created over these lists.
     */
    public List<SKX> Skxlist_wk = new ArrayList<>();
    public List<SKX> Skxlist_lk = new ArrayList<>();
    LinearLayout linearLayout;

    private TextView skx_sf;
    /**
     * Registered in onActivityCreated and unregistered in onDestroy.
     */
    private DialogSF myBroadcastReceiver;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_provincial_control_line, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //接收省份切换广播
        myBroadcastReceiver=new DialogSF();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.talsavel.skx.province");
        getActivity().registerReceiver(myBroadcastReceiver,intentFilter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        score_line_skx_progress = (ProgressActivity) view.findViewById(R.id.score_line_skx_progress);
        skx_sf = (TextView) view.findViewById(R.id.skx_sf);
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        skxtextlk0 = (TextView) view.findViewById(R.id.skx_text_lk_0);
        skxtextlk1 = (TextView) view.findViewById(R.id.skx_text_lk_1);
        skxtextlk2 = (TextView) view.findViewById(R.id.skx_text_lk_2);
        skxtextlk3 = (TextView) view.findViewById(R.id.skx_text_lk_3);
        skxtextlk4 = (TextView) view.findViewById(R.id.skx_text_lk_4);
        skxlistviewlk=(Mylistview) view.findViewById(R.id.skx_listview_lk);
        skxtextwk0 = (TextView) view.findViewById(R.id.skx_text_wk_0);
        skxtextwk1 = (TextView) view.findViewById(R.id.skx_text_wk_1);
        skxtextwk2 = (TextView) view.findViewById(R.id.skx_text_wk_2);
        skxtextwk3 = (TextView) view.findViewById(R.id.skx_text_wk_3);
        skxtextwk4 = (TextView) view.findViewById(R.id.skx_text_wk_4);
        skxlistviewwk=(Mylistview) view.findViewById(R.id.skx_listview_wk);
        //历年分数线
        skx(Constant.provinceId);
        skx_sf.setText(Constant.provinceName);
        skx_sf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ProvinceActivity.class));
            }
        });
    }

    /**
     * 错误界面
     */
    public void toError(){
        // The retry button shows loading and reloads using Constant.provinceId, not the province
        // from the latest broadcast.
        score_line_skx_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        score_line_skx_progress.showLoading();
                        skx(Constant.provinceId);
                    }
                });
    }

    /**
     * 加载历年省控线数据
     * @param provinceid
     */
    public void skx(String provinceid){
        // onError leads to the error view, and an empty list leads to the empty view, skipping
        // both fill steps.
        HttpData.getInstance().HttpDdataToScoreLineSkxInfo(provinceid, new Observer<List<SKXjson>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<SKXjson> skXjsons) {
                if (skXjsons.size() == 0) {
                    score_line_skx_progress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE, Constant.EMPTY_CONTEXT);
                    return;
                }
                // The content view is shown before the headers and rows are filled.
                score_line_skx_progress.showContent();
                skxViewData(skXjsons);
                skxData(skXjsons);
            }
        });
    }

    /**
     * 填充历年省控线界面的年份
     * @param list
     */
    public void skxViewData(List<SKXjson> list) {
        // Counts down from the first record's year, for example 2016, 2015, 2014, 2013, 2012; both
        // tables get the same headers.
        skxtextlk0.setText("" + list.get(0).getYear());
        skxtextlk1.setText("" + (list.get(0).getYear() - 1));
        skxtextlk2.setText("" + (list.get(0).getYear() - 2));
        skxtextlk3.setText("" + (list.get(0).getYear() - 3));
        skxtextlk4.setText("" + (list.get(0).getYear() - 4));

        skxtextwk0.setText("" + list.get(0).getYear());
        skxtextwk1.setText("" + (list.get(0).getYear() - 1));
        skxtextwk2.setText("" + (list.get(0).getYear() - 2));
        skxtextwk3.setText("" + (list.get(0).getYear() - 3));
        skxtextwk4.setText("" + (list.get(0).getYear() - 4));
    }

    /**
     * 填充历年省控线界面的内容
     * @param list
     */
    public void skxData(List<SKXjson> list){
        // removeAll of the list itself empties it, so a reload does not append to earlier rows.
        Skxlist_wk.removeAll(Skxlist_wk);
        Skxlist_lk.removeAll(Skxlist_lk);
        // Batches come back in ascending key order.
        Map<Integer, ArrayList<SKXjson>> list_info=toList(list);
        Iterator<ArrayList<SKXjson>> iter = list_info.values().iterator();
        while (iter.hasNext()) {
            ArrayList<SKXjson> list_info_wk = iter.next();
            // Each batch gives one arts row and one science row. The row name comes from the
            // group's first record, and the five years count down from the first record of the
            // whole response, not of the group.
            Skxlist_wk.add(new SKX(list_info_wk.get(0).getBatchName(), toString(list_info_wk, list.get(0).getYear(), true),
                    toString(list_info_wk, list.get(0).getYear() - 1, true),
                    toString(list_info_wk, list.get(0).getYear() - 2, true),
                    toString(list_info_wk, list.get(0).getYear() - 3, true),
                    toString(list_info_wk, list.get(0).getYear() - 4, true)));
            Skxlist_lk.add(new SKX(list_info_wk.get(0).getBatchName(), toString(list_info_wk, list.get(0).getYear(), false),
                    toString(list_info_wk, list.get(0).getYear() - 1, false),
                    toString(list_info_wk, list.get(0).getYear() - 2, false),
                    toString(list_info_wk, list.get(0).getYear() - 3, false),
                    toString(list_info_wk, list.get(0).getYear() - 4, false)));
        }

        // New adapters are created on every load.
        SkxAdapter dataAdapter=new SkxAdapter(getContext(), Skxlist_wk);
        skxlistviewwk.setAdapter(dataAdapter);

        SkxAdapter dataAdapter1=new SkxAdapter(getContext(), Skxlist_lk);
        skxlistviewlk.setAdapter(dataAdapter1);
    }

    /**
     * list转string
     * @param list
     * @return
     */
    public String toString(ArrayList<SKXjson> list,int year,boolean iswk){
        if (iswk){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getYear()==year&&list.get(i).getArtsScore()!=0){
                    return list.get(i).getArtsScore()+"";
                }
            }
            return "-";
        }else{
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getYear()==year&&list.get(i).getSciencesScore()!=0){
                    return list.get(i).getSciencesScore()+"";
                }
            }
            return "-";
        }
    }

    /**
     * 将年份实体存为map
     * @param list
     * @return
     */
    public Map<Integer, ArrayList<SKXjson>> toList(List<SKXjson> list) {

        // Grouping takes two passes. The first creates an empty list for each batch value from 1
        // to 5 that occurs, and the second appends the records, so each key exists before it is
        // filled. Other batch values are dropped.
        Map<Integer, ArrayList<SKXjson>> list_info = new HashMap<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBatch() == 1) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            }else if (list.get(i).getBatch() == 2) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            }else if (list.get(i).getBatch() == 3) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            }else if (list.get(i).getBatch() == 4) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            }else if (list.get(i).getBatch() == 5) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBatch() == 1) {
                list_info.get(1).add(list.get(i));
            }else if (list.get(i).getBatch()==2){
                list_info.get(2).add(list.get(i));
            }else if (list.get(i).getBatch()==3){
                list_info.get(3).add(list.get(i));
            }else if (list.get(i).getBatch()==4){
                list_info.get(4).add(list.get(i));
            }else if (list.get(i).getBatch()==5) {
                list_info.get(5).add(list.get(i));
            }
        }
        // Returns a key-sorted copy.
        return sortMapByKey(list_info);
    }

    /**
     * 将集合按key大小排列
     * @param map
     * @return
     */
    public static Map<Integer, ArrayList<SKXjson>> sortMapByKey(Map<Integer, ArrayList<SKXjson>> map) {
        // A null or empty map returns null.
        if (map == null||map.isEmpty()) {
            return null;
        }
        Map<Integer, ArrayList<SKXjson>> sortMap=null;
        // The TreeMap orders keys ascending, so rows run from batch 1 to batch 5.
        sortMap = new TreeMap<Integer, ArrayList<SKXjson>>(
                new Comparator<Integer>() {
                    @Override
                    public int compare(Integer key1, Integer key2) {
                        return key1.compareTo(key2);
                    }
                });
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * Reloads the tables when a province-change broadcast arrives.
     */
    public class DialogSF extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.talsavel.skx.province".equals(intent.getAction())) {
                try {
                    // The label takes the name extra. The id extra defaults to 1 when absent, and
                    // any exception during the update falls back to loading province "1".
                    skx_sf.setText(intent.getStringExtra("expertProvinceName"));
                    skx(intent.getIntExtra("expertProvinceId",1)+"");
                }catch (Exception ex){
                    skx("1");
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onActivityCreated.
        getActivity().unregisterReceiver(myBroadcastReceiver);
    }
}
