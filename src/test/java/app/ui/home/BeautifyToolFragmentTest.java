/*
 * Shows BeautifyToolFragment in a plain activity, sets ConfigManager values first, and then taps
 * its first entry. The tool_tips value picks the path: with text, that text is toasted and no
 * dialog appears; when empty, a DownloadDialog opens. In that dialog, download opens
 * beautify_app_url as a view intent, or toasts when the URL is empty. Cancel closes the dialog
 * without starting anything.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigManager;
import app.dialog.DownloadDialog;
import com.iiitool.mhzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The tool tab: its 12 entries, and a tap showing the tip or the download dialog. */
@RunWith(RobolectricTestRunner.class)
public class BeautifyToolFragmentTest {

    /**
     * Replaces the whole config map with just these two keys before the fragment exists, so each
     * test controls both values.
     */
    private RecyclerView showToolTab(String toolTips, String appUrl) {
        Map<String, String> values = new HashMap<>();
        values.put("tool_tips", toolTips);
        values.put("beautify_app_url", appUrl);
        ConfigManager.instance.store.values = values;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BeautifyToolFragment fragment = new BeautifyToolFragment();
        // As the main pager shows the tab.
        fragment.setUserVisibleHint(true);
        // Added synchronously into the activity's content view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling lets posted work run, so the RecyclerView has view holders for the tests to read.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.recyclerView;
    }

    private void tapFirstEntry(RecyclerView list) {
        // Needs the first entry laid out. The idle afterwards lets posted results of the click,
        // such as a toast or a dialog, appear.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTwelveEntries() {
        RecyclerView list = showToolTab("", "");
        // The count is twelve even with both config values empty.
        assertEquals(12, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("炫彩美化", title.getText().toString());
    }

    @Test
    public void tipIsToastedInsteadOfTheDialog() {
        tapFirstEntry(showToolTab("工具维护中", "https://example.test/app.apk"));
        assertEquals("工具维护中", ShadowToast.getTextOfLatestToast());
        // No dialog at all was created, not merely a hidden one.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadOpensTheAppUrlInABrowser() {
        tapFirstEntry(showToolTab("", "https://example.test/app.apk"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadDialog);
        // The click must dismiss the dialog and start a view intent for the configured URL.
        dialog.findViewById(R.id.btn_download).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.test/app.apk", intent.getDataString());
    }

    @Test
    public void downloadWithoutUrlToasts() {
        tapFirstEntry(showToolTab("", ""));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_download).performClick();
        assertEquals("暂无下载地址信息", ShadowToast.getTextOfLatestToast());
        // With no URL, nothing is started at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cancelClosesTheDialog() {
        tapFirstEntry(showToolTab("", "https://example.test/app.apk"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel dismisses the dialog and starts no activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
