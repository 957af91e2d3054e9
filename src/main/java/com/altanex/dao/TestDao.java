/*
 * Maps the Test entity to the table TEST, which has one column, ID, an INTEGER PRIMARY KEY that is
 * NOT NULL. createTable and dropTable build their SQL from flags and run it on the given database.
 * The bindValues methods write the entity's id into insert or update statements, and the
 * readEntity and readKey methods read it back from a cursor at a given column offset. The key
 * always comes from the entity's own id rather than from the row id SQLite returns.
 */
package com.altanex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.altanex.dao.entity.Test;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEST".
*/
public class TestDao extends AbstractDao<Test, Integer> {

    public static final String TABLENAME = "TEST";

    /**
     * Properties of entity Test.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column index 0, Java type int, property name id, primary key true, database column ID.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "ID");
    }


    public TestDao(DaoConfig config) {
        super(config);
    }
    
    public TestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true this runs CREATE TABLE IF NOT EXISTS "TEST" ("ID" INTEGER PRIMARY
        // KEY NOT NULL ); with false the IF NOT EXISTS part is left out.
        db.execSQL("CREATE TABLE " + constraint + "\"TEST\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "TEST", which does nothing when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Test entity) {
        // Clears values left from an earlier use of the same compiled statement before binding the
        // id to parameter 1, since SQL parameters count from 1.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Test entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
    }

    @Override
    protected final Integer updateKeyAfterInsert(Test entity, long rowId) {
        // rowId is ignored because the entity already carries its key; in SQLite an INTEGER
        // PRIMARY KEY column is the row id, so both agree.
        return entity.getId();
    }
    
    @Override
    public Integer getKey(Test entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Test entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Test readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the id sits at offset
        // plus 0.
        Test entity = new Test( //
            cursor.getInt(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Test entity, int offset) {
        // Overwrites the id of an existing object instead of allocating a new one.
        entity.setId(cursor.getInt(offset + 0));
     }
    
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        return cursor.getInt(offset + 0);
    }
    

}
