/*
 * Presenter base that holds its view and host activity, both passed in at construction, for
 * subclasses to use.
 */
package com.melreno.library.mvp.presenter;

import com.melreno.library.BaseActivity;
import com.melreno.library.mvp.view.BaseView;

/**
 * Presenter 基类，持有 View 和所在的 Activity。
 */
public abstract class BasePresenter<V extends BaseView, A extends BaseActivity> implements IBasePresenter {

    protected V mView;
    protected A mActivity;

    /**
     * Both references are kept for the presenter's whole life.
     */
    public BasePresenter(V view, A activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public A getActivity() {
        return mActivity;
    }
}
