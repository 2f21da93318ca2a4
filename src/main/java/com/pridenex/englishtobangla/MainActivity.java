/*
 * Runs the main English–Bangla translation screen. onCreate shows a loading view, then a runnable
 * posted 200 ms later finds every view, starts ads, two text-to-speech engines and an ML Kit
 * English-to-Bengali translator, attaches all click handlers and reveals the main layout. Each
 * translate tap takes a path chosen by the modelDownloaded flag and the live network state:
 * TranslateAPI with ML Kit fallback when online, ML Kit alone when offline, or a model download
 * through Internet(). Make_Hasmap splits the English text into the shared arrayList, and
 * Make_filalhasmap copies it into finalarraylist with ad markers; the two inner adapters read
 * these lists. Speech recognition, camera or gallery pick, cropping and OCR all return through
 * onActivityResult and fill ed_english_ed.
 */
package com.pridenex.englishtobangla;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.material.navigation.NavigationView;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.mannan.translateapi.TranslateAPI;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Most view fields here are assigned inside the delayed runnable in onCreate, so they stay null
 * for the first 200 ms; every listener that reads them is also attached inside that runnable,
 * after the assignments.
 */
public class MainActivity extends AppCompatActivity {
/**
 * The two input panels for the two directions; the code always makes one VISIBLE and the other
 * GONE, chosen by the "loncherdata" preference.
 */
LinearLayout english_bangla,bangla_english;
ImageView  bangla_voice_eb,copy_bangla_eb;
/**
 * The English engine is set to en-US and the Bangla engine to bn-BD in their onInit callbacks;
 * word rows and the speaker buttons use both.
 */
TextToSpeech textToSpeech_english,textToSpeech_bangla;
/**
 * The preferences file is named by the app_name string resource; the single editor is reused, and
 * every put is followed by apply().
 */
SharedPreferences sharedPreferences;
SharedPreferences.Editor editor;

RelativeLayout fragment_layout,fragment_relative;
LinearLayout control_layout;
DrawerLayout drawerLayout;
NavigationView navigationView;

ImageView menu,fragment_back;

EditText ed_english_ed,ed_bangla_ed;
TextView translate_eb,favourite_text;

RecyclerView recyclerview_ed;

ImageView voice,scan,word_ed,speek_control,english_voice_eb,copy_english_eb,restart,close;

/**
 * Request codes for startActivityForResult and requestPermissions; their values differ, so
 * onActivityResult and onRequestPermissionsResult can tell the callers apart.
 */
private static final int STORAGE_REQUEST_CODE=400;
private static final int IMAGE_PICK_GALLERY_CODE=1000;
private static final int IMAGE_PICK_CAMERA_CODE=1001;
private static final int CAMERA_REQUEST_CODE=200;
/**
 * cameraPermission holds CAMERA then WRITE_EXTERNAL_STORAGE, and onRequestPermissionsResult reads
 * grantResults[0] and [1] in that order; storagePermission holds only the storage entry.
 */
String [] cameraPermission;
String [] storagePermission;
protected static final int RESULT_SPEECH=100;

/**
 * An ImageView used as a decoder: the cropped image URI is set on it and its drawable is read back
 * as a Bitmap for OCR.
 */
ImageView falseImage;

RecyclerView onlyword_recyclerview_ed;
CardView progressbar_eb,speek_control_layout,bangla_carve_eb;
/**
 * Both bars are read as progress / 50 when a speaker button is tapped, so progress 50 gives a rate
 * or pitch of 1.0.
 */
SeekBar pitch_par,speet_bar;

LottieAnimationView animationView;
RelativeLayout english_to_bangla,data_loadRelative,mainRelative;
TextView textOne,textTwo;

Animation left_to_right,right_to_left;

int noteid;
int adload_intrestial=0;

//////////////////////Database///////////////////
MySqlHelperEnglish mySqlHelperEnglish;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Hides the action bar; the drawer opens from the menu ImageView instead.
    getSupportActionBar().hide();
    data_loadRelative=findViewById(R.id.data_loadRelative);
    mainRelative=findViewById(R.id.mainRelative);
    // The loading view is visible from the start and hidden at the end of the delayed runnable,
    // when mainRelative is shown.
    data_loadRelative.setVisibility(View.VISIBLE);
    // All wiring below runs once on the main thread 200 ms after onCreate, so the first frame can
    // show only the loading view; onDestroy relies on this by checking for null engines.
    new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
/////////////////////////All Id Linked/////////////////////////////////////////////
            english_bangla=findViewById(R.id.english_bangla);
            fragment_layout=findViewById(R.id.fragment_layout);
            control_layout=findViewById(R.id.control_layout);
            bangla_english=findViewById(R.id.bangla_english);
            drawerLayout=findViewById(R.id.drawerLayout);
            menu=findViewById(R.id.menu);
            ed_english_ed=findViewById(R.id.ed_english_ed);
            ed_bangla_ed=findViewById(R.id.ed_bangla_ed);
            translate_eb=findViewById(R.id.translate_eb);
            recyclerview_ed=findViewById(R.id.recyclerview_ed);
            voice=findViewById(R.id.voice);
            falseImage=findViewById(R.id.falseImage);
            scan=findViewById(R.id.scan);
            word_ed=findViewById(R.id.word_ed);
            onlyword_recyclerview_ed=findViewById(R.id.onlyword_recyclerview_ed);
            progressbar_eb=findViewById(R.id.progressbar_eb);
            speek_control=findViewById(R.id.speek_control);
            speek_control_layout=findViewById(R.id.speek_control_layout);
            restart=findViewById(R.id.restart);
            bangla_carve_eb=findViewById(R.id.bangla_carve_eb);
            close=findViewById(R.id.close);
            pitch_par=findViewById(R.id.pitch_par);
            speet_bar=findViewById(R.id.speet_bar);
            english_voice_eb=findViewById(R.id.english_voice_eb);
            copy_english_eb=findViewById(R.id.copy_english_eb);
            bangla_voice_eb=findViewById(R.id.bangla_voice_eb);
            copy_bangla_eb=findViewById(R.id.copy_bangla_eb);
            navigationView=findViewById(R.id.navigationview);
            english_to_bangla=findViewById(R.id.english_to_bangla);
            fragment_relative=findViewById(R.id.fragment_relative);
            fragment_back=findViewById(R.id.fragment_back);
            textOne=findViewById(R.id.textOne);
            textTwo=findViewById(R.id.textTwo);
            animationView=findViewById(R.id.animationView);
            favourite_text=findViewById(R.id.favourite_text);

