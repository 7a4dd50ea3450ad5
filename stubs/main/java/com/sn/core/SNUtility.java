/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.sn.interfaces.SNThreadDelayedListener;
import com.sn.interfaces.SNThreadListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** String, date, JSON, thread and log helpers ("$.util"). */
public class SNUtility {
    static SNUtility utility;
    static final Gson gson = new Gson();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SNUtility instance() {
        if (utility == null) utility = new SNUtility();
        return utility;
    }

    /** Puts each argument's text in place of {0}, {1}, ... and leaves all else as it is. */
    public String strFormat(String format, Object... args) {
        String s = format;
        for (int i = 0; i < args.length; i++) {
            s = s.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return s;
    }

    public boolean strIsNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public boolean strIsNotNullOrEmpty(String s) {
        return !strIsNullOrEmpty(s);
    }

    /** At most the first length characters. */
    public String strCut(String s, int length) {
        return s == null || s.length() <= length ? s : s.substring(0, length);
    }

    public String strParse(int i) {
        return String.valueOf(i);
    }

    public String decimalFormat(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public Calendar dateInstance(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** That day at 00:00; the month counts from 0 as in Calendar. */
    public Calendar dateInstance(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Calendar dateNow() {
        return Calendar.getInstance();
    }

    public String dateToString(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    public JSONObject jsonParse(String json) throws JSONException {
        return new JSONObject(json);
    }

    public <T> T jsonParse(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public JSONArray jsonParseArray(String json) throws JSONException {
        return new JSONArray(json);
    }

    public boolean jsonIsNullOrNoHas(JSONObject json, String key) {
        return json == null || !json.has(key) || json.isNull(key);
    }

    public boolean jsonNotIsNullOrNoHas(JSONObject json, String key) {
        return !jsonIsNullOrNoHas(json, key);
    }

    /** Runs the work on its own thread and hands its result to onFinish on the main thread. */
    public void threadRun(final SNThreadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = listener.run();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(result);
                    }
                });
            }
        }).start();
    }

    public void threadDelayed(long delayMillis, final SNThreadDelayedListener listener) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        }, delayMillis);
    }

    public SNInterval interval() {
        return new SNInterval(mainHandler);
    }

    public void logInfo(Class<?> type, String message) {
        Log.i(type.getSimpleName(), message);
    }

    public void logDebug(Class<?> type, String message) {
        Log.d(type.getSimpleName(), message);
    }
}
