/*
 * Shows the Bangla favourites through EnglishFavourite's list, adapter and delete flow, changing
 * only the inflated layout and the store it reads.
 */
package com.pridenex.englishtobangla;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lists the Bangla favourites as EnglishFavourite lists the English ones.
 */
public class BanglaFacourite extends EnglishFavourite {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.bangla_facourite,container,false);
        recyclerview=view.findViewById(R.id.recyclerview);
        no_arraylist=view.findViewById(R.id.no_arraylist);
        // All three fields must be set before Load_data, which reads the store and both views.
        mySqlHelper=new MySqlHelperBangla(getActivity());
        Load_data();
        return view;
    }
}
