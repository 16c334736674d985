/*
 * Formats Java arrays as text for logging. getArrayDimension and getType read the array's runtime
 * toString form, such as "[[I@" followed by a hash, to find the nesting depth and the element-type
 * letter. traverseArray uses both to recurse down to one-dimensional arrays and print each with
 * Arrays.toString. arrayToString and arrayToObject build a bracketed, tab-separated layout for
 * one- and two-dimensional arrays and also return the sizes they found. No method keeps state
 * between calls.
 */
package com.belnotec.truck.utils.logutils;

import android.util.Pair;

import java.util.Arrays;

/**
 * 数组解析类
 * <p/>
 */
public final class ArrayUtil<G> {

    /**
     * 多维数组维度为几维
     *
     * @param obj
     * @return
     */
    public static int getArrayDimension(Object obj) {
        // Counts the leading '[' characters of toString; for an int[][] the text starts "[[I@", so
        // the result is 2. A null argument throws NullPointerException.
        int dimension = 0;

        for (int i = 0; i < obj.toString().length(); i++) {
            if (obj.toString().charAt(i) == '[') {
                dimension++;
            } else {
                break;
            }
        }
        return dimension;
    }

    /**
     * 数组转化成对应的字符串
     *
     * @param object 传入的数组
     * @return 转化成的字符串和长宽（前为行，后为列）
     */
    public static Pair<Pair<Integer, Integer>, String> arrayToObject(Object object) {
        // The size pair is rows first, then columns. Columns come only from the first row, so a
        // jagged array reports the first row's width.
        int columnLens = 0;
        int rowLens;

        StringBuilder sb = new StringBuilder();
        if (object instanceof int[][]) {
            int[][] ints = (int[][]) object;
            rowLens = ints.length;
            columnLens = ints.length == 0 ? 0 : ints[0].length;
            // Each row goes through arrayToString and ends with "\n"; for {{1,2},{3}} the text is
            // "[1,\t2]\n[3]\n" and the sizes are (2, 2).
            for (int[] arrayItem : ints) {
                sb.append(ArrayUtil.arrayToString(arrayItem).second + "\n");
            }
        } else if (object instanceof byte[][]) {
            byte[][] bytes = (byte[][]) object;
            rowLens = bytes.length;
            columnLens = bytes.length == 0 ? 0 : bytes[0].length;
            for (byte[] arrayItem : bytes) {
                sb.append(ArrayUtil.arrayToString(arrayItem).second + "\n");
            }
        } else if (object instanceof short[][]) {
            short[][] shorts = (short[][]) object;
            rowLens = shorts.length;
            columnLens = shorts.length == 0 ? 0 : shorts[0].length;
            for (short[] arrayItem : shorts) {
                sb.append(ArrayUtil.arrayToString(arrayItem).second + "\n");
            }
        } else if (object instanceof long[][]) {
            long[][] longs = (long[][]) object;
            rowLens = longs.length;
            columnLens = longs.length == 0 ? 0 : longs[0].length;
            for (long[] arrayItem : longs) {
                sb.append(ArrayUtil.arrayToString(arrayItem).second + "\n");
            }
        } else if (object instanceof float[][]) {
            float[][] floats = (float[][]) object;
            rowLens = floats.length;
            columnLens = floats.length == 0 ? 0 : floats[0].length;
            for (float[] arrayItem : floats) {
                sb.append(ArrayUtil.arrayToString(arrayItem).second + "\n");
            }
        } else if (object instanceof double[][]) {
            double[][] doubles = (double[][]) object;
            rowLens = doubles.length;
            columnLens = doubles.length == 0 ? 0 : doubles[0].length;
            for (double[] arrayItem : doubles) {
                sb.append(ArrayUtil.arrayToString(arrayItem).second + "\n");
            }
        } else if (object instanceof boolean[][]) {
            boolean[][] booleans = (boolean[][]) object;
            rowLens = booleans.length;
            columnLens = booleans.length == 0 ? 0 : booleans[0].length;
            for (boolean[] arrayItem : booleans) {
                sb.append(ArrayUtil.arrayToString(arrayItem).second + "\n");
            }
        } else if (object instanceof char[][]) {
            char[][] chars = (char[][]) object;
            rowLens = chars.length;
            columnLens = chars.length == 0 ? 0 : chars[0].length;
            for (char[] arrayItem : chars) {
                sb.append(ArrayUtil.arrayToString(arrayItem).second + "\n");
            }
        } else {
            // Anything that is not one of the eight primitive 2-D types is cast to Object[][],
            // which throws ClassCastException for other inputs.
            Object[][] objects = (Object[][]) object;
            rowLens = objects.length;
            columnLens = objects.length == 0 ? 0 : objects[0].length;
            for (Object[] arrayItem : objects) {
                sb.append(ArrayUtil.arrayToString(arrayItem).second + "\n");
            }
        }
        return Pair.create(Pair.create(rowLens, columnLens), sb.toString());
    }

