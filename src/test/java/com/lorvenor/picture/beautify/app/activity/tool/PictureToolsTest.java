/*
 * Robolectric tests for three picture tools, white border, grid cut and heart cut, from picking a
 * picture to saving files. pick grants the media permission and clicks the tool's pick button. It
 * then answers the picker request with a 400×300 PNG from the cache and waits until the
 * PinchImageView shows it. save taps the first title-bar action. savedFiles waits for any toast,
 * since every save ends with one, then lists the tool's folder under DCIM. Expected sizes come
 * from the on-screen layout, read by decoding only image bounds.
 */
package com.lorvenor.picture.beautify.app.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.AppTestSupport;
import com.lorvenor.picture.beautify.app.activity.tool.mirobex.MiroBexActivity;
import com.lorvenor.picture.beautify.app.activity.tool.piccrop.PicCropActivity;
import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;
import com.lorvenor.ui.widget.actionbar.TitleBarView;
import com.lorvenor.ui.widget.imageview.PinchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.databinding.AbstractPhotoEditBinding;
import app.databinding.AbstractPhotoWallBinding;
import app.databinding.PhotoWallBaseBinding;

@RunWith(RobolectricTestRunner.class)
// A phone tall enough for the 9:16 frame and the four-unit grids under the tool panels.
@Config(qualifiers = "w360dp-h800dp")
public class PictureToolsTest {

