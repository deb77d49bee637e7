/*
 * Holds device info, system version, system state, shutdown time and an unsigned-sample count in a
 * static in-memory map, and pushes changes to TextViews registered through the bind methods.
 * Getters read only the map. The string setters also write to SharedPreferences, which init must
 * set up before any such setter runs. Views are held through weak references, refreshed when their
 * value changes and pruned from their lists once collected.
 */
package com.js.lib_common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.elvishew.xlog.XLog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SysVersionConfig {
    private static SharedPreferences sp;
    private static final String key_system_version = "system_version";
    private static final String key_shutdown_time = "shutdown_time";
    private static final String key_system_state = "system_state";
    private static final String key_device_info = "device_info";
    private static final String key_un_sign_count = "un_sign_count";

    /**
     * Sole source for the getters; nothing in this class loads values back from preferences, so
     * the map starts empty in each process.
     */
    private static final Map<String,Object> properties = new ArrayMap<>();

    /**
     * Kept in a static field because SharedPreferences holds registered listeners only weakly; it
     * just replaces sp with the instance that changed.
     */
    private static final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            sp = sharedPreferences;
        }
    };

    /**
     * Registers the view even when no value is known yet, so a later setDeviceInfo fills it in;
     * binding the same view twice registers it twice and updates it twice.
     */
    public static void bindDeviceNoView(TextView deviceNoView){
        if(deviceNoView==null)return;
        String deviceInfo = getDeviceInfo();
        devicesNoViews.add(new WeakReference<>(deviceNoView));
        if(!TextUtils.isEmpty(deviceInfo)){
            deviceNoView.setText(deviceInfo);
        }
    }
    public static void bindSysInfoView(TextView sysInfoView){
        String systemVersion = getSystemVersion();
        sysInfoViews.add(new WeakReference<>(sysInfoView));
        if(!TextUtils.isEmpty(systemVersion)){
            sysInfoView.setText(systemVersion);
        }
    }
    private static final List<WeakReference<TextView>> badgeViews = new LinkedList<>();

    public static void bindUnSignBadgeView(TextView badge){
        int unSignSampleCount = getUnSignSampleCount();
        // Example: 150 shows "99+", 7 shows "7", and 0 or less hides the badge, while INVISIBLE
        // keeps its layout space.
        if(unSignSampleCount>99){
            badge.setVisibility(View.VISIBLE);
            badge.setText("99+");
        }else if(unSignSampleCount>0){
            badge.setVisibility(View.VISIBLE);
            badge.setText(String.valueOf(getUnSignSampleCount()));
        }else{
            badge.setVisibility(View.INVISIBLE);
        }

        badgeViews.add(new WeakReference<>(badge));
    }
    private static final List<WeakReference<TextView>> devicesNoViews = new LinkedList<>();
    private static final List<WeakReference<TextView>> sysInfoViews = new LinkedList<>();



    public static String getDeviceInfo() {
        return (String) properties.get(key_device_info);
    }

    public static String getShutdownTime() {
        return (String) properties.get(key_shutdown_time);
    }


    public static String getSystemState() {
        return (String) properties.get(key_system_state);
    }

    public static String getSystemVersion() {
        return (String) properties.get(key_system_version);
    }

    public static int getUnSignSampleCount(){
        // A missing key means 0; otherwise the stored Integer is unboxed.
        if(!properties.containsKey(key_un_sign_count))return 0;
        return (Integer) properties.get(key_un_sign_count);
    }

    public static void init(Context context) {
        // Must run before any setter that writes, since writeToSp dereferences sp.
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    public static void release(){
        // Requires init to have run first, as sp is dereferenced here.
        sp.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    public static void setDeviceInfo(String deviceInfo) {
        properties.put(key_device_info,deviceInfo);
        writeToSp(key_device_info, deviceInfo);
        updateDeviceNo();
    }

    public static void setShutdownTime(String shutdownTime) {
        properties.put(key_shutdown_time,shutdownTime);
        writeToSp(key_shutdown_time, shutdownTime);
    }

    public static void setSystemState(String systemState) {
        properties.put(key_system_state,systemState);
        writeToSp(key_system_state, systemState);
    }

    public static void setSystemVersion(String systemVersion) {
        properties.put(key_system_version,systemVersion);
        writeToSp(key_system_version, systemVersion);
        updateSysInfo();
    }

    private static void updateSysInfo() {
        String systemVersion = getSystemVersion();
        // Dead references are collected and removed after the loop, since removing them inside the
        // for-each would throw ConcurrentModificationException.
        List<WeakReference<TextView>> removes = new LinkedList<>();
        for (WeakReference<TextView> sysInfoViewWeakReference : sysInfoViews) {
            TextView textView = sysInfoViewWeakReference.get();
            if(textView==null){
                removes.add(sysInfoViewWeakReference);
            }else{
                textView.setText(systemVersion);
            }
        }
        sysInfoViews.removeAll(removes);
    }
    private static void updateDeviceNo() {
        String deviceInfo = getDeviceInfo();
        List<WeakReference<TextView>> removes = new LinkedList<>();
        for (WeakReference<TextView> deviceNoViewWeakReference : devicesNoViews) {
            TextView textView = deviceNoViewWeakReference.get();
            if(textView==null){
                removes.add(deviceNoViewWeakReference);
            }else{
                textView.setText(deviceInfo);
            }
        }
        devicesNoViews.removeAll(removes);
    }


    public static void setUnSignSampleCount(int count){
        // Kept in memory only; unlike the string setters, it writes nothing to preferences.
        properties.put(key_un_sign_count,count);
        updateUnsignBadgeCount();
    }

    private static void updateUnsignBadgeCount() {
        int unSignSampleCount = getUnSignSampleCount();
        XLog.tag("unsig").d("unsignCount : "+unSignSampleCount);
        List<WeakReference<TextView>> removes = new LinkedList<>();
        for (WeakReference<TextView> badgeViewWeakReferences : badgeViews) {
            TextView textView = badgeViewWeakReferences.get();
            if(textView==null){
                removes.add(badgeViewWeakReferences);
            }else{
                // Same thresholds as bindUnSignBadgeView, applied to every live badge.
                if(unSignSampleCount>99){
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("99+");
                }else if(unSignSampleCount>0){
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(String.valueOf(getUnSignSampleCount()));
                }else{
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        }
        badgeViews.removeAll(removes);
    }

    private static void writeToSp(String key, String value) {
        // apply commits asynchronously, so the write does not block the caller.
        sp.edit().putString(key,value).apply();
    }
}
