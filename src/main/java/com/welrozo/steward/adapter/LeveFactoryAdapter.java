/*
 * Binds factory-leave records into rows of the adapter_lever_factory layout. The enterType given
 * at construction chooses where the code, time and name fields come from. Types 3 and 4 read the
 * order number, creation time and reach time; the other types read the code, factory name and
 * logistics work time. A switch then toggles the logistics-time row and the store row. The phone
 * row gets a click handler that starts a call through ActivityUtils when a phone number is
 * present.
 */
package com.welrozo.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.ListBaseAdapter;
import com.welrozo.steward.base.SuperViewHolder;
import com.welrozo.steward.bean.EnterFactoryBean;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.MyDateUtils;

import java.util.List;

public class LeveFactoryAdapter extends ListBaseAdapter<EnterFactoryBean.ListBean> {
    /**
     * Fixed for each adapter. Values outside 1 to 4 reach the default case, which changes no row
     * visibility.
     */
    private int enterType;

    public LeveFactoryAdapter(Context context, List<EnterFactoryBean.ListBean> list, int enterType) {
        super(context, list);
        this.enterType = enterType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_lever_factory;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        EnterFactoryBean.ListBean bean = mDataList.get(position);

        TextView factoryName = holder.getView(R.id.factoryName);
        TextView storeName = holder.getView(R.id.storeName);
        TextView code = holder.getView(R.id.code);
        TextView batchText = holder.getView(R.id.batch_text);
        TextView storeTel = holder.getView(R.id.storeTel);
        TextView logisticsWorkTime = holder.getView(R.id.logisticsWorkTime);
        TextView storeWorkTime = holder.getView(R.id.storeWorkTime);
        TextView productCnt = holder.getView(R.id.productCnt);

        LinearLayout logisticsWorkTimeLayout = holder.getView(R.id.logisticsWorkTime_layout);
        LinearLayout storeNameLayout = holder.getView(R.id.storeName_layout);
        LinearLayout storeTelLayout = holder.getView(R.id.storeTel_layout);

        String orderNo = bean.getOrderNo();

        // In types 3 and 4 the top name field shows the store name instead of a factory name.
        if (enterType == 3 || enterType == 4) {
            code.setText(orderNo);
            logisticsWorkTime.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));
            factoryName.setText(CheckUtils.isEmptyString(bean.getStoreName()));
            productCnt.setText(bean.getProductCnt() + bean.getAnnexCnt() + "");
            storeTel.setText(bean.getStoreTel());
            storeName.setText(CheckUtils.isEmptyString(bean.getStoreName()));
            storeWorkTime.setText(MyDateUtils.formatDataTime(bean.getReachTime()));
        } else {
            // Every other type fills the top name field directly with the factory name and uses
            // the logistics work time.
            code.setText(bean.getCode());
            factoryName.setText(bean.getFactoryName());
            storeTel.setText(bean.getStoreTel());
            storeName.setText(CheckUtils.isEmptyString(bean.getStoreName()));
            logisticsWorkTime.setText(MyDateUtils.formatDataTime(bean.getLogisticsWorkTime()));
            storeName.setText(bean.getStoreName());

            productCnt.setText(bean.getProductCnt() + bean.getAnnexCnt() + "");
        }

        switch (enterType) {
            // Type 1 hides the logistics-time row and the store row.
            case 1:
                logisticsWorkTimeLayout.setVisibility(View.GONE);
                storeNameLayout.setVisibility(View.GONE);
                break;
            // Type 3 has no break, so after hiding the same rows as type 1 it also relabels the
            // code field, as in type 4.
            case 3:
                logisticsWorkTimeLayout.setVisibility(View.GONE);
                storeNameLayout.setVisibility(View.GONE);
            case 4:
                batchText.setText("订单号");
                break;
            // Type 2 shows both rows and replaces the store-name text and store time written above
            // with the factory name and the store work time.
            case 2:
                logisticsWorkTimeLayout.setVisibility(View.VISIBLE);
                storeNameLayout.setVisibility(View.VISIBLE);
                storeName.setText(CheckUtils.isEmptyString(bean.getFactoryName()));
                storeWorkTime.setText(MyDateUtils.formatDataTime(bean.getStoreWorkTime()));
                break;
            default:
                break;
        }

        // A new listener is attached on every bind, replacing the one a reused holder had. It
        // reads the bean again at click time and skips the call when the phone number is empty.
        storeTelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterFactoryBean.ListBean bean = mDataList.get(position);
                if (v.getId() == R.id.storeTel_layout && !CheckUtils.isEmpty(bean.getStoreTel())) {
                    ActivityUtils.callActivity(mContext, bean.getStoreTel());
                }
            }
        });
    }
}
