/*
 * The base ViewPager works on physical positions, while everything public uses logical ones. In
 * RTL, convert and the adapter's reverse mirror an index as count - 1 - index. That formula is its
 * own inverse, so it maps both ways. setAdapter installs the mirroring adapter and getAdapter
 * hands back the caller's own. The current-item calls convert on the way in and out, and each page
 * listener is wrapped and remembered so it can be removed later.
 */
package com.fendelix.lite.views.rtlviewpager

import android.content.Context
import android.database.DataSetObserver
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose pages run right to left when its layout direction is RTL: page 0 is then the
 * rightmost one. Callers (adapter, current item, page listeners) keep seeing logical positions.
 */
class RtlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Maps each caller's listener to the wrapper registered with the base class; removal needs
     * this because the base class never sees the caller's object.
     */
    private val listeners = HashMap<OnPageChangeListener, OnPageChangeListener>()

    private val isRtl: Boolean
        get() = layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * With 5 pages in RTL, logical 0 is physical 4 and logical 4 is physical 0; with no adapter or
     * no pages the position passes through unchanged.
     */
    private fun convert(position: Int): Int {
        val count = super.getAdapter()?.count ?: 0
        return if (isRtl && count > 0) count - 1 - position else position
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter?.let { ReversingAdapter(it) })
        if (adapter != null) {
            // Without this the base class would open on physical page 0, which in RTL is the last
            // logical page.
            setCurrentItem(0, false)
        }
    }

    override fun getAdapter(): PagerAdapter? =
        (super.getAdapter() as? ReversingAdapter)?.delegate ?: super.getAdapter()

    override fun getCurrentItem(): Int = convert(super.getCurrentItem())

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(convert(item))
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(convert(item), smoothScroll)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val reversing = ReversingListener(listener)
        listeners[listener] = reversing
        super.addOnPageChangeListener(reversing)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        // A listener that was never added finds no wrapper, and nothing is removed.
        listeners.remove(listener)?.let { super.removeOnPageChangeListener(it) }
    }

    private inner class ReversingListener(private val listener: OnPageChangeListener) : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // At rest (offset 0) the page maps directly. Otherwise, with 5 pages, physical 1 at
            // offset 0.3 is reported as logical 2 at offset 0.7, and the pixel offset is likewise
            // measured from the other side of the view width.
            if (!isRtl || positionOffset == 0f) {
                listener.onPageScrolled(convert(position), positionOffset, positionOffsetPixels)
            } else {
                // between physical pages p and p+1 lie logical pages convert(p+1) and convert(p)
                listener.onPageScrolled(convert(position + 1), 1f - positionOffset, width - positionOffsetPixels)
            }
        }

        override fun onPageSelected(position: Int) {
            listener.onPageSelected(convert(position))
        }

        override fun onPageScrollStateChanged(state: Int) {
            listener.onPageScrollStateChanged(state)
        }
    }

    private inner class ReversingAdapter(val delegate: PagerAdapter) : PagerAdapter() {
        init {
            // Passes the caller's notifyDataSetChanged on to this wrapper, which is what the base
            // class observes, so count changes reach the pager.
            delegate.registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    notifyDataSetChanged()
                }
            })
        }

        /**
         * Mirrors against the delegate's current count, so it stays correct after the data
         * changes.
         */
        private fun reverse(position: Int) = if (isRtl) count - 1 - position else position

        override fun getCount() = delegate.count

        override fun isViewFromObject(view: View, obj: Any) = delegate.isViewFromObject(view, obj)

        override fun startUpdate(container: ViewGroup) = delegate.startUpdate(container)

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            delegate.instantiateItem(container, reverse(position))

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
            delegate.destroyItem(container, reverse(position), obj)

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) =
            delegate.setPrimaryItem(container, reverse(position), obj)

        override fun finishUpdate(container: ViewGroup) = delegate.finishUpdate(container)

        override fun getItemPosition(obj: Any): Int {
            val position = delegate.getItemPosition(obj)
            // Negative results are PagerAdapter's markers for unchanged or removed items and pass
            // through; only real indices are mirrored.
            return if (position >= 0) reverse(position) else position
        }

        override fun getPageTitle(position: Int) = delegate.getPageTitle(reverse(position))

        override fun getPageWidth(position: Int) = delegate.getPageWidth(reverse(position))

        override fun saveState(): Parcelable? = delegate.saveState()

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) = delegate.restoreState(state, loader)
    }
}
