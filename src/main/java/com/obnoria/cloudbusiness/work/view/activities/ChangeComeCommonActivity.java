/*
 * Shows a visiting customer's region, awareness channel and visit time, lets the user change them,
 * and sends the change to the server. initData reads the group id and the current texts from the
 * Intent extras, strips their label prefixes into the inputs, and starts getConfig, which fills
 * the two parallel config lists the channel picker needs. Picker callbacks store region codes and
 * config ids in fields. The commit click sends those fields with the time text and, on a 200
 * reply, returns a refresh result code and closes. Values the user never picked are sent as null.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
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
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.RegionManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ChangeComeCommonActivity extends AppActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state_source)
    TextView tvStateSource;
    @BindView(R.id.edt_customer_source)
    EditText edtCustomerSource;
    @BindView(R.id.edt_cognitive_type)
    EditText edtCognitiveType;
    @BindView(R.id.ll_cognitive_type)
    LinearLayout llCognitiveType;
    @BindView(R.id.edt_from_type)
    EditText edtFromType;
    @BindView(R.id.ll_source_type)
    LinearLayout llSourceType;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_client_visit_title)
    TextView tvClientVisitTitle;
    @BindView(R.id.tv_client_visit_time)
    TextView tvClientVisitTime;

    /**
     * Customer source text from the extras, with its label prefix removed in initData.
     */
    private String source;
    private String sourceType;
    /**
     * Selected parent config id as a string. It stays null until a channel is picked.
     */
    private String readType1;
    /**
     * Selected child config id, or an empty string when the picked parent has no child at that
     * position. It stays null until a channel is picked.
     */
    private String readType2;
    /**
     * Region codes taken from the picked province, city and district. They stay null until a
     * region is picked.
     */
    private String mProvinceCode;
    private String mCityCode;
    private String mDistrictCode;

    /**
     * First group of the basic config reply. It stays null until getConfig gets a 200 reply with
     * data.
     */
    private List<BasicConfigEntity> mConfigList;
    /**
     * Index-aligned with mConfigList: entry i holds the children of parent i, or an empty list
     * when it has none, so the picker's second column always has a list.
     */
    private List<List<BasicConfigEntity.ChildBean>> mChildConfigList;
    /**
     * Group id from the extras, sent as the first argument of the commit request.
     */
    private String mGroupId;

    @Override
    protected int initView() {
        return R.layout.activity_change_come_common;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        setTitle("客户信息");
        setToobarHasBack(true);

        // The source, sourceType and readType extras must be present, because replace and contains
        // are called on them below without a null check.
        mGroupId = getIntent().getStringExtra("groupId");
        source = getIntent().getStringExtra("source");
        sourceType = getIntent().getStringExtra("sourceType");
        String readType = getIntent().getStringExtra("readType");
        String timeStr = getIntent().getStringExtra("client_visit_time");
        tvClientVisitTime.setText(timeStr);

        // A value of 1 labels the time as a call time. Any other value labels it as a visit time,
        // including the default 0 when the extra is absent.
        int come_type = getIntent().getIntExtra("mCome_type", 0);
        // The config loads asynchronously, and the channel picker will not open until it arrives.
        getConfig();

        if (come_type == 1) {
            tvClientVisitTitle.setText("来电时间：");
        } else {
            tvClientVisitTitle.setText("来访时间：");
        }


        // Removes the label prefix so only the value is shown. For example, "客户来源：X" becomes "X",
        // and text without the prefix is left as it is.
        source = source.replace("客户来源：", "");
        readType = readType.replace("认知途径：", "");
        edtCustomerSource.setText(source);
        edtCognitiveType.setText(readType);
        edtFromType.setText(sourceType.replace("来源类型：", ""));
        // If the source type contains either keyword, the channel field is disabled and given the
        // disabled background.
        if (sourceType.contains("分配") || sourceType.contains("分销")) {
            edtCognitiveType.setEnabled(false);
            edtCognitiveType.setBackgroundResource(R.drawable.form_tv_enabled_bg);
        }
    }


    //获取基础配置信息
    private void getConfig() {

        // Only a 200 code with non-empty data fills the lists. Other codes are ignored and errors
        // show a message; both leave mConfigList null.
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).getBasicConfig(Constants.projectInfoId, "1")
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<List<BasicConfigEntity>>> t) {
                        if (t.getCode() == 200) {
                            if (t.getData() != null && !t.getData().isEmpty()) {
                                List<List<BasicConfigEntity>> dataList = t.getData();
                                // Only the first inner list is used, and any further groups in the
                                // reply are ignored.
                                mConfigList = dataList.get(0);

                                // Rebuilt on each reply so that its size always matches
                                // mConfigList.
                                mChildConfigList = new ArrayList<>();
                                for (int j = 0; j < mConfigList.size(); j++) {
                                    BasicConfigEntity parentConfigEntity = mConfigList.get(j);
                                    List<BasicConfigEntity.ChildBean> childConfigEntities = new ArrayList<>();
                                    if (parentConfigEntity.getChild() != null && !parentConfigEntity.getChild().isEmpty()) {
                                        childConfigEntities.addAll(parentConfigEntity.getChild());
                                    }
                                    mChildConfigList.add(childConfigEntities);
                                }
                            }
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

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the annotated view fields and attaches onViewClicked to the four clickable ids.
        ButterKnife.bind(this);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        // No model is created. This screen calls the services directly in getConfig and in the
        // commit click.
        return null;
    }


    @OnClick({R.id.edt_customer_source, R.id.edt_cognitive_type, R.id.tv_commit, R.id.tv_client_visit_time})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. An id without a case does nothing.
        switch (view.getId()) {
            case R.id.edt_customer_source:
                PickViewUtils.selectRegion(this, "客户来源", new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1, options2 and options3 index, in turn, the province list, that
                        // province's cities and that city's districts. The codes go to the commit
                        // request, and the names are shown joined by "-", as in "P-C-D".
                        RegionBean.DynamicBean provinceBean = RegionManager.getInstance().getProvinceList().get(options1);
                        mProvinceCode = provinceBean.getCode();
                        RegionBean.DynamicBean.CityBean cityBean = provinceBean.getCity().get(options2);
                        mCityCode = cityBean.getCode();
                        RegionBean.DynamicBean.CityBean.DistrictBean districtBean = cityBean.getDistrict().get(options3);
                        mDistrictCode = districtBean.getCode();
                        edtCustomerSource.setText(provinceBean.getName() + "-" + cityBean.getName() + "-" + districtBean.getName());

                    }
                });
                break;
            case R.id.edt_cognitive_type:
                // Without loaded config the click does nothing, because the picker needs both
                // lists.
                if (mConfigList != null && !mConfigList.isEmpty()) {
                    PickViewUtils.showCognitivePick(this, "认知途径", mConfigList, mChildConfigList, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // A parent with no child at options2 is taken alone, for example one
                            // whose child list is empty (size 0 is not greater than 0). Only its
                            // name shows and readType2 becomes "". Otherwise both names are joined
                            // with "-" and both ids are kept.
                            if (mChildConfigList.get(options1).size() > options2) {
                                edtCognitiveType.setText(mConfigList.get(options1).getConfig_name() + "-" + mChildConfigList.get(options1).get(options2).getConfig_name());
                                readType1 = mConfigList.get(options1).getConfig_id() + "";
                                // Reads the child id from the parent's own child list, which
                                // mChildConfigList copied element for element, so the same index
                                // applies.
                                readType2 = mConfigList.get(options1).getChild().get(options2).getConfig_id() + "";
                            } else {
                                edtCognitiveType.setText(mConfigList.get(options1).getConfig_name());
                                readType1 = mConfigList.get(options1).getConfig_id() + "";
                                readType2 = "";
                            }

                        }
                    });
                }

                break;
            case R.id.tv_client_visit_time:
                Log.e(TAG, "onViewClicked: 11111111");
                // The picker opens at the current time text. The chosen date is written back in
                // the pattern below, and the commit later sends that text trimmed.
                PickViewUtils.showTimePickWithSS(this, "", tvClientVisitTime.getText().toString(), (date, v) -> {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    tvClientVisitTime.setText(simpleDateFormat.format(date));
                });
                break;

            case R.id.tv_commit:
                // Sends the stored codes and ids as they stand (null where never picked), two null
                // arguments and the trimmed time text.
                RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                        .changeGroupInfo(
                                mGroupId, mProvinceCode, mCityCode, mDistrictCode, readType1, readType2, null, null
                                , tvClientVisitTime.getText().toString().trim())
                        .compose(RxSchedulers.io_main())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> t) {
                                if (t.getCode() == 200) {

                                    // Tells the calling screen through this result code that it
                                    // should refresh, then closes.
                                    setResult(AddComeDetailActivity.RESULT_CODE_REFRESH_USER);
                                    finish();
                                } else {
                                    // A non-200 code leaves the screen open and shows the server's
                                    // message.
                                    showMessage(t.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parsing failures leave the screen open and show the
                                // exception message.
                                showMessage(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }
}
