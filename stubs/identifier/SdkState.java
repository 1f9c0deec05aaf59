// Stand-in for the device-identifier SDK's state flags (identifier.SdkState), set by app.device.OuidManager.
package identifier;

public final class SdkState {
    public static boolean initialized;
    public static boolean supported;
}
