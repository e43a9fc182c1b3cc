/*
 * Reads a query parameter from the request URL and returns an empty string when it is absent.
 */
package com.lormevio.android.base.extensions

import android.webkit.WebResourceRequest
import java.util.regex.Pattern

fun WebResourceRequest.param(name: String): String {
    var ret = ""
    val p = Pattern.compile("[&?]" + Pattern.quote(name) + "=([^&]*)(?=&|$)")
    val m = p.matcher(url.toString())
    // The loop keeps the last match, so for ?a=1&a=2 the result is "2". The value is not
    // URL-decoded.
    while (m.find()) {
        ret = m.group(1)
    }

    return ret
}
