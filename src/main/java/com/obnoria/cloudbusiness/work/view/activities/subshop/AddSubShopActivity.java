/*
 * Android screen that creates a rental reservation, or edits one when the "edit" extra is true. It
 * collects a merchant, one or more houses, signatory and card details, deposit and pay months,
 * dates, a rent-stage schedule, attachments and, for new records, an approval workflow, and sends
 * them through WorkService. initData picks the mode, fills fields from a SubDetail or the launch
 * extras, and starts loading templates, roles and rent-free plans. Input arrives through
 * onViewClicked pickers, EventBus events and onActivityResult, and any change to houses, dates or
 * months clears stage_list. check() validates and routes new records through finalSubmit to
 * addSubBusiness, while edits go to updateSubBusiness.
 */
package com.obnoria.cloudbusiness.work.view.activities.subshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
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
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.FileUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.DrawableCenterTextView;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.utils.widget.FullyGridLayoutManager;
import com.obnoria.cloudbusiness.utils.widget.dialog.AutoStageDialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.FileExe;
import com.obnoria.cloudbusiness.work.entity.IntentDetail;
import com.obnoria.cloudbusiness.work.entity.RentFreeEty;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
import com.obnoria.cloudbusiness.work.entity.RowType;
import com.obnoria.cloudbusiness.work.entity.ShopDetail;
import com.obnoria.cloudbusiness.work.entity.ShopHouseDetail;
import com.obnoria.cloudbusiness.work.entity.ShopList;
import com.obnoria.cloudbusiness.work.entity.SubDetail;
import com.obnoria.cloudbusiness.work.model.BInfo;
import com.obnoria.cloudbusiness.work.view.activities.ShopListing;
import com.obnoria.cloudbusiness.work.view.activities.shop.AddShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.shop.SelectShopActivity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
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
 * All form state lives in fields shared by the click handler, the EventBus subscribers and
 * onActivityResult. shopDatas, houseDatas and fileExes back the three adapters directly.
 * stage_list doubles as the marker that a valid rent schedule exists for the current houses, dates
 * and month counts.
 */
