package materialmodel

import com.fendelix.lite.data.model.chat.Material

/** A tab of stickers: its id, title and materials. */
class MaterialCategory {
    var categoryId: String? = null
    var categoryName: String? = null
    var materials: List<Material> = emptyList()
}
