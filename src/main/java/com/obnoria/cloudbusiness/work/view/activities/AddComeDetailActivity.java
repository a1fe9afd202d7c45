/*
 * Shows one customer group, either a phone-in or a visiting group, in three tabs: the members'
 * basic details, the intended properties, and the follow-up records. initData reads the come_type
 * and group_id extras and sets the permission flags from the global authority list and from
 * whether the logged-in agent is the group's adviser. It then loads the group detail and the
 * property config over the network. Most changes end in a new getUserInfo call, which rebuilds
 * both lists and the basic panel from mData: deleting an intent, follow or member, a refresh
 * result code from a child screen, or a matching EventBus string. The title-bar menu converts the
 * group into an order, queue number, contract or visit, or abandons it.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.AuthorityEntity;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.todo.TodoService;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.utils.RecordUtil;
import com.obnoria.cloudbusiness.utils.ScreenUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.swipelayout.SwipeLayoutManager;
import com.obnoria.cloudbusiness.utils.widget.pop.PopUtils;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;
import com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity;
import com.obnoria.cloudbusiness.work.view.activities.contract.ComeToContractActivity;
import com.obnoria.cloudbusiness.work.view.activities.order.ComeToOrderActivity;
import com.obnoria.cloudbusiness.work.view.adapter.DetailFollowAdapter;
import com.obnoria.cloudbusiness.work.view.adapter.DetailGroupAdapter;
import com.obnoria.cloudbusiness.work.view.adapter.DetailIntentAdapter;
import com.obnoria.module_core.base.BaseActivity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;
import com.obnoria.module_core.utils.statusbar.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 来访客户的详情
 */
public class AddComeDetailActivity extends BaseActivity {

    /**
     * Avatar of the selected member; initGroup and the member-name click set it from that member's
     * sex.
     */
    @BindView(R.id.iv_img)
    CircleImageView ivImg;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Last successful detail response, replaced as a whole by getUserInfo and null until the first
     * one arrives. The conversion screens receive it as the "data" extra, and the common-info
     * editor reads its group info, so those actions need it loaded.
     */
    public ComeUserDetailEntity mData;
    /**
     * Member whose details fill the basic-info panel. setBiasicUserInfo sets it, so after a load
     * it is the first member. The add, edit and delete buttons in onViewClicked act on it.
     */
    private ComeUserDetailEntity.ClientInfoBean mCurrentUserInfo;


    /**
     * Result codes that child screens return; onActivityResult reloads the detail for each of the
     * three.
     */
    public static final int RESULT_CODE_REFRESH_USER = 1;      //刷新用户信息
    public static final int RESULT_CODE_REFRESH_INTENT = 2;      //更新意向信息
    public static final int RESULT_CODE_REFRESH_FOLLOW = 3;      //更新跟进信息
    private View mEmpty;


    @BindView(R.id.titlebar)
    Toolbar titlebar;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;

    @BindView(R.id.titlebar_back)
    ImageView titlebarBack;

    /**
     * Shared "add" button; selecting the intent or follow tab changes its label and click handler,
     * so what it does depends on the last tab selected.
     */
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Set to this in initData; the item decoration, pickers and some intents use it.
     */
    Context mContext;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;


    @BindView(R.id.ll_basic_info)
    LinearLayout llBasicInfo;
    @BindView(R.id.tv_basic_)
    TextView tvBasic;
    @BindView(R.id.tv_basic_name)
    TextView tvBasicName;
    @BindView(R.id.tv_basic_tel)
    TextView tvBasicTel;
    @BindView(R.id.tv_basic_zipcode)
    TextView tvBasicZipcode;
    @BindView(R.id.tv_basic_address)
    TextView tvBasicAddress;
    @BindView(R.id.tv_basic_birth)
    TextView tvBasicBirth;
    @BindView(R.id.tv_basic_comment)
    TextView tvBasicComment;
    @BindView(R.id.tv_basic_email)
    TextView tvBasicEmail;
    @BindView(R.id.tv_basic_codetype)
    TextView tvBasicCodetype;
    @BindView(R.id.tv_basic_codenum)
    TextView tvBasicCodenum;


