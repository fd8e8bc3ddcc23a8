// Stand-in for the JRAW Reddit client library (not served): an HTTP error from the Reddit stand-in.
package net.zenvora.jraw.http

/**
 * Only a status code is kept here; JRAW's HttpResponse wraps a whole OkHttp response.
 */
class HttpResponse(val code: Int)

class NetworkException(val res: HttpResponse) : RuntimeException("HTTP request failed with code ${res.code}")
