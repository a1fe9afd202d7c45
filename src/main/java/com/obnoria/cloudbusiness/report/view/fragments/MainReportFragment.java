/*
 * Shows the report menu, a set of twelve rows that each open one report screen, along with a
 * ViewStub area, a root block (ll_root) and an apply button. On every resume, initAuthCompany
 * reads the stored isAuthCompany flag and the shared permission objects in Constants. It then
 * hides or shows each row and ll_root, or wires the apply button. onEvent reacts to a sticky bus
 * code by inflating the same stub and hiding ll_root. Taps go through onViewClicked, which first
 * requires Constants.projectId to be set.
 */
package com.obnoria.cloudbusiness.report.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.common.AuthorityEntity;
import com.obnoria.cloudbusiness.report.view.activities.ChannelReportActivity;
import com.obnoria.cloudbusiness.report.view.activities.CommissionActivity;
import com.obnoria.cloudbusiness.report.view.activities.DealReportActivity;
import com.obnoria.cloudbusiness.report.view.activities.HouseResourceActivity;
import com.obnoria.cloudbusiness.report.view.activities.MonthReportActivity;
import com.obnoria.cloudbusiness.report.view.activities.ReceivablesReportActivity;
import com.obnoria.cloudbusiness.report.view.activities.SaleRankActivity;
import com.obnoria.cloudbusiness.report.view.activities.SaleReportActivity;
import com.obnoria.cloudbusiness.report.view.activities.SourceReportActivity;
import com.obnoria.cloudbusiness.report.view.activities.TelReportActivity;
import com.obnoria.cloudbusiness.report.view.activities.VisitReportActivity;
import com.obnoria.cloudbusiness.report.view.activities.WeekReportActivity;
import com.obnoria.cloudbusiness.user.view.activities.CompanyActivity;
import com.obnoria.cloudbusiness.user.view.activities.CompanyVerifyActivity;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseFragment;
import com.obnoria.module_core.base.BaseModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainReportFragment extends BaseFragment {

    /**
     * MainReportFragment_ViewBinding fills each row field and gives it its click listener, and it
     * assigns these fields directly, so they can't be private.
     */
    @BindView(R.id.rl_visit)
    RelativeLayout rl_visit;
    @BindView(R.id.rl_channel)
    RelativeLayout rl_channel;
    @BindView(R.id.rl_commission)
    RelativeLayout rl_commission;
    @BindView(R.id.rl_tel)
    RelativeLayout rl_tel;
    @BindView(R.id.rl_deal)
    RelativeLayout rl_deal;
    @BindView(R.id.rl_sale)
    RelativeLayout rl_sale;
    @BindView(R.id.rl_resources)
    RelativeLayout rl_resources;
    @BindView(R.id.rl_sale_rank)
    RelativeLayout rl_sale_rank;
    @BindView(R.id.rl_receivables)
    RelativeLayout rl_receivables;
    @BindView(R.id.rl_week)
    RelativeLayout rl_week;
    @BindView(R.id.rl_month)
    RelativeLayout rl_month;
    @BindView(R.id.rl_house)
    RelativeLayout rl_house;

    /**
     * Holds the root view inflated in initView. onEvent and initAuthCompany find the stub, ll_root
     * and tv_apply through it, so initView must run before either of them.
     */
    private View mParentView;
    /**
     * Stays null until the stub is first inflated. The cached reference keeps a later caller from
     * inflating again, because after inflation the stub leaves the hierarchy and findViewById
     * would no longer find it.
     */
    private ViewStub mViewStub;

    public static MainReportFragment newInstance() {
        return new MainReportFragment();
    }

    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned for the caller to attach.
        mParentView = inflater.inflate(R.layout.fragment_main_report, container, false);

        return mParentView;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        // No model is supplied, and nothing in this fragment loads data through one.
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission pass runs again on each resume. This picks up changes made to the stored
        // flag and to the Constants permission objects while another screen was in front.
        initAuthCompany();
    }

    /**
     * Sticky, so a code posted before this fragment registered is still delivered. MAIN runs it
     * on the main thread, the same thread as onResume. Only "1" is acted on; any other code is
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String code) {
        // The stub is inflated at most once, a guard shared with initAuthCompany through
        // mViewStub, while ll_root is hidden each time the code arrives.
        if (code.equals("1")) {
            if (mViewStub == null) {
                mViewStub = mParentView.findViewById(R.id.viewStub);
                mViewStub.inflate();
            }
            mParentView.findViewById(R.id.ll_root).setVisibility(View.GONE);
        }
    }

    /**
     * Applies the authorisation state to the layout. With the flag true, ll_root is hidden and
     * each row is shown only if its permission entry exists and isDetail() is true; otherwise the
     * row is hidden. For example, a null reportAuthorityEntity hides all eleven rows it drives.
     * With the flag false, ll_root and tv_apply are shown instead, and the rows are left as they
     * were.
     */
    public void initAuthCompany() {
        // The stub is inflated before the flag is read, so it is in place whichever branch runs;
        // the null check keeps a later resume from inflating it twice.
        if (mViewStub == null) {
            mViewStub = mParentView.findViewById(R.id.viewStub);
            mViewStub.inflate();
        }
        // The flag defaults to false, so a missing preference takes the apply-button branch.
        if (PrefenceManager.getInstance().get("isAuthCompany", false)) {
            mParentView.findViewById(R.id.ll_root).setVisibility(View.GONE);
            // 过滤权限
// 来访客户分析表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getLFKHFXB() != null &&
                    Constants.reportAuthorityEntity.getLFKHFXB().isDetail()) {
                rl_visit.setVisibility(View.VISIBLE);
            } else {
                rl_visit.setVisibility(View.GONE);
            }

// 渠道分析表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getQDFXB() != null &&
                    Constants.reportAuthorityEntity.getQDFXB().isDetail()) {
                rl_channel.setVisibility(View.VISIBLE);
            } else {
                rl_channel.setVisibility(View.GONE);
            }
