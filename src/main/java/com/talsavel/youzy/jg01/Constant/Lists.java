/*
 * Holds app-wide shared state loaded from the server, plus fixed option lists for pickers. The two
 * getAppConfig overloads and userSchool, userMajor and userExpert call HttpData asynchronously.
 * Their onNext callbacks write into public static fields (AppConfig, Constant.SHARE_URL and the
 * three user lists), and the user-list methods then broadcast an intent so screens can re-read
 * those fields. Every other static method builds a new list on each call, so a caller may change
 * the list it gets without affecting other callers. Constant.user must be set before any user*
 * method runs, because its id is read when the request is built.
 */
package com.talsavel.youzy.jg01.Constant;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talsavel.youzy.jg01.Entity.ConfigDto;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.QgProvince;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;
import com.talsavel.youzy.jg01.Entity.User.UserMajorSDto;
import com.talsavel.youzy.jg01.Entity.User.UserSchoolListDto;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 用途：各个控件的list
 */

public class Lists {
    public static List<Province> provinceList = new ArrayList<>();

    /**
     * Fetches the config for stoName. On each emitted config it stores the config, may replace
     * Constant.SHARE_URL, and then calls listen.onSuccess; on failure it calls listen.onError with
     * no details.
     */
    public static void getAppConfig(String stoName, AppConfigListen listen) {
        HttpData.getInstance().HttpDataConfig(stoName, new Observer<ConfigDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listen.onError();
            }

            @Override
            public void onNext(ConfigDto configDtoBeanNew) {
                Log.d("Alipay", configDtoBeanNew.toString());
                // The config is stored before the domain check, so AppConfig is updated even if
                // reading the domain name throws.
                Lists.AppConfig = configDtoBeanNew;
                // A null domain name makes length() throw; the catch swallows that, leaving
                // SHARE_URL unchanged while onSuccess is still called. A name of 3 characters or
                // fewer is ignored, e.g. "abc" keeps the old value and "abcd" replaces it.
                try {
                    if (configDtoBeanNew.getDomainName().length() > 3) {
                        Constant.SHARE_URL = configDtoBeanNew.getDomainName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both assignments, so the listener already sees the new AppConfig and
                // SHARE_URL.
                listen.onSuccess();
            }
        });
    }

    /**
     * Callback for the listener form of getAppConfig; onError carries no Throwable, so callers
     * cannot tell why the fetch failed.
     */
    public interface AppConfigListen {
        void onSuccess();
        void onError();
    }

