package com.fenvafen;

import com.fenvafen.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test gets a fresh backend replacement on the proxy port and all runtime permissions granted. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.grantAllPermissions();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
