/*
 * Base activity that forwards each lifecycle callback into a BehaviorSubject for RxLifecycle, and
 * keeps itself registered with AppManagerCC from onCreate to onDestroy. Rx streams composed with
 * bindToLifecycle or bindUntilEvent end when the matching event is emitted. Because the subject is
 * a BehaviorSubject, late subscribers first receive the latest event.
 */
package com.melreno.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melreno.library.utils.AppManagerCC;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Activity 基类：提供 RxLifecycle 绑定，并在 AppManagerCC 中登记自己。
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events without letting callers push new ones into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Chooses the end event from the latest event; for example, a stream bound after RESUME
        // completes on PAUSE, and one bound after CREATE completes on DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted after super, so subscribers see an activity that is already created.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        AppManagerCC.getAppManager().addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Teardown events are emitted before super, so bound streams stop while the activity is
        // still in the state they depend on.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Unregistered before super.onDestroy, pairing with the addActivity call in onCreate.
        AppManagerCC.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
