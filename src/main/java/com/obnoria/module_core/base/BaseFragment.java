package com.obnoria.module_core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Template base of the fragments.
 *
 * onAttach sets mContext to the host. onCreateView returns initView(...) after
 * ButterKnife.bind(this, view), so a subclass that overrides onCreateView and binds again gets the
 * same fields. onViewCreated then runs createPresenter(); when mPresenter is set it is attached to
 * this fragment (view and lifecycle) and to createModel(); last initData(savedInstanceState).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    protected P mPresenter;

    private Unbinder mUnbinder;

    /**
     * @return the fragment's root view
     */
    protected abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                     @Nullable Bundle savedInstanceState);

    /**
     * Fills the fragment; runs once its views, presenter and model are ready.
     */
    protected abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Assigns mPresenter, or leaves it null for a fragment without a presenter.
     */
    protected abstract void createPresenter();

    /**
     * @return the model handed to the presenter as mModel; read only when mPresenter is set
     */
    protected abstract BaseModel createModel();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this, this, createModel());
        }
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Lets the host hand the fragment something after it is shown (a search text, a reload
     * request). A fragment that takes such data overrides this; the others ignore it.
     */
    public void setData(@Nullable Object data) {
    }
}
