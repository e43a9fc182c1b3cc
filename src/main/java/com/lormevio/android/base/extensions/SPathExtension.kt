/*
 * Builds a figure from a head with a circular hole, a pointed body and two mirrored arms. Each
 * part is a separate Path, and the parts are then offset into one new Path. Every coordinate and
 * offset is multiplied by zoom, so zoom scales the figure about the origin. The receiver Path is
 * neither read nor changed.
 */
package com.lormevio.android.base.extensions

import android.graphics.Path

fun Path.logo(zoom: Float = 1f): Path {
    val eye = Path().apply {
        // The circle is centred 20 below the head's centre with radius 30, so it reaches y = 50,
        // the bottom edge of the radius-50 head.
        addCircle(0f * zoom, 20f * zoom, 30f * zoom, Path.Direction.CCW)
    }

    val head = Path().apply {
        addCircle(0f * zoom, 0f * zoom, 50f * zoom, Path.Direction.CCW)
        // DIFFERENCE leaves the head with the hole removed.
        op(
                eye,
                Path.Op.DIFFERENCE
        )
    }

    val body = Path().apply {
        // rLineTo steps are relative and start at (0,0). Here they end at (-40,-20), and close
        // adds the last edge back to the top point.
        rLineTo(40f * zoom, -20f * zoom)
        rLineTo(0f * zoom, 110f * zoom)
        rLineTo(-10f * zoom, 30f * zoom)
        rLineTo(-30f * zoom, 40f * zoom)
        rLineTo(-30f * zoom, -40f * zoom)
        rLineTo(-10f * zoom, -30f * zoom)
        rLineTo(0f * zoom, -110f * zoom)
        close()
    }

    val leftArm = Path().apply {
        rLineTo(0f * zoom, 120f * zoom)
        rLineTo(20f * zoom, 50f * zoom)
        rLineTo(-90f * zoom, -60f * zoom)
        rLineTo(-10f * zoom, -30f * zoom)
        rLineTo(50f * zoom, 25f * zoom)
        rLineTo(0f * zoom, -20f * zoom)
        rLineTo(-50f * zoom, -25f * zoom)
        rLineTo(0f * zoom, -40f * zoom)
        rLineTo(50f * zoom, 25f * zoom)
        rLineTo(0f * zoom, -20f * zoom)
        rLineTo(-50f * zoom, -25f * zoom)
        rLineTo(0f * zoom, -40f * zoom)
        close()
    }

    val rightArm = Path().apply {
        // This mirrors the left arm: every x step has its sign flipped.
        rLineTo(0f * zoom, 120f * zoom)
        rLineTo(-20f * zoom, 50f * zoom)
        rLineTo(90f * zoom, -60f * zoom)
        rLineTo(10f * zoom, -30f * zoom)
        rLineTo(-50f * zoom, 25f * zoom)
        rLineTo(0f * zoom, -20f * zoom)
        rLineTo(50f * zoom, -25f * zoom)
        rLineTo(0f * zoom, -40f * zoom)
        rLineTo(-50f * zoom, 25f * zoom)
        rLineTo(0f * zoom, -20f * zoom)
        rLineTo(50f * zoom, -25f * zoom)
        rLineTo(0f * zoom, -40f * zoom)
        close()
    }

    val logo = Path().apply {
        // These offsets put the head's centre at (0,-90), the body's top at (0,-20) and the arm
        // starts at (±60,-50), all times zoom.
        addPath(head, 0f * zoom, -90f * zoom)
        addPath(body, 0f * zoom, -20f * zoom)
        addPath(leftArm, -60f * zoom, -50f * zoom)
        addPath(rightArm, 60f * zoom, -50f * zoom)
    }

    return logo
}
