/*
 * Keeps a non-cancelable loading dialog up while a request runs. The dialog is created in
 * onSubscribe after the base class has handled the Disposable. onNext, onError and onComplete each
 * close it before passing on to the base implementation.
 */
package com.melreno.common_ui.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.melreno.common_ui.R;
import com.melreno.common_ui.databinding.LoadingProgressbarVerticalMaterialBinding;
import com.melreno.library.network.net.common.DefaultObserver;

import io.reactivex.disposables.Disposable;

/**
 * 请求期间显示一个不可取消的加载对话框，收到结果、出错或结束时关闭，然后交给 onSuccess / onFailed。
 */
public abstract class LoadingDialogRespObserver<T> extends DefaultObserver<T> {

    private final Context context;
    private Dialog loadingDialog;

    public LoadingDialogRespObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        showLoadingDialog();
    }

    @Override
    public void onNext(T t) {
        // Closed before super.onNext, so result handling runs with the dialog already gone.
        dismissLoadingDialog();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoadingDialog();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissLoadingDialog();
        super.onComplete();
    }

    private void showLoadingDialog() {
        // No dialog is built for a finishing Activity; loadingDialog stays null, so later dismiss
        // calls do nothing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog = new Dialog(context, R.style.base_dialog);
        loadingDialog.setContentView(LoadingProgressbarVerticalMaterialBinding.inflate(LayoutInflater.from(context)).getRoot());
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()
                && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            loadingDialog.dismiss();
        }
        // Cleared even when dismiss was skipped, so onNext followed by onComplete dismisses only
        // once.
        loadingDialog = null;
    }
}
