/*
 * Runs a multi-step customer entry form in one container, switching between a basic-info fragment,
 * an intent-survey fragment and a follow-up-record fragment. The launching intent's "type" extra
 * picks the title and the customer_type code, which is written into dataMap next to the project
 * id. Once the basic fragment is shown, the presenter is asked for column and basic configuration;
 * the results fill the shared config lists and are pushed into the basic fragment. The system back
 * key walks from step 3 to step 2 to step 1 before leaving the activity.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.ColumnConfigEntity;
import com.obnoria.cloudbusiness.utils.ActivityUtils;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.contract.AddComeContract;
import com.obnoria.cloudbusiness.work.entity.AddNeedBean;
import com.obnoria.cloudbusiness.work.entity.AddUserBean;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;
import com.obnoria.cloudbusiness.work.entity.NeedBean;
import com.obnoria.cloudbusiness.work.model.AddComeModel;
import com.obnoria.cloudbusiness.work.presenter.AddComePresenter;
import com.obnoria.cloudbusiness.work.view.fragments.AddComeBasicFragment;
import com.obnoria.cloudbusiness.work.view.fragments.AddComeIntentFragment1;
import com.obnoria.cloudbusiness.work.view.fragments.AddFollowRecordsFragment;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddComeActivity extends AppActivity<AddComePresenter> implements AddComeContract.View {
    /**
     * Screen types read from the "type" extra; initData and switchFragment also handle a bare
     * value of 4.
     */
    public static final int TYPE_NEW_CALL = 0x21;
    public static final int TYPE_NEW_COME = 0x22;
    public static final int TYPE_UPDATE_COME = 0x23;
    public static final int TYPE_ADD_GROUP = 0x24;
    public static final int TYPE_ADD_GROUP_MEMBER = 0x25;

    private AddComeBasicFragment mBasicFragment;
    private AddComeIntentFragment1 mIntentFragment;
    private AddFollowRecordsFragment mFollowRecordsFragment;
    private Fragment mCurrentFragment;
    public int mItemType;
    public String sock_id;
    private String mProjectId;
    /**
     * Defaults to 2 and changes only for a new call (1) or type 4 (4), so update, group,
     * group-member and unknown types all send customer_type "2".
     */
    private int typeCome = 2;

    private ComeUserDetailEntity.ClientInfoBean mOldUserData;
    /**
     * Request parameters shared across the steps; initData fills in projectId and customer_type.
     */
    public Map<String, String> dataMap = new HashMap<>();
    public List<AddUserBean> mUserBeanList = new ArrayList<>();
    public List<NeedBean> mNeedBeanList = new ArrayList<>();
    /**
     * The four config lists are refilled in place by getBasicSuccess, so any code holding these
     * list references sees the new contents.
     */
    public List<BasicConfigEntity> mPropertyTypeList = new ArrayList<>();
    public List<BasicConfigEntity> mCardTypeList = new ArrayList<>();
    public List<BasicConfigEntity> mUserLevelList = new ArrayList<>();
    public List<BasicConfigEntity> mCongnitiveTypeList = new ArrayList<>();

    public List<AddNeedBean> mAddNeedBeanList = new ArrayList<>();

    public String mIntentPropertyName;

    @Override
    protected int initView() {
        return R.layout.activity_add_come;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        setToobarHasBack(true);
        // A missing extra gives -1, which matches no case, so the title is not set and typeCome
        // stays 2.
        mItemType = getIntent().getIntExtra("type", -1);
        mProjectId = Constants.projectId;
        dataMap.put("projectId", mProjectId);

        sock_id = getIntent().getStringExtra("sock_id");
        switch (mItemType) {
            case TYPE_NEW_CALL:
                setTitle("新增来电");
                typeCome = 1;
                break;
            case TYPE_NEW_COME:
                setTitle("新增来访");
                typeCome = 2;
                break;
            case TYPE_UPDATE_COME:
                setTitle("修改资料");
                // The old client data is read only for the update type; every other type passes
                // null to the basic fragment.
                mOldUserData = (ComeUserDetailEntity.ClientInfoBean) getIntent().getSerializableExtra("data");
                break;
            case TYPE_ADD_GROUP:
            case TYPE_ADD_GROUP_MEMBER:
                setTitle("新增组员");
                break;
            case 4:
                setTitle("新增来访");
                typeCome = 4;
                break;
        }

        dataMap.put("customer_type", typeCome + "");

        // mCurrentFragment is still null here and is passed as the fragment being replaced.
        mBasicFragment = AddComeBasicFragment.newInstance(mOldUserData);
        // Back on this first screen matches neither step and leaves the activity; the basic step is
        // the current one, so moving to step 2 hides it.
        ActivityUtils.switchFragment(getSupportFragmentManager(), R.id.fl_container, mBasicFragment, mCurrentFragment,
                mBasicFragment.getClass().getSimpleName());
        // mCurrentFragment must be updated after every switch, because onBackPressed and the next
        // switch both rely on it.
        mCurrentFragment = mBasicFragment;

        // Both requests are sent only after mBasicFragment exists, since their success callbacks
        // call into it directly.
        getColumnConfig();
        getBasicConfig();
    }

    private void getColumnConfig() {
        // Uses projectInfoId, while dataMap carries projectId.
        mPresenter.getColumnConfig(Constants.projectInfoId);
    }

    private void getBasicConfig() {
        mPresenter.getBasicConfig(Constants.projectInfoId, null);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new AddComePresenter();
    }

    @Override
    protected BaseModel createModel() {
        return new AddComeModel();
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
    public void onBackPressed() {
        // Back from step 3 goes to step 2 and back from step 2 goes to step 1; from the basic step
        // the default handling runs and the activity closes.
        if (this.mCurrentFragment instanceof AddFollowRecordsFragment) {
            switchFragment(2);
        } else if (this.mCurrentFragment instanceof AddComeIntentFragment1) {
            switchFragment(1);
        } else super.onBackPressed();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showLongToast(message);
    }

    /**
     * 切换显示内容 1 基本户籍 2 意向调查 3 跟进记录
     *
     * @param stepInt
     */
    public void switchFragment(int stepInt) {
        // Each step sets its title, creates its fragment on first use and reuses it later, for
        // example switchFragment(2) creates the survey fragment once and then shows the same
        // instance on every later call.
        switch (stepInt) {
            case 1:
                // These titles repeat the ones in initData, so both places must stay in step when
                // a type is added.
                switch (mItemType) {
                    case TYPE_NEW_CALL:
                        setTitle("新增来电");
                        break;
                    case TYPE_NEW_COME:
                        setTitle("新增来访");
                        break;
                    case TYPE_UPDATE_COME:
                        setTitle("修改资料");
                        break;
                    case TYPE_ADD_GROUP:
                    case TYPE_ADD_GROUP_MEMBER:
                        setTitle("新增组员");
                        break;
                    case 4:
                        setTitle("新增来访");
                        break;
                }
                // Acts as a fallback that creates a basic fragment with no old client data.
                if (mBasicFragment == null) {
                    mBasicFragment = AddComeBasicFragment.newInstance(null);
                }
                ActivityUtils.switchFragment(getSupportFragmentManager(), R.id.fl_container, mBasicFragment, mCurrentFragment,
                        mBasicFragment.getClass().getSimpleName());
                mCurrentFragment = mBasicFragment;
                break;
            case 2:
                setTitle("意向调查");
                if (mIntentFragment == null) {
                    mIntentFragment = AddComeIntentFragment1.newInstance();
                }
                ActivityUtils.switchFragment(getSupportFragmentManager(), R.id.fl_container, mIntentFragment, mCurrentFragment,
                        mIntentFragment.getClass().getSimpleName());
                mCurrentFragment = mIntentFragment;
                break;
            case 3:
                setTitle("跟进记录");
                if (mFollowRecordsFragment == null) {
                    mFollowRecordsFragment = AddFollowRecordsFragment.newInstance();
                }
                ActivityUtils.switchFragment(getSupportFragmentManager(), R.id.fl_container, mFollowRecordsFragment, mCurrentFragment,
                        mFollowRecordsFragment.getClass().getSimpleName());
                mCurrentFragment = mFollowRecordsFragment;
                break;
        }
    }


    @Override
    public void getBasicSuccess(String message, List<List<BasicConfigEntity>> data) {
        // A null or empty result leaves the lists as they are; a non-empty result must have at
        // least four inner lists in order: cognitive type, user level, card type, property type.
        if (data == null || data.isEmpty())
            return;
        mCongnitiveTypeList.clear();
        mCongnitiveTypeList.addAll(data.get(0));
        mUserLevelList.clear();
        mUserLevelList.addAll(data.get(1));
        mCardTypeList.clear();
        mCardTypeList.addAll(data.get(2));
        mPropertyTypeList.clear();
        mPropertyTypeList.addAll(data.get(3));
        // The basic fragment is refreshed only after all four lists are filled, so it reads
        // complete data.
        mBasicFragment.refresh();
    }

    @Override
    public void getColumnConfigSuccess(ColumnConfigEntity columnConfigEntity) {
        // Column configuration goes only to the basic fragment; the other steps are not updated
        // here.
        mBasicFragment.setData(columnConfigEntity);
    }

}
