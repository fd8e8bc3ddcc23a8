package com.gmail.jorgegilcavazos.ballislife.dagger.module

/**
 * Declares an empty class with no members, constructor arguments or state.
 */
class DataModuleV2
