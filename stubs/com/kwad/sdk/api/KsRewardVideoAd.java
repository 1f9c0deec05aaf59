// Stand-in for Kuaishou SDK's KsRewardVideoAd: a loaded Kuaishou reward video.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
}
