/*
 * take(1) keeps the first element, so the list must already be ranked best first; an empty list
 * comes back empty rather than failing.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.functions.Function
import net.zenvora.jraw.models.Submission

/** Keeps only the best candidate, whose comments are loaded. */
object BestCandidateCommentsLoader : Function<List<Submission>, List<Submission>> {
    override fun apply(submissions: List<Submission>): List<Submission> = submissions.take(1)
}
