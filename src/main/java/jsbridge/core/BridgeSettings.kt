package jsbridge.core

/** The bridge's settings; JsBridgeFacade has none to give. */
class BridgeSettings
