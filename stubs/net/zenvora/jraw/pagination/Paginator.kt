// Stand-in for the JRAW Reddit client library (not served): paging through a listing of the Reddit
// stand-in, page after page, in one sorting and time period.
package net.zenvora.jraw.pagination

import net.zenvora.jraw.models.Listing
import net.zenvora.jraw.models.Sorting
import net.zenvora.jraw.models.TimePeriod

abstract class Paginator<T> {
    abstract fun next(): Listing<T>

    companion object {
        @JvmField
        val DEFAULT_TIME_PERIOD = TimePeriod.DAY
        const val DEFAULT_LIMIT = 25
    }
}

class DefaultPaginator<T>(
    private val source: Source<T>,
    private val sorting: Sorting,
    private val timePeriod: TimePeriod,
    private val limit: Int
) : Paginator<T>() {
    fun interface Source<T> {
        fun page(sorting: Sorting, timePeriod: TimePeriod, limit: Int, after: String?): Listing<T>
    }

    private var after: String? = null
    private var started = false

    /** After the last page, an empty listing. */
    override fun next(): Listing<T> {
        if (started && after == null) return Listing(null, emptyList())
        return source.page(sorting, timePeriod, limit, after).also {
            started = true
            after = it.nextName
        }
    }

    class Builder<T, S : Sorting>(private val source: Source<T>, private var sorting: S) {
        private var timePeriod = Paginator.DEFAULT_TIME_PERIOD

        fun sorting(sorting: S) = apply { this.sorting = sorting }
        fun timePeriod(timePeriod: TimePeriod) = apply { this.timePeriod = timePeriod }
        /**
         * There is no limit setter here, so every page holds at most 25 items; JRAW's builder also
         * accepts a limit.
         */
        fun build() = DefaultPaginator(source, sorting, timePeriod, Paginator.DEFAULT_LIMIT)
    }
}
