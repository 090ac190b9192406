/*
 * Wraps one private preferences file and holds a single editor. Writes made through put calls stay
 * pending until apply is called.
 */
package com.norvodex.mobile.kuyicloud.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 小型化管理sp
 */
public class AppSharePreference {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    public String spName  = "AppSharePreference";

    public AppSharePreference(Context context){
        sp =context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = sp.edit();
    }


    /**
     * Returns this, so calls can chain into apply().
     */
    public AppSharePreference putCookie(String cookie){
        editor.putString("cookie",cookie);
        return this;
    }

    public String getCookie(){
        // Returns an empty string when no cookie is stored.
        return sp.getString("cookie","");
    }


    public void apply(){
        editor.apply();
    }

}
