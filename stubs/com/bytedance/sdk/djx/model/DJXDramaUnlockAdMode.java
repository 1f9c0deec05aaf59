// Stand-in for the CSJ drama SDK's DJXDramaUnlockAdMode: who shows the unlock ad.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON, MODE_SPECIFIC
}
