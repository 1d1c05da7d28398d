/*
 * Robolectric tests that drive the wallet and VIP screens against the in-memory backend held in
 * the inherited backend field. Each test registers a user, writes the starting balance straight
 * into backend.users, signs in and opens HomeActivity. It then moves through the activities with
 * the TestSupport helpers and checks both the text on screen and the backend's stored state.
 * Screen data comes back from HTTP calls, so every check on it waits in pumpUntil with a 10 s
 * limit. Payment success is switched on with PayTask.setPaidForTest.
 */
package com.fenvafen.activity;

import static com.fenvafen.TestSupport.awaitToast;
import static com.fenvafen.TestSupport.click;
import static com.fenvafen.TestSupport.confirmDialog;
import static com.fenvafen.TestSupport.next;
import static com.fenvafen.TestSupport.pumpUntil;
import static com.fenvafen.TestSupport.row;
import static com.fenvafen.TestSupport.tap;
import static com.fenvafen.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenvafen.AppTest;
import com.fenvafen.R;
import com.fenvafen.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WalletTest extends AppTest {

    private static final String PHONE = "13912345678";
    private String userId;

    /**
     * The balance is set on the backend user before sign-in so the first home load already sees
     * it; waiting for tv_property to be non-empty keeps later clicks from racing that load.
     */
    private HomeActivity homeWithBalance(double balance) {
        userId = TestSupport.register(backend, PHONE, "secret1");
        backend.users.get(userId).balance = balance;
        TestSupport.signIn(userId, PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView property = home.findViewById(R.id.tv_property);
        assertTrue(pumpUntil(() -> property.getText().length() > 0, 10000));
        return home;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private WalletActivity wallet(HomeActivity home) {
        click(home, R.id.rl_property);
        MyPropertyActivity assets = next(home, MyPropertyActivity.class);
        // Waits for the balance row to be filled in before opening the wallet from the assets
        // screen.
        assertTrue(pumpUntil(() -> text(assets, R.id.tv_balance).startsWith("余额"), 10000));
        click(assets, R.id.rl_wallet);
        return next(assets, WalletActivity.class);
    }

    @Test
    public void myAssetsShowBalanceDividendFundAndBill() {
        // This second user has a balance of 0, so payDividends gives them an accrual of 0 and
        // skips them without any log entry.
        TestSupport.register(backend, "13800000000", "secret1");
        HomeActivity home = homeWithBalance(100);
        // With a rate of 0.01, floor(100 × 0.01 × 100) / 100 = 1.00 is added, so the balance
        // becomes 101.00 and one type-4 wallet log entry is written.
        backend.payDividends(0.01);
        click(home, R.id.rl_property);
        MyPropertyActivity assets = next(home, MyPropertyActivity.class);
        assertTrue(pumpUntil(() -> "余额101.00元".equals(text(assets, R.id.tv_balance))
                && "昨日分红1.00元".equals(text(assets, R.id.tv_bonus)), 10000));

        click(assets, R.id.rl_fund);
        FundActivity fund = next(assets, FundActivity.class);
        assertEquals("100.00", text(fund, R.id.tv_all_balance));

        click(assets, R.id.tv_menu);
        MyBillActivity bill = next(assets, MyBillActivity.class);
        // Exactly one row is expected, because the starting balance was written directly rather
        // than through a recharge, which leaves the dividend as the only wallet log entry.
        assertTrue(pumpUntil(() -> ((RecyclerView) bill.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1, 10000));
        // Strips everything except digits and the dot, so any currency sign or label around the
        // amount does not matter.
        assertEquals("1.00", ((TextView) row(bill.getWindow().getDecorView(), R.id.recycler_view, 0)
                .findViewById(R.id.tv_amount)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    @Test
    public void topUpIsUnpaidUntilATestPaysThenTheWalletRefreshes() {
        WalletActivity wallet = wallet(homeWithBalance(100));
        click(wallet, R.id.btn_cz);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        type(recharge, R.id.et_amount, "20");
        click(recharge, R.id.btn_sure);
        assertTrue(awaitToast("支付未完成"));
        // The unpaid attempt must leave the stored balance untouched.
        assertEquals(100.0, backend.users.get(userId).balance, 0.001);

        PayTask.setPaidForTest(true);
        click(recharge, R.id.btn_sure);
        // Once payment is reported as done, 100 + 20 gives ¥120.00, and the wallet screen shows
        // it.
        assertTrue(pumpUntil(() -> "¥120.00".equals(text(wallet, R.id.tv_yue)), 10000));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void withdrawWithSmsCodeUpToTheBalance() {
        WalletActivity wallet = wallet(homeWithBalance(50));
        click(wallet, R.id.btn_tx);
        WithdrawCashActivity cash = next(wallet, WithdrawCashActivity.class);
        click(cash, R.id.btn_sure);
        assertTrue(awaitToast("请输入支付宝账号"));
        assertEquals("支付宝账号", ((TextView) cash.findViewById(R.id.et_phone)).getHint().toString());
        type(cash, R.id.et_phone, PHONE);
        type(cash, R.id.et_name, "张三");
        // 60 is more than the balance of 50, which produces the over-balance toast.
        type(cash, R.id.et_amount, "60");
        type(cash, R.id.et_verification, "0000");
        click(cash, R.id.btn_sure);
        assertTrue(awaitToast("提现金额不能超过余额"));
        click(cash, R.id.btn_cash_all);
        // "Cash all" fills in the whole balance, formatted to two decimals.
        assertEquals("50.00", text(cash, R.id.et_amount));
        click(cash, R.id.btn_sure);
        assertTrue(awaitToast("请获取验证码"));

        String code = smsCode(cash, PHONE);
        // Picks a code that is sure to differ from the one that was sent, so the wrong-code path
        // is tested.
        type(cash, R.id.et_verification, code.equals("0000") ? "1111" : "0000");
        click(cash, R.id.btn_sure);
        assertTrue(awaitToast("验证码错误"));
        type(cash, R.id.et_verification, code);
        click(cash, R.id.btn_sure);
        // 50 − 50 leaves 0, which confirms that the withdrawal reached the backend.
        assertTrue(pumpUntil(() -> backend.users.get(userId).balance == 0, 10000));
        confirmDialog();
        assertTrue(cash.isFinishing());
        assertTrue(pumpUntil(() -> "¥0.00".equals(text(wallet, R.id.tv_yue)), 10000));
    }

    @Test
    public void joinTheMonthlyCardThenUpgradeToTheYearlyOne() {
        HomeActivity home = homeWithBalance(20);
        click(home, R.id.rl_vip);
        JoinVipActivity join = next(home, JoinVipActivity.class);
        // Row 1 of the list is the monthly card, as the name check on the next screen confirms.
        tap(row(join.getWindow().getDecorView(), R.id.recycler_view, 1).findViewById(R.id.ib_join));
        PayVipActivity pay = next(join, PayVipActivity.class);
        assertEquals("月卡vip", text(pay, R.id.tv_name));
        click(pay, R.id.rl_ye);
        assertTrue(pumpUntil(join::isFinishing, 10000));
        assertTrue(pay.isFinishing());
        // Paying 9.9 from the balance leaves 20 − 9.9 = 10.1.
        assertEquals(10.1, backend.users.get(userId).balance, 0.001);
        String outDate = backend.users.get(userId).outDate;

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(pumpUntil(() -> text(again, R.id.tv_property).length() > 0, 10000));
        click(again, R.id.rl_vip);
        MyVipActivity vip = next(again, MyVipActivity.class);
        assertEquals("有效期至：" + outDate, text(vip, R.id.tv_time));
        assertEquals("升级为年卡VIP", text(vip, R.id.tv_gg));
        click(vip, R.id.tv_gg);
        PayVipActivity yearly = next(vip, PayVipActivity.class);
        assertEquals("年卡vip", text(yearly, R.id.tv_name));
        click(yearly, R.id.rl_ye);
        // The yearly card costs 99, which is more than 10.1, so paying from the balance is
        // refused.
        assertTrue(awaitToast("余额不足"));
        click(yearly, R.id.rl_zfb);
        assertTrue(awaitToast("支付未完成"));
        // Neither yearly payment succeeded, so the flag stays at the monthly value "1".
        assertEquals("1", backend.users.get(userId).flag);
    }
}
