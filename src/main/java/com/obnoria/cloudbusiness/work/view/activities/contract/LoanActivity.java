/*
 * Lists a contract's loan records. The records from "data" are copied into mDatas, and a
 * BaseQuickAdapter draws one row per record, naming bank ids by looking them up in banks. banks
 * starts empty, so rows first show blank bank names. getBanks then fills it from the basic config
 * call and redraws the list. A row with either a commercial or a fund amount switches to the
 * combined layout and shows the fund rows.
 */
package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款信息: lists a contract's loan records (the "data" extra, an ArrayList of BackBean from
 * ContractDetail.getLoan()). A record of a combined loan shows both the commercial and the fund
 * part; bank ids are named from the project's bank config (basic config "6").
 */
public class LoanActivity extends AppActivity {

    /**
     * Looked up in initData, because this class binds no views through annotations.
     */
    RecyclerView rvList;
    BaseQuickAdapter<BackBean, BaseViewHolder> mAdapter;
    /**
     * The adapter's backing list. Copying the extra into it means a missing extra just shows the
     * empty view.
     */
    ArrayList<BackBean> mDatas = new ArrayList<>();
    /**
     * Filled only by getBanks and read by bankName on every row bind.
     */
    List<BasicConfigEntity> banks = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_loan;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("贷款信息");
        setToobarHasBack(true);
        // An unchecked cast of the extra. A null value is tolerated just below.
        ArrayList<BackBean> loans = (ArrayList<BackBean>) getIntent().getSerializableExtra("data");
        if (loans != null) {
            mDatas.addAll(loans);
        }
        // This screen has no generated view binding, so its views are looked up directly.
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<BackBean, BaseViewHolder>(R.layout.listitem_loan, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, BackBean item) {
                // A combined loan carries its parts in the bank_* and fund_* fields.
                boolean mix = !TextUtils.isEmpty(item.getBank_loan_money()) || !TextUtils.isEmpty(item.getFund_loan_money());
                // Titles are numbered from the adapter position plus one, so the first row reads
                // 贷款1.
                helper.setText(R.id.tv_title, "贷款" + (helper.getAdapterPosition() + 1))
                        .setText(R.id.tv_downpayment, "首付金额：" + text(item.getDownpayment()) + "元");
                if (mix) {
                    helper.setText(R.id.tv_loan_money, "商业贷款金额：" + text(item.getBank_loan_money()) + "元")
                            .setText(R.id.tv_bank, "商业贷款银行：" + bankName(item.getBank_bank_id()))
                            .setText(R.id.tv_loan_limit, "商业贷款年限：" + text(item.getBank_loan_limit()) + "年")
                            .setText(R.id.tv_fund_money, "公积金贷款金额：" + text(item.getFund_loan_money()) + "元")
                            .setText(R.id.tv_fund_bank, "公积金贷款银行：" + bankName(item.getFund_bank_id()))
                            .setText(R.id.tv_fund_limit, "公积金贷款年限：" + text(item.getFund_loan_limit()) + "年");
                } else {
                    // A single loan uses the plain loan_money, bank_id and loan_limit fields.
                    helper.setText(R.id.tv_loan_money, "贷款金额：" + text(item.getLoan_money()) + "元")
                            .setText(R.id.tv_bank, "按揭银行：" + bankName(item.getBank_id()))
                            .setText(R.id.tv_loan_limit, "按揭年限：" + text(item.getLoan_limit()) + "年");
                }
                // BaseViewHolder.setGone keeps a view visible when the flag is true, so the fund
                // rows show only for combined loans. Setting them on every bind matters because
                // row views are reused between records.
                helper.setGone(R.id.tv_fund_money, mix)
                        .setGone(R.id.tv_fund_bank, mix)
                        .setGone(R.id.tv_fund_limit, mix);
            }
        });
        // Inflated against rvList without being attached, so the adapter can show it when mDatas
        // is empty.
        View empty = getLayoutInflater().inflate(R.layout.layout_empty, rvList, false);
        mAdapter.setEmptyView(empty);
        // Called after the adapter is set, because onNext redraws it.
        getBanks();
    }

    /**
     * Empty strings and the literal "null" both show as blank. For example, "null" becomes "", and
     * "30" stays "30".
     */
    static String text(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s) ? "" : s;
    }

    /**
     * A linear scan that returns the first matching config name. An unknown id, or a lookup before
     * the banks arrive, gives "".
     */
    private String bankName(int bankId) {
        for (BasicConfigEntity bank : banks) {
            if (bank.getConfig_id() == bankId) {
                return bank.getConfig_name();
            }
        }
        return "";
    }

    /**
     * Loads the bank names; the list is redrawn once they are in.
     */
    private void getBanks() {
        // Basic config "6" is requested for Constants.projectInfoId. AutoDispose ends the
        // subscription with this activity's lifecycle.
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class)
                .getBasicConfig(Constants.projectInfoId, "6")
                .compose(RxSchedulers.<BaseResponse<List<List<BasicConfigEntity>>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<List<BasicConfigEntity>>> response) {
                        // Only the first inner list is used. A 200 response with empty data leaves
                        // banks as they were and shows nothing.
                        if (response.getCode() == 200 && response.getData() != null && !response.getData().isEmpty()) {
                            banks.clear();
                            banks.addAll(response.getData().get(0));
                            mAdapter.notifyDataSetChanged();
                        } else if (response.getCode() != 200) {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call is only logged, so bank names stay blank or keep their
                        // earlier values.
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
