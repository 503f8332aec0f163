/*
 * Hands ViewPager2 the fragments of a fixed list by position, hosted by either an activity or a
 * fragment.
 */
package com.fendelix.lite.module.home.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A ViewPager2 page per fragment of the given list. */
class ViewPager2FragmentAdapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the listed instance itself rather than a new one, so positions must stay within the
     * list's size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
