/*
 * Fetches one page of generated names from the naming web API and returns them to a callback as an
 * SNHttpResultModel. getName picks an endpoint by type and posts the caller's query string plus
 * paging fields with a Basic authorization header. It then parses the JSON reply into NameModel
 * objects on the calling thread's looper.
 */
package com.garnelin.data;

import android.os.Handler;
import android.os.Message;

import com.garnelin.config.BabyNameConfig;
import com.garnelin.model.NameModel;
import com.sn.interfaces.SNOnHttpResultListener;
import com.sn.main.SNManager;
import com.sn.models.SNHttpResultModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MakeNameService {
	public static void getName(final int page, final int pageCount, 
			final SNManager manager, 
			final String token, 
			final int type, 
			final String firstName,
			final String param, 
			final SNOnHttpResultListener callback) {
		String url = "";
		// Paging is appended after the caller's param, so page 2 of 20 adds &PAGE=2&PAGECount=20
		// to whatever param already holds.
		String paramUrlPage = manager.format("&PAGE={0}&PAGECount={1}", page, pageCount);
		String paramUrl = param + paramUrlPage;
		HashMap<String, String> headParams = new HashMap<String, String>();

		headParams.put("Authorization", "Basic " + token);

		// A type code that matches no branch below, for example 7, keeps this default endpoint.
		url = BabyNameConfig.WEBAPI_LITTLENAME;

		if (type == BabyNameConfig.NAMETYPE_XM) {
			url = BabyNameConfig.WEBAPI_LITTLENAME;
		} else if (type == BabyNameConfig.NAMETYPE_EM) {
			url = BabyNameConfig.WEBAPI_ENGLISHNAME;
		} else if (type == BabyNameConfig.NAMETYPE_BAZI || type == BabyNameConfig.NAMETYPE_WUGE) {
			url = BabyNameConfig.WEBAPI_COMPLEXNAME;
		} else if (type == BabyNameConfig.NAMETYPE_SIZI) {
			url = BabyNameConfig.WEBAPI_FOURWORD;
		} else if (type == BabyNameConfig.NAMETYPE_BAGUA) {
			url = BabyNameConfig.WEBAPI_DIAGRAMNAME;
		} else if (type == BabyNameConfig.NAMETYPE_POEM) {
			url = BabyNameConfig.WEBAPI_POEMNAME;
		} else if (type == BabyNameConfig.NAMETYPE_SHUANGBAO) {
			url = BabyNameConfig.WEBAPI_TWINSNAME;
		}

		// A Handler built with no arguments binds to the calling thread's looper, so the parsing
		// below runs on that thread.
		manager.httpPost(url, paramUrl, headParams, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				ArrayList<NameModel> list = new ArrayList<NameModel>();
				SNHttpResultModel m = new SNHttpResultModel();

				if (msg.obj != null) {
					String json = msg.obj.toString();

					NameModel[] nameList = manager.fromJson(json, NameModel[].class);

					if (nameList != null && nameList.length > 0) {
						for(NameModel item: nameList) {
							// Each character of the name is bold-red tagged in the stanza, e.g.
							// name 清风 turns 清风徐来 into two tagged characters plus 徐来; the name then
							// gets firstName as prefix.
							if (type == BabyNameConfig.NAMETYPE_POEM) {								
								item.StanzaHtml = item.Stanza;  
								
								for(int i = 0; i < item.Name.toCharArray().length; i ++) {
									item.StanzaHtml = item.StanzaHtml.replace(manager.toString(item.Name.charAt(i)), 
											"<font weight='bold' color='red'>" + item.Name.charAt(i) + "</font>");
								}
								
								item.Name = firstName + item.Name;
							}
							list.add(item);
						}

						// state is 1 only when at least one name parsed; an empty array, null
						// parse or null reply gives state 0.
						m.state = 1;
						m.object = list;
					} else {
						m.state = 0;
						m.object = null;
					}
				} else {
					m.state = 0;
				}

				if (callback != null)
					callback.OnHttpResultListener(m);
			}
		});
	}
}
