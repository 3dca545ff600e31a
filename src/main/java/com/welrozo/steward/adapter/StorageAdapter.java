/*
 * Binds each product of a storage list to an expandable card. Plain fields are copied to text
 * views, and the bind button's text and colours follow whether a bind code exists. Clothing items
 * show copy and photo controls instead of the attachment hint. Several description fields arrive
 * as JSON arrays of name entries; each is parsed with Gson and joined with slashes, and the item's
 * unfold flag decides whether the added-service and other-details lines show. Clicks on the card,
 * buttons, photo area and subtotal all go to the shared child click listener with the view id and
 * position.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.StorageListBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.widget.StateButton;

import java.util.List;

public class StorageAdapter extends ListBaseAdapter<StorageListBean.ProListBean> {

    public StorageAdapter(Context context, List<StorageListBean.ProListBean> list) {
        super(context, list);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
        TextView isAnnexDescTv = (TextView) holder.getView(R.id.is_annex_desc_tv);
        LinearLayout takePictureLayout = (LinearLayout) holder.getView(R.id.take_picture_layout);
        TextView productNameTv = (TextView) holder.getView(R.id.productName);
        TextView sortNo = (TextView) holder.getView(R.id.sortNo);
        TextView subtotal = (TextView) holder.getView(R.id.subtotal);
        TextView bindCode = (TextView) holder.getView(R.id.bindCode);
        TextView businessName = (TextView) holder.getView(R.id.businessName);
        TextView annexDesc = (TextView) holder.getView(R.id.annexDesc);
        TextView picCnt = (TextView) holder.getView(R.id.picCnt);
        TextView other = (TextView) holder.getView(R.id.other);
        TextView addServiceDesc = (TextView) holder.getView(R.id.addServiceDesc);

        StateButton bingBtn = (StateButton) holder.getView(R.id.bing_btn);
        Button copeBtn = (Button) holder.getView(R.id.cope_btn);
        Button deleteBtn = (Button) holder.getView(R.id.delete_btn);
        StorageListBean.ProListBean proList = mDataList.get(position);


        productNameTv.setText(proList.getProductName());

        // Shows the item's stored number over the current list size, e.g. number 2 in a list of 5
        // gives "2/5". The adapter position itself is not used here.
        sortNo.setText(proList.getNo() + "/" + getDataList().size());
        businessName.setText(proList.getBusinessName());
        subtotal.setText(proList.getSubtotal());
        bindCode.setText(proList.getBindCode());

        // The subtotal's right-hand arrow points up while the card is unfolded and down while it
        // is folded.
        if (proList.isUnfold()) {
            setDrawableRight(R.drawable.storage_list_pull_up, subtotal);
        } else {
            setDrawableRight(R.drawable.storage_list_pull_down, subtotal);
        }

        // An empty bind code gives the "tie" text with blue colours. Any bind code gives the
        // "tied" text with green colours.
        if (CheckUtils.isEmpty(proList.getBindCode())) {
            bingBtn.setText(R.string.tie_the);
            bingBtn.setNormalBackgroundColor(getColors(R.color.normal_blue));
            bingBtn.setPressedBackgroundColor(getColors(R.color.pressed_blue));
        } else {
            bingBtn.setText(R.string.has_been_tied);
            bingBtn.setNormalBackgroundColor(getColors(R.color.green));
            bingBtn.setPressedBackgroundColor(getColors(R.color.greend_color));
        }

        // All visibilities are set on every bind because rows are recycled. A clothing item swaps
        // the attachment hint for the copy button and photo area.
        bingBtn.setVisibility(proList.isEnableBindCode() ? View.VISIBLE : View.GONE);
        copeBtn.setVisibility(proList.isClothing() ? View.VISIBLE : View.GONE);
        isAnnexDescTv.setVisibility(proList.isClothing() ? View.GONE : View.VISIBLE);
        takePictureLayout.setVisibility(proList.isClothing() ? View.VISIBLE : View.GONE);
        // One listener serves six views and passes null as the item. It calls the listener without
        // a null check, so a child click listener must be set before these views are clicked.
        View.OnClickListener onClickListener = view -> mOnItemChildClickListener.onChildItemClick(view.getId(), position, null);
        layout.setOnClickListener(onClickListener);
        bingBtn.setOnClickListener(onClickListener);
        deleteBtn.setOnClickListener(onClickListener);
        copeBtn.setOnClickListener(onClickListener);
        takePictureLayout.setOnClickListener(onClickListener);
        subtotal.setOnClickListener(onClickListener);

        Gson gson = new Gson();
        StringBuffer annexBuf = new StringBuffer();
        StringBuffer colorBuffer = new StringBuffer();
        StringBuffer effectBuffer = new StringBuffer();
        StringBuffer flawBuffer = new StringBuffer();

        int annexNum = 0;

        // Each JSON field is parsed into a List of StringBean, and the names are joined with "/"
        // and no trailing slash, e.g. entries A, B, C give "A/B/C". annexNum ends as the entry
        // count.
        if (!CheckUtils.isEmpty(proList.getAnnexDesc())) {
            List<StringBean> annexList = gson.fromJson(proList.getAnnexDesc(),
                    new TypeToken<List<StringBean>>() {
                    }.getType());
            for (int i = 0; i < annexList.size(); i++) {
                annexNum++;
                if (i != annexList.size() - 1) {
                    annexBuf.append(annexList.get(i).getName() + "/");
                } else {
                    annexBuf.append(annexList.get(i).getName());
                }
            }
        }
        if (!CheckUtils.isEmpty(proList.getAddServiceDesc())) {
            List<StringBean> list = gson.fromJson(proList.getAddServiceDesc(),
                    new TypeToken<List<StringBean>>() {
                    }.getType());
            StringBuffer buffer = new StringBuffer();
            // Each added service is written as its name followed directly by its amount formatted
            // by CheckUtils.isEmptyNumber. For example, names A and B with amounts x and y give
            // "Ax/By".
            for (int i = 0; i < list.size(); i++) {
                StringBean stringBean = list.get(i);
                if (i != list.size() - 1) {
                    buffer.append(stringBean.getName());
                    buffer.append(CheckUtils.isEmptyNumber(stringBean.getAmt()) + "/");
                } else {
                    buffer.append(stringBean.getName());
                    buffer.append(CheckUtils.isEmptyNumber(stringBean.getAmt()));
                }
            }
            addServiceDesc.setText(buffer.toString());
            // The text is always filled, but the line shows only while the card is unfolded.
            addServiceDesc.setVisibility(proList.isUnfold() ? View.VISIBLE : View.GONE);
        } else {
            // The text is also cleared so a recycled row drops the previous item's services.
            addServiceDesc.setVisibility(View.GONE);
            addServiceDesc.setText("");
        }

        // Three attachments A, B, C read "3  A/B/C". With none, the line is hidden and emptied.
        annexDesc.setVisibility(annexNum != 0 ? View.VISIBLE : View.GONE);
        annexDesc.setText(annexNum != 0 ? annexNum + "  " + annexBuf.toString() : "");
        // A picture count of zero shows as empty text rather than "0".
        picCnt.setText(proList.getPicCnt() == 0 ? "" : "" + proList.getPicCnt());

        if (!CheckUtils.isEmpty(proList.getColorDesc())) {
            List<StringBean> list = gson.fromJson(proList.getColorDesc(),
                    new TypeToken<List<StringBean>>() {
                    }.getType());
            for (int i = 0; i < list.size(); i++) {
                StringBean stringBean = list.get(i);
                if (i != list.size() - 1) {
                    colorBuffer.append(stringBean.getName() + "/");
                } else {
                    colorBuffer.append(stringBean.getName());
                }
            }
        }

        if (!CheckUtils.isEmpty(proList.getEffectDesc())) {
            List<StringBean> list = gson.fromJson(proList.getEffectDesc(),
                    new TypeToken<List<StringBean>>() {
                    }.getType());
            for (int i = 0; i < list.size(); i++) {
                StringBean stringBean = list.get(i);
                if (i != list.size() - 1) {
                    effectBuffer.append(stringBean.getName() + "/");
                } else {
                    effectBuffer.append(stringBean.getName());
                }
            }
        }

        if (!CheckUtils.isEmpty(proList.getFlawDesc())) {
            List<StringBean> list = gson.fromJson(proList.getFlawDesc(),
                    new TypeToken<List<StringBean>>() {
                    }.getType());
            for (int i = 0; i < list.size(); i++) {
                StringBean stringBean = list.get(i);
                if (i != list.size() - 1) {
                    flawBuffer.append(stringBean.getName() + "/");
                } else {
                    flawBuffer.append(stringBean.getName());
                }
            }
        }

        String brandName = proList.getBrandName();
        StringBuffer otherBuf = new StringBuffer();

        // The colour, effect and flaw parts each get a trailing slash before the brand is
        // appended. For example, colour "red" and brand "X" give "red/X", while "red" with no
        // brand gives "red/".
        if (!CheckUtils.isEmpty(colorBuffer.toString())) {
            otherBuf.append(colorBuffer.toString());
            otherBuf.append("/");
        }

        if (!CheckUtils.isEmpty(effectBuffer.toString())) {
            otherBuf.append(effectBuffer.toString());
            otherBuf.append("/");
        }
        if (!CheckUtils.isEmpty(flawBuffer.toString())) {
            otherBuf.append(flawBuffer.toString());
            otherBuf.append("/");
        }

        if (!CheckUtils.isEmpty(brandName)) {
            otherBuf.append(brandName);
        }
        // The details line shows only when the card is unfolded and at least one part was
        // collected.
        other.setVisibility(proList.isUnfold() && otherBuf.length() > 0 ? View.VISIBLE : View.GONE);
        other.setText(otherBuf.toString());

    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
     * drawable's minimum size. The left, top and bottom drawables are cleared.
     */
    private void setDrawableRight(int drawable, TextView subtotal) {
        Drawable rightDrawable = mContext.getResources().getDrawable(drawable);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                rightDrawable.getMinimumHeight());

        subtotal.setCompoundDrawables(null, null, rightDrawable, null);
    }


    @Override
    public int getLayoutId() {
        return R.layout.adapter_storage_item;
    }
}
