package com.veldalin.lorvero.managers.main.interfaces;

import com.veldalin.lorvero.managers.async.listeners.AsyncManagerListener;
import com.veldalin.lorvero.models.NameModel;

/**
 * Name generation and detail lookups. No method returns a result; each reports through the
 * listener it is given.
 */
public interface INameManager {

    /**
     * 起名
     *
     * @param mode  起名方式
     * @param count 要起多少个名字
     */
    void named(int mode, int count, AsyncManagerListener listener);

    /**
     * 八卦取名
     *
     * @param bihua 笔画
     */
    void baguaNamed(int bihua, AsyncManagerListener listener);

    void getDetailHtml(int mode, NameModel nm, AsyncManagerListener listener);

    void getNameDetail(String name, String motherName,
                       AsyncManagerListener listener);

    void getBaguaDetail(String firstName, String names,
                       AsyncManagerListener listener);
}
