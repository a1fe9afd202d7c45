/*
 * Gathers a set of shops, one merchant, the intent terms, an optional approval flow and
 * attachments, and submits them as one request. Shops, merchant and attachments live in three
 * ArrayLists that back their RecyclerView adapters, so each change is followed by
 * notifyDataSetChanged. Shops and newly added merchants arrive through EventBus subscribers, which
 * is why initData registers and onDestroy unregisters; picked merchants and picked files come back
 * through onActivityResult. Commit runs check, which validates top to bottom and hands off to
 * submit; a successful response posts the string "888" on EventBus and closes the screen.
 */
package com.obnoria.cloudbusiness.work.view.activities.intent;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.FileUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.widget.DrawableCenterTextView;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.utils.widget.FullyGridLayoutManager;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.FileExe;
import com.obnoria.cloudbusiness.work.entity.IntentDetail;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
import com.obnoria.cloudbusiness.work.entity.ShopDetail;
import com.obnoria.cloudbusiness.work.entity.ShopHouseDetail;
import com.obnoria.cloudbusiness.work.entity.ShopList;
import com.obnoria.cloudbusiness.work.model.BInfo;
import com.obnoria.cloudbusiness.work.view.activities.ShopListing;
import com.obnoria.cloudbusiness.work.view.activities.shop.AddShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.shop.SelectShopActivity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds an intent merchant (意向商家): shops picked through ShopListing (posted back over EventBus),
 * one merchant (chosen with SelectShopActivity, added with AddShopActivity, or the
 * ShopList.DataBean passed as "detail" by the merchant detail), the intent number, sincerity and
 * dates, the approval flow and attachments, posted through addIntentBusiness. With an IntentDetail
 * under "data" it edits that record through updateTradeRow instead, without an approval flow.
 */
