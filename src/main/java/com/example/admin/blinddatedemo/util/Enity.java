/*
 * Supplies shared lists of label strings and builds numeric range lists on demand. The static
 * lists come from Arrays.asList and are shared by every caller. Each get method returns a new
 * ArrayList on every call. Paired lists such as xx and xx2 keep the same order and differ only at
 * index 0, so any other index picks the same entry in both.
 */
package com.example.admin.blinddatedemo.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Enity {
    /**
     * Entries are separated by the ideographic comma 、 and split apart by getZY and getZY2; the
     * first entry is "不限".
     */
    public static String allZy="不限、在校学生、计算机/互联网/IT、电子/半导体/仪表仪器、通讯技术、销售、市场拓展、公关/商务、采购贸易、客户服务/技术支持、人力资源/行政/后勤、高级管理、生产/加工/制造、质控/安检、工程机械、技工、财会/审计/统计、金融/证劵/投资/保险、房地产/装修/物业、仓储/物流、普通劳动力/家政服务、普通服务行业、航空服务业、教育/培训、咨询/顾问、学术/科研、法律、设计/创意、文学/传媒/影视、化工、能源/地址勘查、医疗/护理、保健美容、生物/制药/医疗器械、体育工作者、翻译、公务员/国家干部、私营业主、农/林/牧/渔业、自由职业者、交通/运输、其他";
    /**
     * Arrays.asList gives a fixed-size view of the array: set works, but add or remove throws
     * UnsupportedOperationException. The field is public and non-final, so reassigning it changes
     * it for all code.
     */
    public static List<String> xw= Arrays.asList(new String[]{"中专","大专","本科","硕士","博士","其他","取消"});
    /**
     * Same order as sex except the third entry, which is "取消" instead of "不限".
     */
    public static List<String> sexs= Arrays.asList(new String[]{"男","女","取消"});
    public static List<String> sex= Arrays.asList(new String[]{"男","女","不限"});
    public static List<String> drink= Arrays.asList(new String[]{"从不","偶尔","经常","看应酬需要"});
    public static List<String> maritalStatus= Arrays.asList(new String[]{"保密","未婚","离异","丧偶"});
    public static List<String> xx= Arrays.asList(new String[]{"保密","A型","B型","AB型","O型"});
    public static List<String> ph= Arrays.asList(new String[]{"独生","老大","老二","老三","老四","其他"});
    public static List<String> xz= Arrays.asList(new String[]{"保密","水瓶座","双鱼座","白羊座","金牛座","双子座","巨蟹座","狮子座","处女座","天秤座","天蝎座","射手座","摩羯座"});
    public static List<String> sx= Arrays.asList(new String[]{"保密","鼠","牛","虎","兔","龙","蛇","马","羊","猴","鸡","狗","猪"});
    public static List<String> hy= Arrays.asList(new String[]{"保密","未婚","离异"});
    public static List<String> nsr= Arrays.asList(new String[]{"保密","10万以下","10万-20万","20万-30万","30万-50万","50万-100万","100万以上"});
    public static List<String> drink2= Arrays.asList(new String[]{"从不","偶尔","经常","看应酬需要"});
    /**
     * Differs from maritalStatus only at index 0, so indices 1 to 3 pick the same status in both.
     */
    public static List<String> maritalStatus2= Arrays.asList(new String[]{"不限","未婚","离异","丧偶"});
    public static List<String> xx2= Arrays.asList(new String[]{"不限","A型","B型","AB型","O型"});
    public static List<String> ph2= Arrays.asList(new String[]{"独生","老大","老二","老三","老四","其他"});
    public static List<String> xz2= Arrays.asList(new String[]{"不限","水瓶座","双鱼座","白羊座","金牛座","双子座","巨蟹座","狮子座","处女座","天秤座","天蝎座","射手座","摩羯座"});
    public static List<String> sx2= Arrays.asList(new String[]{"不限","鼠","牛","虎","兔","龙","蛇","马","羊","猴","鸡","狗","猪"});
    public static List<String> hy2= Arrays.asList(new String[]{"不限","未婚","离异"});
    public static List<String> nsr2= Arrays.asList(new String[]{"不限","10万以下","10万-20万","20万-30万","30万-50万","50万-100万","100万以上"});
    public static List<String> pd2= Arrays.asList(new String[]{"不限","是","否"});
    public static List<String> online= Arrays.asList(new String[]{"不限","在线","离线"});
    public static List<String> rz= Arrays.asList(new String[]{"不限","已认证","未认证"});


    /**
     * Puts "保密" at index 0, then 140 to 221, for 83 entries; index k above 0 holds 139 + k, so
     * index 1 is "140".
     */
    public static List<String> getSG() {
        List<String> sg=new ArrayList<String>();
        sg.add("保密");
        for (int i = 140; i < 222; i++) {
            sg.add(i+"");
        }
        return sg;
    }

    /**
     * Same layout from 120 to 219: 101 entries, and index k above 0 holds 119 + k.
     */
    public static List<String> getSGR(){
        List<String> sgr=new ArrayList<String>();
        sgr.add("保密");
        for (int i = 120; i < 220; i++) {
            sgr.add(i+"");
        }
        return sgr;
    }

    /**
     * Placeholder, then 40 to 101, for 63 entries; index 5 is "44".
     */
    public static List<String> getTZ() {
        List<String> sg=new ArrayList<String>();
        sg.add("保密");
        for (int i = 40; i < 102; i++) {
            sg.add(i+"");
        }
        return sg;
    }

    /**
     * No placeholder here: 120 entries from 80 to 199, so index i holds 80 + i.
     */
    public static List<String> getTZR(){
        List<String> sgr=new ArrayList<String>();
        for (int i = 80; i < 200; i++) {
            sgr.add(i+"");
        }
        return sgr;
    }

    public static List<String> getNL() {
        List<String> sg=new ArrayList<String>();
        sg.add("保密");
        for (int i = 18; i < 62; i++) {
            sg.add(i+"");
        }
        return sg;
    }

    /**
     * Ages 18 to 60 fill indices 0 to 42 as 18 + index, and "其他" is appended last at index 43.
     */
    public static List<String> getNLR() {
        List<String> sg=new ArrayList<String>();
        for (int i = 18; i < 61; i++) {
            sg.add(i+"");
        }
        sg.add("其他");
        return sg;
    }

    /**
     * Unlike the static lists, zy and zy2 are instance fields and need an Enity object. "测试"
     * appears four times, so indexOf on it returns 6.
     */
    public List<String> zy= Arrays.asList(new String[]{"保密","前端开发","后端开发","UI设计","前台","会计","测试","董事长","秘书","董事长助理","测试","测试","测试"});
    public List<String> zy2= Arrays.asList(new String[]{"不限","前端开发","后端开发","UI设计","前台","会计","测试","董事长","秘书","董事长助理","测试","测试","测试"});

    /**
     * Splits allZy into a new mutable list on each call, then overwrites the first entry "不限" with
     * "保密". Editing the result affects neither later calls nor allZy.
     */
    public static List<String> getZY(){
        List<String > list=new ArrayList<String>();
        String[] parts=allZy.split("、");
        for (String part:parts) {
            list.add(part);
        }
        list.set(0,"保密");
        return list;
    }

    /**
     * Same split without the replacement, so index 0 stays "不限".
     */
    public static List<String> getZY2(){
        List<String > list=new ArrayList<String>();
        String[] parts=allZy.split("、");
        for (String part:parts) {
            list.add(part);
        }
        return list;
    }

    /**
     * zj2 is zj with "不限" prepended, so each entry sits one index higher in zj2.
     */
    public static List<String> zj= Arrays.asList(new String[]{"伊斯兰教","基督教","佛教","道教","无信仰"});
    public static List<String> zj2= Arrays.asList(new String[]{"不限","伊斯兰教","基督教","佛教","道教","无信仰"});
    public static List<String> pd= Arrays.asList(new String[]{"有","无"});
    /**
     * Several of these action lists end with "取消", which puts it at size() - 1.
     */
    public static List<String> jb= Arrays.asList(new String[]{"举报","拉黑","取消"});
    public static List<String> pic= Arrays.asList(new String[]{"删除","取消"});
    public static List<String> meDy= Arrays.asList(new String[]{"删除","取消"});
    public static List<String> otherDy= Arrays.asList(new String[]{"举报","取消"});
    public static List<String> why= Arrays.asList(new String[]{"嗨","可以聊聊吗","希望可以认识下可以吗","对你有心动的感觉","感觉很有眼缘，能聊一下吗"});
    public static List<String> zwjs= Arrays.asList(new String[]{"有钱有势北京横着走","我是小鲜肉","有车有房，年收入千万","别墅分你一栋","取消"});
    public static List<String> zobz= Arrays.asList(new String[]{"孝顺,体贴,顾家","白富美","女强人","上的了厅房，下得了厨房","取消"});
    public static List<String> xwjh1= Arrays.asList(new String[]{"一年内", "两年内","两年后"});
    public static List<String> xwjh2= Arrays.asList(new String[]{"不限","一年内", "两年内","两年后"});
    public static List<String> xxzp= Arrays.asList(new String[]{"删除","取消"});
    public static List<String> imgSave= Arrays.asList(new String[]{"保存","取消"});
    public static List<String> nlfw= Arrays.asList(new String[]{"20以下","20-30","30-40","40-50","50-60","60-70","其他"});
    public static List<String> sgfw= Arrays.asList(new String[]{"100以下","100-150","150-170","170-180","180-190","190-200","200以上"});
    public static List<String> tzfw= Arrays.asList(new String[]{"70-90","90-100","100-110","110-130","130-150","150-160","160-180","180-200","200以上"});
}
