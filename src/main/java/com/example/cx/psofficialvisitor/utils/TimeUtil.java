package com.example.cx.psofficialvisitor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Hours and minutes for a time of today, the month and day for one of this year, else the
     * full date.
     */
    public static String getShortTime(long millis) {
        String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (time.equals(today)) return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
        if (time.substring(0, 4).equals(today.substring(0, 4))) return time.substring(5);
        return time;
    }
}
