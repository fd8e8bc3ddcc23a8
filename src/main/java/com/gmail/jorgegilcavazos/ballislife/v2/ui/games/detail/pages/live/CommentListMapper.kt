/*
 * Casts the input to a list, keeps only its Comment entries and drops those whose id is in
 * model.commentIdsToIgnore. Entries of any other type are skipped, and an input that is not a list
 * makes the cast throw.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live

import io.reactivex.functions.Function
import net.zenvora.jraw.models.Comment

/** Keeps the comments of a reply list, without those the user posted here. */
class CommentListMapper(
    private val model: LiveViewModel
) : Function<Any, List<Comment>> {
    override fun apply(subjects: Any): List<Comment> =
        (subjects as List<*>).filterIsInstance<Comment>()
            .filter { it.id !in model.commentIdsToIgnore }
}
