// Stand-in for the JRAW Reddit client library (not served): how a client is signed in.
package net.zenvora.jraw.oauth

/**
 * Only two methods exist here; JRAW also defines SCRIPT, WEBAPP and USERLESS.
 */
enum class AuthMethod(private val userless: Boolean) {
    APP(false),
    USERLESS_APP(true);

    fun isUserless() = userless
}
