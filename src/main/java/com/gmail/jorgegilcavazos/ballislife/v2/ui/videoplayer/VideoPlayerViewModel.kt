/*
 * Holds the state of the video player screen. setStreamable requests a shortcode from the
 * Streamable service on the io scheduler, and the success or error handler, run on the ui
 * scheduler, writes the outcome into the loading flag, the video url or a one-off error event. The
 * underscored members are public so that those handler classes can write them, while views read
 * the read-only aliases. Each subscription goes into one CompositeDisposable, which is cleared
 * along with the view model.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gmail.jorgegilcavazos.ballislife.data.service.StreamableService
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class VideoPlayerViewModel(
    val streamableService: StreamableService,
    val schedulerProvider: BaseSchedulerProvider,
    val disposable: CompositeDisposable
) : ViewModel() {

    val _videoUrl = MutableLiveData<String>()
    val videoUrl: LiveData<String> = _videoUrl

    /**
     * A relay rather than LiveData, so an error reaches only the subscribers present when it fires
     * and is never replayed to a later observer.
     */
    val _showError = PublishRelay.create<Unit>()
    val showError: Observable<Unit> = _showError

    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /** Loads the mp4 address of the Streamable video with this shortcode. */
    fun setStreamable(shortcode: String) {
        // Written with setValue, so setStreamable must be called on the main thread, and the
        // loading state is raised before the request starts.
        _loading.value = true
        streamableService.getStreamable(shortcode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onSuccess = SetStreamableSuccessHandler(this),
                onError = SetStreamableErrorHandler(this)
            )
            .addTo(disposable)
    }

    override fun onCleared() {
        // Disposes any request still in flight, so its handlers cannot write into this view model
        // after it has been cleared.
        disposable.clear()
    }
}
