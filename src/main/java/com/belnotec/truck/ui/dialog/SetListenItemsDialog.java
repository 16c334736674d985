/*
 * A dialog whose layout holds ten text views, bound through ButterKnife annotations so that every
 * click lands in onClick. initView keeps the context for the toast. Only tv_ok is acted on: it
 * shows a short "ok" toast and dismisses the dialog.
 */
package com.belnotec.truck.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.R;

public class SetListenItemsDialog extends BaseDialog {

    @Bind(R.id.tv_open)
    TextView mTvOpen;
    @Bind(R.id.tv_close)
    TextView mTvClose;
    @Bind(R.id.tv_all)
    TextView mTvAll;
    @Bind(R.id.tv_6)
    TextView mTv6;
    @Bind(R.id.tv_12)
    TextView mTv12;
    @Bind(R.id.tv_type_all)
    TextView mTvTypeAll;
    @Bind(R.id.tv_type_0)
    TextView mTvType0;
    @Bind(R.id.tv_type_car)
    TextView mTvTypeCar;
    @Bind(R.id.tv_reset)
    TextView mTvReset;
    @Bind(R.id.tv_ok)
    TextView mTvOk;
    private Context mContext;

    public SetListenItemsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_listen_items;
    }

    @Override
    public boolean isMath() {
        return true;
    }

    /**
     * Stores the context that onClick uses for the toast; mContext stays null until this runs.
     */
    @Override
    public void initView(Context context) {
        mContext = context;
    }

    /**
     * One handler serves all ten ids, and the switch picks the action by view id.
     */
    @OnClick({R.id.tv_ok, R.id.tv_open, R.id.tv_close, R.id.tv_all, R.id.tv_6, R.id.tv_12, R.id.tv_type_all, R.id.tv_type_0, R.id.tv_type_car, R.id.tv_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                Toast.makeText(mContext, "ok", Toast.LENGTH_SHORT).show();
                dismiss();
                break;
        }
    }
}
