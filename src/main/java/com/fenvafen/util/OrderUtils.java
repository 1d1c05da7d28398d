/*
 * OrderUtils lists the fixed hourly booking slots that can still be chosen today, going by the
 * device clock. getSourceListByType reads the current "HH:mm" time through getCurrentDayTime and
 * splits it with getDayTimeStrArr. It then works out a cutoff hour and keeps each slot whose start
 * hour, as read by getStringDateIntoInt, is not below that cutoff. Type 1 picks from onlineSchool,
 * type 2 from business, and any other type gives an empty list. getStringIntoDateArr is separate:
 * it turns a "HH:mm-HH:mm" range into Date objects for today.
 */
package com.fenvafen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderUtils {

    /**
     * Slots are written as "HH:mm-HH:mm". Only the start hour is compared, and the results keep
     * the array's order.
     */
    public static String[] onlineSchool={"09:00-10:00","10:00-11:00","11:00-12:00","12:00-13:00","14:00-15:00",
            "15:00-16:00","16:00-17:00","17:00-18:00","18:00-19:00",
    };
    public  static String[] business = {"09:30-10:30","10:30-11:30","13:00-14:00","14:00-15:00","15:00-16:00","16:00-17:00",
            "17:00-18:00",
    };

    public static List<String> getSourceListByType(int type,int data){
        List<String> list = new ArrayList<>();
        String dayTime = OrderUtils.getCurrentDayTime();
        String[] timeArr = OrderUtils.getDayTimeStrArr(dayTime,":");
        int hour = 0;
        int minute;
        int newHour;
        int businessHour;
        hour = Integer.valueOf(timeArr[0]);
        minute = Integer.valueOf(timeArr[1]);
        // Adds a 10-minute margin. At 14:40 the sum is 50, so newHour is 15 and the 15:00-16:00
        // slot is still offered. At 14:55 the sum is 65, which takes the branch that adds two
        // hours, so newHour is 16.
        minute = minute+10;
        if (minute>=60){
            newHour = hour+1;
            newHour = newHour+1;

        }else {
            newHour = hour+1;
        }
        // business slots start at half past in the morning
        if (Integer.valueOf(timeArr[0])<=11){
            minute = Integer.valueOf(timeArr[1]);
            minute = minute+10;
            // In the morning, a time with minute+10 of at least 30 (that is, a minute of 20 or
            // more) pushes the cutoff to the next hour. At 09:15 the sum is 25, so businessHour
            // stays 9 and 09:30-10:30 is kept. At 09:25 the sum is 35, so businessHour is 10 and
            // that slot is dropped, because its start hour 9 is below 10.
            if (minute>=30){
                businessHour = hour;
                businessHour = businessHour+1;
            }else {
                businessHour = hour;
            }
        }else {
            // From 12:00 on, the same rule as newHour applies: the next hour, or two hours ahead
            // once the margin crosses 60.
            minute = Integer.valueOf(timeArr[1]);
            minute = minute+10;
            if (minute>=60){
                businessHour = hour+1;
                businessHour = businessHour+1;
            }else {
                businessHour = hour+1;
            }
        }
        int startHour = 0;
        // The comparison is made on whole hours only, so a slot's minutes never affect whether it
        // is kept.
        if (type == 1){
            for (String str : onlineSchool) {
                startHour = OrderUtils.getStringDateIntoInt(str);
                if (newHour<=startHour){
                    list.add(str);
                }
            }
        }else if (type == 2){
            for (String str : business) {
                startHour = OrderUtils.getStringDateIntoInt(str);
                if (businessHour<=startHour){
                    list.add(str);
                }

            }
        }

        return  list;
    }

    /**
     * Uses the device's default time zone and a 24-hour clock, so the result always has two-digit
     * hour and minute fields.
     */
    public static String getCurrentDayTime(){
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String dayTime = simpleDateFormat.format(date);
        return dayTime;
    }

    public static String[] getDayTimeStrArr(String daytime,String str){
        String[] strArr = daytime.split(str);
        return  strArr;
    }
    /**
     * 字符串中取出开始时间
     * @param str
     * @return
     */
    public static int getStringDateIntoInt(String str){
        String[] dates = str.split("-");
        String[] times = dates[0].split(":");
        int hour = Integer.valueOf(times[0]);
        return hour;
    }

    /**
     * 把字符串转成Date格式的
     * @param str
     * @return
     */
    public static List<Date> getStringIntoDateArr(String str) {
        List<Date> list = new ArrayList<>();
        String[] dates = str.split("-");

        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dayTime = simpleDateFormat.format(date);
        for (int i=0;i<dates.length;i++) {
            String timeStr = dates[i];
            String time = dayTime + " "+timeStr;
            try {
                list.add(dateTimeFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

}
