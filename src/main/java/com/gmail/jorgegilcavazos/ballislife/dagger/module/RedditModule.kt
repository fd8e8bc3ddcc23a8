package com.gmail.jorgegilcavazos.ballislife.dagger.module

/** Its one provision, the AccountHelper, is RedditModule_ProvideAccountHelperFactory. */
class RedditModule
