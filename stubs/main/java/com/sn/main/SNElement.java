/* Stand-in for the com.sn UI framework (not served by any registry): only the members the app calls. */
package com.sn.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sn.core.SNPullRefreshManager;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.interfaces.SNOnClickListener;
import com.sn.interfaces.SNThreadListener;
import com.sn.models.SNAdapterViewInject;

import java.io.InputStream;
import java.net.URL;

/** One view wrapped; it is also a manager on the view's context. */
public class SNElement extends SNManager {
    final View view;

    public SNElement(View view) {
        super(view.getContext());
        this.view = view;
    }

    public SNElement find(int id) {
        return new SNElement(view.findViewById(id));
    }

    public String text() {
        return ((TextView) view).getText().toString();
    }

    public void text(String text) {
        ((TextView) view).setText(text);
    }

    public void textColor(int color) {
        ((TextView) view).setTextColor(color);
    }

    public void backgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    public void visible(int visibility) {
        view.setVisibility(visibility);
    }

    public void click(final SNOnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(SNElement.this);
            }
        });
    }

    public Object tag() {
        return view.getTag();
    }

    public void tag(Object tag) {
        view.setTag(tag);
    }

    public void textChanged(TextWatcher watcher) {
        ((TextView) view).addTextChangedListener(watcher);
    }

    public void add(SNElement element) {
        toViewGroup().addView(element.view);
    }

    public <T extends View> T toView(Class<T> type) {
        return type.cast(view);
    }

    public ViewGroup toViewGroup() {
        return (ViewGroup) view;
    }

    public SNElement layoutInflateResId(int layout, ViewGroup root, boolean attachToRoot) {
        return new SNElement(LayoutInflater.from(context).inflate(layout, root, attachToRoot));
    }

    /** Shows the placeholder, then the picture fetched from the URL. */
    public void image(final String url, int placeholder) {
        final ImageView imageView = (ImageView) view;
        imageView.setImageResource(placeholder);
        util.threadRun(new SNThreadListener() {
            @Override
            public Object run() {
                try (InputStream in = new URL(url).openStream()) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    util.logInfo(SNElement.class, "image " + url + ": " + e);
                    return null;
                }
            }

            @Override
            public void onFinish(Object bitmap) {
                if (bitmap != null) imageView.setImageBitmap((Bitmap) bitmap);
            }
        });
    }

    // ---- lists ----

    public void bindListAdapter(SNPullRefreshManager<?> manager, int itemLayout, Class<? extends SNAdapterViewInject> inject) {
        manager.bind((ListView) view, itemLayout, inject);
    }

    public void itemClick(final SNAdapterOnItemClickListener listener) {
        ((ListView) view).setOnItemClickListener((parent, row, position, id) ->
                listener.onItemClick((SNAdapterViewInject) row.getTag()));
    }

    // ---- web views ----

    public void webAllowOpenUrlInApp() {
        ((WebView) view).setWebViewClient(new WebViewClient());
    }

    public void webResponsive() {
        WebView webView = (WebView) view;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    public void jsInterface(Object bridge, String name) {
        ((WebView) view).addJavascriptInterface(bridge, name);
    }

    public void loadUrl(String url) {
        ((WebView) view).loadUrl(url);
    }

    public void loadHtml(String html) {
        ((WebView) view).loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void webChromeClient(WebChromeClient client) {
        ((WebView) view).setWebChromeClient(client);
    }
}
