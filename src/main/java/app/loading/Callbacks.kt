/*
 * Declares lifecycle callbacks for the prepare, start, pause and finish stages.
 */
package app.loading

interface Callbacks {
    fun onPrepare()
    fun onStart()
    fun onPause()
    fun onFinish()
}
