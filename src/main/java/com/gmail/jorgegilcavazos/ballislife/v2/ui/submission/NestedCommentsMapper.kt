/*
 * Flattens a walk over comment nodes into display comments, each carrying its node depth.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.NestedComment
import io.reactivex.functions.Function
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.tree.CommentNode

/** Turns the pre-order walk of a comment tree into the flat list of its comments, with their depths. */
class NestedCommentsMapper(private val vm: SubmissionViewModel) : Function<Any, List<NestedComment>> {
  /**
   * The input must be an `Iterator`, and each item must be a `CommentNode`, or the casts throw.
   * Nodes whose subject is not a `Comment` are skipped, and the iterator is used up by this call.
   */
  override fun apply(nodes: Any): List<NestedComment> = with(vm) {
    (nodes as Iterator<*>).asSequence()
      .map { it as CommentNode<*> }
      .mapNotNull { node -> (node.subject as? Comment)?.toNestedComment(node.depth) }
      .toList()
  }
}
