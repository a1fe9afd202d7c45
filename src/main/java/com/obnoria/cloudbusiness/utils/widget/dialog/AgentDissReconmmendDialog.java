/*
 * Collects an invalid-type choice, a date and a remark in a popup and hands them to a
 * caller-supplied callback. onCreateView inflates and binds the layout. setUiBeforShow builds a
 * year-month-day picker and a one-column options picker, and both draw inside this dialog's
 * window. onClick opens those pickers, or validates and submits. onOptionsSelect stores the chosen
 * entry's label and id, which the enter branch then reads. Both pickers exist only after
 * setUiBeforShow has run, so the type and date rows depend on it.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Acts as its own OnOptionsSelectListener so the options picker can call onOptionsSelect on this
 * instance.
 */
public class AgentDissReconmmendDialog extends BaseDialog<AgentDissReconmmendDialog> implements OnOptionsSelectListener {
    public static final DateFormat  sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.dialog_diss_type)
    TextView     dialogDissType;
    @BindView(R.id.dialog_diss_remark)
    EditText     dialogDissRemark;
    @BindView(R.id.dialog_listing_title)
    TextView     dialogListingTitle;
    @BindView(R.id.dialog_listing_close)
    ImageView    dialogListingClose;
    @BindView(R.id.dialog_time)
    TextView     dialogTime;
    @BindView(R.id.dialog_listing_cancel)
    TextView     dialogListingCancel;
    @BindView(R.id.dialog_listing_enter)
    TextView     dialogListingEnter;

    TimePickerView    pvTime;

    private Context            context;
    // 100444 means no invalid type has been picked yet
    private int                disabled_state = 100444;
    /**
     * Optional; when it is null, enter still validates and dismisses but reports nothing.
     */
    private OnBtnClick         listener;
    private OptionsPickerView  pickerView;

    public AgentDissReconmmendDialog(Context context) {
        super(context);
        this.context = context;
    }

    @OnClick({R.id.dialog_diss_type, R.id.dialog_listing_cancel, R.id.dialog_listing_enter, R.id.dialog_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_diss_type:
                pickerView.show();
                break;
            case R.id.dialog_time:
                pvTime.show();
                break;
            case R.id.dialog_listing_cancel:
                this.dismiss();
                break;
            case R.id.dialog_listing_enter:
                // The sentinel still being here means onOptionsSelect never ran, so submission
                // stops with a toast and the dialog stays open.
                if (disabled_state == 100444) {
                    ToastUtil.getInstance().showShortToast("请选择失效类型！");
                    return;
                }
                // Whitespace-only remarks count as empty. The date is not checked, so whatever
                // text dialogTime holds is sent.
                if (TextUtils.isEmpty(dialogDissRemark.getText().toString().trim())) {
                    ToastUtil.getInstance().showShortToast("请填写无效描述！");
                    return;
                }

                if (listener != null) {
                    // The id is the config entry's id, not the picker index.
                    listener.onEnterClickListener(dialogTime.getText().toString(), disabled_state, dialogDissRemark.getText().toString().trim());
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        dialogDissType.setText(Constants.sCommonConfigEntity.get_$18().getParam().get(options1).getPickerViewText());
        disabled_state = Constants.sCommonConfigEntity.get_$18().getParam().get(options1).getId();
    }

    public void setOnClickListener(OnBtnClick listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.dialog_agent_diss, null);
        // Binding right after inflation fills the @BindView fields before any click can arrive.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The dialog's width becomes 0.75 of the screen width.
        widthScale(0.75f);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January. endDate keeps the current time,
        // so later days are out of range.
        startDate.set(1990, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // setType keeps only the year, month and day wheels. isDialog(false) together with this
        // window's decor view makes the picker overlay the dialog itself.
        pvTime = new TimePickerBuilder(context, (date, v) -> dialogTime.setText(DateUtil.dateToString(date)))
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
                .setDate(selectedDate)
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView())
                .setRangDate(startDate, endDate)
                .build();

        // Passing this dialog as the listener routes each confirmed choice to onOptionsSelect.
        pickerView = new OptionsPickerBuilder(mContext, AgentDissReconmmendDialog.this)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("无效类型")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .setDecorView((ViewGroup) getWindow().getDecorView())
                .build();

        // This is the same list that onOptionsSelect indexes; each entry supplies its wheel text
        // through getPickerViewText.
        pickerView.setPicker(Constants.sCommonConfigEntity.get_$18().getParam());
    }

    /**
     * Called only after both checks pass, with the date text, the chosen type id and the trimmed
     * remark.
     */
    public interface OnBtnClick {
        void onEnterClickListener(String time, int id, String remark);
    }
}
