/*
 * Hosts the standings screen. It pulls its dependencies from the application's Dagger component in
 * onCreate, builds its view in onCreateView and logs a screen view on every resume.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishScreen
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication

class StandingsFragment : Fragment() {
    lateinit var standingsView: StandingsView
    lateinit var eventLogger: EventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! throws if the application has not set its component before this fragment is
        // created.
        val component = SwishApplication._appComponent!! as DaggerAppComponent
        component.premiumServiceProvider.get()
        eventLogger = component.eventLoggerProvider.get()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // childFragmentManager keeps the page fragments nested inside this fragment.
        standingsView = StandingsAndroidView(inflater, container, childFragmentManager)
        return standingsView.getRootView()
    }

    override fun onResume() {
        super.onResume()
        eventLogger.logScreen(SwishScreen.STANDINGS)
    }
}
