/*
 * Checks how DefaultObserver sorts each answer into onSuccess or onFailed by calling onNext and
 * onError straight on Recorder instances, with no Observable involved. Each test builds fresh
 * Recorders and reads back the fields their callbacks filled. The code-7 case is also checked
 * through the default EventBus: this test instance subscribes before each test and unsubscribes
 * after it, collecting posted TokenInvalidEvents into its own list. JUnit creates a new instance
 * for each test, so that list starts empty every time.
 */
package com.melreno.library.network;

import com.melreno.library.entity.BaseResponse;
import com.melreno.library.entity.TokenInvalidEvent;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.network.net.exception.ServerResponseException;

import com.melreno.artisan.StubApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** DefaultObserver's routing: success, a non-zero code, code 7, an exception in onSuccess, a network error. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DefaultObserverTest {

    /** The application starts against the stub server, as in every test. */
    @BeforeClass
    public static void startServer() {
        StubApi.server();
    }
    private final List<TokenInvalidEvent> tokenEvents = new ArrayList<>();

    @Subscribe
    public void onTokenInvalid(TokenInvalidEvent event) {
        tokenEvents.add(event);
    }

    @Before
    public void register() {
        // Registration has to come before a test's onNext, or a code-7 event posted then would
        // reach no subscriber here.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Without this, the default EventBus would keep the finished test instance and deliver
        // later events to its list as well.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Records what DefaultObserver passes to each callback; a field left null means that callback
     * never ran, which is how the tests tell success from failure.
     */
    private static class Recorder extends DefaultObserver<BaseResponse> {
        BaseResponse success;
        Integer code;
        String message;
        /**
         * When set, onSuccess throws it after storing the response, so a test can see what
         * DefaultObserver does with an exception raised inside the success callback.
         */
        RuntimeException throwInSuccess;

        @Override
        public void onSuccess(BaseResponse response) {
            success = response;
            if (throwInSuccess != null) {
                throw throwInSuccess;
            }
        }

        @Override
        public void onFailed(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    private static BaseResponse response(int code, String message) {
        BaseResponse response = new BaseResponse();
        response.setCode(code);
        response.setMessage(message);
        return response;
    }

    @Test
    public void codeZeroIsSuccessOtherCodesFailWithTheServersMessage() {
        Recorder ok = new Recorder();
        BaseResponse answer = response(0, "ok");
        ok.onNext(answer);
        assertSame(answer, ok.success);
        assertNull(ok.code);

        Recorder failed = new Recorder();
        failed.onNext(response(1, "验证码错误"));
        assertNull(failed.success);
        assertEquals(Integer.valueOf(1), failed.code);
        assertEquals("验证码错误", failed.message);
        assertTrue(tokenEvents.isEmpty());
    }

    @Test
    public void codeSevenPostsTokenInvalidEventAndFails() {
        Recorder recorder = new Recorder();
        // Code 7 does both things: exactly one TokenInvalidEvent carrying code 7 is posted, and
        // onFailed still receives 7.
        recorder.onNext(response(7, "token invalid"));
        assertEquals(1, tokenEvents.size());
        assertEquals(7, tokenEvents.get(0).code);
        assertEquals(Integer.valueOf(7), recorder.code);
    }

    @Test
    public void exceptionsInOnSuccessAndNetworkErrorsReachOnFailed() {
        Recorder server = new Recorder();
        // A ServerResponseException thrown in onSuccess passes its own code 84 and message to
        // onFailed, even though the answer itself had code 0.
        server.throwInSuccess = new ServerResponseException(84, "身份证识别失败");
        server.onNext(response(0, "ok"));
        assertEquals(Integer.valueOf(84), server.code);
        assertEquals("身份证识别失败", server.message);

        Recorder bug = new Recorder();
        // Any other exception in onSuccess maps to CODE_UNKNOWN_ERROR instead.
        bug.throwInSuccess = new IllegalStateException("boom");
        bug.onNext(response(0, "ok"));
        assertEquals(Integer.valueOf(DefaultObserver.CODE_UNKNOWN_ERROR), bug.code);

        Recorder offline = new Recorder();
        // An IOException arriving through onError maps to CODE_NETWORK_ERROR.
        offline.onError(new IOException("unreachable"));
        assertEquals(Integer.valueOf(DefaultObserver.CODE_NETWORK_ERROR), offline.code);
    }
}
