// Stand-in for CSJ (Pangle) SDK's TTFeedAd: a loaded feed ad.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd {
}
