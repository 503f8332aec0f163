/*
 * Keeps every non-null trimmable passed to it in a linked list; duplicates stay, and unregistering
 * removes only the first matching entry.
 */
package app.util

import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import java.util.LinkedList

class TrimmableRegistry : MemoryTrimmableRegistry {

    private val trimmables: LinkedList<MemoryTrimmable> = LinkedList()

    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable?) {
        trimmable?.let { trimmables.add(it) }
    }

    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable?) {
        trimmable?.let { trimmables.remove(it) }
    }

}
