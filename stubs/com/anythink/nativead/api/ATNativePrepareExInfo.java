// Stand-in for TopOn (AnyThink) SDK's ATNativePrepareExInfo: the clickable views of a self-rendered ad.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
