package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.font

enum class FontSize(val size: Int) {
    TINY(11),
    SMALL(13),
    MEDIUM(15),
    LARGE(17),
    EXTRA_LARGE(19);

    companion object {
        /**
         * Sizes are distinct, so each maps back to exactly one constant.
         */
        private val map = FontSize.values().associateBy(FontSize::size)

        /** The constant of a stored size, or MEDIUM when the size is none of them. */
        fun fromSize(size: Int): FontSize = map[size] ?: MEDIUM
    }
}
