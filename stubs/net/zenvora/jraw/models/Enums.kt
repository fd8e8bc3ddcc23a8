// Stand-in for the JRAW Reddit client library (not served): sortings, time periods, votes and kinds.
package net.zenvora.jraw.models

import com.squareup.moshi.Json

interface Sorting {
    val requiresTimePeriod: Boolean
}

enum class SubredditSort(override val requiresTimePeriod: Boolean = false) : Sorting {
    HOT, BEST, NEW, RISING, CONTROVERSIAL(true), TOP(true)
}

enum class UserHistorySort(override val requiresTimePeriod: Boolean = false) : Sorting {
    HOT, NEW, CONTROVERSIAL(true), TOP(true)
}

/**
 * The seconds field exists only in this stub, for filtering by age; a month counts 30 days and a
 * year 365.
 */
enum class TimePeriod(val seconds: Long) {
    HOUR(3600), DAY(86400), WEEK(7 * 86400), MONTH(30 * 86400), YEAR(365 * 86400), ALL(Long.MAX_VALUE)
}

enum class CommentSort {
    @Json(name = "confidence") CONFIDENCE,
    @Json(name = "top") TOP,
    @Json(name = "new") NEW,
    @Json(name = "controversial") CONTROVERSIAL,
    @Json(name = "old") OLD,
    @Json(name = "random") RANDOM
}

/** Read from reddit's "distinguished": null or a name. */
enum class DistinguishedStatus { NORMAL, MODERATOR, ADMIN, SPECIAL }

enum class SubmissionKind { SELF, LINK }

enum class AccountStatus { EXISTS, NON_EXISTENT, SUSPENDED }
