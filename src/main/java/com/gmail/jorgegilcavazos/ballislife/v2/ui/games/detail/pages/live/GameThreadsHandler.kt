/*
 * Reacts to each list of live game threads by updating LiveViewModel's visibility flags and
 * candidate ids. Only the first non-empty list starts a comment load.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.GameThread
import io.reactivex.functions.Consumer

class GameThreadsHandler(
    private val model: LiveViewModel
) : Consumer<List<GameThread>> {
    override fun accept(threads: List<GameThread>) {
        if (threads.isNotEmpty()) {
            model._noThreadTextVisibility.value = false
            model.commentingEnabledBus._commentingEnabled.accept(true)

            // This is checked before the ids are added, so later lists only widen the set, where
            // repeated ids are kept once. An empty list does not clear the set.
            val isInitialLoad = model.candidateSubmissionIds.isEmpty()
            model.candidateSubmissionIds.addAll(threads.map { it.id })

            if (isInitialLoad) {
                model.loadAndShowCommentsOfBestCandidate(threads.map { it.id })
            }
        } else {
            model._loadingComments.value = false
            model._refreshVisible.value = false
            model._noThreadTextVisibility.value = true
        }
    }
}
