// Stand-in for Kuaishou SDK's KsCustomController: which device data Kuaishou may read (all by default).
package com.kwad.sdk.api;

public abstract class KsCustomController {
    /**
     * Kuaishou's class also has switches such as canReadLocation and canUsePhoneState; this stub
     * keeps only this one.
     */
    public boolean canReadInstalledPackages() {
        return true;
    }
}
