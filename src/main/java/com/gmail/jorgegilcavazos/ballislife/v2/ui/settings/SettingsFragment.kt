/*
 * Builds the settings screen: the view made in onCreateView is filled in onViewCreated from the
 * injected preference stores, and its listeners write changes straight back to those stores or
 * open bottom sheets and activities. Dependencies are injected in onCreate, before any view work,
 * so every lateinit field is set by the time the view is built. Premium-only toggles check
 * premiumService again on each change. Login state comes from accountHelper and is refreshed after
 * logout or a successful login result. The favorite team arrives through an Rx stream, and the
 * ViewModel timestamps arrive through LiveData.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEvent
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEventParam
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishScreen
import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.NotificationPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.UserPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.notifications.TopicManager
import com.gmail.jorgegilcavazos.ballislife.v2.ui.login.NewUserActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.ProfileFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.bus.FavoriteTeamBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.alert.TeamAlertSelectionBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.favorite.FavoriteTeamSelectionBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.font.FontSelectionBottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.launch

import net.zenvora.jraw.oauth.AccountHelper

class SettingsFragment : Fragment() {

  /**
   * Assigned in onCreateView; every later callback and listener here reads it, so touching it
   * before the view exists throws UninitializedPropertyAccessException.
   */
  lateinit var settingsView: SettingsView

  /**
   * Created lazily on first access with vmFactory, which is only set by injection in onCreate, so
   * vm must not be read before then.
   */
  val vm: SettingsViewModel by viewModels { vmFactory }

  @Inject lateinit var vmFactory: ViewModelProvider.Factory

  @Inject lateinit var notificationPrefs: NotificationPrefs

  @Inject lateinit var generalPrefs: GeneralPrefs

  @Inject lateinit var userPrefs: UserPrefs

  @Inject lateinit var topicManager: TopicManager

  @Inject lateinit var premiumService: PremiumService

  @Inject lateinit var accountHelper: AccountHelper

  @Inject lateinit var redditAuthHandler: RedditAuthHandler

  @Inject lateinit var eventLogger: EventLogger

  @Inject lateinit var favoriteTeamBus: FavoriteTeamBus

  @Inject lateinit var schedulerProvider: BaseSchedulerProvider

  /**
   * Holds subscriptions that update the view, such as the favorite team stream, and is cleared in
   * onDestroyView so they do not outlive that view.
   */
  @Inject lateinit var disposables: CompositeDisposable

  @Inject lateinit var localRepository: LocalRepository

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so the fields are populated before the rest of
    // creation proceeds.
    SwishApplication.appComponent.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    settingsView = SettingsAndroidView(inflater, container)
    return settingsView.rootView
  }

  override fun onDestroyView() {
    // clear() disposes the current subscriptions but keeps the container usable, so a view created
    // later can add to it again.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    eventLogger.logScreen(SwishScreen.SETTINGS)
  }

  override fun onStart() {
    super.onStart()
    // Paired with onStop clearing vm.startedDisposable, so work that vm.onStart begins runs only
    // while the fragment is started.
    vm.onStart()
  }

  override fun onStop() {
    super.onStop()
    vm.startedDisposable.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Read once here, only for the account type label; the premium-gated listeners below query
    // premiumService again at toggle time instead of using this snapshot.
    val isPremium = premiumService.isPremium()

    // Each stored value is applied before that switch's listener is registered, so setting the
    // initial state cannot reach a listener that writes back.
    settingsView.setOpenBoxScoreByDefaultChecked(generalPrefs.openBoxScoreByDefault)
    settingsView.setOpenBoxScoreByDefaultCheckedChangeListener {
      generalPrefs.openBoxScoreByDefault = it
    }

    settingsView.setInAppYoutubePlayerChecked(generalPrefs.inAppYoutubePlayerEnabled)
    settingsView.setInAppYoutubePlayerEnabledCheckedChangeListener {
      generalPrefs.inAppYoutubePlayerEnabled = it
    }

    settingsView.setAlertsChecked(notificationPrefs.alertsEnabled)
    settingsView.setOnAlertsCheckedChangeListener {
      notificationPrefs.alertsEnabled = it
    }

    settingsView.setMonsterStatLinesChecked(notificationPrefs.monsterStatLinesEnabled)
    settingsView.setOnMonsterStatLinesCheckedChangeListener {
      // Non-premium users cannot enable this. The pref is forced to false, the switch is unchecked
      // again, and a go-premium event with the MONSTER_STAT_LINES origin is logged before the
      // upgrade screen opens. Only for premium users does topicManager apply the new value.
      if (premiumService.isPremium()) {
        notificationPrefs.monsterStatLinesEnabled = it
        topicManager.updateMonsterStatsAlerts()
      } else {
        notificationPrefs.monsterStatLinesEnabled = false
        settingsView.setMonsterStatLinesChecked(false)

        eventLogger.logEvent(
          SwishEvent.GO_PREMIUM,
          bundleOf(SwishEventParam.GO_PREMIUM_ORIGIN.key to GoPremiumOrigin.MONSTER_STAT_LINES.originName)
        )
        startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
      }
    }

    settingsView.setOvertimeAlertChecked(notificationPrefs.overtimeAlertEnabled)
    settingsView.setOnOvertimeAlertCheckedChangeListener {
      // Same gate as monster stat lines, using the OVERTIME_ALERTS origin and
      // topicManager.updateOvertimeAlert for premium users.
      if (premiumService.isPremium()) {
        notificationPrefs.overtimeAlertEnabled = it
        topicManager.updateOvertimeAlert()
      } else {
        notificationPrefs.overtimeAlertEnabled = false
        settingsView.setOvertimeAlertChecked(false)

        eventLogger.logEvent(
          SwishEvent.GO_PREMIUM,
          bundleOf(SwishEventParam.GO_PREMIUM_ORIGIN.key to GoPremiumOrigin.OVERTIME_ALERTS.originName)
        )
        startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
      }
    }

    settingsView.setOnCloseGameAlertClickListener {
      val alertType = TeamAlertSelectionBottomSheetDialogFragment.AlertType.CLOSE_GAME_ALERT
      // The stored teams are copied into a fresh ArrayList for newInstance; for example, two
      // stored teams become a two-element preselection. The game starting, halftime and game
      // ending rows below repeat this, each with its own AlertType and team set.
      val selectedTeams = ArrayList<String>()
      selectedTeams.addAll(notificationPrefs.closeGameAlertTeams)
      TeamAlertSelectionBottomSheetDialogFragment.newInstance(alertType, selectedTeams)
        .show(requireActivity().supportFragmentManager, null)
    }
    settingsView.setOnGameStartingAlertClickListener {
      val alertType = TeamAlertSelectionBottomSheetDialogFragment.AlertType.GAME_STARTING
      val selectedTeams = ArrayList<String>()
      selectedTeams.addAll(notificationPrefs.gameStartingAlertTeams)
      TeamAlertSelectionBottomSheetDialogFragment.newInstance(alertType, selectedTeams)
        .show(requireActivity().supportFragmentManager, null)
    }
    settingsView.setOnHalftimeAlertClickListener {
      val alertType = TeamAlertSelectionBottomSheetDialogFragment.AlertType.HALFTIME
      val selectedTeams = ArrayList<String>()
      selectedTeams.addAll(notificationPrefs.halftimeAlertTeams)
      TeamAlertSelectionBottomSheetDialogFragment.newInstance(alertType, selectedTeams)
        .show(requireActivity().supportFragmentManager, null)
    }
    settingsView.setOnGameEndAlertClickListener {
      val alertType = TeamAlertSelectionBottomSheetDialogFragment.AlertType.GAME_ENDING
      val selectedTeams = ArrayList<String>()
      selectedTeams.addAll(notificationPrefs.gameEndingAlertTeams)
      TeamAlertSelectionBottomSheetDialogFragment.newInstance(alertType, selectedTeams)
        .show(requireActivity().supportFragmentManager, null)
    }

    // Account Credentials
    settingsView.setAccountType(
      if (isPremium) SettingsView.AccountType.PREMIUM else SettingsView.AccountType.BASIC)
    // Counts as logged in only when the helper is authenticated and not userless, so an
    // authenticated userless session shows the logged-out state.
    refreshLoggedInState(
      accountHelper.isAuthenticated && !accountHelper.isUserless)

    settingsView.setOnUserNameClickListener {
      // Replaces the whole activity content with the profile for the stored username and adds the
      // transaction to the back stack, so Back returns to settings.
      val transaction = requireActivity().supportFragmentManager.beginTransaction()
      val username = localRepository.username
      transaction.replace(
        android.R.id.content,
        ProfileFragment().apply { arguments = bundleOf("KEY_USER_NAME" to username) },
        "PROFILE_FRAGMENT_TAG")
      transaction.addToBackStack("PROFILE_FRAGMENT_TAG")
          .commit()
    }

    settingsView.setRemoveAccountClickListener {
      MaterialAlertDialogBuilder(requireContext())
        .setTitle(getString(R.string.v2_remove_account))
        .setMessage(getString(R.string.v2_remove_account_warning))
        .setPositiveButton(getString(R.string.v2_yes)) { _, _ ->
          lifecycleScope.launch {
            redditAuthHandler.logout()
            refreshLoggedInState(false)
          }
        }
        .setNegativeButton(getString(R.string.v2_cancel), null)
        .show()
    }

    settingsView.setLogInClickListener {
      // The outcome comes back through onActivityResult, matched by LOGIN_REQUEST_ID.
      startActivityForResult(Intent(requireContext(), NewUserActivity::class.java), LOGIN_REQUEST_ID)
    }

    settingsView.setGoPremiumClickListener {
      // For users who are already premium, tapping this row does nothing.
      if (!premiumService.isPremium()) {
        eventLogger.logEvent(
          SwishEvent.GO_PREMIUM,
          bundleOf(SwishEventParam.GO_PREMIUM_ORIGIN.key to GoPremiumOrigin.SETTINGS.originName)
        )
        startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
      }
    }

    settingsView.setOnFontClickListener {
      FontSelectionBottomSheetDialogFragment()
        .show(requireActivity().supportFragmentManager, null)
    }

    // A null stored key leaves favoriteTeam null, and that null is passed to setFavoriteTeam
    // as-is.
    val favoriteTeam = generalPrefs.favoriteTeam?.let { Team.fromKey(it) }
    settingsView.setFavoriteTeam(favoriteTeam)
    settingsView.setOnFavoriteTeamClickListener {
      FavoriteTeamSelectionBottomSheetDialogFragment()
        .show(requireActivity().supportFragmentManager, null)
    }
    // Later picks from the favorite team sheet arrive on favoriteTeamBus and are observed on the
    // UI scheduler before touching the view. The subscription lives in disposables and ends in
    // onDestroyView.
    disposables.add(favoriteTeamBus.favoriteTeam
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribe {
        settingsView.setFavoriteTeam(it)
      })

    // Get version string and set it in about section.
    val versionName = try {
      // Flag 0 asks only for basic package info; if the package lookup fails, the label falls back
      // to "Unknown".
      requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
      "Unknown"
    }
    settingsView.setAppVersion(versionName)

    settingsView.setFeedbackClickListener {
      // ACTION_SENDTO with a mailto URI narrows the chooser to apps that handle mail, with the
      // subject prefilled.
      val intent = Intent(Intent.ACTION_SENDTO,
        Uri.fromParts("mailto", "feedback@swishapp.example", null))
      intent.putExtra(Intent.EXTRA_SUBJECT, "Swish Feedback")
      startActivity(Intent.createChooser(intent, "Send feedback"))
    }

    // Developer options, including the forced crash row, are visible only when userPrefs.isObi is
    // true.
    settingsView.setDevOptionsVisibility(userPrefs.isObi)
    settingsView.setOnForceCrashClickListener {
      throw Exception("Test Force Crash")
    }

    // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume for
    // a recreated view; the realtime DB time below works the same way.
    vm.firestoreTime.observe(viewLifecycleOwner) {
      settingsView.setFirestoreTime(it)
    }

    vm.realtimeDbTime.observe(viewLifecycleOwner) {
      settingsView.setRealtimeDbTime(it)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Requires the login request code, RESULT_OK and a non-userless account; any other result
    // leaves the shown state unchanged.
    if (requestCode == LOGIN_REQUEST_ID && resultCode == Activity.RESULT_OK &&
      !accountHelper.isUserless) {
      refreshLoggedInState(true)
    }
  }

  /**
   * When loggedIn is false, no account lookup happens and a null name is shown. When it is true,
   * the name comes from accountHelper.requireAuthenticatedUser().
   */
  fun refreshLoggedInState(loggedIn: Boolean) {
    val username = if (loggedIn) accountHelper.requireAuthenticatedUser() else null
    settingsView.setLoggedInStatus(loggedIn, username)
  }

  companion object {
    /**
     * The request code that onActivityResult uses to recognise the result of the login activity.
     */
    private const val LOGIN_REQUEST_ID = 10615
  }
}
