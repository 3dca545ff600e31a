/*
 * Turns each clothing type into a tag view for a FlowLayout by inflating a TextView and setting
 * its text to the type name.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.bean.businessWholeBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.FlowLayout;
import com.welrozo.steward.widget.TagAdapter;

import java.util.ArrayList;

public class ClothingTagAdapter extends TagAdapter<businessWholeBean.TypeListBean> {

    private Context mContext;

    public ClothingTagAdapter(Context mContext, ArrayList<businessWholeBean.TypeListBean> mTypelist) {
        super(mTypelist);
        this.mContext = mContext;

    }

    @Override
    public View getView(FlowLayout parent, int position, businessWholeBean.TypeListBean typeListBean) {
        // A new view is inflated on every call. attachToRoot is false, so the FlowLayout adds the
        // returned view itself while the parent still supplies the layout params.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_clothing_tag,
                parent, false);

        tv.setText(CheckUtils.isEmptyString(typeListBean.getName()));

        return tv;
    }
}
