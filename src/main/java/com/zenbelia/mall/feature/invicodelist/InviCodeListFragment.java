/*
 * Shows one page of the code list. On initData it reads its query type, sets up the list with an
 * adapter and asks the presenter for codes, and the presenter calls onCodesLoaded with the result.
 * The query type travels in the arguments bundle, so the fragment manager keeps it when the
 * fragment is recreated.
 */
package com.zenbelia.mall.feature.invicodelist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.InvitationCodeList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.HttpLoader;

import java.util.ArrayList;

public class InviCodeListFragment extends BaseFragment implements InviCodeListContract.View {
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.null_tips)
    TextView mNullTips;

    /**
     * Built during field initialization, with this fragment as the callback target.
     */
    private InviCodeListContract.Presenter presenter = new InviCodeListPresenterImpl(this);
    private InviCodeAdapter adapter;
    private InviCodeListActivity activity;
    private int queryType;

    public static InviCodeListFragment newInstance(int queryType) {
        final InviCodeListFragment fragment = new InviCodeListFragment();
        final Bundle args = new Bundle();
        args.putInt("queryType", queryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_list;
    }

    @Override
    protected void initData() {
        // Reads the value that newInstance stored; the unboxing cast throws if the fragment was
        // built without it.
        queryType = (int) getArguments().get("queryType");
        // The cast assumes the host is InviCodeListActivity, which also serves as the context for
        // the adapter and the request.
        activity = (InviCodeListActivity) getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InviCodeAdapter(activity, queryType);
        recyclerView.setAdapter(adapter);
        loadCodes();
    }

    // requests the first 20 codes of this fragment's query type
    private void loadCodes() {
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("", 0, ""));
        params.addProperty("start", 0);
        params.addProperty("rows", 20);
        params.addProperty("queryType", queryType);
        presenter.fetchCodes(activity, params);
    }

    @Override
    public void onCodesLoaded(ArrayList<InvitationCodeList.InvitationCode> codes) {
        // An empty result shows the tip and hides the list; a non-empty one is appended to
        // whatever the adapter already holds.
        if (codes.size() == 0) {
            mNullTips.setVisibility(android.view.View.VISIBLE);
            recyclerView.setVisibility(android.view.View.GONE);
        } else {
            mNullTips.setVisibility(android.view.View.GONE);
            recyclerView.setVisibility(android.view.View.VISIBLE);
            adapter.addCodes(codes);
        }
    }

}
