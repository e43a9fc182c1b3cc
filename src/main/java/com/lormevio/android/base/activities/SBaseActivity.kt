/*
 * Base activity that sends runtime permission requests and results through EasyPermissions and
 * reports each outcome with a toast. requestPermission asks only when some permission in the list
 * is missing. The system result arrives in onRequestPermissionsResult, which forwards it to
 * EasyPermissions. EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this
 * activity.
 */
package com.lormevio.android.base.activities

import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks

open class SBaseActivity : AppCompatActivity(), PermissionCallbacks {
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this as the receiver is what makes the callbacks below fire, so a subclass that
        // overrides this method must keep the call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun requestPermission(permissionList: Array<String>, requestCode: Int = 1) {
        if (!EasyPermissions.hasPermissions(this, *permissionList))
            // The rationale is empty, and the whole list is requested again even if part of it is
            // already granted.
            EasyPermissions.requestPermissions(this, "", requestCode, *permissionList)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Toast.makeText(this, "用户授权失败！", Toast.LENGTH_SHORT).show()
        // Once the user has refused permanently, a new request would not be shown, so a dialog
        // offers to open the app's settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("是")
                    .setNegativeButton("否")
                    .build()
                    .show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Toast.makeText(this, "用户授权成功！", Toast.LENGTH_SHORT).show()
    }
}
