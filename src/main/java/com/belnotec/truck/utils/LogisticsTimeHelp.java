/*
 * Converts between epoch-millisecond strings and display text. Two formatters render a millisecond
 * string as a full date-time or as month-day. getLongTime parses yyyy-MM-dd HH:mm:ss back to
 * milliseconds, and switchTime renders the gap between two millisecond strings as Chinese "ago"
 * text. Every method is static and builds its own SimpleDateFormat on each call.
 */
package com.belnotec.truck.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 描述：所有日期和时间转换都在这里 系统使用 长整形是毫秒 1单位是毫秒
 */
public class LogisticsTimeHelp {

    /**
     * 转换时间输出到界面
     */

    public static String getDateTime(String time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // time must be decimal milliseconds, or Long.valueOf throws NumberFormatException. The
        // result is formatted in the device's default time zone.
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

            // If parsing fails, the Calendar keeps the current time from getInstance, so the
            // method returns now rather than failing.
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

        // Units use fixed lengths: a year is 360 days (31,104,000 s) and a month is 30 days
        // (2,592,000 s). Hour and minute are remainders within the current day and hour.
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

                        // Only 28 or 29 days land here. Because month is 0, day is below 30, and
                        // days 7 to 13 were taken above. For 28 and 29, day / 7 is 4, while 14 to
                        // 27 days give 2 or 3 weeks below.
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
