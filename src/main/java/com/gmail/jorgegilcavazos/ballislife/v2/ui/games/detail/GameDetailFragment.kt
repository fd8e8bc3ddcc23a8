/*
 * Shows one game's detail screen. It reads the game ID, start time, teams and ended flag from the
 * fragment arguments, builds the Android view, and wires its clicks to the shared view model and
 * to dialogs. Dependencies come from the application component in onCreate, before the view model
 * is first touched, because the view-model factory must be set first. Subscriptions made in
 * onViewCreated go into disposables and are cleared in onDestroyView, while the game stream runs
 * from onStart to onStop in the view model's own container. Premium status decides where the
 * delay, picture-in-picture and ad-area clicks lead.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.GoPremiumOrigin
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEvent
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishEventParam
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.dagger.module.AppModule_ProvideContextFactory
import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.features.gamethread.FollowGamePipFragment
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.account.AccountBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.login.LogInBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.TabSelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.dialog.DelayCommentSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pipdialog.PipFeatureIntroDialogFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import net.zenvora.jraw.oauth.AccountHelper

import timber.log.Timber

class GameDetailFragment : Fragment() {

  /**
   * The delegate builds the view model on first access using vmFactory, so reading vm before
   * onCreate assigns vmFactory throws for an uninitialized lateinit.
   */
  val vm: GameDetailViewModel by viewModels { vmFactory }

  /**
   * Set from the arguments in onCreate; reading any of these lateinit fields before that throws.
   */
  lateinit var gameId: String
  var gameTimeUtc: Long = 0
  lateinit var home: Team
  lateinit var visitor: Team
  /**
   * Created in onCreateView; every listener and observer set in onViewCreated and in
   * updateAccountState goes through it.
   */
  lateinit var gameDetailView: GameDetailView
  var hasGameEnded = false

  lateinit var vmFactory: ViewModelProvider.Factory
  lateinit var localRepository: LocalRepository
  lateinit var premiumService: PremiumService
  lateinit var eventLogger: EventLogger
  lateinit var schedulerProvider: BaseSchedulerProvider
  lateinit var accountHelper: AccountHelper
  lateinit var tabSelectionBus: TabSelectionBus
  lateinit var generalPrefs: GeneralPrefs
  /**
   * Holds the view-bound subscriptions. It is cleared, not disposed, in onDestroyView, so the same
   * container accepts new ones when the view is recreated.
   */
  lateinit var disposables: CompositeDisposable

  override fun onCreate(savedInstanceState: Bundle?) {
    (SwishApplication._appComponent!! as DaggerAppComponent).let {
      vmFactory = it.viewModelFactoryProvider.get()
      localRepository = it.appLocalRepositoryProvider.get()
      premiumService = it.premiumServiceProvider.get()
      eventLogger = it.eventLoggerProvider.get()
      schedulerProvider = it.schedulerProvider.get()
      disposables = AppModule_ProvideContextFactory.provideCompositeDisposables(it.dataModule)
      accountHelper = it.accountHelper
      tabSelectionBus = it.tabSelectionBusProvider.get()
      generalPrefs = it.generalPrefsImplProvider.get()
    }
    super.onCreate(savedInstanceState)
    // requireArguments throws when the fragment has no arguments. A missing game ID makes the cast
    // to String throw, while a missing time or ended flag reads as 0 and false.
    requireArguments().let {
      gameId = it.getString("KEY_GAME_ID") as String
      gameTimeUtc = it.getLong("KEY_GAME_TIME_UTC")
      home = it.getSerializable("KEY_HOME") as Team
      visitor = it.getSerializable("KEY_VISITOR") as Team
      hasGameEnded = it.getBoolean("KEY_HAS_GAME_ENDED")
    }
    // Made now, so that it hears the start tab that the view seeds the tab bus with.
    vm
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Picks the starting tab: 1 when the box-score preference is on, else 2 for an ended game,
    // else 0. For example, preference off and game ended gives 2, and the preference wins even
    // when the game has ended.
    var tabToOpen = 0
    if (generalPrefs.getOpenBoxScoreByDefault()) tabToOpen = 1
    else if (hasGameEnded) tabToOpen = 2
    gameDetailView = GameDetailAndroidView(
      inflater,
      container,
      childFragmentManager,
      gameId,
      gameTimeUtc,
      home,
      visitor,
      tabToOpen,
      tabSelectionBus
    )
    return gameDetailView.rootView
  }

  override fun onDestroyView() {
    // Drops the subscriptions made in onViewCreated so they no longer call into a destroyed view.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // The game stream lives only between onStart and onStop, where vm.startedDisposables is
    // cleared. Its result goes into vm._game, which the view observes from onViewCreated. A failed
    // read ends the stream and leaves the last game shown.
    vm.gameRepository.getGame(gameId)
      .subscribeOn(vm.schedulerProvider.io())
      .observeOn(vm.schedulerProvider.ui())
      .subscribe({ vm._game.value = it }, { Timber.e(it) })
      .addTo(vm.startedDisposables)
  }

  override fun onStop() {
    super.onStop()
    // Ends the game stream; the next onStart subscribes again from scratch.
    vm.startedDisposables.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Seeds the author area before any account-change event arrives.
    updateAccountState()

    gameDetailView.setOnAccountClickListener {
      AccountBottomSheetDialogFragment()
        .show(childFragmentManager, "TAG_ACCOUNT_SHEET")
    }

    gameDetailView.setOnCommentAddedListener {
      // Signed-in users' comments go to the submitted-comments bus. A userless session gets the
      // log-in sheet instead, and its comment is not forwarded.
      if (!accountHelper.isUserless()) {
        vm.commentSubmittedBus._commentSubmitted.accept(it)
      } else {
        val buttonMsg = getString(R.string.v2_sign_in_to_comment)
        LogInBottomSheetDialogFragment()
          .apply {
            arguments = bundleOf("KEY_BUTTON_TEXT" to buttonMsg)
          }
          .show(childFragmentManager, "TAG_LOG_IN_SHEET")
      }
    }

    gameDetailView.setOnDelayClickListener {
      // A null premium state counts as not premium, so that user is sent to the go-premium screen.
      if (premiumService.isPremium == true) {
        // With no delay chosen yet, the sheet opens with NONE preselected.
        val default = vm.delay.value ?: DelaySelectionBus.Delay.NONE
        DelayCommentSheetDialogFragment()
          .apply { arguments = bundleOf("KEY_DEFAULT_DELAY" to default) }
          .show(childFragmentManager, "TAG_DELAY_SHEET")
      } else {
        eventLogger.logEvent(
          SwishEvent.GO_PREMIUM,
          bundleOf(
          SwishEventParam.GO_PREMIUM_ORIGIN.key to GoPremiumOrigin.DELAY_COMMENTS
            .getOriginName()
        )
        )

        startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
      }
    }

    vm._game.observe(viewLifecycleOwner) {
      // The no-spoilers setting is read on each game update, so a changed setting applies at the
      // next emission.
      gameDetailView.updateGameData(it, localRepository.noSpoilersModeEnabled())
    }

    // Account changes are re-rendered on the UI thread through updateAccountState.
    val updateAccountStateDisp = vm.updateAccountState
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe {
          updateAccountState()
        }

    disposables.add(updateAccountStateDisp)

    vm.commentingEnabled.observe(viewLifecycleOwner) {
      gameDetailView.setCommentingEnabled(it)
    }

    vm.delay.observe(viewLifecycleOwner) {
      gameDetailView.setDelayActive(it != DelaySelectionBus.Delay.NONE)
    }

    // Each emission is a triple of reply target, a second value passed to updateReplyTo, and
    // optional text to insert. A null target is ignored, and nothing more happens when
    // updateReplyTo reports it did not add the target. Otherwise the comment box takes focus, and
    // only when text is present is it inserted and the keyboard forced open.
    val replyingToManagerDisp = vm.replyingTo.subscribe {
      if (it.first == null) return@subscribe
      val context = requireContext()
      val added = gameDetailView.updateReplyTo(it.first!!, it.second, context)
      if (!added) return@subscribe

      gameDetailView.focusOnComments()
      val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      it.third?.also {
        gameDetailView.insertReplyToComment(it, context)
        imm.showSoftInput(gameDetailView.getCommentEditView(), InputMethodManager.SHOW_FORCED)
      }
    }

    disposables.add(replyingToManagerDisp)

    val commentsFocusManagerDisp = vm.unFocusReplyTo.subscribe {
      // Resets the reply target to none with empty text before dropping focus.
      gameDetailView.setReplyToComment(null, "")
      gameDetailView.clearFocusOnComments()
    }

    disposables.add(commentsFocusManagerDisp)

    gameDetailView.setOnBackClickListener {
      parentFragmentManager.popBackStack()
    }
    // Shown only on API 30 (R) and later, matching the version check in the click handler.
    gameDetailView.setPipButtonVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)

    gameDetailView.setOnPipClickListener {
      if (premiumService.isPremium == true) {
        // Acts only while this fragment is visible and has a view; otherwise the click does
        // nothing. The PiP fragment replaces the whole activity content and goes on the back
        // stack, so back returns here. Then the activity enters picture-in-picture with a 239:100
        // aspect ratio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isVisible && this@GameDetailFragment.view != null) {
          requireActivity().supportFragmentManager.beginTransaction().replace(
            android.R.id.content,
                FollowGamePipFragment().apply { arguments = bundleOf(
                  "GAME_ID_KEY" to this@GameDetailFragment.gameId,
                  "HOME_TEAM_KEY" to home,
                  "VISITOR_TEAM_KEY" to visitor,
                ) },
            "FOLLOW_GAME_PIP_FRAGMENT"
          ).addToBackStack(null).commit();

          // Enter PiP mode.
          requireActivity().enterPictureInPictureMode(PictureInPictureParams.Builder()
            .setAspectRatio(Rational(239, 100))
            .build()
          )
        }
      } else {
        // Non-premium users get the intro dialog, shown on the activity's fragment manager.
        PipFeatureIntroDialogFragment().show(
          requireActivity().supportFragmentManager, "PipFeatureIntroDialogFragment"
        )
      }
    }

    val isPremium = premiumService.isPremium
    // Hidden only when isPremium is exactly true; a null value still shows the ad area.
    gameDetailView.setAdContainerVisibility(isPremium != true)
    if (isPremium != true) {
      // Now and then show the go-premium banner instead of an ad.
      val rand = (0..100).random()
      // random() over 0..100 is inclusive, giving 101 values. Only 0 to 4 pass, so about 5 in 101
      // views (near 4.95%) show the banner.
      if (rand < 5) {
        gameDetailView.setAdVisibility(false)
        gameDetailView.setGoPremiumBannerVisibility(true)
      } else {
        gameDetailView.setAdVisibility(true)
        gameDetailView.setGoPremiumBannerVisibility(false)

        val request = AdRequest.Builder().build()

        val adListener = object: AdListener() {
          // Falls back to the go-premium banner when loading fails, and onAdLoaded switches back
          // to the ad.
          override fun onAdFailedToLoad(adError: LoadAdError) {
            gameDetailView.setGoPremiumBannerVisibility(true)
            gameDetailView.setAdVisibility(false)
          }

          override fun onAdLoaded() {
            gameDetailView.setAdVisibility(true)
            gameDetailView.setGoPremiumBannerVisibility(false)

          }

          override fun onAdClicked() {
            eventLogger.logEvent(SwishEvent.SWISH_AD_CLICK, null)
          }
        }

        // Takes the display from the context on API 30 and later, or from the window manager below
        // that. `!!` throws if either is null.
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          requireContext().display!!
        } else {
          requireActivity().windowManager.defaultDisplay!!
        }

        gameDetailView.loadAd(request, adListener, display)
      }

      // Set for every non-premium view, whichever branch ran, since a failed ad load can also
      // reveal the banner.
      gameDetailView.setGoPremiumBannerClickListener {
        eventLogger.logEvent(
          SwishEvent.GO_PREMIUM,
          bundleOf(
          SwishEventParam.GO_PREMIUM_ORIGIN.key to GoPremiumOrigin.BANNER_GAME_DETAIL
            .getOriginName()
        )
        )
        startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Refresh the account once request REQUEST_LOG_IN comes back with RESULT_OK.
    if (requestCode == DiscussFragment.REQUEST_LOG_IN && resultCode == Activity.RESULT_OK) {
      // Refreshes the author and opens the account sheet only when the log-in left a real,
      // non-userless account.
      if (!accountHelper.isUserless()) {
        updateAccountState()
        AccountBottomSheetDialogFragment().show(
          childFragmentManager, "TAG_ACCOUNT_SHEET"
        )
      }
    }
  }

  fun updateAccountState() {
    // requireAuthenticatedUser is reached only after isAuthenticated is true and the session is
    // not userless.
    if (accountHelper.isAuthenticated && !accountHelper.isUserless()) {
      gameDetailView.updateAuthor(accountHelper.requireAuthenticatedUser())
    } else {
      // User is either not signed in or anonymous.
      gameDetailView.updateAuthor(null)
    }
  }

}