            // right_to_left drives textOne and left_to_right drives textTwo in the swap handler,
            // so the two labels move in opposite directions.
            left_to_right= AnimationUtils.loadAnimation(MainActivity.this,R.anim.left_to_right);
            right_to_left= AnimationUtils.loadAnimation(MainActivity.this,R.anim.right_to_left_slow);

/////////////////////Database Helper//////////////
            mySqlHelperEnglish=new MySqlHelperEnglish(MainActivity.this);
            // Opens the helper's writable database once during setup; favourite taps later insert
            // through the same helper.
            mySqlHelperEnglish.getWritableDatabase();

//////////Launcher Intialize/////////////
            sharedPreferences=getSharedPreferences(getString(R.string.app_name),MODE_PRIVATE);
            editor=sharedPreferences.edit();
            // The default "DefultValue" contains neither "bangla" nor "english", so on a first
            // launch the chain below falls to the else branch and stores "english".
            String laucherdata=sharedPreferences.getString("loncherdata","DefultValue");

////////////////All Ad Id Intialize//////////
            MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });


            // One AdRequest is built and reused for both the banner and the interstitial load.
            mAdView= findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

    /////////////////Interstial Ad ID////////////////////
            InterstitialAd.load(MainActivity.this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    mInterstitialAd = null;
                }
            });

            //////////Set Fragment/////////////////////////
            FragmentManager fragmentManager=getSupportFragmentManager();
            FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
            // Puts the BanglaEnglish fragment in the bangla_fragment container once, whatever
            // direction is stored.
            fragmentTransaction.add(R.id.bangla_fragment,new BanglaEnglish());
            fragmentTransaction.commit();

            // contains() is used rather than equals(); each branch writes back the exact word
            // "bangla" or "english", so the stored value is normalised after the first launch.
            if (laucherdata.contains("bangla"))
            {
                english_bangla.setVisibility(View.GONE);
                bangla_english.setVisibility(View.VISIBLE);
                textOne.setText("Bangla");
                textTwo.setText("English");
                editor.putString("loncherdata","bangla");
                editor.apply();
            }
            else if (laucherdata.contains("english"))
            {
                english_bangla.setVisibility(View.VISIBLE);
                bangla_english.setVisibility(View.GONE);
                textOne.setText("English");
                textTwo.setText("Bangla");
                editor.putString("loncherdata","english");
                editor.apply();
            }
            else {
                english_bangla.setVisibility(View.VISIBLE);
                bangla_english.setVisibility(View.GONE);
                textOne.setText("English");
                textTwo.setText("Bangla");
                editor.putString("loncherdata","english");
                editor.apply();
            }

/////////////////Swap Button////////////////////
            control_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String direction=sharedPreferences.getString("loncherdata","DefultValue");
                    if (direction.contains("english"))
                    {
                        english_bangla.setVisibility(View.GONE);
                        bangla_english.setVisibility(View.VISIBLE);

                        textOne.setText("Bangla");
                        textTwo.setText("English");

                        // The Lottie animation and both label animations run the same way in
                        // either branch; only the visibilities, label texts and stored value
                        // differ.
                        animationView.playAnimation();

                        textOne.setAnimation(right_to_left);
                        textOne.startAnimation(right_to_left);

                        textTwo.setAnimation(left_to_right);
                        textTwo.startAnimation(left_to_right);

                        editor.putString("loncherdata","bangla");
                        editor.apply();


                    }
                    else  {
                        english_bangla.setVisibility(View.VISIBLE);
                        bangla_english.setVisibility(View.GONE);

                        textOne.setText("English");
                        textTwo.setText("Bangla");

                        animationView.playAnimation();

                        textOne.setAnimation(right_to_left);
                        textOne.startAnimation(right_to_left);

                        textTwo.setAnimation(left_to_right);
                        textTwo.startAnimation(left_to_right);

                        editor.putString("loncherdata","english");
                        editor.apply();

                    }
                }
            });

////////////////Text to speech intialized///////////////
            textToSpeech_english=new TextToSpeech(MainActivity.this, new TextToSpeech.OnInitListener() {
                // onInit is called asynchronously after construction; on a missing or unsupported
                // en-US voice, or on a failed init, the same toast appears.
                @Override
                public void onInit(int i) {
                    if (i==TextToSpeech.SUCCESS)
                    {
                        int result=textToSpeech_english.setLanguage(new Locale("en","US"));
                        if (result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED)
                        {
                            Toast.makeText(MainActivity.this, "Language can not support", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(MainActivity.this, "Language can not support", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            textToSpeech_bangla=new TextToSpeech(MainActivity.this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int i) {
                    if (i==TextToSpeech.SUCCESS)
                    {
                        // Unlike the English engine, a failed Bangla init or an unsupported bn-BD
                        // locale shows no message, and setLanguage's result is not read.
                        textToSpeech_bangla.setLanguage(new Locale("bn","BD"));
                    }
                }
            });


//////////////All Permission declared/////////////
            cameraPermission=new String [] { Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE };
            // Camera capture also asks for WRITE_EXTERNAL_STORAGE because pickCamera inserts a new
            // row into external MediaStore storage for the photo.
            storagePermission=new String []{Manifest.permission.WRITE_EXTERNAL_STORAGE};


//////////////////Navigation Menue Work///////////////////
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            });
            // Marks the first drawer item as checked; the back button and the rate and share
            // branches set it again after leaving other screens.
            navigationView.getMenu().getItem(0).setChecked(true);

/////////////////Back to English to Bangla//////////////
            fragment_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only visibility changes here: the favourite container is hidden and the
                    // translator view shown, and the fragment added to R.id.fragment stays in
                    // place.
                    MainActivity.this.fragment_relative.setVisibility(View.GONE);
                    english_to_bangla.setVisibility(View.VISIBLE);
                    navigationView.getMenu().getItem(0).setChecked(true);
                }
            });

