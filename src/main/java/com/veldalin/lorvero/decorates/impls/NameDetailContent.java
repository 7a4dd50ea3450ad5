/*
 * Shows one type of a name's detail page in a web element, fetching the HTML through the name
 * manager and caching each type's successful result. loadContent drives the flow: it skips the
 * type already shown, sends type 1000 to sharing, serves cached HTML directly, and otherwise
 * requests the HTML and fills the cache when it arrives. setHtml loads the page and signals finish
 * to the listener after a short delay; currentType and htmlCache are shared with the async
 * callback.
 */
package com.veldalin.lorvero.decorates.impls;

import com.veldalin.lorvero.decorates.interfaces.IDetailContent;
import com.veldalin.lorvero.decorates.listeners.DetailConentListener;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IJavaScriptManager;
import com.veldalin.lorvero.managers.app.interfaces.IShareManager;
import com.veldalin.lorvero.managers.async.AsyncManagerResult;
import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.veldalin.lorvero.managers.main.interfaces.INameManager;
import com.veldalin.lorvero.models.NameModel;
import com.sn.interfaces.SNThreadListener;
import com.sn.main.SNElement;

import java.util.HashMap;

public class NameDetailContent implements IDetailContent{

    private static final String HTML_CACHE_KEY = "HTML_CACHE_KEY_{0}";
    SNElement wvContent;
    NameModel name;
    /**
     * Starts at 0, so the first load of any nonzero type goes ahead; a failed request resets it to
     * 0 so that type can be requested again.
     */
    int currentType;

    INameManager nameManager;
    IJavaScriptManager javaScriptManager;
    IShareManager shareManager;
    HashMap<String,String> htmlCache;

    DetailConentListener detailConentListener ;

    public static NameDetailContent instance(SNElement _wvContent , NameModel _name){
        return new NameDetailContent(_wvContent,_name);
    }

    NameDetailContent(SNElement _wvContent , NameModel _name){

        this.wvContent = _wvContent;
        this.name =  _name;

        this.nameManager = ManagerFactory.instance(this.wvContent).createNameManager();
        this.javaScriptManager = ManagerFactory.instance(this.wvContent).createJavaScriptManager();
        this.shareManager =  ManagerFactory.instance(this.wvContent).createShareManager();
    }

    /**
     * A repeated call with the current type does nothing. Type 1000 shares instead and leaves
     * currentType unchanged, so the page stays and asking again for its type is still ignored.
     */
    @Override
    public void loadContent(final int type) {

        //判断是否一样，不一样需要重新加载
        if (this.currentType != type) {

            //1000 为分享
            if (type == 1000) {
                this.share();
            } else {
                // Set before any fetch, so the callback can tell that a reply for an earlier type
                // is stale.
                this.currentType = type;//设置当前的类型

                //htmlCache
                if (this.htmlCache == null) {
                    this.htmlCache = new HashMap<>();
                }

                final String key = this.wvContent.util.strFormat(HTML_CACHE_KEY, type);

                if (this.htmlCache.containsKey(key)) {

                    // A cache hit skips onLoad, yet setHtml still fires onLoadFinish.
                    this.setHtml(this.htmlCache.get(key));
                } else {

                    this.currentType = type;//设置当前的类型

                    if (this.detailConentListener != null){
                        this.detailConentListener.onLoad();
                    }
                    // Only successful results are cached, and shown while their type is still the
                    // current one; a failed request leaves the cache untouched and lets the type
                    // load again.
                    this.nameManager.getDetailHtml(type, name, new AsyncManagerListener() {
                        @Override
                        public void onResult(AsyncManagerResult _result) {

                            if (_result.isSuccess()) {//取名成功存在cache

                                String html = _result.getResult(String.class);

                                // The first stored reply wins: leaving a type and coming back
                                // before its reply starts a second request, and only the first
                                // reply to arrive is cached.
                                if (!htmlCache.containsKey(key)) {
                                    htmlCache.put(key, html);
                                }

                                // A reply for a type already left is cached but not shown: load 2,
                                // switch to 3, and a later loadContent(2) shows type 2 from the
                                // cache.
                                if (currentType == type) {
                                    setHtml(html);
                                }

                            } else if (currentType == type) {
                                // onLoadFinish answers the onLoad sent before the request.
                                currentType = 0;
                                if (detailConentListener != null) {
                                    detailConentListener.onLoadFinish();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void setDetailConentListener(DetailConentListener _detailConentListener) {
        this.detailConentListener = _detailConentListener;
    }

    /*
     * 加载了网页
     */
    void setHtml(String _html){
        this.wvContent.webResponsive();
        this.wvContent.jsInterface(javaScriptManager, "QM");
        this.wvContent.loadHtml(_html);

        // onLoadFinish fires from onFinish after a 500 ms sleep on a worker thread, not on any
        // page-loaded event.
        this.wvContent.util.threadRun(new SNThreadListener() {
            @Override
            public Object run() {
                try{
                Thread.sleep(500);
                }catch (Exception ex){
                }
                return null;
            }

            @Override
            public void onFinish(Object _result) {
                if (detailConentListener != null){
                    detailConentListener.onLoadFinish();
                }
            }
        });

    }

    /*
     * 分享
     */
    void share(){
        // Shares only the name text and passes null as the second argument.
        this.shareManager.shareName(this.name.getName(), null);
    }
}
