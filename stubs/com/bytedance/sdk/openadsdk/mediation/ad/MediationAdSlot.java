// Stand-in for CSJ (Pangle) SDK's MediationAdSlot: the mediation options of a load.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public static class Builder {
        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
