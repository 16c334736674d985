/*
 * Holds shared string and input helpers, plus constant groups for car types, user types and result
 * codes. isEmpty treats the literal text "null" as empty too, and it underlies isNulls and the
 * checks in SetFragment.
 */
package com.belnotec.truck.utils;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    //集合转成字符串
    public static String listToString(List<Integer> list) {
        String string = "";
        // Sorts the caller's list in place before joining, so [3, 1, 2] becomes "1,2,3" and the
        // list itself stays reordered. An empty list gives "".
        Collections.sort(list);
        for (int j = 0; j < list.size(); j++) {
            if (j == 0) {
                string = string + String.valueOf(list.get(j));
            } else {
                string = string + "," + String.valueOf(list.get(j));
            }
        }
        return string;
    }

    /**
     * 判断是否为调试环境
     */
    public static final boolean isDebug = false;

    /**
     * 整形字符转换
     */
    public static int toInt(String str) {
        // Text that is not an integer, or digits beyond int range, give 0.
        try {
            return isInteger(str) ? Integer.valueOf(str) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(String str, int defalut) {
        int i = toInt(str);
        // Because 0 marks failure, a valid "0" also yields the default: toInt("0", 5) returns 5,
        // and so does toInt("x", 5).
        return i != 0 ? i : defalut;

    }

    /**
     * 判断是否是整型
     */
    public static boolean isInteger(String input) {
        // Accepts an optional sign followed only by digits, so "+12" and "-3" pass, while "1.5"
        // and " 7" do not.
        Matcher mer = Pattern.compile("^[+-]?[0-9]+$").matcher(input);
        return mer.find();
    }

    /**
     * 文本框转换成字符串
     */
    public static String editTextToString(TextView editText) {
        return editText.getText().toString().trim();
    }

    public static int toIntByEditText(EditText editText) {
        // Blank text is replaced by "0", so an empty field yields 0.
        return toInt(editText.getText().toString().trim().equals("") ? "0" : editText.getText().toString().trim());
    }

    /**
     * 设置光标在编辑框的末尾
     */
    public static void setEditEnd(EditText et, String str) {
        et.setText(str);
        et.setSelection(et.getText().length());
    }

    /**
     * 判断字符串中是否有空值（null、"null"、空串）
     *
     * @return true 有空值，false 都不为空
     */
    public static boolean isNulls(String... strings) {
        // Returns true for a null array, or as soon as it meets an empty element. Only a non-null
        // array with every element filled gives false, and an empty argument list counts as
        // filled.
        boolean result = true;
        if (strings != null) {
            for (String str : strings) {
                if (isEmpty(str)) {
                    return result;
                }
            }
            result = false;
        }

        return result;
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str) || TextUtils.equals("null", str);
    }

    public interface CarTypeInfo {
        //箱车
        int Van_Car = 1;
        //平板车
        int Flat_Car = 2;
        //高栏车
        int Gaolan_Car = 3;
        //小面
        int Micro_Facet = 17;
        //微货
        int Micro_goods = 18;
        //小货
        int Small_goods = 19;
        //中货
        int In_goods = 20;
        //中箱
        int In_the_card = 21;
        //重卡
        int Heavy_truck = 22;

    }

    public interface UserTypeInfo {
        //短贷用户
        int USER_TYPE_SHORT = 2;
        //长贷用户
        int USER_TYPE_LONG = 6;
    }

    /**返回标识 */
    public interface ResultCode{
        //修改单个字段
        int RESULT_SET_SINGLE_CODE = 1;
        //选择货品
        int RESULT_GOOD_SELECT = 2;
        int RESULT_ATTENTION_CODE=3;
    }
}
