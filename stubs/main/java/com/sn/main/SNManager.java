/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.sn.annotation.SNInjectElement;
import com.sn.core.SNUtility;
import com.sn.interfaces.SNAppEventListener;
import com.sn.interfaces.SNOnHttpResultListener;
import com.sn.interfaces.SNThreadListener;
import com.sn.models.SNHeader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "$" of activities, dialogs, managers and models: resources, stored props, HTTP, threads and
 * the injection of SNInjectElement fields.
 */
public class SNManager {
    public final int gone = View.GONE;
    public final int visible = View.VISIBLE;
    public final SNUtility util = SNUtility.instance();

    static final Map<String, SNAppEventListener> appEventListeners = new HashMap<>();
    static final Gson gson = new Gson();

    Context context;
    Object owner;
    Dialog loading;

    public SNManager(Context context) {
        this.context = context;
    }

    public SNManager(Activity activity) {
        this.context = activity;
        this.owner = activity;
    }

    public SNManager(Dialog dialog) {
        this.context = dialog.getContext();
        this.owner = dialog;
    }

    public Context getContext() {
        return context;
    }

    /** The activity behind this manager's context, or null outside one. */
    public Activity getActivity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public void contentView(int layout) {
        contentView(layout, owner);
    }

    /** Sets the owner's content and fills the target's SNInjectElement fields from it. */
    public void contentView(int layout, Object target) {
        View root;
        if (owner instanceof Dialog) {
            ((Dialog) owner).setContentView(layout);
            root = ((Dialog) owner).getWindow().getDecorView();
        } else {
            getActivity().setContentView(layout);
            root = getActivity().getWindow().getDecorView();
        }
        inject(target, root);
    }

    /** Fills each SNInjectElement field of the target, its superclasses' included, from root. */
    public static void inject(Object target, View root) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                SNInjectElement element = field.getAnnotation(SNInjectElement.class);
                if (element == null) continue;
                View view = root.findViewById(element.id());
                try {
                    field.setAccessible(true);
                    field.set(target, view == null ? null : new SNElement(view));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void startActivity(Class<?> activity, int animation) {
        startActivity(new Intent(context, activity));
        if (animation != 0 && getActivity() != null) {
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public void startActivity(Intent intent) {
        if (getActivity() == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openLoading() {
        if (loading == null) {
            loading = new Dialog(getActivity());
            loading.setCancelable(false);
            loading.setContentView(new ProgressBar(getActivity()));
        }
        loading.show();
    }

    public void closeLoading() {
        if (loading != null) loading.dismiss();
    }

    public String stringResId(int id) {
        return context.getString(id);
    }

    public String[] stringArrayResId(int id) {
        return context.getResources().getStringArray(id);
    }

    public Drawable drawableResId(int id) {
        return context.getDrawable(id);
    }

    public TypedArray obtainStyledAttr(AttributeSet attrs, int[] styleable) {
        return context.obtainStyledAttributes(attrs, styleable);
    }

    public String packageName() {
        return context.getPackageName();
    }

    public Intent weChatIntent() {
        return context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
    }

    /** An asset's text (UTF-8), or null when it cannot be read. */
    public String readAssetsFile(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            util.logInfo(SNManager.class, "readAssetsFile " + path + ": " + e);
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---- props: SharedPreferences, values kept as JSON ----

    SharedPreferences props() {
        return context.getSharedPreferences("SNProp", Context.MODE_PRIVATE);
    }

    public void prop(String key, Object value) {
        props().edit().putString(key, gson.toJson(value)).apply();
    }

    public <T> T prop(Class<T> type, String key) {
        String json = props().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public boolean propExist(String key) {
        return props().contains(key);
    }

    public void removeProp(String key) {
        props().edit().remove(key).apply();
    }

    // ---- app events ----

    public void setAppEventListener(String key, SNAppEventListener listener) {
        appEventListeners.put(key, listener);
    }

    public void removeAppEventListener(String key) {
        appEventListeners.remove(key);
    }

    public void fireAppEventListener(String key, Intent intent, boolean removeAfterFire) {
        SNAppEventListener listener = removeAfterFire ? appEventListeners.remove(key) : appEventListeners.get(key);
        if (listener != null) listener.onEvent(intent);
    }

    // ---- HTTP over HttpURLConnection (which honours the JVM's proxy setting) ----

    public void get(String url, SNOnHttpResultListener listener) {
        get(url, null, listener);
    }

    public void get(String url, HashMap<String, String> headers, SNOnHttpResultListener listener) {
        http("GET", url, null, headers, listener);
    }

    /** Posts the body as a UTF-8 form. */
    public void post(String url, HashMap<String, String> body, HashMap<String, String> headers, SNOnHttpResultListener listener) {
        StringBuilder form = new StringBuilder();
        if (body != null) {
            for (Map.Entry<String, String> entry : body.entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
            }
        }
        http("POST", url, form.toString(), headers, listener);
    }

    void http(final String method, final String url, final String body, final HashMap<String, String> headers,
              final SNOnHttpResultListener listener) {
        final int[] status = new int[1];
        final ArrayList<SNHeader> replyHeaders = new ArrayList<>();
        util.threadRun(new SNThreadListener() {
            @Override
            public Object run() {
                try {
                    URL u = new URL(url);
                    // Characters outside ASCII (a Chinese name in the query) are percent-encoded.
                    if (!url.matches("\\p{ASCII}*")) {
                        u = new URL(new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), null).toASCIIString());
                    }
                    HttpURLConnection connection = (HttpURLConnection) u.openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    status[0] = connection.getResponseCode();
                    for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                        for (String value : entry.getValue()) replyHeaders.add(new SNHeader(entry.getKey(), value));
                    }
                    InputStream in = status[0] < 400 ? connection.getInputStream() : connection.getErrorStream();
                    return in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    return e.toString();
                }
            }

            @Override
            public void onFinish(Object data) {
                if (status[0] >= 200 && status[0] < 300) {
                    listener.onSuccess(status[0], replyHeaders, (String) data);
                } else {
                    listener.onFailure(status[0], replyHeaders, (String) data);
                }
            }
        });
    }
}
