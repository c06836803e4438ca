/*
 * Shows a three-way text alignment picker. The start value comes from the "type" argument, one of
 * three indicators marks the current choice, and the matching Gravity constant is posted on the
 * layout bus key.
 */
package app.beautify.edittext

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.base.BaseBindingFragment
import app.base.DetailViewModel
import app.databinding.ThreeChoiceBaseBinding
import app.livedata.bus.LiveDataBus
import com.iiitool.mhzs.R
import kotlin.properties.Delegates

class TextLayoutFragment : BaseBindingFragment<DetailViewModel, ThreeChoiceBaseBinding>(){
    companion object {}
    private var type:Int = 1
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            type = getInt("type",1)
            // Only 1, 2 and 3 are valid. Anything else, such as 0 or 5, falls back to 1, which is
            // left alignment.
            if (type >= 4 || type <= 0){
                type = 1
            }
        }
        binding.layoutLeft.setOnClickListener(AlignLeftClickListener(this))
        binding.layoutCenter.setOnClickListener(AlignCenterClickListener(this))
        binding.layoutRight.setOnClickListener(AlignRightClickListener(this))
        setTextLayout(type)
    }

    override fun getLayoutId(): Int = R.layout.fragment_edit_text_item_layout

    override fun onLazyLoad() {
    }
    fun setTextLayout(i:Int){
        // All three indicators are hidden first, so at most one is visible after the checks below.
        binding.leftChoosed.visibility = View.INVISIBLE
        binding.centerChoosed.visibility = View.INVISIBLE
        binding.rightChoosed.visibility = View.INVISIBLE
        // A value outside 1..3 leaves every indicator hidden and still posts Gravity.CENTER.
        var layout: Int = Gravity.CENTER
        if (i == 1){
            binding.leftChoosed.visibility = View.VISIBLE
            layout = Gravity.LEFT
        }
        if (i == 2){
            binding.centerChoosed.visibility = View.VISIBLE
            layout = Gravity.CENTER
        }
        if (i == 3){
            binding.rightChoosed.visibility = View.VISIBLE
            layout = Gravity.RIGHT
        }
        LiveDataBus.get().with("live_data_text_layout_key", Int::class.java).post(layout)
    }
}
