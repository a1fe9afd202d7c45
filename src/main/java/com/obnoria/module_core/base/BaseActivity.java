package com.obnoria.module_core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.obnoria.cloudbusiness.R;
import com.obnoria.module_core.utils.ActivityManager;

/**
 * Template base of the screens.
 *
 * onCreate runs, in this order: the framework's onCreate; mContext = this; the activity joins
 * ActivityManager's stack; setContentView(initView()) (skipped for 0); ButterKnife.bind(this), so
 * the @BindView fields and @OnClick listeners of the subclass are set before initData (a subclass
 * that binds again after super.onCreate only sets the same fields once more); createPresenter();
 * when mPresenter is then set, it is attached to this screen (view and lifecycle) and to
 * createModel(); last initData(savedInstanceState). onDestroy takes the activity off the stack.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    protected P mPresenter;

    /**
     * @return the layout that becomes the content view, or 0 for none
     */
    protected abstract int initView();

    /**
     * Fills the screen; runs at the end of onCreate, when views, presenter and model are ready.
     */
    protected abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Assigns mPresenter, or leaves it null for a screen without a presenter.
     */
    protected abstract void createPresenter();

    /**
     * @return the model handed to the presenter as mModel; read only when mPresenter is set
     */
    protected abstract BaseModel createModel();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.getInstance().addActivity(this);
        int layoutId = initView();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        ButterKnife.bind(this);
        createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this, this, createModel());
        }
        initData(savedInstanceState);
    }

    /**
     * Sets the window title and, when the layout has a toolbar_title text, shows it there.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        View titleView = findViewById(R.id.toolbar_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
