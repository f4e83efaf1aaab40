// Stand-in for the ad SDK's SdkInfo (the real SDK is not served by any registry): it stands for the
// ad source of a callback.
package com.yoyo.ad.bean

class SdkInfo
