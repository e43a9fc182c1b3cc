/*
 * Two extensions make an activity draw edge to edge behind transparent status and navigation bars,
 * with the navigation bar hidden. They differ only in the immersive flag.
 */
package com.lormevio.android.base.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View

fun Activity.immersive() {
    val decorView = window.decorView
    // Assigning the flags replaces any set earlier rather than adding to them.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            // With IMMERSIVE, bars swiped in from the edge stay visible until the flags are set
            // again.
            View.SYSTEM_UI_FLAG_IMMERSIVE
    window.navigationBarColor = Color.TRANSPARENT
    window.statusBarColor = Color.TRANSPARENT
}

fun Activity.immersiveSticky() {
    val decorView = window.decorView
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            // With IMMERSIVE_STICKY, bars swiped in show briefly and then hide on their own.
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    window.navigationBarColor = Color.TRANSPARENT
    window.statusBarColor = Color.TRANSPARENT
}
