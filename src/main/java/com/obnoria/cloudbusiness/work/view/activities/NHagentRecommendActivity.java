/*
 * Shows recommendations in four tabs, each backed by its own instance of one fragment type in a
 * shared container, with a search box and a QR scan entry. initData builds the tabs, drops
 * fragments restored by the system, creates and shows the first tab's fragment, and creates each
 * other fragment the first time its tab is chosen. showFragment hides every created fragment and
 * shows one, so only one is visible. A search sends the trimmed text to the selected tab's
 * fragment. A scan needs camera and storage permission, and its result is sent to WorkService;
 * code 200 opens the online detail screen for that client.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.zxing.client.android.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.MyMD5Util;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.contract.NHagentRecommendContract;
import com.obnoria.cloudbusiness.work.model.NHagentRecommendModel;
import com.obnoria.cloudbusiness.work.presenter.NHagentRecommendPresenter;
import com.obnoria.cloudbusiness.work.view.fragments.NHPagentRecommendFragment;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 在线，有效，无效推荐
 */

public class NHagentRecommendActivity extends AppActivity<NHagentRecommendPresenter>
        implements NHagentRecommendContract.View {

    /**
     * Tabs 0 to 3 show pending, valid, invalid and appealed recommendations. The search box filters the list
     * in the visible tab. rl_add opens a QR scanner.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.xtablayout_house_report)
    XTabLayout xtablayoutHouseReport;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Each field stays null until its tab is first selected; showFragment skips null ones, and the
     * search handler relies on the selected tab's fragment already existing.
     */
    NHPagentRecommendFragment fragment01;
    NHPagentRecommendFragment fragment02;
    NHPagentRecommendFragment fragment03;
    NHPagentRecommendFragment fragment04;
    /**
     * Created in initData and used by onViewClicked, so the scan button depends on initData having
     * run.
     */
    RxPermissions rxPermissions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods; the layout must already be set by this
        // point, or the required lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    protected int initView() {
        return R.layout.activity_nhagent_recommend;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        // Tab positions 0 to 3 map to fragment01 to fragment04 in both the tab
        // listener and the search handler. The order must stay in step with them.
        xtablayoutHouseReport.addTab(xtablayoutHouseReport.newTab().setText("确认中"));
        xtablayoutHouseReport.addTab(xtablayoutHouseReport.newTab().setText("有效"));
        xtablayoutHouseReport.addTab(xtablayoutHouseReport.newTab().setText("无效"));
        xtablayoutHouseReport.addTab(xtablayoutHouseReport.newTab().setText("申诉"));

        rxPermissions = new RxPermissions(this);

        // On recreation the fragment manager restores earlier tab fragments that the fields no
        // longer reference, so they are removed before the tabs are built again.
        if (savedInstanceState != null) {
            FragmentTransaction restoredFt = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof NHPagentRecommendFragment) {
                    restoredFt.remove(restored);
                }
            }
            restoredFt.commitAllowingStateLoss();
        }

        // Tab 0 is the one selected when the tabs are built, so its fragment is created and shown
        // up front; the other three wait until their tab is chosen.
        if (fragment01 == null) {
            fragment01 = NHPagentRecommendFragment.newInstance(NHPagentRecommendFragment.From.online);
            // 添加fragment
            addFragment(fragment01);
            // 进行界面切换
            showFragment(fragment01);
        } else {
            // 判断当前是否显示，隐藏才显示
            if (fragment01.isHidden()) {
                showFragment(fragment01);
            }
        }


        xtablayoutHouseReport.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Every case follows one pattern: on first selection create the fragment, add it,
                // then show it; afterwards only show it if hidden. Example: choosing tab 2 first
                // creates fragment03 with From.invalid, adds it, then showFragment hides
                // fragment01 and fragment03 and shows fragment03.
                switch (tab.getPosition()) {
                    case 0:
                        rlAdd.setVisibility(View.INVISIBLE);
                        if (fragment01 == null) {
                            fragment01 = NHPagentRecommendFragment.newInstance(NHPagentRecommendFragment.From.online);
                            // 添加fragment
                            addFragment(fragment01);
                            // 进行界面切换
                            showFragment(fragment01);
                        } else {
                            // 判断当前是否显示，隐藏才显示
                            if (fragment01.isHidden()) {
                                showFragment(fragment01);
                            }
                        }
                        break;
                    case 1:
                        rlAdd.setVisibility(View.INVISIBLE);
                        if (fragment02 == null) {
                            fragment02 = NHPagentRecommendFragment.newInstance(NHPagentRecommendFragment.From.valid);
                            // 添加fragment
                            addFragment(fragment02);
                            // addFragment and showFragment commit separate transactions on the
                            // same fragment manager, so the add is applied before the show.
                            showFragment(fragment02);
                        } else {
                            // 判断当前是否显示，隐藏才显示
                            if (fragment02.isHidden()) {
                                showFragment(fragment02);
                            }
                        }
                        break;
                    case 2:

                        rlAdd.setVisibility(View.INVISIBLE);
                        if (fragment03 == null) {
                            fragment03 = NHPagentRecommendFragment.newInstance(NHPagentRecommendFragment.From.invalid);
                            // 添加fragment
                            addFragment(fragment03);
                            // 进行界面切换
                            showFragment(fragment03);
                        } else {
                            // 判断当前是否显示，隐藏才显示
                            if (fragment03.isHidden()) {
                                showFragment(fragment03);
                            }
                        }
                        break;
                    case 3:
                        rlAdd.setVisibility(View.INVISIBLE);
                        if (fragment04 == null) {
                            fragment04 = NHPagentRecommendFragment.newInstance(NHPagentRecommendFragment.From.appeal);
                            // 添加fragment
                            addFragment(fragment04);
                            // 进行界面切换
                            showFragment(fragment04);
                        } else {
                            // 判断当前是否显示，隐藏才显示
                            if (fragment04.isHidden()) {
                                showFragment(fragment04);
                            }
                        }
                        break;

                }
            }

            // Nothing happens on unselect or reselect, so tapping the current tab again neither
            // reloads nor re-shows its fragment.
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL is the unspecified or Enter action, which is handled
            // only with a KeyEvent. Returning true consumes the action.
            if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)
                    && (event != null || actionId == EditorInfo.IME_ACTION_SEARCH)) {

                // The four checks are exclusive because only one position can be selected. Each
                // sends a Message whose what is 291 and whose obj is the trimmed search text, so
                // an empty box sends "".
                if (xtablayoutHouseReport.getSelectedTabPosition() == 0) {
                    Message message = new Message();
                    message.what = 291;
                    message.obj = etSearch.getText().toString().trim();
                    // fragment01 exists from initData; fragments 02 to 04 exist once their tab has
                    // been selected, which is needed for them to be the selected position here.
                    fragment01.setData(message);
                }
                if (xtablayoutHouseReport.getSelectedTabPosition() == 1) {
                    Message message = new Message();
                    message.what = 291;
                    message.obj = etSearch.getText().toString().trim();
                    fragment02.setData(message);
                }
                if (xtablayoutHouseReport.getSelectedTabPosition() == 2) {
                    Message message = new Message();
                    message.what = 291;
                    message.obj = etSearch.getText().toString().trim();
                    fragment03.setData(message);
                }
                if (xtablayoutHouseReport.getSelectedTabPosition() == 3) {
                    Message message = new Message();
                    message.what = 291;
                    message.obj = etSearch.getText().toString().trim();
                    fragment04.setData(message);
                }
                // The keyboard is closed only after the text has been dispatched, and only when
                // the action is consumed.
                hideKeyboard(etSearch);
                return true;
            }

            return false;
        });

    }


    public void hideKeyboard(View v) {
        // The token of the passed view identifies its window; a view that is not attached has no
        // token and nothing is hidden.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * 展示fragment的方法
     *
     * @param fragment 显示每个模块的fragment
     */
    public void showFragment(Fragment fragment) {
        // Every created fragment is hidden, then the requested one is shown in the same
        // transaction; the later show wins. Example: showing fragment02 while 01 and 02 exist
        // queues hide 01, hide 02, show 02.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 隐藏所有fragment
        if (fragment01 != null) {
            ft.hide(fragment01);
        }
        if (fragment02 != null) {
            ft.hide(fragment02);
        }
        if (fragment03 != null) {
            ft.hide(fragment03);
        }
        if (fragment04 != null) {
            ft.hide(fragment04);
        }


        ft.show(fragment);
        // Allowing state loss keeps a commit made after onSaveInstanceState from throwing, at the
        // cost of the change possibly not being saved.
        ft.commitAllowingStateLoss();
    }

    /**
     * 添加fragment
     *
     * @param fragment
     */
    public void addFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A newly added fragment is not hidden, so each caller follows with showFragment to hide
        // the others.
        ft.add(R.id.container, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new NHagentRecommendPresenter();
    }

    @Override
    protected BaseModel createModel() {
        return new NHagentRecommendModel();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @OnClick(R.id.rl_add)
    @SuppressLint("AutoDispose")
    public void onViewClicked() {
        // RxPermissions emits a single true only when all three permissions are granted; if any
        // one is denied, the toast asks the user to enable them.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The request code passed here is the one onActivityResult checks before
                        // reading a scan result.
                        CaptureActivity.show(this, REQUEST_CODE_QRCODE);
                    } else {
                        Toast.makeText(getApplicationContext(), "请开启相关权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private int REQUESTCODE = 1006;
    /**
     * Must equal the code given to CaptureActivity.show, or onActivityResult ignores the scan.
     */
    private int REQUEST_CODE_QRCODE = 33;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass: a cancelled scan, or a result meant for another request code, is
        // ignored.
        if (RESULT_OK == resultCode && REQUEST_CODE_QRCODE == requestCode) {
            if (data != null) {
                String str = data.getStringExtra("SCAN_RESULT");
                // The scanned text goes through MyMD5Util.decode and is sent to getClientNeddInfo;
                // work runs on the io scheduler and results come back on the main thread, and
                // AutoDispose disposes the request when the activity's lifecycle ends.
                RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                        .getClientNeddInfo(MyMD5Util.decode(str))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxSchedulers.io_main())
                        .doFinally(() -> hideLoading())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(new Observer<BaseResponse>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                                // showLoading here pairs with hideLoading in doFinally, which runs
                                // whether the request completes, fails or is disposed.
                                showLoading();
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // Only code 200 opens the detail screen, with need_confirm set to
                                // "1" and client_id set by decoding the scanned string again; any
                                // other code reaches the else branch.
                                if (baseResponse.getCode() == 200) {
                                    startActivity(new Intent(NHagentRecommendActivity.this, NHARonlineDetailActivity.class)
                                            .putExtra("need_confirm", "1")
                                            .putExtra("client_id", MyMD5Util.decode(str)));

                                } else {
                                    showMessage("您不能处理该信息！");
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are logged and reported to the user, and the loading state
                                // is still cleared by doFinally.
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        }
    }


    @OnClick(R.id.rl_back)
    public void onClick() {
        // The back button finishes the activity, returning to whatever screen started it.
        finish();
    }
}
