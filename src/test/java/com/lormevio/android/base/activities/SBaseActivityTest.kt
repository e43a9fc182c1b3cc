/*
 * Robolectric tests for the permission flow in SBaseActivity. requestPermission either asks the
 * system or skips the request when the permission is already granted, and
 * onRequestPermissionsResult reports the outcome as a toast. A denial opens the app settings
 * dialog only when the system would no longer show a rationale, which is how a permanent denial
 * appears. The dialog is launched through the EasyPermissions holder activity.
 */
package com.lormevio.android.base.activities

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity

@RunWith(RobolectricTestRunner::class)
class SBaseActivityTest {
    /**
     * JUnit creates a new instance of the class for each test method, so every test gets its own
     * freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(SBaseActivity::class.java).setup().get()

    @Test
    fun requestedPermissionResultGoesToOnPermissionsGranted() {
        activity.requestPermission(arrayOf(CAMERA), 7)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(7, request.requestCode)
        assertArrayEquals(arrayOf(CAMERA), request.requestedPermissions)

        // The result is delivered directly with the same request code, 7, that was used for the
        // request.
        activity.onRequestPermissionsResult(7, arrayOf(CAMERA), intArrayOf(PERMISSION_GRANTED))
        assertEquals("用户授权成功！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun grantedPermissionIsNotAskedAgain() {
        // Granting the permission on the application shadow makes the permission check pass, so no
        // request should be recorded.
        shadowOf(activity.application).grantPermissions(CAMERA)
        // This call passes no request code, so requestPermission must supply a default for it.
        activity.requestPermission(arrayOf(CAMERA))
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun onlyAPermanentDenialOpensTheAppSettingsDialog() {
        // While a rationale may still be shown, the user can be asked again, so the denial only
        // shows the failure toast and starts nothing.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        activity.onRequestPermissionsResult(1, arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))
        assertEquals("用户授权失败！", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // With no rationale left, the same denial counts as permanent and the settings dialog is
        // started.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(CAMERA, false)
        activity.onRequestPermissionsResult(1, arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, intent.component!!.className)
        val dialog = intent.getParcelableExtra<AppSettingsDialog>("extra_app_settings")
        // The rationale text is read by reflection from the dialog's declared field mRationale.
        val rationale = AppSettingsDialog::class.java.getDeclaredField("mRationale").apply { isAccessible = true }
        assertEquals("此功能需要权限，否则无法正常使用，是否打开设置", rationale.get(dialog))
    }
}
