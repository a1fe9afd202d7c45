/*
 * Shows the projects of the company whose id arrives in the intent, each with its roles, lets the
 * user tick roles, and then either submits the choice to the server or hands it back to the
 * caller. initData reads the extras, initList attaches an adapter to the shared mDataList, and
 * initRefresh registers a pull-to-refresh handler and starts it at once. That handler rebuilds
 * mDataList from the getRole response. onViewClicked walks the same list for selected roles and
 * branches on the isChange extra.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.user.entity.ChangeProjectRoleEntity;
import com.obnoria.cloudbusiness.user.entity.CommonProjectRoleBean;
import com.obnoria.cloudbusiness.user.view.adapter.SelectProjectRoleAdapter;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.entity.CompanyRoleBean;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SelectProjectRoleActivity extends AppActivity {
    /**
     * Filled from the isChange extra with a default of false. True sends the selection to
     * changeProjectRole; false returns it to the caller as a result.
     */
    private Boolean mIsChange;
    private String mCompanyId;
    private View mEmpty;
    /**
     * The adapter holds this same instance, so each refresh clears and refills it in place instead
     * of replacing it; otherwise the adapter would keep showing stale rows.
     */
    public ArrayList<CommonProjectRoleBean> mDataList;

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private int pageIndex = 1;
    /**
     * Animation taken from the cloud image. It is started when a refresh begins and stopped on
     * every response path: success, error code or network error.
     */
    private AnimationDrawable mRefreshDrawable;

    @BindView(R.id.cloud)
    ImageView cloud;
    SelectProjectRoleAdapter mRoleAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    /**
     * Comma-separated role ids that arrive in the intent; a matching role in the self section
     * starts out ticked.
     */
    String mRole;

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected int initView() {
        return R.layout.activity_select_project_role;
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        setTitle("选择项目角色");
        setToobarHasBack(true);
        mCompanyId = getIntent().getStringExtra("id");
        mRole = getIntent().getStringExtra("role");
        mIsChange = getIntent().getBooleanExtra("isChange",false);
        initList();
        initRefresh();
        // Load-more is switched off because one getRole call returns all the rows.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList();
        mRoleAdapter = new SelectProjectRoleAdapter(R.layout.item_project_role, mDataList);
        rvList.setAdapter(mRoleAdapter);
    }

    private void initRefresh() {
        mEmpty = LayoutInflater.from(this).inflate(R.layout.item_empty_company, null);
        // The cast assumes the image in the layout is an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();
        refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            mRefreshDrawable.start();
            // AutoDispose binds the subscription to the activity lifecycle, so a response that
            // arrives after teardown does not reach these callbacks.
            RetrofitManager.getInstance().getRetrofit().create(UserService.class).getRole(mCompanyId)
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SelectProjectRoleActivity.this)))
                    .subscribe(new Observer<BaseResponse<CompanyRoleBean>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseResponse<CompanyRoleBean> baseResponse) {
                            // Only code 200 counts as success. Any other code falls through to the
                            // lines below, which stop the animation, show the server's message and
                            // leave the list as it was.
                            if (baseResponse.getCode() == 200) {
                                CompanyRoleBean data = baseResponse.getData();
                                refreshLayout.finishRefresh();
                                mRefreshDrawable.stop();
                                // Cleared before refilling so that repeated pull-to-refresh calls
                                // do not append duplicate projects.
                                mDataList.clear();
                                if (data != null) {
                                    // Each self project becomes one CommonProjectRoleBean with its
                                    // own copied role list; a null or empty self list adds
                                    // nothing.
                                    if (data.getSelf() != null && !data.getSelf().isEmpty()) {
                                        for (int i = 0; i < data.getSelf().size(); i++) {
                                            CompanyRoleBean.SelfBean selfBean = data.getSelf().get(i);
                                            CommonProjectRoleBean bean1 = new CommonProjectRoleBean();
                                            bean1.setProject_name(selfBean.getProject_name());
                                            bean1.setProject_id(selfBean.getProject_id());
                                            ArrayList<CommonProjectRoleBean.ListBean> beanList = new ArrayList<>();
                                            // This loop assumes every project carries a non-null
                                            // role list; a null list throws NullPointerException.
                                            for (int j = 0; j < selfBean.getList().size(); j++) {
                                                CommonProjectRoleBean.ListBean roleBean1 = new CommonProjectRoleBean.ListBean();
                                                roleBean1.setRole_id(selfBean.getList().get(j).getRole_id());
                                                roleBean1.setRole_name(selfBean.getList().get(j).getRole_name());
                                                // Preselect roles passed in as a comma-separated id list
                                                if (!TextUtils.isEmpty(mRole)) {
                                                    String[] roles = mRole.split(",");
                                                    for (int k = 0; k < roles.length; k++) {
                                                        // Matching is an exact string comparison of the id.
                                                        // For example, with mRole "3,7", role id 7 becomes
                                                        // "7" and is ticked, while an entry such as " 7"
                                                        // with a space would not match.
                                                        if(roles[k].equals(selfBean.getList().get(j).getRole_id()+"")){
                                                            roleBean1.setSelected(true);
                                                        }
                                                    }
                                                }
                                                beanList.add(roleBean1);
                                            }
                                            bean1.setList(beanList);
                                            mDataList.add(bean1);
                                        }
                                    }
                                    // Agency projects are copied the same way but are never
                                    // checked against mRole, so their roles always start unticked.
                                    if (data.getAgency() != null && !data.getAgency().isEmpty()) {
                                        for (int i2 = 0; i2 < data.getAgency().size(); i2++) {
                                            CompanyRoleBean.AgencyBean agencyBean = data.getAgency().get(i2);
                                            CommonProjectRoleBean bean2 = new CommonProjectRoleBean();
                                            bean2.setProject_name(agencyBean.getProject_name());
                                            bean2.setProject_id(agencyBean.getProject_id());
                                            ArrayList<CommonProjectRoleBean.ListBean> beanList2 = new ArrayList<>();
                                            for (int j = 0; j < agencyBean.getList().size(); j++) {
                                                CommonProjectRoleBean.ListBean roleBean3 = new CommonProjectRoleBean.ListBean();
                                                roleBean3.setRole_id(agencyBean.getList().get(j).getRole_id());
                                                roleBean3.setRole_name(agencyBean.getList().get(j).getRole_name());
                                                beanList2.add(roleBean3);
                                            }
                                            bean2.setList(beanList2);
                                            mDataList.add(bean2);
                                        }
                                    }
                                }
                                // Reached even when data is null, in which case the now empty list
                                // is shown.
                                mRoleAdapter.notifyDataSetChanged();
                                return;
                            }
                            refreshLayout.finishRefresh();
                            mRefreshDrawable.stop();
                            showMessage(baseResponse.getMsg());
                        }

                        @Override
                        public void onError(Throwable th) {
                            // A failed network call leaves the previous rows in place; the message
                            // (not translated here) goes through showMessage.
                            LogUtils.e(th.getMessage());
                            refreshLayout.finishRefresh();
                            mRefreshDrawable.stop();
                            showMessage("加载失败");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        });
        // autoRefresh fires the listener registered above, so the first load follows the same path
        // as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showMessage(@NonNull String str) {
        ToastUtil.getInstance().showLongToast(str);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding runs after super.onCreate and fills the @BindView fields used by initList and
        // initRefresh.
        ButterKnife.bind(this);
    }

    /**
     * Returns the live list shared with the adapter, so a caller's change also changes what is
     * shown.
     */
    public ArrayList<CommonProjectRoleBean> getDataList() {
        return this.mDataList;
    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked() {
        // Unboxing is safe once initData has run, because getBooleanExtra never returns null.
        if (mIsChange){
            // One entity is built per selected role, each with a single-element role_id list. For
            // example, ticking roles 2 and 9 on project 5 gives two entries with project_id "5"
            // and role_id ["2"] and ["9"], not one entry holding both.
            ArrayList<ChangeProjectRoleEntity> mChangeProjectRoleEntities = new ArrayList<>();
            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getList().size(); j++) {
                    CommonProjectRoleBean.ListBean listBean = mDataList.get(i).getList().get(j);
                    if(listBean.isSelected()){
                        ChangeProjectRoleEntity changeProjectRoleEntity = new ChangeProjectRoleEntity();
                        ArrayList<String> roleIds = new ArrayList<>();
                        roleIds.add(listBean.getRole_id()+"");
                        changeProjectRoleEntity.setProject_id(mDataList.get(i).getProject_id()+"");
                        changeProjectRoleEntity.setRole_id(roleIds);
                        mChangeProjectRoleEntities.add(changeProjectRoleEntity);
                    }
                }
            }
            // The whole list is serialized to a JSON string and sent as one argument to
            // changeProjectRole.
            String s = new Gson().toJson(mChangeProjectRoleEntities);
            RetrofitManager.getInstance().getRetrofit().create(UserService.class)
                    .changeProjectRole(s)
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SelectProjectRoleActivity.this)))
                    .subscribe(new Observer<BaseResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> stringBaseResponse) {
                            if(stringBaseResponse.getCode()==200){
                                // The caller gets RESULT_CODE_REFRESH and this screen closes only
                                // on code 200; a failure keeps the screen open so the user can
                                // retry.
                                setResult(CompanyActivity.RESULT_CODE_REFRESH);
                                finish();
                            }else {
                                showMessage(stringBaseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                            showMessage("提交失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            // roleId and roleName are parallel lists that share an index for each selected role.
            // No network call is made, and with nothing ticked both lists go back empty.
            ArrayList<String> roleId = new ArrayList<>();
            ArrayList<String> roleName = new ArrayList<>();
            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getList().size(); j++) {
                    CommonProjectRoleBean.ListBean listBean = mDataList.get(i).getList().get(j);
                    if(listBean.isSelected()){
                        String role_id = listBean.getRole_id()+"";
                        String role_name = listBean.getRole_name();
                        roleId.add(role_id);
                        roleName.add(role_name);
                    }
                }
            }
            setResult(CompanyVerifyActivity.RESULT_CODE_ROLE,new Intent().putExtra("roleId",roleId).putExtra("roleName",roleName));
            finish();
        }
    }
}
