/*
 * Edit form for one beneficiary: initData reads the BeneficiaryBean passed as the "data" extra,
 * fills the fields and selects the gender radio, while getBaseConfig loads the card-type options.
 * Clicks on the address, birthday and card-type fields open pickers that write back into the text
 * views, and a listener keeps sex in step with the radio group. Submitting checks name and sex,
 * builds a new BeneficiaryBean from the form plus values from the original bean and the intent,
 * and returns it with result code 888 and the incoming index before finishing.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.app.common.RegionBean;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.RegionManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class UpdateClientActivity extends AppActivity {

    @BindView(R.id.rbtn_male)
    RadioButton rbtnMale;
    @BindView(R.id.rbtn_female)
    RadioButton rbtnFemale;
    @BindView(R.id.rg_customer_gender)
    RadioGroup rgCustomerGender;
    @BindView(R.id.edt_postal_address)
    TextView edtPostalAddress;
    @BindView(R.id.tv_state_sex)
    TextView tvStateSex;

    @BindView(R.id.tv_state_name)
    TextView tvStateName;
    @BindView(R.id.tv_state_birth)
    TextView tvStateBirth;
    @BindView(R.id.tv_addrrres)
    TextView tvAddrrres;
    @BindView(R.id.tv_state_tel)
    AutofitTextView tvStateTel;
    @BindView(R.id.edt_customer_name)
    EditText edtCustomerName;
    @BindView(R.id.edt_customer_tel)
    EditText edtCustomerTel;
    @BindView(R.id.edt_birthday)
    TextView edtBirthday;
    @BindView(R.id.edt_card_type)
    EditText edtCardType;
    @BindView(R.id.edt_card_code)
    EditText edtCardCode;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Card-type choices filled by getBaseConfig; empty until that request succeeds, and while
     * empty the card-type picker does not open.
     */
    private List<BasicConfigEntity> mCardTypeList = new ArrayList<>();

    /**
     * Bean received from the caller; only its property value is carried into the result, and the
     * rest is read back from the form.
     */
    BeneficiaryBean beneficiaryBean;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
   /**
    * "1" or "2" as set by the radio listener; seeded from the incoming bean and required to be
    * non-empty on commit.
    */
   private String sex ;
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_update_client;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the loading dialog on subscribe and hides it in doFinally, so it closes on success,
     * error or disposal; errors are only logged.
     */
    private void getBaseConfig() {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(CommonServce.class)
                .getBasicConfig(Constants.projectId, null)
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<List<BasicConfigEntity>>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            mCardTypeList.clear();
                            // Takes the inner list at index 2 of the response data as the card
                            // types; a non-200 code leaves the previous list as it is.
                            mCardTypeList.addAll(listBaseResponse.getData().get(2));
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
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("修改权益人信息");
        getBaseConfig();
        setToobarHasBack(true);
        beneficiaryBean = (BeneficiaryBean) getIntent().getSerializableExtra("data");
        // Registered before the programmatic check below, so selecting the radio also runs through
        // this listener and writes the same value back to sex.
        rgCustomerGender.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtn_male:
                    sex = "1";
                    break;
                case R.id.rbtn_female:
                    sex = "2";
                    break;
            }
        });

            sex= beneficiaryBean.getSex();
         // A null sex is mapped to an empty string because a switch on a null String throws; any
         // value other than "1" or "2" leaves both radios unchecked but keeps sex as given, so
         // commit still accepts it.
         switch (sex == null ? "" : sex){
             case "1":
                 rgCustomerGender.check(R.id.rbtn_male);
                 break;
             case "2":
                 rgCustomerGender.check(R.id.rbtn_female);
          break;
         }
        edtCustomerName.setText(beneficiaryBean.getName());
        edtCustomerTel.setText(beneficiaryBean.getTel());
        // The postal-address view starts empty and the stored address goes into the comment field,
        // since commit rebuilds the address as postal text followed by comment text.
        edtPostalAddress.setText("");
        edtComment.setText(beneficiaryBean.getAddress());
        edtCardCode.setText(beneficiaryBean.getCard_num());
        edtCardType.setText(beneficiaryBean.getCard_type());
        edtBirthday.setText(beneficiaryBean.getBirth());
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
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @OnClick({R.id.edt_card_type, R.id.edt_postal_address, R.id.edt_birthday, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.edt_postal_address:
                // Indexes the province, city and district lists by the three picked positions; the
                // postal text becomes their names joined with no separator.
                PickViewUtils.selectRegion(mContext, "通讯地址", (options1, option2, options3, v) -> {
                    RegionBean.DynamicBean dynamicBean = RegionManager.getInstance().getProvinceList().get(options1);
                    RegionBean.DynamicBean.CityBean cityBean = dynamicBean.getCity().get(option2);
                    RegionBean.DynamicBean.CityBean.DistrictBean districtBean = cityBean.getDistrict().get(options3);
                    edtPostalAddress.setText(dynamicBean.getName() + cityBean.getName() + districtBean.getName());
                    // Removes every "/" and then the newly picked region from the comment, so the
                    // region is not doubled when commit joins the two fields, e.g. postal "ABC"
                    // and comment "ABC/Road 5" leave the comment as "Road 5".
                    if (!TextUtils.isEmpty(edtComment.getText().toString().trim())){
                        edtComment.setText(edtComment.getText().toString().trim().replace("/","")
                                .replace(edtPostalAddress.getText().toString().trim(),""));
                    }
                });
                break;
            case R.id.edt_birthday:
                // The picked date is formatted by DateUtils.dateToString, and that shown string is
                // what commit stores as birth.
                PickViewUtils.showTimePick(mContext, "出生日期", (@NonNull Date date, @NonNull View v) -> {
                    String time = DateUtils.dateToString(date);
                    edtBirthday.setText(time);
                });
                break;
            case R.id.edt_card_type:
                if (mCardTypeList != null && !mCardTypeList.isEmpty()) {
                    PickViewUtils.showConditionPick(mContext, "证件类型", mCardTypeList, (options1, options2, options3, v) -> {
                        // Only the first picker column is used, indexing straight into
                        // mCardTypeList.
                        edtCardType.setText(mCardTypeList.get(options1).getConfig_name());
                    });
                }
                break;

            case R.id.tv_commit:
                if (TextUtils.isEmpty(edtCustomerName.getText().toString().trim())) {
                    showMessage("请输入客户姓名");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    showMessage("请选择客户性别");
                    return;
                }
                if (TextUtils.isEmpty(edtCustomerTel.getText().toString().trim())) {
                    // An empty phone only shows a notice and does not stop submission; the phone
                    // then falls back to the intent's "tel" extra.
                    showMessage("如果不填客户联系电话，则默认其电话为主权益人号码");
                }
                // A fresh bean is built rather than editing the received one; this local shadows
                // the field, so the original is reached through this.beneficiaryBean.
                BeneficiaryBean beneficiaryBean = new BeneficiaryBean();
                beneficiaryBean.setSex(sex);
                beneficiaryBean.setBirth(edtBirthday.getText().toString().trim());
                beneficiaryBean.setName(edtCustomerName.getText().toString().trim());
                beneficiaryBean.setCard_num(edtCardCode.getText().toString());
                beneficiaryBean.setCard_type(edtCardType.getText().toString().trim());
                beneficiaryBean.setProperty(this.beneficiaryBean.getProperty());
                beneficiaryBean.setTel(TextUtils.isEmpty(edtCustomerTel.getText().toString().trim()) ? getIntent().getStringExtra("tel") : edtCustomerTel.getText().toString().trim());
                // group_id and index both come from the intent and default to 0 when absent.
                beneficiaryBean.setGroup_id(getIntent().getIntExtra("group_id", 0));
                beneficiaryBean.setAddress(edtPostalAddress.getText().toString() + edtComment.getText().toString());
                // The caller receives result code 888 with extras "bean" and "index", and finish
                // follows right away.
                setResult(888, new Intent().putExtra("bean", beneficiaryBean)
                        .putExtra("index", getIntent().getIntExtra("index", 0)));
                finish();

                break;
        }
    }
}
