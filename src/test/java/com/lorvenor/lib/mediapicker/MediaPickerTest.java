/*
 * Exercises the media picker activity, its preview screen and the permission-gated launcher under
 * Robolectric against a fake media store. ImagesProvider, registered under the MediaStore
 * authority in setup, answers image and video queries from static row lists that each test
 * reseeds. Setup writes three small files in a temporary folder, two under Camera and one under
 * Screenshots, with date_added 300, 299 and 298, so paths[0] is newest. pickerIntent builds the
 * config extra the picker reads, and parcelled copies intents as a process boundary would. Tests
 * click grid cells, the folder popup and done buttons, then read results and request codes off the
 * shadows.
 */
package com.lorvenor.lib.mediapicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvenor.lib.mediapicker.constant.MediaPickerConfig;
import com.lorvenor.lib.mediapicker.model.MediaFolderModel;
import com.lorvenor.lib.mediapicker.ui.activity.MediaPickerActivity;
import com.lorvenor.lib.mediapicker.ui.activity.MediaPreviewActivity;
import com.lorvenor.lib.mediapicker.widget.MediaCheckView;
import com.lorvenor.lib.mediapicker.widget.MediaFolderCheckView;
import com.lorvenor.library.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.MediaLoader;
import app.media.loader.GlideImageLoader;
import app.mediapicker.type.MediaType;
import app.permission.callback.MediaPickerLauncher;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {
    /**
     * The provider rows point at files in this folder, so every path exists on disk; JUnit deletes
     * the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's images table: newest first, two folders. */
    public static class ImagesProvider extends ContentProvider {
        /**
         * Robolectric creates the provider itself from its class, so the test has no instance to
         * fill; the rows live in static lists that both sides reach.
         */
        static final ArrayList<Object[]> rows = new ArrayList<>();
        static final ArrayList<Object[]> videos = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns come from MediaLoader.PROJECTION, so each row must follow that order.
            // Selection, arguments and sort are ignored, so rows return in list order, and any
            // other URI gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(MediaLoader.PROJECTION);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (Object[] row : rows) cursor.addRow(row);
            } else if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (Object[] row : videos) cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Read-only: writes are accepted and do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private String[] paths;

    @Before
    public void seedImages() throws Exception {
        paths = new String[]{image("Camera/a.jpg"), image("Camera/b.jpg"), image("Screenshots/c.png")};
        // Both lists are static and outlive each test, so they are emptied before reseeding.
        ImagesProvider.rows.clear();
        ImagesProvider.videos.clear();
        for (int i = 0; i < paths.length; i++) {
            // _id, _display_name, _data, title, mime_type, _size, date_added, orientation, width, height
            ImagesProvider.rows.add(new Object[]{i, new File(paths[i]).getName(), paths[i], "", "image/jpeg", 4, 300 - i, 0, 10, 10});
        }
        // Registering under MediaStore.AUTHORITY sends both the image and video external URIs to
        // this provider.
        Robolectric.setupContentProvider(ImagesProvider.class, MediaStore.AUTHORITY);
    }

    private String image(String name) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // The directory part of the name becomes the folder the picker groups by, such as Camera
        // or Screenshots.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return file.getAbsolutePath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent pickerIntent(int max, boolean single) {
        return pickerIntent(MediaType.Image, max, single);
    }

    private static Intent pickerIntent(MediaType type, int max, boolean single) {
        // Color.RED is the accent that checkViewsTakeTheThemeColour reads back from the check
        // views; single and max pass straight through.
        MediaPickerConfig config = new MediaPickerConfig("选择图片", type, Color.RED,
                new GlideImageLoader(), 5, single, max, false);
        // Without this extra the picker closes at once, as pickerStartedWithoutConfigClosesItself
        // checks.
        return new Intent(RuntimeEnvironment.getApplication(), MediaPickerActivity.class)
                .putExtra("mediaConfigKey", config);
    }

    /** Intents cross a process boundary as parcels, so their lists arrive as copies. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The write leaves the position at the end, so it is rewound before reading; without it
        // createFromParcel would read nothing valid.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static View cell(MediaPickerActivity picker, int position, int id) {
        RecyclerView grid = picker.binding.recyclerView;
        // findViewHolderForAdapterPosition gives null for a cell not yet laid out, so callers idle
        // the looper first.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void launcherWithStorageGrantedOpensGridOfImagesGroupedByFolder() {
        Application app = RuntimeEnvironment.getApplication();
        // With the permission already granted the launcher starts the picker directly, with no
        // permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        MediaPickerLauncher.openMediaPicker(host);

        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // 882 is the request code the launcher uses for the picker.
        assertEquals(882, started.requestCode);
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, started.intent)
                .setup().get();
        idle();
        assertEquals(3, picker.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("所有图片", picker.binding.folderText.getText().toString());

        picker.binding.folderLayout.performClick();
        idle();
        ListView folders = picker.popupWindow.getListView();
        // Three entries: the all-images folder plus Camera and Screenshots.
        assertEquals(3, folders.getAdapter().getCount());
        // Index 2 is Screenshots; the click goes to the row view the adapter builds.
        folders.getAdapter().getView(2, null, folders).performClick();
        idle();
        assertEquals("Screenshots", picker.binding.folderText.getText().toString());
        // Only c.png lives in Screenshots, so the grid shrinks to one cell.
        assertEquals(1, picker.mediaAdapter.getItemCount());
        assertEquals(paths[2], picker.mediaAdapter.items.get(0).getFilepath());
    }

    @Test
    public void launcherWithStorageRefusedTellsTheUserAndOpensNoPicker() {
        Application app = RuntimeEnvironment.getApplication();
        // No permission is granted here, so the launcher sends the user to PermissionActivity,
        // started from the application context.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        MediaPickerLauncher.openMediaPicker(host);

        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        int requestCode = shadowOf(screen).getLastRequestedPermission().requestCode;
        // -1 is PackageManager.PERMISSION_DENIED, the refusal being simulated.
        screen.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{-1});
        idle();
        assertTrue(screen.isFinishing());
        assertEquals("使用相册服务，需要您给予我们读写权限", ShadowToast.getTextOfLatestToast());
        // Drains every queued start and checks that none of them is the picker.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(app, MediaPickerActivity.class), next.getComponent());
        }
    }

    @Test
    public void selectingStopsAtTheLimitAndDoneReturnsTheChosenPaths() {
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pickerIntent(2, false))
                .setup().get();
        idle();

        // With a limit of 2 the third tap is refused; the selection holds two and a toast names
        // the limit.
        for (int i = 0; i < 3; i++) {
            cell(picker, i, com.iiitool.mhzs.R.id.indicator).performClick();
            idle();
        }
        assertEquals(2, picker.mediaAdapter.selected.size());
        assertEquals("您最多只能选择:2张照片", ShadowToast.getTextOfLatestToast());
        // The done label shows selected count over the limit, here 2 of 2.
        assertEquals("完成(2/2)", picker.binding.headRightBtText.getText().toString());

        picker.binding.headRightBtLayout.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result lists paths in tap order, which here is grid order, newest first.
        assertEquals(Arrays.asList(paths[0], paths[1]),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("media_result"));
    }

    @Test
    public void previewCheckTogglesTheSelectionAndDoneReturnsIt() {
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pickerIntent(9, false))
                .setup().get();
        idle();
        // Tapping the cell body, unlike the indicator, opens the preview with request code 2337.
        cell(picker, 1, com.iiitool.mhzs.R.id.item).performClick();
        IntentForResult open = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(2337, open.requestCode);

        // Passing a parcelled copy means the preview edits its own lists, so the choice can reach
        // the picker only through the result intent.
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class, parcelled(open.intent))
                .setup().get();
        idle();
        // Position 1 of 3 shows as "2/3", counted from one.
        assertEquals("2/3", preview.bindingView.headLeftTitle.getText().toString());
        assertFalse(preview.bindingView.checkView.checked);
        preview.bindingView.previewCheckLayout.performClick();
        assertTrue(preview.bindingView.checkView.checked);
        assertEquals("完成(1/9)", preview.bindingView.headRightBtText.getText().toString());
        preview.bindingView.previewCheckLayout.performClick();
        assertFalse(preview.bindingView.checkView.checked);
        // Off then on again: three taps leave the image selected.
        preview.bindingView.previewCheckLayout.performClick();

        preview.bindingView.headRightBtLayout.performClick();
        // The preview finishes with 2337 as its result code, not RESULT_OK.
        assertEquals(2337, shadowOf(preview).getResultCode());
        // The picker's onActivityResult is called by hand with 2337 as both request and result
        // code, as the preview returns it.
        picker.onActivityResult(2337, 2337, parcelled(shadowOf(preview).getResultIntent()));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(paths[1]),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("media_result"));
    }

    @Test
    public void pickerStartedWithoutConfigClosesItself() {
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class).setup().get();
        assertTrue(picker.isFinishing());
    }

    private static List<String> folders(MediaPickerActivity picker) {
        List<String> names = new ArrayList<>();
        // Each folder becomes "name:cover path", so order and covers are checked in one assertion.
        for (MediaFolderModel folder : picker.folderAdapter.folders) names.add(folder.getFolderName() + ":" + folder.getFilepath());
        return names;
    }

    @Test
    public void mixedPickerHasAVideoFolderOnlyForVideosWithAVideoCover() throws Exception {
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pickerIntent(MediaType.All, 9, false))
                .setup().get();
        // With no videos there is no video folder: the mixed and all-images folders plus Camera
        // and Screenshots, each with its newest file as cover, paths[0] and paths[2].
        assertEquals(Arrays.asList("图片和视频:" + paths[0], "所有图片:" + paths[0], "Camera:" + paths[0], "Screenshots:" + paths[2]),
                folders(picker));

        // The file holds the same four bytes as the images; only the provider row marks it
        // video/mp4.
        String video = image("Movies/v.mp4");
        // Older than every image, so an image heads the mixed list.
        ImagesProvider.videos.add(new Object[]{9, "v.mp4", video, "", "video/mp4", 4, 100, 0, 10, 10});
        // A new picker is built because the first loaded its folders before the video row existed.
        picker = Robolectric.buildActivity(MediaPickerActivity.class, pickerIntent(MediaType.All, 9, false)).setup().get();
        // The video folder follows the mixed folder at index 1, with the video as its cover.
        assertEquals("所有视频:" + video, folders(picker).get(1));
    }

    @Test
    public void checkViewsTakeTheThemeColour() {
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pickerIntent(9, false))
                .setup().get();
        idle();
        MediaCheckView check = (MediaCheckView) cell(picker, 0, com.iiitool.mhzs.R.id.indicator);
        // Both drawables take the accent passed in the config.
        assertEquals(Color.RED, check.checkedDrawable.getPaint().getColor());
        assertEquals(Color.RED, check.normalDrawable.getPaint().getColor());
        // A colour set on a laid-out view is drawn at once, not after the next size change.
        check.setAccentColor(Color.BLUE);
        // Non-empty bounds right after the colour change show the drawable was laid out at once.
        assertFalse(check.checkedDrawable.getBounds().isEmpty());
        View row = picker.folderAdapter.getView(0, null, null);
        // The folder row's check view is built separately and still carries the config accent.
        assertEquals(Color.RED, ((MediaFolderCheckView) row.findViewById(com.iiitool.mhzs.R.id.folder_check)).paint.getColor());
    }
}
