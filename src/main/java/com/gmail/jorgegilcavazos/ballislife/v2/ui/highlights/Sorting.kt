/*
 * The sort choices for highlights; the sorting sheet reports one, and the fragment shows the view
 * model's current one.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

enum class Sorting { NEW, TOP_DAY, TOP_WEEK, TOP_SEASON }
