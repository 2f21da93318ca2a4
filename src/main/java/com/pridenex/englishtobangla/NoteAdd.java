/*
 * Lets the user type a title and a description and save them as a new note stamped with the
 * current date. The helper's writable database is opened once in onCreate. Each tap on save
 * inserts a row through insertData and reports the result with a Toast. On success it also clears
 * both fields and opens the note list.
 */
package com.pridenex.englishtobangla;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NoteAdd extends AppCompatActivity {

    EditText title,discription;
    TextView save;
    MySqlNoteBook mySqlNoteBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_add);

        getSupportActionBar().hide();

        title=findViewById(R.id.title);
        discription=findViewById(R.id.discription);
        save=findViewById(R.id.save);

        mySqlNoteBook=new MySqlNoteBook(NoteAdd.this);
        // Opening the database here creates the table on first use, before any save is tapped.
        mySqlNoteBook.getWritableDatabase();

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title_t=title.getText().toString();
                String discription_d=discription.getText().toString();
                // The date is stored as text in day/month/year form with zero padding, so day 5 of
                // month 3 is written as 05/03 followed by the year.
                String date=new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

                long n=mySqlNoteBook.insertData(title_t,discription_d,date);

                // insertData gives -1 when the row could not be written; any other value is the
                // new row id.
                if (n==-1){
                    Toast.makeText(NoteAdd.this," Sorry, Can not save Data",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(NoteAdd.this,"Save",Toast.LENGTH_SHORT).show();
                    title.setText("");
                    discription.setText("");
                    // Each successful save starts a new NoteBook screen, which loads the list with
                    // the new note first.
                    startActivity(new Intent(NoteAdd.this,NoteBook.class));


                }
            }
        });




    }
}
