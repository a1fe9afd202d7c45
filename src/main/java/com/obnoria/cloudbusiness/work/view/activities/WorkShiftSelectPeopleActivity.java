/*
 * Lists the people of one company, hides those already chosen and lets the user toggle several
 * before returning them. initData fills mSelectedIds from the "select_people_data" extra before
 * getPeopleList runs, because onNext filters the server reply against it. mDataList is shared with
 * the adapter and refilled in place, so notifyDataSetChanged is enough to redraw. onViewClicked
 * collects the flagged entries and picks the result code and extras depending on whether a
 * "company_list" extra came in.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.obnoria.cloudbusiness.work.entity.WorkShiftPeopleEntity;
import com.obnoria.cloudbusiness.work.view.adapter.WorkShiftPeopleAdapter;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择轮岗人员: lists the people of the company in the "company_id" extra, minus those already in the
 * rotation ("select_people_data": agent ids as Strings, or WorkShiftPeopleEntity), and returns the
 * picked ones as "people_list".
 * Opened from the company picker (it passes "company_list"), the result is RESULT_OK with
 * "company_list" and "people_list". Opened to add people to a company of the rotation, the result
 * is 2 with "people_list" and "select_people_position" (the "select_people_company_position" it
 * got).
 */
public class WorkShiftSelectPeopleActivity extends AppActivity {
    /**
     * The result code for the add-to-company path; the caller tells it apart from RESULT_OK.
     */
    public static final int RESULT_ADD_USER = 2;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private String mCompanyId;
    /**
     * Final and handed to the adapter once; it is cleared and refilled, never replaced, so the
     * adapter always sees the current data.
     */
    private final ArrayList<WorkShiftPeopleEntity> mDataList = new ArrayList<>();
    /**
     * Agent ids to hide from the list; duplicates collapse and each lookup in onNext is a set
     * check.
     */
    private final Set<String> mSelectedIds = new HashSet<>();
    private WorkShiftPeopleAdapter mAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_work_shift_select_people;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择人员");
        setToobarHasBack(true);
        mCompanyId = getIntent().getStringExtra("company_id");
        Serializable selected = getIntent().getSerializableExtra("select_people_data");
        // The list may hold ids as Strings or whole entities, even mixed. Any other element, or a
        // non-List extra, is ignored. For example, ["12", entity with agent id "15"] hides agents
        // 12 and 15.
        if (selected instanceof List) {
            for (Object o : (List<?>) selected) {
                if (o instanceof String) {
                    mSelectedIds.add((String) o);
                } else if (o instanceof WorkShiftPeopleEntity) {
                    mSelectedIds.add(((WorkShiftPeopleEntity) o).getAgent_id());
                }
            }
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new WorkShiftPeopleAdapter(R.layout.item_work_shift_set_up_child, mDataList);
        rvList.setAdapter(mAdapter);
        // Several people can be picked; a tap toggles one.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes mDataList directly, which holds because the adapter displays
            // exactly this list.
            WorkShiftPeopleEntity entity = mDataList.get(position);
            entity.setSelected(!entity.isSelected());
            adapter.notifyDataSetChanged();
        });
        getPeopleList();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    private void getPeopleList() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getPeopleList(mCompanyId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<WorkShiftPeopleEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<WorkShiftPeopleEntity>> response) {
                        if (response.getCode() == 200) {
                            // Cleared only on a 200 reply, so a failed reply leaves the current
                            // rows as they were.
                            mDataList.clear();
                            if (response.getData() != null) {
                                for (WorkShiftPeopleEntity entity : response.getData()) {
                                    if (mSelectedIds.contains(entity.getAgent_id())) {
                                        continue;
                                    }
                                    // The callers send company_id with each person.
                                    if (entity.getCompany_id() == null) {
                                        entity.setCompany_id(mCompanyId);
                                    }
                                    // The adapter reads sex without a null check.
                                    if (entity.getSex() == null) {
                                        entity.setSex("0");
                                    }
                                    entity.setSelected(false);
                                    mDataList.add(entity);
                                }
                            }
                            // Runs after filtering, so if every person is already chosen, the list
                            // is empty and the prompt appears.
                            mAdapter.notifyDataSetChanged();
                            if (mDataList.isEmpty()) {
                                showMessage("暂无可选人员");
                            }
                        } else {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showMessage("获取人员失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // Picked people keep the order of mDataList, not the order in which they were tapped.
        ArrayList<WorkShiftPeopleEntity> people = new ArrayList<>();
        for (WorkShiftPeopleEntity entity : mDataList) {
            if (entity.isSelected()) {
                people.add(entity);
            }
        }
        if (people.isEmpty()) {
            showMessage("请选择轮岗人员");
            return;
        }
        // Whether "company_list" is present decides the path; its value is passed back unchanged.
        Serializable companyList = getIntent().getSerializableExtra("company_list");
        if (companyList != null) {
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("company_list", companyList)
                    .putExtra("people_list", people));
        } else {
            setResult(RESULT_ADD_USER, new Intent()
                    .putExtra("people_list", people)
                    .putExtra("select_people_position", getIntent().getStringExtra("select_people_company_position")));
        }
        finish();
    }
}
