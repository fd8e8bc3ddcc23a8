// Stands in for reddit.com's API, in memory: subreddits, posts, comment trees, users and their history,
// and what users do to them (votes, saves, hides, reports, blocks, replies, new posts), which later reads
// show. Loads reddit-shaped JSON from the file named by the system property "reddit.data" (README).
package net.zenvora.jraw.server

import java.io.File
import java.net.URI
import java.util.Date
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt
import net.zenvora.jraw.NoSuchSubredditException
import net.zenvora.jraw.databind.JrawMoshi
import net.zenvora.jraw.http.HttpResponse
import net.zenvora.jraw.http.NetworkException
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.CommentSort
import net.zenvora.jraw.models.Listing
import net.zenvora.jraw.models.PublicContribution
import net.zenvora.jraw.models.Sorting
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.SubmissionKind
import net.zenvora.jraw.models.Subreddit
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.tree.CommentNode
import net.zenvora.jraw.tree.RootCommentNode

private typealias Thing = MutableMap<String, Any?>

class RedditServer {
    companion object {
        const val DATA_PROPERTY = "reddit.data"

        @JvmStatic
        fun fromSystemProperty() = RedditServer().apply { System.getProperty(DATA_PROPERTY)?.let { load(File(it).readText()) } }
    }

    private val users = linkedSetOf<String>()
    private val subreddits = linkedMapOf<String, Thing>()
    private val posts = mutableListOf<Thing>()
    private val comments = mutableListOf<Thing>()
    private val votes = mutableMapOf<Pair<String, String>, VoteDirection>()
    private val saved = mutableSetOf<Pair<String, String>>()
    private val hidden = mutableSetOf<Pair<String, String>>()
    private val blocked = mutableSetOf<Pair<String, String>>()
    private var lastId = 0L
    private val submissionAdapter = JrawMoshi.moshi.adapter(Submission::class.java)

    /** Adds the users, subreddits, posts and comments of a JSON document (layout in README). */
    @Synchronized
    fun load(json: String) {
        val root = JrawMoshi.moshi.adapter(Any::class.java).fromJson(json) as Map<*, *>
        (root["users"] as List<*>?)?.forEach { users += it as String }
        (root["subreddits"] as List<*>?)?.forEach { addSubreddit(thing(it)) }
        (root["posts"] as List<*>?)?.forEach { addPost(thing(it)) }
        (root["comments"] as List<*>?)?.forEach { addComment(thing(it)) }
    }

    @Synchronized
    fun hasUser(name: String) = name in users

    @Synchronized
    fun about(name: String): Subreddit {
        val sub = subreddits[name.lowercase()] ?: throw NoSuchSubredditException(name, null)
        return Subreddit(sub["name"] as String, (sub["accounts_active"] as Number?)?.toInt())
    }

    @Synchronized
    fun subredditPosts(user: String?, sub: String, sorting: Sorting, period: TimePeriod, limit: Int, after: String?): Listing<Submission> {
        val shown = posts.filter { (it["subreddit"] as String).equals(sub, true) && visibleTo(user, it) }
        val sort = (sorting as Enum<*>).name
        val sorted = order(sort, inPeriod(shown, sorting, period))
        val stickiedFirst = if (sort == "HOT") sorted.sortedByDescending { it["stickied"] == true } else sorted
        return page(stickiedFirst, limit, after) { render(user, it) }
    }

    @Synchronized
    fun history(user: String, where: String, sorting: Sorting, period: TimePeriod, limit: Int, after: String?): Listing<PublicContribution<*>> {
        val own = (if (where == "comments") emptyList() else posts.filter { it["author"] == user }) +
            (if (where == "submitted") emptyList() else comments.filter { it["author"] == user })
        return page(order((sorting as Enum<*>).name, inPeriod(own, sorting, period)), limit, after) {
            if (it["name"].toString().startsWith("t3_")) render(user, it) else renderComment(user, it, emptyList())
        }
    }

    /** The subreddit's newest comments, newest first. */
    @Synchronized
    fun latestComments(user: String?, sub: String, limit: Int): List<Comment> {
        val postNames = posts.filter { (it["subreddit"] as String).equals(sub, true) }.map { it["name"] }.toSet()
        return comments.filter { it["link_id"] in postNames && visibleTo(user, it) }
            .sortedByDescending { created(it) }.take(limit).map { renderComment(user, it, emptyList()) }
    }

    @Synchronized
    fun submission(user: String?, id: String) = render(user, find("t3_$id"))

    @Synchronized
    fun comments(user: String?, id: String, sort: CommentSort, depth: Int?): RootCommentNode {
        fun nodes(parent: String, d: Int): List<CommentNode<Comment>> =
            if (depth != null && d > depth) emptyList()
            else order(sort.name, comments.filter { it["parent_id"] == parent && visibleTo(user, it) }).map {
                val replies = nodes(it["name"] as String, d + 1)
                CommentNode(d, renderComment(user, it, replies.map { r -> r.subject }), replies)
            }
        return RootCommentNode(submission(user, id), nodes("t3_$id", 1))
    }

