/*
 * Shows one merchant's details, fetched by the id in the launching Intent, and links to the
 * screens that edit or convert that merchant. initData registers with EventBus, hides edit
 * controls when permissions require it, and sets up three list adapters and the two-tab switch; it
 * then reads "business_id" and calls getShopDetail. getShopDetail fetches the detail through
 * WorkService, shows a loading dialog while the request runs, and on code 200 fills the text
 * views. It also refills the need, follow and contact lists in place, since these lists back the
 * adapters. shopDetail stays null until the first successful load, and onViewClicked ignores every
 * button except back until then. A posted "updateA" string triggers a reload, and the toolbar's
 * right button opens an action sheet whose three options copy the detail into a ShopList.DataBean
 * and start the matching add screen.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.ShopDetail;
import com.obnoria.cloudbusiness.work.entity.ShopList;
import com.obnoria.cloudbusiness.work.view.activities.contractshop.AddContractShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.intent.AddIntentShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.subshop.AddSubShopActivity;
import com.obnoria.module_core.base.BaseActivity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.statusbar.StatusBarCompat;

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
 * Merchant detail screen built on BaseActivity; initView supplies the layout and ButterKnife binds
 * the annotated views in onCreate after super.onCreate returns.
 */
public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Merchant id taken from the Intent's "business_id" extra; it is used for every reload and
     * passed on to the edit screens.
     */
    String business_id;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_need_rent)
    TextView tvNeedRent;
    @BindView(R.id.tv_need_area)
    TextView tvNeedArea;
    @BindView(R.id.tv_ship)
    TextView tvShip;
    @BindView(R.id.tv_basic_cognition)
    TextView tvBasicCognition;
    @BindView(R.id.tv_format)
    TextView tvFormat;
    @BindView(R.id.rcv_need)
    RecyclerView rcvNeed;
    @BindView(R.id.rcv_follw)
    RecyclerView rcvFollw;
    @BindView(R.id.iv_edit_need)
    ImageView ivEditNeed;
    @BindView(R.id.add_follw)
    RelativeLayout addFollw;
    @BindView(R.id.tv_basic_name)
    TextView tvBasicName;
    @BindView(R.id.tv_basic_abbreviation)
    TextView tvBasicAbbreviation;
    @BindView(R.id.tv_basic_brand)
    TextView tvBasicBrand;
    @BindView(R.id.tv_basic_from)
    TextView tvBasicFrom;
    @BindView(R.id.tv_basic_address)
    TextView tvBasicAddress;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Adapter for follow-up records, backed by followList, which getShopDetail refills.
     */
    BaseQuickAdapter<ShopDetail.FollowListBean, BaseViewHolder> followAdapter;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;

    @BindView(R.id.ll_need)
    FrameLayout llNeed;
    @BindView(R.id.ll_follw)
    LinearLayout llFollw;
    /** 联系人列表 */
    @BindView(R.id.rv_client)
    RecyclerView rv_client;
    /** 联系人 */
    @BindView(R.id.tv_client)
    TextView tvClient;
    /** 联系电话 */
    @BindView(R.id.tv_client_tel1)
    TextView tvClientTel1;
    @BindView(R.id.tv_client_tel2)
    TextView tvClientTel2;
    @BindView(R.id.tv_client_tel3)
    TextView tvClientTel3;
    @BindView(R.id.tv_client_sex)
    TextView tv_client_sex;
    @BindView(R.id.tv_client_post)
    TextView tv_client_post;

    @BindView(R.id.iv_edit_detail)ImageView ivEditDetail;
    /**
     * Last detail received with code 200; it is null until then, and onViewClicked and the three
     * copy methods all read it.
     */
    ShopDetail shopDetail;
    /**
     * Horizontal chip list over contacts; the chip at checkPos is drawn selected.
     */
    private BaseQuickAdapter<ShopDetail.Contact, BaseViewHolder> mContactAdapter;

    /**
     * Backing lists are cleared and refilled in place on each load, so the adapters built around
     * them in initData keep seeing the same list objects.
     */
    ArrayList<ShopDetail.NeedListBean> needList = new ArrayList<>();
    ArrayList<ShopDetail.FollowListBean> followList = new ArrayList<>();
    BaseQuickAdapter<ShopDetail.NeedListBean, BaseViewHolder> needAdapter;
    /**
     * Runs on the main thread for any String posted to the default bus, and reloads only when the
     * string is exactly "updateA". Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        if (!TextUtils.isEmpty(msg) && msg.equals("updateA"))
            getShopDetail(business_id);
    }

    @Override
    protected void onDestroy() {
        // Undoes the register call in initData so the bus no longer delivers events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#51A3ED"));
        setTitle("商家详情");;
        // Registration must come before the first load so that an "updateA" posted from an edit
        // screen is received.
        EventBus.getDefault().register(this);

        // For each operate entry whose type is "商家信息" and whose update flag is false, the
        // need-edit icon and the add-follow row are hidden. iv_edit_detail and the toolbar action
        // are not touched here.
        if (Constants.sAuthorityEntity.getData().getTrade_app_operate()!=null&&Constants.sAuthorityEntity.getData().getTrade_app_operate().size()>0) {
            for (int i = 0; i < Constants.sAuthorityEntity.getData().getTrade_app_operate().size(); i++) {
                if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).getType().equals("商家信息")) {
                    if (!Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).isUpdate()) {
                        ivEditNeed.setVisibility(View.GONE);
                        addFollw.setVisibility(View.GONE);
                    }
                }
            }
        }
        rcvNeed.setLayoutManager(new LinearLayoutManager(this));
        needAdapter = new BaseQuickAdapter<ShopDetail.NeedListBean, BaseViewHolder>(R.layout.listitem_need, needList) {
            @Override
            protected void convert(BaseViewHolder helper, ShopDetail.NeedListBean item) {
                // Each need row reads "name：value"; for example, name 面积 and value 100 give
                // "面积：100".
                helper.setText(R.id.tv_from, item.getDefined_name() + "：" + item.getValue());
            }
        };
        rcvNeed.setAdapter(needAdapter);

        rcvFollw.setLayoutManager(new LinearLayoutManager(this));
        followAdapter = new BaseQuickAdapter<ShopDetail.FollowListBean, BaseViewHolder>(R.layout.listitem_follow, followList) {
            @Override
            protected void convert(BaseViewHolder helper, ShopDetail.FollowListBean item) {
                // Each follow row prefixes way, cooperation level, stage and next time with a
                // label; content and follow time are shown as they are.
                helper.setText(R.id.follow_way, "跟进方式：" + item.getFollow_way_name())
                        .setText(R.id.follow_intent, "合作意向：" + item.getCooperation_level_name())
                        .setText(R.id.follow_step, "跟进阶段：" + item.getFollow_state_name())
                        .setText(R.id.next_follow_time, "下次跟进时间：" + item.getNext_follow_time())
                        .setText(R.id.follow_content, item.getContent())
                        .setText(R.id.follow_date, item.getFollow_time());
            }
        };
        rcvFollw.setAdapter(followAdapter);

        tablayout.addTab(tablayout.newTab().setText("商家需求"));
        tablayout.addTab(tablayout.newTab().setText("跟进记录"));

        // Position 0 shows the need panel and hides the follow panel, and position 1 does the
        // reverse. The GONE check makes it a no-op when the chosen panel is already showing. Only
        // two tabs are added, so no other position arrives.
        tablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        if (llNeed.getVisibility() == View.GONE) {
                            llNeed.setVisibility(View.VISIBLE);
                            llFollw.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        if (llFollw.getVisibility() == View.GONE) {
                            llFollw.setVisibility(View.VISIBLE);
                            llNeed.setVisibility(View.GONE);
                        }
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

        // Contacts scroll sideways as chips; setHasFixedSize tells RecyclerView that item changes
        // won't resize the list itself.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_client.setLayoutManager(manager);
        rv_client.setHasFixedSize(true);
        mContactAdapter = new BaseQuickAdapter<ShopDetail.Contact, BaseViewHolder>(R.layout.item_user_group, contacts) {
            @Override
            protected void convert(BaseViewHolder helper, ShopDetail.Contact item) {
                helper.setText(R.id.tv_group_user_name, item.getContact());
                helper.setGone(R.id.iv_delete_group, false);
                TextView tv = helper.getView(R.id.tv_group_user_name);
                tv.setBackgroundResource(R.drawable.album_lb_bg);
                // Selection is recomputed on every bind from checkPos, so only the tapped chip, or
                // the first one after a load, looks selected.
                if (helper.getLayoutPosition() == checkPos) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
            }
        };
        rv_client.setAdapter(mContactAdapter);

        mContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped index, then writes that contact's name, phone, sex and post
                // into the text views. A sex of 1 shows 男 and any other value shows 女, and a null
                // post shows as empty. notifyDataSetChanged rebinds every chip so the old
                // selection is cleared.
                checkPos = position;
                for (int i = 0; i < contacts.size(); i++) {
                    if (i == position) {
                        tvClient.setText("联系人：" + contacts.get(i).getContact());
                        tvClientTel1.setText("联系电话：" + contacts.get(i).getContact_tel());
                        tv_client_sex.setText("联系人性别：" + (contacts.get(i).getSex() == 1 ? "男":"女"));
                        tv_client_post.setText("联系人岗位：" + (contacts.get(i).getPost_name()==null ?"":contacts.get(i).getPost_name()));
                    }
                }
                mContactAdapter.notifyDataSetChanged();
            }
        });
        // getStringExtra returns null when the extra is absent; that null is passed on to the
        // request unchanged.
        business_id = getIntent().getStringExtra("business_id");
        getShopDetail(business_id);
    }

    /**
     * Loads the detail for the given id through the WorkService endpoint. The request is retried
     * through RetryWithDelay, and results are delivered on the main thread. AutoDispose ties the
     * subscription to this activity's lifecycle, so it is disposed at the matching lifecycle event
     * instead of outliving the screen.
     */
    private void getShopDetail(String business_id) {
        RetrofitManager
                .getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .getShopDetail(business_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                    // Runs after completion, error or disposal, so the dialog opened in
                    // onSubscribe is always closed.
                    hideLoading();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ShopDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Opens the loading dialog as soon as the request is subscribed; doFinally
                        // closes it.
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ShopDetail> response) {
                        // Only code 200 is treated as success; any other code shows the server's
                        // message and leaves the screen's current data as it was.
                        if (response.getCode() == 200) {
                            // Clearing before addAll keeps a reload from duplicating rows.
                            followList.clear();
                            needList.clear();
                            shopDetail = response.getData();
                            tvName.setText("商家名称：" + shopDetail.getBusiness_name());
                            tvType.setText("经营业态：" + shopDetail.getFormat_name());
                            // Region parts are joined with no separator; for example, 广东省, 深圳市 and
                            // 南山区 give "所属区域：广东省深圳市南山区".
                            tvAddress.setText("所属区域：" + shopDetail.getProvince_name() + shopDetail.getCity_name() + shopDetail.getDistrict_name());
                            tvBasicName.setText("商家名称：" + shopDetail.getBusiness_name());
                            tvBasicAbbreviation.setText("商家简称：" + shopDetail.getBusiness_name_short());
                            tvNeedRent.setText("可承受租金：" + shopDetail.getLease_money() + "元/㎡/月");
                            tvNeedArea.setText("可承受面积：" + shopDetail.getLease_size() + "㎡");
                            // Brand names are joined with commas and no leading comma; for
                            // example, names A, B and C give "A,B,C", and an empty list leaves
                            // just the label.
                            StringBuilder sbBrand = new StringBuilder();
                            for (int i = 0; i < shopDetail.getResource_name_list().size(); i++) {
                                if (i == 0) {
                                    sbBrand.append(shopDetail.getResource_name_list().get(i).getResource_name());
                                } else {
                                    sbBrand.append("," + shopDetail.getResource_name_list().get(i).getResource_name());
                                }
                            }
                            tvBasicBrand.setText("品牌信息：" + sbBrand.toString());
                            tvShip.setText("经营关系：" + shopDetail.getBusiness_type_name());
                            tvBasicCognition.setText("认知途径：" + shopDetail.getSource_name());
                            tvFormat.setText("经营业态：" + shopDetail.getFormat_name());
                            tvBasicFrom.setText("所属区域：" + shopDetail.getProvince_name() + shopDetail.getCity_name() + shopDetail.getDistrict_name());
                            tvBasicAddress.setText("通讯地址：" + shopDetail.getAddress());
                            tvComment.setText("经营描述：" + shopDetail.getComment());

                            needList.addAll(shopDetail.getNeed_list());
                            needAdapter.notifyDataSetChanged();

                            followList.addAll(shopDetail.getFollow_list());
                            followAdapter.notifyDataSetChanged();

                            // The first contact fills the text views by default; with an empty
                            // contact list the views keep whatever text they had before.
                            if (shopDetail.getContact_list().size()>0) {
                                tvClient.setText("联系人：" + shopDetail.getContact_list().get(0).getContact());
                                tvClientTel1.setText("联系电话：" + shopDetail.getContact_list().get(0).getContact_tel());
                                tv_client_sex.setText("联系人性别：" + (shopDetail.getContact_list().get(0).getSex() == 1 ? "男" : "女"));
                                tv_client_post.setText("联系人岗位：" + (shopDetail.getContact_list().get(0).getPost_name() == null ? "" : shopDetail.getContact_list().get(0).getPost_name()));
                            }

                            // Resets the selection to the first chip so it matches the contact
                            // just written into the text views.
                            checkPos = 0;
                            contacts.clear();
                            contacts.addAll(response.getData().getContact_list());
                            mContactAdapter.notifyDataSetChanged();
                        } else
                            showMessage(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached once the retries in getShopDetail are used up; it shows the
                        // exception message as a toast.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading through the request's onSubscribe and doFinally callbacks.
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
    protected int initView() {
        // Layout id handed to BaseActivity for this screen.
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; the @BindView fields and @OnClick handler are
        // wired up from this point.
        ButterKnife.bind(this);

    }

    /**
     * Index of the selected contact chip, read in the chip adapter's convert; a tap sets it and
     * every load resets it to 0.
     */
    int checkPos = 0;
    /** 联系人信息 */
    List<ShopDetail.Contact> contacts = new ArrayList<>();

    /**
     * Until shopDetail is loaded, only back does anything, because every other branch reads
     * shopDetail or sends it on. Each edit screen receives the same "tag" extra together with the
     * business id.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right, R.id.iv_edit_need, R.id.iv_edit_detail, R.id.add_follw})
    public void onViewClicked(View view) {
        if (shopDetail == null && view.getId() != R.id.toolbar_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_follw:
                startActivity(new Intent(this, AddFollowInfoActivity.class)
                        .putExtra("tag", 123)
                        .putExtra("business_name",shopDetail.getBusiness_name())
                        .putExtra("business_id", business_id));
                break;
            case R.id.iv_edit_detail:
                startActivity(new Intent(this, AddShopActivity.class)
                        .putExtra("tag", 123)
                        .putExtra("business_id", business_id)
                        .putExtra("shopDetail", shopDetail));
                break;
            case R.id.iv_edit_need:
                startActivity(new Intent(this, AddNeedInfoActivity.class)
                        .putExtra("tag", 123)
                        .putExtra("business_id", business_id)
                        .putExtra("need_list", shopDetail.getNeed_list()));
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right:

                // The three titles become the sheet's buttons in this order, and their indexes 0,
                // 1 and 2 select the branches in onOtherButtonClick.
                ArrayList<String> titles = new ArrayList<>();
                titles.add("转意向");
                titles.add("转定租");
                titles.add("转签租");
                String[] buttonTitles = new String[titles.size()];
                titles.toArray(buttonTitles);
                ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(buttonTitles)
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                switch (index) {
                                    case 0:
                                        // The intent conversion passes only the copied detail; the
                                        // other two branches also send title, config_type,
                                        // progress_defined_id, from_type and the business id as
                                        // both from_id and from_business_id.
                                        startActivity(new Intent(ShopDetailActivity.this, AddIntentShopActivity.class)
                                                .putExtra("detail",turnIntent()));
                                        break;
                                    case 1:
                                        //转定租

                                        startActivity(new Intent(mContext, AddSubShopActivity.class)
                                                .putExtra("title", "商家转定租")
                                                .putExtra("config_type", "1")
                                                .putExtra("progress_defined_id", "5")
                                                .putExtra("from_type", "1")
                                                .putExtra("from_id", shopDetail.getBusiness_id())// 来源id
                                                .putExtra("from_business_id", shopDetail.getBusiness_id())//商家id
                                                .putExtra("detail",turnSubShop())
                                        );

                                        break;
                                    // Matches the branch above except for the target screen, the
                                    // title, the progress_defined_id value and the copy method
                                    // used.
                                    case 2:
                                        //转签租
                                        startActivity(new Intent(mContext, AddContractShopActivity.class)
                                                .putExtra("title", "商家转签租")
                                                .putExtra("config_type", "1")
                                                .putExtra("progress_defined_id", "6")
                                                .putExtra("from_type", "1")
                                                .putExtra("from_id", shopDetail.getBusiness_id())// 来源id
                                                .putExtra("from_business_id", shopDetail.getBusiness_id())//商家id
                                                .putExtra("detail",turnContractShop())
                                        );
                                        break;
                                }
                            }
                        }).show();
                break;
        }
    }
    /**
     * 转意向商家
     */
    private ShopList.DataBean turnIntent() {
        ShopList.DataBean turnShop = new ShopList.DataBean();

        turnShop.setBusiness_type(shopDetail.getBusiness_type() + "");
        turnShop.setBusiness_type_name(shopDetail.getBusiness_type_name());
        turnShop.setResource_list(shopDetail.getResource_list());
        turnShop.setFormat_list(shopDetail.getFormat_list());
        turnShop.setSource_list(shopDetail.getSource_list());

        turnShop.setSource_name(shopDetail.getSource_name());
        turnShop.setBusiness_name(shopDetail.getBusiness_name());
        turnShop.setBusiness_name_short(shopDetail.getBusiness_name_short());

        turnShop.setLease_size(shopDetail.getLease_size());
        turnShop.setLease_money(shopDetail.getLease_money());
        turnShop.setContact(shopDetail.getContact());
        turnShop.setContact_tel(shopDetail.getContact_tel());

        turnShop.setProvince(shopDetail.getProvince());
        turnShop.setCity(shopDetail.getCity());
        turnShop.setDistrict(shopDetail.getDistrict());
        turnShop.setProvince_name(shopDetail.getProvince_name());
        turnShop.setCity_name(shopDetail.getCity_name());
        turnShop.setDistrict_name(shopDetail.getDistrict_name());

        turnShop.setAddress(shopDetail.getAddress());
        turnShop.setComment(shopDetail.getComment());
        turnShop.setCreate_time(shopDetail.getCreate_time());

        turnShop.setFormat_name(shopDetail.getFormat_name());
        turnShop.setResource_name_list(shopDetail.getResource_name_list());
        turnShop.setContact_list(shopDetail.getContact_list());
        turnShop.setBusiness_id(Integer.valueOf(shopDetail.getBusiness_id()));
        return turnShop;
    }

    /**
     * 转子商家
     */
    private ShopList.DataBean turnSubShop() {
        ShopList.DataBean turnShop = new ShopList.DataBean();

        turnShop.setBusiness_type(shopDetail.getBusiness_type() + "");
        turnShop.setBusiness_type_name(shopDetail.getBusiness_type_name());
        turnShop.setResource_list(shopDetail.getResource_list());
        turnShop.setFormat_list(shopDetail.getFormat_list());
        turnShop.setSource_list(shopDetail.getSource_list());

        turnShop.setSource_name(shopDetail.getSource_name());
        turnShop.setBusiness_name(shopDetail.getBusiness_name());
        turnShop.setBusiness_name_short(shopDetail.getBusiness_name_short());

        turnShop.setLease_size(shopDetail.getLease_size());
        turnShop.setLease_money(shopDetail.getLease_money());
        turnShop.setContact(shopDetail.getContact());
        turnShop.setContact_tel(shopDetail.getContact_tel());

        turnShop.setProvince(shopDetail.getProvince());
        turnShop.setCity(shopDetail.getCity());
        turnShop.setDistrict(shopDetail.getDistrict());
        turnShop.setProvince_name(shopDetail.getProvince_name());
        turnShop.setCity_name(shopDetail.getCity_name());
        turnShop.setDistrict_name(shopDetail.getDistrict_name());
        turnShop.setContact_list(shopDetail.getContact_list());

        turnShop.setAddress(shopDetail.getAddress());
        turnShop.setComment(shopDetail.getComment());
        turnShop.setCreate_time(shopDetail.getCreate_time());

        turnShop.setFormat_name(shopDetail.getFormat_name());
        turnShop.setBusiness_id(Integer.valueOf(shopDetail.getBusiness_id()));
        turnShop.setResource_name_list(shopDetail.getResource_name_list());
        return turnShop;
    }

    /**
     * 转签租商家
     */
    private ShopList.DataBean turnContractShop(){
        ShopList.DataBean turnShop=new ShopList.DataBean();

        turnShop.setBusiness_type(shopDetail.getBusiness_type()+"");
        turnShop.setBusiness_type_name(shopDetail.getBusiness_type_name());
        turnShop.setResource_list(shopDetail.getResource_list());
        turnShop.setFormat_list(shopDetail.getFormat_list());
        turnShop.setSource_list(shopDetail.getSource_list());

        turnShop.setSource_name(shopDetail.getSource_name());
        turnShop.setBusiness_name(shopDetail.getBusiness_name());

        turnShop.setBusiness_name_short(shopDetail.getBusiness_name_short());
        turnShop.setLease_size(shopDetail.getLease_size());
        turnShop.setLease_money(shopDetail.getLease_money());

        turnShop.setContact(shopDetail.getContact());
        turnShop.setContact_tel(shopDetail.getContact_tel());

        turnShop.setProvince(shopDetail.getProvince());
        turnShop.setCity(shopDetail.getCity());
        turnShop.setDistrict(shopDetail.getDistrict());
        turnShop.setProvince_name(shopDetail.getProvince_name());
        turnShop.setCity_name(shopDetail.getCity_name());
        turnShop.setDistrict_name(shopDetail.getDistrict_name());
        turnShop.setAddress(shopDetail.getAddress());
        turnShop.setComment(shopDetail.getComment());
        turnShop.setCreate_time(shopDetail.getCreate_time());

        turnShop.setFormat_name(shopDetail.getFormat_name());
        turnShop.setResource_name_list(shopDetail.getResource_name_list());
        turnShop.setContact_list(shopDetail.getContact_list());
        turnShop.setBusiness_id(Integer.valueOf(shopDetail.getBusiness_id()));
        return turnShop;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

}
