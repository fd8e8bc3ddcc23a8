/*
 * Casts an untyped array to a list of Submission item by item. Any other element throws
 * ClassCastException.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.functions.Function
import net.zenvora.jraw.models.Submission

object SubmissionArrayToList : Function<Any, Any> {
    override fun apply(submissions: Any): Any {
        val submissionArray = submissions as Array<*>
        return submissionArray.map {
            it as Submission
        }
    }
}
