/*
 * Checks the 我的 tab for two seed users: profile fields and tags from the server, the real-name
 * card, the feature rows and the invite share sheet. mine signs a phone number in, opens the main
 * screen, switches to the tab and waits for the nickname, since the profile arrives
 * asynchronously. row finds a feature row by its label, and shareSheet searches child fragment
 * managers for the sheet and waits until it shows with its config loaded. Open screens are closed
 * after each test.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.mvp.ui.activity.ArtisanPersonalInfoActivity;
import com.melreno.artisan.mvp.ui.activity.MainActivity;
import com.melreno.artisan.mvp.ui.activity.RealNameAuthPlainActivity;
import com.melreno.common_ui.mvp.ui.activity.CommonWebActivityCC;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: the profile from the server, the real-name card, its entries and the invite share sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ArtisanMineFragmentTest {

    @BeforeClass
    public static void startServer() {
        StubApi.server();
    }

    @After
    public void closeScreens() {
        StubApi.closeAll();
    }

    /** Signs the phone in and opens the 我的 tab; waits until the profile is shown. */
    static FragmentActivity mine(String phone) {
        OrderReceivingTest.login(phone);
        FragmentActivity main = StubApi.open(MainActivity.class);
        main.findViewById(R.id.cl_wode).performClick();
        StubApi.waitFor(() -> {
            TextView nick = main.findViewById(R.id.tv_nick_name);
            // The nickname view may exist before the profile binds, so it must be shown and
            // non-empty.
            return nick != null && nick.isShown() && nick.length() > 0;
        });
        return main;
    }

    private static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(FragmentActivity a, String name) {
        ViewGroup rows = a.findViewById(R.id.ll_item_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matches on the exact label text of each row's name view.
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_feature_name)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        // Fails the test when no row has that label.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void newUserSeesProfileAndRealNameCardThenInvitesByCopyAndWeChat() {
        FragmentActivity main = mine("13900000601");
        assertEquals("用户0601", text(main, R.id.tv_nick_name));
        assertEquals("未实名", text(main, R.id.tv_shi_ming_tag));
        assertEquals("未交保", text(main, R.id.tv_jiao_bao_tag));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_go_to_shi_min).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_joined_company_name).getVisibility());
        // A new user sees three feature rows.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.ll_item_container)).getChildCount());

        row(main, "邀请工友").performClick();
        DialogFragment sheet = shareSheet(main);
        sheet.getDialog().findViewById(R.id.tv_copy_link).performClick();
        // Copying the link shows the toast and puts the invite link on the clipboard.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cb = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.artisan-app.example/invite", cb.getPrimaryClip().getItemAt(0).getText().toString());

        // The sheet is opened again for the share button after the copy.
        row(main, "邀请工友").performClick();
        shareSheet(main).getDialog().findViewById(R.id.tv_share_weixin).performClick();
        StubApi.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the invite sheet is shown and has its share config from the server. */
    private static DialogFragment shareSheet(FragmentActivity main) {
        DialogFragment[] sheet = new DialogFragment[1];
        StubApi.waitFor(() -> {
            // The sheet is a child fragment of one of the activity's fragments, so each top-level
            // fragment's child manager is searched; the last match wins.
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getChildFragmentManager().findFragmentByTag("ShareBottomFragment") != null) {
                    sheet[0] = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("ShareBottomFragment");
                }
            }
            return sheet[0] != null && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing()
                    && org.robolectric.util.ReflectionHelpers.getField(sheet[0], "dataBean") != null;
        });
        return sheet[0];
    }

    @Test
    public void certifiedUserHidesTheCardAndEntriesOpenTheirScreens() {
        FragmentActivity main = mine("13800000001");
        assertEquals("王师傅", text(main, R.id.tv_nick_name));
        assertEquals("已实名", text(main, R.id.tv_shi_ming_tag));
        assertEquals(View.GONE, main.findViewById(R.id.cv_go_to_shi_min).getVisibility());

        // Pairs of clicked view id and the initialShow extra the personal-info screen must
        // receive.
        int[][] entries = {{R.id.iv_head, ArtisanPersonalInfoActivity.INITIAL_SHOW_USER_INFO}, {R.id.tv_myserver, ArtisanPersonalInfoActivity.INITIAL_SHOW_MY_SERVICE}};
        for (int[] e : entries) {
            main.findViewById(e[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ArtisanPersonalInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(e[1], next.getIntExtra("initialShow", -1));
        }
        main.findViewById(R.id.tv_truename).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RealNameAuthPlainActivity.class.getName(), next.getComponent().getClassName());
        // The real-name entry opens the plain auth screen with form_tag FROM_DATA; the default 0
        // is used if the extra is missing.
        assertEquals(RealNameAuthPlainActivity.FROM_DATA, next.getIntExtra("form_tag", 0));
        row(main, "联系客服").performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivityCC.class.getName(), next.getComponent().getClassName());
        // The support row opens the web screen with a url extra starting with http after trimming.
        assertTrue(next.getStringExtra("url").trim().startsWith("http"));
    }
}
