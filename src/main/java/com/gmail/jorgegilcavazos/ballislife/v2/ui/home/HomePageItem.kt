/*
 * Each page's tag is a fixed string; PLAYOFFS and STANDINGS share the standings slot in the bottom
 * bar.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.home

/** The pages of the home screen's bottom navigation; tag names each page's fragment. */
enum class HomePageItem(val tag: String) {
    GAMES("GAMES_FRAGMENT_TAG"),
    HIGHLIGHTS("HIGHLIGHTS_FRAGMENT_TAG"),
    DISCUSS("DISCUSS_FRAGMENT_TAG"),
    STANDINGS("STANDINGS_FRAGMENT_TAG"),
    SETTINGS("SETTINGS_FRAGMENT_TAG"),
    PLAYOFFS("PLAYOFFS_FRAGMENT_TAG"),
}
