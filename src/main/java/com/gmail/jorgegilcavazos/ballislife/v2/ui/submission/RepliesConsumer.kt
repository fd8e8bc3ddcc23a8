/*
 * Inserts a newly posted reply into the view model's comment list.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import io.reactivex.functions.Consumer
import net.zenvora.jraw.models.Comment

/** Puts a new reply right below the comment it answers, or at the top when it answers the post. */
class RepliesConsumer(private val vm: SubmissionViewModel) : Consumer<Comment> {
  override fun accept(reply: Comment) = with(vm) {
    // The current list is copied, so the published list is never changed in place.
    val list = comments.value.orEmpty().toMutableList()
    // The search uses the parent's fullname; no match (-1) means the reply is placed at the top
    // with depth 0.
    val parentIndex = list.indexOfFirst { it.fullname == reply.parentFullName }
    if (parentIndex == -1) {
      list.add(0, reply.toNestedComment(0))
    } else {
      // Example: a parent at index 2 with depth 1 gives the reply index 3 and depth 2, placed
      // before the parent's existing replies.
      list.add(parentIndex + 1, reply.toNestedComment(list[parentIndex].depth + 1))
    }
    // A new list object is assigned, so observers of `comments` get the update.
    _comments.value = list
  }
}
