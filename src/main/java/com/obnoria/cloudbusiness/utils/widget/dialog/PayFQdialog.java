/*
 * Shows a dialog for entering one instalment: an amount capped at a remaining balance given at
 * construction, a payment date and a reminder date. onCreateView inflates the layout and binds the
 * views. setUiBeforShow then wires the amount cap, a radio group that fills in the full balance,
 * and two year-month-day pickers. Clicks on the date fields open those pickers, whose callbacks
 * write the chosen day into the field. Confirm checks that all three fields are filled, hands
 * their text to the registered OnBtnClick and closes.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.dialog.widget.base.BaseDialog;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PayFQdialog extends BaseDialog<PayFQdialog> {
    @BindView(R.id.dialog_listing_title)
    TextView dialogListingTitle;
    @BindView(R.id.dialog_listing_close)
    ImageView dialogListingClose;
    @BindView(R.id.dialog_money)
    EditText dialogMoney;
    @BindView(R.id.dialog_pay_time)
    TextView dialogPayTime;
    @BindView(R.id.dialog_tip_time)
    TextView dialogTipTime;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_enter)
    TextView dialogEnter;
    @BindView(R.id.rd_yes)
    RadioButton rdYes;
    @BindView(R.id.rd_no)
    RadioButton rdNo;
    @BindView(R.id.rg_end)
    RadioGroup rgEnd;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Remaining balance: the upper bound checked by the amount watcher, shown in the tvMoney
     * label, and copied into the amount field when rd_yes is checked.
     */
    double pay;

    /**
     * Hides the soft keyboard of the window that v belongs to, so any view of the dialog's window
     * serves as the token source.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Receives the three confirmed values; it may stay null, and then confirm only closes the
     * dialog.
     */
    private OnBtnClick listener;

    /**
     * Both pickers are built in setUiBeforShow, so the date fields must not be clicked before that
     * has run, or show() is called on null.
     */
    TimePickerView payTime;
    TimePickerView tipTime;
    Context context;
    /**
     * Stores the balance and the context; the context is needed later by onCreateView and to build
     * the pickers.
     */
    public PayFQdialog(Context context,double pay) {
        super(context);
        this.pay=pay;
        this.context=context;
    }

    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @OnClick({R.id.dialog_cancel, R.id.dialog_enter, R.id.dialog_pay_time, R.id.dialog_tip_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_pay_time:
                // The keyboard is closed first so it does not stay open over the picker that shows
                // next.
                hideKeyboard(dialogMoney);
                payTime.show();
                break;
            case R.id.dialog_tip_time:
                hideKeyboard(dialogMoney);
                tipTime.show();
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_enter:
                // Checks run in field order: amount, payment date, reminder date. The first empty
                // one shows a toast and returns, leaving the dialog open. Blank-only input counts
                // as empty because of trim, but the values passed on are untrimmed.
                if (TextUtils.isEmpty(dialogMoney.getText().toString().trim())) {
                    ToastUtil.getInstance().showShortToast("请输入分期金额！");
                    return;
                }
                if (TextUtils.isEmpty(dialogPayTime.getText().toString().trim())) {
                    ToastUtil.getInstance().showShortToast("请选择付款日期！");
                    return;
                }
                if (TextUtils.isEmpty(dialogTipTime.getText().toString().trim())) {
                    ToastUtil.getInstance().showShortToast("请选择提醒日期！");
                    return;
                }
                if (listener != null) {
                    listener.onEnterClickListener(dialogMoney.getText().toString(),
                            dialogPayTime.getText().toString(),
                            dialogTipTime.getText().toString());
                }
                dismiss();
                break;
            default:
                break;
        }
    }
    public void setOnClickListener(OnBtnClick clickListener) {
        this.listener = clickListener;
    }


    /**
     * Callback for a confirmed instalment: money is the amount field's text, and pay_date and
     * remind_time are the text DateUtil.dateToString wrote into the two date fields.
     */
    public interface OnBtnClick {
        void onEnterClickListener(String money, String pay_date, String remind_time);
    }

    @Override
    public View onCreateView() {
        // ButterKnife.bind fills the @BindView fields from this inflated view and hooks onClick,
        // so those fields are null until this has run.
        View inflate = View.inflate(context, R.layout.dialog_pay_fq, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The balance is appended by Java's double-to-string rules, so a balance of 1500 shows as
        // 1500.0.
        tvMoney.setText("分期金额：（剩余金额"+pay+"）");
        dialogMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drop the last typed character if the amount exceeds the remaining payment
                if(!TextUtils.isEmpty(editable.toString())){
                        double value;
                        try {
                            // Text that does not parse, such as a lone '.', is left as it is and
                            // not checked against the cap.
                            value = Double.valueOf(editable.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if(value > pay ){
                            // Setting the text runs this watcher again on the shorter text, so
                            // trimming repeats until the value is no longer above pay. With pay
                            // 100, typing 1000 becomes 100, which passes; pasting 5000 is cut to
                            // 500, then to 50.
                            dialogMoney.setText(editable.toString().substring(0,editable.toString().length()-1));
                            // Moves the cursor back to the end, since setText resets it.
                            dialogMoney.setSelection(dialogMoney.getText().toString().length());
                            ToastUtil.getInstance().showShortToast("分期金额不能大于剩余应付金额！");
                    }
                }
            }
        });
        // Choosing rd_yes pays the whole balance: the field gets pay and is locked. rd_no clears
        // and unlocks it. The text set by rd_yes passes the cap because it equals pay rather than
        // exceeding it.
        rgEnd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_yes:
                        dialogMoney.setText(pay+"");
                        dialogMoney.setBackgroundResource(R.drawable.form_tv_enabled_bg);
                        dialogMoney.setEnabled(false);
                        break;
                    case R.id.rd_no:
                        dialogMoney.setText("");
                        dialogMoney.setBackgroundResource(R.drawable.form_edit_bg);
                        dialogMoney.setEnabled(true);
                        break;
                }
            }
        });
        // The dialog takes 75% of the screen width.
        widthScale(0.75f);

            OnTimeSelectListener listener1 = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Writes the picked day into the payment field; that text is what confirm
                    // checks and passes on.
                    dialogPayTime.setText(DateUtil.dateToString(date));
                }
            };

            // The wheels open on today. The range runs from the start of 1990 (Calendar months
            // count from 0) to the first of January 100 years ahead.
            Calendar defaultDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.set(1990, 0, 1);
            Calendar  endDate = Calendar.getInstance();
            endDate.set(endDate.get(Calendar.YEAR) + 100, 0, 1);

            // Only the year, month and day wheels are shown, since the six flags go from year to
            // seconds. The picker is placed in this dialog's decor view instead of its own dialog,
            // so it draws over this dialog.
            payTime = new TimePickerBuilder(context, listener1)
                    .setDividerColor(Color.parseColor("#737373"))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .setTextColorOut(Color.parseColor("#cccccc"))
                    .setContentTextSize(18)
                    .setOutSideCancelable(true)
                    .isCenterLabel(false)
                    .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                    .setCancelColor(Color.parseColor("#333333"))
                    .setSubCalSize(16)
                    .setTitleBgColor(Color.parseColor("#ffffff"))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setDate(defaultDate)
                    .isDialog(false)
                    .setDecorView((ViewGroup)getWindow().getDecorView())
                    .setRangDate(startDate,endDate)
                    .build();


        // Same setup as the payment picker, except that the choice is written into the reminder
        // field.
        OnTimeSelectListener listener3 = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dialogTipTime.setText(DateUtil.dateToString(date));
            }
        };

        Calendar defaultDate1 = Calendar.getInstance();
        Calendar startDate1 = Calendar.getInstance();
        startDate1.set(1990, 0, 1);
        Calendar  endDate1 = Calendar.getInstance();
        endDate1.set(endDate1.get(Calendar.YEAR) + 100, 0, 1);

        tipTime = new TimePickerBuilder(context, listener3)
                .setDividerColor(Color.parseColor("#737373"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#cccccc"))
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(defaultDate1)
                .isDialog(false)
                .setDecorView((ViewGroup)getWindow().getDecorView())
                .setRangDate(startDate1,endDate1)
                .build();

    }

}
