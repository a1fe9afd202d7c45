/*
 * Sets up a rotating duty: start and end times come from hour and minute wheels, exchange and
 * reminder minutes are typed in, and teams are chosen in order, each with its own people. When the
 * intent carries "hasDuty" true, the form is filled from the serialized detail passed in "data";
 * otherwise it starts empty. mCompanyList and listAllPeople are parallel lists indexed by the same
 * team position and shared by both adapters, the delete path and the result handler, so any add or
 * remove must keep them aligned. Commit either updates the basic settings or sends JSON lists for
 * a new duty through the presenter, whose success callbacks return result 1 and close.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.obnoria.cloudbusiness.work.entity.WorkShiftAddEntity;
import com.obnoria.cloudbusiness.work.entity.WorkShiftCompanyEntity;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;
import com.obnoria.cloudbusiness.work.entity.WorkShiftPeopleEntity;
import com.obnoria.cloudbusiness.work.model.WorkSetUpModel;
import com.obnoria.cloudbusiness.work.presenter.WorkSetUpPresenter;
import com.obnoria.cloudbusiness.work.view.adapter.WorkShiftCompanyDetailAdapter;
import com.obnoria.cloudbusiness.work.view.adapter.WorkShiftSelectedCompanyAdapter;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Works as the view side of WorkSetUpContract: the presenter does the create and update requests,
 * while team deletion and adding people call WorkService directly from here.
 */
