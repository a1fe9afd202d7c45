/*
 * Drives the approval-flow pickers and works out the three values a deal post sends: progressId,
 * param and type. load must run first, because it fills the flow and role lists in the background
 * that the pickers read when tapped. Picking a flow records its check_type, which decides whether
 * the flow-type row and the approver rows show. Picking a role fetches that role's people, and
 * picking a person sets param. The host routes taps to onClick and should call check before
 * reading the public fields, because check clears param and type for flows that need no approver.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
import com.obnoria.module_core.net.RetryWithDelay;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The approval-flow section of the deal forms (审批流程, 流程类型, 项目角色, 审核人员). The flows come
 * from getProgress with the intent's config_type and progress_defined_id. check_type 3 lets the
 * user pick the flow type, 1 fixes it to the free flow with an approver, any other value needs no
 * approver. A post sends progressId, param (the approver's agent id) and type ("1": free flow).
 */
public class DealFlow {

    /**
     * The subscription screens: a failed flow list is fetched again, a refused role list is
     * reported, and an empty one is not fetched again when tapped.
     */
    public static final int BUY = 0;
    /**
     * The contract screens.
     */
    public static final int CONTRACT = 1;
    /**
     * The number (排号) change screens: the flow type row keeps the look of its layout.
     */
    public static final int NUMBER = 2;
    /**
     * 来访转排号: as NUMBER, and a mixed flow keeps the approver chosen before.
     */
    public static final int NEW_NUMBER = 3;

    private final AppActivity<?> activity;
    private final int kind;
    private final TextView flowView;
    private final TextView typeView;
    private final TextView roleView;
    private final TextView personView;
    private final View typeRow;
    private final View approverRows;

    private final List<RowProgress> progressList = new ArrayList<>();
    private final List<RowProgress> myProgressList = new ArrayList<>();
    private final List<RoleList> roleLists = new ArrayList<>();
    private final List<RolePerson> rolePersonList = new ArrayList<>();
    /**
     * Stays -1 until a flow is picked; check reads it to decide whether a flow type and an
     * approver are required.
     */
    private int checkType = -1;
    /**
     * The chosen role's id as text; it is null until a role is picked and is reset to null by
     * clearRole, which makes the approver picker ask for a role first.
     */
    private String roleId;
    /**
     * progressId, param and type are read by the host after check; param and type are null
     * whenever no approver applies.
     */
    public String progressId;
    public String param;
    public String type;

    public DealFlow(AppActivity<?> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        flowView = activity.findViewById(R.id.et_temp_temp);
        typeView = activity.findViewById(R.id.et_temp_type);
        roleView = activity.findViewById(R.id.et_temp_role);
        personView = activity.findViewById(R.id.et_temp_role_user);
        typeRow = activity.findViewById(R.id.ll_temp);
        approverRows = activity.findViewById(R.id.ll_enable);
        // A fixed two-entry list for the flow-type picker; only id 1 (the free flow) opens the
        // approver rows.
        myProgressList.add(new RowProgress(1, "自由流程", 1));
        myProgressList.add(new RowProgress(2, "固定流程", 1));
    }

    /**
     * Fetches the flows and the project's roles.
     */
    public void load() {
        Observable<BaseResponse<List<RowProgress>>> flows = api().getProgress(Constants.projectId,
                activity.getIntent().getStringExtra("config_type"), activity.getIntent().getStringExtra("progress_defined_id"));
        // Only BUY wraps the request in RetryWithDelay; the other kinds make a single attempt.
        DealForm.load(activity, kind == BUY ? flows.retryWhen(new RetryWithDelay(3, 2)) : flows, false, response -> {
            // A failed response leaves the previous list as it was, and an empty list makes
            // pickFlow ask the user to contact an administrator.
            if (response.getCode() == 200 && response.getData() != null) {
                progressList.clear();
                progressList.addAll(response.getData());
            }
        });
        getRoleListAll();
    }

