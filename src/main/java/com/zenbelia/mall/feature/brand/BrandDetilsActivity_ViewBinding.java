/*
 * Wires BrandDetilsActivity's view fields and click handling to a view hierarchy. The constructor
 * looks up each required id and casts it into the activity's matching field. For each clickable id
 * it also attaches a debouncing listener that forwards the tap to target.onClick. Clickable views
 * are also kept in this object's own fields so unbind can detach their listeners. unbind may
 * succeed only once after construction: it nulls the activity's fields, clears every listener,
 * drops the target, and a second call throws.
 */
package com.zenbelia.mall.feature.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.CustomeRecyclerView;
import com.zenbelia.mall.widget.ExpandableTextViewLayout;

public class BrandDetilsActivity_ViewBinding <T extends BrandDetilsActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; null here is what marks the
     * bindings as already cleared.
     */
    protected T target;
    /**
     * These ten fields hold the clickable views only so unbind can remove their listeners; they
     * are not read anywhere else here.
     */
    private View viewBack;
    private View viewSortDefult;
    private View viewSortReturn;
    private View viewShareBrand;
    private View viewOnOrOffSaleBrand;
    private View viewSaveImg;
    private View viewCopyText;
    private View viewSortSale;
    private View viewSortPrice;
    private View viewNewGood;

    @UiThread
    public BrandDetilsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, using the quoted description in
        // the error, so a layout missing any of these ids fails at bind time rather than later
        // with a null field.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.bt_back, "field 'mBack'", Button.class);
        viewBack = view;
        // Every clickable view gets its own debouncing listener, but all of them call the same
        // target.onClick. That method has to tell the taps apart by the view passed in.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that are only read or updated by the activity get a typed lookup and no listener.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mBrandImage = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'mBrandImage'", ImageView.class);
        target.mBrandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'mBrandName'", TextView.class);
        target.mBrandLogo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'mBrandLogo'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mBrandHistoryText = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mBrandHistoryText'", ExpandableTextViewLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", CustomeRecyclerView.class);
        // tv_sort_defult is bound here as tvSortDefult and again below as the first entry of
        // sortViews; both refer to the same TextView.
        View view2 = Utils.findRequiredView(source, R.id.tv_sort_defult, "field 'tvSortDefult' and method 'onClick'");
        target.tvSortDefult = Utils.castView(view2, R.id.tv_sort_defult, "field 'tvSortDefult'", TextView.class);
        viewSortDefult = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_sort_return, "field 'mSortLayout' and method 'onClick'");
        target.mSortLayout = Utils.castView(view3, R.id.ll_sort_return, "field 'mSortLayout'", LinearLayout.class);
        viewSortReturn = view3;
        view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3b = Utils.findRequiredView(source, R.id.share_brand, "field 'mShareBrand' and method 'onClick'");
        target.mShareBrand = Utils.castView(view3b, R.id.share_brand, "field 'mShareBrand'", TextView.class);
        viewShareBrand = view3b;
        view3b.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3c = Utils.findRequiredView(source, R.id.onOrOffsale_brand, "field 'mOnOrOffSaleBrand' and method 'onClick'");
        target.mOnOrOffSaleBrand = Utils.castView(view3c, R.id.onOrOffsale_brand, "field 'mOnOrOffSaleBrand'", TextView.class);
        viewOnOrOffSaleBrand = view3c;
        view3c.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.save_img, "field 'mSaveImg' and method 'onClick'");
        target.mSaveImg = Utils.castView(view4, R.id.save_img, "field 'mSaveImg'", TextView.class);
        viewSaveImg = view4;
        view4.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.copy_text, "field 'mCopyText' and method 'onClick'");
        target.mCopyText = Utils.castView(view5, R.id.copy_text, "field 'mCopyText'", TextView.class);
        viewCopyText = view5;
        view5.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", LinearLayout.class);
        // tv_sort_sale, ll_sort_price and ll_new_good have no field of their own on the activity,
        // only click handling. Their views are saved so unbind can clear the listeners.
        View view6 = Utils.findRequiredView(source, R.id.tv_sort_sale, "method 'onClick'");
        viewSortSale = view6;
        view6.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.ll_sort_price, "method 'onClick'");
        viewSortPrice = view7;
        view7.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Reusing the local view is harmless because its earlier value, the back button, is
        // already stored in viewBack.
        view = Utils.findRequiredView(source, R.id.ll_new_good, "method 'onClick'");
        viewNewGood = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list order is fixed: 0 default, 1 sale, 2 price text, 3 return text, 4 new text.
        // Code that indexes sortViews depends on it. Entries 0 and 1 are the same views that carry
        // click listeners above.
        target.sortViews = Utils.listOf(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.tv_sort_defult, "field 'sortViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_sort_sale, "field 'sortViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'sortViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_return_text, "field 'sortViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_new_text, "field 'sortViews'", TextView.class)});
        // Two arrow images in fixed order: index 0 is the price sort image and index 1 the return
        // sort image.
        target.mIvortImgViews = Utils.listOf(new ImageView[]{
                Utils.findRequiredViewAsType(source, R.id.iv_price_sort_img, "field 'mIvortImgViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_return_sort_img, "field 'mIvortImgViews'", ImageView.class)});
    }

    /**
     * Detaches this binding from the activity; it must be called at most once, on the UI thread,
     * after the constructor has finished.
     */
    @Override
    @CallSuper
    public void unbind() {
        BrandDetilsActivity target;
        target = this.target;
        // A second unbind, or one after a failed clear, ends here because target was already
        // nulled on the first pass.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the activity's fields stops it from holding on to the view tree after
            // unbind.
            target.mBack = null;
            target.mTitle = null;
            target.mBrandImage = null;
            target.mBrandName = null;
            target.mBrandLogo = null;
            target.refreshLayout = null;
            target.mBrandHistoryText = null;
            target.mRecycleView = null;
            target.tvSortDefult = null;
            target.mSortLayout = null;
            target.mShareBrand = null;
            target.mOnOrOffSaleBrand = null;
            target.mSaveImg = null;
            target.mCopyText = null;
            target.mControlLayout = null;
            target.sortViews = null;
            target.mIvortImgViews = null;
            // Each listener is removed before the reference is dropped, because the anonymous
            // listener captures target and would otherwise keep it reachable from the view.
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewSortDefult.setOnClickListener(null);
            this.viewSortDefult = null;
            this.viewSortReturn.setOnClickListener(null);
            this.viewSortReturn = null;
            this.viewShareBrand.setOnClickListener(null);
            this.viewShareBrand = null;
            this.viewOnOrOffSaleBrand.setOnClickListener(null);
            this.viewOnOrOffSaleBrand = null;
            this.viewSaveImg.setOnClickListener(null);
            this.viewSaveImg = null;
            this.viewCopyText.setOnClickListener(null);
            this.viewCopyText = null;
            this.viewSortSale.setOnClickListener(null);
            this.viewSortSale = null;
            this.viewSortPrice.setOnClickListener(null);
            this.viewSortPrice = null;
            this.viewNewGood.setOnClickListener(null);
            this.viewNewGood = null;

            // Cleared last, so a failure partway through the clearing above leaves target set and
            // unbind can still be retried.
            this.target = null;
        }
    }
}
