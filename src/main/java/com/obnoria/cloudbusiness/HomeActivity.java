package com.obnoria.cloudbusiness;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.VersionInfoEntity;
import com.obnoria.cloudbusiness.app.common.AuthorityEntity;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.app.common.ReportAuthorityEntity;
import com.obnoria.cloudbusiness.app.service.DownloadListener;
import com.obnoria.cloudbusiness.house.view.fragments.MainHouseFragment;
import com.obnoria.cloudbusiness.login.UserManager;
import com.obnoria.cloudbusiness.login.entity.LoginBean;
import com.obnoria.cloudbusiness.login.view.activities.LoginActivity;
import com.obnoria.cloudbusiness.report.view.fragments.MainReportFragment;
import com.obnoria.cloudbusiness.todo.TodoService;
import com.obnoria.cloudbusiness.todo.view.fragments.MainTodoFragment;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.user.entity.CompanyVerifyInfoBean;
import com.obnoria.cloudbusiness.user.entity.ProjectInfoEntity;
import com.obnoria.cloudbusiness.user.entity.UserInfoBean;
import com.obnoria.cloudbusiness.user.view.fragments.MainUserFragment;
import com.obnoria.cloudbusiness.utils.DownloadUtil;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PermissionUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.pop.PopUtils;
import com.obnoria.cloudbusiness.work.entity.ShopBaseConfig;
import com.obnoria.cloudbusiness.work.view.fragments.MainWorkFragment;
import com.obnoria.module_core.base.BaseActivity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页
 *
 */

