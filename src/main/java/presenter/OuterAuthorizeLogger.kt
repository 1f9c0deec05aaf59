package presenter

/**
 * The outer authorize screen's logger; its presenter holds it and the screen reads it through getLogger().
 */
class OuterAuthorizeLogger
