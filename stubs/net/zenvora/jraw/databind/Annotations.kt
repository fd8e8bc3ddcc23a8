// Stand-in for the JRAW Reddit client library (not served): its Moshi qualifiers.
package net.zenvora.jraw.databind

import com.squareup.moshi.JsonQualifier

/** A Date written as seconds since the epoch (reddit also writes false for "never"). */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class UnixTime

/** A model wrapped as {"kind": ..., "data": {...}}. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class Enveloped
