/*
 * Returns a new RectF shifted by dx and dy and leaves the receiver unchanged. The PointF form
 * passes its x and y.
 */
package com.lormevio.android.base.extensions

import android.graphics.PointF
import android.graphics.RectF

fun RectF.adjusted(dx: Float, dy: Float) = RectF(left + dx, top + dy, right + dx, bottom + dy)
fun RectF.adjusted(offset: PointF) = adjusted(offset.x, offset.y)