public class HomeActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these five view fields from the activity_home layout.
     */
    @BindView(R.id.titlebar)
    Toolbar toolbar;
    @BindView(R.id.titlebar_title)
    TextView toolbarTitle;
    @BindView(R.id.titlebar_right)
    TextView toolbarRight;
    @BindView(R.id.bnv_bottom)
    BottomNavigationBar bnvBottom;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Set to this activity in initData. The project picker and the login Intent use it as their
     * Context.
     */
    private Context mContext;
    /**
     * The fragment now visible in fl_container. switchFragment hides it before adding or showing
     * the next one, and then replaces it.
     */
    private Fragment mCurrentFragment;
    private TextBadgeItem numberBadgeItem;
    private BottomNavigationItem bottomNavigationItem;
    private MainTodoFragment mTodoFragment;
    private MainWorkFragment mWorkFragment;
    private MainHouseFragment mHouseFragment;
    private MainReportFragment mReportFragment;
    private MainUserFragment mUserFragment;

    /**
     * Taken from getSupportFragmentManager in initData. switchFragment uses it for every tab
     * change.
     */
    private FragmentManager mFragmentManager;

    @Override
    protected int initView() {
        // Returns the layout of this screen to the base class.
        return R.layout.activity_home;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here. The toolbar texts are set by hand because the tab listener is
        // attached after the bar is initialised, so the first tab never goes through its switch
        // case. initProjectInfo runs before getConfig, getBasicsList and getAuthority because
        // those read Constants.projectId and Constants.projectInfoId.
        mContext = this;
        // Because onRefreshEvent is sticky, a String posted before this call is delivered during
        // registration. onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("待办");
        toolbarRight.setText("清空消息");
        toolbarRight.setOnClickListener(v -> {
            emptyMsg();
        });
        mFragmentManager = getSupportFragmentManager();
        setBottomNavigationBar();
        getVersionCode();
        initProjectInfo();
        getUserInfo();

        getConfig();

        getBasicsList();

        // The preference defaults to false when absent. In that case the alias handler is built
        // first, and message 0 is posted to it so the alias is set on the background thread 5000
        // ms later.
        boolean is_set_jpush_alias = PrefenceManager.getInstance().get("is_set_jpush_alias", false);
        if (!is_set_jpush_alias) {
            setJpushAlias();
            // setJpushAlias must run before this line because it creates mJpushHandler. With the
            // flag already true, the handler stays null, and onDestroy checks for that.
            mJpushHandler.sendEmptyMessageDelayed(0, 5000);
        } else {
            Log.e("tag", "已经设置过别名");
        }
        getAuthority();
    }

    /**
     * Fetches the current user. A loading dialog is shown on subscribe and closed in doFinally,
     * whether the request succeeds or fails. On code 200 only the phone number is kept, under the
     * "tel" preference. Other codes show the server message, and network errors show nothing.
     */
    private void getUserInfo() {
        RetrofitManager.getInstance().getRetrofit().create(UserService.class).getUserInfo().compose(RxSchedulers.io_main())
                .doFinally(() -> {
                    hideLoading();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoBean> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            UserInfoBean data = baseResponse.getData();
                            PrefenceManager.getInstance().put("tel", data.getTel());
                        } else {
                            showMessage(baseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initProjectInfo() {
        // Copies the login's company into Constants.sCompanyInfoBean even when it is null, so
        // setTopBarRightClick sees the same company data.
        LoginBean.CompanyInfoBean companyInfoBean = UserManager.getInstance().getLoginInfo().getCompany_info();
        Constants.sCompanyInfoBean = companyInfoBean;
        Log.e(TAG, "initProjectInfo:22222 " + Constants.projectName);
        // With no company or an empty project list, the three stored project keys are deleted and
        // Constants.projectId, projectInfoId and projectName keep whatever values they had.
        if (companyInfoBean == null || companyInfoBean.getProject_list() == null||companyInfoBean.getProject_list().isEmpty()) {
            PrefenceManager.getInstance().delete("project_id");
            PrefenceManager.getInstance().delete("project_info_id");
            PrefenceManager.getInstance().delete("project_name");
            return;
        }
        // A stored project_id means a project was chosen before, so the choice is restored from
        // preferences. Otherwise the first project becomes the default and is saved.
        String projectId = PrefenceManager.getInstance().get("project_id");
        if (TextUtils.isEmpty(projectId)) {
            // Default choice when nothing is stored. For example, a list [A, B] with no project_id
            // makes A the current project and writes A's three values to preferences.
            LoginBean.CompanyInfoBean.ProjectListBean projectListBean = companyInfoBean.getProject_list().get(0);
            Log.e(TAG, "initProjectInfo:33333333 " + Constants.projectName);
            // Numeric ids become Strings through concatenation, which matches the String fields in
            // Constants and the parameters of savaProjectInfo.
            Constants.projectId = projectListBean.getProject_id() + "";
            Constants.projectInfoId = projectListBean.getInfo_id() + "";
            Constants.projectName = projectListBean.getProject_name();
            savaProjectInfo(projectListBean.getProject_id() + "", projectListBean.getInfo_id() + "", projectListBean.getProject_name());
        } else {
            // Restores the previous choice. All three values come from the keys that
            // savaProjectInfo writes.
            Constants.projectId = PrefenceManager.getInstance().get("project_id");
            Constants.projectInfoId = PrefenceManager.getInstance().get("project_info_id");
            Constants.projectName = PrefenceManager.getInstance().get("project_name");
        }
    }

    /**
     * 获取权限列表
     */
    final void getAuthority() {
        // Nothing is requested while no project is selected. The request is retried through
        // RetryWithDelay(3, 3). doFinally closes any loading dialog, though this chain never opens
        // one itself.
        if (Constants.projectId != null) {
            RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).getAuthority(Constants.projectId)
                    .retryWhen(new RetryWithDelay(3, 3))
                    .compose(RxSchedulers.io_main())
                    .doFinally(() -> {
                        hideLoading();
                    })
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                // ResponseBody.string() consumes the body, so the text is read
                                // once and then parsed twice: by Gson into the full
                                // AuthorityEntity, and by org.json to pull out the report section.
                                String string = value.string();
                                Gson gson = new Gson();
                                Constants.sAuthorityEntity = gson.fromJson(string, AuthorityEntity.class);

                                JSONObject json = new JSONObject(string);
                                JSONObject data = json.getJSONObject("data");

                                JSONArray app_operate = data.getJSONArray("app_operate");
                                // Report permissions sit in the third element of data.app_operate.
                                // An array with two entries, for example, leaves
                                // reportAuthorityEntity null.
                                if (app_operate.length() > 2) {
                                    JSONObject o = (JSONObject) app_operate.get(2);
                                    JSONObject report = o.getJSONObject("report");
                                    // For an object value, JSONObject.getString returns its JSON
                                    // text, so REPORTSTRING holds the raw report object while
                                    // reportAuthorityEntity holds the parsed form.
                                    Constants.REPORTSTRING = o.getString("report");
                                    Constants.reportAuthorityEntity = gson.fromJson(report.toString(), ReportAuthorityEntity.class);
                                } else {
                                    Constants.reportAuthorityEntity = null;
                                }
                            } catch (Exception e) { //分析异常 数组长度不够3的异常等
                                Constants.reportAuthorityEntity = null;
                            }
                            // Fragments that already exist rebuild their permission-based UI here,
                            // because they read the Constants fields that were just replaced.
                            if (mWorkFragment != null) {
                                //权限有所改动 重新构造
                                mWorkFragment.initAuthority();
                            }
                            if (mReportFragment != null) {
                                mReportFragment.initAuthCompany();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Persists the chosen project under the keys initProjectInfo reads back. The "" prefix turns a
     * null argument into the text "null", so a project without a name is stored as "null".
     */
    final void savaProjectInfo(String projectId, String projectInfoId, String projectName) {
        PrefenceManager.getInstance().put("project_id", "" + projectId);
        PrefenceManager.getInstance().put("project_info_id", "" + projectInfoId);
        PrefenceManager.getInstance().put("project_name", "" + projectName);
    }

    /**
     * 获取公共选择
     */
    public void getConfig() {
        // Starts two independent requests with no order between them. Each is retried through
        // RetryWithDelay(3, 3) and stores its result in Constants when the code is 200.
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).getCommonConfig()
                .retryWhen(new RetryWithDelay(3, 3))
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<CommonConfigEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CommonConfigEntity> commonConfigEntityBaseResponse) {
                        if (commonConfigEntityBaseResponse.getCode() == 200) {
                            // Replaces the shared common-config object. Any code that reads
                            // Constants.sCommonConfigEntity sees the new data from now on.
                            Constants.sCommonConfigEntity = commonConfigEntityBaseResponse.getData();
                        } else {
                            showMessage(commonConfigEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Basic config is keyed by Constants.projectInfoId, which is why initProjectInfo or the
        // project picker must set that value first. Codes other than 200 are ignored without a
        // message.
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).getBasicConfig(Constants.projectInfoId, null)
                .retryWhen(new RetryWithDelay(3, 3))
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<List<BasicConfigEntity>>> baseResponseBaseResponse) {
                        if (baseResponseBaseResponse.getCode() == 200) {
                            Constants.sBasicConfigEntity = baseResponseBaseResponse.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getBasicsList() {
        // Loads the shop base config for Constants.projectId, with "1" as the second argument, and
        // runs the basic-config request again. Both results land in Constants.
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).getBasicsList(Constants.projectId, "1")
                .retryWhen(new RetryWithDelay(3, 3))
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<ShopBaseConfig>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<ShopBaseConfig>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // clear followed by addAll replaces the contents in place, so any code
                            // holding a reference to Constants.shopBaseConfig sees the new list.
                            Constants.shopBaseConfig.clear();
                            Constants.shopBaseConfig.addAll(baseResponse.getData());
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // Same basic-config request as in getConfig. Whichever response arrives last sets
        // Constants.sBasicConfigEntity.
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).getBasicConfig(Constants.projectInfoId, null)
                .retryWhen(new RetryWithDelay(3, 3))
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<List<BasicConfigEntity>>> baseResponseBaseResponse) {
                        if (baseResponseBaseResponse.getCode() == 200) {
                            Constants.sBasicConfigEntity = baseResponseBaseResponse.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void showLoading() {
        // Used by the user-info request through onSubscribe, and closed by hideLoading from
        // doFinally.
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

    private void setBottomNavigationBar() {
        // The order of the addItem calls below sets the tab positions 0 to 4 that onTabSelected
        // switches on.
        bnvBottom.setMode(BottomNavigationBar.MODE_FIXED);
        bnvBottom.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        // The badge starts hidden with empty text. setHideOnSelect(false) keeps it visible when
        // its tab is selected.
        numberBadgeItem = new TextBadgeItem().setBorderWidth(4)
                .setBackgroundColorResource(R.color.red)
                .setText("")
                .setHideOnSelect(false)
                .hide();

        bottomNavigationItem = new BottomNavigationItem(R.drawable.classify_1, "待办")
                .setBadgeItem(numberBadgeItem)
                .setActiveColorResource(R.color.specialColor)
                .setInactiveIconResource(R.drawable.classify);
        bnvBottom.addItem(bottomNavigationItem);
        bnvBottom.addItem(new BottomNavigationItem(R.drawable.ic_work_selected, "工作")
                .setActiveColorResource(R.color.specialColor)
                .setInactiveIconResource(R.drawable.work_2));
        bnvBottom.addItem(new BottomNavigationItem(R.drawable.fangyuan_1, "房源")
                .setActiveColorResource(R.color.specialColor)
                .setInactiveIconResource(R.drawable.fangyuan));
        bnvBottom.addItem(new BottomNavigationItem(R.drawable.classify_1, "报表")
                .setActiveColorResource(R.color.specialColor)
                .setInactiveIconResource(R.drawable.classify));
        bnvBottom.addItem(new BottomNavigationItem(R.drawable.me_1, "我的")
                .setActiveColorResource(R.color.specialColor)
                .setInactiveIconResource(R.drawable.me));

        mTodoFragment = MainTodoFragment.newInstance();
        switchFragment(mTodoFragment, mTodoFragment.getClass().getSimpleName());

        bnvBottom.setFirstSelectedPosition(0);
        // initialise builds the bar with position 0 selected. Any callback it fires reaches no
        // listener yet.
        bnvBottom.initialise();

        // Cases 0 to 4 must follow the order of the addItem calls above. Each tab rebinds the
        // right-hand toolbar button, because the same view serves "clear messages" and project
        // selection.
        bnvBottom.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                switch (position) {
                    case 0:
                        // The fragment is normally kept in mTodoFragment, and this null check
                        // rebuilds it only if the field is empty.
                        if (mTodoFragment == null) {
                            mTodoFragment = MainTodoFragment.newInstance();
                        }
                        switchFragment(mTodoFragment, mTodoFragment.getClass().getSimpleName());
                        toolbar.setVisibility(View.VISIBLE);
                        toolbarRight.setVisibility(View.VISIBLE);
                        toolbarTitle.setText("待办");
                        toolbarRight.setText("清空消息");
                        toolbarRight.setOnClickListener(v -> {
                            emptyMsg();
                        });
                        break;
                    case 1:
                        if (mWorkFragment == null) {
                            mWorkFragment = MainWorkFragment.newInstance();
                        }
                        switchFragment(mWorkFragment, mWorkFragment.getClass().getSimpleName());
                        toolbar.setVisibility(View.VISIBLE);
                        toolbarRight.setVisibility(View.VISIBLE);
                        toolbarTitle.setText("工作");
                        // Without a selected project the button shows the prompt to choose one.
                        // Otherwise it shows the current project name, which the picker updates
                        // later.
                        if (Constants.projectName == null) {
                            toolbarRight.setText("选择项目");
                        } else {
                            toolbarRight.setText(Constants.projectName);
                        }
                        // Replaces the "clear messages" listener, so on this tab the same button
                        // opens the project picker.
                        setTopBarRightClick();
                        break;
                    case 2:
                        if (mHouseFragment == null) {
                            mHouseFragment = MainHouseFragment.newInstance();
                        }
                        switchFragment(mHouseFragment, mHouseFragment.getClass().getSimpleName());
                        toolbar.setVisibility(View.VISIBLE);
                        toolbarRight.setVisibility(View.VISIBLE);
                        toolbarTitle.setText("房源");
                        if (Constants.projectName == null) {
                            toolbarRight.setText("选择项目");
                        } else {
                            toolbarRight.setText(Constants.projectName);
                        }
                        setTopBarRightClick();
                        break;
                    case 3:
                        if (mReportFragment == null) {
                            mReportFragment = MainReportFragment.newInstance();
                        }
                        switchFragment(mReportFragment, mReportFragment.getClass().getSimpleName());
                        toolbar.setVisibility(View.VISIBLE);
                        toolbarRight.setVisibility(View.VISIBLE);
                        toolbarTitle.setText("报表");
                        // Same label rule as the work and house tabs, written as a conditional
                        // expression.
                        toolbarRight.setText(Constants.projectName == null ? "选择项目" : Constants.projectName);
                        setTopBarRightClick();
                        break;
                    case 4:
                        if (mUserFragment == null) {
                            mUserFragment = MainUserFragment.newInstance();
                        }
                        switchFragment(mUserFragment, mUserFragment.getClass().getSimpleName());
                        // The user tab hides the whole toolbar. The other cases set it visible
                        // again, so switching back restores it.
                        toolbar.setVisibility(View.GONE);
                        toolbarRight.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    private void setTopBarRightClick() {
        // Clicks do nothing while the company has no projects. The picker lists
        // Constants.sCompanyInfoBean's projects, and options1 is the index of the chosen one.
        toolbarRight.setOnClickListener(v -> {
            if (Constants.sCompanyInfoBean == null || Constants.sCompanyInfoBean.getProject_list() == null||Constants.sCompanyInfoBean.getProject_list().isEmpty()) {
                return;
            }
            PickViewUtils.showConditionPick(mContext, "选择项目", Constants.sCompanyInfoBean.getProject_list(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Constants are updated before the reload calls below, because getAuthority,
                    // getConfig and getBasicsList read projectId and projectInfoId when they build
                    // their requests.
                    Constants.projectName = Constants.sCompanyInfoBean.getProject_list().get(options1).getProject_name();
                    Constants.projectId = Constants.sCompanyInfoBean.getProject_list().get(options1).getProject_id() + "";
                    Constants.projectInfoId = Constants.sCompanyInfoBean.getProject_list().get(options1).getInfo_id() + "";
                    // Persists the choice so initProjectInfo restores it on the next launch.
                    savaProjectInfo(Constants.sCompanyInfoBean.getProject_list().get(options1).getProject_id() + "", Constants.sCompanyInfoBean.getProject_list().get(options1).getInfo_id() + "", Constants.sCompanyInfoBean.getProject_list().get(options1).getProject_name());
                    toolbarRight.setText(Constants.projectName);
                    // Reloads permissions, config and shop config for the new project.
                    // getAuthority also refreshes the work and report fragments if they exist.
                    getAuthority();
                    getConfig();
                    getBasicsList();
                }
            });
        });
    }


    /**
     * Keeps one fragment per tag, and each tab uses its class's simple name as the tag. The first
     * visit adds the fragment to fl_container. Later visits show the existing instance, so its
     * state survives tab changes.
     */
    public void switchFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // commit is asynchronous, so pending transactions are run first. Without this, a fragment
        // committed just before would not be found by tag and could be added twice.
        mFragmentManager.executePendingTransactions();
        if (mFragmentManager.findFragmentByTag(tag) == null) {//判断tag所对应的fragment是否已经添加
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
            transaction.add(R.id.fl_container, fragment, tag);
        } else {
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
            transaction.show(fragment);
        }
        // mCurrentFragment is updated right after the commit is queued, so the next switch hides
        // this fragment even if the transaction has not run yet.
        transaction.commit();
        mCurrentFragment = fragment;
    }

    /**
     * The thread and handler exist only when setJpushAlias ran. onDestroy quits the thread and
     * drops pending messages.
     */
    private HandlerThread mJpushThread;
    private Handler mJpushHandler;

    /**
     * 设置别名
     */
    private void setJpushAlias() {
        // The thread provides a background looper, so the push calls in handleMessage run off the
        // main thread.
        mJpushThread = new HandlerThread("jpush");
        mJpushThread.start();
        // jpush_tag is read once, when the handler is built. A later change to the preference does
        // not affect the message already posted.
        final String jpush_tag = PrefenceManager.getInstance().get("jpush_tag");
        mJpushHandler = new Handler(mJpushThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Set<String> tags = new HashSet<>();
                // A non-empty tag resumes push if it was stopped and then registers the tag as the
                // alias.
                if (!TextUtils.isEmpty(jpush_tag)) {
                    tags.add(jpush_tag);
                    if (JPushInterface.isPushStopped(getBaseContext())) {
                        JPushInterface.resumePush(getBaseContext());
                    }
                    Logger.d("jpush", "set Jpush Alias" + jpush_tag);
                    JPushInterface.setAlias(getBaseContext(), 999, jpush_tag);
                } else {
                    // An empty tag clears the stored token and jpush_tag and opens LoginActivity.
                    // This activity is not finished here.
                    Log.e("TAG", "获取别名失败");
                    PrefenceManager.getInstance().put("token", "");
                    PrefenceManager.getInstance().put("jpush_tag", "");
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }

        };
    }

    /**
     * 清空消息
     */
    private void emptyMsg() {
        // Asks for confirmation, anchored to the bottom bar. Only onConfirm calls the server, and
        // a cancel does nothing.
        PopUtils.tipDialog(this, bnvBottom, "", "是否清空消息？", new PopUtils.OnPopClick() {
            @Override
            public void onConfirm(String refuse) {
                RetrofitManager.getInstance().getRetrofit().create(TodoService.class).emptyMsg()
                        .compose(RxSchedulers.io_main())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> baseResponseBaseResponse) {
                                if (baseResponseBaseResponse.getCode() == 200) {
                                    mTodoFragment.refresh();
                                } else {
                                    showMessage(baseResponseBaseResponse.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected BaseModel createModel() {
        // This screen uses no model. The base class receives null.
        return null;
    }

    /**
     * Sticky, so a String posted before register() is still delivered once registered. MAIN runs
     * it on the main thread. "1" reloads company verification, "0" re-reads project info, and
     * other values are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String msg) {
        LogUtils.e(msg + " ----------------------------------------");
        switch (msg) {
            case "1":
                // Requests the company verification records and passes them to
                // getVerifyInfoSuccess on code 200. Other codes show the server message.
                RetrofitManager.getInstance().getRetrofit().create(UserService.class).getCompanyVerifyInfo()
                        .compose(RxSchedulers.io_main())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(new Observer<BaseResponse<List<CompanyVerifyInfoBean>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<List<CompanyVerifyInfoBean>> listBaseResponse) {
                                if (listBaseResponse.getCode() == 200) {
                                    getVerifyInfoSuccess(listBaseResponse.getData());
                                } else {
                                    showMessage(listBaseResponse.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case "0":
                // Reads the login's company and stored project into Constants again, for example
                // after getProjectInfo saved a new project list.
                initProjectInfo();
                break;
        }
    }

    /**
     * 企业认证详情
     */
    private void getVerifyInfoSuccess(List<CompanyVerifyInfoBean> companyVerifyInfoBeans) {//状态 0：审核中 1：审核通过 2：审核不通过
        // Only the first record's state counts, and an empty or null list changes nothing. State
        // values outside 0, 1 and 2 match no case and are ignored.
        if (companyVerifyInfoBeans == null || companyVerifyInfoBeans.isEmpty()) {
            return;
        }
        int state = companyVerifyInfoBeans.get(0).getState();
        switch (state) {
            case 0:
                PrefenceManager.getInstance().put("isAuthCompany", false);
                if (UserManager.getInstance().getLoginInfo().getCompany_info() != null) {
                    // Clears the project list on the cached login object only, without
                    // putLoginInfo. A later initProjectInfo then finds no projects and deletes the
                    // stored project keys.
                    UserManager.getInstance().getLoginInfo().getCompany_info().setProject_list(null);//设为null
                }
                break;
            case 1:
                PrefenceManager.getInstance().put("isAuthCompany", true);
                // An approved company loads its projects, which refills the login data and resets
                // the current project.
                getProjectInfo();
                break;
            case 2:
                PrefenceManager.getInstance().put("isAuthCompany", false);
                break;
        }
    }

    /**
     * 企业关联的项目列表
     */
    private void getProjectInfo() {
        // Turns each ProjectInfoEntity into a ProjectListBean, replaces the login's project list,
        // persists the login, selects the first project, and calls initProjectInfo so Constants
        // picks up that choice.
        RetrofitManager.getInstance().getRetrofit().create(UserService.class).getProjectList()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<ProjectInfoEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<ProjectInfoEntity>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            List<ProjectInfoEntity> data = listBaseResponse.getData();
                            // An empty list leaves the login data and the stored project
                            // unchanged.
                            if (data.isEmpty()) {
                                return;
                            }
                            LoginBean loginInfo = UserManager.getInstance().getLoginInfo();
                            List<LoginBean.CompanyInfoBean.ProjectListBean> projectListBeans = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                ProjectInfoEntity projectInfoEntity = data.get(i);
                                LoginBean.CompanyInfoBean.ProjectListBean projectListBean = new LoginBean.CompanyInfoBean.ProjectListBean();
                                projectListBean.setInfo_id(projectInfoEntity.getInfo_id());
                                projectListBean.setProject_id(projectInfoEntity.getProject_id());
                                projectListBean.setProject_name(projectInfoEntity.getProject_name());
                                projectListBeans.add(projectListBean);
                            }
                            // Creates the company and the list when they are missing, so the clear
                            // and addAll below always have a list to work on.
                            if (loginInfo.getCompany_info() == null) {
                                loginInfo.setCompany_info(new LoginBean.CompanyInfoBean());
                            }
                            if (loginInfo.getCompany_info().getProject_list() == null) {
                                List<LoginBean.CompanyInfoBean.ProjectListBean> list = new ArrayList<>();
                                loginInfo.getCompany_info().setProject_list(list);
                            }
                            // The old list is emptied and refilled in place rather than swapped,
                            // so any holder of the same list object sees the new projects.
                            loginInfo.getCompany_info().getProject_list().clear();
                            loginInfo.getCompany_info().getProject_list().addAll(projectListBeans);
                            UserManager.getInstance().putLoginInfo(loginInfo);
                            // The first project is saved before initProjectInfo, which then finds
                            // a stored project_id and loads Constants from preferences. This
                            // always resets the selection to data.get(0).
                            savaProjectInfo(data.get(0).getProject_id(), data.get(0).getInfo_id(), data.get(0).getProject_name());
                            initProjectInfo();
                        } else {
                            showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long lastTime = 0;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A second press within 2000 ms closes the screen. For example, presses at t and t+1500
        // finish it, while a press at t+2500 only shows the hint again and restarts the window.
        if (currentTime - lastTime > 2000) {
            showMessage("再次点击退出应用");
            lastTime = currentTime;
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initData.
        EventBus.getDefault().unregister(this);
        if (mJpushThread != null) {
            // quitSafely delivers messages that are already due and drops future ones, so a
            // delayed alias message posted less than 5000 ms earlier never runs.
            mJpushThread.quitSafely();
        }
        // Clears the handler's queue when message 0 is still waiting.
        if (mJpushHandler != null && mJpushHandler.hasMessages(0)) {
            mJpushHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Counts non-overlapping matches by moving past each match by the key's length. For example,
     * "1.2.3" with "." gives 2, and "aaaa" with "aa" gives 2.
     */
    public static int getSubCount(String str, String key) {
        int count = 0;
        int index = 0;
        while ((index = str.indexOf(key, index)) != -1) {
            index = index + key.length();
            count++;
        }
        return count;
    }

    public float getInstalledVersionCode() {
        float Code = 0;
        try {
            // Looks up the version name for the fixed package name "com.obnoria.cloudbusiness"
            // rather than getPackageName().
            StringBuilder stringBuilder = new StringBuilder(getPackageManager().getPackageInfo("com.obnoria.cloudbusiness", 0).versionName);
            int dotCount = getSubCount(stringBuilder.toString(), ".");
            if (dotCount == 2) {
                // Removes the second dot, so a three-part name becomes a decimal. For example,
                // "1.2.3" becomes "1.23", which parses to 1.23f, and "1.10.2" becomes "1.102".
                stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("."));
                Code = Float.valueOf(stringBuilder.toString());
            } else {
                Code = Float.valueOf(stringBuilder.toString());
            }
            Log.e(TAG, "getVersionCode: " + Code);
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        return Code;
    }

    private void getVersionCode() {
        // Asks the server for the latest version as a Float. Threads are set here with subscribeOn
        // and observeOn instead of RxSchedulers.io_main. Network errors show their message as a
        // toast.
        RetrofitManager
                .getInstance()
                .getRetrofit().create(CommonServce.class).getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        })
                .as(AutoDispose.<BaseResponse<Float>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<Float>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Float> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // Both sides are floats from getInstalledVersionCode, so "1.2.3"
                            // (1.23) is compared with the server's number. A larger server value
                            // fetches the update details.
                            if (getInstalledVersionCode() < baseResponse.getData()) {//提示更新
                                getVersionInfo();
                            }
                        } else {
                            // Codes other than 200 show the server message, and no update dialog
                            // appears.
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows the exception message to the user and writes it
                        // to the log.
                        showMessage(e.getMessage());
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }

    private void getVersionInfo() {
        // Fetches the update details with a null argument. The dialog appears only on code 200,
        // and other codes and errors show nothing.
        RetrofitManager
                .getInstance()
                .getRetrofit().create(CommonServce.class).getVersionInfo(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        })
                .as(AutoDispose.<BaseResponse<VersionInfoEntity>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<VersionInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<VersionInfoEntity> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            showNoticeDialog(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示版本更新通知对话框
     */
    private void showNoticeDialog(VersionInfoEntity versionInfoEntity) {
        // Builds the update dialog from dialog_update. The update button dismisses it and asks for
        // storage permissions before starting the download.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_update, null);
        AlertDialog alertDialog = builder.setView(contentView).create();
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_update = contentView.findViewById(R.id.tv_update);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        View divider = contentView.findViewById(R.id.divider);

        tv_content.setText(versionInfoEntity.getContent());

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                PermissionUtils.request(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        new PermissionUtils.PermissionCallBack() {
                            @Override
                            public void getPermissionSuccess() {
                                // createNotification runs before downloadApk because the download
                                // handler uses mBuilder and notificationManager, which only
                                // createNotification sets.
                                showMessage("正在后台下载中...");
                                createNotification();
                                downloadApk();
                            }

                            @Override
                            public void getPermissionFail() {
                                showMessage("请赋予相关权限！");
                            }
                        });
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Any must value other than "0" makes the update forced: the dialog cannot be cancelled
        // and the cancel button and its divider are hidden. For example, "1" is forced and "0" is
        // optional.
        if (!versionInfoEntity.getMust().equals("0")) {
            alertDialog.setCancelable(false);
            divider.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }
        alertDialog.show();
    }

    /**
     * mBuilder and notificationManager are set in createNotification and used by handler to update
     * the progress notification.
     */
    DownloadUtil mDownloadUtil;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager notificationManager;
    private Notification notification = null;
    /**
     * One id serves notify and cancel, so each update replaces the same notification.
     */
    private int notification_id = 0x00;

    private void downloadApk() {
        // First asks the server for a String, which is passed to DownloadUtil.downloadFile.
        // Download callbacks post codes 0x0122 for start, 0x0123 for progress, 0x0124 for finish
        // and 0x0125 for failure to handler on the main thread.
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).download()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).as(AutoDispose.<BaseResponse<String>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mDownloadUtil = new DownloadUtil();
                            mDownloadUtil.downloadFile(baseResponse.getData(), new DownloadListener() {
                                @Override
                                public void onStart() {
                                    Log.e(TAG, "onStart: ");
                                    // Sends from a new thread. Handler.sendMessage may be called
                                    // from any thread, and handleMessage still runs on handler's
                                    // looper.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            Message message = new Message();
                                            message.what = 0x0122;
                                            handler.sendMessage(message);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onProgress(int currentLength) {
                                    Log.e(TAG, "onLoading: " + currentLength);
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            Message message = new Message();
                                            message.what = 0x0123;
                                            // arg1 carries currentLength, which the handler draws
                                            // as progress out of 100 and labels with "%".
                                            message.arg1 = currentLength;
                                            handler.sendMessage(message);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onFinish(String path) {
                                    //安装文件
                                    Log.e(TAG, "onFinish: " + path);
                                    // The finish message triggers installProcess, which builds its
                                    // own path from DownloadUtil.PATH_CHALLENGE and
                                    // "cloudsales.apk" rather than using path.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(() -> {
                                                Message message = new Message();
                                                message.what = 0x0124;
                                                handler.sendMessage(message);
                                            });
                                        }
                                    }.start();
                                }

                                @Override
                                public void onFailure() {
                                    Log.e(TAG, "onFailure: ");
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            Message message = new Message();
                                            message.what = 0x0125;
                                            handler.sendMessage(message);
                                        }
                                    }.start();
                                }
                            });
                        } else {
                            // A non-200 answer cancels the notification that createNotification
                            // already posted, then shows the server message.
                            handler.sendEmptyMessage(0x0125);
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error also removes the download notification.
                        handler.sendEmptyMessage(0x0125);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Download folder, set in installProcess and read again in onRequestPermissionsResult, so that
     * callback depends on installProcess having run first.
     */
    private File dir;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used when opening the unknown-sources settings in
        // onRequestPermissionsResult. On return the install check runs again whatever the
        // resultCode.
        if (requestCode == 10001) {
            installProcess();
        }
    }

    private void installProcess() {

        dir = new File(DownloadUtil.PATH_CHALLENGE);
        // From Android 8.0, installing needs the unknown-sources permission for this app. If it is
        // missing, REQUEST_INSTALL_PACKAGES is requested with code 10086. Older versions install
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                installApk(dir.toString() + "/cloudsales.apk");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 10086);
            }
        } else {
            installApk(dir.toString() + "/cloudsales.apk");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant installs at once. A denial opens this app's unknown-sources settings, and
        // onActivityResult with 10001 then runs installProcess again, so the loop ends only when
        // installs are allowed.
        if (requestCode == 10086) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                installApk(dir.toString() + "/cloudsales.apk");
            } else {
                Uri packageUri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, 10001);
            }
        }
    }

    public void createNotification() {
        // Android 8.0 and later need a channel, so a low-importance channel is created before
        // building. Both branches produce the same title, text, icon and "0%" info.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_012", "渠道名012", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);

            mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setChannelId("channel_012");
            mBuilder.setContentTitle("版本更新");
            mBuilder.setContentText("正在下载...");
            mBuilder.setContentInfo("0%");
            mBuilder.setSmallIcon(R.drawable.ic_logo);
            notification = mBuilder.build();
        } else {
            mBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle("版本更新")
                    .setContentText("正在下载...")
                    .setSmallIcon(R.drawable.ic_logo)
                    .setContentInfo("0%");
            notification = mBuilder.build();
        }
        // Posts the first progress notification under notification_id, which the handler later
        // updates or cancels.
        notificationManager.notify(notification_id, notification);
    }


    //更新handle
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler was built with the no-argument constructor while the activity was
            // created on the main thread, so these updates run there. Each case rebuilds the
            // notification under the same id.
            switch (msg.what) {
                case 0x0122:
                    mBuilder.setProgress(100, 0, false);
                    mBuilder.setContentInfo("0%");
                    // Starts a determinate bar at 0 of 100.
                    notificationManager.notify(notification_id, mBuilder.build());
                    break;
                case 0x0123:
                    mBuilder.setProgress(100, msg.arg1, false);
                    mBuilder.setContentInfo(msg.arg1 + "%");
                    notificationManager.notify(notification_id, mBuilder.build());
                    break;
                case 0x0124:
                    // Clears the bar, then removes the notification and starts the install check.
                    mBuilder.setContentText("正在下载...").setProgress(0, 0, false);
                    notificationManager.notify(notification_id, mBuilder.build());
                    notificationManager.cancel(notification_id);
                    installProcess();
                    break;
                case 0x0125:
                    // A failure only removes the notification, and nothing is installed.
                    notificationManager.cancel(notification_id);
                    break;
            }
        }
    };

    /**
     * 安装应用
     */
    public void installApk(String filePath) {
        File file = new File(filePath);
        // The install stops without a message when the file is missing or its signatures differ
        // from this app's.
        if (!file.exists() || !hasSameSignature(filePath)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Below Android 7.0 a file: Uri is passed directly. From 7.0 the file is shared through
        // the FileProvider authority, with a read grant for the installer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { //支持7.0
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            Uri contentUri = FileProvider.getUriForFile(this, "com.obnoria.cloudbusiness.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
        }
        // NEW_TASK makes the installer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private boolean hasSameSignature(String filePath) {
        PackageManager pm = getPackageManager();
        // Reads the signatures of the downloaded archive. The check returns false if the archive
        // cannot be parsed or carries no signatures.
        PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Compares signatures as sets, so order and duplicates do not matter. For example, an
            // archive signed by A matches an app signed by A, but an archive signed by A and B
            // does not match an app signed only by A.
            Set<Signature> archiveSigs = new HashSet<>(Arrays.asList(archive.signatures));
            Set<Signature> installedSigs = new HashSet<>(Arrays.asList(installed.signatures));
            return archiveSigs.equals(installedSigs);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be found, the archive is treated as not
            // matching.
            return false;
        }
    }


}