public class AddSubShopActivity extends AppActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in initData and used only when adding an attachment, to ask for storage read and
     * write permission before the file chooser opens.
     */
    RxPermissions rxPermissions;
    @BindView(R.id.house_expandLayout)
    ScrollView houseExpandLayout;
    @BindView(R.id.shop_expandLayout)
    ScrollView shopExpandLayout;
    @BindView(R.id.sub_expandLayout)
    ExpandLayout subExpandLayout;
    @BindView(R.id.temp_expandLayout)
    LinearLayout tempExpandLayout;
    @BindView(R.id.other_expandLayout)
    ScrollView otherExpandLayout;
    @BindView(R.id.tv_house)
    DrawableCenterTextView tvHouse;
    @BindView(R.id.rcv_shop)
    RecyclerView rcvShop;
    @BindView(R.id.tv_cshop)
    DrawableCenterTextView tvCshop;
    @BindView(R.id.tv_ashop)
    DrawableCenterTextView tvAshop;
    @BindView(R.id.rcv_house)
    RecyclerView rcvHouse;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.tv_add_other)
    DrawableCenterTextView tvAddOther;
    @BindView(R.id.tv_temp_type)
    TextView tvTempType;
    @BindView(R.id.tv_temp_role)
    TextView tvTempRole;
    @BindView(R.id.tv_temp_role_user)
    TextView tvTempRoleUser;
    @BindView(R.id.et_sub_no)
    EditText etSubNo;
    @BindView(R.id.et_client_name)
    EditText etClientName;
    @BindView(R.id.tv_client_card_type)
    TextView tvClientCardType;
    @BindView(R.id.et_client_card_num)
    EditText etClientCardNum;
    @BindView(R.id.et_sub_sincerity)
    EditText etSubSincerity;
    @BindView(R.id.tv_sub_stime)
    TextView tvSubStime;
    @BindView(R.id.tv_sub_etime)
    TextView tv_sub_etime;
    @BindView(R.id.tv_sub_time)
    TextView tvSubTime;
    @BindView(R.id.et_deposit)
    EditText etDeposit;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_tip_time)
    TextView tvTipTime;
    @BindView(R.id.tv_temp_temp)
    TextView tvTempTemp;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.tv_auto_rent)
    DrawableCenterTextView tvAutoRent;
    @BindView(R.id.ll_enable)
    LinearLayout llEnable;
    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    @BindView(R.id.rv_shop)
    RelativeLayout rvShop;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.rl_house)
    RelativeLayout rlHouse;
    @BindView(R.id.rv_sub)
    RelativeLayout rvSub;
    @BindView(R.id.rv_temp)
    RelativeLayout rvTemp;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_total_rent)
    TextView tvTotalRent;
    @BindView(R.id.shop_tag)
    TextView shopTag;
    @BindView(R.id.sub_tag)
    TextView subTag;
    @BindView(R.id.other_tag)
    TextView otherTag;
    @BindView(R.id.house_tag)
    TextView houseTag;
    @BindView(R.id.temp_tag)
    TextView tempTag;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_ded)
    TextView tvDed;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_rent)
    LinearLayout llRent;
    @BindView(R.id.tv_free_rent)
    TextView tv_free_rent;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.tv_free_day)
    TextView tv_free_day;
    @BindView(R.id.ll_temp1)
    LinearLayout llTemp1;
    @BindView(R.id.ll_temp2)
    LinearLayout llTemp2;
    /**
     * Project roles loaded by getRoleListAll; the tv_temp_role picker refuses to open while this
     * is empty.
     */
    List<RoleList> roleLists = new ArrayList<>();
    /**
     * People in the chosen role, loaded by getRoleListPerson; cleared whenever a different role is
     * picked so an approver from the previous role can't be chosen.
     */
    List<RolePerson> rolePersonList = new ArrayList<>();
    /**
     * The adapters are bound straight to fileExes, shopDatas and houseDatas, so the code changes
     * those lists and then notifies the matching adapter.
     */
    BaseQuickAdapter<FileExe, BaseViewHolder> fileAdapter;
    BaseQuickAdapter<ShopList.DataBean, BaseViewHolder> shopAdapter;
    BaseQuickAdapter<ShopHouseDetail.ShopListBean, BaseViewHolder> houseAdapter;
    /**
     * Config id of the signatory's card type, 1 to 6 as paired in cardTypes; sent as a string on
     * both add and update.
     */
    int card_type;
    String role_id;
    /**
     * Workflow values sent by addSubBusiness. type becomes "1" when the free process applies,
     * param holds the chosen approver's agent id, and finalSubmit or the template pickers reset
     * them to null when the workflow needs no manual approver.
     */
    String step_type = null;
    String type = null;
    String param = null;
    /**
     * Id of the approval template picked from progressList; getProgress resets it to null on every
     * successful reload.
     */
    String progress_id = null;
    /**
     * -1 means nothing chosen. The template picker stores the template's check type, the
     * process-type picker overwrites it with the local choice id 1 or 2, and finalSubmit switches
     * on whichever was set last.
     */
    int check_type = -1;
    /**
     * Attachments shown in the grid and sent as JSON with both requests; each holds a name, a URL
     * and a creation time.
     */
    ArrayList<FileExe> fileExes = new ArrayList<>();
    List<RowType.ListBean> listBeans = new ArrayList<>();
    /**
     * Approval templates returned by getProgress; the reference is replaced on each successful
     * load.
     */
    List<RowProgress> progressList = new ArrayList<>();
    List<RowProgress> myProgressList = new ArrayList<>();
    /**
     * The merchant of the reservation. The pick buttons keep it to one entry, and both submit
     * methods read element 0 for merchant-specific fields.
     */
    ArrayList<ShopList.DataBean> shopDatas = new ArrayList<>();
    /**
     * Rented houses; their build_size, total_rent and min_rent drive the deposit, the area handed
     * to StageActivity and the floor-price test in check().
     */
    ArrayList<ShopHouseDetail.ShopListBean> houseDatas = new ArrayList<>();
    /**
     * Month counts offered for both deposit months (tvDed) and pay months (tvPay): 1 to 12, then
     * 24 and 36.
     */
    ArrayList<String> monthChoices = new ArrayList<>();
    ArrayList<BasicConfigEntity.ChildBean> cardTypes = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_add_sub_shop;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setToobarHasBack(true);
        EventBus.getDefault().register(this);
        // Edit mode copies the SubDetail from the caller into the form. The template section is
        // hidden, and updateSubBusiness sends no workflow fields.
        if (getIntent().getBooleanExtra("edit", false)) {
            setTitle("修改定租");
            rvTemp.setVisibility(View.GONE);
            // subDetail has to be assigned here, before initOther, initShop and initHouse run
            // further down, since they read it in edit mode.
            subDetail = (SubDetail) getIntent().getSerializableExtra("subDetail");
            tempExpandLayout.setVisibility(View.GONE);
            card_type = subDetail.getCard_type();
            etClientCardNum.setText(subDetail.getCard_num());
            tv_sub_etime.setText(subDetail.getEnd_time());
            etClientName.setText(subDetail.getSignatory());
            tv_free_rent.setText(subDetail.getFree_name());
            free_id = subDetail.getFree_id();
            // Maps the stored card type id to the same labels as cardTypes. An id outside 1 to 6
            // leaves the label empty, which check() rejects.
            switch (subDetail.getCard_type()) {
                case 1:
                    tvClientCardType.setText("身份证");
                    break;
                case 2:
                    tvClientCardType.setText("户口簿");
                    break;
                case 3:
                    tvClientCardType.setText("驾驶证");
                    break;
                case 4:
                    tvClientCardType.setText("军官证");
                    break;
                case 5:
                    tvClientCardType.setText("纳税人识别号");
                    break;
                case 6:
                    tvClientCardType.setText("其他");
                    break;
            }
            etSubSincerity.setText(subDetail.getDown_pay());
            tvSubStime.setText(subDetail.getStart_time());
            tvSubTime.setText(subDetail.getSign_time());
            etSubNo.setText(subDetail.getSub_code());
            etDeposit.setText(subDetail.getDeposit());
            // pay_way holds "deposit months,pay months", the same form both submit methods build
            // from tvDed and tvPay, so part 0 fills tvDed and part 1 fills tvPay.
            tvDed.setText(subDetail.getPay_way().split(",")[0]);
            tvPay.setText(subDetail.getPay_way().split(",")[1]);
            tvOpenTime.setText(subDetail.getOpen_time());
            tvTipTime.setText(subDetail.getRemind_time());
            tvSignTime.setText(subDetail.getSub_time());
            // The stored schedule is turned back into JSON so check() sees a non-empty stage_list
            // and the rent button opens StageActivity for review instead of generating anew;
            // unit_price comes from the first stage.
            stage_list = new Gson().toJson(subDetail.getStage_list());
            unit_price = "" + subDetail.getStage_list().get(0).getUnit_rent();
            tvAutoRent.setText("查看租金信息");
            // Total rent is each stage's total_rent minus its free_rent, summed and rounded half
            // up to whole units: stages of 1200.4 and 800.3 with 100 free give 1900.7, shown as
            // 1901.
            double total = 0;
            for (int i = 0; i < subDetail.getStage_list().size(); i++) {
                total = total + Double.valueOf(subDetail.getStage_list().get(i).getTotal_rent()) - Double.valueOf(subDetail.getStage_list().get(i).getFree_rent());
            }
            tvTotalRent.setText("总租金：" + new BigDecimal(total).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            tempExpandLayout.setVisibility(View.VISIBLE);
            setTitle("新增定租");
            // New records start with a generated order number that the user may overwrite.
            etSubNo.setText(DateUtils.getRandomNum());
        }
        monthChoices.add("1");
        monthChoices.add("2");
        monthChoices.add("3");
        monthChoices.add("4");
        monthChoices.add("5");
        monthChoices.add("6");
        monthChoices.add("7");
        monthChoices.add("8");
        monthChoices.add("9");
        monthChoices.add("10");
        monthChoices.add("11");
        monthChoices.add("12");
        monthChoices.add("24");
        monthChoices.add("36");

        // Labels paired with the card type ids 1 to 6 used by the edit-mode switch above; the
        // picker writes the id into card_type.
        cardTypes.add(new BasicConfigEntity.ChildBean("身份证", 1));
        cardTypes.add(new BasicConfigEntity.ChildBean("户口簿", 2));
        cardTypes.add(new BasicConfigEntity.ChildBean("驾驶证", 3));
        cardTypes.add(new BasicConfigEntity.ChildBean("军官证", 4));
        cardTypes.add(new BasicConfigEntity.ChildBean("纳税人识别号", 5));
        cardTypes.add(new BasicConfigEntity.ChildBean("其他", 6));

        // Watches the root view's bottom edge. A shrink of more than 1 pixel sets the bottom bar's
        // height to 0, and a growth of more than 1 pixel gives it back 45dp, so the bar stays
        // hidden while the root is shorter.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - oldBottom < -1) {
                    RelativeLayout.LayoutParams params = new RelativeLayout
                            .LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    liBottom.setLayoutParams(params);

                } else if (bottom - oldBottom > 1) {
                    RelativeLayout.LayoutParams params = new RelativeLayout
                            .LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            Utils.dp2px(mContext, 45));
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    liBottom.setLayoutParams(params);
                }
            }
        });
        // These read subDetail and the intent extras, so they must follow the edit-mode block;
        // initOther also creates fileAdapter, which onViewClicked uses.
        initOther();
        initShop();
        initHouse();
        rxPermissions = new RxPermissions(this);
        subExpandLayout.initExpand(false);
        // Ids 1 (free process) and 2 (fixed process); tv_temp_type copies the id into check_type
        // and shows the role pickers only for id 1.
        myProgressList.add(new RowProgress(1, "自由流程", 1));
        myProgressList.add(new RowProgress(2, "固定流程", 1));
        // "progress_defined_id" is absent when editing (SubShopDetailActivity); the response handler allows for that.
        getProgress(getIntent().getStringExtra("progress_defined_id"));
        // Roles and rent-free plans load once here; their pickers show a message or an empty list
        // if the load failed.
        getRoleListAll();
        getRentFree();
    }

    /**
     * Builds the attachment grid. In edit mode the stored enclosures seed fileExes; each cell
     * shows an icon by extension and a delete button, and tapping a cell opens a rename dialog.
     * When launched from an intention record (from_type "2") it also fills the rental period.
     */
    private void initOther() {

        if (subDetail != null) {
            for (int i = 0; i < subDetail.getEnclosure_list().size(); i++) {
                fileExes.add(new FileExe(subDetail.getEnclosure_list().get(i).getName(), subDetail.getEnclosure_list().get(i).getUrl(), subDetail.getEnclosure_list().get(i).getCreate_time()));
            }
        }
        rcvOther.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rcvOther.setAdapter(fileAdapter = new BaseQuickAdapter<FileExe, BaseViewHolder>(R.layout.listitem_other, fileExes) {
            @Override
            protected void convert(BaseViewHolder helper, FileExe item) {

                String s = item.getUrl();
                // The extension is the text after the last dot of the URL, compared in lower case:
                // "plan.PPTX" yields "pptx" and the ppt icon, while a URL without a dot yields the
                // whole URL and the default icon.
                String type = s.substring(item.getUrl().lastIndexOf(".") + 1);
                helper.setVisible(R.id.iv_delete, true);
                helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the holder's current adapter position, so deletes stay aligned with
                        // fileExes after earlier rows were removed.
                        fileExes.remove(helper.getAdapterPosition());
                        fileAdapter.notifyDataSetChanged();
                    }
                });
                helper.setText(R.id.tv_title, item.getName());
                switch (type.toLowerCase()) {
                    case "mp4":
                        helper.setImageResource(R.id.iv_type, R.mipmap.mp4);
                        break;
                    case "avi":
                        helper.setImageResource(R.id.iv_type, R.mipmap.avi);
                        break;
                    case "mp3":
                        helper.setImageResource(R.id.iv_type, R.mipmap.mp3);
                        break;
                    case "txt":
                        helper.setImageResource(R.id.iv_type, R.mipmap.txt);
                        break;
                    case "jpg":
                        helper.setImageResource(R.id.iv_type, R.mipmap.jpg);
                        break;
                    case "png":
                        helper.setImageResource(R.id.iv_type, R.mipmap.png);
                        break;
                    case "ppt":
                        helper.setImageResource(R.id.iv_type, R.mipmap.ppt);
                        break;
                    case "pptx":
                        helper.setImageResource(R.id.iv_type, R.mipmap.ppt);
                        break;
                    case "exe":
                        helper.setImageResource(R.id.iv_type, R.mipmap.exe);
                        break;
                    case "doc":
                        helper.setImageResource(R.id.iv_type, R.mipmap.doc);
                        break;
                    case "docx":
                        helper.setImageResource(R.id.iv_type, R.mipmap.doc);
                        break;
                    case "xlsx":
                        helper.setImageResource(R.id.iv_type, R.mipmap.exc);
                        break;
                    default:
                        helper.setImageResource(R.id.iv_type, R.mipmap.other);
                        break;
                }
            }
        });
        InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A non-blank trimmed name replaces the item's name and refreshes the grid; a blank one
        // leaves the name as it was and shows a prompt. Each button toggles the soft keyboard
        // opened for the input.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            View inflate = getLayoutInflater().inflate(R.layout.dialog_customtitle, null, false);
            View view1 = getLayoutInflater().inflate(R.layout.dialog_input, null, false);
            EditText input = view1.findViewById(R.id.input);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCustomTitle(inflate);
            builder.setView(view1);
            builder.setPositiveButton("修改", (dialog, which) -> {
                if (!TextUtils.isEmpty(input.getText().toString().trim())) {
                    fileExes.get(position).setName(input.getText().toString().trim());
                    fileAdapter.notifyDataSetChanged();
                    systemService.toggleSoftInput(0, 0);
                    dialog.dismiss();
                } else {
                    systemService.toggleSoftInput(0, 0);
                    showMessage("请填写图片名字");
                }
            });
            builder.setNegativeButton("放弃", (dialog, which) -> {
                systemService.toggleSoftInput(0, 0);
                dialog.dismiss();
            });
            builder.create().show();
        });

        // from_type "2" carries an IntentDetail in "detail", whose start and end times become the
        // reservation period.
        if (getIntent().getStringExtra("from_type").equals("2")) {
            IntentDetail detail = (IntentDetail) getIntent().getSerializableExtra("detail");
            tvSubStime.setText(detail.getStart_time());
            tv_sub_etime.setText(detail.getEnd_time());
        }

    }

    /**
     * Seeds shopDatas from whichever source launched the screen, then wires the merchant list.
     * from_type "2" converts an IntentDetail into a ShopList.DataBean, from_type "1" passes a
     * DataBean directly, and edit mode rebuilds one from subDetail's business info. Row children
     * either delete the merchant or open it for editing.
     */
    private void initShop() {
        // Any exception while reading the launch extras is swallowed, leaving shopDatas with
        // whatever was added before it.
        try {
            if (getIntent().getStringExtra("from_type").equals("2")) {
                IntentDetail detail = (IntentDetail) getIntent().getSerializableExtra("detail");
                ShopList.DataBean data = new ShopList.DataBean();
                data.setBusiness_type(String.valueOf(detail.getBusiness_type()));
                data.setResource_list(detail.getResource_list());
                data.setFormat_list(detail.getFormat_list());
                data.setSource_list(detail.getSource_list());
                data.setBusiness_name(detail.getBusiness_name());
                data.setBusiness_name_short(detail.getBusiness_name_short());
                data.setLease_size(detail.getLease_size());
                data.setLease_money(detail.getLease_money());
                data.setContact(detail.getContact());
                data.setContact_tel(detail.getContact_tel());
                data.setProvince(detail.getProvince());
                data.setCity(detail.getCity());
                data.setDistrict(detail.getDistrict());
                data.setProvince_name(detail.getBusiness_info().getProvince_name());
                data.setCity_name(detail.getBusiness_info().getCity_name());
                data.setDistrict_name(detail.getBusiness_info().getDistrict_name());
                data.setAddress(detail.getAddress());
                data.setComment(detail.getComment());
                data.setCreate_time(detail.getCreate_time());
                data.setFormat_name(detail.getFormat_name());
                data.setBusiness_id(detail.getBusiness_id());
                data.setContact_list(detail.getContact_list());
                data.setBusiness_type_name(detail.getBusiness_type_name());
                data.setSource_name(detail.getBusiness_info().getSource_name());

                List<ShopDetail.ResourceNameListBean> list = new ArrayList<>();
                // Resource ids and names arrive as two comma lists paired by index: ids "3,7" with
                // names "A,B" give beans (3, A) and (7, B). The loop runs over the id count, so
                // the name list needs at least as many entries.
                String[] re = detail.getBusiness_info().getResource_list().split(",");
                String[] na = detail.getBusiness_info().getResource_name_list().split(",");

                for (int j = 0; j < re.length; j++) {
                    ShopDetail.ResourceNameListBean resourceNameListBean = new ShopDetail.ResourceNameListBean();
                    resourceNameListBean.setResource_id(re[j]);
                    resourceNameListBean.setResource_name(na[j]);
                    list.add(resourceNameListBean);
                }
                data.setResource_name_list(list);


                shopDatas.add(data);

                // The merchant's name pre-fills the signatory, as it does wherever a merchant is
                // set.
                etClientName.setText(detail.getBusiness_name());
            }

            if (getIntent().getStringExtra("from_type").equals("1") && getIntent().getSerializableExtra("detail") != null) {

                shopDatas.add((ShopList.DataBean) getIntent().getSerializableExtra("detail"));

                if (shopDatas.size() > 0) {
                    etClientName.setText(shopDatas.get(0).getBusiness_name());

                }

            }
        } catch (Exception e) {

        }

        // Edit mode adds the stored merchant regardless of from_type.
        if (getIntent().getBooleanExtra("edit", false)) {

            ShopList.DataBean data = new ShopList.DataBean();
            data.setBusiness_id(subDetail.getBusiness_info().getBusiness_id());
            data.setBusiness_name(subDetail.getBusiness_info().getBusiness_name());
            data.setBusiness_name_short(subDetail.getBusiness_info().getBusiness_name_short());
            data.setFormat_list(subDetail.getBusiness_info().getFormat_list());
            data.setProvince(subDetail.getBusiness_info().getProvince());
            data.setCity(subDetail.getBusiness_info().getCity());
            data.setDistrict(subDetail.getBusiness_info().getDistrict());
            data.setSource_list(subDetail.getBusiness_info().getSource_list());
            data.setAgent_name(subDetail.getBusiness_info().getAgent_name());
            data.setCreate_time(subDetail.getBusiness_info().getCreate_time());
            data.setLease_size(subDetail.getBusiness_info().getLease_size());
            data.setLease_money(subDetail.getBusiness_info().getLease_money());
            data.setBusiness_type(subDetail.getBusiness_info().getBusiness_type());
            data.setResource_list(subDetail.getBusiness_info().getResource_list());
            data.setContact(subDetail.getBusiness_info().getContact());
            data.setContact_tel(subDetail.getBusiness_info().getContact_tel());
            data.setAddress(subDetail.getBusiness_info().getAddress());
            data.setComment(subDetail.getBusiness_info().getComment());
            data.setBusiness_type_name(subDetail.getBusiness_info().getBusiness_type_name());
            data.setSource_name(subDetail.getBusiness_info().getSource_name());
            data.setFormat_name(subDetail.getBusiness_info().getFormat_name());
            data.setProvince_name(subDetail.getBusiness_info().getProvince_name());
            data.setCity_name(subDetail.getBusiness_info().getCity_name());
            data.setDistrict_name(subDetail.getBusiness_info().getDistrict_name());
            data.setContact_list(subDetail.getContact_list());

            List<ShopDetail.ResourceNameListBean> list = new ArrayList<>();
            String[] re = subDetail.getBusiness_info().getResource_list().split(",");
            String[] na = subDetail.getBusiness_info().getResource_name_list().split(",");

            for (int j = 0; j < re.length; j++) {
                ShopDetail.ResourceNameListBean resourceNameListBean = new ShopDetail.ResourceNameListBean();
                resourceNameListBean.setResource_id(re[j]);
                resourceNameListBean.setResource_name(na[j]);
                list.add(resourceNameListBean);
            }
            data.setResource_name_list(list);

            shopDatas.add(data);

        }
        rcvShop.setLayoutManager(new LinearLayoutManager(this));
        rcvShop.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcvShop.setAdapter(shopAdapter = new BaseQuickAdapter<ShopList.DataBean, BaseViewHolder>(R.layout.listitem_addshop, shopDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ShopList.DataBean item) {
                // The date column takes the first ten characters of create_time, so that string
                // must be at least ten long.
                helper.setText(R.id.tv_advicer, item.getContact())
                        .setText(R.id.tv_format, item.getFormat_name())
                        .setText(R.id.tv_name, item.getBusiness_name())
                        .setText(R.id.tv_date, item.getCreate_time().substring(0, 10))
                        .setText(R.id.tv_size, "承租面积：" + item.getLease_size() + "㎡")
                        .setText(R.id.tv_price, "承租价格：" + item.getLease_money() + "元/月/㎡");
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.ll_container);
            }
        });
        shopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_delete:
                    shopDatas.remove(position);
                    shopAdapter.notifyItemRemoved(position);
                    // The range notification after a removal rebinds the rows below, so the
                    // positions the child-click listener receives match shopDatas again.
                    shopAdapter.notifyItemRangeChanged(position, shopDatas.size() - position);
                    break;
                case R.id.ll_container:
                    // Opens the merchant for editing. The result returns under request code 108,
                    // the same code as the merchant picker, and replaces shopDatas.
                    startActivityForResult(new Intent(this, AddShopActivity.class)
                            .putExtra("shopDetail", shopDatas.get(position)).putExtra("tag", 124), 108);
                    break;
            }
        });
    }

    /**
     * Fills houseDatas from subDetail in edit mode or from the IntentDetail when from_type is "2",
     * then binds the house list. Only name, area, rent, shop id and build id are copied, and
     * deleting a row invalidates the rent schedule.
     */
    private void initHouse() {
        if (getIntent().getBooleanExtra("edit", false)) {
            for (int i = 0; i < subDetail.getShop_detail_list().size(); i++) {
                ShopHouseDetail.ShopListBean shopListBean = new ShopHouseDetail.ShopListBean();

                shopListBean.setName(subDetail.getShop_detail_list().get(i).getName());
                shopListBean.setBuild_size(subDetail.getShop_detail_list().get(i).getBuild_size());
                shopListBean.setTotal_rent(subDetail.getShop_detail_list().get(i).getTotal_rent());
                shopListBean.setShop_id(subDetail.getShop_detail_list().get(i).getShop_id());
                shopListBean.setBuild_id(subDetail.getShop_detail_list().get(i).getBuild_id());
                houseDatas.add(shopListBean);
            }

        }
        if (getIntent().getStringExtra("from_type").equals("2")) {

            IntentDetail detail = (IntentDetail) getIntent().getSerializableExtra("detail");

            // Only the first house's fixed costs are scanned. An executed cost named "定金" (the
            // deposit) pre-fills the down payment with its param, and a later match overwrites an
            // earlier one.
            for (IntentDetail.ShopDetailListBean.CostSetListBean.FixedBean fixedBean : detail.getShop_detail_list().get(0).getCost_set_list().getFixed()) {
                if (fixedBean.getName().equals("定金") && fixedBean.getIs_execute() == 1) {

                    etSubSincerity.setText(fixedBean.getParam());
                }
            }
            for (int i = 0; i < detail.getShop_detail_list().size(); i++) {
                ShopHouseDetail.ShopListBean shopListBean = new ShopHouseDetail.ShopListBean();
                shopListBean.setName(detail.getShop_detail_list().get(i).getName());
                shopListBean.setBuild_size(detail.getShop_detail_list().get(i).getBuild_size());
                shopListBean.setBuild_id(detail.getShop_detail_list().get(i).getBuild_id());
                shopListBean.setTotal_rent(detail.getShop_detail_list().get(i).getTotal_rent());
                shopListBean.setShop_id(detail.getShop_detail_list().get(i).getShop_id());
                houseDatas.add(shopListBean);
            }

        }


        rcvHouse.setLayoutManager(new LinearLayoutManager(this));
        rcvHouse.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcvHouse.setAdapter(houseAdapter = new BaseQuickAdapter<ShopHouseDetail.ShopListBean, BaseViewHolder>(R.layout.listitem_addhouse, houseDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ShopHouseDetail.ShopListBean item) {
                // Each row shows the room name, the area in ㎡ and total_rent labelled per month
                // per ㎡.
                helper.setText(R.id.tv_room, "房间号：" + item.getName())
                        .setText(R.id.tv_area, "面积：" + item.getBuild_size() + "㎡")
                        .setText(R.id.tv_price, "租金：" + item.getTotal_rent() + "元/月/㎡");
                helper.addOnClickListener(R.id.tv_delete);
            }
        });
        houseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            houseDatas.remove(position);
            houseAdapter.notifyItemRemoved(position);
            houseAdapter.notifyItemRangeChanged(position, houseDatas.size() - position);
            // The schedule was built for the old set of houses, so it is dropped; check() then
            // refuses to submit until it is generated again.
            stage_list = null;
            tvAutoRent.setText("点击生成租金信息");
        });
    }

    /**
     * True only after getProgress succeeded for progress_defined_id "17". check() then skips the
     * floor-price and rent-free prompts and goes straight to finalSubmit.
     */
    boolean isSpecialProcess = false;

    /**
     * Loads approval templates for the project and the intent's config_type, retrying through
     * RetryWithDelay(3, 2). On success it sets isSpecialProcess, clears the current template
     * choice and replaces progressList, so after any reload the user must pick a template again.
     * Failures are only printed, and the loading view is shown on subscribe and hidden in
     * doFinally.
     */
    private void getProgress(final String progress_defined_id) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getProgress(Constants.projectId, getIntent().getStringExtra("config_type"), progress_defined_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RowProgress>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RowProgress>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            if ("17".equals(progress_defined_id)) {
                                isSpecialProcess = true;
                            } else {
                                isSpecialProcess = false;
                            }
                            // Emptying the shown template makes finalSubmit's "choose approval
                            // process" test fail until a template from the new list is picked.
                            tvTempTemp.setText("");
                            check_type = -1;
                            progress_id = null;
                            progressList.clear();
                            progressList = listBaseResponse.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Replaces roleLists with every role of the project. A non-200 code shows the server message;
     * transport errors are only logged.
     */
    private void getRoleListAll() {

        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListAll(Constants.projectId, null)
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RoleList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RoleList>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            roleLists.clear();
                            roleLists.addAll(listBaseResponse.getData());
                        } else {
                            showMessage(listBaseResponse.getMsg());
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
     * Replaces rolePersonList with the people in the given role. It is called when a new role is
     * picked, and again from tv_temp_role_user when that list is still empty.
     */
    private void getRoleListPerson(String id) {

        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListPerson(Constants.projectId, id)
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RolePerson>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RolePerson>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            rolePersonList.clear();
                            rolePersonList.addAll(listBaseResponse.getData());
                        } else {
                            showMessage(listBaseResponse.getMsg());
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Assigned only in edit mode, from the "subDetail" extra, and null otherwise; the init methods
     * test the edit flag or null before reading it.
     */
    private SubDetail subDetail;

    /**
     * One handler for every clickable view in the form, dispatched on view id: section toggles,
     * pickers, navigation to selection screens, schedule generation and submit. Pickers write both
     * the shown text and the matching id field. Any pick that changes houses, dates or month
     * counts resets stage_list and the button text.
     */
    @SuppressLint("AutoDispose")
    @OnClick({R.id.rl_house, R.id.rv_shop, R.id.rv_sub, R.id.tv_add_other, R.id.rv_other, R.id.rv_temp, R.id.tv_cshop, R.id.tv_ashop, R.id.tv_house
            , R.id.tv_client_card_type, R.id.tv_sub_stime, R.id.tv_sub_time, R.id.tv_sign_time, R.id.tv_open_time, R.id.tv_tip_time
            , R.id.tv_temp_type, R.id.tv_temp_role, R.id.tv_temp_role_user, R.id.tv_ded, R.id.tv_pay, R.id.tv_commit, R.id.tv_auto_rent, R.id.tv_sub_etime, R.id.tv_free_rent
            , R.id.tv_temp_temp
            , R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_free_rent:

                // Uses rentFreeList as loaded by getRentFree. free_mon, the plan's month count,
                // sets check()'s rent-free allowance, and free_id is sent with add and update.
                PickViewUtils.showConditionPick(this, "选择免租期", rentFreeList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_free_rent.setText(rentFreeList.get(options1).getPickerViewText());
                        free_mon = rentFreeList.get(options1).getMonth_num();
                        free_id = rentFreeList.get(options1).getFree_id();
                    }
                });
                break;
            case R.id.toolbar_back:
                finish();
                break;
            // Each section toggle flips visibility. 300 ms later it sets the tag to "展开" (expand)
            // when hidden or "关闭" (close) when shown, reading the state after the change.
            case R.id.rl_house:
                if (houseExpandLayout.getVisibility() == View.GONE) {
                    houseExpandLayout.setVisibility(View.VISIBLE);

                } else {
                    houseExpandLayout.setVisibility(View.GONE);
                }

                houseTag.postDelayed(() -> {

                    houseTag.setText(houseExpandLayout.getVisibility() == View.GONE ? "展开" : "关闭");
                }, 300);
                break;
            case R.id.rv_shop:
                if (shopExpandLayout.getVisibility() == View.GONE) {
                    shopExpandLayout.setVisibility(View.VISIBLE);

                } else {
                    shopExpandLayout.setVisibility(View.GONE);
                }

                shopTag.postDelayed(() -> {
                    shopTag.setText(shopExpandLayout.getVisibility() == View.GONE ? "展开" : "关闭");
                }, 300);
                break;
            case R.id.rv_sub:

                // This section is an ExpandLayout, so its state comes from isExpand rather than
                // from visibility.
                subExpandLayout.toggleExpand();

                subTag.postDelayed(() -> {
                    subTag.setText(subExpandLayout.isExpand() ? "关闭" : "展开");
                }, 300);
                break;
            case R.id.rv_other:

                if (otherExpandLayout.getVisibility() == View.GONE) {
                    // Refreshes the grid before showing it so attachments added while it was
                    // hidden are drawn.
                    fileAdapter.notifyDataSetChanged();
                    otherExpandLayout.setVisibility(View.VISIBLE);
                } else {
                    otherExpandLayout.setVisibility(View.GONE);
                }

                otherTag.postDelayed(() -> {
                    otherTag.setText(otherExpandLayout.getVisibility() == View.GONE ? "展开" : "关闭");
                }, 300);
                break;
            case R.id.rv_temp:

                if (tempExpandLayout.getVisibility() == View.GONE) {

                    tempExpandLayout.setVisibility(View.VISIBLE);
                } else {
                    tempExpandLayout.setVisibility(View.GONE);
                }

                tempTag.postDelayed(() -> {
                    tempTag.setText(tempExpandLayout.getVisibility() == View.GONE ? "展开" : "关闭");
                }, 300);
                break;
            case R.id.tv_add_other:
                // Both storage permissions must be granted before a chooser for any openable file
                // starts. The picked file returns under request code 45 and is uploaded.
                rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        startActivityForResult(intent, 45);
                    } else {
                        Toast.makeText(getApplicationContext(), "请开启相关权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.tv_cshop:

                // Only one merchant is allowed: both the pick and the add path refuse while
                // shopDatas has an entry, and the user must delete it first.
                if (shopDatas.size() >= 1) {
                    showMessage("只能选择一个商家！如要重新选择，请右滑移除当前选择商家！");
                    return;
                }
                // The picker receives the current list; its result under 108 replaces shopDatas.
                startActivityForResult(new Intent(AddSubShopActivity.this, SelectShopActivity.class).putExtra("oldDatas", shopDatas), 108);
                break;
            case R.id.tv_ashop:

                if (shopDatas.size() >= 1) {
                    showMessage("只能选择一个商家！如要重新选择，请右滑移除当前选择商家！");
                    return;
                }
                // Started without a result; a merchant that arrives as a ShopList.DataBean on
                // EventBus is appended by Event(Object).
                startActivity(new Intent(this, AddShopActivity.class).putExtra("tag", 3));
                break;
            case R.id.tv_house:
                // Passes the shop ids already chosen; chosen houses come back as
                // ShopHouseDetail.ShopListBean events handled by Event(ShopListBean).
                startActivity(new Intent(this, ShopListing.class)
                        .putExtra("list", getHouseId(houseDatas))
                        .putExtra("sale", true));
                break;
            case R.id.tv_client_card_type:
                PickViewUtils.showConditionPick(this, "请选择证件类型", cardTypes, (options1, option2, options3, v) -> {
                    tvClientCardType.setText(cardTypes.get(options1).getPickerViewText());
                    card_type = cardTypes.get(options1).getConfig_id();
                });
                break;
            case R.id.tv_ded:

                PickViewUtils.showStringPick(this, "请选择", monthChoices, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvDed.setText(monthChoices.get(options1));
                        if (houseDatas.size() > 0) {
                            float total = 0;
                            for (int i = 0; i < houseDatas.size(); i++) {
                                // Deposit is the sum over houses of total_rent × build_size ×
                                // deposit months, shown with two decimals: one house at 50 per ㎡
                                // over 100 ㎡ with 2 months gives 10000, shown "10000.00".
                                total = total + houseDatas.get(i).getTotal_rent() * houseDatas.get(i).getBuild_size() * Float.valueOf(tvDed.getText().toString().trim());
                            }
                            @SuppressLint("DefaultLocale") DecimalFormat df = new DecimalFormat("#.00");
                            etDeposit.setText(df.format(total));
                        }
                        // New deposit months invalidate the schedule.
                        stage_list = null;
                        tvAutoRent.setText("点击生成租金信息");
                    }
                });
                break;
            case R.id.tv_pay:

                PickViewUtils.showStringPick(this, "请选择", monthChoices, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvPay.setText(monthChoices.get(options1));
                        stage_list = null;
                        tvAutoRent.setText("点击生成租金信息");
                    }
                });
                break;
            // Requires houses, start and end dates, a rent-free plan and both month counts, and
            // rejects pay months above the whole months between start and end. With an existing
            // schedule StageActivity opens to review it; otherwise a dialog asks for stage count
            // and unit price first. Both routes return under request code 100.
            case R.id.tv_auto_rent:

                if (houseDatas.size() == 0) {
                    showMessage("请选择房源！");
                    return;
                }
                if (TextUtils.isEmpty(tvSubStime.getText().toString())) {
                    showMessage("请选择定租开始！");
                    return;
                }
                if (TextUtils.isEmpty(tv_sub_etime.getText().toString())) {
                    showMessage("请选择定租结束！");
                    return;
                }
                if (TextUtils.isEmpty(tv_free_rent.getText().toString())) {
                    showMessage("请选择免租期方案！");
                    return;
                }

                if (TextUtils.isEmpty(tvDed.getText().toString()) || TextUtils.isEmpty(tvPay.getText().toString())) {
                    showMessage("请选择押几付几！");
                    return;
                }

                if (DateUtil.getDifferMonth(DateUtil.stringToDate(tvSubStime.getText().toString().trim()), DateUtil.stringToDate(tv_sub_etime.getText().toString().trim())) < Integer.valueOf(tvPay.getText().toString().trim())) {
                    showMessage("付几参数必须小于等于租期");
                    return;
                }
                // size is the summed build_size of all houses; when it is 0, "1" is sent as the
                // area so StageActivity never gets zero.
                size = 0;
                for (int i = 0; i < houseDatas.size(); i++) {
                    size = size + Double.valueOf(houseDatas.get(i).getBuild_size());
                }
                if (stage_list != null && !stage_list.isEmpty()) {
                    startActivityForResult(new Intent(this, StageActivity.class)
                            .putExtra("stage_list", stage_list)
                            .putExtra("start_time", tvSubStime.getText().toString().trim())
                            .putExtra("size", size == 0 ? "1" : "" + size)
                            .putExtra("pay", tvPay.getText().toString().trim())
                            .putExtra("price", unit_price)
                            .putExtra("end_time", tv_sub_etime.getText().toString().trim()), 100);
                    return;
                }

                // The default stage count is the fractional months of the period divided by pay
                // months, rounded up: 14 months paid every 3 gives ceil(4.67) = 5 stages.
                double months = DateUtil.getDifferMonth1(DateUtil.stringToDate(tvSubStime.getText().toString().trim()), DateUtil.stringToDate(tv_sub_etime.getText().toString().trim()));
                double ceil = Math.ceil(months / Double.valueOf(tvPay.getText().toString().trim()));
                String stage = "" + new Double(ceil).intValue();
                AutoStageDialog dialog = new AutoStageDialog(this, stage, "");
                dialog.onCreateView();
                dialog.setUiBeforShow();
                // The dialog returns stage count and unit price. The deposit is recomputed with
                // that price instead of each house's total_rent, so price 60 over 100 ㎡ with 2
                // months gives "12000.00". The price is kept in unit_price for later reviews.
                dialog.setOnClickListener((stage1, price) -> {
                    if (houseDatas.size() > 0) {
                        float total = 0;
                        for (int i = 0; i < houseDatas.size(); i++) {
                            total = total + Float.valueOf(price) * houseDatas.get(i).getBuild_size() * Float.valueOf(tvDed.getText().toString().trim());
                        }
                        @SuppressLint("DefaultLocale") DecimalFormat df = new DecimalFormat("#.00");
                        etDeposit.setText(df.format(total));
                    }

                    unit_price = price;
                    startActivityForResult(new Intent(this, StageActivity.class)
                            .putExtra("stage", stage1)
                            .putExtra("start_time", tvSubStime.getText().toString().trim())
                            .putExtra("size", size == 0 ? "1" : "" + size)
                            .putExtra("pay", tvPay.getText().toString().trim())
                            .putExtra("price", price)
                            .putExtra("end_time", tv_sub_etime.getText().toString().trim()), 100);
                    dialog.dismiss();
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.show();
                break;
            case R.id.tv_sub_stime:
                // A new start or end date invalidates the schedule; the end picker receives the
                // start date text.
                PickViewUtils.showTimePickGeneral(mContext, "", (date, v) -> {
                    String dateToString = DateUtils.dateToString(date);
                    tvSubStime.setText(dateToString);
                    stage_list = null;
                    tvAutoRent.setText("点击生成租金信息");
                });
                break;
            case R.id.tv_sub_etime:
                PickViewUtils.showTimePickWithtoUp(mContext, "", tvSubStime.getText().toString().trim(), (date, v) -> {
                    String dateToString = DateUtils.dateToString(date);
                    tv_sub_etime.setText(dateToString);
                    stage_list = null;
                    tvAutoRent.setText("点击生成租金信息");
                });
                break;
            case R.id.tv_sub_time:
                // Registration, sign, opening and reminder dates only fill their text and leave
                // the schedule alone.
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String dateToString = DateUtils.dateToString(date);
                    tvSubTime.setText(dateToString);
                });
                break;
            case R.id.tv_sign_time:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String dateToString = DateUtils.dateToString(date);
                    tvSignTime.setText(dateToString);
                });
                break;
            case R.id.tv_open_time:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String dateToString = DateUtils.dateToString(date);
                    tvOpenTime.setText(dateToString);
                });
                break;
            case R.id.tv_tip_time:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String dateToString = DateUtils.dateToString(date);
                    tvTipTime.setText(dateToString);
                });
                break;
            case R.id.tv_commit:

                check();
                break;
            case R.id.tv_temp_type:
                // Manual process type. Id 1 shows the role and approver pickers with type "1"; id
                // 2 hides them and clears approver, type, step type and both role texts.
                PickViewUtils.showConditionPick(mContext, "流程类型", myProgressList, (options1, option2, options3, v) -> {
                    tvTempType.setText(myProgressList.get(options1).getPickerViewText());
                    check_type = myProgressList.get(options1).getProgress_id();
                    if (myProgressList.get(options1).getProgress_id() == 1) {
                        llEnable.clearAnimation();
                        type = "1";
                        llEnable.setVisibility(View.VISIBLE);
                    } else {
                        llEnable.clearAnimation();
                        llEnable.setVisibility(View.GONE);
                        param = null;
                        type = null;
                        step_type = null;
                        tvTempRole.setText("");
                        tvTempRoleUser.setText("");
                    }

                });
                break;
            case R.id.tv_temp_temp:
                // The template picker opens only after getProgress has returned templates.
                if (progressList.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "审批流程", progressList, (options1, option2, options3, v) -> {
                        tvTempTemp.setText(progressList.get(options1).getPickerViewText());
                        check_type = progressList.get(options1).getCheck_type();
                        progress_id = "" + progressList.get(options1).getProgress_id();
                        // Check type 3 lets the user pick the process type; 1 fixes it to the free
                        // process and shows the approver pickers; any other type hides both and
                        // clears every workflow field.
                        if (progressList.get(options1).getCheck_type() == 3) {

                            llTemp.clearAnimation();
                            llTemp.setVisibility(View.VISIBLE);
                            tvTempType.setEnabled(true);
                            tvTempType.setText("");
                            tvTempType.setBackgroundResource(R.drawable.form_edit_bg);
                        } else if (progressList.get(options1).getCheck_type() == 1) {
                            llTemp.clearAnimation();
                            llTemp.setVisibility(View.VISIBLE);
                            tvTempType.setEnabled(false);
                            tvTempType.setText("自由流程");
                            type = "1";
                            tvTempType.setBackgroundResource(R.drawable.form_tv_enabled_bg);

                            llEnable.clearAnimation();
                            llEnable.setVisibility(View.VISIBLE);
                        } else {
                            llTemp.clearAnimation();
                            llTemp.setVisibility(View.GONE);
                            param = null;
                            llEnable.clearAnimation();
                            llEnable.setVisibility(View.GONE);

                            type = null;
                            tvTempType.setEnabled(true);
                            tvTempType.setText("");
                            tvTempType.setBackgroundResource(R.drawable.form_edit_bg);
                            step_type = null;
                            llEnable.clearAnimation();
                            llEnable.setVisibility(View.GONE);
                            tvTempRole.setText("");
                            tvTempRoleUser.setText("");
                        }

                    });
                } else {
                    showMessage("请联系管理员配置审批流程！");
                }
                break;
            case R.id.tv_temp_role:
                if (roleLists.size() > 0) {

                    PickViewUtils.showConditionPick(mContext, "项目角色", roleLists, (options1, option2, options3, v) -> {

                        // role_id is stored on every pick, but the approver and person list are
                        // reset and reloaded only when the role label changes, so picking the same
                        // role again keeps the chosen approver.
                        role_id = "" + roleLists.get(options1).getRole_id();
                        if (TextUtils.isEmpty(tvTempRole.getText().toString()) || !tvTempRole.getText().toString().equals(roleLists.get(options1).getPickerViewText())) {
                            tvTempRole.setText(roleLists.get(options1).getPickerViewText());
                            tvTempRoleUser.setText("");
                            param = null;
                            rolePersonList.clear();
                            getRoleListPerson("" + roleLists.get(options1).getRole_id());
                        }
                    });
                } else {
                    showMessage("获取项目角色失败！");
                }
                break;
            case R.id.tv_temp_role_user:
                // A role must come first. An empty person list starts a reload instead of a
                // picker, so the user taps again once it arrives.
                if (TextUtils.isEmpty(role_id)) {
                    showMessage("请先选择项目角色");
                    return;
                }

                if (rolePersonList.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "审核人员", rolePersonList, (options1, option2, options3, v) -> {
                        tvTempRoleUser.setText(rolePersonList.get(options1).getPickerViewText());
                        param = "" + rolePersonList.get(options1).getAgent_id();
                    });
                } else {
                    getRoleListPerson(role_id);
                }
                break;
        }
    }

    /**
     * Month count of the chosen rent-free plan, 0 until one is picked; check() allows free_mon ×
     * 30 free days.
     */
    private int free_mon = 0;
    /**
     * Id of the rent-free plan, from subDetail in edit mode or from the picker.
     */
    private int free_id = 0;
    ArrayList<RentFreeEty> rentFreeList = new ArrayList<>();

    /**
     * Total house area from tv_auto_rent, handed to StageActivity.
     */
    double size = 0;
    /**
     * Schedule JSON from StageActivity (code 100) or from subDetail; null or empty means it must
     * be generated before submit.
     */
    private String stage_list;
    /**
     * Unit price from the stage dialog, or the first stage's unit rent in edit mode; handed back
     * to StageActivity when reviewing.
     */
    private String unit_price;


    /**
     * Validates the form in order and shows the message of the first missing field. Edits then go
     * to updateSubBusiness. New records compare the schedule's lowest unit rent with the
     * area-weighted floor price, and the free days with the plan's allowance; either excess asks
     * whether to use the dedicated process, and finalSubmit runs only when neither applies or
     * isSpecialProcess is set.
     */
    public void check() {
        if (houseDatas.size() == 0) {
            showMessage("请选择房源！");
            return;
        }
        if (shopDatas.size() == 0) {
            showMessage("请选择商家！");
            return;
        }
        if (TextUtils.isEmpty(etSubNo.getText().toString().trim())) {
            showMessage("请填写定单编号！");
            return;
        }
        if (TextUtils.isEmpty(etClientName.getText().toString().trim())) {
            showMessage("请填写签约人！");
            return;
        }
        if (TextUtils.isEmpty(tvClientCardType.getText().toString().trim())) {
            showMessage("请选择签约人证件类型！");
            return;
        }
        if (TextUtils.isEmpty(etClientCardNum.getText().toString().trim())) {
            showMessage("请输入签约人证件号码！");
            return;
        }
        if (TextUtils.isEmpty(etSubSincerity.getText().toString().trim())) {
            showMessage("请输入定金金额！");
            return;
        }
        if (TextUtils.isEmpty(tvSubStime.getText().toString().trim())) {
            showMessage("请选择定租开始租期！");
            return;
        }
        if (TextUtils.isEmpty(tv_sub_etime.getText().toString().trim())) {
            showMessage("请选择定租结束租期！");
            return;
        }


        if (TextUtils.isEmpty(tvDed.getText().toString()) || TextUtils.isEmpty(tvPay.getText().toString())) {
            showMessage("请选择押几付几！");
            return;
        }
        if (TextUtils.isEmpty(etDeposit.getText().toString().trim())) {
            showMessage("请输入押金！");
            return;
        }
        if (TextUtils.isEmpty(tvSignTime.getText().toString().trim())) {
            showMessage("请选择定租时间！");
            return;
        }
        if (TextUtils.isEmpty(tvOpenTime.getText().toString().trim())) {
            showMessage("请选择开业时间！");
            return;
        }
        if (TextUtils.isEmpty(tvSubTime.getText().toString().trim())) {
            showMessage("请选择登记时间！");
            return;
        }
        if (TextUtils.isEmpty(tvTipTime.getText().toString().trim())) {
            showMessage("请选择签约提醒时间！");
            return;
        }

        if (TextUtils.isEmpty(stage_list)) {
            showMessage("请生成租金信息！");
            return;
        }

        if (getIntent().getBooleanExtra("edit", false)) {

            updateSubBusiness();
        } else {

            // Area-weighted floor price: houses at min rent 40 over 100 ㎡ and 60 over 50 ㎡ give
            // 7000 / 150 = 46.67 after rounding half up to two decimals. These locals shadow the
            // size field.
            float total = 0;
            float size = 0;
            for (int i = 0; i < houseDatas.size(); i++) {
                total = total + houseDatas.get(i).getMin_rent() * houseDatas.get(i).getBuild_size();
                size = size + houseDatas.get(i).getBuild_size();
            }

            // Guards the division, since BigDecimal.divide throws on a zero divisor.
            if (size == 0) {
                ToastUtil.getInstance().showShortToast("房屋面积不能为0");
                return;
            }
            final float averageMinRent = new BigDecimal(total).divide(new BigDecimal(size), 2, BigDecimal.ROUND_HALF_UP).floatValue();
            if (isSpecialProcess) {
                finalSubmit();
            } else if (minUnit < averageMinRent) {
                // Confirming reloads templates with "17". On success isSpecialProcess is set and
                // the template choice cleared, so the user picks a template and submits again, and
                // that second check() reaches finalSubmit. Declining leaves the form unsent.
                new AlertDialog.Builder(this)
                        .setTitle("底价流程")
                        .setMessage("该条定单符合底价流程，是否继续")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getProgress("17");
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create().show();
            } else if (free_day > (free_mon * 30)) {
                // The allowance is free_mon × 30 days: with a 2-month plan, a schedule reporting
                // 75 free days exceeds 60 and triggers this prompt. Confirming takes the same
                // reload path as the floor-price case.
                new AlertDialog.Builder(this)
                        .setTitle("免租期流程")
                        .setMessage("该条定单符合免租期流程，是否继续")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getProgress("17");
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create().show();
            } else {
                finalSubmit();
            }
        }
    }

    /**
     * Checks the workflow part before addSubBusiness. A template is required, and check types 1
     * and 3 also need process type, role and approver. Type 2 clears the approver fields so none
     * are sent; other values pass through unchanged.
     */
    private void finalSubmit() {
        if (TextUtils.isEmpty(tvTempTemp.getText().toString().trim())) {
            showMessage("请选择审批流程！");
            return;
        }

        switch (check_type) {
            case 1:
            case 3:
                if (TextUtils.isEmpty(tvTempType.getText().toString().trim())) {
                    showMessage("请选择流程类型！");
                    return;
                }
                if (TextUtils.isEmpty(tvTempRole.getText().toString().trim())) {
                    showMessage("请选择项目角色！");
                    return;
                }
                if (TextUtils.isEmpty(tvTempRoleUser.getText().toString().trim())) {
                    showMessage("请选择流程审核人员！");
                    return;
                }
                break;
            case 2:
                param = null;
                type = null;
                step_type = null;
                break;
        }

        addSubBusiness();
    }

    /**
     * Sends the edited reservation keyed by subDetail's sub_id. House shop ids and merchant
     * business ids are joined by commas, so houses 12 and 15 give "12,15". The first merchant and
     * its contacts go as JSON, and the term string comes from DateUtil.getDayAndMonthString over
     * start and end. On code 200 it posts a String event and closes; otherwise the server message
     * is shown.
     */
    private void updateSubBusiness() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < houseDatas.size(); i++) {
            if (i == 0) {
                stringBuilder.append(houseDatas.get(i).getShop_id());
            } else {
                stringBuilder.append("," + houseDatas.get(i).getShop_id());
            }
        }
        StringBuilder stringBuilder1 = new StringBuilder();
        for (int i = 0; i < shopDatas.size(); i++) {
            if (i == 0) {
                stringBuilder1.append(shopDatas.get(i).getBusiness_id());
            } else {
                stringBuilder1.append("," + shopDatas.get(i).getBusiness_id());
            }
        }
        BInfo info = new BInfo();
        for (int i = 0; i < shopDatas.size(); i++) {
            info.setBusiness_id(shopDatas.get(i).getBusiness_id());
            info.setBusiness_type(shopDatas.get(i).getBusiness_type() + "");
            info.setResource_list(shopDatas.get(i).getResource_list());
            info.setFormat_list(shopDatas.get(i).getFormat_list());
            info.setSource_list(shopDatas.get(i).getSource_list());
            info.setBusiness_name(shopDatas.get(i).getBusiness_name());
            info.setBusiness_name_short(shopDatas.get(i).getBusiness_name_short());
            info.setLease_size(shopDatas.get(i).getLease_size());
            info.setLease_money(shopDatas.get(i).getLease_money());
            info.setContact(shopDatas.get(i).getContact());
            info.setContact_tel(shopDatas.get(i).getContact_tel());
            info.setProvince(shopDatas.get(i).getProvince());
            info.setCity(shopDatas.get(i).getCity());
            info.setDistrict(shopDatas.get(i).getDistrict());
            info.setAddress(shopDatas.get(i).getAddress());
            info.setComment(shopDatas.get(i).getComment());
        }
        ShopList.DataBean dataBean = shopDatas.get(0);
        String shopLists = stringBuilder1.toString();
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .updateSubBusiness("" + subDetail.getSub_id(),
                        stringBuilder.toString(),
                        shopLists,
                        etSubNo.getText().toString().trim(),
                        "" + card_type,
                        etClientName.getText().toString(),
                        etDeposit.getText().toString(),
                        etClientCardNum.getText().toString(),
                        tvDed.getText().toString().trim() + "," + tvPay.getText().toString().trim(),
                        etSubSincerity.getText().toString(),
                        tvSubTime.getText().toString(),
                        "" + DateUtil.getDayAndMonthString(tvSubStime.getText().toString(), tv_sub_etime.getText().toString().trim()),
                        tvSubStime.getText().toString(),
                        tv_sub_etime.getText().toString().trim(),
                        tvSignTime.getText().toString(),
                        tvOpenTime.getText().toString(),
                        tvTipTime.getText().toString(),
                        new Gson().toJson(fileExes),
                        stage_list,
                        new Gson().toJson(dataBean),
                        "" + free_id,
                        new Gson().toJson(dataBean.getContact_list())
                )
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
                            showMessage(baseResponse.getMsg());

                            EventBus.getDefault().post("888");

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
     * Creates the reservation with the workflow values the pickers kept: progress_id, param, type
     * and step_type. It also sends the intent's source type and id, an empty from_id becoming
     * null, and the first house's charge company. The business id is the "from_business_id" extra
     * when present, else the first merchant's id. Success and failure are handled as in
     * updateSubBusiness.
     */
    private void addSubBusiness() {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < houseDatas.size(); i++) {
            if (i == 0) {
                stringBuilder.append(houseDatas.get(i).getShop_id());
            } else {
                stringBuilder.append("," + houseDatas.get(i).getShop_id());
            }
        }
        StringBuilder stringBuilder1 = new StringBuilder();

        for (int i = 0; i < shopDatas.size(); i++) {
            if (i == 0) {
                stringBuilder1.append(shopDatas.get(i).getBusiness_id());
            } else {
                stringBuilder1.append("," + shopDatas.get(i).getBusiness_id());
            }
        }
        String shopLists = stringBuilder1.toString();
        String from_id = TextUtils.isEmpty(getIntent().getStringExtra("from_id")) ? null : getIntent().getStringExtra("from_id");

        // Each pass overwrites the same BInfo, so its JSON describes the last merchant; under the
        // one-merchant rule that is the only one.
        BInfo info = new BInfo();
        for (int i = 0; i < shopDatas.size(); i++) {
            info.setBusiness_type(shopDatas.get(i).getBusiness_type() + "");
            info.setResource_list(shopDatas.get(i).getResource_list());
            info.setFormat_list(shopDatas.get(i).getFormat_list());
            info.setSource_list(shopDatas.get(i).getSource_list());
            info.setBusiness_name(shopDatas.get(i).getBusiness_name());
            info.setBusiness_name_short(shopDatas.get(i).getBusiness_name_short());
            info.setLease_size(shopDatas.get(i).getLease_size());
            info.setLease_money(shopDatas.get(i).getLease_money());
            info.setProvince(shopDatas.get(i).getProvince());
            info.setCity(shopDatas.get(i).getCity());
            info.setDistrict(shopDatas.get(i).getDistrict());
            info.setAddress(shopDatas.get(i).getAddress());
            info.setComment(shopDatas.get(i).getComment());
        }
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .addSubBusiness(Constants.projectId,
                        stringBuilder.toString(),
                        etSubNo.getText().toString().trim(),
                        getIntent().getStringExtra("from_type"),
                        from_id,
                        houseDatas.get(0).getCharge_company_id(),
                        "" + card_type,
                        etClientName.getText().toString(),
                        etDeposit.getText().toString(),
                        etClientCardNum.getText().toString(),
                        tvDed.getText().toString().trim() + "," + tvPay.getText().toString().trim(),
                        etSubSincerity.getText().toString(),
                        tvSubTime.getText().toString(),
                        "" + DateUtil.getDayAndMonthString(tvSubStime.getText().toString(), tv_sub_etime.getText().toString().trim()),
                        tvSubStime.getText().toString(),
                        tv_sub_etime.getText().toString().trim(),
                        tvSignTime.getText().toString(),
                        tvOpenTime.getText().toString(),
                        tvTipTime.getText().toString(),
                        null,
                        new Gson().toJson(fileExes),
                        stage_list,
                        progress_id,
                        param,
                        type,
                        step_type,
                        shopLists,
                        getIntent().getStringExtra("from_business_id") == null ? String.valueOf(shopDatas.get(0).getBusiness_id()) : getIntent().getStringExtra("from_business_id"),
                        new Gson().toJson(info),
                        "" + free_id,
                        new Gson().toJson(shopDatas.get(0).getContact_list())

                )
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
                            showMessage(baseResponse.getMsg());

                            EventBus.getDefault().post("888");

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
     * Collects shop ids in list order so ShopListing knows which houses are already chosen.
     */
    private ArrayList<Integer> getHouseId(ArrayList<ShopHouseDetail.ShopListBean> houseDatas) {
        ArrayList<Integer> integers = new ArrayList<>();
        for (int i = 0; i < houseDatas.size(); i++) {
            integers.add(houseDatas.get(i).getShop_id());
        }
        return integers;
    }

    /**
     * With an Object parameter, EventBus delivers every event posted while this activity is
     * registered, house beans and Strings included. Only a ShopList.DataBean is kept, appended
     * without the one-merchant check the buttons apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Object object) {
        if (object != null && object instanceof ShopList.DataBean) {

            shopDatas.add((ShopList.DataBean) object);
            shopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each posted house is appended, even one whose shop id is already listed, and the schedule is
     * invalidated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopHouseDetail.ShopListBean object) {
        if (object != null) {

            houseDatas.add(object);
            houseAdapter.notifyDataSetChanged();
            stage_list = null;
            tvAutoRent.setText("点击生成租金信息");
        }
    }

    /**
     * Acts only on RESULT_OK. 45 uploads the picked file. 108 replaces the merchant with the
     * returned "data" list and recomputes the deposit from total_rent when deposit months are set.
     * 100 stores the schedule JSON, its lowest unit price, the total and the free days.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            float total = 0;
            switch (requestCode) {
                case 45:
                    if (data == null) {
                        return;
                    }

                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = FileUtils.getPath(this, uri);
                        if (path != null) {

                            upLoadImg(path);
                        }
                    }

                    break;
                case 108:
                    shopDatas.clear();
                    shopDatas.addAll((Collection<? extends ShopList.DataBean>) data.getSerializableExtra("data"));
                    shopAdapter.notifyDataSetChanged();
                    if (shopDatas.size() > 0) {
                        etClientName.setText(shopDatas.get(0).getBusiness_name());
                    }

                    if (houseDatas.size() > 0 && !TextUtils.isEmpty(tvDed.getText().toString().trim())) {
                        for (int i = 0; i < houseDatas.size(); i++) {
                            total = total + houseDatas.get(i).getTotal_rent() * Float.valueOf(houseDatas.get(i).getBuild_size()) * Float.valueOf(tvDed.getText().toString().trim());
                        }
                        @SuppressLint("DefaultLocale") DecimalFormat df = new DecimalFormat("#.00");
                        etDeposit.setText(df.format(total));
                    }
                    break;
                case 100:
                    stage_list = data.getStringExtra("data");
                    minUnit = data.getFloatExtra("minUnit", 0);
                    // "total" must be a numeric string and is rounded half up to whole units; a
                    // missing "free" counts as 0 days.
                    tvTotalRent.setText("总租金：" + new BigDecimal(data.getStringExtra("total")).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    tv_free_day.setText("免租期天数：" + data.getIntExtra("free", 0));
                    free_day = data.getIntExtra("free", 0);
                    if (stage_list != null) {
                        tvAutoRent.setText("查看租金详情");
                    }
                    break;

            }
        }

    }

    /**
     * Uploads one file as multipart part "other" under its URL-encoded name. On code 200 the
     * returned data is used as the URL and its last "/" segment as the name, so
     * ".../docs/plan.pdf" becomes "plan.pdf", stamped with the current time. A missing file shows
     * a message, and an exception while building the request shows a format prompt.
     */
    private void upLoadImg(String filePath) {
        // Rewrites that path prefix before the existence check so the File points at the device
        // storage path.
        filePath = filePath.replace("external_storage_root", "storage/emulated/0");
        File file = new File(filePath);
        if (!file.exists()) {
            showMessage("文件不存在");
            return;
        }
        try {

            RequestBody info = RequestBody.create(MediaType.parse("multipart/from-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("other", URLEncoder.encode(file.getName(), "UTF-8"), info);
            RetrofitManager.getInstance().getRetrofit().create(UserService.class)
                    .upLoad("other", part)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideLoading())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {

                            showMessage(baseResponse.getMsg());
                            if (baseResponse.getCode() == 200) {
                                String[] split = baseResponse.getData().toString().split("/");
                                fileExes.add(new FileExe(split[split.length - 1], baseResponse.getData().toString(), DateUtil.getNowSS()));
                                fileAdapter.notifyDataSetChanged();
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

        } catch (Exception e) {
            Log.e(TAG, "upLoadImg: " + e.getMessage());
            showMessage("请选择常规文件格式！");
        }
    }

    /**
     * Fills rentFreeList with the project's rent-free plans for the tv_free_rent picker. It shows
     * no loading view, and a failure is ignored, leaving the list empty.
     */
    private void getRentFree() {

        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getRentFree(Constants.projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RentFreeEty>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<RentFreeEty>> o) {
                        if (o.getCode() == 200) {
                            rentFreeList.clear();
                            rentFreeList.addAll(o.getData());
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so a destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lowest unit rent reported by StageActivity, 0 when absent; check() compares it with the
     * houses' average floor price.
     */
    float minUnit = 0;

    /**
     * Free days reported by StageActivity; check() prompts when it exceeds free_mon × 30.
     */
    int free_day = 0;

}
