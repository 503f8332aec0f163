package trumpet

/**
 * One trumpet message: sender, receiver and the gift image.
 */
data class TrumpetInfo(val from: String?, val to: String?, val uri: String?)
