// Stand-in for TopOn's Baidu privacy controller: which device data Baidu may read.
package com.anythink.network.baidu;

public abstract class BaiduATCustomController {
    public abstract boolean getPermissionAppList();

    public abstract boolean getPermissionOAID();
}
