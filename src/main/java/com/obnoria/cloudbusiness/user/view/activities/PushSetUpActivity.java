/*
 * Shows four push-notification switches plus an "all" switch and keeps them in step with the
 * server. initData requests the current settings. When the reply has code 200, each switch is set
 * from its field, "all" is derived as on only when the four are on, and only then are the change
 * listeners attached. Each later toggle sends one setPushState request with "1" or "0" for the
 * switches it touches and null for the rest. The reply either confirms those values or, for a
 * single switch, puts it back. A loading dialog opens on subscribe and closes in doFinally for
 * both requests.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suke.widget.SwitchButton;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.user.entity.PushSetUpEntity;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PushSetUpActivity extends AppActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sbtn_all)
    SwitchButton sbtnAll;
    @BindView(R.id.sbtn_follow)
    SwitchButton sbtnFollow;
    @BindView(R.id.sbtn_check)
    SwitchButton sbtnCheck;
    @BindView(R.id.sbtn_confirm)
    SwitchButton sbtnConfirm;
    @BindView(R.id.sbtn_data)
    SwitchButton sbtnData;

    /**
     * No presenter or model is set up; both requests in this class go straight to UserService
     * through RetrofitManager.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected int initView() {
        return R.layout.activity_push_set_up;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("推送设置");
        setToobarHasBack(true);
        // Listeners are not attached here; getSetUp attaches them after the first successful load,
        // so the initial setChecked calls run before any listener exists.
        getSetUp();
        //关闭点击效果
        sbtnAll.setEnableEffect(false);
        sbtnFollow.setEnableEffect(false);
        sbtnCheck.setEnableEffect(false);
        sbtnConfirm.setEnableEffect(false);
        sbtnData.setEnableEffect(false);


    }

    /**
     * 点击监听
     */
    private void setSbtnClick() {
        // Each single switch sends only its own field as "1" (on) or "0" (off), with null in the
        // other three positions of setPushState's argument order: follow, check, confirm, data.
        sbtnData.setOnCheckedChangeListener((view, isChecked) -> {
            setPushState(null, null, null, isChecked ? "1" : "0");
        });
        sbtnConfirm.setOnCheckedChangeListener((view, isChecked) -> {
            setPushState(null, null, isChecked ? "1" : "0", null);
        });
        sbtnCheck.setOnCheckedChangeListener((view, isChecked) -> {
            setPushState(null, isChecked ? "1" : "0", null, null);
        });
        sbtnFollow.setOnCheckedChangeListener((view, isChecked) -> {
            setPushState(isChecked ? "1" : "0", null, null, null);
        });
        // The "all" switch sends the same value for all four fields. On success each of them is
        // set to it; on failure none is reverted, because no argument is null.
        sbtnAll.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                setPushState("1", "1", "1", "1");
            } else {
                setPushState("0", "0", "0", "0");
            }
        });
    }

    /**
     * 获取推送设置详情
     */
    private void getSetUp() {
        // The UserService is built from the shared Retrofit instance on each call.
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(UserService.class)
                .getPushSet()
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<PushSetUpEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<PushSetUpEntity> entityBaseResponse) {
                        // Only code 200 counts as success; any other code shows the server's msg
                        // and leaves the switches unchanged.
                        if (entityBaseResponse.getCode() == 200) {
                            PushSetUpEntity data = entityBaseResponse.getData();
                            // Each field is turned into text by concatenation before setBtnState,
                            // so only a value that prints as "0" turns a switch off; for example 0
                            // gives off and 1 gives on.
                            setBtnState(data.getFollow() + "", sbtnFollow);
                            setBtnState(data.getCheck_push() + "", sbtnCheck);
                            setBtnState(data.getConfirm() + "", sbtnConfirm);
                            setBtnState(data.getData() + "", sbtnData);
                            // "all" is not loaded but derived: it is on only when the four single
                            // switches are all on.
                            if (sbtnData.isChecked() && sbtnConfirm.isChecked() && sbtnCheck.isChecked() && sbtnFollow.isChecked()) {
                                sbtnAll.setChecked(true);
                            } else {
                                sbtnAll.setChecked(false);
                            }

                            // Attached last, after every setChecked above.
                            setSbtnClick();
                        } else {
                            showMessage(entityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("获取推送设置失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Any tag other than exactly "0" turns the switch on, so "1" and "2" both give on; tag must
     * not be null.
     */
    private void setBtnState(String tag, SwitchButton btn) {
        if (tag.equals("0")) {
            btn.setChecked(false);
        } else {
            btn.setChecked(true);
        }
    }

    /**
     * Undoes a requested value. Null means the switch was not part of the request and is left
     * alone; "0" sets the switch on; anything else sets it off. Example: the user turns sbtnData
     * off, the request with data "0" fails, and revertState("0", sbtnData) turns it back on.
     */
    private void revertState(String value, SwitchButton btn) {
        if (value != null) {
            setBtnState("0".equals(value) ? "1" : "0", btn);
        }
    }

    @Override
    public void showLoading() {
        // Opened from onSubscribe and closed from doFinally in both request chains.
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views through the generated
        // PushSetUpActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * 设置推送状态
     *
     * @param follow  关注数据
     * @param check   审核数据
     * @param confirm 确认数据
     * @param data    资料数据
     */
    private void setPushState(String follow, String check, String confirm, String data
    ) {
        // A null argument marks a switch this call does not change; the lambdas in setSbtnClick
        // pass either one non-null value or four.
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(UserService.class)
                .setPushState(follow, check, confirm, data)
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> entityBaseResponse) {
                        if (entityBaseResponse.getCode() == 200) {
                            // On success, only the switches named in the request are set to the
                            // sent value; the others keep their state.
                            if (follow != null) {
                                setBtnState(follow, sbtnFollow);
                            }
                            if (check != null) {
                                setBtnState(check, sbtnCheck);
                            }
                            if (confirm != null) {
                                setBtnState(confirm, sbtnConfirm);
                            }
                            if (data != null) {
                                setBtnState(data, sbtnData);
                            }
                            // "all" is recomputed after every successful change, so turning the
                            // last single switch on also turns "all" on.
                            if (sbtnFollow.isChecked() && sbtnCheck.isChecked() && sbtnConfirm.isChecked() && sbtnData.isChecked()) {
                                sbtnAll.setChecked(true);
                            } else {
                                sbtnAll.setChecked(false);
                            }

                        } else {
                            showMessage(entityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A single switch turned by the user goes back; "all" is derived again.
                        if (follow == null || check == null || confirm == null || data == null) {
                            // An "all" request passes four non-null values and skips this block,
                            // so its single switches stay as they were.
                            revertState(follow, sbtnFollow);
                            revertState(check, sbtnCheck);
                            revertState(confirm, sbtnConfirm);
                            revertState(data, sbtnData);
                        }
                        // Example: all four are on, the user turns "all" off and the request
                        // fails; the four stay on, so this line sets "all" back to true.
                        sbtnAll.setChecked(sbtnFollow.isChecked() && sbtnCheck.isChecked() && sbtnConfirm.isChecked() && sbtnData.isChecked());
                        showMessage("设置失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
