/*
 * Serves a fixed list of fragments to a ViewPager by position; the count is always the list's
 * size.
 */
package com.fendelix.lite.module.home.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** A ViewPager page per fragment of the given list; only the current page is resumed. */
class ViewPagerFragmentAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
