/*
 * Wraps blocking reddit client calls in Rx types. Each wrapper defers its call until subscription
 * and runs it on the subscribing thread. Errors from the client become Rx errors.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.reddit.rx

import io.reactivex.Completable
import io.reactivex.Single
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Subreddit
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.references.OtherUserReference
import net.zenvora.jraw.references.PublicContributionReference
import net.zenvora.jraw.references.SubmissionReference
import net.zenvora.jraw.references.SubredditReference

/**
 * fromAction means nothing is sent until the Completable is subscribed, and each subscription
 * sends again.
 */
fun PublicContributionReference.rxVote(dir: VoteDirection): Completable = Completable.fromAction { setVote(dir) }

fun PublicContributionReference.rxSave(saved: Boolean): Completable = Completable.fromAction { setSaved(saved) }

fun SubmissionReference.rxHide(): Completable = Completable.fromAction { setHidden(true) }

/**
 * Sends the contribution's fullName as thing_id. Success here means only that the request did not
 * throw.
 */
fun PublicContributionReference.rxReport(reddit: RedditClient, reason: String): Completable =
    Completable.fromAction { reddit.request("/api/report", mapOf("thing_id" to fullName, "reason" to reason)) }

/**
 * Blocks by username through a raw request to /api/block_user.
 */
fun OtherUserReference.rxBlock(reddit: RedditClient): Completable =
    Completable.fromAction { reddit.request("/api/block_user", mapOf("name" to username)) }

/**
 * Each subscription fetches the subreddit's about data again.
 */
fun SubredditReference.rxSync(): Single<Subreddit> = Single.fromCallable { about() }
