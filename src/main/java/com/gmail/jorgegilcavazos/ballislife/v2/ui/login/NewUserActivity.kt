package com.gmail.jorgegilcavazos.ballislife.v2.ui.login

import com.gmail.jorgegilcavazos.ballislife.features.login.LoginActivity

/**
 * The sign-in screen that the log-in sheet and the settings open for a result.
 */
class NewUserActivity : LoginActivity()
