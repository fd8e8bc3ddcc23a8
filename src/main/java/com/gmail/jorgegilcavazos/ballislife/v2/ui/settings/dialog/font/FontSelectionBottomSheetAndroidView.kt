/*
 * Inflates the font size bottom sheet, binds its children by hand and translates between the radio
 * group's button ids and FontSize values. The bindings property is assigned only in init, so every
 * other member depends on construction having succeeded. Callers check a button through
 * setSelectedFont and hear checked changes as FontSize values through
 * setOnFontSelectionChangeListener. The two when blocks map in opposite directions and must stay
 * inverse of each other.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.font

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2FontSizeSelectionBottomSheetViewBinding

import androidx.viewbinding.ViewBindings

class FontSelectionBottomSheetAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?
) : FontSelectionBottomSheetView {
    val bindings: V2FontSizeSelectionBottomSheetViewBinding

    init {
        // attachToRoot is false, so the returned view is the layout's own root rather than the
        // container, which is what the ConstraintLayout cast below relies on.
        val view = inflater.inflate(R.layout.v2_font_size_selection_bottom_sheet_view, container, false)

        // Required children are resolved in order; the first missing one is reported by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val divider = ViewBindings.findChildViewById<View>(view, 2131362145) ?: missingView(2131362145)
        val fontLarge = ViewBindings.findChildViewById<RadioButton>(view, R.id.font_large) ?: missingView(R.id.font_large)
        val fontMedium = ViewBindings.findChildViewById<RadioButton>(view, R.id.font_medium) ?: missingView(R.id.font_medium)
        val fontGroup = ViewBindings.findChildViewById<RadioGroup>(view, 2131362715) ?: missingView(2131362715)
        val fontSmall = ViewBindings.findChildViewById<RadioButton>(view, R.id.font_small) ?: missingView(R.id.font_small)
        val fontTiny = ViewBindings.findChildViewById<RadioButton>(view, R.id.font_tiny) ?: missingView(R.id.font_tiny)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: missingView(R.id.title)
        val fontExtraLarge = ViewBindings.findChildViewById<RadioButton>(view, R.id.font_extra_large)
            ?: missingView(R.id.font_extra_large)

        // Arguments are positional, so their order must match the binding class constructor's
        // parameter order.
        bindings = V2FontSizeSelectionBottomSheetViewBinding(
            view as ConstraintLayout, divider, fontLarge, fontMedium, fontGroup,
            fontSmall, fontTiny, title, fontExtraLarge
        )
    }

    override fun getRootView(): View = bindings.root

    override fun setOnFontSelectionChangeListener(onFontChange: ((FontSize) -> Unit)) {
        // This fires whenever the checked button changes, including changes made by
        // setSelectedFont, so a font set after this listener is installed is also reported to
        // onFontChange.
        bindings.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val fontSize = when (checkedId) {
                // Any other id, including -1, which RadioGroup reports when the check is cleared,
                // falls to the else branch and throws.
                R.id.font_tiny -> FontSize.TINY
                R.id.font_small -> FontSize.SMALL
                R.id.font_medium -> FontSize.MEDIUM
                R.id.font_large -> FontSize.LARGE
                R.id.font_extra_large -> FontSize.EXTRA_LARGE
                else -> throw IllegalArgumentException()
            }

            onFontChange.invoke(fontSize)
        }
    }

    override fun setSelectedFont(fontSize: FontSize) {
        // The when is exhaustive over FontSize, so a new constant fails to compile until it is
        // mapped here. Checking the id that is already checked does not trigger the change
        // listener.
        bindings.radioGroup.check(
            when (fontSize) {
                FontSize.TINY -> R.id.font_tiny
                FontSize.SMALL -> R.id.font_small
                FontSize.MEDIUM -> R.id.font_medium
                FontSize.LARGE -> R.id.font_large
                FontSize.EXTRA_LARGE -> R.id.font_extra_large
            }
        )
    }
}
