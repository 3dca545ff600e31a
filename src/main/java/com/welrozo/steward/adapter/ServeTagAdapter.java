/*
 * Supplies one inflated tag TextView per service entry for a FlowLayout, showing each entry's
 * name.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.bean.ShoppingBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.FlowLayout;
import com.welrozo.steward.widget.TagAdapter;

import java.util.List;

public class ServeTagAdapter extends TagAdapter<ShoppingBean.ServiceListBean> {
    private Context mContext;

    public ServeTagAdapter(Context context, List<ShoppingBean.ServiceListBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ShoppingBean.ServiceListBean t) {
        // Inflating with the parent and attachToRoot false gives the view the parent's layout
        // params but returns it unattached. A null entry keeps the layout's default text.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_serve_tag,
                parent, false);
        if (!CheckUtils.isNull(t)) {
            tv.setText(CheckUtils.isEmptyString(t.getName()));
        }
        return tv;
    }
}
