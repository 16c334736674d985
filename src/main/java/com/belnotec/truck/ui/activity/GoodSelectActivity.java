/*
 * Shows a filter screen where the user picks an origin, a destination, a car type and a car
 * length, then hands the choices back to the screen that started it. Origin and destination are
 * chosen in SelectAddressListActivity and come back through onActivityResult. Type and length are
 * picked in two grids whose adapters read and write the activity's selected-index fields. Reset
 * restores the origin passed in by the caller and clears the rest. OK packs everything into a
 * result intent and closes the screen, while a touch outside any child view closes it without
 * setting a result.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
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
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.ui.activity.address.SelectAddressListActivity;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.widget.MyGridView;

/**
 * 搜索条件
 * Filter screen for searching goods: origin, destination, car type and car length. The chosen
 * values are returned to the caller when OK is pressed.
 */
public class GoodSelectActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_from)
    TextView tv_from;
    @Bind(R.id.tv_to)
    TextView tv_to;
    @Bind(R.id.gridView_type)
    MyGridView gridView_type;
    @Bind(R.id.gridView_length)
    MyGridView gridView_length;
    @Bind(R.id.tv_reset)
    TextView tv_reset;
    @Bind(R.id.tv_ok)
    TextView tv_ok;


    /**
     * Both adapters are kept so reset can make the grids redraw their highlight.
     */
    private DialogAdapter mDialogAdapter;
    private DialogAdapterType mDialogAdapterType;
    /**
     * Index of the highlighted cell in each grid. 0 is the starting choice, and for length it
     * means no length limit is sent (see OK).
     */
    private int mCurLengthPosition = 0;
    private int mCurTypePosition = 0;
    private String[] carLengthStr;
    private String[] carTypeStr;
    /**
     * Current origin (A) and destination (B). The B fields stay null until an address is returned
     * or reset sets them to empty strings.
     */
    private String provinceA, cityA, countryA;
    private String provinceB, cityB, countryB;
    /**
     * Origin passed in by the caller, kept so reset can put the origin back.
     */
    private String curProvince, curCity,curCountry;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_filter;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void initData() {
        super.initData();
       // The caller's start_* extras seed both the saved and the current origin. This method
       // writes to tv_from and the grids, so the bound views must already be in place when it
       // runs.
       curProvince = getIntent().getStringExtra("start_province");
        curCity = getIntent().getStringExtra("start_city");
        curCountry = getIntent().getStringExtra("start_country");
        provinceA = curProvince;
        cityA = curCity;
        countryA = curCountry;
        tv_from.setText(AppContext.getAddress(provinceA, cityA, countryA));
        carLengthStr = getResources().getStringArray(R.array.car_long);
        carTypeStr = getResources().getStringArray(R.array.car_filter_type);
        mDialogAdapter = new DialogAdapter(carLengthStr);
        gridView_length.setAdapter(mDialogAdapter);

        mDialogAdapterType = new DialogAdapterType(carTypeStr);
        gridView_type.setAdapter(mDialogAdapterType);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.tv_from, R.id.tv_to, R.id.tv_reset, R.id.tv_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_from: {
                // Request code 1 with address_type_params 0 marks the origin pick. The current
                // origin goes along as province/city/country extras, and is_show_county is 0 for
                // both picks.
                Intent intent_start = new Intent(mActivity, SelectAddressListActivity.class);
                intent_start.putExtra("address_type_params", 0);
                intent_start.putExtra("province", provinceA);
                intent_start.putExtra("city", cityA);
                intent_start.putExtra("country", countryA);
                intent_start.putExtra("is_show_county", 0);//是否显示区县
                startActivityForResult(intent_start, 1);
            }
            break;
            case R.id.tv_to: {
                // Same launch for the destination, with type 1 and request code 2. Before any pick
                // or reset, its three address extras are null.
                Intent intent_end = new Intent(mActivity, SelectAddressListActivity.class);
                intent_end.putExtra("address_type_params", 1);
                intent_end.putExtra("province", provinceB);
                intent_end.putExtra("city", cityB);
                intent_end.putExtra("country", countryB);
                intent_end.putExtra("is_show_county", 0);
                startActivityForResult(intent_end, 2);
            }
            break;
            case R.id.tv_reset: {
                // Both indices go back to the first cell, and the grids are refreshed so the
                // highlight moves there. The origin is restored from
                // curProvince/curCity/curCountry, and the destination becomes empty strings.
                mCurTypePosition = 0;
                mCurLengthPosition = 0;
                provinceB = "";
                cityB = "";
                countryB = "";

                provinceA = curProvince;
                cityA = curCity;
                countryA = curCountry;
                tv_from.setText(AppContext.getAddress(provinceA, cityA, countryA));
                tv_to.setText("");
                mDialogAdapterType.notifyDataSetChanged();
                mDialogAdapter.notifyDataSetChanged();
            }
            break;
            case R.id.tv_ok: {
                Intent intent_ok = new Intent();
                // Position 0 is never parsed and sends 0. Any other position must hold a numeric
                // string: for example, an entry "9.6" sends 9.6 as wishCarLength.
                double maxLen = 0;
                if (mCurLengthPosition != 0) {
                    maxLen = Double.parseDouble(carLengthStr[mCurLengthPosition]);
                }
                intent_ok.putExtra("wishCarLength", maxLen);
                // Car type is sent as its index in carTypeStr, not as its text.
                intent_ok.putExtra("wishCarType", mCurTypePosition);
                intent_ok.putExtra("provinceA", provinceA);
                intent_ok.putExtra("provinceB", provinceB);
                intent_ok.putExtra("cityA", cityA);
                intent_ok.putExtra("cityB", cityB);
                intent_ok.putExtra("countryA", countryA);
                intent_ok.putExtra("countryB", countryB);
                // The caller gets Utils.ResultCode.RESULT_GOOD_SELECT with all eight extras. The
                // address fields may be null or empty when nothing was chosen.
                setResult(Utils.ResultCode.RESULT_GOOD_SELECT, intent_ok);
                finish();
            }
            break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode, not requestCode, and only a result code of 1 is handled. The
        // returned address_type_params, not the request that was made, decides whether the origin
        // (0) or the destination (1) is updated. Other values are ignored.
        switch (resultCode) {
            case 1: {
                int requestType = data.getIntExtra("address_type_params", 0);
                switch (requestType) {
                    case 0:
                        provinceA = data.getStringExtra("province");
                        cityA = data.getStringExtra("city");
                        countryA = data.getStringExtra("country");
                        tv_from.setText(AppContext.getAddress(provinceA, cityA, countryA));
                        break;
                    case 1:
                        provinceB = data.getStringExtra("province");
                        cityB = data.getStringExtra("city");
                        countryB = data.getStringExtra("country");
                        tv_to.setText(AppContext.getAddress(provinceB, cityB, countryB));
                        break;
                }
                break;
            }
        }
    }

    /**
     * Any touch that reaches the activity, meaning one that no child view consumed, closes the
     * screen without calling setResult.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Adapter for the car length grid. It reads and writes the outer mCurLengthPosition directly,
     * so the grid and the OK handler share one selection.
     */
    class DialogAdapter extends BaseAdapter {
        String[] mStrings;

        public DialogAdapter(String[] mStrings) {
            this.mStrings = mStrings;
        }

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
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        /**
         * Only the cell whose position equals mCurLengthPosition gets a red background and white
         * text; the others get the normal colours. The listener is set again on every call because
         * a recycled view may now show a different position. Tapping stores the position and
         * redraws the grid: for example, tapping the third cell sets 2 and moves the highlight
         * there.
         */
        private void initializeViews(final int position, ViewHolder holder) {
            holder.mTextView.setText(mStrings[position]);
            if (mCurLengthPosition == position) {
                holder.mTextView.setBackgroundColor(getResources().getColor(R.color.red_color));
                holder.mTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.mTextView.setBackgroundColor(getResources().getColor(R.color.title_back));
                holder.mTextView.setTextColor(getResources().getColor(R.color.black));
            }
            holder.mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurLengthPosition = position;
                    notifyDataSetChanged();
                }
            });

        }

        class ViewHolder {
            @Bind(R.id.textView)
            TextView mTextView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


    }

    /**
     * Same as DialogAdapter but for car types, tied to mCurTypePosition.
     */
    class DialogAdapterType extends BaseAdapter {
        String[] mStrings;

        public DialogAdapterType(String[] mStrings) {
            this.mStrings = mStrings;
        }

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
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        /**
         * Same highlight and tap logic as the length grid, using mCurTypePosition. The index
         * chosen here is sent as wishCarType.
         */
        private void initializeViews(final int position, ViewHolder holder) {
            holder.mTextView.setText(mStrings[position]);
            if (mCurTypePosition == position) {
                holder.mTextView.setBackgroundColor(getResources().getColor(R.color.red_color));
                holder.mTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.mTextView.setBackgroundColor(getResources().getColor(R.color.title_back));
                holder.mTextView.setTextColor(getResources().getColor(R.color.black));
            }
            holder.mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurTypePosition = position;
                    notifyDataSetChanged();
                }
            });

        }

        class ViewHolder {
            @Bind(R.id.textView)
            TextView mTextView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


    }


}
