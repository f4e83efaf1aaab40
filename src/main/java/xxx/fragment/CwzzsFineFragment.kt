/*
 * Shows a screen whose single image tile opens another installed app by its package name, or shows
 * a toast asking the user to install that app. initView wires the tile to launchApp, which checks
 * isAppInstalled before asking PackageManager for the package's launch intent. updateStatusBarBg
 * recolours the status bar and turns off light status-bar mode whenever the base class calls it.
 */
package xxx.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.BarUtils

import xxx.R
import xxx.utils.ToastHelper

class CwzzsFineFragment : BaseClearFragment() {

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        super.initView(view)
        requireView().findViewById<ImageView>(R.id.iv_TrafficManagement921).setOnClickListener {
            // activity is null once the fragment is detached, and the tap is then ignored.
            activity?.let { launchApp(it, "com.tmri.app.main") }
        }
    }

    fun launchApp(context: Context, packageName: String?) {
        if (isAppInstalled(context, packageName)) {
            val packageManager = context.packageManager
            val intent = packageManager.getLaunchIntentForPackage(packageName!!)
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and then nothing is started and no toast is shown.
            intent?.let {
                context.startActivity(intent)
            }
        } else {
            ToastHelper.showToast("请先安装12123交管")
        }
    }

    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        val packageManager = context.packageManager
        return try {
            // An unknown package makes getPackageInfo throw NameNotFoundException, which is turned
            // into false.
            packageManager.getPackageInfo(packageName!!, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun getLayoutID() = R.layout.fragment_home_cwzzs_fine

    override fun updateStatusBarBg(from: Int) {
        super.updateStatusBarBg(from)
        BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#FF0278FF"))
        BarUtils.setStatusBarLightMode(requireActivity(), false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