    @Synchronized
    fun vote(user: String?, fullName: String, dir: VoteDirection) {
        // Archived things take votes here too, while reddit refuses votes on archived posts.
        val key = signedIn(user) to find(fullName)["name"] as String
        if (dir == VoteDirection.NONE) votes.remove(key) else votes[key] = dir
    }

    @Synchronized
    fun save(user: String?, fullName: String, save: Boolean) = mark(saved, signedIn(user) to find(fullName)["name"] as String, save)

    @Synchronized
    fun hide(user: String?, fullName: String, hide: Boolean) = mark(hidden, signedIn(user) to find(fullName)["name"] as String, hide)

    /** A form POST: /api/report (thing_id, reason) and /api/block_user (name). */
    @Synchronized
    fun post(user: String?, path: String, form: Map<String, String>) {
        val me = signedIn(user)
        when (path) {
            "/api/report" -> find(form.getValue("thing_id")).let { it["num_reports"] = number(it, "num_reports") + 1 }
            "/api/block_user" -> blocked += me to form.getValue("name")
            else -> throw NetworkException(HttpResponse(404))
        }
    }

    @Synchronized
    fun reply(user: String?, parentFullName: String, text: String): Comment {
        // Locked or archived parents accept replies here, while reddit refuses replies to them.
        val parent = find(parentFullName)
        val comment = addComment(mutableMapOf("parent_id" to parentFullName, "author" to signedIn(user), "body" to text,
            "link_id" to (parent["link_id"] ?: parentFullName)))
        return renderComment(user, comment, emptyList())
    }

    /** Returns the new post's id. */
    @Synchronized
    fun submit(user: String?, sub: String, kind: SubmissionKind, title: String, content: String, sendReplies: Boolean): String {
        val post = mutableMapOf<String, Any?>("subreddit" to sub, "author" to signedIn(user), "title" to title, "send_replies" to sendReplies)
        post[if (kind == SubmissionKind.SELF) "selftext" else "url"] = content
        return addPost(post)["id"] as String
    }

    private fun addSubreddit(sub: Thing) {
        subreddits.getOrPut((sub["name"] as String).lowercase()) { sub }.putAll(sub)
    }

    private fun addPost(post: Thing): Thing {
        val id = post.getOrPut("id") { newId() } as String
        val sub = post["subreddit"] as String
        // A submission to an unknown subreddit creates that subreddit here, while reddit rejects
        // such a submission.
        if (sub.lowercase() !in subreddits) addSubreddit(mutableMapOf("name" to sub))
        post["name"] = "t3_$id"
        post.putIfAbsent("subreddit_id", "t5_${sub.lowercase()}")
        post.putIfAbsent("permalink", "/r/$sub/comments/$id/")
        val self = post["url"] == null
        post.putIfAbsent("is_self", self)
        post.putIfAbsent("url", "https://www.reddit.com${post["permalink"]}")
        post.putIfAbsent("domain", if (self) "self.$sub" else URI(post["url"] as String).host ?: "")
        (post["selftext"] as String?)?.let { post.putIfAbsent("selftext_html", html(it)) }
        post.putIfAbsent("distinguished", null)
        defaults(post)
        posts += post
        return post
    }

    private fun addComment(comment: Thing): Thing {
        val id = comment.getOrPut("id") { newId() } as String
        comment["name"] = "t1_$id"
        comment.putIfAbsent("link_id", comment["parent_id"].takeIf { it.toString().startsWith("t3_") }
            ?: find(comment["parent_id"] as String)["link_id"])
        comment.putIfAbsent("body_html", html(comment["body"] as String))
        defaults(comment)
        comments += comment
        return comment
    }

    private fun defaults(thing: Thing) {
        thing.putIfAbsent("created_utc", System.currentTimeMillis() / 1000.0)
        // New things start at score 1 but with no recorded vote, so their author later reads likes
        // as null; reddit counts the author's own upvote and reports it as liked.
        thing.putIfAbsent("score", 1)
        thing.putIfAbsent("gildings", emptyMap<String, Any>())
    }

    /** The post as this user sees it, read by the vendored Submission adapter. */
    private fun render(user: String?, post: Thing): Submission {
        val name = post["name"] as String
        val json = post.toMutableMap()
        json["likes"] = likes(user, name)
        json["saved"] = has(saved, user, name)
        json["hidden"] = has(hidden, user, name)
        json["score"] = score(post)
        json["num_comments"] = comments.count { it["link_id"] == name }
        return submissionAdapter.fromJsonValue(json)!!
    }

