/*
 * Bridges reddit auth events to the post screen's view model.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui

import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionViewModel
import io.reactivex.functions.Consumer

/** A sign-in or sign-out makes the post screen show the account again. */
class AuthUpdatesConsumer(private val vm: SubmissionViewModel) : Consumer<RedditAuthHandler.Event> {
  override fun accept(event: RedditAuthHandler.Event) {
    // The event's content is ignored. Every event triggers a refresh of the account state.
    vm._updateAccountState.accept(Unit)
  }
}
