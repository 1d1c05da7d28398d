/*
 * Exercises the courier side: identity check and review, work state, the delivery lists across
 * their three tabs, scanning a parcel code, and delivering a taken order with the receiver's code.
 * approvedCourier and waitingOrders seed the backend directly; approvedCourier also records the
 * courier id in the courier field, which later steps use when calling the backend or checking the
 * courier's balance. waitingOrders has to run before approvedCourier, because approvedCourier
 * signs the courier in last and waitingOrders only registers the customer without signing in.
 * Order statuses 1, 2 and 3 are what the tests assert for waiting, picked up and delivered.
 */
package com.fenvafen.activity;

import static com.fenvafen.TestSupport.awaitToast;
import static com.fenvafen.TestSupport.click;
import static com.fenvafen.TestSupport.confirmDialog;
import static com.fenvafen.TestSupport.next;
import static com.fenvafen.TestSupport.params;
import static com.fenvafen.TestSupport.pumpUntil;
import static com.fenvafen.TestSupport.row;
import static com.fenvafen.TestSupport.tap;
import static com.fenvafen.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvafen.AppTest;
import com.fenvafen.R;
import com.fenvafen.TestSupport;
import com.fenvafen.backend.Backend;
import com.fenvafen.util.SpUtils;
import com.fenvafen.widgets.dialog.ImageLoaderDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourierTest extends AppTest {

    private static final String COURIER_PHONE = "13700000000";
    private String courier;

    /**
     * Registers the courier, uploads an identity record, approves it through backend.review and
     * sets the online flag before signing in, so the home screen loads an already approved
     * courier.
     */
    private String approvedCourier(boolean online) {
        courier = TestSupport.register(backend, COURIER_PHONE, "secret1");
        backend.call("/uploadAuthentication", params("userId", courier, "idName", "李四", "idNumber", "510107199001011234",
                "idFirstPhotoUrl", "front", "idSecondPhotoUrl", "back"));
        backend.review(courier, true, "0");
        backend.users.get(courier).onlineStatus = online ? 1 : 0;
        TestSupport.signIn(courier, COURIER_PHONE);
        return courier;
    }

    /** Waiting orders of a customer at a school address, one per slot; oldest first. */
    private List<Backend.Order> waitingOrders(String... slots) {
        // The customer gets a balance of 100 and a single address; every order posted below uses
        // that address and a commission of 5.
        String poster = TestSupport.register(backend, "13912345678", "secret1");
        backend.users.get(poster).balance = 100;
        backend.call("/createAddress", params("userId", poster, "username", "张三", "mobilePhone", "13912345678",
                "province", "四川省", "city", "成都市", "district", "武侯区", "addressPostfix", "一号楼", "flag", "0"));
        String addressId = backend.addressesOf(poster).get(0).id;
        for (String slot : slots) {
            backend.call("/createExpressOrder", params("userId", poster, "userAddress", addressId, "expressUserName", "张三",
                    "expressMobileNum", "13912345678", "expressCommission", "5", "dateStr", slot, "payType", "1"));
        }
        List<Backend.Order> list = new ArrayList<>(backend.orders.values());
        // Sorted by id string so that index 0 is the first slot passed in.
        list.sort((a, b) -> a.id.compareTo(b.id));
        for (Backend.Order order : list) {
            // posted for tomorrow, so that no slot has passed whenever the test runs
            order.createTime = new Date(System.currentTimeMillis() + 24 * 3600 * 1000L);
        }
        return list;
    }

    /** Answers the camera intent that the upload fragment started with a photo file. */
    private void takePhoto(AuthenticationActivity screen) throws Exception {
        // The camera intent that the upload screen started; the photo is written to the Uri it
        // named in EXTRA_OUTPUT.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream stream = screen.getContentResolver().openOutputStream(photo)) {
            // A 40×30 JPEG is enough to stand as a captured photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // A condition that is never true just pumps the loop for 300 ms, letting the screen handle
        // the result; the return value is ignored on purpose.
        pumpUntil(() -> false, 300);
    }

    @Test
    public void identityCheckFromTheHomeScreenThenReviewDecidesThePage() throws Exception {
        String id = TestSupport.register(backend, COURIER_PHONE, "secret1");
        TestSupport.signIn(id, COURIER_PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // tv_phone turning visible shows that the home screen has loaded the signed-in user.
        assertTrue(pumpUntil(() -> home.findViewById(R.id.tv_phone).getVisibility() == View.VISIBLE, 10000));
        click(home, R.id.btn_post_send);
        // A courier not yet approved is sent to NoJurisdictionActivity instead of the delivery
        // lists.
        NoJurisdictionActivity none = next(home, NoJurisdictionActivity.class);
        click(none, R.id.btn_certification);
        AuthenticationActivity auth = next(none, AuthenticationActivity.class);

        type(auth, R.id.et_name, "李四");
        // A 10-digit ID number is refused; the 18-digit one is accepted.
        type(auth, R.id.et_card_num, "5101071990");
        type(auth, R.id.et_phone, COURIER_PHONE);
        click(auth, R.id.btn_next);
        assertTrue(awaitToast("身份证号输入有误"));
        type(auth, R.id.et_card_num, "510107199001011234");
        click(auth, R.id.btn_next);
        click(auth, R.id.btn_commit);
        assertTrue(awaitToast("请上传手持证件照"));
        click(auth, R.id.btn_front_side);
        takePhoto(auth);
        click(auth, R.id.btn_back_side);
        takePhoto(auth);
        click(auth, R.id.btn_commit);
        // Submitting both photos puts the user at status 2 with the real name saved, and the
        // screen switches to the under-review fragment.
        assertTrue(pumpUntil(() -> backend.users.get(id).status == 2, 10000));
        assertEquals("李四", backend.users.get(id).realName);
        assertTrue(pumpUntil(() -> auth.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.fenvafen.fragment.FragmentSubToExamine && f.isVisible()), 5000));

        // After a rejection home reads status 0 and reopens AuthenticationActivity with fragment
        // extra 5, where btn_again shows the form again.
        backend.review(id, false, "0");
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(pumpUntil(() -> SpUtils.getStatus(again) == 0, 10000));
        click(again, R.id.btn_post_send);
        AuthenticationActivity failed = next(again, AuthenticationActivity.class);
        assertEquals(5, failed.getIntent().getIntExtra("fragment", 0));
        click(failed, R.id.btn_again);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.et_name).getVisibility());

        // After approval home reads status 1 and opens the delivery lists.
        backend.review(id, true, "0");
        HomeActivity approved = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(pumpUntil(() -> SpUtils.getStatus(approved) == 1, 10000));
        click(approved, R.id.btn_post_send);
        next(approved, SendBillActivity.class);

        // a photo or camera permission that answers a screen rebuilt meanwhile is dropped
        ActivityController<AuthenticationActivity> upload = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent().putExtra("fragment", 3)).setup();
        click(upload.get(), R.id.btn_front_side);
        int shot = shadowOf(upload.get()).getNextStartedActivityForResult().requestCode;
        upload.recreate();
        // The test asserts nothing after this point: it passes as long as delivering the stale
        // result and permission answer to the recreated screen throws nothing.
        shadowOf(upload.get()).callOnActivityResult(shot, Activity.RESULT_OK, null);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(upload.get(), R.id.btn_front_side);
        int asked = shadowOf(upload.get()).getLastRequestedPermission().requestCode;
        upload.recreate();
        upload.get().onRequestPermissionsResult(asked, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void workStateFromTheDrawer() {
        String id = approvedCourier(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The courier was seeded offline, so the label starts at the resting state.
        TextView state = home.findViewById(R.id.tv_work_state);
        assertTrue(pumpUntil(() -> home.findViewById(R.id.rl_my_state).getVisibility() == View.VISIBLE, 10000));
        assertEquals("休息", state.getText().toString());
        click(home, R.id.rl_my_state);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Row 0 of the state dialog sets the courier working, which updates both the label and
        // onlineStatus 1.
        tap(row(dialog, R.id.recycler_view, 0));
        assertTrue(pumpUntil(() -> "工作".equals(state.getText().toString()), 10000));
        assertEquals(1, backend.users.get(id).onlineStatus);
    }

    /** The view of the tab's fragment of the given class, once the pager has made it. */
    private static View page(SendBillActivity lists, Class<?> fragment) {
        // A one-element array lets the polling lambda hand back the view; if several fragments
        // match, the last one wins.
        View[] found = new View[1];
        assertTrue(pumpUntil(() -> {
            for (android.support.v4.app.Fragment f : lists.getSupportFragmentManager().getFragments()) {
                if (fragment.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        }, 5000));
        return found[0];
    }

    private static int rows(View page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // A page whose adapter is not set yet counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deliveryListsFilterPickUpShowCodeAndDelete() throws Exception {
        List<Backend.Order> orders = waitingOrders("10:00-11:00", "14:00-15:00");
        approvedCourier(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(pumpUntil(() -> home.findViewById(R.id.rl_my_state).getVisibility() == View.VISIBLE, 10000));
        click(home, R.id.btn_post_send);
        SendBillActivity lists = next(home, SendBillActivity.class);
        ViewPager pager = lists.findViewById(R.id.viewpager);
        View toPick = page(lists, com.fenvafen.fragment.FragmentSendBill.class);
        assertTrue(pumpUntil(() -> rows(toPick) == 2, 10000));
        assertEquals(1, orders.get(0).orderStatus);
        // Orders are dated tomorrow, so no row shows the time-out marker.
        assertEquals(View.GONE, row(toPick, R.id.recycler_view, 0).findViewById(R.id.ll_time_out).getVisibility());

        click(lists, R.id.rl_filter);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 3 of the filter popup selects the 14:00-15:00 slot, leaving only the second order.
        tap(row(filter.getContentView(), R.id.recycler_view, 3));
        assertEquals("14:00-15:00", ((TextView) toPick.findViewById(R.id.tv_time_filter)).getText().toString());
        assertTrue(pumpUntil(() -> rows(toPick) == 1, 10000));

        tap(row(toPick, R.id.recycler_view, 0));
        OrderInfoActivity info = next(lists, OrderInfoActivity.class);
        click(info, R.id.ibn_call);
        assertEquals(Intent.ACTION_DIAL, shadowOf(info).getNextStartedActivity().getAction());

        tap(row(toPick, R.id.recycler_view, 0).findViewById(R.id.btn_ok));
        confirmDialog();
        // Confirming pickup of the filtered row moves the second order to status 2.
        assertTrue(pumpUntil(() -> orders.get(1).orderStatus == 2, 10000));

        pager.setCurrentItem(1);
        View pickedUp = page(lists, com.fenvafen.fragment.FragmentSendTaskNow.class);
        assertTrue(pumpUntil(() -> rows(pickedUp) == 1, 10000));
        tap(row(pickedUp, R.id.recycler_view, 0).findViewById(R.id.btn_ok));
        // The picked-up tab's button shows a dialog whose QR image decodes to the order id.
        assertEquals(orders.get(1).id, TestSupport.decodeQr(((ImageLoaderDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.iv_image)));

        // Marking the order delivered in the backend makes it appear on the finished tab after a
        // refresh.
        backend.call("/updateExpressOrderStatus", params("orderId", orders.get(1).id, "status", "3"));
        pager.setCurrentItem(2);
        View delivered = page(lists, com.fenvafen.fragment.FragmentSendFinish.class);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) delivered.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(pumpUntil(() -> rows(delivered) == 1, 10000));
        tap(row(delivered, R.id.recycler_view, 0));
        next(lists, OrderFinishInfo.class);
        tap(row(delivered, R.id.recycler_view, 0).findViewById(R.id.btn_del));
        confirmDialog();
        // Deleting from the finished tab hides the order from the courier without removing it from
        // the backend.
        assertTrue(pumpUntil(() -> orders.get(1).hiddenFromCourier, 10000));

        // the first tab, whose view the pager dropped meanwhile, comes back
        pager.setCurrentItem(0);
        page(lists, com.fenvafen.fragment.FragmentSendBill.class);
    }

    @Test
    public void parcelsToPickUpPageByTenAndRefresh() {
        String[] slots = new String[12];
        java.util.Arrays.fill(slots, "10:00-11:00");
        waitingOrders(slots);
        approvedCourier(true);
        SendBillActivity lists = Robolectric.buildActivity(SendBillActivity.class).setup().get();
        View toPick = page(lists, com.fenvafen.fragment.FragmentSendBill.class);
        // Twelve waiting orders load ten per page while the counter shows all twelve; load-more
        // brings in the remaining two, and a refresh goes back to the first page of ten.
        assertTrue(pumpUntil(() -> rows(toPick) == 10, 10000));
        assertEquals("(12个)", ((TextView) toPick.findViewById(R.id.tv_num)).getText().toString());
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = toPick.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        assertTrue(pumpUntil(() -> rows(toPick) == 12, 10000));
        refresh.autoRefresh();
        assertTrue(pumpUntil(() -> rows(toPick) == 10, 10000));
    }

    @Test
    public void scanningTheParcelCodeConfirmsReceipt() {
        List<Backend.Order> orders = waitingOrders("10:00-11:00", "11:00-12:00");
        approvedCourier(true);
        backend.call("/getOrdersByStatus", params("userId", courier, "status", "1"));
        String poster = orders.get(0).userId;
        // The customer signs in and scans; the scan result is preset on CaptureActivity before
        // each click.
        TestSupport.signIn(poster, "13912345678");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        CaptureActivity.setNextResult(orders.get(0).id);
        click(home, R.id.ibn_scan);
        TestSupport.returnResult(home, CaptureActivity.class);
        assertTrue(awaitToast("您已确认收到包裹"));
        // Scanning one's own order confirms receipt and sets status 3; a second scan of the same
        // order is refused.
        assertEquals(3, orders.get(0).orderStatus);

        CaptureActivity.setNextResult(orders.get(0).id);
        click(home, R.id.ibn_scan);
        TestSupport.returnResult(home, CaptureActivity.class);
        assertTrue(awaitToast("该订单已完成,请不要重复收货"));

        // A different user scanning someone else's order is sent to NotYourBagActivity.
        TestSupport.signIn(TestSupport.register(backend, "13600000000", "secret1"), "13600000000");
        CaptureActivity.setNextResult(orders.get(1).id);
        click(home, R.id.ibn_scan);
        TestSupport.returnResult(home, CaptureActivity.class);
        assertTrue(pumpUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 10000));
        next(home, NotYourBagActivity.class);

        // A scan that is not an order id is opened as a view intent.
        CaptureActivity.setNextResult("http://www.express.example/downPage/down.html");
        click(home, R.id.ibn_scan);
        TestSupport.returnResult(home, CaptureActivity.class);
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void takenOrderIsPickedUpThenDeliveredWithTheReceiversCode() {
        List<Backend.Order> orders = waitingOrders("10:00-11:00");
        approvedCourier(true);
        backend.call("/getOrdersByStatus", params("userId", courier, "status", "1"));
        Backend.Order order = orders.get(0);
        // The screen receives the backend order converted into the app's order bean as its
        // orderNow extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetOrderSuccessActivity.class)
                .putExtra("orderNow", TestSupport.fromJson(backend, order, com.fenvafen.bean.PostOrderFinishBean.orders.class));
        GetOrderSuccessActivity taken = Robolectric.buildActivity(GetOrderSuccessActivity.class, intent).setup().get();
        // GPS fixes are fed until the order carries a user longitude, meaning the screen reported
        // the courier's position to the backend.
        assertTrue(TestSupport.feedGpsUntil(30.646, 104.0426, () -> order.getOrderUserlongitude != null));
        assertTrue(taken.findViewById(R.id.myMap).getHeight() > 0);

        // The first press of btn_ok confirms pickup (status 2); the second opens the receiver-code
        // screen.
        click(taken, R.id.btn_ok);
        assertTrue(awaitToast("您已确认已取包裹"));
        assertEquals(2, order.orderStatus);
        click(taken, R.id.btn_ok);
        SureVerificationActivity sure = next(taken, SureVerificationActivity.class);
        // A code with a prefixed "x" never matches, so it is refused before the real one is typed.
        type(sure, R.id.et_verification, "x" + order.expressVerificationCode);
        click(sure, R.id.btn_sure);
        assertTrue(awaitToast("收货验证码错误"));
        type(sure, R.id.et_verification, order.expressVerificationCode);
        click(sure, R.id.btn_sure);
        assertTrue(pumpUntil(() -> order.orderStatus == 3, 10000));
        // Delivery credits the courier with the order's commission of 5 set in waitingOrders.
        assertEquals(5.0, backend.users.get(courier).balance, 0.001);
    }
}
