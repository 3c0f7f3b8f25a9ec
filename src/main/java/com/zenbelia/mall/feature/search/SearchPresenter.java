/*
 * Does the search screen's work for SearchActivity: fetches hot words from the server, reads and
 * writes search history, and confirms before clearing it. History is one comma-joined string under
 * "SP_SEARCH_HISTORY", oldest first. saveSearchKey appends the newest keyword at the end, and
 * loadSearchHistory reverses the split list so the view shows newest first. Each result goes back
 * through the view callbacks.
 */
package com.zenbelia.mall.feature.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.ContextThemeWrapper;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.HotSearchLable;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Response;

public class SearchPresenter implements SearchContract.Presenter {
  private final SearchContract.SearchView view;

  public SearchPresenter(@NonNull SearchContract.SearchView view) {
    this.view = view;
  }

  @Override
  public void execute() {
  }

  @Override
  public void loadHotWords(Context context, JsonObject baseHttpParams) {
    HttpLoader.post("https://appserviceapi.shop.example/api/android/goods/GetSearchHotWords", baseHttpParams, true,
        new JsonCallback<BaseResponse<HotSearchLable>>() {
      @Override
      public void onSuccess(BaseResponse<HotSearchLable> o, Call call, Response response) {
        handleHotWords(o, call, response);
      }

      public void handleHotWords(BaseResponse<HotSearchLable> o, Call call, Response response) {
        // Only a 200 code in the response body reaches the view; other codes leave the labels as
        // they were.
        if (o.code == 200) {
          ArrayList<HotSearchLable.WordsListBean> words = o.data.getWordsList();
          view.showHotWords(words);
        }
      }
    });
  }

  @Override
  public void loadSearchHistory(Context context, SPUtils spUtils) {
    //显示历史搜索
    String history = spUtils.getString("SP_SEARCH_HISTORY", "");
    // For example "a,c,b" splits to a, c, b and is shown as b, c, a; an empty string gives one
    // blank entry, which showHistory checks for.
    String[] hisArr = history.split(",");
    //有序可重复排列
    ArrayList<String> history1 = new ArrayList<>();
    for (int i = 0; i < hisArr.length; i++) {
      history1.add(hisArr[i]);
    }
    Collections.reverse(history1);
    view.showHistory(history1);
  }

  @Override
  public void confirmClearHistory(Context context, final SPUtils spUtils) {
    AlertDialog.Builder builder = null;
    // On Honeycomb and later the dialog uses the Holo light dialog theme; older devices use the
    // context's own theme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
    } else {
      builder = new AlertDialog.Builder(context);
    }
    builder.setTitle("提示");
    builder.setMessage("确定清空搜索记录？");
    // 设置确认按钮
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int which) {
        // 将清空搜索历史
        spUtils.putString("SP_SEARCH_HISTORY", "");
        view.onHistoryCleared();
      }
    });
    // 设置取消按钮
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int whichButton) {
      }
    });
    // 使用builder创建出对话框对象
    Dialog dialog = builder.create();
    // Touching outside the dialog does not dismiss it.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @Override
  public void saveSearchKey(SPUtils spUtils, String keyWord) {
    //将输入的关键词保存在sp中
    StringBuffer sb = new StringBuffer();
    //1、获取sp中的数据
    String oldSearchKey = spUtils.getString("SP_SEARCH_HISTORY", "");
    // When nothing is stored the buffer stays empty and the keyword alone is saved.
    if (!"".equals(oldSearchKey)) {
      String[] split = oldSearchKey.split(",");
      //2、用arrList存储
      ArrayList<String> list = new ArrayList<>();
      for (String s : split) {
        list.add(s);
      }
      //3、如果大于10条 删除最初的那个  只保存最近的10条纪录
      if (list.size() <= 10) {
        // With 10 stored entries, the pass that reaches index 9 drops the oldest unless the
        // matching entry was removed, so at most 9 old entries plus the new one are kept. A
        // matching entry is removed so it moves to the end, for example "a,b,c" plus "b" becomes
        // "a,c,b".
        for (int i = 0; i < list.size(); i++) {
          if (split[i].equals(keyWord)) {
            list.remove(i);
          }
          if (i > 8 && list.size() > 9) {
            list.remove(0);
          }
        }
      } else {
        // With more than ten entries no oldest entry is dropped here; only matching entries are
        // removed.
        for (int i = 0; i < list.size(); i++) {
          if (split[i].equals(keyWord)) {
            list.remove(i);
          }
        }
      }
      //4、将剩余的数据重新拼接为string
      if (list.size() != 0) {
        // Each kept entry is followed by a comma so the new keyword can be appended last; for
        // example old "a,b" plus "c" stores "a,b,c".
        for (int i = 0; i < list.size(); i++) {
          String s = list.get(i);
          sb.append(s + ",");
        }
      }
    }
    //5、将新的搜索关键字保存
    StringBuffer append = sb.append(keyWord);
    spUtils.putString("SP_SEARCH_HISTORY", append.toString());
  }
}
