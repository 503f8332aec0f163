/*
 * Event carrying a user id and its followed flag, with data-class value equality.
 */
package app.event

data class FollowChangeEvent(
    val userId: String,
    val followed: Boolean
)
