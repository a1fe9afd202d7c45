/*
 * Shows a screen for editing shop base information. initView supplies the layout, and onCreate
 * binds its toolbar, text inputs and labels through ButterKnife. initData sets the title and the
 * back-button toolbar. Nothing here loads, reads or saves the fields: createModel returns null and
 * createPresenter is empty. The loading and message hooks only forward to the shared dialog and
 * toast helpers.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseModel;

public class EditShopBaseInfoActivity extends AppActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sname)
    EditText etSname;
    @BindView(R.id.et_client)
    EditText etClient;
    @BindView(R.id.et_tel1)
    EditText etTel1;
    @BindView(R.id.et_tel2)
    EditText etTel2;
    @BindView(R.id.et_tel3)
    EditText etTel3;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_ship)
    TextView tvShip;
    @BindView(R.id.tv_format)
    TextView tvFormat;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_basic_from)
    TextView tvBasicFrom;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills every @BindView field through
        // EditShopBaseInfoActivity_ViewBinding. If any id is missing from the current window, or
        // has the wrong view type, it throws IllegalStateException.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The title and back-arrow setting go through AppActivity helpers, so this screen sets no
        // toolbar listeners of its own.
        setTitle("编辑商家信息");
        setToobarHasBack(true);

    }


    @Override
    protected BaseModel createModel() {
        // Returning null gives the base class no model, which matches the empty createPresenter
        // below.
        return null;
    }


    @Override
    protected void createPresenter() {

    }


    @Override
    protected int initView() {
        // The base class inflates this layout id, and every bound id above has to exist in it.
        return R.layout.activity_edit_shop_base_info;
    }


    @Override
    public void showLoading() {
        // The dialog is created against this activity, while closing goes through a static call
        // with no argument.
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

}
