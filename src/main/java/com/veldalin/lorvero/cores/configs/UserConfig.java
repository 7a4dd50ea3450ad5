/*
 * getUserId always returns USER_ID_LIVE and never reads USER_ID_DEV.
 */
package com.veldalin.lorvero.cores.configs;

public class UserConfig {

    public final static int USER_ID_DEV =67776;
    public final static int USER_ID_LIVE = 67776;

    public static int getUserId(){

        return USER_ID_LIVE;
    }
}
