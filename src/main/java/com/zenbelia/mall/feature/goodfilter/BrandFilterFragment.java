/*
 * Hosts a brand list for filtering goods. initData reads pageNo and the preselected brand ids from
 * the fragment's arguments, sets up the list with a BrandFilterAdapter, and posts one request for
 * brands. When the response carries brands, they go to the adapter together with the preselected
 * ids. resetFilter and getSelectedBrandId let the screen that owns the fragment clear or read the
 * adapter's current choice.
 */
package com.zenbelia.mall.feature.goodfilter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.NewBrands;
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

public class BrandFilterFragment extends BaseFragment {
    public static final String TAG = BrandFilterFragment.class.getName();

    public LinearLayoutManager layoutManager;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.load_Progress)
    ProgressLogoView load_Progress;

    private BrandFilterAdapter adapter;
    private int pageNo;
    private ArrayList<Integer> brandIds = new ArrayList<>();

    /**
     * Arguments go through a Bundle so they stay available when the system recreates the fragment.
     */
    public static BrandFilterFragment newInstance(int pageNo, ArrayList<Integer> brandIds) {
        Bundle args = new Bundle();
        args.putInt("pageNo", pageNo);
        args.putIntegerArrayList("brandIds",brandIds);
        BrandFilterFragment fragment = new BrandFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_brand;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            pageNo = getArguments().getInt("pageNo");
            // The field is replaced by the argument list, which is null when the key is absent;
            // the adapter's setData treats null as no preselection.
            brandIds = getArguments().getIntegerArrayList("brandIds");
        }
        // Must come after the argument reads, because the response handler passes brandIds to the
        // adapter.
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRecycleview.setLayoutManager(layoutManager);
        adapter = new BrandFilterAdapter(getActivity());
        mRecycleview.setAdapter(adapter);
        SourceData sourceData = new SourceData("11", 0, "11",
                "11");
        loadBrands(sourceData);
    }

    public void loadBrands(final SourceData sourceData) {
        // Posts the base parameters built from sourceData; the JSON body is parsed into a
        // BaseResponse wrapping NewBrands before the callback sees it.
        HttpLoader.post("https://appservice.mall.example/api/android/goods/v1/brands", HttpLoader.getBaseHttpParams(sourceData),
                true, new JsonCallback<BaseResponse<NewBrands>>() {
                    @Override
                    public void onSuccess(BaseResponse<NewBrands> o, Call call, Response response) {
                        handleResponse(o, call, response);
                    }

                    public void handleResponse(BaseResponse<NewBrands> sourceDataBaseResponse, Call call, Response response) {
                        // Code 200 or an error hides the progress view. Any other code leaves it
                        // showing and the list empty. A null or empty brand list leaves the
                        // adapter unchanged.
                        if (sourceDataBaseResponse.code == 200) {
                            load_Progress.setVisibility(View.GONE);
                            List<NewBrands.BrandListBean> brandListBeens = sourceDataBaseResponse.data.getBrandList();
                            if (brandListBeens != null && brandListBeens.size() > 0) {
                                adapter.setData(brandListBeens, brandIds);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback's error handling runs first, and then the progress
                        // view is hidden.
                        super.onError(call, response, e);
                        load_Progress.setVisibility(View.GONE);
                    }

                });
    }

    //重置品牌列表的选中状态
    public void resetFilter() {
        // The adapter exists only after initData, so before that there is nothing to reset.
        if (adapter!=null){
            adapter.clearSelection();
        }
    }

    //返回选中的品牌 id
    public int getSelectedBrandId() {
        if (adapter!=null){
            return  adapter.getSelectedBrandId();
        }
        // 0 matches the adapter's own value for no selection.
        return 0;
    }
}