    private static WorkService api() {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class);
    }

    private void getRoleListAll() {
        DealForm.load(activity, api().getRoleListAll(Constants.projectId, null), false, response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                roleLists.clear();
                roleLists.addAll(response.getData());
            } else if (kind == BUY && response.getCode() != 200) {
                activity.showMessage(response.getMsg());
            }
        });
    }

    private void getRoleListPerson(String role) {
        DealForm.load(activity, api().getRoleListPerson(Constants.projectId, role), true, response -> {
            // Any failure, including code 200 with null data, shows the server's message and
            // leaves the previous people list.
            if (response.getCode() == 200 && response.getData() != null) {
                rolePersonList.clear();
                rolePersonList.addAll(response.getData());
            } else {
                activity.showMessage(response.getMsg());
            }
        });
    }

    /**
     * Handles a tap on the section's header (rv_temp) or one of its pickers.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_temp:
                DealForm.toggle(activity.findViewById(R.id.temp_expandLayout), activity.findViewById(R.id.temp_tag));
                break;
            case R.id.et_temp_temp:
                pickFlow();
                break;
            case R.id.et_temp_type:
                PickViewUtils.showConditionPick(activity, "流程类型", myProgressList, (options1, options2, options3, v) -> {
                    typeView.setText(myProgressList.get(options1).getPickerViewText());
                    // Picking the free flow sets type "1" and shows the approver rows; picking the
                    // fixed flow goes through clearRole, which hides those rows and nulls param,
                    // type and roleId.
                    if (myProgressList.get(options1).getProgress_id() == 1) {
                        type = "1";
                        approverRows.setVisibility(View.VISIBLE);
                    } else {
                        clearRole();
                    }
                });
                break;
            case R.id.et_temp_role:
                // With no roles loaded, the picker is not shown; only the non-BUY kinds fetch
                // again here.
                if (roleLists.isEmpty()) {
                    activity.showMessage("获取项目角色失败！");
                    if (kind != BUY) {
                        getRoleListAll();
                    }
                    return;
                }
                PickViewUtils.showConditionPick(activity, "项目角色", roleLists, (options1, options2, options3, v) -> {
                    // roleId is updated on every pick, but the chosen approver is reset and the
                    // people are fetched again only when the role text actually changes.
                    roleId = roleLists.get(options1).getRole_id() + "";
                    if (!roleView.getText().toString().equals(roleLists.get(options1).getPickerViewText())) {
                        roleView.setText(roleLists.get(options1).getPickerViewText());
                        personView.setText("");
                        param = null;
                        rolePersonList.clear();
                        getRoleListPerson(roleId);
                    }
                });
                break;
            case R.id.et_temp_role_user:
                if (TextUtils.isEmpty(roleId)) {
                    activity.showMessage("请先选择项目角色");
                    return;
                }
                // With no people loaded, a tap only starts a fetch; the user taps again once it
                // arrives.
                if (rolePersonList.isEmpty()) {
                    getRoleListPerson(roleId);
                    return;
                }
                PickViewUtils.showConditionPick(activity, "审核人员", rolePersonList, (options1, options2, options3, v) -> {
                    personView.setText(rolePersonList.get(options1).getPickerViewText());
                    // param carries the chosen person's agent id as text.
                    param = rolePersonList.get(options1).getAgent_id() + "";
                });
                break;
            default:
                break;
        }
    }

    private void pickFlow() {
        if (progressList.isEmpty()) {
            activity.showMessage("请联系管理员配置审批流程！");
            return;
        }
        PickViewUtils.showConditionPick(activity, "审批流程", progressList, (options1, options2, options3, v) -> {
            RowProgress progress = progressList.get(options1);
            flowView.setText(progress.getPickerViewText());
            // progressId is stored as text, and checkType decides the branches below and in check.
            checkType = progress.getCheck_type();
            progressId = progress.getProgress_id() + "";
            // check_type 1 fixes the type: the row shows "自由流程", cannot be edited, type becomes
            // "1" and the approver rows open.
            if (checkType == 1) {
                typeRow.setVisibility(View.VISIBLE);
                typeView.setEnabled(false);
                typeView.setText("自由流程");
                paint(R.drawable.form_tv_enabled_bg);
                type = "1";
                approverRows.setVisibility(View.VISIBLE);
                return;
            }
            // The type row shows only for check_type 3; typeView is enabled for check_type 3 and,
            // on BUY and CONTRACT, for any flow, so on the number screens a row disabled earlier
            // stays disabled.
            typeRow.setVisibility(checkType == 3 ? View.VISIBLE : View.GONE);
            if (checkType == 3 || kind < NUMBER) {
                typeView.setEnabled(true);
            }
            // Clearing the text means a mixed flow must have its type chosen again before check
            // passes.
            typeView.setText("");
            paint(R.drawable.form_edit_bg);
            // For NEW_NUMBER with a mixed flow, the approver rows are only hidden, so param, type
            // and roleId chosen before are kept; every other case resets them through clearRole.
            if (checkType == 3 && kind == NEW_NUMBER) {
                approverRows.setVisibility(View.GONE);
            } else {
                clearRole();
            }
        });
    }

    private void paint(int background) {
        // kind < NUMBER holds only for BUY and CONTRACT; the number screens keep the background
        // from their layout.
        if (kind < NUMBER) {
            typeView.setBackgroundResource(background);
        }
    }

    /**
     * Hides the approver rows and forgets the role, the person and the flow type, so the next post
     * carries no param or type unless they are chosen again.
     */
    private void clearRole() {
        approverRows.setVisibility(View.GONE);
        param = null;
        type = null;
        roleId = null;
        roleView.setText("");
        personView.setText("");
    }

    /**
     * Checks the chosen flow: a flow, and for a free or mixed one its type, role and approver. A
     * flow without an approver sends no param or type.
     */
    public boolean check() {
        if (TextUtils.isEmpty(flowView.getText().toString().trim())) {
            activity.showMessage("请选择审批流程！");
            return false;
        }
        // Only check_type 1 or 3 needs a flow type, and a role and an approver only while the
        // approver rows are visible.
        if (checkType == 1 || checkType == 3) {
            if (TextUtils.isEmpty(typeView.getText().toString().trim())) {
                activity.showMessage("请选择流程类型！");
                return false;
            }
            // Hidden approver rows skip these checks, e.g. a mixed flow on NEW_NUMBER, where the
            // earlier param and type are kept.
            if (approverRows.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(roleView.getText().toString().trim())) {
                    activity.showMessage("请选择项目角色！");
                    return false;
                }
                if (TextUtils.isEmpty(personView.getText().toString().trim())) {
                    activity.showMessage("请选择流程审核人员！");
                    return false;
                }
            }
        } else {
            // Calling check also changes state: for any other check_type, param and type are
            // nulled here so that the post sends neither.
            param = null;
            type = null;
        }
        return true;
    }
}
