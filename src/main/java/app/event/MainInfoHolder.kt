/*
 * Wraps a MainInfoModel privately, and the class exposes no accessor for it.
 */
package app.event

import com.fendelix.lite.data.model.config.MainInfoModel

class MainInfoHolder(private val mainInfoModel: MainInfoModel)
