/*
 * Drives one approval step for a shop record, and the record's kind and id arrive as intent
 * extras. On start it loads the project's roles, marks a linked message as read if one is given,
 * and fetches the approval history into a list. The reviewer can approve through pass(), or return
 * or reject through submitShopExamine(). When approving and the step is not final, a next role and
 * person must be chosen first. The fields step_type, role_id and param carry the radio and picker
 * choices into pass(). A successful submission posts "888" on EventBus and calls
 * BaseApplication.exit(), which also ends this screen because initData registered it.
 */
package com.obnoria.cloudbusiness.work.view.activities.review;

import android.content.Intent;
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
import androidx.appcompat.app.AlertDialog;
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
import com.obnoria.cloudbusiness.work.view.activities.contractshop.ContractShopDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.intent.IntentShopDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.subshop.SubShopDetailActivity;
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
 * 商铺审核
 */
public class ShopReviewFreeActivity extends AppActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pro_type)
    TextView proType;
    @BindView(R.id.pro_name)
    TextView proName;
    @BindView(R.id.pro_time)
    TextView proTime;
    @BindView(R.id.pro_user)
    TextView proUser;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_nsub)
    TextView tvNsub;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.rd_end)
    RadioButton rdEnd;
    @BindView(R.id.rd_start)
    RadioButton rdStart;
    @BindView(R.id.rg_end)
    RadioGroup rgEnd;
    @BindView(R.id.ll_basic)
    LinearLayout llBasic;
    @BindView(R.id.ll_temp2)
    LinearLayout llTemp2;
    @BindView(R.id.et_temp_role)
    TextView etTempRole;
    @BindView(R.id.et_temp_role_user)
    TextView etTempRoleUser;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    /**
     * Set only by the return/reject dialog in onViewClicked, to 2 for the first item and 1 for the
     * second, and sent as text by submitShopExamine.
     */
    private int type;
    /**
     * Replaced by getRoleListAll on a 200 response; the role picker opens only while this list is
     * non-empty.
     */
    List<RoleList> roleLists = new ArrayList<>();
    /**
     * Replaced by getRoleListPerson for the chosen role, and cleared whenever a different role is
     * picked so people from the old role cannot be selected.
     */
    List<RolePerson> rolePersonList = new ArrayList<>();
    /**
     * Stays null until a radio button in rgEnd is checked: rd_end sets "2" and rd_start sets "1".
     * tv_sub blocks approval while it is empty if check_type is "1".
     */
    String step_type = null;
    /**
     * Assigned as soon as a role is picked, even if it matches the role already shown; the person
     * picker refuses to open while it is empty.
     */
    String role_id;
    /**
     * Displays mDatas; getProgressList appends to mDatas and then calls notifyDataSetChanged, so
     * both must refer to the same list.
     */
    BaseQuickAdapter<ProList.ListBean, BaseViewHolder> mAdapter;
    ArrayList<ProList.ListBean> mDatas = new ArrayList<>();
    /**
     * The chosen next reviewer's agent id as text. It is reset to null when the role changes or no
     * next step is needed, and is sent to shoppass as is.
     */
    String param;
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Three requests start here (roles, optional read mark, progress); each shows the loading
        // dialog on subscribe and closes it in doFinally.
        setTitle("审核");
        setToobarHasBack(true);
        getRoleListAll();
        // Registers this activity so that exit() after a successful submission closes it;
        // onDestroy removes it again.
        BaseApplication.getInstance().addActivity(this);
        // A message_id extra is present only when the screen is opened from a message; the read
        // call marks it, and a 200 reply posts "0x123" for any EventBus listeners. Any failure is
        // ignored.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("message_id"))){
            RetrofitManager.getInstance().getRetrofit()
                    .create(TodoService.class)
                    .read(getIntent().getStringExtra("message_id"))
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopReviewFreeActivity.this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        @Override
                        public void onNext(BaseResponse response) {
                            if(response.getCode() == 200){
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
        rvList.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));

        rvList.setAdapter(mAdapter = new BaseQuickAdapter<ProList.ListBean, BaseViewHolder>(R.layout.listitem_pro, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ProList.ListBean item) {
                // Maps the step state to a result label: 0 is rejected, 1 is passed, 2 is pending.
                // Any other value sets no result text.
                switch (item.getState()){
                    case 0:
                        helper.setText(R.id.pro_result,"审核结果：不通过");
                        break;
                    case 1:
                        helper.setText(R.id.pro_result,"审核结果：审核通过");
                        break;
                    case 2:
                        helper.setText(R.id.pro_result,"审核结果：待审核");
                        break;
                }
                // Reviewer, time and comment are set for every row regardless of state.
                helper.setText(R.id.pro_name,"审核人："+item.getCheck())
                        .setText(R.id.pro_time,"审核时间："+item.getUpdate_time())
                        .setText(R.id.pro_comment,"审核意见："+item.getComment());
            }
        });


        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is capped at 200 characters. setText with the cut string fires this
                // listener again, and that second pass takes the else branch. For example, a paste
                // that reaches 230 characters is cut to the first 200 and the counter shows
                // "200/200".
                if(s.length()>200){
                    etRemark.setText(s.toString().substring(0,200));
                    size.setText(etRemark.getText().length()+"/200");
                }else{
                    size.setText(s.length()+"/200");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The next-step section stays hidden until the reviewer says this is not the final review.
        llBasic.setVisibility(View.GONE);
        rgEnd.setOnCheckedChangeListener((group, checkedId) -> {
            // rd_end marks the final review ("2") and hides the next-step section; rd_start marks
            // a further step ("1") and shows it.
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


        // Loads the flow header and the history rows shown by mAdapter.
        getProgressList();

        // Only a check_type of "1" shows the final/not-final choice; tv_sub reads the same extra
        // to decide which checks run before pass().
        if(!getIntent().getStringExtra("check_type").equals("1")){
            llCheck.setVisibility(View.GONE);
        }else{
            llCheck.setVisibility(View.VISIBLE);
        }
        // The type values "4", "5" and "6" select the detail label here, and the same values
        // choose the detail screen in onViewClicked.
        if(getIntent().getStringExtra("type").equals("4")){
            tv_detail.setText("查看意向信息");
        }else  if(getIntent().getStringExtra("type").equals("5")){
            tv_detail.setText("查看定租信息");
        }else  if(getIntent().getStringExtra("type").equals("6")){
            tv_detail.setText("查看签租信息");
        }

    }

    /**
     * Fetches the flow for the intent's type and id. The dialog opened in onSubscribe is closed by
     * doFinally whether the call succeeds or fails.
     */
    private void getProgressList() {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getShopProgressList(getIntent().getStringExtra("type"),getIntent().getStringExtra("id"))
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopReviewFreeActivity.this)))
                .subscribe(new Observer<BaseResponse<ProList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ProList> baseResponse) {
                        if(baseResponse.getCode() == 200){
                            ProList data = baseResponse.getData();
                            // Flow kinds 1, 2 and 3 get labels; other values leave proType
                            // unchanged.
                            switch (data.getCheck_type()){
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
                            proName.setText("流程名称："+data.getProgress_name());
                            proTime.setText("创建时间："+data.getCreate_time());
                            proUser.setText("创建人："+data.getAgent_name());
                            // Rows are appended rather than replaced; this is safe because
                            // initData calls this method only once.
                            mDatas.addAll(data.getList());
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // A non-200 code shows the server's message, while a transport error
                            // in onError is only logged.
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.e(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the activity so that a later exit() does not reach a destroyed screen.
        BaseApplication.getInstance().removeActivity(this);
    }


    /**
     * 审批通过--接口调用
     */
    private void pass() {
        // Sends the approval with log_id, the next reviewer in param (null when final or when no
        // choice is needed), a fixed "1", step_type and the remark. On 200 it posts "888" and
        // exits the registered activities; a non-200 reply shows the server message, and an error
        // shows a network-failure toast.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .shoppass(getIntent().getStringExtra("log_id"),
                        param,
                        "1",
                        step_type, etRemark.getText().toString()
                )
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopReviewFreeActivity.this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            showMessage(response.getMsg());
                            EventBus.getDefault().post("888");
                            BaseApplication.getInstance().exit();
                        } else {
                            showMessage(response.getMsg());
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


    private void getRoleListAll() {
        // Loads every role for the intent's project_id, with null as the second argument, and
        // replaces roleLists only on a 200 response.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getRoleListAll(getIntent().getStringExtra("project_id"),null)
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopReviewFreeActivity.this)))
                .subscribe(new Observer<BaseResponse<List<RoleList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RoleList>> baseResponse) {
                        if(baseResponse.getCode() == 200){
                           roleLists.clear();
                           roleLists.addAll(baseResponse.getData());
                        }else{
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.e(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getRoleListPerson( String role_id){
        // Looks up people in the given role using the shared Constants.projectId rather than the
        // intent's project_id, and replaces rolePersonList on a 200 response.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getRoleListPerson(Constants.projectId,role_id)
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopReviewFreeActivity.this)))
                .subscribe(new Observer<BaseResponse<List<RolePerson>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RolePerson>> baseResponse) {
                        if(baseResponse.getCode() == 200){
                            rolePersonList.clear();
                            rolePersonList.addAll(baseResponse.getData());
                        }else{
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.e(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected BaseModel createModel() {
        // No model is used; every request goes straight through RetrofitManager.
        return null;
    }

    @Override
    protected int initView() {
        return R.layout.activity_review_free;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showLoading() {
        // Every request calls this in onSubscribe and hideLoading in doFinally, so the two calls
        // are paired per request.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.et_temp_role, R.id.et_temp_role_user,R.id.tv_detail,R.id.tv_nsub, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.et_temp_role:
                // If roles have not loaded or failed to load, only a toast is shown; there is no
                // retry here.
                if(roleLists.size()>0){
                    PickViewUtils.showConditionPick(mContext, "项目角色", roleLists, (options1, option2, options3, v) -> {
                        // role_id is set before the early return, so choosing the same role again
                        // keeps the current person and param.
                        role_id = roleLists.get(options1).getRole_id()+"";
                        if(!TextUtils.isEmpty(etTempRole.getText().toString())){
                            if(etTempRole.getText().toString().equals(roleLists.get(options1).getPickerViewText())){
                                return;
                            }
                        }
                        // A new role clears the person label, param and rolePersonList, and then
                        // fetches that role's people.
                        etTempRole.setText(roleLists.get(options1).getPickerViewText());
                        etTempRoleUser.setText("");
                        param = null;
                        rolePersonList.clear();
                        getRoleListPerson(roleLists.get(options1).getRole_id()+"");
                    });
                }else{
                    showMessage("获取项目角色失败！");
                }

                break;
            case R.id.et_temp_role_user:
                if(TextUtils.isEmpty(role_id)){
                    showMessage("请先选择项目角色");
                    return;
                }
                // An empty list, for example while the fetch is still pending or after it failed,
                // triggers a new fetch instead of the picker, so the reviewer has to tap again.
                if(rolePersonList.size()>0){
                    PickViewUtils.showConditionPick(mContext, "审核人员", rolePersonList, (options1, option2, options3, v) -> {
                        etTempRoleUser.setText(rolePersonList.get(options1).getPickerViewText());
                        // Stores the picked person's agent id as text for pass().
                        param = ""+rolePersonList.get(options1).getAgent_id();
                    });
                }else{
                    getRoleListPerson(role_id);
                }
                break;
            case R.id.tv_detail:
                // Each type opens its own detail screen, passing the intent id under a different
                // key and tag 1.
                if(getIntent().getStringExtra("type").equals("4")){
                    startActivity(new Intent(mContext, IntentShopDetailActivity.class)
                            .putExtra("row_id",getIntent().getStringExtra("id"))
                            .putExtra("tag",1));
                }else  if(getIntent().getStringExtra("type").equals("5")){
                    startActivity(new Intent(mContext, SubShopDetailActivity.class)
                            .putExtra("sub_id",getIntent().getStringExtra("id"))
                            .putExtra("tag",1));
                }else  if(getIntent().getStringExtra("type").equals("6")){
                    startActivity(new Intent(mContext, ContractShopDetailActivity.class)
                            .putExtra("contact_id",getIntent().getStringExtra("id"))
                            .putExtra("tag",1));
                }
                break;
            case R.id.tv_nsub:
                // Return and reject share submitShopExamine: "退回" sends type 2 and "不通过" sends
                // type 1.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("变更类型选择");
                builder.setItems(new String[]{"退回", "不通过"}, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            type = 2;
                            submitShopExamine();
                            break;
                        case 1:
                            type = 1;
                            submitShopExamine();
                            break;
                    }
                });
                builder.create().show();
                break;
            case R.id.tv_sub:
                // With check_type "1", step_type is required. A non-final step ("1") also needs
                // both picker labels filled, which is checked through their text; a final step
                // clears param.
                if(getIntent().getStringExtra("check_type").equals("1")){
                    if(TextUtils.isEmpty(step_type)){
                        showMessage("请选择是否终审！");
                        return;
                    }
                    if(step_type.equals("1")){
                        if(TextUtils.isEmpty(etTempRole.getText().toString().trim())){
                            showMessage("请选择项目角色！");
                            return;
                        }
                        if(TextUtils.isEmpty(etTempRoleUser.getText().toString().trim())){
                            showMessage("请选择流程审核人员！");
                            return;
                        }
                    }else{
                        param = null;
                    }
                    pass();
                }else{
                    // Without the final-review choice, both next-step values are cleared so that
                    // pass() sends nulls.
                    param = null;
                    step_type = null;
                    pass();//审核通过
                }

                break;
        }

    }

    private void submitShopExamine() {
        // Sends the return or reject with log_id, type, the intent's from_type and the remark.
        // Success and failure are handled the same way as in pass().
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .shopex(getIntent().getStringExtra("log_id"), String.valueOf(type), getIntent().getStringExtra("from_type"), etRemark.getText().toString())
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopReviewFreeActivity.this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            showMessage(response.getMsg());
                            EventBus.getDefault().post("888");
                            BaseApplication.getInstance().exit();
                        } else {
                            showMessage(response.getMsg());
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
