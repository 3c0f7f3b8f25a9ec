/*
 * Drives the discover tab of the home screen under Robolectric against the ApiServer's shared JSON
 * state. It checks the promotional-materials feed with its paging and refresh, copying and saving
 * a material, and the large-image pager. Tests may first grow the server's material list with
 * addMaterials; openDiscover then sets home and feed, and row and footerText read laid-out rows of
 * that feed. Expected values come from asking the same API the app calls, so the checks follow the
 * seed data rather than fixed lists.
 */
package com.zenbelia.mall.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.discover.DiscoverFragment;
import com.zenbelia.mall.feature.discover.ImageDetailsActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 20, 21 and 22: the promotional-materials feed of the discover tab, saving and copying a material, large images. */
public class DiscoverTest extends LaunchSupport {

    /**
     * Set by openDiscover; row and footerText read feed, so openDiscover must run before either of
     * them.
     */
    private HomeActivity home;
    private RecyclerView feed;

    @Before
    public void mountStorage() {
        // job21 and job22 read saved files from the external storage directory, so every test
        // starts with storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Adds `count` materials to goods 1002 (which has none in the seed). */
    private static void addMaterials(int count, String prefix) {
        // Holds the server's lock while editing its state, as every edit of ApiServer.state() in
        // these tests does.
        synchronized (ApiServer.current()) {
            for (JsonElement g : ApiServer.state().getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("goodsId").getAsInt() == 1002) {
                    // Reuses the goods' existing list when it has one, so repeated calls append:
                    // 22 and then 1 leaves 23 added materials on goods 1002.
                    JsonArray materials = g.getAsJsonObject().has("materials") ? g.getAsJsonObject().getAsJsonArray("materials") : new JsonArray();
                    for (int i = 0; i < count; i++) {
                        JsonObject m = new JsonObject();
                        m.addProperty("title", prefix + i);
                        m.addProperty("content", "素材 " + i);
                        m.add("images", new JsonArray());
                        materials.add(m);
                    }
                    // Re-adding an existing list changes nothing, but a newly created one is
                    // installed here; if no goods has id 1002, the state is left as it was.
                    g.getAsJsonObject().add("materials", materials);
                }
            }
        }
    }

