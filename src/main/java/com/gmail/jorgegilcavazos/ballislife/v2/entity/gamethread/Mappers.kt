/*
 * Converts a stored game thread into the UI model, dropping its creation time.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.gamethread

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.GameThread

fun GameThreadEntity.toGameThread(): GameThread {
  return GameThread(id, title)
}