///////////////////Navigation View work//////////////////////
            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    // Home swaps back by visibility only: english_to_bangla is shown and
                    // fragment_layout hidden.
                    if (item.getItemId()==R.id.home)
                    {
                        english_to_bangla.setVisibility(View.VISIBLE);
                        fragment_layout.setVisibility(View.GONE);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                    else if (item.getItemId()==R.id.english_favourite)
                    {
                        // Each favourite branch hides the translator, shows the fragment area with
                        // its title, and adds a new fragment instance to R.id.fragment in its own
                        // transaction.
                        english_to_bangla.setVisibility(View.GONE);
                        fragment_layout.setVisibility(View.VISIBLE);
                        drawerLayout.closeDrawer(GravityCompat.START);

                        //////////Favourite List////////
                        fragment_relative.setVisibility(View.VISIBLE);
                        favourite_text.setText("English Favourite List");
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.add(R.id.fragment,new EnglishFavourite());
                        fragmentTransaction.commit();
                    }
                    else if (item.getItemId()==R.id.bangla_favourite)
                    {
                        english_to_bangla.setVisibility(View.GONE);
                        fragment_layout.setVisibility(View.VISIBLE);
                        drawerLayout.closeDrawer(GravityCompat.START);

                        ////////////Favourite List////////
                        fragment_relative.setVisibility(View.VISIBLE);
                        favourite_text.setText("Bangla Favourite List");
                        FragmentManager fragmentManager=getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                        fragmentTransaction.add(R.id.fragment,new BanglaFacourite());
                        fragmentTransaction.commit();
                    }
/////////////////////////Notebook/////////////////////
                    else if (item.getItemId()==R.id.noteBook)
                    {
                        // Notebook opens a separate NoteBook activity.
                        startActivity(new Intent(MainActivity.this,NoteBook.class));
                    }
                    else if (item.getItemId()==R.id.rate_app)
                    {
                        try {
                            Intent rateintent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName()));
                            startActivity(rateintent);
                            navigationView.getMenu().getItem(0).setChecked(true);
                        }catch (ActivityNotFoundException e)
                        {
                            Intent rateintent= new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName()));
                            startActivity(rateintent);
                            navigationView.getMenu().getItem(0).setChecked(true);
                            drawerLayout.closeDrawer(GravityCompat.START);
                        }

                    }
                    else if (item.getItemId()==R.id.share_app)
                    {
                        // Shares a plain-text store link built from this package name through a
                        // chooser.
                        Intent shareintent = new Intent(Intent.ACTION_SEND);
                        shareintent.setType("text/plain");
                        String sharelink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                        String shareSubject = "English To Bangla App";
                        shareintent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                        shareintent.putExtra(Intent.EXTRA_TEXT, sharelink);
                        startActivity(Intent.createChooser(shareintent, "Share With"));
                        navigationView.getMenu().getItem(0).setChecked(true);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                    // Returning true makes the NavigationView mark the tapped item as selected.
                    return true;

                }
            });


//////////////Control Speek to on english to bangla///////////////////////

            english_voice_eb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rate = progress / 50, raised to at least 0.1. Example: progress 25 gives
                    // 0.5; progress 3 gives 0.06, which becomes 0.1; progress 0 also becomes 0.1.
                    int speed=speet_bar.getProgress();
                    float sp=(float)speed/50;
                    if (sp<0.1){
                        sp=0.1f;}

                    textToSpeech_english.setSpeechRate(sp);

                    // Pitch follows the same rule as the rate: progress 75 gives 1.5, and anything
                    // under 0.1 is raised to 0.1.
                    int pitch=pitch_par.getProgress();
                    float pi=(float)pitch/50;
                    if (pi<0.1){
                        pi=0.1f;
                    }
                    textToSpeech_english.setPitch(pi);

                    //////////////Speek control here///////////
                    String speek_value= ed_english_ed.getText().toString();
                    // QUEUE_ADD lets repeated taps queue the English text behind what is already
                    // speaking; the Bangla button uses QUEUE_FLUSH and interrupts instead.
                    textToSpeech_english.speak(speek_value,TextToSpeech.QUEUE_ADD,null,null);
                }
            });

            copy_english_eb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String copy_englishtxt= ed_english_ed.getText().toString();
                    // The whole English field is placed on the clipboard as plain text under the
                    // label "Copied Text".
                    ClipboardManager copy_clip= (ClipboardManager)MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData copy_cliptxt= ClipData.newPlainText("Copied Text",copy_englishtxt);
                    copy_clip.setPrimaryClip(copy_cliptxt);
                    Toast.makeText(MainActivity.this, "Copy", Toast.LENGTH_SHORT).show();
                }
            });

/////////////Control Speek to on bangla to english///////////////////////

            bangla_voice_eb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int speed=speet_bar.getProgress();
                    float sp=(float)speed/50;
                    if (sp<0.1){
                        sp=0.1f;}

                    textToSpeech_bangla.setSpeechRate(sp);

                    int pitch=pitch_par.getProgress();
                    float pi=(float)pitch/50;
                    if (pi<0.1){
                        pi=0.1f;
                    }
                    textToSpeech_bangla.setPitch(pi);

                    //////////////Speek control here///////////
                    String speek_value= ed_bangla_ed.getText().toString();
                    // Speaks the current Bangla field with the same rate and pitch rules as the
                    // English button, dropping anything still queued on this engine.
                    textToSpeech_bangla.speak(speek_value,TextToSpeech.QUEUE_FLUSH,null,null);
                }
            });

            copy_bangla_eb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String copy_englishtxt= ed_bangla_ed.getText().toString();
                    ClipboardManager copy_clip= (ClipboardManager)MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData copy_cliptxt= ClipData.newPlainText("Copied Text",copy_englishtxt);
                    copy_clip.setPrimaryClip(copy_cliptxt);
                    Toast.makeText(MainActivity.this, "Copy", Toast.LENGTH_SHORT).show();
                }
            });


///////////////////////////Mlkit Translate///////////////////////////////////
            TranslatorOptions options= new TranslatorOptions.Builder().setSourceLanguage(TranslateLanguage.ENGLISH)
                    .setTargetLanguage(TranslateLanguage.BENGALI)
                    .build();
            // The translator client is built once here; EnglishTOBangla, EnglishToBangla_Offline,
            // Internet() and the word adapter all use it, and onDestroy closes it.
            englishBanglaTranslator= Translation.getClient(options);


////////////////If Offline Mode Mlkit Download Model/////////////////////////
            DownloadConditions conditions=new DownloadConditions.Builder()
                    .requireWifi()
                    .build();
//////////////////////////After Model Download only turn on OFFLINE MODE here//////////////////////
            if (!modelDownloaded){
                // modelDownloaded is false on every fresh activity, so this always asks ML Kit for
                // the model. The task completes without fetching when the model is already on the
                // device, and only then do translate taps take the model-ready branch.
                englishBanglaTranslator.downloadModelIfNeeded(conditions)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                // A successful download sets the flag that Mlkit_download()
                                // reports, which switches translate taps from the download path to
                                // the translation paths.
                                modelDownloaded=true;

                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                modelDownloaded=false;
                            }
                        });
            }


