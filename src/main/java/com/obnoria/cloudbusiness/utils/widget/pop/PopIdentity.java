/*
 * Shows a dialog asking the user to retype a code drawn as an image by IdentifyingCode. Each time
 * the dialog is shown, and each time the image is tapped, a new bitmap is drawn and its code is
 * saved in mCode. The enter button compares the typed text with mCode and reports the outcome
 * through the OnClick set with setOnClick. Cancel reports false and closes the dialog.
 */
package com.obnoria.cloudbusiness.utils.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.widget.IdentifyingCode;

public class PopIdentity extends BaseDialog {

    private Context context;

    public PopIdentity(Context context) {
        super(context);
        this.context = context;
    }

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.edt_auth)
    EditText edtAuth;
    @BindView(R.id.pop_cancel)
    TextView popCancel;
    @BindView(R.id.pop_enter)
    TextView popEnter;
    private String mCode;

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.pop_identify, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.75f);
        // createBitmap runs before getCode so that mCode matches the image now displayed.
        ivImg.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
        mCode = IdentifyingCode.getInstance().getCode();
    }

    @butterknife.OnClick({R.id.iv_img, R.id.pop_cancel, R.id.pop_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                ivImg.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
                mCode = IdentifyingCode.getInstance().getCode();
                break;
            case R.id.pop_cancel:
                // Cancel closes the dialog only when a listener is set.
                if (mOnClick != null) {
                    mOnClick.click(false);
                    dismiss();
                }
                break;
            case R.id.pop_enter:
                // Trims the typed text and lowercases both sides, so " aB3 " matches a code of
                // "Ab3". Enter does not dismiss, leaving the listener to decide what follows
                // either result.
                if (edtAuth.getText().toString().trim().toLowerCase().equals(mCode.toLowerCase())) {
                    mOnClick.click(true);
                } else {
                    mOnClick.click(false);
                }
                break;
        }
    }

    private OnClick mOnClick;

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    /**
     * choose is true only for a matching code entered through the enter button.
     */
    public interface OnClick {
        void click(boolean choose);
    }
}
