// Stand-in for the JRAW Reddit client library (not served): a post's comment tree.
package net.zenvora.jraw.tree

import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.Submission

/**
 * Only pre-order is defined; JRAW also offers post-order and breadth-first walks.
 */
enum class TreeTraversalOrder { PRE_ORDER }

/** The post is the root at depth 0; its top-level comments have depth 1. */
open class CommentNode<out T>(val depth: Int, val subject: T, val replies: List<CommentNode<Comment>>) {
    fun walkTree(order: TreeTraversalOrder): Sequence<CommentNode<*>> = when (order) {
        TreeTraversalOrder.PRE_ORDER -> sequence {
            yield(this@CommentNode)
            replies.forEach { yieldAll(it.walkTree(order)) }
        }
    }
}

class RootCommentNode(subject: Submission, replies: List<CommentNode<Comment>>) : CommentNode<Submission>(0, subject, replies)
