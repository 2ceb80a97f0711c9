/*
 * Contract that every view exposes so a presenter can be attached to it.
 */
package com.melreno.library.mvp.view;

import com.melreno.library.mvp.presenter.IBasePresenter;

public interface BaseView<P> {
    void setPresenter(IBasePresenter presenter);
}
