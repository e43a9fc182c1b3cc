/*
 * Returns a new Rect shifted by dx and dy and leaves the receiver unchanged. The Point form passes
 * its x and y.
 */
package com.lormevio.android.base.extensions

import android.graphics.Point
import android.graphics.Rect

fun Rect.adjusted(dx: Int, dy: Int) = Rect(left + dx, top + dy, right + dx, bottom + dy)
fun Rect.adjusted(offset: Point) = adjusted(offset.x, offset.y)
