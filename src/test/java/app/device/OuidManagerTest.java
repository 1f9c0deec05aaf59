/*
 * Checks that OuidManager gives a stable 36-character id once initialized, and throws while the
 * SDK's state says it is not.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import identifier.SdkState;

import testsupport.AppTest;

public class OuidManagerTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ouidIsThisInstallsIdOnceInitialized() {
        OuidManager.init(context);
        assertTrue(OuidManager.isInitialized());
        String ouid = OuidManager.getOuid(context);
        assertEquals(36, ouid.length());
        // A second init keeps the id from the first.
        OuidManager.init(context);
        assertEquals(ouid, OuidManager.getOuid(context));
    }

    @Test
    public void callsBeforeInitThrow() {
        // The shared flag is set false first, so even isInitialized throws rather than answering
        // false.
        SdkState.initialized = false;
        assertThrows(RuntimeException.class, () -> OuidManager.getOuid(context));
        assertThrows(RuntimeException.class, OuidManager::isInitialized);
    }
}
