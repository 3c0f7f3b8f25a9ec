/*
 * Shows a full-screen startup advert, described by a StartUp.AdvertisingImgInfoBean passed under
 * the "ADVERTISING" extra, and then hands off to HomeActivity. onCreate first reads the extra into
 * fields. If the extra is missing, or it has no image URL or background colour, the activity goes
 * home at once and builds no UI. Otherwise showAdvertising styles the skip button, loads the image
 * and starts a countdown whose finish also goes home. Tapping the skip button or the image cancels
 * that countdown first; an image tap opens a page chosen by dataType, stacked over HomeActivity.
 */
package com.zenbelia.mall.feature.ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.StartUp;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.address.AddressListActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.goodsmanage.GoodsManageActivity;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.invitation2shop.InviOpenShopActivity;
import com.zenbelia.mall.feature.orderlist.OrderListActivity;
import com.zenbelia.mall.feature.profit.index.ProfitIndexActivity;
import com.zenbelia.mall.feature.quickorders.QuickOrdersActivity;
import com.zenbelia.mall.feature.setting.SettingActivity;
import com.zenbelia.mall.feature.store.manage.StoreManageActivity;

public class AdvertisingActivity extends BaseActivity implements View.OnClickListener {

    Bitmap cachedBitmap;

    private String imageUrl;
    /**
     * Kept in a field so both click handlers and onDestroy can cancel it. It stays null if
     * showAdvertising fails before creating it, which is why every cancel checks for null.
     */
    CountDownTimer countDownTimer;
    /**
     * Full opacity on the 0–255 scale that Drawable.setAlpha uses; it is multiplied by
     * transparency to get the skip button's background alpha.
     */
    private final int opaqueAlpha = 255;
    /**
     * Countdown length in milliseconds: the bean's interval in seconds times 1000, so 5 becomes
     * 5000.
     */
    private int intervalMs;
    private String backgroundColorValue;
    private int backgroundColor;
    private String fontColorValue;
    private int fontColor;
    /**
     * Fraction applied to opaqueAlpha: 1.0 keeps the background fully opaque, and 0.6 gives (int)
     * (255 * 0.6) = 153.
     */
    private double transparency;
    /**
     * Only the value 1 makes the skip button visible and styled; the countdown runs whatever this
     * value is.
     */
    private int showButton;
    private LinearLayout homeLayout;
    private TextView skipText;
    private ImageView adImage;
    /**
     * Picks the destination in openTargetPage, and dataValue carries its argument: a goods id for
     * type 1 or a URL for type 3.
     */
    private int dataType;
    private String dataValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        // This must run before the isFinishing check, because it is what calls goToHome, and the
        // finish() inside goToHome is what that check detects.
        readAdvertisingExtras();
        // 没有广告数据时已跳转首页，不再初始化界面
        if (isFinishing()) {
            return;
        }
        // showAdvertising looks up the views that setClickListeners uses, so these two calls must
        // stay in this order.
        showAdvertising();
        setClickListeners();
    }

    private void readAdvertisingExtras() {

        // Without the extra there is nothing to show, so the user goes straight to the home
        // screen.
        if (getIntent().hasExtra("ADVERTISING")) {
            StartUp.AdvertisingImgInfoBean bean = getIntent().getExtras().getParcelable("ADVERTISING");

            imageUrl = bean.getAdvertisingImgUrl();
            intervalMs = bean.getAdvertisingInterval() * 1000;
            backgroundColorValue = bean.getBackgroundColorValue();
            transparency = bean.getTransparency();
            showButton = bean.getIsShowBotton();
            dataType = bean.getDataType();
            dataValue = bean.getDataValue();
            fontColorValue = bean.getFontColorValue();


            // Only the image URL and the background colour are checked here. A font colour that
            // Color.parseColor rejects fails later and reaches the same go-home path through the
            // catch in showAdvertising.
            if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(backgroundColorValue)) {
                goToHome();
            }
        } else {
            goToHome();
        }


    }

    public void showAdvertising() {
        homeLayout = (LinearLayout) findViewById(R.id.lv_to_home);
        skipText = (TextView) findViewById(R.id.tv_jump);
        adImage = (ImageView) findViewById(R.id.iv_advertising);


        try {
            // Both colours are parsed before anything else, so a bad colour string throws before
            // any timer starts and the catch below sends the user home.
            backgroundColor = Color.parseColor(backgroundColorValue);
            fontColor = Color.parseColor(fontColorValue);
            // The layout's background must be a GradientDrawable; any other drawable type throws
            // ClassCastException into the catch.
            GradientDrawable drawable = (GradientDrawable) homeLayout.getBackground();
            drawable.setColor(backgroundColor);
            ImageLoader.loadImageNoError(this, imageUrl, adImage);

            if (showButton == 1) {
                homeLayout.setVisibility(View.VISIBLE);
                // Scales the background alpha by transparency, e.g. 0.5 gives (int) 127.5 = 127.
                homeLayout.getBackground().setAlpha((int) (opaqueAlpha * transparency));
                skipText.setTextColor(fontColor);
                // Shows the full length before the first tick, e.g. 5000 ms shows "跳过 5s".
                skipText.setText("跳过 " + (intervalMs / 1000) + "s");
            }
            // Ticks once a second. The skip text updates even when showButton left the button
            // hidden.
            countDownTimer = new CountDownTimer(intervalMs, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the remaining time, so a tick at 4990 ms shows 4s.
                    skipText.setText("跳过 " + (millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    // Moves on automatically when the advert time runs out without a tap.
                    goToHome();

                }
            }.start();

        } catch (Exception e) {
            // Any failure while setting up the advert, such as an unparsable colour, still lands
            // the user on the home screen.
            goToHome();
            e.printStackTrace();
        }

    }

    public void setClickListeners() {

        // Both listeners lead to onClick, which tells the two views apart by id.
        homeLayout.setOnClickListener(this);
        adImage.setOnClickListener(this);
    }

    /**
     * Calls finish() after starting HomeActivity so that Back cannot return to the advert. It is
     * reached from the missing-data, timer, error and skip paths.
     */
    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_to_home:
                // Cancels first so onFinish cannot call goToHome a second time after the user has
                // already left.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                goToHome();
                break;
            case R.id.iv_advertising:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // openTargetPage also finishes this activity, so the countdown is cancelled the
                // same way as for the skip button.
                openTargetPage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Most cases start HomeActivity first and the target page second, so the target opens on top
     * and Back leads to home; this activity then finishes. Cases that only switch a home tab pass
     * HOME_FRAGMENT_TYPE to HomeActivity instead, and any other value opens home.
     */
    private void openTargetPage() {
        // AdvertisingDataType      1商品，3自定义链接，30我的中心，32地址，34我的订单，44返回首页，45开店，46销售，47推广，48挑货，49补货，50采购，51我的，52开店赚钱，53邀请开店
        switch (dataType) {
            case 1:
                Intent intent = new Intent(this, HomeActivity.class);
                Intent goodsIntent = new Intent(this, GoodsDetailActivity.class);
                // For type 1, dataValue must parse as an int; a SKU id of 0 is sent with it.
                goodsIntent.putExtra("GOODS_DETAILS_ID", Integer.parseInt(dataValue));
                goodsIntent.putExtra("GOODS_DETAILS_SKU_ID", 0);
                ContextCompat.startActivities(this, new Intent[]{intent, goodsIntent});
                finish();
                break;

            case 3:
                Intent intent1 = new Intent(this, HomeActivity.class);
                Intent htmlIntent = new Intent(this, HtmlActivity.class);
                // For type 3, dataValue is passed on unchanged as the page URL.
                htmlIntent.putExtra("HTML5_URL", dataValue);
                ContextCompat.startActivities(this, new Intent[]{intent1, htmlIntent});
                finish();
                break;

            case 30:
                Intent setting = new Intent(this, HomeActivity.class);
                Intent setActivity = new Intent(this, SettingActivity.class);
                // SettingActivity receives a newly built SourceData under the sourceData key.
                setActivity.putExtra("sourceData", new com.zenbelia.mall.bean.SourceData());
                ContextCompat.startActivities(this, new Intent[]{setting, setActivity});
                finish();
                break;

            case 32:

                Intent center = new Intent(this, HomeActivity.class);
                Intent address = new Intent(this, AddressListActivity.class);
                ContextCompat.startActivities(this, new Intent[]{center, address});
                finish();
                break;

            case 34:
                Intent setting1 = new Intent(this, HomeActivity.class);
                Intent orderListActivity = new Intent(this, OrderListActivity.class);
                ContextCompat.startActivities(this, new Intent[]{setting1, orderListActivity});
                finish();
                break;

            case 44:
                Intent home = new Intent(this, HomeActivity.class);
                ContextCompat.startActivities(this, new Intent[]{home});
                finish();
                break;

            case 45:
                Intent openShopIntent = new Intent(this, HomeActivity.class);
                // Opens home directly on a given tab instead of stacking a second screen.
                openShopIntent.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_DISCOVER);
                ContextCompat.startActivities(this, new Intent[]{openShopIntent});
                finish();
                break;

            case 46:
                Intent saleTo = new Intent(this, HomeActivity.class);
                saleTo.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_CLASSROOM);
                ContextCompat.startActivities(this, new Intent[]{saleTo});
                finish();
                break;
            case 47:
                Intent spreadTo = new Intent(this, HomeActivity.class);
                spreadTo.putExtra("HOME_FRAGMENT_TYPE", HomeActivity.TAB_SHOPCART);
                ContextCompat.startActivities(this, new Intent[]{spreadTo});
                finish();
                break;


            case 48:
                Intent homeTo = new Intent(this, HomeActivity.class);
                Intent goodsManage = new Intent(this, GoodsManageActivity.class);
                // GoodsManageActivity receives openType as the string "HomeFragment".
                goodsManage.putExtra("openType", "HomeFragment");
                ContextCompat.startActivities(this, new Intent[]{homeTo, goodsManage});
                finish();
                break;

            case 49:
                Intent stock = new Intent(this, HomeActivity.class);
                Intent quickOrdersActivity = new Intent(this, QuickOrdersActivity.class);
                ContextCompat.startActivities(this, new Intent[]{stock, quickOrdersActivity});
                finish();
                break;

            case 50:
                Intent purchase = new Intent(this, HomeActivity.class);
                // Types 34 and 50 both open OrderListActivity with no extras, so both land on the
                // same screen.
                Intent orderActivity = new Intent(this, OrderListActivity.class);
                ContextCompat.startActivities(this, new Intent[]{purchase, orderActivity});
                finish();
                break;

            case 51:
                Intent mine = new Intent(this, HomeActivity.class);
                Intent profitIndexActivity = new Intent(this, ProfitIndexActivity.class);
                ContextCompat.startActivities(this, new Intent[]{mine, profitIndexActivity});
                finish();
                break;

            case 52:
                Intent opening = new Intent(this, HomeActivity.class);
                Intent storeManageActivity = new Intent(this, StoreManageActivity.class);
                ContextCompat.startActivities(this, new Intent[]{opening, storeManageActivity});
                finish();
                break;

            case 53:
                Intent invit = new Intent(this, HomeActivity.class);
                Intent inviOpenShopActivity = new Intent(this, InviOpenShopActivity.class);
                ContextCompat.startActivities(this, new Intent[]{invit, inviOpenShopActivity});
                finish();
                break;
            default:
                // Any type not listed above only opens home.
                Intent defaults = new Intent(this, HomeActivity.class);
                ContextCompat.startActivities(this, new Intent[]{defaults});
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onFinish cannot start HomeActivity after this activity is gone,
        // e.g. when it is destroyed mid-countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Frees the bitmap's pixel memory if a bitmap is held.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
        }
        super.onDestroy();
    }
}
