/*
 * Wraps the Sina Weibo SDK's OAuth flow and logout for the module, keeping session state in
 * isSessionValid and Token. The constructor builds the WeiboAuth client and loads a stored token
 * through AccessTokenKeeper. SSOAuth runs single sign-on from SinaAuthActivity.mainAuthActivity,
 * and AuthListener saves and persists a valid token, fires "onAuthorizeResponse" on the owning
 * module and finishes that activity. logout asks the server to revoke the token and clears the
 * local fields, while LogOutRequestListener also wipes the stored token once the server reports
 * success.
 */
package ti.sinaweibo.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.LogoutAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ti.sinaweibo.SinaAuthActivity;
import ti.sinaweibo.TmSinaweiboModule;

public class SinaApi {

    static public SsoHandler mSsoHandler;
    static public String APP_KEY    = "YOUR_APP_KEY";
    /**
     * This boxed Boolean starts as null, which logout treats the same as false; save sets it true
     * and clear sets it false.
     */
    public Boolean isSessionValid;
    public String Token;
    private Oauth2AccessToken mAccessToken;
    private WeiboAuth mWeiboAuth;
    private Context currentContext;
    private LogOutRequestListener mLogoutListener;
    private TmSinaweiboModule _module;

    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
    
	public SinaApi( Context ct, TmSinaweiboModule module){
        _module = module;
        currentContext = ct;
        mWeiboAuth = new WeiboAuth(ct, APP_KEY, REDIRECT_URL, SCOPE);
        // The stored token is loaded into mAccessToken, but isSessionValid and Token stay unset
        // until an authorization completes.
        mAccessToken = AccessTokenKeeper.readAccessToken(ct);
        mLogoutListener = new LogOutRequestListener();
	}
    public void logout(){
        if (Boolean.TRUE.equals(this.isSessionValid)) {
            LogoutAPI api = new LogoutAPI(AccessTokenKeeper.readAccessToken(currentContext));
            api.logout(mLogoutListener);
            // Local state is cleared right after the request is sent, without waiting for the
            // listener; the stored token is removed only when the server answers "true".
            this.clear();
        }
    }

    public void SSOAuth(){
        // mainAuthActivity must already be set, because the SsoHandler is bound to that activity.
        mSsoHandler = new SsoHandler(SinaAuthActivity.mainAuthActivity, mWeiboAuth);
        mSsoHandler.authorize(new AuthListener());

    }
    
    void clear() {
		 this.isSessionValid = false;
		 this.Token = null;
    }

    void save() {
    	this.isSessionValid = true;
    	// Needs mAccessToken to be non-null; AuthListener calls this only after parsing a valid
    	// token.
    	this.Token = mAccessToken.getToken();
    }
    /**
    * 登出按钮的监听器，接收登出处理结果。（API 请求结果的监听器）
    */
    class LogOutRequestListener implements RequestListener {
        public HashMap<String, Object> _args;
        @Override
        public void onComplete(String response) {
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString throws JSONException when "result" is missing; the exception is
                    // caught and printed, and the stored token stays in place.
                    String value = obj.getString("result");
                    if ("true".equalsIgnoreCase(value)) {
                        SinaApi.this.clear();
                        AccessTokenKeeper.clear(currentContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        @Override
        public void onComplete4binary(ByteArrayOutputStream responseOS){}

        @Override
        public void onIOException(IOException e) { }
        @Override
        public void onError(WeiboException e) { }
    }

    /**
     * 微博认证授权回调类。
     */
    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // Like onCancel and onWeiboException, both branches fire "onAuthorizeResponse" with a
            // "token" key and finish mainAuthActivity, and a null token signals failure.
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {
            	SinaApi.this.save();
                AccessTokenKeeper.writeAccessToken(currentContext, mAccessToken);
                HashMap<String, Object> _args = new HashMap<String, Object>();
                _args.put("token", Token);
                _module.fireEvent("onAuthorizeResponse", _args);
                SinaAuthActivity.mainAuthActivity.finish();
            } else {
                String code = values.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                HashMap<String, Object> _args = new HashMap<String, Object>();
                _args.put("token", null);
                _module.fireEvent("onAuthorizeResponse", _args);
                SinaAuthActivity.mainAuthActivity.finish();
            }
        }

        @Override
        public void onCancel() {
 
            HashMap<String, Object> _args = new HashMap<String, Object>();
            _args.put("token", null);
            _module.fireEvent("onAuthorizeResponse", _args);
            	SinaAuthActivity.mainAuthActivity.finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {

            HashMap<String, Object> _args = new HashMap<String, Object>();
            _args.put("token", null);
            _module.fireEvent("onAuthorizeResponse", _args);
			SinaAuthActivity.mainAuthActivity.finish();
        }
    }

}
