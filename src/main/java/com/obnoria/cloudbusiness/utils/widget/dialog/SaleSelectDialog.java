/*
 * Shows a filter dialog with a start date, an end date and a payment state, and reports the
 * choices through OnBtnClick. setUiBeforShow builds the start-date picker and a single-level
 * option picker over two states. The end-date picker is rebuilt on each click, so its lower bound
 * follows the chosen start date. Picker callbacks store the values in stime, etime and
 * receive_state as well as in the text fields. Confirm passes those three values, which stay null
 * if never picked; cancel clears them and notifies the listener before closing.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.dialog.widget.base.BaseDialog;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.common.CommonConfigEntity;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SaleSelectDialog extends BaseDialog<SaleSelectDialog> {

    @BindView(R.id.dialog_listing_title)
    TextView dialogListingTitle;
    @BindView(R.id.dialog_listing_close)
    ImageView dialogListingClose;
    @BindView(R.id.dialog_stime)
    TextView dialogStime;
    @BindView(R.id.dialog_etime)
    TextView dialogEtime;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_enter)
    TextView dialogEnter;
    @BindView(R.id.dialog_receive_state)
    TextView dialogReceive;

    private OptionsPickerView pickerView;
    private OnBtnClick listener;
    private Context context;

    /**
     * Options for the payment-state picker: each entry's id becomes receive_state and its picker
     * text becomes the label. The constructor fills it with ids 1 and 2.
     */
    private List<CommonConfigEntity.ParamBean> receiveStateList = new ArrayList<>();

    public SaleSelectDialog(Context context) {
        super(context);
        receiveStateList.add(new CommonConfigEntity.ParamBean(1, "已收款"));
        receiveStateList.add(new CommonConfigEntity.ParamBean(2, "待收款"));
    }

    /**
     * pvTime1 is built in setUiBeforShow; pvTime2 is replaced with a new picker on every end-date
     * click.
     */
    TimePickerView pvTime1, pvTime2;

    @OnClick({R.id.dialog_etime, R.id.dialog_cancel, R.id.dialog_stime, R.id.dialog_enter, R.id.dialog_receive_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_stime:
                pvTime1.show();
                break;
            case R.id.dialog_etime: {
                // The end date picker starts at the chosen start date, or today if none is set
                String firstDay = dialogStime.getText().toString();
                // Falls back to today from DateUtil.getNowNN. The text is then parsed as
                // yyyy-MM-dd, which the start field's text must also match.
                if (TextUtils.isEmpty(dialogStime.getText().toString())) {
                    firstDay = DateUtil.getNowNN();
                }
                final DateFormat sSimpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = null;
                try {
                    date1 = sSimpleDateFormat1.parse(firstDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar defaultDate1 = Calendar.getInstance();
                defaultDate1.setTime(date1);
                // Start and default are the same Calendar object, so the wheel opens on the
                // earliest allowed day and an end date before the start cannot be picked.
                Calendar startDate1 = defaultDate1;
                Calendar endDate1 = Calendar.getInstance();
                // Day 0 of January rolls back under Calendar's lenient default to the last day of
                // December. The range therefore ends on the last day of the year 39 years ahead.
                endDate1.set(endDate1.get(Calendar.YEAR) + 40, 0, 0);
                OnTimeSelectListener listener = (date, v) -> {
                    String s= DateUtils.dateToString(date);
                    // The end bound gets the last second of the day, so the range covers the whole
                    // chosen day; the field shows only the date.
                    etime=s+" 23:59:59";
                    dialogEtime.setText(s);
                };
                pvTime2 = new TimePickerBuilder(mContext, listener)
                        .setDividerColor(Color.parseColor("#737373"))
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .setTextColorOut(Color.parseColor("#cccccc"))
                        .setContentTextSize(18)
                        .setOutSideCancelable(true)
                        .isCenterLabel(false)
                        .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(Color.parseColor("#333333"))
                        .setSubCalSize(16)
                        .setTitleBgColor(Color.parseColor("#ffffff"))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setDate(startDate1)
                        .isDialog(false)
                        .setDecorView((ViewGroup) getWindow().getDecorView())
                        .setRangDate(startDate1, endDate1)
                        .build();

                pvTime2.show();
                break;
            }
            case R.id.dialog_receive_state:
                pickerView.show();
                break;
            case R.id.dialog_enter:
                // Passes the stored values, not the text fields; any value that was never picked
                // is null.
                if (listener != null) {
                    listener.onEnterClickListener(stime, etime, receive_state);
                }
                dismiss();
                break;
            case R.id.dialog_cancel:
                // Cancel resets both the fields and the stored values, then tells the listener so
                // it can drop the filter.
                dialogStime.setText("");
                dialogEtime.setText("");
                dialogReceive.setText("");
                stime=null;
                etime=null;
                receive_state=null;
                if (listener != null) {
                    listener.onCancelClearListener();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Filter values set by the picker callbacks: stime ends in 00:00:00, etime ends in 23:59:59,
     * and receive_state is an entry id as text.
     */
    String stime, etime, receive_state;

    public void setOnClickListener(OnBtnClick clickListener) {
        this.listener = clickListener;
    }


    /**
     * onEnterClickListener gets the three stored values; onCancelClearListener runs after they
     * have been cleared.
     */
    public interface OnBtnClick {
        void onEnterClickListener( String start_time, String end_time, String receive_state);

        void onCancelClearListener();
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_sale, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.75f);
        Calendar defaultDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Uses the same lenient day-0 upper bound as the end picker. The lower bound is fixed in
        // 1990, and the first selection is today.
        endDate.set(endDate.get(Calendar.YEAR) + 40, 0, 0);
        OnTimeSelectListener listener = (date, v) -> {
            String s=(DateUtils.dateToString(date));
            // The start gets midnight, so together with etime at 23:59:59 a same-day pick covers
            // that full day.
            stime=s+" 00:00:00";
            dialogStime.setText(s);
        };

        pvTime1 = new TimePickerBuilder(mContext, listener)
                .setDividerColor(Color.parseColor("#737373"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#cccccc"))
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(defaultDate)
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView())
                .setRangDate(startDate, endDate)
                .build();
        // A single-level picker, so only options1 is used, as an index into receiveStateList.
        pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                dialogReceive.setText("" + receiveStateList.get(options1).getPickerViewText());
                // Stores the entry's id as text, so picking the second entry gives "2".
                receive_state = receiveStateList.get(options1).getId()+"";
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("付款状态")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(mContext.getResources().getColor(R.color.colorPrimaryDark))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .setDecorView((ViewGroup) getWindow().getDecorView())
                .build();

        // Loads the two entries into the picker, which labels each with its getPickerViewText;
        // setSelectOptions(0) above preselects the first.
        pickerView.setPicker(receiveStateList);
    }
}
