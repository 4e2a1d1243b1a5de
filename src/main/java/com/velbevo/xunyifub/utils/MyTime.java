/*
 * Static helpers for time values. They return the current time in seconds or milliseconds and
 * format dates with fixed or caller-given SimpleDateFormat patterns. They also parse second-based
 * timestamp strings and "yyyy-MM-dd HH:mm:ss" strings, and test whether two second values are at
 * least a week apart. A new formatter is created per call. The two parsers return null or 0
 * instead of throwing.
 */
package com.velbevo.xunyifub.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyTime {
    /**
     * 获取当前时间戳（秒）
     * @return  current time
     */
    public static long getCurTime() {
		// Integer division drops the milliseconds, for example 12345999 ms becomes 12345 s.
		return  System.currentTimeMillis() / 1000;
	}

    /**
     * 获取当前时间日期
     *
     * @return  format time
     */
    public static String getDate() {
        // Uses medium-length date and time in German locale style, regardless of the device
        // locale.
        String strDate = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM,
                SimpleDateFormat.MEDIUM, Locale.GERMANY).format(new Date());
        return strDate;
    }

    /**
     * 获取时间戳，指的是1970年1月1日0点到此刻的毫秒值
     */
    public static long getTimStamp() {
        return System.currentTimeMillis();
    }

    /**
     * 将时间转化为yyyy-MM-dd的格式
     */
    public static String getDateFormat(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * 获取指定格式的时间format
     */
    public static String getDateTimeByFormat(String format) {
        // The pattern is caller-supplied; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat sFormat = new SimpleDateFormat(format);
        String date = sFormat.format(new Date());
        return date;
    }

    /**
     *  获取指定格式的时间format
     */
    public static String getDateTimeByFormat(Date date, String format) {
        SimpleDateFormat sFormat = new SimpleDateFormat(format);
        String date1 = sFormat.format(date);
        return date1;
    }


    /**
     * 根据date参数（秒级时间戳）, 将日期时间解析成 format指定的格式
     */
    public static String parseTimestampByFormat(String date, String format) {

        SimpleDateFormat sFormat = new SimpleDateFormat(format);
        Long times;
        try {
            // The input is in seconds, so "1500" becomes 1500000 ms. Non-numeric or null input is
            // caught and yields null.
            times = Long.parseLong(date);
            times = times * 1000;
            String time = sFormat.format(new Date(times));
            return time;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 获取大概时间
     */
    public  static String getRoughlyTime(){
        Calendar c = Calendar.getInstance();

        int mYear = c.get(Calendar.YEAR); // 获取当前年份

        int mMonth = c.get(Calendar.MONTH);// 获取当前月份

        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

        // Calendar.MONTH is zero-based, and the numbers are concatenated without padding, so month
        // index 0 and day 5 contribute "05" and the length of the result varies.
        return "" + mYear +  mMonth  + mDay ;
    }

    /**
     * 将日期格式的字符串转换为毫秒值
     */
    public static long strTimeToLongTime(String strTime) {
        // Parsed in the default time zone; text that does not match the pattern returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parse;
        try {
            parse = sdf.parse(strTime);
            return parse.getTime();
        } catch (Exception e) {
            return 0;
        }
    }



    //判断失效时间与当前时间之差是否达到一周（秒）
    public static boolean outOfDate(long expiryDate,long curDate) {
        // The difference is negative once the expiry is before curDate, which yields false.
        long dTime = expiryDate-curDate;    //有效时间
        long one_week = 7 * 24 * 60 * 60; //一周时间
        // Exactly one week, 604800 seconds, already counts as true.
        if (dTime >= one_week) {        //差值不小于一周
            return true;
        }else {
            return false;
        }
    }
}
