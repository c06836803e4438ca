/*
 * Handles a tap on one color cell. It moves the adapter's single chosen mark to this position,
 * refreshes the list and posts the chosen model on the text color bus key.
 */
package app.beautify.edittext

import android.view.View
import app.livedata.bus.LiveDataBus
import com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model.TextColorInfoModel

class ColorClickListener(
    private val adapter: TextColorFragment.TextColorAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.apply {
            // A tap on the cell that is already selected, or on a stale position past the end of
            // the list, does nothing.
            if (position == selectedIndex || position > (models.size - 1)) return
            models[selectedIndex].choosed = false
            models[position].choosed = true
            notifyDataSetChanged()
            selectedIndex = position
            LiveDataBus.get().with("live_data_text_color_key", TextColorInfoModel::class.java).post(models[position])
        }
    }
}
