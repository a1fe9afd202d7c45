package com.obnoria.cloudbusiness.app;

import android.view.View;
import android.widget.TextView;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseActivity;
import com.obnoria.module_core.base.BasePresenter;

/**
 * Base of the app's ordinary screens: BaseActivity's template (see there for what onCreate does)
 * plus helpers for the toolbar that the layouts carry (toolbar_back, toolbar_title and
 * toolbar_right, a TextView), and default loading and message handling. setTitle shows the title
 * in toolbar_title. Each helper does nothing when the layout lacks the view.
 */
public abstract class AppActivity<P extends BasePresenter> extends BaseActivity<P> {

    /**
     * Shows or hides the back arrow. When shown and no click listener is on it yet (from the
     * subclass's @OnClick, say), a tap acts as the back key.
     */
    protected void setToobarHasBack(boolean hasBack) {
        View back = findViewById(R.id.toolbar_back);
        if (back == null) {
            return;
        }
        back.setVisibility(hasBack ? View.VISIBLE : View.GONE);
        if (hasBack && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * Shows or hides the right-hand toolbar button.
     */
    protected void setToobarHasMore(boolean hasMore) {
        View right = findViewById(R.id.toolbar_right);
        if (right != null) {
            right.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the right-hand toolbar button with this text.
     */
    protected void setToolbarRightText(String text) {
        TextView right = toolbarRight();
        if (right != null) {
            right.setText(text);
            right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the right-hand toolbar button this drawable as its icon; whether it shows stays as
     * setToobarHasMore left it.
     */
    protected void setToolbarRightImgId(int drawableResId) {
        TextView right = toolbarRight();
        if (right != null) {
            right.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
        }
    }

    /**
     * Sets what a tap on the right-hand toolbar button does (replacing any listener it had).
     */
    protected void setToolbarRightClickListener(View.OnClickListener listener) {
        View right = findViewById(R.id.toolbar_right);
        if (right != null) {
            right.setOnClickListener(listener);
        }
    }

    private TextView toolbarRight() {
        View right = findViewById(R.id.toolbar_right);
        return right instanceof TextView ? (TextView) right : null;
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
}
