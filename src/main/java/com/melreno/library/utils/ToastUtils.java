/*
 * Shows short toasts, falling back to the application instance when no context is given.
 */
package com.melreno.library.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.melreno.library.BaseApplication;

public class ToastUtils {

    public static void show(Context context, String msg) {
        // Uses the application context so the toast does not keep a reference to an Activity;
        // nothing is shown when no context is available.
        Context ctx = context != null ? context.getApplicationContext() : BaseApplication.getmAppContext();
        if (ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, @StringRes int resId) {
        Context ctx = context != null ? context : BaseApplication.getmAppContext();
        if (ctx != null) {
            // Resolves the string here, and the String overload then switches to the application
            // context.
            show(ctx, ctx.getString(resId));
        }
    }
}
