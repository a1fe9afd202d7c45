/*
 * Shows a dialog with a caller-supplied title and a remark box, and reports the trimmed remark
 * through OnBtnClick. The title and hint are applied in onCreateView from values kept by the
 * constructor. Cancel dismisses the dialog, but enter only calls the listener, so the caller
 * decides when to dismiss.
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

public class ExDialog extends BaseDialog<ExDialog> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dialog_listing_close)
    ImageView dialogListingClose;
    @BindView(R.id.dialog_diss_remark)
    EditText dialogDissRemark;
    @BindView(R.id.dialog_listing_cancel)
    TextView dialogListingCancel;
    @BindView(R.id.dialog_listing_enter)
    TextView dialogListingEnter;

    private OnBtnClick listener;
    private Context context;
    private String type;
    String stitle;


    /**
     * Stores the title and context for use in onCreateView, which runs later when the dialog is
     * shown.
     */
    public ExDialog(Context context, String stitle) {

        super(context);

        this.type = type;
        this.stitle = stitle;
        this.context = context;
    }
    public interface OnBtnClick {
        public void onEnterClickListener(String str);
    }

    public void setOnClickListener(OnBtnClick listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View v = View.inflate(context, R.layout.dialog_resign, null);
        ButterKnife.bind(this, v);
        // The hint is set in code, so it applies whatever the layout declares.
        dialogDissRemark.setHint("请填写具体原因");

        title.setText(stitle);
        return v;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.75f);
    }

    @OnClick({R.id.dialog_listing_cancel, R.id.dialog_listing_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_listing_cancel:
                dismiss();
                break;
            // Enter does not dismiss the dialog. The text is trimmed, so an all-blank entry
            // arrives as an empty string. A listener must be set before enter is tapped.
            case R.id.dialog_listing_enter:
                listener.onEnterClickListener(dialogDissRemark.getText().toString().trim());
                break;
        }
    }

}
