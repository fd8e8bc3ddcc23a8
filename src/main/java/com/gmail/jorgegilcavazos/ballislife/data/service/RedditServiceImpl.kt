package com.gmail.jorgegilcavazos.ballislife.data.service

/**
 * An empty class with no members; its factory calls the no-argument constructor.
 */
class RedditServiceImpl
