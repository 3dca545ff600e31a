/*
 * Supplies FlowLayout tags for an order's payment signs. It inflates one tag view per sign and
 * labels it with the sign's name.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.bean.OrderInfoBean;
import com.welrozo.steward.widget.FlowLayout;
import com.welrozo.steward.widget.TagAdapter;

import java.util.List;

public class PayTagAdapter extends TagAdapter<OrderInfoBean.PaySignListBean> {
    /**
     * Kept because TagAdapter's constructor takes only the list, while the inflater here needs a
     * Context.
     */
    private Context mContext;

    public PayTagAdapter(Context mContext, List<OrderInfoBean.PaySignListBean> list) {
        super(list);
        this.mContext = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, OrderInfoBean.PaySignListBean paySignListBean) {
        // Inflating with attachToRoot false returns the tag view itself, which the cast needs to
        // be a TextView, and leaves adding it to FlowLayout.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.base_button_tag, parent, false);
        tv.setText(paySignListBean.getName());
        return tv;
    }
}
