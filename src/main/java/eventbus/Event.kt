package eventbus

/**
 * Base of the events that eventbus.EventBus delivers; listeners are found by the event's class.
 */
open class Event
