/*
 * Holds home-screen state that its pages share. Relays ask the screen to slide the bottom bar up
 * or to launch the review flow. The playoffs flag is read from remote config when the view model
 * is built.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gmail.jorgegilcavazos.ballislife.data.firebase.remoteconfig.RemoteConfig
import com.gmail.jorgegilcavazos.ballislife.features.gamethread.review.ReviewConditions
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.InAppReviewPrefs
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class HomeViewModel(
    val reviewConditions: ReviewConditions,
    val inAppReviewPrefs: InAppReviewPrefs,
    remoteConfig: RemoteConfig
) : ViewModel() {
    /** A page asks the home screen to show its bottom navigation. */
    val _slideBottomNavUp = PublishRelay.create<Unit>()
    /**
     * Each Unit pushed into the relay reaches subscribers as true.
     */
    val slideBottomNavUp: Observable<Boolean> = _slideBottomNavUp.map { true }

    val _launchReviewFlow = PublishRelay.create<Unit>()
    val launchReviewFlow: Observable<Unit> = _launchReviewFlow

    /**
     * Read once when the view model is built; nothing in this class updates it afterwards.
     */
    val isPlayoffs: LiveData<Boolean> = MutableLiveData(remoteConfig.getBoolean(KEY_IS_PLAYOFFS))

    companion object {
        const val KEY_IS_PLAYOFFS = "is_playoffs"
    }
}
