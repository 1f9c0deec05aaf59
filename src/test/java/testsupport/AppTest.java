/*
 * Each test gets the SDK initialised from the app's config first; afterwards the static state that
 * outlives a Robolectric test is reset. waitFor and settle drive the paused main looper while
 * OkHttp answers on its own threads. waitFor only runs tasks already due until a condition holds.
 * settle also moves the virtual clock, so delayed tasks run, until the app goes quiet. scriptsToJs
 * reads back what was logged under the CocosJS tag.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.cocos.game.MvpApplication;
import com.common.sdk.WaterGameSDK;
import com.common.sdk.config.SdkConfig;
import com.common.sdk.config.SdkConfigManager;
import com.common.sdk.network.HttpProxy;

import org.cocos2dx.javascript.AdBridge;
import org.cocos2dx.javascript.CommonBridge;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Base of the tests that run the app's code. A test starts as a new process would: the process-wide
 * singletons that the previous test set up (the SDK, the event bus, the bridges' activity, the HTTP
 * client's hooks and cookies, the login cookie, the Alipay SDK's last call) are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Taken once at class load, before any test adds interceptors (routeFixedHosts replaces the
     * client), so restoring it after a test drops every hook that test added.
     */
    private static final OkHttpClient PLAIN_CLIENT = HttpProxy.getClient();
    protected Application app;

    @Before
    public void setUpSdk() {
        app = RuntimeEnvironment.getApplication();
        if (!WaterGameSDK.getInstance().isInitialized()) {
            WaterGameSDK.getInstance().init(app, SdkConfig.load(app));
        }
    }

    @After
    public void dropProcessState() throws Exception {
        setStatic(WaterGameSDK.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        // The config manager gets an empty config rather than being cleared, so later reads see no
        // properties instead of the previous test's.
        SdkConfigManager.getInstance().init(new SdkConfig(new java.util.Properties()));
        CommonBridge.activity = null;
        AdBridge.activity = null;
        HttpProxy.setClient(PLAIN_CLIENT);
        MvpApplication.cookie = null;
        // The map is emptied in place, so any holder of the same map sees it empty too.
        Field cookies = HttpProxy.class.getDeclaredField("COOKIES");
        cookies.setAccessible(true);
        ((java.util.Map<?, ?>) cookies.get(null)).clear();
        // The Alipay SDK refuses a call within 3 s of the last one; a new process has none.
        setStatic(com.alipay.sdk.app.OpenAuthTask.class, "f", -1L);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads).
     */
    protected static void waitFor(BooleanSupplier condition) {
        // A 10 s real-time deadline. idle() runs only tasks due at the current virtual time and
        // never moves the clock, so delayed tasks such as retries do not run here.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The pause lets OkHttp's threads post their answers to the looper before the next
            // round.
            sleep();
        }
    }

    /**
     * Runs the app until nothing is left to do: no HTTP call in flight and no task on the main
     * looper, running delayed tasks (retries, timers, animations) by moving the clock up to
     * maxVirtualMillis ahead.
     */
    public static void settle(long maxVirtualMillis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Delayed tasks run only up to this virtual time, e.g. settle(5000) at uptime 100 runs
        // tasks due by 5100 and leaves one due at 6000.
        long clockEnd = SystemClock.uptimeMillis() + maxVirtualMillis;
        // A 20 s real-time cap ends the loop even if the app never goes quiet, and it returns
        // without failing.
        long wallEnd = System.currentTimeMillis() + 20000;
        // Counts quiet rounds in a row; three are needed because an HTTP answer or a posted task
        // can arrive just after one quiet round.
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < wallEnd) {
            main.idle();
            Dispatcher dispatcher = HttpProxy.getClient().dispatcher();
            // While a call is running or queued, the clock is not moved, so a timeout or retry
            // cannot fire ahead of the answer.
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                quiet = 0;
                sleep();
                continue;
            }
            Duration next = main.getNextScheduledTaskTime();
            // Robolectric gives a zero Duration when nothing is scheduled; a task due after
            // clockEnd counts as quiet.
            if (!next.isZero() && next.toMillis() <= clockEnd) {
                // Moves the clock by the gap to the next task, at least 1 ms, e.g. uptime 1000 and
                // a task at 1500 gives 500 ms; a task already due gives 1 ms.
                main.idleFor(Duration.ofMillis(Math.max(1, next.toMillis() - SystemClock.uptimeMillis())));
                quiet = 0;
            } else {
                quiet++;
                sleep();
            }
        }
    }

    public static void settle() {
        settle(5000);
    }

    /**
     * The scripts the app sent to the game's JS (the engine stand-in logs each one).
     */
    public static List<String> scriptsToJs() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJS")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
