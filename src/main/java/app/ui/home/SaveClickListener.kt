/*
 * When clicked, shows a saving status on the wallpaper fragment, then runs a SaveImageTask on
 * PriorityExecutor with the picture's type and full URL. The task reports back through a
 * SaveResultCallback bound to the same fragment.
 */
package app.ui.home

import android.view.View
import app.permission.callback.SaveImageTask
import executor.PriorityExecutor

class SaveClickListener(val fragment: WallpaperDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.statusHelper.show("保存中")
        // requireContext throws if the fragment is no longer attached when the click arrives.
        val context = fragment.requireContext()
        val pictureStyle = fragment.pictureListModel
        val pictureType = pictureStyle.type
        val pictureUri = fragment.pictureListModel.getPictureUrl(fragment.baseUri)
        PriorityExecutor.execute(
            SaveImageTask(
                pictureType,
                pictureUri,
                context,
                SaveResultCallback(fragment)
            )
        )
    }
}
