/*
 * Pickup time slots. Each slot is a single string such as 09:00-11:00, which a picker shows as it
 * is. The start and end times are not split apart.
 */
package com.welrozo.steward.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 取件时间段
 */
public class serviceTimeBean extends BaseBean<serviceTimeBean> {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The picker text is the whole time string, so a null time shows as null text.
     */
    public static class ListBean implements IPickerViewData {
        /**
         * time : 09:00-11:00
         */
        private String time;

        public String getTime() {
            return time;
        }

        @Override
        public String getPickerViewText() {
            return time;
        }
    }
}
