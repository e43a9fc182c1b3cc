/*
 * Robolectric tests for extension functions. They cover the immersive modes on an activity's
 * window, the size and shape of the logo path, shifting rectangles by a point, reading a query
 * parameter from a WebResourceRequest, and finding an item's position in a Menu. Each test builds
 * its own inputs, and only the logo test asks for native graphics so that Path bounds and Region
 * hit tests are real.
 */
package com.lormevio.android.base.extensions

import android.graphics.Color
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.PopupMenu
import com.lormevio.android.base.SApplication
import com.lormevio.android.base.activities.SBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SExtensionTest {
    @Test
    fun immersiveSetsTheFlagsAndTransparentBars() {
        val activity = Robolectric.buildActivity(SBaseActivity::class.java).setup().get()
        // Both modes share the layout-stable, layout-fullscreen and hide-navigation flags and
        // differ only in the immersive flag they add.
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        activity.immersive()
        assertEquals(flags or View.SYSTEM_UI_FLAG_IMMERSIVE, activity.window.decorView.systemUiVisibility)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        assertEquals(Color.TRANSPARENT, activity.window.navigationBarColor)
        activity.immersiveSticky()
        assertEquals(flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, activity.window.decorView.systemUiVisibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun logoHasItsBoundsAndItsParts() {
        val bounds = RectF()
        // At scale 2 the bounds come out as ±280. The clip region below is ±140, so the call
        // without an argument is expected to fit in half of that.
        Path().logo(2f).computeBounds(bounds, true)
        assertEquals(RectF(-280f, -280f, 280f, 280f), bounds)

        val logo = Region().apply { setPath(Path().logo(), Region(-140, -140, 140, 140)) }
        assertTrue(logo.contains(0, -130)) // head
        assertFalse(logo.contains(0, -70)) // eye
        assertTrue(logo.contains(0, 100)) // body
        assertTrue(logo.contains(-75, 0)) // left arm
        assertTrue(logo.contains(75, 0)) // right arm
    }

    @Test
    fun adjustedReturnsAShiftedCopy() {
        val rect = Rect(0, 0, 10, 10)
        assertEquals(Rect(5, -2, 15, 8), rect.adjusted(Point(5, -2)))
        // The receiver must stay unchanged, so adjusted has to return a new rectangle rather than
        // offset this one in place.
        assertEquals(Rect(0, 0, 10, 10), rect)
        val rectF = RectF(0f, 0f, 1f, 1f)
        assertEquals(RectF(0.5f, 0.5f, 1.5f, 1.5f), rectF.adjusted(PointF(0.5f, 0.5f)))
        assertEquals(RectF(0f, 0f, 1f, 1f), rectF)
    }

    /**
     * Only the URL varies between calls; every other member returns a fixed value.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun paramGivesTheLastValueOrEmpty() {
        // The id parameter appears twice, first 1 and then 3, so the later value is the one
        // returned.
        val request = request("https://host/page?id=1&b=2&id=3")
        assertEquals("3", request.param("id"))
        assertEquals("2", request.param("b"))
        assertEquals("", request.param("missing"))
        assertEquals("2", request("https://host/page?id=1&id=2").param("id"))
        // A dot in the name must match only a literal dot, so aXb is not picked up for a.b. This
        // guards against the name being treated as a pattern in which a dot matches any character.
        assertEquals("x", request("https://host/page?a.b=x&aXb=y").param("a.b"))
    }

    @Test
    fun indexOfFindsTheItemInItsOwnMenuOnly() {
        // Each call makes a new menu that already holds "a", so an item added next sits at index
        // 1.
        fun menu() = PopupMenu(SApplication.app, View(SApplication.app)).menu.apply { add("a") }
        val menu = menu()
        val item = menu.add("b")
        assertEquals(1, menu.indexOf(item))
        // A different menu holding an item with the same title still gives -1, so matching is by
        // the item object, not by its title.
        assertEquals(-1, menu().apply { add("b") }.indexOf(item))
    }
}
