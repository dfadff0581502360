/*
 * Lets the user pick interest tags from a three-column grid and submit the choice. processLogic
 * calls LoadDate, which fetches tags of type 2 and puts them in the checkbox adapter. Tapping the
 * finish button turns each checked tag into a TagResult carrying the current user's id and sends
 * them all in one batch request. The screen closes only when the server replies with code 1; in
 * every reply case the server's message is shown as a toast.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Adapter.CheckboxUserXqahAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Body.TagResult;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.User.TagModel;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 用户信息兴趣爱好
 */

public class UserXqahActivity extends BaseActivity {

    RecyclerView activityuserxqahlist;
    Button activityuserxqahfinish;
    private CheckboxUserXqahAdapter mQuickAdapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_user_xqah);
    }

    @Override
    protected void findViewById() {
        activityuserxqahlist = (RecyclerView) findViewById(R.id.activity_user_xqah_list);
        activityuserxqahfinish = (Button) findViewById(R.id.activity_user_xqah_finish);
        // Three columns of checkbox tags.
        activityuserxqahlist.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts empty; LoadDate fills it once the tag request returns.
        mQuickAdapter = new CheckboxUserXqahAdapter(R.layout.item_checkbox_user_xqah_layout, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        activityuserxqahlist.setAdapter(mQuickAdapter);
    }

    @Override
    protected void setListener() {
        // The finish button is handled in onClick.
        activityuserxqahfinish.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        LoadDate();
    }

    /**
     * Requests tags of type 2. Errors are ignored, so on failure the grid simply stays empty.
     */
    public void LoadDate(){
        HttpData.getInstance().HttpTag(2, new Observer<List<TagModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<TagModel> tagModels) {
                // Replaces any existing items with the fetched tags.
                mQuickAdapter.setNewData(tagModels);
            }
        });
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return UserXqahActivity.this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_user_xqah_finish) {
            List<TagResult> tagResults = new ArrayList<>();
            // Uses the adapter's checked items; if none are checked, an empty list is still sent.
            for (TagModel tagModel : mQuickAdapter.getCheckedList()) {
                // Each result pairs the user id from Constant.user with the tag's id and its tag
                // type.
                tagResults.add(new TagResult(Constant.user.getId(), tagModel.getId(), tagModel.getTagType()));
            }
            HttpData.getInstance().HttpBatchInsertTags(tagResults, new Observer<HttpResultMessage>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A request failure shows a network error toast and keeps the screen open, so
                    // the user can try again.
                    Toast.makeText(mContext, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(HttpResultMessage httpResultMessage) {
                    Toast.makeText(mContext, httpResultMessage.getMessage(), Toast.LENGTH_SHORT).show();
                    // Only code 1 closes the screen; any other code leaves the selection on
                    // screen.
                    if (httpResultMessage.getCode() == 1) {
                        finish();
                    }
                }
            });
        }
    }
}
