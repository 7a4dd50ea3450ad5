/*
 * Loads the app's remote configuration once and serves it from a static cache afterwards.
 * getConfig either hands back the cached ConfigModel without a request, or issues a GET and reads
 * the zhouyibagua section of the JSON into a ConfigModel. It then attaches a tuijian list taken
 * from that section or from the root, stores the model in the cache and reports it to the
 * listener. Empty bodies, HTTP failures and parse errors all end in callBackError, and nothing is
 * cached in those cases.
 */
package com.veldalin.lorvero.managers.main.impls;

import com.veldalin.lorvero.cores.configs.APIConfig;
import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.veldalin.lorvero.managers.main.interfaces.IConfigManager;
import com.veldalin.lorvero.models.ConfigModel;
import com.veldalin.lorvero.models.TuiJianModel;
import com.sn.interfaces.SNOnHttpResultListener;
import com.sn.main.SNManager;
import com.sn.models.SNHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager extends BaseManager implements IConfigManager {

    public ConfigManager(SNManager _$) {
        super(_$);
    }

    /**
     * Static, so every ConfigManager instance shares it. It stays null until a fetch parses
     * completely, and nothing in this class clears it, so the first successful load is reused from
     * then on.
     */
    static ConfigModel configCache;

    @Override
    public void getConfig(final AsyncManagerListener asyncManagerListener) {
        // A cached model goes straight to the listener, with no request made.
        if (configCache != null) {
            callBackSuccessResult(asyncManagerListener, configCache);
        } else {
            // A random number is formatted into the config URL, so each fetch uses a different URL
            // string.
            $.get($.util.strFormat(APIConfig.CONFIG, Math.random()), new SNOnHttpResultListener() {
                @Override
                public void onSuccess(int statusCode, ArrayList<SNHeader> headers, String data) {
                    // A null or empty body is treated like a failed request.
                    if ($.util.strIsNullOrEmpty(data)) {
                        callBackError(asyncManagerListener);
                    } else {

                        try {
                            JSONObject jsonObject = $.util.jsonParse(data);
                            // If the zhouyibagua object is absent, getJSONObject throws and the
                            // catch below reports the exception message.
                            JSONObject cmJsonObject = jsonObject.getJSONObject("zhouyibagua");
                            ConfigModel model = $.util.jsonParse(ConfigModel.class, cmJsonObject.toString());


                            JSONArray tuijianJson = null;

                            // fall back to the root-level list when the app section has none
                            if ($.util.jsonIsNullOrNoHas(cmJsonObject, "tuijian")) {
                                // If the root has no tuijian array either, getJSONArray throws
                                // here and the whole load fails.
                                tuijianJson = jsonObject.getJSONArray("tuijian");
                            } else {
                                tuijianJson = cmJsonObject.getJSONArray("tuijian");
                            }
                            List<TuiJianModel> tuiJianModels = new ArrayList<TuiJianModel>();
                            // Each entry is parsed on its own into a TuiJianModel, in array order;
                            // an empty array gives an empty list.
                            if (tuijianJson != null && tuijianJson.length() >= 0) {
                                for (int j = 0; j < tuijianJson.length(); j++) {
                                    JSONObject jsonitem = tuijianJson.getJSONObject(j);
                                    TuiJianModel item = $.util.jsonParse(TuiJianModel.class, jsonitem.toString());
                                    tuiJianModels.add(item);
                                }
                            }
                            model.setTuijian(tuiJianModels);
                            // The cache is written only after the list is attached, so a cached
                            // model always carries its tuijian list.
                            configCache = model;
                            callBackSuccessResult(asyncManagerListener, model);
                        } catch (Exception e) {
                            callBackError(asyncManagerListener, e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, ArrayList<SNHeader> headers, String data) {
                    callBackError(asyncManagerListener);
                }
            });
        }
    }
}
