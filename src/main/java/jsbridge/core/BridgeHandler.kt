package jsbridge.core

/** A custom handler of bridge calls; JsBridgeFacade has none to give. */
interface BridgeHandler
