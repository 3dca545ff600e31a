/*
 * Lays out the home-screen grid tiles from HomeBean items, switching between a slim header row and
 * a larger function tile. onBindItemHolder compares each item's name with the cash-register string
 * resource. A match becomes a 30dp transparent header row; any other item becomes a tile whose
 * height is derived from the screen width. The islogistics flag, set through setPersonnelEnter,
 * chooses two columns with a larger icon and badge instead of three columns; it is read only while
 * binding.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.HomeBean;
import com.welrozo.steward.util.DensityUtils;

import java.util.List;

public class HomeAdapter extends ListBaseAdapter<HomeBean> {
    /**
     * Read only during binding, so a change affects only rows bound after it.
     */
    private boolean islogistics;

    public HomeAdapter(Context context, List<HomeBean> list) {
        super(context, list);
    }

    public void setPersonnelEnter(boolean islogistics) {

        this.islogistics = islogistics;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        HomeBean bean = mDataList.get(position);
        RelativeLayout homeItemLayout = holder.getView(R.id.home_item_layout);
        ImageView imageView = holder.getView(R.id.image_view);
        TextView name = holder.getView(R.id.name);
        TextView count = holder.getView(R.id.count);
        TextView msgText = holder.getView(R.id.msg);
        // The header is matched by its displayed name, so the bean's name must equal the string
        // resource exactly.
        if (bean.getName().equals(mContext.getString(R.string.cash_register_function))) {//出纳功能
            holder.itemView.setBackgroundResource(R.color.transparent);
            ViewGroup.LayoutParams layoutParams = homeItemLayout.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(30);
            homeItemLayout.setLayoutParams(layoutParams);
            // Hides the name and icon and shows only the message text for the header row.
            setSateVisibility(imageView, name, msgText, View.GONE, View.VISIBLE);
        } else {
            setSateVisibility(imageView, name, msgText, View.VISIBLE, View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.shape_home_item_select);

            // Tile height and icon sizes are set again on every bind, because a reused holder may
            // have been sized as the 30dp header before.
            setLayoutParams(homeItemLayout);
            setMsgLayoutParams(imageView, count);
        }


        // A drawable id of 0 means no icon; INVISIBLE keeps the icon's space, so the rest of the
        // tile stays where it is.
        if (bean.getDrawable() != 0) {
            imageView.setImageResource(bean.getDrawable());
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

        // At positions 7 and 8 the name is left unset and the message text is blanked.
        if (position == 7 || position == 8) {
            msgText.setText("");
        } else {
            name.setText(bean.getName());
        }

        // A zero count hides the badge but keeps its space; any other count is shown as plain
        // digits.
        if (bean.getMsgCount() == 0) {
            count.setVisibility(View.INVISIBLE);
        } else {
            count.setVisibility(View.VISIBLE);
            count.setText(bean.getMsgCount() + "");
        }

    }

    /**
     * itemVisibility applies to the name and image, msgVisibility to the message text.
     */
    void setSateVisibility(ImageView imageView, TextView name, TextView msgText, int itemVisibility, int msgVisibility) {
        name.setVisibility(itemVisibility);
        imageView.setVisibility(itemVisibility);
        msgText.setVisibility(msgVisibility);
    }

    /**
     * Only two-column mode changes sizes: the icon becomes 60dp square and the badge 30dp square.
     * In three-column mode the layout's own sizes stay.
     */
    void setMsgLayoutParams(ImageView imageView, TextView count) {
        if (islogistics) {
            ViewGroup.LayoutParams imageViewLayoutParams = imageView.getLayoutParams();
            imageViewLayoutParams.height = DensityUtils.dip2px(60);
            imageViewLayoutParams.width = imageViewLayoutParams.height;
            imageView.setLayoutParams(imageViewLayoutParams);

            ViewGroup.LayoutParams countLayoutParams = count.getLayoutParams();
            countLayoutParams.height = DensityUtils.dip2px(30);
            countLayoutParams.width = countLayoutParams.height;
            count.setLayoutParams(countLayoutParams);
        }
    }

    /**
     * Tile height is the screen width minus a dp margin, divided by the column count. For example,
     * with a 1080px screen and dip2px(35) giving 105px, the height is (1080 - 105) / 2 = 487px.
     */
    void setLayoutParams(RelativeLayout homeItemLayout) {
        ViewGroup.LayoutParams layoutParams = homeItemLayout.getLayoutParams();
        int margin = islogistics ? 35 : 4;
        int count = islogistics ? 2 : 3;
        layoutParams.height = (DensityUtils.getScreenW() - DensityUtils.dip2px(margin)) / count;
        homeItemLayout.setLayoutParams(layoutParams);
    }
}
