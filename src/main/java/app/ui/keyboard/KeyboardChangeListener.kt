package app.ui.keyboard

/**
 * Reports keyboard visibility, whether it changed, and the screen height it covers.
 */
interface KeyboardChangeListener {

    /**
     * Method triggered when the keyboard show or gone.
     *
     * @param isOpen   The keyboard is open or closed.
     * @param isChange The keyboard is changed.
     * @param height   The keyboard occupy part of the screen height.
     */

    fun onKeyboardChanged(isOpen: Boolean, isChange: Boolean, height: Int)
}
