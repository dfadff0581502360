/*
 * Base RecyclerView adapter that keeps items in its own list; subclasses supply view holders and
 * binding, and read items through getItem.
 */
package com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 搜索建议列表的数组 Adapter
 */

public abstract class ArrayRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> mObjects = new ArrayList<>();
    /**
     * When true, clear and addAll refresh the view; when false the caller must call
     * notifyDataSetChanged itself.
     */
    private boolean mNotifyOnChange = true;

    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    public void clear() {
        mObjects.clear();
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        // Copies the elements in; the passed collection is not kept.
        mObjects.addAll(collection);
        if (mNotifyOnChange) notifyDataSetChanged();
    }
}
