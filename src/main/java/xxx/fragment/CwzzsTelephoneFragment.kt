/*
 * Shows a set of fixed phone numbers and opens the system dialer for whichever one is tapped.
 * Three image buttons dial fixed short numbers directly. Two tabs switch between two groups of
 * three rows. Tapping a tab paints it as selected, paints the other as unselected, shows its own
 * group and hides the other. Each row dials its own fixed number. No field records which tab is
 * selected; the views' visibility and colors are the only record, so the starting tab comes from
 * the layout.
 */
package xxx.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.BarUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import xxx.R

class CwzzsTelephoneFragment : BaseClearFragment() {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms the
     * call and no call permission is needed. startActivity throws ActivityNotFoundException if no
     * installed app handles the intent.
     */
    fun dialPhone(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        super.initView(view)

        // Each of these three icons dials its own fixed number directly, whichever tab is
        // selected.
        requireView().findViewById<ImageView>(R.id.cwzzs110Iv).setOnClickListener {
            dialPhone("110")
        }

        requireView().findViewById<ImageView>(R.id.cwzzs122Iv).setOnClickListener {
            dialPhone("122")
        }

        requireView().findViewById<ImageView>(R.id.cwzzs120Iv).setOnClickListener {
            dialPhone("120")
        }

        // Selecting the first tab gives the tapped tab the highlighted background and text color
        // and gives the other tab the plain ones. It then shows the first group of rows and hides
        // the second. Both tabs must be repainted because nothing remembers which one was active
        // before.
        requireView().findViewById<ShapeTextView>(R.id.cwzzsAllCityTv).setOnClickListener {
            requireView().findViewById<ShapeTextView>(R.id.cwzzsAllCityTv).shapeDrawableBuilder
                .setSolidColor(Color.parseColor("#FFE4F5FF"))
                .intoBackground()
            requireView().findViewById<ShapeTextView>(R.id.cwzzsAllCityTv)
                .setTextColor(Color.parseColor("#FF0278FF"))

            requireView().findViewById<ShapeTextView>(R.id.cwzzsWhichPeopleTv).shapeDrawableBuilder
                .setSolidColor(Color.parseColor("#FFF7F8FA"))
                .intoBackground()
            requireView().findViewById<ShapeTextView>(R.id.cwzzsWhichPeopleTv)
                .setTextColor(Color.parseColor("#FF666666"))

            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneBaiduOneCl).visibility =
                View.VISIBLE
            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneBaiduTwoCl).visibility =
                View.VISIBLE
            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneBaiduThreeCl).visibility =
                View.VISIBLE

            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneHuaweiOneCl).visibility =
                View.GONE
            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneHuaweiTwoCl).visibility =
                View.GONE
            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneHuaweiThreeCl).visibility =
                View.GONE
        }

        // Mirror of the handler above with the roles swapped. A color or row changed in one
        // handler must be changed in the other to keep the two states symmetric.
        requireView().findViewById<ShapeTextView>(R.id.cwzzsWhichPeopleTv).setOnClickListener {
            requireView().findViewById<ShapeTextView>(R.id.cwzzsAllCityTv).shapeDrawableBuilder
                .setSolidColor(Color.parseColor("#FFF7F8FA"))
                .intoBackground()
            requireView().findViewById<ShapeTextView>(R.id.cwzzsAllCityTv)
                .setTextColor(Color.parseColor("#FF666666"))

            requireView().findViewById<ShapeTextView>(R.id.cwzzsWhichPeopleTv).shapeDrawableBuilder
                .setSolidColor(Color.parseColor("#FFE4F5FF"))
                .intoBackground()
            requireView().findViewById<ShapeTextView>(R.id.cwzzsWhichPeopleTv)
                .setTextColor(Color.parseColor("#FF0278FF"))

            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneBaiduOneCl).visibility =
                View.GONE
            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneBaiduTwoCl).visibility =
                View.GONE
            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneBaiduThreeCl).visibility =
                View.GONE

            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneHuaweiOneCl).visibility =
                View.VISIBLE
            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneHuaweiTwoCl).visibility =
                View.VISIBLE
            requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneHuaweiThreeCl).visibility =
                View.VISIBLE
        }

        // Row listeners are set once, whatever the rows' visibility. A GONE row receives no taps,
        // so only the visible group can dial.
        requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneBaiduOneCl)
            .setOnClickListener {
                dialPhone("95511")
            }

        requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneBaiduTwoCl)
            .setOnClickListener {
                dialPhone("95500")
            }

        requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneBaiduThreeCl)
            .setOnClickListener {
                dialPhone("95518")
            }

        requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneHuaweiOneCl)
            .setOnClickListener {
                dialPhone("95512")
            }

        requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneHuaweiTwoCl)
            .setOnClickListener {
                dialPhone("95519")
            }

        requireView().findViewById<ShapeConstraintLayout>(R.id.cwzzsTelephoneHuaweiThreeCl)
            .setOnClickListener {
                // This row dials the same number as the second row of the first group.
                dialPhone("95500")
            }
    }

    override fun getLayoutID(): Int = R.layout.fragment_cwzzs_telephone

    /**
     * Runs the base handling first, then sets this screen's own solid status bar color with light
     * mode off, so the status bar icons are drawn light.
     */
    override fun updateStatusBarBg(from: Int) {
        super.updateStatusBarBg(from)

        BarUtils.setStatusBarColor(
            requireActivity(),
            Color.parseColor("#FF0077FF")
        )

        BarUtils.setStatusBarLightMode(requireActivity(), false)
    }
}