//////////////////////////Speek Control Relative Layout show////////////////////////

            speek_control.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the card that holds the speed and pitch bars; close hides it again.
                    speek_control_layout.setVisibility(View.VISIBLE);
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    speek_control_layout.setVisibility(View.GONE);
                }
            });

/////////////////English speech to text/////////////////
            voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the system speech recognizer for US English; the text arrives in
                    // onActivityResult under RESULT_SPEECH.
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,"en_US");
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,"en_US");
                    intent.putExtra(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES,"en_US");
                    intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE,"en_US");
                    intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,"en_US");
                    intent.putExtra(RecognizerIntent.EXTRA_RESULTS,"en_US");
                    // ActivityNotFoundException means no app on the device handles the recognizer
                    // intent, so a toast is shown instead.
                    try {
                        startActivityForResult(intent,RESULT_SPEECH);
                    }catch (ActivityNotFoundException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(MainActivity.this, "Can not support speech to text", Toast.LENGTH_SHORT).show();
                    }
                }
            });



//////////////////Scan Image ///////////////////
            scan.setOnClickListener(new View.OnClickListener() {
                // Opens the camera-or-gallery chooser; the chosen image reaches onActivityResult,
                // goes through cropping, then OCR.
                @Override
                public void onClick(View view) {
                    //open image
                    showImageImportDialog();
                }
            });

//////////////////Word by Word Translate/////////////////////


            word_ed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After a 1000 ms progress display, the word-only list is rebuilt from the
                    // current English text; no translation is requested on this path.
                    progressbar_eb.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressbar_eb.setVisibility(View.GONE);
                            onlyword_recyclerview_ed.setVisibility(View.VISIBLE);
                            // arrayList is replaced before Make_Hasmap because Make_Hasmap only
                            // appends; without the reset, words from earlier taps would stay in
                            // the list.
                            arrayList=new ArrayList<>();
                            Make_Hasmap();
                            Woed_Recyclerevew_ed recyclerevew_ed=new Woed_Recyclerevew_ed();
                            onlyword_recyclerview_ed.setAdapter(recyclerevew_ed);
                            onlyword_recyclerview_ed.setVisibility(View.VISIBLE);
                        }
                    },1000);
                }
            });


//////////////Clear All Data,Restart one//////////////////
          restart.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Resets the word list, hides both result lists and clears both text fields;
                  // finalarraylist is left as it is, but its list is hidden.
                  arrayList=new ArrayList<>();
                  recyclerview_ed.setVisibility(View.GONE);
                  onlyword_recyclerview_ed.setVisibility(View.GONE);
                  ed_english_ed.setText("");
                  ed_bangla_ed.setText("");

              }
          });

//////////////English to Bangla translate work////////////////////////
            translate_eb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The choice tree: model ready and online gives the TranslateAPI path; model
                    // ready and offline gives ML Kit only, behind a first-time dialog; model
                    // missing calls Internet(), which starts the download when online and returns
                    // 0 when offline.
                    if (Mlkit_download()==1)
                    {
                        if (Internetconnected()==1)
                        {
                            // The progress card shows for 200 ms before the work below runs on the
                            // main thread.
                            progressbar_eb.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressbar_eb.setVisibility(View.GONE);
                                    // Order matters: arrayList is reset, EnglishTOBangla starts an
                                    // asynchronous sentence translation that fills ed_bangla_ed
                                    // later, Make_Hasmap splits the English text, Make_filalhasmap
                                    // builds the ad-interleaved list, and the adapter is then
                                    // created over finalarraylist.
                                    arrayList=new ArrayList<>();
                                    recyclerview_ed.setVisibility(View.VISIBLE);
                                    EnglishTOBangla();
                                    Make_Hasmap();
                                    Make_filalhasmap();
                                    Recyclerview_adapter_ed recyclerview_adapter_ed=new Recyclerview_adapter_ed();
                                    recyclerview_ed.setAdapter(recyclerview_adapter_ed);
                                    recyclerview_ed.setLayoutManager(new LinearLayoutManager(MainActivity.this));

                                    // The interstitial is shown after each online translate
                                    // whenever an ad object is held; otherwise only a log line is
                                    // written.
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(MainActivity.this);
                                    } else {
                                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                    }

                                }
                            },200);
                        }
                        else {
                            // OFF_LINEMODE is 0 until the user confirms the dialog once. "Okey"
                            // runs the offline translation and sets it to 1, so later offline taps
                            // skip the dialog; "No" leaves it at 0 and the dialog returns on the
                            // next tap. It is a field, so a new activity starts at 0 again.
                            if (OFF_LINEMODE==0)
                            {
                                AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this)
                                        .setTitle("\u09b8\u0982\u09af\u09cb\u0997 \u09ac\u09bf\u099a\u09cd\u099b\u09bf\u09a8\u09cd\u09a8")
                                        .setIcon(R.drawable.nointernet_4_24)
                                        .setMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u0982\u09af\u09cb\u0997 \u09ac\u09bf\u099a\u09cd\u099b\u09bf\u09a8\u09cd\u09a8 \u09b0\u09df\u09c7\u099b\u09c7 \u0964 \u0995\u09bf\u099b\u09c1 \u0995\u09bf\u099b\u09c1 \u09b6\u09ac\u09cd\u09a6\u09c7\u09b0 \u0985\u09b0\u09cd\u09a5 \u09ad\u09c1\u09b2 \u0986\u09b8\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7 \u0964 \u098f\u09b0 \u099c\u09a8\u09cd\u09af \u0986\u09ae\u09b0\u09be \u0986\u09a8\u09cd\u09a4\u09b0\u09bf\u0995 \u09ad\u09be\u09ac\u09c7 \u09a6\u09c1\u0983\u0996\u09bf\u09a4 \u0964")
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .setPositiveButton("Okey", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                progressbar_eb.setVisibility(View.VISIBLE);
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressbar_eb.setVisibility(View.GONE);
                                                        arrayList=new ArrayList<>();
                                                        recyclerview_ed.setVisibility(View.VISIBLE);
                                                        EnglishToBangla_Offline();
                                                        Make_Hasmap();
                                                        Make_filalhasmap();
                                                        Recyclerview_adapter_ed recyclerview_adapter_ed=new Recyclerview_adapter_ed();
                                                        recyclerview_ed.setAdapter(recyclerview_adapter_ed);
                                                        recyclerview_ed.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                                                    }
                                                },200);
                                                // Set straight after posting the runnable; the
                                                // translation itself still runs 200 ms later.
                                                OFF_LINEMODE=1;
                                            }
                                        });
                                builder.show();
                            }
                            else
                            {
                                progressbar_eb.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressbar_eb.setVisibility(View.GONE);
                                        arrayList=new ArrayList<>();
                                        recyclerview_ed.setVisibility(View.VISIBLE);
                                        EnglishToBangla_Offline();
                                        Make_Hasmap();
                                        Make_filalhasmap();
                                        Recyclerview_adapter_ed recyclerview_adapter_ed=new Recyclerview_adapter_ed();
                                        recyclerview_ed.setAdapter(recyclerview_adapter_ed);
                                        recyclerview_ed.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                                    }
                                },200);
                            }

                        }
                    }
                    else {

                        /////////////////If No internet ///////////////////////
                        if (Internet()==0)
                        {
                            // Reached when the model is missing and Internet() returned 0, meaning
                            // no active connection; both buttons only dismiss. When Internet()
                            // returned 1, that call has already started the download and its
                            // progress dialog as a side effect.
                            android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(MainActivity.this)
                                    .setTitle("\u09ab\u09be\u0987\u09b2 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1")
                                    .setIcon(R.drawable.baseline_arrow_downward_24)
                                    .setMessage("\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8 \u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u0964 \u098f\u09ac\u0982 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964 \u0995\u09bf\u099b\u09c1 \u09ab\u09be\u0987\u09b2 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09be\u09b0 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8, \u0985\u09ab \u09b2\u09be\u0987\u09a8 \u099a\u09be\u09b2\u09be\u09a8\u09cb\u09b0 \u099c\u09a8\u09cd\u09af")
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setPositiveButton("Okey ", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                            builder.show();
                        }
                        else {
                            Internet();
                        }
                    }

                }
            });

