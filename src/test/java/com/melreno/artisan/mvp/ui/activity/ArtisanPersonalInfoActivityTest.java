/*
 * Tests the personal-info screen's two tabs, profile and services, against the stub server. user
 * signs a fresh phone in and returns its server record, on which the tests then check saved
 * values. open builds the screen through StubApi, which @After closes again, and waits for the
 * chosen tab's first data. Rows are clicked through their click stubs, and the screens they start
 * are answered in place: pick hands a temp file to the picture picker's result listener, edit
 * builds the editor from the started intent, and the address result is delivered with
 * receiveResult.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.mvp.ui.fragment.ArtisanMyServiceFragment;
import com.melreno.artisan.mvp.ui.fragment.ArtisanUserInfoFragment;
import com.melreno.common_ui.bean.LocationAddressBean;
import com.melreno.common_ui.mvp.ui.activity.EditIntroduceActivity;
import com.melreno.common_ui.mvp.ui.activity.LocationAddressActivityCC;
import com.melreno.common_ui.mvp.ui.activity.SetingNicknameActivityCC;
import com.melreno.common_ui.utils.UserBeanUtilsCC;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人资料 and 我的服务 (ArtisanPersonalInfoActivity) against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ArtisanPersonalInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        StubApi.server();
    }

    @After
    public void closeScreens() {
        // Destroys every activity StubApi.open built, so their EventBus subscriptions end with the
        // test.
        StubApi.closeAll();
    }

    /** Signs a fresh user in and opens the screen on the tab initialShow names; returns the server's record. */
    private static Map<String, Object> user(String phone) {
        // Logs the phone in through the splash test's helper, so a token and user are in place
        // before the screen opens.
        SplashActivityTest.login(phone);
        // the picker ignores a tap within 800 ms of the last one, which may have been another test's
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        return StubApi.server().store().getUserByPhone(phone);
    }

    /** Opens the screen on tab initialShow (2 = 我的服务) and waits for the tab's first answer. */
    private static ArtisanPersonalInfoActivity open(int initialShow) {
        Intent i = new Intent().putExtra("initialShow", initialShow);
        ArtisanPersonalInfoActivity a = StubApi.open(ArtisanPersonalInfoActivity.class, i);
        // The service tab counts as loaded once row 1 of rv_service has a view holder, so at least
        // two rows are bound; the profile tab once the nickname row shows text.
        StubApi.waitFor(() -> initialShow == ArtisanPersonalInfoActivity.INITIAL_SHOW_MY_SERVICE ? a.findViewById(R.id.rv_service) != null
                && ((RecyclerView) a.findViewById(R.id.rv_service)).findViewHolderForAdapterPosition(1) != null
                : a.findViewById(R.id.include_nick_name) != null && content(a, R.id.include_nick_name).length() > 0);
        return a;
    }

    /** The text of a user_info_fill_item row. */
    private static String content(Activity a, int rowId) {
        // Each row is a user_info_fill_item include, so the text sits in its tv_content child.
        return ((TextView) a.findViewById(rowId).findViewById(R.id.tv_content)).getText().toString();
    }

    private static void tapRow(Activity a, int rowId) {
        // Rows are clicked through their cl_open_click_stub child, not the row view itself.
        a.findViewById(rowId).findViewById(R.id.cl_open_click_stub).performClick();
    }

    /** Hands a picked photo back the way PictureSelector does. */
    private static void pick(Activity a) throws Exception {
        // Popping the picker's intent here means the next getNextStartedActivity sees a later
        // start.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        File f = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A three-byte file is written so the compress path names a real file.
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(f.getPath());
        // Calls the picker's static result listener directly with one chosen item, as a finished
        // pick would.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** Opens the editor the row started, types and saves. */
    private static void edit(Activity from, Class<? extends Activity> editor, String text) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(editor.getName(), next.getComponent().getClassName());
        // The editor is built from the very intent the row sent, so it gets any extras the row put
        // in.
        Activity e = Robolectric.buildActivity(editor, next).setup().get();
        ((TextView) e.findViewById(R.id.et_content)).setText(text);
        e.findViewById(R.id.tv_right).performClick();
        // Saving is asynchronous; the editor finishing is the sign the server has answered.
        StubApi.waitFor(e::isFinishing);
    }

    @Test
    public void userInfoShowsTheProfileAndSavesAvatarNicknameAndIntroduce() throws Exception {
        Map<String, Object> u = user("13900000611");
        ArtisanPersonalInfoActivity a = open(ArtisanPersonalInfoActivity.INITIAL_SHOW_USER_INFO);
        // The expected values follow the phone: nickname 用户0611 and the middle digits masked as
        // 139****0611.
        assertEquals("用户0611", content(a, R.id.include_nick_name));
        assertEquals("(未实名)", ((TextView) a.findViewById(R.id.tv_real_name_auth_tag)).getText().toString());
        assertEquals("139****0611", content(a, R.id.include_phone));
        // An unbound WeChat row shows no text, only the 未设置 hint.
        assertEquals("未设置", ((TextView) a.findViewById(R.id.include_weixin).findViewById(R.id.tv_content)).getHint().toString());

        tapRow(a, R.id.include_head);
        pick(a);
        // The avatar image turns visible once the upload and profile save have come back.
        StubApi.waitFor(() -> a.findViewById(R.id.include_head).findViewById(R.id.iv_image).getVisibility() == View.VISIBLE);
        // The avatar value the server stored must name one of its uploads, and the locally kept
        // user must carry the same value.
        assertTrue(StubApi.server().store().getUploads().containsKey(u.get("avatar")));
        assertEquals(u.get("avatar"), UserBeanUtilsCC.getUserInfo().getAvatar());

        tapRow(a, R.id.include_nick_name);
        edit(a, SetingNicknameActivityCC.class, "小周师傅");
        // The server record and the row both show the new nickname once the editor has finished.
        assertEquals("小周师傅", u.get("nickname"));
        assertEquals("小周师傅", content(a, R.id.include_nick_name));

        tapRow(a, R.id.include_self_intro);
        edit(a, EditIntroduceActivity.class, "瓦工八年");
        assertEquals("瓦工八年", u.get("introduce"));
        assertEquals("瓦工八年", content(a, R.id.include_self_intro));

        // name, gender and ID card come from real-name verification
        tapRow(a, R.id.include_gender);
        assertEquals(RealNameAuthPlainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothTabsKeepWorkingWhenTheirViewsAreRecreated() {
        user("13900000613");
        ArtisanPersonalInfoActivity a = open(ArtisanPersonalInfoActivity.INITIAL_SHOW_USER_INFO);
        // Tab index i is expected to show the fragment class at tabs[i].
        Class<?>[] tabs = {ArtisanUserInfoFragment.class, ArtisanMyServiceFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((TabLayout) a.findViewById(R.id.tab_layout_center)).getTabAt(i).select();
            // A one-element array lets the lambda hand the found fragment out.
            Fragment[] shown = new Fragment[1];
            Class<?> tab = tabs[i];
            StubApi.waitFor(() -> {
                // 100 simulated milliseconds per check let the pager's pending fragment
                // transactions run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                    // Keeps the last fragment of the wanted class that has a view; other fragments
                    // leave the result as it was.
                    shown[0] = tab.isInstance(f) && f.getView() != null ? f : shown[0];
                }
                return shown[0] != null;
            });
            // the view goes and comes back on the same fragment, as on a return from the back stack
            a.getSupportFragmentManager().beginTransaction().detach(shown[0]).commitNow();
            a.getSupportFragmentManager().beginTransaction().attach(shown[0]).commitNow();
            // After reattaching, the fragment must have a view again and be registered on
            // EventBus.
            assertTrue(shown[0].getView() != null && EventBus.getDefault().isRegistered(shown[0]));
        }
    }

    @Test
    public void weChatBindsUnbindsAndReportsAnAccountOfAnotherUser() {
        Map<String, Object> u = user("13900000612");
        ArtisanPersonalInfoActivity a = open(ArtisanPersonalInfoActivity.INITIAL_SHOW_USER_INFO);
        // With no umeng.uid set, the tap is expected to end in the 授权登录失败 toast.
        System.clearProperty("umeng.uid");
        tapRow(a, R.id.include_weixin);
        StubApi.waitFor(() -> "授权登录失败".equals(ShadowToast.getTextOfLatestToast()));

        System.setProperty("umeng.name", "微信小周");
        // A union id that the test expects to be bound already to another phone, giving
        // 该账号已绑定其他手机号.
        System.setProperty("umeng.uid", "wx-union-101");
        tapRow(a, R.id.include_weixin);
        StubApi.waitFor(() -> "该账号已绑定其他手机号".equals(ShadowToast.getTextOfLatestToast()));

        // The id ending in this phone's digits binds, and the row then shows the WeChat name.
        System.setProperty("umeng.uid", "wx-union-612");
        tapRow(a, R.id.include_weixin);
        StubApi.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("微信小周", content(a, R.id.include_weixin));
        assertEquals("wx-union-612", u.get("wx_union_id"));

        tapRow(a, R.id.include_weixin);
        // Unbinding asks for confirmation first; the latest dialog is that prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        StubApi.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", content(a, R.id.include_weixin));
        // After unbinding, the row is empty and the stored openid is cleared.
        assertNull(u.get("wx_openid"));
    }

    /** A fresh user with the seed artisan's two services (one quoted, one not). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> userWithServices(String phone) {
        Map<String, Object> u = user(phone);
        List<Map<String, Object>> adepts = new ArrayList<>();
        // Each adept map of the seed user 13800000001 is copied into a new list, so changes to
        // this user's services leave the seed's list and maps as they were.
        for (Map<String, Object> a : (List<Map<String, Object>>) StubApi.server().store().getUserByPhone("13800000001").get("adepts")) {
            adepts.add(new HashMap<>(a));
        }
        u.put("adepts", adepts);
        return u;
    }

    private static String quoteRow(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition returns null for an unbound position; open waits for
        // row 1 before this is used.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void myServiceShowsQuotesAndSavesAddressAndHealthCertificate() throws Exception {
        Map<String, Object> u = userWithServices("13900000613");
        ArtisanPersonalInfoActivity a = open(ArtisanPersonalInfoActivity.INITIAL_SHOW_MY_SERVICE);
        RecyclerView rv = a.findViewById(R.id.rv_service);
        // Both of the seed's services are listed, the quoted one first.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("水路改造", quoteRow(rv, 0, R.id.tv_service_name));
        // Seniority counts from 2012 to the current year, so the expected text is that difference
        // followed by 年, computed at run time.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 2012) + "年", quoteRow(rv, 0, R.id.tv_seniority));
        assertEquals("200-300元/天", quoteRow(rv, 0, R.id.tv_quote));
        // The unquoted service reads 面议 and its remark 待完善.
        assertEquals("面议", quoteRow(rv, 1, R.id.tv_quote));
        assertEquals("待完善", quoteRow(rv, 1, R.id.tv_remark));
        assertEquals("未设置", ((TextView) a.findViewById(R.id.include_address).findViewById(R.id.tv_content)).getHint().toString());
        // With no address and no company, both rows show only their hints.
        assertEquals("未关联", ((TextView) a.findViewById(R.id.include_my_company).findViewById(R.id.tv_content)).getHint().toString());

        tapRow(a, R.id.include_address);
        Intent req = shadowOf(a).getNextStartedActivity();
        assertEquals(LocationAddressActivityCC.class.getName(), req.getComponent().getClassName());
        LocationAddressBean addr = new LocationAddressBean();
        addr.setProvince_name("天津市");
        addr.setCity_name("天津市");
        addr.setDistrict_name("河西区");
        addr.setEstate_name("友谊路1号");
        addr.setLatitude("39.10");
        addr.setLongtitude("117.21");
        // Delivers the address picker's answer as if the started screen returned RESULT_OK,
        // without building that screen.
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().putExtra("LocationAddressBean", addr));
        StubApi.waitFor(() -> "天津市 河西区 友谊路1号".equals(content(a, R.id.include_address)));
        // The server record then holds the estate as address and the district as region_name.
        assertEquals("友谊路1号", u.get("address"));
        assertEquals("河西区", u.get("region_name"));

        tapRow(a, R.id.include_health_certification);
        pick(a);
        View image = a.findViewById(R.id.include_health_certification).findViewById(R.id.iv_image);
        StubApi.waitFor(() -> image.getVisibility() == View.VISIBLE);
        // The health-certificate value the server stored must name one of its uploads.
        assertTrue(StubApi.server().store().getUploads().containsKey(u.get("health_prove")));

        tapRow(a, R.id.include_my_company);
        // The company row only starts the search screen; nothing is saved.
        assertEquals(SearchCompanyJoinActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editingAQuoteSavesItAndTheListReloads() {
        Map<String, Object> u = userWithServices("13900000614");
        ArtisanPersonalInfoActivity a = open(ArtisanPersonalInfoActivity.INITIAL_SHOW_MY_SERVICE);
        RecyclerView rv = a.findViewById(R.id.rv_service);
        // Row 1 is the unquoted service; its cl_edit opens the quote editor.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_edit).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyServiceQuoteEditActivity.class.getName(), next.getComponent().getClassName());

        MyServiceQuoteEditActivity e = Robolectric.buildActivity(MyServiceQuoteEditActivity.class, next).setup().get();
        ((TextView) e.findViewById(R.id.et_charge_start)).setText("300");
        ((TextView) e.findViewById(R.id.et_charge_end)).setText("100");
        e.findViewById(R.id.tv_save).performClick();
        StubApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("0", ((Map<?, ?>) ((List<?>) u.get("adepts")).get(1)).get("max_cost"));

        ((TextView) e.findViewById(R.id.et_charge_end)).setText("500");
        ((TextView) e.findViewById(R.id.et_service_remark)).setText("强电弱电");
        e.findViewById(R.id.tv_save).performClick();
        StubApi.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads by itself after the save; the row reads 300-500元/天 once it has.
        StubApi.waitFor(() -> "300-500元/天".equals(quoteRow(rv, 1, R.id.tv_quote)));
        assertEquals("强电弱电", quoteRow(rv, 1, R.id.tv_remark));
        // max_cost is stored as a string, so "500" is compared and not a number.
        assertEquals("500", ((Map<?, ?>) ((List<?>) u.get("adepts")).get(1)).get("max_cost"));
    }
}
