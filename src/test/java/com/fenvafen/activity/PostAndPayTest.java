/*
 * Walks the post-a-parcel flow from HomeActivity's post mode through PostBillActivity's checks to
 * PayActivity. It then pays by wallet, Alipay and WeChat and checks the orders and balances the
 * backend ends with. signInWithDefaultAddress must run first, because it sets userId and the
 * single address that the form preselects. Payment outcomes come from the test itself:
 * PayTask.setPaidForTest for Alipay, and a WXPayEntryActivity given a PayResp for WeChat.
 */
package com.fenvafen.activity;

import static com.fenvafen.TestSupport.awaitNext;
import static com.fenvafen.TestSupport.awaitToast;
import static com.fenvafen.TestSupport.click;
import static com.fenvafen.TestSupport.next;
import static com.fenvafen.TestSupport.params;
import static com.fenvafen.TestSupport.pumpUntil;
import static com.fenvafen.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenvafen.AppTest;
import com.fenvafen.R;
import com.fenvafen.TestSupport;
import com.fenvafen.backend.Backend;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PostAndPayTest extends AppTest {

    private static final String PHONE = "13912345678";
    private String userId;

    /**
     * Registers, sets the wallet and creates the address before signIn, so the form finds the
     * address as soon as it loads.
     */
    private void signInWithDefaultAddress(double balance) {
        userId = TestSupport.register(backend, PHONE, "secret1");
        backend.users.get(userId).balance = balance;
        backend.call("/createAddress", params("userId", userId, "username", "张三", "mobilePhone", PHONE,
                "province", "四川省", "city", "成都市", "district", "武侯区", "addressPostfix", "四川大学望江校区 东区 1舍",
                "addressUnit", "302", "flag", "0"));
        TestSupport.signIn(userId, PHONE);
    }

    /** From the home screen's post mode through the new-parcel form to the pay screen. */
    private PayActivity postParcel(String tip) {
        // The form's checks run in a fixed order, each blocking submit with its own toast: first
        // the pickup note, then the time slot, then a tip of at least 3.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.btn_post);
        click(home, R.id.btn_post_send);
        PostBillActivity post = next(home, PostBillActivity.class);
        TextView name = post.findViewById(R.id.tv_r_name);
        assertTrue(pumpUntil(() -> "张三".equals(name.getText().toString()), 10000));
        // Province, city, district, postfix and unit are joined with no separators.
        assertEquals("四川省成都市武侯区四川大学望江校区 东区 1舍302", ((TextView) post.findViewById(R.id.tv_address)).getText().toString());

        click(post, R.id.btn_sure);
        assertTrue(awaitToast("请填写取件凭证"));
        type(post, R.id.et_ads_info, "取件码 1234");
        click(post, R.id.btn_sure);
        assertTrue(awaitToast("请选择收货时间"));
        click(post, R.id.rl_time_picker);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // a tap on a slot of the popup posts these two events (ListTimeAdapter)
        EventBus.getDefault().post(new EventCenter<>(EventCode.ListTimeAdapter_SchoolTimePopWin, true));
        EventBus.getDefault().post(new EventCenter<>(EventCode.ListTimeAdapter_FragmentPostBill, "18:00-19:00"));
        assertEquals("18:00-19:00", ((TextView) post.findViewById(R.id.tv_except_time)).getText().toString());
        // A tip of 2 is refused with the at-least-3 toast.
        type(post, R.id.tv_fee, "2");
        click(post, R.id.btn_sure);
        assertTrue(awaitToast("每单至少3元"));
        type(post, R.id.tv_fee, tip);
        click(post, R.id.btn_sure);
        return next(post, PayActivity.class);
    }

    @Test
    public void postAParcelAndPayFromTheWallet() {
        signInWithDefaultAddress(10);
        PayActivity pay = postParcel("5");
        assertEquals("张三", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
        click(pay, R.id.rl_ye);
        click(pay, R.id.btn_sure);
        click(pay, R.id.btn_sure); // a second tap before the answer makes no second order
        CreateOrderSuccessActivity success = awaitNext(pay, CreateOrderSuccessActivity.class);
        // One more second of looper time lets any second order request reach the backend before
        // the count is checked.
        pumpUntil(() -> false, 1000);
        assertEquals(1, backend.orders.size());

        Backend.Order order = backend.orders.values().iterator().next();
        assertEquals(5.0, order.expressCommission, 0);
        assertEquals("取件码 1234", order.otherDescriptions);
        // The order keeps only the start of the chosen slot, 18:00 from 18:00-19:00, and the
        // wallet drops from 10 to 5 for the tip of 5.
        assertEquals("18:00", order.getExpressTime);
        assertEquals(5.0, backend.users.get(userId).balance, 0.001);

        click(success, R.id.btn_see_order);
        next(success, MyOrderActivity.class);
    }

    @Test
    public void alipayAnswersUnpaidUnlessATestPaysAndTheWalletMustCoverTheTip() {
        signInWithDefaultAddress(5);
        PayActivity pay = postParcel("8");
        Intent payIntent = pay.getIntent();
        click(pay, R.id.rl_zfb);
        click(pay, R.id.btn_sure);
        // Without setPaidForTest, the Alipay step answers unpaid: after two seconds no order
        // exists and no screen has been started.
        pumpUntil(() -> false, 2000);
        assertTrue(backend.orders.isEmpty());
        assertTrue(shadowOf(pay).peekNextStartedActivity() == null);

        // From here on the Alipay call reports a payment. The order is created with payType 0 and
        // the wallet stays at 5.
        PayTask.setPaidForTest(true);
        click(pay, R.id.btn_sure);
        CreateOrderSuccessActivity paid = awaitNext(pay, CreateOrderSuccessActivity.class);
        // Back leads home once: the countdown that would lead there again stops
        paid.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        // Six seconds of looper time would let the countdown fire if it were still running; no
        // second start must appear after the one Back made.
        pumpUntil(() -> false, 6000);
        assertNull(shadowOf(paid).getNextStartedActivity());
        assertEquals(0, backend.orders.values().iterator().next().payType);
        assertEquals(5.0, backend.users.get(userId).balance, 0.001);

        // Rebuilding PayActivity from the first pay intent retries the same order with the wallet.
        // Since 5 is less than the tip of 8, it is refused and the order count stays at 1.
        PayActivity again = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        click(again, R.id.rl_ye);
        click(again, R.id.btn_sure);
        assertTrue(awaitToast("余额不足"));
        assertEquals(1, backend.orders.size());
    }

    @Test
    public void aMembersParcelIsFreeAndIsPostedEvenWhenTheFormIsLeftBeforeTheAnswer() {
        // Member flag 1 is set both in the backend and in local storage. With a zero balance, the
        // fee field is hidden and the order's commission is 0.
        signInWithDefaultAddress(0);
        backend.users.get(userId).flag = "1";
        backend.users.get(userId).outDate = "2099-12-31";
        SpUtils.setFlag(RuntimeEnvironment.getApplication(), "1"); // a monthly member, as the login stores it
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.btn_post);
        click(home, R.id.btn_post_send);
        // Built through a controller so the form can be destroyed right after submit.
        ActivityController<PostBillActivity> post = Robolectric.buildActivity(PostBillActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        assertEquals(View.GONE, post.get().findViewById(R.id.tv_fee).getVisibility());
        TextView name = post.get().findViewById(R.id.tv_r_name);
        assertTrue(pumpUntil(() -> "张三".equals(name.getText().toString()), 10000));
        type(post.get(), R.id.et_ads_info, "取件码 1234");
        // Only the slot event is posted here; the time popup is never opened.
        EventBus.getDefault().post(new EventCenter<>(EventCode.ListTimeAdapter_FragmentPostBill, "18:00-19:00"));
        post.get().findViewById(R.id.btn_sure).performClick();
        // The form is torn down before the backend answers. The order must still arrive with
        // commission 0, and the destroyed form starts nothing.
        post.pause().stop().destroy();
        assertTrue(pumpUntil(() -> !backend.orders.isEmpty(), 10000));
        pumpUntil(() -> false, 500);
        assertEquals(0.0, backend.orders.values().iterator().next().expressCommission, 0);
        assertNull(shadowOf(post.get()).getNextStartedActivity());
    }

    /** No WeChat client here: the test plays its part, starting WXPayEntryActivity with WeChat's answer. */
    @Test
    public void weChatsAnswerReachesThePayScreen() {
        signInWithDefaultAddress(0);
        PayActivity pay = postParcel("5");
        click(pay, R.id.rl_wx);
        click(pay, R.id.btn_sure);
        // Choosing WeChat sends a /weixinApp request, yet no order is created until WeChat
        // answers.
        assertTrue(pumpUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("/weixinApp")), 5000));
        pumpUntil(() -> false, 1000);
        assertTrue(backend.orders.isEmpty());

        // In the WeChat SDK, -2 is the user-cancel code and creates no order; 0 is the success
        // code and leads to the success screen with one order.
        answerAsWeChat(-2);
        pumpUntil(() -> false, 1000);
        assertTrue(backend.orders.isEmpty());
        answerAsWeChat(0);
        awaitNext(pay, CreateOrderSuccessActivity.class);
        assertEquals(1, backend.orders.size());
    }

    private static void answerAsWeChat(int errCode) {
        // Each call builds a fresh WXPayEntryActivity, hands it the response and expects it to be
        // finishing at once.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }
}
