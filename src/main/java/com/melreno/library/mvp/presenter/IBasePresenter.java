package com.melreno.library.mvp.presenter;

import androidx.lifecycle.LifecycleObserver;

/**
 * Presenter 标记接口，可作为生命周期观察者注册到 Activity/Fragment。
 */
public interface IBasePresenter extends LifecycleObserver {
}
