/*
 * Keeps a local SQLite table of records made of a unique key, payload strings and several integer
 * counters, behind one process-wide instance. a(Context) creates that instance once under the lock
 * object f. a(boolean) must then open the database for writing or reading, which stores the handle
 * in d that every other method uses. The insert a(...) and update b(...) write rows; b(String),
 * c() and d() return open cursors already moved to their first row, and a(Cursor) turns such a row
 * into an e record. Query failures are caught and reported as 0, false or null instead of being
 * thrown, and a() closes the handle.
 */
package cn.jiguang.c.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

public final class c_2 {
    /**
     * Lock used only for creating the instance; instance methods synchronize on the instance
     * itself.
     */
    private static Object f = new Object();
    /**
     * The single instance; the Context from the first call is the one kept, and later contexts are
     * ignored.
     */
    private static c_2 e;

    private c_2(Context context) {
        this.b = context;
        this.c = new d_2(context);
    }

    public static c_2 a(Context context) {
        synchronized (f) {
            if(e == null) {
                e = new c_2(context);
            }
            return e;
        }
    }

    /**
     * 打开数据库
     */
    private synchronized boolean e(){
        // If opening throws, the message is logged, d keeps its previous value and false is
        // returned.
        try {
            d = c.getWritableDatabase();
        } catch (Exception e) {
            cn.jiguang.d.d_2.i(z[1],z[20]+e.getMessage());
            return false;
        }
        return true;
    }
    //Opens the database for reading.
    private synchronized boolean f(){
            // Same as e() but for a readable handle; on failure d is left as it was.
            try {
                d = c.getReadableDatabase();
            } catch (Exception e) {
                cn.jiguang.d.d_2.i(z[1],z[21]+e.getMessage());
                return false;
            }
            return true;
    }

