/*
 * Drives HomeActivity under Robolectric against the backend inherited from AppTest. It covers the
 * signed-out map with nearby parcel markers, the denied-permission path through the app settings
 * screen, and the signed-in drawer with its post and send modes. Each test seeds data through
 * backend calls, builds the activity, then pumps the looper with TestSupport helpers until a
 * condition holds. Started activities are read from the shadow's queue, so a check that reads them
 * also consumes them.
 */
package com.fenvafen.activity;

import static com.fenvafen.TestSupport.click;
import static com.fenvafen.TestSupport.next;
import static com.fenvafen.TestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.fenvafen.AppTest;
import com.fenvafen.R;
import com.fenvafen.TestSupport;
import com.fenvafen.util.SpUtils;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTest {

    /**
     * Counts only markers whose attached object is an Integer, which this test takes as the parcel
     * markers; markers with any other object, or none, are not counted.
     */
    private int parcelMarkers(HomeActivity activity) {
        int count = 0;
        for (Marker marker : activity.mapView.getMap().getMapScreenMarkers()) {
            if (marker.getObject() instanceof Integer) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void signedOutHomeShowsNearbyParcelsAfterGpsFix() {
        // No signIn follows, so the home screen is built signed out while the backend holds two
        // orders from this poster.
        String poster = TestSupport.register(backend, "13800000001", "secret1");
        backend.call("/createAddress", params("userId", poster, "username", "张三", "mobilePhone", "13800000001",
                "province", "四川省", "city", "成都市", "district", "武侯区", "addressPostfix", "一号楼", "flag", "0"));
        String addressId = backend.addresses.keySet().iterator().next();
        for (int i = 0; i < 2; i++) {
            backend.call("/createExpressOrder", params("userId", poster, "userAddress", addressId,
                    "expressCommission", "3", "dateStr", "10:00-11:00", "payType", "0"));
        }

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_my_state).getVisibility());
        assertNotNull(activity.mapView.getMap());
        // AndPermission asks for the permissions through its own screen
        assertNotNull(activity.getPackageManager().resolveActivity(new Intent(activity, PermissionActivity.class), 0));

        // GPS fixes are fed until exactly two parcel markers appear, one per order created above;
        // the assertion fails if feedGpsUntil gives up first.
        assertTrue(TestSupport.feedGpsUntil(30.646, 104.0426, () -> parcelMarkers(activity) == 2));
    }

    /** Whether the home screen has opened the new-parcel form since this was last asked. */
    private static boolean openedPostForm(HomeActivity home) {
        boolean opened = false;
        // Drains every queued start rather than stopping at the first match, so the next call sees
        // only activities started after this one; the |= keeps the loop running after a hit.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            opened |= started.getComponent() != null && PostBillActivity.class.getName().equals(started.getComponent().getClassName());
        }
        return opened;
    }

    @Test
    public void deniedPermissionsLeadToTheSettingsScreenAndTheMapStartsOnReturn() {
        String id = TestSupport.register(backend, "13912345678", "secret1");
        TestSupport.signIn(id, "13912345678");
        // Fine location is denied for the application, so the permission request that
        // AndPermission shows comes back refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The first activity HomeActivity starts is AndPermission's screen; building it from that
        // same intent lets the test answer the request it carries.
        Activity ask = Robolectric.buildActivity(PermissionActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // The condition is never true, so this just runs the looper for the full second while the
        // refusal travels back to HomeActivity.
        TestSupport.pumpUntil(() -> false, 1000);
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // with no map yet, the locate and post buttons wait
        click(home, R.id.btn_post);
        click(home, R.id.ib_location);
        click(home, R.id.btn_post_send);
        assertFalse(openedPostForm(home));

        // Mirrors leaving for the settings screen and returning: stop, grant, restart, then
        // deliver the CANCELED result before resume, which is the order Android uses when a result
        // activity returns.
        controller.pause().stop();
        TestSupport.grantAllPermissions();
        controller.restart().start();
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        // btn_post_send is clicked on each GPS step because it does nothing until the map is up;
        // the loop ends once a click opens PostBillActivity.
        assertTrue(TestSupport.feedGpsUntil(30.646, 104.0426, () -> {
            click(home, R.id.btn_post_send);
            return openedPostForm(home);
        }));
    }

    @Test
    public void signedInDrawerShowsTheUserAndTheModeSwitchPicksTheScreen() {
        String id = TestSupport.register(backend, "13912345678", "secret1");
        backend.users.get(id).balance = 12.5;
        backend.users.get(id).score = "4.0";
        backend.users.get(id).outDate = "2099-12-31";
        TestSupport.signIn(id, "13912345678");
        SpUtils.setFlag(RuntimeEnvironment.getApplication(), "2"); // a yearly member, as the login stores it
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView phone = home.findViewById(R.id.tv_phone);
        // The drawer is filled asynchronously, so the test waits up to ten seconds for the phone
        // line to become visible before reading any field.
        assertTrue(TestSupport.pumpUntil(() -> phone.getVisibility() == View.VISIBLE, 10000));
        // The middle four of the eleven digits are replaced by full-width asterisks, not ASCII
        // ones.
        assertEquals("139＊＊＊＊5678", phone.getText().toString());
        assertEquals(4f, home.starBar.getRating(), 0f);
        // The balance of 12.5 set above is shown with two decimals and the yuan sign.
        assertEquals("12.50元", home.tvProperty.getText().toString());
        assertEquals(View.VISIBLE, home.iv_vip.getVisibility());
        // Flag 2 puts the yearly badge on the view's background and leaves its foreground drawable
        // empty.
        assertEquals(R.drawable.ic_vip_nian, shadowOf(home.iv_vip.getBackground()).getCreatedFromResId());
        assertNull(home.iv_vip.getDrawable());

        click(home, R.id.btn_post);
        // After btn_post hides ivSend, btn_post_send opens the new-parcel form; after btn_send,
        // the same button leads this user to NoJurisdictionActivity.
        assertEquals(View.INVISIBLE, home.ivSend.getVisibility());
        click(home, R.id.btn_post_send);
        next(home, PostBillActivity.class);
        click(home, R.id.btn_send);
        click(home, R.id.btn_post_send);
        next(home, NoJurisdictionActivity.class);

        // The first back key-up shows a toast asking for a second press to exit.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
