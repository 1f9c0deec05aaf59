// Stand-in for Sigmob SDK's WindCustomController: which device data Sigmob may read (all by default).
package com.sigmob.windad;

public abstract class WindCustomController {
    /**
     * Sigmob's class also has switches such as isCanUseLocation and isCanUsePhoneState; this stub
     * keeps only this one.
     */
    public boolean isCanUseAppList() {
        return true;
    }
}
