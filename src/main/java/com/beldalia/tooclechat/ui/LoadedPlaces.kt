/*
 * Suspends while loading the places list for the given context.
 */
package com.beldalia.tooclechat.ui

import android.content.Context

internal suspend fun loadedPlaces(context: Context): MutableList<Place> = loadPlaces(context)
