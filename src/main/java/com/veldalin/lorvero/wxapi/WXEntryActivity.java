/*
 * Runs WeChat SDK requests and delivers their replies to JavaScript. onCreate creates the shared
 * API object through WXApiUtil, then starts a login or a link share, chosen by the action extra.
 * Replies arrive through onNewIntent, where handleIntent calls onResp on this handler. onResp
 * packs the reply fields into a map, fires it on WeixinApiModuleModule.module, and finishes the
 * activity.
 */
package com.veldalin.lorvero.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

import ti.weixinapi.WXApiUtil;
import ti.weixinapi.WeixinApiModuleModule;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	/**
	 * Static and shared across instances; the last onCreate assigns it, and onNewIntent depends on
	 * that assignment.
	 */
	public static IWXAPI WXapi;
	Button btnAuth;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	WXapi = WXApiUtil.createWXAPI(this, WXApiUtil.APP_KEY, true, getIntent());

        Intent intent = getIntent();        
        String action = intent.getStringExtra(WXApiUtil.ACTION_KEY);
        // A missing or empty action only creates the API; no request is sent and the activity is
        // not finished here.
        if(action == null || action.equals("")) return;
        
        if(action.equals(WXApiUtil.ACTION_AUTH)){
        	WXApiUtil.Auth(WXapi,this);
        }
        else if (action.equals(WXApiUtil.ACTION_SHARE)) {
        	// Read by these literal keys; any absent extra is passed to Share as null.
        	String link = intent.getStringExtra("Link");
        	String title = intent.getStringExtra("Title");
        	String context = intent.getStringExtra("Context");
        	
	        WXApiUtil.Share(WXapi,link,title,context,this);        	
		}
    }
	
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		HashMap<String, Object> event = new HashMap<String, Object>();
		// The exact class comparison means subclasses of SendAuth.Resp or SendMessageToWX.Resp
		// fall through, and no event fires for them.
		if (resp.getClass().equals(SendAuth.Resp.class)) {
			SendAuth.Resp sendResp = (SendAuth.Resp)resp;
			event.put("errCode", sendResp.errCode);
			event.put("code", sendResp.code);
			event.put("country", sendResp.country);
			event.put("state", sendResp.state);
			event.put("lang", sendResp.lang);
			WeixinApiModuleModule.module.fireEvent("onSendAuth", event);
		}
		else if(resp.getClass().equals(SendMessageToWX.Resp.class)) {
			SendMessageToWX.Resp sendResp = (SendMessageToWX.Resp)resp;
			event.put("errCode", sendResp.errCode);
			WeixinApiModuleModule.module.fireEvent("onSendLink", event);
		}
		// Runs for every reply, including unmatched types, so the activity always closes after a
		// response.
		finish();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent first keeps getIntent consistent with the reply;
		// handleIntent then routes it to onReq or onResp here.
		setIntent(intent);
		WXapi.handleIntent(intent, this);
	}
}
