// Stand-in for the CSJ drama SDK's DJXDramaUnlockMethod: how episodes get unlocked.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
