package com.veldalin.lorvero.managers.app.interfaces;

import android.content.Intent;

import com.veldalin.lorvero.models.NameModel;
import com.veldalin.lorvero.models.ShareOptionModel;

public interface IIntentManager {
    Intent instanceAppStoreIntent();

    Intent instanceWeCaht();

    Intent instanceQQChat(String qq);

    Intent instanceNameActivityIntent(int page);

    Intent instanceNameDetailActivityIntent(int nameType, NameModel nameModel);

    Intent instanceInAppBrowserHtmlIntent(String htmlContent, ShareOptionModel shareOptionModel);

    /**
     * Overload taking a key instead of the HTML content and share options.
     */
    Intent instanceInAppBrowserHtmlIntent(String htmlKey);

    Intent instanceInAppBrowserUrlIntent(String url, ShareOptionModel shareOptionModel);

    Intent instanceInAppBrowserUrlIntent(String url);

    Intent instanceSystemBrowserIntent(String url);

    /**
     * Check these before starting chat intents, since launching an intent no installed app handles
     * throws ActivityNotFoundException.
     */
    boolean isWeixinAvilible();

    boolean isQQClientAvailable();
}