// 公司分销佣金权限
            if (Constants.sAuthorityEntity != null && Constants.sAuthorityEntity.getData() != null
                    && Constants.sAuthorityEntity.getData().getApp_operate() != null) {
                boolean auth = false;
                // The loop has no break, so it scans the whole list, and one matching entry is
                // enough. For example, a list holding this type once with isDetail false and once
                // with true still gives auth = true.
                for (AuthorityEntity.Data.AppOperateBean bean : Constants.sAuthorityEntity.getData().getApp_operate()) {
                    if (bean.getType() != null && bean.getType().equals("公司分销佣金")
                            && bean.isDetail()) {
                        auth = true;
                    }
                }
                if (auth) {
                    rl_commission.setVisibility(View.VISIBLE);
                } else {
                    rl_commission.setVisibility(View.GONE);
                }
            }

// 来电客户分析表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getLDKHFXB() != null &&
                    Constants.reportAuthorityEntity.getLDKHFXB().isDetail()) {
                rl_tel.setVisibility(View.VISIBLE);
            } else {
                rl_tel.setVisibility(View.GONE);
            }

// 成交客户分析表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getCJKHFXB() != null &&
                    Constants.reportAuthorityEntity.getCJKHFXB().isDetail()) {
                rl_deal.setVisibility(View.VISIBLE);
            } else {
                rl_deal.setVisibility(View.GONE);
            }

            // 销售明细表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getXSMXB() != null &&
                    Constants.reportAuthorityEntity.getXSMXB().isDetail()) {
                rl_sale.setVisibility(View.VISIBLE);
            } else {
                rl_sale.setVisibility(View.GONE);
            }

// 资源评定表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getZYPDB() != null &&
                    Constants.reportAuthorityEntity.getZYPDB().isDetail()) {
                rl_resources.setVisibility(View.VISIBLE);
            } else {
                rl_resources.setVisibility(View.GONE);
            }
// 销售排名表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getXSPMB() != null &&
                    Constants.reportAuthorityEntity.getXSPMB().isDetail()) {
                rl_sale_rank.setVisibility(View.VISIBLE);
            } else {
                rl_sale_rank.setVisibility(View.GONE);
            }

// 收款统计表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getSKTJB() != null &&
                    Constants.reportAuthorityEntity.getSKTJB().isDetail()) {
                rl_receivables.setVisibility(View.VISIBLE);
            } else {
                rl_receivables.setVisibility(View.GONE);
            }

