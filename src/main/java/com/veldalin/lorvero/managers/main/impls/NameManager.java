/*
 * Requests name suggestions and name details from a web API, building request bodies from the
 * stored name options and headers from getQMAuthorizationHeader. named validates the options,
 * picks an endpoint by mode, posts a cloned option set and turns the returned JSON array into
 * NameModel objects tagged with the mode and surname. The detail calls fetch a raw response
 * string, by POST for general detail or by GET for bagua detail. getDetailHtml routes them through
 * getResultToHtmlCall, so the string is rendered to HTML on a background thread before it reaches
 * the caller.
 */
package com.veldalin.lorvero.managers.main.impls;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.cores.configs.AppConfig;
import com.veldalin.lorvero.cores.configs.NameModeConfig;
import com.veldalin.lorvero.cores.configs.NameOptionConfig;
import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IHtmlTemplateManager;
import com.veldalin.lorvero.managers.async.AsyncManagerResult;
import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.veldalin.lorvero.managers.main.interfaces.INameManager;
import com.veldalin.lorvero.managers.main.interfaces.INameOptionManager;
import com.veldalin.lorvero.models.NameModel;
import com.veldalin.lorvero.models.NameOptionModel;
import com.sn.interfaces.SNOnHttpResultListener;
import com.sn.interfaces.SNThreadListener;
import com.sn.main.SNManager;
import com.sn.models.SNHeader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NameManager extends BaseManager implements INameManager {
    /**
     * Both collaborators come from the factory built on $. As field initializers they run after
     * super(_$), so they see the $ stored by the base constructor.
     */
    INameOptionManager nameOptionManager = ManagerFactory.instance($).createNameOptionManager();
    IHtmlTemplateManager htmlTemplateManager = ManagerFactory.instance($).createHtmlTemplateManager();

    public NameManager(SNManager _$) {
        super(_$);
    }

    @Override
    public void baguaNamed(int page, AsyncManagerListener listener) {
        named(page, NameModeConfig.NAME_MODE_BAGUA, listener);

    }

    /**
     * @param mode  0:八卦 1:八字 2:五格 3:总 4:诗词 5:论语 6,7:诗经楚辞 8:四字 9:双胞胎 10:英文名 11:小名
     */
    @Override
    public void named(int page, final int mode, final AsyncManagerListener listener) {
        // A missing surname stops the call before any endpoint or header work, and the listener
        // gets an error asking for it.
        if ($.util.strIsNullOrEmpty(nameOptionManager.getNameOption().getFirstName())) {
            callBackError(listener, "加载失败，请填写姓氏");
        } else {
            // Cloning keeps the per-request changes below (the random flags, sType and page) off
            // the object the option manager returns, so one call's mode settings do not carry into
            // the next. set$ hands the clone $ before toBody is called on it.
            final NameOptionModel nameOption = (NameOptionModel) nameOptionManager.getNameOption().clone();
            nameOption.set$($);
            // BAZI is the starting URL, so a mode that matches no case and falls to default posts
            // to the BAZI endpoint.
            String url=AppConfig.WEBAPI_LORVERO_POST_BAZI;
            switch (mode) {
                case NameModeConfig.NAME_MODE_BAGUA:
                    url = AppConfig.WEBAPI_LORVERO_POST_BAGUA;
                    break;
                case NameModeConfig.NAME_MODE_BAZI:
                    url = AppConfig.WEBAPI_LORVERO_POST_BAZI;
                    break;
                case NameModeConfig.NAME_MODE_WUGE:
                    url = AppConfig.WEBAPI_LORVERO_POST_WUGE;
                    break;
                case NameModeConfig.NAME_MODE_ZONGHE:
                    url = AppConfig.WEBAPI_LORVERO_POST_ZONG;
                    // Only the combined mode turns off both random flags before posting.
                    nameOption.setSourceRandom(false);
                    nameOption.setGoodSoundRandom(false);
                    break;
                case NameModeConfig.NAME_MODE_SHICI:
                    url = AppConfig.WEBAPI_LORVERO_POST_SHICI;
                    break;
                case NameModeConfig.NAME_MODE_LUNYU:
                    url = AppConfig.WEBAPI_LORVERO_POST_LUNYU;
                    break;
                case NameModeConfig.NAME_MODE_SHIJING:
                    // Shijing and Chuci post to the same endpoint and differ only in the sType
                    // written into the clone.
                    nameOption.setsType(NameOptionConfig.HAOTING_TYPE_SHIJING);
                    url = AppConfig.WEBAPI_LORVERO_POST_SHIJINGCHUCI;
                    break;
                case NameModeConfig.NAME_MODE_CHUCI:
                    nameOption.setsType(NameOptionConfig.HAOTING_TYPE_CHUCI);
                    url = AppConfig.WEBAPI_LORVERO_POST_SHIJINGCHUCI;
                    break;
                case NameModeConfig.NAME_MODE_SIZI:
                    url = AppConfig.WEBAPI_LORVERO_POST_SIZI;
                    // Four-character mode checks the stored options in a fixed order. The father
                    // surname is always required; unless fourMode is FOUR_MODE_FXXX, the father
                    // given name, mother surname and mother given name follow. The first empty one
                    // is reported and the method returns without posting. For example, with
                    // FOUR_MODE_FXXX and only the father surname filled in, the checks pass.
                    if ($.util.strIsNullOrEmpty(nameOptionManager.getNameOption().getFatherFirstName()))
                    {
                        callBackError(listener,  "加载失败，请填写父亲姓氏");
                        return;
                    }
                    else {
                        if(nameOptionManager.getNameOption().getFourMode()!=NameOptionConfig.FOUR_MODE_FXXX)
                        {
                            if ($.util.strIsNullOrEmpty(nameOptionManager.getNameOption().getFatherLastName()))
                            {
                                callBackError(listener, "加载失败，请填写父亲名字");
                                return;
                            }
                            else
                            {
                                if ($.util.strIsNullOrEmpty(nameOptionManager.getNameOption().getMotherFirstName()))
                                {
                                    callBackError(listener, "加载失败，请填写母亲姓氏");
                                    return;
                                }
                                else
                                {
                                    if ($.util.strIsNullOrEmpty(nameOptionManager.getNameOption().getMotherLastName()))
                                    {
                                        callBackError(listener, "加载失败，请填写母亲名字");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case NameModeConfig.NAME_MODE_SHUANGBAOTAI:
                    url = AppConfig.WEBAPI_LORVERO_POST_SHUANGBAOTAI;
                    break;
                case NameModeConfig.NAME_MODE_YINGWEN:
                    url = AppConfig.WEBAPI_LORVERO_POST_YINGWEN;
                    break;
                case NameModeConfig.NAME_MODE_XIAOMING:
                    url = AppConfig.WEBAPI_LORVERO_POST_XIAOMING;
                    break;
                default:
                    break;
            }
            // When no authorization header is available, nothing is posted and the listener gets
            // an error.
            HashMap<String, String> headers = getQMAuthorizationHeader();
            if (headers != null) {
                // The page is set on the clone only, so paging never changes the stored options.
                nameOption.setPage(page);
                $.post(url, nameOption.toBody(), headers, new SNOnHttpResultListener() {

                    @Override
                    public void onSuccess(int statusCode, ArrayList<SNHeader> headers, String data) {
                        try {
                            ArrayList<NameModel> result = new ArrayList<NameModel>();
                            // The body must parse as a JSON array. Each element becomes a
                            // NameModel stamped with the request mode and the surname that was
                            // sent, and an empty array is reported as a success with an empty
                            // list.
                            JSONArray jsonArray = $.util.jsonParseArray(data);
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                NameModel name = new NameModel($);
                                name.fromJson(jsonObject);
                                name.setNamedMode(mode);
                                name.setNameFirstName(nameOption.getFirstName());
                                result.add(name);
                            }
                            callBackSuccessResult(listener, result);
                        } catch (Exception e) {
                            // Any parse or model failure discards the partial list and reports a
                            // plain error without the exception message.
                            callBackError(listener);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, ArrayList<SNHeader> headers, String data) {
                        callBackError(listener);
                    }
                });
            } else {
                callBackError(listener);
            }

        }
    }

    @Override
    public void getNameDetail(String firstName, String lastName, AsyncManagerListener listener) {
        String url = AppConfig.WEBAPI_LORVERO_POST_NAME_DETAIL;
        HashMap<String, String> headers = getQMAuthorizationHeader();
        // The names are written onto the object getNameOption returns, not onto a clone as in
        // named, before its body is built.
        NameOptionModel nameOption = nameOptionManager.getNameOption();
        nameOption.setFirstName(firstName);
        nameOption.setLastName(lastName);
        $.post(url, nameOption.toBody(), headers, new SNOnHttpResultListener() {

            @Override
            public void onSuccess(int statusCode, ArrayList<SNHeader> headers, String data) {
                // The raw response string is passed on unparsed; getResultToHtmlCall reads it back
                // with getResult(String.class).
                callBackSuccessResult(listener, data);
            }

            @Override
            public void onFailure(int statusCode, ArrayList<SNHeader> headers, String data) {
                callBackError(listener);
            }
        });

    }

    @Override
    public void getBaguaDetail(String firstName, String lastName, AsyncManagerListener listener) {
        // The surname, given name and option language are formatted into the GET URL, so no body
        // is sent.
        String url = $.util.strFormat(AppConfig.WEBAPI_LORVERO_GET_BAGUA_DETAIL, firstName, lastName, nameOptionManager.getNameOptionLang());
        detailGetCallBack(url, listener);
    }

    @Override
    public void getDetailHtml(int type, NameModel name, AsyncManagerListener listener) {

        // Types 1 and 3 to 6 use the general detail and type 2 uses the bagua detail, each through
        // a wrapped listener so the caller receives HTML. Type 1000 is reported as unknown, and
        // any other value matches no case, so the listener is not called.
        switch (type) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6: {
                getNameDetail(name.getNameFirstName(), name.getNameLastName(), getResultToHtmlCall(type, listener));
                break;
            }

            case 2: {
                getBaguaDetail(name.getNameFirstName(), name.getNameLastName(), getResultToHtmlCall(type, listener));
                break;
            }
            case 1000:
                callBackError(listener, $.stringResId(R.string.name_content_detail_type_unknown));
                break;

        }

    }

    /**
     * This wraps resultListener so that the detail response string is turned into HTML for
     * nameContentType. The rendering runs on a background thread, and the HTML is delivered from
     * onFinish. A failed request is handed on as it is.
     */
    AsyncManagerListener getResultToHtmlCall(final int nameContentType, final AsyncManagerListener resultListener) {
        return new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (!result.isSuccess()) {
                    resultListener.onResult(result);
                    return;
                }
                // Both detail calls deliver the response body as a String, which is read here and
                // captured for the worker thread.
                final String json = result.getResult(String.class);
                $.util.threadRun(new SNThreadListener() {
                    @Override
                    public Object run() {
                        // The content type given to getDetailHtml selects the template, and the
                        // value returned here arrives in onFinish as o.
                        return htmlTemplateManager.getHtmlByType(nameContentType, json);
                    }

                    @Override
                    public void onFinish(Object o) {
                        callBackSuccessResult(resultListener, o);
                    }
                });

            }
        };
    }

    /**
     * Shared GET helper: sends the URL with the authorization headers, passes the body through
     * unchanged on success and reports a plain error on failure.
     */
    void detailGetCallBack(String url, final AsyncManagerListener listener) {
        HashMap<String, String> headers = getQMAuthorizationHeader();
        $.get(url, headers, new SNOnHttpResultListener() {

            @Override
            public void onSuccess(int statusCode, ArrayList<SNHeader> headers, String data) {
                callBackSuccessResult(listener, data);
            }

            @Override
            public void onFailure(int statusCode, ArrayList<SNHeader> headers, String data) {
                callBackError(listener);

            }
        });
    }

}
