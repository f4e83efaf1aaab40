/*
 * Binds the accelerate and cool grid adapters and checks their cells. Both pad the grid to 12
 * cells and hide the unused ones. The accelerate grid's select icon toggles and reports through
 * its listener whether all items are selected. A rebind of a cool cell must keep the same holder
 * and start no new animation. A third test checks that BhsbwTypeInfoHolder2 maps each field to its
 * view id.
 */
package xxx.adapter

import android.animation.AnimationHandler
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xxx.R
import xxx.adapter.setting.MobileAccelerItemAdapter
import xxx.adapter.setting.MobileCoolItemAdapter
import xxx.data.AppItem

@RunWith(RobolectricTestRunner::class)
class AppGridAdaptersTest {
    /**
     * Item n gets a ColorDrawable of colour n and the name "app"+n. Only item 0 is built with
     * false.
     */
    private fun items(n: Int) = (0 until n).map { AppItem(ColorDrawable(it), "app$it", it != 0) }
    /**
     * Always 12 entries: for real = 7, seven VISIBLE then five GONE.
     */
    private fun visibilities(real: Int) = List(real) { View.VISIBLE } + List(12 - real) { View.GONE }

    @Test
    fun accelerGridPadsTogglesAndReportsAllSelected() {
        val items = items(7)
        val reports = mutableListOf<Boolean>()
        val adapter = MobileAccelerItemAdapter(true, app)
        adapter.setSelectItemListener(object : MobileAccelerItemAdapter.SelectItemListener {
            override fun setSelect(isAllSelected: Boolean) { reports += isAllSelected }
        })
        adapter.setData(items)
        val cells = rows(adapter, 6)
        assertEquals(visibilities(7), cells.map { it.visibility })
        assertEquals("app6", text(cells[6], R.id.item_name))
        val select = cells[0].findViewById<ImageView>(R.id.select_item)
        // Reads back the resource id the current drawable came from, so the check sees which icon
        // is shown.
        val icon = { shadowOf(select.drawable).createdFromResId }
        assertEquals(R.drawable.unselect_icon, icon())
        // Item 0 is the one built with false and starts unselected. One click makes every item
        // selected and reports true, and a second click reports false.
        select.performClick()
        assertEquals(R.drawable.select_icon, icon())
        select.performClick()
        assertEquals(R.drawable.unselect_icon, icon())
        assertEquals(listOf(true, false), reports)
        // itemCount follows the new list of 6 items.
        adapter.setData(items(6))
        assertEquals(6, adapter.itemCount)
    }

    @Test
    fun coolGridPadsAndShowsIcons() {
        val items = items(8)
        val adapter = MobileCoolItemAdapter(true)
        adapter.setData(items)
        val cells = rows(adapter, 6)
        assertEquals(visibilities(8), cells.map { it.visibility })
        assertSame(items[7].icon, cells[7].findViewById<ImageView>(R.id.item_icon).drawable)
        // Counts the running animators before the rebind, to compare after it.
        val pulsing = AnimationHandler.getAnimationCount()
        val grid = cells[7].parent as RecyclerView
        // Without an item animator, notifyItemChanged rebinds the same holder instead of making a
        // new one for a change animation.
        grid.itemAnimator = null
        adapter.notifyItemChanged(7)
        layOutOnScreen(grid)
        assertSame(cells[7], grid.findViewHolderForAdapterPosition(7)!!.itemView)
        // An unchanged count shows the rebind started no extra animation.
        assertEquals(pulsing, AnimationHandler.getAnimationCount())
    }

    @Test
    fun typeInfoHolderFindsEachViewOfItsRow() {
        val holder = BhsbwTypeInfoHolder2(LayoutInflater.from(app).inflate(R.layout.item_bhsbw_type_info, null))
        val views = listOf(holder.tv_name, holder.img_cover, holder.view_select_bg, holder.view_lock_bg, holder.img_lock)
        // The holder's field names differ from the ids they hold, so this pins each field to its
        // view.
        assertEquals(listOf(R.id.f_title, R.id.f_output, R.id.v_shape_gge, R.id.v_lock_bg, R.id.img_lock), views.map { it.id })
    }
}
