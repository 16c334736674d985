/*
 * Lets the user pick three settings, each from a grid of labels loaded from string arrays, and
 * sends them to the server through the presenter. The chosen position for each grid is kept in an
 * activity field. The adapters read that field to highlight a cell and write it when a cell is
 * tapped. initData builds the adapters and then loads the last saved positions. tv_ok turns the
 * positions into request values, and only a reply of "1" saves them, returns them to the caller
 * and closes the screen. tv_reset reloads the saved positions and discards any unsaved taps.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.present.SetSingleSelectPresent;
import com.belnotec.truck.utils.SharePrefsHelper;
import com.belnotec.truck.utils.ToastHelper;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.widget.MyGridView;

public class SetSingleSelectActivity extends MvpActivity<SetSingleSelectPresent> implements View.OnClickListener {


    @OnClick({R.id.tv_reset, R.id.tv_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok: //确定
                config_for_pn_v3();
                break;
            case R.id.tv_reset: //取消
                // Resetting restores the last accepted choice, not position 0. It falls back to 0
                // only for keys that were never saved, through the default argument passed to
                // getInt.
                getSingleInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_single_layout;
    }

    private SetSingleAdapter setSingleAdapter;
    private SingleTimeAdapter singleTimeAdapter;
    private SingleTypeAdapter singleTypeAdapter;

    @Bind(R.id.gv_set_single)
    MyGridView gv_set_single;
    @Bind(R.id.gv_set_single_time)
    MyGridView gv_set_single_time;
    @Bind(R.id.gv_set_single_type)
    MyGridView gv_set_single_type;

    @Override
    protected void initData() {
        super.initData();
        // The adapters must exist before getSingleInfo runs, because it calls notifyDataSetChanged
        // on all three. Each array's length sets how many cells its grid shows.
        setSingleAdapter = new SetSingleAdapter(getResources().getStringArray(R.array.set_single_item));
        gv_set_single.setAdapter(setSingleAdapter);

        singleTimeAdapter = new SingleTimeAdapter(getResources().getStringArray(R.array.set_single_time_item));
        gv_set_single_time.setAdapter(singleTimeAdapter);

        singleTypeAdapter = new SingleTypeAdapter(getResources().getStringArray(R.array.set_single_type_item));
        gv_set_single_type.setAdapter(singleTypeAdapter);
        getSingleInfo();
    }

    private SharePrefsHelper mSharePrefsHelper;

    /**
     * Loads the three saved positions and repaints every grid so the highlight follows them. The
     * prefs helper is created lazily, here or in config_for_pn_v3_result, whichever runs first.
     * Stored values are not checked against the array lengths: a value past the end highlights no
     * cell and falls to the default branches in config_for_pn_v3.
     */
    public void getSingleInfo() {
        if (mSharePrefsHelper == null) {
            mSharePrefsHelper = new SharePrefsHelper("share_prefs");
        }
        mCurSetSinglePosition = mSharePrefsHelper.getInt("set_single", 0);
        mCurSingleTimePosition = mSharePrefsHelper.getInt("set_single_time", 0);
        mCurSingleTypePosition = mSharePrefsHelper.getInt("set_single_type", 0);
        setSingleAdapter.notifyDataSetChanged();
        singleTimeAdapter.notifyDataSetChanged();
        singleTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the first setting's labels. Only the cell whose position equals mCurSetSinglePosition
     * is drawn red with white text. A tap stores that cell's position and redraws, so at most one
     * cell is highlighted at a time.
     */
    class SetSingleAdapter extends BaseAdapter {
        public SetSingleAdapter(String[] strings) {
            this.mStrings = strings;
        }

        String[] mStrings;

        @Override
        public int getCount() {
            return mStrings.length;
        }

        @Override
        public String getItem(int position) {
            return mStrings[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and then recycled, with their holder kept in the tag.
            // initializeViews repaints the text, colours and click listener on every call, so a
            // recycled row never keeps another position's highlight or click target.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.textView)
            TextView mTextView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        private void initializeViews(final int position, ViewHolder holder) {
            holder.mTextView.setText(mStrings[position]);
            if (mCurSetSinglePosition == position) {
                holder.mTextView.setBackgroundColor(getResources().getColor(R.color.red_color));
                holder.mTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.mTextView.setBackgroundColor(getResources().getColor(R.color.title_back));
                holder.mTextView.setTextColor(getResources().getColor(R.color.black));
            }

            holder.mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the in-memory choice changes here. Nothing is saved until the server
                    // accepts it in config_for_pn_v3_result.
                    mCurSetSinglePosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Same pattern as SetSingleAdapter, but it reads and writes mCurSingleTimePosition.
     */
    class SingleTimeAdapter extends BaseAdapter {
        public SingleTimeAdapter(String[] strings) {
            this.mStrings = strings;
        }

        String[] mStrings;

        @Override
        public int getCount() {
            return mStrings.length;
        }

        @Override
        public String getItem(int position) {
            return mStrings[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.textView)
            TextView mTextView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        private void initializeViews(final int position, ViewHolder holder) {
            holder.mTextView.setText(mStrings[position]);
            if (mCurSingleTimePosition == position) {
                holder.mTextView.setBackgroundColor(getResources().getColor(R.color.red_color));
                holder.mTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.mTextView.setBackgroundColor(getResources().getColor(R.color.title_back));
                holder.mTextView.setTextColor(getResources().getColor(R.color.black));
            }

            holder.mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurSingleTimePosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Same pattern as SetSingleAdapter, but it reads and writes mCurSingleTypePosition.
     */
    class SingleTypeAdapter extends BaseAdapter {
        public SingleTypeAdapter(String[] strings) {
            this.mStrings = strings;
        }

        String[] mStrings;

        @Override
        public int getCount() {
            return mStrings.length;
        }

        @Override
        public String getItem(int position) {
            return mStrings[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.textView)
            TextView mTextView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        private void initializeViews(final int position, ViewHolder holder) {
            holder.mTextView.setText(mStrings[position]);
            if (mCurSingleTypePosition == position) {
                holder.mTextView.setBackgroundColor(getResources().getColor(R.color.red_color));
                holder.mTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.mTextView.setBackgroundColor(getResources().getColor(R.color.title_back));
                holder.mTextView.setTextColor(getResources().getColor(R.color.black));
            }

            holder.mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurSingleTypePosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected SetSingleSelectPresent createPresenter() {
        return new SetSingleSelectPresent();
    }

    /**
     * Selected cell per grid, shared by the three adapters and the request builder. The initial 0
     * is overwritten by getSingleInfo during initData.
     */
    private int mCurSetSinglePosition = 0;
    private int mCurSingleTimePosition = 0;
    private int mCurSingleTypePosition = 0;

    /**
     * Maps the three positions to request values. Example: positions 0, 1 and 2 give pnSwitch 1,
     * beginTime 6, endTime 12.0, switchFullVehicle 0 and switchLessCarLoad 1. A time or type
     * position outside 0 to 2 leaves its values at 0. pnSwitch is 1 only for position 0 of the
     * first grid.
     */
    public void config_for_pn_v3() {
        int userId = AppContext.getContext().getUserInfo().getUserId();
        int pnSwitch = 0;
        if (mCurSetSinglePosition == 0) {
            pnSwitch = 1;
        }
        int beginTime = 0;
        double endTime = 0;
        switch (mCurSingleTimePosition) {
            case 0:
                beginTime = 0;
                endTime = 23.59;
                break;
            case 1:
                beginTime = 6;
                endTime = 12.00;
                break;
            case 2:
                beginTime = 12;
                endTime = 18.00;
                break;
            default:
                break;
        }
        int switchFullVehicle = 0;
        int switchLessCarLoad = 0;

        switch (mCurSingleTypePosition) {
            case 0:
                switchFullVehicle = 1;
                switchLessCarLoad = 1;
                break;
            case 1:
                switchFullVehicle = 1;
                switchLessCarLoad = 0;
                break;
            case 2:
                switchFullVehicle = 0;
                switchLessCarLoad = 1;
                break;
            default:
                break;
        }
        // The user id and token both come from AppContext at the moment of sending; the presenter
        // receives them alongside the computed values.
        String userToken = AppContext.getContext().getUserToken();
        presenter.config_for_pn_v3(userId, pnSwitch, beginTime, endTime, switchFullVehicle, switchLessCarLoad, userToken);
    }

    /**
     * Handles the server's reply code. On "1" the positions are saved under the same keys
     * getSingleInfo reads and are also put in the result intent, so the caller gets them directly.
     * "0" and "-1" show a toast and keep the screen open for another try. Any other value, null
     * included, does nothing.
     */
    public void config_for_pn_v3_result(String result) {
        if (TextUtils.equals("1", result)) {
            if (mSharePrefsHelper == null) {
                mSharePrefsHelper = new SharePrefsHelper("share_prefs");
            }
            mSharePrefsHelper.setInt("set_single", mCurSetSinglePosition);
            mSharePrefsHelper.setInt("set_single_time", mCurSingleTimePosition);
            mSharePrefsHelper.setInt("set_single_type", mCurSingleTypePosition);

            Intent intent = new Intent();
            intent.putExtra("set_single", mCurSetSinglePosition);
            intent.putExtra("set_single_time", mCurSingleTimePosition);
            intent.putExtra("set_single_type", mCurSingleTypePosition);
            setResult(Utils.ResultCode.RESULT_SET_SINGLE_CODE, intent);
            finish();
        } else if (TextUtils.equals("0", result)) {
            ToastHelper.getInstance().showShortMsg("其他错误!");
        } else if (TextUtils.equals("-1", result)) {
            ToastHelper.getInstance().showShortMsg("参数错误!");
        }
    }

    /**
     * Any touch that no child view consumes, such as one outside the grids and buttons, closes the
     * screen without sending or saving anything.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
