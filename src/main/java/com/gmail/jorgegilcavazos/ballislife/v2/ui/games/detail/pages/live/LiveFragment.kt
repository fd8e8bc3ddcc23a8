/*
 * Hosts the live page. onCreate takes the factory and prefs from the app component and reads the
 * time and both teams from the arguments. onCreateView builds a LiveAndroidView, and onViewCreated
 * links view events to LiveViewModel calls and view model outputs back to the view. The view model
 * runs only between onStart and onStop and gets the same time and teams on each start. Rx
 * subscriptions last for one view and are cleared in onDestroyView.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.features.gopremium.GoPremiumActivity
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.ScreenEventConsumer
import io.reactivex.disposables.CompositeDisposable

/** Page 0 of a game: its live thread. */
class LiveFragment : Fragment() {

    lateinit var vmFactory: ViewModelProvider.Factory
    lateinit var generalPrefs: GeneralPrefs
    /**
     * Lazy, so vmFactory must be set before the first access; onCreate sets it before any other
     * callback reads vm.
     */
    val vm: LiveViewModel by viewModels { vmFactory }

    lateinit var liveView: LiveView
    var timeUtc: Long = 0L
    lateinit var home: Team
    lateinit var visitor: Team
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        (SwishApplication._appComponent!! as DaggerAppComponent).let {
            // Runs before super.onCreate, so the factory and prefs are ready before anything else
            // in the fragment needs them. The !! throws if the app component is not set yet.
            vmFactory = it.viewModelFactoryProvider.get()
            generalPrefs = it.generalPrefsImplProvider.get()
        }
        super.onCreate(savedInstanceState)
        // Both teams must be present: a missing or non-Team value makes the cast throw, while a
        // missing time simply reads as 0.
        requireArguments().apply {
            timeUtc = getLong(KEY_TIME_UTC)
            home = getSerializable(KEY_HOME) as Team
            visitor = getSerializable(KEY_VISITOR) as Team
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        liveView = LiveAndroidView(inflater, container, generalPrefs.fontSize)
        return liveView.rootView
    }

    override fun onStart() {
        super.onStart()
        vm.start(timeUtc, home, visitor)
    }

    override fun onStop() {
        vm.stop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        liveView.setOnRefreshClickListener { vm.refresh() }
        liveView.setAutoRefreshClickListener {
            startActivity(Intent(requireContext(), GoPremiumActivity::class.java))
        }
        // Focusing a comment makes its id the reply target; unfocusing clears the target with
        // null.
        liveView.setOnCommentFocusedListener { vm.setReplyingTo(it.id) }
        liveView.setOnCommentUnfocusedListener { vm.setReplyingTo(null) }

        // These observers are bound to viewLifecycleOwner, so they stop with the view and need no
        // manual removal.
        vm.comments.observe(viewLifecycleOwner) { liveView.updateComments(it) }
        vm._loadingComments.observe(viewLifecycleOwner) { liveView.setLoadingIndicatorVisibility(it) }
        vm.noThreadTextVisibility.observe(viewLifecycleOwner) { liveView.setNoThreadTextVisibility(it) }
        vm.refreshVisible.observe(viewLifecycleOwner) { liveView.setTapToRefreshVisibility(it) }
        vm.refreshing.observe(viewLifecycleOwner) { liveView.setRefreshing(it) }

        disposables.add(vm.postingReplyFailed.subscribe(ScreenEventConsumer(this)))
        disposables.add(vm.unFocusComment.subscribe { liveView.unSetFocusOnCommentReply() })
        disposables.add(vm._somethingWentWrong.subscribe {
            Toast.makeText(requireContext(), R.string.v2_game_live_posting_comment_failed, Toast.LENGTH_SHORT).show()
        })
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the same CompositeDisposable usable when the view is
        // built again. Without the clear, old subscriptions would keep calling a discarded
        // liveView.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val KEY_TIME_UTC = "KEY_TIME_UTC"
        const val KEY_HOME = "KEY_HOME"
        const val KEY_VISITOR = "KEY_VISITOR"
    }
}