/////////////Show the Main Relative, hide the loading view/////////////////
            mainRelative.setVisibility(View.VISIBLE);
            data_loadRelative.setVisibility(View.GONE);

        }
    },200);

}

    /**
     * textToSpeech_english stands for all three objects, since both engines and the translator are
     * created in the same delayed runnable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engines and the translator are made by the 200 ms wiring, so a screen closed sooner
        // has none.
        if (textToSpeech_english!=null)
        {
            textToSpeech_english.shutdown();
            textToSpeech_bangla.shutdown();
            englishBanglaTranslator.close();
        }
    }

///////////////English to Bangla method//////////////
    Translator englishBanglaTranslator;
    /**
     * A boxed Boolean written by ML Kit callbacks on the main thread and read by the progress
     * thread in Internet(); it starts false on every new activity.
     */
    Boolean modelDownloaded=false;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Online sentence translation. TranslateAPI is asked for auto-detected source to "bn". On its
     * failure the text goes to the ML Kit English-to-Bengali translator. If that also fails,
     * ed_bangla_ed is cleared.
     */
    private void EnglishTOBangla() {
        TranslateAPI translateAPI = new TranslateAPI(
                "auto",
                "bn",
                (ed_english_ed.getText().toString()));

        // Both the TranslateAPI result and the ML Kit fallback write into ed_bangla_ed; the
        // fallback re-reads ed_english_ed when it runs, so any edit made meanwhile is what gets
        // translated.
        translateAPI.setTranslateListener(new TranslateAPI.TranslateListener() {
            @Override
            public void onSuccess(String translatedText) {
                //If Sucessfull then set translated text to ed_bangla_ed
                ed_bangla_ed.setText(translatedText);
            }
            @Override
            public void onFailure(String ErrorText) {

                      //Translate from MLKIT Translate///////
                String source_text_ed= ed_english_ed.getText().toString();
                englishBanglaTranslator.translate(source_text_ed).addOnSuccessListener(
                        new OnSuccessListener<String>() {
                            @Override
                            public void onSuccess(String translateText) {
                                ed_bangla_ed.setText(translateText);
                            }
                        }

                ).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        ed_bangla_ed.setText("");
                    }
                }) ;

            }
        });
    }

    ////////////OFF_LINE MODE////////////////
    int OFF_LINEMODE=0;
    /**
     * ML Kit-only sentence translation into ed_bangla_ed, clearing it on failure; callers reach it
     * only after Mlkit_download() returned 1, so the model is on the device.
     */
    private void EnglishToBangla_Offline() {
        //Translate from MLKIT Translate///////
        String source_text_ed= ed_english_ed.getText().toString();
        englishBanglaTranslator.translate(source_text_ed).addOnSuccessListener(
                new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String translateText) {
                        ed_bangla_ed.setText(translateText);
                    }
                }

        ).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                ed_bangla_ed.setText("");
            }
        }) ;

    }


    /**
     * Shared word list: each entry is a map with "item" = "word" and "word" = one token. It is
     * filled by Make_Hasmap, read by both adapters and copied by Make_filalhasmap.
     */
    ArrayList<HashMap<String,String>> arrayList= new ArrayList<>();
    /**
     * Appends one entry per space-separated token of the English field to arrayList; callers reset
     * arrayList first.
     */
    public void Make_Hasmap() {
        // split(" ") splits on single spaces and drops only trailing empty tokens. Example: "good
        // day" gives "good", "", "day" (an empty row); "hi " gives "hi"; an empty field gives one
        // empty token; "a\nb" stays one token because newlines are not separators.
        String [] word=ed_english_ed.getText().toString().split(" ");
        for (String text:word)
        {
            // A new map for each word is needed because arrayList keeps references; reusing one
            // map would make every entry show the last word. hashMap is a field also written by
            // Make_filalhasmap and getItemViewType.
            hashMap=new HashMap<>();
            hashMap.put("item","word");
            hashMap.put("word",text);
            arrayList.add(hashMap);

        }
    }

