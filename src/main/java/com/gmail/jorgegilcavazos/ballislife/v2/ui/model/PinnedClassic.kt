/*
 * Enumerates the recurring pinned threads; each constant needs a matching branch in title().
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

enum class PinnedClassic {
    FREE_TALK_FRIDAY,
    TRASH_TALK_THURSDAY,
    TRADE_TALK_TUESDAY,
    NEXT_DAY_DISCUSSION,
    SELF_PROMO_FAN_ART,
    SHIT_POST_SATURDAY,
    MOCK_DRAFT_MONDAY,
    VINTAGE_WEDNESDAY_THREAD,
    SUNDAY_STATS_THREAD
}
