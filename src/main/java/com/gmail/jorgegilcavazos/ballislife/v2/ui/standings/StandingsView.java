/*
 * Adds no members to MVXView; it only gives the standings screen a distinct type.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

public interface StandingsView extends MVXView {

}
