/*
 * Static gate around IdentifierSdk. init records whether the SDK reported support and sets the
 * initialized flag. Both getters throw until init has run.
 */
package app.device;

import android.content.Context;

import identifier.IdentifierSdk;
import identifier.SdkState;

public abstract class OuidManager {

    //设备唯一身份ID
    public static void init(Context context) {
        SdkState.supported = IdentifierSdk.Holder.INSTANCE.initialize(context.getApplicationContext());
        SdkState.initialized = true;
    }

    /**
     * Requires init to have run, then returns the support result from initialize, not the
     * initialized flag.
     */
    public static boolean isInitialized() {
        if (!SdkState.initialized)
            throw new RuntimeException("SDK Need Init First!");
        return SdkState.supported;
    }

    public static String getOuid(Context context) {
        if (!SdkState.initialized)
            throw new RuntimeException("SDK Need Init First!");
        return IdentifierSdk.Holder.INSTANCE.getValue(context.getApplicationContext(), "OUID");
    }
}
