/*
 * Shows one visit-customer group's details in three tabs (basic member info, intended properties
 * and follow-up records) and lets the group's advisor edit, add, delete, convert or give up the
 * group. initData reads the intent extras, computes permission flags, then sets up the tabs, lists
 * and network loads. getUserInfo fills the shared mData, mIntentList and mFollowList, which the
 * adapters and click handlers read by position. getBasicConfig loads the property options into
 * mPropertyConfig and then calls getUserInfo, which prunes options the group already intends.
 * Child screens, EventBus strings and result codes all lead back to that same getUserInfo reload.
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
 * Screen opened with "group_id" and "advicer_id" extras, and optionally "message_id"; the advisor
 * id is compared with the stored "agent_id" to decide whether any write action is offered.
 */
public class OnlineTakeDetailActivity extends BaseActivity {

    /**
     * Property options for the "add intent" picker. They are filled from the basic-config
     * response, pruned by getUserInfo of properties already in mIntentList, and read by picker
     * index when launching ChangeIntentActivity.
     */
    List<BasicConfigEntity> mPropertyConfig = new ArrayList<>();
    @BindView(R.id.tv_belong)
    TextView tvBelong;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_editor)
    ImageView ivEditor;
    @BindView(R.id.tv_basic_)
    TextView tvBasic;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_source_type)
    TextView tvSourceType;
    @BindView(R.id.tv_congitive)
    TextView tvCongitive;
    @BindView(R.id.tv_intent)
    TextView tvIntent;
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
    @BindView(R.id.titlebar)
    Toolbar titlebar;
    @BindView(R.id.titlebar_back)
    ImageView titlebarBack;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_basic_comment)
    TextView tvBasicComment;
    @BindView(R.id.iv_img)
    CircleImageView ivImg;
    @BindView(R.id.tv_basic_codetype)
    TextView tvBasicCodetype;
    @BindView(R.id.tv_basic_codenum)
    TextView tvBasicCodenum;
    @BindView(R.id.tv_basic_email)
    TextView tvBasicEmail;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_list_group)
    RecyclerView rvListGroup;
    @BindView(R.id.ll_basic_info)
    LinearLayout llBasicInfo;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.iv_editor_common)
    ImageView ivEditorCommon;
    Context mContext;

    /**
     * Group id from the launching intent; it is sent with the detail request and with the add,
     * edit, delete and conversion calls below.
     */
    String mGroup_id;
    ArrayList<ComeUserDetailEntity.NeedBean> mIntentList;
    DetailFollowAdapter mFollowAdapter;
    DetailIntentAdapter mIntentAdapter;
    @BindView(R.id.iv_add_group)
    ImageView ivAddGroup;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.titlebar_right)
    ImageView titlebarRight;

    /**
     * Permission flags set by initAuthority from the "来访客户" permission entry and forced false when
     * the viewer is not the group's advisor. initList, initTopBarData and initGroup read them, so
     * initAuthority must run before those.
     */
    private boolean authorityAdd;
    private boolean authorityDelete;
    private boolean authorityUpdate;
    private boolean authorityWait;
    private boolean authorityOrder;
    private boolean authorityContract;
    private boolean authorityGiveUp;
    private boolean authorityVisit;

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplies the status bar colour every time the screen becomes visible, including after
        // returning from a child screen.
        StatusBarUtil.setStatusBarColor(this, R.color.specialColor);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        titlebarTitle.setText("客户详情");
        // Registration is paired with unregister in onDestroy; while registered, Event receives
        // every String posted on the default bus.
        EventBus.getDefault().register(this);
        mContext = this;
        // When opened from a message, marks that message read. The result is not awaited and
        // errors are ignored, so the detail still loads if this call fails.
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
                                // The posted string also reaches this activity's Event, but it
                                // matches neither "888" nor "update", so it causes no reload here.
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
        mGroup_id = getIntent().getStringExtra("group_id");
        // Order matters: flags are computed before initList hands them to the adapters and before
        // initTopBarData builds the menu from them. getUserInfo runs here and again once
        // getBasicConfig returns, so intent filtering is applied against the loaded config.
        initAuthority();
        getUserInfo();
        initTab();
        initList();
        getBasicConfig();
        initRefresh();
        initTopBarData();
    }


    /**
     * 初始化权限
     */
    private void initAuthority() {
        // Scans the permission entries and keeps the last one whose type is "来访客户", skipping index
        // 2. The flag reads below need such an entry at some other index.
        AuthorityEntity.Data.AppOperateBean appOperateBean = null;
        for (int i = 0; i < Constants.sAuthorityEntity.getData().getApp_operate().size(); i++) {
            if (i != 2 && Constants.sAuthorityEntity.getData().getApp_operate().get(i).getType().equals("来访客户")) {
                appOperateBean = Constants.sAuthorityEntity.getData().getApp_operate().get(i);
            }
        }
        authorityDelete = appOperateBean.isDelete();
        authorityUpdate = appOperateBean.isUpdate();
        authorityAdd = appOperateBean.isFollow();
        authorityWait = appOperateBean.isRow();
        authorityOrder = appOperateBean.isOrder();
        authorityContract = appOperateBean.isContract();
        authorityGiveUp = appOperateBean.isGiveUp();
        authorityVisit = appOperateBean.isVisit();
        // Write actions belong to the group's own advisor: if the stored "agent_id" differs from
        // the "advicer_id" extra, every flag is cleared whatever the role permissions say.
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

        if (!authorityDelete) {
            ivDelete.setVisibility(View.GONE);
        }

        // ivEditor is made INVISIBLE rather than GONE, so it keeps its space in the layout while
        // the other hidden controls collapse.
        if (!authorityUpdate) {
            ivEditorCommon.setVisibility(View.GONE);
            ivEditor.setVisibility(View.INVISIBLE);
        }

        if (!authorityAdd) {
            tvAdd.setVisibility(View.GONE);
            ivAddGroup.setVisibility(View.GONE);
        }

        // Repeats the advisor check directly on the views, so these controls are hidden for a
        // non-advisor alongside the cleared flags.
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

    /**
     * Labels shown by the title-bar picker. initTopBarData builds them once from the flags, and
     * the picker handler maps each label back to an action by its text, not its position.
     */
    private ArrayList<String> mToopDataList;

    private void initTopBarData() {
        // 添加数据
        mToopDataList = new ArrayList<>();
        // Entries are added in the order 转排号, 转定单, 转签约, 转来访, 放弃; for example, with only order and
        // give-up allowed the list is [转定单, 放弃].
        if (authorityWait) {
            mToopDataList.add("转排号");
        }
        if (authorityOrder) {
            mToopDataList.add("转定单");
        }
        if (authorityContract) {
            mToopDataList.add("转签约");
        }
        if (authorityVisit) {
            mToopDataList.add("转来访");
        }
        if (authorityGiveUp) {
            mToopDataList.add("放弃");
        }


        // With no allowed action the right title-bar icon is hidden, so the picker cannot be
        // opened on an empty list.
        if (mToopDataList.isEmpty()) {
            titlebarRight.setVisibility(View.GONE);
        }


    }

    /**
     * Fetches the project's basic configuration, resubscribing through RetryWithDelay on error.
     * Errors that reach onError are dropped, leaving mPropertyConfig as it was.
     */
    private void getBasicConfig() {
        RetrofitManager.getInstance().getRetrofit()
                .create(CommonServce.class)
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
                            mPropertyConfig.clear();
                            // The list at index 3 of the nested response is used as the property
                            // options. Clearing first means each call rebuilds the full list
                            // before getUserInfo prunes it again.
                            mPropertyConfig.addAll(data.get(3));
                            // Reloads the detail so the intents the group currently holds are
                            // removed from the freshly loaded options.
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
     * Prepares rvList and both of its adapters. rvList is shared by the intent and follow tabs,
     * and initTab attaches one adapter or the other.
     */
    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row of rvList gets a 6dp top gap, converted to pixels for the screen
                // density.
                outRect.top = ScreenUtils.dip2px(mContext, 6);

            }
        });
        mIntentList = new ArrayList<>();
        // The flags are passed by value at construction, so later changes to authorityDelete in
        // initGroup do not reach these adapters.
        mIntentAdapter = new DetailIntentAdapter(R.layout.item_intent, mIntentList, authorityDelete, authorityUpdate);
        mFollowList = new ArrayList<>();
        mFollowAdapter = new DetailFollowAdapter(R.layout.item_follow_record, mFollowList, authorityDelete);

        // Child clicks on an intent row: delete asks for confirmation first, while edit opens
        // EditIntentActivity with request code 0, passing the row's property and need list.
        mIntentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    PopUtils.tipDialog(OnlineTakeDetailActivity.this, rvList, "", "是否删除该意向物业？", new PopUtils.OnPopClick() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(String content) {
                            // position is captured when the row is clicked; the row's property id
                            // together with this group's id identifies the intent to delete.
                            deleteIntent(mIntentList.get(position).getProperty_id() + "", mGroup_id);
                        }
                    });
                    break;
                case R.id.iv_editor:
                    startActivityForResult(new Intent(getBaseContext(), EditIntentActivity.class)
                                    .putExtra("group_id", mGroup_id)
                                    .putExtra("propertyId", mIntentList.get(position).getProperty_id() + "")
                                    .putExtra("propertyName", mIntentList.get(position).getProperty_name() + "")
                                    .putExtra("need_list", mIntentList.get(position).getList())
                                    .putExtra("type", "1")
                            , 0);
                    break;
                default:
                    break;
            }
        });

        // Child clicks on a follow row: play starts the recording, and delete re-checks ownership
        // and asks for confirmation first.
        mFollowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_play:
                    // The follow's comment holds a path that is appended to BASE_URL to form the
                    // audio address handed to RecordUtil.
                    RecordUtil.getInstance().startPlay(Constants.BASE_URL + mFollowList.get(position).getComment());

                    break;
                case R.id.tv_delete:
                    // A non-advisor is refused here with a message even if the delete control is
                    // reachable. The open swipe row is closed in both branches so it does not stay
                    // open behind the toast or dialog.
                    if(!PrefenceManager.getInstance().get("agent_id").equals(getIntent().getStringExtra("advicer_id"))){
                        SwipeLayoutManager.getInstance().closeOpenInstance();
                        showMessage("当前客户不属于您维护，无法删除跟进！");
                        return;
                    }
                    SwipeLayoutManager.getInstance().closeOpenInstance();
                    PopUtils.tipDialog(this, rvList, "删除跟进", "是否删除该跟进？", new PopUtils.OnPopClick() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(String content) {
                            deleteFollow(position);
                        }
                    });
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Deletes the follow at pos in mFollowList. showLoading runs on subscribe, and doFinally hides
     * it on success, error or disposal.
     */
    final void deleteFollow(int pos) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .deleteFollow(mFollowList.get(pos).getFollow_id() + "")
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
                            // On success the reload goes through getBasicConfig, which rebuilds
                            // mPropertyConfig and then calls getUserInfo; a non-200 response shows
                            // the server message.
                            getBasicConfig();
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
     * Deletes one intended property from the group; unlike deleteFollow, no loading dialog is
     * shown for this call.
     */
    final void deleteIntent(String propertyId, String groupId) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .detelIntent(propertyId, groupId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.getCode() == 200) {
                            // Example: deleting the intent for property 5 reloads config with
                            // property 5 included. The refilter in getUserInfo no longer removes
                            // it because the group no longer intends it, so property 5 returns to
                            // the add picker.
                            getBasicConfig();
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
     * Loads the group detail and rebuilds everything displayed from it: mData, the intent list,
     * the follow list and the basic-info views. It is the common refresh path after each change;
     * showLoading runs on subscribe, and doFinally hides it.
     */
    private void getUserInfo() {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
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
                            // mData is replaced on each successful load. The title-bar actions and
                            // the edit and delete handlers read it later, so they see the latest
                            // response.
                            mData = comeUserDetailEntityBaseResponse.getData();
                            List<ComeUserDetailEntity.NeedBean> needList = mData.getNeed();

                            // The lists are cleared and refilled in place because the adapters
                            // hold these same list objects.
                            mIntentList.clear();
                            mIntentList.addAll(needList);
                            // For each intended property, removes config entries whose config_id
                            // equals its property_id, so the add picker offers properties the
                            // group does not yet intend.
                            for (int i = 0; i < mIntentList.size(); i++) {
                                int propertyId = mIntentList.get(i).getProperty_id();
                                for (int j = 0; j < mPropertyConfig.size(); j++) {
                                    if (propertyId == mPropertyConfig.get(j).getConfig_id()) {
                                        mPropertyConfig.remove(j);
                                    }
                                }
                            }
                            // The visit time shown here is also passed from mData to
                            // ChangeComeCommonActivity when the common info is edited.
                            tvDate.setText("来访时间：" + mData.getGroup_info().getClient_visit_time());
                            mIntentAdapter.notifyDataSetChanged();

                            List<ComeUserDetailEntity.FollowBean> followList = mData.getFollow();
                            mFollowList.clear();
                            mFollowList.addAll(followList);
                            mFollowAdapter.notifyDataSetChanged();
                            // showBasic runs after both lists are refreshed, and it rebuilds the
                            // member strip and resets the current member.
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
     * 展示基本信息
     */
    private void showBasic() {

        // Fills the basic tab from mData. Each section is skipped when its source is null or
        // empty, which leaves the previous text on screen.
        List<ComeUserDetailEntity.ClientInfoBean> clientList = mData.getClient_info();
        List<ComeUserDetailEntity.NeedBean> needList = mData.getNeed();
        ComeUserDetailEntity.GroupInfoBean groupInfo = mData.getGroup_info();
        if (groupInfo != null) {

            // The source line is written only when a province name exists, and it then joins
            // province, city and district with "-".
            if (!TextUtils.isEmpty(groupInfo.getProvince_name()))
                tvSource.setText("客户来源：" + groupInfo.getProvince_name() + "-" + groupInfo.getCity_name() + "-" + groupInfo.getDistrict_name());
            tvSourceType.setText("来源类型：" + groupInfo.getSource());
            // Example: listen_way "网络" with detail "广告" shows "认知途径：网络-广告". A detail of "0" or an
            // empty detail falls back to "认知途径：网络", and an empty way leaves the text unchanged.
            if (!TextUtils.isEmpty(groupInfo.getListen_way_detail()) && !groupInfo.getListen_way_detail().equals("0")) {
                tvCongitive.setText("认知途径：" + groupInfo.getListen_way() + "-" + groupInfo.getListen_way_detail());

            } else {
                if (!TextUtils.isEmpty(groupInfo.getListen_way()))
                    tvCongitive.setText("认知途径：" + groupInfo.getListen_way());
            }
            tvBelong.setText("归属人：" + groupInfo.getAdvicer_name());
        }
        // The first member is shown as the current one and the member strip is rebuilt, which
        // resets the selection to member 0 on every reload.
        if (clientList != null && !clientList.isEmpty()) {
            setBiasicUserInfo(clientList.get(0));
            initGroup(clientList);
        }


        // The basic tab names only the first intended property, even when the group has several.
        if (needList != null && !needList.isEmpty()) {
            ComeUserDetailEntity.NeedBean need1 = needList.get(0);
            tvIntent.setText("意向物业：" + need1.getProperty_name());
        }
    }

    /**
     * Writes one member's fields into the basic tab and makes that member current; add, edit and
     * delete in onViewClicked act on that member.
     */
    private void setBiasicUserInfo(ComeUserDetailEntity.ClientInfoBean userBean) {
        tvBasicName.setText("姓名：" + userBean.getName());
        tvBasicTel.setText("联系电话：" + userBean.getTel());
        tvBasicZipcode.setText("邮政编码：" + userBean.getMail_code());
        tvBasicAddress.setText("通讯地址：" + userBean.getAddress());
        tvBasicBirth.setText("出生日期：" + userBean.getBirth());
        tvBasicComment.setText("备注：" + userBean.getComment());
        tvBasicCodetype.setText("证件类型：" + userBean.getCard_type());
        tvBasicCodenum.setText("证件号码：" + userBean.getCard_num());
        mCurrentUserInfo = userBean;
    }

    /**
     * Member shown in the basic tab. It is null until the first detail load and is sent as "data"
     * to AddComeActivity.
     */
    private ComeUserDetailEntity.ClientInfoBean mCurrentUserInfo;

    /**
     * Builds the horizontal member strip with a new adapter on each call, marks member 0 selected
     * and sets the avatar from that member's sex.
     */
    private void initGroup(List<ComeUserDetailEntity.ClientInfoBean> list) {
        list.get(0).setSelected(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvListGroup.setLayoutManager(linearLayoutManager);
        // Keeps up to 30 offscreen item views cached for the strip.
        rvListGroup.setItemViewCacheSize(30);

        //隐藏删除按钮
        if (list.size() == 1) {
            // A single-member group never offers member deletion, which matches deleteUser's
            // refusal when one member is left.
            authorityDelete = false;
        } else {
            // Re-reads the delete permission from the "来访客户" entry, this time checking type for
            // null and not skipping index 2. It then applies the same advisor check as
            // initAuthority.
            AuthorityEntity.Data.AppOperateBean appOperateBean = null;
            for (int i = 0; i < Constants.sAuthorityEntity.getData().getApp_operate().size(); i++) {
                if (Constants.sAuthorityEntity.getData().getApp_operate().get(i).getType() != null && Constants.sAuthorityEntity.getData().getApp_operate().get(i).getType().equals("来访客户")) {
                    appOperateBean = Constants.sAuthorityEntity.getData().getApp_operate().get(i);
                }
            }
            authorityDelete = appOperateBean.isDelete();

            if (!PrefenceManager.getInstance().get("agent_id").equals(getIntent().getStringExtra("advicer_id"))) {
                authorityDelete = false;
            }
        }

        // The adapter receives the flag computed just above, so member delete icons follow both
        // the member count and the role.
        DetailGroupAdapter detailGroupAdapter = new DetailGroupAdapter(R.layout.item_user_group, list, authorityDelete);
        rvListGroup.setAdapter(detailGroupAdapter);

        // Sex "1" selects the nan drawable and any other non-empty value selects nv; an empty sex
        // leaves the current image.
        if (!TextUtils.isEmpty(list.get(0).getSex())) {


            if (list.get(0).getSex().equals("1")) {
                ivImg.setImageResource(R.drawable.nan);
            } else {
                ivImg.setImageResource(R.drawable.nv);
            }
        }

        // Member strip clicks: the delete icon removes that member through deleteUser without a
        // confirmation dialog, and tapping a name makes that member current.
        detailGroupAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete_group:
                    deleteUser(list.get(position).getClient_id() + "");
                    break;
                case R.id.tv_group_user_name:

                    setBiasicUserInfo(list.get(position));
                    mCurrentUserInfo = list.get(position);
                    // Clears selection on all other members and marks the tapped one, so exactly
                    // one item is selected when notifyDataSetChanged redraws the strip.
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setSelected(false);
                        }
                    }
                    list.get(position).setSelected(true);
                    adapter1.notifyDataSetChanged();

                    if (!TextUtils.isEmpty(list.get(position).getSex())) {


                        if (list.get(position).getSex().equals("1")) {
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
     * Adds three tabs. The listener swaps between the basic panel and the shared list panel,
     * reassigning tvAdd's text, tvAdd's click action and rvList's adapter on each switch.
     */
    private void initTab() {
        xTablayout.addTab(xTablayout.newTab().setText(R.string.basic_info));
        xTablayout.addTab(xTablayout.newTab().setText(R.string.intent_survey));
        xTablayout.addTab(xTablayout.newTab().setText(R.string.follow_record));
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {


                // Tab 0 shows the basic panel. Tabs 1 and 2 share llOther, so tvAdd and rvList
                // must be rebound every time one of them is selected.
                switch (tab.getPosition()) {
                    case 0:
                        llBasicInfo.setVisibility(View.VISIBLE);
                        llOther.setVisibility(View.GONE);
                        break;
                    case 1:
                        llBasicInfo.setVisibility(View.GONE);
                        llOther.setVisibility(View.VISIBLE);
                        tvAdd.setText("新增意向");
                        tvAdd.setOnClickListener(v -> {
                            // The picker indexes mPropertyConfig with the chosen option, so the
                            // list must not change between showing the picker and the selection.
                            if (mPropertyConfig != null) {
                                PickViewUtils.showConditionPick(mContext, "物业意向", mPropertyConfig, new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        // Opens ChangeIntentActivity with type "0" and request
                                        // code 0. onActivityResult reloads the detail if it comes
                                        // back with one of the refresh result codes.
                                        startActivityForResult(new Intent(getBaseContext(), ChangeIntentActivity.class)
                                                        .putExtra("propertyId", mPropertyConfig.get(options1).getConfig_id() + "")
                                                        .putExtra("propertyName", mPropertyConfig.get(options1).getConfig_name())
                                                        .putExtra("groupId", mGroup_id)
                                                        .putExtra("type", "0")
                                                , 0);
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
                        // Adding a follow opens ChangeFollowActivity for this group. The list then
                        // refreshes through onActivityResult or an EventBus string.
                        tvAdd.setOnClickListener(v -> {

                            startActivityForResult(new Intent(mContext, ChangeFollowActivity.class)
                                            .putExtra("group_id", mGroup_id)
                                    , 0);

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
     * showLoading and hideLoading delegate to LoadingUtils; the network calls pair them through
     * onSubscribe and doFinally.
     */
    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(this);

    }


    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();

    }

    /**
     * Shows the text as a long toast; it is used for server messages and error text.
     */
    @Override
    public void showMessage(@NonNull String message) {
        if (message != null) {
            ToastUtil.getInstance().showLongToast(message);


        }

    }

    /**
     * Layout resource inflated for this screen.
     */
    @Override
    protected int initView() {
        return R.layout.activity_online_take_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Handles the header buttons. Add, edit and delete act on mCurrentUserInfo, so they depend on
     * the detail having loaded at least once.
     */
    @OnClick({R.id.iv_add_group, R.id.iv_delete, R.id.iv_editor, R.id.titlebar_back, R.id.titlebar_right, R.id.iv_editor_common})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens AddComeActivity to add a member to this group, passing the current member as
            // "data".
            case R.id.iv_add_group:
                startActivityForResult(new Intent(this, AddComeActivity.class)
                                .putExtra("type", AddComeActivity.TYPE_ADD_GROUP_MEMBER)
                                .putExtra("group_id", mGroup_id)
                                .putExtra("data", mCurrentUserInfo)
                        , 0);
                break;
            // Deleting the current member asks for confirmation, and deleteUser still refuses if
            // only one member remains.
            case R.id.iv_delete:
                PopUtils.tipDialog(this, rvList, "", "是否删除该成员？", new PopUtils.OnPopClick() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String content) {
                        deleteUser(mCurrentUserInfo.getClient_id() + "");

                    }
                });
                break;
            // Opens AddComeActivity in update mode for the current member of this group.
            case R.id.iv_editor:
                startActivityForResult(new Intent(this, AddComeActivity.class)
                                .putExtra("type", AddComeActivity.TYPE_UPDATE_COME)
                                .putExtra("group_id", mGroup_id)
                                .putExtra("data", mCurrentUserInfo)
                        , 0);
                break;
            // Passes the texts as displayed, including their label prefixes such as "客户来源：",
            // together with mCome_type 2 and the raw visit time from mData.
            case R.id.iv_editor_common:
                startActivityForResult(new Intent(this, ChangeComeCommonActivity.class)
                                .putExtra("groupId", mGroup_id)
                                .putExtra("source", tvSource.getText().toString())
                                .putExtra("mCome_type", 2)

                                .putExtra("sourceType", tvSourceType.getText().toString())
                                .putExtra("readType", tvCongitive.getText().toString())
                                .putExtra("client_visit_time", mData.getGroup_info().getClient_visit_time())
                        , 0);
                break;
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_right:
                    // Shows the allowed actions. The chosen label is turned into a type code, and
                    // each code either opens a conversion screen with mData or asks for
                    // confirmation.
                    PickViewUtils.showStringPick(this, "", mToopDataList, (options1, options2, options3, v) -> {
                        int type;
                        // Example: with [转定单, 放弃], choosing index 1 gives "放弃", which maps to type
                        // 4 and opens the give-up confirmation.
                        String title = mToopDataList.get(options1);
                        switch (title) {
                            case "转签约":
                                type = 0;
                                break;
                            case "转定单":
                                type = 1;
                                break;
                            case "转排号":
                                type = 2;
                                break;
                            case "放弃":
                                type = 4;
                                break;

                            case "转来访":
                                type = 3;
                                break;
                            default:
                                type = -1;
                                break;

                        }
                        // Codes 0, 1 and 2 open the contract, buy and order conversion screens
                        // with progress_defined_id "3", "2" and "1"; each is skipped while mData
                        // is still null.
                        switch (type) {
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

                            case 1:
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
                                    // Keeps the builder in a field; its positive button calls
                                    // tovisit, and its negative button only dismisses.
                                    builder = new AlertDialog.Builder(this)
                                            .setTitle("转来访")
                                            .setMessage("是否确认转来访！")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    tovisit();
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                }
                                builder.create().show();


                                break;
                            case 4:
                                // Give-up asks for confirmation, then calls changeGroupInfo with
                                // this group's id, "1" in the eighth argument and null in all the
                                // others.
                                PopUtils.tipDialog(mContext, tvAdd, "", "是否放弃该客户？", new PopUtils.OnPopClick() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onConfirm(String content) {
                                        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                                                .changeGroupInfo(mData.getGroup_info().getGroup_id() + "",
                                                        null, null, null, null, null, null, "1", null)
                                                .compose(RxSchedulers.io_main())
                                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                                                .subscribe(new Observer<BaseResponse<String>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(BaseResponse<String> stringBaseResponse) {
                                                        if (stringBaseResponse.getCode() == 200) {
                                                            // RESULT_OK tells the caller the group changed
                                                            // before this screen closes.
                                                            setResult(RESULT_OK);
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
                                });
                                break;
                        }
                    });


                break;


        }
    }

    /**
     * Builder for the most recent 转来访 confirmation dialog.
     */
    AlertDialog.Builder builder;

    /**
     * Updates the group with the value "2", resubscribing through RetryWithDelay on error. A
     * loading dialog covers the call until doFinally.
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
                            // On success the screen finishes without setting a result, unlike the
                            // give-up path, which sets RESULT_OK first.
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

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }


    /**
     * Removes a member by sending its client id to updataUser with "0" in the tenth argument. The
     * call is refused locally when the group has one member or none, so a group is not emptied
     * from this screen.
     */
    private void deleteUser(String clientId) {

        if ((mData.getClient_info() != null) && (mData.getClient_info().size() > 1)) {
            RetrofitManager.getInstance().getRetrofit()
                    .create(WorkService.class)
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

                                // Success reloads only the detail, not the config, because
                                // membership does not affect the property options. Errors are
                                // ignored.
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
            // Shown without any request when mData holds one member or no member list.
            showMessage("至少保留一个用户");
        }

    }


    /**
     * Follow records shown on the third tab; the list is created in initList and refilled in place
     * by getUserInfo.
     */
    private List<ComeUserDetailEntity.FollowBean> mFollowList;
    /**
     * Latest detail response; it stays null until the first successful load.
     */
    public ComeUserDetailEntity mData;
    private View mEmpty;
    private int pageIndex = 1;

    /**
     * Inflates an empty-state view into mEmpty.
     */
    private void initRefresh() {
        mEmpty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);


    }

    /**
     * Stopped and released in onDestroy when set.
     */
    private AnimationDrawable mRefreshDrawable;

    /**
     * Reloads the detail when "888" or "update" is posted on the default bus; all other strings,
     * including empty ones, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (s.equals("888"))
                getUserInfo();
        }

        if (!TextUtils.isEmpty(s)) {
            if (s.equals("update"))
                getUserInfo();
        }
    }


    /**
     * Result codes a child screen can return to request a reload; any other result code, including
     * RESULT_OK, leaves the screen unchanged.
     */
    public static final int RESULT_CODE_REFRESH_USER = 1;
    public static final int RESULT_CODE_REFRESH_INTENT = 2;
    public static final int RESULT_CODE_REFRESH_FOLLOW = 3;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code rather than the request code, since every child is started
        // with request code 0. All three refresh codes trigger the same getUserInfo reload.
        switch (resultCode) {
            case RESULT_CODE_REFRESH_USER:
                getUserInfo();
                break;
            case RESULT_CODE_REFRESH_INTENT:
                getUserInfo();
                break;

            case RESULT_CODE_REFRESH_FOLLOW:
                getUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in initData, so the bus no longer delivers strings
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mRefreshDrawable != null) {
            mRefreshDrawable.stop();
            mRefreshDrawable = null;
        }


    }

}