//////////////Mlkit Model Download/////////////////
    private int Internet() {
        // Returns 1 when an active network reports connected, else 0. When connected and the model
        // is missing, it also starts the model download, shows a progress dialog and starts a
        // thread that retries on failure.
        ConnectivityManager cm = (ConnectivityManager)getSystemService(MainActivity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Skips the download when the flag is already true, so online calls with a ready model
            // only report connectivity.
            if (!modelDownloaded) {
                DownloadConditions conditions = new DownloadConditions.Builder()
                        .requireWifi()
                        .build();
                // Like the start-up request, this asks ML Kit for the model only over Wi-Fi; the
                // callbacks set the flag and show a toast.
                englishBanglaTranslator.downloadModelIfNeeded(conditions)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                modelDownloaded = true;
                                Toast.makeText(MainActivity.this, "Download successful", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                modelDownloaded = false;
                                Toast.makeText(MainActivity.this, "Download can not succeed. Please try again", Toast.LENGTH_SHORT).show();
                            }
                        });


                ////////////////Show Download progress while downloading/////////////////

                ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
                // A horizontal dialog on a 0–100 scale, advanced by the thread below rather than
                // by the download itself.
                progressDialog.setTitle("Downloading ");
                progressDialog.setMessage("Please wait some time");
                progressDialog.setIcon(R.drawable.baseline_arrow_downward_24);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.show();

                ////////////////Progress Start//////////////////////
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress bar is time-based, not tied to the download: 101 steps of
                        // 400 ms, about 40 s. It is dismissed early as soon as modelDownloaded
                        // turns true.
                        int i = 0;
                        while (i <= 100) {
                            try {
                                progressDialog.setProgress(i);
                                i++;
                                Thread.sleep(400);
                                // The loop does not break here; after dismissal it still runs its
                                // remaining steps before the final check below.
                                if (modelDownloaded) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {

                            }
                        }

                        ///////////If Download Not Succesful then//////////
                        if (!modelDownloaded) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Internet();
                                }
                            });
                        }else {
                            progressDialog.dismiss();

                        }

                    }
                });
                thread.start();
            }
            // Returns at once; the download finishes asynchronously, so the tap that started it
            // translates nothing.
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Reports the modelDownloaded flag as 1 or 0 for the translate handler.
     */
    private int Mlkit_download() {
        if (modelDownloaded)
        {
            return 1;
        }else {
            return 0;
        }
    }

    /**
     * Rebuilds finalarraylist from arrayList. When online, an ad marker (a map with only "item" =
     * "AD") is put before the words at indices 3, 10, 30, 50, 80, 110, 150, 200, 250 and 300;
     * offline it is a plain copy.
     */
    private void Make_filalhasmap() {
        finalarraylist=new ArrayList<>();

        // Connectivity is checked again here, after the 200 ms delay, so the state at that moment
        // decides whether ad rows appear.
        int connect=Internetconnected();
        if (connect==1)
        {
            for (int i = 0; i <arrayList.size() ; i++) {

                // Each marker goes in before word i, so it lands at i plus the number of markers
                // already added. Example: five words w0..w4 give w0, w1, w2, AD, w3, w4; eleven
                // words get markers before w3 and w10, for 13 rows.
                if (i==3 ||i==10 || i==30 || i==50 || i==80 || i==110 || i==150 || i==200 || i==250 || i==300 )
                {
                    hashMap=new HashMap<>();
                    hashMap.put("item","AD");
                    finalarraylist.add(hashMap);
                }
                // The same map objects are placed in both lists; only the ad maps are new.
                hashMap=arrayList.get(i);
                finalarraylist.add(hashMap);
            }
        }
        else {
            for (int i = 0; i <arrayList.size() ; i++) {
                hashMap=arrayList.get(i);
                finalarraylist.add(hashMap);
            }
        }

    }
    /**
     * Backing list of the translation adapter; getItemCount and getItemViewType read it at call
     * time.
     */
    ArrayList<HashMap<String,String>> finalarraylist= new ArrayList<>();
    HashMap<String,String> hashMap= new HashMap<>();

    ///////////////////Speech, picked image and OCR results/////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Three result sources are handled in turn: speech, then picked images sent to the
        // cropper, then the cropper's own result.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==RESULT_SPEECH && data!=null)
        {
            // Takes the first candidate of the recognizer's result list, then clears the Bangla
            // field and hides both lists so no old translation shows against the new text.
            ArrayList<String> arrayList=data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            ed_english_ed.setText(arrayList.get(0));
            ed_bangla_ed.setText("");
            recyclerview_ed.setVisibility(View.GONE);
            onlyword_recyclerview_ed.setVisibility(View.GONE);
        }

