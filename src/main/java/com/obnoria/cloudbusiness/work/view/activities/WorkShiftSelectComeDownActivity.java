/*
 * Lets the user pick who takes over reception from the person on duty, from a list grouped by
 * company. initData reads the on-duty id and the company list from the intent. It removes the
 * on-duty person, normalises everyone else and gives the same objects to
 * WorkShiftSelectComeDownAdapter. onViewClicked reads the selected flags on those shared objects.
 * It sends the chosen id to updateWorkShiftUser, and on a 200 reply it sets
 * WorkShiftActivity.result_refresh and closes.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;
import com.obnoria.cloudbusiness.work.view.adapter.WorkShiftSelectComeDownAdapter;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 指定接待: picks, from the rotation's companies and people ("data"), the one who takes over
 * reception from the person on duty ("duty_agent_id"). The choice is saved as the on-duty
 * person's reserve_agent, and the screen closes with WorkShiftActivity.result_refresh.
 */
public class WorkShiftSelectComeDownActivity extends AppActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * The "duty_agent_id" extra. It filters the list and is the first argument of
     * updateWorkShiftUser, so a null value disables the filter and still goes to the request.
     */
    private String mDutyAgentId;
    /**
     * The "data" extra, rebuilt in place by initData and shared with the adapter.
     */
    private ArrayList<WorkShiftDetailEntity.PersonBean> mDataList;

    @Override
    protected int initView() {
        return R.layout.activity_work_shift_select_come_down;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("指定接待");
        setToobarHasBack(true);
        mDutyAgentId = getIntent().getStringExtra("duty_agent_id");
        ArrayList<WorkShiftDetailEntity.PersonBean> data =
                (ArrayList<WorkShiftDetailEntity.PersonBean>) getIntent().getSerializableExtra("data");
        // A missing extra becomes an empty list, so the loops and the adapter never get null.
        mDataList = data == null ? new ArrayList<>() : data;
        for (WorkShiftDetailEntity.PersonBean company : mDataList) {
            // Each company gets a fresh list. A company whose list was null ends up with an empty
            // one, which lets onViewClicked call getList() without a null check.
            ArrayList<WorkShiftDetailEntity.PersonBean.ListBean> people = new ArrayList<>();
            if (company.getList() != null) {
                for (WorkShiftDetailEntity.PersonBean.ListBean person : company.getList()) {
                    // The person on duty cannot hand over to themselves.
                    if (mDutyAgentId != null && mDutyAgentId.equals(person.getDuty_agent_id())) {
                        continue;
                    }
                    // A null sex is replaced with "0", so later reads of sex do not meet null.
                    if (person.getSex() == null) {
                        person.setSex("0");
                    }
                    // Clears any selection carried in with the extra, so the screen opens with
                    // nobody picked.
                    person.setSelected(false);
                    people.add(person);
                }
            }
            company.setList(people);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new WorkShiftSelectComeDownAdapter(R.layout.item_work_shift_child, mDataList));
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        WorkShiftDetailEntity.PersonBean.ListBean selected = null;
        // Scans every company; if several people are flagged, the last one in list order wins. For
        // example, with flags on company 1's second person and company 3's first, company 3's
        // first is sent.
        for (WorkShiftDetailEntity.PersonBean company : mDataList) {
            for (WorkShiftDetailEntity.PersonBean.ListBean person : company.getList()) {
                if (person.isSelected()) {
                    selected = person;
                }
            }
        }
        // With nothing selected, only a prompt is shown and no request is made.
        if (selected == null) {
            showMessage("请选择接待人员");
            return;
        }
        // Only the on-duty id and the chosen person's id are sent; the three arguments between
        // them are null.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .updateWorkShiftUser(mDutyAgentId, null, null, null, selected.getDuty_agent_id())
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The server message is shown on success and failure alike; only code 200
                        // sets the result and closes the screen.
                        showMessage(response.getMsg());
                        if (response.getCode() == 200) {
                            setResult(WorkShiftActivity.result_refresh);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request keeps the screen open with a generic retry message, so
                        // the user can submit again.
                        e.printStackTrace();
                        showMessage("提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
