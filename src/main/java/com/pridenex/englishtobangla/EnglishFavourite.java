/*
 * Reads the favourites store into a list of maps, shows it in a RecyclerView with one delete
 * button a row, and rebuilds the whole list after each successful delete. onCreateView must assign
 * recyclerview, no_arraylist and mySqlHelper before Load_data runs; BanglaFacourite repeats those
 * steps with its own layout and store. Load_data, the adapter and the delete listener share
 * arrayList, and each reload replaces both the list and the adapter.
 */
package com.pridenex.englishtobangla;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the English favourites newest first, each with a delete button, and the empty-state view
 * when there is none.
 */
public class EnglishFavourite extends Fragment {
    /**
     * Package-private so BanglaFacourite can assign its own views and store before Load_data.
     */
    RecyclerView recyclerview;
    TextView no_arraylist;
    MySqlHelperEnglish mySqlHelper;
    ArrayList<HashMap<String,String>> arrayList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.english_favourite,container,false);
        recyclerview=view.findViewById(R.id.recyclerview);
        no_arraylist=view.findViewById(R.id.no_arraylist);
        mySqlHelper=new MySqlHelperEnglish(getActivity());
        Load_data();
        return view;
    }

    // Rebuilds the list from the store, newest first, and shows the empty-state view only when
    // the store has no pair.
    void Load_data() {
        // A fresh list each time, so rows from an earlier load never linger.
        arrayList=new ArrayList<>();
        Cursor cursor=mySqlHelper.getData();
        // Columns are read by index in the store's order: 0 id, 1 english, 2 bangla.
        while (cursor.moveToNext()){
            HashMap<String,String> hashMap=new HashMap<>();
            hashMap.put("id",cursor.getString(0));
            hashMap.put("english",cursor.getString(1));
            hashMap.put("bangla",cursor.getString(2));
            arrayList.add(hashMap);
        }
        cursor.close();
        // A new adapter on each load replaces the old one, so no change notification is needed.
        recyclerview.setAdapter(new My_adapter());
        // E.g. two saved pairs give size 2 and hide the empty view; none shows it.
        no_arraylist.setVisibility(arrayList.size()>0 ? View.GONE : View.VISIBLE);
    }

    public class My_adapter extends RecyclerView.Adapter<My_adapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View myView=getLayoutInflater().inflate(R.layout.favourite_layout,parent,false);
            return new MyViewHolder(myView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            HashMap<String,String> hashMap=arrayList.get(position);
            // Read at bind time so the listener below deletes this row's own id, not whatever sits
            // at the position later.
            String id=hashMap.get("id");
            holder.english.setText(hashMap.get("english"));
            holder.bangla.setText(hashMap.get("bangla"));

            holder.delete_facourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 0 means no row with this id was removed, so the list is left as it is.
                    int cut=mySqlHelper.deleteData(id);
                    if (cut==0){
                        Toast.makeText(getActivity(),"Sorry, can not delete data",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getActivity(),"Delete",Toast.LENGTH_SHORT).show();
                        // Reloads from the store rather than removing one item, which also
                        // refreshes the empty-state view.
                        Load_data();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView english,bangla;
            ImageView delete_facourite;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                english=itemView.findViewById(R.id.english);
                bangla=itemView.findViewById(R.id.bangla);
                delete_facourite=itemView.findViewById(R.id.delete_facourite);
            }
        }
    }
}
