/*
 * Builds Android Intents for leaving the app or moving inside it: to two chat clients, the system
 * browser, the in-app browser, the name list and detail screens, and the store listing. The two
 * client checks scan the installed package list for an exact package name. The matching chat
 * factories return null when that package is absent, so callers must check before starting an
 * activity. The in-app browser overloads carry either HTML or a URL, and they add a share option
 * only when one is given.
 */
package com.veldalin.lorvero.managers.app.impls;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.veldalin.lorvero.controllers.activitys.NameDetailActivity;
import com.veldalin.lorvero.controllers.activitys.NameListActivity;
import com.veldalin.lorvero.controllers.activitys.WebBrowserActivity;
import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.app.interfaces.IIntentManager;
import com.veldalin.lorvero.models.NameModel;
import com.veldalin.lorvero.models.ShareOptionModel;
import com.sn.main.SNManager;

import java.util.List;

public class IntentManager extends BaseManager implements IIntentManager {

    public IntentManager(SNManager _$) {
        super(_$);
    }

    @Override
    public boolean isWeixinAvilible() {
        // Scans every installed package for an exact name match. On recent Android versions the
        // list covers only the packages visible to this app.
        final PackageManager packageManager = $.getContext().getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isQQClientAvailable() {
        // Same linear scan as isWeixinAvilible, for a different package name.
        final PackageManager packageManager = $.getContext().getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Intent instanceWeCaht() {
        // Returns null when the client check fails, so callers must test the result before
        // starting it.
        return isWeixinAvilible() ? $.weChatIntent() : null;
    }

    @Override
    public Intent instanceQQChat(String qq) {
        // Formats qq into the card URI and opens it with ACTION_VIEW; the result is null when the
        // client is absent.
        return isQQClientAvailable() ? (new Intent(
                "android.intent.action.VIEW",
                Uri.parse($.util
                        .strFormat(
                                "mqqapi://card/show_pslcard?src_type=internal&version=1&uin={0}&card_type=persion&source=qrcode",
                                qq)))) : null;
    }

    @Override
    public Intent instanceSystemBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Override
    public Intent instanceInAppBrowserHtmlIntent(String html, ShareOptionModel option) {
        // Explicit intent to WebBrowserActivity carrying the HTML. The share option extra is added
        // only when the option is non-null, so the receiver must handle its absence.
        Intent intent = new Intent($.getContext(), WebBrowserActivity.class);
        intent.putExtra(WebBrowserActivity.STRING_EXTRA_HTML, html);
        if (option != null) {
            intent.putExtra(WebBrowserActivity.SHAREOPTION_EXTRA_SHARE_OPTION, option);
        }
        return intent;
    }

    @Override
    public Intent instanceInAppBrowserHtmlIntent(String html) {
        // The one-argument overloads pass a null option, so no share extra is set.
        return instanceInAppBrowserHtmlIntent(html, null);
    }


    @Override
    public Intent instanceInAppBrowserUrlIntent(String url, ShareOptionModel option) {
        Intent intent = new Intent($.getContext(), WebBrowserActivity.class);
        intent.putExtra(WebBrowserActivity.STRING_EXTRA_URL, url);
        if (option != null) {
            intent.putExtra(WebBrowserActivity.SHAREOPTION_EXTRA_SHARE_OPTION, option);
        }
        return intent;
    }

    @Override
    public Intent instanceInAppBrowserUrlIntent(String url) {
        return instanceInAppBrowserUrlIntent(url, null);
    }

    @Override
    public Intent instanceNameActivityIntent(int mode) {
        Intent intent = new Intent($.getContext(), NameListActivity.class);
        intent.putExtra(NameListActivity.INT_EXTRA_MODE, mode);
        return intent;
    }

    @Override
    public Intent instanceNameDetailActivityIntent(int mode, NameModel name) {
        Intent intent = new Intent($.getContext(), NameDetailActivity.class);
        intent.putExtra(NameDetailActivity.INT_EXTRA_MODE, mode);
        intent.putExtra(NameDetailActivity.OBJECT_EXTRA_NAME, name);
        return intent;
    }

    @Override
    public Intent instanceAppStoreIntent() {
        // Opens this app's store listing by package name. NEW_TASK lets the intent start from a
        // non-activity context.
        Uri uri = Uri.parse("market://details?id=" + $.packageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
