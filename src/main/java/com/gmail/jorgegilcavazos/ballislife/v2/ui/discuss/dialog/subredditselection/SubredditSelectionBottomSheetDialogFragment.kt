/*
 * Lets the user pick a subreddit from a bottom sheet and publishes the choice. onCreate takes the
 * shared SubredditSelectionBus and GeneralPrefs from the app component. onCreateView builds the
 * view with the stored favorite team, and onViewCreated hooks up the selection callback, so the
 * view exists before that callback is set.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.subredditselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.SubredditSelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubredditSelectionBottomSheetDialogFragment : BottomSheetDialogFragment() {
  lateinit var subredditSelectionBus: SubredditSelectionBus
  lateinit var generalPrefs: GeneralPrefs

  lateinit var subredditSelectionView: SubredditSelectionBottomSheetView

  override fun onCreate(savedInstanceState: Bundle?) {
    // Throws if the component is not set or is not a DaggerAppComponent. Both fields are filled
    // before super.onCreate.
    val component = SwishApplication._appComponent!! as DaggerAppComponent
    subredditSelectionBus = component.subredditSelectionBusProvider.get()
    generalPrefs = component.generalPrefsImplProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // If no favorite team is stored, Team.fromKey is skipped and the view gets null.
    val initialTeam = generalPrefs.getFavoriteTeam()?.let { Team.fromKey(it) }
    subredditSelectionView =
      SubredditSelectionBottomSheetAndroidView(
        inflater = inflater,
        container = container,
        favoriteTeam = initialTeam
      )

    return subredditSelectionView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Each pick is pushed to the bus for listeners elsewhere and then closes the sheet.
    subredditSelectionView.onSubredditSelectedListener = { subreddit: Subreddit ->
      subredditSelectionBus._subreddit.accept(subreddit)
      dismiss()
    }
  }
}
