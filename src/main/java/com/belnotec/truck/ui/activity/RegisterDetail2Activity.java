/*
 * This is the second registration step. It collects a name, a working attribute, a plate number, a
 * vehicle type and, for one attribute, a vehicle length, then packs them into a CarInfo and opens
 * the image upload screen. onCreate reads the phone and userId passed in by the previous screen
 * and closes this one when either is missing. Picker dialogs fill the text views. The type and
 * length pickers depend on the attribute chosen first, and choosing an attribute resets both to
 * placeholder text. next() treats any value still starting with 请 as unfilled, which is how
 * placeholders are told apart from real choices.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.model.bean.CarInfo;
import com.belnotec.truck.ui.dialog.RegistCarCodeDialog;
import com.belnotec.truck.ui.dialog.RegistDialog;
import com.belnotec.truck.utils.Utils;

public class RegisterDetail2Activity extends BaseActivity {
    @Bind(R.id.activity_top_bar)
    RelativeLayout mActivityTopBar;
    @Bind(R.id.divider)
    View mDivider;
    @Bind(R.id.tv_real_name)
    EditText mTvRealName;
    @Bind(R.id.tv_attr)
    TextView mTvAttr;
    @Bind(R.id.tv_car_code)
    TextView mTvCarCode;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_long)
    TextView mTvLong;
    @Bind(R.id.lyt_car_long)
    LinearLayout mLytCarLong;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.ll_register)
    LinearLayout mLlRegister;
    /**
     * phone and userId come from the starting Intent. userId defaults to -1 when the extra is
     * absent.
     */
    String phone;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_detail2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        userId = getIntent().getIntExtra("userId", -1);
        // A null phone or a negative userId, including the -1 default, closes the screen, because
        // next() puts userId into the CarInfo.
        if (phone == null || userId < 0) {
            finish();
        }
    }


    @OnClick({R.id.tv_type, R.id.tv_long, R.id.tv_car_code, R.id.tv_attr, R.id.btn_next})
    public void onClick(View view) {
        // Reached for the five ids in @OnClick, and each case is keyed by the clicked view's id.
        switch (view.getId()) {
            case R.id.btn_next:
                next();

                break;
            case R.id.tv_car_code:

                // The plate dialog returns its entered string through codeStr. Switching the
                // colour to black makes the value look filled rather than like a placeholder.
                new RegistCarCodeDialog(this, new RegistCarCodeDialog.ICodeOver() {
                    @Override
                    public void codeStr(String s) {
                        mTvCarCode.setText(s);
                        mTvCarCode.setTextColor(getResources().getColor(R.color.black));
                    }
                }).show();

                break;
            case R.id.tv_type:
                // The type list depends on the attribute already shown. An empty or placeholder
                // attribute blocks the picker with a message. The attribute that maps to
                // USER_TYPE_LONG gets a single list from car_long_type. Any other attribute gets a
                // two-part list from car_type_1 and car_type_2.
                String attr2 = mTvAttr.getText().toString();
                if (Utils.isEmpty(attr2) || TextUtils.equals("请填写您的从业属性", attr2)) {
                    showMessage("请选择司机类型！");
                } else if (TextUtils.equals("长途司机", attr2)) {
                    String[] strings = getResources().getStringArray(R.array.car_long_type);
                    new RegistDialog(this, "类型", strings, null, new RegistDialog.IAttr() {
                        @Override
                        public void attr(String s) {
                            showMessage(s);
                            mTvType.setText(s);
                            mTvType.setTextColor(getResources().getColor(R.color.black));
                        }
                    }).show();
                } else {
                    String[] attr1 = getResources().getStringArray(R.array.car_type_1);
                    String[] attr22 = getResources().getStringArray(R.array.car_type_2);
                    new RegistDialog(this, "类型", attr1, attr22, new RegistDialog.IAttr() {
                        @Override
                        public void attr(String s) {
                            showMessage(s);
                            mTvType.setText(s);
                            mTvType.setTextColor(getResources().getColor(R.color.black));
                        }
                    }).show();
                }
                break;
            case R.id.tv_long:
                // Length applies only to the attribute that maps to USER_TYPE_LONG. For any other
                // attribute the click does nothing, and the tv_attr callback has already hidden
                // the length row in that case.
                String attr3 = mTvAttr.getText().toString();
                if (Utils.isEmpty(attr3) || TextUtils.equals("请填写您的从业属性", attr3)) {
                    showMessage("请选择司机类型！");
                } else if (TextUtils.equals("长途司机", attr3)) {
                    String[] strings1 = getResources().getStringArray(R.array.car_long_length);
                    new RegistDialog(this, "车辆长度", strings1, null, new RegistDialog.IAttr() {
                        @Override
                        public void attr(String s) {
                            showMessage(s);
                            mTvLong.setText(s);
                            mTvLong.setTextColor(getResources().getColor(R.color.black));
                        }
                    }).show();
                }

                break;
            case R.id.tv_attr:
                String[] attr11 = getResources().getStringArray(R.array.car_attr_1);
                String[] attr12 = getResources().getStringArray(R.array.car_attr_2);
                // After an attribute is picked, the length row is shown only for the
                // USER_TYPE_LONG attribute. Type and length both go back to placeholder text in
                // the half-tone colour, since an earlier type or length may not be in the new
                // attribute's lists.
                new RegistDialog(this, "从业属性", attr11, attr12, new RegistDialog.IAttr() {
                    @Override
                    public void attr(String s) {
                        showMessage(s);
                        mTvAttr.setText(s);
                        mTvAttr.setTextColor(getResources().getColor(R.color.black));
                        if (s.equals("长途司机")) {
                            mLytCarLong.setVisibility(View.VISIBLE);
                        } else {
                            mLytCarLong.setVisibility(View.GONE);
                        }
                        mTvType.setText("请选择车辆类型");
                        mTvType.setTextColor(getResources().getColor(R.color.black_half));
                        mTvLong.setText("请选择车辆长度");
                        mTvLong.setTextColor(getResources().getColor(R.color.black_half));
                    }
                }).show();

                break;
        }
    }

    private void next() {
        // Validation runs in two passes. isNulls catches empty fields, then a leading 请 catches
        // placeholder text left by the pickers. The name is checked only for emptiness.
        String name = Utils.editTextToString(mTvRealName);
        String attr = Utils.editTextToString(mTvAttr);
        String carCode = Utils.editTextToString(mTvCarCode);
        String type = Utils.editTextToString(mTvType);
        if (Utils.isNulls(name, attr, carCode, type)) {
            showMessage("请把信息填写完整");
        } else if (attr.startsWith("请") || carCode.startsWith("请") || type.startsWith("请")) {
            showMessage("请把信息填写完整");
        } else {
            // longs stays null for every attribute except the long-distance one, so CarInfo gets a
            // null length there. For the long-distance attribute, an empty or placeholder length
            // stops here with its own message.
            String longs = null;
            if (attr.equals("长途司机")) {
                longs = Utils.editTextToString(mTvLong);
                if (Utils.isNulls(longs) || longs.startsWith("请")) {
                    showMessage("请选择车辆长度");
                    return;
                }
            }
            CarInfo car = new CarInfo();
            car.setUserId(userId);
            car.setName(name);
            car.setCarLength(longs);
            // The displayed type is mapped to a CarTypeInfo constant by exact string match. A type
            // matching none of the nine strings leaves carType unset on the CarInfo.
            if (TextUtils.equals("微面", type)) {
                car.setCarType(Utils.CarTypeInfo.Micro_Facet);
            } else if (TextUtils.equals("微货", type)) {
                car.setCarType(Utils.CarTypeInfo.Micro_goods);
            } else if (TextUtils.equals("小货", type)) {
                car.setCarType(Utils.CarTypeInfo.Small_goods);
            } else if (TextUtils.equals("中货", type)) {
                car.setCarType(Utils.CarTypeInfo.In_goods);
            } else if (TextUtils.equals("中卡", type)) {
                car.setCarType(Utils.CarTypeInfo.In_the_card);
            } else if (TextUtils.equals("重卡", type)) {
                car.setCarType(Utils.CarTypeInfo.Heavy_truck);
            } else if (TextUtils.equals("平板车", type)) {
                car.setCarType(Utils.CarTypeInfo.Flat_Car);
            } else if (TextUtils.equals("高栏车", type)) {
                car.setCarType(Utils.CarTypeInfo.Gaolan_Car);
            } else if (TextUtils.equals("厢式车", type)) {
                car.setCarType(Utils.CarTypeInfo.Van_Car);
            }
            // The user type has only two outcomes: the same attribute string that enables the
            // length row gives USER_TYPE_LONG, and every other attribute gives USER_TYPE_SHORT.
            if (TextUtils.equals("长途司机", attr)) {
                car.setUsertype(Utils.UserTypeInfo.USER_TYPE_LONG);
            } else {
                car.setUsertype(Utils.UserTypeInfo.USER_TYPE_SHORT);
            }
            car.setNo(carCode);
            // The CarInfo is passed as an Intent extra under extra_car_info, so it must be a
            // Serializable or Parcelable type for this putExtra call to compile.
            startActivity(new Intent(this, RegisterUploadImageActivity.class).putExtra("extra_car_info", car));
        }


    }

}
