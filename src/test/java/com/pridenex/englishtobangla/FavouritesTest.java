/*
 * Checks both favourites screens opened from MainActivity's drawer: rows appear newest first, each
 * delete reloads the list until the empty-state view shows, and the back control restores the
 * translator. English pairs are seeded straight into the store; Bangla pairs are saved through the
 * pane's heart button.
 */
package com.pridenex.englishtobangla;

import static com.pridenex.englishtobangla.Screens.click;
import static com.pridenex.englishtobangla.Screens.idle;
import static com.pridenex.englishtobangla.Screens.row;
import static com.pridenex.englishtobangla.Screens.start;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** Opens a favourites list from the drawer. */
    private static RecyclerView open(MainActivity activity, int item) {
        // Runs the drawer item's action, then idles so the fragment it shows is attached before
        // its list is looked up.
        activity.navigationView.getMenu().performIdentifierAction(item, 0);
        idle(0);
        return activity.findViewById(R.id.fragment).findViewById(R.id.recyclerview);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void englishFavouritesShowNewestFirstDeleteOneByOneToTheEmptyStateAndGoBack() {
        MainActivity activity = start();
        MySqlHelperEnglish store = new MySqlHelperEnglish(activity);
        // Inserted in this order, fish gets the higher id and so comes first under the
        // newest-first order.
        store.insert_data("book", "বই");
        store.insert_data("fish", "মাছ");
        RecyclerView list = open(activity, R.id.english_favourite);
        assertEquals("English Favourite List", activity.favourite_text.getText().toString());
        assertEquals(View.GONE, activity.english_to_bangla.getVisibility());
        assertEquals("fish", text(list, 0, R.id.english));
        assertEquals("মাছ", text(list, 0, R.id.bangla));
        assertEquals("book", text(list, 1, R.id.english));
        View empty = activity.findViewById(R.id.no_arraylist);
        assertEquals(View.GONE, empty.getVisibility());

        // Deleting row 0 removes fish; the reload leaves book alone at row 0.
        click(row(list, 0, R.id.delete_facourite));
        assertEquals("Delete", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("book", text(list, 0, R.id.english));
        click(row(list, 0, R.id.delete_facourite));
        assertEquals(0, list.getAdapter().getItemCount());
        // With the last pair gone the adapter is empty and the empty-state view shows.
        assertEquals(View.VISIBLE, empty.getVisibility());

        // fragment_back hides the favourites container and shows the translator again.
        click(activity.fragment_back);
        assertEquals(View.VISIBLE, activity.english_to_bangla.getVisibility());
        assertEquals(View.GONE, activity.fragment_relative.getVisibility());
    }

    @Test
    public void banglaFavouritesShowThePanesPairsNewestFirstAndDeleteOne() {
        RuntimeEnvironment.getApplication().getSharedPreferences("English to Bangla", 0)
                .edit().putString("loncherdata", "bangla").commit();
        MainActivity activity = start();
        BanglaEnglish pane = (BanglaEnglish) activity.getSupportFragmentManager().findFragmentById(R.id.bangla_fragment);
        for (String word : new String[]{"বই", "মাছ"}) {
            pane.ed_bangla.setText(word);
            click(pane.translete);
            idle(200);
            // Each single word yields one row, so row 0's heart saves that word's pair.
            click(row(pane.translate_recyclerview, 0, R.id.favourite));
        }
        RecyclerView list = open(activity, R.id.bangla_favourite);
        assertEquals("Bangla Favourite List", activity.favourite_text.getText().toString());
        // In the Bangla list the english view holds the Bangla word and the bangla view the
        // English.
        assertEquals("মাছ", text(list, 0, R.id.english));
        assertEquals("fish", text(list, 0, R.id.bangla));
        assertEquals("বই", text(list, 1, R.id.english));

        // Row 1 is the older pair, বই; deleting it leaves মাছ and keeps the empty view hidden.
        click(row(list, 1, R.id.delete_facourite));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("মাছ", text(list, 0, R.id.english));
        assertEquals(View.GONE, activity.findViewById(R.id.no_arraylist).getVisibility());
    }
}