    /**
     * Same storing logic as the listener form, but with no logging and no notification. A failure
     * is silent, and AppConfig keeps its previous value, which is null if no fetch has succeeded
     * yet.
     */
    public static void getAppConfig(String stoName) {
        HttpData.getInstance().HttpDataConfig(stoName, new Observer<ConfigDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ConfigDto configDtoBeanNew) {
                Lists.AppConfig = configDtoBeanNew;
                try {
                    if (configDtoBeanNew.getDomainName().length() > 3) {
                        Constant.SHARE_URL = configDtoBeanNew.getDomainName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cached list of the current user's schools, refreshed by userSchool.
     */
    public static List<UserSchoolListDto> userSchoolListDtos = new ArrayList<>();

    public static void userSchool(final Context context) {
        // The user id is turned into a String by concatenation; a null Constant.user throws here,
        // before any request is sent.
        HttpData.getInstance().HttpDataUserSchoolList("" + Constant.user.getId(), "1", "1000", new Observer<List<UserSchoolListDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<UserSchoolListDto> userSchoolListDtoBean) {
                // An empty response clears the existing list object in place instead of replacing
                // it, so every holder of that reference sees it empty. A non-empty response
                // reassigns the field, so references taken earlier still hold the old entries.
                if (userSchoolListDtoBean.size() == 0) {
                    userSchoolListDtos.removeAll(userSchoolListDtos);
                } else {
                    Lists.userSchoolListDtos = userSchoolListDtoBean;
                }
                // The broadcast is sent for both empty and non-empty results, and receivers must
                // read Lists.userSchoolListDtos themselves. An error sends no broadcast, so
                // listeners keep stale data.
                Intent intent = new Intent("com.talsavel.user.school.init");
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Cached list of the current user's majors, refreshed by userMajor.
     */
    public static List<UserMajorSDto> userMajorSDtos = new ArrayList<>();

    public static void userMajor(final Context context) {
        HttpData.getInstance().HttpDataUsermajorList("" + Constant.user.getId(), "1", "1000", new Observer<List<UserMajorSDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<UserMajorSDto> userMajorSDtos) {
                // The parameter shadows the static field of the same name, so the Lists. prefix is
                // needed to reach the cached list. Without it, the code would clear or assign the
                // response itself.
                if (userMajorSDtos.size() == 0) {
                    Lists.userMajorSDtos.removeAll(Lists.userMajorSDtos);
                } else {
                    Lists.userMajorSDtos = userMajorSDtos;
                }
                // Sent for both branches, like the school broadcast; nothing is sent on error.
                Intent intent = new Intent("com.talsavel.user.major.init");
                context.sendBroadcast(intent);
            }
        });
    }
    /**
     * Cached list of the current user's experts, refreshed by userExpert.
     */
    public static List<ExpertListDto> userExpertListDtos = new ArrayList<>();

    public static void userExpert(final Context context) {
        HttpData.getInstance().HttpDataUserExpertList("" + Constant.user.getId(), "1", "1000", new Observer<List<ExpertListDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ExpertListDto> expertListDtoBeans) {
                // Same rule as the school and major lists: an empty result clears in place, and a
                // non-empty one replaces the field.
                if (expertListDtoBeans.size() == 0) {
                    userExpertListDtos.removeAll(userExpertListDtos);
                } else {
                    Lists.userExpertListDtos = expertListDtoBeans;
                }
                // Receivers read Lists.userExpertListDtos after this action arrives.
                Intent intent = new Intent("com.talsavel.user.expert.init");
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Four batch labels in a fixed order, with a new list on each call.
     */
    public static List<String> getBatchs() {
        List<String> list = new ArrayList<>();
        list.add("本一");
        list.add("本二");
        list.add("本三");
        list.add("专科");
        return list;
    }

    public static List<SerivcesDto> serivcesDtos = new ArrayList<>();
    /**
     * Seven preference labels, ending with a catch-all "其它".
     */
    public static List<String> yxccList() {
        List<String> list = new ArrayList<>();
        list.add("211、985");
        list.add("省重点");
        list.add("卓越名校");
        list.add("侧重专业");
        list.add("侧重院校");
        list.add("专业、院校兼顾");
        list.add("其它");
        return list;
    }

    /**
     * Twelve school-type labels. Unlike getSubjectClass, there is no "不限" first entry and no "其他"
     * last entry.
     */
    public static List<String> yxlxList() {
        List<String> list = new ArrayList<>();
        list.add("综合");
        list.add("理工");
        list.add("财经");
        list.add("农林");
        list.add("政法");
        list.add("医药");
        list.add("师范");
        list.add("体育");
        list.add("艺术");
        list.add("民族");
        list.add("军事");
        list.add("语言");
        return list;
    }


    /**
     * Thirty-three plain province names with no ids, with Jiangsu first. Use getProvinces when an
     * id is needed with each name.
     */
    public static List<String> getProvinceList() {
        List<String> list = new ArrayList<>();
        list.add("江苏");
        list.add("北京");
        list.add("天津");
        list.add("山西");
        list.add("内蒙古");
        list.add("辽宁");
        list.add("吉林");
        list.add("黑龙江");
        list.add("上海");
        list.add("浙江");
        list.add("安徽");
        list.add("福建");
        list.add("江西");
        list.add("山东");
        list.add("河南");
        list.add("湖北");
        list.add("湖南");
        list.add("广东");
        list.add("广西");
        list.add("海南");
        list.add("重庆");
        list.add("贵州");
        list.add("云南");
        list.add("西藏");
        list.add("陕西");
        list.add("四川");
        list.add("甘肃");
        list.add("青海");
        list.add("宁夏");
        list.add("新疆");
        list.add("河北");
        list.add("香港");
        list.add("澳门");
        return list;
    }

    /**
     * Two labels, male first.
     */
    public static ArrayList<String> getSex() {
        ArrayList<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        return list;
    }

    /**
     * Six grade labels from senior three down to junior one. getGrades splits each of these into
     * two terms.
     */
    public static ArrayList<String> getGrade() {
        ArrayList<String> list = new ArrayList<>();
        list.add("高三");
        list.add("高二");
        list.add("高一");
        list.add("初三");
        list.add("初二");
        list.add("初一");
        return list;
    }

    /**
     * Twelve labels, two per grade from getGrade, with the "(下)" term listed before "(上)" in each
     * pair.
     */
    public static ArrayList<String> getGrades() {
        ArrayList<String> list = new ArrayList<>();
        list.add("高三(下)");
        list.add("高三(上)");
        list.add("高二(下)");
        list.add("高二(上)");
        list.add("高一(下)");
        list.add("高一(上)");
        list.add("初三(下)");
        list.add("初三(上)");
        list.add("初二(下)");
        list.add("初二(上)");
        list.add("初一(下)");
        list.add("初一(上)");
        return list;
    }

    /**
     * Null until a getAppConfig call receives a config; readers must handle null before the first
     * success.
     */
    public static ConfigDto AppConfig;

    /**
     * Three options including "暂无". getCourseName gives the same two tracks without that extra
     * entry.
     */
    public static ArrayList<String> getCourse() {
        ArrayList<String> stringListCourse = new ArrayList<>();
        stringListCourse.add("文科");
        stringListCourse.add("理科");
        stringListCourse.add("暂无");
        return stringListCourse;
    }

    public static ArrayList<String> getLanguage() {
        ArrayList<String> stringListForeignLanguages = new ArrayList<>();
        stringListForeignLanguages.add("英语");
        stringListForeignLanguages.add("德语");
        stringListForeignLanguages.add("日语");
        return stringListForeignLanguages;
    }

    /**
     * Four exam-type labels in a fixed order.
     */
    public static ArrayList<String> getTestType() {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("期中考试");
        stringList.add("期末考试");
        stringList.add("月考");
        stringList.add("模(联)考");
        return stringList;
    }

    /**
     * Five ranking scopes, from school level up to national.
     */
    public static ArrayList<String> getRankType() {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("校排名");
        stringList.add("市/县排名");
        stringList.add("市排名");
        stringList.add("省排名");
        stringList.add("全国排名");
        return stringList;
    }

    /**
     * Single-entry list for the first subject choice on the 理科 track.
     */
    public static List<String> getChooseLevel1Name_lk() {
        List<String> stringList = new ArrayList<>();
        stringList.add("物理");
        return stringList;
    }

    /**
     * Single-entry list for the first subject choice on the 文科 track.
     */
    public static List<String> getChooseLevel1Name_wk() {
        List<String> stringList = new ArrayList<>();
        stringList.add("历史");
        return stringList;
    }

    /**
     * Four second-level subject options, shared by both tracks.
     */
    public static List<String> getChooseLevel2Name() {
        List<String> stringList = new ArrayList<>();
        stringList.add("政治");
        stringList.add("地理");
        stringList.add("化学");
        stringList.add("生物");
        return stringList;
    }

    /**
     * Six grade levels, highest first.
     */
    public static List<String> getChooseLevelNum() {
        List<String> stringList = new ArrayList<>();
        stringList.add("A+");
        stringList.add("A");
        stringList.add("B+");
        stringList.add("B");
        stringList.add("C");
        stringList.add("D");
        return stringList;
    }

    /**
     * Pairs each province name with the numeric id given here, passed to QgProvince as is. The
     * nationwide entry with id -1 comes first, and the rest are ordered by the pinyin of the name,
     * from 安徽 to 重庆.
     */
    public static List<QgProvince> getProvinces(){
        List<QgProvince> stringList = new ArrayList<>();
        stringList.add(new QgProvince(-1,"全国"));
        stringList.add(new QgProvince(844,"安徽"));
        stringList.add(new QgProvince(19340,"澳门"));
        stringList.add(new QgProvince(834,"北京"));
        stringList.add(new QgProvince(845,"福建"));
        stringList.add(new QgProvince(860,"甘肃"));
        stringList.add(new QgProvince(851,"广东"));
        stringList.add(new QgProvince(852,"广西"));
        stringList.add(new QgProvince(856,"贵州"));
        stringList.add(new QgProvince(853,"海南"));
        stringList.add(new QgProvince(1128,"河北"));
        stringList.add(new QgProvince(848,"河南"));
        stringList.add(new QgProvince(841,"黑龙江"));
        stringList.add(new QgProvince(849,"湖北"));
        stringList.add(new QgProvince(850,"湖南"));
        stringList.add(new QgProvince(840,"吉林"));
        stringList.add(new QgProvince(1,"江苏"));
        stringList.add(new QgProvince(846,"江西"));
        stringList.add(new QgProvince(839,"辽宁"));
        stringList.add(new QgProvince(838,"内蒙古"));
        stringList.add(new QgProvince(862,"宁夏"));
        stringList.add(new QgProvince(861,"青海"));
        stringList.add(new QgProvince(847,"山东"));
        stringList.add(new QgProvince(837,"山西"));
        stringList.add(new QgProvince(859,"陕西"));
        stringList.add(new QgProvince(842,"上海"));
        stringList.add(new QgProvince(855,"四川"));
        stringList.add(new QgProvince(835,"天津"));
        stringList.add(new QgProvince(858,"西藏"));
        stringList.add(new QgProvince(16733,"香港"));
        stringList.add(new QgProvince(1120,"新疆"));
        stringList.add(new QgProvince(857,"云南"));
        stringList.add(new QgProvince(843,"浙江"));
        stringList.add(new QgProvince(854,"重庆"));
        return stringList;
    }

    /**
     * Fourteen labels: "不限" first, then the getSubjectClass categories (the same set as yxlxList
     * in a different order), then "其他".
     */
    public static List<String> getSubjectClass() {
        List<String> stringList = new ArrayList<>();
        stringList.add("不限");
        stringList.add("综合");
        stringList.add("理工");
        stringList.add("财经");
        stringList.add("农林");
        stringList.add("医药");
        stringList.add("师范");
        stringList.add("体育");
        stringList.add("政法");
        stringList.add("艺术");
        stringList.add("民族");
        stringList.add("军事");
        stringList.add("语言");
        stringList.add("其他");
        return stringList;
    }

    /**
     * Thirteen fixed labels, from the highest value down to the lowest, with a new list on each
     * call.
     */
    public static ArrayList<String> getUCVA() {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("5.2(1.5)");
        stringList.add("5.1(1.2)");
        stringList.add("5.0(1.0)");
        stringList.add("4.9(0.8)");
        stringList.add("4.8(0.7)");
        stringList.add("4.7(0.6)");
        stringList.add("4.6(0.5)");
        stringList.add("4.5(0.4)");
        stringList.add("4.4(0.3)");
        stringList.add("4.3(0.25)");
        stringList.add("4.2(0.2)");
        stringList.add("4.1(0.15)");
        stringList.add("4.0(0.1)");
        return stringList;
    }

    /**
     * Three priority options: school first, major first, or either.
     */
    public static ArrayList<String> getFirst() {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("院校优先");
        stringList.add("专业优先");
        stringList.add("皆可");
        return stringList;
    }

    /**
     * Five special-admission categories, ending with "其它"; not the same as getBatchs.
     */
    public static ArrayList<String> getBatch() {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("军事、武警、公安");
        stringList.add("艺术类、体育类");
        stringList.add("国防生");
        stringList.add("特殊类院校");
        stringList.add("其它");
        return stringList;
    }

    /**
     * Declared as List but built as an ArrayList, with the two tracks only.
     */
    public static List<String> getCourseName() {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("文科");
        stringList.add("理科");
        return stringList;
    }
}
