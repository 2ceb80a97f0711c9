/*
 * Walks the onboarding screens in order (services, charges, usual address with its map picker,
 * real-name scan, then avatar and nickname) against the shared stub server, signing in a new phone
 * in each test through SplashActivityTest.login. Screens open through StubApi.open and are driven
 * by clicks that drain the main looper. Lists are laid out by hand so a row can be tapped by its
 * text, and private popups are reached by reflection. Results are checked on the user's live
 * server record and through UserBeanUtilsCC, and the screen each step opens is read from the
 * activity's shadow. Photos arrive by calling PictureSelector's result listener with a temp file.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.common_ui.bean.LocationAddressBean;
import com.melreno.common_ui.mvp.ui.activity.LocationAddressActivityCC;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.stubserver.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import razerdp.basepopup.BasePopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The five onboarding steps (services, charges, address, real name, avatar and nickname) against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OnboardingTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubApi.server();
    }

    /** A new user (register_status 0) signed in with the phone; returns the server's record. */
    private static Map<String, Object> newUser(String phone) {
        // The returned map is the server's live record, so later assertions see whatever each step
        // saves.
        SplashActivityTest.login(phone);
        return server.store().getUserByPhone(phone);
    }

    /** Destroys this test's screens, so no late answer or image load reaches them in the next test. */
    @After
    public void closeScreens() {
        StubApi.closeAll();
    }

    private static <T extends Activity> T open(Class<T> c) {
        T a = StubApi.open(c);
        StubApi.waitFor(() -> true);
        return a;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Waits for the screen that the activity opens next and returns its intent. */
    private static Intent next(Activity a, Class<?> expected) {
        // peek leaves the intent queued for the getNextStartedActivity call that follows, and the
        // assertion then fixes which screen the step opens.
        StubApi.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lays the list out as a screen would and taps the child view whose text view (textId) reads text. */
    private static void tap(ViewGroup list, int textId, String text, int clickId) {
        // Rows exist only after measure and layout; the tall AT_MOST limit lets far more rows be
        // created than a phone-sized height would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(textId);
            // Children without a textId view are passed over, and contentEquals compares against
            // the CharSequence as it is.
            if (tv != null && text.contentEquals(tv.getText())) {
                click(list.getChildAt(i).findViewById(clickId));
                return;
            }
        }
        // Failing here names the missing text instead of leaving a null view to fail later.
        fail("no " + text);
    }

    /** Opens step 1 and waits for its options (the limit tip comes with them). */
    private static StationedMyServiceActivity openMyServices() {
        StationedMyServiceActivity a = open(StationedMyServiceActivity.class);
        StubApi.waitFor(() -> ((TextView) a.findViewById(R.id.tv_tip)).length() > 0);
        return a;
    }

    /**
     * Tapping an option's own text is what selects it in these lists.
     */
    private static void option(ViewGroup list, String text) {
        tap(list, R.id.tv_text, text, R.id.tv_text);
    }

    private static View popup(Activity a, String field) {
        // Reads a private popup field by name through reflection, so the name must match the field
        // in the activity.
        return ((BasePopupWindow) ReflectionHelpers.getField(a, field)).getContentView();
    }

    /**
     * Content given to pick in the tests where the upload and scan succeed; other tests pass an
     * empty array or plain-text bytes and expect failure.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16};

    /**
     * Taps 相册 in the photo menu, then delivers the picked photo the way PictureSelector hands it back:
     * a LocalMedia whose compressed file holds the bytes. (The picker ignores taps within 800 ms of the last.)
     */
    private static void pick(Activity a, byte[] content) throws Exception {
        // Sleeping first lets back-to-back picks in one test, as in the failure test, each reach
        // the picker.
        Thread.sleep(900);
        click(((LinearLayout) popup(a, "bottomMenuPopup").findViewById(R.id.ll_menu)).getChildAt(0));
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The file's bytes are exactly the content passed in, including none at all.
        File f = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(f.getPath());
        // Calling the listener directly hands the result to the screen as if the picker had
        // returned it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    private static List<Map<String, Object>> adepts(Map<String, Object> user) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> list = (List<Map<String, Object>>) user.get("adepts");
        // A user with no adepts yet yields an empty list rather than null.
        return list == null ? new ArrayList<>() : list;
    }

    private static List<String> skillIds(Map<String, Object> user) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> a : adepts(user)) {
            // String.valueOf makes the comparison with string ids independent of how the store
            // holds skill_id.
            ids.add(String.valueOf(a.get("skill_id")));
        }
        return ids;
    }

    // ---- step 1: my services

    @Test
    public void myServicesSavesTheTappedServicesThenOpensCharges() {
        // Picking 木工 selects it directly, while 水电 opens a third-level popup where 电路改造 is chosen.
        // Two chips show, and the server ends up holding skill ids 13 and 112.
        Map<String, Object> user = newUser("13900000301");
        StationedMyServiceActivity a = openMyServices();
        assertEquals("最多可选3个大项，5个小项", ((TextView) a.findViewById(R.id.tv_tip)).getText().toString());
        RecyclerView grid = a.findViewById(R.id.rv_option);
        option(grid, "木工");
        option(grid, "水电");
        RecyclerView level3 = popup(a, "optionLevel3Popup").findViewById(R.id.rv_option);
        option(level3, "电路改造");
        click(popup(a, "optionLevel3Popup").findViewById(R.id.tv_confirm));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_selected_option)).getAdapter().getItemCount());

        click(a.findViewById(R.id.tv_next));
        next(a, StationedServiceChargeActivity.class);
        assertEquals(Arrays.asList("13", "112"), skillIds(user));
    }

    /**
     * Next with nothing picked toasts 请完成选择 and opens nothing. Three top-level picks fill the
     * limit, so a fourth (水电) is refused with 只能选择3个大项 and ids 13, 21 and 22 are saved. Deleting
     * the 油漆 chip on the reopened page sends it as cancelled, leaving 13 and 22, and the back
     * arrow finishes and opens LoginActivity.
     */
    @Test
    public void myServicesAsksForAPickKeepsTheLimitAndSendsRemovedChipsAsCancelled() {
        Map<String, Object> user = newUser("13900000302");
        StationedMyServiceActivity a = openMyServices();
        click(a.findViewById(R.id.tv_next));
        assertEquals("请完成选择", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        RecyclerView grid = a.findViewById(R.id.rv_option);
        for (String s : new String[]{"木工", "油漆", "吊顶"}) {
            option(grid, s);
        }
        option(grid, "水电");
        assertEquals("只能选择3个大项", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_next));
        next(a, StationedServiceChargeActivity.class);
        assertEquals(Arrays.asList("13", "21", "22"), skillIds(user));

        // the page reloads on return: the saved picks come back; a removed chip is cancelled on the server
        a = openMyServices();
        tap(a.findViewById(R.id.rv_selected_option), R.id.tv_option_text, "油漆", R.id.iv_delete);
        click(a.findViewById(R.id.tv_next));
        next(a, StationedServiceChargeActivity.class);
        assertEquals(Arrays.asList("13", "22"), skillIds(user));

        // Back on this first step leads to the login screen, not to an earlier step.
        click(a.findViewById(R.id.iv_left));
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- step 2: service charges

    /** A new user who saved services 13 and 111 in step 1, on the charges page. */
    private static StationedServiceChargeActivity chargesOf(String phone) {
        newUser(phone);
        // Saving the services through the API skips step 1's screen; the charges page then builds
        // one row per saved service, which is two here.
        ArtisanRetrofitApi.getInstance().updateMyService(Arrays.asList(13, 111), new ArrayList<>(), 0).blockingFirst();
        StationedServiceChargeActivity a = open(StationedServiceChargeActivity.class);
        // Rows are added only once the server answers, so the wait comes before the count is
        // checked.
        StubApi.waitFor(() -> a.llChargeItemContainer.getChildCount() > 0);
        assertEquals(2, a.llChargeItemContainer.getChildCount());
        return a;
    }

    private static View row(StationedServiceChargeActivity a, int i) {
        return a.llChargeItemContainer.getChildAt(i);
    }

    /**
     * Row 0 is 木工; the typed range 200 to 300 and the unit picked from the popup are stored on the
     * first adept as strings.
     */
    @Test
    public void chargesSavesTypedRangeAndUnitThenOpensAddress() {
        StationedServiceChargeActivity a = chargesOf("13900000303");
        View row = row(a, 0);
        assertEquals("木工", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) row.findViewById(R.id.et_charge_start)).setText("200");
        ((TextView) row.findViewById(R.id.et_charge_end)).setText("300");
        click(row.findViewById(R.id.cl_unit_menu_click_stub));
        View units = popup(a, "unitPopup");
        option(units.findViewById(R.id.rv_option), "米");
        click(units.findViewById(R.id.tv_confirm));
        assertEquals("米", ((TextView) row.findViewById(R.id.tv_charge_unit)).getText().toString());

        click(a.findViewById(R.id.tv_next));
        next(a, UsualAddressFillActivity.class);
        Map<String, Object> adept = adepts(server.store().getUserByPhone("13900000303")).get(0);
        assertEquals("200", adept.get("min_cost"));
        assertEquals("300", adept.get("max_cost"));
        assertEquals("米", adept.get("unit_type"));
    }

    /**
     * Typing 0 as the minimum leaves the field empty, so zero is not taken as a cost. Minimum
     * above maximum (300 and 200) and a minimum without a maximum are both refused with 金额范围输入有误
     * and nothing opens. With both fields blank, next goes on, and so does tv_right; the blank row
     * is stored with max_cost "0".
     */
    @Test
    public void chargesRejectABadRangeAndSkipWhenBlank() {
        StationedServiceChargeActivity a = chargesOf("13900000304");
        TextView min = row(a, 1).findViewById(R.id.et_charge_start);
        TextView max = row(a, 1).findViewById(R.id.et_charge_end);
        min.setText("0");
        assertEquals("", min.getText().toString());
        min.setText("300");
        max.setText("200");
        click(a.findViewById(R.id.tv_next));
        assertEquals("金额范围输入有误", ShadowToast.getTextOfLatestToast());
        max.setText("");
        click(a.findViewById(R.id.tv_next));
        assertEquals("金额范围输入有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        min.setText("");
        click(a.findViewById(R.id.tv_next));
        next(a, UsualAddressFillActivity.class);
        // The tv_right button opens the same next screen as next does.
        click(a.findViewById(R.id.tv_right));
        next(a, UsualAddressFillActivity.class);
        assertEquals("0", adepts(server.store().getUserByPhone("13900000304")).get(1).get("max_cost"));
    }

    // ---- step 3: usual address

    @Test
    public void addressPickedOnTheMapIsSavedThenOpensRealName() {
        // Next with no address toasts 请选择地址. Tapping the address frame opens the map picker, whose
        // result is fed back and shown as 天津市 南开区 鞍山西道1号. Saving then opens the real-name step and
        // writes region_name and longitude to the user record.
        Map<String, Object> user = newUser("13900000305");
        UsualAddressFillActivity a = open(UsualAddressFillActivity.class);
        click(a.findViewById(R.id.tv_next));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(a.findViewById(R.id.cl_address_frame));
        Intent map = next(a, LocationAddressActivityCC.class);
        LocationAddressBean picked = new LocationAddressBean();
        picked.setProvince_name("天津市");
        picked.setCity_name("天津市");
        picked.setDistrict_name("南开区");
        picked.setEstate_name("鞍山西道1号");
        picked.setLatitude("39.12");
        picked.setLongtitude("117.16");
        // receiveResult delivers the result as if the picker had returned it for the intent it was
        // started with.
        shadowOf(a).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("LocationAddressBean", picked));
        assertEquals("天津市 南开区 鞍山西道1号", a.tvFilledAddress.getText().toString());

        click(a.findViewById(R.id.tv_next));
        next(a, StationedRealNameAuthActivity.class);
        assertEquals("南开区", user.get("region_name"));
        assertEquals("117.16", user.get("longitude"));
    }

    /**
     * The location properties are set only around the opening of the picker and cleared right
     * after. Saving with no street toasts 请填写小区/详细地址 and stays open; with a street, the screen
     * finishes and puts the bean in its result intent.
     */
    @Test
    public void mapPickerKeepsTheUserUntilAStreetIsEntered() {
        String[] keys = {"location.lat", "location.lng", "location.province", "location.city", "location.district"};
        String[] fix = {"39.12", "117.16", "天津市", "天津市", "南开区"};
        for (int i = 0; i < keys.length; i++) {
            System.setProperty(keys[i], fix[i]);
        }
        LocationAddressActivityCC a = open(LocationAddressActivityCC.class);
        for (String k : keys) {
            System.clearProperty(k);
        }
        // The region still shows the values after the properties were cleared, so they must have
        // been read while the screen opened.
        assertEquals("天津市 天津市 南开区", ((TextView) a.findViewById(R.id.tv_region)).getText().toString());
        click(a.findViewById(R.id.tv_right));
        assertEquals("请填写小区/详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        type(a, R.id.et_estate, "鞍山西道1号");
        click(a.findViewById(R.id.tv_right));
        assertTrue(a.isFinishing());
        assertEquals("鞍山西道1号", ((LocationAddressBean) shadowOf(a).getResultIntent().getSerializableExtra("LocationAddressBean")).getEstate_name());
    }

    // ---- step 4: real name

    @Test
    public void realNameScansTheUploadedIdCardThenOpensAvatarWithNameAndGender() throws Exception {
        // Next is disabled until a scan succeeds. Picking PHOTO for the front side uploads it,
        // fills in 王建国 and 男, and marks the user certified on the server and on the device. Next
        // then passes the name and gender 1 on to the avatar step.
        Map<String, Object> user = newUser("13900000306");
        StationedRealNameAuthActivity a = open(StationedRealNameAuthActivity.class);
        assertFalse(a.binding.tvNext.isEnabled());
        click(a.binding.ivIdcardFront);
        pick(a, PHOTO);
        StubApi.waitFor(() -> a.binding.tvNext.isEnabled());
        assertEquals("王建国", a.binding.tvName.getText().toString());
        assertEquals("男", a.binding.tvGender.getText().toString());
        assertEquals(1, user.get("is_certified"));
        // The record's idcard_image must be the key of an upload the server received.
        assertTrue(server.store().getUploads().containsKey(user.get("idcard_image")));
        assertEquals(1, UserBeanUtilsCC.getUserInfo().getIs_certified());

        click(a.binding.tvNext);
        Intent next = next(a, StationedHeadNickActivity.class);
        assertEquals("王建国", next.getStringExtra("realName"));
        // 男 travels as 1, and rb_female in the last step saves 2; the default 0 would mean the
        // extra was missing.
        assertEquals(1, next.getIntExtra("gender", 0));
    }

    /**
     * An empty file fails the upload and plain text fails the scan, and each shows its own tip.
     * Next stays disabled and the user uncertified, yet tv_right still skips ahead to the avatar
     * step.
     */
    @Test
    public void realNameShowsFailureForAFailedUploadOrAnUnreadablePhotoAndCanBeSkipped() throws Exception {
        Map<String, Object> user = newUser("13900000307");
        StationedRealNameAuthActivity a = open(StationedRealNameAuthActivity.class);
        click(a.binding.ivIdcardFront);
        pick(a, new byte[0]);
        StubApi.waitFor(() -> a.binding.tvScanTip.getText().toString().equals("识别失败，请重新上传/拍照"));
        click(a.binding.ivIdcardFront);
        pick(a, "not a photo".getBytes());
        StubApi.waitFor(() -> a.binding.tvScanTip.getText().toString().equals("未识别到身份证信息，请重新上传"));
        assertFalse(a.binding.tvNext.isEnabled());
        assertEquals(0, user.get("is_certified"));

        click(a.findViewById(R.id.tv_right));
        next(a, StationedHeadNickActivity.class);
    }

    @Test
    public void realNameDoneEarlierIsShownAndNextGoesOn() {
        newUser("13900000308");
        // a verified user coming back to this step (e.g. after restarting the app mid-onboarding)
        Map<String, Object> user = server.store().getUserByPhone("13900000308");
        // Writing real_name and idcard_number onto the live record before opening makes the screen
        // load them as a finished verification.
        user.put("real_name", "王建国");
        user.put("idcard_number", "120101198501011234");
        StationedRealNameAuthActivity a = open(StationedRealNameAuthActivity.class);
        StubApi.waitFor(() -> a.binding.tvName.getText().toString().equals("王建国"));
        assertTrue(a.binding.tvNext.isEnabled());
        click(a.binding.tvNext);
        assertEquals("王建国", next(a, StationedHeadNickActivity.class).getStringExtra("realName"));
    }

    // ---- step 5: avatar and nickname

    @Test
    public void avatarAndNicknameCompleteOnboardingAndOpenMain() throws Exception {
        // The avatar upload hides gpImgStub. The nickname and rb_female are saved as nickname and
        // gender 2, the avatar key points to a stored upload, and register_status becomes 1 on the
        // server and on the device before MainActivity opens.
        Map<String, Object> user = newUser("13900000309");
        StationedHeadNickActivity a = open(StationedHeadNickActivity.class);
        click(a.ivHead);
        pick(a, PHOTO);
        // gpImgStub going GONE is the sign that the avatar upload has finished.
        StubApi.waitFor(() -> a.gpImgStub.getVisibility() == View.GONE);
        type(a, R.id.et_nick_name, "李师傅");
        click(a.findViewById(R.id.rb_female));
        click(a.findViewById(R.id.tv_complete));

        next(a, MainActivity.class);
        assertEquals("李师傅", user.get("nickname"));
        assertEquals(2, user.get("gender"));
        assertTrue(server.store().getUploads().containsKey(user.get("avatar")));
        assertEquals(1, user.get("register_status"));
        assertEquals(1, UserBeanUtilsCC.getUserInfo().getRegister_status());
        assertEquals("李师傅", UserBeanUtilsCC.getUserInfo().getNickname());
    }

    /**
     * A blank nickname is refused with 请填写昵称. An empty photo fails its upload with 头像上传失败 and the
     * placeholder stays visible. Skipping with tv_right still completes onboarding, with the
     * phone's middle four digits masked as the nickname: 13912341234 becomes 139****1234.
     */
    @Test
    public void avatarStepNeedsANicknameReportsAFailedUploadAndSkipUsesTheMaskedPhone() throws Exception {
        Map<String, Object> user = newUser("13912341234");
        StationedHeadNickActivity a = open(StationedHeadNickActivity.class);
        // The field is cleared first so that complete is tried with an empty nickname.
        type(a, R.id.et_nick_name, "");
        click(a.findViewById(R.id.tv_complete));
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());

        click(a.ivHead);
        pick(a, new byte[0]);
        StubApi.waitFor(() -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.gpImgStub.getVisibility());

        click(a.findViewById(R.id.tv_right));
        next(a, MainActivity.class);
        assertEquals("139****1234", user.get("nickname"));
        // Skipping sets register_status to 1 on the device just as completing does.
        assertEquals(1, UserBeanUtilsCC.getUserInfo().getRegister_status());
    }
}
