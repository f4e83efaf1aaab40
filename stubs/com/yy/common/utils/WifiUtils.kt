// Replacement for the common utils library's WifiUtils (not served by any registry): the device
// found on the network.
package com.yy.common.utils

object WifiUtils {
    class DeviceBean(var mac: String? = null, var ip: String? = null, var brand: String? = null)
}
