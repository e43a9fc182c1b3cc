/*
 * Stores the running application instance in a static field as soon as it is constructed, and on
 * create hands the system vibrator to SVibratorService.
 */
package com.lormevio.android.base

import android.app.Application
import android.content.Context
import android.os.Vibrator
import com.lormevio.android.base.services.SVibratorService

open class SApplication : Application() {
    companion object {
        lateinit var app: SApplication
    }

    /**
     * The field is assigned in the initializer, before onCreate, so code such as SOptions can read
     * SApplication.app during startup.
     */
    init {
        app = this
    }

    var databaseVersion = 1

    override fun onCreate() {
        super.onCreate()

        SVibratorService.vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