// 销售周汇总表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getXSZHZB() != null &&
                    Constants.reportAuthorityEntity.getXSZHZB().isDetail()) {
                rl_week.setVisibility(View.VISIBLE);
            } else {
                rl_week.setVisibility(View.GONE);
            }
// 销售月汇总表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getXSYHZB() != null &&
                    Constants.reportAuthorityEntity.getXSYHZB().isDetail()) {
                rl_month.setVisibility(View.VISIBLE);
            } else {
                rl_month.setVisibility(View.GONE);
            }
// 房源报表权限
            if (Constants.reportAuthorityEntity != null && Constants.reportAuthorityEntity.getFYSMXXB() != null &&
                    Constants.reportAuthorityEntity.getFYSMXXB().isDetail()) {
                rl_house.setVisibility(View.VISIBLE);
            } else {
                rl_house.setVisibility(View.GONE);
            }
        } else {
            // 如果没有权限
            View tv_apply = mParentView.findViewById(R.id.tv_apply);
            // Showing ll_root again undoes a hide from onEvent or from an earlier authorised pass.
            tv_apply.setVisibility(View.VISIBLE);
            mParentView.findViewById(R.id.ll_root).setVisibility(View.VISIBLE);
            // 立即申请
            tv_apply.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), CompanyActivity.class);

                Intent intent1 = new Intent(getContext(), CompanyVerifyActivity.class);
                // startActivities opens both with the last intent on top, so the verify screen
                // shows first and back returns to CompanyActivity.
                mContext.startActivities(new Intent[]{intent, intent1});
            });
        }
    }

    @OnClick({R.id.rl_visit, //来访客户分析表
            R.id.rl_channel, // 渠道分析表
            R.id.rl_commission, // 公司分销佣金
            R.id.rl_tel,        // 来电客户分析表
            R.id.rl_deal,       // 成交客户分析表
            R.id.rl_sale,       // 销售明细表
            R.id.rl_resources,  // 资源评定表
            R.id.rl_sale_rank,  // 销售排名表
            R.id.rl_receivables,// 收款统计表
            R.id.rl_week,       // 销售周汇总表
            R.id.rl_month,      // 销售月汇总表
            R.id.rl_house       // 房源报表
    })
    public void onViewClicked(View view) {
        // With no project chosen, checkProjectId shows a prompt and the tap is dropped before any
        // screen opens.
        if (checkProjectId()) return;
        // Each row id maps to one report activity, started with a plain intent that carries no
        // extras; an id not listed here matches no case and nothing happens.
        switch (view.getId()) {
            case R.id.rl_visit:
                startActivity(new Intent(getContext(), VisitReportActivity.class));
                break;
            case R.id.rl_channel:
                startActivity(new Intent(getContext(), ChannelReportActivity.class));
                break;
            case R.id.rl_commission:
                startActivity(new Intent(getContext(), CommissionActivity.class));
                break;
            case R.id.rl_tel:
                startActivity(new Intent(getContext(), TelReportActivity.class));
                break;
            case R.id.rl_deal:
                startActivity(new Intent(getContext(), DealReportActivity.class));
                break;
            case R.id.rl_sale:
                startActivity(new Intent(getContext(), SaleReportActivity.class));
                break;
            case R.id.rl_resources:
                startActivity(new Intent(getContext(), SourceReportActivity.class));
                break;
            case R.id.rl_sale_rank:
                startActivity(new Intent(getContext(), SaleRankActivity.class));
                break;
            case R.id.rl_receivables:
                startActivity(new Intent(getContext(), ReceivablesReportActivity.class));
                break;
            case R.id.rl_week:
                startActivity(new Intent(getContext(), WeekReportActivity.class));
                break;
            case R.id.rl_month:
                startActivity(new Intent(getContext(), MonthReportActivity.class));
                break;
            case R.id.rl_house:
                startActivity(new Intent(getContext(), HouseResourceActivity.class));
                break;
        }
    }

    /**
     * Returns true, which tells the caller to stop, when Constants.projectId is null, after
     * showing a short toast through showMessage; false lets the caller go on.
     */
    private boolean checkProjectId() {
        if (Constants.projectId == null) {
            showMessage("请先选择项目");
            return true;
        }
        return false;
    }

}
