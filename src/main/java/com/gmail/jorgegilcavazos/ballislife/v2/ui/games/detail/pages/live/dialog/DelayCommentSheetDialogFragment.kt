/*
 * Shows the delay picker as a bottom sheet, starting from a default Delay passed in its arguments.
 * It forwards the user's choice to a shared DelaySelectionBus. onCreate fetches the bus and reads
 * the default, onCreateView builds the view, and onViewCreated shows the default highlight and
 * wires the click callback. A pick is published to the bus, and then the sheet dismisses itself.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus.Delay
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DelayCommentSheetDialogFragment: BottomSheetDialogFragment() {

    lateinit var delaySelectionBus: DelaySelectionBus

    lateinit var delayCommentSheetDialogView: DelayCommentSheetDialogView

    lateinit var defaultDelay: Delay

    override fun onCreate(savedInstanceState: Bundle?) {

        // Throws when the application component has not been set, because the non-null assertion
        // fails on null.
        delaySelectionBus = (SwishApplication._appComponent!! as DaggerAppComponent).delaySelectionBusProvider.get()

        super.onCreate(savedInstanceState)
        // requireArguments throws when there is no arguments bundle, and the cast throws when
        // KEY_DEFAULT_DELAY is absent, so callers must always supply it.
        this.defaultDelay = requireArguments().getSerializable(
            "KEY_DEFAULT_DELAY"
        ) as Delay
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        delayCommentSheetDialogView = DelayCommentSheetDialogAndroidView(
            inflater,
            container
        )

        return delayCommentSheetDialogView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setSelected does not call the listener, so showing the default highlight publishes
        // nothing to the bus.
        delayCommentSheetDialogView.setSelected(defaultDelay)
        delayCommentSheetDialogView.onDelaySelectedChangeListener = { delay ->
            delaySelectionBus._delaySelections.accept(delay)
            dismiss()
        }
    }

}
