/*
 * Shows an account profit summary fetched from the server and routes taps on it to the detail,
 * statistics, withdrawal and help screens. onCreate binds the views and takes the caller's
 * SourceData, tagging it with this page's name. Each time the screen resumes, loadProfit posts
 * that SourceData's base params to the profit endpoint. A successful response is stored in
 * accountProfit and written into the six amount views. The withdraw button reads that stored value
 * to decide whether to open the withdrawal screen.
 */
package com.zenbelia.mall.feature.profit.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.AccountProfit;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.profit.detail.ProfitDetailsActivity;
import com.zenbelia.mall.feature.sales.statistics.SaleStatisticsActivity;
import com.zenbelia.mall.feature.withdraw.WithdrawHomeActivity;
import com.zenbelia.mall.widget.NumberAnimTextView;
import com.zenbelia.mall.widget.ProgressLogoView;

import okhttp3.Call;
import okhttp3.Response;

public class ProfitIndexActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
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
    @BindView(R.id.progressbar_profit_index)
    ProgressLogoView progressBar;
    @BindView(R.id.btn_profit_index_shenqingtixian)
    TextView btnBenefitsIndexShenqingtixian;

    /**
     * Starts non-null, but onCreate replaces it with the launching intent's extra. Whatever it
     * holds at load time is what loadProfit sends as base request params.
     */
    private SourceData sourceData = new SourceData();
    /**
     * Null until the first successful load. After that it keeps the last good response, because an
     * empty response leaves it unchanged. The withdraw button treats null as below the limit.
     */
    private AccountProfit accountProfit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set and bound before initTitle touches the views, and onResume's load
        // also relies on these bound fields.
        setContentView(R.layout.activity_profit_index);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // If the intent has no such extra, this yields null, so the page name is only set when
            // the caller supplied one.
            sourceData = getIntent().getParcelableExtra("sourceData");
            if (sourceData != null) sourceData.setCurrentPage("woDeShouYI");
        }
        initTitle();
    }

    private void initTitle() {
        tvTitle.setText(R.string.profit_index_title);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText(R.string.profit_index_title_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the figures every time the user comes
        // back, for example after returning from the withdrawal or detail screens.
        loadProfit();
    }

    /**
     * One handler serves every clickable view. Each detail row opens ProfitDetailsActivity with
     * its own PROFIT_DETAIL_TYPE, from 2 to 5, and a new SourceData built from this page's name
     * and a row-specific string.
     */
    @OnClick({R.id.bt_back, R.id.tv_right_text, R.id.ll_profit_index_leijixiaoshoue, R.id.rl_profit_index_daijiesuanshouyi, R.id.rl_profit_index_yitixianshouyi, R.id.rl_profit_index_yizhifushouyi, R.id.rl_profit_index_ketixianshouyi, R.id.btn_profit_index_shenqingtixian})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.tv_right_text:
                HelpDialogFragment.showHelpDialog(getSupportFragmentManager());
                break;
            // This id has no bound field and is wired only as a click target.
            case R.id.ll_profit_index_leijixiaoshoue:
                intent = new Intent(this, SaleStatisticsActivity.class);
                intent.putExtra("sourceData", new SourceData("woDeShouYI", 1, "woDeShouYI_XiaoShouTongJi"));
                startActivity(intent);
                break;
            case R.id.rl_profit_index_daijiesuanshouyi:
                intent = new Intent(this, ProfitDetailsActivity.class);
                intent.putExtra("PROFIT_DETAIL_TYPE", 2);
                intent.putExtra("sourceData", new SourceData("woDeShouYI", 1, "woDeShouYI_DaiJieSuanShouYi"));
                startActivity(intent);
                break;
            case R.id.rl_profit_index_ketixianshouyi:
                intent = new Intent(this, ProfitDetailsActivity.class);
                intent.putExtra("PROFIT_DETAIL_TYPE", 3);
                intent.putExtra("sourceData", new SourceData("woDeShouYI", 1, "woDeShouYI_KeTiXianShouYi"));
                startActivity(intent);
                break;
            case R.id.rl_profit_index_yitixianshouyi:
                intent = new Intent(this, ProfitDetailsActivity.class);
                intent.putExtra("PROFIT_DETAIL_TYPE", 4);
                intent.putExtra("sourceData", new SourceData("woDeShouYI", 1, "woDeShouYI_YiTiXianShouYi"));
                startActivity(intent);
                break;
            case R.id.rl_profit_index_yizhifushouyi:
                intent = new Intent(this, ProfitDetailsActivity.class);
                intent.putExtra("PROFIT_DETAIL_TYPE", 5);
                intent.putExtra("sourceData", new SourceData("woDeShouYI", 1, "woDeShouYI_YiZhiFuShouYi"));
                startActivity(intent);
                break;
            case R.id.btn_profit_index_shenqingtixian:
                // The check is strictly greater than 100. A can-cash-out value of "100.00" parses
                // to 100.0 and shows the toast, while "100.01" opens WithdrawHomeActivity. Before
                // any load completes, accountProfit is null and the toast is shown.
                if (accountProfit != null && Double.parseDouble(accountProfit.getCanCashoutProfit()) > 100) {
                    intent = new Intent(this, WithdrawHomeActivity.class);
                    intent.putExtra("sourceData", new SourceData("woDeShouYI", 1, "woDeShouYI_ShenQingTiXian"));
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(this, "您的可提现收益未达到100元，暂不可申请提现");
                }
                break;
        }
    }

    /**
     * 获取收益信息
     */
    private void loadProfit() {
        String url = "https://api.shop.example/api/android/user/GetMyAccountProfit";
        // Shown before the request and hidden in both callbacks, so every completed request clears
        // it, whether it succeeded or failed.
        progressBar.show();
        HttpLoader.post(url, HttpLoader.getBaseHttpParams(sourceData), true, new JsonCallback<BaseResponse<AccountProfit>>() {
            @Override
            public void onSuccess(BaseResponse<AccountProfit> accountProfitResponse, Call call, Response response) {
                progressBar.hide();
                // A null body or null data returns early with the spinner already hidden, so the
                // previous figures and accountProfit stay in place.
                if (accountProfitResponse == null || (accountProfitResponse).data == null) {
                    return;
                }
                accountProfit = (accountProfitResponse).data;
                // The total goes through the animated number view with a ¥ prefix. The other
                // amounts are inserted into the R.string.rmb format string exactly as returned,
                // without parsing.
                tvLeijishouyi.setNumberString(accountProfit.getTotalProfit());
                tvLeijishouyi.setPrefixString("¥");
                tvDaijiesuanshouyi.setText(getString(R.string.rmb, accountProfit.getWaitBalanceProfit()));
                tvKetixianshouyi.setText(getString(R.string.rmb, accountProfit.getCanCashoutProfit()));
                tvLeijixiaoshoue.setText(getString(R.string.rmb, accountProfit.getTotalSalesAmount()));
                tvYitixianshouyi.setText(getString(R.string.rmb, accountProfit.getHasCashoutProfit()));
                tvYizhifushouyi.setText(getString(R.string.rmb, accountProfit.getHasPayProfit()));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                progressBar.hide();
                // Falls back to the callback's default error handling once the spinner is hidden.
                super.onError(call, response, e);
            }
        });

    }
}
