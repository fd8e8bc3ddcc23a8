package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import net.zenvora.jraw.models.Submission

/**
 * Compares second to first, so the order is by comment count, highest first. Counts 5 and 20 put the 20
 * first. Items that are not Submissions throw ClassCastException.
 */
class SubmissionCommentCountComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int =
        compareValues((second as Submission).commentCount, (first as Submission).commentCount)
}
