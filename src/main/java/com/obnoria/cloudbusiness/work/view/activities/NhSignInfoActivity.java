/*
 * Shows a confirmation timeline read from the serialized "sign" list extra. initData inflates one
 * item_sign row per SignBean and adds the rows to the UnderLineLinearLayout in list order. The row
 * for the entry whose state name equals the literal checked below leaves its time and comment
 * blank; every other row fills all five fields. A missing or empty list shows a toast and adds no
 * rows. The loading and message callbacks do nothing here.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.UnderLineLinearLayout;
import com.obnoria.cloudbusiness.work.entity.SignBean;
import com.obnoria.module_core.base.BaseModel;

import java.util.List;

public class NhSignInfoActivity extends AppActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.underline)
    UnderLineLinearLayout underline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initView() {
        return R.layout.activity_nh_sign_info;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Kept as a field after initData reads it; it is only read while the rows are built.
     */
    List<SignBean> sign;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("确认流程");
        setToobarHasBack(true);
        // Unchecked cast: the extra must be a serializable List whose elements are SignBean, or a
        // ClassCastException follows.
        sign = (List<SignBean>) getIntent().getSerializableExtra("sign");
        if (sign != null && sign.size() > 0) {
            for (int i = 0; i < sign.size(); i++) {
                // Inflated with underline as parent so it gets that layout's params, but not
                // attached, because addView below attaches it exactly once.
                View view = LayoutInflater.from(this).inflate(R.layout.item_sign, underline, false);
                // The two branches set the same views and differ only in time and comment, which
                // are cleared for this state.
                if (sign.get(i).getState_name().equals("确认中")) {
                    ((TextView) view.findViewById(R.id.tx_action)).setText(sign.get(i).getGroup_name());
                    ((TextView) view.findViewById(R.id.tx_action_time)).setText("");
                    ((TextView) view.findViewById(R.id.tx_action_status)).setText(sign.get(i).getState_name());
                    ((TextView) view.findViewById(R.id.tx_action_comment)).setText("");
                    ((TextView) view.findViewById(R.id.tx_action_name)).setText(sign.get(i).getSign_agent_name() + "/" + sign.get(i).getSign_agent_tel());
                } else {
                    ((TextView) view.findViewById(R.id.tx_action)).setText(sign.get(i).getGroup_name());
                    ((TextView) view.findViewById(R.id.tx_action_time)).setText(sign.get(i).getCreate_time());
                    ((TextView) view.findViewById(R.id.tx_action_status)).setText(sign.get(i).getState_name());
                    ((TextView) view.findViewById(R.id.tx_action_comment)).setText(sign.get(i).getComment());
                    ((TextView) view.findViewById(R.id.tx_action_name)).setText(sign.get(i).getSign_agent_name() + "/" + sign.get(i).getSign_agent_tel());

                }

                underline.addView(view);
            }
        } else {
            // Shown when the extra is absent or holds no entries.
            ToastUtil.getInstance().showShortToast("第一确认人还未确认！");
            Log.e(TAG, "initData: ");
        }
    }
}
