/*
 * Connects the order-detail activity's fields to the views of its content layout and wires its tap
 * targets. The constructor finds each required view by id in source, casts it to the widget type
 * the field expects, and stores it in the activity; Utils throws if an id is absent or the type
 * does not match, naming the field from the description string. Eight of these views also get a
 * debouncing listener that forwards taps to the activity's single onClick. The constructor must
 * run on the UI thread once source holds the layout. unbind undoes all of it and may be called
 * only once.
 */
package com.zenbelia.mall.feature.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.ProgressLogoView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {

    /**
     * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects
     * a second call.
     */
    protected T target;
    /**
     * The eight clickable views are kept here as plain Views only so that unbind can detach their
     * listeners.
     */
    private View backView;
    private View orderIdCopyView;
    private View logisticsIdCopyView;
    private View orderCancelView;
    private View toPayOrderView;
    private View laterAcceptView;
    private View autoAcceptView;
    private View deleteOrderView;

    @UiThread
    public OrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // For clickable views, the lookup and the cast are two steps because the uncast View is
        // also kept in a field for unbind.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onClick'");
        target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
        backView = view;
        // DebouncingOnClickListener drops a repeat tap that comes in before it re-enables clicks,
        // so a double tap does not run the handler twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                // Every one of the eight listeners calls this same method, so the activity tells
                // the buttons apart by the View it is passed.
                target.onClick(view);
            }
        });
        // Views without a click handler use the combined find-and-cast call and are not kept in
        // this class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
        target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_order_id_copy, "field 'img_order_id_copy' and method 'onClick'");
        target.img_order_id_copy = Utils.castView(view, R.id.img_order_id_copy, "field 'img_order_id_copy'", ImageView.class);
        orderIdCopyView = view;
        orderIdCopyView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_create_order_time = Utils.findRequiredViewAsType(source, R.id.tv_create_order_time, "field 'tv_create_order_time'", TextView.class);
        target.ll_pay_order_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_order_time, "field 'll_pay_order_time'", LinearLayout.class);
        target.tv_pay_order_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_time, "field 'tv_pay_order_time'", TextView.class);
        target.ll_send_order_time = Utils.findRequiredViewAsType(source, R.id.ll_send_order_time, "field 'll_send_order_time'", LinearLayout.class);
        target.tv_send_order_time = Utils.findRequiredViewAsType(source, R.id.tv_send_order_time, "field 'tv_send_order_time'", TextView.class);
        target.ll_end_order_time = Utils.findRequiredViewAsType(source, R.id.ll_end_order_time, "field 'll_end_order_time'", LinearLayout.class);
        target.tv_end_order_time = Utils.findRequiredViewAsType(source, R.id.tv_end_order_time, "field 'tv_end_order_time'", TextView.class);
        target.ll_pay_order_way = Utils.findRequiredViewAsType(source, R.id.ll_pay_order_way, "field 'll_pay_order_way'", LinearLayout.class);
        target.tv_pay_order_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_way, "field 'tv_pay_order_way'", TextView.class);
        target.ll_logistics_info = Utils.findRequiredViewAsType(source, R.id.ll_logistics_info, "field 'll_logistics_info'", LinearLayout.class);
        target.tv_logistics_way = Utils.findRequiredViewAsType(source, R.id.tv_logistics_way, "field 'tv_logistics_way'", TextView.class);
        target.tv_logistics_id = Utils.findRequiredViewAsType(source, R.id.tv_logistics_id, "field 'tv_logistics_id'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logistics_id_copy, "field 'tv_logistics_id_copy' and method 'onClick'");
        // The field is cast to ImageView despite its tv prefix, so the layout must declare this id
        // as an ImageView or the cast throws.
        target.tv_logistics_id_copy = Utils.castView(view, R.id.tv_logistics_id_copy, "field 'tv_logistics_id_copy'", ImageView.class);
        logisticsIdCopyView = view;
        logisticsIdCopyView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_logistics_look_location = Utils.findRequiredViewAsType(source, R.id.tv_logistics_look_location, "field 'tv_logistics_look_location'", TextView.class);
        target.tv_delivery_person = Utils.findRequiredViewAsType(source, R.id.tv_delivery_person, "field 'tv_delivery_person'", TextView.class);
        target.tv_delivery_phone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_phone, "field 'tv_delivery_phone'", TextView.class);
        target.tv_delivery_location = Utils.findRequiredViewAsType(source, R.id.tv_delivery_location, "field 'tv_delivery_location'", TextView.class);
        target.tv_pay_money_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_desc, "field 'tv_pay_money_desc'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        target.tv_all_good_value = Utils.findRequiredViewAsType(source, R.id.tv_all_good_value, "field 'tv_all_good_value'", TextView.class);
        target.tv_logistics_money = Utils.findRequiredViewAsType(source, R.id.tv_logistics_money, "field 'tv_logistics_money'", TextView.class);
        target.rl_use_income = Utils.findRequiredViewAsType(source, R.id.rl_use_income, "field 'rl_use_income'", RelativeLayout.class);
        target.tv_use_income = Utils.findRequiredViewAsType(source, R.id.tv_use_income, "field 'tv_use_income'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tv_order_cancel' and method 'onClick'");
        target.tv_order_cancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tv_order_cancel'", TextView.class);
        orderCancelView = view;
        orderCancelView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_pay_order, "field 'tv_to_pay_order' and method 'onClick'");
        target.tv_to_pay_order = Utils.castView(view, R.id.tv_to_pay_order, "field 'tv_to_pay_order'", TextView.class);
        toPayOrderView = view;
        toPayOrderView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_later_accept, "field 'tv_later_accept' and method 'onClick'");
        target.tv_later_accept = Utils.castView(view, R.id.tv_later_accept, "field 'tv_later_accept'", TextView.class);
        laterAcceptView = view;
        laterAcceptView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto_accept, "field 'tv_auto_accept' and method 'onClick'");
        target.tv_auto_accept = Utils.castView(view, R.id.tv_auto_accept, "field 'tv_auto_accept'", TextView.class);
        autoAcceptView = view;
        autoAcceptView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tv_delete_order' and method 'onClick'");
        target.tv_delete_order = Utils.castView(view, R.id.tv_delete_order, "field 'tv_delete_order'", TextView.class);
        deleteOrderView = view;
        deleteOrderView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The goods list of the order is shown in this RecyclerView.
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
        target.ll_leave_msg = Utils.findRequiredViewAsType(source, R.id.ll_leave_msg, "field 'll_leave_msg'", LinearLayout.class);
        target.tv_leave_msg = Utils.findRequiredViewAsType(source, R.id.tv_leave_msg, "field 'tv_leave_msg'", TextView.class);
        // ProgressLogoView is the app's own widget; the cast succeeds only if the layout uses that
        // class for this id.
        target.load_Progress = Utils.findRequiredViewAsType(source, R.id.load_Progress, "field 'load_Progress'", ProgressLogoView.class);
    }

    @CallSuper
    public void unbind() {
        // A local copy lets the method check the binding once and then clear this.target last.
        T target = this.target;
        // A second unbind, or unbind after a failed clear, ends here instead of touching nulled
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field stops the activity from holding views after unbind, and makes any
        // later use of them fail at once.
        target.mBtBack = null;
        target.mTvTitle = null;
        target.tv_order_state = null;
        target.tv_order_id = null;
        target.img_order_id_copy = null;
        target.tv_create_order_time = null;
        target.ll_pay_order_time = null;
        target.tv_pay_order_time = null;
        target.ll_send_order_time = null;
        target.tv_send_order_time = null;
        target.ll_end_order_time = null;
        target.tv_end_order_time = null;
        target.ll_pay_order_way = null;
        target.tv_pay_order_way = null;
        target.ll_logistics_info = null;
        target.tv_logistics_way = null;
        target.tv_logistics_id = null;
        target.tv_logistics_id_copy = null;
        target.tv_logistics_look_location = null;
        target.tv_delivery_person = null;
        target.tv_delivery_phone = null;
        target.tv_delivery_location = null;
        target.tv_pay_money_desc = null;
        target.tv_pay_money = null;
        target.tv_all_good_value = null;
        target.tv_logistics_money = null;
        target.rl_use_income = null;
        target.tv_use_income = null;
        target.tv_order_cancel = null;
        target.tv_to_pay_order = null;
        target.tv_later_accept = null;
        target.tv_auto_accept = null;
        target.tv_delete_order = null;
        target.mRecycleview = null;
        target.ll_leave_msg = null;
        target.tv_leave_msg = null;
        target.load_Progress = null;

        // Listeners are detached before the references are dropped; all eight are non-null here
        // because the constructor sets each one or throws.
        backView.setOnClickListener(null);
        backView = null;
        orderIdCopyView.setOnClickListener(null);
        orderIdCopyView = null;
        logisticsIdCopyView.setOnClickListener(null);
        logisticsIdCopyView = null;
        orderCancelView.setOnClickListener(null);
        orderCancelView = null;
        toPayOrderView.setOnClickListener(null);
        toPayOrderView = null;
        laterAcceptView.setOnClickListener(null);
        laterAcceptView = null;
        autoAcceptView.setOnClickListener(null);
        autoAcceptView = null;
        deleteOrderView.setOnClickListener(null);
        deleteOrderView = null;

        // Cleared last, so a second call throws at the null check above.
        this.target = null;
    }
}
