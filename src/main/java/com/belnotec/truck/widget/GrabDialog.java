/*
 * Shows one GrabOrder in a dialog. The constructor inflates dialog_grab and binds the fields with
 * ButterKnife through the generated binder, then fills the views in initView and places the inner
 * layout in a Dialog with margins. The grab button passes the order's source goods id to the
 * callback, while the cancel button and the close icon both call dismiss. The listener reads the
 * callback only when clicked, so setGrabOnclickCallBack may be called any time before the user
 * taps.
 */
package com.belnotec.truck.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.utils.CoordinateUtils;
import com.belnotec.truck.utils.TimeUtils;
import com.belnotec.truck.utils.Utils;

public class GrabDialog {

    /**
     * Created once in the constructor; show, dismiss and isShowing all go through it.
     */
    private Dialog grabDialog;

    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_start_main)
    TextView tvStartMain;
    @Bind(R.id.tv_start_sub)
    TextView tvStartSub;
    @Bind(R.id.tv_end_main)
    TextView tvEndMain;
    @Bind(R.id.tv_end_sub)
    TextView tvEndSub;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_full_distance_)
    TextView tvFullDistance;
    @Bind(R.id.tv_cost_)
    TextView tvCost;
    @Bind(R.id.btn_grab)
    Button btnGrab;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.iv_cancle)
    ImageView ivCancel;
    @Bind(R.id.timeType)
    TextView timeType;

    public GrabDialog(Context context, final GrabOrder grabOrder) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_grab, null);
        // Must run before initView, which writes to the bound fields.
        ButterKnife.bind(this, view);
        initView(grabOrder);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
        grabDialog = new Dialog(context, R.style.LoadingDialog);
        grabDialog.setCancelable(true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.MATCH_PARENT);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
        // The same dimension is used as the margin on all four sides.
        layoutParams.setMargins(padding, padding, padding, padding);
        // This call comes after setCancelable(true), so the dialog ends up non-cancelable. The
        // back key does not close it, and only dismiss() through the two cancel views does.
        grabDialog.setCancelable(false);
        grabDialog.setContentView(layout, layoutParams);
    }

    private void initView(final GrabOrder grabOrder) {
        // Only a flag of exactly 1 picks the first label with the blue shape. Every other value
        // gets the second label with the red shape.
        if (grabOrder.getBookedFlag() == 1) {
            timeType.setText("预约");
            timeType.setBackgroundResource(R.drawable.blue_round_shape);
        } else {
            timeType.setText("实时");
            timeType.setBackgroundResource(R.drawable.red_round_shape);
        }

        tvTime.setText(TimeUtils.millisToLifeString(grabOrder.getDeliveryDate()));
        // A char plus a String concatenates as text, so an amount of 350 shows as " ¥350".
        tvCost.setText(' ' + "\u00A5" + grabOrder.getAmount());
        tvFullDistance.setText(CoordinateUtils.getKmString(grabOrder.getDistinct()));

        // 当前位置到发货地的距离
        tvDistance.setText(CoordinateUtils.getKmString(CoordinateUtils.getDistance(grabOrder.getLatitude()
                , grabOrder.getLongitude(), AppContext.getContext().getLatitude(), AppContext.getContext().getLongitude())));

        String departureDetail = grabOrder.getDepartureDetail();
        if (!Utils.isEmpty(departureDetail)) {
            // Each address is stored as "main@sub". "A@B" fills both views, while text with no '@'
            // fills only the main view and leaves the sub view unchanged. Parts after the second
            // are ignored.
            String[] start = departureDetail.split("\\@");
            tvStartMain.setText(start[0]);
            if (start.length >= 2) {
                tvStartSub.setText(start[1]);
            }
        }

        String reachedDetail = grabOrder.getReachedDetail();
        if (!Utils.isEmpty(reachedDetail)) {
            String[] end = reachedDetail.split("\\@");
            tvEndMain.setText(end[0]);
            if (end.length >= 2) {
                tvEndSub.setText(end[1]);
            }
        }

        tvGoodsName.setText(grabOrder.getGoodsName());
        tvWeight.setText(grabOrder.getWeight() + "吨");

        // An empty description hides the view entirely instead of showing blank space.
        if (Utils.isEmpty(grabOrder.getDesc())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(grabOrder.getDesc());
        }

        btnGrab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a tap does nothing, and the dialog stays open either way.
                if (mGrabOnclickCallBack != null) {
                    mGrabOnclickCallBack.onClick(grabOrder.getSourceGoodsId());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    private GrabOnclickCallBack mGrabOnclickCallBack;

    public interface GrabOnclickCallBack {
        void onClick(int id);
    }

    /**
     * Replaces any earlier callback; passing null disables the grab action.
     */
    public void setGrabOnclickCallBack(GrabOnclickCallBack grabOnclickCallBack) {
        this.mGrabOnclickCallBack = grabOnclickCallBack;
    }

    /**
     * Valid only after construction, since the button is bound there.
     */
    public void setBtnText(String text) {
        btnGrab.setText(text);
    }

    public void show() {
        grabDialog.show();
    }

    public void dismiss() {
        // The isShowing check makes repeated dismiss calls harmless.
        if (grabDialog.isShowing()) {
            grabDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return grabDialog.isShowing();
    }

}
