/*
 * Runs a review screen for one item. On start it loads the project's roles and the item's approval
 * history, and marks an optional message as read. The reviewer then passes or rejects the item
 * with a remark capped at 200 characters. When the intent's check_type is "1", passing also needs
 * a radio choice; the rd_start choice further needs a role and a person from that role, picked
 * through two dependent pickers whose lists come from network calls. The fields role_id, param and
 * step_type carry those choices into pass(). On code 200, pass() and reject() both post "888" on
 * EventBus and call BaseApplication.exit().
 */
package com.obnoria.cloudbusiness.work.view.activities.review;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.todo.TodoService;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.ProList;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with BaseApplication in initData and removed in onDestroy. The intent extras read
 * here are message_id, check_type, type, id, log_id and project_id.
 */
public class ReviewFreeActivity extends AppActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_temp_role)
    TextView etTempRole;
    @BindView(R.id.et_temp_role_user)
    TextView etTempRoleUser;
    @BindView(R.id.ll_temp2)
    LinearLayout llTemp2;
    @BindView(R.id.rd_start)
    RadioButton rdStart;
    @BindView(R.id.rd_end)
    RadioButton rdEnd;
    @BindView(R.id.rg_end)
    RadioGroup rgEnd;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.ll_basic)
    LinearLayout llBasic;
    @BindView(R.id.pro_type)
    TextView proType;
    @BindView(R.id.pro_name)
    TextView proName;
    @BindView(R.id.pro_user)
    TextView proUser;
    @BindView(R.id.pro_time)
    TextView proTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nsub)
    TextView tvNsub;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    /**
     * Holds the roles for the role picker. getRoleListAll replaces its contents; while it is
     * empty, tapping the role field only shows a toast.
     */
    List<RoleList> roleLists = new ArrayList<>();
    /**
     * Holds the people of the chosen role for the second picker. It is cleared whenever a
     * different role is picked, and refilled by getRoleListPerson.
     */
    List<RolePerson> rolePersonList = new ArrayList<>();
    /**
     * Id of the picked role, as a string. It is set on every role pick, even when the same role is
     * picked again, and the person picker requires it to be non-empty.
     */
    String role_id;
    /**
     * Agent id of the picked person, sent by pass(). It is reset to null when a different role is
     * picked, and on any pass that needs no person.
     */
    String param;
    /**
     * Set by the radio group: "1" for rd_start, "2" for rd_end. It stays null until a button is
     * checked, and the submit click refuses to pass while it is empty, if check_type is "1".
     */
    String step_type = null;

    /**
     * Shows mDatas as approval-history rows. mDatas is only appended to, by getProgressList, and
     * is never cleared.
     */
    BaseQuickAdapter<ProList.ListBean, BaseViewHolder> mAdapter;
    ArrayList<ProList.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_review_free;
    }

    /**
     * Undoes the addActivity registration made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }

    /**
     * Starts the role load before anything else, so roleLists may already be filling while the
     * history list and listeners are still being set up. Expects a check_type extra, since equals
     * is called on it directly.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("审核");
        setToobarHasBack(true);
        getRoleListAll();
        BaseApplication.getInstance().addActivity(this);
        // Only runs when a message_id extra is present. On code 200 it posts the string "0x123" on
        // EventBus; failures are silently ignored, with no loader or toast.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("message_id"))) {
            RetrofitManager.getInstance().getRetrofit().create(TodoService.class)
                    .read(getIntent().getStringExtra("message_id"))
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReviewFreeActivity.this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            if (baseResponse.getCode() == 200) {
                                EventBus.getDefault().post("0x123");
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
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<ProList.ListBean, BaseViewHolder>(R.layout.listitem_pro, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ProList.ListBean item) {
                // State 0, 1 and 2 map to the not passed, passed and pending result labels. Any
                // other value leaves the pro_result text as it already was.
                switch (item.getState()) {
                    case 0:
                        helper.setText(R.id.pro_result, "审核结果：不通过");
                        break;
                    case 1:
                        helper.setText(R.id.pro_result, "审核结果：审核通过");
                        break;
                    case 2:
                        helper.setText(R.id.pro_result, "审核结果：待审核");
                        break;
                }
                helper.setText(R.id.pro_name, "审核人：" + item.getCheck())
                        .setText(R.id.pro_time, "审核时间：" + item.getUpdate_time())
                        .setText(R.id.pro_comment, "审核意见：" + item.getComment());
            }
        });
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input longer than 200 characters is cut to its first 200. For example, pasting
                // text that brings the field to 230 characters leaves 200, and the counter reads
                // "200/200". The setText call fires this listener again with length 200, which
                // takes the else branch.
                if (s.length() > 200) {
                    etRemark.setText(s.toString().substring(0, 200));
                    size.setText(etRemark.getText().length() + "/200");
                } else {
                    size.setText(s.length() + "/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hidden at first, so the role and person fields only show once rd_start is checked.
        llBasic.setVisibility(View.GONE);
        // rd_end hides the role section but does not clear role_id or param. The submit click
        // drops param itself when step_type is "2".
        rgEnd.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rd_end:
                    step_type = "2";
                    llBasic.setVisibility(View.GONE);
                    break;
                case R.id.rd_start:
                    step_type = "1";
                    llBasic.setVisibility(View.VISIBLE);
                    break;

            }
        });
        // Loads the history after the adapter exists, because the response handler appends to
        // mDatas and notifies mAdapter.
        getProgressList();
        // The panel with the radio group and pickers shows only when check_type is "1". The same
        // test in the submit click decides which checks run.
        if(getIntent().getStringExtra("check_type").equals("1")){
            llCheck.setVisibility(View.VISIBLE);
        }else{
            llCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the process summary and history for the type and id extras. showLoading runs on
     * subscribe, and doFinally closes the loader whether the call succeeds or fails.
     */
    private void getProgressList() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getProgressList(getIntent().getStringExtra("type"), getIntent().getStringExtra("id"))
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ProList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ProList> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            ProList data = listBaseResponse.getData();
                            // Check_type 1, 2 and 3 map to the free, fixed and mixed process
                            // labels. Other values leave proType unchanged.
                            switch (data.getCheck_type()) {
                                case 1:
                                    proType.setText("流程类型：自由流程");
                                    break;
                                case 2:
                                    proType.setText("流程类型：固定流程");
                                    break;
                                case 3:
                                    proType.setText("流程类型：混合流程");
                                    break;

                            }
                            proName.setText("流程名称：" + data.getProgress_name());
                            proTime.setText("创建时间：" + data.getCreate_time());
                            proUser.setText("创建人：" + data.getAgent_name());
                            // Appends rather than replaces, so the list holds one copy only as
                            // long as this runs once per screen.
                            mDatas.addAll(data.getList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, with no toast, and the header and list stay
                        // empty.
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the approval with log_id, param, the fixed "1", step_type and the remark. On code 200
     * it posts "888" and calls BaseApplication.exit(). Any other code shows the server message and
     * stays on this screen. A network error is also shown, and doFinally still closes the loader.
     */
    private void pass() {
        // When check_type is not "1", or the pass is final, param reaches the call as null.
        // step_type is null only in the first case.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .pass(getIntent().getStringExtra("log_id"), param, "1",step_type, etRemark.getText().toString())
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            showMessage(baseResponse.getMsg());
                            EventBus.getDefault().post("888");
                            BaseApplication.getInstance().exit();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                        showMessage("提交失败，请检查网络后重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads every role for the project_id extra; the second argument is passed as null. Success
     * replaces roleLists. A failure only logs, leaving roleLists empty, so the role field then
     * shows the failed-to-load toast.
     */
    private void getRoleListAll() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListAll(getIntent().getStringExtra("project_id"), null)
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RoleList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RoleList>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            roleLists.clear();
                            roleLists.addAll(listBaseResponse.getData());
                        } else {
                            showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses Constants.projectId rather than the project_id extra. It only fills rolePersonList and
     * does not open the picker, so the user taps the person field again after it loads.
     */
    private void getRoleListPerson(String role_id) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListPerson(Constants.projectId, role_id)
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RolePerson>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RolePerson>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            rolePersonList.clear();
                            rolePersonList.addAll(listBaseResponse.getData());
                        } else {
                            showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loader and toast helpers shared by all the network calls on this screen.
     */
    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    /**
     * No model or presenter is used; every request goes straight through RetrofitManager.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Dispatches taps on the two picker fields and the reject and pass buttons.
     */
    @OnClick({R.id.et_temp_role, R.id.et_temp_role_user, R.id.tv_nsub, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_temp_role:
                if (roleLists.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "项目角色", roleLists, (options1, options2, options3, v) -> {
                        // role_id is updated before the same-role check, so picking the current
                        // role again keeps the chosen person.
                        role_id = roleLists.get(options1).getRole_id() + "";
                        // Picking the role already shown returns here, leaving the person text,
                        // param and rolePersonList as they were.
                        if (!TextUtils.isEmpty(etTempRole.getText().toString()) &&etTempRole.getText().toString().equals(roleLists.get(options1).getPickerViewText())){
                            return;
                        }
                        etTempRole.setText(roleLists.get(options1).getPickerViewText());
                        // A new role invalidates the old person: clear the text, param and list,
                        // then fetch the new role's people.
                        etTempRoleUser.setText("");
                        param = null;
                        rolePersonList.clear();
                        getRoleListPerson(roleLists.get(options1).getRole_id() + "");

                    });
                } else {
                    showMessage("获取项目角色失败！");
                }
                break;
            case R.id.et_temp_role_user:
                if (TextUtils.isEmpty(role_id)) {
                    showMessage("请先选择项目角色");
                    return;
                }
                // With an empty list this only starts a fetch, so the person picker appears on the
                // next tap.
                if (rolePersonList.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "审核人员", rolePersonList, (options1, options2, options3, v) -> {

                        etTempRoleUser.setText(rolePersonList.get(options1).getPickerViewText());
                        // getAgent_id() is turned into a string, the form param is sent in.
                        param = rolePersonList.get(options1).getAgent_id() + "";
                    });
                } else {
                    getRoleListPerson(role_id);
                }
                break;
            case R.id.tv_nsub:
                reject();
                break;
            case R.id.tv_sub:
                // With check_type other than "1", the radio and picker checks are skipped, and
                // param and step_type are forced to null before passing.
                if(!getIntent().getStringExtra("check_type").equals("1")){
                    param=null;
                    step_type=null;
                    pass();
                    return;
                }
                if (TextUtils.isEmpty(step_type)) {
                    showMessage("请选择是否终审！");
                    return;
                }
                // Step "1" requires both the role and the person text to be non-blank after
                // trimming.
                if (step_type.equals("1")) {
                    if (TextUtils.isEmpty(etTempRole.getText().toString().trim())) {
                        showMessage("请选择项目角色！");
                        return;
                    }
                    if (TextUtils.isEmpty(etTempRoleUser.getText().toString().trim())) {
                        showMessage("请选择流程审核人员！");
                        return;
                    }
                } else {
                    // Step "2" discards any person picked earlier, so pass() sends param as null.
                    param = null;
                }
                pass();
                break;
        }
    }

    /**
     * Sends the log_id extra and the remark through WorkService.ex. It handles success, failure
     * and network errors the same way pass() does.
     */
    private void reject() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .ex(getIntent().getStringExtra("log_id"), etRemark.getText().toString())
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            showMessage(baseResponse.getMsg());
                            EventBus.getDefault().post("888");
                            BaseApplication.getInstance().exit();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                        showMessage("提交失败，请检查网络后重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
