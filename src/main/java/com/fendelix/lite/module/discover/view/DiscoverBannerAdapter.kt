/*
 * Binds banner items for a Banner carousel, showing each one either as an SVGA animation decoded
 * from its svga URL or as a Fresco image loaded from its thumbnail. onBindView picks the mode for
 * each item and hides the other view. onCreateHolder ties SVGA playback to the view's window
 * attachment. The view tag holds the URL being decoded, so a late result for an earlier banner is
 * dropped.
 */
package com.fendelix.lite.module.discover.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.lite.R
import com.fendelix.lite.data.model.other.BannerModel
import com.fendelix.lite.databinding.ItemDiscoverBannerBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.youth.banner.adapter.BannerAdapter
import java.net.URL
import com.opensource.svgaplayer.SVGADrawable

class DiscoverBannerAdapter(list: List<BannerModel>?) : BannerAdapter<BannerModel, DiscoverBannerAdapter.BannerViewHolder>(list) {

	inner class BannerViewHolder(val binding: ItemDiscoverBannerBinding) : RecyclerView.ViewHolder(binding.root)

	private fun loadWebpImage(view: SimpleDraweeView, url: String?) {
		/**
		 * Passing the view's current controller lets Fresco reuse it when the holder is rebound,
		 * and animated images start playing on their own.
		 */
		val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
			.setUri(url)
			.setAutoPlayAnimations(true)
			.setOldController(view.controller)
			.build()
		view.controller = controller
	}

	private fun loadSVGAImage(view: SVGAImageView, url: String?) {
		// A null URL loads nothing and leaves whatever the view showed before.
		url?.let {
			val svgaParser = SVGAParser.shareParser()
			// The tag is set before decoding starts, so onComplete compares against the latest
			// request for this view.
			view.tag = url
			svgaParser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
				override fun onComplete(videoItem: SVGAVideoEntity) {
					// The holder may have been rebound to another banner while this decode ran.
					if (view.tag != url) return
					SVGADrawable(videoItem).let {
						view.setImageDrawable(it)
						view.startAnimation()
					}
				}

				// Decode failures are ignored, leaving the view's current drawable in place.
				override fun onError() {
				}
			})
		}
	}

	override fun onBindView(holder: BannerViewHolder, data: BannerModel, position: Int, size: Int) {
		// TextUtils.isEmpty also covers null, so a missing svga falls back to the thumbnail path.
		if (!TextUtils.isEmpty(data.svga)) {
			holder.binding.run {
				iv.visibility = View.GONE
				svgaAnimView.visibility = View.VISIBLE
				loadSVGAImage(svgaAnimView, data.svga)
			}
		} else {
			holder.binding.run {
				iv.visibility = View.VISIBLE
				svgaAnimView.visibility = View.GONE
				loadWebpImage(iv, data.thumbnail)
			}
		}
	}

	override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
		val binding: ItemDiscoverBannerBinding = DataBindingUtil
			.inflate(LayoutInflater.from(parent.context), R.layout.item_discover_banner, parent, false)
		// Playback stops when the page leaves the window and restarts when it returns.
		binding.svgaAnimView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
			override fun onViewAttachedToWindow(v: View) {
				binding.svgaAnimView.startAnimation()
			}

			override fun onViewDetachedFromWindow(v: View) {
				binding.svgaAnimView.stopAnimation()
			}
		})
		return BannerViewHolder(binding)
	}
}
