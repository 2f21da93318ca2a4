/*
 * Edits one saved note: NoteBook's static ID, TITLE and Discription fill the two fields, and save
 * writes the typed title and text with today's date back under that ID, then opens NoteBook on
 * success.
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

public class EditNote extends AppCompatActivity {

    // Set by NoteBook just before it starts this screen.
    public static String ID,TITLE,Discription;

    EditText title,discription;
    TextView save;
    MySqlNoteBook mySqlNoteBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_note);

        getSupportActionBar().hide();

        title=findViewById(R.id.title);
        discription=findViewById(R.id.discription);
        save=findViewById(R.id.save);
        title.setText(TITLE);
        discription.setText(Discription);

        mySqlNoteBook=new MySqlNoteBook(EditNote.this);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title_t=title.getText().toString();
                String discription_d=discription.getText().toString();
                // Day, month and four-digit year, zero-padded, in the device's default locale.
                String date=new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

                int n=mySqlNoteBook.updateData(ID,title_t,discription_d,date);

                // No row updated: the fields keep their text so nothing typed is lost.
                if (n==0){
                    Toast.makeText(EditNote.this," Sorry, Can not update Data",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(EditNote.this,"Update",Toast.LENGTH_SHORT).show();
                    // Starts a new NoteBook screen without finishing this one, so Back returns
                    // here.
                    startActivity(new Intent(EditNote.this,NoteBook.class));
                }
            }
        });
    }
}
