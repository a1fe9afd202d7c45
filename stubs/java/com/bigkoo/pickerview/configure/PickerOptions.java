/*
 * Plain public fields with fixed defaults that both builders write and the picker views read, and
 * nothing here checks their values.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's PickerOptions: the settings the builders collect for the
 * options and time pickers. Text sizes are in sp.
 */
public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = Color.WHITE;
    public int bgColorWheel = Color.WHITE;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorCenter = Color.BLACK;
    public int textColorOut = Color.GRAY;
    public int dividerColor = Color.LTGRAY;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public ViewGroup decorView;

    // options picker
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public int option1;
    public boolean isRestoreItem;

    // time picker
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
