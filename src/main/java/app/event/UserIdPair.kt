/*
 * Holds a user id plus an optional extra string that defaults to null.
 */
package app.event

class UserIdPair(val userId: String, val extra: String? = null)
