package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import net.zenvora.jraw.models.Submission

/**
 * Compares o2 to o1, so the order is by comment count, highest first. Counts 5 and 20 put the 20
 * first. Items that are not Submissions throw ClassCastException.
 */
class SubmissionCommentCountComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o2 as Submission).commentCount, (o1 as Submission).commentCount)
}
