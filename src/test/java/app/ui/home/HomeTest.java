/*
 * Checks the home feed and the picture detail screen against the local BackendServer. HostActivity
 * builds the same fragment nesting as the main screen, and openFeed waits until the
 * RecommendFragment list is populated before any test reads it. The tests tap banners, tool icons
 * and pictures and check the intents that get started. Two more tests save an avatar through the
 * detail screen and then check either the written file or the failure toast. Native graphics mode
 * makes Robolectric draw real bitmaps, so saved files hold actual pixels for the colour check.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvenor.picture.beautify.app.AppTestSupport;
import com.lorvenor.picture.beautify.app.activity.PictureDetailActivity;
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;
import com.lorvenor.picture.beautify.app.activity.tool.mirobex.MiroBexActivity;
import com.lorvenor.picture.beautify.app.activity.tool.piccrop.PicCropActivity;
import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;
import com.lorvenor.picture.beautify.app.model.PicStyleModel;
import com.lorvenor.picture.beautify.app.model.PictureListModel;
import com.lorvenor.ui.widget.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import app.banner.BannerPagerListener;
import app.beautify.home.adapter.AvatarItem;
import app.beautify.home.adapter.BannerAdapter;
import app.beautify.home.adapter.WallpaperItem;
import app.databinding.AbstractImagePreviewBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /** Hosts the home tab as the main screen does: the container fragment in the content view. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A generated id gives the fragment a container the fragment manager can find by id.
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            // commitNow means the fragment exists once onCreate returns, so openFeed can take it
            // as the first fragment.
            getSupportFragmentManager().beginTransaction().add(root.getId(), new RecommendContainerFragment()).commitNow();
        }
    }

    private static RecommendFragment openFeed() {
        // Called only for its effect; the returned server is not kept here.
        AppTestSupport.backend();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecommendContainerFragment container = (RecommendContainerFragment) host.getSupportFragmentManager().getFragments().get(0);
        // The container holds the feed as its first child fragment.
        RecommendFragment feed = (RecommendFragment) container.getChildFragmentManager().getFragments().get(0);
        // The feed counts as ready once its adapter exists and more than three rows are laid out.
        AppTestSupport.waitUntil(() -> feed.listAdapter != null && feed.recyclerView.getChildCount() > 3);
        return feed;
    }

    @Test
    public void feedShowsBannersToolsWallpapersAndAvatars() {
        RecommendFragment feed = openFeed();
        RecyclerView.Adapter<?> adapter = feed.listAdapter;
        // banner, tool row, label, 6 hot wallpapers, label, 6 hot avatars
        assertEquals(16, adapter.getItemCount());
        // Position 0 is the banner row, carrying two banners.
        BannerAdapter banner = (BannerAdapter) feed.listAdapter.getItem(0);
        assertEquals(2, banner.banners.size());
        int wallpapers = 0;
        int avatars = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = feed.listAdapter.getItem(i);
            if (item instanceof WallpaperItem) wallpapers++;
            if (item instanceof AvatarItem) {
                avatars++;
                // Every avatar item in the feed is a type 1 picture.
                assertEquals(1, ((AvatarItem) item).getPicture().getType());
            }
        }
        assertEquals(6, wallpapers);
        assertEquals(6, avatars);
        // With data present, the empty view is gone.
        assertEquals(View.GONE, feed.binding.emptyView.getVisibility());
    }

    @Test
    public void bannerTapOpensItsLinkInABrowser() {
        RecommendFragment feed = openFeed();
        Banner banner = feed.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.iiitool.mhzs.R.id.banner_view);
        // The banner's first child is its pager, and the pager's first page view takes the tap.
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        assertTrue(pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        // The link is the backend base URL followed by share, opened as a browsable view intent.
        assertEquals(AppTestSupport.backend().baseUrl() + "share", intent.getDataString());
    }

    @Test
    public void bannerInAThemedContextLeavesTheWindow() {
        // A plain Activity supplies the theme for the ContextThemeWrapper the banner is built
        // with.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FrameLayout root = host.findViewById(android.R.id.content);
        root.addView(new Banner(new android.view.ContextThemeWrapper(host, host.getTheme())));
        // Adding and then removing the banner must complete and leave the content view empty.
        root.removeAllViews();
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void bannerListenerWithoutItsAdapterIgnoresPaging() {
        // The second argument is null, and the paging calls below must then be ignored without
        // throwing; that is all this test checks.
        BannerPagerListener listener = new BannerPagerListener(RuntimeEnvironment.getApplication(), null);
        listener.pageListener = new ViewPager.SimpleOnPageChangeListener();
        listener.onPageScrolled(3, 0.5f, 10);
        listener.onPageSelected(3);
    }

    @Test
    public void toolIconsOpenTheirTools() {
        RecommendFragment feed = openFeed();
        RecyclerView icons = (RecyclerView) feed.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // The tool row's four children open these activities, in this order.
        Class<?>[] tools = {PicCropActivity.class, WhiteWrapActivity.class, CardBgActivity.class, MiroBexActivity.class};
        assertEquals(tools.length, icons.getChildCount());
        for (int i = 0; i < tools.length; i++) {
            icons.getChildAt(i).performClick();
            // getNextStartedActivity takes the intent off the queue, so each loop step sees only
            // its own click.
            Intent intent = shadowOf(feed.requireActivity()).getNextStartedActivity();
            assertEquals(tools[i].getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void pictureTapOpensDetailAtTheTappedPicture() {
        RecommendFragment feed = openFeed();
        // adapter position 4 is the second hot wallpaper
        WallpaperItem tapped = (WallpaperItem) feed.listAdapter.getItem(4);
        feed.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();

        Intent intent = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(PictureDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped wallpaper is sent as type 2, while feed avatars are type 1.
        assertEquals(2, intent.getIntExtra("type_key", 0));
        // The detail activity is built from the started intent, so it receives exactly those
        // extras.
        PictureDetailActivity detail = Robolectric.buildActivity(PictureDetailActivity.class, intent).setup().get();
        AbstractImagePreviewBinding binding = (AbstractImagePreviewBinding) detail.binding;
        // Adapter position 4 is the second wallpaper, so the pager opens at index 1 of the six.
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals(6, binding.viewPager.getAdapter().getCount());
        assertEquals(tapped.getPicture().getId(), detail.currentPicture.getId());
        // The title bar is hidden in this detail screen.
        assertEquals(View.GONE, binding.titleBarView.getVisibility());
    }

    private static PictureDetailActivity openAvatarDetail(String picture) {
        String base = AppTestSupport.backend().baseUrl() + "img/";
        // Only the picture path varies between callers; the other constructor values are fixed.
        PictureListModel model = new PictureListModel(null, null, 0, 0, "", 64, 900, 0, "", 0, picture, 1, 1, 64);
        // The detail screen reads its list from the static sharedPictures, so the list is replaced
        // with just this model before launch.
        PictureDetailActivity.sharedPictures = new ArrayList<>();
        PictureDetailActivity.sharedPictures.add(model);
        // The extras point at position 0 of that list and at the backend's img/ base, and the
        // style model carries four width query strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureDetailActivity.class)
                .putExtra("type_key", 1)
                .putExtra("current_position_key", 0)
                .putExtra("base_uri_key", base)
                .putExtra("pic_style_model_key", (android.os.Parcelable) new PicStyleModel("w=64", "w=256", "w=64", "w=512"));
        return Robolectric.buildActivity(PictureDetailActivity.class, intent).setup().get();
    }

    private static File galleryFile(String name) {
        // The saved file is named after the last segment of the picture path, inside a fixed
        // folder under external storage.
        return new File(Environment.getExternalStorageDirectory(), "DCIM/飞车美化助手/头像/" + name);
    }

    @Test
    public void downloadIconSavesThePictureIntoTheGalleryFolder() throws Exception {
        PictureDetailActivity detail = openAvatarDetail("avatar/103.png");
        File saved = galleryFile("103.png");
        // The file must not exist beforehand, so the later exists check proves this save created
        // it.
        assertFalse(saved.exists());

        ((AbstractImagePreviewBinding) detail.binding).imageView.performClick();
        // The save completes asynchronously; waiting for the success toast ensures it has finished
        // before the file is read.
        AppTestSupport.waitUntil(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(saved.exists());
        // the stand-in draws "avatar/103.png" as a solid 64x64 picture of a colour taken from its name
        BufferedImage image = ImageIO.read(saved);
        assertEquals(64, image.getWidth());
        // The hue is the low 16 bits of the path's hashCode, scaled to 0..1, with saturation 0.6
        // and brightness 0.9. Pixel (10,10) lies inside the 64 by 64 square.
        int expected = Color.HSBtoRGB(("avatar/103.png".hashCode() & 0xffff) / 65535f, 0.6f, 0.9f);
        assertEquals(expected, image.getRGB(10, 10));
    }

    @Test
    public void failedDownloadToastsFailure() {
        // the stand-in answers 404 for a picture that is not a PNG
        PictureDetailActivity detail = openAvatarDetail("avatar/none.jpg");

        ((AbstractImagePreviewBinding) detail.binding).imageView.performClick();
        // Waits for the failure toast; then no file may exist under the name taken from the path.
        AppTestSupport.waitUntil(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(galleryFile("none.jpg").exists());
    }
}
