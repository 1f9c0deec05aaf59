package bridgebase

/** The bridge's configuration; JsBridgeFacade has none to give. */
class BridgeOptions
