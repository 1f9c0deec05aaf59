// Stand-in for the Cocos engine's CocosHelper. There is no game thread here: a task for it runs at
// once on the caller's thread.
package com.cocos.lib;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
