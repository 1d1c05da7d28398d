/*
 * Checks the shipping-address screens: adding through the region picker and the school popup,
 * editing, choosing the default, deleting, and the limit of five addresses. Each test registers
 * and signs in one user, may seed addresses straight into the backend with addAddress, and reaches
 * the list through home and settings with addressesFromSettings. Screens load from the backend
 * asynchronously, so every check on rows, dialogs or saved data waits through pumpUntil before it
 * asserts.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvafen.AppTest;
import com.fenvafen.R;
import com.fenvafen.TestSupport;
import com.fenvafen.backend.Backend;
import com.fenvafen.util.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AddressTest extends AppTest {

    private static final String PHONE = "13912345678";

    /**
     * Registers the fixed phone and signs it in without the login UI, returning the new user id.
     */
    private String signIn() {
        String id = TestSupport.register(backend, PHONE, "secret1");
        TestSupport.signIn(id, PHONE);
        return id;
    }

    /**
     * Adds one address for the user in the backend, bypassing the screens; only the unit text
     * differs from call to call.
     */
    private void addAddress(String userId, String unit) {
        backend.call("/createAddress", params("userId", userId, "username", "张三", "mobilePhone", PHONE,
                "province", "四川省", "city", "成都市", "district", "武侯区", "addressPostfix", "四川大学望江校区 东区 1舍",
                "addressUnit", unit, "flag", "0"));
    }

    /**
     * Row count of the address list's adapter.
     */
    private static int rows(AddressManagerActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /**
     * Walks home, then settings, then the address list, and waits until the list holds
     * expectedRows rows and the latest dialog is no longer showing, so that loading has finished
     * before the caller looks.
     */
    private AddressManagerActivity addressesFromSettings(int expectedRows) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rl_setting);
        SettingActivity settings = next(home, SettingActivity.class);
        click(settings, R.id.rl_ads);
        AddressManagerActivity list = next(settings, AddressManagerActivity.class);
        assertTrue(pumpUntil(() -> rows(list) == expectedRows && !ShadowDialog.getLatestDialog().isShowing(), 10000));
        return list;
    }

    /** Taps row `position` of the school-address popup's current level. */
    private void pickInPopup(int position) {
        // Waits until the popup's list at the current level has more than position rows, so that
        // the tap never misses a row.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pumpUntil(() -> {
            View content = popup.getContentView();
            return ((RecyclerView) content.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > position;
        }, 10000));
        tap(row(popup.getContentView(), R.id.recycler_view, position));
    }

    @Test
    public void addAnAddressWithTheRegionPickerAndTheSchoolPopup() {
        String userId = signIn();
        AddressManagerActivity list = addressesFromSettings(0);
        // With no addresses the list shows its empty-state view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());
        click(list, R.id.btn_add_ads);
        AddAddressActivity add = next(list, AddAddressActivity.class);

        // The required fields are checked in order (receiver, phone, region, detailed address,
        // unit), so each click below reaches the next check.
        click(add, R.id.btn_sure);
        assertTrue(awaitToast("请填写收件人姓名"));
        type(add, R.id.et_receiver, "张三");
        click(add, R.id.btn_sure);
        assertTrue(awaitToast("请填写手机号"));
        type(add, R.id.et_phone, PHONE);
        click(add, R.id.rl_choose);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the region picker unchanged fills tv_where with the picker's initial
        // selection.
        tap(findText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("四川成都武侯区", ((TextView) add.findViewById(R.id.tv_where)).getText().toString());
        click(add, R.id.btn_sure);
        assertTrue(awaitToast("请选择详细地址"));

        click(add, R.id.ll_school);
        // Three popup levels, choosing rows 0, 0 and 1, fill the detailed address with the text
        // checked below.
        pickInPopup(0);
        pickInPopup(0);
        pickInPopup(1);
        assertEquals("四川大学望江校区 东区 2舍", ((TextView) add.findViewById(R.id.rich_editor)).getText().toString());
        click(add, R.id.btn_sure);
        assertTrue(awaitToast("请填写几栋几单元"));
        type(add, R.id.et_ads_info, "302");
        click(add, R.id.btn_sure);
        assertTrue(pumpUntil(add::isFinishing, 10000));

        Backend.Address saved = backend.addresses.values().iterator().next();
        assertEquals(userId, saved.userId);
        // The backend stores the full province and city names, unlike the shorter text shown in
        // tv_where.
        assertEquals("四川省成都市武侯区", saved.province + saved.city + saved.district);
        assertTrue(pumpUntil(() -> list.findViewById(R.id.recycler_view).getVisibility() == View.VISIBLE, 10000));
        assertEquals("张三", ((TextView) row(list.getWindow().getDecorView(), R.id.recycler_view, 0)
                .findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Depth-first search for a TextView whose text equals the given string; returns the first one
     * in child order, or null when none matches.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void editMakeDefaultDeleteAndAtMostFive() {
        String userId = signIn();
        addAddress(userId, "101");
        addAddress(userId, "102");
        // Two seeded addresses, so the list must show two rows before editing starts.
        AddressManagerActivity list = addressesFromSettings(2);
        View root = list.getWindow().getDecorView();

        tap(row(root, R.id.recycler_view, 0).findViewById(R.id.btn_edit));
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        type(edit, R.id.et_receiver, "李四");
        // the building-type popup of an edited address keeps the address's own district
        SpUtils.setDistrict(edit, "锦江区");
        click(edit, R.id.ll_school);
        // Dismissing the popup without choosing leaves the edited address's detailed text as it
        // was.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(edit, R.id.btn_sure);
        assertTrue(pumpUntil(edit::isFinishing, 10000));
        // The key that sorts lowest as a string is taken to be the first address, the one edited
        // from row 0.
        Backend.Address first = backend.addresses.get(String.valueOf(Integer.parseInt(backend.addresses.keySet().stream().min(String::compareTo).get())));
        assertEquals("李四", first.username);
        assertEquals("四川省成都市武侯区", first.province + first.city + first.district);

        String secondId = backend.addresses.keySet().stream().max(String::compareTo).get();
        // Waits for the list to reload with the edited name before tapping row 1, so the tap hits
        // refreshed rows.
        assertTrue(pumpUntil(() -> "李四".equals(((TextView) row(root, R.id.recycler_view, 0).findViewById(R.id.tv_name)).getText().toString()), 10000));
        tap(row(root, R.id.recycler_view, 1).findViewById(R.id.mCheckbox));
        // After the tap the second address has status 0 and the first has 1, so the default moved
        // to the tapped row.
        assertTrue(pumpUntil(() -> backend.addresses.get(secondId).addressStatus == 0, 10000));
        assertEquals(1, first.addressStatus);

        tap(row(root, R.id.recycler_view, 1).findViewById(R.id.btn_delete));
        TestSupport.confirmDialog();
        assertTrue(pumpUntil(() -> rows(list) == 1, 10000));
        assertTrue(!backend.addresses.containsKey(secondId));

        // One remaining address plus four more makes five; the backend additions only appear after
        // autoRefresh, and then adding a sixth is refused with a toast.
        for (int i = 0; i < 4; i++) {
            addAddress(userId, "20" + i);
        }
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(pumpUntil(() -> rows(list) == 5, 10000));
        click(list, R.id.btn_add_ads);
        assertTrue(awaitToast("最多添加5个地址"));
    }
}
