package com.gmail.jorgegilcavazos.ballislife.v2.entity.gamethread

// Representation of a game thread.
data class GameThreadEntity(
    val created_utc: Long = 0,
    val id: String = "",
    val title: String = ""
)
