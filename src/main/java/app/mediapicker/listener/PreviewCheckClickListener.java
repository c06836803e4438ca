/*
 * Toggles whether the item on the preview pager's current page is in the activity's selectList. A
 * video over the configured size limit is rejected first. Otherwise a checked item is removed;
 * when getClearAllFile is true, the selection is replaced by this item; in all other cases the
 * item is added while the count is below getLimit. Each change ends with refreshSelection for the
 * current page, while a rejection shows a message through the shared ToastHolder toast. Any read
 * of list, config, selectList or bindingView throws if that activity field is still null.
 */
package app.mediapicker.listener;

import android.view.View;
import android.widget.Toast;

import app.mediapicker.databinding.MediaPreviewBinding;
import app.media.ToastHolder;
import com.lorvenor.lib.mediapicker.constant.MediaPickerConfig;
import com.lorvenor.lib.mediapicker.model.MediaModel;
import com.lorvenor.lib.mediapicker.ui.activity.MediaPreviewActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class PreviewCheckClickListener implements View.OnClickListener {
    public final MediaPreviewActivity activity;

    public PreviewCheckClickListener(MediaPreviewActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View it) {
        MediaPreviewActivity activity = this.activity;
        List<MediaModel> mediaList = activity.list;
        // An empty list skips the size check, but the toggle below still indexes the list by the
        // pager position.
        if (mediaList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        // A video larger than the configured limit (in MB) cannot be selected.
        boolean oversizedVideo = false;
        // The size check applies only when the list has items, the configured limit is positive,
        // the current index lies inside the list and the item is a video.
        if (mediaList.size() > 0) {
            MediaPickerConfig sizeConfig = activity.config;
            if (sizeConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            // A limit of zero or less turns the size check off through the fileMaxSize > 0 test
            // below.
            int fileMaxSize = sizeConfig.getFileMaxSize();
            MediaPreviewBinding pagerBinding = activity.bindingView;
            if (pagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            }
            // The pager's current page index names the item the tap acts on.
            int currentItem = pagerBinding.viewPager.getCurrentItem();
            List<MediaModel> currentList = activity.list;
            if (currentList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            }
            MediaModel model = currentList.get(currentItem);
            List<MediaModel> sizeList = activity.list;
            if (sizeList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            }
            int listSize = sizeList.size();
            if (listSize > currentItem && fileMaxSize > 0 && currentItem >= 0 && model.isVideo()) {
                // Converts megabytes to bytes in long arithmetic, because the 1024L promotes the
                // product to long. A limit of 20 gives 20 × 1024 × 1024 = 20,971,520 bytes, so a
                // 21,000,000-byte video is rejected, while one of exactly 20,971,520 bytes passes.
                long maxBytes = fileMaxSize * 1024L * 1024;
                if (model.getSize() > maxBytes) {
                    oversizedVideo = true;
                }
            }
        }

        String message;
        Toast existingToast;
        Toast toast;
        if (!oversizedVideo) {
            MediaPreviewBinding binding = activity.bindingView;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            }

            // Checked means the current item is already in the selection, so this tap deselects
            // it. List.remove matches by equals, and if the item is absent, the list is left
            // unchanged.
            if (binding.checkView.checked) {
                List<MediaModel> selectList = activity.selectList;
                if (selectList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectList");
                    throw null;
                }

                List<MediaModel> list = activity.list;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }

                MediaModel current = list.get(binding.viewPager.getCurrentItem());
                selectList.remove(current);
                MediaPreviewBinding refreshBinding = activity.bindingView;
                if (refreshBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                    throw null;
                }

                int position = refreshBinding.viewPager.getCurrentItem();
                // Every branch that changes the selection ends here with the current page index
                // and returns early, so no toast is shown after a change.
                activity.refreshSelection(position);
                return;
            }

            MediaPickerConfig config = activity.config;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }

            // With getClearAllFile true, the selection is emptied before the current item is
            // added. It therefore ends with exactly this one item, and getLimit is not consulted.
            if (config.getClearAllFile()) {
                List<MediaModel> clearedList = activity.selectList;
                if (clearedList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectList");
                    throw null;
                }

                clearedList.clear();
                List<MediaModel> selectList = activity.selectList;
                if (selectList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectList");
                    throw null;
                }

                List<MediaModel> list = activity.list;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }

                MediaPreviewBinding itemBinding = activity.bindingView;
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                    throw null;
                }

                MediaModel current = list.get(itemBinding.viewPager.getCurrentItem());
                selectList.add(current);
                MediaPreviewBinding refreshBinding = activity.bindingView;
                if (refreshBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                    throw null;
                }

                int position = refreshBinding.viewPager.getCurrentItem();
                activity.refreshSelection(position);
                return;
            }

            List<MediaModel> countList = activity.selectList;
            if (countList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectList");
                throw null;
            }

            // The size is read after the null check and compared against getLimit(), which the
            // activity supplies.
            int selectedCount = countList.size();
            // Adds only while the count is below getLimit(). With a limit of 9 and 9 already
            // selected, the tap shows the limit message instead.
            if (selectedCount < activity.getLimit()) {
                List<MediaModel> selectList = activity.selectList;
                if (selectList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectList");
                    throw null;
                }

                List<MediaModel> list = activity.list;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }

                MediaPreviewBinding itemBinding = activity.bindingView;
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                    throw null;
                }

                MediaModel current = list.get(itemBinding.viewPager.getCurrentItem());
                selectList.add(current);
                MediaPreviewBinding refreshBinding = activity.bindingView;
                if (refreshBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                    throw null;
                }

                int position = refreshBinding.viewPager.getCurrentItem();
                activity.refreshSelection(position);
                return;
            }

            // Builds the limit message around the value of getLimit(); a limit of 9 places 9
            // between the two fixed parts of the text.
            message = new StringBuilder().append("您最多只能选").append(activity.getLimit()).append("张照片").toString();
            existingToast = ToastHolder.toast;
            // The shared toast is created on first use and stored in ToastHolder. Later messages
            // only replace its text, so repeated taps keep updating one toast.
            if (existingToast == null) {
                toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                ToastHolder.toast = toast;
                if (toast != null) {
                    toast.setGravity(17, 0, 0);
                }
            } else {
                existingToast.setText(message);
            }
        } else {
            MediaPickerConfig config = activity.config;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            // Puts the configured megabyte limit into the message through %d; Arrays.copyOf only
            // produces the one-element argument array. A limit of 20 yields the text with 20 in
            // place of %d.
            message = String.format("选择视频大于%dM,请重新选择", Arrays.copyOf(new Object[]{config.getFileMaxSize()},
                    1));
            Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(this, *args)");
            existingToast = ToastHolder.toast;
            if (existingToast != null) {
                existingToast.setText(message);
            } else {
                toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                ToastHolder.toast = toast;
                if (toast != null) {
                    toast.setGravity(17, 0, 0);
                }
            }

        }
        // Reached only after a rejection, with either the limit message or the size message. Both
        // branches leave ToastHolder.toast set unless makeText returned null, in which case
        // checkNotNull throws.
        Toast toastToShow = ToastHolder.toast;
        Intrinsics.checkNotNull(toastToShow);
        toastToShow.show();
    }
}
