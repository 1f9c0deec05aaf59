// Stand-in for CSJ (Pangle) SDK's mediation manager of a loaded ad: its shown price.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(String ecpm) {
        showEcpm = new MediationAdEcpmInfo(ecpm);
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
