/*
 * Holds a two-level category tree: a list of named catalogs, each with a list of sub-categories.
 * Only the sub-category level carries a numeric id, and the top level has a name only. All values
 * are read through getters.
 */
package com.zenbelia.mall.bean;

import java.util.List;

/**
 * Category tree of the goods filter: first-level catalogs, each with its sub-categories.
 */
public class Cataloges {

    private List<CatalogListBean> catalogList;

    public List<CatalogListBean> getCatalogList() {
        return catalogList;
    }

    public static class CatalogListBean {

        private String name;
        private List<SubCategoryBean> subCategory;

        public String getName() {
            return name;
        }

        public List<SubCategoryBean> getSubCategory() {
            return subCategory;
        }
    }

    public static class SubCategoryBean {

        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
