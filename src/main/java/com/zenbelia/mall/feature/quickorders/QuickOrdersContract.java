/*
 * Declares the two halves of the quick-orders data flow: a Model that starts catalog and brand
 * requests, and a Callback that receives the parsed results.
 */
package com.zenbelia.mall.feature.quickorders;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.Brands;
import com.zenbelia.mall.bean.Categorys;
import com.zenbelia.mall.core.base.Task;

public interface QuickOrdersContract {

  interface Model extends Task {
    void loadCatalog(Context context, JsonObject jsonObject);
    void loadBrands(Context context, JsonObject jsonObject);
  }

  interface Callback {
    void onCatalogLoaded(Categorys categorys);
    void onBrandsLoaded(Brands brands);
  }
}
