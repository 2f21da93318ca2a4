/*
 * Exercises MainActivity's English to Bangla side under Robolectric: the saved launch direction
 * and the swap control, online and offline translation with the model download path, word lists,
 * row actions, speech with speed and pitch, copying, voice input, restart and the drawer's items.
 * Each test starts a fresh activity through Screens.start and drives it with clicks and idles; the
 * launch direction lives in the "English to Bangla" preferences under "loncherdata".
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The same preferences file MainActivity reads to choose which pane shows first.
     */
    private static SharedPreferences launcher() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("English to Bangla", 0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void startsInTheSavedDirection() {
        MainActivity activity = start();
        // After start the loading overlay is hidden and, with nothing saved, the English pane
        // shows.
        assertEquals(View.GONE, activity.data_loadRelative.getVisibility());
        assertEquals(View.VISIBLE, activity.english_bangla.getVisibility());
        assertEquals(View.GONE, activity.bangla_english.getVisibility());
        assertEquals("English", text(activity.textOne));
        // A first start writes "english" itself, so later starts find a value.
        assertEquals("english", launcher().getString("loncherdata", null));

        // commit is synchronous, so the next start sees "bangla".
        launcher().edit().putString("loncherdata", "bangla").commit();
        activity = start();
        assertEquals(View.GONE, activity.english_bangla.getVisibility());
        assertEquals(View.VISIBLE, activity.bangla_english.getVisibility());
        assertEquals("Bangla", text(activity.textOne));
    }

    @Test
    public void swapFlipsThePanesAndIsSavedForTheNextStart() {
        MainActivity activity = start();
        // One tap on control_layout flips the panes, swaps both labels and starts the swap
        // animation.
        click(activity.control_layout);
        assertEquals(View.GONE, activity.english_bangla.getVisibility());
        assertEquals(View.VISIBLE, activity.bangla_english.getVisibility());
        assertEquals("Bangla", text(activity.textOne));
        assertEquals("English", text(activity.textTwo));
        // Robolectric never shows the window, so Lottie holds a play until its drawable is shown
        activity.animationView.getDrawable().setVisible(true, false);
        assertTrue(activity.animationView.isAnimating());
        // A fresh activity now starts in Bangla, so the swap was saved.
        assertEquals(View.VISIBLE, start().bangla_english.getVisibility());

        // Swapping back also saves "english" again.
        click(activity.control_layout);
        assertEquals(View.VISIBLE, activity.english_bangla.getVisibility());
        assertEquals("English", text(activity.textOne));
        assertEquals("english", launcher().getString("loncherdata", null));
    }

    @Test
    public void translatesOnlineIntoTheSentenceAndWordRowsWithAdRows() {
        MainActivity activity = start();
        activity.ed_english_ed.setText("hello my good friend dog");
        click(activity.translate_eb);
        idle(200);
        // Five words give six rows; position 3 has view type 1 and position 4 type 0, so one extra
        // row sits among the word rows.
        assertEquals("হ্যালো আমার ভালো বন্ধু কুকুর", text(activity.ed_bangla_ed));
        RecyclerView.Adapter<?> rows = activity.recyclerview_ed.getAdapter();
        assertEquals(6, rows.getItemCount());
        assertEquals(1, rows.getItemViewType(3));
        assertEquals(0, rows.getItemViewType(4));
        // Row 0 pairs the first English word with its Bangla meaning.
        assertEquals("hello", text(row(activity.recyclerview_ed, 0, R.id.english_word)));
        assertEquals("হ্যালো", text(row(activity.recyclerview_ed, 0, R.id.bangla_word)));
    }

    @Test
    public void offlineWarnsUntilOkeyThenTranslatesOnDeviceOnly() {
        MainActivity activity = start();
        offline(activity);
        activity.ed_english_ed.setText("good night my friend");
        click(activity.translate_eb);
        // Declining the warning translates nothing and leaves the sentence list hidden.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        idle(200);
        assertEquals("", text(activity.ed_bangla_ed));
        assertEquals(View.GONE, activity.recyclerview_ed.getVisibility());

        click(activity.translate_eb);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting translates on the device: four words give exactly four rows, with no extra
        // rows.
        click(warning.getButton(DialogInterface.BUTTON_POSITIVE));
        idle(200);
        assertEquals("ভালো রাত আমার বন্ধু", text(activity.ed_bangla_ed));
        assertEquals(4, activity.recyclerview_ed.getAdapter().getItemCount());
        assertEquals("ভালো", text(row(activity.recyclerview_ed, 0, R.id.bangla_word)));

        activity.ed_english_ed.setText("dog");
        click(activity.translate_eb);
        idle(200);
        // The same dialog is still the latest, so the warning is not shown again once accepted.
        assertSame(warning, ShadowDialog.getLatestDialog());
        assertEquals("কুকুর", text(activity.ed_bangla_ed));
    }

    @Test
    public void modelNotReadyDownloadsItOnlineAndAsksToConnectOffline() {
        MainActivity activity = start();
        // Marking the model as missing forces the download path on the next translate.
        activity.modelDownloaded = false;
        click(activity.translate_eb);
        // Online, a progress dialog shows and a successful download sets modelDownloaded and
        // toasts.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(activity.modelDownloaded);
        assertEquals("Download successful", ShadowToast.getTextOfLatestToast());

        activity.modelDownloaded = false;
        offline(activity);
        click(activity.translate_eb);
        // Offline, an alert with the download icon shows instead and nothing is translated.
        assertEquals(R.drawable.baseline_arrow_downward_24, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId());
        assertEquals("", text(activity.ed_bangla_ed));
    }

    @Test
    public void wordListShowsOneRowAWordAndATapSpeaksIt() {
        MainActivity activity = start();
        activity.ed_english_ed.setText("good dog");
        click(activity.word_ed);
        idle(1000);
        assertEquals(View.VISIBLE, activity.onlyword_recyclerview_ed.getVisibility());
        // Two words give two word rows; tapping row 1 speaks dog through the English engine.
        assertEquals(2, activity.onlyword_recyclerview_ed.getAdapter().getItemCount());
        click(row(activity.onlyword_recyclerview_ed, 1, R.id.english_word));
        assertEquals("dog", shadowOf(activity.textToSpeech_english).getLastSpokenText());
    }

    @Test
    public void rowCopiesSpeaksSharesAndSavesAFavourite() {
        MainActivity activity = start();
        activity.ed_english_ed.setText("book");
        click(activity.translate_eb);
        idle(200);
        RecyclerView rows = activity.recyclerview_ed;
        // R.id.voice copies "book - বই" and R.id.sound speaks the English, then the Bangla after
        // two leading spaces.
        click(row(rows, 0, R.id.voice));
        assertEquals("book - বই", clipboard(activity));
        click(row(rows, 0, R.id.sound));
        assertEquals("book", shadowOf(activity.textToSpeech_english).getLastSpokenText());
        assertEquals("  বই", shadowOf(activity.textToSpeech_bangla).getLastSpokenText());
        click(row(rows, 0, R.id.share));
        assertEquals("book - বই", shared(activity));

        ImageView heart = row(rows, 0, R.id.favourite);
        click(heart);
        // The heart turns to select_love and the pair is stored with English in column 1 and
        // Bangla in column 2.
        assertEquals(R.drawable.select_love, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("Add Favourite", ShadowToast.getTextOfLatestToast());
        try (Cursor saved = new MySqlHelperEnglish(activity).getData()) {
            assertTrue(saved.moveToFirst());
            assertEquals("book", saved.getString(1));
            assertEquals("বই", saved.getString(2));
        }
    }

    @Test
    public void speaksWithTheBarsSpeedAndPitch() {
        MainActivity activity = start();
        // onInit is fired by hand so the activity sets US English and bn-BD on its engines.
        shadowOf(activity.textToSpeech_english).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(activity.textToSpeech_bangla).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(activity.textToSpeech_english).getCurrentLanguage());
        assertEquals(new Locale("bn", "BD"), shadowOf(activity.textToSpeech_bangla).getCurrentLanguage());
        click(activity.speek_control);
        assertEquals(View.VISIBLE, activity.speek_control_layout.getVisibility());
        // Speed progress 100 gives rate 200 and pitch progress 0 gives 10 in the engine's mParams,
        // read by reflection.
        activity.speet_bar.setProgress(100);
        activity.pitch_par.setProgress(0);
        activity.ed_english_ed.setText("hello");
        click(activity.english_voice_eb);
        Bundle english = ReflectionHelpers.getField(activity.textToSpeech_english, "mParams");
        assertEquals(200, english.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(10, english.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals("hello", shadowOf(activity.textToSpeech_english).getLastSpokenText());
        // English speech is queued with QUEUE_ADD while Bangla below uses QUEUE_FLUSH, which drops
        // anything still queued.
        assertEquals(TextToSpeech.QUEUE_ADD, shadowOf(activity.textToSpeech_english).getQueueMode());

        // Only the speed changes: progress 25 gives rate 50, so the bar's value is taken at each
        // tap.
        activity.speet_bar.setProgress(25);
        activity.ed_bangla_ed.setText("বই");
        click(activity.bangla_voice_eb);
        Bundle bangla = ReflectionHelpers.getField(activity.textToSpeech_bangla, "mParams");
        assertEquals(50, bangla.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals("বই", shadowOf(activity.textToSpeech_bangla).getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadowOf(activity.textToSpeech_bangla).getQueueMode());

        // close hides the speed and pitch panel again.
        click(activity.close);
        assertEquals(View.GONE, activity.speek_control_layout.getVisibility());

        // Recreating destroys the activity, which must shut down both engines.
        activity.recreate();
        idle(0);
        assertTrue(shadowOf(activity.textToSpeech_english).isShutdown());
        assertTrue(shadowOf(activity.textToSpeech_bangla).isShutdown());
    }

    @Test
    public void copiesTheEnglishOrTheBanglaText() {
        MainActivity activity = start();
        activity.ed_english_ed.setText("my book");
        activity.ed_bangla_ed.setText("আমার বই");
        click(activity.copy_english_eb);
        assertEquals("my book", clipboard(activity));
        click(activity.copy_bangla_eb);
        assertEquals("আমার বই", clipboard(activity));
        // The Bangla copy ends with the Copy toast.
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceInputFillsTheEnglishFieldOrSaysNoneIsInstalled() {
        MainActivity activity = start();
        activity.ed_bangla_ed.setText("বই");
        click(activity.voice);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // Of two recognition results only the first fills the English field, and the Bangla field
        // is cleared.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("good morning", "good mourning"))));
        assertEquals("good morning", text(activity.ed_english_ed));
        assertEquals("", text(activity.ed_bangla_ed));

        // With activity checks on, the recognizer intent has no handler, and the click ends in a
        // toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(activity.voice);
        assertEquals("Can not support speech to text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restartClearsBothFieldsAndHidesTheLists() {
        MainActivity activity = start();
        activity.ed_english_ed.setText("dog");
        click(activity.translate_eb);
        click(activity.word_ed);
        idle(1000);
        click(activity.restart);
        assertEquals("", text(activity.ed_english_ed));
        assertEquals("", text(activity.ed_bangla_ed));
        assertEquals(View.GONE, activity.recyclerview_ed.getVisibility());
        assertEquals(View.GONE, activity.onlyword_recyclerview_ed.getVisibility());
    }

    @Test
    public void drawerOpensHomeNotebookRateAndShare() {
        MainActivity activity = start();
        click(activity.menu);
        // Forty steps of 16 ms give the drawer about 640 ms to finish opening.
        for (int frame = 0; frame < 40; frame++) {
            // Robolectric draws no frame, so the drawer's slide is stepped here
            activity.drawerLayout.computeScroll();
            idle(16);
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        Menu menu = activity.navigationView.getMenu();

        // Opening a favourites list and then Home shows the translator and hides the fragment
        // layout.
        menu.performIdentifierAction(R.id.english_favourite, 0);
        menu.performIdentifierAction(R.id.home, 0);
        assertEquals(View.VISIBLE, activity.english_to_bangla.getVisibility());
        assertEquals(View.GONE, activity.fragment_layout.getVisibility());

        menu.performIdentifierAction(R.id.noteBook, 0);
        assertEquals(NoteBook.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.rate_app, 0);
        // With activity checks off, the store app's market address is started as it is.
        assertEquals("market://details?id=com.pridenex.englishtobangla", shadowOf(activity).getNextStartedActivity().getDataString());
        // With checks on the market address has no handler; a browser registered for the web store
        // page lets rate_app open that page instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.pridenex.englishtobangla"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        menu.performIdentifierAction(R.id.rate_app, 0);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Checks are turned off again before sharing, so the share intent can start without a
        // registered handler.
        shadowOf(activity.getApplication()).checkActivities(false);
        menu.performIdentifierAction(R.id.share_app, 0);
        // share_app shares the https form of the store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.pridenex.englishtobangla", shared(activity));
        // After all these actions the first drawer item is still checked.
        assertTrue(menu.getItem(0).isChecked());
    }
}
