/*
 * Empty interface declaring no members; implementing it adds only the type.
 */
package app.loading

interface Placeholder
