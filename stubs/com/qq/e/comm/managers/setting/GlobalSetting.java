// Stand-in for GDT (Tencent) SDK's GlobalSetting: process-wide options read at init.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    static Map<String, Boolean> convOptimizeInfo;
    static boolean enableCollectAppInstallStatus = true;

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo = info;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }
}
