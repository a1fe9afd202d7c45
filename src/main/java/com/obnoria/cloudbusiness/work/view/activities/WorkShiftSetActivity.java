/*
 * Edits a shift rotation: start and end time of day, a handover time and a reminder time in
 * minutes, and an ordered list of companies that each hold their people. initData reads an
 * optional existing duty and a people list from the intent, builds the hour and minute picker
 * data, and then builds one list whose header holds the time fields and a horizontal company
 * strip. Both adapters share mPersonList. Companies and people are added through child screens
 * that report back in onActivityResult; for an existing duty these additions are posted at once,
 * otherwise they stay local until commit. Commit either updates the basic fields through the
 * presenter or sends a full add with JSON person and company arrays, and EventBus MsgEvents post
 * changes to a person's position.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.pop.PopUtils;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.contract.WorkSetUpContract;
import com.obnoria.cloudbusiness.work.entity.MsgEvent.MsgEvent;
import com.obnoria.cloudbusiness.work.entity.WorkShiftAddEntity;
import com.obnoria.cloudbusiness.work.entity.WorkShiftCompanyEntity;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;
import com.obnoria.cloudbusiness.work.entity.WorkShiftPeopleEntity;
import com.obnoria.cloudbusiness.work.model.WorkSetUpModel;
import com.obnoria.cloudbusiness.work.presenter.WorkSetUpPresenter;
import com.obnoria.cloudbusiness.work.view.adapter.WorkShiftSetCompanyAdapter;
import com.obnoria.cloudbusiness.work.view.adapter.WorkShiftSetPeopleAdapter;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 轮岗设置
 */
public class WorkShiftSetActivity extends AppActivity<WorkSetUpPresenter> implements WorkSetUpContract.View {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * These two fields are not bound by ButterKnife; initList looks them up in the inflated
     * header, so they stay null until initList has run.
     */
    EditText mEdtStartTime;
    EditText mEdtEndTime;
    private EditText mEdtDownTime;
    private EditText mEdtRemind;
    private ImageView mIvAddCompany;
    private RecyclerView mRvCompany;
    private WorkShiftSetCompanyAdapter mCompanyAdapter;
    private WorkShiftSetPeopleAdapter mPeopleAdapter;
    /**
     * The one backing list shared by the people adapter and the company adapter, so any add or
     * remove must be followed by notifying both adapters.
     */
    private List<WorkShiftDetailEntity.PersonBean> mPersonList;
    /**
     * Picker data: mTimeListM holds the 24 hour labels and mTimeListS holds, at the same index,
     * that hour's 60 minute labels, as the two linked columns of the picker need.
     */
    List<String> mTimeListM;
    List<List<String>> mTimeListS;
    /**
     * Null means a new duty is being created; non-null means an existing duty is edited, so commit
     * only updates its basic fields and company or people additions are posted straight away.
     */
    private WorkShiftDetailEntity.DutyBean mDutyBean;

    @Override
    protected void createPresenter() {
        mPresenter = new WorkSetUpPresenter();
    }

    @Override
    protected BaseModel createModel() {
        return new WorkSetUpModel();
    }

    @Override
    protected int initView() {
        return R.layout.activity_work_shift_set;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("轮岗设置");
        setToobarHasBack(true);
        // Without this extra the cast yields null and the screen works in create mode.
        mDutyBean = (WorkShiftDetailEntity.DutyBean) getIntent().getSerializableExtra("dutyBean");
        // Registers for MsgEvent delivery to onEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initTimeData();
        initList();
        // This must run after initList, because initList inflates the header that creates the edit
        // texts written here.
        initOldData();
    }

    private void initOldData() {
        if (mDutyBean != null) {
            // Stored times are turned into the picker's label form, e.g. "08:30" becomes "08点30分";
            // onViewClicked reverses this before sending.
            mEdtStartTime.setText(mDutyBean.getStart_time().replace(":", "点") + "分");
            mEdtEndTime.setText(mDutyBean.getEnd_time().replace(":", "点") + "分");
            // Concatenating with an empty string makes a String, so setText shows the value as
            // text whatever its type.
            mEdtDownTime.setText("" + mDutyBean.getExchange_time_min());
            mEdtRemind.setText("" + mDutyBean.getTip_time_min());
        }
    }

