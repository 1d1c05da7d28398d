package com.fenvafen.activity;

import static com.fenvafen.TestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.maps2d.model.Marker;
import com.fenvafen.R;
import com.fenvafen.TestSupport;
import com.fenvafen.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.grantAllPermissions();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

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

        assertTrue(TestSupport.feedGpsUntil(30.646, 104.0426, () -> parcelMarkers(activity) == 2));
    }
}