public class WorkShiftSetupActivity extends AppActivity<WorkSetUpPresenter> implements WorkSetUpContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.edt_start_time)
    EditText edtStartTime;
    @BindView(R.id.edt_end_time)
    EditText edtEndTime;
    @BindView(R.id.edt_come_down_time)
    EditText edtComeDownTime;
    @BindView(R.id.edt_remind_time)
    EditText edtRemindTime;
    @BindView(R.id.iv_add_company)
    ImageView ivAddCompany;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_list_company)
    RecyclerView rvListCompany;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * mTimeListM holds 24 hour labels, and mTimeListS holds one separate list of 60 minute labels
     * per hour, the nested shape the two-level picker expects: options1 picks the hour and
     * options2 picks the minute within that hour's list.
     */
    private List<String> mTimeListM;
    private List<List<String>> mTimeListS;
    /**
     * Holds the selected teams in display order, and both adapters hold this same instance. Its
     * declared type is ArrayList so it can go into an Intent extra as a Serializable.
     */
    private ArrayList<WorkShiftCompanyEntity> mCompanyList;
    private WorkShiftCompanyDetailAdapter mDetailAdapter;
    /**
     * Picks edit mode (update basic settings, change teams and people at once) or create mode
     * (send everything on commit).
     */
    private boolean hasDuty;
    private WorkShiftDetailEntity mShiftDetail;
    private WorkShiftSelectedCompanyAdapter mSelectedCompanyAdapter;
    /**
     * Filled only while committing in create mode and then turned into JSON with Gson.
     */
    private List<WorkShiftAddEntity.company> addCompanyList = new ArrayList<>();
    private List<WorkShiftAddEntity.person> addPersonList = new ArrayList<>();
    /**
     * Holds one people list per team; entry i belongs to mCompanyList entry i and may be null when
     * a team came back without people.
     */
    private List<List<WorkShiftPeopleEntity>> listAllPeople = new ArrayList<>();
    /**
     * Both constants are compared with the result code, not the request code, because both child
     * screens are started with request code 0.
     */
    public static final int ADD_COMPANY = 1;
    public static final int ADD_USER = 2;

    @Override
    protected int initView() {
        return R.layout.activity_work_shift_setup;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("轮岗设置");
        setToobarHasBack(true);

        // 是否有设置轮岗
        hasDuty = getIntent().getBooleanExtra("hasDuty", false);
        // mShiftDetail is dereferenced only in edit mode, in deleteCompany and in the
        // addCompanyOrUser calls, so those paths need the "data" extra to be present.
        mShiftDetail = (WorkShiftDetailEntity) getIntent().getSerializableExtra("data");
        // Builds the picker labels before any click can open a picker.
        initTimeData();

        // Has to run before the refill loop below, because it creates mCompanyList and both
        // adapters that the loop fills and refreshes.
        initList();

        if (hasDuty) {
            // 回显轮岗数据 此处获取上级传递过来的数据
            edtStartTime.setText(mShiftDetail.getDuty().getStart_time().replace(":", "点") + "分");
            edtEndTime.setText(mShiftDetail.getDuty().getEnd_time().replace(":", "点") + "分");
            edtComeDownTime.setText(mShiftDetail.getDuty().getExchange_time_min() + "");
            edtRemindTime.setText(mShiftDetail.getDuty().getTip_time_min() + "");

            // Each person bean becomes one team chip and one people list, both appended at the
            // same index so the parallel lists stay aligned.
            for (int i = 0; i < mShiftDetail.getPerson().size(); i++) {
                WorkShiftDetailEntity.PersonBean personBean = mShiftDetail.getPerson().get(i);

                WorkShiftCompanyEntity workShiftCompanyEntity = new WorkShiftCompanyEntity();
                // The chip stores duty_company_id, the same field deleteCompany later reads from
                // mShiftDetail at that position, while each person below keeps the bean's
                // company_id.
                workShiftCompanyEntity.setCompany_id(personBean.getDuty_company_id() + "");
                workShiftCompanyEntity.setCompany_name(personBean.getCompany_name());
                mCompanyList.add(workShiftCompanyEntity);

                // 人员
                List<WorkShiftPeopleEntity> listPeople = new ArrayList<>();
                for (int j = 0; j < personBean.getList().size(); j++) {
                    WorkShiftDetailEntity.PersonBean.ListBean listBean = personBean.getList().get(j);
                    WorkShiftPeopleEntity peopleEntity = new WorkShiftPeopleEntity();
                    peopleEntity.setAgent_id(listBean.getAgent_id() + "");
                    peopleEntity.setDuty_agent_id(listBean.getDuty_agent_id() + "");
                    peopleEntity.setState(listBean.getState() + "");
                    peopleEntity.setCompany_id(personBean.getCompany_id() + "");
                    peopleEntity.setCompany_name(personBean.getCompany_name() + "");
                    peopleEntity.setName(listBean.getName() + "");
                    peopleEntity.setTel(listBean.getTel() + "");
                    peopleEntity.setSex(listBean.getSex() + "");
                    listPeople.add(peopleEntity);
                }
                listAllPeople.add(listPeople);
            }
            // 列表回显
            mSelectedCompanyAdapter.notifyDataSetChanged();
            mDetailAdapter.notifyDataSetChanged();
            mDetailAdapter.refresh(listAllPeople);
        }
    }

    private void initList() {
        // Sets up a horizontal strip of team chips; the detail adapter below is built on the same
        // mCompanyList instance, so one list change appears in both after a notify.
        rvListCompany.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mCompanyList = new ArrayList<>();
        mSelectedCompanyAdapter = new WorkShiftSelectedCompanyAdapter(R.layout.item_company_label, mCompanyList);
        rvListCompany.setAdapter(mSelectedCompanyAdapter);
        rvListCompany.setItemViewCacheSize(50);




        // A child click on a chip opens a confirm dialog, and the delete runs only on confirm,
        // using the position captured at click time.
        mSelectedCompanyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PopUtils.tipDialog(mContext, rvList, "", "是否删除该团队？", new PopUtils.OnPopClick() {
                @Override
                public void onConfirm(String content) {
                    // 删除
                    deleteCompany(position);
                }

                @Override
                public void onCancel() {

                }
            });
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mDetailAdapter = new WorkShiftCompanyDetailAdapter(R.layout.item_work_shift_child, mCompanyList);
        rvList.setAdapter(mDetailAdapter);

        // 当前团队 选择下属人员
        mDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stays null when the team's entry is null, and the child screen then starts with
            // nothing preselected. The cast needs an ArrayList, which is what every list built in
            // this class is.
            ArrayList<WorkShiftPeopleEntity> data = null;
            List<WorkShiftPeopleEntity> list = listAllPeople.get(position);
            if (list != null) {
                data = (ArrayList<WorkShiftPeopleEntity>) listAllPeople.get(position);
            }

            // Sends the team position as a string; the result handler later turns the returned
            // position string back into an index with Integer.parseInt.
            startActivityForResult(new Intent(getBaseContext(), WorkShiftSelectPeopleActivity.class)
                    .putExtra("company_id", mCompanyList.get(position).getCompany_id())
                    .putExtra("select_people_company_position", position + "")
                    .putExtra("select_people_data", data), 0);
        });

    }

    /**
     * The position indexes mCompanyList, listAllPeople and mShiftDetail's person list at once, so
     * mShiftDetail must be present. Local lists change only after the server answers with code 200.
     */
    final void deleteCompany(int position) {
        // Sends the team's duty_company_id along with "0". The loading dialog opens on subscribe
        // and doFinally closes it on completion, error or disposal, and AutoDispose drops the
        // request when the activity's lifecycle ends.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .deleteCompany(mShiftDetail.getPerson().get(position).getDuty_company_id() + "", "0")
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new io.reactivex.Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // Only a 200 code changes the local lists; any other code leaves them
                        // untouched and shows the server's message.
                        if (stringBaseResponse.getCode() == 200) {
                            mCompanyList.remove(position);
                            mSelectedCompanyAdapter.notifyDataSetChanged();

                            // 删除此公司下的人员
                            if (!listAllPeople.isEmpty() && listAllPeople.size() > position) {
                                listAllPeople.remove(position);
                                mDetailAdapter.refresh(listAllPeople);
                            }

                            mDetailAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(stringBaseResponse.getMsg());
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

    private void initTimeData() {
        // Labels are zero-padded to two digits, for example hour 7 becomes "07点" and minute 5
        // becomes "05分". Each hour gets its own copy of the 60 minute labels.
        mTimeListM = new ArrayList<>();
        mTimeListS = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mTimeListM.add("0" + i + "点");
            } else {
                mTimeListM.add(i + "点");
            }

            List<String> list = new ArrayList<>();
            for (int j = 0; j < 60; j++) {
                if (j < 10) {
                    list.add("0" + j + "分");

                } else {
                    list.add(j + "分");
                }
            }
            mTimeListS.add(list);
        }
    }

    @Override
    protected void createPresenter() {
        // The base activity calls these factories to get its presenter and model.
        mPresenter = new WorkSetUpPresenter();
    }

    @Override
    protected BaseModel createModel() {
        return new WorkSetUpModel();
    }

    @Override
    public void showLoading() {
        // The dialog comes from LoadingUtils; hideLoading closes it through the same utility.
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler, and every view field stays null until
        // this call.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.edt_start_time, R.id.edt_end_time, R.id.iv_add_company, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_start_time:
                // The chosen indices become the displayed text, for example options1 9 and
                // options2 5 give "09点05分".
                PickViewUtils.showStringPick(this, "开始时间", mTimeListM, mTimeListS, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        edtStartTime.setText(mTimeListM.get(options1) + mTimeListS.get(options1).get(options2));
                    }
                });
                break;
            case R.id.edt_end_time:
                PickViewUtils.showStringPick(this, "结束时间", mTimeListM, mTimeListS, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        edtEndTime.setText(mTimeListM.get(options1) + mTimeListS.get(options1).get(options2));
                    }
                });
                break;
            case R.id.iv_add_company:
                // Passes the current selection to the team list screen; chosen teams come back
                // through onActivityResult with result code ADD_COMPANY.
                startActivityForResult(new Intent(this, WorkShiftCompanListActivity.class)
                        .putExtra("selected_company", mCompanyList), 0);
                break;
            case R.id.tv_commit:
                // 添加轮岗
                String editStartTime = edtStartTime.getText().toString().trim();
                String editEndTime = edtEndTime.getText().toString().trim();

                // With ifNull true, checkNull returns true for an empty field, so the commit stops
                // here without showing the tip.
                if (checkNull(editStartTime, "请选择开始轮岗时间", true)) return;
                if (checkNull(editEndTime, "请选择开始轮岗时间", true)) return;
                if (checkNull(edtComeDownTime.getText().toString(), "请输入下位时间", true)) return;
                if (checkNull(edtRemindTime.getText().toString(), "请输入提醒时间", true)) return;

                // Reverses the display form into server form, for example "08点30分" becomes
                // "08:30".
                editStartTime = editStartTime.replace("点", ":").replace("分", "");
                editEndTime = editEndTime.replace("点", ":").replace("分", "");

                if (hasDuty) {
                    // Edit mode sends only the duty id, minutes and times. Teams and people were
                    // already changed on the server by the delete and add calls made when they
                    // were edited.
                    mPresenter.updateBasic(mShiftDetail.getDuty().getDuty_id() + "",
                            null, edtComeDownTime.getText().toString(),
                            edtRemindTime.getText().toString(),
                            editStartTime, editEndTime);
                } else {
                    if (mCompanyList.isEmpty()) {
                        showMessage("请选择轮岗公司");
                        return;
                    }
                    // Team sort values are 1-based and follow list order, so three teams get "1",
                    // "2", "3".
                    int ii = 0;
                    for (WorkShiftCompanyEntity company : mCompanyList) {
                        WorkShiftAddEntity.company addCompany = new WorkShiftAddEntity.company();
                        addCompany.setCompany_id(company.getCompany_id());
                        addCompany.setSort("" + (++ii));
                        addCompanyList.add(addCompany);
                    }

                    if (listAllPeople.isEmpty()) {
                        showMessage("请选择轮岗人员");
                        return;
                    }

                    // A person's sort value is its index within its own team, starting at 0, so a
                    // team of two gets "0" and "1". The company id is read from each person
                    // entity, not from the team.
                    for (int i = 0; i < listAllPeople.size(); i++) {
                        for (int i1 = 0; i1 < listAllPeople.get(i).size(); i1++) {
                            WorkShiftAddEntity.person person = new WorkShiftAddEntity.person();
                            person.setAgent_id(listAllPeople.get(i).get(i1).getAgent_id());
                            person.setCompany_id(listAllPeople.get(i).get(i1).getCompany_id());
                            person.setSort("" + i1);
                            addPersonList.add(person);
                        }
                    }

                    // Sends the project id from Constants, and both lists go as Gson JSON strings
                    // in the last two arguments.
                    mPresenter.addDuty(Constants.projectId, null,
                            edtComeDownTime.getText().toString().trim(),
                            edtRemindTime.getText().toString(),
                            editStartTime, editEndTime,
                            new Gson().toJson(addPersonList),
                            new Gson().toJson(addCompanyList));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are told apart only by resultCode, so the child screens must set ADD_COMPANY or
        // ADD_USER for anything to happen here.
        super.onActivityResult(requestCode, resultCode, data);

        // 添加公司和人员
        if (resultCode == ADD_COMPANY) {
            // data is dereferenced without a check, so any result with this code must carry an
            // intent.
            List<WorkShiftCompanyEntity> list = (List<WorkShiftCompanyEntity>) data.getSerializableExtra("company_list");
            if (list != null) {
                // 此处要判断只有添加公司时才有以下操作
                // 判断是否有同个公司下的用户，如果有调用添加协助 没有正常操作
                ArrayList<WorkShiftPeopleEntity> peopleList = (ArrayList<WorkShiftPeopleEntity>) data.getSerializableExtra("people_list");
                LogUtils.e(new Gson().toJson(list));
                LogUtils.e(new Gson().toJson(peopleList));

                // New teams are appended at the end, so their people entries must also go at the
                // end of listAllPeople to stay aligned.
                mCompanyList.addAll(list);
                mSelectedCompanyAdapter.notifyDataSetChanged();

                // 有无已选人员，没有就行添加，有就添加协助
                if (peopleList != null) {
                    // 现在已选的公司，需要添加协助，还需要改变适配器数据，位置动态
                    String addPosition = data.getStringExtra("select_people_position");
                    // 添加协助
                    if (!listAllPeople.isEmpty() && listAllPeople.size() > Integer.parseInt(addPosition)) {
                        List<WorkShiftPeopleEntity> peopleEntityList = listAllPeople.get(Integer.parseInt(addPosition));

                        // 拿取下属id
                        List<WorkShiftAddEntity.person> addPersons = new ArrayList<>();
                        for (int i = 0; i < peopleList.size(); i++) {
                            WorkShiftAddEntity.person person = new WorkShiftAddEntity.person();
                            person.setAgent_id(peopleList.get(i).getAgent_id());
                            person.setCompany_id(peopleList.get(i).getCompany_id());
                            // Every added person gets sort "1" here, unlike the per-team index
                            // used when creating a duty.
                            person.setSort("1");
                            addPersons.add(person);
                        }
                        // jsonApp stays null when the returned people list is empty, and the
                        // request then carries no people JSON.
                        String jsonApp = null;
                        if (!addPersons.isEmpty()) {
                            jsonApp = new Gson().toJson(addPersons);
                        }

                        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                                .addCompanyOrUser(mShiftDetail.getDuty().getDuty_id() + "",
                                        list.get(0).getCompany_id(), null, jsonApp)
                                .compose(RxSchedulers.io_main())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(new io.reactivex.Observer<BaseResponse<String>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(BaseResponse<String> stringBaseResponse) {
                                        if (stringBaseResponse.getCode() == 200) {
                                            // peopleEntityList is the list object stored in
                                            // listAllPeople at that position, so appending to it
                                            // updates the team in place. This happens only on a
                                            // 200 code, but the message is shown for any code.
                                            peopleEntityList.addAll(peopleList);

                                            mDetailAdapter.refresh(listAllPeople);
                                            mDetailAdapter.notifyDataSetChanged();
                                        }
                                        showMessage(stringBaseResponse.getMsg());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                } else {
                    listAllPeople.add(peopleList);
                }
                mDetailAdapter.refresh(listAllPeople);
                mDetailAdapter.notifyDataSetChanged();
            }
        }
        // 添加下属
        else if (resultCode == ADD_USER) {
            // Adds people to a team that is already shown; unlike the team branch, the request
            // below sends no company id.
            ArrayList<WorkShiftPeopleEntity> peopleList = (ArrayList<WorkShiftPeopleEntity>) data.getSerializableExtra("people_list");
            LogUtils.e(new Gson().toJson(peopleList));
            if (peopleList != null) {
                // 现在已选的公司，需要添加协助，还需要改变适配器数据，位置动态
                String addPosition = data.getStringExtra("select_people_position");

                // The same position rule applies as for added teams: an index inside listAllPeople
                // goes to the server first, and any other index appends the whole list as a new
                // entry without a request.
                if (!listAllPeople.isEmpty() && listAllPeople.size() > Integer.parseInt(addPosition)) {
                    List<WorkShiftPeopleEntity> peopleEntityList = listAllPeople.get(Integer.parseInt(addPosition));

                    // 拿取下属id
                    List<WorkShiftAddEntity.person> addPersons = new ArrayList<>();
                    for (int i = 0; i < peopleList.size(); i++) {
                        WorkShiftAddEntity.person person = new WorkShiftAddEntity.person();
                        person.setAgent_id(peopleList.get(i).getAgent_id());
                        person.setCompany_id(peopleList.get(i).getCompany_id());
                        person.setSort("1");
                        addPersons.add(person);
                    }
                    String json = null;
                    if (!addPersons.isEmpty()) {
                        json = new Gson().toJson(addPersons);
                    }

                    RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                            .addCompanyOrUser(mShiftDetail.getDuty().getDuty_id() + "",
                                    null, null, json)
                            .compose(RxSchedulers.io_main())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(new io.reactivex.Observer<BaseResponse<String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseResponse<String> stringBaseResponse) {
                                    if (stringBaseResponse.getCode() == 200) {

                                        // Appends the new people to the team's existing list only
                                        // after a 200 code; the redraw that follows picks up the
                                        // change.
                                        peopleEntityList.addAll(peopleList);

                                        mDetailAdapter.refresh(listAllPeople);
                                        mDetailAdapter.notifyDataSetChanged();
                                    }
                                    showMessage(stringBaseResponse.getMsg());
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    listAllPeople.add(peopleList);
                }
                mDetailAdapter.refresh(listAllPeople);
            }
            // Runs even when no people came back, so the detail list is always redrawn after this
            // result.
            mDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true only for an empty string with ifNull true. An empty string with ifNull false
     * shows the tip and returns false, and any non-empty string returns false.
     */
    private boolean checkNull(String editStr, String tip, boolean ifNull) {
        if (editStr.isEmpty()) {
            if (!ifNull) {
                showMessage(tip);
            }
            return ifNull;
        } else {
            return false;
        }
    }

    @Override
    public void addDutySuccess(String content) {
        // The presenter calls this after the duty is created; result code 1 goes back to the
        // caller before the screen closes, the same as after an update.
        showMessage(content);
        setResult(1);
        finish();
    }

    @Override
    public void updateBasicSuccess(String content) {
        showMessage(content);
        setResult(1);
        finish();
    }

}
