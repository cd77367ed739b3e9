package com.example.admin.blinddatedemo.util;

import java.util.Calendar;

/**
 * 从 18 位身份证号取性别、年龄、生日、星座、生肖
 */
public class IdCardUtil {

    public static String getGenderByIdCard(String idCard) {
        return Integer.parseInt(idCard.substring(16, 17)) % 2 == 0 ? "女" : "男";
    }

    public static int getAgeByIdCard(String idCard) {
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(idCard.substring(6, 10));
        int monthDay = Integer.parseInt(idCard.substring(10, 14));
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return age;
    }

    /**
     * 生日 yyyyMMdd
     */
    public static String getBirthByIdCard(String idCard) {
        return idCard.substring(6, 14);
    }

    public static Short getMonthByIdCard(String idCard) {
        return Short.valueOf(idCard.substring(10, 12));
    }

    public static Short getDateByIdCard(String idCard) {
        return Short.valueOf(idCard.substring(12, 14));
    }

    private static final int[] DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    public static String getConstellation(int month, int day) {
        return day < DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }

    private static final String[] ANIMALS = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};

    public static String getShengXiao(String idCard) {
        return ANIMALS[Integer.parseInt(idCard.substring(6, 10)) % 12];
    }
}
