// Stand-in for the ad SDK's ForegroundService: a plain Service base class.
package com.yoyo.ad.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class ForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
