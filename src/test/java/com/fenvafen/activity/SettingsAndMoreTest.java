/*
 * Covers screens reached from the home drawer and a few standalone ones. These are settings with
 * its cache size, the authorisation list in EmpowerActivity and its use when a friend scans an
 * order, customer service and the registration terms, sharing, the lottery wheel, and two more
 * activities. Helpers read text views, count list rows and steer the backend's random draws. Most
 * tests sign in through signedInHome, which also sets userId.
 */
package com.fenvafen.activity;

import static com.fenvafen.TestSupport.awaitToast;
import static com.fenvafen.TestSupport.click;
import static com.fenvafen.TestSupport.next;
import static com.fenvafen.TestSupport.params;
import static com.fenvafen.TestSupport.pumpUntil;
import static com.fenvafen.TestSupport.row;
import static com.fenvafen.TestSupport.tap;
import static com.fenvafen.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvafen.AppTest;
import com.fenvafen.R;
import com.fenvafen.TestSupport;
import com.fenvafen.backend.Backend;
import com.fenvafen.widgets.dialog.GameAgainDialog;
import com.fenvafen.widgets.dialog.WinDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import cn.jiguang.share.android.api.JShareInterface;

public class SettingsAndMoreTest extends AppTest {

    private static final String PHONE = "13912345678";
    private String userId;

