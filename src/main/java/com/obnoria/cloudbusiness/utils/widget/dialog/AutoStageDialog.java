/*
 * Asks for a price for a given stage count, prefilled with a supplied amount, and forwards the
 * stage and the entered text to a listener. onCreateView binds the layout, labels tvStage with the
 * stage value and writes money into etSincerity. On enter, a blank price shows a toast and keeps
 * the dialog open. Otherwise the listener, if set, gets the values, and the dialog stays open for
 * the caller to close.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.ToastUtil;

public class AutoStageDialog extends BaseDialog<ExDialog> {


    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.et_sincerity)
    EditText etSincerity;
    @BindView(R.id.dialog_listing_cancel)
    TextView dialogListingCancel;
    @BindView(R.id.dialog_listing_enter)
    TextView dialogListingEnter;
    private Context         context;
    private OnBtnClick      listener;
    String stage;
    String money;
    @BindView(R.id.tv_stage)
    TextView tvStage;

    public AutoStageDialog(Context context, String stage,String money) {
        super(context);
        this.context = context;
        this.stage = stage;
        this.money = money;
    }

    @OnClick({R.id.dialog_listing_cancel, R.id.dialog_listing_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_listing_cancel:
                this.dismiss();
                break;
            case R.id.dialog_listing_enter:
                // The check trims, but the value sent below is untrimmed, so " 12 " passes and
                // reaches the listener with its spaces.
                if (TextUtils.isEmpty(etSincerity.getText().toString().trim())) {
                    ToastUtil.getInstance().showShortToast("单价不能为空！");
                    return;
                }
                if (listener != null) {
                    listener.onEnterClickListener(stage, etSincerity.getText().toString());
                }

                break;
        }
    }

    public void setOnClickListener(OnBtnClick listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.dialog_auto_stage, null);
        ButterKnife.bind(this, inflate);
        // Label and prefill happen after binding, and money replaces any text the layout put in
        // the field.
        tvStage.setText("生成期数：" + stage);
        etSincerity.setText(money);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.75f);
    }

    public interface OnBtnClick {
        void onEnterClickListener(String stage, String price);
    }
}
