/*
 * Filtering runs before sorting, so removed or deleted threads never take part in the ranking. An
 * empty or all-removed input gives an empty list, and sortedWith is stable, so items the
 * comparator ranks equal keep their input order.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.functions.Function
import net.zenvora.jraw.models.Submission

/** Drops removed threads and puts the most commented first. */
object BestCandidateSelector : Function<List<Submission>, List<Submission>> {
    override fun apply(submissions: List<Submission>): List<Submission> =
        submissions.filter { !it.isRemovedOrDeleted }
            .sortedWith(SubmissionCommentCountComparator())
}
