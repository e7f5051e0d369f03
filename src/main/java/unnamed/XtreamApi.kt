package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Xtream Codes player API of one server: `<base>/player_api.php?username=..&password=..`
 * with an optional `action`.
 */
class XtreamApi(val base: String, val user: String, val pass: String) {

    /** The response body of [action]; an empty action gives the account handshake. */
    fun request(action: String): String {
        val url = StringBuilder(base.trimEnd('/'))
            .append("/player_api.php?username=").append(URLEncoder.encode(user, "UTF-8"))
            .append("&password=").append(URLEncoder.encode(pass, "UTF-8"))
        if (action.isNotEmpty()) url.append("&action=").append(URLEncoder.encode(action, "UTF-8"))
        val connection = URL(url.toString()).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000
            connection.readTimeout = 60000
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14) GarsaTro/1.4")
            if (connection.responseCode != 200) throw IOException("Xtream HTTP ${connection.responseCode}")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /** category_id to category name of the live categories. */
    fun fetchCategories(): Map<String, String> {
        val info = parseJson(request("get_live_categories")).optJSONArray("info") ?: return emptyMap()
        val map = LinkedHashMap<String, String>()
        for (i in 0 until info.length()) {
            val obj = info.optJSONObject(i) ?: continue
            map[obj.optString("category_id", "")] = obj.optString("category_name", "")
        }
        return map
    }

    companion object {
        /** A JSON object; a top-level array (the list actions) is wrapped as {"info": [...]}. */
        @JvmStatic
        fun parseJson(text: String): JSONObject {
            val body = text.trim()
            return if (body.startsWith("[")) JSONObject().put("info", JSONArray(body)) else JSONObject(body)
        }
    }
}
