package com.melreno.artisan;

import android.os.Looper;

import com.melreno.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' one shared helper: the stub API server, started once in-process on a free port, with
 * artisan.api.host pointed at it; and a wait that idles the main looper until the answer has come.
 */
public final class StubApi {
    private static StubServer server;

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
}