    /**
     * Registers and signs in before building HomeActivity, so the home screen starts signed in;
     * userId is set along the way.
     */
    private HomeActivity signedInHome() {
        userId = TestSupport.register(backend, PHONE, "secret1");
        TestSupport.signIn(userId, PHONE);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowAndClearTheCacheAndLeadToEachScreen() throws Exception {
        HomeActivity home = signedInHome();
        // Writes 2048 zero bytes into the cache directory so the shown size is known in advance:
        // 2048 / 1024 gives 2.00K.
        try (FileOutputStream out = new FileOutputStream(new File(home.getCacheDir(), "tiles.bin"))) {
            out.write(new byte[2048]);
        }
        click(home, R.id.rl_setting);
        SettingActivity settings = next(home, SettingActivity.class);
        assertEquals("2.00K", text(settings, R.id.tv_cache));
        assertEquals("未认证", text(settings, R.id.tv_sh));
        click(settings, R.id.rl_cache);
        // After clearing, the size reads 0K with no decimals.
        assertEquals("0K", text(settings, R.id.tv_cache));
        assertTrue(awaitToast("清除缓存成功"));

        click(settings, R.id.rl_help);
        next(settings, HelpActivity.class);
        click(settings, R.id.rl_empower);
        next(settings, EmpowerActivity.class);
        click(settings, R.id.rl_authentication);
        // Authentication opens with the extra fragment set to 2; with a default of 0, a missing
        // extra fails the check.
        assertEquals(2, next(settings, AuthenticationActivity.class).getIntent().getIntExtra("fragment", 0));
        click(settings, R.id.rl_ads);
        next(settings, AddressManagerActivity.class);
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Types a phone number; the screen looks its user up a second later. */
    private void lookUp(EmpowerActivity empower, String phone, String name) {
        type(empower, R.id.et_phone, phone);
        // When name is null, the wait is for the name card to be GONE; otherwise it is for tv_name
        // to show the expected user name.
        assertTrue(pumpUntil(() -> name == null ? empower.findViewById(R.id.cv_name).getVisibility() == View.GONE
                : name.equals(text(empower, R.id.tv_name)), 10000));
    }

    private void pickDuration(EmpowerActivity empower, int position) {
        click(empower, R.id.rl_time);
        // The duration picker is the latest dialog, and its list rows are reached through the
        // dialog's decor view.
        Dialog list = ShadowDialog.getLatestDialog();
        tap(row(list.getWindow().getDecorView(), R.id.recycler_view, position));
    }

    @Test
    public void authoriseTwoUsersAtMostDeleteOneAndTheAuthorisedUserCollectsTheParcel() {
        // Two other users exist to be authorised; only the first is kept, because it later
        // collects the parcel.
        String friend = TestSupport.register(backend, "13700000001", "secret1");
        TestSupport.register(backend, "13700000002", "secret1");
        userId = TestSupport.register(backend, PHONE, "secret1");
        TestSupport.signIn(userId, PHONE);
        EmpowerActivity empower = Robolectric.buildActivity(EmpowerActivity.class).setup().get();

        // Submit checks run in order, each with its own toast: an empty phone, an unknown user,
        // then a missing duration.
        click(empower, R.id.btn_sure);
        assertTrue(awaitToast("请输入授权手机号"));
        lookUp(empower, "13600000000", null);
        click(empower, R.id.btn_sure);
        assertTrue(awaitToast("未找到该用户"));
        lookUp(empower, "13700000001", "用户0001");
        assertEquals(View.VISIBLE, empower.findViewById(R.id.cv_name).getVisibility());
        click(empower, R.id.btn_sure);
        assertTrue(awaitToast("请选择授权时间"));
        pickDuration(empower, 1);
        assertEquals("一周", text(empower, R.id.tv_time));
        click(empower, R.id.btn_sure);
        assertTrue(pumpUntil(() -> rows(empower) == 1, 10000));
        // a number typed after a found one is not submitted until it is found too
        lookUp(empower, "13600000000", null);
        click(empower, R.id.btn_sure);
        assertTrue(awaitToast("未找到该用户"));
        // The backend log holds no request with both the unfound number and type=1.
        assertTrue(backend.requests.stream().noneMatch(r -> r.contains("13600000000") && r.contains("type=1")));

        lookUp(empower, "13700000002", "用户0002");
        pickDuration(empower, 0);
        click(empower, R.id.btn_sure);
        assertTrue(pumpUntil(() -> rows(empower) == 2, 10000));
        // With two users authorised the entry form is hidden; deleting row 1 brings it back.
        assertEquals(View.GONE, empower.findViewById(R.id.ll_write).getVisibility());
        assertFalse(empower.findViewById(R.id.et_phone).isShown());
        tap(row(empower.getWindow().getDecorView(), R.id.recycler_view, 1).findViewById(R.id.ll_del));
        assertTrue(pumpUntil(() -> rows(empower) == 1, 10000));
        assertEquals(View.VISIBLE, empower.findViewById(R.id.ll_write).getVisibility());

        // the friend scans the parcel code of an order of the user
        String courier = TestSupport.register(backend, "13500000000", "secret1");
        // The courier is reviewed and online, and the user's wallet is funded before the order is
        // created.
        backend.review(courier, true, "0");
        backend.users.get(courier).onlineStatus = 1;
        backend.users.get(userId).balance = 10;
        backend.call("/createAddress", params("userId", userId, "username", "张三", "mobilePhone", PHONE,
                "province", "四川省", "city", "成都市", "district", "武侯区", "addressPostfix", "一号楼", "flag", "0"));
        backend.call("/createExpressOrder", params("userId", userId, "userAddress", backend.addressesOf(userId).get(0).id,
                "expressCommission", "5", "dateStr", "00:00-23:59", "payType", "1"));
        Backend.Order order = backend.orders.values().iterator().next();
        backend.call("/getOrdersByStatus", params("userId", courier, "status", "1"));
        TestSupport.signIn(friend, "13700000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The scanner is primed with the order id, and returnResult delivers it to HomeActivity as
        // the scan result. The friend's scan moves the order to status 3.
        CaptureActivity.setNextResult(order.id);
        click(home, R.id.ibn_scan);
        TestSupport.returnResult(home, CaptureActivity.class);
        assertTrue(awaitToast("代取快递成功"));
        assertEquals(3, order.orderStatus);
    }

    @Test
    public void customerServiceAndTheRegistrationAgreement() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rl_kf);
        assertEquals("客服中心", text(next(home, CustomerServiceActivity.class), R.id.tv_title_name));

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.tv_rules);
        WebActivity web = next(register, WebActivity.class);
        assertEquals("注册服务条款", text(web, R.id.tv_title_name));
        // The check reads the URL last loaded into the WebView from its shadow.
        assertEquals("http://www.courier.example/KRunProject/page/makeOrder/html/registerProtocol.html",
                shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    /**
     * Native graphics make Robolectric draw real pixels, which decodeQr needs in order to read the
     * QR image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareToWechatReportsTheOutcomeAndTheQrCodeOpens() throws Exception {
        HomeActivity home = signedInHome();
        click(home, R.id.rl_share);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        tap(share.getContentView().findViewById(R.id.share_wechat));
        // the share stand-in reports an error (no WeChat client here); the popup then closes
        assertTrue(pumpUntil(() -> !share.isShowing(), 5000));
        // The toast carries the share error's message and code; the shared URL is read back from
        // JShareInterface.
        assertTrue(awaitToast("分享失败:Wechat client not installed---40009"));
        assertEquals("http://www.parcel-app.example/downPage/down.html", JShareInterface.getLastShare().getUrl());

        click(home, R.id.rl_share);
        // The first popup was closed, so the second share fetches the newest one.
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(again.getContentView().findViewById(R.id.share_qrcode));
        ShareQrCodeActivity qr = next(home, ShareQrCodeActivity.class);
        // the app's own scanner knows this page
        assertEquals("http://www.express.example/downPage/down.html", TestSupport.decodeQr(qr.findViewById(R.id.iv_qrcode)));
    }

    /** Seeds the backend's draws so that its next draw is `position`. */
    private void nextDraw(int position) {
        // Tries seeds from 0 upward until a fresh Random with that seed gives nextInt(10) ==
        // position, then reseeds backend.random with it. Because java.util.Random repeats its
        // sequence for a given seed, the backend's next nextInt(10) returns position. This holds
        // only if that is the backend's next draw, and position must be 0 to 9 or the loop never
        // ends.
        for (long seed = 0; ; seed++) {
            if (new Random(seed).nextInt(10) == position) {
                backend.random.setSeed(seed);
                return;
            }
        }
    }

    @Test
    public void lotteryTurnsToTheDrawnPrizeAndClaimingAddsItToTheBalance() {
        signedInHome();
        DQActivity promo = Robolectric.buildActivity(DQActivity.class).setup().get();
        click(promo, R.id.ll_bg);
        MainActivity wheel = next(promo, MainActivity.class);
        // Draw 4 is expected to give the 1.66 prize, shown in a WinDialog and added to the balance
        // once claimed.
        nextDraw(4);
        click(wheel, R.id.go);
        assertTrue(pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof WinDialog, 10000));
        Dialog prize = ShadowDialog.getLatestDialog();
        assertEquals("1.66元", ((TextView) prize.findViewById(R.id.tv_num)).getText().toString());
        tap(prize.findViewById(R.id.btn_ok));
        assertTrue(awaitToast("领取成功"));
        assertEquals(1.66, backend.users.get(userId).balance, 0.001);

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draw 9 ends in a GameAgainDialog instead of a win.
        nextDraw(9);
        click(again, R.id.go);
        assertTrue(pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof GameAgainDialog, 10000));
    }

    @Test
    public void screensFromOtherVersionsStartAndTheirControlsWork() {
        signedInHome();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // MineActivity masks the phone with ASCII asterisks, unlike the full-width ones in the
        // home drawer.
        assertEquals("139****5678", text(mine, R.id.tv_phone));
        click(mine, R.id.rl_my_order);
        next(mine, MyOrderActivity.class);
        click(mine, R.id.tv_modify);
        next(mine, SettingActivity.class);

        JustBackActivity back = Robolectric.buildActivity(JustBackActivity.class).setup().get();
        click(back, R.id.btn_to_home);
        // The test checks only that btn_to_home finishes JustBackActivity.
        assertTrue(back.isFinishing());
    }
}
