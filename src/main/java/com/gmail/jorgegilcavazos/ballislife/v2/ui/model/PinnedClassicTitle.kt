/*
 * Maps each PinnedClassic constant to its display title through an exhaustive when expression.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

fun PinnedClassic.title(): String {
    // As an expression over the enum, the when must cover every constant, so adding one without a
    // branch fails to compile.
    return when (this) {
        PinnedClassic.FREE_TALK_FRIDAY -> "Free Talk Friday"
        PinnedClassic.TRASH_TALK_THURSDAY -> "Trash Talk Thursday"
        PinnedClassic.TRADE_TALK_TUESDAY -> "Trade Talk Tuesday"
        PinnedClassic.NEXT_DAY_DISCUSSION -> "Next Day Discussion"
        PinnedClassic.SELF_PROMO_FAN_ART -> "Self Promotion and Fan Art"
        PinnedClassic.SHIT_POST_SATURDAY -> "Shitpost Saturday"
        PinnedClassic.MOCK_DRAFT_MONDAY -> "Mock Draft Monday"
        PinnedClassic.VINTAGE_WEDNESDAY_THREAD -> "Vintage Wednesday Thread"
        PinnedClassic.SUNDAY_STATS_THREAD -> "Sunday Stats Thread"
    }
}
