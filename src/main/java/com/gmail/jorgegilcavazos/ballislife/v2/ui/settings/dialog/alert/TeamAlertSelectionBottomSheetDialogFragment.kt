/*
 * Shows a bottom sheet where the user turns one kind of game alert on or off per team, saves that
 * choice and refreshes topic subscriptions. newInstance packs the alert type and the first
 * selected team keys into the fragment arguments. onCreate gets the two dependencies from the
 * application component and unpacks those arguments, so it must run before onCreateView builds the
 * team list from them. onViewCreated then picks a title by alert type and adds a listener. On each
 * toggle, the listener reads the stored team set for that type, adds or removes one key, writes
 * the set back, and asks TopicManager to update alerts with that type's topic map.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.NotificationPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.notifications.TopicManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TeamAlertSelectionBottomSheetDialogFragment : BottomSheetDialogFragment() {

  companion object {
    private const val KEY_ALERT_TYPE = "KEY_ALERT_TYPE"
    private const val KEY_SELECTED_TEAMS = "KEY_SELECTED_TEAMS"

    @JvmStatic
    fun newInstance(
      alertType: AlertType,
      selectedTeams: ArrayList<String>?
    ): TeamAlertSelectionBottomSheetDialogFragment {
      // The alert type and team keys go into the arguments bundle, and onCreate reads them back
      // from there; alertType is an enum, so it is stored as a Serializable.
      return TeamAlertSelectionBottomSheetDialogFragment().apply {
        arguments = bundleOf(
          KEY_ALERT_TYPE to alertType,
          KEY_SELECTED_TEAMS to selectedTeams
        )
      }
    }
  }

  lateinit var notificationPrefs: NotificationPrefs
  lateinit var topicManager: TopicManager

  private lateinit var teamAlertSelectionView: TeamAlertSelectionBottomSheetView
  private lateinit var alertType: AlertType
  private lateinit var selectedTeams: List<String>

  override fun onCreate(savedInstanceState: Bundle?) {
    // Dependencies are fetched before super.onCreate. The !! throws if the application component
    // is null, and the cast throws if it is not a DaggerAppComponent.
    val component = SwishApplication._appComponent!! as DaggerAppComponent
    notificationPrefs = component.notificationPrefsImplProvider.get()
    topicManager = component.topicManager
    super.onCreate(savedInstanceState)
    requireArguments().also {
      alertType = it.getSerializable(KEY_ALERT_TYPE) as AlertType
      selectedTeams = it.getStringArrayList(KEY_SELECTED_TEAMS) as ArrayList<String>
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    teamAlertSelectionView = TeamAlertSelectionBottomSheetAndroidView(
      inflater = inflater,
      container = container,
      selectedTeams = selectedTeams.map { Team.fromKey(it) }.toSet()
    )
    return teamAlertSelectionView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    teamAlertSelectionView.setTitle(
      when (alertType) {
        AlertType.CLOSE_GAME_ALERT -> getString(R.string.v2_close_game_alert_dialog_title)
        AlertType.GAME_STARTING -> getString(R.string.v2_game_start_alert_dialog_title)
        AlertType.HALFTIME -> getString(R.string.v2_halftime_alert_title)
        AlertType.GAME_ENDING -> getString(R.string.v2_game_end_alert_dialog_title)
      }
    )

    // Each toggle reads the saved set again instead of using the selectedTeams field from the
    // arguments, which this local shadows. That way earlier toggles in the same dialog are kept.
    // For example, a saved set {a, b} with c selected becomes {a, b, c}, and then deselecting a
    // gives {b, c}.
    teamAlertSelectionView.setOnTeamSelectionChangedListener { team, isSelected ->
      val selectedTeams = when (alertType) {
        AlertType.CLOSE_GAME_ALERT -> notificationPrefs.closeGameAlertTeams.toMutableSet()
        AlertType.GAME_STARTING -> notificationPrefs.gameStartingAlertTeams.toMutableSet()
        AlertType.HALFTIME -> notificationPrefs.halftimeAlertTeams.toMutableSet()
        AlertType.GAME_ENDING -> notificationPrefs.gameEndingAlertTeams.toMutableSet()
      }
      val teamKey = team.key
      // Because this is a set, adding a key that is already there, or removing one that is absent,
      // changes nothing.
      if (isSelected) selectedTeams.add(teamKey) else selectedTeams.remove(teamKey)
      // In each branch the new set is written first, and then updateTopicAlerts is given the team
      // set read through topicManager.notificationPrefs, paired with that alert type's topic map.
      when (alertType) {
        AlertType.CLOSE_GAME_ALERT -> {
          notificationPrefs.closeGameAlertTeams = selectedTeams
          topicManager.updateTopicAlerts(
            topicManager.notificationPrefs.closeGameAlertTeams,
            TopicManager.CLOSE_GAME_ALERT_TOPIC_MAP
          )
        }
        AlertType.GAME_STARTING -> {
          notificationPrefs.gameStartingAlertTeams = selectedTeams
          topicManager.updateTopicAlerts(
            topicManager.notificationPrefs.gameStartingAlertTeams,
            TopicManager.GAME_START_ALERT_TOPIC_MAP
          )
        }
        AlertType.HALFTIME -> {
          notificationPrefs.halftimeAlertTeams = selectedTeams
          topicManager.updateTopicAlerts(
            topicManager.notificationPrefs.halftimeAlertTeams,
            TopicManager.HALFTIME_SCORE_ALERT_TOPIC_MAP
          )
        }
        AlertType.GAME_ENDING -> {
          notificationPrefs.gameEndingAlertTeams = selectedTeams
          topicManager.updateTopicAlerts(
            topicManager.notificationPrefs.gameEndingAlertTeams,
            TopicManager.GAME_END_ALERT_TOPIC_MAP
          )
        }
      }
    }
  }

  enum class AlertType {
    CLOSE_GAME_ALERT,
    GAME_STARTING,
    HALFTIME,
    GAME_ENDING
  }
}
