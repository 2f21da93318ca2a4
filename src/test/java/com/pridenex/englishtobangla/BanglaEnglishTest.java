/*
 * Exercises the Bangla to English pane of MainActivity under Robolectric: each test saves the
 * "bangla" launch direction first so that pane is the one shown, then types into its fields,
 * clicks its controls and checks the English field, the sentence and word lists, spoken text,
 * clipboard, shares and the Bangla favourites store. The Screens helpers start the activity, click
 * views, idle and reach views inside list rows.
 */
package com.pridenex.englishtobangla;

import static com.pridenex.englishtobangla.Screens.clipboard;
import static com.pridenex.englishtobangla.Screens.click;
import static com.pridenex.englishtobangla.Screens.idle;
import static com.pridenex.englishtobangla.Screens.offline;
import static com.pridenex.englishtobangla.Screens.row;
import static com.pridenex.englishtobangla.Screens.shared;
import static com.pridenex.englishtobangla.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BanglaEnglishTest {

    /** The Bangla to English pane as MainActivity adds it, started in that direction. */
    private static BanglaEnglish pane() {
        // commit writes synchronously, so the saved direction is in place before start() creates
        // the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("English to Bangla", 0)
                .edit().putString("loncherdata", "bangla").commit();
        return (BanglaEnglish) start().getSupportFragmentManager().findFragmentById(R.id.bangla_fragment);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void translatesOnlineIntoTheSentenceAndWordRowsWithAdRows() {
        BanglaEnglish pane = pane();
        pane.ed_bangla.setText("আমার বই এবং তিন মাছ");
        click(pane.translete);
        idle(200);
        assertEquals("my book and three fish", text(pane.ed_english));
        RecyclerView.Adapter<?> rows = pane.translate_recyclerview.getAdapter();
        // Four words give six rows, so two rows are not word rows; position 3 is one of them, with
        // view type 1.
        assertEquals(6, rows.getItemCount());
        assertEquals(1, rows.getItemViewType(3));
        // In this direction the english_word view holds the Bangla word and bangla_word its
        // English meaning.
        assertEquals("আমার", text(row(pane.translate_recyclerview, 0, R.id.english_word)));
        assertEquals("my", text(row(pane.translate_recyclerview, 0, R.id.bangla_word)));
    }

    @Test
    public void offlineWarnsUntilOkeyThenTranslatesOnDeviceOnly() {
        BanglaEnglish pane = pane();
        offline(pane.getActivity());
        pane.ed_bangla.setText("ভালো রাত");
        click(pane.translete);
        // Declining the offline warning translates nothing, so the English field stays empty.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        idle(200);
        assertEquals("", text(pane.ed_english));

        click(pane.translete);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting it translates on the device: two words give exactly two rows, with no extra
        // rows.
        click(warning.getButton(DialogInterface.BUTTON_POSITIVE));
        idle(200);
        assertEquals("good night", text(pane.ed_english));
        assertEquals(2, pane.translate_recyclerview.getAdapter().getItemCount());

        pane.ed_bangla.setText("মাছ");
        click(pane.translete);
        idle(200);
        // No new dialog appears for the next offline translate once the warning was accepted.
        assertSame(warning, ShadowDialog.getLatestDialog());
        assertEquals("fish", text(pane.ed_english));
    }

    @Test
    public void wordListShowsOneRowAWordAndATapSpeaksIt() {
        BanglaEnglish pane = pane();
        pane.ed_bangla.setText("ভালো মাছ");
        click(pane.word);
        idle(1000);
        assertEquals(2, pane.word_recyclerview.getAdapter().getItemCount());
        // Tapping a word row speaks its Bangla word, here row 1, মাছ, through the Bangla engine.
        click(row(pane.word_recyclerview, 1, R.id.english_word));
        assertEquals("মাছ", shadowOf(pane.textToSpeech_bangla).getLastSpokenText());
    }

    @Test
    public void rowCopiesSpeaksSharesAndSavesABanglaFavourite() {
        BanglaEnglish pane = pane();
        pane.ed_bangla.setText("বই");
        click(pane.translete);
        idle(200);
        RecyclerView rows = pane.translate_recyclerview;
        // R.id.voice copies the pair and R.id.sound speaks both words.
        click(row(rows, 0, R.id.voice));
        assertEquals("বই - book", clipboard(pane.getActivity()));
        click(row(rows, 0, R.id.sound));
        assertEquals("বই", shadowOf(pane.textToSpeech_bangla).getLastSpokenText());
        // The English half is spoken after three leading spaces, by its own engine.
        assertEquals("   book", shadowOf(pane.textToSpeech_english).getLastSpokenText());
        click(row(rows, 0, R.id.share));
        assertEquals("বই - book", shared(pane.getActivity()));

        ImageView heart = row(rows, 0, R.id.favourite);
        click(heart);
        // The heart swaps to select_love and the pair is saved at once.
        assertEquals(R.drawable.select_love, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("Add Favourite", ShadowToast.getTextOfLatestToast());
        // In the Bangla store the english column (index 1) holds the Bangla word and the bangla
        // column the English one.
        try (Cursor saved = new MySqlHelperBangla(pane.getActivity()).getData()) {
            assertTrue(saved.moveToFirst());
            assertEquals("বই", saved.getString(1));
            assertEquals("book", saved.getString(2));
        }
    }

    @Test
    public void speaksWithTheBarsSpeedAndPitchAndCopiesEachText() {
        BanglaEnglish pane = pane();
        // onInit is fired by hand so the pane sets each engine's language; US English and bn-BD
        // result.
        shadowOf(pane.textToSpeech_english).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(pane.textToSpeech_bangla).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(pane.textToSpeech_english).getCurrentLanguage());
        assertEquals(new Locale("bn", "BD"), shadowOf(pane.textToSpeech_bangla).getCurrentLanguage());
        click(pane.speek_control);
        assertEquals(View.VISIBLE, pane.speek_control_layout.getVisibility());
        pane.speet_bar.setProgress(2);
        pane.pitch_par.setProgress(75);
        pane.ed_bangla.setText("আমার বই");
        pane.ed_english.setText("my book");
        click(pane.vo_bangla);
        // Rate and pitch are read from the engine's mParams bundle by reflection: speed progress 2
        // gives rate 10 and pitch progress 75 gives 150.
        Bundle bangla = ReflectionHelpers.getField(pane.textToSpeech_bangla, "mParams");
        assertEquals(10, bangla.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(150, bangla.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals("আমার বই", shadowOf(pane.textToSpeech_bangla).getLastSpokenText());
        click(pane.vo_english);
        assertEquals("my book", shadowOf(pane.textToSpeech_english).getLastSpokenText());
        // English speech uses QUEUE_ADD, so it waits behind anything already queued.
        assertEquals(TextToSpeech.QUEUE_ADD, shadowOf(pane.textToSpeech_english).getQueueMode());
        click(pane.close);
        assertEquals(View.GONE, pane.speek_control_layout.getVisibility());

        click(pane.co_bangla);
        assertEquals("আমার বই", clipboard(pane.getActivity()));
        click(pane.co_english);
        assertEquals("my book", clipboard(pane.getActivity()));

        // Recreating the activity destroys the pane, which must shut down both engines.
        pane.getActivity().recreate();
        idle(0);
        assertTrue(shadowOf(pane.textToSpeech_english).isShutdown());
        assertTrue(shadowOf(pane.textToSpeech_bangla).isShutdown());
    }

    @Test
    public void voiceInputFillsTheBanglaField() {
        BanglaEnglish pane = pane();
        Activity activity = pane.getActivity();
        pane.ed_english.setText("book");
        click(pane.voice);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The recognizer is asked for Bangla (bn_BD); the first result fills the Bangla field and
        // the English one is cleared.
        assertEquals("bn_BD", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("আমার বই"))));
        assertEquals("আমার বই", text(pane.ed_bangla));
        assertEquals("", text(pane.ed_english));
    }

    @Test
    public void restartClearsBothFieldsAndHidesTheLists() {
        BanglaEnglish pane = pane();
        pane.ed_bangla.setText("মাছ");
        click(pane.translete);
        click(pane.word);
        idle(1000);
        // Restart empties both fields and hides both lists even after a translate and a word
        // lookup.
        click(pane.restart);
        assertEquals("", text(pane.ed_bangla));
        assertEquals("", text(pane.ed_english));
        assertEquals(View.GONE, pane.translate_recyclerview.getVisibility());
        assertEquals(View.GONE, pane.word_recyclerview.getVisibility());
    }
}
