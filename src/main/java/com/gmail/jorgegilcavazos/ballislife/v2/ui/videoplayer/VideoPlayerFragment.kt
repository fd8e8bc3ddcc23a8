/*
 * Plays one video, whose shortcode comes from the fragment arguments. The view model gets the
 * shortcode once, on first creation. From then on, its `loading` and `videoUrl` drive the progress
 * bar and the player view through LiveData. Error events come as an Rx stream shown as toasts.
 * That subscription lives in `disposables` and is cleared in `onDestroyView`.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.databinding.V2VideoPlayerViewBinding
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/** Plays the Streamable video whose shortcode is given in KEY_STREAMABLE. */
class VideoPlayerFragment : Fragment() {
    lateinit var vmFactory: ViewModelProvider.Factory
    lateinit var schedulerProvider: BaseSchedulerProvider
    private lateinit var bindings: V2VideoPlayerViewBinding
    private val disposables = CompositeDisposable()

    /**
     * The factory lambda is read only when `vm` is first used, so `vmFactory` must be set
     * beforehand, as `onCreate` does.
     */
    val vm: VideoPlayerViewModel by createViewModelLazy(
        VideoPlayerViewModel::class,
        ViewModelStoreProducer(FragmentViewModelOwner(this))
    ) { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = SwishApplication._appComponent!! as DaggerAppComponent
        vmFactory = component.viewModelFactoryProvider.get()
        schedulerProvider = component.schedulerProvider.get()
        super.onCreate(savedInstanceState)
        // `savedInstanceState` is null only on a fresh creation, so the shortcode is passed in
        // once and not again after recreation. `!!` throws if the argument is missing.
        if (savedInstanceState == null) {
            vm.setStreamable(requireArguments().getString(KEY_STREAMABLE)!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.v2_video_player_view, container, false)
        // The binding is built by hand from ids, and the layout root must be a `ConstraintLayout`
        // or the cast throws.
        bindings = V2VideoPlayerViewBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.exoPlayerView),
            root.findViewById(R.id.progressBar)
        )
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers use `viewLifecycleOwner`, so they stop with the view.
        vm.loading.observe(viewLifecycleOwner) { bindings.progressBar.isVisible = it }
        vm.videoUrl.observe(viewLifecycleOwner) { bindings.exoPlayerView.videoUrl = it }
        // Each error event shows one short toast, handled on the ui scheduler; the subscription is
        // dropped in `onDestroyView`.
        vm.showError
            .observeOn(schedulerProvider.ui())
            .subscribe {
                Toast.makeText(requireContext(), R.string.v2_video_player_error, Toast.LENGTH_SHORT)
                    .show()
            }
            .addTo(disposables)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_STREAMABLE = "KEY_STREAMABLE"
    }
}
