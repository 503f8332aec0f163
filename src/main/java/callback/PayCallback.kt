/*
 * Single-method fun interface, so a Kotlin lambda can be passed wherever a PayCallback is
 * expected.
 */
package callback

/** Told once a payment channel has finished launching its flow (whatever the outcome). */
fun interface PayCallback {
    fun release()
}
