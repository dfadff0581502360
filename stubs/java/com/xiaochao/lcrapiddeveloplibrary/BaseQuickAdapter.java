/*
 * Stand-in for LCRapidDevelop's class com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter
 * (the BaseRecyclerViewAdapterHelper 1.x adapter it repackages). The library is not served
 * by any registry; this file keeps only the members the app calls, doing the real work with
 * plain Android views: it binds rows through convert(), pages with a load-more row, shows a
 * footer view and reports item clicks.
 */
package com.xiaochao.lcrapiddeveloplibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Load animations (cosmetic: recorded, not played). */
    public static final int ALPHAIN = 0x00000001;
    public static final int SCALEIN = 0x00000002;

    private static final int ITEM_VIEW = 0;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int FOOTER_VIEW = 0x00000333;

    protected Context mContext;

    private final int layoutResId;
    private List<T> data;

    private View footerView;

    private int pageSize = -1;
    private boolean nextLoadEnable = false;
    private boolean loadingMore = false;
    private RequestLoadMoreListener loadMoreListener;

    private OnRecyclerViewItemClickListener itemClickListener;

    private int animationType;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Replaces the rows; paging starts over (the footer is dropped when load-more is wired). */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            nextLoadEnable = true;
            footerView = null;
        }
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        try {
            data.remove(position);
        } catch (UnsupportedOperationException e) {
            // A fixed-size list is copied before removing, where the library's remove throws.
            // After the copy, the caller's list no longer follows the adapter.
            data = new ArrayList<T>(data);
            data.remove(position);
        }
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void add(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    /** Empties the list shown (the caller's list is left as it was). */
    public void removeAll() {
        data = new ArrayList<T>();
        loadingMore = false;
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- footer

    /** Shows a view below the rows; it also ends load-more paging (as upstream does). */
    public void addFooterView(View footer) {
        if (footer == null) {
            throw new RuntimeException("footer is null!!!");
        }
        nextLoadEnable = false;
        footerView = footer;
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- load more

    /**
     * Enables (or disables) paging: when the list holds at least pageSize rows and a
     * RequestLoadMoreListener is set, binding the last row asks the listener for the next page,
     * once, until notifyDataChangedAfterLoadMore (or setNewData) reports the answer.
     */
    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.nextLoadEnable = enable;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        this.loadMoreListener = requestLoadMoreListener;
        notifyDataSetChanged();
    }

    /** The requested page is in; isNextLoad tells whether a further page may be requested. */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        nextLoadEnable = isNextLoad;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** Appends the requested page, then as notifyDataChangedAfterLoadMore(isNextLoad). */
    public void notifyDataChangedAfterLoadMore(List<T> page, boolean isNextLoad) {
        if (page != null) {
            try {
                data.addAll(page);
            } catch (UnsupportedOperationException e) {
                // As in remove, a fixed-size list is copied rather than throwing as the library
                // would. The caller's list is then left behind.
                data = new ArrayList<T>(data);
                data.addAll(page);
            }
        }
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    private boolean isLoadMore() {
        return nextLoadEnable && pageSize != -1 && loadMoreListener != null && data.size() >= pageSize;
    }

    private void requestLoadMore() {
        if (!isLoadMore() || loadingMore) {
            return;
        }
        loadingMore = true;
        // Posted: the listener usually changes the data, which RecyclerView forbids while binding.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RequestLoadMoreListener listener = loadMoreListener;
                if (listener != null && loadingMore) {
                    listener.onLoadMoreRequested();
                }
            }
        });
    }

    // ---------------------------------------------------------------- cosmetics

    /** Cosmetic: the item animation is recorded but not played. */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    // ---------------------------------------------------------------- clicks

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.itemClickListener = onRecyclerViewItemClickListener;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        int count = data.size();
        if (isLoadMore()) {
            count++;
        }
        if (footerView != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < data.size()) {
            return ITEM_VIEW;
        }
        if (position == data.size() && isLoadMore()) {
            return LOADING_VIEW;
        }
        return FOOTER_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == LOADING_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(mContext);
            box.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new BaseViewHolder(box);
        }
        if (viewType == FOOTER_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(box);
        }
        View itemView = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnRecyclerViewItemClickListener listener = itemClickListener;
                int position = holder.getLayoutPosition();
                if (listener != null && position >= 0 && position < data.size()) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            requestLoadMore();
            return;
        }
        if (viewType == FOOTER_VIEW) {
            FrameLayout box = (FrameLayout) holder.itemView;
            if (footerView != null && footerView.getParent() != box) {
                box.removeAllViews();
                if (footerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footerView.getParent()).removeView(footerView);
                }
                box.addView(footerView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        convert(holder, data.get(position));
        if (position == data.size() - 1) {
            requestLoadMore();
        }
    }

    // ---------------------------------------------------------------- listeners

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
