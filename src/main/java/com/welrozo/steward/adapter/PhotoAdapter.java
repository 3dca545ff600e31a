/*
 * Shows the chosen product photos as grid cells, each with a remove button. Each image is loaded
 * through ImageUtils with the header drawable passed as an extra argument. A tap on remove reports
 * the position and item to the base adapter's child-click listener, and that listener carries out
 * the removal.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.ProductRelImgBean;
import com.welrozo.steward.util.DensityUtils;
import com.welrozo.steward.util.ImageUtils;

import java.util.List;

public class PhotoAdapter extends ListBaseAdapter<ProductRelImgBean> {

    public PhotoAdapter(Context context, List<ProductRelImgBean> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_photo_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ProductRelImgBean item = getItem(position);
        ImageView photo = holder.getView(R.id.photo);
        ImageView remove = holder.getView(R.id.remove_image);
        ImageUtils.loadImage(mContext, item.getCameraImg(), photo, R.drawable.nav_header_header);

        //调整大小
        ViewGroup.LayoutParams photoLayoutParams = holder.itemView.getLayoutParams();
        // The cell height is a quarter of the screen width minus 60dp. For example, with a 1080px
        // screen and dip2px(60) giving 180px, the height is (1080 - 180) / 4 = 225px.
        photoLayoutParams.height = (DensityUtils.getScreenW() - DensityUtils.dip2px(60)) / 4;
        holder.itemView.setLayoutParams(photoLayoutParams);
        // The reported id is always remove_image rather than the tapped view's id, and the item is
        // read again at tap time from the captured position.
        remove.setOnClickListener(v -> {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onChildItemClick(R.id.remove_image, position, getItem(position));
            }
        });
    }
}
