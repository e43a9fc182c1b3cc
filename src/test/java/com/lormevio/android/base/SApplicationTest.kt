/*
 * Robolectric tests that the host creates SApplication and keeps it, along with the system
 * vibrator, in shared singletons. They also check that SVibratorService.vibrate starts a one-shot
 * vibration, and that SOptions values written through one instance can be read back through
 * another. The last test depends on every SOptions instance and the default SharedPreferences of
 * SApplication.app sharing one store.
 */
package com.lormevio.android.base

import android.content.Context
import android.preference.PreferenceManager
import com.lormevio.android.base.services.SVibratorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SApplicationTest {
    @Test
    fun hostCreatesTheApplicationAndWiresTheVibrator() {
        val app = RuntimeEnvironment.getApplication()
        // The check is for the very same object, not an equal one: the application Robolectric
        // created must be the one kept in SApplication.app.
        assertSame(app, SApplication.app)
        assertSame(app.getSystemService(Context.VIBRATOR_SERVICE), SVibratorService.vibrator)
    }

    @Test
    fun vibrateGivesAOneShotOfThatLength() {
        SVibratorService.vibrate(300)
        val vibrator = shadowOf(SVibratorService.vibrator)
        assertTrue(vibrator.isVibrating)
        assertEquals(300, vibrator.milliseconds)
    }

    @Test
    fun optionsAreSharedThroughTheDefaultPreferences() {
        // The writes go through a throwaway instance. Reading them back through a fresh instance
        // shows the values are persisted, not held per object.
        SOptions().apply {
            putBoolean("boolean", true)
            putFloat("float", 1.5f)
            putInt("int", 7)
            putLong("long", 8L)
            putString("string", "value")
        }
        val options = SOptions()
        assertTrue(options.getBoolean("boolean", false))
        assertEquals(1.5f, options.getFloat("float", 0f))
        assertEquals(7, options.getInt("int", 0))
        assertEquals(8L, options.getLong("long", 0L))
        assertEquals("value", options.getString("string", ""))
        assertEquals("default", options.getString("missing", "default"))
        // Reading the default preferences directly proves SOptions writes to that store and not to
        // a private file of its own.
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(SApplication.app).getInt("int", 0))
    }
}
