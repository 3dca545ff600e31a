/*
 * Binds each factory-entry record into one row of the adapter_enter_factory layout. The enterType
 * given at construction decides which fields and labels appear. Types 1 and 2 show the record's
 * code and logistics work time; any other type shows the order number and take time. A switch then
 * hides or fills the factory rows and the transport-number rows for types 1 to 4. The base adapter
 * supplies the data list and the view holder; this class only names the layout and fills it for
 * each position.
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
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.MyDateUtils;

import java.util.List;

public class EnterFactoryAdapter extends ListBaseAdapter<EnterFactoryBean.ListBean> {
    /**
     * Mode selector, set once in the constructor. Only the values 1 to 4 change the factory and
     * transport rows; any other value falls to the default case and leaves those rows as they
     * already are.
     */
    private int enterType;

    public EnterFactoryAdapter(Context context, List<EnterFactoryBean.ListBean> list, int enterType) {
        super(context, list);
        this.enterType = enterType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_enter_factory;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        EnterFactoryBean.ListBean bean = mDataList.get(position);
        TextView storeName = holder.getView(R.id.storeName);
        TextView code = holder.getView(R.id.code);
        TextView logisticsWorkTime = holder.getView(R.id.logisticsWorkTime);
        TextView productCnt = holder.getView(R.id.productCnt);
        TextView countText = holder.getView(R.id.count);
        TextView factoryName = holder.getView(R.id.factoryName);
        TextView factoryWorkTime = holder.getView(R.id.factoryWorkTime);
        LinearLayout factoryNameLayout = holder.getView(R.id.factoryName_layout);
        LinearLayout factoryWorkTimelLayout = holder.getView(R.id.factoryWorkTime_layout);
        TextView code_msg = holder.getView(R.id.code_msg);
        TextView transNo = holder.getView(R.id.transNo);
        LinearLayout transNoLayout = holder.getView(R.id.transNo_layout);
        LinearLayout factoryTransNoLayout = holder.getView(R.id.factoryTransNo_layout);
        TextView factoryTransNo = holder.getView(R.id.factoryTransNo);

        storeName.setText(CheckUtils.isEmptyString(bean.getStoreName()));
        // If both counts are numeric, Java adds them before appending the empty string, so 3
        // clothing items and 2 attachments show 5 rather than 32.
        productCnt.setText(bean.getProductCnt() +bean.getAnnexCnt()+"");
        countText.setText("(衣物" + bean.getProductCnt() + "件," + " 附件" + bean.getAnnexCnt() + "件)");
        long time;
        // The time comes from the same branch as the code, so both labels describe one step:
        // logistics time for types 1 and 2, take time for every other type.
        if (enterType == 1 || enterType == 2) {
            code.setText(bean.getCode());
            time = bean.getLogisticsWorkTime();
        } else {
            code.setText(bean.getOrderNo());
            time = bean.getTakeTime();
        }
        logisticsWorkTime.setText(MyDateUtils.formatDataTime(time));

        // 不同状态显示不同内容
        switch (enterType) {
            // Each numbered case sets the factory rows' visibility explicitly, because a holder
            // may still carry the state of a row bound earlier.
            case 1:
                factoryNameLayout.setVisibility(View.GONE);
                factoryWorkTimelLayout.setVisibility(View.GONE);
                break;
            // Type 3 fills both transport numbers and relabels the code field, because that field
            // now holds the order number. It also hides the factory rows.
            case 3:
                transNo.setText(bean.getTransNo());
                factoryTransNo.setText(bean.getFactoryTransNo());
                transNoLayout.setVisibility(View.VISIBLE);
                factoryTransNoLayout.setVisibility(View.VISIBLE);
                code_msg.setText("订单号");
                factoryNameLayout.setVisibility(View.GONE);
                factoryWorkTimelLayout.setVisibility(View.GONE);
                break;
            // Type 4 also relabels the code field and shows the factory rows, using the record's
            // creation time as the factory time.
            case 4:
                code_msg.setText("订单号");
                factoryNameLayout.setVisibility(View.VISIBLE);
                factoryWorkTimelLayout.setVisibility(View.VISIBLE);
                factoryName.setText(CheckUtils.isEmptyString(bean.getFactoryName()));
                factoryWorkTime.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));
                break;
            // Type 2 shows the factory rows with the factory work time and keeps the default code
            // label.
            case 2:
                factoryNameLayout.setVisibility(View.VISIBLE);
                factoryWorkTimelLayout.setVisibility(View.VISIBLE);
                factoryName.setText(CheckUtils.isEmptyString(bean.getFactoryName()));
                factoryWorkTime.setText(MyDateUtils.formatDataTime(bean.getFactoryWorkTime()));
                break;
            default:
                break;
        }

    }
}
