/*
 * Holds a fixed list of integer business type codes, several of which match values that
 * MessageHelper.toMessageCode returns.
 */
package app.chat3

/**
 * 业务Type码
 */
object TypeCodes {
    val codes = listOf(
        -99,
        0,
        32,
        48,
        64,
        80,
        96,
        112,
        129,
        256,
        129,
        134,
        131,
        132,
        133,
        168,
        136,
        137,
        163,
        165,
        144
    )

    private val extraCodes = listOf(
        167,
        164
    )
}
