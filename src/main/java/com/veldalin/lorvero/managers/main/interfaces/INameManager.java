/*
 * Declares the asynchronous naming calls: paged name lists by mode, paged bagua lists, and detail
 * lookups by first and last name or by NameModel and a type. Every method returns void and reports
 * through an AsyncManagerListener.
 */
package com.veldalin.lorvero.managers.main.interfaces;

import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.veldalin.lorvero.models.NameModel;

public interface INameManager {

    /**
     * 起名
     *
     * @param page 第几页
     * @param mode 起名方式
     */
    void named(int page, int mode, AsyncManagerListener listener);

    /**
     * 八卦取名
     *
     * @param page 第几页
     */
    void baguaNamed(int page, AsyncManagerListener listener);

    void getDetailHtml(int type, NameModel name, AsyncManagerListener listener);

    void getNameDetail(String firstName, String lastName,
                       AsyncManagerListener listener);

    void getBaguaDetail(String firstName, String lastName,
                       AsyncManagerListener listener);
}
