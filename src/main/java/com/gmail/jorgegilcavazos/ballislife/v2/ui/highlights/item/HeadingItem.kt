/*
 * Groupie item for the highlights header, with a home pill, a saved pill and a sort button showing
 * the current Sorting label. Its state lives in mutable fields that bind reads on every call, so a
 * caller changes fields and re-binds to refresh the view. bind tints the pills on API 23 and above
 * and sets the sort label and visibility. It also installs click handlers that either report a tab
 * change or sort click, or call the matching locked callback. initializeViewBinding builds the
 * binding from the layout returned by getLayout.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.item

import android.os.Build
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2HighlightsHeadingItemBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.HighlightsTab
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.Sorting
import com.xwray.groupie.viewbinding.BindableItem

import androidx.viewbinding.ViewBindings

class HeadingItem(
  val onTabSelectionChangeListener: (HighlightsTab) -> Unit,
  val onSortClickListener: () -> Unit,
  val onSortLockedClickListener: () -> Unit,
  val onSavedTabLockedClickListener: () -> Unit
) : BindableItem<V2HighlightsHeadingItemBinding>() {

  /**
   * When true, tapping the saved pill calls onSavedTabLockedClickListener and leaves selectedTab
   * unchanged.
   */
  var savedTabLocked: Boolean = false
  /**
   * When true, tapping the sort button calls onSortLockedClickListener instead of
   * onSortClickListener.
   */
  var sortingLocked: Boolean = false
  /**
   * Picks which pill gets the selected tint; the click handlers update it, but the tint only
   * changes on the next bind.
   */
  var selectedTab: HighlightsTab = HighlightsTab.HOME
  var sorting: Sorting = Sorting.TOP_DAY
  /**
   * false hides the sort button with GONE, so it takes no layout space.
   */
  var sortingVisible: Boolean = true

  override fun bind(viewBinding: V2HighlightsHeadingItemBinding, position: Int) {
    with (viewBinding) {
      val context = root.context
      // Context.getColorStateList(int) needs API 23, so below that the pills keep whatever tint
      // the layout gives them, regardless of the selected tab.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val selectedColorStateList =
          context.getColorStateList(R.color.v2_highlights_tab_pill_color_selected)
        val notSelectedColorStateList =
          context.getColorStateList(R.color.v2_highlights_tab_pill_color_not_selected)
        when (selectedTab) {
          HighlightsTab.HOME -> {
            homeButton.backgroundTintList = selectedColorStateList
            savedButton.backgroundTintList = notSelectedColorStateList
          }
          HighlightsTab.FAVORITES -> {
            homeButton.backgroundTintList = notSelectedColorStateList
            savedButton.backgroundTintList = selectedColorStateList
          }
        }
      }
      // The handlers read the lock flags at tap time, so a flag change affects clicks without a
      // re-bind; tint and label still need one.
      homeButton.setOnClickListener {
        // selectedTab is updated before the callback, so a re-bind triggered by the callback
        // already applies the new tint.
        selectedTab = HighlightsTab.HOME
        onTabSelectionChangeListener(HighlightsTab.HOME)
      }
      savedButton.setOnClickListener {
        if (savedTabLocked) {
          onSavedTabLockedClickListener()
        } else {
          selectedTab = HighlightsTab.FAVORITES
          onTabSelectionChangeListener(HighlightsTab.FAVORITES)
        }
      }
      sortButton.setOnClickListener {
        if (sortingLocked) {
          onSortLockedClickListener()
        } else {
          onSortClickListener()
        }
      }
      // This when is an expression, so it must cover every Sorting value; for example, TOP_WEEK
      // shows v2_highlights_sort_top_week, and a new Sorting value will not compile until it gets
      // a branch here.
      sortText.text = when(sorting) {
        Sorting.NEW -> context.getString(R.string.v2_highlights_sort_new)
        Sorting.TOP_DAY -> context.getString(R.string.v2_highlights_sort_top_day)
        Sorting.TOP_WEEK -> context.getString(R.string.v2_highlights_sort_top_week)
        Sorting.TOP_SEASON -> context.getString(R.string.v2_highlights_sort_top_season)
      }
      sortButton.visibility = if (sortingVisible) View.VISIBLE else View.GONE
    }
  }

  override fun getLayout(): Int {
    return R.layout.v2_highlights_heading_item
  }

  /**
   * Groupie calls this with the inflated layout. Each lookup throws through missing if its view is
   * absent, and the root must be a ConstraintLayout or the cast fails.
   */
  override fun initializeViewBinding(view: View): V2HighlightsHeadingItemBinding {
    // Fails on the first required child view that is missing.
    fun missing(id: Int): Nothing {
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val homeButton = (ViewBindings.findChildViewById(view, 2131362333) as LinearLayout?) ?: missing(2131362333)
    val homeText = (ViewBindings.findChildViewById(view, 2131362350) as TextView?) ?: missing(2131362350)
    val savedButton = (ViewBindings.findChildViewById(view, 2131362749) as LinearLayout?) ?: missing(2131362749)
    val savedText = (ViewBindings.findChildViewById(view, 2131362750) as TextView?) ?: missing(2131362750)
    val sortButton = (ViewBindings.findChildViewById(view, 2131362807) as LinearLayout?) ?: missing(2131362807)
    val sortIcon = (ViewBindings.findChildViewById(view, 2131362808) as ImageButton?) ?: missing(2131362808)
    val sortText = (ViewBindings.findChildViewById(view, 2131362809) as TextView?) ?: missing(2131362809)
    return V2HighlightsHeadingItemBinding(
      view as ConstraintLayout, homeButton, homeText, savedButton, savedText, sortButton, sortIcon, sortText)
  }
}
