/*
 * Shows the profile toolbar row as a BindableItem. bind writes the user name and a sort label into
 * the views, and routes the back and sort buttons to the two constructor lambdas.
 * initializeViewBinding finds each child view by resource ID and throws, naming the ID, when one
 * is missing. The three mutable fields are read only in bind, so a change to them appears only
 * after the item is bound again.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.item

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2ProfileToolbarItemBinding
import com.xwray.groupie.viewbinding.BindableItem

import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.UserHistorySort
import net.zenvora.jraw.models.UserHistorySort.CONTROVERSIAL
import net.zenvora.jraw.models.UserHistorySort.HOT
import net.zenvora.jraw.models.UserHistorySort.NEW
import net.zenvora.jraw.models.UserHistorySort.TOP

import androidx.viewbinding.ViewBindings

class ToolbarItem(
    val onBackButtonClickListener: () -> Unit,
    val onSortClickListener: () -> Unit
) : BindableItem<V2ProfileToolbarItemBinding>() {
    var userName: String? = null
    var sorting: UserHistorySort = NEW
    var timePeriod: TimePeriod = TimePeriod.ALL

    override fun bind(viewBinding: V2ProfileToolbarItemBinding, position: Int) = with(viewBinding) {
        val context = viewBinding.root.context
        userNameText.text = userName
        // The when is used as a value, so it must name every UserHistorySort constant for the code
        // to compile.
        sortText.text = when (sorting) {
            NEW -> context.getString(R.string.v2_profile_toolbar_sorting_new)
            HOT -> context.getString(R.string.v2_profile_toolbar_sorting_hot)
            CONTROVERSIAL -> context.getString(R.string.v2_profile_toolbar_sorting_controversial)
            TOP -> context.getString(R.string.v2_profile_toolbar_sorting_top)
        }.run {
            // Inside buildString, this is the StringBuilder, so this@run refers to the looked-up
            // label. With timePeriod ALL, the result is that label followed by " - all".
            if (sorting.requiresTimePeriod) {
                buildString {
                    append(this@run)
                    append(" - ")
                    append(timePeriod.name.lowercase())
                }
            } else {
                this
            }
        }

        // Listeners are set on every bind, so a reused view calls this item's lambdas rather than
        // those of an item bound to it earlier.
        backButton.setOnClickListener {
            onBackButtonClickListener.invoke()
        }
        sortButton.setOnClickListener {
            onSortClickListener.invoke()
        }
    }

    override fun initializeViewBinding(view: View): V2ProfileToolbarItemBinding {
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, 2131361930)
            ?: missingView(view, 2131361930)
        val sortLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362807)
            ?: missingView(view, 2131362807)
        val sortButton = ViewBindings.findChildViewById<ImageButton>(view, 2131362808)
            ?: missingView(view, 2131362808)
        val sortText = ViewBindings.findChildViewById<TextView>(view, 2131362809)
            ?: missingView(view, 2131362809)
        val userNameText = ViewBindings.findChildViewById<TextView>(view, 2131363042)
            ?: missingView(view, 2131363042)
        // Arguments follow the order of the binding's constructor. The cast throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        return V2ProfileToolbarItemBinding(
            view as ConstraintLayout,
            backButton,
            sortLayout,
            sortButton,
            sortText,
            userNameText
        )
    }

    /**
     * Returns Nothing, so each ?: lookup leaves a non-null view type.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun getLayout(): Int = R.layout.v2_profile_toolbar_item
}
