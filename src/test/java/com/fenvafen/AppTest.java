package com.fenvafen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvafen.backend.Backend;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Each test gets a fresh backend replacement on the proxy port and all runtime permissions granted. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.grantAllPermissions();
        // ButterKnife ignores taps until a tapped view's queue re-enables them; a view a previous test left
        // detached never does
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Taps the screen's "get code" control and returns the SMS code the backend logged for the phone. */
    protected String smsCode(Activity screen, String phone) {
        backend.smsCodes.remove(phone);
        TestSupport.click(screen, R.id.tv_verification);
        assertTrue(TestSupport.pumpUntil(() -> backend.smsCodes.containsKey(phone), 10000));
        return backend.smsCodes.get(phone);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // screens of this test stay subscribed to the default EventBus: start the next test with a new one
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }
}