    /** Feeds the picker's answer: a picture written into the cache, as MediaPickerActivity returns it. */
    private static Intent picked(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "picked.png");
        // A blank 400×300 image is enough, because the saved sizes are checked against the layout,
        // not against the source picture.
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        return new Intent().putStringArrayListExtra("media_result", new ArrayList<>(Arrays.asList(file.getAbsolutePath())));
    }

    /** Taps the tool's pick button and answers the picker it starts with the picture. */
    private static void pick(Activity activity, View button, PinchImageView view) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        button.performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The result is sent back for the same intent and request code 882 that the tool started,
        // as the picker would return it.
        assertEquals(882, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, picked(activity));
        AppTestSupport.waitUntil(() -> view.getDrawable() != null);
    }

    private static void save(TitleBarView titleBar) {
        titleBar.actionLayout.getChildAt(0).performClick();
    }

    private static File[] savedFiles(String tool, int count) {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/飞车美化助手/" + tool);
        // Waiting for any toast waits out the background save, whatever its result; this is why
        // callers reset the toasts before a second save.
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        File[] files = dir.listFiles();
        assertEquals(count, files == null ? 0 : files.length);
        // Sorting by name gives a fixed order, so an index such as files[4] picks the same tile on
        // every run.
        Arrays.sort(files);
        return files;
    }

    private static int[] size(File file) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without decoding any pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        return new int[]{o.outWidth, o.outHeight};
    }

    @Test
    public void whiteBorderPresetSavesOneFramedJpeg() throws Exception {
        WhiteWrapActivity activity = Robolectric.buildActivity(WhiteWrapActivity.class).setup().get();
        AbstractPhotoEditBinding b = activity.binding;
        pick(activity, b.rlSelectImg, b.pinchImageView);

        // The second tab shows the 9:16 row, and the first tab can be chosen back.
        b.llRatio2.performClick();
        assertEquals(View.VISIBLE, b.hsBb2.getVisibility());
        assertEquals(View.INVISIBLE, b.hsBb1.getVisibility());
        b.llRatio1.performClick();
        assertEquals(View.VISIBLE, b.hsBb1.getVisibility());
        b.llRatio2.performClick();

        activity.findViewById(R.id.btn_bb3).performClick();
        // The frame resizes after layout, so the looper is pumped until the frame is taller than
        // it is wide.
        AppTestSupport.waitUntil(() -> b.rlBbOption.getHeight() > b.rlBbOption.getWidth());
        int w = b.rlBbOption.getWidth();
        // Integer division comes first: a width of 350 gives 350 / 9 = 38 and 38 × 16 = 608, not
        // the 622 that 350 × 16 / 9 would give.
        assertEquals(w / 9 * 16, b.rlBbOption.getHeight());

        save(b.titleBarView);
        File[] files = savedFiles("白边图", 1);
        assertTrue(files[0].getName().endsWith(".jpg"));
        // The saved JPEG has the frame's on-screen size, w by w / 9 * 16, not the picture's
        // 400×300.
        assertEquals(Arrays.toString(new int[]{w, w / 9 * 16}), Arrays.toString(size(files[0])));
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridCutSavesOneJpegPerTile() throws Exception {
        PicCropActivity activity = Robolectric.buildActivity(PicCropActivity.class).setup().get();
        AbstractPhotoWallBinding b = activity.binding;
        pick(activity, b.selectImageLayout, b.pinchImageView);

        // Opens on the 3x3 layout: nine square tiles.
        AppTestSupport.waitUntil(() -> b.photoWallLayout.getWidth() > 0);
        // The tile side is one third of the grid's width; in the 3x3 layout all nine saved files
        // are unit by unit.
        int unit = b.photoWallLayout.getWidth() / 3;
        save(b.titleBarView);
        File[] files = savedFiles("宫格切图", 9);
        for (File f : files) {
            assertEquals(Arrays.toString(new int[]{unit, unit}), Arrays.toString(size(f)));
        }

        // Layout 6: a 3x2 banner over two rows of three, seven tiles.
        for (File f : files) f.delete();
        ShadowToast.reset();
        b.gridLine6.performClick();
        // Layout 6 is four units tall, a two-unit banner over two one-unit rows. Waiting for that
        // height shows the new layout has been applied.
        AppTestSupport.waitUntil(() -> b.photoWallLayout.getHeight() == 4 * unit);
        save(b.titleBarView);
        files = savedFiles("宫格切图", 7);
        int wide = 0;
        for (File f : files) {
            int[] s = size(f);
            // Exactly one file may be 3 by 2 units, the banner; each of the other six must be a
            // single square.
            if (s[0] == 3 * unit && s[1] == 2 * unit) wide++;
            else assertEquals(Arrays.toString(new int[]{unit, unit}), Arrays.toString(s));
        }
        assertEquals(1, wide);
    }

    @Test
    public void heartCutSavesNineTiles() throws Exception {
        MiroBexActivity activity = Robolectric.buildActivity(MiroBexActivity.class).setup().get();
        PhotoWallBaseBinding b = activity.binding;
        pick(activity, b.selectLayout, b.pinchImageView);
        AppTestSupport.waitUntil(() -> b.photowallLayout.getWidth() > 0);
        save(b.titleBar);
        File[] files = savedFiles("心形切图", 9);
        int unit = b.photowallLayout.getWidth() / 3;
        // Only the fifth file by name is checked, and it must be unit by unit.
        assertEquals(Arrays.toString(new int[]{unit, unit}), Arrays.toString(size(files[4])));
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
    }

    /** Picks a picture and saves it; the tool folder is a plain file, so the save toasts failure. */
    private static void saveFails(Activity activity, View button, PinchImageView view, TitleBarView titleBar) throws Exception {
        pick(activity, button, view);
        ShadowToast.reset();
        save(titleBar);
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveThatCannotWriteToastsFailure() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/飞车美化助手");
        dir.mkdirs();
        // A plain file where each tool folder should be: nothing can be written.
        for (String tool : new String[]{"心形切图", "白边图", "宫格切图"}) {
            // createNewFile returns true only when the name was free, so a real folder left by
            // another test fails here instead of letting the save succeed.
            assertTrue(new File(dir, tool).createNewFile());
        }
        MiroBexActivity heart = Robolectric.buildActivity(MiroBexActivity.class).setup().get();
        // The same failing save is run on each tool in turn. Each tool gets its own fresh
        // activity, while the blocking files stay in place.
        saveFails(heart, heart.binding.selectLayout, heart.binding.pinchImageView, heart.binding.titleBar);
        WhiteWrapActivity white = Robolectric.buildActivity(WhiteWrapActivity.class).setup().get();
        saveFails(white, white.binding.rlSelectImg, white.binding.pinchImageView, white.binding.titleBarView);
        PicCropActivity crop = Robolectric.buildActivity(PicCropActivity.class).setup().get();
        saveFails(crop, crop.binding.selectImageLayout, crop.binding.pinchImageView, crop.binding.titleBarView);
    }
}
