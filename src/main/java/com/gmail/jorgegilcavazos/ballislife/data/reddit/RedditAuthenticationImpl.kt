/*
 * Keeps its three dependencies as private constructor properties and declares no other members.
 */
package com.gmail.jorgegilcavazos.ballislife.data.reddit

import android.content.SharedPreferences
import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository
import com.gmail.jorgegilcavazos.ballislife.data.service.RedditServiceImpl

class RedditAuthenticationImpl(
    private val localRepository: LocalRepository,
    private val redditService: RedditServiceImpl,
    private val redditSharedPreferences: SharedPreferences
)
