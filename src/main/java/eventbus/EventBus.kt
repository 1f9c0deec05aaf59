/*
 * Process-wide registry that maps event names to listener lists and delivers events three ways:
 * synchronously, queued to the main thread, or "sticky" to the last registered listener. Listeners
 * are registered under the names that listEvents() returns, and every public method locks the
 * object. postEvent picks each target when it posts, so a listener unregistered before its task
 * runs still gets the event. A sticky post looks up its target only when it runs on the main
 * thread.
 */
package eventbus

import android.os.Handler
import android.os.Looper
import java.util.HashMap
import java.util.LinkedList

object EventBus {
    /**
     * Lookups use the event's runtime class name, so only listeners registered under exactly that
     * name match.
     */
    private val listenersByEvent: HashMap<String, LinkedList<EventListener>> =
        HashMap<String, LinkedList<EventListener>>()
    private val mainHandler = Handler(Looper.getMainLooper())


    // Delivers the event only to the most recently registered listener.
    @Synchronized
    fun dispatchSticky(event: Event) {
        listenersByEvent.get(event.javaClass.name)?.takeIf { it.isNotEmpty() }?.last()?.onEvent(event)
    }

    @Synchronized
    fun postEvent(event: Event) {
            listenersByEvent.get(event.javaClass.name)?.forEach {
                mainHandler.post(EventDispatchTask(it, event))
            }
    }

    @Synchronized
    fun postSticky(event: Event) {
        mainHandler.post(StickyEventTask(event))
    }

    @Synchronized
    fun register(listener: EventListener?) {
        listener?.listEvents()?.forEach { event ->
            var listeners: LinkedList<EventListener>? = listenersByEvent.get(event.name)
            // Creates the list the first time any listener registers for that name.
            if (listeners == null) {
                listeners = LinkedList<EventListener>()
                listenersByEvent.put(event.name, listeners)
            }
            // The duplicate check stops one listener from getting the same event twice.
            if (!listeners.contains(listener!!)) {
                listeners.add(listener)
            }
        }
    }

    @Synchronized
    fun sendEvent(event: Event) {
            // Runs synchronously on the caller's thread while holding the lock, over a copy, so a
            // listener may unregister itself in onEvent.
            listenersByEvent.get(event.javaClass.name)?.toList()?.forEach { listener ->
                    listener.onEvent(event)
            }
    }

    @Synchronized
    fun unregister(listener: EventListener?) {
        listener?.listEvents()?.forEach {
            // Removing only the last occurrence is enough, because register's check allows at most
            // one.
            listenersByEvent.get(it.name)?.removeLastOccurrence(listener)
        }
    }

    private class EventDispatchTask(
        val listener: EventListener,
        val event: Event
    ) : Runnable {
        override fun run() {
            listener.onEvent(event)
        }
    }

    private class StickyEventTask(val event: Event) : Runnable {
        override fun run() {
            listenersByEvent.get(event.javaClass.name)?.takeIf { it.isNotEmpty() }?.last()?.onEvent(event)
        }
    }
}