    private void initList() {
        mPersonList = new ArrayList<>();
        // The people list passed by the caller; when absent, the cast yields null and the shared
        // list starts empty.
        ArrayList<WorkShiftDetailEntity.PersonBean> workPlans = (ArrayList<WorkShiftDetailEntity.PersonBean>) getIntent().getSerializableExtra("people");
        mPersonList.clear();
        if (workPlans != null) {
            mPersonList.addAll(workPlans);
        }
        //适配
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the shared list itself, so later changes to mPersonList show up
        // after a notify.
        mPeopleAdapter = new WorkShiftSetPeopleAdapter(R.layout.item_work_shift_child, mPersonList);
        rvList.setAdapter(mPeopleAdapter);
        // A child click on a company row opens people selection. It first gathers the agent id of
        // every person in every company, so that screen receives everyone already chosen, and it
        // sends the company id and the row position as a string.
        mPeopleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //添加人员
            ArrayList<String> selectedID = new ArrayList<>();
            for (int i = 0; i < mPersonList.size(); i++) {
                ArrayList<WorkShiftDetailEntity.PersonBean.ListBean> list = mPersonList.get(i).getList();
                for (int i1 = 0; i1 < list.size(); i1++) {
                    selectedID.add(list.get(i1).getAgent_id());
                }
            }
            // Both child screens use request code 0; onActivityResult tells them apart by result
            // code only.
            startActivityForResult(new Intent(WorkShiftSetActivity.this, WorkShiftSelectPeopleActivity.class)
                            .putExtra("company_id", mPersonList.get(position).getCompany_id())
                            .putExtra("select_people_company_position", position + "")
                            .putExtra("select_people_data", selectedID)
                    , 0);
        });

        // 配置头部
        View header = LayoutInflater.from(this).inflate(R.layout.layout_work_shift_set_head, null);
        // The time fields and company strip sit in a header, so they scroll with the people list;
        // the views are looked up from this header right after it is added.
        mPeopleAdapter.addHeaderView(header);
        mEdtStartTime = header.findViewById(R.id.edt_start_time);
        mEdtEndTime = header.findViewById(R.id.edt_end_time);
        mEdtDownTime = header.findViewById(R.id.edt_come_down_time);
        mEdtRemind = header.findViewById(R.id.edt_remind_time);
        mIvAddCompany = header.findViewById(R.id.iv_add_company);
        mRvCompany = header.findViewById(R.id.rv_list_company);
        // A horizontal strip of company labels backed by the same mPersonList as the people list.
        mRvCompany.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mCompanyAdapter = new WorkShiftSetCompanyAdapter(R.layout.item_company_label, mPersonList);
        mRvCompany.setAdapter(mCompanyAdapter);
        mCompanyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Deleting the last company is refused, so the rotation always keeps at least one
            // team.
            if (mPersonList.size() == 1) {
                showMessage("至少保留一个轮岗团队");
                return;
            }
            // The server delete runs only after the user confirms; cancel does nothing.
            PopUtils.tipDialog(mContext, rvList, "", "是否删除该团队？", new PopUtils.OnPopClick() {
                @Override
                public void onConfirm(String data) {
                    LogUtils.e("---------  position "+position);
                    deleteCompany(position);
                }

                @Override
                public void onCancel() {

                }
            });
        });
        mEdtStartTime.setOnClickListener(v -> {
            PickViewUtils.showStringPick(this, "开始时间", mTimeListM, mTimeListS, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The two picked indexes choose the hour label and that hour's minute label,
                    // e.g. options1 = 8 and options2 = 5 give "08点05分".
                    mEdtStartTime.setText(mTimeListM.get(options1) + mTimeListS.get(options1).get(options2));
                }
            });
        });
        mEdtEndTime.setOnClickListener(v -> {
            PickViewUtils.showStringPick(this, "结束时间", mTimeListM, mTimeListS, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mEdtEndTime.setText(mTimeListM.get(options1) + mTimeListS.get(options1).get(options2));
                }
            });
        });
        mIvAddCompany.setOnClickListener(v -> {
            // Current company ids are passed as strings so the company list screen receives those
            // already in the rotation.
            ArrayList<String> companyIds = new ArrayList<>();
            for (int i = 0; i < mPersonList.size(); i++) {
                companyIds.add(mPersonList.get(i).getCompany_id() + "");
            }
            startActivityForResult(new Intent(WorkShiftSetActivity.this, WorkShiftCompanListActivity.class)
                    .putExtra("selected_company", companyIds)
                    , 0);
        });
    }

    /**
     * Builds zero-padded labels: hour 0 gives "00点", 9 gives "09点" and 10 gives "10点", and each
     * hour gets its own list of 60 minute labels from "00分" to "59分".
     */
    private void initTimeData() {
        mTimeListM = new ArrayList<>();
        mTimeListS = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mTimeListM.add("0" + i + "点");
            } else {
                mTimeListM.add(i + "点");
            }
            //创建一个分钟的 List
            List<String> item = new ArrayList<>();
            for (int j = 0; j < 60; j++) {
                if (j < 10) {
                    item.add("0" + j + "分");
                } else {
                    item.add(j + "分");
                }
            }
            mTimeListS.add(item);
        }
    }

    @Override
    public void addDutySuccess(String workId) {

        // The loading dialog opens on subscribe and closes in doFinally on success or error;
        // AutoDispose ties the subscription to this activity's lifecycle.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .dutyStart(Constants.projectId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.getCode() == 200) {
                            setResult(WorkShiftActivity.result_refresh);
                            finish();
                        } else {
                            showMessage(stringBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes the company at position on the server using its duty_company_id, and removes it from
     * the shared list only when the response code is 200, so the local list changes only after the
     * server accepts.
     */
    final void deleteCompany(int position) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .deleteCompany(mPersonList.get(position).getDuty_company_id() + "", "1")
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.getCode() == 200) {
                            // position is the index captured when the dialog opened; both adapters
                            // are refreshed because they share the removed list.
                            mPersonList.remove(position);
                            mCompanyAdapter.notifyDataSetChanged();
                            mPeopleAdapter.notifyDataSetChanged();

                        } else {
                            showMessage(stringBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateBasicSuccess(String msg) {
        showMessage(msg);
        setResult(WorkShiftActivity.result_refresh);
        finish();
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
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick commit handler.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        String startTime = mEdtStartTime.getText().toString().trim();
        // Any empty field stops the commit with its tip.
        String endTime = mEdtEndTime.getText().toString().trim();
        if (checkNull(startTime, "请选择开始轮岗时间", true)) {
            return;
        }
        if (checkNull(endTime, "请选择结束轮岗时间", true)) {
            return;
        }
        if (checkNull(mEdtDownTime.getText().toString(), "请输入下位时间", true)) {
            return;
        }
        if (checkNull(mEdtRemind.getText().toString(), "请输入提醒时间", true)) {
            return;
        }
        // The handover time must be at least the reminder time: 10 and 5 pass, 5 and 10 are
        // refused; only the handover text is trimmed before parsing.
        if (Integer.valueOf(mEdtDownTime.getText().toString().trim()) < Integer.valueOf(mEdtRemind.getText().toString())) {
            showMessage("下位时间不能小于提醒时间！");
            return;
        }
        // The reverse of initOldData's conversion, e.g. "08点05分" becomes "08:05".
        startTime = startTime.replace("点", ":").replace("分", "");
        endTime = endTime.replace("点", ":").replace("分", "");
        if (mDutyBean != null) {
            // Edit mode sends only the duty id and the basic fields; the companies and people were
            // already posted as they were added.
            mPresenter.updateBasic(mDutyBean.getDuty_id() + "", null,
                    mEdtDownTime.getText().toString(), mEdtRemind.getText().toString(), startTime, endTime);
        } else {
            List<WorkShiftAddEntity.company> companyList = new ArrayList<>();
            List<WorkShiftAddEntity.person> personList = new ArrayList<>();
            if (mPersonList.isEmpty()) {
                showMessage("请选择轮岗公司");
                return;
            }
            // Company sort follows list order from 1, and person sort restarts at 1 inside each
            // company. For example, companies A with two people and B with one give company sorts
            // "1","2" and person sorts A "1","2", B "1".
            for (int i = 0; i < mPersonList.size(); i++) {
                WorkShiftAddEntity.company company = new WorkShiftAddEntity.company();
                company.setCompany_id(mPersonList.get(i).getCompany_id());
                company.setSort((i + 1) + "");
                companyList.add(company);
                for (int j = 0; j < mPersonList.get(i).getList().size(); j++) {
                    WorkShiftAddEntity.person person = new WorkShiftAddEntity.person();
                    person.setAgent_id(mPersonList.get(i).getList().get(j).getAgent_id());
                    person.setCompany_id(mPersonList.get(i).getCompany_id());
                    person.setSort((j + 1) + "");
                    personList.add(person);
                }
            }
            LogUtils.e(new Gson().toJson(personList));
            LogUtils.e(new Gson().toJson(companyList));
            mPresenter.addDuty(Constants.projectId, null,
                    mEdtDownTime.getText().toString().trim(), mEdtRemind.getText().toString(),
                    startTime, endTime, new Gson().toJson(personList), new Gson().toJson(companyList));
        }
    }

    /**
     * This returns the isEmpty flag for an empty string and false otherwise. The tip is shown when
     * the string is empty and the flag is true, that is when the commit is refused.
     */
    private boolean checkNull(String s, String tip, boolean isEmpty) {
        // Only a zero-length string counts as empty; the time fields are trimmed before they reach
        // here, but the minute fields are passed as typed.
        if (s.isEmpty()) {
            if (isEmpty) {
                showMessage(tip);
            }
            return isEmpty;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 comes from the company list screen; any other result code, apart from
        // RESULT_ADD_USER, is ignored.
        if (resultCode == 1) {
            //添加公司
            List<WorkShiftCompanyEntity> companyList = (List<WorkShiftCompanyEntity>) data.getSerializableExtra("company_list");
            if (companyList != null) {
                WorkShiftDetailEntity.PersonBean personBean = new WorkShiftDetailEntity.PersonBean();
                personBean.setCompany_id(companyList.get(0).getCompany_id() + "");
                personBean.setCompany_name(companyList.get(0).getCompany_name());
                ArrayList<WorkShiftPeopleEntity> peopleList = (ArrayList<WorkShiftPeopleEntity>) data.getSerializableExtra("people_list");
                if (peopleList != null && !peopleList.isEmpty()) {
                    ArrayList<WorkShiftDetailEntity.PersonBean.ListBean> listBeans = new ArrayList<>();
                    for (int i = 0; i < peopleList.size(); i++) {
                        WorkShiftDetailEntity.PersonBean.ListBean listBean = new WorkShiftDetailEntity.PersonBean.ListBean();
                        listBean.setName(peopleList.get(i).getName());
                        listBean.setState("1");
                        listBean.setSex(peopleList.get(i).getSex());
                        listBean.setAgent_id(peopleList.get(i).getAgent_id());
                        listBean.setTel(peopleList.get(i).getTel());
                        listBeans.add(listBean);
                    }
                    personBean.setList(listBeans);
                }
                // The new company is added locally in both modes and both adapters are refreshed;
                // in create mode nothing more happens until commit.
                mPersonList.add(personBean);
                mCompanyAdapter.notifyDataSetChanged();
                mPeopleAdapter.notifyDataSetChanged();
                LogUtils.e(new Gson().toJson(peopleList));
                // Person sort follows the returned order from 1, and each person carries its own
                // company id. When no people were returned, mPerson stays null and the request
                // carries only the company.
                List<WorkShiftAddEntity.person> persons = new ArrayList<>();
                for (int i = 0; peopleList != null && i < peopleList.size(); i++) {
                    WorkShiftAddEntity.person person = new WorkShiftAddEntity.person();
                    person.setAgent_id(peopleList.get(i).getAgent_id());
                    person.setCompany_id(peopleList.get(i).getCompany_id());
                    person.setSort((i + 1) + "");
                    persons.add(person);
                }

                String mPerson = null;
                if (!persons.isEmpty()) {
                    mPerson = new Gson().toJson(persons);
                }
                // In edit mode the company and its people are posted at once, and on code 200 the
                // screen closes with the refresh result so the caller reloads. No loading dialog
                // is shown for this call.
                if (mDutyBean != null) {
                    RetrofitManager.getInstance().getRetrofit()
                            .create(WorkService.class)
                            .addCompanyOrUser(mDutyBean.getDuty_id() + "", companyList.get(0).getCompany_id(), null, mPerson)
                            .compose(RxSchedulers.io_main())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(new Observer<BaseResponse<String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseResponse<String> stringBaseResponse) {
                                    if (stringBaseResponse.getCode() == 200) {
                                        showMessage(stringBaseResponse.getMsg());
                                        setResult(WorkShiftActivity.result_refresh);
                                        finish();
                                    } else {
                                        showMessage(stringBaseResponse.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    showMessage(e.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
            LogUtils.e(new Gson().toJson(companyList));
        } else if (resultCode == WorkShiftSelectPeopleActivity.RESULT_ADD_USER) {
            // The selection screen hands back the company index as a string, and that index
            // selects the company in mPersonList.
            int position = Integer.parseInt(data.getStringExtra("select_people_position"));
            ArrayList<WorkShiftDetailEntity.PersonBean.ListBean> list = mPersonList.get(position).getList();
            ArrayList<WorkShiftPeopleEntity> people = (ArrayList<WorkShiftPeopleEntity>) data.getSerializableExtra("people_list");
            if (people != null && !people.isEmpty()) {
                ArrayList<WorkShiftDetailEntity.PersonBean.ListBean> listBeans = new ArrayList<>();
                for (int i = 0; i < people.size(); i++) {
                    WorkShiftDetailEntity.PersonBean.ListBean person = new WorkShiftDetailEntity.PersonBean.ListBean();
                    person.setName(people.get(i).getName());
                    person.setState("1");
                    person.setSex(people.get(i).getSex());
                    person.setAgent_id(people.get(i).getAgent_id());
                    person.setTel(people.get(i).getTel());
                    listBeans.add(person);
                }
                // The chosen people are appended to that company's existing list, which is the
                // list the people adapter shows.
                list.addAll(listBeans);
            }
            mPeopleAdapter.notifyDataSetChanged();
            LogUtils.e(new Gson().toJson(people));
            List<WorkShiftAddEntity.person> persons = new ArrayList<>();
            for (int i = 0; people != null && i < people.size(); i++) {
                WorkShiftAddEntity.person person = new WorkShiftAddEntity.person();
                person.setAgent_id(people.get(i).getAgent_id());
                person.setCompany_id(people.get(i).getCompany_id());
                person.setSort((i + 1) + "");
                persons.add(person);
            }
            String mPerson = null;
            if (!persons.isEmpty()) {
                mPerson = new Gson().toJson(persons);
            }
            if (mDutyBean != null) {
                RetrofitManager.getInstance().getRetrofit()
                        .create(WorkService.class)
                        .addCompanyOrUser(mDutyBean.getDuty_id() + "", null, null, mPerson).compose(RxSchedulers.io_main()).
                        as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                if (stringBaseResponse.getCode() == 200) {
                                    showMessage(stringBaseResponse.getMsg());
                                    setResult(WorkShiftActivity.result_refresh);
                                    finish();
                                } else {
                                    showMessage(stringBaseResponse.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                showMessage(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    @Subscribe
    public void onEvent(MsgEvent event) {
        if (event.getWhat1() == 1) {
            int position = event.getWhat2() + 1;
            RetrofitManager.getInstance().getRetrofit()
                    .create(WorkService.class)
                    .updateWorkShiftUser(event.getMsg1(), position + "", null, null, null)
                    .compose(RxSchedulers.io_main())
                    .doFinally(() -> hideLoading())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                        }

                        @Override
                        public void onNext(BaseResponse<String> stringBaseResponse) {
                            showMessage(stringBaseResponse.getMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            showMessage(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
