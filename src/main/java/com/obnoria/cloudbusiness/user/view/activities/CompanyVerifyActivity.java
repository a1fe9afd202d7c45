/*
 * Lets the user submit a company verification by picking a company, a department, a post and a
 * role in that order, then sending the four ids through the presenter. The company and role come
 * back from child screens through onActivityResult, which tells them apart by result code. The
 * department and post lists arrive later through the presenter callbacks and are offered in a
 * picker. Picking a higher level clears every choice below it. The submit button sends nothing
 * until all four ids are set.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.user.contract.CompanyVerifyContract;
import com.obnoria.cloudbusiness.user.model.CompanyVerifyModel;
import com.obnoria.cloudbusiness.user.presenter.CompanyVerifyPresenter;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.entity.CompanyDepartMentBean;
import com.obnoria.cloudbusiness.work.entity.CompanyStationBean;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view: the presenter reports department lists, post lists and the auth
 * result back through the callbacks at the bottom of the class.
 */
public class CompanyVerifyActivity extends AppActivity<CompanyVerifyPresenter> implements CompanyVerifyContract.View {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rv_company)
    RelativeLayout rvCompany;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.rl_station)
    RelativeLayout rlStation;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    //公司id
    private String companyId;
    /**
     * Display name returned together with the company id; it is used only to fill tvCompany.
     */
    private String mCompanyName;
    //部门id
    private String departmentId;
    //岗位ID
    private String stationId;
    /**
     * Comma-joined ids of the roles picked on the role screen, for example "3,7". It stays null
     * until a role result arrives and is reset whenever a higher level changes.
     */
    private String roleId;
    //公司
    public static final int RESULT_CODE_COMPANY = 1;
    //角色
    public static final int RESULT_CODE_ROLE = 2;
    /**
     * Filled only by getDepartMentSuccess after a company is picked. The department picker reads
     * from it, so an empty list means the load has not returned, failed, or found no departments.
     */
    private List<CompanyDepartMentBean> departmentList = new ArrayList<>();
    /**
     * Filled only by getStationSuccess after a department is picked, and emptied whenever the
     * company or department changes.
     */
    private List<CompanyStationBean> stationList = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_company_verify;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("公司认证");
        setToobarHasBack(true);
    }


    @Override
    protected void createPresenter() {
        mPresenter = new CompanyVerifyPresenter();
    }

    @Override
    protected BaseModel createModel() {
        return new CompanyVerifyModel();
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
    public void showMessage(@NonNull String s) {
        ToastUtil.getInstance().showLongToast(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each bound view is looked up here, and a missing or mistyped id throws, so the layout
        // must already be in place.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_role, R.id.rl_department, R.id.rl_station, R.id.rv_company,R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_company: //选择公司
                // Request code 0 is shared with the role screen; the two results are told apart by
                // resultCode instead (RESULT_CODE_COMPANY or RESULT_CODE_ROLE).
                startActivityForResult(new Intent(this, SelectCompanyActivity.class), 0);
                break;
            case R.id.rl_department://选择部门
                // Departments belong to a company, so nothing is offered before one is picked.
                if (companyId == null) {
                    showMessage("请选择公司");
                    return;
                }
                // The list fills asynchronously, so a tap before the load returns gets this
                // message instead of an empty picker.
                if (departmentList.size() > 0) {
                    PickViewUtils.showConditionPick(this, "选择部门", departmentList, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            if (!departmentList.isEmpty()) {
                                // options1 is the picked index into departmentList; only the first
                                // picker column is used.
                                tvDepartment.setText(departmentList.get(options1).getDepartment_name());
                                // Appending "" turns the id into a String whatever its declared
                                // type.
                                departmentId=departmentList.get(options1).getDepartment_id()+"";
                                // The old posts are dropped before the new department's posts are
                                // requested, so the post picker cannot offer the previous
                                // department's list while the request is pending.
                                stationList.clear();
                                mPresenter.getSation(departmentId);
                                // The post and role depend on the department, so both are cleared.
                                stationId = null;
                                tvStation.setText("");

                                roleId=null;
                                tvRole.setText("");
                            }
                        }
                    });
                } else {
                    showMessage("该公司尚未设置部门");
                }
                break;
            case R.id.rl_station: //选择岗位
                if (companyId == null) {
                    showMessage("请选择公司");
                    return;
                }
                // Posts are loaded per department, so a department must be picked first.
                if (departmentId == null) {
                    showMessage("请选择部门");
                    return;
                }
                if (stationList.size() > 0) {
                    PickViewUtils.showConditionPick(this, "选择岗位", stationList, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            if (!departmentList.isEmpty()) {

                                tvStation.setText(stationList.get(options1).getPost_name());
                                stationId = stationList.get(options1).getPost_id() + "";


                                // A new post invalidates the role already chosen.
                                tvRole.setText("");
                                roleId=null;
                            }
                        }
                    });
                } else {
                    showMessage("该部门尚未设置岗位");
                }

                break;
            case R.id.ll_role: //选择角色
                if (companyId == null) {
                    showMessage("请选择公司");
                    return;
                }
                // The company id is passed as extra "id" for the role screen; its answer comes
                // back with RESULT_CODE_ROLE.
                startActivityForResult(new Intent(this, SelectProjectRoleActivity.class).putExtra("id",companyId), 0);
                break;
            case R.id.tv_commit:
               // The checks run top-down, so the message names the first missing step.
               if (companyId==null){
                   showMessage("请选择公司");
                   return;
               }
                if (departmentId==null){
                    showMessage("请选择部门");
                    return;
                }
               if (stationId==null){
                   showMessage("请选择岗位");
                   return;
               }

               // TextUtils.isEmpty blocks both a null and an empty joined string.
               if (TextUtils.isEmpty(roleId)){
                   showMessage("请选择角色");
                   return;
               }
                // Success comes back through authSuccess.
                mPresenter.companyAuth(companyId,departmentId,stationId,roleId);
                break;
        }
    }

    /**
     * 选择多个角色则应该用分隔符分隔
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, so any child screen that returns 1 is
        // handled as a company pick.
        if (resultCode == RESULT_CODE_COMPANY) {
            companyId = data.getStringExtra("id");
            mCompanyName = data.getStringExtra("name");
            // A new company invalidates the department, post and role, including both cached
            // lists.
            tvDepartment.setText("");
            departmentId = null;
            departmentList.clear();
            stationList.clear();
            tvStation.setText("");
            stationId = null;
            tvRole.setText("");
            roleId=null;
            // If no name came back, the previous name stays on screen.
            if (!TextUtils.isEmpty(mCompanyName)) {
                tvCompany.setText(mCompanyName);
            }
            // The literal string "null" is rejected too, so no department request goes out for it
            // and the department list stays empty.
            if (!TextUtils.isEmpty(companyId) && !"null".equals(companyId)) {
                mPresenter.getDepartmentList(companyId);
            }
        } else if (resultCode==RESULT_CODE_ROLE){
            // Both extras must be ArrayLists of strings; any other serializable type fails the
            // cast here.
            ArrayList<String> roleIds = (ArrayList<String>) data.getSerializableExtra("roleId");
            ArrayList<String> roleName = (ArrayList<String>) data.getSerializableExtra("roleName");

            if (roleName!=null&&!roleName.isEmpty()){
                StringBuilder names=new StringBuilder();
                for (int i = 0; i < roleName.size(); i++) {
                    names.append(roleName.get(i)+",");
                }
                // Drops the trailing comma: names ["A","B"] build "A,B," and become "A,B".
                String result = names.substring(0, names.length() - 1);
                tvRole.setText(result);
            }

            // roleId changes only when ids came back; otherwise the earlier value is kept.
            if (roleIds!=null&&!roleIds.isEmpty()){
                StringBuilder ids=new StringBuilder();
                for (int i = 0; i < roleIds.size(); i++) {
                    ids.append(roleIds.get(i)+",");
                }
                // For ids ["3","7"] the builder holds "3,7," and roleId becomes "3,7".
                roleId = ids.substring(0, ids.length() - 1);
            }
        }
    }

    @Override
    public void getDepartMentSuccess(List<CompanyDepartMentBean> departMentBeans) {
        // Replaces rather than appends, so a repeated load for the same company does not duplicate
        // entries.
        departmentList.clear();
        departmentList.addAll(departMentBeans);
    }

    @Override
    public void getDepartMentFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void getStationSuccess(List<CompanyStationBean> companyStationBeans) {
        // Replaces the whole list, so the picker shows only the latest department's posts.
        stationList.clear();
        stationList.addAll(companyStationBeans);
    }

    @Override
    public void getStationFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void authSuccess() {
        //认证提交成功
        setResult(CompanyActivity.RESULT_CODE_REFRESH);
        // The result set just above tells the calling company screen to refresh.
        finish();
    }
}
