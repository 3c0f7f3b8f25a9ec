/*
 * Holds suggested shop names, each with a checked flag that setChecked changes to record the
 * user's pick.
 */
package com.zenbelia.mall.bean;

import java.util.List;

/**
 * Suggested shop names.
 */
public class StoreNames {

    private List<StoreNameGuide> list;

    public List<StoreNameGuide> getList() {
        return list;
    }

    public static class StoreNameGuide {

        private String name;
        /**
         * Starts false unless the answer sets it.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
