/*
 * Dialog fragment that shows the picture-in-picture intro and sends the user to the premium
 * screen. It gets an EventLogger from the application component in onCreate, builds a
 * PipFeatureIntroDialogAndroidView in onCreateView and wires the go-premium click in
 * onViewCreated. Both lateinit fields depend on that lifecycle order. A click logs a GO_PREMIUM
 * event tagged with the PIP_MODE origin, starts GoPremiumActivity and dismisses the dialog.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pipdialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEvent
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEventParam
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication

class PipFeatureIntroDialogFragment : DialogFragment() {

  companion object {}

  lateinit var pipView: PipFeatureIntroDialogView
  lateinit var eventLogger: EventLogger

  override fun onCreate(savedInstanceState: Bundle?) {
    // The !! throws NullPointerException if the application component has not been set before this
    // fragment is created.
    eventLogger = (SwishApplication._appComponent!! as DaggerAppComponent).eventLoggerProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    pipView = PipFeatureIntroDialogAndroidView(inflater, container)
    return pipView.getRootView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // This runs after onCreateView, so pipView is already initialised, and eventLogger was set
    // earlier in onCreate.
    pipView.setOnGoPremiumClickListener {
      eventLogger.logEvent(
        SwishEvent.GO_PREMIUM,
        bundleOf(
          SwishEventParam.GO_PREMIUM_ORIGIN.key to
              GoPremiumOrigin.PIP_MODE.getOriginName(),
        )
      )
      // The activity is started before dismiss(), while the fragment is still attached, because
      // requireContext() throws once the fragment is detached.
      startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
      dismiss()
    }
  }
}
