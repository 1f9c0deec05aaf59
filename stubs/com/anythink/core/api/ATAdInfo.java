// Stand-in for TopOn (AnyThink) SDK's ATAdInfo: the filled ad's source, network and price. Field "a"
// holds the network adapter that filled it, as the real class does.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    private final Object a;
    private final String adsourceId;
    private final int networkFirmId;
    private final String networkPlacementId;
    private final double ecpm;
    private final Map<String, Object> localExtra;

    public ATAdInfo(String adsourceId, int networkFirmId, String networkPlacementId, double ecpm, Object adapter) {
        this(adsourceId, networkFirmId, networkPlacementId, ecpm, adapter, new HashMap<>());
    }

    private ATAdInfo(String adsourceId, int networkFirmId, String networkPlacementId, double ecpm, Object adapter,
                     Map<String, Object> localExtra) {
        this.a = adapter;
        this.adsourceId = adsourceId;
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
        this.localExtra = localExtra;
    }

    ATAdInfo forLoad(Map<String, Object> localExtra) {
        return new ATAdInfo(adsourceId, networkFirmId, networkPlacementId, ecpm, a, new HashMap<>(localExtra));
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public Map<String, Object> getLocalExtra() {
        return localExtra;
    }

    /**
     * Unlike TopOn's ATAdInfo, whose toString gives all of the ad's info as JSON, this stub writes
     * only four fields in braces.
     */
    @Override
    public String toString() {
        return "ATAdInfo{adsourceId=" + adsourceId + ", networkFirmId=" + networkFirmId
                + ", networkPlacementId=" + networkPlacementId + ", ecpm=" + ecpm + "}";
    }
}
