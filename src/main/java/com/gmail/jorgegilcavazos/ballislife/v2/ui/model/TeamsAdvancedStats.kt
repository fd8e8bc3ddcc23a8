/*
 * Holds the advanced totals of both sides of one game.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class TeamsAdvancedStats(val home: TeamAdvancedStats, val visitor: TeamAdvancedStats)
