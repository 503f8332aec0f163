/*
 * Builds one sticker category from the files under the assets sticker folder, caches it in memory
 * and hands it to callers through callbacks. getStickers loads through an Observable only while
 * the cache is empty and otherwise answers at once from the cache. getMaterials flattens the
 * categories into one material list, and getMaterial picks one material from it by name.
 */
package com.fendelix.lite.helper.material

import android.content.Context
import com.fendelix.lite.data.model.chat.Material
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.chat2.Logger
import com.fendelix.lite.data.model.chat.PropCategory as MaterialCategory
import app.util.subscribe3

// 从 assets 加载
internal object StickerHelper {
    private val disposables = CompositeDisposable()
    private val cachedMaterials = arrayListOf<MaterialCategory>()

    /**
     * Each asset file becomes a material whose id is its index in the listing, so files a.png and
     * b.png get ids 0 and 1. Thumbnail and download URL both point at the asset path. A null
     * listing leaves the category with no materials, but the category is still returned.
     */
    private fun loadStickersFromAssets(context: Context): List<MaterialCategory> {
        return mutableListOf<MaterialCategory>().apply {
            val materialCategory = MaterialCategory().apply {
                categoryId = "locale_category_id"
                categoryName = "locale_category_name"
            }
            val materials = arrayListOf<Material>()
            Logger.log("StickerHelper", "apply")
            context.assets.list("sticker")?.forEachIndexed { index, name ->
                Material().apply {
                    thumbUrl = "file:///android_asset/sticker/$name"
                    this.name = name
                    id = index.toString()
                    downloadUrl = "file:///android_asset/sticker/$name"

                    materials.add(this)
                    Logger.log("StickerHelper", name)
                }
            }
            materialCategory.materials = materials

            add(materialCategory)
        }
    }

    private fun emitStickers(context: Context, emitter: ObservableEmitter<List<MaterialCategory>>) {
        val stickers = loadStickersFromAssets(context)
        emitter.onNext(stickers)
        emitter.onComplete()
    }

    /**
     * Replaces the cache contents, then passes the cache list itself to the callback.
     */
    private fun deliverStickers(callback: (List<MaterialCategory>) -> Unit, result: List<MaterialCategory>) {
        cachedMaterials.apply {
            this.clear()
            addAll(result)
        }.also {
            callback(cachedMaterials)
        }
    }

    fun getStickers(context: Context, callback: (List<MaterialCategory>) -> Unit) {
        val observable = if (cachedMaterials.isEmpty()) {
            Observable.create<List<MaterialCategory>> {
                emitStickers(context, it)
            }
        } else null
        // Because also returns the non-null observable, the cached branch runs only when no load
        // was needed. Calls made before the first load finishes each start their own load.
        observable?.also {
            disposables.add(
                    it.subscribe3 {
                        deliverStickers(callback, it)
                    }
            )
        } ?: callback(cachedMaterials)
    }

    /**
     * Gives the first material whose name equals fileName, or null if none does.
     */
    fun getMaterial(context: Context, fileName: String, callback: (Material?) -> Unit) {
        getMaterials(context) {
            callback(it.find {
                it.name == fileName
            })
        }
    }

    fun getMaterials(context: Context, callback: (List<Material>) -> Unit) {
        getStickers(context) {
            mutableListOf<Material>().apply {
                it.flatMap {
                    it.materials
                }.forEach {
                    add(it)
                }
            }.also {
                callback(it)
            }
        }
    }
}
