package com.pridenex.englishtobangla;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

/**
 * Keeps the English favourites: one row a word pair, in the column order (id, english, bangla)
 * that EnglishFavourite reads by index 0 to 2.
 */
public class MySqlHelperEnglish extends SQLiteOpenHelper {
    public static final String DATABASE_NAME="englishfavourite.db";
    public static final String TABLE_NAME="favourite";
    public static final String ID="id";
    public static final String ENGLISH="english";
    public static final String BANGLA="bangla";
    public static final int VERSION_NAME=1;
    private Context context;

    public MySqlHelperEnglish(Context context) {
        this(context,DATABASE_NAME);
    }

    // MySqlHelperBangla keeps the same table in a database of its own.
    MySqlHelperEnglish(Context context, String databaseName) {
        super(context, databaseName, null, VERSION_NAME);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            String CreateTable="CREATE TABLE "+TABLE_NAME+"("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT , "+ENGLISH+" VARCHAR, "+BANGLA+" VARCHAR)";
            db.execSQL(CreateTable);
        }catch (Exception e){
            Toast.makeText(context,"Can not table create ",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
            onCreate(db);
        }catch (Exception e){
            Toast.makeText(context,"Can not table create ",Toast.LENGTH_SHORT).show();
        }
    }

    // Gives the new row id, or -1 when the insert fails.
    public long insert_data(String english, String bangla){
        SQLiteDatabase db=getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(ENGLISH,english);
        cv.put(BANGLA,bangla);
        return db.insert(TABLE_NAME,null,cv);
    }

    // Returns the number of rows removed.
    public int deleteData(String id){
        SQLiteDatabase db=getWritableDatabase();
        return db.delete(TABLE_NAME,ID+" = ?",new String[]{id});
    }

    // Newest pair first.
    public Cursor getData(){
        SQLiteDatabase db=getWritableDatabase();
        return db.rawQuery("SELECT * FROM "+TABLE_NAME+" ORDER BY "+ID+" DESC",null);
    }
}
