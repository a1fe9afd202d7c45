/*
 * Shows a titled remark box with cancel and enter buttons and passes the trimmed remark to an
 * ExDialog.OnBtnClick listener. The title string comes in through the constructor and is applied
 * in onCreateView after binding. Enter neither checks the remark nor closes the dialog, so the
 * listener decides both.
 */
package com.obnoria.cloudbusiness.utils.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.obnoria.cloudbusiness.R;

public class AutoRentDialog extends BaseDialog<AutoRentDialog> {


    @BindView(R.id.dialog_diss_remark)
    EditText dialogDissRemark;
    @BindView(R.id.dialog_listing_cancel)
    TextView dialogListingCancel;
    @BindView(R.id.dialog_listing_enter)
    TextView dialogListingEnter;
    @BindView(R.id.title)
    TextView title;
    /**
     * Title text. It is read only in onCreateView, so later changes to it do not show.
     */
    String stitle;
    @BindView(R.id.dialog_listing_close)
    ImageView dialogListingClose;
    private Context         context;
    private ExDialog.OnBtnClick listener;
    private String type;

    public AutoRentDialog(Context context, String stitle) {
        super(context);
        this.stitle=stitle;
        this.context = context;
    }

    @OnClick({R.id.dialog_listing_cancel, R.id.dialog_listing_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_listing_cancel:
                this.dismiss();
                break;
            case R.id.dialog_listing_enter:
                    // There is no null check here, so setOnClickListener must run before enter is
                    // tapped. An empty remark is passed as an empty string.
                    listener.onEnterClickListener(dialogDissRemark.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    public void setOnClickListener(ExDialog.OnBtnClick listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.dialog_resign, null);
        ButterKnife.bind(this, inflate);
        // Placed after ButterKnife.bind, which fills dialogDissRemark and title.
        dialogDissRemark.setHint("请填写具体原因");
        title.setText(stitle);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.75f);
    }

    public interface OnBtnClick {
        void onEnterClickListener(String remark);
    }
}
