/*
 * Shows a list of goods catalogs for filtering, fetched with a POST request and passed to
 * ClassFilterAdapter together with the category ids supplied by the caller. newInstance stores the
 * page number and ids as arguments, and initData reads them back before initViews builds the
 * RecyclerView and adapter and starts the load. The hosting code reads the selection back through
 * getItemCount and resets it through clearList. Both of those check for a missing adapter, so
 * before initData they return 0 or do nothing.
 */
package com.zenbelia.mall.feature.goodfilter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Cataloges;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.widget.ProgressLogoView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ClassFilterFragment extends BaseFragment {
    public static final String className = ClassFilterFragment.class.getName();

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;

    private ClassFilterAdapter adapter;
    private int pageNo;//页码
    public LinearLayoutManager layoutManager;
    @BindView(R.id.load_Progress)
    ProgressLogoView load_Progress;

    private ArrayList<Integer> categoryIds = new ArrayList<>();//所选择界面传过来的catalogIds

    /**
     * Values go into the arguments Bundle rather than fields, so they are still there when the
     * system re-creates the fragment.
     */
    public static ClassFilterFragment newInstance(int pageNo, ArrayList<Integer> categoryIds) {
        Bundle args = new Bundle();
        args.putInt("pageNo", pageNo);
        args.putIntegerArrayList("categoryIds", categoryIds);
        ClassFilterFragment fragment = new ClassFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_class;
    }

    @Override
    protected void initData() {
        // Without arguments, pageNo stays 0 and categoryIds keeps the empty list from its
        // declaration.
        if (getArguments() != null) {
            pageNo = getArguments().getInt("pageNo");
            categoryIds = getArguments().getIntegerArrayList("categoryIds");
        }
        // Runs only after the arguments are read, because the request it starts sends pageNo.
        initViews();
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRecycleview.setLayoutManager(layoutManager);
        adapter = new ClassFilterAdapter(getActivity());
        mRecycleview.setAdapter(adapter);
        // Fixed source values that HttpLoader.getBaseHttpParams turns into the common request
        // parameters.
        SourceData sourceData = new SourceData("11", 0, "22", "22");
        loadCatalogs(sourceData);
    }

    private void loadCatalogs(SourceData sourceData) {
        JsonObject requestParams = HttpLoader.getBaseHttpParams(sourceData);
        // pageNo is the only parameter added on top of the common ones.
        requestParams.addProperty("pageNo", pageNo);

        HttpLoader.post("https://appserviceapi.example/api/android/goods/v1/cataloges", requestParams, true, new JsonCallback<BaseResponse<Cataloges>>() {

            @Override
            public void onSuccess(BaseResponse<Cataloges> o, Call call, Response response) {
                // Forwards to handleResponse, which does all the work for a successful call.
                handleResponse(o, call, response);
            }

            public void handleResponse(BaseResponse<Cataloges> response, Call call, Response rawResponse) {
                // Code 200 hides the progress view, as an error does (onError). Any other code
                // leaves it showing and the adapter untouched.
                if (response.code == 200) {
                    load_Progress.setVisibility(View.GONE);
                    List<Cataloges.CatalogListBean> list = response.data.getCatalogList();
                    // A missing or empty list returns after the progress view is hidden, and the
                    // adapter keeps whatever it already showed.
                    if (list == null || list.size() <= 0) {
                        return;//无数据
                    } else {
                        // The adapter receives the caller's categoryIds alongside the fetched
                        // list.
                        adapter.setData(list, categoryIds);//传数据到适配器
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base callback's error handling runs first, then the progress view is hidden
                // so loading does not appear to go on.
                super.onError(call, response, e);
                load_Progress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 清空列表
     */
    public void clearList() {
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    /**
     * 返回选择的项的categoid
     */
    public int getItemCount() {
        // Passes through the adapter's selected catalog id, or 0 while no adapter exists.
        return adapter != null ? adapter.getSelectedCatalogId() : 0;
    }
}