public class AddIntentShopActivity extends AppActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.house_tag)
    TextView houseTag;
    @BindView(R.id.rl_house)
    RelativeLayout rlHouse;
    @BindView(R.id.tv_house)
    DrawableCenterTextView tvHouse;
    @BindView(R.id.rcv_house)
    RecyclerView rcvHouse;
    @BindView(R.id.house_expandLayout)
    ScrollView houseExpandLayout;
    @BindView(R.id.shop_tag)
    TextView shopTag;
    @BindView(R.id.rv_shop)
    RelativeLayout rvShop;
    @BindView(R.id.tv_cshop)
    DrawableCenterTextView tvCshop;
    @BindView(R.id.tv_ashop)
    DrawableCenterTextView tvAshop;
    @BindView(R.id.rcv_shop)
    RecyclerView rcvShop;
    @BindView(R.id.shop_expandLayout)
    ScrollView shopExpandLayout;
    @BindView(R.id.intent_tag)
    TextView intentTag;
    @BindView(R.id.rv_intent)
    RelativeLayout rvIntent;
    @BindView(R.id.et_intent_no)
    EditText etIntentNo;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.et_sincerity)
    EditText etSincerity;
    @BindView(R.id.tv_intent_stime)
    TextView tvIntentStime;
    @BindView(R.id.tv_sub_time)
    TextView tvSubTime;
    @BindView(R.id.intent_expandLayout)
    ExpandLayout intentExpandLayout;
    @BindView(R.id.temp_tag)
    TextView tempTag;
    @BindView(R.id.rv_temp)
    RelativeLayout rvTemp;
    @BindView(R.id.tv_temp_temp)
    TextView tvTempTemp;
    @BindView(R.id.tv_temp_type)
    TextView tvTempType;
    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    @BindView(R.id.tv_temp_role)
    TextView tvTempRole;
    @BindView(R.id.ll_temp1)
    LinearLayout llTemp1;
    @BindView(R.id.tv_temp_role_user)
    TextView tvTempRoleUser;
    @BindView(R.id.ll_temp2)
    LinearLayout llTemp2;
    @BindView(R.id.ll_enable)
    LinearLayout llEnable;
    @BindView(R.id.temp_expandLayout)
    LinearLayout tempExpandLayout;
    @BindView(R.id.other_tag)
    TextView otherTag;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.tv_add_other)
    DrawableCenterTextView tvAddOther;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.other_expandLayout)
    ScrollView otherExpandLayout;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_intent_etime)
    TextView tvIntentEtime;

    /**
     * The three adapters wrap shopDatas, houseDatas and fileExes directly, so a change to those
     * lists appears only after a notify call.
     */
    BaseQuickAdapter<ShopList.DataBean, BaseViewHolder> shopAdapter;
    BaseQuickAdapter<ShopHouseDetail.ShopListBean, BaseViewHolder> houseAdapter;
    BaseQuickAdapter<FileExe, BaseViewHolder> fileAdapter;
    ArrayList<ShopList.DataBean> shopDatas = new ArrayList<>();
    ArrayList<ShopHouseDetail.ShopListBean> houseDatas = new ArrayList<>();
    ArrayList<FileExe> fileExes = new ArrayList<>();
    /**
     * Created in initData and used only to ask for the storage permissions before the file picker
     * opens.
     */
    RxPermissions rxPermissions;

    /**
     * progressList is filled by getProgress. myProgressList holds the two fixed choices built in
     * initData, ids 1 and 2, which the flow-type picker offers.
     */
    List<RowProgress> progressList = new ArrayList<>();
    List<RowProgress> myProgressList = new ArrayList<>();
    /**
     * roleLists comes from getRoleListAll and rolePersonList from getRoleListPerson for the
     * current role_id. Picking a different role empties rolePersonList before refetching.
     */
    List<RoleList> roleLists = new ArrayList<>();
    List<RolePerson> rolePersonList = new ArrayList<>();
    /**
     * Approval values that submit sends: check_type is -1 until a flow or flow type is picked,
     * progress_id is the picked flow, role_id the picked role, param the picked reviewer's agent
     * id, and type is "1" for a free flow. clearRole and check set the last of these back to null
     * when they do not apply.
     */
    int check_type = -1;
    String progress_id;
    String param;
    String type;
    String role_id;

    /**
     * The record being edited; null when adding.
     */
    IntentDetail detail;

    @Override
    protected int initView() {
        return R.layout.activity_add_intent_shop;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Unregisters to match the register call in initData; without it, EventBus would keep the
     * finished activity and go on delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Registration happens before ShopListing or AddShopActivity can be opened, so the beans
        // they post reach the Event methods.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        // Collapses the bottom button while the soft keyboard shrinks the layout.
        rootView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (b - ob < -1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            } else if (b - ob > 1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, 45));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            }
        });
        // A non-null IntentDetail switches the screen to edit mode: the approval section is
        // hidden, and check later skips the flow checks and calls submit(true).
        detail = (IntentDetail) getIntent().getSerializableExtra("data");
        if (detail != null) {
            setTitle("修改意向");
            rvTemp.setVisibility(View.GONE);
            tempExpandLayout.setVisibility(View.GONE);
            etIntentNo.setText(detail.getRow_code());
            etSincerity.setText(detail.getSincerity());
            tvIntentStime.setText(detail.getStart_time());
            tvIntentEtime.setText(detail.getEnd_time());
            tvSubTime.setText(detail.getSign_time());
            // Each stored attachment keeps its name and url. The third FileExe field stays empty
            // here, while uploads fill it with the upload time.
            if (detail.getEnclosure() != null) {
                for (IntentDetail.EnclosureBean bean : detail.getEnclosure()) {
                    fileExes.add(new FileExe(bean.getName(), bean.getUrl(), ""));
                }
            }
            shopDatas.add(merchantOf(detail));
            // Only the fields that the list row and submit read are copied. These include shop_id,
            // used by the duplicate check and the request, and charge_company_id, which submit
            // takes from the first shop.
            if (detail.getShop_detail_list() != null) {
                for (IntentDetail.ShopDetailListBean bean : detail.getShop_detail_list()) {
                    ShopHouseDetail.ShopListBean house = new ShopHouseDetail.ShopListBean();
                    house.setName(bean.getName());
                    house.setBuild_size(bean.getBuild_size());
                    house.setBuild_id(bean.getBuild_id());
                    house.setBuild_name(bean.getBuild_name());
                    house.setUnit_name(bean.getUnit_name());
                    house.setTotal_rent(bean.getTotal_rent());
                    house.setShop_id(bean.getShop_id());
                    house.setCharge_company_id(bean.getCharge_company_id());
                    houseDatas.add(house);
                }
            }
        } else {
            setTitle("新增意向");
            // A new intent starts with a random number and the current time as its registration
            // time. A merchant passed as "detail" is preselected, which then blocks choosing or
            // adding another.
            etIntentNo.setText(DateUtils.getRandomNum());
            tvSubTime.setText(DateUtil.getNowNN());
            ShopList.DataBean shop = (ShopList.DataBean) getIntent().getSerializableExtra("detail");
            if (shop != null) {
                shopDatas.add(shop);
            }
        }
        setToobarHasBack(true);
        initShop();
        initHouse();
        initOther();
        // The intent section starts expanded. The other sections use toggle, while this one uses
        // ExpandLayout's own toggleExpand.
        intentExpandLayout.initExpand(true);
        // Fixed choices for the flow-type picker: id 1 turns on role selection, id 2 clears it.
        myProgressList.add(new RowProgress(1, "自由流程", 1));
        myProgressList.add(new RowProgress(2, "固定流程", 1));
        // Flows and roles are fetched only when adding, because an edit shows no approval section.
        // Both loads run in the background, so a picker tapped before they return reports an empty
        // list.
        if (detail == null) {
            getProgress();
            getRoleListAll();
        }
    }

    /**
     * The merchant of a stored intent in the shape the merchant list holds, with its brand ids and
     * names paired up.
     */
    private ShopList.DataBean merchantOf(IntentDetail detail) {
        // Copies the merchant fields one by one, turning business_type into a String.
        ShopList.DataBean data = new ShopList.DataBean();
        data.setBusiness_id(detail.getBusiness_id());
        data.setBusiness_type(String.valueOf(detail.getBusiness_type()));
        data.setBusiness_type_name(detail.getBusiness_type_name());
        data.setResource_list(detail.getResource_list());
        data.setFormat_list(detail.getFormat_list());
        data.setFormat_name(detail.getFormat_name());
        data.setSource_list(detail.getSource_list());
        data.setSource_name(detail.getSource_name());
        data.setBusiness_name(detail.getBusiness_name());
        data.setBusiness_name_short(detail.getBusiness_name_short());
        data.setLease_size(detail.getLease_size());
        data.setLease_money(detail.getLease_money());
        data.setContact(detail.getContact());
        data.setContact_tel(detail.getContact_tel());
        data.setProvince(detail.getProvince());
        data.setCity(detail.getCity());
        data.setDistrict(detail.getDistrict());
        data.setProvince_name(detail.getProvince_name());
        data.setCity_name(detail.getCity_name());
        data.setDistrict_name(detail.getDistrict_name());
        data.setAddress(detail.getAddress());
        data.setComment(detail.getComment());
        data.setCreate_time(detail.getCreate_time());
        data.setContact_list(detail.getContact_list());
        IntentDetail.BusinessInfoBean info = detail.getBusiness_info();
        // Brand ids and names are stored as two comma-separated strings and paired by position.
        // Ids "3,7,9" with names "A,B" give (3,A) and (7,B), and the unmatched id 9 is dropped. If
        // either string is empty, no list is set.
        if (info != null && !TextUtils.isEmpty(info.getResource_list()) && !TextUtils.isEmpty(info.getResource_name_list())) {
            List<ShopDetail.ResourceNameListBean> list = new ArrayList<>();
            String[] ids = info.getResource_list().split(",");
            String[] names = info.getResource_name_list().split(",");
            for (int i = 0; i < ids.length && i < names.length; i++) {
                ShopDetail.ResourceNameListBean bean = new ShopDetail.ResourceNameListBean();
                bean.setResource_id(ids[i]);
                bean.setResource_name(names[i]);
                list.add(bean);
            }
            data.setResource_name_list(list);
        }
        return data;
    }

    private void initShop() {
        rcvShop.setLayoutManager(new LinearLayoutManager(this));
        rcvShop.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcvShop.setAdapter(shopAdapter = new BaseQuickAdapter<ShopList.DataBean, BaseViewHolder>(R.layout.listitem_addshop, shopDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ShopList.DataBean item) {
                // A null create_time shows as empty, and a longer value is cut to its first 10
                // characters.
                String date = item.getCreate_time() == null ? "" : item.getCreate_time();
                helper.setText(R.id.tv_advicer, item.getContact())
                        .setText(R.id.tv_format, item.getFormat_name())
                        .setText(R.id.tv_name, item.getBusiness_name())
                        .setText(R.id.tv_date, date.length() > 10 ? date.substring(0, 10) : date)
                        .setText(R.id.tv_size, "承租面积：" + item.getLease_size() + "㎡")
                        .setText(R.id.tv_price, "承租价格：" + item.getLease_money() + "元/月/㎡");
                // Both the delete label and the row body are registered as clickable children for
                // the listener below.
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.ll_container);
            }
        });
        // Delete removes the merchant, which lets tv_cshop and tv_ashop work again. Tapping the
        // row opens AddShopActivity with tag 124 under request 108, and the list it returns
        // replaces shopDatas in onActivityResult.
        shopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_delete) {
                shopDatas.remove(position);
                shopAdapter.notifyDataSetChanged();
            } else if (view.getId() == R.id.ll_container) {
                startActivityForResult(new Intent(this, AddShopActivity.class)
                        .putExtra("shopDetail", shopDatas.get(position)).putExtra("tag", 124), 108);
            }
        });
    }

    private void initHouse() {
        rcvHouse.setLayoutManager(new LinearLayoutManager(this));
        rcvHouse.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcvHouse.setAdapter(houseAdapter = new BaseQuickAdapter<ShopHouseDetail.ShopListBean, BaseViewHolder>(R.layout.listitem_addhouse, houseDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ShopHouseDetail.ShopListBean item) {
                // The room label joins building, unit and room name, skipping parts that are null
                // or the text "null". Building "A", unit null and name "101" give "A101".
                StringBuilder room = new StringBuilder();
                for (String part : new String[]{item.getBuild_name(), item.getUnit_name(), item.getName()}) {
                    if (part != null && !part.equals("null")) {
                        room.append(part);
                    }
                }
                helper.setText(R.id.tv_room, "房间号：" + room)
                        .setText(R.id.tv_area, "面积：" + item.getBuild_size() + "㎡")
                        .setText(R.id.tv_price, "租金：" + item.getTotal_rent() + "元/月/㎡");
                helper.addOnClickListener(R.id.tv_delete);
            }
        });
        // tv_delete is the only registered child, so any child click removes that row.
        houseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            houseDatas.remove(position);
            houseAdapter.notifyDataSetChanged();
        });
    }

    private void initOther() {
        // Attachments are laid out three per row.
        rcvOther.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rcvOther.setAdapter(fileAdapter = new BaseQuickAdapter<FileExe, BaseViewHolder>(R.layout.listitem_other, fileExes) {
            @Override
            protected void convert(BaseViewHolder helper, FileExe item) {
                // The extension is the text after the last dot in the url: a url ending in
                // plan.DOCX gives "DOCX", which fileIcon lowercases to the doc icon. A url without
                // a dot yields the whole url and so the generic icon.
                String type = item.getUrl().substring(item.getUrl().lastIndexOf(".") + 1);
                helper.setVisible(R.id.iv_delete, true);
                helper.setOnClickListener(R.id.iv_delete, v -> {
                    // The row's position is read at tap time through getAdapterPosition, not
                    // captured when the row was bound.
                    fileExes.remove(helper.getAdapterPosition());
                    fileAdapter.notifyDataSetChanged();
                });
                helper.setText(R.id.tv_title, item.getName());
                helper.setImageResource(R.id.iv_type, fileIcon(type));
            }
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Tapping an attachment opens a rename dialog. A blank name is refused with a message and
        // the stored name is kept; both buttons toggle the soft keyboard through imm.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            View title = getLayoutInflater().inflate(R.layout.dialog_customtitle, null, false);
            View body = getLayoutInflater().inflate(R.layout.dialog_input, null, false);
            EditText input = body.findViewById(R.id.input);
            new AlertDialog.Builder(this)
                    .setCustomTitle(title)
                    .setView(body)
                    .setPositiveButton("修改", (dialog, which) -> {
                        imm.toggleSoftInput(0, 0);
                        if (!TextUtils.isEmpty(input.getText().toString().trim())) {
                            // Only the shown name changes; the url that submit sends stays as it
                            // was.
                            fileExes.get(position).setName(input.getText().toString().trim());
                            fileAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            showMessage("请填写图片名字");
                        }
                    })
                    .setNegativeButton("放弃", (dialog, which) -> {
                        imm.toggleSoftInput(0, 0);
                        dialog.dismiss();
                    })
                    .create().show();
        });
    }

    /**
     * Maps a file extension, compared in lower case, to its icon. ppt and pptx share an icon, as
     * do doc and docx, and any extension not listed, xls included, gets the generic one.
     */
    static int fileIcon(String type) {
        switch (type.toLowerCase()) {
            case "mp4":
                return R.mipmap.mp4;
            case "avi":
                return R.mipmap.avi;
            case "mp3":
                return R.mipmap.mp3;
            case "txt":
                return R.mipmap.txt;
            case "jpg":
                return R.mipmap.jpg;
            case "png":
                return R.mipmap.png;
            case "ppt":
            case "pptx":
                return R.mipmap.ppt;
            case "exe":
                return R.mipmap.exe;
            case "doc":
            case "docx":
                return R.mipmap.doc;
            case "xlsx":
                return R.mipmap.exc;
            default:
                return R.mipmap.other;
        }
    }

    /**
     * A merchant added through AddShopActivity (tag 3) arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopList.DataBean event) {
        // Only one merchant is kept, so a posted merchant replaces whatever is there.
        if (event != null) {
            shopDatas.clear();
            shopDatas.add(event);
            shopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A shop picked through ShopListing arrives here; one already in the list is not added again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopHouseDetail.ShopListBean event) {
        if (event == null) {
            return;
        }
        // Duplicates are found by comparing shop_id.
        for (ShopHouseDetail.ShopListBean house : houseDatas) {
            if (house.getShop_id() == event.getShop_id()) {
                return;
            }
        }
        houseDatas.add(event);
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returns no Intent, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Request 108 is used by SelectShopActivity and by the row tap that opens AddShopActivity.
        // Either way, the collection returned under "data" replaces the merchant list.
        if (requestCode == 108) {
            Collection<? extends ShopList.DataBean> list = (Collection<? extends ShopList.DataBean>) data.getSerializableExtra("data");
            if (list != null) {
                shopDatas.clear();
                shopDatas.addAll(list);
                shopAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 45) {
            // Request 45 is the system file picker. FileUtils turns the content Uri into a file
            // path, and a Uri it cannot resolve is ignored.
            Uri uri = data.getData();
            if (uri != null) {
                String path = FileUtils.getPath(this, uri);
                if (path != null) {
                    upLoadImg(path);
                }
            }
        }
    }

    /**
     * The ids of the shops already chosen, sent to ShopListing as "list".
     */
    private ArrayList<Integer> getHouseId() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (ShopHouseDetail.ShopListBean house : houseDatas) {
            ids.add(house.getShop_id());
        }
        return ids;
    }

    /**
     * Flips a section between shown and gone and sets its label to match: a hidden section reads
     * 展开, a shown one 关闭.
     */
    static void toggle(View layout, TextView tag) {
        layout.setVisibility(layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        tag.setText(layout.getVisibility() == View.GONE ? "展开" : "关闭");
    }

    @OnClick({R.id.toolbar_back, R.id.tv_commit, R.id.rl_house, R.id.tv_house, R.id.rv_shop, R.id.tv_cshop, R.id.tv_ashop, R.id.rv_intent, R.id.tv_intent_stime, R.id.tv_sub_time, R.id.rv_temp, R.id.tv_temp_temp, R.id.tv_temp_type, R.id.tv_temp_role, R.id.tv_temp_role_user, R.id.rv_other, R.id.tv_add_other, R.id.tv_intent_etime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_commit:
                check();
                break;
            case R.id.rl_house:
                toggle(houseExpandLayout, houseTag);
                break;
            case R.id.tv_house:
                startActivity(new Intent(this, ShopListing.class).putExtra("list", getHouseId()));
                break;
            case R.id.rv_shop:
                toggle(shopExpandLayout, shopTag);
                break;
            case R.id.tv_cshop:
                // Only one merchant may be chosen; the user must delete the current one before
                // choosing or adding another.
                if (shopDatas.size() >= 1) {
                    showMessage("只能选择一个商家！如要重新选择，请先移除当前选择商家！");
                    return;
                }
                // The current list goes along as "oldDatas", and the choice comes back under
                // request 108.
                startActivityForResult(new Intent(this, SelectShopActivity.class).putExtra("oldDatas", shopDatas), 108);
                break;
            case R.id.tv_ashop:
                if (shopDatas.size() >= 1) {
                    showMessage("只能选择一个商家！如要重新选择，请先移除当前选择商家！");
                    return;
                }
                // Started without asking for a result; the new merchant arrives through the
                // ShopList.DataBean subscriber instead.
                startActivity(new Intent(this, AddShopActivity.class).putExtra("tag", 3));
                break;
            case R.id.rv_intent:
                intentExpandLayout.toggleExpand();
                // The label is set 300 ms after toggleExpand, reading isExpand at that moment and
                // not right away.
                intentTag.postDelayed(() -> intentTag.setText(intentExpandLayout.isExpand() ? "关闭" : "展开"), 300);
                break;
            case R.id.tv_intent_stime:
                PickViewUtils.showTimePickGeneral(mContext, "意向开始时间", (date, v) -> tvIntentStime.setText(DateUtils.dateToString(date)));
                break;
            case R.id.tv_intent_etime:
                // The end-date picker is given the chosen start text.
                PickViewUtils.showTimePickWithtoUp(mContext, "意向结束时间", tvIntentStime.getText().toString().trim(),
                        (date, v) -> tvIntentEtime.setText(DateUtils.dateToString(date)));
                break;
            case R.id.tv_sub_time:
                PickViewUtils.showTimePick(mContext, "登记时间", false, (date, v) -> tvSubTime.setText(DateUtils.dateToString(date)));
                break;
            case R.id.rv_temp:
                toggle(tempExpandLayout, tempTag);
                break;
            case R.id.tv_temp_temp:
                pickTemplate();
                break;
            case R.id.tv_temp_type:
                // Picking id 1 selects a free flow: type becomes "1" and the role fields appear.
                // Picking id 2 hides them and clears role, reviewer and type.
                PickViewUtils.showConditionPick(mContext, "流程类型", myProgressList, (options1, options2, options3, v) -> {
                    tvTempType.setText(myProgressList.get(options1).getPickerViewText());
                    check_type = myProgressList.get(options1).getProgress_id();
                    if (check_type == 1) {
                        type = "1";
                        llEnable.setVisibility(View.VISIBLE);
                    } else {
                        clearRole();
                    }
                });
                break;
            case R.id.tv_temp_role:
                if (roleLists.isEmpty()) {
                    showMessage("获取项目角色失败！");
                    return;
                }
                PickViewUtils.showConditionPick(mContext, "项目角色", roleLists, (options1, options2, options3, v) -> {
                    // role_id is updated even when the same role is picked again. Only a different
                    // role clears the chosen reviewer and refetches the people for it.
                    role_id = roleLists.get(options1).getRole_id() + "";
                    if (!tvTempRole.getText().toString().equals(roleLists.get(options1).getPickerViewText())) {
                        tvTempRole.setText(roleLists.get(options1).getPickerViewText());
                        tvTempRoleUser.setText("");
                        param = null;
                        rolePersonList.clear();
                        getRoleListPerson(role_id);
                    }
                });
                break;
            case R.id.tv_temp_role_user:
                if (TextUtils.isEmpty(role_id)) {
                    showMessage("请先选择项目角色");
                    return;
                }
                // With no people loaded yet, this only starts the fetch; the user has to tap again
                // once it returns.
                if (rolePersonList.isEmpty()) {
                    getRoleListPerson(role_id);
                    return;
                }
                PickViewUtils.showConditionPick(mContext, "审核人员", rolePersonList, (options1, options2, options3, v) -> {
                    tvTempRoleUser.setText(rolePersonList.get(options1).getPickerViewText());
                    param = rolePersonList.get(options1).getAgent_id() + "";
                });
                break;
            case R.id.rv_other:
                // A hidden attachment section is refreshed just before it is shown.
                if (otherExpandLayout.getVisibility() == View.GONE) {
                    fileAdapter.notifyDataSetChanged();
                }
                toggle(otherExpandLayout, otherTag);
                break;
            case R.id.tv_add_other:
                // Both storage permissions must be granted before the picker opens. The picker
                // accepts any openable file type, and its result comes back as request 45.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType("*/*");
                                startActivityForResult(intent, 45);
                            } else {
                                showMessage("请开启相关权限");
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * The picked flow's check_type decides the form. With 3, the user picks the flow type and
     * roles are cleared; with 1, the type is fixed to free flow and the role fields show; any
     * other value hides the type row and clears roles.
     */
    private void pickTemplate() {
        if (progressList.isEmpty()) {
            showMessage("请联系管理员配置审批流程！");
            return;
        }
        PickViewUtils.showConditionPick(mContext, "审批流程", progressList, (options1, options2, options3, v) -> {
            RowProgress progress = progressList.get(options1);
            tvTempTemp.setText(progress.getPickerViewText());
            // check_type and progress_id come from the picked flow. The flow-type picker may later
            // overwrite check_type with 1 or 2.
            check_type = progress.getCheck_type();
            progress_id = progress.getProgress_id() + "";
            if (check_type == 3) {
                llTemp.setVisibility(View.VISIBLE);
                tvTempType.setEnabled(true);
                tvTempType.setText("");
                tvTempType.setBackgroundResource(R.drawable.form_edit_bg);
                clearRole();
            } else if (check_type == 1) {
                llTemp.setVisibility(View.VISIBLE);
                tvTempType.setEnabled(false);
                tvTempType.setText("自由流程");
                tvTempType.setBackgroundResource(R.drawable.form_tv_enabled_bg);
                type = "1";
                llEnable.setVisibility(View.VISIBLE);
            } else {
                llTemp.setVisibility(View.GONE);
                tvTempType.setEnabled(true);
                tvTempType.setText("");
                tvTempType.setBackgroundResource(R.drawable.form_edit_bg);
                clearRole();
            }
        });
    }

    /**
     * Hides the role row and drops role, reviewer and type, both the shown text and the values
     * submit would send.
     */
    private void clearRole() {
        llEnable.setVisibility(View.GONE);
        param = null;
        type = null;
        role_id = null;
        tvTempRole.setText("");
        tvTempRoleUser.setText("");
    }

    /**
     * Checks run in screen order and stop at the first missing value with a message. Shops and
     * merchant come first, so submit can rely on at least one of each.
     */
    private void check() {
        if (houseDatas.isEmpty()) {
            showMessage("请选择房源！");
            return;
        }
        if (shopDatas.isEmpty()) {
            showMessage("请选择商家！");
            return;
        }
        if (TextUtils.isEmpty(etIntentNo.getText().toString().trim())) {
            showMessage("请填写意向编号！");
            return;
        }
        if (TextUtils.isEmpty(etSincerity.getText().toString().trim())) {
            showMessage("请输入诚意金！");
            return;
        }
        if (TextUtils.isEmpty(tvIntentStime.getText().toString().trim())) {
            showMessage("请选择意向开始时间！");
            return;
        }
        if (TextUtils.isEmpty(tvIntentEtime.getText().toString().trim())) {
            showMessage("请选择意向结束时间！");
            return;
        }
        if (TextUtils.isEmpty(tvSubTime.getText().toString().trim())) {
            showMessage("请选择登记时间！");
            return;
        }
        // An edit skips every approval check, because its approval section is hidden.
        if (detail != null) {
            submit(true);
            return;
        }
        if (TextUtils.isEmpty(tvTempTemp.getText().toString().trim())) {
            showMessage("请选择审批流程！");
            return;
        }
        // Flows with check_type 1 or 3 need a flow type, and a visible role row (free flow) also
        // needs a role and a reviewer. Example: a flow with check_type 3 whose type was then set
        // to 固定流程 (id 2) has check_type 2, so the else branch nulls param and type instead.
        if (check_type == 1 || check_type == 3) {
            if (TextUtils.isEmpty(tvTempType.getText().toString().trim())) {
                showMessage("请选择流程类型！");
                return;
            }
            if (llEnable.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tvTempRole.getText().toString().trim())) {
                    showMessage("请选择项目角色！");
                    return;
                }
                if (TextUtils.isEmpty(tvTempRoleUser.getText().toString().trim())) {
                    showMessage("请选择流程审核人员！");
                    return;
                }
            }
        } else {
            param = null;
            type = null;
        }
        submit(false);
    }

    /**
     * Posts the intent: addIntentBusiness for a new one, updateTradeRow for an edit. The shops go
     * as their comma-joined ids, the merchant as BInfo JSON with its contacts alongside.
     */
    private void submit(boolean update) {
        // Shop ids are joined with commas in list order; ids 12 and 15 give "12,15".
        StringBuilder shops = new StringBuilder();
        for (int i = 0; i < houseDatas.size(); i++) {
            shops.append(i == 0 ? "" : ",").append(houseDatas.get(i).getShop_id());
        }
        // check guarantees that both lists are non-empty, so the first merchant and the first shop
        // can be read directly.
        ShopList.DataBean shop = shopDatas.get(0);
        BInfo info = new BInfo();
        info.setBusiness_id(shop.getBusiness_id());
        info.setBusiness_type(shop.getBusiness_type() + "");
        info.setResource_list(shop.getResource_list());
        info.setFormat_list(shop.getFormat_list());
        info.setSource_list(shop.getSource_list());
        info.setBusiness_name(shop.getBusiness_name());
        info.setBusiness_name_short(shop.getBusiness_name_short());
        info.setLease_size(shop.getLease_size());
        info.setLease_money(shop.getLease_money());
        info.setContact(shop.getContact());
        info.setContact_tel(shop.getContact_tel());
        info.setProvince(shop.getProvince());
        info.setCity(shop.getCity());
        info.setDistrict(shop.getDistrict());
        info.setAddress(shop.getAddress());
        info.setComment(shop.getComment());
        String fromId = shop.getBusiness_id() + "";
        // The charging company is taken from the first shop only.
        String chargeCompany = houseDatas.get(0).getCharge_company_id();
        // Contacts are sent as a separate JSON string, or as null when the merchant has none.
        String contacts = shop.getContact_list() == null ? null : new Gson().toJson(shop.getContact_list());
        WorkService service = RetrofitManager.getInstance().getRetrofit().create(WorkService.class);
        // An edit keeps the record's own project id when it has one, falls back to
        // Constants.projectId otherwise, and sends detail's row_id. A new intent sends the
        // approval values progress_id, param and type. In both cases attachments and merchant go
        // as Gson JSON.
        Observable<BaseResponse> call = update
                ? service.updateTradeRow(shops.toString(),
                TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                etIntentNo.getText().toString().trim(),
                fromId,
                chargeCompany,
                tvSubTime.getText().toString().trim(),
                tvIntentStime.getText().toString().trim(),
                tvIntentEtime.getText().toString().trim(),
                null,
                new Gson().toJson(fileExes),
                detail.getRow_id() + "",
                etSincerity.getText().toString().trim(),
                new Gson().toJson(info),
                null,
                contacts)
                : service.addIntentBusiness(shops.toString(),
                Constants.projectId,
                etIntentNo.getText().toString().trim(),
                fromId,
                chargeCompany,
                null,
                tvSubTime.getText().toString().trim(),
                tvIntentStime.getText().toString().trim(),
                tvIntentEtime.getText().toString().trim(),
                null,
                new Gson().toJson(fileExes),
                progress_id,
                param,
                type,
                null,
                etSincerity.getText().toString().trim(),
                new Gson().toJson(info),
                null,
                "1",
                contacts);
        // The loading indicator shows on subscribe and hides in doFinally, and AutoDispose ends
        // the request at the matching lifecycle event of this activity.
        call.compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown for any response. Only code 200 posts "888"
                        // and closes the screen; other codes leave the form open for correction.
                        showMessage(response.getMsg());
                        if (response.getCode() == 200) {
                            EventBus.getDefault().post("888");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only shows its message, and the form stays as entered.
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the approval flows for the intent's config_type and progress_defined_id; the list
     * screen passes neither, so an intent (config_type "1", progress_defined_id "3", as the detail
     * screen passes) is assumed.
     */
    private void getProgress() {
        String configType = getIntent().getStringExtra("config_type");
        String definedId = getIntent().getStringExtra("progress_defined_id");
        // Retried through RetryWithDelay(3, 2) before reaching onError. A failure is only logged
        // and leaves progressList empty, so pickTemplate then asks the user to contact an
        // administrator to configure a flow.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getProgress(Constants.projectId, configType == null ? "1" : configType, definedId == null ? "3" : definedId)
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RowProgress>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RowProgress>> response) {
                        // A non-200 answer or null data leaves the previous list in place.
                        if (response.getCode() == 200 && response.getData() != null) {
                            progressList.clear();
                            progressList.addAll(response.getData());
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

    private void getRoleListAll() {
        // Called with null as its second argument and with no retry. A failure leaves roleLists
        // empty, and tv_temp_role then reports that roles could not be loaded.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListAll(Constants.projectId, null)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RoleList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RoleList>> response) {
                        // The list is replaced only on code 200; any other code shows the server
                        // message.
                        if (response.getCode() == 200) {
                            roleLists.clear();
                            roleLists.addAll(response.getData());
                        } else {
                            showMessage(response.getMsg());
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

    private void getRoleListPerson(String role) {
        // Shows the loading indicator while the people for the role load; their list replaces
        // rolePersonList only on code 200.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListPerson(Constants.projectId, role)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RolePerson>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RolePerson>> response) {
                        if (response.getCode() == 200) {
                            rolePersonList.clear();
                            rolePersonList.addAll(response.getData());
                        } else {
                            showMessage(response.getMsg());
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
     * Uploads one picked file as the "other" part and appends the returned path to the
     * attachments.
     */
    private void upLoadImg(String path) {
        // The path from FileUtils may contain external_storage_root, which is rewritten to
        // storage/emulated/0 before the existence check.
        File file = new File(path.replace("external_storage_root", "storage/emulated/0"));
        if (!file.exists()) {
            showMessage("文件不存在");
            return;
        }
        try {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/from-data"), file);
            // The file name is URL-encoded as UTF-8 for the form-data part. Errors from encoding
            // or from building the request land in the catch below.
            MultipartBody.Part part = MultipartBody.Part.createFormData("other", URLEncoder.encode(file.getName(), "UTF-8"), body);
            RetrofitManager.getInstance().getRetrofit().create(UserService.class)
                    .upLoad("other", part)
                    .compose(RxSchedulers.io_main())
                    .doFinally(() -> hideLoading())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            showMessage(response.getMsg());
                            if (response.getCode() == 200) {
                                // The last segment of the returned path becomes the shown name:
                                // "upload/other/a.png" gives "a.png". It is stored with the full
                                // path and the current time.
                                String[] split = response.getData().toString().split("/");
                                fileExes.add(new FileExe(split[split.length - 1], response.getData().toString(), DateUtil.getNowSS()));
                                fileAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An upload failure is only logged, and the attachment list is
                            // unchanged.
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Any exception while preparing the upload is reported to the user as an unsupported
            // file format.
            showMessage("请选择常规文件格式！");
        }
    }
}
