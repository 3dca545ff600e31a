/*
 * Wraps third-party pickers behind one shared instance: an action sheet, and date pickers for
 * year-month-day, for month-day within a window starting today, and for year-month with an
 * optional day. It also builds cyclic three-column options pickers. Each date method builds the
 * preselected Calendar from a string, keeping the current time when parsing fails. It then sets
 * start and end bounds, chooses visible columns with a six-flag type array (year, month, day,
 * hour, minute, second) and shows the picker at once. The options pickers are returned unshown so
 * the caller can load data before showing them.
 */
package com.welrozo.steward.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.MyDateUtils;
import com.welrozo.steward.util.Utils;

import java.text.ParseException;
import java.util.Calendar;

/**
 * PickerView选择器
 */

public class PickerViewDialog {
    /**
     * Private so that SingletonInstance.INSTANCE stays the only instance.
     */
    private PickerViewDialog(){}

    /**
     * 公开的单例获取类对象方法
     * @return PickerViewDialog的单例
     */
    public static synchronized PickerViewDialog getInstance() {
        // INSTANCE is created when the holder class is first loaded, which happens on the first
        // call here.
        return PickerViewDialog.SingletonInstance.INSTANCE;
    }

    /**
     * SingletonInstance 辅助类
     */
    public static class SingletonInstance {
        private static final PickerViewDialog INSTANCE = new PickerViewDialog();
            }


    public void showActionSheetDialog(FragmentManager fragmentManager, String[] titles,
                                      ActionSheet.ActionSheetListener listener){
        // The cancel label is fixed, titles become the other buttons in order, and a touch outside
        // cancels the sheet.
        ActionSheet.createBuilder(Utils.getContext(), fragmentManager)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(titles)
                .setCancelableOnTouchOutside(true)
                .setListener(listener).show();
    }
    /**
     * 选择器日期选择（年月日），未给出日期时默认选中25年前的今天
     */
    public void showDatePicker(String birthday, String datePattern ,Context context,
                        TimePickerView.OnTimeSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        try {
            // A non-empty birthday is parsed with datePattern; on any exception the trace is
            // printed and the selection stays at the current moment.
            if (!CheckUtils.isEmpty(birthday)){
                selectedDate.setTime(MyDateUtils.getTime(birthday, datePattern));
            }else {
                // With no birthday the picker opens on the same day 25 years back: in year Y it
                // preselects year Y-25.
                selectedDate.add(Calendar.YEAR, -25);
                selectedDate.setTime(selectedDate.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar startDate = Calendar.getInstance();// 系统当前时间
        // The range runs from year 1900, month index 0 (January), day 1 up to the present moment,
        // so a future day cannot be chosen.
        startDate.set(1900, 0, 1);
        Calendar endDated = Calendar.getInstance();// 系统当前时间
        TimePickerView pickerView = new TimePickerView.Builder(context, listener).
                setDate(selectedDate).
                setRangDate(startDate, endDated).
                setOutSideCancelable(true).
                setLabel("年", "月", "日", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pickerView.show();
    }

    /**
     * 选择器日期选择（月日），可选范围为今天起的若干天内
     */
    public void showDateQuantumPicker(int endDate, TextView textdate1, TextView textdate2,
                                      Context context, TimePickerView.OnTimeSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        try {
            String appDate = "";
            // An endDate above 7 takes the preselected day from textdate1, otherwise from
            // textdate2. The view text is prefixed with the current year and the same separator so
            // that the whole string fits the pattern "yyyy—MM—dd EEE". If parsing fails the
            // selection stays at now.
            if (endDate>7){

                appDate = Calendar.getInstance().get(Calendar.YEAR)+"—"+textdate1.getText();
            }else{
                appDate = Calendar.getInstance().get(Calendar.YEAR)+"—"+textdate2.getText();
            }
            selectedDate.setTime(MyDateUtils.getTime(appDate, "yyyy—MM—dd EEE"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startCalendar = Calendar.getInstance();// 系统当前时间
        // Start is today; set changes only the year, month and day, so the time of day stays at
        // the current time.
        startCalendar.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        Calendar endCalendar = Calendar.getInstance();// 系统当前时间
        // End is endDate days from now: endDate 7 allows today and the following seven days.
        endCalendar.add(Calendar.DAY_OF_MONTH, endDate);

        TimePickerView pickerView = new TimePickerView.Builder(context, listener).
                setDate(selectedDate).
                setRangDate(startCalendar, endCalendar).
                setOutSideCancelable(true).
                setLabel("", "月", "日", "", "", "")
                .setType(new boolean[]{false, true, true, false, false, false}) .isCenterLabel(false)
                .build();
        pickerView.show();
    }


    /**
     * 选择器省市区选择
     */
    public OptionsPickerView ShowCityPickerViewDe(Context context, String title, OptionsPickerView.OnOptionsSelectListener listener , int option1, int option2,
                                           int option3){
        L.i("option1="+option1);
        // Built but not shown. The first column wraps around and the other two do not. The later
        // setOutSideCancelable(false) replaces the earlier true, so touching outside does not
        // dismiss.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context,listener)
                .setOutSideCancelable(true).setSubmitText("确定").setCancelText("取消")
                .setTitleText(title)
                .setSelectOptions(option1,option2,option3)
                .setCyclic(true, false, false).isCenterLabel(false).setOutSideCancelable(false)
                .build();
        return pickerView;
    }

    /**
     * 选择器省市区选择
     */
    public OptionsPickerView ShowCityPickerView(Context context, String title, OptionsPickerView.OnOptionsSelectListener listener){
        // Same options picker as ShowCityPickerViewDe, without a preselection, so each column
        // starts at index 0.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context,listener)
                .setOutSideCancelable(true).setSubmitText("确定").setCancelText("取消")
                .setTitleText(title)
                .setCyclic(true, false, false).isCenterLabel(false).setOutSideCancelable(false)
                .build();
        return pickerView;
    }
    /**
     * 选择器日期选择-可以返回“年月”或“年月日”
     *
     * @param date        时间
     * @param withDay     是否显示天
     * @param context      上下文
     * @param listener    监听器
     */
    public void showAnalyzeDatePicker(String date, String FMT_DATE, boolean withDay, Context context,
                               TimePickerView.OnTimeSelectListener listener) {
        String title = "";
        boolean[] withDate;
        Calendar selectedDate = Calendar.getInstance();
        try {
            // A null or empty date leaves the current moment selected; a parse failure is printed
            // and also leaves it.
            if (!TextUtils.isEmpty(date)) {
                selectedDate.setTime(MyDateUtils.getTime(date,FMT_DATE));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // withDay adds the day column and its label; without it the third label is empty and only
        // year and month show.
        if (withDay) {
            title = "日";
            withDate = new boolean[]{true, true, true, false, false, false};
        } else {
            withDate = new boolean[]{true, true, false, false, false, false};
        }
        Calendar startDate = Calendar.getInstance();// 系统当前时间
        // The range runs from the first day of year 2000 (month index 0) up to now, so future
        // months cannot be picked.
        startDate.set(2000, 0, 1);
        Calendar endDated = Calendar.getInstance();// 系统当前时间
        TimePickerView pickerView = new TimePickerView.Builder(context, listener).
                setDate(selectedDate).
                setRangDate(startDate, endDated).
                setOutSideCancelable(true).
                setLabel("年", "月", title, "", "", "")
                .setType(withDate)
                .build();
        pickerView.show();
    }

}
