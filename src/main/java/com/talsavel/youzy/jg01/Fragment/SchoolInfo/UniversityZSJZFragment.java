/*
 * Lists admission brochures for the college id in the arguments, twenty per page, in a list view
 * whose footer button loads the next page. The first request, and any retry from the error view,
 * replaces the list and builds a new adapter, or shows an empty message when nothing comes back.
 * Later pages append to the same list and refresh the existing adapter. The footer button's text
 * doubles as paging state, and tapping a row opens the brochure's detail screen by its id.
 */
package com.talsavel.youzy.jg01.Fragment.SchoolInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.talsavel.youzy.jg01.Adapter.MyUniversityZSJZAdapter;
import com.talsavel.youzy.jg01.Entity.School.SchoolJzDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolZsjzInfoActivity;
import com.talsavel.youzy.jg01.Widget.EmptyLayout.EmptyLayout;
import com.talsavel.youzy.jg01.Widget.Mylistview;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class UniversityZSJZFragment extends Fragment {

    /**
     * Page number sent with each request. It starts at 1, is reset to 1 on first load and retry,
     * and is raised by one before each load-more request.
     */
    private int currentPage=1;
    private int collegeId;
    /**
     * The adapter is built on this list instance, so appending to it and calling
     * notifyDataSetChanged shows new rows; replacing the reference needs a new adapter.
     */
    private List<SchoolJzDto> list=new ArrayList<>();
    private MyUniversityZSJZAdapter myUniversityZSJZAdapter;
    private Mylistview university_zsjz_listview;
    private EmptyLayout mEmptyLayout;
    private Button mark_footer_button;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collegeId=getArguments().getInt("CollegeId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_university_zsjz, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        university_zsjz_listview = (Mylistview) view.findViewById(R.id.university_zsjz_listview);

        // The footer is added before any adapter is set on the list view.
        View newView = View.inflate(getContext(), R.layout.footer_view_layout,null);
        mark_footer_button = (Button) newView.findViewById(R.id.mark_footer_button);
        mark_footer_button.setText("查看更多");
        university_zsjz_listview.addFooterView(newView);

        // EmptyLayout wraps the list view to show loading, empty and error states in its place.
        mEmptyLayout = new EmptyLayout(getContext(),university_zsjz_listview);
        mEmptyLayout.setEmptydata("该院校没有招生简章","","");
        // Retry restarts from page 1 in replace mode, so any earlier pages are dropped.
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                currentPage=1;
                initDate(currentPage,false);
            }
        });
        mEmptyLayout.showLoading();

        mark_footer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer text serves as the end-of-data flag: once it reads "无更多数据", taps no
                // longer request pages.
                if(!mark_footer_button.getText().toString().equals("无更多数据")){
                    mark_footer_button.setText("加载中...");
                    currentPage++;
                    initDate(currentPage,true);
                }
            }
        });
        university_zsjz_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getContext(), SchoolZsjzInfoActivity.class);
                // The row position indexes straight into list, whose order matches the adapter's.
                intent.putExtra("articleId",list.get(position).getId());
                startActivity(intent);
            }
        });
        currentPage=1;
        initDate(currentPage,false);
    }

    /**
     * isJz chooses between appending a further page (true) and replacing the whole list (false);
     * the page size is fixed at "20".
     */
    private void initDate(int currentPage, boolean isJz){
        HttpData.getInstance().HttpDataToZsjzInfo(collegeId+"", currentPage+"", "20", new Observer<List<SchoolJzDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mEmptyLayout.showError();
            }

            @Override
            public void onNext(List<SchoolJzDto> schoolJzDtos) {
                if(isJz){
                    // An empty page marks the end of data through the footer text, and the list
                    // stays as it was.
                    if (schoolJzDtos.size() == 0) {
                        mark_footer_button.setText("无更多数据");
                    }else{
                        mark_footer_button.setText("加载更多");
                        for(SchoolJzDto e:schoolJzDtos){
                            list.add(e);
                        }
                        // Relies on the adapter created during the first load, since appending
                        // only happens after a first page has been shown.
                        myUniversityZSJZAdapter.notifyDataSetChanged();
                    }
                }else {
                    // The list field now points at the reply itself, and a new adapter is built on
                    // it below.
                    list = schoolJzDtos;
                    if(list.size()==0){
                        mEmptyLayout.showFriendEmpty();
                    }else {
                        myUniversityZSJZAdapter = new MyUniversityZSJZAdapter(getContext(), list);
                        university_zsjz_listview.setAdapter(myUniversityZSJZAdapter);
                    }
                }
            }
        });
    }
}
