package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission

import io.reactivex.functions.Function
import net.zenvora.jraw.tree.RootCommentNode
import net.zenvora.jraw.tree.TreeTraversalOrder

/**
 * mode 0 walks the tree in pre-order into an iterator; any other value maps direct replies to
 * their subjects.
 */
class CommentNodeMapper(private val mode: Int): Function<RootCommentNode, Any> {

  companion object {
    /**
     * Allows to map an AbstractCommentNode to an Iterator<CommentNode>, where the node tree is
     * transformed into a list of comment nodes by walking the tree in PRE_ORDER.
     */
    val ITERATOR = CommentNodeMapper(0)

    /**
     * Allows to map an AbstractCommentNode to a List<Comment>, where only the direct replies of the comment
     * node are used.
     */
    val REPLIES = CommentNodeMapper(1)
  }

  override fun apply(node: RootCommentNode): Any {
    return when (mode) {
      0 -> {
        return node.walkTree(TreeTraversalOrder.PRE_ORDER).iterator()
      }

      else -> {
        return node.replies.map { it.subject }
      }
    }
  }
}
