package com.obnoria.cloudbusiness.work.view.activities.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.entity.FileExe;
import com.obnoria.cloudbusiness.work.entity.RowDetail;
import com.obnoria.cloudbusiness.work.entity.RowType;
import com.obnoria.cloudbusiness.work.view.activities.AddClientActivity;
import com.obnoria.cloudbusiness.work.view.activities.UpdateClientActivity;
import com.obnoria.cloudbusiness.work.view.adapter.RecyAdapterOther;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改排号: edits a ranking number that is still unreviewed and unpaid. The number ("data", a
 * RowDetail) fills the form; beneficiaries, row type, number, sincerity money, dates and attachments
 * can be changed and are sent with updateRow. An edit starts no approval flow, so that section
 * stays hidden.
 */
public class EditOrderActivity extends AppActivity {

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
    @BindView(R.id.client_tag)
    TextView clientTag;
    @BindView(R.id.rl_client)
    RelativeLayout rlClient;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.client_labels)
    RecyclerView rvClient;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_edit2)
    ImageView ivEdit2;
    @BindView(R.id.et_client_type)
    TextView etClientType;
    @BindView(R.id.et_client_name)
    TextView etClientName;
    @BindView(R.id.et_client_tel)
    TextView etClientTel;
    @BindView(R.id.tv_delete1)
    TextView tvDelete1;
    @BindView(R.id.et_client_tel1)
    TextView etClientTel1;
    @BindView(R.id.ll_tel1)
    LinearLayout llTel1;
    @BindView(R.id.tv_delete2)
    TextView tvDelete2;
    @BindView(R.id.et_client_tel2)
    TextView etClientTel2;
    @BindView(R.id.ll_tel2)
    LinearLayout llTel2;
    @BindView(R.id.tv_add_tel)
    TextView tvAddTel;
    @BindView(R.id.rd_sex1)
    RadioButton rdSex1;
    @BindView(R.id.rd_sex2)
    RadioButton rdSex2;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_card_type)
    TextView etCardType;
    @BindView(R.id.et_card_code)
    TextView etCardCode;
    @BindView(R.id.et_client_address)
    TextView etClientAddress;
    @BindView(R.id.et_client_zipcode)
    TextView etClientZipcode;
    @BindView(R.id.et_client_birth)
    TextView etClientBirth;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.et_client_property)
    EditText etClientProperty;
    @BindView(R.id.client_expandLayout)
    ExpandLayout clientExpandLayout;
    @BindView(R.id.order_tag)
    TextView orderTag;
    @BindView(R.id.rv_order)
    RelativeLayout rvOrder;
    @BindView(R.id.et_order_project)
    TextView etOrderProject;
    @BindView(R.id.et_order_type)
    TextView etOrderType;
    @BindView(R.id.et_order_code)
    AutoCompleteTextView etOrderCode;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.et_sincerity)
    EditText etSincerity;
    @BindView(R.id.et_order_stime)
    TextView etOrderStime;
    @BindView(R.id.et_order_etime)
    TextView etOrderEtime;
    @BindView(R.id.order_expandLayout)
    ExpandLayout orderExpandLayout;
    @BindView(R.id.temp_tag)
    TextView tempTag;
    @BindView(R.id.rv_temp)
    RelativeLayout rvTemp;
    @BindView(R.id.et_temp_temp)
    TextView etTempTemp;
    @BindView(R.id.et_temp_type)
    TextView etTempType;
    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    @BindView(R.id.et_temp_role)
    TextView etTempRole;
    @BindView(R.id.ll_temp1)
    LinearLayout llTemp1;
    @BindView(R.id.et_temp_role_user)
    TextView etTempRoleUser;
    @BindView(R.id.ll_temp2)
    LinearLayout llTemp2;
    @BindView(R.id.ll_enable)
    LinearLayout llEnable;
    @BindView(R.id.temp_expandLayout)
    LinearLayout tempExpandLayout;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.other_tag)
    TextView otherTag;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.tv_add_other)
    DrawableCenterTextView tvAddOther;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.other_expandLayout)
    ExpandLayout otherExpandLayout;

    RowDetail detail;
    /**
     * Copies of the number's beneficiaries. Index 0 is the main beneficiary; its delete icon stays
     * hidden.
     */
    List<BeneficiaryBean> clients = new ArrayList<>();
    RecyAdapterOther mAdapter;
    int selected = -1;

    List<RowType.ListBean> rowTypes = new ArrayList<>();
    int config_id = -1;

    ArrayList<FileExe> fileExes = new ArrayList<>();
    BaseQuickAdapter<FileExe, BaseViewHolder> fileAdapter;
    RxPermissions rxPermissions;

    @Override
    protected int initView() {
        return R.layout.activity_edit_order;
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
        setTitle("修改排号");
        setToobarHasBack(true);
        rxPermissions = new RxPermissions(this);
        detail = (RowDetail) getIntent().getSerializableExtra("data");
        // An edit keeps the approval flow the number already has.
        rvTemp.setVisibility(View.GONE);
        tempExpandLayout.setVisibility(View.GONE);
        if (detail.getBeneficiary() != null) {
            clients.addAll(detail.getBeneficiary());
        }
        // The main beneficiary goes first, whatever order the server listed them in.
        for (int i = 0; i < clients.size(); i++) {
            if (clients.get(i).getBeneficiary_type() == 1 && i > 0) {
                clients.add(0, clients.remove(i));
                break;
            }
        }
        initClient();

        etOrderProject.setText(Constants.projectName);
        config_id = detail.getConfig_id();
        if (!TextUtils.isEmpty(detail.getBatch_name()) || !TextUtils.isEmpty(detail.getRow_name())) {
            etOrderType.setText((detail.getBatch_name() == null ? "" : detail.getBatch_name()) + "/"
                    + (detail.getRow_name() == null ? "" : detail.getRow_name()));
        }
        etOrderCode.setText(detail.getRow_code());
        etSincerity.setText(detail.getSincerity());
        etOrderStime.setText(detail.getRow_time());
        etOrderEtime.setText(detail.getEnd_time());
        if (detail.getEnclosure() != null) {
            for (RowDetail.EnclosureBean bean : detail.getEnclosure()) {
                fileExes.add(new FileExe(bean.getName(), bean.getUrl(), ""));
            }
        }
        clientExpandLayout.initExpand(true);
        orderExpandLayout.initExpand(true);
        otherExpandLayout.initExpand(true);
        initOther();
        getRowTypeList();
    }

    private void initClient() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClient.setLayoutManager(manager);
        mAdapter = new RecyAdapterOther(R.layout.item_user_group, clients, true, false);
        mAdapter.setDeleteClientListener(new RecyAdapterOther.DeleteClient() {
            @Override
            public void delete(int id) {
                // The adapter removes the row right after this call.
                selected = -1;
                rvClient.post(() -> showClient(clients.isEmpty() ? -1 : 0));
            }

            @Override
            public void onClic(int position) {
                saveClient();
                showClient(position);
            }
        });
        rvClient.setAdapter(mAdapter);
        showClient(clients.isEmpty() ? -1 : 0);
    }

    /**
     * Fills the client fields from the beneficiary at index and marks its chip. Extra phone numbers
     * are the comma-separated parts of tel after the first.
     */
    private void showClient(int index) {
        selected = index;
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).setSelected(i == index);
        }
        mAdapter.notifyDataSetChanged();
        BeneficiaryBean bean = index < 0 ? new BeneficiaryBean() : clients.get(index);
        etClientName.setText(bean.getName());
        String[] tels = TextUtils.isEmpty(bean.getTel()) ? new String[0] : bean.getTel().split(",");
        etClientTel.setText(tels.length > 0 ? tels[0] : "");
        etClientTel1.setText(tels.length > 1 ? tels[1] : "");
        llTel1.setVisibility(tels.length > 1 ? View.VISIBLE : View.GONE);
        etClientTel2.setText(tels.length > 2 ? tels[2] : "");
        llTel2.setVisibility(tels.length > 2 ? View.VISIBLE : View.GONE);
        if ("1".equals(bean.getSex())) {
            rgSex.check(R.id.rd_sex1);
        } else if ("2".equals(bean.getSex())) {
            rgSex.check(R.id.rd_sex2);
        } else {
            rgSex.clearCheck();
        }
        etCardType.setText(bean.getCard_type());
        etCardCode.setText(bean.getCard_num());
        etClientAddress.setText(bean.getAddress());
        etClientZipcode.setText(bean.getMail_code());
        etClientBirth.setText("0000-00-00".equals(bean.getBirth()) ? "" : bean.getBirth());
        etClientProperty.setText(bean.getProperty());
        etClientType.setText(index < 0 ? "" : (index == 0 ? "主权益人" : "附权益人"));
    }

    /**
     * Copies what can be typed here (sex, extra phone numbers, property share) back into the shown
     * beneficiary.
     */
    private void saveClient() {
        if (selected < 0 || selected >= clients.size()) {
            return;
        }
        BeneficiaryBean bean = clients.get(selected);
        if (rgSex.getCheckedRadioButtonId() == R.id.rd_sex1) {
            bean.setSex("1");
        } else if (rgSex.getCheckedRadioButtonId() == R.id.rd_sex2) {
            bean.setSex("2");
        }
        StringBuilder tel = new StringBuilder(etClientTel.getText().toString().trim());
        if (llTel1.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etClientTel1.getText().toString().trim())) {
            tel.append(",").append(etClientTel1.getText().toString().trim());
        }
        if (llTel2.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etClientTel2.getText().toString().trim())) {
            tel.append(",").append(etClientTel2.getText().toString().trim());
        }
        bean.setTel(tel.toString());
        bean.setProperty(etClientProperty.getText().toString().trim());
    }

    private int getGroupId() {
        return clients.isEmpty() ? 0 : clients.get(0).getGroup_id();
    }

    private String mainTel() {
        if (clients.isEmpty() || TextUtils.isEmpty(clients.get(0).getTel())) {
            return "";
        }
        return clients.get(0).getTel().split(",")[0];
    }

    /**
     * Attachments grid: delete icon, rename on tap, icon chosen by the file extension.
     */
    private void initOther() {
        rcvOther.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rcvOther.setAdapter(fileAdapter = new BaseQuickAdapter<FileExe, BaseViewHolder>(R.layout.listitem_other, fileExes) {
            @Override
            protected void convert(BaseViewHolder helper, FileExe item) {
                String url = item.getUrl();
                String ext = url.substring(url.lastIndexOf(".") + 1);
                helper.setVisible(R.id.iv_delete, true);
                helper.setOnClickListener(R.id.iv_delete, v -> {
                    fileExes.remove(helper.getAdapterPosition());
                    fileAdapter.notifyDataSetChanged();
                });
                helper.setText(R.id.tv_title, item.getName());
                switch (ext.toLowerCase()) {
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
                    case "pptx":
                        helper.setImageResource(R.id.iv_type, R.mipmap.ppt);
                        break;
                    case "exe":
                        helper.setImageResource(R.id.iv_type, R.mipmap.exe);
                        break;
                    case "doc":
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
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            View title = getLayoutInflater().inflate(R.layout.dialog_customtitle, null, false);
            View content = getLayoutInflater().inflate(R.layout.dialog_input, null, false);
            EditText input = content.findViewById(R.id.input);
            new AlertDialog.Builder(this)
                    .setCustomTitle(title)
                    .setView(content)
                    .setPositiveButton("修改", (dialog, which) -> {
                        systemService.toggleSoftInput(0, 0);
                        if (!TextUtils.isEmpty(input.getText().toString().trim())) {
                            fileExes.get(position).setName(input.getText().toString().trim());
                            fileAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            showMessage("请填写图片名字");
                        }
                    })
                    .setNegativeButton("放弃", (dialog, which) -> {
                        systemService.toggleSoftInput(0, 0);
                        dialog.dismiss();
                    })
                    .create().show();
        });
    }

    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_add, R.id.iv_edit, R.id.iv_edit2, R.id.tv_delete1, R.id.tv_delete2,
            R.id.tv_add_tel, R.id.rv_order, R.id.et_order_type, R.id.et_order_stime, R.id.et_order_etime, R.id.rv_temp,
            R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user, R.id.rv_other, R.id.tv_add_other})
    public void onViewClicked(View p0) {
        switch (p0.getId()) {
            case R.id.tv_commit:
                check();
                break;
            case R.id.rl_client:
                clientExpandLayout.toggleExpand();
                clientTag.postDelayed(() -> clientTag.setText(clientExpandLayout.isExpand() ? "关闭" : "展开"), 300);
                break;
            case R.id.rv_order:
                orderExpandLayout.toggleExpand();
                orderTag.postDelayed(() -> orderTag.setText(orderExpandLayout.isExpand() ? "关闭" : "展开"), 300);
                break;
            case R.id.rv_other:
                otherExpandLayout.toggleExpand();
                otherTag.postDelayed(() -> otherTag.setText(otherExpandLayout.isExpand() ? "关闭" : "展开"), 300);
                break;
            case R.id.iv_add:
                saveClient();
                startActivityForResult(new Intent(this, AddClientActivity.class)
                        .putExtra("tel", mainTel())
                        .putExtra("group_id", getGroupId()), 1);
                break;
            case R.id.iv_edit:
                if (selected < 0) {
                    showMessage("请先添加权益人！");
                    return;
                }
                saveClient();
                if (clients.get(selected).getSex() == null) {
                    clients.get(selected).setSex("");
                }
                startActivityForResult(new Intent(this, UpdateClientActivity.class)
                        .putExtra("data", clients.get(selected))
                        .putExtra("index", selected)
                        .putExtra("tel", mainTel())
                        .putExtra("group_id", getGroupId()), 888);
                break;
            case R.id.iv_edit2:
                // Makes the shown beneficiary the main one by moving it to the front.
                if (selected <= 0) {
                    return;
                }
                saveClient();
                clients.add(0, clients.remove(selected));
                showClient(0);
                showMessage("已设为主权益人");
                break;
            case R.id.tv_add_tel:
                if (llTel1.getVisibility() == View.GONE) {
                    llTel1.setVisibility(View.VISIBLE);
                } else if (llTel2.getVisibility() == View.GONE) {
                    llTel2.setVisibility(View.VISIBLE);
                } else {
                    showMessage("最多添加三个联系电话！");
                }
                break;
            case R.id.tv_delete1:
                etClientTel1.setText("");
                llTel1.setVisibility(View.GONE);
                break;
            case R.id.tv_delete2:
                etClientTel2.setText("");
                llTel2.setVisibility(View.GONE);
                break;
            case R.id.et_order_type:
                if (rowTypes.size() > 0) {
                    PickViewUtils.showConditionPick(mContext, "排号类型", rowTypes, (options1, option2, options3, v) -> {
                        RowType.ListBean bean = rowTypes.get(options1);
                        etOrderType.setText(bean.getPickerViewText());
                        config_id = bean.getConfig_id();
                        if (!TextUtils.isEmpty(bean.getEnd_time())) {
                            etOrderEtime.setText(bean.getEnd_time());
                        }
                        List<RowType.ListBean.NumListBean> nums = bean.getNum_list() == null ? new ArrayList<>() : bean.getNum_list();
                        etOrderCode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, nums));
                        etOrderCode.setThreshold(1);
                        etOrderCode.setText(nums.size() > 0 ? nums.get(0).toString() : "");
                    });
                } else {
                    showMessage("请联系管理员配置排号类型！");
                    getRowTypeList();
                }
                break;
            case R.id.et_order_stime:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> etOrderStime.setText(DateUtils.dateToString(date)));
                break;
            case R.id.et_order_etime:
                PickViewUtils.showTimePickWithtoUp(mContext, "", etOrderStime.getText().toString().trim(),
                        (date, v) -> etOrderEtime.setText(DateUtils.dateToString(date)));
                break;
            case R.id.tv_add_other:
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
            default:
                // The approval rows stay hidden on this screen.
                break;
        }
    }

    private void check() {
        saveClient();
        if (clients.isEmpty()) {
            showMessage("请添加权益人！");
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (BeneficiaryBean c : clients) {
            if (TextUtils.isEmpty(c.getProperty())) {
                showMessage("请输入" + c.getName() + "的产权比例！");
                return;
            }
            try {
                total = total.add(new BigDecimal(c.getProperty()));
            } catch (NumberFormatException e) {
                showMessage("请输入正确的产权比例！");
                return;
            }
        }
        if (total.compareTo(new BigDecimal(100)) != 0) {
            showMessage("产权比例之和必须为100%！");
            return;
        }
        if (config_id <= 0) {
            showMessage("请选择排号类型！");
            return;
        }
        if (TextUtils.isEmpty(etOrderCode.getText().toString().trim())) {
            showMessage("请输入排号号码！");
            return;
        }
        if (TextUtils.isEmpty(etSincerity.getText().toString().trim())) {
            showMessage("请输入诚意金！");
            return;
        }
        try {
            new BigDecimal(etSincerity.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMessage("请输入正确的诚意金！");
            return;
        }
        if (TextUtils.isEmpty(etOrderStime.getText().toString().trim())) {
            showMessage("请选择排号时间！");
            return;
        }
        if (TextUtils.isEmpty(etOrderEtime.getText().toString().trim())) {
            showMessage("请选择有效期！");
            return;
        }
        updateRow();
    }

    private void updateRow() {
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).setBeneficiary_type(i == 0 ? 1 : 2);
        }
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .updateRow("" + detail.getRow_id(),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        "" + config_id,
                        new Gson().toJson(clients),
                        detail.getFrom_type(),
                        detail.getFrom_id(),
                        etOrderCode.getText().toString().trim(),
                        new BigDecimal(etSincerity.getText().toString().trim()).toPlainString(),
                        etOrderStime.getText().toString().trim(),
                        etOrderEtime.getText().toString().trim(),
                        detail.getComment(),
                        new Gson().toJson(detail.getAdvicer()),
                        new Gson().toJson(fileExes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(this::hideLoading)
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
                            EventBus.getDefault().post("888");
                            setResult(RESULT_OK);
                            finish();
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
     * Loads the row types; each type's batches are flattened into one picker list.
     */
    private void getRowTypeList() {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getRowTypeList(Constants.projectId)
                .compose(RxSchedulers.<BaseResponse<List<RowType>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RowType>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<RowType>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            rowTypes.clear();
                            for (RowType rowType : response.getData()) {
                                if (rowType.getList() != null) {
                                    rowTypes.addAll(rowType.getList());
                                }
                            }
                            // Offers the free numbers of the number's own type.
                            for (RowType.ListBean bean : rowTypes) {
                                if (bean.getConfig_id() == config_id && bean.getNum_list() != null) {
                                    etOrderCode.setAdapter(new ArrayAdapter<>(EditOrderActivity.this,
                                            android.R.layout.simple_dropdown_item_1line, bean.getNum_list()));
                                    etOrderCode.setThreshold(1);
                                }
                            }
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1 && resultCode == 1) {
            BeneficiaryBean bean = (BeneficiaryBean) data.getSerializableExtra("bean");
            if (bean != null) {
                bean.setBeneficiary_type(clients.isEmpty() ? 1 : 2);
                bean.setProperty(clients.isEmpty() ? "100" : "0");
                clients.add(bean);
                showClient(clients.size() - 1);
            }
        } else if (requestCode == 888 && resultCode == 888) {
            BeneficiaryBean bean = (BeneficiaryBean) data.getSerializableExtra("bean");
            int index = data.getIntExtra("index", 0);
            if (bean != null && index < clients.size()) {
                // The edited copy carries no id, so the one it replaces lends it.
                BeneficiaryBean old = clients.get(index);
                bean.setBeneficiary_id(old.getBeneficiary_id());
                bean.setBeneficiary_type(old.getBeneficiary_type());
                bean.setGroup_id(old.getGroup_id());
                clients.set(index, bean);
                showClient(index);
            }
        } else if (requestCode == 45 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                String path = FileUtils.getPath(this, uri);
                if (path != null) {
                    upLoadFile(path);
                }
            }
        }
    }

    /**
     * Uploads one picked file as the "other" part and adds the returned URL to the attachments.
     */
    private void upLoadFile(String filePath) {
        filePath = filePath.replace("external_storage_root", "storage/emulated/0");
        File file = new File(filePath);
        if (!file.exists()) {
            showMessage("文件不存在");
            return;
        }
        try {
            RequestBody info = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("other", URLEncoder.encode(file.getName(), "UTF-8"), info);
            RetrofitManager.getInstance().getRetrofit().create(UserService.class)
                    .upLoad("other", part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideLoading)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            showMessage(baseResponse.getMsg());
                            if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                                String url = baseResponse.getData().toString();
                                String[] split = url.split("/");
                                fileExes.add(new FileExe(split[split.length - 1], url, DateUtil.getNowSS()));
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
            Log.e(TAG, "upLoadFile: " + e.getMessage());
            showMessage("请选择常规文件格式！");
        }
    }
}
