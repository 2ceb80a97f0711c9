package com.melreno.artisan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melreno.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' one shared helper: the stub API server, started once in-process on a free port, with
 * artisan.api.host pointed at it; and a wait that idles the main looper until the answer has come.
 */
public final class StubApi {
    private static StubServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private StubApi() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("artisan.api.host", server.baseUrl());
        return server;
    }

    /** Idles the main looper until the condition holds (the presenters answer on Schedulers.io). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Builds and sets up the activity; {@link #closeAll()} destroys it, so it keeps no EventBus subscription after its test. */
    public static <T extends Activity> T open(Class<T> c) {
        return open(c, null);
    }

    /** As {@link #open(Class)}, started with the intent. */
    public static <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Recreates an activity that {@link #open} built, as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not opened here");
    }

    /** Destroys the activities {@link #open} built (call in @After). */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
    }
}
