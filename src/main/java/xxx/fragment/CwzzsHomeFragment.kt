/*
 * Shows a screen of nine image tiles, each of which opens its own fixed web page through
 * WebLauncher.openUrl when tapped. All listeners are attached in initView after the base class has
 * set up the view. requireView() there throws IllegalStateException unless the layout from
 * getLayoutID has already been inflated. updateStatusBarBg, called by the base class, recolours
 * the status bar and turns off light status-bar mode. onDestroyView only defers to the base class.
 */
package xxx.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.BarUtils

import xxx.R
import xxx.utils.WebLauncher

class CwzzsHomeFragment : BaseClearFragment() {

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        super.initView(view)
        // findViewById returns null for an id that is not in fragment_home_cwzzs, and
        // setOnClickListener would then throw, so each id here must exist in that layout.
        requireView().findViewById<ImageView>(R.id.iv_RedAndGreenTrafficLights080).setOnClickListener {
            // context is read when the tap happens and is null if the fragment has detached by
            // then; how that case is handled is up to WebLauncher.
            WebLauncher.openUrl(context, "https://static.host.example/wzfk/xinhaodeng/index.html")
        }
        requireView().findViewById<ImageView>(R.id.iv_TrafficSigns458).setOnClickListener {
            WebLauncher.openUrl(context, "https://static.host.example/wzfk/jiaotongbiaozhi/index.html")
        }
        requireView().findViewById<ImageView>(R.id.iv_TrafficAction721).setOnClickListener {
            WebLauncher.openUrl(context, "https://static.host.example/wzfk/jiaotongshoushi/index.html")
        }
        requireView().findViewById<ImageView>(R.id.iv_ViolationSegmentsForCars1124).setOnClickListener {
            WebLauncher.openUrl(context, "https://static.host.example/wzfk/weizhang1/index.html")
        }
        requireView().findViewById<ImageView>(R.id.iv_ExemptedFromTheTrafficViolationScore884).setOnClickListener {
            WebLauncher.openUrl(context, "https://static.host.example/wzfk/mianjian/index.html")
        }
        requireView().findViewById<ImageView>(R.id.iv_deductionLight561).setOnClickListener {
            WebLauncher.openUrl(context, "https://static.host.example/wzfk/tishideng/index.html")
        }
        requireView().findViewById<ImageView>(R.id.iv_topicOfTrafficAccidentResponsibility266).setOnClickListener {
            WebLauncher.openUrl(context, "https://static.host.example/wzfk/shigudingze1/index.html")
        }
        requireView().findViewById<ImageView>(R.id.iv_CarLicensePlateType655).setOnClickListener {
            WebLauncher.openUrl(context, "https://static.host.example/wzfk/chepaileixing/index.html")
        }
        requireView().findViewById<ImageView>(R.id.iv_CarLicenseCode667).setOnClickListener {
            WebLauncher.openUrl(context, "https://static.host.example/wzfk/chepaibianma/index.html")
        }
    }

    override fun getLayoutID() = R.layout.fragment_home_cwzzs

    override fun updateStatusBarBg(from: Int) {
        // super runs first, so the colour and icon mode set below take effect over any the base
        // class applied.
        super.updateStatusBarBg(from)
        BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#FF0077FF"))
        BarUtils.setStatusBarLightMode(requireActivity(), false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
