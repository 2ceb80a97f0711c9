/*
 * Attaches the stored token to outgoing requests, as a query parameter on GET and as a form field
 * on POST. When no token is stored, when a POST URL contains one of the listed paths, or when the
 * method is neither GET nor POST, the request passes through untouched.
 */
package com.melreno.artisan.interceptor;

import android.text.TextUtils;

import com.melreno.artisan.base.ArtisanApplication;
import com.melreno.library.utils.logger.Logger;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenHeaderInterceptor implements Interceptor {

    /**
     * Matched with contains against the full URL string, so a path counts wherever it appears,
     * including after host and prefix segments or before a query string.
     */
    String[] noTokenPostPaths = {"Info/v1/uploadDemandFile", "Info/v1/publishDemand", "Info/v1/publishNote", "Estate/v1/deleteHousing",
            "User/v1/updateNickname", "User/v1/updateGender", "MyCenter/v1/getNewPhoneVerify", "Impower/v1/applyautorevise"};

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = ArtisanApplication.getInstance().getPreference().getString("token", "");
        // Logs only whether a token exists, masking its value as three asterisks.
        Logger.d("token", "token--->" + (TextUtils.isEmpty(token) ? "" : "***"));
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(chain.request());
        }
        Request request = chain.request();
        String method = request.method();
        if ("GET".equals(method)) {
            // addQueryParameter encodes the value and appends it after any existing query
            // parameters.
            HttpUrl authorizedUrl = request.url().newBuilder().addQueryParameter("token", token).build();
            Request authorizedRequest = request.newBuilder().url(authorizedUrl).build();
            return chain.proceed(authorizedRequest);

        } else if ("POST".equals(method)) {
            String url = request.url().toString();
            for (int i = 0; i < noTokenPostPaths.length; i++) {
                if (url.contains(noTokenPostPaths[i])) {
                    return chain.proceed(request);
                }
            }
            // Rebuilds the form: existing fields are copied with their already-encoded names and
            // values so they are not encoded a second time.
            FormBody.Builder builder = new FormBody.Builder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) (request.body());
                for (int i = 0, count = body.size(); i < count; i++) {
                    builder.addEncoded(body.encodedName(i), body.encodedValue(i));
                }
            }
            // The token is appended after the copied fields; a POST body that was not a FormBody
            // is replaced by a form holding only the token.
            builder.add("token", token);
            FormBody body = builder.build();
            return chain.proceed(request.newBuilder().post(body).build());

        } else {
            return chain.proceed(request);
        }
    }
}
