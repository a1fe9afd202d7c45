/*
 * Form screen that builds one beneficiary entry and hands it back to the screen that opened it,
 * without sending it to the server itself. On start it loads the basic config and keeps one group
 * as the card-type options. Pickers fill in the birthday, card type and address, and the card
 * number can fill in the birthday. On commit it checks the name and gender, then builds a
 * BeneficiaryBean from the fields and the launching Intent's "tel" and "group_id" extras. It
 * returns the bean with result code 1 and closes.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.obnoria.cloudbusiness.utils.DateUtil;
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
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class AddClientActivity extends AppActivity {

    @BindView(R.id.tv_state_name)
    TextView tvStateName;
    @BindView(R.id.edt_customer_name)
    EditText edtCustomerName;
    @BindView(R.id.tv_state_sex)
    TextView tvStateSex;
    @BindView(R.id.rbtn_male)
    RadioButton rbtnMale;
    @BindView(R.id.rbtn_female)
    RadioButton rbtnFemale;
    @BindView(R.id.rg_customer_gender)
    RadioGroup rgCustomerGender;
    @BindView(R.id.tv_state_tel)
    AutofitTextView tvStateTel;
    @BindView(R.id.edt_customer_tel)
    EditText edtCustomerTel;
    @BindView(R.id.tv_state_birth)
    TextView tvStateBirth;
    @BindView(R.id.edt_birthday)
    TextView edtBirthday;
    @BindView(R.id.edt_card_type)
    EditText edtCardType;
    @BindView(R.id.edt_card_code)
    EditText edtCardCode;
    @BindView(R.id.tv_addrrres)
    TextView tvAddrrres;
    @BindView(R.id.edt_postal_address)
    TextView edtPostalAddress;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Gender code set by the radio group, "1" for male and "2" for female. It stays null until a
     * button is checked, which the commit check relies on.
     */
    private String sex;
    /**
     * Card-type options for the picker. The list is filled only by getBaseConfig, and stays empty
     * if that request fails or returns a code other than 200.
     */
    private List<BasicConfigEntity> mCardTypeList = new ArrayList<>();

    /**
     * Calls the common config service directly rather than through a presenter, because this
     * activity creates none. AutoDispose ties the subscription to the activity's lifecycle.
     */
    private void getBaseConfig() {
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).getBasicConfig(Constants.projectId, null)
                       .doFinally(() -> hideLoading())
                       .compose(RxSchedulers.io_main())
                       .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                       .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {
                           @Override
                           public void onSubscribe(Disposable d) {
                               showLoading();
                           }

                           @Override
                           public void onNext(BaseResponse<List<List<BasicConfigEntity>>> response) {
                               // The response is a list of config groups, and the card types are
                               // taken from the third group (index 2). Clearing the list first
                               // means a repeated load replaces the options instead of adding
                               // duplicates.
                               if (response.getCode() == 200) {
                                   mCardTypeList.clear();
                                   mCardTypeList.addAll(response.getData().get(2));
                               }
                           }

                           @Override
                           public void onError(Throwable e) {
                               // A config failure is only logged. The user sees no message, and
                               // the card-type picker will not open.
                               LogUtils.e(e.getMessage());
                           }

                           @Override
                           public void onComplete() {

                           }
                       });
    }

    @Override
    protected int initView() {
        return R.layout.activity_add_client;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * No model or presenter is created. The only network call in this screen is made directly in
     * getBaseConfig.
     */
    @Nullable
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("新增权益人");
        getBaseConfig();
        // Any other checked id leaves sex unchanged.
        rgCustomerGender.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtn_male:
                    sex = "1";
                    break;
                case R.id.rbtn_female:
                    sex = "2";
                    break;
                default:
                    break;
            }
        });
        edtCardCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Fills the birthday only when the card number is non-blank and the card-type
                    // text is exactly "身份证". The check runs when the card number changes, so
                    // picking the card type after typing the number does not fill the birthday.
                    // Any exception from parsing a partial or malformed number is ignored, and the
                    // birthday field is left as it was.
                    if (!TextUtils.isEmpty(s.toString().trim()) && (!TextUtils.isEmpty(edtCardType.getText().toString().trim()) && edtCardType.getText().toString().trim().equals("身份证"))) {
                        edtBirthday.setText(DateUtil.getBirAgeSex(s.toString().trim()).get("birthday"));
                    }
                } catch (Exception e) {

                }
            }
        });
        setToobarHasBack(true);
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

    @OnClick({R.id.edt_birthday, R.id.edt_card_type, R.id.edt_postal_address, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_birthday:
                PickViewUtils.showTimePick(mContext, "出生日期", (date, v) -> {
                    String dateToString = DateUtils.dateToString(date);
                    edtBirthday.setText(dateToString);
                });
                break;
            case R.id.edt_card_type:
                // The picker opens only after the config has loaded. The chosen index options1 is
                // read back from the same list, so the options shown and the name read always
                // match.
                if (mCardTypeList != null && !mCardTypeList.isEmpty()) {
                    PickViewUtils.showConditionPick(mContext, "证件类型", mCardTypeList, (options1, option2, options3, v) -> {
                        edtCardType.setText(mCardTypeList.get(options1).getConfig_name());
                    });

                }
                break;
            case R.id.edt_postal_address:
                PickViewUtils.selectRegion(mContext, "通讯地址", (options1, option2, options3, v) -> {

                    // The three picker indices are read against RegionManager's province list and
                    // then its nested city and district lists. This assumes the picker was built
                    // from the same data.
                    RegionBean.DynamicBean pBean = RegionManager.getInstance().getProvinceList().get(options1);
                    RegionBean.DynamicBean.CityBean cityBean = pBean.getCity().get(option2);
                    RegionBean.DynamicBean.CityBean.DistrictBean districtBean = cityBean.getDistrict().get(options3);


                    // The names are joined with no separator: province "A", city "B", district "C"
                    // give "ABC".
                    edtPostalAddress.setText(pBean.getName() + cityBean.getName() + districtBean.getName());

                });
                break;
            case R.id.tv_commit:
                //提交数据
                if (TextUtils.isEmpty(edtCustomerName.getText().toString().trim())) {
                    showMessage("请输入客户姓名");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    showMessage("请选择客户性别");
                    return;
                }
                // A blank phone only shows a notice and does not stop the commit. The bean then
                // takes the phone from the Intent's "tel" extra.
                if (TextUtils.isEmpty(edtCustomerTel.getText().toString().trim())) {
                    showMessage("如果不填客户联系电话，则默认其电话为主权益人号码");
                }
                BeneficiaryBean mbean = new BeneficiaryBean();
                mbean.setSex(sex);
                mbean.setBirth(edtBirthday.getText().toString().trim());
                mbean.setName(edtCustomerName.getText().toString().trim());
                // Card type and number are stored as typed, without trimming, unlike the name,
                // phone and birthday.
                mbean.setCard_type(edtCardType.getText().toString());
                mbean.setCard_num(edtCardCode.getText().toString());
                mbean.setTel(TextUtils.isEmpty(edtCustomerTel.getText().toString().trim()) ? (getIntent().getStringExtra("tel")) : edtCustomerTel.getText().toString().trim());
                // group_id falls back to 0 when the launching Intent has no such extra.
                mbean.setGroup_id(getIntent().getIntExtra("group_id", 0));
                // The comment is not stored on its own. It is added directly after the postal
                // address, with no separator, in the address field.
                mbean.setAddress(edtPostalAddress.getText().toString() + edtComment.getText().toString());

                // The bean travels back as the "bean" extra, so BeneficiaryBean must be
                // Serializable or Parcelable. The caller must check for result code 1 to read it.
                setResult(1, new Intent().putExtra("bean", mbean));
                finish();


                break;
            default:
                break;
        }
    }
}
