/*
 * Lets the user build a plate query from a province picked in a dialog, a vehicle type picked from
 * a two-option dropdown, a new-energy toggle and a typed plate number. It then hands off to
 * another installed app by package name. initView wires every click listener, and each listener
 * looks up its widgets through requireView() when clicked, so taps work only while the fragment's
 * view exists. The toggle state lives in newEnergyOrNot and is shown only through the toggle's
 * colors. The one-stop button checks only that the plate field is non-empty before calling
 * launchApp, which checks isAppInstalled first.
 */
package xxx.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.InputFilter
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import xxx.R
import xxx.dialog.SelectiveLicensePlateDialog
import xxx.utils.ToastHelper

class CwzzsInquireFragment : BaseClearFragment() {
    /**
     * Toggle state for the new-energy button, flipped only by its click listener; it starts false,
     * so the first click selects.
     */
    var newEnergyOrNot = false

    // 车牌号只允许输入大写字母和数字
    val filters: Array<InputFilter> = arrayOf(
        InputFilter { source, start, end, _, _, _ ->
            filterPlateChars(
                source,
                start,
                end
            )
        })

    /**
     * Per-character check for the filter above. It returns null to accept the inserted range
     * unchanged, or an empty string to drop the whole range when any character is outside A–Z and
     * 0–9. For a paste of "AB12" it returns null; for "aB12" the lowercase a fails, so all four
     * characters are discarded, not just the a. An empty insertion (start == end, as when
     * deleting) never enters the loop and is accepted.
     */
    private fun filterPlateChars(source: CharSequence, start: Int, end: Int): CharSequence? {
        val pattern = Regex("^[A-Z0-9]+$")

        for (i in start until end) {
            if (!pattern.matches(source[i].toString())) {
                return ""
            }
        }

        return null
    }

    override fun initView(view: View?) {
        super.initView(view)

        // 车牌省份
        requireView().findViewById<ShapeTextView>(R.id.carInquireProvinceTv).setOnClickListener {
            val provinceSelectiveDialog = SelectiveLicensePlateDialog()
            // The dialog's callback receives the chosen text and writes it straight into the
            // province label.
            provinceSelectiveDialog.show(requireActivity()) {
                requireView().findViewById<ShapeTextView>(R.id.carInquireProvinceTv).text = it
            }
        }

        // 车牌类型
        requireView().findViewById<ShapeTextView>(R.id.carInquireTypeTv).setOnClickListener {
            // Opening the dropdown only shows both options; neither this label nor the arrow icon
            // hides them, so they close only when an option is picked.
            requireView().findViewById<ShapeTextView>(R.id.carInquireSmallTypeTv).visibility =
                View.VISIBLE
            requireView().findViewById<ShapeTextView>(R.id.carInquireBigTypeTv).visibility =
                View.VISIBLE
        }

        // The arrow icon opens the same dropdown as the label.
        requireView().findViewById<ShapeImageView>(R.id.carInquireDownIconIv)
            .setOnClickListener {
                requireView().findViewById<ShapeTextView>(R.id.carInquireSmallTypeTv).visibility =
                    View.VISIBLE
                requireView().findViewById<ShapeTextView>(R.id.carInquireBigTypeTv).visibility =
                    View.VISIBLE
            }

        // 选择车牌类型-小型汽车
        requireView().findViewById<ShapeTextView>(R.id.carInquireSmallTypeTv).setOnClickListener {
            requireView().findViewById<ShapeTextView>(R.id.carInquireTypeTv).text = "小型汽车"
            // Hiding both options after a pick closes the dropdown; the chosen text replaces the
            // label.
            requireView().findViewById<ShapeTextView>(R.id.carInquireSmallTypeTv).visibility =
                View.GONE
            requireView().findViewById<ShapeTextView>(R.id.carInquireBigTypeTv).visibility =
                View.GONE
        }

        // 选择车牌类型-大型汽车
        requireView().findViewById<ShapeTextView>(R.id.carInquireBigTypeTv).setOnClickListener {
            requireView().findViewById<ShapeTextView>(R.id.carInquireTypeTv).text = "大型汽车"
            requireView().findViewById<ShapeTextView>(R.id.carInquireSmallTypeTv).visibility =
                View.GONE
            requireView().findViewById<ShapeTextView>(R.id.carInquireBigTypeTv).visibility =
                View.GONE
        }

        // 新能源切换
        requireView().findViewById<ShapeTextView>(R.id.carInquireElectricTv).setOnClickListener {
            // Each click flips the flag and repaints both the background and the text color, so
            // the look always follows newEnergyOrNot.
            if (!newEnergyOrNot) {
                newEnergyOrNot = true
                requireView().findViewById<ShapeTextView>(R.id.carInquireElectricTv)
                    .shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#FF0278FF"))
                    .intoBackground()
                requireView().findViewById<ShapeTextView>(R.id.carInquireElectricTv)
                    .setTextColor(Color.parseColor("#FFFFFFFF"))
            } else {
                newEnergyOrNot = false
                requireView().findViewById<ShapeTextView>(R.id.carInquireElectricTv)
                    .shapeDrawableBuilder
                    .setSolidColor(Color.parseColor("#FFF2F2F2"))
                    .intoBackground()
                requireView().findViewById<ShapeTextView>(R.id.carInquireElectricTv)
                    .setTextColor(Color.parseColor("#FF999999"))
            }
        }

        requireView().findViewById<ShapeTextView>(R.id.carInquireOneStopTv).setOnClickListener {
            // Only emptiness is checked here; the input filter already limits which characters can
            // be typed.
            if (requireView().findViewById<ShapeEditText>(R.id.carInquirePlateEt).text.toString().isEmpty()) {
                ToastHelper.showToast("请输入车牌号")
            } else {
                // activity is null once the fragment is detached, and in that case the click does
                // nothing.
                activity?.let { launchApp(it, "com.tmri.app.main") }
            }
        }

        // Assigning this array replaces any filters the field already had, such as a length limit
        // from the layout.
        requireView().findViewById<ShapeEditText>(R.id.carInquirePlateEt).filters = filters
    }

    /**
     * Reports whether packageName resolves through the PackageManager, treating
     * NameNotFoundException as not installed. packageName must be non-null, because the !! throws
     * a NullPointerException that this catch does not handle.
     */
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        val packageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(packageName!!, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Starts the package's launcher activity when the package is installed. If it is installed but
     * has no launch intent, nothing happens and no message is shown. If it is not installed, a
     * toast asks the user to install it.
     */
    fun launchApp(context: Context, packageName: String?) {
        if (isAppInstalled(context, packageName)) {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName!!)
            if (intent != null) {
                context.startActivity(intent)
            }
        } else {
            // 应用未安装，提示用户
            ToastHelper.showMessage("请先安装12123交管")
        }
    }

    override fun getLayoutID(): Int = R.layout.fragment_cwzzs_inquire

    /**
     * Runs the base handling first, then sets a solid status bar color for this screen and turns
     * light mode off so the status bar icons are drawn light.
     */
    override fun updateStatusBarBg(from: Int) {
        super.updateStatusBarBg(from)

        BarUtils.setStatusBarColor(
            requireActivity(),
            Color.parseColor("#FF0278FF")
        )

        BarUtils.setStatusBarLightMode(requireActivity(), false)
    }
}
