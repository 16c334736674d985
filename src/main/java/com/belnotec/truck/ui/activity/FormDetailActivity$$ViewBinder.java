/*
 * Binds the order detail screen's views to the matching fields of a FormDetailActivity and
 * connects its click handlers. bind looks up each id in the source, casts the view to the field's
 * type and stores it on the target. It also attaches listeners to the five action buttons, the
 * look text and the call row. bind has to run before the activity reads any of these fields.
 * unbind later drops the references again.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class FormDetailActivity$$ViewBinder<T extends FormDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The single local view is reused for every lookup, and each step is find, then cast.
     * findRequiredView fails with an error that quotes the description string when the layout
     * lacks the id. castView fails in the same way when the layout's view type does not match the
     * field's declared type. One wrong id or type stops binding at that step.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.start_point, "field 'start_point'");
        target.start_point = finder.castView(view, R.id.start_point, "field 'start_point'");
        view = finder.findRequiredView(source, R.id.end_point, "field 'end_point'");
        target.end_point = finder.castView(view, R.id.end_point, "field 'end_point'");
        view = finder.findRequiredView(source, R.id.employer, "field 'employer'");
        target.employer = finder.castView(view, R.id.employer, "field 'employer'");
        view = finder.findRequiredView(source, R.id.waybill_number, "field 'waybill_number'");
        target.waybill_number = finder.castView(view, R.id.waybill_number, "field 'waybill_number'");
        view = finder.findRequiredView(source, R.id.consignment_goods, "field 'consignment_goods'");
        target.consignment_goods = finder.castView(view, R.id.consignment_goods, "field 'consignment_goods'");
        view = finder.findRequiredView(source, R.id.volume_weight, "field 'volume_weight'");
        target.volume_weight = finder.castView(view, R.id.volume_weight, "field 'volume_weight'");
        view = finder.findRequiredView(source, R.id.mark_msg, "field 'mark_msg'");
        target.mark_msg = finder.castView(view, R.id.mark_msg, "field 'mark_msg'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        // This view is both stored in a field and given a listener, so its description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
        // DebouncingOnClickListener guards against a quick double tap running the handler twice,
        // for example a second order action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // All five action buttons feed the one onClick(View), which tells them apart by
                // view id. A new button needs both a listener here and a case there.
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_confirm_paid, "field 'btnConfirmPaid' and method 'onClick'");
        target.btnConfirmPaid = finder.castView(view, R.id.btn_confirm_paid, "field 'btnConfirmPaid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The status row, the wait-check button and the text views below are bound as fields only;
        // no click reaches the activity from them.
        view = finder.findRequiredView(source, R.id.ll_status_confirm, "field 'llStatusConfirm'");
        target.llStatusConfirm = finder.castView(view, R.id.ll_status_confirm, "field 'llStatusConfirm'");
        view = finder.findRequiredView(source, R.id.btn_wait_check, "field 'btnWaitCheck'");
        target.btnWaitCheck = finder.castView(view, R.id.btn_wait_check, "field 'btnWaitCheck'");
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
        view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
        target.tvSendTime = finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
        // The layout ids end in an underscore while the field names do not: tv_full_distance_ goes
        // to tvFullDistance and tv_cost_ goes to tvCost.
        view = finder.findRequiredView(source, R.id.tv_full_distance_, "field 'tvFullDistance'");
        target.tvFullDistance = finder.castView(view, R.id.tv_full_distance_, "field 'tvFullDistance'");
        view = finder.findRequiredView(source, R.id.tv_cost_, "field 'tvCost'");
        target.tvCost = finder.castView(view, R.id.tv_cost_, "field 'tvCost'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_order_status_title, "field 'tvOrderStatusTitle'");
        target.tvOrderStatusTitle = finder.castView(view, R.id.tv_order_status_title, "field 'tvOrderStatusTitle'");
        // onLookClick takes no argument, so this listener ignores the clicked view.
        view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onLookClick'");
        target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onLookClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_full_distance_title, "field 'tvFullDistanceTitle'");
        target.tvFullDistanceTitle = finder.castView(view, R.id.tv_full_distance_title, "field 'tvFullDistanceTitle'");
        view = finder.findRequiredView(source, R.id.tv_cost_title, "field 'tvCostTitle'");
        target.tvCostTitle = finder.castView(view, R.id.tv_cost_title, "field 'tvCostTitle'");
        view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
        target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
        view = finder.findRequiredView(source, R.id.companyAddress, "field 'companyAddress'");
        target.companyAddress = finder.castView(view, R.id.companyAddress, "field 'companyAddress'");
        // ll_call gets a listener but no field, which is why unbind has nothing of its own to
        // clear.
        view = finder.findRequiredView(source, R.id.ll_call, "method 'onClickCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClickCall();
            }
        });
    }

    /**
     * Sets each field assigned in bind back to null so the activity stops holding views after its
     * layout goes away. Listeners set in bind stay on the views, and a field added to bind needs a
     * matching line here.
     */
    @Override public void unbind(T target) {
        target.start_point = null;
        target.end_point = null;
        target.employer = null;
        target.waybill_number = null;
        target.consignment_goods = null;
        target.volume_weight = null;
        target.mark_msg = null;
        target.address = null;
        target.btnSend = null;
        target.btnConfirmPaid = null;
        target.btnDelete = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.llStatusConfirm = null;
        target.btnWaitCheck = null;
        target.tvOrderStatus = null;
        target.tvSendTime = null;
        target.tvFullDistance = null;
        target.tvCost = null;
        target.ivAvatar = null;
        target.name = null;
        target.tvOrderStatusTitle = null;
        target.tvLook = null;
        target.tvFullDistanceTitle = null;
        target.tvCostTitle = null;
        target.companyName = null;
        target.companyAddress = null;
    }
}
