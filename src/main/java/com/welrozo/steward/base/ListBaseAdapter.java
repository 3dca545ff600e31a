/*
 * Base RecyclerView adapter. Subclasses supply a layout id and bind each row, while this class
 * inflates rows into SuperViewHolder, wires an optional whole-row click listener and keeps the
 * item list. setDataList, addAll, remove and clear each send the matching RecyclerView
 * notification. Changes made directly through the list from getDataList skip those notifications,
 * so the caller must notify.
 */
package com.welrozo.steward.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrozo.steward.listener.OnItemChildClickListener;
import com.welrozo.steward.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器基类，数据保存在自己的 ArrayList 中（构造和 setDataList 都复制传入的数据）
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemChildClickListener mOnItemChildClickListener;

    public ListBaseAdapter(Context context, List<T> list) {
        mContext = context;
        // A null list gives an empty adapter.
        if (list != null) {
            mDataList.addAll(list);
        }
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the row gets layout params suited to
        // the parent and RecyclerView adds it itself.
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SuperViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            // The position is read on click via getAdapterPosition, so it stays right after
            // earlier rows move, but it can be NO_POSITION (-1) while the row is being removed. A
            // listener set after rows are bound reaches those rows only once they are bound again.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.getAdapterPosition()));
        }
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public int getColors(int colorRes) {
        return ContextCompat.getColor(mContext, colorRes);
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        if (list != null) {
            int lastIndex = mDataList.size();
            // Notifies only when something was added, since an empty collection makes addAll
            // return false. Example: 5 items plus 3 gives an insert of 3 at index 5.
            if (mDataList.addAll(list)) {
                notifyItemRangeInserted(lastIndex, list.size());
            }
        }
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up and hold stale positions, so they are bound again.
        // Example: 6 items and remove(2) leaves 5 and refreshes 3 rows from index 2. Removing the
        // last row skips this.
        if (position != mDataList.size()) {
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }
}
