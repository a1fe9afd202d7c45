/*
 * Runs a two-step check in a dialog. The user must type back a locally drawn image code before the
 * stored phone number is sent to the server with a captcha request. onCreateView draws the image
 * and keeps its answer in mCode, and tapping the image redraws both. The confirm button compares
 * the input and calls sendCaptcha only on a match. The server reply decides which listener method
 * runs: on success the two-argument one, followed by dismiss; on any other code the no-argument
 * one, with the dialog left open.
 */
package com.obnoria.cloudbusiness.login.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.login.LoginService;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.IdentifyingCode;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Asks for the picture code, then has the server text a captcha to the phone. The (tel, code)
 * callback runs once the captcha has been sent.
 */
public class VerificationDialog extends DialogFragment {

    private final String tel;
    private final OnVerification listener;
    /**
     * The answer for the image currently shown. It is replaced together with the bitmap, in the
     * same order, so the two always match.
     */
    private String mCode;

    public VerificationDialog(String tel, OnVerification listener) {
        this.tel = tel;
        this.listener = listener;
    }

    public interface OnVerification {
        void onVerificationSubmit(String tel, String code);

        void onVerificationSubmit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_identify, container, false);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        EditText edtAuth = view.findViewById(R.id.edt_auth);
        TextView popCancel = view.findViewById(R.id.pop_cancel);
        TextView popEnter = view.findViewById(R.id.pop_enter);
        // getCode is read right after createBitmap, so mCode belongs to the image just set.
        ivImg.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
        mCode = IdentifyingCode.getInstance().getCode();
        ivImg.setOnClickListener(v -> {
            ivImg.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
            mCode = IdentifyingCode.getInstance().getCode();
        });
        popCancel.setOnClickListener(v -> dismiss());
        popEnter.setOnClickListener(v -> {
            // The input is trimmed and compared without regard to case. For example, " ab12 "
            // typed with spaces matches an image code of AB12.
            String code = edtAuth.getText().toString().trim();
            if (!code.equalsIgnoreCase(mCode)) {
                ToastUtil.getInstance().showShortToast("图形验证码错误");
                return;
            }
            // The typed text is sent, not mCode; after the check above the two can differ only in
            // letter case.
            sendCaptcha(code);
        });
        return view;
    }

    private void sendCaptcha(String code) {
        // AutoDispose disposes the request when this fragment's lifecycle ends, so a late reply
        // does not reach a dialog that is already gone.
        RetrofitManager.getInstance().getRetrofit()
                .create(LoginService.class)
                .getCaptcha(tel, "", code, "")
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The server's message is shown whatever the outcome, before the branch.
                        ToastUtil.getInstance().showShortToast(response.getMsg());
                        // Only 200 counts as sent. Any other code, such as 400, keeps the dialog
                        // open so the user can try again.
                        if (response.getCode() == 200) {
                            listener.onVerificationSubmit(tel, code);
                            dismiss();
                        } else {
                            listener.onVerificationSubmit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast. Neither listener method runs and
                        // the dialog stays open.
                        ToastUtil.getInstance().showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
