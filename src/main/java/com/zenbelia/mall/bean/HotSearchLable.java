package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * Hot search words shown on the search screen.
 */
public class HotSearchLable {

    private ArrayList<WordsListBean> wordsList;

    public ArrayList<WordsListBean> getWordsList() {
        return wordsList;
    }

    public static class WordsListBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
