/*
 * Exercises the singleton EventBus with recording listeners: registration, when each send method
 * delivers, sticky delivery, filtering by event type, and unregistering during delivery. postEvent
 * and postSticky queue their delivery on the main looper, so those tests idle the shadow looper
 * before counting, while sendEvent and dispatchSticky deliver before they return. Because the bus
 * is one shared instance, tearDown unregisters both recorders so no listener carries over into the
 * next test.
 */
package eventbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.ttcjpaysdk.base.framework.event.EmptyEventA;
import com.android.ttcjpaysdk.base.framework.event.FacePlusSourceEvent;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTest;

public class EventBusTest extends AppTest {
    /**
     * JUnit builds a new test object per test, so these recorders start empty each time, but the
     * bus they register with does not.
     */
    private final Recorder first = new Recorder();
    private final Recorder second = new Recorder();

    @After
    public void tearDown() {
        // stickyEventsReachOnlyTheLastListener has already unregistered second by now, so tearDown
        // relies on unregister accepting a listener that is not registered.
        EventBus.INSTANCE.unregister(first);
        EventBus.INSTANCE.unregister(second);
    }

    @Test
    public void postEventRunsOnTheMainLooperAndSendEventAtOnce() {
        EventBus.INSTANCE.register(first);
        // The second registration adds no second copy: the counts 1 and then 2 below show one
        // delivery per event.
        EventBus.INSTANCE.register(first);
        EventBus.INSTANCE.postEvent(new EmptyEventA());
        // Nothing yet, because postEvent only queued the delivery on the main looper.
        assertEquals(0, first.received.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.received.size());
        // sendEvent delivers synchronously, so the count rises without idling the looper.
        EventBus.INSTANCE.sendEvent(new EmptyEventA());
        assertEquals(2, first.received.size());
    }

    @Test
    public void stickyEventsReachOnlyTheLastListener() {
        EventBus.INSTANCE.register(first);
        EventBus.INSTANCE.register(second);
        // dispatchSticky delivers at once and only to the last registered listener, which is
        // second here, so first gets nothing from it.
        EventBus.INSTANCE.dispatchSticky(new EmptyEventA());
        EventBus.INSTANCE.postSticky(new EmptyEventA());
        EventBus.INSTANCE.unregister(second);
        shadowOf(Looper.getMainLooper()).idle();
        // postSticky picks its target when it runs: by then the last listener is the first one.
        assertEquals(1, first.received.size());
        // second's one event came from dispatchSticky, before it was unregistered.
        assertEquals(1, second.received.size());
    }

    @Test
    public void unregisteredListenerAndOtherEventTypesGetNothing() {
        EventBus.INSTANCE.register(first);
        EventBus.INSTANCE.unregister(first);
        EventBus.INSTANCE.sendEvent(new EmptyEventA());
        EventBus.INSTANCE.register(first);
        // first lists only EmptyEventA, so an event of another class is filtered out even while
        // first is registered.
        EventBus.INSTANCE.sendEvent(new FacePlusSourceEvent("face_plus_from_h5"));
        assertEquals(0, first.received.size());
    }

    @Test
    public void aListenerLeavingInSendEventLetsTheOthersHearIt() {
        Recorder leaving = new Recorder() {
            @Override
            public void onEvent(Event event) {
                super.onEvent(event);
                // The listener leaves the bus in the middle of sendEvent; delivery must still
                // reach first, registered after it.
                EventBus.INSTANCE.unregister(this);
            }
        };
        EventBus.INSTANCE.register(leaving);
        EventBus.INSTANCE.register(first);
        EventBus.INSTANCE.sendEvent(new EmptyEventA());
        assertEquals(1, leaving.received.size());
        assertEquals(1, first.received.size());
    }

    private static class Recorder implements EventListener {
        final List<Event> received = new ArrayList<>();

        @SuppressWarnings("unchecked")
        @Override
        public Class<? extends Event>[] listEvents() {
            // The classes returned here decide which events reach onEvent; a generic array cannot
            // be created directly, hence the raw array and the unchecked warning.
            return new Class[] {EmptyEventA.class};
        }

        @Override
        public void onEvent(Event event) {
            received.add(event);
        }
    }
}
