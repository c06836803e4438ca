package app.handlers

import android.view.View
import app.permission.callback.SaveImageTask
import com.lorvenor.picture.beautify.app.activity.PictureDetailActivity
import executor.PriorityExecutor

class PictureSaveClickListener(activity: PictureDetailActivity) : View.OnClickListener {

    private val activity: PictureDetailActivity = activity

    override fun onClick(view: View) {
        activity.apply {
            // The status is shown before the save task is queued, so it is already visible while
            // the save runs off the click thread.
            statusHelper.show("保存中")
            // The picture URL is built from baseUri at click time, not when the queued task runs.
            PriorityExecutor.execute(
                SaveImageTask(
                    currentPicture.type,
                    currentPicture.getPictureUrl(baseUri),
                    activity,
                    SaveImageCallback(activity)
                )
            )
        }
    }
}
