/*
 * Runs a one-shot vibration on whatever Vibrator a caller has assigned to the shared vibrator
 * field; while it is null, both branches do nothing.
 */
package com.lormevio.android.base.services

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object SVibratorService {
    var vibrator: Vibrator? = null

    /**
     * 手机震动服务
     *
     * @param millisecond 震动时长
     * @param amplitude   震动强度
     */
    fun vibrate(millisecond: Long, amplitude: Int = 128) { //默认震动强度给了128
        // From API 26 the amplitude goes into a one-shot effect; the older call takes only a
        // duration, so amplitude is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //判断是否是8.0以上的系统
            val oneShotEffect = VibrationEffect.createOneShot(millisecond, amplitude) //震动服务
            vibrator?.vibrate(oneShotEffect) //开始震动
        } else { //8.0以下的系统，使用下面的方法震动
            vibrator?.vibrate(millisecond)
        }
    }
}
