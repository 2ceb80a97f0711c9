/*
 * Tests the service-adjustment screen against the stub server, with a user whose skills and
 * remaining adjustment count are set up directly. adjust logs in, saves skills 13 and 111 through
 * the API, overwrites update_skill_num in the server's record, and registers this object on
 * EventBus to collect refresh events. It then builds the activity and waits for the save label.
 * tap lays a list out at a fixed size and clicks a row found by its text, and skillIds reads the
 * saved skill order back from the store.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.event.RefreshMyServiceInfoPageEvent;
import com.melreno.library.entity.TokenInvalidEvent;
import com.melreno.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** 调整我的服务 (step 1 reused from the profile, source_tag=1) against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdjustMyServiceTest {
    private static StubServer server;
    /**
     * Filled by onRefresh, one entry for each RefreshMyServiceInfoPageEvent posted while this
     * object is registered.
     */
    private final List<Object> posted = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = StubApi.server();
    }

    @Subscribe
    public void onRefresh(RefreshMyServiceInfoPageEvent e) {
        posted.add(e);
    }

    @After
    public void unregister() {
        // Without this, the object would stay subscribed to the default bus after its test and
        // keep collecting posts.
        EventBus.getDefault().unregister(this);
    }

    /** An onboarded user with services 木工 (13) and 水路改造 (111) and the given adjustments left, on the page. */
    private AdjustMyServiceActivity adjust(String phone, int left) {
        SplashActivityTest.login(phone);
        // Blocks until the server has both skills, so the page finds them when it loads.
        ArtisanRetrofitApi.getInstance().updateMyService(Arrays.asList(13, 111), new ArrayList<>(), 0).blockingFirst();
        // Written straight into the server's record so the page reads this count; with left = 2
        // the save button reads 保存(剩余2次).
        server.store().getUserByPhone(phone).put("update_skill_num", left);
        // Registered before the activity is built, so no refresh the page posts is missed.
        EventBus.getDefault().register(this);
        AdjustMyServiceActivity a = Robolectric.buildActivity(AdjustMyServiceActivity.class).setup().get();
        // The save label is the sign the test waits for that the page has its data.
        StubApi.waitFor(() -> a.binding.tvNext.getText().toString().startsWith("保存"));
        return a;
    }

    /** Lays the grid out and taps the view clickId of the row whose textId reads text. */
    private static void tap(ViewGroup list, int textId, String text, int clickId) {
        // A fresh list has no child rows until measured and laid out; 1080 wide and at most 6000
        // high leaves room for the rows to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(textId);
            // contentEquals compares the characters, so a styled CharSequence in the view still
            // matches the plain String.
            if (tv != null && text.contentEquals(tv.getText())) {
                list.getChildAt(i).findViewById(clickId).performClick();
                // Runs what the click queued, so the lists reflect the change before the next tap.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails instead of returning quietly when no laid-out row shows the text.
        fail("no " + text);
    }

    private static List<String> skillIds(Map<String, Object> user) {
        List<String> ids = new ArrayList<>();
        // Order follows the stored adepts list, so the later assertion checks both which ids were
        // saved and their order.
        for (Object a : (List<?>) user.get("adepts")) {
            ids.add(String.valueOf(((Map<?, ?>) a).get("skill_id")));
        }
        return ids;
    }

    @Test
    public void adjustingSwapsAServiceUsesOneAdjustmentAndClosesWithARefresh() {
        AdjustMyServiceActivity a = adjust("13900000401", 2);
        assertEquals("保存(剩余2次)", a.binding.tvNext.getText().toString());
        assertTrue(a.binding.tvNext.isEnabled());
        assertEquals(View.VISIBLE, a.binding.tvAdjustCountTip.getVisibility());
        assertEquals(View.INVISIBLE, a.binding.includeTopPart.tvStepNum.getVisibility());

        // Drops 木工 (13) from the chosen list and adds 油漆; with 111 kept, the saved ids become 111
        // then 21.
        tap(a.binding.rvSelectedOption, R.id.tv_option_text, "木工", R.id.iv_delete);
        tap(a.binding.rvOption, R.id.tv_text, "油漆", R.id.tv_text);
        a.binding.tvNext.performClick();
        StubApi.waitFor(a::isFinishing);
        Map<String, Object> user = server.store().getUserByPhone("13900000401");
        assertEquals(Arrays.asList("111", "21"), skillIds(user));
        // The count falls from 2 to 1; it is read through Number so the comparison holds whether
        // the store keeps an Integer or a Long.
        assertEquals(1L, ((Number) user.get("update_skill_num")).longValue());
        // One refresh event was posted for the save, and the page closed without starting another
        // screen.
        assertEquals(1, posted.size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void noAdjustmentLeftDisablesSaveAndBackOrATokenEventOnlyCloses() {
        AdjustMyServiceActivity a = adjust("13900000402", 0);
        assertEquals("保存(剩余0次)", a.binding.tvNext.getText().toString());
        assertFalse(a.binding.tvNext.isEnabled());

        // A token-invalid event posted directly: the page is expected to stay open and start
        // nothing.
        EventBus.getDefault().post(new TokenInvalidEvent(TokenInvalidEvent.CODE_TOKEN_INVALID));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        // Back still closes the page, again without a refresh event or a started screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(posted.isEmpty());
    }
}