//////////////Image from Gallery or Camera/////////
        if (resultCode==RESULT_OK)
        {
            // Gallery and camera results are not read directly; both are sent to the crop screen,
            // whose result comes back here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            if (requestCode==IMAGE_PICK_GALLERY_CODE)
            {
                //Crop the picked image//////
                CropImage.activity(data.getData()).setGuidelines(CropImageView.Guidelines.ON).start(this);
            }
            // The camera result uses image_uri saved by pickCamera, because the capture writes to
            // the EXTRA_OUTPUT location given there.
            if (requestCode==IMAGE_PICK_CAMERA_CODE)
            {
                CropImage.activity(image_uri).setGuidelines(CropImageView.Guidelines.ON).start(this);
            }
        }

        if (requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            CropImage.ActivityResult result= CropImage.getActivityResult(data);
            if (resultCode==RESULT_OK)
            {
                // The cropped file is loaded into falseImage, and its drawable is then cast to
                // BitmapDrawable to get the Bitmap for recognition.
                Uri resultUri=result.getUri();
                falseImage.setImageURI(resultUri);

                BitmapDrawable bitmapDrawable= (BitmapDrawable) falseImage.getDrawable();
                Bitmap bitmap=bitmapDrawable.getBitmap();

///////////////OcR here//////////////
                TextRecognizer recognizer= new TextRecognizer.Builder(getApplicationContext()).build();
                // isOperational() is false when the Mobile Vision text recognizer cannot run on
                // the device yet; the user then sees only "Error".
                if (!recognizer.isOperational())
                {
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                }
                else {

                    Frame frame=new Frame.Builder().setBitmap(bitmap).build();
                    // detect returns text blocks keyed by id; the loop reads them by index with
                    // valueAt.
                    SparseArray<TextBlock> sparseArray=recognizer.detect(frame);

                    StringBuilder stringBuilder=new StringBuilder();

                    //get text from sparsearray
                    for (int i = 0; i <sparseArray.size() ; i++) {
                        TextBlock textBlock=sparseArray.valueAt(i);
                        // Each block is followed by a newline. Example: blocks "Hello" and "World"
                        // give "Hello\nWorld\n", which Make_Hasmap later keeps as a single token
                        // because it splits only on spaces.
                        stringBuilder.append(textBlock.getValue());
                        stringBuilder.append("\n");
                    }
                    //set text to edit text
                    ed_english_ed.setText(stringBuilder.toString());
                    ed_bangla_ed.setText("");
                    recyclerview_ed.setVisibility(View.GONE);
                    onlyword_recyclerview_ed.setVisibility(View.GONE);
                }
                // The recognizer is released in both branches after its single use.
                recognizer.release();
            }
            else if (resultCode== CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
            {
                // A crop error is shown as the exception's string form.
                Exception error=result.getError();
                Toast.makeText(this, ""+error, Toast.LENGTH_SHORT).show();
            }
        }

    }
    private void showImageImportDialog() {
        //Option show in dailog
        String[] items={"Camera","Gallery"};
        // Item 0 is Camera and item 1 is Gallery. When a permission is missing, only the request
        // is made here; the pick then happens in onRequestPermissionsResult if it is granted.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Select Image");
        dialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ///Handel click
                if (i==0)
                {
                    ////////Camera click handeled
                    if (!checkCameraPermission())
                    {
                        requestCameraPermission();
                    }
                    else {
                        pickCamera();
                    }
                }
                  if (i==1)
                  {
                      ////////Gallery click handeled
                      if (!checkStoragePermission())
                      {
                          requestStoragePermission();
                      }else {
                          pickGallery();
                      }
                  }
            }
        });
        dialog.create().show();
    }

    private void pickGallery() {
        //intent for pick image from gallery//
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,IMAGE_PICK_GALLERY_CODE);
    }

    Uri image_uri;
    /**
     * Inserts an empty MediaStore image row to get a URI for the camera app to write into; the URI
     * is kept in image_uri for onActivityResult.
     */
    private void pickCamera() {
        //intent pick image form camera//
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE,"NewPic");
        contentValues.put(MediaStore.Images.Media.DESCRIPTION,"Image to text");
        image_uri=getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);

        Intent cameraIntent = new Intent ( MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri);
        startActivityForResult(cameraIntent,IMAGE_PICK_CAMERA_CODE);
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,storagePermission,STORAGE_REQUEST_CODE);
    }

    /**
     * Gallery access checks only WRITE_EXTERNAL_STORAGE, the same permission storagePermission
     * requests.
     */
    private boolean checkStoragePermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this,cameraPermission,CAMERA_REQUEST_CODE);
    }

    /**
     * Camera use needs both permissions granted; either one missing triggers a request for both.
     */
    private boolean checkCameraPermission() {
        boolean result=(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED);
        boolean result1=(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED);

        return result && result1;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults is empty when the request is interrupted, and then nothing happens. Camera
        // needs both results granted; storage needs its single result. The storage case is last,
        // so it needs no break.
        switch (requestCode){
            case CAMERA_REQUEST_CODE:{
                if (grantResults.length>0)
                {
                    boolean cameraAccepte=grantResults[0]== PackageManager.PERMISSION_GRANTED;
                    boolean writeStorageAccepte=grantResults[1]== PackageManager.PERMISSION_GRANTED;

                    if (cameraAccepte && writeStorageAccepte)
                    {
                        pickCamera();
                    }
                    else
                    {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            case STORAGE_REQUEST_CODE:{
                if (grantResults.length>0)
                {
                    boolean writeStorageAccepte=grantResults[0]== PackageManager.PERMISSION_GRANTED;
                    if (writeStorageAccepte)
                    {
                        pickGallery();
                    }
                    else
                    {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
    }


    //////////////Word by Word show/////////////////////

    private class Woed_Recyclerevew_ed extends RecyclerView.Adapter<Woed_Recyclerevew_ed.ViewHolder> {
        /**
         * Adapter for the word-only list: one row per arrayList entry with no ad rows; tapping a
         * word speaks it through the English engine.
         */
        @NonNull
        @Override
        public Woed_Recyclerevew_ed.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Gets the inflater from the activity's system service and inflates R.layout.word
            // without attaching to the parent, as RecyclerView requires.
            LayoutInflater layoutInflater = (LayoutInflater)getSystemService(MainActivity.LAYOUT_INFLATER_SERVICE);
            View vie = layoutInflater.inflate(R.layout.word,parent,false);
            return new Woed_Recyclerevew_ed.ViewHolder(vie);
        }

        @Override
        public void onBindViewHolder(@NonNull Woed_Recyclerevew_ed.ViewHolder holder, int position) {
///////////////English word, spoken on click////////////////
            String english = arrayList.get(position).get("word");
            // Positions map straight into arrayList, since this list has no ad rows.
            holder.english_word.setText(english);

            holder.english_word.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // QUEUE_FLUSH stops whatever the English engine is saying before speaking the
                    // tapped word.
                    textToSpeech_english.speak(holder.english_word.getText().toString(),TextToSpeech.QUEUE_FLUSH,null,null);

                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Holds the single TextView of a word row.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView english_word;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                english_word=itemView.findViewById(R.id.english_word);

            }

        }
    }


//////////////////Show translated words with native ads///////////////////////////////

    //Translate Recyclerview
    private class Recyclerview_adapter_ed extends RecyclerView.Adapter{

        /**
         * View-type constants: 0 for word rows and 1 for ad rows, picked in getItemViewType from
         * each entry's "item" value. Word rows are translated one by one each time they are bound.
         */
        int word=0;
        int ad=1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout is chosen by view type: word_layout for words, ad_layout for ad markers.
            LayoutInflater layoutInflater = (LayoutInflater)getSystemService(MainActivity.LAYOUT_INFLATER_SERVICE);
            if (viewType==word) {
                View vie = layoutInflater.inflate(R.layout.word_layout, parent, false);
                return new ViewHolder_word(vie);
            }
            else {
                View vie = layoutInflater.inflate(R.layout.ad_layout, parent, false);
                return new ViewHolder_ad(vie);
            }

        }



        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

///////////////Eglish to bangla////////////////
            if (getItemViewType(position)==word) {
                ViewHolder_word mholder=(ViewHolder_word)holder;
              String english= finalarraylist.get(position).get("word");
              mholder.english_word.setText(english);
              // Connectivity is checked per bind, so rows bound after a drop in connection go
              // straight to ML Kit.
              int connection=Internetconnected();

              if (connection==1)
              {
                  TranslateAPI translateAPI = new TranslateAPI(
                          "auto",
                          "bn",
                          (mholder.english_word.getText().toString()));

                  translateAPI.setTranslateListener(new TranslateAPI.TranslateListener() {
                      @Override
                      public void onSuccess(String translatedText) {
                          //////If Sucessfull set Translate text to bangla_word
                          if (english.equals(mholder.english_word.getText().toString()))
                          {
                              mholder.bangla_word.setText(translatedText);
                          }
                      }

                      // Falls back to ML Kit when TranslateAPI fails; an ML Kit failure leaves
                      // bangla_word as it is.
                      @Override
                      public void onFailure(String ErrorText) {
                          //////Translate from Google MLKIT///
                          String source_text_ed=mholder.english_word.getText().toString();
                          englishBanglaTranslator.translate(source_text_ed).addOnSuccessListener(
                                  new OnSuccessListener<String>() {
                                      @Override
                                      public void onSuccess(String translateText) {
                                          if (english.equals(mholder.english_word.getText().toString()))
                                          {
                                              mholder.bangla_word.setText(translateText);
                                          }
                                      }
                                  }

                          ).addOnFailureListener(new OnFailureListener() {
                              @Override
                              public void onFailure(@NonNull Exception e) {
                              }
                          }) ;

                      }
                  });

              }
              else {
                  ////If Internet Connection not found show translated text from MLKIT/////////
                  String source_text_ed=mholder.english_word.getText().toString();
                  englishBanglaTranslator.translate(source_text_ed).addOnSuccessListener(
                          new OnSuccessListener<String>() {
                              @Override
                              public void onSuccess(String translateText) {
                                  if (english.equals(mholder.english_word.getText().toString()))
                                  {
                                      mholder.bangla_word.setText(translateText);
                                  }
                              }
                          }

                  ).addOnFailureListener(new OnFailureListener() {
                      @Override
                      public void onFailure(@NonNull Exception e) {
                      }
                  }) ;

              }

///////////////////Click to copy text////////////////////
                mholder.voice.setOnClickListener(new View.OnClickListener() {
                    // Copies "english - bangla" as shown at tap time, so tapping before the
                    // translation arrives copies whatever the Bangla view holds.
                    @Override
                    public void onClick(View view) {

                        String copytext=(mholder.english_word.getText().toString()+" - "+mholder.bangla_word.getText().toString());
                        ClipboardManager clipboardManager=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData=ClipData.newPlainText("Copied Text",copytext);
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(MainActivity.this, "Copy", Toast.LENGTH_SHORT).show();

                    }
                });

////////////////Click to Sound for english and bangla//////////////

                mholder.sound.setOnClickListener(new View.OnClickListener() {
                    // The two engines run separately, so flushing one does not stop the other;
                    // each speaks its own word with its own queue.
                    @Override
                    public void onClick(View view) {
                        textToSpeech_english.speak(mholder.english_word.getText().toString(),TextToSpeech.QUEUE_FLUSH,null,null);
                        textToSpeech_bangla.speak("  "+mholder.bangla_word.getText().toString(),TextToSpeech.QUEUE_FLUSH,null,null);
                    }
                });

//////////////////Click to share word/////////////////
                mholder.share.setOnClickListener(new View.OnClickListener() {
                    // Shares the row as "english - bangla", with subject and chooser title from
                    // string resources.
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        String shareText = mholder.english_word.getText().toString()+" - "+mholder.bangla_word.getText().toString();
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT,MainActivity.this.getString(R.string.share_subject));
                        intent.putExtra(Intent.EXTRA_TEXT,shareText);
                        MainActivity.this.startActivity(Intent.createChooser(intent,MainActivity.this.getString(R.string.share_using)));
                    }
                });


/////////////////Click to Database value stored/////////

                mholder.favourite.setOnClickListener(new View.OnClickListener() {
                    // Stores the pair exactly as shown at tap time. The icon switches to
                    // select_love before the insert, whatever the result; insert_data returning -1
                    // is treated as failure.
                    @Override
                    public void onClick(View view) {
                        String englishword= mholder.english_word.getText().toString();
                        String bangladword=mholder.bangla_word.getText().toString();
                        
                        //////Show the selected favourite icon/////////
                        mholder.favourite.setImageResource(R.drawable.select_love);

                       long value=mySqlHelperEnglish.insert_data(englishword,bangladword);
                       if (value==-1)
                       {
                           Toast.makeText(MainActivity.this, "Can not add favourite", Toast.LENGTH_SHORT).show();
                       }
                       else {
                         Toast.makeText(MainActivity.this, "Add Favourite", Toast.LENGTH_SHORT).show();
                       }

                    }
                });

            }
            else {
////////////Ad Id view//////////////
                ViewHolder_ad mHolder=(ViewHolder_ad)holder;
//////////////////AD Load////////////////////
                AdLoader adLoader=new AdLoader.Builder(MainActivity.this,"YOUR_NATIVE_AD_UNIT_ID")
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            // Each bind of an ad row starts a new native-ad load, and the template
                            // is filled only when the ad arrives.
                            @Override
                            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                                mHolder.my_template.setNativeAd(nativeAd);

                            }
                        }).build();

                AdRequest adRequest= new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);

            }

        }

        @Override
        public int getItemCount() {
            return finalarraylist.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Entries with "item" containing "word" are word rows; anything else, such as the "AD"
            // markers, is an ad row. The lookup overwrites the shared hashMap field.
            hashMap=finalarraylist.get(position);
            if (hashMap.get("item").contains("word"))
            {
                return word;
            }
            else {
                return ad;
            }


        }

