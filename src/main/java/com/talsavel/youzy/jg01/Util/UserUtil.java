/*
 * Static helpers for a UI layer. They format the current or a given time, turn a timestamp string
 * into a relative age, throttle repeated taps, and normalise blank or placeholder strings for
 * display or submission. They also check ID and phone formats, map fixed option labels to integer
 * codes and back, read login and membership flags from Constant, and derive score, score-gap and
 * ranking bounds from a list of CollegeFraction records. Only isFastDoubleClick keeps state
 * between calls, in lastClickTime; every other method works from its arguments, the clock or
 * Constant alone, so the methods can be called in any order.
 */
package com.talsavel.youzy.jg01.Util;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Account.CollegeFraction;
import com.talsavel.youzy.jg01.Entity.Account.SchoolTestDataConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class UserUtil {
    /**
     * Time in milliseconds of the last tap that isFastDoubleClick let through; it starts at 0, so
     * the first call is allowed.
     */
    private static long lastClickTime;

    public static String times() {
        // A new formatter is built on each call and uses the JVM default time zone; the pattern
        // always yields 19 characters.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String result = formatter.format(curDate); //返回现在时间
        return result;
    }

    public static String Signtimes() {
        // Same as times() but appends milliseconds after a colon, not a dot, giving 23 characters.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String result = formatter.format(curDate); //返回现在时间
        return result;
    }

    public static String times(long time) {
        // Formats an epoch-millisecond value in the default time zone, with the same pattern as
        // times().
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(time);//根据传入的毫秒数生成时间
        String result = formatter.format(curDate); //返回格式化后的时间
        return result;
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string and labels its age against now, with whole units cut by
     * integer division: 90 minutes ago gives 1小时前 and 3.5 days gives 3天前.
     */
    public static String timedata(String time) {
        Calendar calendar = Calendar.getInstance();//获取当前日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat yM = new SimpleDateFormat("MM-dd");
        String result = "未知";
        try {
            java.util.Date date = formatter.parse(time);
            calendar.setTime(date);
            // A time in the future makes timecha negative, which fails every test below and ends
            // as 刚刚.
            long timecha = System.currentTimeMillis() - calendar.getTimeInMillis();//当前时间-date
            // The test is strict, so exactly one day (86,400,000 ms) is reported as 24小时前, not
            // 1天前.
            if (timecha > 24 * 60 * 60 * 1000) {//大于一天
                // Ten or more whole days shows the date instead, so exactly 10 days gives the date
                // rather than 10天前.
                if ((timecha / (24 * 60 * 60 * 1000)) > 9) {
                    // Reformats the parsed time and keeps the text before the space, which is the
                    // yyyy-MM-dd part.
                    String stringArray[] = formatter.format(calendar.getTimeInMillis()).split(" ");//split 用空格切割date为数组
                    result = stringArray[0];
                } else {
                    result = (timecha / (24 * 60 * 60 * 1000)) + "天前";
                }
            } else if (timecha > 60 * 60 * 1000) {//大于一小时
                result = (timecha / (60 * 60 * 1000)) + "小时前";
            } else if (timecha > 60 * 1000) {//大于一分钟
                result = (timecha / (60 * 1000)) + "分钟前";
            } else {
                result = "刚刚";
            }
        } catch (Exception e) {
        }
        // Any parse failure, including a null or badly formed string, is swallowed and leaves the
        // initial 未知.
        return result;
    }

    /**
     * Returns true when called less than 2000 ms after the last accepted call; otherwise returns
     * false and makes now the new reference. Rejected calls do not move the reference, so tapping
     * once a second gets through once every 2 seconds.
     */
    public static boolean isFastDoubleClick() {
        boolean back = true;
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 2000) {
            back = true;
        } else {
            back = false;
            lastClickTime = time;
        }
        return back;
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // Keeps only the date part, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    public static String isNull(String date){
        // Null, empty and the placeholder 未选择 all become empty, and every ordinary space is then
        // removed, so a b becomes ab; tabs and other whitespace stay.
        if(date==null){
            date="";
        }else if(date.equals("")||date.length()==0){
            date="";
        }else if(date.equals("未选择")){
            date="";
        }

        return date.replace(" ","");
    }
    public static String isNullInt(String date){
        // Like isNull but also blanks the exact text 0 and removes no spaces, so 00 or 0 followed
        // by a space comes back unchanged.
        if(date==null){
            date="";
        }else if(date.equals("")||date.length()==0){
            date="";
        }else if(date.equals("未选择")){
            date="";
        }else if(date.equals("0")){
            date="";
        }
        return date;
    }
    public static String isNullXX(String text){
        // Null, empty and the literal text null become the placeholder 未选择 for display; a string
        // of spaces is returned as is.
        if(text==null){
            text="未选择";
        }else if(text.equals("")||text.length()==0||text.equals("null")){
            text="未选择";
        }
        return text;
    }
    public static String isNullZWF(String text){
        // Shows a dash for null or empty input; whitespace-only text is not empty and comes back
        // unchanged.
        if(text==null){
            text="-";
        }else if(text.equals("")||text.length()==0){
            text="-";
        }
        return text;
    }
    //字符串非null或空的判断
    public static boolean isNotNullOrEmpty(String date){
        // Only null and the exact empty string count; whitespace-only text returns true.
        if(date==null || date.equals("")){
            return false;
        }
        return true;
    }
    /**
     * 身份证
     *
     * @param card
     * @return
     */
    public static boolean isIDCard(String card) {
        // Empty input counts as valid, so an optional field can be left blank.
        if (card.equals("")) {
            return true;
        } else {
            // Accepts 15 digits, or 17 digits followed by a digit or an uppercase X; only length
            // and characters are checked, not any check digit, and a lowercase x fails.
            String REGEX = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
            return Pattern.matches(REGEX, card);
        }
    }

    /**
     * 手机号验证
     *
     * @param mobile
     * @return
     */
    public static boolean isMobile(String mobile) {
        // Empty input counts as valid here, unlike isvipMobile.
        if (mobile.equals("")) {
            return true;
        } else {
            // Optional prefix 0, 86 or 17951, then an 11-digit number whose first three digits
            // fall in the listed 13x/14x/15x/17x/18x sets. For example, 8613800000000 matches as
            // 86 plus 13800000000, while any 16x number fails.
            String REGEX = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
            return Pattern.matches(REGEX, mobile);
        }
    }
    public static boolean isvipMobile(String mobile) {
        // Uses the same pattern as isMobile, but empty input is rejected, so the number is
        // required.
        if (mobile.equals("")) {
            return false;
        } else {
            String REGEX = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
            return Pattern.matches(REGEX, mobile);
        }
    }

    /**
     * Codes count down towards the final year within each stage: 高三 0, 高二 1, 高一 2, 初三 3, 初二 4, 初一
     * 5. An unmatched label also gives 0, the same as 高三.
     */
    public static int getGrade(String text) {
        int code = 0;
        switch (text) {
            case "高一":
                code = 2;
                break;
            case "高二":
                code = 1;
                break;
            case "高三":
                code = 0;
                break;
            case "初一":
                code = 5;
                break;
            case "初二":
                code = 4;
                break;
            case "初三":
                code = 3;
                break;
        }
        return code;
    }

    public static int getCourse(String text) {
        // An unmatched label returns 0, the same code as 文科.
        int code = 0;
        switch (text) {
            case "理科":
                code = 1;
                break;
            case "文科":
                code = 0;
                break;
            case "暂无":
                code = 2;
                break;
        }
        return code;
    }

    public static int getForeignLanguages(String text) {
        // Anything unmatched falls back to 0, the same code as 英语.
        int code = 0;
        switch (text) {
            case "英语":
                code = 0;
                break;
            case "德语":
                code = 1;
                break;
            case "日语":
                code = 2;
                break;
        }
        return code;
    }

    //用户定位地址
    public static String GetProvince() {
        // Joins province, city and county with hyphens; if reading Constant.user throws, the
        // default 未完善 is kept, and a null name appears as the text null.
        String locationz = "未完善";
        try {
            locationz = Constant.user.getProvinceName() + "-" + Constant.user.getCityName() + "-" + Constant.user.getCountyName();
        } catch (Exception e) {
        }
        return locationz;
    }
    public static int getInteger(String str){
        // Returns 0 for null, blank, non-numeric or out-of-range input such as 12a or 3000000000.
        int res=0;
        try{
             res = Integer.parseInt(str);

        }catch (NumberFormatException e){
            res=0;
        }
        return res;
    }
    public static int getGradeCode(String text) {
        // Each term has its own code, rising from 高三(下) at 0 to 初一(上) at 11, so a lower code means
        // a later term. Unmatched labels give 0, and the parentheses must be the ASCII ones used
        // in the labels.
        int code = 0;
        switch (text) {
            case "高三(下)":
                code = 0;
                break;
            case "高三(上)":
                code = 1;
                break;
            case "高二(下)":
                code = 2;
                break;
            case "高二(上)":
                code = 3;
                break;
            case "高一(下)":
                code = 4;
                break;
            case "高一(上)":
                code = 5;
                break;
            case "初三(下)":
                code = 6;
                break;
            case "初三(上)":
                code = 7;
                break;
            case "初二(下)":
                code = 8;
                break;
            case "初二(上)":
                code = 9;
                break;
            case "初一(下)":
                code = 10;
                break;
            case "初一(上)":
                code = 11;
                break;
        }
        return code;
    }




    public static int getTestTypeCode(String text) {
        // An unmatched label gives 0, the same code as 期中考试.
        int TestType = 0;
        switch (text) {
            case "期中考试":
                TestType = 0;
                break;
            case "期末考试":
                TestType = 1;
                break;
            case "月考":
                TestType = 2;
                break;
            case "模(联)考":
                TestType = 3;
                break;
        }
        return TestType;
    }

    public static int getRankTypeCode(String text) {
        // Codes run from 0 for 校排名 to 4 for 全国排名; an unmatched label gives 0.
        int RankType = 0;
        switch (text) {
            case "校排名":
                RankType = 0;
                break;
            case "市/县排名":
                RankType = 1;
                break;
            case "市排名":
                RankType = 2;
                break;
            case "省排名":
                RankType = 3;
                break;
            case "全国排名":
                RankType = 4;
                break;
        }
        return RankType;

    }

    public static int getUCVA(String text) {
        // Maps the 13 listed labels to codes falling from 12 for 4.0(0.1) to 0 for 5.2(1.5), so a
        // higher first number gives a lower code; an unmatched label also gives 0.
        int grade = 0;
        switch (text) {
            case "4.0(0.1)":
                grade = 12;
                break;
            case "4.1(0.15)":
                grade = 11;
                break;
            case "4.2(0.2)":
                grade = 10;
                break;
            case "4.3(0.25)":
                grade = 9;
                break;
            case "4.4(0.3)":
                grade = 8;
                break;
            case "4.5(0.4)":
                grade = 7;
                break;
            case "4.6(0.5)":
                grade = 6;
                break;
            case "4.7(0.6)":
                grade = 5;
                break;
            case "4.8(0.7)":
                grade = 4;
                break;
            case "4.9(0.8)":
                grade = 3;
                break;
            case "5.0(1.0)":
                grade = 2;
                break;
            case "5.1(1.2)":
                grade = 1;
                break;
            case "5.2(1.5)":
                grade = 0;
                break;

        }
        return grade;
    }

    public static int getFirst(String text) {
        int first = 0;
        // Null is checked before the switch and yields 0, as does unmatched text, the same code as
        // 院校优先.
        if (text != null) {
            switch (text) {
                case "皆可":
                    first = 2;
                    break;
                case "院校优先":
                    first = 0;
                    break;
                case "专业优先":
                    first = 1;
                    break;
            }
        }
        return first;

    }

    public static int getBatch(String text) {
        int batch = 0;
        // Null and unmatched text yield 0, the same code as 军事、武警、公安.
        if (text != null) {
            switch (text) {
                case "国防生":
                    batch = 2;
                    break;
                case "艺术类、体育类":
                    batch = 1;
                    break;
                case "军事、武警、公安":
                    batch = 0;
                    break;
                case "特殊类院校":
                    batch = 3;
                    break;
                case "其它":
                    batch = 4;
                    break;
            }
        }
        return batch;

    }


    public static String initString(String inData) {
        // Removes one trailing comma only when the string is longer than one character: a,b, gives
        // a,b, a lone comma is kept, and a double comma loses only its last comma.
        if (inData.length() > 1 && inData.substring(inData.length() - 1).equals(",")) {
            inData = inData.substring(0, inData.length() - 1);
        }
        return inData;
    }

    public static String isNullEmpty(String inData) {
        // Starts empty so that the catch below always has a value to replace.
        String replace = "";
        try {
            // A null input throws here and falls to the catch, so it shows 整理中 like a blank
            // string.
            replace = inData.replace(" ", "");
            if (replace.equals("") || replace.length() == 0)
                replace = "整理中";
        } catch (Exception e) {
            replace = "整理中";
        }
        return replace;
    }
    //院系介绍
    public static String isNullEmpty_school_jj(int  innum) {
        String replace = "--";
        try {
           // Zero shows as --; any other int, including a negative one, is shown as its decimal
           // text.
           if(innum==0) {
               replace = "--";
           }else{
               replace= innum+"";
           }

        } catch (Exception e) {
        }
        return replace;
    }
    public static String isNullEmpty_school_jj(String inData) {
        String replace = inData;
        try {
            // Empty and 0 become --, a null makes equals throw and also becomes --, and any other
            // text is returned unchanged, spaces included.
            if (inData.equals("") ||inData.equals("0"))
                replace = "--";
        } catch (Exception e) {
            replace = "--";
        }
        return replace;
    }

    public static String getSex(int sexCode) {
        String sex = "未选择";
        // 1 maps to 男 and 2 to 女; 0 and any other code keep 未选择.
        switch (sexCode) {
            case 0:
                sex = "未选择";
                break;
            case 1:
                sex = "男";
                break;
            case 2:
                sex = "女";
                break;

        }

        return sex;
    }
    //权限判断
    public static Boolean isJurisdiction(){
        Boolean isOk=false;
        // The login flag is checked first, so Constant.user is only read for a logged-in session;
        // any one of the three user flags is enough.
        if(Constant.isLogin) {
            if (Constant.user.isVip() || Constant.user.isMember()||Constant.user.isBManager()) {
                isOk=true;
            }
        }
        return isOk;
    }
    public static Boolean isZhejiang(String str){
        Boolean bools;
        try{
            // Needs an exact match; a null input makes equals throw, and the catch returns false.
            if(str.equals("浙江")){
                bools=true;
            }else{
                bools=false;
            }
        }catch (Exception e){
            bools=false;
        }
        return bools;
    }
    //根据院校分数线以及分差获取线范围
    public static SchoolTestDataConfig getScoreLineNum(List<CollegeFraction> collegeFractionList){
        // Gathers non-zero control lines and max and min scores into one list, and gaps and
        // ranking intervals into two others. It then sorts each list and widens its smallest and
        // largest values by a margin, and any empty list falls back to fixed defaults.
        SchoolTestDataConfig schoolTestDataConfig=new SchoolTestDataConfig();
        //获取学校线分和分差范围
        List<Integer> asList = new ArrayList<>();//存储所有分数线以及分数
        List<Integer> asListXC = new ArrayList<>();//存储所有分差
        List<Integer> asRanking = new ArrayList<>();//存储所有位次Rankings
        // Zero is treated as missing for every field, so a real value of 0 is never counted.
        for (CollegeFraction collegeFraction : collegeFractionList) {
            //全省控制线
            if (collegeFraction.getProvincialControlLine() != 0) {
                asList.add(collegeFraction.getProvincialControlLine());
            }
            //校最高分
            if (collegeFraction.getMaxScore() != 0) {
                asList.add(collegeFraction.getMaxScore());
            }
            //校最低分
            if (collegeFraction.getMinScore() != 0) {
                asList.add(collegeFraction.getMinScore());
            }
            //校分差
            if (collegeFraction.getPoorLine() != 0) {
                asListXC.add(collegeFraction.getPoorLine());
            }
            //位次
            if (collegeFraction.getRankingInterval() != 0) {
                asRanking.add(collegeFraction.getRankingInterval());
            }
        }
        // Ascending order puts the minimum at index 0 and the maximum last, which the range code
        // below relies on.
        Collections.sort(asList);//由小到大进行排序
        Collections.sort(asListXC);
        Collections.sort(asRanking);//进行排序
        //分数范围
        if(asList.size()>0){
            // Scores widen by 10 each way: values 480, 520 and 610 give a minimum of 470 and a
            // maximum of 620.
            schoolTestDataConfig.setSchoolMax(asList.get(asList.size() - 1)+10);
            schoolTestDataConfig.setSchoolMin(asList.get(0)-10);
        }else{
            // With no non-zero scores, the range is fixed at 0 to 750.
            schoolTestDataConfig.setSchoolMax(750);
            schoolTestDataConfig.setSchoolMin(0);
        }

        //分差范围
        if(asListXC.size()>0){
            // The largest gap gains 5, and the smallest drops by 2 only when it exceeds 2,
            // otherwise it becomes 0. So gaps 3 and 20 give 1 to 25, and gaps 2 and 20 give 0 to
            // 25.
            schoolTestDataConfig.setXcMax(asListXC.get(asListXC.size() - 1)+5);
            schoolTestDataConfig.setXcMin(asListXC.get(0)>2?asListXC.get(0)-2:0);
        }else{
            // Defaults to 5 to 50 when no gap is present.
            schoolTestDataConfig.setXcMax(50);
            schoolTestDataConfig.setXcMin(5);
        }
        //位次范围
        if (asRanking.size()>0){
            // Rankings widen by 100 each way: 150 and 900 give 50 to 1000.
            schoolTestDataConfig.setRankingMax(asRanking.get(asRanking.size() -1)+100);
            schoolTestDataConfig.setRankingMin(asRanking.get(0)-100);
        }else{
            // Defaults to 500 to 1000 when no ranking is present.
            schoolTestDataConfig.setRankingMax(1000);
            schoolTestDataConfig.setRankingMin(500);
        }
        return  schoolTestDataConfig;
    }
}
