/*
 * Lets the user pick options for an intended property and sends them to the server. initData reads
 * the intent extras, creates the list adapter and loads the option groups for propertyId; when
 * need_list is present, initOldData also collects values from the rows on screen. Multi-select
 * choices made on another screen come back as a sticky IntentMultipartEvent, which marks the
 * options selected. On commit, onViewClicked turns every answered item into an AddNeedBean, stops
 * at the first required item left empty, joins the values, and then sends one add request or one
 * update per need_list entry. A successful send sets a refresh result code and finishes the
 * activity.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.AddNeedBean;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;
import com.obnoria.cloudbusiness.work.entity.MsgEvent.IntentMultipartEvent;
import com.obnoria.cloudbusiness.work.entity.NeedBean;
import com.obnoria.cloudbusiness.work.view.adapter.AddIntentSelectAdapter;
import com.obnoria.cloudbusiness.work.view.adapter.IntentListAdapter;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeIntentActivity extends AppActivity {
    /**
     * These are the values of the "type" extra. The switch in onViewClicked chooses add or update
     * from them, and any other value sends nothing.
     */
    public static final String type_add = "0";
    public static final String type_update = "1";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * This is the same list instance the adapter shows. It is refilled in place and then
     * notifyDataSetChanged is called, and on commit the options' selected flags are read from it.
     */
    private List<NeedBean> mNeedBeanList = new ArrayList<>();
    private IntentListAdapter mListAdapter;
    private String mGroup_id;
    /**
     * Collects the answers to send. It is cleared at the start of each commit, and initOldData
     * also appends to it.
     */
    public List<AddNeedBean> mAddNeedBeanList = new ArrayList<>();
    private String mState;
    /**
     * Holds the existing needs passed in by the caller. When it is non-null, initOldData runs, and
     * in update mode each entry gets its own request.
     */
    private ArrayList<ComeUserDetailEntity.NeedBean.ListBean> mNeed_list;
    private String mPropertyName;
    private String mType;
    /**
     * Comma-joined value ids and values that update sends. initOldData sets them, and
     * onViewClicked overwrites them when at least one answer was collected.
     */
    private String mValueChangeId;
    private String mValueChange;
    private String mPropertyId;
    /**
     * Set for each need_list entry just before update is called. update builds its request at
     * once, so it reads the current entry's value.
     */
    private String mNeedId;
    private String mConfigId;
    /**
     * Counts the update requests still waiting for code 200. The activity finishes when the count
     * reaches 0.
     */
    private int mPendingUpdates;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Registration delivers any sticky IntentMultipartEvent right away. The subscriber is
        // removed again in onDestroy.
        EventBus.getDefault().register(this);
        setTitle("意向物业");
        setToobarHasBack(true);
        // getStringExtra returns null for an absent extra. A null propertyId leaves the screen
        // without an adapter.
        mState = getIntent().getStringExtra("state");
        mType = getIntent().getStringExtra("type");
        mGroup_id = getIntent().getStringExtra("groupId");
        mPropertyName = getIntent().getStringExtra("propertyName");
        mNeed_list = (ArrayList<ComeUserDetailEntity.NeedBean.ListBean>) getIntent().getSerializableExtra("need_list");
        mPropertyId = getIntent().getStringExtra("propertyId");


        // getIntentList must run before initOldData, which finishes the activity when no adapter
        // exists. For example, with no propertyId extra but with a need_list, the screen closes
        // immediately.
        getIntentList();
        if (mNeed_list != null) {
            initOldData();

        }
    }

    private void getIntentList() {
        if (mPropertyId != null) {
            initList();
            getListInfo(mPropertyId);

        }
    }

    /**
     * Loads the option groups for one property. Code 200 replaces the list; any other code shows
     * the server message. Network errors show a message. AutoDispose ends the subscription with the
     * lifecycle.
     */
    private void getListInfo(String propertyId) {
        WorkService service = RetrofitManager.getInstance().getRetrofit().create(WorkService.class);
        Observable<BaseResponse<List<NeedBean>>> listObservable = service.getIntentList(propertyId);
        listObservable.compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<NeedBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<NeedBean>> listBaseResponse) {
                        int code = listBaseResponse.getCode();
                        if (code == 200) {
                            List<NeedBean> data = listBaseResponse.getData();
                            mNeedBeanList.clear();
                            // Clearing and refilling the list keeps the instance the adapter
                            // holds, so notifyDataSetChanged shows the new data.
                            mNeedBeanList.addAll(data);
                            mListAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("加载失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initOldData() {
        // Walks the adapter rows by child index, and inside each row walks the nested
        // rv_list_intent rows, reading the text of tv_sub. Only text that contains a comma and
        // splits into exactly four parts becomes an answer. For example, "12,5,0,33" gives
        // property 12, config 5, value "" and value id "33", and it also sets mValueChangeId to
        // "33".
        RecyclerView.LayoutManager layoutManager = rvList.getLayoutManager();
        if (mListAdapter == null) {
            finish();
            return;
        }
        for (int i = 0; i < mListAdapter.getItemCount(); i++) {
            View viewByPosition = layoutManager.getChildAt(i);
            RecyclerView rv = viewByPosition.findViewById(R.id.rv_list_intent);
            RecyclerView.LayoutManager layoutManager1 = rv.getLayoutManager();
            for (int j = 0; j < rv.getAdapter().getItemCount(); j++) {
                View childAt = layoutManager1.getChildAt(j);
                TextView tv_sub = childAt.findViewById(R.id.tv_sub);
                mNeedBeanList.get(i).getList().get(j).getType();
                LogUtils.e(tv_sub.getText().toString() + "--------   ");

                // Rows with an empty tv_sub are skipped, and so are rows whose text has no comma.
                if (TextUtils.isEmpty(tv_sub.getText().toString())) continue;
                String s = tv_sub.getText().toString();

                if (!s.contains(",")) continue;
                // tv_sub holds "property_id,config_id,value,value_id"
                String[] split = s.split(",");

                AddNeedBean addNeedBean = new AddNeedBean();
                if (split.length == 4) {
                    addNeedBean.setProperty_id(split[0]);
                    addNeedBean.setConfig_id(split[1]);
                    // A "0" value or value id is stored as an empty string. Only a non-zero part
                    // updates the shared field, so the last such row wins.
                    if (split[2].equals("0")) {
                        addNeedBean.setValue("");
                    } else {
                        addNeedBean.setValue(split[2]);
                        mValueChange = split[2];
                    }

                    if (split[3].equals("0")) {
                        addNeedBean.setValue_id("");
                    } else {
                        addNeedBean.setValue_id(split[3]);
                        mValueChangeId = split[3];
                    }
                    mAddNeedBeanList.add(addNeedBean);

                }
            }
        }


    }

    private void initList() {
        // Uses a vertical list, one row per option group, and passes the property name to the
        // adapter.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new IntentListAdapter(R.layout.item_intent, mNeedBeanList, mPropertyName);
        rvList.setAdapter(mListAdapter);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and links tv_commit to onViewClicked through
        // ChangeIntentActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected BaseModel createModel() {
        // This screen uses no model or presenter; its requests go straight through
        // RetrofitManager.
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_change_intent;
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Clearing first stops a repeated tap from adding the same answers twice.
        mAddNeedBeanList.clear();
        for (int i = 0; i < mNeedBeanList.size(); i++) {
            ArrayList<NeedBean.ListBean> list = mNeedBeanList.get(i).getList();
            for (int j = 0; j < list.size(); j++) {
                ArrayList<NeedBean.ListBean.OptionBean> option = list.get(j).getOption();
                // Type 3 joins all selected options into one answer. For example, selected ids 7
                // and 9 named A and B build "7,9," and "A,B,", which are trimmed to "7,9" and
                // "A,B".
                if (list.get(j).getType() == 3) {
                    // multiple choice: selected options joined into one entry
                    AddNeedBean addNeedBean = new AddNeedBean();
                    StringBuilder valueId = new StringBuilder();
                    StringBuilder value = new StringBuilder();
                    for (int k = 0; k < option.size(); k++) {
                        if (option.get(k).isSelected()) {
                            valueId.append(option.get(k).getOption_id() + ",");
                            value.append(option.get(k).getOption_name() + ",");
                        }
                    }
                    addNeedBean.setProperty_id(mNeedBeanList.get(i).getProperty_id() + "");
                    addNeedBean.setConfig_id(list.get(j).getConfig_id() + "");
                    // Any selected id adds at least two characters (for example "7,"), so this
                    // test means at least one option is selected. A required item with nothing
                    // selected shows a toast and ends the commit before any request is sent.
                    if (valueId.length() > 1) {
                        addNeedBean.setValue_id(valueId.substring(0, valueId.length() - 1));
                        addNeedBean.setValue(value.substring(0, value.length() - 1));
                        mAddNeedBeanList.add(addNeedBean);

                    } else {
                        if (list.get(j).getIs_must() == 1) {
                            ToastUtil.getInstance().showShortToast(list.get(j).getConfig_name() + "为必填");
                            return;
                        }

                    }


                } else if (list.get(j).getType() == 1 || list.get(j).getType() == 4) {

                    // Types 1 and 4 take free text from getInputSting and send value id "0".
                    if (!TextUtils.isEmpty(list.get(j).getInputSting())) {
                        AddNeedBean addNeedBean = new AddNeedBean();
                        addNeedBean.setProperty_id(mNeedBeanList.get(i).getProperty_id() + "");
                        addNeedBean.setConfig_id(list.get(j).getConfig_id() + "");
                        addNeedBean.setValue_id("0");
                        addNeedBean.setValue(list.get(j).getInputSting());
                        mAddNeedBeanList.add(addNeedBean);
                    } else {

                        if (list.get(j).getIs_must() == 1) {
                            ToastUtil.getInstance().showShortToast(list.get(j).getConfig_name() + "为必填");
                            return;
                        }

                    }


                } else {

                    // Other types add one answer per selected option; anySelected drives the
                    // required-field check.
                    boolean anySelected = false;
                    for (int k = 0; k < option.size(); k++) {
                        if (option.get(k).isSelected()) {
                            AddNeedBean addNeedBean = new AddNeedBean();

                            addNeedBean.setProperty_id(mNeedBeanList.get(i).getProperty_id() + "");
                            addNeedBean.setConfig_id(list.get(j).getConfig_id() + "");
                            addNeedBean.setValue_id(option.get(k).getOption_id() + "");
                            addNeedBean.setValue(option.get(k).getOption_name() + "");
                            mAddNeedBeanList.add(addNeedBean);
                            anySelected = true;
                        }
                    }


                    if (!anySelected) {
                        if (list.get(j).getIs_must() == 1) {
                            ToastUtil.getInstance().showShortToast(list.get(j).getConfig_name() + "为必填");
                            return;
                        }

                    }


                }

            }
        }
        // Flattens all answers into two comma strings. For example, answers ("A,B", ids "7,9") and
        // ("hello", id "0") give value "A,B,hello" and value id "7,9,0". With no answers, the
        // earlier values are kept.
        StringBuilder valueId = new StringBuilder();
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < mAddNeedBeanList.size(); i++) {
            AddNeedBean addNeedBean = mAddNeedBeanList.get(i);
            value.append(addNeedBean.getValue() + ",");
            valueId.append(addNeedBean.getValue_id() + ",");
        }
        if (valueId.length() > 1) {
            mValueChangeId = valueId.substring(0, valueId.length() - 1);
            mValueChange = value.substring(0, value.length() - 1);
        }
        switch (mType) {
            case type_add:
                addIntent();
                break;
            case type_update:
                // The update type needs need_list to be set. Each request uses its own entry's
                // need id and value id.
                mPendingUpdates = mNeed_list.size();
                // With three entries, three requests go out, and the screen closes after the third
                // code 200.
                for (int i = 0; i < mNeed_list.size(); i++) {
                    mNeedId = mNeed_list.get(i).getNeed_id();
                    mConfigId = mNeed_list.get(i).getValue_id();
                    update(mNeedId);
                }
                break;
        }

    }

    private void addIntent() {
        Gson gson = new Gson();
        // The add request sends the whole answer list as a JSON array together with the group id.
        String s = gson.toJson(mAddNeedBeanList);
        WorkService service = RetrofitManager.getInstance().getRetrofit().create(WorkService.class);
        Observable<BaseResponse<String>> baseResponseObservable = service.addIntent(mGroup_id, s);
        baseResponseObservable.compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        int code = stringBaseResponse.getCode();
                        if (code == 200) {
                            // The result code tells the calling screen to reload its intent data.
                            setResult(AddComeDetailActivity.RESULT_CODE_REFRESH_INTENT);
                            finish();
                        } else {
                            showMessage(stringBaseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures are only logged, so the screen stays open and the user
                        // can tap commit again.
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the joined values and state for one need id. Once every request succeeds, it returns
     * result code 2 and closes. An error code shows the server message.
     */
    private void update(String needId) {
        WorkService service = RetrofitManager.getInstance().getRetrofit().create(WorkService.class);
        Observable<BaseResponse<String>> baseResponseObservable = service
                .updateIntent(needId, mPropertyId, mConfigId, mValueChangeId, mValueChange, mState);

        baseResponseObservable
                .doFinally(() -> {

                })
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {

                        int code = baseResponse.getCode();
                        String msg = baseResponse.getMsg();
                        if (code == 200) {
                            // The count is decremented before the test. Starting at 2, the first
                            // success leaves 1 and the second finishes the screen. A non-200
                            // response does not decrement, so the screen stays open.
                            if (--mPendingUpdates == 0) {
                                setResult(AddComeDetailActivity.RESULT_CODE_REFRESH_INTENT);
                                finish();
                            }
                        } else {
                            showMessage(msg);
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

    @Override
    public void showLoading() {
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

    /**
     * Runs on the main thread and applies a multi-select made elsewhere to item (firstPosition,
     * secondPosition). It marks those options selected and shows only the selected ones in a
     * 4-column grid. Each flag is copied from the event data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMsgEvent(IntentMultipartEvent event) {
        LogUtils.e("EVENT " + event);
        // A sticky event arrives at register, before getIntentList has created the adapter.
        if (mListAdapter == null) return;

        // Scans the adapter rows for the one matching event.getFirstPosition, then that row's
        // nested rows for the one matching event.getSecondPosition.
        RecyclerView.LayoutManager layoutManager = rvList.getLayoutManager();
        for (int i = 0; i < mListAdapter.getItemCount(); i++) {
            if (i == event.getFirstPosition()) {
                // Unlike initOldData, this finds rows by adapter position.
                View viewByPosition = layoutManager.findViewByPosition(i);
                // findViewByPosition returns null for a row that is not laid out; the handler then
                // stops and changes nothing.
                if (viewByPosition == null) return;
                RecyclerView rv = viewByPosition.findViewById(R.id.rv_list_intent);
                RecyclerView.LayoutManager layoutManager1 = rv.getLayoutManager();
                for (int j = 0; j < rv.getAdapter().getItemCount(); j++) {
                    if (j == event.getSecondPosition()) {

                        // rv_list_item is the option grid inside the chosen nested row, and it
                        // gets a new 4-column layout manager each time.
                        RecyclerView rvItem = layoutManager1.findViewByPosition(j).findViewById(R.id.rv_list_item);
                        rvItem.setLayoutManager(new GridLayoutManager(this, 4));
                        ArrayList<NeedBean.ListBean.OptionBean> objects = new ArrayList<>();

                        // Flags are copied by index k, so the event data must follow the same
                        // order as that item's options and must not be longer than them.
                        for (int k = 0; k < event.getData().size(); k++) {
                            if (event.getData().get(k).isSelected()) {
                                objects.add(event.getData().get(k));
                            }
                            mNeedBeanList.get(event.getFirstPosition()).getList().get(event.getSecondPosition())
                                    .getOption().get(k).setSelected(event.getData().get(k).isSelected());
                        }
                        // A new adapter is built with only the selected options, so deselected
                        // ones disappear from the grid.
                        rvItem.setAdapter(new AddIntentSelectAdapter(R.layout.item_intent_select, objects));

                    }
                }
            }

        }

    }
}
