/*
 * Lets the user pick a favourite team from a bottom sheet. The view class supplies the rows and
 * reports a tap. The fragment then saves the team's key in the general preferences, publishes the
 * team on the shared bus so settings can update, and closes the sheet.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.bus.FavoriteTeamBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Sheet that stores the picked favourite team and tells settings through FavoriteTeamBus. */
class FavoriteTeamSelectionBottomSheetDialogFragment : BottomSheetDialogFragment() {
  /**
   * Both fields are filled from the app component in `onCreate` and must not be read before it
   * runs.
   */
  lateinit var generalPrefs: GeneralPrefs
  lateinit var favoriteTeamBus: FavoriteTeamBus

  /**
   * Set in `onCreateView`, and read again in `onViewCreated` to attach the listener.
   */
  private lateinit var favoriteTeamView: FavoriteTeamSelectionBottomSheetView

  override fun onCreate(savedInstanceState: Bundle?) {
    // `!!` throws if the app component is null; the fields are set before `super.onCreate`.
    val component = SwishApplication._appComponent!! as DaggerAppComponent
    generalPrefs = component.generalPrefsImplProvider.get()
    favoriteTeamBus = component.favoriteTeamBusProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view is created here, so `favoriteTeamView` is only ready after this call.
    favoriteTeamView = FavoriteTeamSelectionBottomSheetAndroidView(inflater, container)
    return favoriteTeamView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The key is stored before the bus emits, so a listener that reads the preference sees the new
    // team. The sheet is dismissed only after both steps.
    favoriteTeamView.setOnTeamSelectedListener { team ->
      generalPrefs.favoriteTeam = team.key
      favoriteTeamBus._favoriteTeam.accept(team)
      dismiss()
    }
  }
}
