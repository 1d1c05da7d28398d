/*
 * Exercises the poster's order list in MyOrderActivity, reached through
 * CreateOrderSuccessActivity, and the detail screens its rows open. ordersOf seeds a poster, a
 * courier and the orders, then signs the poster in. takenBy edits an order record in the backend
 * directly so the list shows it as taken. Each test waits on the list's row count, then checks
 * both the screens and the backend records that the taps change.
 */
package com.fenvafen.activity;

import static com.fenvafen.TestSupport.awaitNext;
import static com.fenvafen.TestSupport.awaitToast;
import static com.fenvafen.TestSupport.click;
import static com.fenvafen.TestSupport.confirmDialog;
import static com.fenvafen.TestSupport.next;
import static com.fenvafen.TestSupport.params;
import static com.fenvafen.TestSupport.pumpUntil;
import static com.fenvafen.TestSupport.row;
import static com.fenvafen.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvafen.AppTest;
import com.fenvafen.R;
import com.fenvafen.TestSupport;
import com.fenvafen.backend.Backend;
import com.fenvafen.widgets.RatingStarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersTest extends AppTest {

    private static final String PHONE = "13912345678";
    /**
     * Set by ordersOf; takenBy and the balance checks read them, so ordersOf must run first.
     */
    private String poster;
    private String courier;

    /** A poster with an address and `count` orders, and a courier; returns the orders oldest first. */
    private List<Backend.Order> ordersOf(int count) {
        poster = TestSupport.register(backend, PHONE, "secret1");
        courier = TestSupport.register(backend, "13700000000", "secret1");
        backend.users.get(poster).balance = 100;
        backend.call("/createAddress", params("userId", poster, "username", "张三", "mobilePhone", PHONE,
                "province", "四川省", "city", "成都市", "district", "武侯区", "addressPostfix", "一号楼", "flag", "0"));
        String addressId = backend.addresses.keySet().iterator().next();
        List<Backend.Order> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            backend.call("/createExpressOrder", params("userId", poster, "userAddress", addressId,
                    "expressCommission", "5", "dateStr", "00:00-23:59", "payType", "1"));
        }
        // Orders are copied from the backend map and sorted by id string, so positions in the list
        // follow id order and not the map's iteration order.
        list.addAll(backend.orders.values());
        list.sort((a, b) -> a.id.compareTo(b.id));
        TestSupport.signIn(poster, PHONE);
        return list;
    }

    /**
     * Writes straight into the backend record. The courier's position set here is what the route
     * request later sends as its origin.
     */
    private void takenBy(Backend.Order order, int status) {
        order.orderStatus = status;
        order.getOrderUserId = courier;
        order.getOrderUserName = "快递员李四";
        order.getOrderUserMobileNum = "13700000000";
        order.getOrderUserlongitude = "104.046";
        order.getOrderUserLatitude = "30.640";
    }

    private MyOrderActivity myOrders() {
        // Reaches the list the way the app does, through the success screen's see-order button,
        // rather than starting MyOrderActivity directly.
        CreateOrderSuccessActivity success = Robolectric.buildActivity(CreateOrderSuccessActivity.class).setup().get();
        click(success, R.id.btn_see_order);
        return next(success, MyOrderActivity.class);
    }

    private static int rows(View root) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Zero until the page has set an adapter, so a pumpUntil on the count cannot fail on a
        // null adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private PostBillInfoActivity openRow(MyOrderActivity screen, int position) {
        // Child 0 of the pager holds the first page's list.
        View page = ((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(0);
        tap(row(page, R.id.recycler_view, position));
        return next(screen, PostBillInfoActivity.class);
    }

    @Test
    public void ordersInProgressCancelConfirmRateAndReactivate() {
        List<Backend.Order> orders = ordersOf(3);
        // The list shows the highest id first, so row 0 is orders.get(2) with status 5, and row 2
        // is orders.get(0), which is left untaken.
        takenBy(orders.get(1), 1);
        orders.get(2).orderStatus = 5;
        MyOrderActivity screen = myOrders();
        View page = ((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(0);
        assertTrue(pumpUntil(() -> rows(page) == 3, 10000));
        // Row 2 is the untaken order, so its tv_name is not shown.
        assertFalse(row(page, R.id.recycler_view, 2).findViewById(R.id.tv_name).isShown());

        PostBillInfoActivity expired = openRow(screen, 0);
        click(expired, R.id.btn_ok);
        assertTrue(awaitToast("激活订单成功"));
        assertEquals(0, orders.get(2).orderStatus);

        PostBillInfoActivity waiting = openRow(screen, 2);
        click(waiting, R.id.btn_ok);
        confirmDialog();
        assertTrue(awaitToast("取消订单成功"));
        // Cancelling row 2 sets orders.get(0) to status 4 and removes it from this page. That
        // leaves two rows, and row 1 is then orders.get(1), the taken one.
        assertEquals(4, orders.get(0).orderStatus);
        assertEquals(90.0, backend.users.get(poster).balance, 0.001);
        assertTrue(pumpUntil(() -> rows(page) == 2, 10000));

        PostBillInfoActivity taken = openRow(screen, 1);
        assertEquals("快递员李四", ((TextView) taken.findViewById(R.id.tv_name)).getText().toString());
        click(taken, R.id.btn_call);
        assertEquals(Intent.ACTION_DIAL, shadowOf(taken).getNextStartedActivity().getAction());
        click(taken, R.id.btn_ok);
        confirmDialog();
        EvaluateActivity evaluate = awaitNext(taken, EvaluateActivity.class);
        // Confirming receipt moves the order to status 3, and the courier's balance is expected to
        // equal the commission of 5 set in ordersOf.
        assertEquals(3, orders.get(1).orderStatus);
        assertEquals(5.0, backend.users.get(courier).balance, 0.001);

        assertEquals("再来一单", ((TextView) evaluate.findViewById(R.id.btn_again)).getText().toString());
        RatingStarView stars = evaluate.findViewById(R.id.rb);
        // A touch released at 70% of the bar's width is expected to give a score of 4.0, which is
        // stored on both the order and the courier.
        stars.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                stars.getWidth() * 0.7f, 5, 0));
        click(evaluate, R.id.btn_sure);
        assertTrue(awaitToast("评价成功"));
        assertEquals("4.0", orders.get(1).score);
        assertEquals("4.0", backend.users.get(courier).score);
    }

    @Test
    public void courierRouteIsDrawnWhenHisPositionIsKnown() {
        List<Backend.Order> orders = ordersOf(1);
        takenBy(orders.get(0), 2);
        MyOrderActivity screen = myOrders();
        View page = ((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(0);
        assertTrue(pumpUntil(() -> rows(page) == 1, 10000));
        PostBillInfoActivity info = openRow(screen, 0);
        // the map asks the route server for a walk from the courier to the order, and draws the answer
        String route = "/v3/direction/walking";
        assertTrue(TestSupport.feedGpsUntil(30.646, 104.0426, () -> backend.requests.stream().anyMatch(r -> r.startsWith(route))));
        // The test judges that the route was drawn from the camera: it waits until the zoom no
        // longer equals 16.
        assertTrue(pumpUntil(() -> info.mapView.getMap().getCameraPosition().zoom != 16f, 5000));
        String request = backend.requests.stream().filter(r -> r.startsWith(route)).findFirst().get();
        // The origin is the courier position from takenBy, written longitude first with 30.640
        // printed as 30.64; the request string serves as the failure message.
        assertTrue(request, request.contains("origin=104.046,30.64") && request.contains("destination=104.046,30.644"));
    }


    @Test
    public void finishedOrdersPageRefreshOpenAndDelete() {
        // Twelve finished orders show as 10 rows at first and 12 after one load-more, so each page
        // holds ten.
        List<Backend.Order> orders = ordersOf(12);
        for (Backend.Order order : orders) {
            takenBy(order, 3);
        }
        MyOrderActivity screen = myOrders();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The finished list is the pager's second child, read after switching to item 1.
        View page = ((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(1);
        assertTrue(pumpUntil(() -> rows(page) == 10, 10000));
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        assertTrue(pumpUntil(() -> rows(page) == 12, 10000));

        tap(row(page, R.id.recycler_view, 0));
        // Row 0 is the highest id, orders.get(11). Its detail screen prefixes the courier's name
        // and shows the expected time starting with a yyyy-MM-dd date.
        OrderFinishInfo info = next(screen, OrderFinishInfo.class);
        assertEquals("配送员：快递员李四", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) info.findViewById(R.id.tv_qw_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} .*"));

        assertEquals("删除", ((TextView) row(page, R.id.recycler_view, 0).findViewById(R.id.btn_cancel)).getText().toString());
        tap(row(page, R.id.recycler_view, 0).findViewById(R.id.btn_cancel));
        confirmDialog();
        // Deleting row 0 hides orders.get(11) from the poster. The count of 10 rather than 11
        // shows the list reloads only its first page after a delete, and a refresh keeps it at 10.
        assertTrue(pumpUntil(() -> rows(page) == 10 && orders.get(11).hiddenFromPoster, 10000));
        refresh.autoRefresh();
        assertTrue(pumpUntil(() -> rows(page) == 10, 10000));
    }
}