//////////////View Holder Word//////////////
        private class ViewHolder_word extends RecyclerView.ViewHolder {

            /**
             * Views of one translated-word row; the handlers in onBindViewHolder read both texts
             * at tap time.
             */
            TextView english_word,bangla_word;
            ImageView  voice,share,favourite,sound;

            public ViewHolder_word(@NonNull View itemView) {
                super(itemView);
                english_word=itemView.findViewById(R.id.english_word);
                bangla_word=itemView.findViewById(R.id.bangla_word);

                voice=itemView.findViewById(R.id.voice);
                share=itemView.findViewById(R.id.share);
                favourite=itemView.findViewById(R.id.favourite);
                sound=itemView.findViewById(R.id.sound);

            }

        }

////////////////View holder Ad Id/////////////

        public class ViewHolder_ad extends RecyclerView.ViewHolder {
            /**
             * Template view that receives the native ad once it loads.
             */
            TemplateView my_template;

            public ViewHolder_ad(@NonNull View itemView) {
                super(itemView);
                my_template=itemView.findViewById(R.id.my_template);
            }

        }

    }

    ////////Internet Available check while translate click that connection available or not/////////
    private int Internetconnected() {

        // The same connectivity test as Internet(), but with no download side effect: 1 when an
        // active network is connected, else 0.
        ConnectivityManager cm= (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo= cm.getActiveNetworkInfo();
        if (networkInfo!=null && networkInfo.isConnected())
        {
            return 1;
        }
        else {
            return 0;
        }

    }

}
