/*
 * A listener names the event classes it wants and receives each matching event through onEvent.
 */
package eventbus

/**
 * Receives the events of the classes it lists from eventbus.EventBus.
 */
interface EventListener {
    fun listEvents(): Array<Class<out Event>>

    fun onEvent(event: Event)
}