    private void openDiscover() throws Exception {
        home = openHome().get();
        click(home, R.id.ll_discover);
        feed = home.findViewById(R.id.recycleView);
        // More than one item is needed because the footer alone makes the count 1, so the wait
        // ends only once at least one material row is in the adapter.
        waitUntil("the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
    }

    /** The laid-out row whose title is `title`. */
    private View row(String title) throws Exception {
        final View[] found = new View[1];
        // Walks every adapter position and stops at the first match. A RecyclerView binds only
        // rows near the screen, so each position is scrolled to and waited for before its holder
        // is read; returns null when no row has the title.
        for (int p = 0; p < feed.getAdapter().getItemCount() && found[0] == null; p++) {
            feed.scrollToPosition(p);
            final int position = p;
            waitUntil("row " + p, () -> feed.findViewHolderForAdapterPosition(position) != null);
            View item = feed.findViewHolderForAdapterPosition(p).itemView;
            TextView t = item.findViewById(R.id.tv_icon);
            if (t != null && title.equals(t.getText().toString())) {
                found[0] = item;
            }
        }
        return found[0];
    }

    private static String footerText(RecyclerView feed) {
        // The footer is the last adapter position; callers must scroll it into view first, because
        // an unbound position gives a null holder here.
        RecyclerView.ViewHolder footer = feed.findViewHolderForAdapterPosition(feed.getAdapter().getItemCount() - 1);
        return ((TextView) footer.itemView.findViewById(R.id.footer_text)).getText().toString();
    }

    // job 20: the feed shows goods/PromotionalMaterialList by pages of 20, loads more at the end, and refreshes
    @Test
    public void job20_feedPagesLoadsMoreAndRefreshes() throws Exception {
        addMaterials(22, "补充素材");
        openDiscover();
        // Two pages summing to 26 means 20 on the first page and 6 on the second, while the
        // adapter shows only the first 20 rows plus the footer.
        int total = api("goods/PromotionalMaterialList", new JsonObject()).getAsJsonArray("promotionalMaterial").size()
                + api("goods/PromotionalMaterialList", start(20)).getAsJsonArray("promotionalMaterial").size();
        assertEquals(26, total);
        assertEquals(20 + 1, feed.getAdapter().getItemCount()); // one page and the footer
        String first = api("goods/PromotionalMaterialList", new JsonObject()).getAsJsonArray("promotionalMaterial").get(0).getAsJsonObject()
                .get("promotionalMaterialTitle").getAsString();
        assertTrue(visibleTexts(home).contains(first));

        // Scrolling to the end makes the fragment load more; the wait expects every material plus
        // one footer, 27 items.
        feed.smoothScrollToPosition(feed.getAdapter().getItemCount() - 1);
        waitUntil("the second page", () -> feed.getAdapter().getItemCount() == total + 1);
        feed.scrollToPosition(total);
        waitUntil("the footer", () -> feed.findViewHolderForAdapterPosition(total) != null);
        assertEquals("没有更多数据了", footerText(feed));

        // A new material followed by a refresh must bring the list back to one first page,
        // dropping the loaded second page.
        addMaterials(1, "新素材");
        ((DiscoverFragment) home.getSupportFragmentManager().findFragmentByTag(DiscoverFragment.TAG)).onRefresh(); // pull to refresh
        waitUntil("the refreshed first page", () -> feed.getAdapter().getItemCount() == 20 + 1);
        assertEquals("下拉可以刷新...", ((TextView) home.findViewById(R.id.tv_refresh_content)).getText().toString());
    }

    /**
     * Builds a page query from the start offset and a page size of 20, so start(20) asks for the
     * second page.
     */
    private static JsonObject start(int start) {
        JsonObject p = new JsonObject();
        p.addProperty("start", start);
        p.addProperty("rows", 20);
        return p;
    }

    // job 21: copy a material's text to the clipboard; save all its images once storage is allowed
    @Test
    public void job21_copyTextAndSaveAllImagesOfAMaterial() throws Exception {
        openDiscover();
        // If this title were missing from the feed, row would return null and the click below
        // would throw.
        View row = row("冬季补水必备");
        row.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一抹化水，干皮救星！店主亲测好用。", clipboard.getText().toString());
        assertEquals("文案复制成功", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.tv_save_all).performClick();
        // The save asks for storage with request code 100; the test then grants it and calls the
        // result callback by hand, because Robolectric only records the request.
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        final File dir = new File(Environment.getExternalStorageDirectory(), "mall");
        // Counts three toasts since the test began, the copy toast among them, with the download
        // message last.
        waitUntil("the images saved", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 3);
        // That material has two images, as job22 also shows, so the folder must hold exactly two
        // non-empty jpg files.
        assertEquals(2, dir.listFiles().length);
        for (File f : dir.listFiles()) {
            assertTrue(f.getName(), f.getName().endsWith(".jpg") && f.length() > 0);
        }
    }

    // job 22: a material's image opens the large-image pager at that image; "保存" saves the image on screen
    @Test
    public void job22_largeImagesOpenAtTheTappedOneAndSaveOne() throws Exception {
        openDiscover();
        ViewGroup grid = row("冬季补水必备").findViewById(R.id.nine_grid_imageview);
        // Child 1 is the second image, so the pager intent must carry position 1 of the two URLs.
        grid.getChildAt(1).performClick();
        Intent large = started(1).get(0);
        assertEquals(ImageDetailsActivity.class.getName(), className(large));
        assertEquals(1, large.getIntExtra("LARGE_PHOTO_URLS_POSITION", -1));
        assertEquals(2, large.getStringArrayListExtra("LARGE_PHOTO_URLS").size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageDetailsActivity details = Robolectric.buildActivity(ImageDetailsActivity.class, large).setup().get();
        // The counter reads 2 of 2, showing that the pager opened at the tapped image.
        assertTrue(visibleTexts(details).contains("2/2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the app drops a second tap within a second
        click(details, R.id.tv_save);
        // A single save goes to a different folder from the save-all of job21.
        final File dir = new File(Environment.getExternalStorageDirectory(), "zenbelia");
        waitUntil("the image saved", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, dir.listFiles().length);
        assertTrue(dir.listFiles()[0].getName().endsWith(".jpg"));
    }
}
