/*
 * Collects and submits a lease contract that ties one merchant to one or more rooms, either as a
 * new record or as an edit of an existing one. Fields are prefilled from an edit payload or from
 * the "from_type" source (3 subscription detail, 2 intent detail, 1 merchant), and rooms or
 * merchants are added later through EventBus events and activity results. Rent, property-fee and
 * other-fee schedules come back from child screens as JSON strings (stage_list, cost_list,
 * other_list), and every change to dates, payment months or rooms clears them so they must be
 * generated again. check() validates the form. In edit mode it sends updateContractBusiness
 * straight away. Otherwise it picks an approval route from the average floor rent and rent-free
 * days, then addContractBusiness posts the contract.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.obnoria.cloudbusiness.work.entity.ContractShopDetail;
import com.obnoria.cloudbusiness.work.entity.FileExe;
import com.obnoria.cloudbusiness.work.entity.IntentDetail;
import com.obnoria.cloudbusiness.work.entity.Property;
import com.obnoria.cloudbusiness.work.entity.RentFreeEty;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
import com.obnoria.cloudbusiness.work.entity.RowType;
import com.obnoria.cloudbusiness.work.entity.ShopDetail;
import com.obnoria.cloudbusiness.work.entity.ShopHouseDetail;
import com.obnoria.cloudbusiness.work.entity.ShopList;
import com.obnoria.cloudbusiness.work.entity.StageListBean;
import com.obnoria.cloudbusiness.work.entity.SubDetail;
import com.obnoria.cloudbusiness.work.model.BInfo;
import com.obnoria.cloudbusiness.work.view.activities.ShopListing;
import com.obnoria.cloudbusiness.work.view.activities.shop.AddShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.shop.SelectShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.subshop.StageActivity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the whole form state in fields shared by the click handler, the network callbacks and
 * onActivityResult. Views are bound by ButterKnife in onCreate, and the layout id comes from
 * initView.
 */
