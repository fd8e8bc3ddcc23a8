// Stand-in for Streamable's web API, which cannot be reached here: an HTTP server on this machine
// (the JDK's HttpServer) that answers GET /videos/{shortcode} with the video given to it.
package streamable

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves video JSON by shortcode from a loopback HTTP server on a free port, filled from the
 * streamable.data file; start sets streamable.api.url, and putVideo adds videos at any time.
 */
object StreamableServer {
    /** System property that names the JSON file of videos: an object of shortcode to video. */
    const val DATA_PROPERTY = "streamable.data"
    /** System property from which the app reads Streamable's address. */
    const val URL_PROPERTY = "streamable.api.url"

    private val videos = ConcurrentHashMap<String, String>()
    private var server: HttpServer? = null

    /**
     * Starts the server with the videos of the file named by streamable.data, if any, and points
     * the app at it.
     */
    @JvmStatic
    @Synchronized
    fun start() {
        System.getProperty(DATA_PROPERTY)?.let { path ->
            JsonParser.parseString(File(path).readText()).asJsonObject.entrySet()
                .forEach { (code, video) -> videos[code] = video.toString() }
        }
        val running = server ?: HttpServer.create(
            InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0
        ).also {
            it.createContext("/videos/") { exchange ->
                val video = videos[exchange.requestURI.path.removePrefix("/videos/")]
                val body = (video ?: "{}").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (video == null) 404 else 200, body.size.toLong())
                exchange.responseBody.use { out -> out.write(body) }
            }
            it.start()
            server = it
        }
        System.setProperty(URL_PROPERTY, "http://localhost:${running.address.port}/")
    }

    /** Adds or replaces a video, as JSON in Streamable's form. */
    @JvmStatic
    fun putVideo(shortcode: String, json: String) {
        videos[shortcode] = json
    }
}
