/*
 * Works like the background listener, but for pendants: the old item loses its flag, the tapped
 * one gains it, the list redraws and the model is posted under the pendant key.
 */
package app.editor.cardbg

import android.view.View
import app.livedata.bus.LiveDataBus
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.PendantInfoModel

class PendantClickListener(
    val adapter: PendantEditFragment.PendantAdapter,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (position == adapter.selectedIndex) {
            return
        }
        // Positions past the end of the list are ignored.
        if (position < adapter.models.size) {
            adapter.models[adapter.selectedIndex].choosed = false
            adapter.models[position].choosed = true
            adapter.notifyDataSetChanged()
            adapter.selectedIndex = position
            LiveDataBus.get()
                .with("live_data_pendant_key", PendantInfoModel::class.java)
                .postValue(adapter.models[position])
        }
    }
}