    private fun renderComment(user: String?, c: Thing, replies: List<Comment>): Comment {
        val name = c["name"] as String
        val vote = when (likes(user, name)) { true -> VoteDirection.UP; false -> VoteDirection.DOWN; else -> VoteDirection.NONE }
        return Comment(c["id"] as String, c["author"] as String, c["author_flair_text"] as String?, c["body"] as String,
            c["body_html"] as String?, created(c), score(c), vote, has(saved, user, name), c["parent_id"] as String,
            c["link_id"] as String, replies)
    }

    private fun likes(user: String?, name: String) = user?.let { votes[it to name] }?.let { it == VoteDirection.UP }

    private fun has(set: Set<Pair<String, String>>, user: String?, name: String) = user != null && (user to name) in set

    private fun visibleTo(user: String?, thing: Thing) =
        !has(hidden, user, thing["name"] as String) && !has(blocked, user, thing["author"] as String)

    private fun inPeriod(things: List<Thing>, sorting: Sorting, period: TimePeriod): List<Thing> {
        if (!sorting.requiresTimePeriod || period == TimePeriod.ALL) return things
        val since = System.currentTimeMillis() - period.seconds * 1000
        return things.filter { created(it).time >= since }
    }

    private fun order(sort: String, things: List<Thing>): List<Thing> = when (sort) {
        "NEW" -> things.sortedByDescending { created(it) }
        "OLD" -> things.sortedBy { created(it) }
        "TOP" -> things.sortedByDescending { score(it) }
        "CONTROVERSIAL" -> things.sortedByDescending { controversy(it) }
        "RISING" -> things.sortedByDescending { score(it) / max(1.0, (System.currentTimeMillis() - created(it).time) / 3.6e6) }
        "RANDOM" -> things.shuffled()
        "CONFIDENCE" -> things.sortedByDescending { confidence(it) }
        else -> things.sortedByDescending { hot(it) }
    }

    private fun <T> page(things: List<Thing>, limit: Int, after: String?, render: (Thing) -> T): Listing<T> {
        val start = if (after == null) 0 else things.indexOfFirst { it["name"] == after } + 1
        if (start == 0 && after != null) return Listing(null, emptyList())
        val slice = things.drop(start).take(limit)
        return Listing(if (start + limit < things.size) slice.last()["name"] as String else null, slice.map(render))
    }

    private fun score(thing: Thing): Int = number(thing, "score") +
        votes.filterKeys { it.second == thing["name"] }.values.map { if (it == VoteDirection.UP) 1 else -1 }.sum()

    private fun upsAndDowns(thing: Thing): Pair<Int, Int> {
        val mine = votes.filterKeys { it.second == thing["name"] }.values
        val downs = number(thing, "downs") + mine.count { it == VoteDirection.DOWN }
        return max(0, number(thing, "score") + number(thing, "downs")) + mine.count { it == VoteDirection.UP } to downs
    }

    private fun hot(thing: Thing): Double {
        val s = score(thing)
        return s.sign * log10(max(abs(s), 1).toDouble()) + created(thing).time / 45_000_000.0
    }

    private fun controversy(thing: Thing): Double {
        val (ups, downs) = upsAndDowns(thing)
        return if (ups <= 0 || downs <= 0) 0.0 else (ups + downs).toDouble().pow(min(ups, downs).toDouble() / max(ups, downs))
    }

    /** Lower bound of the Wilson interval of the share of up votes. */
    private fun confidence(thing: Thing): Double {
        val (ups, downs) = upsAndDowns(thing)
        val n = (ups + downs).toDouble()
        if (n == 0.0) return 0.0
        val z = 1.281551565545
        val p = ups / n
        return (p + z * z / (2 * n) - z * sqrt((p * (1 - p) + z * z / (4 * n)) / n)) / (1 + z * z / n)
    }

    private fun created(thing: Thing) = Date(((thing["created_utc"] as Number).toDouble() * 1000).toLong())

    private fun number(thing: Thing, key: String) = (thing[key] as Number?)?.toInt() ?: 0

    private fun find(fullName: String): Thing =
        (if (fullName.startsWith("t3_")) posts else comments).firstOrNull { it["name"] == fullName }
            ?: throw NetworkException(HttpResponse(404))

    /** A user-only action in a userless session is refused as reddit refuses it. */
    private fun signedIn(user: String?) = user ?: throw NetworkException(HttpResponse(403))

    private fun mark(set: MutableSet<Pair<String, String>>, key: Pair<String, String>, on: Boolean) {
        if (on) set += key else set -= key
    }

    private fun newId(): String {
        var id: String
        do id = (++lastId + 1_000_000).toString(36) while ((posts + comments).any { it["id"] == id })
        return id
    }

    // Markdown is not rendered: the text is only escaped and wrapped in one paragraph, while
    // reddit renders the Markdown to HTML.
    private fun html(text: String) =
        "<div class=\"md\"><p>" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</p></div>"

    @Suppress("UNCHECKED_CAST")
    private fun thing(value: Any?) = (value as Map<String, Any?>).toMutableMap()
}
