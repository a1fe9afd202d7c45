/*
 * Collects a customer's basic details in a form hosted by AddComeActivity, validates them, and
 * writes the results into the activity's shared dataMap and into an AddUserBean appended to the
 * activity's user list. initData uses the host's item type, intent extras and config lists to
 * decide which rows are shown, and can prefill the form from a client passed through newInstance.
 * Each phone field is checked against the server when it loses focus after having gained it. On
 * commit, checkInfo and checkTel validate the form, then the flow does one of these: switches the
 * host to another fragment, returns the new member to the caller, or calls checkGroup, which may
 * offer a group merge, update the client or add a group member. The host calls setData to apply
 * the required-field config and refresh to rebuild the cognitive options and redraw the property
 * grid.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.ColumnConfigEntity;
import com.obnoria.cloudbusiness.app.common.RegionBean;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.RegionManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.AddUserBean;
import com.obnoria.cloudbusiness.work.entity.CheckInfo;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;
import com.obnoria.cloudbusiness.work.view.activities.AddComeActivity;
import com.obnoria.cloudbusiness.work.view.activities.MergeGroupActivity;
import com.obnoria.cloudbusiness.work.view.adapter.AddBasicPropertyAdapter;
import com.obnoria.module_core.base.BaseFragment;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be attached to an AddComeActivity: most methods cast getActivity() to it and read its
 * public fields and intent extras directly.
 */
