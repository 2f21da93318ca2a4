/*
 * Shows every saved note as a card in a two-column staggered grid and lets the user edit or delete
 * each one. Notes are read from MySqlNoteBook, newest first, into arrayList, a list of string maps
 * keyed id, title, discription and date. The inner adapter binds cards directly from that shared
 * field. The list is rebuilt and a new adapter set in onCreate, in onResume and after each
 * successful delete. A Lottie animation marks the empty state.
 */
package com.pridenex.englishtobangla;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.HashMap;

public class NoteBook extends AppCompatActivity {
    MySqlNoteBook mySqlNoteBook;
    ImageView add_note,back_button;
    RecyclerView recyclerView;
    /**
     * Shared by the activity and the inner adapter; each reload replaces it with a new list rather
     * than clearing it, and the adapter reads the field when it binds, so it sees the list
     * assigned last.
     */
    ArrayList<HashMap<String,String>> arrayList=new ArrayList<>();
    /**
     * A new map is made for every cursor row before it is added, so each list entry is separate;
     * reusing one map would make every card show the last row.
     */
    HashMap<String,String> hashMap=new HashMap<>();
    /**
     * Empty-state animation, hidden when arrayList has entries.
     */
    LottieAnimationView animationView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_book);
        getSupportActionBar().hide();
        back_button=findViewById(R.id.back_button);
        recyclerView=findViewById(R.id.recyclerView);
        add_note=findViewById(R.id.add_note);
        animationView=findViewById(R.id.animationView);

        mySqlNoteBook=new MySqlNoteBook(NoteBook.this);
        // Getting the writable database here creates the table on first launch, before getData
        // queries it.
        mySqlNoteBook.getWritableDatabase();

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NoteBook.this,MainActivity.class));
            }
        });



        Cursor cursor=mySqlNoteBook.getData();
        arrayList=new ArrayList<>();

        while (cursor.moveToNext()){
            hashMap=new HashMap<>();
            // Columns are read by position: 0 id, 1 textone shown as title, 2 texttwo shown as
            // description, 3 date, matching the helper's CREATE TABLE order.
            hashMap.put("id",cursor.getString(0));
            hashMap.put("title",cursor.getString(1));
            hashMap.put("discription",cursor.getString(2));
            hashMap.put("date",cursor.getString(3));
            arrayList.add(hashMap);

        }
        // The maps already hold the strings, so the cursor can be released before the adapter is
        // set.
        cursor.close();


        // My_adapter is an inner class and reads this activity's arrayList directly, so it takes
        // no data in its constructor.
        My_adapter my_adapter=new My_adapter();
       recyclerView.setAdapter(my_adapter);
        // Two columns, filled vertically, with cards of varying height.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        add_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startActivity(new Intent(NoteBook.this, NoteAdd.class));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on every return to this screen, for example when
        // a screen started from here closes, so changes saved elsewhere show up.
        arrayList=new ArrayList<>();


        Cursor cursor=mySqlNoteBook.getData();
        while (cursor.moveToNext()){
            hashMap=new HashMap<>();
            hashMap.put("id",cursor.getString(0));
            hashMap.put("title",cursor.getString(1));
            hashMap.put("discription",cursor.getString(2));
            hashMap.put("date",cursor.getString(3));
            arrayList.add(hashMap);

        }
        cursor.close();

        My_adapter my_adapter=new My_adapter();
        recyclerView.setAdapter(my_adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

           // Hides the animation when at least one note exists and shows it when the table is
           // empty.
           if (arrayList.size()>0){
            animationView.setVisibility(View.GONE);

           }else {
               animationView.setVisibility(View.VISIBLE);
                  }


    }

    @Override
    protected void onStart() {
        super.onStart();

           // onStart runs before onResume and only hides the animation; the visible case is left
           // to onResume.
           if (arrayList.size()>0){
            animationView.setVisibility(View.GONE);

           }


    }



    /**
     * Creates and binds note cards by position from the outer arrayList. getItemCount and
     * onBindViewHolder read the same field, and each reload sets a new adapter so both see the
     * list built last.
     */
    public class My_adapter extends RecyclerView.Adapter<My_adapter.MyViewHolder> {


        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false gives the card the RecyclerView's layout
            // params, and leaves adding it to the RecyclerView.
            View myView=layoutInflater.inflate(R.layout.layout_note,parent,false);

            return new MyViewHolder(myView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            HashMap<String,String> hashMap2=arrayList.get(position);
            // These locals are captured by the listeners below; each bind sets new listeners, so a
            // recycled holder acts on the note it currently shows.
            String id=hashMap2.get("id");

            String title=hashMap2.get("title");
            String discription=hashMap2.get("discription");
            String date=hashMap2.get("date");


            holder.tv_title.setText(title);
            holder.tv_discription.setText(discription);
            holder.tv_date.setText(date);


            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets EditNote's static ID, TITLE and Discription fields to this note's
                    // values before starting it; the date is not passed.
                    EditNote.ID=id;
                    EditNote.TITLE=title;
                    EditNote.Discription=discription;
                  startActivity(new Intent(NoteBook.this,EditNote.class));
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                            // Asks for confirmation first; only the Yes button calls into the
                            // database.
                            AlertDialog.Builder builder = new AlertDialog.Builder(NoteBook.this)
                                                //set icon
                                                    .setIcon(R.drawable.delete)
                                                        //set title
                                                    .setTitle("Delete Note")
                                                        //set message
                                                    .setMessage("Do you want to delete the note?")
                                                        //positive button
                                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {

                                                            // deleteData returns the number of rows removed, so
                                                            // 0 means no row had this id.
                                                            int cut=mySqlNoteBook.deleteData(id);
                                                           if (cut==0){
                                                               Toast.makeText(NoteBook.this,"Sorry, can not delete data",Toast.LENGTH_SHORT).show();
                                                           }else {

                                                               Toast.makeText(NoteBook.this,"Delete",Toast.LENGTH_SHORT).show();

                                                               // After a delete the whole list is read again from
                                                               // the table and a new adapter is set, rather than
                                                               // removing the single card in place.
                                                               arrayList=new ArrayList<>();

                                                               Cursor cursor=mySqlNoteBook.getData();
                                                               while (cursor.moveToNext()){
                                                                   hashMap=new HashMap<>();
                                                                   hashMap.put("id",cursor.getString(0));
                                                                   hashMap.put("title",cursor.getString(1));
                                                                   hashMap.put("discription",cursor.getString(2));
                                                                   hashMap.put("date",cursor.getString(3));
                                                                   arrayList.add(hashMap);

                                                               }
                                                               cursor.close();

                                                               My_adapter my_adapter=new My_adapter();
                                                               recyclerView.setAdapter(my_adapter);
                                                               recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                                               // Shows the animation once the last note is gone;
                                                               // with notes left its visibility is not changed
                                                               // here.
                                                               if (arrayList.size()==0){
                                                                   animationView.setVisibility(View.VISIBLE);
                                                               }

                                                           }
                                                             }
                                                    })
                                                        //negative button
                                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                        }
                                                    });
                                                builder.show();
                }
            });


        }

        @Override
        public int getItemCount() {

            // Size of the list that arrayList holds when RecyclerView asks.
            return arrayList.size();
        }

        /**
         * Looks up the card's text views and edit and delete icons once, so each bind only sets
         * text and listeners.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title,tv_discription,tv_date;
            ImageView edit,delete;
            LinearLayout linearlayout;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                tv_title=itemView.findViewById(R.id.tv_title);
                tv_discription=itemView.findViewById(R.id.tv_discription);
                tv_date=itemView.findViewById(R.id.tv_date);
                edit=itemView.findViewById(R.id.edit);
                delete=itemView.findViewById(R.id.delete);







            }
        }
    }


}
