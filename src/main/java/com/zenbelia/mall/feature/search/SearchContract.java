/*
 * Pairs the search presenter, which reads and writes history, fetches hot words and asks before
 * clearing, with the view callbacks it answers through.
 */
package com.zenbelia.mall.feature.search;

import android.content.Context;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.HotSearchLable;
import com.zenbelia.mall.core.base.Task;

import java.util.ArrayList;

public interface SearchContract {
    interface Presenter extends Task {
        void loadSearchHistory(Context context, SPUtils spUtils);

        void loadHotWords(Context context, JsonObject baseHttpParams);

        void saveSearchKey(SPUtils spUtils, String keyWord);

        void confirmClearHistory(Context context, SPUtils spUtils);
    }

    /**
     * Implemented by SearchActivity; the presenter calls these after loading or clearing data.
     */
    interface SearchView {
        void onHistoryCleared();

        void showHotWords(ArrayList<HotSearchLable.WordsListBean> words);

        void showHistory(ArrayList<String> history);
    }
}
