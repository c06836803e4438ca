/*
 * Follows the same selection flow as the color cells, but for fonts. It marks this position as the
 * only chosen model, refreshes the list and posts that model's name on the typeface bus key.
 */
package app.beautify.edittext

import android.view.View
import app.livedata.bus.LiveDataBus

class TypefaceClickListener(
    private val adapter: TypefaceListFragment.TypefaceAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.apply {
            if (position == selectedIndex || position > (models.size - 1)) return
            models[selectedIndex].choosed = false
            models[position].choosed = true
            notifyDataSetChanged()
            selectedIndex = position
            LiveDataBus.get().with("live_data_typeface_key", String::class.java).post(models[position].name)

        }
    }
}
