/*
 * Shows one conference's standings table, with the conference passed as a serializable argument.
 * It shares a `StandingsViewModel` built by the app's factory. While the fragment is started, the
 * view model's work is running. `onStart` calls `vm.onStart`, and `onStop` clears the view model's
 * started subscriptions. Each standings update is narrowed to this fragment's conference and
 * handed to the view.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication

/** One conference's table, loaded from the standings while the page is started. */
class ConferenceStandingsFragment : Fragment() {
    lateinit var vmFactory: ViewModelProvider.Factory
    lateinit var conference: Conference
    lateinit var conferenceView: ConferenceStandingsView

    /**
     * The factory lambda runs only on first access to `vm`, so `vmFactory` must already be set;
     * that is why `onCreate` assigns it first.
     */
    val vm: StandingsViewModel by viewModels { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = SwishApplication._appComponent!! as DaggerAppComponent
        vmFactory = component.viewModelFactoryProvider.get()
        super.onCreate(savedInstanceState)
        // `requireArguments` throws without arguments, and the cast fails without the key, so
        // instances must come from `newInstance`.
        conference = requireArguments().getSerializable(KEY_CONFERENCE) as Conference
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        conferenceView = ConferenceStandingsAndroidView(inflater, container)
        return conferenceView.getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with `viewLifecycleOwner` ties updates to the current view. Any conference
        // other than WEST takes the east table.
        vm.standings.observe(viewLifecycleOwner) { standings ->
            conferenceView.setConferenceStandings(
                    if (conference == Conference.WEST) standings.west else standings.east)
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the view model's started-time work; `onStop` undoes it below, so the two calls
        // stay paired.
        vm.onStart()
    }

    override fun onStop() {
        // Clearing before `super.onStop` ends the started work while this fragment is stopping.
        vm.startedDisposables.clear()
        super.onStop()
    }

    enum class Conference { WEST, EAST }

    companion object {
        private const val KEY_CONFERENCE = "KEY_CONFERENCE"

        /**
         * Stores the enum in the arguments bundle, which `onCreate` reads back under the same key.
         */
        fun newInstance(conference: Conference): Fragment = ConferenceStandingsFragment().apply {
            arguments = bundleOf(KEY_CONFERENCE to conference)
        }
    }
}
