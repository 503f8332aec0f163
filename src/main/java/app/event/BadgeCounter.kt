/*
 * Process-wide singleton holding three badge counts. Each setter stores its value and posts a
 * ChangeEvent through EventBus, so subscribers must call getTotal to get the summed figure.
 */
package app.event

/**
 * 三个计数的汇总，每次变更后发送 ChangeEvent
 */
class BadgeCounter private constructor() {
    private var firstCount = 0
    private var secondCount = 0
    private var thirdCount = 0

    fun setSecondCount(count: Int) {
        this.secondCount = count
        postChange()
    }

    fun setThirdCount(count: Int) {
        this.thirdCount = count
        postChange()
    }

    fun reset() {
        // Posts only when a count actually changes, so resetting an all-zero counter sends no
        // event.
        if (firstCount != 0 || secondCount != 0 || thirdCount != 0) {
            firstCount = 0
            secondCount = 0
            thirdCount = 0
            postChange()
        }
    }

    fun getTotal(): Int {
        return firstCount + secondCount + thirdCount
    }

    private fun postChange() {
        EventBus.post(ChangeEvent())
    }

    companion object {
        private val instance = BadgeCounter()
        fun getInstance(): BadgeCounter {
            return instance
        }
    }
}
