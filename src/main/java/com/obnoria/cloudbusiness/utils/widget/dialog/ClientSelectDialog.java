/*
 * Builds a filter dialog for two start/end date ranges, a customer level and a yes/no time-limit
 * choice, and hands the picks to a caller's OnBtnClick. onCreateView inflates and binds the views.
 * setUiBeforShow then builds the two start-date pickers, plus the level picker when config data is
 * loaded. Each end-date picker is rebuilt on every tap so its lower bound follows the start date
 * currently shown. Picker callbacks write both the visible text and the string fields that enter
 * later passes out. Cancel clears them all, and the fields otherwise persist across shows of the
 * same instance.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.dialog.widget.base.BaseDialog;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClientSelectDialog extends BaseDialog<ClientSelectDialog> {
    @BindView(R.id.dialog_listing_title)
    TextView dialogListingTitle;
    @BindView(R.id.dialog_listing_close)
    ImageView dialogListingClose;
    @BindView(R.id.dialog_stime)
    TextView dialogStime;
    @BindView(R.id.dialog_etime)
    TextView dialogEtime;
    @BindView(R.id.dialog_level)
    TextView dialogLevel;
    @BindView(R.id.dialog_fstime)
    TextView dialogFstime;
    @BindView(R.id.dialog_fetime)
    TextView dialogFetime;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_enter)
    TextView dialogEnter;
    @BindView(R.id.rg_time_limit)
    RadioGroup rg_time_limit;
    /**
     * Holds "0" or "1" and is recomputed from the radio group only on enter; if neither known
     * button is checked it keeps its previous value, initially "0".
     */
    String time_limit = "0";

    private OnBtnClick listener;
    private Context context;
    /**
     * Each holds the picked day string plus a time suffix, " 00:00:00" for starts and " 23:59:59"
     * for ends, so a range covers whole days; each is null until picked or after cancel.
     */
    String stime, etime, level,fstime,fetime;
    /**
     * pvTime1 and pvTime3 are built once per setUiBeforShow, while pvTime2 and pvTime4 are rebuilt
     * on each end-date tap.
     */
    TimePickerView pvTime1,pvTime2,pvTime3,pvTime4;
    private OptionsPickerView pickerView;//客户等级
    /**
     * Replaced by entry 1 of the shared config list; the picker's option index maps straight into
     * this list.
     */
    private List<BasicConfigEntity> mUserLevelList=new ArrayList<>();

    public ClientSelectDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Binding happens before returning so the bound fields are non-null when setUiBeforShow
        // runs.
        View v = View.inflate(mContext, R.layout.dialog_client, null);
        ButterKnife.bind(this, v);
        return v;

    }

    @Override
    public void setUiBeforShow() {
        // Sets the dialog width to 0.75 of the screen width.
        widthScale(0.75f);

        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and the earliest selectable day is
        // 1 January 1990.
        startDate.set(1990, 0, 1);

        Calendar endDate = Calendar.getInstance();
        // Day 0 is rolled back by the lenient Calendar, so for current year Y this sets the upper
        // bound to 31 December of Y+39.
        endDate.set(endDate.get(Calendar.YEAR) + 40, 0, 0);

        // Attaching the picker to this dialog window's decor view makes it appear inside the
        // dialog; the callback shows the plain day and stores it with a midnight suffix in stime.
        pvTime1 =  new TimePickerBuilder(mContext, (date, v) -> {// 选中事件回调

            String s=DateUtils.dateToString(date);
            stime=s+" 00:00:00";
            dialogStime.setText(s);

        }).setDividerColor(Color.parseColor("#737373"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#cccccc"))
                .setContentTextSize(18).setOutSideCancelable(true)
                .isCenterLabel(false)
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary)).setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16).setTitleBgColor(Color.parseColor("#ffffff"))
                .setType(new boolean[]{true, true, true, false, false, false})//分别代表 年 月 日 小时 分钟 秒
                .setDate(selectedDate).isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView())
                .setRangDate(startDate, endDate).build();

        // Same setup as pvTime1, but it fills fstime and its text view instead.
        pvTime3 =  new TimePickerBuilder(mContext, (date, v) -> {// 选中事件回调

            String s=DateUtils.dateToString(date);
            fstime=s+" 00:00:00";
            dialogFstime.setText(s);

        }).setDividerColor(Color.parseColor("#737373"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#cccccc"))
                .setContentTextSize(18).setOutSideCancelable(true)
                .isCenterLabel(false)
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary)).setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16).setTitleBgColor(Color.parseColor("#ffffff"))
                .setType(new boolean[]{true, true, true, false, false, false})//分别代表 年 月 日 小时 分钟 秒
                .setDate(selectedDate).isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView())
                .setRangDate(startDate, endDate).build();

        // The level picker exists only when config data is present and non-empty; it reads index
        // 1, so at least two entries are needed, and otherwise pickerView stays null.
        if (Constants.sBasicConfigEntity!=null&&!Constants.sBasicConfigEntity.isEmpty()) {
            mUserLevelList = Constants.sBasicConfigEntity.get(1);
            pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes mUserLevelList; the name is shown, while the id, turned
                    // into a string, is what enter passes out as level.
                    dialogLevel.setText(mUserLevelList.get(options1).getConfig_name() + "");
                    level = mUserLevelList.get(options1).getConfig_id() + "";
                }
            }).setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("客户等级")
                    .setSubCalSize(18)
                    .setTitleSize(20)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimaryDark))
                    .setCancelColor(mContext.getResources().getColor(R.color.colorPrimaryDark))
                    .setTitleBgColor(0xFFFFFFFF)
                    .setBgColor(0xFFFFFFFF)
                    .setContentTextSize(18)
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .setSelectOptions(0)
                    .setOutSideCancelable(true)
                    .isDialog(false)//是否显示为对话框样式
                    .isRestoreItem(true)
                    .setDecorView((ViewGroup) getWindow().getDecorView())
                    .build();
            pickerView.setPicker(mUserLevelList);

        }

    }

    /**
     * A single handler serves all seven clickable ids, and the binding class routes their clicks
     * here.
     */
    @OnClick({R.id.dialog_cancel, R.id.dialog_stime, R.id.dialog_enter, R.id.dialog_etime,R.id.dialog_level,R.id.dialog_fstime,R.id.dialog_fetime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_enter:
                if (listener != null) {
                    // Maps the checked radio to the flag: rbtn_no gives "0", rbtn_yes gives "1".
                    switch (rg_time_limit.getCheckedRadioButtonId()) {
                        case R.id.rbtn_no:
                            time_limit = "0";
                            break;

                        case R.id.rbtn_yes:
                            time_limit = "1";
                            break;
                    }

                    // Any choice the user never made arrives as null.
                    listener.onEnterClickListener(stime, etime, level, fstime,fetime, time_limit);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
                break;
            case R.id.dialog_stime:
                pvTime1.show();//弹出时间选择器
                break;
            case R.id.dialog_fstime:
                pvTime3.show();//弹出时间选择器
                break;
            case R.id.dialog_etime:
                // The end picker's lower bound is the shown start text parsed as yyyy-MM-dd, or
                // the value from DateUtil.getNowNN when nothing is shown, so an end earlier than
                // the start can't be picked.
                String st= dialogStime.getText().toString();
                if (TextUtils.isEmpty(dialogStime.getText().toString())){
                    st= DateUtil.getNowNN();
                }
                SimpleDateFormat startFormat=new SimpleDateFormat("yyyy-MM-dd");
                Date ds=null;
                try {
                    ds=startFormat.parse(st);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // This calendar is both the initial selection and the range start.
                Calendar selectedDates = Calendar.getInstance();
                selectedDates.setTime(ds);

                Calendar endDates = Calendar.getInstance();
                endDates.set(endDates.get(Calendar.YEAR) + 40, 0, 0);

                // Rebuilt on every tap so a start date changed since the last tap moves the lower
                // bound; the end is stored with a 23:59:59 suffix.
                pvTime2 =  new TimePickerBuilder(mContext, (date, v) -> {// 选中事件回调

                    String s=DateUtils.dateToString(date);
                    etime=s+" 23:59:59";
                    dialogEtime.setText(s);

                }).setDividerColor(Color.parseColor("#737373"))
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .setTextColorOut(Color.parseColor("#cccccc"))
                        .setContentTextSize(18).setOutSideCancelable(true)
                        .isCenterLabel(false)
                        .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary)).setCancelColor(Color.parseColor("#333333"))
                        .setSubCalSize(16).setTitleBgColor(Color.parseColor("#ffffff"))
                        .setType(new boolean[]{true, true, true, false, false, false})//分别代表 年 月 日 小时 分钟 秒
                        .setDate(selectedDates).isDialog(false)
                        .setDecorView((ViewGroup) getWindow().getDecorView())
                        .setRangDate(selectedDates, endDates).build();
                pvTime2.show();//弹出时间选择器
                break;
            case R.id.dialog_fetime:
                // Same steps as the first end picker, with the bound taken from the second start
                // field.
                String stf= dialogFstime.getText().toString();
                if (TextUtils.isEmpty(dialogFstime.getText().toString())){
                    stf= DateUtil.getNowNN();
                }
                SimpleDateFormat followStartFormat=new SimpleDateFormat("yyyy-MM-dd");
                Date dsf=null;
                try {
                    dsf=followStartFormat.parse(stf);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar selectedDatesf = Calendar.getInstance();
                selectedDatesf.setTime(dsf);

                Calendar endDatesf = Calendar.getInstance();
                endDatesf.set(endDatesf.get(Calendar.YEAR) + 40, 0, 0);

                pvTime4 =  new TimePickerBuilder(mContext, (date, v) -> {// 选中事件回调

                    String s=DateUtils.dateToString(date);
                    fetime=s+" 23:59:59";
                    dialogFetime.setText(s);

                }).setDividerColor(Color.parseColor("#737373"))
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .setTextColorOut(Color.parseColor("#cccccc"))
                        .setContentTextSize(18).setOutSideCancelable(true)
                        .isCenterLabel(false)
                        .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary)).setCancelColor(Color.parseColor("#333333"))
                        .setSubCalSize(16).setTitleBgColor(Color.parseColor("#ffffff"))
                        .setType(new boolean[]{true, true, true, false, false, false})//分别代表 年 月 日 小时 分钟 秒
                        .setDate(selectedDatesf).isDialog(false)
                        .setDecorView((ViewGroup) getWindow().getDecorView())
                        .setRangDate(selectedDatesf, endDatesf).build();
                pvTime4.show();//弹出时间选择器
                break;
            case R.id.dialog_level:
                // pickerView is null when no config data was present at setUiBeforShow, so a toast
                // asks the user to contact an administrator instead.
                if (pickerView!=null) {
                    pickerView.show();
                }else {
                    ToastUtil.getInstance().showShortToast("请联系管理员配置客户等级！");
                }
                break;
            case R.id.dialog_cancel:
                // Resets the visible fields, sets the radio back to "no" and nulls the stored
                // picks before notifying the caller. time_limit itself is left as is, since enter
                // recomputes it.
                dialogStime.setText("");
                dialogEtime.setText("");
                dialogLevel.setText("");
                dialogFstime.setText("");
                dialogFetime.setText("");
                rg_time_limit.check(R.id.rbtn_no);
                stime = null;
                etime = null;
                level = null;
                fstime = null;
                fetime = null;
                if (listener != null) {
                    listener.onCancelClearListener();
                }
                dismiss();
                break;

        }
    }

    /**
     * onEnterClickListener receives the six values in the order stime, etime, level, fstime,
     * fetime, then the "0"/"1" flag.
     */
    public interface OnBtnClick {
        public void onEnterClickListener(String stime, String etime, String level, String fstime,String fetime, String rg_time_limit);

        public void onCancelClearListener();
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void setOnClickListener(OnBtnClick listener) {
        this.listener = listener;
    }
}
