@file:JvmName("OkHttpSettingsUtil")

package io.grpc.okhttp

import android.content.Context
import android.util.Log
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import com.google.android.gms.internal.firebase_auth_api.zzrm
import com.google.android.gms.internal.firebase_auth_api.zztr
import com.google.android.gms.internal.firebase_auth_api.zzts
import com.google.android.gms.internal.firebase_auth_api.zztw
import com.google.android.gms.internal.firebase_auth_api.zzum
import com.google.android.material.resources.MaterialAttributes

import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.nio.charset.Charset

import kotlin.math.roundToInt

import net.zenvora.jraw.models.Comment

import org.json.JSONException

/**
 * Falls back to defaultColor when the attribute does not resolve in this context's theme.
 */
fun Context.getColor(@AttrRes attrResId: Int, @ColorInt defaultColor: Int): Int {
  val resolvedAttribute = MaterialAttributes.resolve(this, attrResId)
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
  return parentFullName.split("_").last()
}

@ColorInt
fun layer(@ColorInt backgroundColor: Int, @ColorInt foregroundColor: Int, opacity: Float): Int {
  // Only the foreground's own alpha is scaled, e.g. alpha 200 at opacity 0.5 becomes 100, before
  // compositing over the background.
  val modifiedOverlay = ColorUtils.setAlphaComponent(
    foregroundColor,
    android.graphics.Color.alpha(foregroundColor).times(opacity).roundToInt())

  return ColorUtils.compositeColors(modifiedOverlay, backgroundColor)
}

fun getTag(tag: String): String {
  return "TransportRuntime.$tag"
}

/**
 * message is a format string, so a literal % must be written as %%.
 */
fun d(tag: String, message: String, arg: Any?) {
  Log.d(getTag(tag), String.format(message, arg))
}

fun d(tag: String, message: String, vararg args: Any?) {
  Log.d(getTag(tag), String.format(message, *args))
}

fun i(tag: String, message: String) {
  Log.i(getTag(tag), message)
}

fun e(tag: String, message: String, e: Throwable) {
  Log.e(getTag(tag), message, e)
}

fun postJsonRequest(baseUrl: String, request: zzts, callback: zzum, type: Type, configurer: zztw){
  try {

    // Open a connection to the server
    val url = URL(baseUrl)
    val con = url.openConnection() as HttpURLConnection
    con.doOutput = true // Prepare for write
    val toSend = request.zza().toByteArray(Charset.defaultCharset())
    val byteSize = toSend.size
    // Fixed-length mode needs the exact byte count, not the character count; writing a different
    // number of bytes fails the transfer.
    con.setFixedLengthStreamingMode(byteSize) // Prepare the transfer
    con.setRequestProperty("Content-Type", "application/json")
    con.connectTimeout = 60 * 1000

    // allow external configuration
    configurer.zza(con)

    // Write the JSON object into the output stream
    con.outputStream.buffered(byteSize).use { os -> // Open the connection
      os.write(toSend, 0, byteSize) // Write and send the request
    }

    // Get the response status code
    val status = con.responseCode

    // InputStream is used when the response was successful
    // ErrorStream is used when something went wrong with the request (bad request, no auth, etc)
    val response = if (status in 200..299) con.inputStream else con.errorStream

    // Read the full response
    val sb = StringBuilder()
    response.bufferedReader(Charsets.UTF_8).use { reader ->
      do {
        // Line breaks are dropped, so multi-line bodies arrive joined into one line.
        val line = reader.readLine() ?: break
        sb.append(line)
      } while (true)
    }

    val responseString = sb.toString()
    // Same 2xx range that chose between the input and error streams above.
    val success = status in 200..299
    if (!success) callback.zza(zztr.zza(responseString, String::class.java)) // Invalid request, return raw string
    else callback.zzb(zztr.zza(responseString, type)) // Successful request, return deserialized object
  } catch (e: SocketTimeoutException) {
    // Happens when the request takes too long (connect timeout is 60 seconds)
    callback.zza("TIMEOUT")
  } catch (e: UnknownHostException) {
    // Happens when the device is not connected to the internet
    callback.zza("<<Network Error>>")
  } catch (e: IOException) {
    // Other IO error
    callback.zza(e.message)
  } catch (e: JSONException) {
    // Error parsing the response
    callback.zza(e.message)
  } catch (e: zzrm){
    callback.zza(e.message)
  }
}
