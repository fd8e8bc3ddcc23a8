/*
 * Carries a hide or block choice for a submission from whatever pushes into _options to each
 * current subscriber of options.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.SubmissionPreview
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlin.Pair

class PostOptionsBus {
  enum class Option { HIDE, BLOCK }
  val _options = PublishRelay.create<Pair<Option, SubmissionPreview>>()
  val options: Observable<Pair<Option, SubmissionPreview>> = _options
}
