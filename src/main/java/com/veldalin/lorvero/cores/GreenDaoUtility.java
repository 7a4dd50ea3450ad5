/*
 * Opens a greenDAO database by name and keeps the DaoMaster, writable SQLiteDatabase and
 * DaoSession built on it. Each instance call creates a new object that opens its database in the
 * constructor. initGreenDao closes the current database and reopens one by the given name. clear
 * closes it and empties the session cache.
 */
package com.veldalin.lorvero.cores;

import android.database.sqlite.SQLiteDatabase;

import com.veldalin.lorvero.greendao.generator.DaoMaster;
import com.veldalin.lorvero.greendao.generator.DaoSession;
import com.sn.main.SNManager;

public class GreenDaoUtility {

    DaoMaster daoMaster;
    SQLiteDatabase db;
    DaoSession daoSession;
    /**
     * Set only by clear and never reset, so it stays true after a later initGreenDao.
     */
    boolean isInit, isClear = false;
    SNManager $;

    GreenDaoUtility(SNManager _sn, String dbName, SQLiteDatabase.CursorFactory factory) {
        $ = _sn;
        init(dbName, factory);
    }

    public static GreenDaoUtility instance(SNManager _sn, String dbName, SQLiteDatabase.CursorFactory factory) {
        return new GreenDaoUtility(_sn, dbName, factory);
    }

    public static GreenDaoUtility instance(SNManager _sn, String dbName) {
        return new GreenDaoUtility(_sn, dbName, null);
    }

    void init(String dbName, SQLiteDatabase.CursorFactory factory) {
        // The helper opens or creates the database named dbName through the manager's Context; a
        // null factory means the default cursor factory.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper($.getContext(), dbName, factory);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        isInit = true;
    }

    public void initGreenDao(String dbName, SQLiteDatabase.CursorFactory factory) {
        // The old database is closed before init replaces db, daoMaster and daoSession, so DAOs
        // from the previous session keep pointing at a closed database.
        db.close();
        init(dbName, factory);
    }

    public void initGreenDao(String dbName) {
        db.close();
        init(dbName, null);
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void clear() {
        isClear = true;
        // Afterwards the getters still return the closed database and its session until
        // initGreenDao runs.
        db.close();
        daoSession.clear();
    }

    public boolean isClear() {
        return isClear;
    }

}
