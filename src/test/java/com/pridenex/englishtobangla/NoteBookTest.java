/*
 * Drives the notebook screens from a MainActivity started by Screens.start: notebook() opens
 * NoteBook through the drawer's menu item, and next() builds whichever screen the previous one
 * last started, so each step follows the intent the app itself sent. Notes are seeded by writing
 * through MySqlNoteBook, and a new NoteBook is then opened to show them. The tests check list
 * order, adding a note with today's date, editing it, and deleting it behind a confirmation
 * dialog. Rows are read through Screens.row, which idles the main looper first so the list is laid
 * out.
 */
package com.pridenex.englishtobangla;

import static com.pridenex.englishtobangla.Screens.click;
import static com.pridenex.englishtobangla.Screens.row;
import static com.pridenex.englishtobangla.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NoteBookTest {

    /** The screen that `from` started last, started as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the queued start off the source screen, so next calls must
        // follow the order in which the app started screens; setup carries the new screen through
        // create, start and resume.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** NoteBook as the drawer's "Notebook" starts it. */
    private static NoteBook notebook() {
        MainActivity main = start();
        // Fires the Notebook entry's action by its id without opening the drawer, and next then
        // builds the NoteBook it started.
        main.navigationView.getMenu().performIdentifierAction(R.id.noteBook, 0);
        return next(main, NoteBook.class);
    }

    /**
     * Position counts from the top of the list, so 0 is the newest note.
     */
    private static String note(NoteBook notebook, int position, int id) {
        return ((TextView) row(notebook.recyclerView, position, id)).getText().toString();
    }

    /**
     * Uses the dd/MM/yyyy pattern in the default locale, so a saved note's date can be compared
     * with the current day as a string.
     */
    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    }

    @Test
    public void listsNotesNewestFirstInTwoColumnsWithTheAnimationOnlyWhenEmpty() {
        // Opened while the table is empty, so the empty-list animation shows; the screen then
        // serves as the Context for storing two notes.
        NoteBook empty = notebook();
        assertEquals(View.VISIBLE, empty.animationView.getVisibility());
        MySqlNoteBook notes = new MySqlNoteBook(empty);
        notes.insertData("First", "one", "01/01/2026");
        notes.insertData("Second", "two", "02/01/2026");

        // The first screen was built before the notes were stored, so a new one is opened to list
        // them.
        NoteBook notebook = notebook();
        assertEquals(View.GONE, notebook.animationView.getVisibility());
        assertEquals(2, ((StaggeredGridLayoutManager) notebook.recyclerView.getLayoutManager()).getSpanCount());
        // The note stored second is at position 0 and the first at position 1, so the list runs
        // newest first.
        assertEquals("Second", note(notebook, 0, R.id.tv_title));
        assertEquals("two", note(notebook, 0, R.id.tv_discription));
        assertEquals("02/01/2026", note(notebook, 0, R.id.tv_date));
        assertEquals("First", note(notebook, 1, R.id.tv_title));

        // Back is expected to start MainActivity, which is why the started intent's class is
        // checked.
        click(notebook.back_button);
        assertEquals(MainActivity.class.getName(), shadowOf(notebook).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addsANoteWithTodaysDate() {
        NoteBook notebook = notebook();
        click(notebook.add_note);
        // After save the title field is cleared and NoteAdd has started a NoteBook, which next
        // builds to read the new top row.
        NoteAdd add = next(notebook, NoteAdd.class);
        add.title.setText("Words");
        add.discription.setText("book, fish");
        click(add.save);
        assertEquals("Save", ShadowToast.getTextOfLatestToast());
        assertEquals("", add.title.getText().toString());

        NoteBook shown = next(add, NoteBook.class);
        assertEquals("Words", note(shown, 0, R.id.tv_title));
        assertEquals("book, fish", note(shown, 0, R.id.tv_discription));
        assertEquals(today(), note(shown, 0, R.id.tv_date));
    }

    @Test
    public void editsANoteAndKeepsTheTextWhenNoNoteIsUpdated() {
        // The note is stored through MainActivity as the Context before the notebook opens, so it
        // is the only row.
        MySqlNoteBook notes = new MySqlNoteBook(start());
        notes.insertData("Words", "book", "01/01/2026");
        NoteBook notebook = notebook();
        // The row's edit button opens EditNote with that note's title and description already
        // filled in.
        click(row(notebook.recyclerView, 0, R.id.edit));
        EditNote edit = next(notebook, EditNote.class);
        assertEquals("Words", edit.title.getText().toString());
        assertEquals("book", edit.discription.getText().toString());
        edit.discription.setText("book, fish");
        click(edit.save);
        assertEquals("Update", ShadowToast.getTextOfLatestToast());

        NoteBook shown = next(edit, NoteBook.class);
        assertEquals("book, fish", note(shown, 0, R.id.tv_discription));
        // Saving gives the note today's date even though only the description changed.
        assertEquals(today(), note(shown, 0, R.id.tv_date));

        // Deleting the row with EditNote.ID while the edit screen is open makes the next save
        // update nothing, so the failure toast shows and the typed text stays in the field.
        notes.deleteData(EditNote.ID);
        edit.discription.setText("lost?");
        click(edit.save);
        assertEquals(" Sorry, Can not update Data", ShadowToast.getTextOfLatestToast());
        assertEquals("lost?", edit.discription.getText().toString());
    }

    @Test
    public void deletesANoteOnlyOnYes() {
        new MySqlNoteBook(start()).insertData("Words", "book", "01/01/2026");
        NoteBook notebook = notebook();
        // Delete opens a confirmation dialog; the negative button leaves the one row in place.
        click(row(notebook.recyclerView, 0, R.id.delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, notebook.recyclerView.getAdapter().getItemCount());

        click(row(notebook.recyclerView, 0, R.id.delete));
        // Only the positive button removes the row, and the same adapter drops to zero without the
        // screen being reopened.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Delete", ShadowToast.getTextOfLatestToast());
        assertEquals(0, notebook.recyclerView.getAdapter().getItemCount());
    }
}
