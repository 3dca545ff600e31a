/*
 * Shows a drop-down list of stores under an anchor view. The list is a RecyclerView with a
 * vertical LinearLayoutManager and a StoreAdapter over datas, and item clicks go straight to the
 * given listener. The returned CustomPopWindow is already showing, so the caller keeps it in order
 * to dismiss it later.
 */
package com.welrozo.steward.dialog;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.StoreAdapter;
import com.welrozo.steward.bean.StoreBean;
import com.welrozo.steward.listener.OnItemClickListener;
import com.welrozo.steward.widget.CustomPopWindow;

import java.util.List;

/**
 * 弹出框相关工具类封装
 */

public class PopWindowHelp {

    public static CustomPopWindow showPopStoreList(View anchor, FragmentActivity context, List<StoreBean> datas, OnItemClickListener listener) {
        // Inflated with a null parent because the popup window hosts the view; its width and
        // height come from size() below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_store_layout, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StoreAdapter adapter = new StoreAdapter(context, datas);
        adapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(adapter);
        // Full screen width, content height, with the background darkened while open, placed
        // directly below anchor.
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(anchor);
        return popWindow;
    }
}
