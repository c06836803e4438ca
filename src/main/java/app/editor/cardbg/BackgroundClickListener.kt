/*
 * Moves the adapter's selection to the tapped background item, clears the old item's flag, redraws
 * the list and posts the chosen model on the bus under the background key.
 */
package app.editor.cardbg

import android.view.View
import app.livedata.bus.LiveDataBus
import com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model.BackgroundInfoModel

class BackgroundClickListener(
    val adapter: BackgroundEditFragment.BackgroundAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Tapping the item that is already selected changes nothing and posts nothing.
        if (position == adapter.selectedIndex) {
            return
        }
        if (position < adapter.models.size) {
            adapter.models[adapter.selectedIndex].choosed = false
            adapter.models[position].choosed = true
            adapter.notifyDataSetChanged()
            adapter.selectedIndex = position
            LiveDataBus.get()
                .with("live_data_background_key", BackgroundInfoModel::class.java)
                .postValue(adapter.models[position])
        }
    }
}
