/*
 * Opens the SQLite database named by z[3] at schema version 1 for c_2, running statement z[2] when
 * the file is first created.
 */
package cn.jiguang.c.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class d_2 extends SQLiteOpenHelper {

    public d_2(Context context){
        this(context, z[3], null, 1);
    }

    private d_2(Context context, String name,
                           SQLiteDatabase.CursorFactory factory, int version) {
        // The factory and version arguments are ignored; null and 1 are always passed on.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try{
            db.execSQL(z[2]);
        }
        catch(Exception e){
            // A failing create statement is logged, not rethrown, so opening the database goes on
            // without the table.
            cn.jiguang.d.d_2.a(z[1], z[0]);
        }
    }
    /**
     * An empty override replaces SQLiteOpenHelper's default, which throws when the stored version
     * is newer than 1.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Runs z[4] and then onCreate, so the create statement runs again on the same database.
        db.execSQL(z[4]);
        onCreate(db);
    }

    private static final String[] z;
    static
    {
        // Decodes the XOR-obfuscated string table.
        String[] encoded = { "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++)
            {
                int keyIndex = pos % 5;
                chars[pos] = (char) (chars[pos] ^ (keyIndex == 0 ? 17 : keyIndex == 1 ? 65 : keyIndex == 2 ? 1 : keyIndex == 3 ? 111 : 38));
            }
            decoded[index] = new String(chars).intern();
        }
        z = decoded;
    }
}