public class AddContractShopActivity extends AppActivity {

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_shop)
    RelativeLayout rvShop;
    @BindView(R.id.shop_expandLayout)
    ScrollView shopExpandLayout;
    @BindView(R.id.shop_tag)
    TextView shopTag;
    @BindView(R.id.tv_cshop)
    DrawableCenterTextView tvCshop;
    @BindView(R.id.tv_ashop)
    DrawableCenterTextView tvAshop;
    @BindView(R.id.rcv_shop)
    RecyclerView rcvShop;
    @BindView(R.id.et_sub_no)
    EditText etSubNo;
    @BindView(R.id.et_client_name)
    EditText etClientName;
    @BindView(R.id.tv_client_card_type)
    TextView tvClientCardType;
    @BindView(R.id.et_client_card_num)
    EditText etClientCardNum;
    @BindView(R.id.tv_sub_stime)
    TextView tvSubStime;
    /**
     * Lease end date as text; it is cleared through the schedules whenever it is picked again, and
     * it bounds the lease length used by the pay-month check.
     */
    @BindView(R.id.tv_sub_etime)
    TextView tv_sub_etime;
    /**
     * Number of months paid per period, taken from monthChoices; it divides the lease months into
     * the stage count and must not exceed the lease length.
     */
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Number of deposit months, taken from monthChoices; it multiplies the monthly rent of all
     * rooms to fill etDeposit.
     */
    @BindView(R.id.tv_ded)
    TextView tvDed;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_sub_time)
    TextView tvSubTime;
    @BindView(R.id.et_need_area)
    EditText etNeedArea;
    @BindView(R.id.et_deposit)
    EditText etDeposit;
    @BindView(R.id.tv_house_area)
    TextView tvHouseArea;
    @BindView(R.id.tv_house_true_area)
    TextView tvHouseTrueArea;
    @BindView(R.id.rl_house)
    RelativeLayout rlHouse;
    @BindView(R.id.house_tag)
    TextView houseTag;
    @BindView(R.id.tv_house)
    DrawableCenterTextView tvHouse;
    @BindView(R.id.rcv_house)
    RecyclerView rcvHouse;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.other_tag)
    TextView otherTag;
    @BindView(R.id.tv_add_other)
    DrawableCenterTextView tvAddOther;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.sub_expandLayout)
    ExpandLayout subExpandLayout;
    @BindView(R.id.sub_tag)
    TextView subTag;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_sub)
    RelativeLayout rvSub;
    @BindView(R.id.house_expandLayout)
    ScrollView houseExpandLayout;
    @BindView(R.id.other_expandLayout)
    ScrollView otherExpandLayout;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.rv_property)
    RelativeLayout rvProperty;
    @BindView(R.id.property_expandLayout)
    ExpandLayout property_expandLayout;
    @BindView(R.id.property_tag)
    TextView propertyTag;
    @BindView(R.id.tv_auto_rent)
    DrawableCenterTextView tvAutoRent;
    @BindView(R.id.tv_auto_property)
    DrawableCenterTextView tvAutoProperty;
    @BindView(R.id.tv_total_property)
    TextView tvTotalProperty;
    @BindView(R.id.rv_temp)
    RelativeLayout rvTemp;
    @BindView(R.id.temp_expandLayout)
    LinearLayout tempExpandLayout;
    @BindView(R.id.temp_tag)
    TextView tempTag;
    @BindView(R.id.tv_temp_temp)
    TextView tvTempTemp;
    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    @BindView(R.id.tv_temp_type)
    TextView tvTempType;
    @BindView(R.id.tv_total_rent)
    TextView tvTotalRent;
    @BindView(R.id.tv_temp_role)
    TextView tvTempRole;
    @BindView(R.id.tv_temp_role_user)
    TextView tvTempRoleUser;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.ll_temp1)
    LinearLayout llTemp1;
    @BindView(R.id.ll_temp2)
    LinearLayout llTemp2;
    @BindView(R.id.ll_enable)
    LinearLayout llEnable;
    @BindView(R.id.ll_rent)
    LinearLayout llRent;
    @BindView(R.id.tv_other_money)
    TextView tv_other_money;
    @BindView(R.id.tv_other_money1)
    TextView tv_other_money1;
    @BindView(R.id.other_money_tag)
    TextView other_money_tag;
    @BindView(R.id.other_money_expandLayout)
    ExpandLayout other_money_expandLayout;
    @BindView(R.id.tv_free_rent)
    TextView tv_free_rent;
    @BindView(R.id.tv_free_day)
    TextView tv_free_day;

    /**
     * Project roles returned by getRoleListAll, and the data behind the role picker; an empty list
     * makes the picker show an error message instead.
     */
    List<RoleList> roleLists = new ArrayList<>();
    /**
     * Reviewers of the chosen role, loaded by getRoleListPerson; it is cleared whenever a
     * different role is picked, so stale people never show.
     */
    List<RolePerson> rolePersonList = new ArrayList<>();

    /**
     * Adapter over fileExes for the attachment grid; the delete, rename and upload paths all
     * refresh it after changing the list.
     */
    BaseQuickAdapter<FileExe, BaseViewHolder> fileAdapter;
    BaseQuickAdapter<ShopList.DataBean, BaseViewHolder> shopAdapter;
    BaseQuickAdapter<ShopHouseDetail.ShopListBean, BaseViewHolder> houseAdapter;
    /**
     * Sent nowhere by addContractBusiness; it is only reset together with param and type when a
     * fixed route is chosen.
     */
    String step_type = null;
    /**
     * Process-type code sent on submit: "1" when a free route is chosen, or null once a fixed
     * route clears it.
     */
    String type = null;
    /**
     * Chosen reviewer's agent_id as a string, or null when no reviewer applies;
     * addContractBusiness sends it as the approval parameter.
     */
    String param = null;
    /**
     * Id of the chosen approval template, or of the first template of a rent-check process; it
     * stays null until one is picked.
     */
    String progress_id = null;
    /**
     * -1 means no route chosen yet. Template picks set it to the template's check_type (1, 2 or
     * 3), and the type picker overwrites it with 1 or 2. finalSubmit reads it to decide which
     * reviewer fields are required.
     */
    int check_type = -1;
    /**
     * Attachment list shown in the grid and sent as JSON; edit mode seeds it from the contract's
     * enclosures, and each successful upload appends one entry.
     */
    ArrayList<FileExe> fileExes = new ArrayList<>();
    List<RowType.ListBean> listBeans = new ArrayList<>();
    /**
     * Approval templates from the server. The getProgress variants replace the list reference
     * itself instead of filling it, so code must read the field each time rather than keep an old
     * reference.
     */
    List<RowProgress> progressList = new ArrayList<>();
    /**
     * Two fixed choices for the process-type picker, with ids 1 (free route) and 2 (fixed route),
     * added at the end of initData.
     */
    List<RowProgress> myProgressList = new ArrayList<>();

    RxPermissions rxPermissions;
    /**
     * Selected merchants. The add buttons refuse a second entry, and submit code reads index 0 for
     * the merchant JSON, business id and contact list.
     */
    ArrayList<ShopList.DataBean> shopDatas = new ArrayList<>();
    /**
     * Selected rooms. Their build_size values drive every area total, their shop_id values form
     * the comma-separated room list, and the first room supplies the charge company and the
     * other-fee settings.
     */
    ArrayList<ShopHouseDetail.ShopListBean> houseDatas = new ArrayList<>();
    /**
     * Month counts offered for both deposit and payment; every entry is a whole number, so the pay
     * value can be parsed with Integer.valueOf.
     */
    ArrayList<String> monthChoices = new ArrayList<>();
    /**
     * Certificate types with ids 1 to 6; the labels match the switch blocks that restore card_type
     * in edit and from_type 3 modes.
     */
    ArrayList<BasicConfigEntity.ChildBean> cardTypes = new ArrayList<>();
    /**
     * Only set in edit mode, from the "contractDetail" extra; initShop, initHouse, initOther,
     * getRentFree and updateContractBusiness read it there.
     */
    private ContractShopDetail contractDetail;
    /**
     * Certificate type id sent on submit; it is restored from the source record so that an
     * untouched picker still sends the original id.
     */
    int card_type;
    /**
     * Role id from the last role pick. The reviewer picker refuses to open while it is empty, and
     * it is used again to reload reviewers.
     */
    String role_id;

    /**
     * Unregisters from EventBus, which initData registers, so events posted after the screen
     * closes are not delivered to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the parameter typed as Object and EventBus's default event inheritance, every posted
     * event reaches this method, including room beans handled by the overload below and the "888"
     * string posted on a successful submit. The instanceof test keeps only merchant beans.
     */
    @Subscribe(threadMode = ThreadMode.MAIN   )
    public void Event(Object event) {
        if (event != null && event instanceof ShopList.DataBean){
            shopDatas.add((ShopList.DataBean) event);
            // The adapter wraps shopDatas directly, so a full refresh is enough to show the
            // merchant that was just appended.
            shopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives a room picked in ShopListing, which tv_house opens without a request code. The room
     * is appended, both area labels are recomputed, and all three fee schedules are dropped,
     * because they were generated for the old total area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN   )
    public void Event(ShopHouseDetail.ShopListBean event) {
        if (event != null){
            houseDatas.add(event);
            houseAdapter.notifyDataSetChanged();
            // Total area is the sum of build_size over every chosen room; for example, rooms of
            // 30.5 and 20 give 50.5, shown as "50.50" after rounding half up to two places.
            double total_area_m =0;
            for (int i = 0; i <houseDatas.size() ; i++) {
                total_area_m+=Double.valueOf(houseDatas.get(i).getBuild_size()) ;
            }
            tvHouseArea.setText("房间面积："+new BigDecimal(total_area_m).setScale(2, BigDecimal.ROUND_HALF_UP).toString()+"㎡");

            // Actual area is the total minus the number typed in etNeedArea; for example, 50.5
            // minus 10 shows 40.50. Text BigDecimal cannot parse throws NumberFormatException,
            // which ends in the input-error message.
            try {
                if (!TextUtils.isEmpty(etNeedArea.getText().toString().trim())) {
                    tvHouseTrueArea.setText("实际面积：" + (total_area_m - Double.valueOf(etNeedArea.getText().toString().trim())) + "㎡");
                    tvHouseTrueArea.setText("实际面积：" + new BigDecimal(total_area_m).subtract(new BigDecimal(etNeedArea.getText().toString().trim())).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "㎡");
                } else {
                    tvHouseTrueArea.setText("实际面积：" + new BigDecimal(total_area_m).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "㎡");
                }
            }catch (Exception e){
                showMessage("面积参数输入不正确");
            }

                 // The stage lists were computed for the previous room set, so they are nulled and
                 // the three buttons go back to their "generate" captions, which forces fresh
                 // generation before check() passes.
                 stage_list  = null;
                 other_list  = null;
                 cost_list  = null;
                tvAutoRent.setText("点击生成租金信息");
                tvAutoProperty.setText("点击生成物业费信息");
                tv_other_money.setText("点击生成其他费项信息");
        }
    }
    /**
     * Order matters here. Edit mode sets contractDetail before initOther, initShop, initHouse and
     * getRentFree run, and all of them read it in edit mode.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Recomputes the actual-area label on every edit of etNeedArea, using the room total at
        // that moment, so the label stays in step with both inputs.
        etNeedArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sum is rebuilt from houseDatas on each keystroke instead of being cached, so
                // room additions and deletions are picked up without extra bookkeeping.
                double total_area_m=0;

                for (int i = 0; i < houseDatas.size(); i++) {
                    total_area_m+=Double.valueOf(houseDatas.get(i).getBuild_size());

                }

                // trim() never returns null, so only the length test decides; an empty field shows
                // the plain room total.
                try {
                    if (etNeedArea.getText().toString().trim() != null && etNeedArea.getText().toString().trim().length() != 0) {
                        tvHouseTrueArea.setText("实际面积：" + new BigDecimal(total_area_m).subtract(new BigDecimal(etNeedArea.getText().toString().trim())).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "㎡");
                    } else {
                        tvHouseTrueArea.setText("实际面积：" + new BigDecimal(total_area_m).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "㎡");
                    }
                } catch (Exception e) {
                    showMessage("面积参数输入不正确");
                    // Clearing the field fires this watcher again with empty text, which takes the
                    // else branch and ends there, so the reset does not loop.
                    etNeedArea.setText("");
                    tvHouseTrueArea.setText("实际面积：" + new BigDecimal(total_area_m).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "㎡");

                }

            }
        });

        // Edit mode requires a ContractShopDetail under "contractDetail". The approval section is
        // hidden because updates go straight to updateContractBusiness without a template.
        if (getIntent().getBooleanExtra("edit",false)){
            setTitle("修改签租");
            rvTemp.setVisibility(View.GONE);
            contractDetail = (ContractShopDetail) getIntent().getSerializableExtra("contractDetail");
            tempExpandLayout.setVisibility(View.GONE);
            // Setting card_type here lets an unchanged certificate picker still submit the stored
            // id instead of 0.
            card_type = contractDetail.getCard_type();
            etClientCardNum .setText(contractDetail.getCard_num());
            tv_sub_etime.setText(contractDetail.getEnd_time());

            etClientName.setText(contractDetail.getSignatory());
            // Maps ids 1 to 6 to the same labels cardTypes uses; any other id leaves the label
            // empty, and check() later asks for a certificate type.
            switch (contractDetail.getCard_type()){
                case 1:tvClientCardType.setText("身份证");break;
                case 2:tvClientCardType.setText("户口簿");break;
                case 3:tvClientCardType.setText("驾驶证");break;
                case 4:tvClientCardType.setText("军官证");break;
                case 5:tvClientCardType.setText("纳税人识别号");break;
                case 6:tvClientCardType.setText("其他");break;
            }

            etDeposit.setText(contractDetail.getDeposit());
            tvSubStime.setText(contractDetail.getStart_time());
            tvSubTime.setText(contractDetail.getSign_time());
            etSubNo.setText(contractDetail.getContact_code());
            etDeposit.setText(contractDetail.getDeposit());
            // pay_way is stored as "deposit,pay", the same form submit builds: "2,3" fills deposit
            // 2 and pay 3. Both parts must exist for index 1 to be read.
            tvDed.setText(contractDetail.getPay_way().split(",")[0]);
            tvPay.setText(contractDetail.getPay_way().split(",")[1]);
            tvOpenTime.setText(contractDetail.getOpen_time());

            // Serialising the saved stages marks rent as already generated, so tv_auto_rent
            // reopens them in StageActivity. The first stage's unit rent is kept as unit_price for
            // that reopening, and stage_list must hold at least one stage.
            stage_list = new Gson().toJson(contractDetail.getStage_list());
            unit_price = "" + contractDetail.getStage_list().get(0).getUnit_rent();
                tvAutoRent.setText("查看租金信息");

                // The contract's property stages fill cost_list, which request 101 and the
                // property button use. Its cost stages fill other_list, which request 102 and the
                // other-fee button use. Both buttons switch to their "view" captions.
                cost_list = new Gson().toJson(contractDetail.getProperty_stage_list());
                 other_list = new Gson().toJson(contractDetail.getCost_stage_list());
                tvAutoProperty.setText("查看物业费信息");
                tv_other_money.setText("查看其他费项信息");

              // Both fee totals add each stage's total_cost parsed as a double and are printed
              // unrounded; for example, 1200.5 plus 800 shows 2000.5.
              double total_cost = 0;
            for (Property property: contractDetail.getProperty_stage_list()){
                total_cost += Double.valueOf(property.getTotal_cost());
            }
            double total_opther = 0;
            for (Property property: contractDetail.getCost_stage_list()){
                total_opther += Double.valueOf(property.getTotal_cost());
            }

            tvTotalProperty.setText("物业费："+total_cost+"");
            tv_other_money1 .setText("其他费项："+total_opther+"");
            //总租金
            double total_rent = 0;
            int day = 0;
            // Net rent adds total_rent minus free_rent per stage: stages of 12000 with 2000 free
            // and 12000 with none give 22000. Free days add the distance between each stage's free
            // start and end in yyyy-MM-dd form, and stages missing either date add nothing.
            for (StageListBean bean:contractDetail.getStage_list()){
                total_rent += (Double.valueOf(bean.getTotal_rent())-Double.valueOf(bean.getFree_rent()));
                if (bean.getFree_start_time()!= null && bean.getFree_end_time()!=null) {
                    day+=DateUtil.getTimeDistance(DateUtil.stringToDate(bean.getFree_start_time(),"yyyy-MM-dd"),DateUtil.stringToDate(bean.getFree_end_time(),"yyyy-MM-dd"));
                }
            }
            tvTotalRent.setText("总租金："+new BigDecimal(total_rent).setScale(0, BigDecimal.ROUND_HALF_UP)  +"元");
            tv_free_day.setText("免期天数："+day+"天");
        } else {
            // A new contract shows the approval block and starts with a generated contract number
            // that the user may overwrite.
            tempExpandLayout.setVisibility(View.VISIBLE);
            setTitle("新增签租");
            etSubNo.setText(DateUtils.getRandomNum());
        }
        setToobarHasBack(true);
        // Offered for both deposit and pay months; the list jumps from 12 to 24 and 36, so only
        // those longer terms are available.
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
        // Ids here must match the switch blocks above that turn a stored card_type back into a
        // label.
        cardTypes.add(new BasicConfigEntity.ChildBean("身份证", 1));
        cardTypes.add(new BasicConfigEntity.ChildBean("户口簿", 2));
        cardTypes.add(new BasicConfigEntity.ChildBean("驾驶证", 3));
        cardTypes.add(new BasicConfigEntity.ChildBean("军官证", 4));
        cardTypes.add(new BasicConfigEntity.ChildBean("纳税人识别号", 5));
        cardTypes.add(new BasicConfigEntity.ChildBean("其他", 6));

        // Registration comes before initShop and initHouse and before any child screen opens, so
        // merchant and room events posted from ShopListing or other screens are not missed.
        EventBus.getDefault().register(this);
        // Adjusts the bottom bar to the soft keyboard: when the root's bottom edge moves up, the
        // bar collapses to zero height; when it moves back down, the bar returns to 45dp.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // For example, a bottom going from 1800 to 1100 gives k = -700 and hides the bar;
                // the reverse move gives +700 and restores it. Changes of one pixel or less are
                // ignored.
                int k = bottom - oldBottom;// 布局变矮说明软键盘弹起，变高说明软键盘收起
                if (k < -1) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    liBottom.setLayoutParams(layoutParams);
                } else if (k > 1) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            Utils.dp2px(mContext, 45F));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    liBottom.setLayoutParams(layoutParams);
                }
            }
        });

        initOther();
        initShop();
        initHouse();

        // Loads the rent-free options; in edit mode the response callback also restores the
        // free_id and label from contractDetail.
        getRentFree();
        rxPermissions = new RxPermissions(this);
        // The contract-details section starts collapsed; rv_sub toggles it and updates its tag
        // text.
        subExpandLayout.initExpand(false);

        // Fixed process-type choices: id 1 is the free route, which asks for role and reviewer,
        // and id 2 is the fixed route, which clears them.
        myProgressList.add(new RowProgress(1,"自由流程",1) );
        myProgressList.add(new RowProgress(2,"固定流程",1) );

        // Templates are fetched with the intent's config_type and progress_defined_id; the roles
        // feed the role picker. Both run asynchronously, so their pickers show an error until data
        // has arrived.
        getProgress();
        getRoleListAll();
    }


    /**
     * Set by getProgress("18") once the special-process templates have loaded; from then on
     * check() goes to finalSubmit without showing the floor-price or rent-free dialogs again.
     */
    boolean isSpecialProcess = false;
    /**
     * Seeds the attachment list from an edited contract and builds the three-column grid. A tile
     * shows an icon chosen by file extension, its delete button, and a rename dialog on tap.
     */
    private void initOther() {
        if (contractDetail != null) {
            for (int i = 0; i < contractDetail.getEnclosure_list().size(); i++) {
              fileExes.add(new FileExe(contractDetail.getEnclosure_list().get(i).getName(),
                      contractDetail.getEnclosure_list().get(i).getUrl(),
                      contractDetail.getEnclosure_list().get(i).getCreate_time()) );
            }
        }
        rcvOther.setLayoutManager(new FullyGridLayoutManager(this,3));
        rcvOther.setAdapter(fileAdapter = new BaseQuickAdapter<FileExe, BaseViewHolder>(R.layout.listitem_other,fileExes) {
            @Override
            protected void convert(BaseViewHolder helper, FileExe item) {
                // The extension is the text after the last dot of the URL: "x/report.PDF" gives
                // "PDF", which becomes "pdf" and falls to the default icon. A URL without a dot
                // yields the whole URL, which also uses the default icon.
                String type = item.getUrl().substring(item.getUrl().lastIndexOf(".")+1);
                helper.setVisible(R.id.iv_delete,true);
                helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the holder's current adapter position at click time; earlier
                        // deletions shift rows, so a position captured at bind time could remove
                        // the wrong file.
                        fileExes.remove(helper.getAdapterPosition());
                        fileAdapter.notifyDataSetChanged();
                    }
                });
                helper.setText(R.id.tv_title,item.getName());
                switch (type.toLowerCase()){
                    default:
                        helper.setImageResource(R.id.iv_type,R.mipmap.other);

                        break;
                    case "avi":
                        helper.setImageResource(R.id.iv_type,R.mipmap.avi);
                        break;
                    case "mp4":
                        helper.setImageResource(R.id.iv_type,R.mipmap.mp4);
                        break;
                    case "mp3":
                        helper.setImageResource(R.id.iv_type,R.mipmap.mp3);
                        break;
                    case "txt":
                        helper.setImageResource(R.id.iv_type,R.mipmap.txt);
                        break;
                    case "jpg":
                        helper.setImageResource(R.id.iv_type,R.mipmap.jpg);
                        break;
                    case "png":
                        helper.setImageResource(R.id.iv_type,R.mipmap.png);
                        break;
                    case "ppt":
                        helper.setImageResource(R.id.iv_type,R.mipmap.ppt);
                        break;
                    case "pptx":
                        helper.setImageResource(R.id.iv_type,R.mipmap.ppt);
                        break;
                    case "exe":
                        helper.setImageResource(R.id.iv_type,R.mipmap.exe);
                        break;
                    case "docx":
                        helper.setImageResource(R.id.iv_type,R.mipmap.doc);
                        break;
                    case "doc":
                        helper.setImageResource(R.id.iv_type,R.mipmap.doc);
                        break;
                    case "xlsx":
                        helper.setImageResource(R.id.iv_type,R.mipmap.exc);
                        break;
                }
            }
        });

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Tapping a tile opens a dialog with a custom title and one input; the name is replaced
        // only when the trimmed text is non-empty.
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                View customTitle = getLayoutInflater().inflate(R.layout.dialog_customtitle, null, false);
                View inflate = getLayoutInflater().inflate(R.layout.dialog_input, null, false);
                final EditText input = inflate.findViewById(R.id.input);
                AlertDialog.Builder builder = new AlertDialog.Builder(AddContractShopActivity.this);
                builder.setCustomTitle(customTitle);
                builder.setView(inflate);
                builder.setPositiveButton("修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty name leaves the entry unchanged and shows the fill-in message;
                        // both buttons toggle the soft keyboard through the shared
                        // InputMethodManager.
                        if (!TextUtils.isEmpty(input.getText().toString().trim())){
                            fileExes.get(position).setName(input.getText().toString().trim());
                            fileAdapter.notifyDataSetChanged();
                            imm.toggleSoftInput(0,0);
                            dialog.dismiss();
                        }else {
                            imm.toggleSoftInput(0,0);
                            showMessage("请填写图片名字");
                        }
                    }
                });
                builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        imm.toggleSoftInput(0,0);
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });
    }
    /**
     * Prefills the form from the source named by the "from_type" extra, which must be present for
     * these equals calls. Edit mode then adds the contract's own merchant. The single-merchant
     * list and its tap and delete handlers are built last.
     */
    private void initShop() {
        if (getIntent().getStringExtra("from_type").equals("3")){
                // From a subscription: stages, signatory, certificate, dates, payment months,
                // deposit, rent-free choice and the merchant are all copied, so the contract
                // starts from the subscription's terms.
                SubDetail subDetail = (SubDetail) getIntent().getSerializableExtra("data");
                ShopList.DataBean shopCusDetail = new ShopList.DataBean();
               // As in edit mode, a serialised stage list counts as generated rent, and the first
               // stage's unit rent becomes unit_price for reopening StageActivity.
               stage_list= new Gson().toJson(subDetail.getStage_list());
               unit_price = "" + subDetail.getStage_list().get(0).getUnit_rent();
                etSubNo.setText(subDetail.getSub_code());
                etClientName.setText(subDetail.getSignatory());
                card_type = subDetail.getCard_type();
                switch (subDetail.getCard_type()){
                    case 1:tvClientCardType.setText("身份证");break;
                    case 2:tvClientCardType.setText("户口簿");break;
                    case 3:tvClientCardType.setText("驾驶证");break;
                    case 4:tvClientCardType.setText("军官证");break;
                    case 5:tvClientCardType.setText("纳税人识别号");break;
                    case 6:tvClientCardType.setText("其他");break;
                }
                etClientCardNum.setText(subDetail.getCard_num());
                tvSubStime.setText(subDetail.getStart_time());
                tv_sub_etime.setText(subDetail.getEnd_time());
                tvDed.setText(subDetail.getPay_way().split(",")[0]);
                tvPay.setText(subDetail.getPay_way().split(",")[1]);
                etDeposit.setText(subDetail.getDeposit());
                tvOpenTime.setText(subDetail.getOpen_time());
                tvSubTime.setText(subDetail.getSign_time());

                 tvAutoRent.setText("查看租金信息");

                // free_id is restored here, but free_mon stays 0 unless an option is picked again,
                // and check() compares against free_mon.
                free_id = subDetail.getFree_id();
                tv_free_rent.setText(subDetail.getFree_name());

                // minUnit tracks the lowest unit rent across the stages, for example 75 for stages
                // at 80, 75 and 90. check() compares it with the area-weighted floor rent.
                double total_rent = 0.0;
                minUnit = subDetail.getStage_list().get(0).getUnit_rent();
                int day = 0;
                for (StageListBean bean:subDetail.getStage_list()){
                    total_rent += (Double.valueOf(bean.getTotal_rent())-Double.valueOf(bean.getFree_rent()));
                    if (bean.getFree_start_time()!= null && bean.getFree_end_time()!=null) {
                        day+=DateUtil.getTimeDistance(DateUtil.stringToDate(bean.getFree_start_time(),"yyyy-MM-dd"),DateUtil.stringToDate(bean.getFree_end_time(),"yyyy-MM-dd"));
                    }
                    if (bean.getUnit_rent() < minUnit) {
                        minUnit = bean.getUnit_rent();
                    }
                }

                tvTotalRent.setText("总租金："+new BigDecimal(total_rent).setScale(0, BigDecimal.ROUND_HALF_UP).toString() +"元");
                tv_free_day.setText("免期天数："+day+"天");
                // The merchant is rebuilt as a ShopList.DataBean because the merchant adapter, the
                // edit screen and submit code all work on that type.
                shopCusDetail.setBusiness_type(subDetail.getBusiness_info().getBusiness_type());
                shopCusDetail.setResource_list(subDetail.getBusiness_info().getResource_list());
                shopCusDetail.setFormat_list(subDetail.getBusiness_info().getFormat_list());
                shopCusDetail.setSource_list(subDetail.getBusiness_info().getSource_list());
                shopCusDetail.setBusiness_name(subDetail.getBusiness_info().getBusiness_name());
                shopCusDetail.setBusiness_name_short(subDetail.getBusiness_info().getBusiness_name_short());
                shopCusDetail.setLease_size(subDetail.getBusiness_info().getLease_size());
                shopCusDetail.setLease_money(subDetail.getBusiness_info().getLease_money());
                shopCusDetail.setContact(subDetail.getBusiness_info().getContact());
                shopCusDetail.setContact_tel(subDetail.getBusiness_info().getContact_tel());
                shopCusDetail.setProvince(subDetail.getBusiness_info().getProvince());
                shopCusDetail.setCity(subDetail.getBusiness_info().getCity());
                shopCusDetail.setDistrict(subDetail.getBusiness_info().getDistrict());
                shopCusDetail.setProvince_name(subDetail.getBusiness_info().getProvince_name());
                shopCusDetail.setCity_name(subDetail.getBusiness_info().getCity_name());
                shopCusDetail.setDistrict_name(subDetail.getBusiness_info().getDistrict_name());
                shopCusDetail.setContact_list(subDetail.getContact_list());

                shopCusDetail.setAddress(subDetail.getBusiness_info().getAddress());
                shopCusDetail.setComment(subDetail.getBusiness_info().getComment());
                shopCusDetail.setCreate_time(subDetail.getBusiness_info().getCreate_time());
                shopCusDetail.setFormat_name(subDetail.getBusiness_info().getFormat_name());
                shopCusDetail.setBusiness_id(Integer.valueOf(subDetail.getBusiness_id()));
                shopCusDetail.setBusiness_type_name(subDetail.getBusiness_info().getBusiness_type_name());
                shopCusDetail.setSource_name(subDetail.getBusiness_info().getSource_name());

                List<ShopDetail.ResourceNameListBean> shopDetails = new ArrayList<>();
                ShopDetail.ResourceNameListBean resourceNameListBean;

                // Resource ids and names come as parallel comma lists: "3,7" and "A,B" give beans
                // (3,A) and (7,B). The names list needs at least as many entries as the ids list.
                String[] datas = subDetail.getBusiness_info().getResource_list().split(",");
                String[] datas2 = subDetail.getBusiness_info().getResource_name_list().split(",");
                for (int i=0;i<datas.length;i++){
                    resourceNameListBean = new ShopDetail.ResourceNameListBean();
                    resourceNameListBean.setResource_id(datas[i]);
                    resourceNameListBean.setResource_name(datas2[i]);
                    shopDetails.add(resourceNameListBean);
                }
                shopCusDetail.setResource_name_list(shopDetails);

                shopDatas.add(shopCusDetail);
        }else if (getIntent().getStringExtra("from_type").equals("2")){
            // From an intent detail: the merchant is rebuilt the same way, with business_type
            // turned into text, and the signatory defaults to the business name.
            IntentDetail shopCusDetail = (IntentDetail) getIntent().getSerializableExtra("data");
            ShopList.DataBean shopDetail = new ShopList.DataBean();
            shopDetail.setBusiness_type(shopCusDetail.getBusiness_type()+"");
            shopDetail.setResource_list(shopCusDetail.getResource_list());
            shopDetail.setFormat_list(shopCusDetail.getFormat_list());
            shopDetail.setSource_list(shopCusDetail.getSource_list());
            shopDetail.setBusiness_name(shopCusDetail.getBusiness_name());
            shopDetail.setBusiness_name_short(shopCusDetail.getBusiness_name_short());
            shopDetail.setLease_size(shopCusDetail.getLease_size());
            shopDetail.setLease_money(shopCusDetail.getLease_money());
            shopDetail.setContact(shopCusDetail.getContact());
            shopDetail.setContact_tel(shopCusDetail.getContact_tel());
            shopDetail.setProvince(shopCusDetail.getProvince());
            shopDetail.setCity(shopCusDetail.getCity());
            shopDetail.setDistrict(shopCusDetail.getDistrict());
            shopDetail.setProvince_name(shopCusDetail.getProvince_name());
            shopDetail.setCity_name(shopCusDetail.getCity_name());
            shopDetail.setDistrict_name(shopCusDetail.getDistrict_name());
            shopDetail.setAddress(shopCusDetail.getAddress());
            shopDetail.setComment(shopCusDetail.getComment());
            shopDetail.setCreate_time(shopCusDetail.getCreate_time());
            shopDetail.setFormat_name(shopCusDetail.getFormat_name());
            shopDetail.setBusiness_id(shopCusDetail.getBusiness_id());
            shopDetail.setContact_list(shopCusDetail.getContact_list());
            shopDetail.setBusiness_type_name(shopCusDetail.getBusiness_info().getBusiness_type_name());
            shopDetail.setSource_name(shopCusDetail.getBusiness_info().getSource_name());

            List<ShopDetail.ResourceNameListBean> shopDetails = new ArrayList<>();
            ShopDetail.ResourceNameListBean resourceNameListBean;

            String[] datas = shopCusDetail.getBusiness_info().getResource_list().split(",");
            String[] datas2 = shopCusDetail.getBusiness_info().getResource_name_list().split(",");
            for (int i=0;i<datas.length;i++){
                resourceNameListBean = new ShopDetail.ResourceNameListBean();
                resourceNameListBean.setResource_id(datas[i]);
                resourceNameListBean.setResource_name(datas2[i]);
                shopDetails.add(resourceNameListBean);
            }
            shopDetail.setResource_name_list(shopDetails);
            shopDatas.add(shopDetail);
            etClientName.setText(shopCusDetail.getBusiness_name());
        }else if (getIntent().getStringExtra("from_type").equals("1")){
            // From a merchant screen, the merchant arrives ready-made under "detail"; a missing
            // extra leaves the list empty and the signatory blank.
            if (getIntent().getSerializableExtra("detail")!= null){
                shopDatas.add((ShopList.DataBean) getIntent().getSerializableExtra("detail"));

                if (shopDatas.size()>0) {
                    etClientName.setText(shopDatas.get(0).getBusiness_name());
                }
            }
        }
        // This edit-mode block runs regardless of the from_type branch above, so any merchant that
        // branch added stays in the list beside the contract's own merchant.
        if (getIntent().getBooleanExtra("edit",false)){
            ShopList.DataBean shopDetail = new ShopList.DataBean();
            shopDetail.setBusiness_type(contractDetail.getBusiness_info().getBusiness_type()+"");
            shopDetail.setResource_list(contractDetail.getBusiness_info().getResource_list());
            shopDetail.setFormat_list(contractDetail.getBusiness_info().getFormat_list());
            shopDetail.setSource_list(contractDetail.getBusiness_info().getSource_list());
            shopDetail.setBusiness_name(contractDetail.getBusiness_info().getBusiness_name());
            shopDetail.setBusiness_name_short(contractDetail.getBusiness_info().getBusiness_name_short());
            shopDetail.setLease_size(contractDetail.getBusiness_info().getLease_size());
            shopDetail.setLease_money(contractDetail.getBusiness_info().getLease_money());
            shopDetail.setContact(contractDetail.getBusiness_info().getContact());
            shopDetail.setContact_tel(contractDetail.getBusiness_info().getContact_tel());
            shopDetail.setProvince(contractDetail.getBusiness_info().getProvince());
            shopDetail.setCity(contractDetail.getBusiness_info().getCity());
            shopDetail.setDistrict(contractDetail.getBusiness_info().getDistrict());
            shopDetail.setProvince_name(contractDetail.getBusiness_info().getProvince_name());
            shopDetail.setCity_name( contractDetail.getBusiness_info().getCity_name());
            shopDetail.setDistrict_name(contractDetail.getBusiness_info().getDistrict_name());
            shopDetail.setAddress(contractDetail.getBusiness_info().getAddress());
            shopDetail.setComment(contractDetail.getBusiness_info().getComment());
            shopDetail.setCreate_time(contractDetail.getBusiness_info().getCreate_time());
            shopDetail.setFormat_name(contractDetail.getBusiness_info().getFormat_name());
            shopDetail.setBusiness_id(contractDetail.getBusiness_id());
            shopDetail.setContact_list(contractDetail.getContact_list());
            shopDetail.setBusiness_type_name(contractDetail.getBusiness_info().getBusiness_type_name());
            shopDetail.setSource_name(contractDetail.getBusiness_info().getSource_name());

            List<ShopDetail.ResourceNameListBean> shopDetails = new ArrayList<>();
            ShopDetail.ResourceNameListBean resourceNameListBean;

            // Same parallel-list rule as above: each id is paired with the name at the same index.
            String[] datas = contractDetail.getBusiness_info().getResource_list().split(",");
            String[] datas2 = contractDetail.getBusiness_info().getResource_name_list().split(",");
            for (int i=0;i<datas.length;i++){
                resourceNameListBean = new ShopDetail.ResourceNameListBean();
                resourceNameListBean.setResource_id(datas[i]);
                resourceNameListBean.setResource_name(datas2[i]);
                shopDetails.add(resourceNameListBean);
            }
            shopDetail.setResource_name_list(shopDetails);

            shopDatas.add(shopDetail);
        }

        // The list is bound to shopDatas itself, so the handlers below and onActivityResult change
        // the data and then notify the adapter.
        rcvShop.setLayoutManager(new LinearLayoutManager(this));
        rcvShop.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rcvShop.setAdapter(shopAdapter = new BaseQuickAdapter<ShopList.DataBean, BaseViewHolder>(R.layout.listitem_addshop,shopDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ShopList.DataBean item) {
                // The date shows the first ten characters of create_time, which must be at least
                // that long; size and price carry units of m² and yuan per month per m².
                helper.setText(R.id.tv_advicer,item.getContact())
                        .setText(R.id.tv_format,item.getFormat_name())
                        .setText(R.id.tv_name,item.getBusiness_name())
                        .setText(R.id.tv_date,item.getCreate_time().substring(0,10))
                        .setText(R.id.tv_size,"承租面积："+item.getLease_size()+"㎡")
                        .setText(R.id.tv_price,"承租价格："+item.getLease_money() +"元/月/㎡");
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.ll_container);
            }
        });
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Opens the merchant editor with tag 124 under request 108; the returned list
                    // replaces shopDatas in onActivityResult and may change the signatory.
                    case R.id.ll_container:
                        startActivityForResult(new Intent(AddContractShopActivity.this, AddShopActivity.class)
                                    .putExtra("shopDetail",shopDatas.get(position))
                                    .putExtra("tag",124)

                        ,108);
                        break;
                    // After removing, notifyItemRangeChanged rebinds the rows below so their
                    // positions match the list again for later clicks.
                    case R.id.tv_delete:
                        shopDatas.remove(position);
                        shopAdapter.notifyItemRemoved(position);
                        shopAdapter.notifyItemRangeChanged(position, shopDatas.size() - position);
                        break;

                }
            }
        });
    }

    /**
     * Seeds rooms from the edited contract, then from the intent or subscription source, and binds
     * the room list. The area labels are then set from the seeded rooms. Edit-mode rooms copy only
     * name, size, rent, shop id and build id.
     */
    private void initHouse() {
        if (getIntent().getBooleanExtra("edit",false)){
            for (int i = 0; i <contractDetail.getShop_detail_list().size() ; i++) {
                ShopHouseDetail.ShopListBean shopListBean = new ShopHouseDetail.ShopListBean();
                shopListBean.setName(contractDetail.getShop_detail_list().get(i).getName());
                shopListBean.setBuild_size(contractDetail.getShop_detail_list().get(i).getBuild_size());
                shopListBean.setTotal_rent(contractDetail.getShop_detail_list().get(i).getTotal_rent());
                shopListBean.setShop_id(contractDetail.getShop_detail_list().get(i).getShop_id());
                shopListBean.setBuild_id(contractDetail.getShop_detail_list().get(i).getBuild_id());

                houseDatas.add(shopListBean);
            }
        }

        // Any exception from the source branches, for example a missing "data" extra, is
        // swallowed, and the rooms added before it stay in the list.
        try {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("from_type"))&&  getIntent().getStringExtra("from_type").equals("2")){
                IntentDetail intentDetail = (IntentDetail) getIntent().getSerializableExtra("data");
                for (int i = 0; i <intentDetail.getShop_detail_list().size() ; i++) {
                    ShopHouseDetail.ShopListBean shopListBean = new ShopHouseDetail.ShopListBean();
                    shopListBean.setName(intentDetail.getShop_detail_list().get(i).getName());
                    shopListBean.setBuild_size(intentDetail.getShop_detail_list().get(i).getBuild_size());
                    shopListBean.setBuild_id(intentDetail.getShop_detail_list().get(i).getBuild_id());
                    shopListBean.setTotal_rent(intentDetail.getShop_detail_list().get(i).getTotal_rent());
                    shopListBean.setBuild_name(intentDetail.getShop_detail_list().get(i).getBuild_name());
                    shopListBean.setShop_id(intentDetail.getShop_detail_list().get(i).getShop_id());
                    shopListBean.setUnit_name(intentDetail.getShop_detail_list().get(i).getUnit_name());
                    shopListBean.setCost_set_list(intentDetail.getShop_detail_list().get(i).getCost_set_list());
                    houseDatas.add(shopListBean);
                }
            }else if (!TextUtils.isEmpty(getIntent().getStringExtra("from_type"))&&  getIntent().getStringExtra("from_type").equals("3")){
                SubDetail subDetail = (SubDetail) getIntent().getSerializableExtra("data");
                for (int i = 0; i <subDetail.getShop_detail_list().size() ; i++) {
                    ShopHouseDetail.ShopListBean shopListBean = new ShopHouseDetail.ShopListBean();
                    shopListBean.setName(subDetail.getShop_detail_list().get(i).getName());
                    shopListBean.setBuild_size(subDetail.getShop_detail_list().get(i).getBuild_size());
                    shopListBean.setBuild_id(subDetail.getShop_detail_list().get(i).getBuild_id());
                    shopListBean.setTotal_rent(subDetail.getShop_detail_list().get(i).getTotal_rent());
                    shopListBean.setBuild_name(subDetail.getShop_detail_list().get(i).getBuild_name());
                    shopListBean.setShop_id(subDetail.getShop_detail_list().get(i).getShop_id());
                    shopListBean.setUnit_name(subDetail.getShop_detail_list().get(i).getUnit_name());
                    shopListBean.setCost_set_list(subDetail.getShop_detail_list().get(i).getCost_set_list());
                    houseDatas.add(shopListBean);
                }

            }}catch (Exception e){}

        // Room rows are bound to houseDatas directly, so Event(ShopListBean) and the delete
        // handler only need to notify the adapter.
        rcvHouse.setLayoutManager(new LinearLayoutManager(this));
        rcvHouse.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rcvHouse.setAdapter(houseAdapter = new BaseQuickAdapter<ShopHouseDetail.ShopListBean, BaseViewHolder>(R.layout.listitem_addhouse,houseDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ShopHouseDetail.ShopListBean item) {
                // The room label joins build, unit and room names, skipping null values and the
                // literal text "null": "B1", "U2" and "101" give "B1U2101".
                StringBuilder roomBuilder = new StringBuilder();
                if (item.getBuild_name() != null && !item.getBuild_name().equals("null")){
                    roomBuilder.append(item.getBuild_name());
                }
                if (item.getUnit_name() != null && !item.getUnit_name().equals("null")){
                    roomBuilder.append(item.getUnit_name());
                }
                if (item.getName() != null && !item.getName().equals("null")){
                    roomBuilder.append(item.getName());
                }
                helper.setText(R.id.tv_room,"房间号："+roomBuilder.toString())
                        .setText(R.id.tv_area,"面积："+item.getBuild_size()+"㎡")
                        .setText(R.id.tv_price,"租金："+item.getTotal_rent()+"元/月/㎡");
                helper.addOnClickListener(R.id.tv_delete);
            }
        });

        // Only tv_delete is registered as a child click, so any child click here means delete. The
        // schedules are not cleared on this path.
        houseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                houseDatas.remove(position);
                houseAdapter.notifyItemRemoved(position);
                houseAdapter.notifyItemRangeChanged(position, houseDatas.size() - position);
            }
        });

        // Unlike Event(ShopListBean), these first labels print the raw double sum, so 50.5 shows
        // as "50.5" rather than "50.50".
        double total_area_m = 0;
        for (ShopHouseDetail.ShopListBean shopListBean:houseDatas){
            total_area_m+=Double.valueOf(shopListBean.getBuild_size());
        }
        tvHouseArea.setText("房间面积："+total_area_m+"㎡");
        try {
        if (!TextUtils.isEmpty(etNeedArea.getText().toString().trim())) {
            tvHouseTrueArea.setText("实际面积：" + (total_area_m - Double.valueOf(etNeedArea.getText().toString().trim())) + "㎡");
        } else {
            tvHouseTrueArea.setText("实际面积：" + total_area_m + "㎡");
        }
        }catch (Exception e){
            showMessage("面积参数输入不正确");
        }


    }

    /**
     * Loads approval templates for the intent's config_type and progress_defined_id, retrying
     * through RetryWithDelay(3, 2). A loading indicator is shown on subscribe and hidden in
     * doFinally.
     */
    private void getProgress() {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getProgress(Constants.projectId, getIntent().getStringExtra("config_type"), getIntent().getStringExtra("progress_defined_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse<List<RowProgress>>>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .as(AutoDispose.<BaseResponse<List<RowProgress>>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RowProgress>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RowProgress>> listBaseResponse) {
                        // A response with code 200 replaces the template list; any other code
                        // leaves the previous list, and errors are only printed.
                        if (listBaseResponse.getCode()== 200){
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
     * Loads every project role, with null as the second query argument; a non-200 code shows the
     * server's message.
     */
    private void getRoleListAll() {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getRoleListAll(Constants.projectId, null)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .compose(RxSchedulers.<BaseResponse<List<RoleList>>>io_main())
                .as(AutoDispose.<BaseResponse<List<RoleList>>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RoleList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RoleList>> response) {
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
    /**
     * Loads the reviewers for one role id into rolePersonList; the reviewer picker opens with them
     * on its next tap.
     */
    private void getRoleListPerson(String role) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getRoleListPerson(Constants.projectId, role)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .compose(RxSchedulers.<BaseResponse<List<RolePerson>>>io_main())
                .as(AutoDispose.<BaseResponse<List<RolePerson>>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * No model is used; all requests go straight through RetrofitManager.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected int initView() {
        return R.layout.activity_add_contract_shop;
    }

    @Override
    protected void createPresenter() {

    }


    /**
     * Handles every click in the form. Section headers toggle their panels and, 300 ms later, set
     * their tag text from the new state. Pickers fill fields, and some of them clear the generated
     * schedules. The generate buttons open child screens with request codes 100 to 102.
     */
    @SuppressLint("AutoDispose")
    @OnClick({R.id.tv_cshop, R.id.tv_ashop, R.id.tv_house, R.id.tv_add_other, R.id.tv_commit, R.id.rv_shop, R.id.rv_other,
            R.id.rl_house, R.id.rv_sub,R.id.rv_temp, R.id.tv_sub_stime, R.id.tv_pay,R.id.tv_sub_etime, R.id.tv_ded,R.id.tv_open_time, R.id.tv_sub_time,
            R.id.tv_auto_rent, R.id.rv_property, R.id.tv_auto_property, R.id.tv_temp_temp, R.id.tv_temp_type,
            R.id.tv_temp_role, R.id.tv_temp_role_user,R.id.tv_client_card_type,R.id.toolbar_back,R.id.rv_other_money,R.id.tv_other_money,R.id.tv_free_rent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ExpandLayout animates its toggle, so the tag is updated after a 300 ms delay and
            // reads isExpand() at that time.
            case R.id.rv_property:
                property_expandLayout.toggleExpand();
                    propertyTag.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    propertyTag.setText(property_expandLayout.isExpand()?"关闭":"展开");
                                }
                            },300
                    );
                break;
            // The role picker stores role_id first. Picking the role already shown keeps the
            // chosen reviewer; picking another clears the reviewer label and param, then reloads
            // reviewers for the new role.
            case R.id.tv_temp_role:
                if (roleLists.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "项目角色", roleLists,
                            new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    role_id = roleLists.get(options1).getRole_id() + "";
                                    if (!TextUtils.isEmpty(tvTempRole.getText().toString()) &&
                                            tvTempRole.getText().toString().equals(roleLists.get(options1).getPickerViewText())) {
                                        return;
                                    } else {
                                        tvTempRole.setText(roleLists.get(options1).getPickerViewText());
                                        tvTempRoleUser.setText("");
                                        param = null;
                                    }
                                    rolePersonList.clear();
                                    getRoleListPerson(roleLists.get(options1).getRole_id() + "");
                                }
                            });
                } else {
                    showMessage("获取项目角色失败！");
                }
                break;
            // Without a role nothing opens. With an empty reviewer list the code only requests the
            // list again, so the user must tap once more after it loads.
            case R.id.tv_temp_role_user:
                if (TextUtils.isEmpty(role_id)) {
                    showMessage("请先选择项目角色");
                    return;
                }
                if (rolePersonList.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "审核人员", rolePersonList,
                            new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    tvTempRoleUser.setText(rolePersonList.get(options1).getPickerViewText());
                                    // param carries the chosen reviewer's agent_id to
                                    // addContractBusiness.
                                    param = rolePersonList.get(options1).getAgent_id() + "";
                                }
                            });
                } else {
                    getRoleListPerson(role_id);
                }
                break;
            // Process type 1 (free) sets type "1" and shows the role and reviewer block. Type 2
            // hides the block and clears param, type, step_type and both labels. Either way
            // check_type becomes the picked id.
            case R.id.tv_temp_type:
                PickViewUtils.showConditionPick(mContext, "流程类型", myProgressList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvTempType.setText(myProgressList.get(options1).getPickerViewText());
                        check_type =myProgressList.get(options1).getProgress_id();
                        if(myProgressList.get(options1).getProgress_id()==1) {
                            llEnable.clearAnimation();
                            type = "1";
                            llEnable.setVisibility(View.VISIBLE);
                        }else {
                            llEnable.clearAnimation();
                            llEnable.setVisibility(View.GONE);
                            param=null;type =null;step_type =null;
                            tvTempRole.setText("");
                            tvTempRoleUser.setText("");
                        }

                    }
                });
                break;
            // A template's check_type decides the next step: 3 lets the user pick the process
            // type, 1 forces the free route and shows role selection, and any other value hides
            // the whole block and clears its values. progress_id takes the template's id.
            case R.id.tv_temp_temp:
                if (progressList.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "审批流程", progressList, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tvTempTemp.setText(progressList.get(options1).getPickerViewText());
                            check_type =progressList.get(options1).getCheck_type();
                            progress_id =progressList.get(options1).getProgress_id()+"";

                            if(progressList.get(options1).getCheck_type()==3) {
                                llTemp.clearAnimation();
                                llTemp.setVisibility(View.VISIBLE);
                                tvTempType.setEnabled(true);
                                tvTempType.setText("");
                                tvTempType.setBackgroundResource(R.drawable.form_edit_bg);
                            }else if (progressList.get(options1).getCheck_type()==1){
                                llTemp.clearAnimation();
                                llTemp.setVisibility(View.VISIBLE);
                                tvTempType.setEnabled(false);
                                tvTempType.setText("自由流程");
                                type = "1";
                                tvTempType.setBackgroundResource(R.drawable.form_tv_enabled_bg);
                                llEnable.clearAnimation();
                                llEnable.setVisibility(View.VISIBLE);
                            }else {
                                llTemp.clearAnimation();
                                llTemp.setVisibility(View.GONE);
                                param=null;type =null;step_type =null;
                                tvTempType.setEnabled(true);
                                tvTempType.setText("");
                                tvTempType.setBackgroundResource(R.drawable.form_edit_bg);
                                llEnable.clearAnimation();
                                llEnable.setVisibility(View.GONE);
                                tvTempRole.setText("");
                                tvTempRoleUser.setText("");
                            }

                        }
                    });
                } else {
                    showMessage("请联系管理员配置审批流程！");
                }
                break;
            case R.id.rv_temp:
                if (tempExpandLayout.getVisibility() == View.GONE) {
                    tempExpandLayout.setVisibility(View.VISIBLE);
                } else {
                    tempExpandLayout.setVisibility(View.GONE);
                }
                tempTag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tempTag.setText(tempExpandLayout.getVisibility() == View.GONE ? "展开" : "关闭");
                    }
                }, 300);
                break;
            // Rent generation requires rooms, start and end dates, and both payment fields,
            // checked in that order; the first missing one shows its message and stops.
            case R.id.tv_auto_rent:
                if (houseDatas.size() == 0) {
                    showMessage("请选择房源！");
                    return;
                }
                if (TextUtils.isEmpty(tvSubStime.getText().toString())) {
                    showMessage("请选择签租开始！");
                    return;
                }
                if (TextUtils.isEmpty(tv_sub_etime.getText().toString())) {
                    showMessage("请选择签租结束！");
                    return;
                }
                if (TextUtils.isEmpty(tvDed.getText().toString())||TextUtils.isEmpty(tvPay.getText().toString())) {
                    showMessage("请选择押几付几！");
                    return;
                }

                // The pay months may not exceed the lease length returned by
                // DateUtil.getDayAndMonth. Integer.valueOf works here because tvPay is only filled
                // from the whole-number monthChoices list.
                if (DateUtil.getDayAndMonth(tvSubStime.getText().toString().trim(),tv_sub_etime.getText().toString().trim()) < Integer.valueOf(tvPay.getText().toString().trim())){
                    showMessage("付几参数必须小于等于租期");
                    return;
                }
                //当前租赁的面积
                size = 0;
                // size, the total room area, is a field because the dialog callback below reads it
                // later; a zero total is sent as "1".
                for (int i = 0; i < houseDatas.size(); i++) {
                    size+= Double.valueOf(houseDatas.get(i).getBuild_size());

                }
                // A schedule already exists, either generated earlier or loaded for edit.
                // StageActivity reopens it with the unit_price kept from the first generation (a
                // loaded one's first stage rent), without asking for stages again.
                if (stage_list != null && !stage_list.isEmpty()){
                    startActivityForResult(new Intent(this, StageActivity.class)
                            .putExtra("price",unit_price)
                            .putExtra("stage_list", stage_list)
                            .putExtra("start_time",tvSubStime.getText().toString().trim())
                            .putExtra("size",size==0?"1":size+"")
                            .putExtra("pay",tvPay.getText().toString().trim())



                            , 100);
                    return;
                }

                // The stage count is the lease months divided by pay months, rounded up: 12 months
                // paid every 5 gives 2.4, so 3 stages. The count fills AutoStageDialog.
                double sub_month = DateUtil.getDifferMonth(DateUtil.stringToDate(tvSubStime.getText().toString().trim()), DateUtil.stringToDate(tv_sub_etime.getText().toString().trim()));

                Double ppay =Double.valueOf(tvPay.getText().toString().trim());
                double number = sub_month / ppay;
                int stage= new Double(Math.ceil(number)).intValue();
              String size2 = stage+"";
                AutoStageDialog stageDialog = new AutoStageDialog(this, size2,"");
                stageDialog.onCreateView();
                stageDialog.setUiBeforShow();
                stageDialog.setOnClickListener(new AutoStageDialog.OnBtnClick() {
                    @Override
                    public void onEnterClickListener(String date, String price) {
                        // The price entered in the dialog is kept as unit_price, so a later
                        // reopening of the generated schedule reuses it; StageActivity returns
                        // under request 100.
                        unit_price = price;
                        startActivityForResult(new Intent(AddContractShopActivity.this, StageActivity.class)
                                .putExtra("stage", date)
                                .putExtra("start_time",tvSubStime.getText().toString().trim())
                                .putExtra("size",size==0?"1":size+"")
                                .putExtra("pay",tvPay.getText().toString().trim())
                                        .putExtra("price",price)
                        .putExtra("end_time",tv_sub_etime.getText().toString().trim())

                                , 100);
                        stageDialog.dismiss();
                    }
                });
                stageDialog.setCanceledOnTouchOutside(true);// 外部点击取消
                stageDialog.setCancelable(true);
                // 显示
                stageDialog.show();
                break;
            // Property-fee generation uses the same checks as rent; an existing cost_list is
            // reopened in AutoPropertyActivity instead of being rebuilt.
            case R.id.tv_auto_property:
                if (houseDatas.size() == 0) {
                    showMessage("请选择房源！");
                    return;
                }
                if (TextUtils.isEmpty(tvSubStime.getText().toString())) {
                    showMessage("请选择签租开始！");
                    return;
                }
                if (TextUtils.isEmpty(tv_sub_etime.getText().toString())) {
                    showMessage("请选择签租结束！");
                    return;
                }
                if (TextUtils.isEmpty(tvDed.getText().toString())||TextUtils.isEmpty(tvPay.getText().toString())) {
                    showMessage("请选择押几付几！");
                    return;
                }
                if (DateUtil.getDayAndMonth(tvSubStime.getText().toString().trim(),tv_sub_etime.getText().toString().trim()) < Integer.valueOf(tvPay.getText().toString().trim())){
                    showMessage("付几参数必须小于等于租期");
                    return;
                }
                //当前租赁的面积
                size = 0;
                for (int i = 0; i < houseDatas.size(); i++) {
                    size+= Double.valueOf(houseDatas.get(i).getBuild_size());
                }
                if (cost_list != null && !cost_list.isEmpty()){
                    startActivityForResult(new Intent(this, AutoPropertyActivity.class)
                            .putExtra("stage_list", cost_list)
                            .putExtra("size",size==0?"1":size+"")

                        , 101);
                    return;
                }
                //选择房间的物业费设置
                double unit_pay = 1;
                // Scans each room's fixed cost settings for fixed_type 5. Its param becomes the
                // unit fee and its config_id is kept. A room after the first whose value differs
                // from the one seen before sets the flag: rooms at 3.0 and 3.5 stop generation
                // with a toast.
                boolean unit_different_flag = false;
                int config_id = 0;
                try {

                    for (int i = 0; i < houseDatas.size(); i++) {
                        for (int f = 0; f < houseDatas.get(i).getCost_set_list().getFixed().size(); f++) {
                            if (houseDatas.get(i).getCost_set_list().getFixed().get(f).getFixed_type() == 5) {
                                if (i!= 0){
                                    if (Double.valueOf(houseDatas.get(i).getCost_set_list().getFixed().get(f).getParam())!= unit_pay){
                                        unit_different_flag = true;
                                    }
                                }
                                unit_pay = Double.valueOf(houseDatas.get(i).getCost_set_list().getFixed().get(f).getParam());
                                config_id = houseDatas.get(i).getCost_set_list().getFixed().get(f).getConfig_id();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Missing cost settings or a non-numeric param land here. The unit fee falls
                    // back to 1, while config_id keeps the value from any match found before the
                    // failure.
                    unit_pay = 1;
                }
                if (unit_different_flag){
                    ToastUtil.getInstance().showShortToast("当前选择房间物业费不一致，请重新选择");
                    return;
                }

                // Property stages use the same rounding as rent: 10 months paid every 3 gives
                // ceil(3.33) = 4 stages.
                double months = DateUtil.getDifferMonth(DateUtil.stringToDate(tvSubStime.getText().toString().trim()), DateUtil.stringToDate(tv_sub_etime.getText().toString().trim()));

                Double dpay =Double.valueOf(tvPay.getText().toString().trim());
                double number2= months / dpay;
                int stage2= new Double(Math.ceil(number2)).intValue();
                startActivityForResult(new Intent(this, AutoPropertyActivity.class)
                        .putExtra("stage",stage2+"")
                        .putExtra("start_time",tvSubStime.getText().toString().trim())
                        .putExtra("size",size==0?"1":size+"")
                        .putExtra("pay",tvPay.getText().toString().trim())
                        .putExtra("end_time",tv_sub_etime.getText().toString().trim())
                        .putExtra("config_id",config_id+"")
                        .putExtra("unit_pay",unit_pay+"")

                        , 101);
                break;
            case R.id.tv_sub_time:
                PickViewUtils.showTimePick(mContext, "", false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String dateToString = DateUtils.dateToString(date);
                        tvSubTime.setText(dateToString);
                    }
                });
                break;
            case R.id.rv_sub:
                subExpandLayout.toggleExpand();
                subTag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        subTag.setText(subExpandLayout.isExpand()?"关闭":"展开");
                    }
                },300);
                break;
            case R.id.tv_open_time:
                PickViewUtils.showTimePick(mContext, "", false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String dateToString = DateUtils.dateToString(date);
                        tvOpenTime.setText(dateToString);
                    }
                });
                break;
            // Picking deposit months fills the deposit with the sum of rent × area over the rooms,
            // times the months. For example, 80 per m² × 50 m² × 2 gives "8000.00". It then drops
            // all schedules.
            case R.id.tv_ded:
                PickViewUtils.showStringPick(this, "请选择", monthChoices,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                tvDed.setText(monthChoices.get(options1));
                                if (houseDatas.size() > 0) {
                                    float sum;
                                    sum = 0;
                                    for (int i = 0; i < houseDatas.size(); i++) {
                                        sum+= houseDatas.get(i).getTotal_rent() * Float.valueOf(houseDatas.get(i).getBuild_size()) * Float.valueOf(tvDed.getText().toString().trim());
                                    }
                                    // "#.00" always prints two decimals but no leading zero, so
                                    // 0.5 would show as ".50"; the sum uses float arithmetic.
                                    DecimalFormat df1= new DecimalFormat("#.00");
                                    etDeposit.setText( df1.format(sum));
                                }
                                stage_list  = null;
                                other_list  = null;
                                cost_list  = null;
                                tvAutoRent.setText("点击生成租金信息");
                                tvAutoProperty.setText("点击生成物业费信息");
                                tv_other_money.setText("点击生成其他费项信息");
                            }
                        });
                break;
            // The pay months set the stage count, so changing them discards all three schedules
            // and resets the button captions.
            case R.id.tv_pay:
                PickViewUtils.showStringPick(this, "请选择", monthChoices,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                tvPay.setText(monthChoices.get(options1));
                                stage_list  = null;
                                other_list  = null;
                                cost_list  = null;
                                tvAutoRent.setText("点击生成租金信息");
                                tvAutoProperty.setText("点击生成物业费信息");
                                tv_other_money.setText("点击生成其他费项信息");
                            }
                        });
                break;
            // A new start date changes every stage date, so all three schedules are discarded and
            // must be generated again.
            case R.id.tv_sub_stime:
                PickViewUtils.showTimePickGeneral(mContext, "", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect( Date date, View v) {
                        String dateToString = DateUtils.dateToString(date);
                        tvSubStime.setText(dateToString);
                        stage_list  = null;
                        other_list  = null;
                        cost_list  = null;
                        tvAutoRent.setText("点击生成租金信息");
                        tvAutoProperty.setText("点击生成物业费信息");
                        tv_other_money.setText("点击生成其他费项信息");
                    }
                });
                break;
            case R.id.tv_sub_etime:
                // The end-date picker receives the start date as its reference; picking a date
                // resets the schedules as the start picker does.
                PickViewUtils.showTimePickWithtoUp(mContext, "", tvSubStime.getText().toString().trim(),new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect( Date date, View v) {
                        String dateToString = DateUtils.dateToString(date);
                        tv_sub_etime.setText(dateToString);
                        stage_list  = null;
                        other_list  = null;
                        cost_list  = null;
                        tvAutoRent.setText("点击生成租金信息");
                        tvAutoProperty.setText("点击生成物业费信息");
                        tv_other_money.setText("点击生成其他费项信息");
                    }
                });
                break;
            case R.id.toolbar_back:
                finish();
                break;
            // ShopListing gets the ids of rooms already chosen and the sale flag. It is started
            // without a request code, and a picked room comes back through Event(ShopListBean).
            case R.id.tv_house:
                startActivity(new Intent(this, ShopListing.class)
                        .putExtra("list",getHouseId(houseDatas))
                        .putExtra("sale",true));
                break;
            case R.id.rv_shop:
                if (shopExpandLayout.getVisibility() == View.GONE) {
                    shopExpandLayout.setVisibility(View.VISIBLE);
                } else {
                    shopExpandLayout.setVisibility(View.GONE);
                }
                shopTag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopTag.setText(shopExpandLayout.getVisibility() == View.GONE ? "展开" : "关闭");
                    }
                }, 300);
                break;
            case R.id.rl_house:
                if (houseExpandLayout.getVisibility() == View.GONE) {
                    houseExpandLayout.setVisibility(View.VISIBLE);
                } else {
                    houseExpandLayout.setVisibility(View.GONE);
                }
                houseTag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        houseTag.setText(houseExpandLayout.getVisibility() == View.GONE ? "展开" : "关闭");
                    }
                }, 300);

                break;
            case R.id.rv_other:
                if (otherExpandLayout.getVisibility() == View.GONE) {
                    // The grid is refreshed before the section is shown, so files added while it
                    // was hidden are drawn.
                    fileAdapter.notifyDataSetChanged();
                    otherExpandLayout.setVisibility(View.VISIBLE);
                } else {
                    otherExpandLayout.setVisibility(View.GONE);
                }
                otherTag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        otherTag.setText(otherExpandLayout.getVisibility() == View.GONE ? "展开" : "关闭");
                    }
                }, 300);
                break;
            case R.id.tv_commit:
                check();
                break;
            // Only one merchant is allowed. AddShopActivity with tag 3 is started without a
            // request code, so nothing comes back through onActivityResult from it.
            case R.id.tv_ashop:
                if (shopDatas.size() >= 1){
                    showMessage("只能选择一个商家！如要重新选择，请右滑移除当前选择商家！");
                    return;
                }
                startActivity(new Intent(this, AddShopActivity.class).putExtra("tag",3));
                break;
            // The merchant picker receives the current list and answers under request 108, where
            // its result replaces shopDatas.
            case R.id.tv_cshop:
                if (shopDatas.size() >= 1){
                    showMessage("只能选择一个商家！如要重新选择，请右滑移除当前选择商家！");
                    return;
                }
                startActivityForResult(new Intent(this, SelectShopActivity.class)
                        .putExtra("oldDatas",shopDatas)
                        ,108);
                break;
            // After storage permissions are granted, the system content picker opens for any type;
            // the chosen file returns under request 45 and is uploaded.
            case R.id.tv_add_other:
                rxPermissions
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");
                                    startActivityForResult(intent, 45);
                                } else {
                                    Toast.makeText(getApplicationContext(), "请开启相关权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            // Stores the picked type's config_id, 1 to 6, which submit sends as text.
            case R.id.tv_client_card_type:
                PickViewUtils.showConditionPick(this, "请选择证件类型", cardTypes, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvClientCardType.setText(cardTypes.get(options1).getPickerViewText());
                        card_type = cardTypes.get(options1).getConfig_id();
                    }
                });
                break;
            case R.id.rv_other_money:
                other_money_expandLayout.toggleExpand();
                other_money_tag.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                other_money_tag.setText(other_money_expandLayout.isExpand()?"关闭":"展开");
                            }
                        },300
                );
                break;
            // Other fees use only the first room's area and cost settings; an existing other_list
            // is passed in so it can be reviewed, and results return under 102.
            case R.id.tv_other_money:
                if (other_list != null && other_list.length()!= 0 && houseDatas.size() > 0){
                    startActivityForResult(new Intent(this, OtherMoneyActivity.class)
                                    .putExtra("area",houseDatas.get(0).getBuild_size() + "")
                                    .putExtra("data",houseDatas.get(0).getCost_set_list())
                                    .putExtra("other_list",other_list)


                            , 102);
                }else {
                    if (houseDatas.size() > 0){
                        startActivityForResult(new Intent(this, OtherMoneyActivity.class)
                                        .putExtra("area",houseDatas.get(0).getBuild_size() + "")
                                        .putExtra("data",houseDatas.get(0).getCost_set_list()) ,102);
                    } else {
                        showMessage("请选择房源！");
                    }

                }

                break;

            // Picking a rent-free option stores its month count and id; check() compares free_day
            // with free_mon × 30 to decide whether the rent-free route applies.
            case R.id.tv_free_rent:
                PickViewUtils.showConditionPick(this, "选择免租期", rentFreeList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_free_rent.setText(rentFreeList.get(options1).getPickerViewText());
                        free_mon = rentFreeList.get(options1).getMonth_num();
                        free_id = rentFreeList.get(options1).getFree_id();
                    }
                });
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first gap with a message. Edit mode then
     * updates directly. A new contract may first get a floor-price or rent-free approval route.
     * Otherwise finalSubmit checks the approval fields and posts.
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
        if (TextUtils.isEmpty(tvSubStime.getText().toString().trim())) {
            showMessage("请选择开始租期！");
            return;
        }

        if (TextUtils.isEmpty(tv_sub_etime.getText().toString().trim())) {
            showMessage("请选择结束租期！");
            return;
        }

        if (TextUtils.isEmpty(tvDed.getText().toString())||TextUtils.isEmpty(tvPay.getText().toString())) {
            showMessage("请选择押几付几！");
            return;
        }
        if (TextUtils.isEmpty(etDeposit.getText().toString().trim())) {
            showMessage("请输入押金！");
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
        // Only rent must be generated; missing property or other-fee schedules are sent as null.
        if (TextUtils.isEmpty(stage_list)) {
            showMessage("请生成租金信息！");
            return;
        }
        // Updates skip every approval rule below: no template, reviewer or floor-price check
        // applies to an edit.
        if (getIntent().getBooleanExtra("edit",false)){
            updateContractBusiness();
            return;
        }

        // The floor rent is the area-weighted average of each room's min_rent: 100 × 30 plus 80 ×
        // 20, divided by 50, gives 92.00, rounded half up to two places.
        float total_unit_rent = 0;
        float total_area = 0;
        for (int i = 0; i < houseDatas.size(); i++) {
            total_unit_rent += houseDatas.get(i).getMin_rent()*houseDatas.get(i).getBuild_size();
            total_area+=houseDatas.get(i).getBuild_size();
        }
        BigDecimal avrage_unit_rent = new BigDecimal(total_unit_rent).divide(new BigDecimal(total_area),2,BigDecimal.ROUND_HALF_UP);
        // Once the special templates are loaded, submit goes on. Otherwise a lowest stage rent
        // below the floor, for example 85 against 92, asks for the floor-price route. Failing
        // that, free days beyond free_mon × 30 ask for the rent-free route.
        if (isSpecialProcess){
            finalSubmit();
        }else if (minUnit<avrage_unit_rent.floatValue()){
            new AlertDialog.Builder(AddContractShopActivity.this).setTitle("底价流程")
                    .setMessage("该条定单符合底价流程，是否继续")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming only loads the special process "18" templates and clears
                            // the chosen template; the user must pick one and submit again, and
                            // then isSpecialProcess skips these dialogs.
                            getProgress("18");
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .create().show();
        }else if (free_day > free_mon*30){
            // For example, 100 free days against a 3-month option (90 days) reaches this dialog;
            // confirming takes the same "18" path.
            new AlertDialog.Builder(AddContractShopActivity.this).setTitle("免租期流程")
                    .setMessage("该条定单符合免租期流程，是否继续")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getProgress("18");
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .create().show();
        }else {
            finalSubmit();
        }

    }

    /**
     * Loads templates for a given process id. On success it records whether this is process "18",
     * clears the previous template choice, check_type and progress_id, and swaps in the new list.
     */
    private void getProgress(String processId) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getProgress(Constants.projectId, getIntent().getStringExtra("config_type"), processId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse<List<RowProgress>>>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .as(AutoDispose.<BaseResponse<List<RowProgress>>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RowProgress>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RowProgress>> listBaseResponse) {
                        if (listBaseResponse.getCode()== 200){
                           if (processId.equals("18")){
                               isSpecialProcess = true;
                           }else {
                               isSpecialProcess = false;
                           }
                            // Clearing the label makes finalSubmit ask for a template from the new
                            // list instead of sending an id from the old one.
                            tvTempTemp.setText("");
                            check_type = -1;
                            progress_id = null;

                            progressList.clear();
                            progressList = listBaseResponse.getData();

                        }else {
                            showMessage(listBaseResponse.getMsg());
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
     * Sends the chosen shop ids, joined by commas, with stage_list for a server rent check. Code
     * 250 with data "1" asks for process 13 and data "2" for process 3; every other answer goes to
     * finalSubmit. Errors end silently after hiding the loader.
     */
    private void checkRent() {
        showLoading();
        StringBuffer stringBuffer = new StringBuffer();
        // Joins ids without a trailing comma: rooms 12 and 15 give "12,15".
        for (int i = 0; i <houseDatas.size() ; i++) {
            if (i == houseDatas.size()-1){
                stringBuffer.append( houseDatas.get(i).getShop_id());
            }else {
                stringBuffer.append( houseDatas.get(i).getShop_id()).append(",");
            }
        }
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class).checkRent(
                stringBuffer.toString(),
                stage_list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse<String>>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .as(AutoDispose.<BaseResponse<String>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == 250){
                          if (response.getData().equals("1")){
                              getRentProgress("13");
                          }else if (response.getData().equals("2")){
                              getRentProgress("3");
                          }else {
                              finalSubmit();
                          }

                        }else {
                            finalSubmit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Looks up the templates for process 13 (rent-free) or 3 (floor price). With none configured a
     * toast says so; otherwise a confirm dialog takes the first template's id and calls
     * addContractBusiness directly, so finalSubmit's reviewer checks do not apply.
     */
    private void getRentProgress(String processId) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getProgress(Constants.projectId, getIntent().getStringExtra("config_type"), processId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse<List<RowProgress>>>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .as(AutoDispose.<BaseResponse<List<RowProgress>>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RowProgress>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(final BaseResponse<List<RowProgress>> listBaseResponse) {
                        if (listBaseResponse.getCode()== 200){
                            if (processId.equals("13")){
                                if (listBaseResponse.getData().size() == 0){
                                    ToastUtil.getInstance().showShortToast("当前未设置免租期流程,请修改租金信息后重新提交");
                                }else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddContractShopActivity.this);
                                    builder.setTitle("是否执行免租期流程").setMessage("当前租金符合免租期流程，如不执行免租期流程，本次定租将不能提交，需要返回重新修改租金信息").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            progress_id = listBaseResponse.getData().get(0).getProgress_id()+"";
                                            addContractBusiness();
                                        }
                                    });
                                    builder.create().show();
                                }
                            }else if (processId.equals("3")){
                                if (listBaseResponse.getData().size() == 0){
                                    ToastUtil.getInstance().showShortToast("当前未设置底价流程,请修改租金信息后重新提交");
                                }else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddContractShopActivity.this);
                                    builder.setTitle("是否执行底价期流程").setMessage("当前租金符合底价流程，如不执行底价流程，本次定租将不能提交，需要返回重新修改租金信息").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            progress_id = listBaseResponse.getData().get(0).getProgress_id()+"";
                                            addContractBusiness();
                                        }
                                    });
                                    builder.create().show();
                                }
                            }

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
     * Requires a template label. Routes 1 and 3 also need a process type, a role and a reviewer;
     * route 2 clears param, type and step_type so no reviewer data is sent.
     */
    private void finalSubmit() {

        if (TextUtils.isEmpty(tvTempTemp.getText().toString().trim())) {
            showMessage("请选择审批流程！");
            return;
        }
        if (check_type==3 ||check_type==1) {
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
        } else if (check_type==2) {
            param=null;
            type =null;
            step_type =null;
        }
        addContractBusiness();
    }

    /**
     * Sends the edited contract keyed by contact_id. Rooms go as a comma-separated id list, the
     * first room gives the charge company, payment as "deposit,pay", and the lease term from
     * DateUtil.getDayAndMonthString. The first merchant goes as JSON, together with its contacts
     * and the total area.
     */
    private void updateContractBusiness() {

            //  房间
            StringBuilder nbuilder = new StringBuilder();
            // The first id is added alone and every later one gets a leading comma: 12, 15 and 20
            // give "12,15,20".
            for (int i = 0; i < houseDatas.size(); i++) {
                if (i == 0) {
                    nbuilder.append(houseDatas.get(i).getShop_id() + "");
                } else {
                    nbuilder.append("," + houseDatas.get(i).getShop_id());
                }
            }
            // 商家
            StringBuilder sbuilder = new StringBuilder();
            for (int i = 0; i < shopDatas.size(); i++) {
                if (i == 0) {
                    sbuilder.append(shopDatas.get(i).getBusiness_id() + "");
                } else {
                    sbuilder.append("," + shopDatas.get(i).getBusiness_id());
                }
            }
            BInfo business_info = new BInfo();
            // Each pass overwrites the same BInfo, so with several merchants the last one's values
            // remain; the add buttons keep the list to one.
            for (int i = 0; i < shopDatas.size(); i++) {
                business_info.setBusiness_type(shopDatas.get(i).getBusiness_type() + "");
                business_info.setResource_list(shopDatas.get(i).getResource_list());
                business_info.setFormat_list(shopDatas.get(i).getFormat_list());
                business_info.setSource_list(shopDatas.get(i).getSource_list());
                business_info.setBusiness_name(shopDatas.get(i).getBusiness_name());
                business_info.setBusiness_name_short(shopDatas.get(i).getBusiness_name_short());
                business_info.setLease_size(shopDatas.get(i).getLease_size());
                business_info.setLease_money(shopDatas.get(i).getLease_money());
                business_info.setContact(shopDatas.get(i).getContact());
                business_info.setContact_tel(shopDatas.get(i).getContact_tel());
                business_info.setProvince(shopDatas.get(i).getProvince());
                business_info.setCity(shopDatas.get(i).getCity());
                business_info.setDistrict(shopDatas.get(i).getDistrict());
                business_info.setAddress(shopDatas.get(i).getAddress());
                business_info.setComment(shopDatas.get(i).getComment());
            }
            // Total area is the plain sum of build_size and is sent as its Double text, for
            // example "50.5".
            Double total_area = 0.0;
            for (int i = 0; i < houseDatas.size(); i++) {
                total_area+=Double.valueOf(houseDatas.get(i).getBuild_size());
            }
            RetrofitManager.getInstance().getRetrofit()
                    .create(WorkService.class)
                    .updateContactBusiness(
                            contractDetail.getContact_id()+"",
                            nbuilder.toString(),
                            etSubNo.getText().toString().trim(),
                            getIntent().getStringExtra("from_type"),
                            etNeedArea.getText().toString().trim(),
                            houseDatas.get(0).getCharge_company_id(),

                            card_type+"",
                            etClientName.getText().toString(),
                            etDeposit.getText().toString().trim(),
                            etClientCardNum.getText().toString(),
                            tvDed.getText().toString().trim()+","+tvPay.getText().toString().trim(),
                            DateUtil.getNowMM(),
                            DateUtil.getDayAndMonthString(tvSubStime.getText().toString(),tv_sub_etime.getText().toString().trim())+"",
                            tvSubStime.getText().toString(),
                            tv_sub_etime.getText().toString().trim(),
                            tvSubTime.getText().toString(),
                            tvOpenTime.getText().toString(),
                            null,
                            null,
                            new Gson().toJson(fileExes),
                            stage_list,
                            cost_list,
                            other_list,
                            new Gson().toJson(shopDatas.get(0)),
                            free_id+"",
                            new Gson().toJson(shopDatas.get(0).getContact_list()),total_area+"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxSchedulers.<BaseResponse>io_main())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            hideLoading();
                        }
                    })
                    .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            // On code 200 the string "888" is posted on EventBus before the screen
                            // closes; any other code shows the server's message and keeps the form
                            // open.
                            if (response.getCode() == 200) {
                                showMessage(response.getMsg());
                                EventBus.getDefault().post("888");
                                finish();
                            } else {
                                showMessage(response.getMsg());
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
     * Posts a new contract with the project id, rooms, merchant ids, form fields, schedules,
     * approval values (progress_id, param, type) and business_info as JSON. A success posts "888"
     * and closes the screen.
     */
    private void addContractBusiness() {
       //  房间
        StringBuilder nbuilder = new StringBuilder();
        // Same joining rule as in the update: ids separated by commas with none at the end.
        for (int i = 0; i < houseDatas.size(); i++) {
            if (i == 0) {
                nbuilder.append(houseDatas.get(i).getShop_id() + "");
            } else {
                nbuilder.append("," + houseDatas.get(i).getShop_id());
            }
        }
        // 商家
        StringBuilder sbuilder = new StringBuilder();
        for (int i = 0; i < shopDatas.size(); i++) {
            if (i == 0) {
                sbuilder.append(shopDatas.get(i).getBusiness_id() + "");
            } else {
                sbuilder.append("," + shopDatas.get(i).getBusiness_id());
            }
        }
                String business = sbuilder.toString();
                String factBusinessId = "";
                // The business id the contract is tied to comes from the "from_id" extra when
                // present, otherwise from the first merchant; "from_business_id" below falls back
                // the same way.
                if (TextUtils.isEmpty(getIntent().getStringExtra("from_id"))){
                    factBusinessId = shopDatas.get(0).getBusiness_id()+"";
                }else {
                    factBusinessId = getIntent().getStringExtra("from_id");
                }
                BInfo business_info = new BInfo();
                // Unlike the update, this BInfo carries no contact name or phone; the contacts go
                // separately as the first merchant's contact list JSON.
                for (int i = 0; i < shopDatas.size(); i++) {
                    business_info.setBusiness_type(shopDatas.get(i).getBusiness_type() + "");
                    business_info.setResource_list(shopDatas.get(i).getResource_list());
                    business_info.setFormat_list(shopDatas.get(i).getFormat_list());
                    business_info.setSource_list(shopDatas.get(i).getSource_list());
                    business_info.setBusiness_name(shopDatas.get(i).getBusiness_name());
                    business_info.setBusiness_name_short(shopDatas.get(i).getBusiness_name_short());
                    business_info.setLease_size(shopDatas.get(i).getLease_size());
                    business_info.setLease_money(shopDatas.get(i).getLease_money());
                    business_info.setProvince(shopDatas.get(i).getProvince());
                    business_info.setCity(shopDatas.get(i).getCity());
                    business_info.setDistrict(shopDatas.get(i).getDistrict());
                    business_info.setAddress(shopDatas.get(i).getAddress());
                    business_info.setComment(shopDatas.get(i).getComment());
                }

        Double total_area = 0.0;
        for (int i = 0; i < houseDatas.size(); i++) {
            total_area+=Double.valueOf(houseDatas.get(i).getBuild_size());
        }
        RetrofitManager.getInstance().getRetrofit()
                        .create(WorkService.class)
                        .addContactBusiness(
                                Constants.projectId,
                                nbuilder.toString(),
                                etSubNo.getText().toString().trim(),
                                getIntent().getStringExtra("from_type"),
                                factBusinessId,
                                business,
                                etNeedArea.getText().toString().trim(),
                                houseDatas.get(0).getCharge_company_id(),

                                card_type + "",
                                etClientName.getText().toString(),
                                etDeposit.getText().toString().trim(),
                                etClientCardNum.getText().toString(),
                                tvDed.getText().toString().trim() + "," + tvPay.getText().toString().trim(),
                                DateUtil.getNowMM(),
                                DateUtil.getDayAndMonthString(tvSubStime.getText().toString(), tv_sub_etime.getText().toString().trim()) + "",
                                tvSubStime.getText().toString(),
                                tv_sub_etime.getText().toString().trim(),
                                tvSubTime.getText().toString(),
                                tvOpenTime.getText().toString(),
                                null,
                                null,
                                new Gson().toJson(fileExes),
                                stage_list,
                                cost_list,


                                other_list,
                                progress_id,
                                param,
                                type,
                                null,
                                new Gson().toJson(business_info),
                                free_id+"",
                                getIntent().getStringExtra("from_business_id") == null?shopDatas.get(0).getBusiness_id()+"":getIntent().getStringExtra("from_business_id"),
                                new Gson().toJson(shopDatas.get(0).getContact_list()),total_area+"")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxSchedulers.<BaseResponse>io_main())
                        .retryWhen(new RetryWithDelay(3, 2))
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                hideLoading();
                            }
                        })
                        .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(new Observer<BaseResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoading();
                            }

                            @Override
                            public void onNext(BaseResponse response) {
                                if (response.getCode() == 200) {
                                    showMessage(response.getMsg());
                                    EventBus.getDefault().post("888");
                                    finish();
                                } else {
                                    showMessage(response.getMsg());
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
     * Turns each room's shop_id into an Integer for ShopListing's "list" extra; the result keeps
     * the order of the input list.
     */
    private ArrayList<Integer> getHouseId(ArrayList<ShopHouseDetail.ShopListBean> list) {
        ArrayList<Integer> listh=new ArrayList<>();
        for (int i = 0; i <list.size() ; i++) {
            listh.add(Integer.valueOf(list.get(i).getShop_id()));
        }

        return listh;
    }

    /**
     * Lowest stage unit rent, set from StageActivity's "minUnit" result or from subscription
     * stages; 0 until one of these sets it.
     */
    float minUnit = 0f;
    /**
     * Free days from the last rent generation (request 100); compared against free_mon × 30 in
     * check().
     */
    int free_day = 0;
    /**
     * Total room area when the last schedule was requested; the stage dialog callback reads it
     * after the click handler has returned.
     */
    double size = 0;
    /**
     * Rent schedule as JSON. Null means not generated; the date, payment and room handlers reset
     * it to null, and check() refuses to submit while it is empty.
     */
    private String stage_list;
    /**
     * Property-fee schedule JSON from request 101; when it is non-empty the property button
     * reopens it instead of generating a new one.
     */
    private String cost_list;
    /**
     * Other-fee schedule JSON from request 102, also reset by the date, payment and room handlers.
     */
    private String other_list;
    /**
     * Unit price for StageActivity's "price" extra, taken from the stage dialog or from the first
     * stage of a loaded schedule.
     */
    private String unit_price;
    /**
     * Month count of the chosen rent-free option; 0 until an option is picked, which makes any
     * positive free_day exceed the limit.
     */
    private int free_mon =0;
    /**
     * Rent-free option id sent as text on submit; 0 when none is chosen or restored.
     */
    private int free_id = 0;
    /**
     * Rent-free options loaded by getRentFree for the tv_free_rent picker.
     */
    ArrayList<RentFreeEty> rentFreeList = new ArrayList<>();


    /**
     * Only RESULT_OK results are handled; a cancelled child screen leaves every schedule and list
     * as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // The rent result supplies the stage JSON, the lowest unit rent, the total shown
            // rounded to whole units, and the free-day count used by check().
            if (requestCode == 100){
                stage_list  = data.getStringExtra("data");
                minUnit = data.getFloatExtra("minUnit",0f);
                    tvTotalRent.setText("总租金："+new BigDecimal(data.getStringExtra("total")).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    tv_free_day.setText("免租期天数："+data.getIntExtra("free",0));
                    free_day = data.getIntExtra("free",0);
                if (stage_list != null){
                    tvAutoRent.setText("查看租金详情");
                }

            }else if (requestCode == 101){
                // The property result's total is shown rounded to whole units; the caption changes
                // only when a schedule came back.
                cost_list = data.getStringExtra("data");
                tvTotalProperty.setText("物业费："+new BigDecimal(data.getStringExtra("total")).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                if (cost_list != null){
                    tvAutoProperty.setText("查看物业费详情");
                }
            }else if (requestCode == 102){
                // The other-fee total is shown as returned, without rounding.
                other_list = data.getStringExtra("data");
                Log.e("Tag", "other_list: "+other_list );
                tv_other_money1.setText("其他费项："+data.getStringExtra("total"));
                if (other_list != null){
                    tv_other_money.setText("查看其他费项详情");
                }
            }else if (requestCode == 108){
                // The merchant result replaces the list. When rooms and deposit months exist, the
                // deposit is recomputed with the same rent × area × months formula, and the
                // signatory becomes the first merchant's name.
                shopDatas.clear();
                shopDatas.addAll((Collection<? extends ShopList.DataBean>) data.getSerializableExtra("data"));
                shopAdapter.notifyDataSetChanged();
                if (houseDatas.size() > 0 && !TextUtils.isEmpty(tvDed.getText().toString().trim())) {
                    float sum;
                    sum = 0;
                    for (int i = 0; i < houseDatas.size(); i++) {
                        sum+= houseDatas.get(i).getTotal_rent() * Float.valueOf(houseDatas.get(i).getBuild_size()) * Float.valueOf(tvDed.getText().toString().trim());

                    }
                    DecimalFormat df1= new DecimalFormat("#.00");
                    etDeposit.setText( df1.format(sum));
                }
                if (shopDatas.size()>0) {
                    etClientName.setText(shopDatas.get(0).getBusiness_name());
                }

            }else if (requestCode == 45 ){
                // The picked URI is resolved to a file path through FileUtils.getPath; an
                // unresolvable URI or null path skips the upload without a message.
                if (data == null) return;
                Uri dataData = data.getData();
                String path = null;
                if (dataData != null) {
                    path = FileUtils.getPath(this, dataData);
                    if (path != null) {
                        upLoadImg(path);
                    }
                }
            }
        }
    }


    /**
     * Uploads one picked file as multipart part "other" and appends it to the attachment grid on
     * success.
     */
    private void upLoadImg(String path) {
        // Paths containing "external_storage_root" are rewritten to the "storage/emulated/0" form
        // before the existence check.
        File file = new File(path.replace("external_storage_root","storage/emulated/0"));

            if (!file.exists()) {
                showMessage("文件不存在");
                return;
            }
            try {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/from-data"), file);
                // The file name is URL-encoded as UTF-8 in the form data; an exception while
                // building the request falls to the catch below and shows the file-format message.
                MultipartBody.Part part = MultipartBody.Part.createFormData("other", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);

                RetrofitManager.getInstance().getRetrofit()
                        .create(UserService.class)
                        .upLoad("other", part)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                hideLoading();
                            }
                        })
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(new Observer<BaseResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoading();
                            }

                            @Override
                            public void onNext(BaseResponse baseModel) {
                                showMessage(baseModel.getMsg());
                                // The server message is shown for every response. On 200 the
                                // returned URL's last path segment becomes the name:
                                // ".../files/plan.pdf" gives "plan.pdf", stamped with the current
                                // time.
                                if (baseModel.getCode() == 200) {
                                    String[] data = baseModel.getData().toString().split("/");
                                    fileExes.add(new FileExe(data[data.length-1],baseModel.getData().toString(), DateUtil.getNowSS()));
                                 fileAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                LogUtils.e(throwable.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } catch (Exception e) {
                Log.e(TAG, "upLoadImg: "+e.getMessage() );
                showMessage("请选择常规文件格式！");
            }

    }
    /**
     * Fetches the project's rent-free options with retries and no loading indicator; errors are
     * ignored, so the picker just stays empty.
     */
    private void getRentFree(){
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getRentFree(Constants.projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse<List<RentFreeEty>>>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .as(AutoDispose.<BaseResponse<List<RentFreeEty>>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RentFreeEty>>>() {
                    @Override
                    public void onNext(BaseResponse<List<RentFreeEty>> response) {
                        if (response.getCode() == 200) {
                            rentFreeList.clear();
                            rentFreeList.addAll(response.getData());

                            // In edit mode the saved free_id is looked up among the options and
                            // shown as name plus month count; no match leaves the label empty.
                            if (getIntent().getBooleanExtra("edit",false)){
                                free_id = contractDetail.getFree_id();
                                String text = "";
                                for (RentFreeEty rentFreeEty:rentFreeList){
                                    if (free_id == rentFreeEty.getFree_id()){
                                        text = rentFreeEty.getFree_name()+"("+rentFreeEty.getMonth_num()+"个月)";
                                    }
                                }
                                tv_free_rent.setText(text);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }


}
