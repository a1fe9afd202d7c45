/*
 * Shows two groups side by side, lets the user pick which one is kept as main, and sends the pair
 * to the server. initData reads both ids and names from the Intent, and showMain repaints both
 * rows from mLeftIsMain, which taps on either row change. Commit turns that flag into a main and
 * subsidiary id pair for merge, which closes the screen only on code 200.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 合并来访组: merges two visiting groups that share a phone number. "leftgid" / "main_name" are the
 * earlier group and "rightgid" / "subsidiary_name" the later one; the earlier group is the main one
 * unless the user taps the other. On success the visiting list is told to reload ("788").
 */
public class MergeGroupActivity extends AppActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_left_state)
    TextView tvLeftState;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.tv_right_state)
    TextView tvRightState;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Both ids are null when the extras are missing; they are sent as received.
     */
    private String mLeftGid;
    private String mRightGid;
    /**
     * True while the left (earlier) group is the one the other is merged into.
     */
    private boolean mLeftIsMain = true;

    @Override
    protected int initView() {
        return R.layout.activity_merge_group;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("合并组");
        setToobarHasBack(true);
        mLeftGid = getIntent().getStringExtra("leftgid");
        mRightGid = getIntent().getStringExtra("rightgid");
        // With main_name "X" and leftgid "12" the label reads "X（组编号：12）"; a missing name shows as
        // an empty string, not "null".
        tvLeftName.setText(name(getIntent().getStringExtra("main_name")) + "（组编号：" + mLeftGid + "）");
        tvRightName.setText(name(getIntent().getStringExtra("subsidiary_name")) + "（组编号：" + mRightGid + "）");
        // Paints the default state, left as main, before any tap.
        showMain();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    private static String name(String s) {
        return s == null ? "" : s;
    }

    /**
     * Always sets both rows together, so exactly one is marked main and selected.
     */
    private void showMain() {
        tvLeftState.setText(mLeftIsMain ? "主组" : "并入主组");
        tvRightState.setText(mLeftIsMain ? "并入主组" : "主组");
        llLeft.setSelected(mLeftIsMain);
        llRight.setSelected(!mLeftIsMain);
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                mLeftIsMain = true;
                showMain();
                break;
            case R.id.ll_right:
                mLeftIsMain = false;
                showMain();
                break;
            case R.id.tv_commit:
                // With leftgid "12", rightgid "34" and the right row picked, this calls
                // merge("34", "12"): the picked group is the main one.
                merge(mLeftIsMain ? mLeftGid : mRightGid, mLeftIsMain ? mRightGid : mLeftGid);
                break;
        }
    }

    private void merge(String mainGroupId, String subsidiaryGroupId) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .mergeGroup(mainGroupId, subsidiaryGroupId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        showMessage(response.getMsg());
                        // Any other code leaves the screen open after showing the server message,
                        // so the user can try again.
                        if (response.getCode() == 200) {
                            // Posts the String "788" on the default EventBus; a subscriber must
                            // match that exact value.
                            EventBus.getDefault().post("788");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On any error a fixed message is shown instead of the server text.
                        showMessage("合并失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
