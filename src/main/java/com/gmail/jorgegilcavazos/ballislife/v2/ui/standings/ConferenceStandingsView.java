/*
 * One-method contract for a view that renders a single ConferenceStandings model handed to it by
 * its caller.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.standings;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.ConferenceStandings;

public interface ConferenceStandingsView extends MVXView {
  void setConferenceStandings(ConferenceStandings conferenceStandings);
}
