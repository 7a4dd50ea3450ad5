/*
 * Declares factories for Android Intents that open the app store, chat apps, the app's name
 * screens, and an in-app or system browser, plus two boolean availability checks for chat clients.
 */
package com.veldalin.lorvero.managers.app.interfaces;

import android.content.Intent;

import com.veldalin.lorvero.models.NameModel;
import com.veldalin.lorvero.models.ShareOptionModel;

public interface IIntentManager {
    Intent instanceAppStoreIntent();

    Intent instanceWeCaht();

    Intent instanceQQChat(String qq);

    Intent instanceNameActivityIntent(int mode);

    Intent instanceNameDetailActivityIntent(int mode, NameModel name);

    /**
     * In-app browser intents take either HTML markup or a URL, and each has an overload with a
     * ShareOptionModel and one without.
     */
    Intent instanceInAppBrowserHtmlIntent(String html, ShareOptionModel option);

    /**
     * Overload without share options.
     */
    Intent instanceInAppBrowserHtmlIntent(String html);

    Intent instanceInAppBrowserUrlIntent(String url, ShareOptionModel option);

    Intent instanceInAppBrowserUrlIntent(String url);

    Intent instanceSystemBrowserIntent(String url);

    boolean isWeixinAvilible();

    boolean isQQClientAvailable();
}
