/*
 * Builds and immediately shows bottom wheel pickers from the pickerview library, all sharing one
 * look: 确定/取消 buttons, a black title on white, text sizes 18 and 20, and colorPrimaryDark button
 * tint. The time pickers differ only in their selectable range, initial selection and visible
 * columns, and hand the chosen Date to the caller's OnTimeSelectListener. The option pickers take
 * one to three index-aligned lists and report the picked positions through
 * OnOptionsSelectListener. No state is kept between calls, because each method builds and shows a
 * fresh view. Methods that set a decor view need the Context to be an Activity.
 */
package com.obnoria.cloudbusiness.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.RegionBean;
import com.obnoria.cloudbusiness.work.entity.FormatList;
import com.obnoria.cloudbusiness.work.entity.Res;
import com.obnoria.cloudbusiness.work.entity.ShopBaseConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickViewUtils {

    private static final String TAG = "PickViewUtils ";


    /**
     * 自定义时间选择器(默认结束日期是今天)
     *
     * @param context
     * @param noteStr    菜单标题
     * @param listener
     */

    public static void showTimePick(Context context, String noteStr, OnTimeSelectListener listener) {

        // Passes endToday = true, so the last selectable day is the current one.
        showTimePick(context, noteStr, true, listener);
    }

    /**
     * 自定义时间选择器，
     * @param context
     * @param noteStr    菜单标题
     * @param endToday   是否是结束日期是今天
     * @param listener
     */
    public static void showTimePick(Context context, String noteStr,boolean endToday, OnTimeSelectListener listener) {
        // Calendar.set(year, month, day) changes only the date fields, so both bounds and the
        // selection keep the current time of day.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //开始时间 1960年1月1日，结束时间 今天或当前年份加二十年
        startDate.set(1960, 0, 1);//设置年月日
        //设置选中 的时间 默认当前时间
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Re-applies today's own year, month and day, so the initial selection stays at the
        // current moment, including its time of day.
        selectedDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE));
        // With endToday false the range ends on January 1 twenty years ahead, so current year Y
        // ends at Y+20-01-01. Otherwise the end stays today.
        if(!endToday){
            //结束日期是 当前年份加二十年
            endDate.set(selectedDate.get(Calendar.YEAR) + 20, 0, 1);
        }else {
            endDate.set(endDate.get(Calendar.YEAR),endDate.get(Calendar.MONTH),endDate.get(Calendar.DATE));
        }
        // The listener passed here receives the chosen Date when the submit button is pressed.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, listener);
        timePickerBuilder.setRangDate(startDate, endDate);//设置日期
        timePickerBuilder.setSubmitText("确定").setCancelText("取消")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText(noteStr)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)//默认选中当前时间
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);
        // The built view is not kept, so nothing here can dismiss it. Because outside taps are
        // disabled above, only its own buttons close it.
        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }

    /**
     * Lets the user pick a moment from today at 09:00 up to the day given in date as yyyy-MM-dd.
     * An empty date returns without showing anything, and a null date throws NullPointerException.
     */
    public static void showTimePick(Context context, String noteStr,String date, OnTimeSelectListener listener) {
        if(date.isEmpty()){
            return;
        }

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        // Sets hour 9 and minute 0. Seconds and milliseconds keep the current clock values.
        startDate.set(year,month,day,9,0);//设置年月日时分

        // A date with fewer than three '-' parts throws ArrayIndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException. The month is decremented because Calendar
        // months count from 0, so a month part "03" becomes month 2. The end keeps the current
        // time of day.
        String[] dateStrs = date.split("-");
        //结束时间 为传入的日期(yyyy-MM-dd)
        endDate.set(Integer.parseInt(dateStrs[0]),Integer.parseInt(dateStrs[1])-1,Integer.parseInt(dateStrs[2]));

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, listener);
        timePickerBuilder.setRangDate(startDate, endDate);//设置日期
        // The type array hides only the seconds column, so the wheels run from year to minute. The
        // initial selection is the 09:00 start.
        timePickerBuilder.setSubmitText("确定").setCancelText("取消")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText(noteStr)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(startDate)//默认选中今天9点
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);
        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }

    /**
     * The earliest selectable day is date in yyyy-MM-dd form, which is also the initial selection,
     * and the range ends about 40 years ahead. An empty date is replaced by DateUtil.getNowNN(),
     * and a null date throws NullPointerException.
     */
    public static void showTimePickWithtoUp(Context context, String noteStr,String date, OnTimeSelectListener listener) {
        if(date.isEmpty()){
            date = DateUtil.getNowNN();
        }
        Date dateTime= null;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse reads only the leading yyyy-MM-dd, so trailing text such as a time is ignored.
            // A parsed value is that day at midnight, and unparseable input leaves dateTime null.
            dateTime=sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startDate = Calendar.getInstance();
        // When parsing fails, the start falls back to the current moment.
        if(dateTime != null){
            startDate.setTime(dateTime);
        }

        Calendar endDate = Calendar.getInstance();
        // The default Calendar is lenient, so day 0 rolls back to the last day of the previous
        // month. For current year Y the end is therefore December 31 of Y+39.
        endDate.set(endDate.get(Calendar.YEAR) + 40, 0, 0);//当前年份加40年

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, listener);
        timePickerBuilder.setRangDate(startDate, endDate);//设置日期
        // The decor view cast throws ClassCastException unless context is an Activity. Only the
        // year, month and day columns are shown.
        timePickerBuilder.setSubmitText("确定").setCancelText("取消")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText(noteStr)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(startDate)//默认选中起始时间
                .setDecorView((ViewGroup) ((Activity)context).getWindow().getDecorView())
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);
        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }

    /**
     * Date-only picker spanning about a hundred years on either side of now. It starts on the day
     * returned by DateUtil.getNowNN().
     */
    public static void showTimePickGeneral(Context context, String noteStr,OnTimeSelectListener listener) {
        String date = DateUtil.getNowNN();
        Date dateTime= null;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        try {
            // On success the selection becomes midnight of that day. On a ParseException,
            // selectedDate keeps the current moment.
            dateTime=sdf.parse(date);
            selectedDate.setTime(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Lenient day 0 rolls back to the last day of the previous month, so for current year Y
        // the start is December 31 of Y-101.
        Calendar startDate = Calendar.getInstance();
        //开始时间-当前年份减一百年   结束时间-当前年份加一百年
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 0);//当前年份减100年

        Calendar endDate = Calendar.getInstance();
        // For the same reason the end is December 31 of Y+99.
        endDate.set(endDate.get(Calendar.YEAR) + 100, 0, 0);//当前年份加100年

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, listener);
        timePickerBuilder.setRangDate(startDate, endDate);//设置日期
        // context must be an Activity for the decor view cast, and only the year, month and day
        // columns are shown.
        timePickerBuilder.setSubmitText("确定").setCancelText("取消")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText(noteStr)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)//默认选中当前时间

                .setDecorView((ViewGroup) ((Activity)context).getWindow().getDecorView())
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);
        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }


    /**
     * date, in yyyy-MM-dd HH:mm:ss, becomes both the earliest selectable moment and the initial
     * selection. An empty string falls back to DateUtil.getNowSS(), and a date in another form to
     * the current moment. date must not be null.
     */
    public static void showTimePickWithSStoUp(Context context, String noteStr,String date, OnTimeSelectListener listener) {
        if(date.isEmpty()){
            date = DateUtil.getNowSS();
        }
        Date dateTime= null;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            dateTime=sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, dateTime is still null and the start stays at the current moment, so
        // nothing earlier than now is selectable.
        Calendar startDate = Calendar.getInstance();
        if(dateTime != null){
            startDate.setTime(dateTime);
        }
        Calendar endDate = Calendar.getInstance();
        // Lenient day 0 makes this December 31 of current year + 39.
        endDate.set(endDate.get(Calendar.YEAR) + 40, 0, 0);//当前年份加40年
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, listener);
        timePickerBuilder.setRangDate(startDate, endDate);//设置日期
        // All six columns are shown, down to seconds.
        timePickerBuilder.setSubmitText("确定").setCancelText("取消")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText(noteStr)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(startDate)//默认选中起始时间
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);
        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }


    /**
     * Second-precision picker from January 1 twenty years back up to the present moment, initially
     * on date in yyyy-MM-dd HH:mm:ss form. An empty date uses DateUtil.getNowSS(), and a null date
     * throws NullPointerException.
     */
    public static void showTimePickWithSS(Context context, String noteStr,String date, OnTimeSelectListener listener) {
        if(date.isEmpty()){
            date = DateUtil.getNowSS();
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The start keeps the current time of day. endDate is never changed, so nothing later than
        // the moment of the call can be chosen.
        startDate.set(startDate.get(Calendar.YEAR) - 20, 0, 1);
        //设置选中 的时间 默认当前时间
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE));
        try {
            // On a parse failure the initial selection stays at the current moment.
            selectedDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, listener);
        timePickerBuilder.setRangDate(startDate, endDate);//设置日期
        timePickerBuilder.setSubmitText("确定").setCancelText("取消")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText(noteStr)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)//默认选中传入时间
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);
        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }

    /**
     * 自定义一维 选择器
     * @param context
     * @param noteStr
     * @param dataList
     * @param listener
     */
    public static void showStringPick(Context context, String noteStr, List<String> dataList, OnOptionsSelectListener listener) {
        // Passes null as the second level, giving a single wheel of dataList.
        showStringPick(context,noteStr,dataList,null,listener);
    }

    /**
     * 自定义 二维 选择器
     * @param context
     * @param noteStr
     * @param dataList1
     * @param dataList2
     * @param listener
     */
    public static void showStringPick(Context context, String noteStr, List<String> dataList1, List<List<String>> dataList2, OnOptionsSelectListener listener) {
        // Unlike the time pickers, tapping outside closes this one, and setSelectOptions(0) starts
        // on the first item. For two levels, dataList2.get(i) holds the second-wheel options for
        // first-wheel item i, so it needs one entry per dataList1 element.
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定").setCancelText("取消").setTitleText(noteStr)
                .setSubCalSize(18).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark)).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setContentTextSize(18) // 滚轮字体大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0) //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();
        //二级选择器
        pickerView.setPicker(dataList1,dataList2);//二级选择器
        pickerView.show();
    }

    /**
     * 一级选择器
     */
    public static <T>void selectRegion(Context context, String noteStr, List<T> dataList, OnOptionsSelectListener listener) {
        // One wheel. The listener's first index is the chosen position in dataList.
        OptionsPickerView pickerViewRegion = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定").setCancelText("取消").setTitleText(noteStr)
                .setSubCalSize(18).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark)).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setContentTextSize(18) // 滚轮字体大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0) //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        pickerViewRegion.setPicker(dataList);//一级选择器
        pickerViewRegion.show();
    }

    /**
     * 二级选择器
     */
    public static <T>void selectRegion1(Context context, String noteStr, ArrayList<ShopBaseConfig.ChildrenBean> dataList1, List<T> dataList2, OnOptionsSelectListener listener) {
        // Two linked wheels: dataList1 fills the first wheel, and the second wheel shows the
        // dataList2 options for the chosen first item.
        OptionsPickerView pickerViewRegion = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定").setCancelText("取消").setTitleText(noteStr)
                .setSubCalSize(18).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark)).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setContentTextSize(18) // 滚轮字体大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0) //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        pickerViewRegion.setPicker(dataList1,dataList2);//二级选择器
        pickerViewRegion.show();
    }




    /**
     * One wheel. Each entry's text comes from its IPickerViewData.getPickerViewText().
     */
    public static void showConditionPick(Context context,String noteStr, List<? extends IPickerViewData> optionslist, OnOptionsSelectListener listener) {
        OptionsPickerView pickerViewCondition = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定").setCancelText("取消").setTitleText(noteStr)
                .setSubCalSize(18).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark)).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setContentTextSize(18) // 滚轮字体大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0) //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项
                .build();
        pickerViewCondition.setPicker(optionslist);//一级选择器
        pickerViewCondition.show();
    }
    /**
     * Two linked wheels. optionslist2.get(i) holds the ChildBean entries shown when optionslist1
     * item i is selected, so both lists must stay index-aligned.
     */
    public static void showCognitivePick(Context context,String noteStr, List<BasicConfigEntity> optionslist1, List<List<BasicConfigEntity.ChildBean>> optionslist2, OnOptionsSelectListener listener) {
        OptionsPickerView pickerViewCondition = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定").setCancelText("取消").setTitleText(noteStr)
                .setSubCalSize(18).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark)).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setContentTextSize(18) // 滚轮字体大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0) //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项
                .build();
        pickerViewCondition.setPicker(optionslist1,optionslist2);//二级选择器
        pickerViewCondition.show();
    }





    /**
     * Three linked wheels fed from RegionManager's province, city and district lists. The cities
     * of province i are at index i, and the districts of city j in province i are at [i][j].
     */
    public static void selectRegion(Context context,String noteStr, OnOptionsSelectListener listener) {
        List<RegionBean.DynamicBean> options1Items = RegionManager.getInstance().getProvinceList();
        List<List<RegionBean.DynamicBean.CityBean>> options2Items = RegionManager.getInstance().getCityList();
        List<List<List<RegionBean.DynamicBean.CityBean.DistrictBean>>> options3Items = RegionManager.getInstance().getDistrictList();
        OptionsPickerView pickerViewRegion = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定").setCancelText("取消").setTitleText(noteStr)
                .setSubCalSize(18).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark)).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setContentTextSize(18) // 滚轮字体大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0) //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项
                .build();
        pickerViewRegion.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pickerViewRegion.show();
    }

    public static void showCognitivePickthree(Context context,String noteStr, List<FormatList> optionslist1, List<List<FormatList.ChildrenBeanX>> optionslist2, List<List<List<FormatList.ChildrenBeanX.ChildrenBean>>> optionslist3, OnOptionsSelectListener listener) {
        OptionsPickerView pickerViewCondition = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定").setCancelText("取消").setTitleText(noteStr)
                .setSubCalSize(18).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark)).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setContentTextSize(18) // 滚轮字体大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0) //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项
                .build();
        // Chooses the wheel depth from which lists are non-empty, checked in this order: all three
        // gives three wheels, the first two give two wheels, and only the first gives one. For
        // example, an empty optionslist3 with filled optionslist1 and optionslist2 yields two
        // wheels. A null list throws NullPointerException.
        if(optionslist1.size()>0 && optionslist2.size()>0 && optionslist3.size()>0){
            pickerViewCondition.setPicker(optionslist1,optionslist2,optionslist3);//三级选择器
        }else if(optionslist1.size()>0 && optionslist2.size()>0){
            pickerViewCondition.setPicker(optionslist1,optionslist2);//二级选择器
        }else if(optionslist1.size()>0){
            pickerViewCondition.setPicker(optionslist1);//一级选择器
        }


        // Shown even when no branch matched, such as when optionslist1 is empty, in which case the
        // wheels have no data.
        pickerViewCondition.show();
    }
    /**
     * Same depth selection as showCognitivePickthree, applied to Res entries and their nested
     * children.
     */
    public static void showCognitivePickfour(Context context, String noteStr, List<Res> optionslist1, List<List<Res.ChildrenBeanX>> optionslist2, List<List<List<Res.ChildrenBeanX.ChildrenBean>>> optionslist3, OnOptionsSelectListener listener) {
        OptionsPickerView pickerViewCondition = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定").setCancelText("取消").setTitleText(noteStr)
                .setSubCalSize(18).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark)).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setContentTextSize(18) // 滚轮字体大小
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0) //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项
                .build();
        // The order matters: a filled optionslist3 is ignored unless optionslist2 is also
        // non-empty.
        if(optionslist1.size()>0 && optionslist2.size()>0 && optionslist3.size()>0){
            pickerViewCondition.setPicker(optionslist1,optionslist2,optionslist3);//三级选择器
        }else if(optionslist1.size()>0 && optionslist2.size()>0){
            pickerViewCondition.setPicker(optionslist1,optionslist2);//二级选择器
        }else if(optionslist1.size()>0){
            pickerViewCondition.setPicker(optionslist1);//一级选择器
        }


        pickerViewCondition.show();
    }
}
