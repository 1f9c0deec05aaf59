// Stand-in for CSJ (Pangle) SDK's TTNativeExpressAd: a loaded template (banner) ad.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
}
