/*
 * Formats and parses times for display, with epoch milliseconds as the common unit.
 * millisToLifeString chooses between relative text for the past hour, today/tomorrow/day-after
 * labels and full dates. It uses millisToStringShort for the hour-and-minute part, and
 * string2Millis with millisToStringDate to find the start of today and of the year. The
 * string-based helpers further down behave the same as those in LogisticsTimeHelp.
 */
package com.belnotec.truck.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：时间的转化处理
 */
public class TimeUtils {

    public static long oneHourMillis = 3600000;
    /**
     * Fixed at 86,400,000 ms, computed from oneHourMillis when the class loads.
     */
    public static long oneDayMillis = oneHourMillis * 24;

    /**
     * 时间戳转数字时间(03小时37分钟)
     */
    public static String millisToStringShort(long millis, boolean isWhole, boolean isFormat) {

        String h = "";
        String m = "";

        // isWhole seeds both parts with a zero value so they still appear when the duration has
        // none of that unit. Without it, a zero part is left out entirely.
        if (isWhole) {

            if (isFormat) {
                h = "00小时";
            } else {
                h = "0小时";
            }

            if (isFormat) {
                m = "00分钟";
            } else {
                m = "0分钟";
            }
        }

        long temp = millis;
        long hper = 1000 * 60 * 60;
        long mper = 1000 * 60;
        // Hours are not wrapped at 24, and seconds are dropped. Example: 11,220,000 ms is 3 h 7
        // min, giving "03小时07分钟" with isFormat and "3小时7分钟" without. 59,000 ms with isWhole false
        // gives an empty string.
        if (temp / hper > 0) {
            if (isFormat) {
                if (temp / hper < 10) {
                    h = "0" + temp / hper;
                } else {
                    h = "" + temp / hper;
                }
            } else {
                h = "" + temp / hper;
            }
            h = h + "小时";
        }

        temp = temp % hper;


        if (temp / mper > 0) {
            if (isFormat) {
                if (temp / mper < 10) {
                    m = "0" + temp / mper;
                } else {
                    m = "" + temp / mper;
                }
            } else {
                m = "" + temp / mper;
            }
            m = m + "分钟";
        }

        return h + m;
    }


    /**
     * 时间戳转日期(久远)
     *
     * @param millis 毫秒时间戳
     */
    public static String millisToLifeString(long millis) {
        return millisToLifeString(millis, true);
    }

    public static String millisToLifeString(long millis, boolean isShow) {
        long now = System.currentTimeMillis();
        // Formatting now as a date and parsing it back gives local midnight of today, which the
        // day ranges below are measured from.
        long todayStart = string2Millis(millisToStringDate(now, "yyyy-MM-dd"), "yyyy-MM-dd");

        // Only past times within one hour get relative text, and only when isShow is true. A gap
        // under one minute yields an empty short string, so it becomes "1分钟内", while exactly one
        // hour gives "1小时前".
        if (isShow && now - millis <= oneHourMillis && now - millis > 0) {
            String temp = millisToStringShort(now - millis, false, false);
            if ("".equals(temp)) {
                return "1分钟内";
            } else {
                return temp + "前";
            }
        } else if (millis >= todayStart && millis <= todayStart + oneDayMillis) {
            // Range ends are inclusive and checked in order, so a time exactly at the next
            // midnight is labelled today. Earlier days, including yesterday, fall through to the
            // date branches.
            return "今天 " + millisToStringDate(millis, "HH:mm");
        } else if (millis >= todayStart + oneDayMillis && millis <= todayStart + 2 * oneDayMillis) {
            return "明天 " + millisToStringDate(millis, "HH:mm");
        } else if (millis >= todayStart + 2 * oneDayMillis && millis <= todayStart + 3 * oneDayMillis) {
            return "后天 " + millisToStringDate(millis, "HH:mm");
        } else {
            // Parsing the bare year string yields midnight on January 1 of the current year, so
            // times later this year leave the year out of their text.
            long nowYearStart = string2Millis(millisToStringDate(now, "yyyy"), "yyyy");
            if (millis > nowYearStart) {
                return millisToStringDate(millis, "MM月dd日 HH:mm");
            } else {
                return millisToStringDate(millis, "yyyy年MM月dd日 HH:mm");
            }
        }

    }


    /**
     * 日期转时间戳
     *
     * @param formatStr 参照{@code SimpleDateFormat}
     */
    public static long string2Millis(String str, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.getDefault());
        long timeStamp = 0;
        try {
            // On a parse failure the error is logged and 0 is returned, so callers cannot tell a
            // failure from the epoch itself.
            timeStamp = format.parse(str).getTime();
        } catch (ParseException e) {
            Log.e("TAG", e.getMessage());
        }
        return timeStamp;
    }

    /**
     * 时间戳转日期
     *
     * @param formatStr 参照{@code SimpleDateFormat}
     */
    public static String millisToStringDate(long millis, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.getDefault());
        // Uses the default locale and time zone. formatStr follows SimpleDateFormat patterns, for
        // example "HH:mm" for the time after the today label.
        return format.format(new Date(millis));
    }

    /**
     * 转换时间输出到界面
     */

    public static String getDateTime(String time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d1 = new Date(Long.valueOf(time));

        String t1 = format.format(d1);

        return t1;
    }

    /**
     * 转换日期输出到界面
     */

    public static String getDateTimeNoHMS(String time) {

        SimpleDateFormat format = new SimpleDateFormat("MM-dd");

        Date d1 = new Date(Long.valueOf(time));

        String t1 = format.format(d1);

        return t1;
    }


    public static long getLongTime(String DateTime) {

        Calendar c = Calendar.getInstance();

        try {

            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(DateTime));
        } catch (ParseException e) {

            e.printStackTrace();
        }

        System.out.println("时间转化后的毫秒数为：" + c.getTimeInMillis());

        return c.getTimeInMillis();
    }

    /**
     * 转换时间输出到界面
     */

    public static String switchTime(String systemTime, String createdTime) {

        long between = (Long.valueOf(systemTime) - Long.valueOf(createdTime)) / 1000;//除以1000是为了转换成秒

        // With between at 100,000 s, year and month are 0, day is 1 and hour is 3, so the result
        // is "1天前".
        long year = between / (30 * 12 * 24 * 60 * 60);

        long month = between / (30 * 24 * 60 * 60);

        long day = between / (24 * 60 * 60);

        long hour = between % (24 * 60 * 60) / 3600;

        long minute = between % 3600 / 60;

        String s;

        if (year != 0) {

            if (year == 1) {

                s = "1年" + "前";
            } else {

                s = year + "年" + "前";
            }
        } else {

            if (month != 0) {//m为0表示一个月内

                if (month == 1) {

                    s = "1个月" + "前";
                } else {

                    s = month + "个月" + "前";
                }
            } else {

                if (day != 0) {

                    if (day == 1) {

                        s = "1天" + "前";

                    } else if (day < 7) {

                        s = day + "天" + "前";

                    } else if (day < 14) {

                        s = "1周" + "前";

                    } else if (day / 7 == 4) {

                        s = "1个月" + "前";

                    } else {

                        s = day / 7 + "周" + "前";
                    }
                } else {

                    if (hour != 0) {

                        if (hour == 1) {

                            s = "1小时" + "前";
                        } else {

                            s = hour + "小时" + "前";
                        }
                    } else {

                        if (minute == 0) {

                            s = "1分钟内";
                        } else {

                            if (minute == 1) {

                                s = "1分钟" + "前";

                            } else {

                                s = minute + "分钟" + "前";
                            }

                        }
                    }
                }
            }
        }

        return s;
    }

}
