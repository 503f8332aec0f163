/*
 * Process-wide dispatcher that sends a text to registered ShowListeners and holds an integer
 * state. The shared instance is created on demand by obtainInstance. getInstance may return null
 * before that, and setInstance can replace or clear it.
 */
package app.media

import com.fendelix.lite.helper.CountDownHelper
import java.util.ArrayList

class ShowDispatcher {


    private var state: Int = 0
    private var listeners: MutableList<ShowListener> = ArrayList()

    fun addListener(callback: ShowListener) {
        // The contains check keeps each listener registered once, so notifyShow calls each one
        // once.
        if (!listeners.contains(callback)) listeners.add(callback)
    }

    fun notifyShow(str: String?) {
        listeners.forEach {
            it.onShow(str)
        }
    }

    fun removeListener(callback: ShowListener?) {
        if (listeners.indexOf(callback) != -1) listeners.remove(callback)
    }

    fun setState(i: Int) {
        // State changes only while CountDownHelper reports counting; otherwise the call is ignored
        // and the old state remains.
        if (CountDownHelper.getInstance().isCounting()) {
            state = i
        }
    }

    fun isActive(): Boolean {
        // Only the exact value 258 counts as active. The initial 0 does not.
        return state == 258
    }

    interface ShowListener {
        fun onShow(text: String?)
    }

    companion object {
        private var instance: ShowDispatcher? = null



        fun getInstance(): ShowDispatcher? {
            return instance
        }

        /**
         * Creates the dispatcher under a class lock when none exists, then returns the shared one.
         */
        fun obtainInstance(): ShowDispatcher {
            if (getInstance() == null) {
                synchronized(ShowDispatcher::class.java) {
                    if (getInstance() == null) {
                        setInstance(ShowDispatcher())
                    }
                }
            }
            return getInstance()!!
        }

        fun setInstance(dispatcher: ShowDispatcher?) {
            instance = dispatcher
        }
    }
}
