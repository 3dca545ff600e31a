/*
 * Shows each clothing entry of an order with its name, count, unit price, discount and a line
 * total. The total is computed in onBindItemHolder with DecimalUtil on numbers held as strings.
 * The row views are looked up through the holder on each bind, and the annotated fields are filled
 * only by the generated view binding.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;

import java.util.List;

public class ClothingListAdapter extends ListBaseAdapter<StringBean> {


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cnt)
    TextView cnt;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.price)
    TextView price;


    public ClothingListAdapter(Context mContext, List<StringBean> mDataList) {
        super(mContext, mDataList);

    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TextView price = (TextView) holder.getView(R.id.price);
        TextView totalPrice = (TextView) holder.getView(R.id.total_price);
        TextView cnt = (TextView) holder.getView(R.id.cnt);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView discount = (TextView) holder.getView(R.id.discount);

        StringBean stringBean = mDataList.get(position);

        name.setText(CheckUtils.isEmptyString(stringBean.getName()));
        // The shown count comes from getCnt, while the totals are multiplied by getCnts.
        cnt.setText("x" + stringBean.getCnt());


        String priceText = CheckUtils.isEmptyNumber(stringBean.getPrice());


        price.setText("￥" + priceText);

        String discountText = CheckUtils.isDiscount(stringBean.getDiscount());
        String calculation="";

        // An empty discount text means no discount, so the total is count times unit price.
        // Otherwise the unit price is first multiplied by the discount number.
        if (CheckUtils.isEmpty(discountText)) {
            discount.setText("无折扣");

            calculation = DecimalUtil.multiply(stringBean.getCnts(), priceText);

        } else {
            discount.setText(discountText + "折");

            //计算公式
            String discountedPrice = DecimalUtil.multiply(priceText, CheckUtils.isEmptyNumber(stringBean.getDiscount()));

            // For example, with a count of 3, a price of 20 and a getDiscount value of 0.8, the
            // price becomes 20 × 0.8 = 16 and the total 3 × 16 = 48, before any rounding
            // DecimalUtil applies.
            calculation = DecimalUtil.multiply(stringBean.getCnts(), discountedPrice);


        }


        totalPrice.setText("￥" + calculation);


    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_clothing_list;
    }
}
