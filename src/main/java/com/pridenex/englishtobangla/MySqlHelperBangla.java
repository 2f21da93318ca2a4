package com.pridenex.englishtobangla;

import android.content.Context;

/**
 * Keeps the Bangla favourites, in the same table form as the English ones.
 */
public class MySqlHelperBangla extends MySqlHelperEnglish {

    public MySqlHelperBangla(Context context) {
        super(context,"banglafavourite.db");
    }

    // Gives the new row id, or -1 when the insert fails.
    public long insettData(String bangla, String english){
        return insert_data(english,bangla);
    }
}
