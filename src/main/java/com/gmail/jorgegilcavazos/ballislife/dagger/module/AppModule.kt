package com.gmail.jorgegilcavazos.ballislife.dagger.module

import android.app.Application

/**
 * Holds the Application that the context factory returns for id 0.
 */
class AppModule(val application: Application)
