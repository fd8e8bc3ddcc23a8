package com.gmail.jorgegilcavazos.ballislife.analytics

enum class UserProps {
  ;

  val key: String get() = name.lowercase()
}
