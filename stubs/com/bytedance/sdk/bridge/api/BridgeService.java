// Stand-in for the bridge SDK's BridgeService (com.bytedance.sdk.bridge.api): the error report hook that
// JsBridgeFacade finds through servicelocator.ServiceLocator. The SDK supplies the implementation.
package com.bytedance.sdk.bridge.api;

public interface BridgeService {
    void reportErrorInfo(String tag, String info);
}
