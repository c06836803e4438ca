/*
 * Confirms the preview. With at least one item in the activity's selectList, it ends the activity
 * through finishWithResult("success"). With none, it shows the prompt to select at least one item,
 * creating the shared ToastHolder toast on first use and only changing its text afterwards.
 */
package app.mediapicker.listener;

import android.view.View;
import android.widget.Toast;

import app.media.ToastHolder;
import com.lorvenor.lib.mediapicker.model.MediaModel;
import com.lorvenor.lib.mediapicker.ui.activity.MediaPreviewActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuccessClickListener implements View.OnClickListener {
    public final MediaPreviewActivity activity;

    public SuccessClickListener(MediaPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MediaPreviewActivity activity = this.activity;
        List<MediaModel> selectList = activity.selectList;
        // A selectList that was never assigned throws an uninitialized-property error instead of
        // counting as empty.
        if (selectList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectList");
            throw null;
        }
        if (selectList.size() > 0) {
            activity.finishWithResult("success");
        } else {
            Toast current = ToastHolder.toast;
            if (current == null) {
                Toast newToast = Toast.makeText(activity, "请至少选择一个", 0);
                ToastHolder.toast = newToast;
                if (newToast != null)
                    newToast.setGravity(17, 0, 0);
            } else current.setText("请至少选择一个");
            Toast shownToast = ToastHolder.toast;
            Intrinsics.checkNotNull(shownToast);
            shownToast.show();
        }
    }
}
