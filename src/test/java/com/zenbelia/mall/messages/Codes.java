package com.zenbelia.mall.messages;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.feature.invicodelist.InviCodeListActivity;

/** Reading the invitation code pages and rows, and rows of lists by their text. */
final class Codes {
    private Codes() {
    }

    /** The page of the code list showing the codes of queryType (1 valid, 2 other), once it has rows. */
    static View page(InviCodeListActivity codes, int queryType) throws Exception {
        final View page = pageView(codes, queryType);
        RecyclerView list = page.findViewById(R.id.list);
        StandInTest.waitUntil("codes of type " + queryType, () -> list.getChildCount() > 0);
        return page;
    }

    static View pageView(InviCodeListActivity codes, int queryType) throws Exception {
        final View[] page = new View[1];
        StandInTest.waitUntil("the page of type " + queryType, () -> {
            for (Fragment f : codes.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("queryType") == queryType && f.getView() != null) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The row of the page's list showing the code, or null. */
    static View row(View page, String code) {
        RecyclerView list = page.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_invi_code).equals(code)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The direct child of the group holding a text view that shows text, or null. */
    static View childWithText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (holds(group.getChildAt(i), text)) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