    /**
     * 插入一条数据
     */
    public synchronized long a(String uniqueKey, String data, String type, String platform, String version, int netType, int state, int retryCount, int schedulerCount, int priority, int isCanceled) {
        ContentValues contentValues;
        long rowId;
        contentValues = new ContentValues();
        contentValues.put(z[13], uniqueKey);
        contentValues.put(z[4], data);
        contentValues.put(z[14], type);
        contentValues.put(z[12], platform);
        contentValues.put(z[5], version);
        contentValues.put(z[7], Integer.valueOf(netType));
        // The state column is always given 1 and the column at z[6] always 0, so the state and
        // isCanceled arguments are not stored here, unlike in the update method b(...).
        contentValues.put(z[11], Integer.valueOf(1));
        contentValues.put(z[10], Integer.valueOf(retryCount));
        contentValues.put(z[8], Integer.valueOf(schedulerCount));
        contentValues.put(z[15], Integer.valueOf(priority));
        contentValues.put(z[6], Integer.valueOf(0));
        rowId = 0;
        try {
            // If d is null or the insert throws, the exception is caught and 0 is returned;
            // SQLiteDatabase.insert itself returns -1 when no row is added.
            rowId = d.insert(z[9], null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    public synchronized e a(Cursor cursor) {
        // A null or empty cursor yields null. Columns are read by position starting at 1, so
        // column 0 is skipped; with the projection a that b(String) uses, index 1 is the entry
        // found only in a and index 6 is the netType column. The cursor must already sit on a row,
        // which the query methods here ensure.
        if (cursor != null && cursor.getCount() != 0) {
            e cacheRecord = new e();
            try {
                cacheRecord.a(cursor.getString(1));
                cacheRecord.b(cursor.getString(2));
                cacheRecord.c(cursor.getString(3));
                cacheRecord.d(cursor.getString(4));
                cacheRecord.e(cursor.getString(5));
                cacheRecord.a(cursor.getInt(6));
                cacheRecord.b(cursor.getInt(7));
                cacheRecord.c(cursor.getInt(8));
                cacheRecord.d(cursor.getInt(9));
                cacheRecord.e(cursor.getInt(10));
                cacheRecord.f(cursor.getInt(11));
            } catch (Exception e) {
                // After a failed read, the record is still returned with only the fields set
                // before the failure.
                e.printStackTrace();
            }
            cn.jiguang.d.d_2.e(z[1], cacheRecord.toString());
            return cacheRecord;
        } else {
            cn.jiguang.d.d_2.c(z[1], z[0]);
            return null;
        }
    }

    /**
     * 关闭数据库链接
     */
    public synchronized void a(){
        // Closes d but leaves the reference set, so later calls hit a closed handle until
        // a(boolean) opens a new one.
        if (d != null) {
            d.close();
        }

    }
    /**
     * Returns whether the first column of the query result is non-zero.
     */
    public synchronized boolean a(String str) {
        boolean exists;
        Cursor cursor;

        exists = false;
        cursor = null;

        try {
            // str is appended to the SQL text as given. If the result has no rows, moveToFirst
            // fails, getInt throws, and the catch leaves the result false.
            cursor = d.rawQuery(z[3] + str + "", null);
            if (cursor != null) {
                cursor.moveToFirst();
                if (cursor.getInt(0) != 0) {
                    exists = true;
                } else {
                    exists = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * @param isWrite 是否为写
     * @return 都是打开数据库链接
     */
    public synchronized boolean a(boolean isWrite) {

        // Either branch replaces d; callers must run this before any query or write.
        if(isWrite){
            return e();
        }
       else{
            return f();

        }
    }

    public synchronized int b(boolean isCanceled) {
        String column;
        String sql;
        Cursor cursor;
        int count;

        cursor = null;
        column = z[7];
        // true selects the column written from state, false the one written from netType; the
        // count is the first column of the first row and stays 0 on any failure.
        if (isCanceled) {
            column = z[11];
        }
        sql = z[17] + column + z[16];
        count = 0;
        try {
            cursor = d.rawQuery(sql, null);
            if (cursor != null) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    public synchronized Cursor b(String str) {
        Cursor cursor = null;

        // The selection is built by appending str to z[19], the same way the update method builds
        // its where clause.
        String selection = z[19] +str + "";

        try {
            // A distinct query over the projection a; the cursor is returned open for the caller
            // to close, or null if the query throws.
            cursor = d.query(true, z[9], a, selection,null, null, null, null, null);

            if(cursor != null){
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public synchronized void b(){
        String sql = z[18];
        try{
            // Runs the fixed statement z[18]; errors are only printed.
            d.execSQL(sql);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    public synchronized boolean b(String uniqueKey, String data, String type, String platform,
            String version, int netType, int state, int retryCount, int schedulerCount, int priority, int isCanceled){
        
        // Rows matching uniqueKey get all eleven values, state and isCanceled included; true only
        // when at least one row changed.
        String where = z[19] +uniqueKey + "";
        ContentValues values = new ContentValues();
        values.put(z[13], uniqueKey);
        values.put(z[4], data);
        values.put(z[14], type);
        values.put(z[12], platform);
        values.put(z[5], version);
        values.put(z[7], Integer.valueOf(netType));
        values.put(z[11], Integer.valueOf(state));
        values.put(z[10], Integer.valueOf(retryCount));
        values.put(z[8], Integer.valueOf(schedulerCount));
        values.put(z[15], Integer.valueOf(priority));
        values.put(z[6], Integer.valueOf(isCanceled));
        boolean isUpdate = false;
        try{
            if(d.update(z[9], values, where, null)  > 0){
                isUpdate = true;
            }else{
                isUpdate = false;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        return isUpdate;
    }

    public synchronized Cursor c() {
        Cursor cursor = null;
        try {
            // The cursor is returned open on its first row for the caller to close, or null if the
            // query fails.
            cursor = d.rawQuery(z[2], null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return cursor;
    }
    
    public synchronized Cursor d() {
        Cursor cursor = null;
        try {
            // Same contract as c(), using the statement z[22].
            cursor = d.rawQuery(z[22], null);
            if(cursor != null){
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            return cursor;
    }

    /**
     * Current database handle, set by e() or f(); null until a(boolean) first succeeds.
     */
    private SQLiteDatabase d;
    
    /**
     * Helper that creates the table on first open and hands out database handles.
     */
    private d_2 c;
    private Context b;
    
    public static final String[] a;
    private static final String[] z;
    static
    {
        // Decodes the XOR-obfuscated string table; the last entry is only used in the column list.
        String[] encoded = {
                "", "", "", "", "", "",
                "", "", "", "", "", "",
                "", "", "", "", "", "",
                "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++)
            {
                int keyIndex = pos % 5;
                chars[pos] = (char) (chars[pos] ^ (keyIndex == 0 ? 56 : keyIndex == 1 ? 32 : keyIndex == 2 ? 8 : keyIndex == 3 ? 28 : 76));
            }
            decoded[index] = new String(chars).intern();
        }
        // z keeps only indices 0 to 22.
        z = Arrays.copyOf(decoded, 23);
        // This order fixes the indices a(Cursor) reads: 0 is the unique key column, 1 to 5 are
        // strings, and 6 to 11 are ints in the order netType, state, retryCount, schedulerCount,
        // priority, isCanceled.
        a = new String[] {
                z[13], decoded[23], z[4], z[14], z[12], z[5],
                z[7], z[11], z[10], z[8], z[15], z[6]
        };
    }

}
