/*
 * Builds the view for the delay picker in a bottom sheet. It inflates the layout, looks up nine
 * delay option views plus a divider and a title, and wraps them in a binding object. Each option's
 * click handler first recolors the options through setSelected and then passes its Delay to
 * onDelaySelectedChangeListener, so the highlight is already updated when the owner reacts.
 * setSelected paints the option matching the given delay in the accent color and the rest in the
 * primary text color. The hosting fragment also calls it directly to show a starting choice.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2PremiumPromoViewBinding
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus.Delay
import androidx.viewbinding.ViewBindings

class DelayCommentSheetDialogAndroidView(inflater: LayoutInflater, group: ViewGroup?)
    : DelayCommentSheetDialogView {

    /**
     * Stays null until the owner assigns it. A click before then still updates the highlight but
     * reports nothing.
     */
    override var onDelaySelectedChangeListener: ((Delay) -> Unit)? = null

    /**
     * Holds the inflated root and every child looked up in init. getRootView and setSelected reach
     * the views only through it.
     */
    val bindings: V2PremiumPromoViewBinding

    init {
        // Inflated with attachToRoot false, so the returned view is the layout root itself, which
        // the binding below casts to ConstraintLayout.
        val view = inflater.inflate(R.layout.v2_delay_bottom_sheet_dialog_view, group, false)

        // Finds a child of the inflated layout, failing with its resource name when it is missing
        fun requireChild(id: Int): View {
            val child: View? = ViewBindings.findChildViewById(view, id)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // Any missing ID throws here, before the binding is built, so a layout that lacks an
        // option fails at construction rather than on a later click.
        val seconds10View = requireChild(2131362113) as TextView
        val minutes1View = requireChild(2131362114) as TextView
        val seconds20View = requireChild(2131362115) as TextView
        val minutes2View = requireChild(2131362116) as TextView
        val seconds30View = requireChild(2131362117) as TextView
        val minutes3View = requireChild(2131362118) as TextView
        val minutes5View = requireChild(2131362119) as TextView
        val seconds5View = requireChild(2131362120) as TextView
        val noneView = requireChild(2131362123) as TextView
        val dividerView = requireChild(2131362145)
        val titleView = requireChild(R.id.title) as TextView

        // The binding's constructor takes its views by position, so this argument order decides
        // which field setSelected reaches for each option.
        bindings = V2PremiumPromoViewBinding(
            view as ConstraintLayout,
            seconds10View,
            minutes1View,
            seconds20View,
            minutes2View,
            seconds30View,
            minutes3View,
            minutes5View,
            seconds5View,
            noneView,
            dividerView,
            titleView
        )

        // Every option listener repeats the same two steps for its own Delay constant: highlight
        // it locally, then notify the listener if one is set.
        seconds5View.setOnClickListener {
            Delay.SECONDS_5.let {
                setSelected(it)
                onDelaySelectedChangeListener?.invoke(it)
            }
        }

        seconds10View.setOnClickListener {
            Delay.SECONDS_10.let {
                setSelected(it)
                onDelaySelectedChangeListener?.invoke(it)
            }
        }

        seconds20View.setOnClickListener {
            Delay.SECONDS_20.let {
                setSelected(it)
                onDelaySelectedChangeListener?.invoke(it)
            }
        }

        seconds30View.setOnClickListener {
            Delay.SECONDS_30.let {
                setSelected(it)
                onDelaySelectedChangeListener?.invoke(it)
            }
        }

        minutes1View.setOnClickListener {
            Delay.MINUTES_1.let {
                setSelected(it)
                onDelaySelectedChangeListener?.invoke(it)
            }
        }

        minutes2View.setOnClickListener {
            Delay.MINUTES_2.let {
                setSelected(it)
                onDelaySelectedChangeListener?.invoke(it)
            }
        }

        minutes3View.setOnClickListener {
            Delay.MINUTES_3.let {
                setSelected(it)
                onDelaySelectedChangeListener?.invoke(it)
            }
        }

        minutes5View.setOnClickListener {
            Delay.MINUTES_5.let {
                setSelected(it)
                onDelaySelectedChangeListener?.invoke(it)
            }
        }

        noneView.setOnClickListener {
            Delay.NONE.let {
                setSelected(it)
                onDelaySelectedChangeListener?.invoke(it)
            }
        }
    }

    /**
     * The hosting fragment returns this root from onCreateView.
     */
    override fun getRootView(): View = bindings.root_2

    /**
     * Each branch compares against a different Delay constant. For example,
     * setSelected(Delay.MINUTES_2) makes only the MINUTES_2 branch true, so that view turns accent
     * and the other eight show primary text.
     */
    override fun setSelected(delay: Delay) {
        // Both colors are resolved on every call, and all nine options are repainted, so no
        // previous selection needs to be tracked.
        val colorAccent = ContextCompat.getColor(context, R.color.v2ColorAccent)
        val colorPrimaryText = ContextCompat.getColor(context, R.color.v2TextColorPrimary)

        (bindings.benefitContainer as TextView).setTextColor(
            if (delay == Delay.SECONDS_5) colorAccent else colorPrimaryText
        )

        bindings.body.setTextColor(
            if (delay == Delay.SECONDS_10) colorAccent else colorPrimaryText
        )

        bindings.oldPrice.setTextColor(
            if (delay == Delay.SECONDS_20) colorAccent else colorPrimaryText
        )

        bindings.promoPrice.setTextColor(
            if (delay == Delay.SECONDS_30) colorAccent else colorPrimaryText
        )

        bindings.frequencyText.setTextColor(
                if (delay == Delay.MINUTES_1) colorAccent else colorPrimaryText
        )

        bindings.priceOptionHeaderTitle.setTextColor(
                if (delay == Delay.MINUTES_2) colorAccent else colorPrimaryText
        )

        bindings.title.setTextColor(
                if (delay == Delay.MINUTES_3) colorAccent else colorPrimaryText
        )

        (bindings.banner as TextView).setTextColor(
                if (delay == Delay.MINUTES_5) colorAccent else colorPrimaryText
        )

        (bindings.priceOptionContainer as TextView).setTextColor(
                if (delay == Delay.NONE) colorAccent else colorPrimaryText
        )
    }
}
