/*
 * Shows the current user's profit summary and sends taps on it to detail or withdrawal screens.
 * Each onResume calls loadProfit, which shows the progress view, posts to the account-profit
 * endpoint and, on a non-null response, stores the result in accountProfit and fills the amount
 * views. onClick reads that stored accountProfit to decide whether withdrawal may start, while the
 * four detail rows each open ProfitDetailsActivity with a different PROFIT_DETAIL_TYPE. The
 * @BindView fields are assigned by MyProfitFragment_ViewBinding.
 */
package com.zenbelia.mall.feature.profit.index;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.AccountProfit;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.profit.detail.ProfitDetailsActivity;
import com.zenbelia.mall.feature.withdraw.WithdrawHomeActivity;
import com.zenbelia.mall.widget.NumberAnimTextView;
import com.zenbelia.mall.widget.ProgressLogoView;

import okhttp3.Call;
import okhttp3.Response;

@NBSInstrumented
public class MyProfitFragment extends BaseFragment {

    @BindView(R.id.tv_profit_index_leijishouyi)
    NumberAnimTextView tvLeijishouyi;
    @BindView(R.id.tv_profit_index_leijixiaoshoue)
    TextView tvLeijixiaoshoue;
    @BindView(R.id.tv_profit_index_daijiesuanshouyi)
    TextView tvDaijiesuanshouyi;
    @BindView(R.id.rl_profit_index_daijiesuanshouyi)
    RelativeLayout rlDaijiesuanshouyi;
    @BindView(R.id.tv_profit_index_ketixianshouyi)
    TextView tvKetixianshouyi;
    @BindView(R.id.rl_profit_index_ketixianshouyi)
    RelativeLayout rlxKetixianshouyi;
    @BindView(R.id.tv_profit_index_yitixianshouyi)
    TextView tvYitixianshouyi;
    @BindView(R.id.rl_profit_index_yitixianshouyi)
    RelativeLayout rlYitixianshouyi;
    @BindView(R.id.tv_profit_index_yizhifushouyi)
    TextView tvYizhifushouyi;
    @BindView(R.id.rl_profit_index_yizhifushouyi)
    RelativeLayout rlYizhifushouyi;
    @BindView(R.id.btn_profit_index_shenqingtixian)
    TextView btnBenefitsIndexShenqingtixian;
    @BindView(R.id.progressbar_profit_index)
    ProgressLogoView progressBar;


    /**
     * Last successfully loaded summary: null until the first load succeeds, and left unchanged
     * when a later load fails or returns no data, so the withdrawal check may read older figures.
     */
    public AccountProfit accountProfit;

    public static MyProfitFragment newInstance() {
        MyProfitFragment fragment = new MyProfitFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_profit;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initView refreshes the figures each time the fragment
        // resumes, for example after returning from a detail or withdrawal screen.
        loadProfit();
    }

    @OnClick({R.id.rl_profit_index_daijiesuanshouyi, R.id.rl_profit_index_ketixianshouyi,
            R.id.rl_profit_index_yitixianshouyi, R.id.rl_profit_index_yizhifushouyi, R.id.btn_profit_index_shenqingtixian, R.id.ll_profit_index_leijixiaoshoue})
    public void onClick(View view) {
        // The trace enter and exit calls bracket the whole switch; every case ends in break, so
        // the exit call runs unless a branch throws.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_profit_index_daijiesuanshouyi:
                Intent  intent = new Intent(getContext(), ProfitDetailsActivity.class);
                // The four detail rows differ only in this extra value, 2 to 5, and in the source
                // label; each records its source before starting the activity.
                intent.putExtra("PROFIT_DETAIL_TYPE", 2);
                Zenbelia.sourceData.setSourceData("woDeShouYI", 1, "woDeShouYI_DaiJieSuanShouYi");
                startActivity(intent);
                break;
            case R.id.rl_profit_index_ketixianshouyi:
                intent = new Intent(getContext(), ProfitDetailsActivity.class);
                intent.putExtra("PROFIT_DETAIL_TYPE", 3);
                Zenbelia.sourceData.setSourceData("woDeShouYI", 1, "woDeShouYI_KeTiXianShouYi");
                startActivity(intent);
                break;
            case R.id.rl_profit_index_yitixianshouyi:
                intent = new Intent(getContext(), ProfitDetailsActivity.class);
                intent.putExtra("PROFIT_DETAIL_TYPE", 4);
                Zenbelia.sourceData.setSourceData("woDeShouYI", 1, "woDeShouYI_YiTiXianShouYi");
                startActivity(intent);
                break;
            case R.id.rl_profit_index_yizhifushouyi:
                intent = new Intent(getContext(), ProfitDetailsActivity.class);
                intent.putExtra("PROFIT_DETAIL_TYPE", 5);
                Zenbelia.sourceData.setSourceData("woDeShouYI", 1, "woDeShouYI_YiZhiFuShouYi");
                startActivity(intent);
                break;
            case R.id.btn_profit_index_shenqingtixian:
                // Withdrawal needs a loaded summary and a withdrawable amount strictly above 100:
                // "150.5" opens WithdrawHomeActivity, while "100" or a null accountProfit shows
                // the toast. The amount is a string parsed with Double.parseDouble, so it must be
                // numeric.
                if (accountProfit != null && Double.parseDouble(accountProfit.getCanCashoutProfit()) > 100) {
                    Zenbelia.sourceData.setSourceData("woDeShouYI", 1, "woDeShouYI_ShenQingTiXian");
                    startActivity(new Intent(getContext(), WithdrawHomeActivity.class));
                } else {
                    ToastUtils.showShortToast(getContext(), "您的可提现收益未达到100元，暂不可申请提现");
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 获取所有的收益
     */
    private void loadProfit() {
        progressBar.show();
        // The current page is set on Zenbelia.sourceData before getBaseHttpParams is handed that
        // same object.
        Zenbelia.sourceData.setCurrentPage("woDeShouYI");

        HttpLoader.post("https://api.mall.example/api/android/user/GetMyAccountProfit", HttpLoader.getBaseHttpParams(Zenbelia.sourceData), true, new JsonCallback<BaseResponse<AccountProfit>>() {
            @Override
            public void onSuccess(BaseResponse<AccountProfit> response, Call call, Response response1) {
                // The progress view is hidden in both onSuccess and onError, so a failed request
                // does not leave it showing.
                progressBar.hide();
                // With a null body nothing is assigned, and the views keep their previous text.
                if (response != null && response.data != null) {
                    accountProfit = response.data;
                    tvLeijishouyi.setNumberString(accountProfit.getTotalProfit());
                    tvLeijishouyi.setPrefixString("¥");
                    // Each amount string from AccountProfit goes unchanged into the R.string.rmb
                    // format, so the digits shown are exactly what the server sent.
                    tvDaijiesuanshouyi.setText(getString(R.string.rmb, accountProfit.getWaitBalanceProfit()));
                    tvKetixianshouyi.setText(getString(R.string.rmb, accountProfit.getCanCashoutProfit()));
                    tvLeijixiaoshoue.setText(getString(R.string.rmb, accountProfit.getTotalSalesAmount()));
                    tvYitixianshouyi.setText(getString(R.string.rmb, accountProfit.getHasCashoutProfit()));
                    tvYizhifushouyi.setText(getString(R.string.rmb, accountProfit.getHasPayProfit()));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                progressBar.hide();
                // Hands the failure on to JsonCallback's own error handling once the progress view
                // is hidden.
                super.onError(call, response, e);
            }
        });
    }

}
