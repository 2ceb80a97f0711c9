/*
 * Supplies a reusable transformer, used with compose, that moves upstream work to the io scheduler
 * and delivery to the main thread.
 */
package com.melreno.library.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulersTool {

    /**
     * 在 io 线程订阅，在主线程观察。
     */
    public static <T> ObservableTransformer<T, T> io2Main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
