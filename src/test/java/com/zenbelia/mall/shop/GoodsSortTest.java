/*
 * Robolectric test of reordering the shop's goods on the sort screen, reached through the
 * storefront's first row. Rows are read by laying out the list and scrolling each position into
 * view. A drag is played as raw touch events around a long press. The test then saves with the
 * title bar's right text, checks each goods record's sort value on the stub server, and reopens
 * the screen to read the stored order back.
 */
package com.zenbelia.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.feature.store.manage.GoodsSortActivity;
import com.zenbelia.mall.feature.store.manage.StoreManageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 67: reordering the shop's goods by dragging, saved and read back. */
public class GoodsSortTest extends ShopScreens {

    private static GoodsSortActivity openSort(StoreManageActivity store) throws Exception {
        StoreManageTest.row(store, 0).findViewById(R.id.sort_goods).performClick();
        GoodsSortActivity sort = Robolectric.buildActivity(GoodsSortActivity.class, nextStarted(store)).setup().get();
        // Six goods are on sale, so six names must be readable before the test goes on.
        waitUntil("the goods on sale", () -> names(sort).size() == 6);
        return sort;
    }

    private static RecyclerView list(GoodsSortActivity sort) {
        RecyclerView list = sort.findViewById(R.id.recyclerView);
        // The list is measured and laid out on every call, so rows have positions and holders
        // after each change.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static List<String> names(GoodsSortActivity sort) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(sort);
        // Before an adapter is set the list reads as empty, not failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            RecyclerView.ViewHolder h = list(sort).findViewHolderForAdapterPosition(i);
            // A position whose holder is still missing after scrolling is recorded as null, which
            // makes a later comparison fail.
            names.add(h == null ? null : ((TextView) h.itemView.findViewById(R.id.tv_item_goods_name)).getText().toString());
        }
        return names;
    }

    private static void touch(RecyclerView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // The event is at x 100 and the given y, with no meta state.
        MotionEvent e = MotionEvent.obtain(now, now, action, 100, y, 0);
        list.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the row and drags it, a step at a time, to the middle of the target row. */
    private static void drag(GoodsSortActivity sort, int from, int to) {
        RecyclerView list = list(sort);
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        View target = list.findViewHolderForAdapterPosition(to).itemView;
        // The drag starts at the middle of the row and ends 80% down the target row, past its
        // middle, so the row moves into the target's place.
        float y = row.getTop() + row.getHeight() / 2f, end = target.getTop() + target.getHeight() * 0.8f;
        touch(list, MotionEvent.ACTION_DOWN, y);
        // The long press starts the drag after the down event has set the touch point.
        row.performLongClick();
        for (int step = 1; step <= 10; step++) {
            // Ten moves in even steps. The list is laid out again after each move, so moved rows
            // report new positions.
            touch(list, MotionEvent.ACTION_MOVE, y + (end - y) * step / 10);
            list(sort);
        }
        touch(list, MotionEvent.ACTION_UP, end);
        // A second of looper time lets the drop and its animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void job67_draggedOrderIsSavedAndReadBack() throws Exception {
        StoreManageActivity store = StoreManageTest.openStorefront();
        GoodsSortActivity sort = openSort(store);
        List<String> before = names(sort);
        assertEquals(goods(1001).get("goodsName").getAsString(), before.get(0));

        drag(sort, 0, 2);
        // Dragging row 0 to row 2 gives [b1, b2, b0], then rows 3 to 5 unchanged.
        List<String> expected = new ArrayList<>(Arrays.asList(before.get(1), before.get(2), before.get(0)));
        expected.addAll(before.subList(3, 6));
        assertEquals(expected, names(sort));

        tap(sort, R.id.tv_right_text);
        waitUntil("the saved order", sort::isFinishing);
        // The sort value is the 1-based position: 1001 now third gets 3, and 1002 now first gets
        // 1.
        assertEquals(3, goods(1001).get("sort").getAsInt());
        assertEquals(1, goods(1002).get("sort").getAsInt());

        // The screen is reopened from the same storefront, so the order comes back from the
        // server.
        assertEquals(expected, names(openSort(store)));
    }
}
