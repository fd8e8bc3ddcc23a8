/*
 * Helpers that Java sees as static methods of AndroidUtils. They cover theme colour lookups by
 * attribute, the id part of a comment's parent name, colour layering, and log wrappers whose tags
 * all get the "TransportRuntime." prefix.
 */
@file:JvmName("AndroidUtils")

package com.gmail.jorgegilcavazos.ballislife.util

import android.content.Context
import android.util.Log
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import com.google.android.material.resources.MaterialAttributes

import kotlin.math.roundToInt

import net.zenvora.jraw.models.Comment

/**
 * Falls back to defaultColor when the attribute does not resolve in this context's theme.
 */
fun Context.getColor(@AttrRes attrResId: Int, @ColorInt defaultColor: Int): Int {
  val resolvedAttribute = MaterialAttributes.resolve(this, attrResId)
  // data is the resolved TypedValue's raw value, which for a colour attribute holds the ARGB int.
  return resolvedAttribute?.data ?: defaultColor
}

/**
 * Unlike the Context overload this throws when unresolved; the class name identifies the caller in
 * the error.
 */
fun View.getColor(@AttrRes attrResId: Int): Int {
  return MaterialAttributes.resolveOrThrow(
    context,
    attrResId,
    javaClass.canonicalName)
}

/**
 * Keeps the text after the last underscore, so "t1_abc" gives "abc"; a name without an underscore
 * is returned whole.
 */
fun Comment.parentId(): String {
  // A name ending in an underscore, such as "t1_", gives an empty string.
  return parentFullName.split("_").last()
}

@ColorInt
fun layer(@ColorInt backgroundColor: Int, @ColorInt foregroundColor: Int, opacity: Float): Int {
  // Only the foreground's own alpha is scaled, e.g. alpha 200 at opacity 0.5 becomes 100, before
  // compositing over the background.
  val modifiedOverlay = ColorUtils.setAlphaComponent(
    foregroundColor,
    android.graphics.Color.alpha(foregroundColor).times(opacity).roundToInt())

  // The overlay is drawn over the background; at opacity 0 the overlay's alpha is 0 and the
  // background comes back unchanged.
  return ColorUtils.compositeColors(modifiedOverlay, backgroundColor)
}

fun getTag(tag: String): String {
  // For example, tag "Login" becomes "TransportRuntime.Login".
  return "TransportRuntime.$tag"
}

/**
 * message is a format string, so a literal % must be written as %%.
 */
fun d(tag: String, message: String, arg: Any?) {
  // A call with exactly one format argument resolves to this overload, not the vararg one below.
  Log.d(getTag(tag), String.format(message, arg))
}

fun d(tag: String, message: String, vararg args: Any?) {
  // The spread passes the arguments separately; without it the whole array would fill the first
  // format slot.
  Log.d(getTag(tag), String.format(message, *args))
}

fun i(tag: String, message: String) {
  Log.i(getTag(tag), message)
}

fun e(tag: String, message: String, e: Throwable) {
  Log.e(getTag(tag), message, e)
}
