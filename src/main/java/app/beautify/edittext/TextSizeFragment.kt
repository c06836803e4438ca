/*
 * Maps seek bar progress linearly onto a text size of 6 plus 0.34 per step. It seeds the bar from
 * the "textSize" argument and posts every progress change on the text size bus key.
 */
package app.beautify.edittext

import android.os.Bundle
import android.widget.SeekBar
import app.base.BaseBindingFragment
import app.base.DetailViewModel
import app.databinding.SeekBarBaseBinding
import app.livedata.bus.LiveDataBus
import com.iiitool.mhzs.R
import kotlin.properties.Delegates

class TextSizeFragment : BaseBindingFragment<DetailViewModel, SeekBarBaseBinding>(), SeekBar.OnSeekBarChangeListener {
    companion object
    private var textSize: Float = 18f
    private var params: Float by Delegates.notNull()
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            textSize = getFloat("textSize",18f)
            // A stored size of 0 is treated as missing and is replaced by the default of 18.
            if(textSize == 0f) textSize = 18f
        }
        params = 0.34f
        binding.seekBar.apply {
            // The listener is attached before progress is set, so the first progress change also
            // reaches onProgressChanged.
            setOnSeekBarChangeListener(this@TextSizeFragment)
            // This inverts onProgressChanged with truncation. A size of 18 gives (18 - 6) / 0.34 =
            // 35.29, so progress is 35, which maps back to 17.9.
            progress = ((textSize - 6f) / params).toInt()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_edit_text_item_text_size

    override fun onLazyLoad() {
    }
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        textSize = progress * params + 6f
        LiveDataBus.get().with("live_data_text_size_key", Float::class.java).post(textSize)
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
