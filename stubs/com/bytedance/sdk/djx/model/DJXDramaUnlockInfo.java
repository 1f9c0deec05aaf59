// Stand-in for the CSJ drama SDK's DJXDramaUnlockInfo: an unlock of episodes of a drama.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    final long dramaId;
    final int lockSet;
    final DJXDramaUnlockMethod method;
    final boolean cancelUnlock;
    final String cancelMessage;
    final boolean skip;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock,
                              String cancelMessage, boolean skip) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancelUnlock = cancelUnlock;
        this.cancelMessage = cancelMessage;
        this.skip = skip;
    }
}
