/*
 * Drives the app's EventBus wrapper with a subscriber that records every FollowChangeEvent it
 * gets. A subscriber registered twice still receives each event once, and a null post never
 * reaches it. Once it is unregistered, nothing more arrives.
 */
package app.event

import android.app.Application
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBusTest {
    class Subscriber {
        val received = mutableListOf<FollowChangeEvent>()

        @Subscribe
        fun onFollowChange(event: FollowChangeEvent) {
            received += event
        }
    }

    @Test
    fun postedEventReachesRegisteredSubscriberOnce() {
        val subscriber = Subscriber()
        EventBus.register(subscriber)
        // The second registration of the same object must not double the delivery.
        EventBus.register(subscriber)
        EventBus.post(FollowChangeEvent("u1", true))
        EventBus.post(null)
        EventBus.unregister(subscriber)
        EventBus.post(FollowChangeEvent("u1", false))
        // Only the first post is recorded; the null post and the post after unregister add
        // nothing.
        assertEquals(listOf(FollowChangeEvent("u1", true)), subscriber.received)
    }
}
