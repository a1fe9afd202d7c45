/*
 * Lists the user's company verification entries and lets the user apply for verification, quit a
 * verified company, or cancel a pending application. Data arrives from CompanyPresenter through
 * the CompanyContract.View callbacks. getVerifyInfoSuccess fills mDataList, and the first entry
 * sets mAuthId and mVerifyState, which the commit button later acts on. A verified state also
 * fetches the project list, copies it into the stored login info, saves the first project to
 * preferences and posts an event. With a "request" extra the screen skips loading and shows an
 * empty list with the apply button. Otherwise a pull-to-refresh loads at once, and result code 1,
 * a quit or a cancel reloads it.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.login.UserManager;
import com.obnoria.cloudbusiness.login.entity.LoginBean;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.user.contract.CompanyContract;
import com.obnoria.cloudbusiness.user.entity.CompanyVerifyInfoBean;
import com.obnoria.cloudbusiness.user.entity.ProjectInfoEntity;
import com.obnoria.cloudbusiness.user.model.CompanyModel;
import com.obnoria.cloudbusiness.user.presenter.CompanyPresenter;
import com.obnoria.cloudbusiness.user.view.adapter.CompanyAdapter;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.pop.PopUtils;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompanyActivity extends AppActivity<CompanyPresenter> implements CompanyContract.View {

    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    private CompanyAdapter mCompanyAdapter;
    /**
     * Backing list for mCompanyAdapter. It is cleared and refilled in place, so the adapter always
     * sees the same list instance.
     */
    private ArrayList<CompanyVerifyInfoBean> mDataList;

    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * State of the first verification entry. 0 reopens CompanyVerifyActivity, 1 asks for
     * confirmation and calls companyQuit, and 2 asks and calls cancelVerify. Any other value
     * leaves the button text unchanged and makes a click do nothing.
     */
    private int mVerifyState;
    /**
     * Auth id of the first entry as text, passed to companyQuit and cancelVerify. It stays null
     * until a non-empty list arrives.
     */
    private String mAuthId;
    /**
     * Any screen started from here that finishes with this result code makes onActivityResult
     * reload the list.
     */
    public static final int RESULT_CODE_REFRESH = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Frame animation taken from the cloud image, started on each refresh and stopped in
     * onDestroy. It stays null when the request extra skips initRefresh.
     */
    private AnimationDrawable mRefreshDrawable;
    private int pageIndex = 1;
    /**
     * Empty-state layout that the adapter shows when the list has no entries.
     */
    private View mEmpty;

    @Override
    protected void createPresenter() {
        mPresenter = new CompanyPresenter();
    }

    @Override
    protected BaseModel createModel() {
        return new CompanyModel();
    }

    @Override
    protected int initView() {
        return R.layout.activity_company;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的公司");
        setToobarHasBack(true);
        // -1 marks a normal launch. Any other value is sent back as this screen's result code and
        // switches off loading.
        int request = getIntent().getIntExtra("request", -1);

        initList();

        // Load more starts off; initRefresh turns it on, and each successful load turns it off
        // again.
        refreshLayout.setEnableLoadMore(false);

        if (request != -1) {
            // Set now so the caller receives the request value as the result code when the screen
            // closes, unless a later setResult replaces it.
            setResult(request);
            // Re-inflates the empty layout and attaches it, so the empty state shows without any
            // network call.
            mEmpty = LayoutInflater.from(this).inflate(R.layout.item_empty_company, null);
            mCompanyAdapter.setEmptyView(mEmpty);
            tvApply.setVisibility(View.VISIBLE);
        } else {
            tvApply.setVisibility(View.GONE);
            initRefresh();
        }
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        LogUtils.e(UserManager.getInstance().getToken());

        mCompanyAdapter = new CompanyAdapter(R.layout.item_company_info, mDataList);
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 6dp gap above every item, including the first; at density 2.0 this is
                // 12px.
                outRect.top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            }
        });
        rvList.setAdapter(mCompanyAdapter);

        mEmpty = LayoutInflater.from(this).inflate(R.layout.item_empty_company, null);

        // mDataList was created just above and holds nothing yet, so the commit button starts
        // hidden until getVerifyInfoSuccess shows it.
        if (mDataList.isEmpty()) {
            tvCommit.setVisibility(View.GONE);
        }

        // A child click opens SelectProjectRoleActivity with that row's company id and role and
        // isChange set to true. Its result comes back through onActivityResult, where result code
        // 1 reloads the list.
        mCompanyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, SelectProjectRoleActivity.class)
                    .putExtra("id", mDataList.get(position).getCompany_id())
                    .putExtra("role", mDataList.get(position).getRole())
                    .putExtra("isChange", true);//修改角色标志
            startActivityForResult(intent, 0);
        });
    }

    private void initRefresh() {
        // The cloud image's drawable must be an AnimationDrawable, or this cast throws.
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Each pull resets pageIndex, starts the cloud animation and asks the presenter for
            // the verification list. The answer comes back in getVerifyInfoSuccess or
            // getVerifyInfoFail.
            pageIndex = 1;
            mRefreshDrawable.start();
            mPresenter.getCompanyVerifyInfo();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });
        refreshLayout.setEnableLoadMore(true);
        // autoRefresh fires the listener above, so the first load starts as soon as the screen
        // opens.
        refreshLayout.autoRefresh();

    }

    @Override
    public void showLoading() {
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
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_apply, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply: {//申请认证
                startActivityForResult(new Intent(getBaseContext(), CompanyVerifyActivity.class), 0);
            }
            break;
            case R.id.tv_commit: {
                // The action depends on mVerifyState from the last successful load; before any
                // load it is 0, so a click opens the verify screen.
                switch (mVerifyState) {
                    case 0: {
                        startActivityForResult(new Intent(getBaseContext(), CompanyVerifyActivity.class), 0);
                    }
                    break;
                    case 1: {//已认证，点击，离职
                        PopUtils.tipDialog(this, tvCommit, "提醒", "是否确定离职？", new PopUtils.OnPopClick() {
                            @Override
                            public void onConfirm(String value) {
                                mPresenter.companyQuit(mAuthId);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    break;
                    case 2: {//点击，取消认证
                        PopUtils.tipDialog(this, tvCommit, "提醒", "是否取消认证？", new PopUtils.OnPopClick() {
                            @Override
                            public void onConfirm(String value) {
                                mPresenter.cancelVerify(mAuthId);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads, whatever the request code, so both the verify screen and the
        // role screen can trigger it.
        if (resultCode == RESULT_CODE_REFRESH) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getVerifyInfoSuccess(List<CompanyVerifyInfoBean> beanList) {
        // Stops the refresh spinner and turns load more off before the list is replaced.
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        // A null list is handled like an empty one: mDataList ends empty and the adapter is
        // notified.
        mDataList.clear();
        if (beanList != null) {
            mDataList.addAll(beanList);
        }
        mCompanyAdapter.notifyDataSetChanged();
        // With no entries the user counts as unverified. The apply button shows, isAuthCompany is
        // stored as false, and the project list in the stored login info is set to null.
        if (beanList == null || beanList.isEmpty()) {
            mCompanyAdapter.setEmptyView(mEmpty);
            tvApply.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.GONE);

            PrefenceManager.getInstance().put("isAuthCompany",false);
            if (UserManager.getInstance().getLoginInfo().getCompany_info() != null) {
                UserManager.getInstance().getLoginInfo().getCompany_info().setProject_list(null);
            }
            return;
        }

        //只取第一条数据
        tvApply.setVisibility(View.GONE);
        tvCommit.setVisibility(View.VISIBLE);
        // Concatenating with "" turns the auth id into text for the presenter calls.
        mAuthId = "" + beanList.get(0).getAuth_id();
        mVerifyState = beanList.get(0).getState();
        // Only state 1 stores isAuthCompany as true and fetches projects. State 0 also clears the
        // login info's project list, and state 2 leaves it as it is.
        switch (mVerifyState) {
            case 0: {
                tvCommit.setText("申请认证");
                PrefenceManager.getInstance().put("isAuthCompany",false);

                if (UserManager.getInstance().getLoginInfo().getCompany_info() != null) {
                    UserManager.getInstance().getLoginInfo().getCompany_info().setProject_list(null);
                }
            }
            break;
            case 1: {//已认证
                tvCommit.setText("离职");
                PrefenceManager.getInstance().put("isAuthCompany",true);
                getProjectInfo();
            }
            break;
            case 2: {
                tvCommit.setText("取消申请");

                PrefenceManager.getInstance().put("isAuthCompany",false);
            }
            break;
        }
    }

    /**
     * Loads the user's projects off the main thread and handles the result on the main thread,
     * disposed through AutoDispose with this activity's lifecycle. onError does nothing, so a
     * failed request leaves the stored data as it was; a non-200 code only shows the server
     * message.
     */
    private void getProjectInfo() {
        RetrofitManager.getInstance().getRetrofit()
                .create(UserService.class)
                .getProjectList()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<ProjectInfoEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<ProjectInfoEntity>> response) {
                        if (response.getCode() == 200) {
                            List<ProjectInfoEntity> list = response.getData();
                            // An empty project list changes nothing; otherwise each entity's info
                            // id, project id and name are copied into a new ProjectListBean.
                            if (!list.isEmpty()) {
                                LoginBean loginBean = UserManager.getInstance().getLoginInfo();
                                ArrayList<LoginBean.CompanyInfoBean.ProjectListBean> beans = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    ProjectInfoEntity entity = list.get(i);
                                    LoginBean.CompanyInfoBean.ProjectListBean bean = new LoginBean.CompanyInfoBean.ProjectListBean();
                                    bean.setInfo_id(entity.getInfo_id());
                                    bean.setProject_id(entity.getProject_id());
                                    bean.setProject_name(entity.getProject_name());
                                    beans.add(bean);
                                }

                                // Creates the company info and its project list when absent, then
                                // replaces the list's contents. Three fetched projects, for
                                // example, replace any two stored earlier.
                                if (loginBean.getCompany_info() == null){
                                    loginBean.setCompany_info(new LoginBean.CompanyInfoBean());
                                }
                                if (loginBean.getCompany_info().getProject_list() == null){
                                    ArrayList<LoginBean.CompanyInfoBean.ProjectListBean> list1 = new ArrayList<LoginBean.CompanyInfoBean.ProjectListBean>();
                                    loginBean.getCompany_info().setProject_list(list1);
                                }
                                loginBean.getCompany_info().getProject_list().clear();
                                loginBean.getCompany_info().getProject_list().addAll(beans);
                                UserManager.getInstance().putLoginInfo(loginBean);

                                //保存项目信息
                                savaProjectInfo(list.get(0).getProject_id(), list.get(0).getInfo_id(), list.get(0).getProject_name());
                                // By this point the first project has been saved as the current
                                // one. Posting the string "0" on the default EventBus notifies any
                                // subscribers to String events.
                                EventBus.getDefault().post("0");
                            }
                        }else {
                            showMessage(response.getMsg());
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
    public void getVerifyInfoFail(String info) {
        // Ends the refresh spinner and shows the failure text; the list and buttons keep their
        // previous state.
        refreshLayout.finishRefresh();
        showMessage(info);
    }

    private void savaProjectInfo(String project_id, String info_id, String projectName) {
        // Concatenating with "" stores each value as text, so a null argument is saved as the four
        // characters null.
        PrefenceManager.getInstance().put("project_id", "" + project_id);
        PrefenceManager.getInstance().put("project_info_id", "" + info_id);
        PrefenceManager.getInstance().put("project_name", "" + projectName);
    }

    /**
     * Both success callbacks reload through autoRefresh, so the buttons and the isAuthCompany flag
     * follow the new server state.
     */
    @Override
    public void quitSuccess() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void cancelSuccess() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when initRefresh never ran, as on a launch with a request extra.
        if (mRefreshDrawable != null) {
            mRefreshDrawable.stop();
            mRefreshDrawable = null;
        }
    }
}
