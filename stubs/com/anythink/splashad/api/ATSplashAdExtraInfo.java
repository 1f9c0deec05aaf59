// Stand-in for TopOn (AnyThink) SDK's ATSplashAdExtraInfo: extra data of a splash dismiss.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
