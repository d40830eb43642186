package com.norvavan.theantsgo.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期工具.
 */
public class DateTool {

    /**
     * Date text in the given pattern to a Unix timestamp in seconds, as text:
     * ("2019-05-01", "yyyy-MM-dd") gives the seconds of that day's local midnight. Text that does
     * not fit the pattern (an empty field) gives "".
     */
    public static String date2TimeStamp(String date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }
}
