/*
 * Immutable id and title pair; data-class equality compares both fields.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class GameThread(val id: String, val title: String)
