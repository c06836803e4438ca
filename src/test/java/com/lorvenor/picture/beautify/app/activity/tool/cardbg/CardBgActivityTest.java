/*
 * Drives the card-background tool activity under Robolectric: it works the text, pendant and
 * background pages and checks the title field and card views they change. Each test builds and
 * sets up a fresh activity and keeps its binding in a field. After each interaction the main
 * looper is drained, so posted work runs before any assertion. Text pages are reached through the
 * text fragment's pager adapter, and list rows become tappable only after a forced measure and
 * layout. The two save tests tap the first title-bar action, wait for the success or failure
 * toast, then check the card folder under external storage.
 */
package com.lorvenor.picture.beautify.app.activity.tool.cardbg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.AppTestSupport;
import com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model.TypefaceInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.beautify.edittext.TextPagerAdapter;
import app.beautify.edittext.TextLayoutFragment;
import app.beautify.edittext.TextSizeFragment;
import app.beautify.edittext.TypefaceListFragment;
import app.databinding.ToolPageBinding;

/** Each tab's change reaches the card over the bus; save writes the card as a JPEG (white until a background is chosen) and toasts. */
@RunWith(RobolectricTestRunner.class)
public class CardBgActivityTest {
    private CardBgActivity activity;
    private ToolPageBinding binding;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so its binding and tab
        // fragments exist before any test touches them.
        activity = Robolectric.buildActivity(CardBgActivity.class).setup().get();
        binding = activity.binding;
        idle();
    }

    private static void idle() {
        // Runs every task now due on the main looper; without this, posted view updates would
        // still be pending when a test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText title() {
        return binding.titleEdit;
    }

    /** The text tab's page at the index, brought to the front. */
    private <T> T textPage(int index) {
        // Selecting the page and draining the looper makes the pager create it, so the adapter's
        // list holds it at that index.
        activity.textFragment.binding.viewPager.setCurrentItem(index);
        idle();
        // The unchecked cast takes its type from the caller's variable, so a wrong index fails
        // with a ClassCastException at the assignment.
        return (T) ((TextPagerAdapter) activity.textFragment.binding.viewPager.getAdapter()).pages.get(index);
    }

    private static void tapRow(RecyclerView list, int position) {
        // A RecyclerView makes view holders only during layout, so without this measure and layout
        // at 1080 by 600 the lookup below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void tab(int id) {
        binding.toolGroup.check(id);
        idle();
    }

    @Test
    public void fontChoiceReachesTitle() {
        TypefaceListFragment fonts = textPage(0);
        // The assertions rely on the added entry sitting at position 1, the row tapped next.
        fonts.typefaceList.add(new TypefaceInfoModel(false, "serif", false));
        // Without the notify, the adapter does not bind a row for the new entry, so there is none
        // to tap.
        fonts.adapter.notifyDataSetChanged();
        tapRow(fonts.binding.recyclerView, 1);
        assertEquals("serif", activity.cardBgEditModel.getTypeface());
        assertEquals(Typeface.create("serif", Typeface.NORMAL), title().getTypeface());
    }

    @Test
    public void sizeSliderReachesTitle() {
        TextSizeFragment size = textPage(1);
        ((android.widget.SeekBar) size.getView().findViewById(R.id.seek_bar)).setProgress(100);
        idle();
        // Progress 100 is expected to give 40sp; converting with the display metrics puts it in
        // the pixel units that getTextSize returns.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40f, activity.getResources().getDisplayMetrics());
        assertEquals(px, title().getTextSize(), 0.01f);
    }

    @Test
    public void colourSwatchReachesTitleAndShadow() {
        app.beautify.edittext.TextColorFragment colours = textPage(2);
        tapRow(colours.binding.recyclerView, 3);
        assertEquals(Color.parseColor("#FA75FF"), title().getCurrentTextColor());
        assertEquals(Color.parseColor("#FA75FF"), title().getShadowColor());
        assertTrue(title().getShadowRadius() > 0);
    }

    @Test
    public void layoutChoiceReachesTitleGravity() {
        TextLayoutFragment layout = textPage(3);
        layout.getView().findViewById(R.id.layout_right).performClick();
        idle();
        // The mask drops any vertical gravity bits, so only the horizontal choice is compared.
        assertEquals(Gravity.RIGHT, title().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void sizeAndLayoutPagesWithoutArgumentsStartAt18AndLeft() {
        TextSizeFragment size = new TextSizeFragment();
        TextLayoutFragment layout = new TextLayoutFragment();
        // commitNow adds both pages with no arguments and no container, and creates their views at
        // once, so their defaults can be read straight away.
        activity.getSupportFragmentManager().beginTransaction().add(size, null).add(layout, null).commitNow();
        // The test name ties seek position 35 to the default size 18.
        assertEquals(35, ((android.widget.SeekBar) size.getView().findViewById(R.id.seek_bar)).getProgress());
        assertEquals(View.VISIBLE, layout.getView().findViewById(R.id.left_choosed).getVisibility());
    }

    @Test
    public void pendantTapShowsItBesideTitle() {
        tab(R.id.tab_pendant);
        tapRow(activity.pendantFragment.binding.recyclerView, 5);
        assertEquals(View.VISIBLE, binding.arrowRight.getVisibility());
        assertEquals(View.GONE, binding.arrowLeft.getVisibility());
        // Robolectric's shadow reports which drawable resource the image was made from, which
        // proves the right-arrow icon was used.
        assertEquals(R.drawable.ic_arrow_right_2, shadowOf(binding.arrowRight.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void swatchTapChangesCardBackground() {
        tab(R.id.tab_background);
        tapRow(activity.backgroundFragment.binding.recyclerView, 2);
        // The cast assumes a chosen swatch sets the card image to a plain colour drawable.
        assertEquals(Color.parseColor("#FFF5DD"), ((ColorDrawable) binding.background.getDrawable()).getColor());
    }

    private File cardFolder() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/飞车美化助手/个性名片");
    }

    private void save() {
        title().setText("My card");
        // The first child of the title bar's action layout is tapped as the save action.
        binding.titleBar.actionLayout.getChildAt(0).performClick();
    }

    @Test
    public void saveWritesJpegAndToasts() {
        save();
        // The folder is read only after the success toast appears, so the file is there before it
        // is checked.
        AppTestSupport.waitUntil(() -> "图片保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        File[] files = cardFolder().listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        // The name is "img", an optional minus sign, digits and ".jpg", so both img-42.jpg and
        // img42.jpg match.
        assertTrue(files[0].getName().matches("img-?\\d+\\.jpg"));
        assertTrue(files[0].length() > 0);
        Bitmap card = BitmapFactory.decodeFile(files[0].getPath());
        // No background was picked, so the top-left pixel is expected to be white.
        assertEquals(Color.WHITE, card.getPixel(0, 0));
    }

    @Test
    public void failedWriteToastsFailure() throws Exception {
        File folder = cardFolder();
        folder.getParentFile().mkdirs();
        // A plain file now sits at the folder's path, so the save cannot write into it and must
        // take the failure path; the assertion shows the path did not exist beforehand.
        assertTrue(folder.createNewFile());
        save();
        AppTestSupport.waitUntil(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
