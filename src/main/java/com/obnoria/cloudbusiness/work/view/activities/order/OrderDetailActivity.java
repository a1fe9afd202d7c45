/*
 * Shows the detail screen for one queue-number record (排号). It fetches the record named by the
 * "row_id" extra and fills the header, beneficiary, status and process fields. It also lists the
 * record's attachments in a four-column grid, and each attachment opens through ACTION_VIEW. The
 * fetched RowDetail is kept in the detail field, which every click handler reads; until the first
 * load succeeds, all taps except back are ignored. The toolbar action sheet offers conversion,
 * review, void and change flows, and the record's disabled, check and receive states decide which
 * entries appear and which are allowed. The event-bus strings "888" and "update", and a successful
 * void, reload the same record.
 */
package com.obnoria.cloudbusiness.work.view.activities.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.todo.TodoService;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.FullyGridLayoutManager;
import com.obnoria.cloudbusiness.utils.widget.dialog.ExDialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.entity.RowDetail;
import com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity;
import com.obnoria.cloudbusiness.work.view.activities.contract.ComeToContractActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.AdvicerActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ProDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ReviewFreeActivity;
import com.obnoria.cloudbusiness.work.view.adapter.RecyAdapter;
import com.obnoria.module_core.base.BaseActivity;
import com.obnoria.module_core.base.BaseApplication;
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
 * 工作台->排号信息->排号详情
 */

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_row_code)
    TextView tvRowCode;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_add_client)
    ImageView ivAddClient;
    @BindView(R.id.rv_client)
    RecyclerView rvClient;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_edit_detail)
    ImageView ivEditDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_tel)
    TextView tvClientTel;
    @BindView(R.id.tv_client_card_type)
    TextView tvClientCardType;
    @BindView(R.id.tv_client_card_num)
    TextView tvClientCardNum;
    @BindView(R.id.tv_client_birth)
    TextView tvClientBirth;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;
    @BindView(R.id.tv_client_zipcode)
    TextView tvClientZipcode;
    @BindView(R.id.tv_client_property)
    TextView tvClientProperty;
    @BindView(R.id.tv_client_property_type)
    TextView tvClientPropertyType;
    @BindView(R.id.tv_sincerity)
    TextView tvSincerity;
    @BindView(R.id.tv_pro_type)
    TextView tvProType;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_regist_time)
    TextView tvRegistTime;
    @BindView(R.id.tv_regist_name)
    TextView tvRegistName;
    @BindView(R.id.tv_advicer_more)
    TextView tvAdvicerMore;
    @BindView(R.id.tv_advicer)
    TextView tvAdvicer;
    @BindView(R.id.tv_sale_totime)
    TextView tvSaleTotime;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    /**
     * Attachment grid adapter; a new one is built and attached on every successful load of the
     * record.
     */
    BaseQuickAdapter<RowDetail.EnclosureBean, BaseViewHolder> mAdapter;
    /**
     * Last successfully loaded record. It is null until the first 200 response, and onViewClicked
     * relies on that null to drop taps that need the record.
     */
    RowDetail detail;
    /**
     * Horizontal beneficiary selector, recreated by setLabels on each load.
     */
    RecyAdapter mRecyAdapter;
    /**
     * Dismissed and cleared in onDestroy when set; the void flow in onViewClicked builds a local
     * ExDialog rather than assigning this field.
     */
    ExDialog exDialog;

    /**
     * Returns the layout resource id used for this screen.
     */
    @Override
    protected int initView() {
        return R.layout.activity_order_detail;
    }

    /**
     * Sets up the views and starts loading. getData is called before rvClient gets its layout
     * manager, but its response is delivered later on the main thread, after this method has
     * returned, so the adapter is attached to a configured list.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("排号详情");
        // Attachments are laid out four per row.
        rcvOther.setLayoutManager(new FullyGridLayoutManager(this, 4));
        // Paired with unregister in onDestroy; the String posts are delivered to Event.
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#51A3ED"));
        // Adds this activity to the application's activity list; onDestroy removes it again.
        BaseApplication.getInstance().addActivity(this);
        // The launching intent's row_id picks the first record to load; later reloads use
        // detail.getRow_id() instead.
        getData(getIntent().getStringExtra("row_id"));

        // Beneficiaries scroll sideways as selectable tags.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClient.setLayoutManager(manager);
        rvClient.setHasFixedSize(true);

        // When the screen is opened from a message, that message is marked read in the background.
        // No loading dialog is shown, and failures are ignored.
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
                            // Only a 200 code posts a fixed string on the default EventBus. This
                            // activity receives that post too, but Event ignores it because it is
                            // neither "888" nor "update".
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
    }

    /**
     * Binds the beneficiary list to rvClient and marks the first entry selected, matching the
     * setData call that getData makes for index 0. An empty list gives an empty selector with
     * nothing selected.
     */
    private void setLabels(List<BeneficiaryBean> list) {
        if (list.size() > 0) {
            list.get(0).setSelected(true);
        }

        mRecyAdapter = new RecyAdapter(R.layout.item_user_group, list, true, false);
        // Tapping a tag shows that beneficiary in the detail panel and makes it the only selected
        // entry. The full data-set refresh redraws every tag's highlight, not just the two that
        // changed.
        mRecyAdapter.setDeleteClientListener(new RecyAdapter.DeleteClient() {
            @Override
            public void onClic(int position) {
                // The bean shown comes from the captured list, while the selection flags are set
                // through getDataList(); both are looked up by the same adapter position.
                setData(list.get(position));
                for (int i = 0; i < mRecyAdapter.getDataList().size(); i++) {
                    if (i != position) {
                        mRecyAdapter.getDataList().get(i).setSelected(false);
                    }
                }
                mRecyAdapter.getDataList().get(position).setSelected(true);
                mRecyAdapter.notifyDataSetChanged();
            }

            @Override
            public void delete(int position) {

            }
        });
        rvClient.setAdapter(mRecyAdapter);

    }

    /**
     * Loads one record and redraws the whole screen from it. A loading dialog opens on subscribe
     * and closes in doFinally. Failures go through RetryWithDelay(3, 2) before onError shows the
     * throwable's message. AutoDispose ends the request with the activity's lifecycle.
     */
    private void getData(String id) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getRowDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse<RowDetail>>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<RowDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<RowDetail> baseResponse) {
                        // Only a 200 response replaces detail, and every field below is rewritten,
                        // so a reload refreshes the view. A non-200 response leaves detail and the
                        // views as they were.
                        if (baseResponse.getCode() == 200) {
                            detail = baseResponse.getData();
                            // Each load builds a new adapter over the record's enclosure list;
                            // convert picks a type icon for each row.
                            rcvOther.setAdapter(mAdapter = new BaseQuickAdapter<RowDetail.EnclosureBean, BaseViewHolder>(R.layout
                                    .listitem_other, detail.getEnclosure()) {
                                @Override
                                protected void convert(BaseViewHolder helper, RowDetail.EnclosureBean item) {
                                    String url = item.getUrl();
                                    // The type is the text after the last dot of the URL, compared
                                    // in lower case. For example, "files/Plan.DOCX" gives "DOCX",
                                    // which becomes "docx" and shows the doc icon. A URL with no
                                    // dot gives lastIndexOf -1 + 1 = 0, so the whole URL is used
                                    // and falls to the default icon.
                                    String s = url.substring(item.getUrl().lastIndexOf(".") + 1);
                                    helper.setText(R.id.tv_title, item.getName());
                                    switch (s.toLowerCase()) {
                                        case "doc":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.doc);
                                            break;
                                        case "docx":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.doc);
                                            break;
                                        case "pptx":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.ppt);
                                            break;
                                        case "xlsx":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.exc);
                                            break;
                                        case "txt":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.txt);
                                            break;
                                        case "ppt":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.ppt);
                                            break;
                                        case "exe":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.exe);
                                            break;
                                        case "jpg":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.jpg);
                                            break;
                                        case "png":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.png);
                                            break;
                                        case "mp3":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.mp3);
                                            break;
                                        case "mp4":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.mp4);
                                            break;
                                        case "avi":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.avi);
                                            break;
                                        // Any extension not listed above, such as xls or pdf, gets
                                        // the generic icon.
                                        default:
                                            helper.setImageResource(R.id.iv_type, R.mipmap.other);
                                            break;
                                    }
                                }
                            });
                            // Prefixes the attachment's relative URL with Constants.BASE_URL and
                            // hands it to whichever app can view it. The position indexes detail's
                            // enclosure list.
                            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                                Uri uri = Uri.parse(Constants.BASE_URL + detail.getEnclosure().get(position).getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            });

                            // Shown as batch/row; for example, batch "A" and row "12" give "A/12".
                            tvRoom.setText(detail.getBatch_name() + "/" + detail.getRow_name());
                            // The client name comes from the launching intent rather than the
                            // record, so reloads keep the value the caller passed.
                            tvClientName.setText("客户姓名：" + getIntent().getStringExtra("client_name"));
                            tvSincerity.setText("诚意金：" + detail.getSincerity());
                            tvOutTime.setText("有效期至：" + detail.getEnd_time());
                            tvRowCode.setText("排号号码：" + detail.getRow_code());
                            tvCode.setText("排号号码：" + detail.getRow_code());

                            //多选标签
                            setLabels(detail.getBeneficiary());
                            //默认选择第一个
                            if (detail.getBeneficiary().size() > 0) {
                                // Shows the first beneficiary, matching the entry setLabels marked
                                // selected.
                                setData(detail.getBeneficiary().get(0));
                            }
                            //有效，无效
                            switch (detail.getDisabled_state()) {
                                // disabled_state 0 (valid) only sets the label. Values 1 to 5 hide
                                // the edit icon and the toolbar menu, and every one of them except
                                // 2 reveals the sale section. Values outside 0 to 5 leave all of
                                // these untouched.
                                case 0:
                                    tvState1.setText("有效");
                                    break;
                                case 1:
                                    ivEditDetail.setVisibility(View.GONE);
                                    tvState1.setText("变更");
                                    ivEditDetail.setVisibility(View.GONE);
                                    llSale.setVisibility(View.VISIBLE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    ivEditDetail.setVisibility(View.GONE);
                                    tvState1.setText("作废");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    ivEditDetail.setVisibility(View.GONE);
                                    tvState1.setText("定单");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    llSale.setVisibility(View.VISIBLE);
                                    break;
                                case 4:
                                    ivEditDetail.setVisibility(View.GONE);
                                    tvState1.setText("签约");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    llSale.setVisibility(View.VISIBLE);
                                    break;
                                case 5:
                                    ivEditDetail.setVisibility(View.GONE);
                                    tvState1.setText("退号");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    llSale.setVisibility(View.VISIBLE);
                                    break;
                            }
                            //通过，未通过，未审核
                            switch (detail.getCheck_state()) {
                                // check_state 0 is rejected, 1 approved, 2 not yet reviewed and 3
                                // under review. These switches run in order, and the last one to
                                // touch llSale wins. State 2 hides the sale section even if the
                                // disabled-state switch has just shown it.
                                case 0:
                                    ivEditDetail.setVisibility(View.GONE);
                                    tvState2.setText("不通过");
                                    ivEditDetail.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    ivEditDetail.setVisibility(View.GONE);
                                    tvState2.setText("审核通过");
                                    ivEditDetail.setVisibility(View.GONE);
                                    llSale.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    tvState2.setText("未审核");
                                    llSale.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    ivEditDetail.setVisibility(View.GONE);
                                    tvState2.setText("审核中");
                                    ivEditDetail.setVisibility(View.GONE);
                                    break;
                            }
                            switch (detail.getReceive_state()) {
                                // receive_state 1 (received) shows the sale section again after
                                // the check-state switch, so a received record keeps it visible
                                // even when unreviewed. State 2 only sets the label.
                                case 1:
                                    ivEditDetail.setVisibility(View.GONE);
                                    tvState3.setText("已收款");
                                    llSale.setVisibility(View.VISIBLE);
                                    ivEditDetail.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    tvState3.setText("待收款");
                                    break;
                            }

                            tvSaleTime.setText("排号时间：" + detail.getRow_time());
                            tvSaleName.setText("登记人：" + detail.getSign_agent_name());
                            tvRegistName.setText("申请人：" + detail.getSign_agent_name());
                            tvRegistTime.setText("登记时间：" + detail.getRow_time());
                            // Requires getProgressList() to be present in the response; the
                            // process name and type both come from it.
                            tvProName.setText("申请流程：" + detail.getProgressList().getProgress_name());
                            // check_type 1 is a free flow, 2 a fixed flow and 3 a mixed flow; any
                            // other value leaves the previous text.
                            switch (detail.getProgressList().getCheck_type()) {
                                case 1:
                                    tvProType.setText("流程类型：自由流程");
                                    break;
                                case 2:
                                    tvProType.setText("流程类型：固定流程");
                                    break;
                                case 3:
                                    tvProType.setText("流程类型：混合流程");
                                    break;
                            }
                            // Advisor names are joined by getAdvicer. With no advisors the label
                            // shows only its prefix, and the link to the full list is hidden.
                            tvAdvicer.setText("归属人：" + getAdvicer(detail));
                            if (detail.getAdvicer().size() == 0) {
                                tvAdvicerMore.setVisibility(View.GONE);
                            }
                            tvSaleTotime.setText("归属时间：" + detail.getRow_time());
                        } else {
                            // Server-side failure: shows the message and keeps the previous data.
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached once the retries are used up; shows the throwable's message.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Joins the advisor names with commas and no spaces; for example, A, B and C give "A,B,C". An
     * empty list gives "", and a null name is appended as the text "null".
     */
    private String getAdvicer(RowDetail detail) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < detail.getAdvicer().size(); i++) {
            if (i == 0) {
                b.append(detail.getAdvicer().get(i).getName());
            } else {
                b.append("," + detail.getAdvicer().get(i).getName());
            }
        }
        return b.toString();
    }

    /**
     * Fills the beneficiary panel from one bean. A null sex is mapped to "" so that the string
     * switch does not throw. Only "1" and "2" change the avatar; any other value keeps the
     * previous image. Most other fields are concatenated as they are, so a null value shows as
     * "null".
     */
    private void setData(BeneficiaryBean beneficiaryBean) {
        switch (beneficiaryBean.getSex() == null ? "" : beneficiaryBean.getSex()) {
            case "1":
                ivHead.setImageResource(R.drawable.nan);
                break;
            case "2":
                ivHead.setImageResource(R.drawable.nv);
                break;
        }
        tvName.setText("姓名：" + beneficiaryBean.getName());
        tvClientTel.setText("联系电话：" + beneficiaryBean.getTel());
        tvClientCardType.setText("证件类型：" + beneficiaryBean.getCard_type());
        tvClientCardNum.setText("证件号码：" + beneficiaryBean.getCard_num());
        // An empty birth date or "0000-00-00" is treated as absent and the field shows only its
        // label.
        if (!TextUtils.isEmpty(beneficiaryBean.getBirth()) && !beneficiaryBean.getBirth().equals("0000-00-00"))
            tvClientBirth.setText("出生日期：" + beneficiaryBean.getBirth());
        else
            tvClientBirth.setText("出生日期：");
        tvClientAddress.setText("通讯地址：" + beneficiaryBean.getAddress());
        tvClientZipcode.setText("邮政编码：" + beneficiaryBean.getMail_code());
        // The share is suffixed with a percent sign; for example, 50 shows as 产权比例：50%.
        tvClientProperty.setText("产权比例：" + beneficiaryBean.getProperty() + "%");
        // beneficiary_type 1 is labelled the main holder, and every other value the additional
        // holder.
        tvClientPropertyType.setText("类型：" + ((beneficiaryBean.getBeneficiary_type() == 1) ? "主权益人" : "附权益人"));
    }

    /**
     * Called from onSubscribe of each request on this screen that shows a loading dialog.
     */
    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(this);
    }

    /**
     * Called through doFinally, so it runs after success, after error, or when the request is
     * disposed.
     */
    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    /**
     * Shows server and error messages as a short toast.
     */
    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * No model or presenter is used; requests are issued directly through RetrofitManager.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Receives String events on the main thread; "888" and "update" both reload the current record
     * by detail's row id. Any other string is ignored. It requires detail to have loaded before
     * such an event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String string) {
        if (!TextUtils.isEmpty(string)) {
            if (string.equals("888")) {
                getData("" + detail.getRow_id());
            }
        }
        if (!TextUtils.isEmpty(string)) {
            if (string.equals("update")) {
                getData("" + detail.getRow_id());
            }
        }
    }

    /**
     * Until the first successful load, every tap except back is dropped, so the cases below can
     * read detail.
     */
    @OnClick({R.id.iv_edit_detail, R.id.toolbar_back, R.id.toolbar_right, R.id.tv_advicer_more, R.id.tv_more})
    public void onViewClicked(View view) {
        if (detail == null && view.getId() != R.id.toolbar_back) {
            return;
        }
        switch (view.getId()) {
            // Editing is allowed only for a valid (0), not-yet-reviewed (2), unreceived record.
            // The checks run in that order, and the first one that fails shows its own message and
            // stops.
            case R.id.iv_edit_detail:
                if (detail != null) {
                    if (detail.getDisabled_state() != 0) {
                        showMessage("该数据状态为失效！");
                        return;
                    }
                    if (detail.getCheck_state() != 2) {
                        showMessage("该数据审核状态无法操作！");
                        return;
                    }
                    if (detail.getReceive_state() == 1) {
                        showMessage("该数据已收款，无法修改！");
                        return;
                    }
                    // Opens the editor with the whole record, plus the fixed config_type "1" and
                    // progress_defined_id "4".
                    startActivity(new Intent(this, EditOrderActivity.class)
                            .putExtra("config_type", "1")
                            .putExtra("data", detail)
                            .putExtra("progress_defined_id", "4"));
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right:
                // When opened from a to-do item, the menu offers only review. Its check_type and
                // log_id come from the launching intent, not from the record.
                if (getIntent().getBooleanExtra("from_todo", false)) {
                    ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("审核")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    // Index 0 is the only non-cancel button, review.
                                    if (index == 0) {
                                        startActivity(new Intent(mContext, ReviewFreeActivity.class)
                                                .putExtra("id", "" + detail.getRow_id())
                                                .putExtra("type", "1")
                                                .putExtra("project_id", detail.getProject_id())
                                                .putExtra("check_type", getIntent().getStringExtra("check_type"))
                                                .putExtra("log_id", getIntent().getStringExtra("log_id")));
                                    }
                                }
                            })
                            .show();
                    return;
                }
                // Otherwise the menu follows the record's state. Both conversions are always
                // listed; review needs need_check 1 and a valid record; change needs a valid,
                // approved, received record; void needs a valid, unreviewed record awaiting
                // payment. For example, disabled 0, check 1, receive 1 and need_check 0 give 转定单,
                // 转签约, 变更.
                List<String> list = new ArrayList<>();
                list.add("转定单");
                list.add("转签约");
                if (detail.getNeed_check() == 1) {
                    if (detail.getDisabled_state() == 0) {
                        list.add("审核");
                    }
                }
                if (detail.getDisabled_state() == 0) {
                    if (detail.getCheck_state() == 1) {
                        if (detail.getReceive_state() == 1) {
                            list.add("变更");
                        }
                    }
                }
                if (detail.getDisabled_state() == 0) {
                    if (detail.getCheck_state() == 2) {
                        if (detail.getReceive_state() == 2) {
                            list.add("作废");
                        }
                    }
                }
                // The array keeps the menu order, so the tapped index maps back to its label and
                // the switch below dispatches on the text.
                String[] array = new String[list.size()];
                list.toArray(array);
                ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(array)
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                switch (array[index]) {
                                    case "转定单":
                                        // Conversions are listed for every state but only proceed
                                        // for a valid, approved, received record. The three checks
                                        // run in that order and stop at the first failure.
                                        if (detail.getDisabled_state() != 0) {
                                            showMessage("该数据状态失效，无法操作！");
                                            return;
                                        }
                                        if (detail.getCheck_state() != 1) {
                                            showMessage("该数据未审核通过，无法操作！");
                                            return;
                                        }
                                        if (detail.getReceive_state() != 1) {
                                            showMessage("该数据未收款，无法操作！");
                                            return;
                                        }

                                        startActivity(new Intent(mContext, ComeToBuyActivity.class)
                                                .putExtra("title", "排号转定单")
                                                .putExtra("config_type", "1")
                                                .putExtra("from_type", "3")
                                                .putExtra("progress_defined_id", "4")
                                                .putExtra("data", detail));
                                        break;
                                    // Same three guards as the order conversion; the contract
                                    // screen also receives the fixed temp label and
                                    // progress_defined_id "6".
                                    case "转签约":
                                        if (detail.getDisabled_state() != 0) {
                                            showMessage("该数据状态失效，无法操作！");
                                            return;
                                        }
                                        if (detail.getCheck_state() != 1) {
                                            showMessage("该数据未审核通过，无法操作！");
                                            return;
                                        }
                                        if (detail.getReceive_state() != 1) {
                                            showMessage("该数据未收款，无法操作！");
                                            return;
                                        }
                                        startActivity(new Intent(mContext, ComeToContractActivity.class)
                                                .putExtra("title", "排号转签约")
                                                .putExtra("config_type", "1")
                                                .putExtra("from_type", "3")
                                                .putExtra("temp", "诚意金")
                                                .putExtra("progress_defined_id", "6")
                                                .putExtra("data", detail));
                                        break;
                                    case "审核":
                                        // Requires at least one progress step. check_type comes
                                        // from the first step and log_id from the last; for
                                        // example, with three steps indices 0 and 2 are read.
                                        startActivity(new Intent(mContext, ReviewFreeActivity.class)
                                                .putExtra("id", "" + detail.getRow_id())
                                                .putExtra("type", "1")
                                                .putExtra("project_id", detail.getProject_id())
                                                .putExtra("check_type", "" + detail.getProgressList().getList()
                                                        .get(0)
                                                        .getCheck_type())
                                                .putExtra("log_id", "" + detail.getProgressList()
                                                        .getList()
                                                        .get(detail.getProgressList().getList().size() - 1)
                                                        .getLog_id()));
                                        break;
                                    case "作废":
                                        // The dialog cannot be dismissed by touch or back. The
                                        // text it returns is passed to disableRow after the dialog
                                        // is closed.
                                        ExDialog dialog = new ExDialog(mContext, "排号作废");
                                        dialog.onCreateView();
                                        dialog.setUiBeforShow();
                                        dialog.setOnClickListener(s -> {
                                            dialog.dismiss();
                                            disableRow(s);
                                        });
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.setCancelable(false);
                                        dialog.show();
                                        break;
                                    case "变更":
                                        // The change types come from items. which is zero-based,
                                        // so progress_defined_id is which + 1; for example, the
                                        // third entry 排号更名 sends "3". The first two entries share
                                        // one screen, and the title extra tells them apart.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        builder.setTitle("变更类型选择");
                                        builder.setItems(items, (typeDialog, which) -> {
                                            //which 从0开始
                                            String s = "" + (which + 1);
                                            switch (which) {
                                                case 0:
                                                case 1:
                                                    startActivity(new Intent(mContext, ChangeOrderSincerityActivity.class)
                                                            .putExtra("data", detail)
                                                            .putExtra("title", items[which])
                                                            .putExtra("config_type", "2")
                                                            .putExtra("progress_defined_id", s));
                                                    typeDialog.dismiss();
                                                    break;
                                                case 2:
                                                    startActivity(new Intent(mContext, ChangeOrderNameActivity.class)
                                                            .putExtra("data", detail)
                                                            .putExtra("title", items[which])
                                                            .putExtra("config_type", "2")
                                                            .putExtra("progress_defined_id", s));
                                                    typeDialog.dismiss();
                                                    break;
                                                case 3:
                                                    startActivity(new Intent(mContext, ChangeOrderClientActivity.class)
                                                            .putExtra("data", detail)
                                                            .putExtra("title", items[which])
                                                            .putExtra("config_type", "2")
                                                            .putExtra("progress_defined_id", s));
                                                    typeDialog.dismiss();
                                                    break;
                                            }
                                        });
                                        builder.create().show();
                                        break;
                                }
                            }
                        })
                        .show();
                break;
            // Opens the full advisor list that the summary label abbreviates.
            case R.id.tv_advicer_more:
                startActivity(new Intent(this, AdvicerActivity.class)
                        .putExtra("data", detail.getAdvicer()));
                break;
            // Opens the full process detail for the record's progress list.
            case R.id.tv_more:
                startActivity(new Intent(this, ProDetailActivity.class)
                        .putExtra("data", detail.getProgressList()));
                break;
        }

    }

    /**
     * 排号作废
     */
    private void disableRow(String content) {
        // Sends the fixed type "1", the current row id and the typed reason. A 200 response
        // reloads the record so the new state and menu take effect, and the server message is
        // shown on either outcome. Loading, retry and lifecycle handling match getData.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .disabled("1", "" + detail.getRow_id(), content)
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
                        if (baseResponse.getCode() == 200) {
                            getData("" + detail.getRow_id());
                            showMessage(baseResponse.getMsg());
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
     * Undoes the registrations made in initData: the EventBus subscription and the entry in the
     * application's activity list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (exDialog != null) {
            exDialog.dismiss();
            exDialog = null;
        }
        BaseApplication.getInstance().removeActivity(this);
    }

    /**
     * Labels for the change-type dialog. Each index + 1 is sent as progress_defined_id, so
     * reordering the entries changes the ids sent.
     */
    String[] items = new String[]{"排号增加诚意金", "排号退号", "排号更名", "排号增减权益人"};
}
