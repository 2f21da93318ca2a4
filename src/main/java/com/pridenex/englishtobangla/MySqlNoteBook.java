/*
 * Stores notes in one SQLite table whose rows hold an auto-numbered id, two text columns and a
 * date string. SQLiteOpenHelper runs onCreate the first time the database is opened, and runs
 * onUpgrade when VERSION_NAME is higher than the stored version. onUpgrade drops the table and
 * builds it again, so all saved notes are lost. The insert, update, delete and read methods each
 * get the writable database themselves, so callers only need to construct the helper with a
 * Context.
 */
package com.pridenex.englishtobangla;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class MySqlNoteBook extends SQLiteOpenHelper {
    public static final String DATABASE_NAME="notebook.no";
    public static final String TABLE_NAME="notebook";
    public static final String ID="id";
    public static final String TEXT_ONE="textone";
    public static final String TEXT_TWO="texttwo";
    public static final String DATE="date";
    /**
     * Kept so the create and upgrade handlers can show Toast messages.
     */
    private Context context;
     /**
      * Schema version handed to SQLiteOpenHelper; raising it makes the next open run onUpgrade,
      * which empties the table.
      */
     public static final int VERSION_NAME=1;

    public MySqlNoteBook(Context context) {
        super(context, DATABASE_NAME, null, VERSION_NAME);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        try {
            // Column order id, textone, texttwo, date is what NoteBook relies on when it reads
            // cursor columns 0 to 3 by index.
            String CreateTable="CREATE TABLE "+TABLE_NAME+"("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT , "+TEXT_ONE+" VARCHAR, "+TEXT_TWO+" VARCHAR,"+DATE+" VARCHAR)";
            db.execSQL(CreateTable);

        }catch (Exception e){
           // Any failure is shown as a Toast and not rethrown.
           Toast.makeText(context,"Can not table create ",Toast.LENGTH_SHORT).show();
        }
    }

    //this code for version upgrade it's data delete the table

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            String DROPTABLE="DROP TABLE IF EXISTS "+TABLE_NAME;
            db.execSQL(DROPTABLE);

            // Rebuilds the table right after the drop, so a successful upgrade leaves an empty
            // table with the current columns.
            onCreate(db);
            Toast.makeText(context,"new  tabel success fully ",Toast.LENGTH_SHORT).show();
        }catch (Exception e){
          Toast.makeText(context,"Can not table create ",Toast.LENGTH_SHORT).show();

        }

    }

      // insert data Databases
     //insertData for this method sql databse insert code

    public long insertData(String text_one, String text_two,String date ){

         SQLiteDatabase db=getWritableDatabase();
         ContentValues cv=new ContentValues();
         cv.put(TEXT_ONE,text_one);
         cv.put(TEXT_TWO,text_two);
         cv.put(DATE,date);
        // Returns the new row id, or -1 when SQLite rejects the insert; NoteAdd checks for -1.
        return db.insert(TABLE_NAME,null,cv);

    }

    public int updateData( String id,String text_one,String text_two,String date){
        SQLiteDatabase db=getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(TEXT_ONE,text_one);
        cv.put(TEXT_TWO,text_two);
        cv.put(DATE,date);

     // The id is bound as a placeholder argument; the result counts matched rows, 0 when no row
     // has that id.
     return db.update(TABLE_NAME,cv,ID+" = ?",new String[]{id});


    }


   //Delete data method

    public int deleteData(String id){
        SQLiteDatabase db=getWritableDatabase();
        // Returns how many rows were removed; NoteBook treats 0 as a failed delete.
        return db.delete(TABLE_NAME,ID+" = ?",new String[]{id});

    }



    public Cursor getData(){
        SQLiteDatabase db=getWritableDatabase();
        String Select="SELECT * FROM "+TABLE_NAME+" ORDER BY "+ID+" DESC";
        // AUTOINCREMENT ids only grow, so descending id order puts the newest note first; the
        // caller must close the returned Cursor.
        return db.rawQuery(Select,null);

    }

}
