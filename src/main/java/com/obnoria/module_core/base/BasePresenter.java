package com.obnoria.module_core.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of the screens' presenters. BaseActivity and BaseFragment create the presenter in
 * createPresenter(), then attach the screen itself as mView and the result of createModel() as
 * mModel before initData runs.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

    protected M mModel;
    protected V mView;
    private LifecycleOwner mLifecycleOwner;

    /**
     * Called by the base screens. The owner is the screen whose lifecycle ends the requests that
     * go through bindLifecycle().
     */
    public void attach(LifecycleOwner owner, V view, M model) {
        mLifecycleOwner = owner;
        mView = view;
        mModel = model;
    }

    /**
     * For .as(bindLifecycle()): the subscription is disposed at the lifecycle event that closes
     * the state it was made in (a request made while resumed ends on pause, one made in onCreate
     * ends on destroy).
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        if (mLifecycleOwner == null) {
            throw new IllegalStateException("presenter is not attached to a screen");
        }
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner));
    }

    /**
     * For .as(bindLifecycle(Lifecycle.Event.ON_DESTROY)): the subscription is disposed at that
     * event, whatever state it was made in.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event untilEvent) {
        if (mLifecycleOwner == null) {
            throw new IllegalStateException("presenter is not attached to a screen");
        }
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner, untilEvent));
    }
}
