/*
 * Exercises the verification-code login through ArtisanRetrofitApi against the in-process stub
 * server. getVerify makes the server issue a code for the phone, and the test reads that code back
 * with lastVerifyCode and passes it to register. Result captures whichever of onSuccess or
 * onFailed the observer receives. Each test uses its own phone number, so users and codes from
 * other tests do not collide.
 */
package com.melreno.artisan.api;

import com.melreno.artisan.StubApi;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** getVerify then register against the stub server, through the manifest's ArtisanApplication. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegisterRoundTripTest {
    /**
     * Kept to read issued codes and stored users directly from the server.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubApi.server();
    }

    /**
     * Records the outcome rather than asserting inside callbacks; the tests read its fields
     * straight after subscribe, with no wait in between.
     */
    private static class Result extends DefaultObserver<RegisterResponseCC> {
        RegisterResponseCC success;
        /**
         * Boxed so that null means onFailed never ran.
         */
        Integer failCode;
        String failMessage;

        @Override
        public void onSuccess(RegisterResponseCC response) {
            success = response;
        }

        @Override
        public void onFailed(int code, String message) {
            failCode = code;
            failMessage = message;
        }
    }

    private Result register(String phone, String code) {
        Result result = new Result();
        ArtisanRetrofitApi.getInstance().register(phone, code).subscribe(result);
        return result;
    }

    @Test
    public void registerWithTheServersCodeReturnsTokenAndUser() {
        String phone = "13900000011";
        assertEquals(BaseResponse.CODE_SUCCESS, ArtisanRetrofitApi.getInstance().getVerify(phone).blockingFirst().getCode());
        // The code is read from the server itself, so no SMS is needed.
        Result result = register(phone, server.lastVerifyCode(phone));
        assertNotNull(result.success);
        assertFalse(result.success.getData().getToken().isEmpty());
        assertEquals(0, result.success.getData().getRegister_status());
        assertEquals(phone, server.store().getUserByPhone(phone).get("phone_number"));

        // the same phone logs in again with a new code and gets a fresh token
        ArtisanRetrofitApi.getInstance().getVerify(phone).blockingFirst();
        // A second getVerify issues a new code, and registering the same phone with it must mint a
        // token different from the first.
        Result again = register(phone, server.lastVerifyCode(phone));
        assertNotEquals(result.success.getData().getToken(), again.success.getData().getToken());
    }

    @Test
    public void wrongCodeReachesOnFailedWithTheServersMessage() {
        String phone = "13900000012";
        ArtisanRetrofitApi.getInstance().getVerify(phone).blockingFirst();
        // Picks whichever of two fixed codes differs from the issued one, so the wrong code can
        // never match by chance.
        String wrong = "000000".equals(server.lastVerifyCode(phone)) ? "111111" : "000000";
        Result result = register(phone, wrong);
        assertNull(result.success);
        assertNotEquals(Integer.valueOf(BaseResponse.CODE_SUCCESS), result.failCode);
        assertNotNull(result.failMessage);
        // A rejected code must not leave a user record behind.
        assertNull(server.store().getUserByPhone(phone));
    }
}