    /**
     * 数组转化成对应的字符串
     *
     * @param object 传入的数组
     * @return 转化成的字符串
     */
    public static Pair arrayToString(Object object) {
        // Returns a raw Pair of the element count and the text. For an int[] {1,2}, the builder
        // holds "[1,\t2,\t" before the trailing fix-up and "[1,\t2]" after it.
        int lens = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (object instanceof int[]) {
            int[] ints = (int[]) object;
            lens = ints.length;
            for (int arrayItem : ints) {
                sb.append(arrayItem + ",\t");
            }
        } else if (object instanceof byte[]) {
            byte[] bytes = (byte[]) object;
            lens = bytes.length;
            for (byte arrayItem : bytes) {
                sb.append(arrayItem + ",\t");
            }
        } else if (object instanceof short[]) {
            short[] shorts = (short[]) object;
            lens = shorts.length;
            for (short arrayItem : shorts) {
                sb.append(arrayItem + ",\t");
            }
        } else if (object instanceof long[]) {
            long[] longs = (long[]) object;
            lens = longs.length;
            for (long arrayItem : longs) {
                sb.append(arrayItem + ",\t");
            }
        } else if (object instanceof float[]) {
            float[] floats = (float[]) object;
            lens = floats.length;
            for (float arrayItem : floats) {
                sb.append(arrayItem + ",\t");
            }
        } else if (object instanceof double[]) {
            double[] doubles = (double[]) object;
            lens = doubles.length;
            for (double arrayItem : doubles) {
                sb.append(arrayItem + ",\t");
            }
        } else if (object instanceof boolean[]) {
            boolean[] booleans = (boolean[]) object;
            lens = booleans.length;
            for (boolean arrayItem : booleans) {
                sb.append(arrayItem + ",\t");
            }
        } else if (object instanceof char[]) {
            char[] chars = (char[]) object;
            lens = chars.length;
            for (char arrayItem : chars) {
                sb.append(arrayItem + ",\t");
            }
        } else {
            // The fallback casts to Object[] and formats each element with
            // SystemUtil.objectToString.
            Object[] objects = (Object[]) object;
            lens = objects.length;
            for (Object arrayItem : objects) {
                sb.append(SystemUtil.objectToString(arrayItem) + ",\t");
            }
        }

        // 用"]"替换最后的",\t"，空数组则直接闭合
        if (lens > 0) {
            // Removes the last two characters, which are the final ",\t", and closes the bracket
            // in their place. The lens check keeps an empty array from losing its opening "[", so
            // it gives "[]".
            sb.replace(sb.length() - 2, sb.length(), "]");
        } else {
            sb.append("]");
        }
        return Pair.create(lens, sb.toString());
    }

    /**
     * 判断是否是数组
     *
     * @param obj
     * @return
     */
    public static boolean isArray(Object obj) {
        // Throws NullPointerException on null because it calls getClass.
        return obj.getClass().isArray();
    }

    /**
     * 获取数组的元素类型
     *
     * @param obj
     * @return
     */
    public static char getType(Object obj) {
        // Takes the character right after the last '[' in toString: "[[I@" gives 'I', and an
        // object array such as "[Ljava.lang.String;@" gives 'L'. A non-array returns char 0.
        char type = 0;
        if (isArray(obj)) {
            String arr = obj.toString();
            int index = arr.lastIndexOf("[");
            type = arr.substring(index + 1, index + 2).charAt(0);
        }
        return type;
    }

    /**
     * Appends to the shared builder and never returns a value. A non-array is appended with no
     * newline, and each one-dimensional array adds one line.
     */
    private static void traverseArray(StringBuilder result, Object obj) {
        // 如果不是数组则直接输出，如("abc,a")
        if (!isArray(obj)) {
            result.append(obj.toString());
        } else if (getArrayDimension(obj) == 1) {// 如果数组维度为1，则直接输出为行序列
            // 输出一维数组
            switch (getType(obj)) {
                // The letters are the JVM array type codes; J is long and Z is boolean.
                case 'I':
                    result.append(Arrays.toString((int[]) obj)).append("\n");
                    break;
                case 'B':
                    result.append(Arrays.toString((byte[]) obj)).append("\n");
                    break;
                case 'S':
                    result.append(Arrays.toString((short[]) obj)).append("\n");
                    break;
                case 'J':
                    result.append(Arrays.toString((long[]) obj)).append("\n");
                    break;
                case 'F':
                    result.append(Arrays.toString((float[]) obj)).append("\n");
                    break;
                case 'D':
                    result.append(Arrays.toString((double[]) obj)).append("\n");
                    break;
                case 'Z':
                    result.append(Arrays.toString((boolean[]) obj)).append("\n");
                    break;
                case 'C':
                    result.append(Arrays.toString((char[]) obj)).append("\n");
                    break;
                case 'L':
                    result.append(Arrays.toString((Object[]) obj)).append("\n");
                    break;
            }
        } else {//递归,递归到最后直接操作的是公共部分
            // Deeper arrays are always Object[] of sub-arrays, so the cast holds. For int[][]
            // {{1,2},{3}} the output is "[1, 2]\n[3]\n". A null sub-array throws in isArray.
            for (int i = 0; i < ((Object[]) obj).length; i++) {
                traverseArray(result, ((Object[]) obj)[i]);
            }
        }
    }


    /**
     * Entry point: creates the builder the private overload fills, then returns its text.
     */
    public static String traverseArray(Object obj) {
        StringBuilder result = new StringBuilder();
        traverseArray(result, obj);
        return result.toString();
    }
}
