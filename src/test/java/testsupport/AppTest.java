package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.common.sdk.WaterGameSDK;
import com.common.sdk.config.SdkConfig;
import com.common.sdk.config.SdkConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app's code: the SDK is set up on this test's Application, and its
 * process-wide singleton is dropped after the test, as a new process would start without it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void setUpSdk() {
        app = RuntimeEnvironment.getApplication();
        if (!WaterGameSDK.getInstance().isInitialized()) {
            WaterGameSDK.getInstance().init(app, SdkConfig.load(app));
        }
    }

    @After
    public void dropSdk() throws Exception {
        Field instance = WaterGameSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SdkConfigManager.getInstance().init(new SdkConfig(new java.util.Properties()));
    }

    /**
     * Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
