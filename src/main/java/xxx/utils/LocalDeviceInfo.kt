package xxx.utils

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import xxx.base.InitApp
import java.net.NetworkInterface

/** This device's own address on the Wi-Fi it has joined; null when there is none. */
object LocalDeviceInfo {
    /** What WifiInfo reports when the app may not read the real MAC. */
    private const val HIDDEN_MAC = "02:00:00:00:00:00"

    private fun wifiInfo(): WifiInfo? =
        (InitApp.getAppContext().getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo

    /** The IPv4 address as "a.b.c.d". */
    @JvmStatic
    fun getLocalIp(): String? {
        val ip = wifiInfo()?.ipAddress ?: 0
        if (ip == 0) return null
        return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip ushr 24}"
    }

    /** The MAC as "aa:bb:cc:dd:ee:ff", from WifiInfo or else from the wlan0 interface. */
    @JvmStatic
    fun getLocalMac(): String? {
        val mac = wifiInfo()?.macAddress?.takeIf { it.isNotEmpty() && it != HIDDEN_MAC }
            ?: NetworkInterface.getByName("wlan0")?.hardwareAddress?.joinToString(":") { "%02x".format(it) }
        return mac?.takeIf { it.isNotEmpty() }
    }
}
