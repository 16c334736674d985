/*
 * Keeps the list of the driver's lines in step with the server by reloading the whole list after
 * every change, never by editing it in place. The presenter answers through
 * load_focuse_line_v3_result and cancel_focuse_line_v3_result, and the adapter reports row taps
 * through onClick(AttentionInfo, int) and onCancel. Once set, the change result is never reset
 * here, so a later action that changes nothing still leaves it in place for the caller.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.adapter.AttentionAdapter;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.AttentionInfo;
import com.belnotec.truck.present.AttentionSelectPresent;
import com.belnotec.truck.utils.Utils;

import java.util.ArrayList;

/**
 * The driver's focus lines (关注线路): add one, edit one (AttentionEditActivity) or cancel one.
 * Once any line has changed the screen returns Utils.ResultCode.RESULT_ATTENTION_CODE (3), which
 * makes the 定制 goods list reload.
 */
public class AttentionSelectActivity extends MvpActivity<AttentionSelectPresent> implements AttentionAdapter.AttentionOnclickCallBack {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_add)
    TextView tv_add;

    private AttentionAdapter mAttentionAdapter;

    @Override
    protected AttentionSelectPresent createPresenter() {
        return new AttentionSelectPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_select;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.string.attention_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts empty so the list has an adapter before the first load answers.
        mAttentionAdapter = new AttentionAdapter(mActivity, new ArrayList<AttentionInfo>());
        mAttentionAdapter.setAttentionOnclickCallBack(this);
        recyclerView.setAdapter(mAttentionAdapter);
        // Runs after mAttentionAdapter is assigned, because the reply handler writes into it.
        loadLines();
    }

    private void loadLines() {
        presenter.load_focuse_line_v3(AppContext.getContext().getUserInfo().getUserId(), AppContext.getContext().getUserToken());
    }

    public void load_focuse_line_v3_result(ArrayList<AttentionInfo> list) {
        // Replaces the whole list; notifyDataSetChanged then redraws every row.
        mAttentionAdapter.setResultEntityList(list);
        mAttentionAdapter.notifyDataSetChanged();
    }

    /**
     * The result value is not read; any reply counts as a change and triggers a full reload.
     */
    public void cancel_focuse_line_v3_result(Integer result) {
        setResult(Utils.ResultCode.RESULT_ATTENTION_CODE);
        loadLines();
    }

    /**
     * The add and edit paths share request code 1, and onActivityResult does not look at
     * requestCode, so both are handled alike.
     */
    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        // A new line starts from the place of the last location fix, as the goods filter does.
        startActivityForResult(new Intent(mActivity, AttentionEditActivity.class)
                .putExtra("start_province", getIntent().getStringExtra("start_province"))
                .putExtra("start_city", getIntent().getStringExtra("start_city")), 1);
    }

    /**
     * Row tap from the adapter, told apart from the view onClick by its parameters; the edit
     * screen gets the tapped line to change.
     */
    @Override
    public void onClick(AttentionInfo attentionInfo, int position) {
        startActivityForResult(new Intent(mActivity, AttentionEditActivity.class)
                .putExtra(AttentionEditActivity.EXTRA_ATTENTION_INFO, attentionInfo), 1);
    }

    @Override
    public void onCancel(AttentionInfo attentionInfo, int position) {
        // The row is not removed here; it disappears only when the cancel reply reloads the list.
        presenter.cancel_focuse_line_v3(attentionInfo.getId(), AppContext.getContext().getUserToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AttentionEditActivity returns RESULT_OK after a line was added or changed.
        if (resultCode == RESULT_OK) {
            setResult(Utils.ResultCode.RESULT_ATTENTION_CODE);
            loadLines();
        }
    }
}