    /**
     * Container shown for both the intent and follow tabs; they share rvList and swap its adapter.
     */
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rv_list_group)
    RecyclerView rvListGroup;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_intent)
    TextView tvIntent;
    @BindView(R.id.tv_congitive)
    TextView tvCongitive;
    @BindView(R.id.tv_belong)
    TextView tvBelong;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_source_type)
    TextView tvSourceType;

    /**
     * Permission flags, all false until initAuthority sets them. initList hands authorityDelete
     * and authorityUpdate to the adapters when it builds them, so initAuthority must run first.
     * initGroup later overwrites authorityDelete for the member strip.
     */
    private boolean authorityDelete;
    private boolean authorityUpdate;
    private boolean authorityAdd;
    private boolean authorityWait;
    private boolean authorityOrder;
    private boolean authorityContract;
    private boolean authorityGiveUp;
    private boolean authorityVisit;


    @BindView(R.id.iv_editor_common)
    ImageView ivEditorCommon;

    @BindView(R.id.iv_editor)
    ImageView ivEditor;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_add_group)
    ImageView ivAddGroup;
    /**
     * Backing list of mIntentAdapter; getUserInfo clears and refills it in place so the adapter
     * keeps the same list object.
     */
    ArrayList<ComeUserDetailEntity.NeedBean> mIntentList;
    /**
     * Properties offered by the "new intent" picker: group index 3 of the basic-config response,
     * minus every property that already has an intent.
     */
    List<BasicConfigEntity> mPropertyConfig = new ArrayList<>();
    private int pageIndex = 1;
    DetailIntentAdapter mIntentAdapter;
    DetailFollowAdapter mFollowAdapter;
    private List<ComeUserDetailEntity.FollowBean> mFollowList;
    /**
     * Group id from the launching intent; every detail, delete and update request uses it.
     */
    String mGroup_id;
    /**
     * Defaults to 1 when the extra is absent. It selects the authority entry, the date label and
     * the title-bar menu items.
     */
    private int mCome_type;      //1来电  2 来访
    /**
     * Labels of the title-bar menu in display order; onViewClicked maps the picked label back to
     * an action.
     */
    private ArrayList<String> mToopDataList;

    @BindView(R.id.titlebar_right)
    ImageView titlebarRight;
    /**
     * Confirmation dialog for the visit conversion; it is only built when mData is loaded.
     */
    AlertDialog.Builder builder;

    /**
     * Sets the status bar colour again each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        StatusBarUtil.setStatusBarColor(this, R.color.specialColor);
    }

    /**
     * Order matters: initAuthority runs before initList, because the adapters copy the flags, and
     * before initTopBarData, which builds the menu from them. getUserInfo runs here and again once
     * getBasicConfig succeeds, so the property picker is trimmed against the intents actually
     * loaded.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        titlebarTitle.setText("客户详情");
        // Registered for string events handled in Event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mContext = this;
        // When opened from a message, marks that message read. On code 200 it posts the string
        // "0x123" on the bus for other subscribers; errors are ignored.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("message_id"))) {
            RetrofitManager.getInstance().getRetrofit().create(TodoService.class)
                    .read(getIntent().getStringExtra("message_id"))
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            if (baseResponse.getCode() == 200) {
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
        // group_id may be null if the extra is missing; all requests pass it unchecked.
        mGroup_id = getIntent().getStringExtra("group_id");
        mCome_type = getIntent().getIntExtra("come_type", 1);
        initAuthority();
        getUserInfo();
        initTab();
        initList();
        getBasicConfig();
        initRefresh();
        initTopBarData();

    }

    //初始化权限
    private void initAuthority() {
        // Stays null if no entry matches the type, and the flag reads below dereference it, so the
        // authority list must contain the matching entry.
        AuthorityEntity.Data.AppOperateBean mAuth = null;
        switch (mCome_type) {
            case 1:
                // Skips index 2 and does not break, so if several entries carry the same type, the
                // last one wins.
                for (int i = 0; i < Constants.sAuthorityEntity.getData().getApp_operate().size(); i++) {
                    if (i == 2) {
                        continue;
                    }
                    if (Constants.sAuthorityEntity.getData().getApp_operate().get(i).getType().equals("来电客户")) {
                        mAuth = Constants.sAuthorityEntity.getData().getApp_operate().get(i);
                    }
                }

                authorityDelete = mAuth.isDelete();
                authorityUpdate = mAuth.isUpdate();
                // For phone-in groups the add flag comes from isAdd.
                authorityAdd = mAuth.isAdd();
                authorityWait = mAuth.isRow();
                authorityOrder = mAuth.isOrder();
                authorityContract = mAuth.isContract();
                authorityGiveUp = mAuth.isGiveUp();
                authorityVisit = mAuth.isVisit();

                // A missing advicer_id extra makes equals return false, so every flag is cleared,
                // exactly as for a group owned by another agent.
                if (!PrefenceManager.getInstance().get("agent_id").equals(getIntent().getStringExtra("advicer_id"))) {
                    authorityDelete = false;
                    authorityUpdate = false;
                    authorityAdd = false;
                    authorityWait = false;
                    authorityOrder = false;
                    authorityContract = false;
                    authorityGiveUp = false;
                    authorityVisit = false;
                }
                break;
            case 2:
                for (int i = 0; i < Constants.sAuthorityEntity.getData().getApp_operate().size(); i++) {
                    if (i == 2) {
                        continue;
                    }
                    if (Constants.sAuthorityEntity.getData().getApp_operate().get(i).getType().equals("来访客户")) {
                        mAuth = Constants.sAuthorityEntity.getData().getApp_operate().get(i);
                    }
                }

                authorityDelete = mAuth.isDelete();
                authorityUpdate = mAuth.isUpdate();
                // For visiting groups the add flag comes from isFollow instead of isAdd.
                authorityAdd = mAuth.isFollow();
                authorityWait = mAuth.isRow();
                authorityOrder = mAuth.isOrder();
                authorityContract = mAuth.isContract();
                authorityGiveUp = mAuth.isGiveUp();
                authorityVisit = mAuth.isVisit();
                if (!PrefenceManager.getInstance().get("agent_id").equals(getIntent().getStringExtra("advicer_id"))) {
                    authorityDelete = false;
                    authorityUpdate = false;
                    authorityAdd = false;
                    authorityWait = false;
                    authorityOrder = false;
                    authorityContract = false;
                    authorityGiveUp = false;
                    authorityVisit = false;
                }
                break;
        }


        // Only hides, never shows, so a permitted button keeps its layout default. ivEditor turns
        // INVISIBLE rather than GONE, so its space stays reserved.
        if (!authorityDelete) {
            ivDelete.setVisibility(View.GONE);
        }
        if (!authorityUpdate) {
            ivEditorCommon.setVisibility(View.GONE);
            ivEditor.setVisibility(View.INVISIBLE);
        }
        if (!authorityAdd) {
            tvAdd.setVisibility(View.GONE);
            ivAddGroup.setVisibility(View.GONE);
        }
        // Hides the edit, delete and add controls for non-owners; initAuthority has already
        // cleared their flags above.
        if (!PrefenceManager.getInstance().get("agent_id").equals(getIntent().getStringExtra("advicer_id"))) {
            tvAdd.setVisibility(View.GONE);
            ivEditorCommon.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            ivEditor.setVisibility(View.INVISIBLE);
            ivAddGroup.setVisibility(View.GONE);
            ivEditorCommon.setVisibility(View.GONE);
            ivEditor.setVisibility(View.INVISIBLE);
        }
    }


    //初始头部按钮数据
    private void initTopBarData() {
        mToopDataList = new ArrayList<>();
        switch (mCome_type) {
            case 1:
                if (authorityVisit) {
                    mToopDataList.add("转来访");
                }

                if (authorityGiveUp) {
                    mToopDataList.add("放弃");
                }
                break;

            case 2:
                if (authorityWait) {
                    mToopDataList.add("转排号");
                }

                if (authorityOrder) {
                    mToopDataList.add("转定单");
                }

                if (authorityContract) {
                    mToopDataList.add("转签约");
                }

                if (authorityGiveUp) {
                    mToopDataList.add("作废");
                }

                if (authorityGiveUp) {
                    mToopDataList.add("放弃");
                }
                break;
        }
        // With no permitted action the right title-bar button is hidden, so the picker can never
        // open on an empty list.
        if (mToopDataList.isEmpty()) {
            titlebarRight.setVisibility(View.GONE);
        }
    }

    /**
     * The response is a list of config groups, and group index 3 is used as the property list, so
     * the response needs at least four groups. The request is wrapped in RetryWithDelay(3, 3). On
     * code 200 it calls getUserInfo, so the new list is trimmed against the current intents.
     */
    private void getBasicConfig() {
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class)
                .getBasicConfig(Constants.projectInfoId, null)
                .retryWhen(new RetryWithDelay(3, 3))
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<List<BasicConfigEntity>>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            List<List<BasicConfigEntity>> data = listBaseResponse.getData();
                            // Clearing first means each call, including the ones after a delete,
                            // starts again from the full property list.
                            mPropertyConfig.clear();
                            mPropertyConfig.addAll(data.get(3));
                            getUserInfo();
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

    /**
     * Builds the two adapters that the intent and follow tabs later attach to rvList, and wires
     * their row buttons.
     */
    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 6dp gap above every row, converted to pixels for this screen.
                outRect.top = ScreenUtils.dip2px(mContext, 6f);
            }
        });
        mIntentList = new ArrayList<>();
        // The flags are copied into the adapters now; later changes to the fields do not reach
        // them.
        mIntentAdapter = new DetailIntentAdapter(R.layout.item_intent, mIntentList, authorityDelete, authorityUpdate);
        mFollowList = new ArrayList<>();
        mFollowAdapter = new DetailFollowAdapter(R.layout.item_follow_record, mFollowList, authorityDelete);

        // position is captured with the click and used to index mIntentList only when the dialog
        // is confirmed.
        mIntentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    PopUtils.tipDialog(this, rvList, "", "是否删除该意向物业？", new PopUtils.OnPopClick() {
                        @Override
                        public void onConfirm(String text) {
                            deleteIntent(mIntentList.get(position).getProperty_id() + "", mGroup_id);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                    break;
                case R.id.iv_editor:
                    // Opens the intent editor with request code 0; onActivityResult looks only at
                    // the result code.
                    startActivityForResult(new Intent(getBaseContext(), EditIntentActivity.class).putExtra("group_id", mGroup_id).putExtra("propertyId", mIntentList.get(position).getProperty_id() + "").putExtra("propertyName", mIntentList.get(position).getProperty_name() + "").putExtra("need_list", mIntentList.get(position).getList()).putExtra("type", "1"), 0);
                    break;
            }
        });
        mFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_play:
                    // Plays the recording whose URL is Constants.BASE_URL joined to the follow's
                    // comment field.
                    RecordUtil.getInstance().startPlay(Constants.BASE_URL + mFollowList.get(position).getComment());
                    break;
                case R.id.tv_delete:
                    // Even if the delete action shows, only the group's adviser may delete a
                    // follow; the open swipe row is closed in both branches.
                    if (!PrefenceManager.getInstance().get("agent_id").equals(getIntent().getStringExtra("advicer_id"))) {
                        SwipeLayoutManager.getInstance().closeOpenInstance();
                        showMessage("当前客户不属于您维护，无法删除跟进！");
                        return;
                    }
                    SwipeLayoutManager.getInstance().closeOpenInstance();
                    PopUtils.tipDialog(this, rvList, "删除跟进", "是否删除该跟进？", new PopUtils.OnPopClick() {
                        @Override
                        public void onConfirm(String text) {
                            deleteFollow(position);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
            }
        });
    }


    /**
     * Shows the loading dialog on subscribe and hides it in doFinally. On code 200 it calls
     * getBasicConfig, which reloads the config and then the detail, so the follow list updates.
     */
    final void deleteFollow(int position) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .deleteFollow(mFollowList.get(position).getFollow_id() + "")
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.getCode() == 200) {
                            getBasicConfig();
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


    /**
     * On code 200 it refreshes through getBasicConfig. mPropertyConfig is rebuilt from the full
     * config, so the deleted property can be picked again.
     */
    final void deleteIntent(String property_id, String groupId) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .detelIntent(property_id, groupId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.getCode() == 200) {
                            getBasicConfig();
                        } else {
                            String msg = stringBaseResponse.getMsg();
                            showMessage(msg);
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
     * Fetches the group detail and rebuilds the intent and follow lists and the basic panel from
     * it. A non-200 code shows the server message; a network error is only logged.
     */
    private void getUserInfo() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getUserDetail(mGroup_id)
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ComeUserDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ComeUserDetailEntity> comeUserDetailEntityBaseResponse) {

                        if (comeUserDetailEntityBaseResponse.getCode() == 200) {
                            // Every view below reads from this new object.
                            mData = comeUserDetailEntityBaseResponse.getData();
                            List<ComeUserDetailEntity.NeedBean> need = mData.getNeed();

                            mIntentList.clear();
                            mIntentList.addAll(need);

                            // Drops each config whose config_id equals an intent's property_id.
                            // Example: intents for properties 7 and 9 remove configs 7 and 9, so
                            // neither can be added twice.
                            for (int i = 0; i < mIntentList.size(); i++) {
                                int property_id = mIntentList.get(i).getProperty_id();
                                for (int j = 0; j < mPropertyConfig.size(); j++) {
                                    if (property_id == mPropertyConfig.get(j).getConfig_id()) {
                                        mPropertyConfig.remove(j);
                                    }
                                }
                            }

                            // Both labels show client_visit_time; only the prefix depends on
                            // come_type (1 for phone-in, anything else for visiting).
                            if (mCome_type == 1) {
                                tvDate.setText("来电时间：" + mData.getGroup_info().getClient_visit_time());
                            } else {
                                tvDate.setText("来访时间：" + mData.getGroup_info().getClient_visit_time());
                            }


                            mIntentAdapter.notifyDataSetChanged();
                            List<ComeUserDetailEntity.FollowBean> follow = mData.getFollow();
                            mFollowList.clear();
                            mFollowList.addAll(follow);
                            mFollowAdapter.notifyDataSetChanged();
                            // Runs after the lists, since it reads the same mData and also resets
                            // the member strip.
                            showBasic();
                        } else {
                            showMessage(comeUserDetailEntityBaseResponse.getMsg());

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


    /**
     * Fills the group-level fields, the first member's details, the member strip and the first
     * intent's name. A field whose source is empty or null keeps its previous text.
     */
    private void showBasic() {
        List<ComeUserDetailEntity.ClientInfoBean> client_info = mData.getClient_info();
        List<ComeUserDetailEntity.NeedBean> need = mData.getNeed();

        ComeUserDetailEntity.GroupInfoBean group = mData.getGroup_info();
        if (group != null) {
            // Source shows only when a province is present, joined as province-city-district.
            if (!TextUtils.isEmpty(group.getProvince_name())) {
                tvSource.setText("客户来源：" + group.getProvince_name() + "-" + group.getCity_name() + "-" + group.getDistrict_name());
            }
            tvSourceType.setText("来源类型：" + group.getSource());
            // The detail is appended unless it is empty or "0". Example: way "A" with detail "0"
            // shows just "A"; with detail "B" it shows "A-B".
            if (!TextUtils.isEmpty(group.getListen_way_detail()) && !group.getListen_way_detail().equals("0")) {
                tvCongitive.setText("认知途径：" + group.getListen_way() + "-" + group.getListen_way_detail());
            } else if (!TextUtils.isEmpty(group.getListen_way())) {
                tvCongitive.setText("认知途径：" + group.getListen_way());
            }
            tvBelong.setText("归属人：" + group.getAdvicer_name());
        }
        // The first member is shown by default; initGroup marks the same member as selected.
        if (client_info != null && !client_info.isEmpty()) {
            ComeUserDetailEntity.ClientInfoBean basicBean = client_info.get(0);
            setBiasicUserInfo(basicBean);

            initGroup(client_info);
        }


        if (need != null && !need.isEmpty()) {
            ComeUserDetailEntity.NeedBean needBean = need.get(0);
            String property_name = needBean.getProperty_name();
            tvIntent.setText("意向物业：" + property_name);
        }
    }

    /**
     * Writes each labelled value into the basic panel and records the member as the current one.
     * The member-name click in initGroup calls this to switch members.
     */
    private void setBiasicUserInfo(ComeUserDetailEntity.ClientInfoBean basicBean) {
        tvBasicName.setText("姓名：" + basicBean.getName());
        tvBasicTel.setText("联系电话：" + basicBean.getTel());
        tvBasicZipcode.setText("邮政编码：" + basicBean.getMail_code());
        tvBasicAddress.setText("通讯地址：" + basicBean.getAddress());
        tvBasicBirth.setText("出生日期：" + basicBean.getBirth());
        tvBasicComment.setText("备注：" + basicBean.getComment());
        tvBasicCodetype.setText("证件类型：" + basicBean.getCard_type());
        tvBasicCodenum.setText("证件号码：" + basicBean.getCard_num());

        mCurrentUserInfo = basicBean;
    }

    /**
     * Builds the horizontal member strip. Every refresh creates a new adapter over the list just
     * loaded, so the selection returns to the first member.
     */
    private void initGroup(List<ComeUserDetailEntity.ClientInfoBean> data) {
        data.get(0).setSelected(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvListGroup.setLayoutManager(linearLayoutManager);
        rvListGroup.setItemViewCacheSize(30);

        // With a single member the delete icons are turned off, and deleteUser refuses that case
        // too. Otherwise the flag is read again from the visiting-customer entry, whatever
        // come_type is, and cleared for non-owners.
        if (data.size() == 1) {
            authorityDelete = false;
        } else {
            AuthorityEntity.Data.AppOperateBean mAuth = null;
            for (int i = 0; i < Constants.sAuthorityEntity.getData().getApp_operate().size(); i++) {
                if (Constants.sAuthorityEntity.getData().getApp_operate().get(i).getType() != null) {
                    if (Constants.sAuthorityEntity.getData().getApp_operate().get(i).getType().equals("来访客户")) {
                        mAuth = Constants.sAuthorityEntity.getData().getApp_operate().get(i);
                    }
                }
            }
            authorityDelete = mAuth.isDelete();
            if (!PrefenceManager.getInstance().get("agent_id").equals(getIntent().getStringExtra("advicer_id"))) {
                authorityDelete = false;
            }
        }
        DetailGroupAdapter adapter = new DetailGroupAdapter(R.layout.item_user_group, data, authorityDelete);
        rvListGroup.setAdapter(adapter);

        // Sex "1" shows one drawable, any other non-empty value the other; an empty value leaves
        // the image as it was.
        if (!TextUtils.isEmpty(data.get(0).getSex())) {
            if (data.get(0).getSex().equals("1")) {
                ivImg.setImageResource(R.drawable.nan);
            } else {
                ivImg.setImageResource(R.drawable.nv);
            }
        }

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete_group:
                    // Removes the member straight away, with no confirmation dialog, unlike the
                    // header delete button.
                    deleteUser(data.get(position).getClient_id() + "");
                    break;
                case R.id.tv_group_user_name:
                    // Makes the tapped member current: fills the panel, then sets this member as
                    // the only selected one and redraws the strip.
                    setBiasicUserInfo(data.get(position));
                    mCurrentUserInfo = data.get(position);
                    for (int i = 0; i < data.size(); i++) {
                        if (i != position) {
                            data.get(i).setSelected(false);
                        }
                    }
                    data.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();

                    if (!TextUtils.isEmpty(data.get(position).getSex())) {
                        if (data.get(position).getSex().equals("1")) {
                            ivImg.setImageResource(R.drawable.nan);
                        } else {
                            ivImg.setImageResource(R.drawable.nv);
                        }
                    }
                    break;
            }
        });
    }


    /**
     * Adds three tabs in fixed order; their positions 0, 1 and 2 drive the switch below. Tabs 1
     * and 2 share llOther and rvList, so each selection swaps the adapter and rebinds tvAdd.
     */
    private void initTab() {
        xTablayout.addTab(xTablayout.newTab().setText(R.string.basic_info));
        xTablayout.addTab(xTablayout.newTab().setText(R.string.intent_survey));
        xTablayout.addTab(xTablayout.newTab().setText(R.string.follow_record));
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        llBasicInfo.setVisibility(View.VISIBLE);
                        llOther.setVisibility(View.GONE);

                        break;
                    case 1:
                        llBasicInfo.setVisibility(View.GONE);
                        llOther.setVisibility(View.VISIBLE);
                        tvAdd.setText("新增意向");
                        tvAdd.setOnClickListener(view -> {
                            if (mPropertyConfig != null) {
                                PickViewUtils.showConditionPick(mContext, "物业意向", mPropertyConfig, new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                                        // options1 indexes mPropertyConfig as it was when the
                                        // picker opened. ChangeIntentActivity gets type "0", while
                                        // editing an existing intent sends type "1" to
                                        // EditIntentActivity.
                                        startActivityForResult(new Intent(getBaseContext(), ChangeIntentActivity.class).putExtra("propertyId", mPropertyConfig.get(options1).getConfig_id() + "").putExtra("propertyName", mPropertyConfig.get(options1).getConfig_name()).putExtra("groupId", mGroup_id).putExtra("type", "0"), 0);
                                    }
                                });
                            }
                        });
                        rvList.setAdapter(mIntentAdapter);
                        break;
                    case 2:
                        llBasicInfo.setVisibility(View.GONE);
                        llOther.setVisibility(View.VISIBLE);
                        tvAdd.setText("添加跟进");
                        tvAdd.setOnClickListener(view -> {
                            // Opens the follow editor; a refresh result code brings the reload
                            // through onActivityResult.
                            startActivityForResult(new Intent(mContext, ChangeFollowActivity.class).putExtra("group_id", mGroup_id), 0);
                        });
                        rvList.setAdapter(mFollowAdapter);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }


    /**
     * Network calls pair this in onSubscribe with hideLoading in doFinally.
     */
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
        ToastUtil.getInstance().showLongToast(message);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick handler once super.onCreate has
        // run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the header buttons and the title-bar menu; the member actions use mCurrentUserInfo,
     * the others use mData and mGroup_id.
     */
    @OnClick({R.id.iv_add_group, R.id.iv_delete, R.id.iv_editor, R.id.titlebar_back, R.id.iv_editor_common, R.id.titlebar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_group:
                // Opens AddComeActivity in add-member mode for this group, with the current member
                // passed along.
                startActivityForResult(new Intent(this, AddComeActivity.class).putExtra("type", AddComeActivity.TYPE_ADD_GROUP_MEMBER).putExtra("group_id", mGroup_id).putExtra("data", mCurrentUserInfo), 0);
                break;
            case R.id.iv_delete:
                PopUtils.tipDialog(this, rvList, "", "是否删除该成员？", new PopUtils.OnPopClick() {
                    @Override
                    public void onConfirm(String text) {
                        // deleteUser refuses when the group has only one member.
                        deleteUser(mCurrentUserInfo.getClient_id() + "");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.iv_editor:
                startActivityForResult(new Intent(this, AddComeActivity.class).putExtra("type", AddComeActivity.TYPE_UPDATE_COME).putExtra("group_id", mGroup_id).putExtra("data", mCurrentUserInfo), 0);
                break;
            case R.id.iv_editor_common:
                // The source, source type and awareness extras are the label texts shown on
                // screen, prefixes included (for example "来源类型：..."), not raw values. It
                // dereferences mData, so the detail must have loaded.
                startActivityForResult(new Intent(this, ChangeComeCommonActivity.class)
                        .putExtra("groupId", mGroup_id)
                        .putExtra("source", tvSource.getText().toString())
                        .putExtra("mCome_type", mCome_type)

                        .putExtra("sourceType", tvSourceType.getText().toString())
                        .putExtra("readType", tvCongitive.getText().toString())
                        .putExtra("client_visit_time", mData.getGroup_info().getClient_visit_time())
                        , 0);
                break;
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_right:
                    // Shows the permitted labels; the chosen label is mapped to a numeric code and
                    // the code then picks the action.
                    PickViewUtils.showStringPick(this, "", mToopDataList, (options1, option2, options3, v) -> {

                        String pick = mToopDataList.get(options1);
                        int pickInt = -1;
                        // Example: "转排号" gives 2, which opens ComeToOrderActivity with
                        // progress_defined_id "1".
                        switch (pick) {
                            case "转定单":
                                pickInt = 1;
                                break;
                            case "转排号":
                                pickInt = 2;
                                break;
                            case "转来访":
                                pickInt = 3;

                                break;
                            case "放弃":
                                pickInt = 4;
                                break;

                            case "转签约":
                                pickInt = 0;
                                break;
                        }
                        switch (pickInt) {
                            case 1:
                                // Each conversion runs only once mData has loaded, and the whole
                                // detail goes along as the "data" extra.
                                if (mData != null) {
                                    startActivity(new Intent(mContext, ComeToBuyActivity.class)
                                            .putExtra("title", "来访转定单")
                                            .putExtra("config_type", "1")
                                            .putExtra("from_type", "1")
                                            .putExtra("progress_defined_id", "2")
                                            .putExtra("data", mData));
                                }
                                break;
                            case 2:
                                if (mData != null) {
                                    startActivity(new Intent(mContext, ComeToOrderActivity.class)
                                            .putExtra("title", "来访转排号")
                                            .putExtra("config_type", "1")
                                            .putExtra("from_type", "1")
                                            .putExtra("progress_defined_id", "1")
                                            .putExtra("data", mData));
                                }
                                break;
                            case 3:
                                if (mData != null) {
                                    // Confirming calls tovisit; cancelling just closes the dialog.
                                    builder = new AlertDialog.Builder(this)
                                            .setTitle("转来访")
                                            .setMessage("是否确认转来访！")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    tovisit();
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                }
                                if (builder != null) {
                                    builder.create().show();
                                }
                                break;
                            case 0:
                                if (mData != null) {
                                    startActivity(new Intent(mContext, ComeToContractActivity.class)
                                            .putExtra("title", "来访转签约")
                                            .putExtra("config_type", "1")
                                            .putExtra("temp", "定金金额")
                                            .putExtra("progress_defined_id", "3")
                                            .putExtra("from_type", "1")
                                            .putExtra("data", mData));
                                }
                                break;

                            case 4:
                                // Abandon: only the eighth argument of changeGroupInfo is set, to
                                // "1". On code 200 it returns RESULT_OK and closes the screen.
                                PopUtils.tipDialog(mContext, tvAdd, "", "是否放弃该客户？", new PopUtils.OnPopClick() {
                                    @Override
                                    public void onConfirm(String text) {
                                        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                                                .changeGroupInfo(mData.getGroup_info().getGroup_id() + "", null, null, null, null, null, null, "1", null)
                                                .compose(RxSchedulers.io_main())
                                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                                                .subscribe(new Observer<BaseResponse<String>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(BaseResponse<String> stringBaseResponse) {
                                                        if (stringBaseResponse.getCode() == 200) {
                                                            setResult(RESULT_OK);
                                                            finish();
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

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                break;
                        }
                    });
        }
    }

    /**
     * Sends updateGroup with the group id and "2", the come_type value for a visiting group. The
     * request is wrapped in RetryWithDelay(3, 2), and the screen closes on code 200 without
     * setting a result.
     */
    final void tovisit() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .updateGroup(mData.getGroup_info().getGroup_id() + "", "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            finish();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * No model is used; every request goes straight through RetrofitManager.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        // Layout the base activity inflates for this screen.
        return R.layout.activity_add_come_detail;
    }


    /**
     * Sends the member's client id with only the tenth argument of updataUser set, to "0". On code
     * 200 it reloads the detail, which rebuilds the strip and selects the first member again.
     */
    private void deleteUser(String clientId) {
        if (mData.getClient_info() != null && mData.getClient_info().size() > 1) {
            RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                    .updataUser(clientId, null, null, null, null, null, null, null, null, "0", null)
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> stringBaseResponse) {
                            if (stringBaseResponse.getCode() == 200) {
                                getUserInfo();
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
        } else {
            showMessage("至少保留一个用户");
        }
    }


    /**
     * Inflates the empty-state view into mEmpty without attaching it to a parent.
     */
    private void initRefresh() {
        mEmpty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
    }


    /**
     * Delivered on the main thread. Only "888" and "update" trigger a reload; any other string,
     * including the one this screen posts itself, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (!TextUtils.isEmpty(event) && event.equals("888")) {
            getUserInfo();
        }

        if (!TextUtils.isEmpty(event) && event.equals("update")) {
            getUserInfo();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode only, because every launch here uses request code 0. RESULT_OK
        // (-1) matches no case, so a child returning it causes no reload.
        switch (resultCode) {
            case RESULT_CANCELED:
                break;
            case RESULT_CODE_REFRESH_USER:
                getUserInfo();
                break;
            case RESULT_CODE_REFRESH_INTENT:
                getUserInfo();
                break;
            case RESULT_CODE_REFRESH_FOLLOW:
                getUserInfo();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus does not keep this finished
        // activity.
        EventBus.getDefault().unregister(this);
        // Stops the animation if one is set and drops the reference.
        if (mRefreshDrawable != null) {
            mRefreshDrawable.stop();
            mRefreshDrawable = null;
        }
    }

    private AnimationDrawable mRefreshDrawable;

}
