/*
 * Builds the standings screen: an app bar with tabs over a pager whose pages come from
 * StandingsPagerAdapter. The page fragments are managed by the fragment manager the caller passes
 * in. All tab and pager wiring happens once in init, and afterwards the view only exposes its
 * root.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2GamePostViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import androidx.viewbinding.ViewBindings

class StandingsAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    fragmentManager: FragmentManager
) : StandingsView {
    val bindings: V2GamePostViewBinding

    init {
        val view = inflater.inflate(R.layout.v2_standings_view, container, false)

        // Required children are resolved in order; the first missing one is reported by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, 2131361909) ?: missingView(2131361909)
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, 2131362885) ?: missingView(2131362885)
        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, 2131363046) ?: missingView(2131363046)

        bindings = V2GamePostViewBinding(view as CoordinatorLayout, appBar, tabs, viewPager)
        val pagerAdapter = StandingsPagerAdapter(context, fragmentManager)
        // setupWithViewPager listens for adapter changes, so the tabs fill in from the adapter's
        // page titles once the adapter is assigned on the next line.
        tabs.setupWithViewPager(viewPager)
        viewPager.adapter = pagerAdapter
    }

    override fun getRootView(): View = bindings.rootView as CoordinatorLayout
}