public class AddComeBasicFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_group_container)
    LinearLayout llGroupContainer;
    @BindView(R.id.iv_add_group)
    ImageView ivAddGroup;
    @BindView(R.id.edt_customer_name)
    EditText edtCustomerName;
    @BindView(R.id.edt_customer_tel)
    EditText edtCustomerTel;
    @BindView(R.id.edt_customer_tel_spare1)
    EditText edtCustomerTelSpare1;
    @BindView(R.id.tv_delete_tel_spare1)
    TextView tvDeleteTelSpare1;
    @BindView(R.id.ll_tel_sparer_1)
    LinearLayout llTelSparer1;
    @BindView(R.id.edt_customer_tel_spare2)
    EditText edtCustomerTelSpare2;
    @BindView(R.id.tv_delete_tel_spare2)
    TextView tvDeleteTelSpare2;
    @BindView(R.id.ll_tel_sparer_2)
    LinearLayout llTelSparer2;
    @BindView(R.id.rbtn_male)
    RadioButton rbtnMale;
    @BindView(R.id.rbtn_female)
    RadioButton rbtnFemale;
    @BindView(R.id.rg_customer_gender)
    RadioGroup rgCustomerGender;
    @BindView(R.id.rbtn_person)
    RadioButton rbtnPerson;
    @BindView(R.id.rbtn_company)
    RadioButton rbtnCompany;
    @BindView(R.id.rg_customer_type)
    RadioGroup rgCustomerType;
    @BindView(R.id.edt_card_type)
    EditText edtCardType;
    @BindView(R.id.edt_card_code)
    EditText edtCardCode;
    @BindView(R.id.edt_zip_code)
    EditText edtZipCode;
    @BindView(R.id.edt_postal_address)
    EditText edtPostalAddress;
    @BindView(R.id.edt_birthday)
    EditText edtBirthday;
    @BindView(R.id.edt_mail)
    EditText edtMail;
    @BindView(R.id.edt_cognitive_type)
    EditText edtCognitiveType;
    @BindView(R.id.edt_from_type)
    EditText edtFromType;
    @BindView(R.id.edt_customer_source)
    EditText edtCustomerSource;
    @BindView(R.id.rv_property_intent)
    RecyclerView rvPropertyIntent;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_cognitive_type)
    LinearLayout llCognitiveType;
    @BindView(R.id.ll_source_type)
    LinearLayout llSourceType;
    @BindView(R.id.ll_mail)
    LinearLayout llMail;
    @BindView(R.id.ll_source)
    LinearLayout llSource;
    @BindView(R.id.tv_add_tel)
    TextView tvAddTel;
    @BindView(R.id.ll_intent)
    LinearLayout llIntent;
    @BindView(R.id.tv_client_visit_title)
    TextView tvClientVisitTitle;
    @BindView(R.id.tv_client_visit_time)
    TextView tvClientVisitTime;
    @BindView(R.id.tv_state_name)
    TextView tvStateName;
    @BindView(R.id.tv_state_tel)
    TextView tvStateTel;
    @BindView(R.id.tv_state_sex)
    TextView tvStateSex;
    @BindView(R.id.tv_addrrres)
    TextView tvAddrrres;
    @BindView(R.id.tv_state_mail)
    TextView tvStateMail;
    @BindView(R.id.tv_state_birth)
    TextView tvStateBirth;
    @BindView(R.id.tv_state_source)
    TextView tvStateSource;
    /**
     * These config lists are the same list objects the host activity holds, not copies, taken by
     * reference in initData.
     */
    private List<BasicConfigEntity> mCardTypeList;
    private List<BasicConfigEntity> mCongnitiveTypeList;
    /**
     * Runs parallel to mCongnitiveTypeList: index i holds the children of parent i, or an empty
     * list when that parent has none. Only initCognitiveChild builds it, so it stays null until
     * refresh runs with a non-empty parent list.
     */
    private List<List<BasicConfigEntity.ChildBean>> mCongnitiveChildTypeList;
    private List<BasicConfigEntity> mPropertyTypeList;

    private AddBasicPropertyAdapter mPropertyAdapter;

    /**
     * Keys under which checkInfo and the pickers write values into the host's shared dataMap.
     */
    public static final String KEY_CUSTOMER_NAME = "customer_name";
    public static final String KEY_CUSTOMER_TEL = "tel";
    public static final String KEY_CUSTOMER_TEL_SPARE1 = "tel_spare1";
    public static final String KEY_CUSTOMER_TEL_SPARE2 = "tel_spare2";
    public static final String KEY_CUSTOMER_SOURCE = "customer_source";
    public static final String KEY_CUSTOMER_GENDER = "gender";
    public static final String KEY_PROVINCE = "province";
    public static final String KEY_CITY = "city";
    public static final String KEY_DISTRICT = "district";
    public static final String KEY_CUSTOMER_BIRTHDAY = "customer_birthday";
    public static final String KEY_CUSTOMER_TYPE = "customer_type";
    public static final String KEY_COGNITIVE_TYPE1 = "cognitive_type1";
    public static final String KEY_COGNITIVE_TYPE2 = "cognitive_type2";
    public static final String KEY_SOURCE_TYPE = "source_type";
    public static final String KEY_POSTAL_ADDRESS = "postal_address";
    public static final String KEY_ZIP_CODE = "zip_code";
    public static final String KEY_CARD_TYPE = "card_type";
    public static final String KEY_CARD_CODE = "card_code";
    public static final String KEY_MAIL = "mail";
    public static final String KEY_COMMENT = "comment";
    /**
     * The same map object as the host's dataMap; this fragment writes form values into it and
     * reads "projectId" from it for server calls.
     */
    private Map<String, String> mDataMap;
    /**
     * Used in two places: set as the activity result when this form runs in add-group mode, and
     * matched in onActivityResult when a nested add-group form returns.
     */
    public final static int RESULT_CODE_ADD_GROUP = 1;
    /**
     * The host's list of users. initData appends mAddUserBean to it, and onActivityResult appends
     * each user returned by a nested add-group form.
     */
    private List<AddUserBean> mUserBeanList;
    private AddUserBean mAddUserBean;
    /**
     * Set only when newInstance received a client. It drives the prefill in initData, and
     * updateUser and addGroupNumber read its id and stored phone.
     */
    private ComeUserDetailEntity.ClientInfoBean mOldUser;
    /**
     * Set when a phone field gains focus and cleared when it loses focus, so the server check runs
     * only on a focus loss that follows a focus gain.
     */
    private boolean isCheckTel;

    /**
     * Stores the client under "old_user"; when it is null, initData finds nothing under that key
     * and skips the prefill.
     */
    public static final AddComeBasicFragment newInstance(ComeUserDetailEntity.ClientInfoBean oldUser) {
        AddComeBasicFragment fragment = new AddComeBasicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("old_user", oldUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_come_basic, container, false);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The visit-time label is changed only when the intent carries no "group_id" extra; item
        // types other than new call and new come keep the layout's label.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("group_id"))) {
            switch (((AddComeActivity) getActivity()).mItemType) {
                case AddComeActivity.TYPE_NEW_CALL:
                    tvClientVisitTitle.setText("来电时间");
                    break;
                case AddComeActivity.TYPE_NEW_COME:
                    tvClientVisitTitle.setText("来访时间");
                    break;
            }
        }
        // Whenever the card type text equals the ID-card label, every edit of the card number
        // reruns birthday extraction. Any exception from the helper is caught, so an incomplete
        // number leaves the birthday as it was instead of crashing.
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
                    if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(edtCardType.getText().toString().trim())) {
                        if (edtCardType.getText().toString().trim().equals("身份证")) {
                            edtBirthday.setText(DateUtil.getBirAgeSex(s.toString().trim()).get("birthday"));
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        // The region keys are reset to null so a submit made before the region picker runs carries
        // no region codes.
        mDataMap = ((AddComeActivity) getActivity()).dataMap;
        mDataMap.put(KEY_PROVINCE, null);
        mDataMap.put(KEY_CITY, null);
        mDataMap.put(KEY_DISTRICT, null);
        // Defaults the visit time to now. It is written into dataMap only when the user picks a
        // time in onViewClicked.
        tvClientVisitTime.setText(DateUtil.getNowSS());

        // A "tel" intent extra, when present, prefills the main phone field.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("tel"))) {
            edtCustomerTel.setText(getActivity().getIntent().getStringExtra("tel"));
        }
        mCardTypeList = ((AddComeActivity) getActivity()).mCardTypeList;
        mCongnitiveTypeList = ((AddComeActivity) getActivity()).mCongnitiveTypeList;
        mPropertyTypeList = ((AddComeActivity) getActivity()).mPropertyTypeList;
        mUserBeanList = ((AddComeActivity) getActivity()).mUserBeanList;
        // A fresh AddUserBean is appended each time initData runs. checkInfo later fills this same
        // object in place, so the entry in the host list reflects the last validation.
        mAddUserBean = new AddUserBean();
        mUserBeanList.add(mAddUserBean);
        // Group modes and update mode hide the group row and relabel the commit button; update
        // mode also hides the extra-phone button and the source and cognitive rows.
        switch (((AddComeActivity) getActivity()).mItemType) {
            case AddComeActivity.TYPE_ADD_GROUP:
            case AddComeActivity.TYPE_ADD_GROUP_MEMBER:
                llGroup.setVisibility(View.GONE);
                tvCommit.setText("确认提交");
                break;
            case AddComeActivity.TYPE_UPDATE_COME:
                llGroup.setVisibility(View.GONE);
                tvAddTel.setVisibility(View.GONE);
                llSource.setVisibility(View.GONE);
                llCognitiveType.setVisibility(View.GONE);
                llSourceType.setVisibility(View.GONE);
                tvCommit.setText("确认修改");
                break;
        }
        initList();
        // Each phone field triggers checkTelByNet with its own text. The null check skips the call
        // once the bound field has been cleared.
        edtCustomerTel.setOnFocusChangeListener((v, hasFocus) -> {
            if (edtCustomerTel != null) {
                checkTelByNet(hasFocus, edtCustomerTel.getText().toString(), edtCustomerTel);
            }

        });
        edtCustomerTelSpare1.setOnFocusChangeListener((v, hasFocus) -> {
            if (edtCustomerTelSpare1 != null) {
                checkTelByNet(hasFocus, edtCustomerTelSpare1.getText().toString(), edtCustomerTelSpare1);
            }
        });
        edtCustomerTelSpare2.setOnFocusChangeListener((v, hasFocus) -> {
            if (edtCustomerTelSpare2 != null) {
                checkTelByNet(hasFocus, edtCustomerTelSpare2.getText().toString(), edtCustomerTelSpare2);
            }
        });
        // In both group modes, setAddGroup also hides the cognitive, source-type, intent and
        // add-phone rows, so checkInfo does not ask for a cognitive type there.
        if (((AddComeActivity) getActivity()).mItemType == AddComeActivity.TYPE_ADD_GROUP || ((AddComeActivity) getActivity()).mItemType == AddComeActivity.TYPE_ADD_GROUP_MEMBER) {
            setAddGroup();
        }
        // Prefill happens only when a client was passed in. It hides the group and intent rows;
        // because the intent row is hidden, the "type" extra decides in checkInfo whether a
        // property must be selected.
        if (getArguments() != null) {
            if (getArguments().getSerializable("old_user") != null) {
                mOldUser = (ComeUserDetailEntity.ClientInfoBean) getArguments().getSerializable("old_user");
                llGroup.setVisibility(View.GONE);
                llIntent.setVisibility(View.GONE);
                tvCommit.setText("确定");
                edtCustomerName.setText(mOldUser.getName());
                // Stored phones are comma-joined, the format tel() builds. One, two or three parts
                // are spread over the main and spare fields and the spare rows are shown; "a,b"
                // fills the main field and the first spare. Four or more parts fill no phone
                // field.
                String[] tels = mOldUser.getTel().split(",");
                if (tels.length == 1) {
                    edtCustomerTel.setText(mOldUser.getTel().split(",")[0]);
                }
                if (tels.length == 2) {
                    edtCustomerTel.setText(mOldUser.getTel().split(",")[0]);
                    edtCustomerTelSpare1.setText(mOldUser.getTel().split(",")[1]);
                    llTelSparer1.setVisibility(View.VISIBLE);
                }
                if (tels.length == 3) {
                    edtCustomerTel.setText(mOldUser.getTel().split(",")[0]);
                    edtCustomerTelSpare1.setText(mOldUser.getTel().split(",")[1]);
                    edtCustomerTelSpare2.setText(mOldUser.getTel().split(",")[2]);
                    llTelSparer1.setVisibility(View.VISIBLE);
                    llTelSparer2.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(mOldUser.getBirth())) {
                    // A birth value of all zeros is shown as a blank field rather than as a date.
                    edtBirthday.setText(!mOldUser.getBirth().equals("0000-00-00") ? mOldUser.getBirth() : null);
                }
                edtCardCode.setText(mOldUser.getCard_num());
                edtComment.setText(mOldUser.getComment());
                edtZipCode.setText(mOldUser.getMail_code());
                edtPostalAddress.setText(mOldUser.getAddress());
                edtCardType.setText(mOldUser.getCard_type());
                tvClientVisitTime.setText(mOldUser.getClient_visit_time());
                // Sex "1" checks male and "2" checks female; any other value leaves gender
                // unselected, which checkInfo then reports.
                if (mOldUser.getSex().equals("1")) {
                    rbtnMale.setChecked(true);
                } else if (mOldUser.getSex().equals("2")) {
                    rbtnFemale.setChecked(true);
                }
            }
        }
    }


    /**
     * Builds the child lists with the same indexes as the parent lists for the two-level cognitive
     * picker. A parent with null or empty children gets an empty list, so the indexes stay
     * aligned. When the parent list is null or empty, the previous child list is kept.
     */
    private void initCognitiveChild() {
        if (mCongnitiveTypeList != null && !mCongnitiveTypeList.isEmpty()) {
            mCongnitiveChildTypeList = new ArrayList<>();
            for (int i = 0; i < mCongnitiveTypeList.size(); i++) {
                BasicConfigEntity basicConfigEntity = mCongnitiveTypeList.get(i);
                List<BasicConfigEntity.ChildBean> list = new ArrayList<>();
                if (basicConfigEntity.getChild() == null || basicConfigEntity.getChild().isEmpty()) {
                    mCongnitiveChildTypeList.add(list);
                } else {
                    list.addAll(basicConfigEntity.getChild());
                    mCongnitiveChildTypeList.add(list);
                }
            }
        }
    }

    /**
     * Compares the raw, untrimmed text of visible rows, pair by pair. For example, a main phone
     * and a visible first spare with the same digits show "号码重复" and return false. Hidden rows are
     * skipped; deleting a spare row also clears its text.
     */
    private boolean checkTel() {
        if (llTelSparer1.getVisibility() == View.VISIBLE && edtCustomerTel.getText().toString().equals(edtCustomerTelSpare1.getText().toString())) {
            showMessage("号码重复");
            return false;
        }
        if (llTelSparer2.getVisibility() == View.VISIBLE && edtCustomerTel.getText().toString().equals(edtCustomerTelSpare2.getText().toString())) {
            showMessage("号码重复");
            return false;
        }
        if (llTelSparer1.getVisibility() == View.VISIBLE && llTelSparer2.getVisibility() == View.VISIBLE && edtCustomerTelSpare1.getText().toString().equals(edtCustomerTelSpare2.getText().toString())) {
            showMessage("号码重复");
            return false;
        }
        return true;
    }

    /**
     * A focus gain only arms the flag. The following focus loss sends repeatCheck with projectId,
     * the field's text and isClient; the request is sent even when the text is empty. A response
     * code other than 200 clears that same field and shows the server message; a 200 response is
     * only logged.
     */
    private void checkTelByNet(boolean hasFocus, String tel, EditText editText) {
        if (hasFocus) {
            isCheckTel = true;
        } else if (!hasFocus) {
            if (isCheckTel) {
                isCheckTel = false;
            } else {
                return;
            }
            // isClient is "1" when there is no "group_id" extra and "0" when there is one.
            String isClient;
            if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("group_id"))) {
                isClient = "1";
            } else {
                isClient = "0";
            }
            // doFinally closes the loading dialog opened in onSubscribe whether the call ends or
            // is disposed. AutoDispose ties the subscription to the fragment lifecycle, so a late
            // response is dropped instead of touching views that are gone.
            RetrofitManager.getInstance().getRetrofit()
                    .create(WorkService.class)
                    .repeatCheck(mDataMap.get("projectId"), tel, isClient)
                    .doFinally(() -> hideLoading())
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                    .subscribe(new Observer<BaseResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                        }

                        @Override
                        public void onNext(BaseResponse<String> baseResponse) {
                            if (baseResponse.getCode() == 200) {
                                LogUtils.e(baseResponse.getMsg());
                            } else {
                                editText.setText("");
                                showMessage(baseResponse.getMsg());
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
     * Runs on commit when a "group_id" extra is present. It asks the server whether the phone
     * already belongs to a group in this project. is_main 1 means the phone is already in a group:
     * if that group differs from the current one, a merge is offered, otherwise a message says the
     * phone was already added. Any other is_main value lets the submission go ahead for the
     * current item type.
     */
    private void checkGroup(String tel) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getGroupTime(mDataMap.get("projectId"), tel, getActivity().getIntent().getStringExtra("group_id"))
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Observer<BaseResponse<CheckInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<CheckInfo> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            if (baseResponse.getData().getIs_main() == 1) {
                                if (baseResponse.getData().getMain_group_id() != baseResponse.getData().getSubsidiary_group_id()) {
                                    // Both create times are parsed to longs and the earlier group
                                    // becomes the left side of the merge. When the times are
                                    // equal, the else branch runs and the subsidiary group becomes
                                    // the left side.
                                    if (DateUtil.dateToLong(DateUtil.stringToDatelong(baseResponse.getData().getMain_create_time()))
                                            < DateUtil.dateToLong(DateUtil.stringToDatelong(baseResponse.getData().getSubsidiary_create_time()))) {
                                        showAlterDialog(baseResponse.getData().getMain_group_id() + "", baseResponse.getData().getSubsidiary_group_id() + "", baseResponse.getData().getSubsidiary_name(), baseResponse.getData().getMain_name());
                                    } else {
                                        showAlterDialog(baseResponse.getData().getSubsidiary_group_id() + "", baseResponse.getData().getMain_group_id() + "", baseResponse.getData().getMain_name(), baseResponse.getData().getSubsidiary_name());

                                    }
                                } else {
                                    showMessage("该号码已经在该组客户中添加过了！");
                                }
                            } else {
                                // For new call and new come, the host switches to fragment 2 and
                                // "0" is posted on the default EventBus. Update mode calls
                                // updateUser and add-group-member calls addGroupNumber; other
                                // types do nothing here.
                                switch (((AddComeActivity) getActivity()).mItemType) {
                                    case AddComeActivity.TYPE_NEW_CALL:
                                    case AddComeActivity.TYPE_NEW_COME:
                                        ((AddComeActivity) getActivity()).switchFragment(2);
                                        EventBus.getDefault().post("0");
                                        break;
                                    case AddComeActivity.TYPE_UPDATE_COME:
                                        updateUser();
                                        break;
                                    case AddComeActivity.TYPE_ADD_GROUP_MEMBER:
                                        addGroupNumber();
                                        break;
                                }
                            }
                        } else {
                            if (baseResponse.getMsg() != null) {
                                showMessage(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Whichever argument order checkGroup uses, the "main_name" extra ends up holding the name of
     * the left (earlier) group and "subsidiary_name" the name of the right group. Both buttons
     * finish the host activity, and merge starts MergeGroupActivity first. Dismissing the dialog
     * by other means leaves the form open.
     */
    private void showAlterDialog(String gid1, final String gid2, String mainName, String sunsidyName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("合并组提示！");
        builder.setMessage("该号码在其他来访组中存在，系统监测到可能存在为一家人有多个经纪人报备，是否需要合并！");
        builder.setPositiveButton("合并", (dialog, which) -> {
            // 创建Intent
            Intent intent = new Intent(getActivity(), MergeGroupActivity.class);
            intent.putExtra("leftgid", gid1);
            intent.putExtra("subsidiary_name", mainName);
            intent.putExtra("main_name", sunsidyName);

            intent.putExtra("rightgid", gid2);
            startActivity(intent);
            getActivity().finish();
        });
        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        builder.show();
    }

    /**
     * Shows a two-column checkbox grid over the host's property list. A child click copies the
     * checkbox state into that entity's selected flag, which checkInfo reads; the clicked child
     * view is cast to CheckBox.
     */
    private void initList() {
        rvPropertyIntent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mPropertyAdapter = new AddBasicPropertyAdapter(R.layout.item_checkbox, mPropertyTypeList);
        rvPropertyIntent.setAdapter(mPropertyAdapter);
        mPropertyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPropertyTypeList.get(position).setSelected(((CheckBox) view).isChecked());
        });
    }

    /**
     * Opens the shared loading dialog; the requests' doFinally calls hideLoading to close it
     * again.
     */
    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }


    @Override
    protected void createPresenter() {

    }


    /**
     * A single click handler for all bound controls, dispatched on the view id.
     */
    @OnClick({R.id.edt_customer_source, R.id.edt_cognitive_type, R.id.tv_add_tel, R.id.rg_customer_gender,
            R.id.edt_card_type, R.id.tv_commit, R.id.iv_add_group, R.id.edt_from_type,
            R.id.edt_birthday, R.id.tv_delete_tel_spare1, R.id.tv_delete_tel_spare2, R.id.tv_client_visit_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_customer_source:
                // The three option indexes select a province from RegionManager, then a city
                // within it, then a district within that city. Their codes go into dataMap and
                // their names are joined with "-", for example "P-C-D".
                PickViewUtils.selectRegion(getContext(), "客户来源", (options1, options2, options3, view1) -> {
                    RegionBean.DynamicBean province = RegionManager.getInstance().getProvinceList().get(options1);
                    mDataMap.put(KEY_PROVINCE, province.getCode());
                    RegionBean.DynamicBean.CityBean city = province.getCity().get(options2);
                    mDataMap.put(KEY_CITY, city.getCode());
                    RegionBean.DynamicBean.CityBean.DistrictBean district = city.getDistrict().get(options3);
                    mDataMap.put(KEY_DISTRICT, district.getCode());
                    edtCustomerSource.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                });
                break;
            case R.id.edt_card_type:
                if (mCardTypeList != null && !mCardTypeList.isEmpty()) {
                    // The picker opens only when card types exist. Only the chosen name goes into
                    // the field; checkInfo later copies it into dataMap and the user bean.
                    PickViewUtils.showConditionPick(getContext(), "证件类型", mCardTypeList, (options1, option2, options3, view1) -> {
                        edtCardType.setText(mCardTypeList.get(options1).getConfig_name());
                    });
                }
                break;
            case R.id.edt_cognitive_type:
                if (mCongnitiveTypeList != null && !mCongnitiveTypeList.isEmpty()) {
                    PickViewUtils.showCognitivePick(mContext, "认知途径", mCongnitiveTypeList, mCongnitiveChildTypeList,
                            (options1, options2, options3, view1) -> {
                                // The child key is removed first, so choosing a parent that has no
                                // children does not leave a child id from an earlier choice. For
                                // example, a parent with an empty child list gives size 0, which
                                // is not greater than options2 0, so only type1 is written.
                                mDataMap.remove(KEY_COGNITIVE_TYPE2);
                                if (mCongnitiveChildTypeList.get(options1).size() > options2) {
                                    edtCognitiveType.setText(mCongnitiveTypeList.get(options1).getConfig_name() + "-" + mCongnitiveChildTypeList.get(options1).get(options2).getConfig_name());
                                    mDataMap.put(KEY_COGNITIVE_TYPE1, mCongnitiveTypeList.get(options1).getConfig_id() + "");
                                    mDataMap.put(KEY_COGNITIVE_TYPE2, mCongnitiveChildTypeList.get(options1).get(options2).getConfig_id() + "");
                                } else {
                                    edtCognitiveType.setText(mCongnitiveTypeList.get(options1).getConfig_name());
                                    mDataMap.put(KEY_COGNITIVE_TYPE1, mCongnitiveTypeList.get(options1).getConfig_id() + "");
                                }
                            });
                }
                break;
            // The first tap reveals the first spare row and the second tap the second; once both
            // are visible, further taps do nothing.
            case R.id.tv_add_tel:
                if (llTelSparer1.getVisibility() == View.VISIBLE) {
                    if (llTelSparer2.getVisibility() == View.GONE) {
                        llTelSparer2.setVisibility(View.VISIBLE);
                        edtCustomerTelSpare2.setAnimation(AnimationUtils.makeInAnimation(getContext(), true));
                    }
                } else {
                    llTelSparer1.setVisibility(View.VISIBLE);
                    edtCustomerTelSpare1.setAnimation(AnimationUtils.makeInAnimation(getContext(), true));
                }
                break;
            case R.id.edt_birthday:
                PickViewUtils.showTimePick(getContext(), "出生日期", (date, v) -> {
                    String dateToString = DateUtils.dateToString(date);
                    edtBirthday.setText(dateToString);
                });
                break;
            case R.id.rg_customer_gender:
                rgCustomerGender.setOnCheckedChangeListener((group, checkedId) -> {
                });
                break;
            // Deleting a spare hides its row, clears its text and nulls its dataMap entry. This
            // keeps an earlier validated number out of the submission and out of tel(), which
            // skips empty spares.
            case R.id.tv_delete_tel_spare1:
                edtCustomerTelSpare1.setAnimation(AnimationUtils.makeOutAnimation(getContext(), false));
                llTelSparer1.setVisibility(View.GONE);
                edtCustomerTelSpare1.setText(null);
                mDataMap.put(KEY_CUSTOMER_TEL_SPARE1, null);
                break;
            case R.id.tv_delete_tel_spare2:
                edtCustomerTelSpare2.setAnimation(AnimationUtils.makeOutAnimation(getContext(), false));
                llTelSparer2.setVisibility(View.GONE);
                edtCustomerTelSpare2.setText(null);
                mDataMap.put(KEY_CUSTOMER_TEL_SPARE2, null);
                break;
            // Opens a nested AddComeActivity in add-group mode. The request code is not checked;
            // onActivityResult matches on RESULT_CODE_ADD_GROUP instead.
            case R.id.iv_add_group:
                startActivityForResult(new Intent(getContext(), AddComeActivity.class)
                        .putExtra("type", AddComeActivity.TYPE_ADD_GROUP), 0);
                break;
            case R.id.tv_client_visit_time:
                // The picker starts from the currently shown time. The chosen value is formatted
                // with seconds and stored under "client_visit_time".
                PickViewUtils.showTimePickWithSS(getContext(), "", tvClientVisitTime.getText().toString(), (date, v) -> {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    tvClientVisitTime.setText(simpleDateFormat.format(date));
                    mDataMap.put("client_visit_time", tvClientVisitTime.getText().toString().trim());
                });
                break;
            // checkInfo runs before checkTel, so dataMap and the bean are already written when a
            // duplicate phone rejects the commit. Without a "group_id" extra, the item type picks
            // the next step, and add-group mode returns the name and bean to the caller. With a
            // "group_id" extra, the trimmed main phone goes through checkGroup.
            case R.id.tv_commit:
                if (checkInfo()) {
                    if (!checkTel()) {
                        return;
                    }
                    if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("group_id"))) {
                        switch (((AddComeActivity) getActivity()).mItemType) {
                            case 4:
                            case AddComeActivity.TYPE_NEW_CALL:
                            case AddComeActivity.TYPE_NEW_COME:
                                ((AddComeActivity) getActivity()).switchFragment(2);
                                EventBus.getDefault().post("0");
                                break;
                            case AddComeActivity.TYPE_ADD_GROUP:
                                getActivity().setResult(RESULT_CODE_ADD_GROUP, new Intent().putExtra("add_group", edtCustomerName.getText().toString().trim())
                                        .putExtra("user", mAddUserBean));
                                getActivity().finish();
                                break;
                        }
                    } else {
                        checkGroup(edtCustomerTel.getText().toString().trim());
                    }
                }
                break;
        }
    }

    /**
     * Joins the main phone and any non-empty spares with commas, untrimmed. For example, main "A",
     * an empty first spare and a second spare "B" give "A,B", the format that initData splits when
     * prefilling.
     */
    private String tel() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(edtCustomerTel.getText().toString());
        if (!TextUtils.isEmpty(edtCustomerTelSpare1.getText().toString())) {
            stringBuilder.append("," + edtCustomerTelSpare1.getText().toString());
        }
        if (!TextUtils.isEmpty(edtCustomerTelSpare2.getText().toString())) {
            stringBuilder.append("," + edtCustomerTelSpare2.getText().toString());
        }
        return stringBuilder.toString();
    }

    /**
     * Reads sex, address, card, birth, comment and zip from mAddUserBean, so it depends on
     * checkInfo having run. It is only reached from checkGroup after a validated commit. It also
     * sends the "group_id" and "visit_id" extras.
     */
    private void addGroupNumber() {
        showLoading();
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .addGroupNumber(getActivity().getIntent().getStringExtra("group_id"), edtCustomerName.getText().toString(),
                        tel(), mAddUserBean.getSex() + "", mAddUserBean.getAddress(), mAddUserBean.getCard_type(), mAddUserBean.getCard_num(),
                        mAddUserBean.getBirth(), mAddUserBean.getComment(), null, mAddUserBean.getMail_code(),
                        getActivity().getIntent().getStringExtra("visit_id"))
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        // On success the host finishes with result 1. The new main phone is added
                        // under "tel" only when the stored phone of the passed-in client contains
                        // "****".
                        if (baseResponse.getCode() == 200) {
                            Intent intent = new Intent();
                            if (mOldUser != null) {
                                if (!TextUtils.isEmpty(mOldUser.getTel()) && mOldUser.getTel().indexOf("****") != -1) {
                                    intent.putExtra("tel", edtCustomerTel.getText().toString());
                                    getActivity().setResult(1, intent);
                                } else {
                                    getActivity().setResult(1, intent);
                                }
                            } else {
                                getActivity().setResult(1, intent);
                            }
                            getActivity().finish();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Needs mOldUser, because the client id and stored phone come from it. The other fields come
     * from mAddUserBean, as filled in by checkInfo on commit.
     */
    private void updateUser() {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .updataUser(mOldUser.getClient_id() + "", edtCustomerName.getText().toString(),
                        tel(), mAddUserBean.getSex() + "", mAddUserBean.getAddress(), mAddUserBean.getCard_type(), mAddUserBean.getCard_num(),
                        mAddUserBean.getBirth(), mAddUserBean.getComment(), null, mAddUserBean.getMail_code())
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            showMessage(baseResponse.getMsg());
                            Intent intent = new Intent();
                            // The new main phone is returned under "tel" only when the stored
                            // phone contains "****"; either way the host finishes with result 1.
                            if (mOldUser.getTel().indexOf("****") != -1) {
                                intent.putExtra("tel", edtCustomerTel.getText().toString());
                                getActivity().setResult(1, intent);
                            } else {
                                getActivity().setResult(1, intent);
                            }
                            getActivity().finish();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The value is trimmed only for the emptiness test; the value passed in is what gets stored.
     * When the value is empty, the method returns canEmpty, shows a toast only when the field is
     * required, and leaves the key's old map value untouched. For example, check("", tip, key,
     * true) returns true with no toast.
     */
    private boolean check(String value, String errorTip, String key, boolean canEmpty) {
        //判断是否为空
        if (TextUtils.isEmpty(value.trim())) {
            if (!canEmpty) {
                showMessage(errorTip);
            }
            return canEmpty;
        } else {
            mDataMap.put(key, value);
            return true;
        }
    }

    /**
     * Required-field flags set by setData; checkInfo treats 1 as required for tel, sex, address,
     * mail, birth and source.
     */
    private int needName = 1;
    private int needTel = 0;
    private int needSex = 0;
    private int needSource = 0;
    private int needAddress = 0;
    private int needBirth = 0;
    private int needMail = 0;

    /**
     * Rebuilds the cognitive child lists and redraws the property grid from the host's current
     * lists. It must run before the cognitive picker is used, because the child lists start null.
     */
    public void refresh() {
        initCognitiveChild();
        mPropertyAdapter.notifyDataSetChanged();
    }

    /**
     * Anything other than a ColumnConfigEntity is ignored. For each field, a flag of 1 puts an
     * asterisk on its label and makes checkInfo require the field. For example, getTel() == 1
     * marks tvStateTel and rejects an empty main phone.
     */
    public void setData(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof ColumnConfigEntity) {
            ColumnConfigEntity entity = (ColumnConfigEntity) object;
            needName = entity.getName();
            needSource = entity.getSource();
            needAddress = entity.getAddress();
            needBirth = entity.getBirth();
            needSex = entity.getSex();
            needTel = entity.getTel();
            needMail = entity.getMail();

            if (entity.getName() == 1) {
                setDrawableState(tvStateName, false);
            } else {
                setDrawableState(tvStateName, true);
            }
            if (entity.getTel() == 1) {
                setDrawableState(tvStateTel, false);
            } else {
                setDrawableState(tvStateTel, true);
            }
            if (entity.getSex() == 1) {
                setDrawableState(tvStateSex, false);
            } else {
                setDrawableState(tvStateSex, true);
            }
            if (entity.getBirth() == 1) {
                setDrawableState(tvStateBirth, false);
            } else {
                setDrawableState(tvStateBirth, true);
            }
            if (entity.getAddress() == 1) {
                setDrawableState(tvAddrrres, false);
            } else {
                setDrawableState(tvAddrrres, true);
            }
            if (entity.getSource() == 1) {
                setDrawableState(tvStateSource, false);
            } else {
                setDrawableState(tvStateSource, true);
            }

            if (entity.getMail() == 1) {
                setDrawableState(tvStateMail, false);
            } else {
                setDrawableState(tvStateMail, true);
            }
        }
    }

    /**
     * isState true removes all compound drawables; false puts the asterisk on the label's left
     * side.
     */
    private void setDrawableState(TextView tvState, boolean isState) {
        if (isState) {
            tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.asterisk_2x, 0, 0, 0);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    /**
     * Returns at the first failure, so fields checked before that point have already been written
     * to dataMap and the bean. The name is always required. The main phone may be empty unless
     * needTel is 1; otherwise its trimmed length must be exactly 11, so a ten-digit number shows
     * "手机号码格式错误".
     */
    private boolean checkInfo() {
        if (!check(edtCustomerName.getText().toString().trim(), getString(R.string.input_customer_name), KEY_CUSTOMER_NAME, false)) {
            return false;
        }
        mAddUserBean.setName(edtCustomerName.getText().toString().trim());
        if (!check(edtCustomerTel.getText().toString().trim(), getString(R.string.input_tel), KEY_CUSTOMER_TEL, (needTel == 1 ? false : true))) {
            return false;
        } else {
            if (edtCustomerTel.getText().toString().trim().length() != 0 && edtCustomerTel.getText().toString().trim().length() != 11) {
                showMessage("手机号码格式错误");
                return false;
            }
        }
        mAddUserBean.setTel(edtCustomerTel.getText().toString());
        // A visible spare row is always required and must be 11 characters after trimming. Its
        // number is appended to the bean's phone after a comma.
        if (llTelSparer1.getVisibility() == View.VISIBLE) {
            if (!check(edtCustomerTelSpare1.getText().toString(), getString(R.string.input_tel),
                    KEY_CUSTOMER_TEL_SPARE1, false)) {
                return false;
            } else {
                if (edtCustomerTelSpare1.getText().toString().trim().length() != 11) {
                    showMessage("手机号码格式错误");
                    return false;
                }
            }
            mAddUserBean.setTel(mAddUserBean.getTel() + "," + edtCustomerTelSpare1.getText().toString());
        }
        if (llTelSparer2.getVisibility() == View.VISIBLE) {
            if (!check(edtCustomerTelSpare2.getText().toString(), getString(R.string.input_tel),
                    KEY_CUSTOMER_TEL_SPARE2, false)) {
                return false;
            } else {
                if (edtCustomerTelSpare2.getText().toString().trim().length() != 11) {
                    showMessage("手机号码格式错误");
                    return false;
                }
            }
            mAddUserBean.setTel(mAddUserBean.getTel() + "," + edtCustomerTelSpare2.getText().toString());
        }
        // With no gender selected, the toast appears even when gender is optional, and the bean's
        // sex becomes 0. Validation fails only when needSex is 1.
        switch (rgCustomerGender.getCheckedRadioButtonId()) {
            case R.id.rbtn_male:
                mDataMap.put(KEY_CUSTOMER_GENDER, "1");
                mAddUserBean.setSex(1);
                break;
            case R.id.rbtn_female:
                mDataMap.put(KEY_CUSTOMER_GENDER, "2");
                mAddUserBean.setSex(2);
                break;
            default:
                showMessage("请选择客户性别");
                mAddUserBean.setSex(0);
                break;
        }
        if (needSex == 1) {
            if (mAddUserBean.getSex() == 0) {
                return false;
            }
        }

        // Card type, card number and zip code are optional, so their check results are not used;
        // each value is still copied into the bean.
        check(edtCardType.getText().toString().trim(), getString(R.string.input_card_type), KEY_CARD_TYPE,
                true);
        mAddUserBean.setCard_type(edtCardType.getText().toString());
        check(edtCardCode.getText().toString().trim(), getString(R.string.input_card_code), KEY_CARD_CODE,
                true);
        mAddUserBean.setCard_num(edtCardCode.getText().toString());
        if (!check(edtPostalAddress.getText().toString().trim(), getString(R.string.input_postal_address), KEY_POSTAL_ADDRESS,
                needAddress == 1 ? false : true)) {
            return false;
        }
        mAddUserBean.setAddress(edtPostalAddress.getText().toString());
        check(edtZipCode.getText().toString().trim(), getString(R.string.input_zip_code), KEY_ZIP_CODE,
                true);
        mAddUserBean.setMail_code(edtZipCode.getText().toString());
        if (!check(edtMail.getText().toString().trim(), "请输入邮箱", KEY_MAIL, needMail == 1 ? false : true)) {
            return false;
        }

        if (!check(edtBirthday.getText().toString().trim(), getString(R.string.input_birthday),
                KEY_CUSTOMER_BIRTHDAY, needBirth == 1 ? false : true)) {
            return false;
        }
        mAddUserBean.setBirth(edtBirthday.getText().toString().trim());
        // While the cognitive row is visible, a cognitive type is required. The check reads the
        // key the picker writes, not the field's text.
        if (llCognitiveType.getVisibility() == View.VISIBLE) {
            if (mDataMap.get(KEY_COGNITIVE_TYPE1) == null) {
                showMessage(getString(R.string.input_cognitive_type));
                return false;
            }
        }
        check(edtFromType.getText().toString(), getString(R.string.input_customer_from_type),
                KEY_SOURCE_TYPE, (needSource == 1 ? false : true));
        check(edtComment.getText().toString().trim(), "", KEY_COMMENT, true);
        mAddUserBean.setComment(edtComment.getText().toString().trim());
        // Joins the ids and names of the selected properties with commas and drops the trailing
        // comma. For example, selected ids 3 and 7 give "3,7," and then "3,7". When nothing is
        // selected, neither key is written.
        StringBuilder builder = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        boolean pflag = false;
        for (int i = 0; i < mPropertyTypeList.size(); i++) {
            if (mPropertyTypeList.get(i).isSelected()) {
                mPropertyTypeList.get(i).getConfig_id();
                builder.append(mPropertyTypeList.get(i).getConfig_id() + ",");
                builder2.append(mPropertyTypeList.get(i).getConfig_name() + ",");
                pflag = true;
            }
        }
        // This reads the intent's "type" extra, not mItemType. At least one property intent is
        // required unless that extra is 37, 36 or 35 (forms whose intent row is hidden).
        if (getActivity().getIntent().getIntExtra("type", -1) != AddComeActivity.TYPE_ADD_GROUP_MEMBER && getActivity().getIntent().getIntExtra("type", -1) != AddComeActivity.TYPE_ADD_GROUP &&
                getActivity().getIntent().getIntExtra("type", -1) != AddComeActivity.TYPE_UPDATE_COME && !pflag) {
            ToastUtil.getInstance().showShortToast("请至少选择一个物业意向");
            return false;
        }
        if (builder.length() > 1) {
            mDataMap.put("propertyId", builder.substring(0, builder.length() - 1));
            mDataMap.put("propertyName", builder2.substring(0, builder2.length() - 1));
        }
        return true;
    }

    /**
     * Handles only RESULT_CODE_ADD_GROUP. A non-empty returned name is added as a styled label
     * with a 12dp left margin, which is 24px at density 2.0. The returned user is appended to the
     * host list even when the name is empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE_ADD_GROUP) {
            TextView textView = new TextView(getContext());
            textView.setText(data.getStringExtra("add_group"));
            if (!TextUtils.isEmpty(data.getStringExtra("add_group"))) {
                // The single-argument setTextAppearance exists only from API 23; older devices use
                // the form that takes a Context.
                if (Build.VERSION.SDK_INT >= 23) {
                    textView.setTextAppearance(R.style.primaryTextStyle);
                } else {
                    textView.setTextAppearance(getContext(), R.style.primaryTextStyle);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                textView.setLayoutParams(layoutParams);
                llGroupContainer.addView(textView);
            }
            AddUserBean addUserBean = (AddUserBean) data.getSerializableExtra("user");
            mUserBeanList.add(addUserBean);
        }
    }

    /**
     * Hides the cognitive, source-type, intent and add-phone rows. Because the cognitive row is
     * then hidden, checkInfo skips the cognitive-type requirement.
     */
    public void setAddGroup() {
        llCognitiveType.setVisibility(View.GONE);
        llSourceType.setVisibility(View.GONE);
        llIntent.setVisibility(View.GONE);
        tvAddTel.setVisibility(View.GONE);
    }
}
