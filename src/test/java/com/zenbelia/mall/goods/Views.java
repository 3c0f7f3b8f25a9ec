package com.zenbelia.mall.goods;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbelia.mall.StandInTest;

import java.time.Duration;

/** Finding and tapping the views of the goods screens in the tests of this package. */
final class Views {
    private Views() {
    }

    /** The shown text view whose text is exactly this one, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a shown text view with this text under root, then taps it. */
    static void tapText(final View root, final String text) throws Exception {
        StandInTest.waitUntil("\"" + text + "\" on screen", () -> withText(root, text) != null);
        tap(withText(root, text));
    }

    /** Waits for a list row showing this text, then taps the row (the text's parent). */
    static void tapRow(final View list, final String text) throws Exception {
        StandInTest.waitUntil("a row \"" + text + "\"", () -> withText(list, text) != null);
        tap((View) withText(list, text).getParent());
    }

    static void tap(View view) throws Exception {
        assertNotNull(view);
        view.performClick();
        // ButterKnife takes the next click only after the main looper has run once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Waits for a drawer to finish sliding open or shut. The slide advances when the layout is drawn,
     * which Robolectric does not do, so each wait step runs the layout's per-frame scroll step.
     */
    static void settle(final DrawerLayout layout, final View drawer, final boolean open) throws Exception {
        StandInTest.waitUntil("the drawer " + (open ? "open" : "shut"), () -> {
            layout.computeScroll();
            return layout.isDrawerOpen(drawer) == open && (open ? drawer.isShown() : !layout.isDrawerVisible(drawer));
        });
    }

    /** The row view of a recycler view at this adapter position, laid out first. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
