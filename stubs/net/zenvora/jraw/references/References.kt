// Stand-in for the JRAW Reddit client library (not served): references to things on the Reddit
// stand-in, acting for the client's user.
package net.zenvora.jraw.references

import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.PublicContribution
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.SubmissionKind
import net.zenvora.jraw.models.Subreddit
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.UserHistorySort
import net.zenvora.jraw.pagination.DefaultPaginator
import net.zenvora.jraw.tree.RootCommentNode

/**
 * Only depth and sort are kept; JRAW's request also takes focus, context and limit.
 */
data class CommentsRequest(val depth: Int? = null, val sort: CommentSort = CommentSort.CONFIDENCE)

abstract class PublicContributionReference(val reddit: RedditClient, val id: String, kindPrefix: String) {
    val fullName = "${kindPrefix}_$id"

    fun setVote(dir: net.zenvora.jraw.models.VoteDirection) = reddit.server.vote(reddit.user, fullName, dir)
    fun setSaved(saved: Boolean) = reddit.server.save(reddit.user, fullName, saved)
    fun reply(text: String): Comment = reddit.server.reply(reddit.user, fullName, text)
}

class SubmissionReference(reddit: RedditClient, id: String) : PublicContributionReference(reddit, id, "t3") {
    fun inspect(): Submission = reddit.server.submission(reddit.user, id)
    fun comments(request: CommentsRequest): RootCommentNode = reddit.server.comments(reddit.user, id, request.sort, request.depth)
    fun setHidden(hidden: Boolean) = reddit.server.hide(reddit.user, fullName, hidden)
}

class CommentReference(reddit: RedditClient, id: String) : PublicContributionReference(reddit, id, "t1")

class SubredditReference(val reddit: RedditClient, val subreddit: String) {
    fun posts() = DefaultPaginator.Builder<Submission, SubredditSort>({ sorting, period, limit, after ->
        reddit.server.subredditPosts(reddit.user, subreddit, sorting, period, limit, after)
    }, SubredditSort.HOT)

    fun about(): Subreddit = reddit.server.about(subreddit)

    fun latestComments(limit: Int = 100): List<Comment> = reddit.server.latestComments(reddit.user, subreddit, limit)

    fun submit(kind: SubmissionKind, title: String, content: String, sendReplies: Boolean) =
        reddit.submission(reddit.server.submit(reddit.user, subreddit, kind, title, content, sendReplies))
}

/**
 * This has no members here, unlike JRAW's, which can read the user's profile and history.
 */
class OtherUserReference(val reddit: RedditClient, val username: String)

class SelfUserReference(val reddit: RedditClient, val username: String) {
    /** where: "overview", "submitted" or "comments". */
    fun history(where: String) = DefaultPaginator.Builder<PublicContribution<*>, UserHistorySort>({ sorting, period, limit, after ->
        reddit.server.history(username, where, sorting, period, limit, after)
    }, UserHistorySort.NEW)
}
