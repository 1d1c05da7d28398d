/*
 * SpUtils saves user profile and session values in SharedPreferences, with a separate private
 * preference file for each value. Each file has the same name as the key it holds. Each setter
 * opens its file through getSP and writes with apply. Getters return null for strings, false for
 * vip, 0 for workType and 3 for status when the key is missing. clear goes through names and
 * empties every file with commit. The static sp and edit fields are overwritten on every call, so
 * they only ever hold the last file or editor used.
 */
package com.fenvafen.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    /**
     * Both fields are replaced on every access, so no method relies on the value they held before.
     */
    private static SharedPreferences sp;
    private static SharedPreferences.Editor edit;
    /**
     * These are the file names that clear empties. They match the 24 files the setters write, so a
     * new setter needs its file name added here.
     */
    private static String[] names =new String[]{"id","mobilePhone","password","nickname","gender","phoneVerificationCode",
            "score","realName","createTime","updateTime","longitude","latitude","ads","province","city","district",
            "deviceToken","flag","vip","flagAddresss","frontPath","backPath","workType","status"};

    /**
     * name is both the file name and, in every caller, the key inside it. Each call also
     * overwrites the static sp.
     */
    public static SharedPreferences getSP(Context context, String name){
        sp =context.getSharedPreferences(name,Context.MODE_PRIVATE);
        return sp;
    }

    public static String getManId(Context context){
        // Returns null when the id was never set or after clear.
        return getSP(context,"id").getString("id",null);
    }

    public static void setManId(Context context ,String  msg){
        edit =getSP(context,"id").edit();
        edit.putString("id",msg);
        // apply changes the in-memory value at once and writes to disk in the background, so a
        // following getManId already sees the new id.
        edit.apply();
    }

    public  static String getPhoneNum(Context context){
        return getSP(context,"mobilePhone").getString("mobilePhone",null);
    }

    public static void setPhoneNum(Context context ,String  msg){
        edit =getSP(context,"mobilePhone").edit();
        edit.putString("mobilePhone",msg);
        edit.apply();
    }

    public static void setPwd(Context context,String msg){

        edit =getSP(context,"password").edit();
        edit.putString("password",msg);
        edit.apply();

    }

    public static String getPwd(Context context){
        return getSP(context,"password").getString("password",null);
    }

    public static void setNickname(Context context,String msg){

        edit =getSP(context,"nickname").edit();
        edit.putString("nickname",msg);
        edit.apply();

    }

    public static String getNickname(Context context){
        return getSP(context,"nickname").getString("nickname",null);
    }

    public static void setGender(Context context,String msg){

        edit =getSP(context,"gender").edit();
        edit.putString("gender",msg);
        edit.apply();

    }

    public static String getGender(Context context){
        return getSP(context,"gender").getString("gender",null);
    }

    public static void setCode(Context context,String msg){

        edit =getSP(context,"phoneVerificationCode").edit();
        edit.putString("phoneVerificationCode",msg);
        edit.apply();

    }

    public static String getCode(Context context){
        return getSP(context,"phoneVerificationCode").getString("phoneVerificationCode",null);
    }

    public static void setRealName(Context context,String msg){

        edit =getSP(context,"realName").edit();
        edit.putString("realName",msg);
        edit.apply();

    }

    public static String getRealName(Context context){
        return getSP(context,"realName").getString("realName",null);
    }

    public static void setCreateTime(Context context,String msg){

        edit =getSP(context,"createTime").edit();
        edit.putString("createTime",msg);
        edit.apply();

    }

    public static String getCreateTime(Context context){
        return getSP(context,"createTime").getString("createTime",null);
    }

    public static void setUpdateTime(Context context,String msg){

        edit =getSP(context,"updateTime").edit();
        edit.putString("updateTime",msg);
        edit.apply();

    }

    public static String getUpdateTime(Context context){
        return getSP(context,"updateTime").getString("updateTime",null);
    }

    public static void setLongitude(Context context,String  msg){
        edit = getSP(context,"longitude").edit();
        edit.putString("longitude",msg);
        edit.apply();
    }

    /**
     * Longitude and latitude are stored as strings, so callers must parse them to get numbers.
     */
    public static String getLongitude(Context context){
        return getSP(context,"longitude").getString("longitude",null);
    }

    public static void setLatitude(Context context,String  msg){
        edit = getSP(context,"latitude").edit();
        edit.putString("latitude",msg);
        edit.apply();
    }

    public static String getLatitude(Context context){
        return getSP(context,"latitude").getString("latitude",null);
    }

    public static void setScore(Context context,String msg){

        edit =getSP(context,"score").edit();
        edit.putString("score",msg);
        edit.apply();

    }

    public static String getScore(Context context){
        return getSP(context,"score").getString("score",null);
    }

    public static void setAds(Context context,String msg){

        edit =getSP(context,"ads").edit();
        edit.putString("ads",msg);
        edit.apply();

    }

    public static String getAds(Context context){
        return getSP(context,"ads").getString("ads",null);
    }

    public static void setProvince(Context context,String msg){

        edit =getSP(context,"province").edit();
        edit.putString("province",msg);
        edit.apply();

    }

    public static String getProvince(Context context){
        return getSP(context,"province").getString("province",null);
    }

    public static void setCity(Context context,String msg){

        edit =getSP(context,"city").edit();
        edit.putString("city",msg);
        edit.apply();

    }

    public static String getCity(Context context){
        return getSP(context,"city").getString("city",null);
    }

    public static void setDistrict(Context context,String msg){
        edit =getSP(context,"district").edit();
        edit.putString("district",msg);
        edit.apply();
    }
    public static String getDistrict(Context context){
        return getSP(context,"district").getString("district",null);
    }
    public static void setToken(Context context,String msg){
        edit =getSP(context,"deviceToken").edit();
        edit.putString("deviceToken",msg);
        edit.apply();
    }
    public static String getToken(Context context){
        return getSP(context,"deviceToken").getString("deviceToken",null);
    }
    public static void setFlag(Context context,String msg){
        edit =getSP(context,"flag").edit();
        edit.putString("flag",msg);
        edit.apply();
    }
    public static String getFlag(Context context){
        return getSP(context,"flag").getString("flag",null);
    }
    /**
     * Stored as a boolean. SharedPreferences throws ClassCastException if the same key is read as
     * another type.
     */
    public static void setIsVip(Context context,boolean msg){
        edit =getSP(context,"vip").edit();
        edit.putBoolean("vip",msg);
        edit.apply();
    }
    public static boolean getIsVip(Context context){
        return getSP(context,"vip").getBoolean("vip",false);
    }
    /**
     * The key and file name "flagAddresss" must match the entry in names exactly for clear to
     * reach it.
     */
    public static String getFlagAddresss(Context context){
        return getSP(context,"flagAddresss").getString("flagAddresss",null);
    }
    public static void setFlagAddresss(Context context,String msg){
        edit =getSP(context,"flagAddresss").edit();
        edit.putString("flagAddresss",msg);
        edit.apply();
    }
    public static void setFrontPath(Context context,String msg){
        edit =getSP(context,"frontPath").edit();
        edit.putString("frontPath",msg);
        edit.apply();
    }
    public static String getFrontPath(Context context){
        return getSP(context,"frontPath").getString("frontPath",null);
    }
    public static void setBackPath(Context context,String msg){
        edit =getSP(context,"backPath").edit();
        edit.putString("backPath",msg);
        edit.apply();
    }

    public static String getBackPath(Context context){
        return getSP(context,"backPath").getString("backPath",null);
    }
    /**
     * Stored as an int and read back with getInt, which defaults to 0 when missing.
     */
    public static void setWorkType(Context context,int msg){
        edit =getSP(context,"workType").edit();
        edit.putInt("workType",msg);
        edit.apply();
    }
    public static int getWorkType(Context context){
        return getSP(context,"workType").getInt("workType",0);
    }
    public static void setStatus(Context context,int msg){
        edit =getSP(context,"status").edit();
        edit.putInt("status",msg);
        edit.apply();
    }
    public static int getStatus(Context context){
        // The default is 3, so after clear or on first run the status reads as 3 rather than 0.
        return getSP(context,"status").getInt("status",3);
    }





    /**
     * Empties every key in each listed file. The files themselves stay on disk.
     */
    public static void clear(Context context){

        for (int i=0;i<names.length;i++){
            sp =context.getSharedPreferences(names[i],Context.MODE_PRIVATE);
            edit =sp.edit();
            // commit writes to disk before returning and blocks the calling thread. Its boolean
            // result is not checked.
            edit.clear().commit();
        }

    }

}
