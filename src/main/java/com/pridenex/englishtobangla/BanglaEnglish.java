/*
 * Provides a Bengali-to-English translation screen. Text in ed_bangla, typed or filled by speech
 * recognition, is translated into ed_english by a remote TranslateAPI call that falls back to the
 * on-device ML Kit translator, or by ML Kit alone when there is no network. The same text is split
 * into words for two lists. The translation list (Recyclerview_adapter_ed) translates each word
 * row separately and can hold native ad rows and favourite buttons. The word list
 * (Woed_Recyclerevew_ed) only shows and speaks the words. The translate button is gated on
 * modelDownloaded, which the Wi-Fi-only model download sets. The speech engines and the translator
 * are created in onCreateView and released in onDestroyView.
 */
package com.pridenex.englishtobangla;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.mannan.translateapi.TranslateAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * A fragment whose view-scoped objects (two TextToSpeech engines, the ML Kit Translator and all
 * listeners) are rebuilt on every onCreateView. Plain fields such as modelDownloaded and
 * OFF_LINEMODE keep their values across view recreation for as long as the fragment instance
 * lives.
 */
public class BanglaEnglish extends Fragment {
    SeekBar speet_bar, pitch_par;
    EditText ed_bangla, ed_english;
    ImageView vo_bangla, co_bangla, vo_english, co_english, close;
    RecyclerView word_recyclerview, translate_recyclerview;
    TextView translete;
    CardView progressbar, speek_control_layout;
    TextToSpeech textToSpeech_bangla, textToSpeech_english;
    ImageView speek_control, voice, word, restart;
    /**
     * Each map is one row with "item" set to "word" and "word" holding one space-separated token
     * of ed_bangla. Make_Hasmap rebuilds the list, and the word list adapter reads it directly.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    /**
     * Built from arrayList by Make_filalhasmap, with extra {"item":"AD"} rows when online.
     * Recyclerview_adapter_ed reads this list, so its positions include ad rows and do not match
     * arrayList indexes.
     */
    ArrayList<HashMap<String, String>> finalarraylist = new ArrayList<>();
    /**
     * Shared scratch map that Make_Hasmap, Make_filalhasmap and getItemViewType each reassign. It
     * carries no state between those calls.
     */
    HashMap<String, String> hashMap = new HashMap<>();
    Translator banglaEnglishTranslator;
    /**
     * modelDownloaded is true once the on-device model download has succeeded.
     */
    Boolean modelDownloaded = false;
    int load_add = 0;
    /**
     * 0 until the user accepts the offline warning dialog once. After that, offline translate taps
     * skip the dialog and go straight to on-device translation.
     */
    int OFF_LINEMODE = 0;
    private InterstitialAd mInterstitialAd;
    MySqlHelperBangla mySqlHelperBangla;
    /**
     * Request code passed to startActivityForResult for speech input and matched again in
     * onActivityResult.
     */
    protected static final int RESULT_SPEECH = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bangla_english, container, false);
        speet_bar = view.findViewById(R.id.speet_bar);
        pitch_par = view.findViewById(R.id.pitch_par);
        ed_bangla = view.findViewById(R.id.ed_bangla);
        ed_english = view.findViewById(R.id.ed_english);
        vo_bangla = view.findViewById(R.id.vo_bangla);
        co_bangla = view.findViewById(R.id.co_bangla);
        vo_english = view.findViewById(R.id.vo_english);
        co_english = view.findViewById(R.id.co_english);
        word_recyclerview = view.findViewById(R.id.word_recyclerview);
        translate_recyclerview = view.findViewById(R.id.translate_recyclerview);
        translete = view.findViewById(R.id.translete);
        speek_control = view.findViewById(R.id.speek_control);
        voice = view.findViewById(R.id.voice);
        word = view.findViewById(R.id.word);
        restart = view.findViewById(R.id.restart);
        progressbar = view.findViewById(R.id.progressbar);
        close = view.findViewById(R.id.close);
        speek_control_layout = view.findViewById(R.id.speek_control_layout);
        // Asking for a writable database once here opens it, or creates it, before any favourite
        // is inserted from a list row.
        mySqlHelperBangla = new MySqlHelperBangla(getActivity());
        mySqlHelperBangla.getWritableDatabase();
        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial loads asynchronously. Until onAdLoaded runs, or after a failure,
        // mInterstitialAd stays null, and the translate handler only logs that the ad was not
        // ready.
        InterstitialAd.load(getActivity(), "ca-app-pub-0000000000000000/1111111111", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
        // Initialization is asynchronous. A toast appears if the engine fails to start or if US
        // English data is missing or unsupported. Calls made to speak before onInit has run are
        // not guarded here.
        textToSpeech_english = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i == TextToSpeech.SUCCESS) {
                    int result = textToSpeech_english.setLanguage(new Locale("en", "US"));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getActivity(), "Language can not support", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(getActivity(), "Language can not support", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // The Bengali engine sets the bn_BD locale on success. It ignores the setLanguage result
        // and shows nothing on failure.
        textToSpeech_bangla = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i == TextToSpeech.SUCCESS) {
                    textToSpeech_bangla.setLanguage(new Locale("bn", "BD"));
                }
            }
        });
        // A single Bengali-to-English client serves the whole screen. The full-text fallback,
        // offline translation and every word row all call translate on this instance.
        TranslatorOptions banglaEnglishTranslatorOptions = new TranslatorOptions.Builder().setSourceLanguage(TranslateLanguage.BENGALI).setTargetLanguage(TranslateLanguage.ENGLISH).build();
        banglaEnglishTranslator = Translation.getClient(banglaEnglishTranslatorOptions);
        // requireWifi means the model download started here and in Internet() is allowed only on a
        // Wi-Fi connection.
        DownloadConditions conditions = new DownloadConditions.Builder().requireWifi().build();
        // modelDownloaded is false on a fresh instance, so this request runs on the first view
        // creation. It is skipped only when an earlier view of this fragment already saw the
        // download succeed.
        if (!modelDownloaded) {
            banglaEnglishTranslator.downloadModelIfNeeded(conditions)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            modelDownloaded = true;
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            modelDownloaded = false;
                        }
                    });
        }
        // Tapping translate picks one of three paths. If the model is ready and a network is up,
        // it uses remote translation with on-device fallback. If the model is ready with no
        // network, it uses on-device only, behind a one-time warning. If the model is missing, it
        // either asks for a connection or starts the download through Internet().
        translete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Mlkit_download() == 1) {
                    if (Internetconnected() == 1) {
                        // The progress card shows for 200 ms before the work runs. The actual
                        // translations finish later in async callbacks, not within this delay.
                        progressbar.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressbar.setVisibility(View.GONE);
                                // Order matters here. BanglaToEnglish only starts async requests.
                                // Make_Hasmap must fill arrayList before Make_filalhasmap copies
                                // it into finalarraylist, which the new adapter then reads.
                                arrayList = new ArrayList<>();
                                translate_recyclerview.setVisibility(View.VISIBLE);
                                BanglaToEnglish();
                                Make_Hasmap();
                                Make_filalhasmap();
                                Recyclerview_adapter_ed adapter = new Recyclerview_adapter_ed();
                                translate_recyclerview.setAdapter(adapter);
                                translate_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                                // The interstitial appears after every successful online translate
                                // tap, as long as an ad has loaded. The same ad object is shown
                                // again on later taps because mInterstitialAd is not reset here.
                                if (mInterstitialAd != null) {
                                    mInterstitialAd.show(getActivity());
                                } else {
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                }

                            }
                        }, 200);
                    } else {
                        // On the first offline tap this shows a Bengali-language warning. "No"
                        // only closes it and leaves OFF_LINEMODE at 0, so the warning returns on
                        // the next tap. "Okey" runs the offline translation and sets OFF_LINEMODE
                        // to 1.
                        if (OFF_LINEMODE == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("সংযোগ বিচ্ছিন্ন")
                                    .setIcon(R.drawable.nointernet_4_24).setMessage("আপনার সংযোগ বিচ্ছিন্ন রয়েছে ।" +
                                            " কিছু কিছু শব্দের অর্থ ভুল আসতে পারে । এর জন্য আমরা আন্তরিক ভাবে দুঃখিত ।").setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("Okey", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            progressbar.setVisibility(View.VISIBLE);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressbar.setVisibility(View.GONE);
                                                    arrayList = new ArrayList<>();
                                                    translate_recyclerview.setVisibility(View.VISIBLE);
                                                    BanglaToEnglish_Offline();
                                                    Make_Hasmap();
                                                    Make_filalhasmap();
                                                    Recyclerview_adapter_ed adapter = new Recyclerview_adapter_ed();
                                                    translate_recyclerview.setAdapter(adapter);
                                                    translate_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                }
                                            }, 200);
                                            // The flag is set right after posting the delayed
                                            // work, so it is already 1 when the posted translation
                                            // runs 200 ms later.
                                            OFF_LINEMODE = 1;
                                        }
                                    }).show();
                        } else {
                            // Same 200 ms flow as the online path, but with on-device translation
                            // and no interstitial.
                            progressbar.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressbar.setVisibility(View.GONE);
                                    arrayList = new ArrayList<>();
                                    translate_recyclerview.setVisibility(View.VISIBLE);
                                    BanglaToEnglish_Offline();
                                    Make_Hasmap();
                                    Make_filalhasmap();
                                    Recyclerview_adapter_ed adapter = new Recyclerview_adapter_ed();
                                    translate_recyclerview.setAdapter(adapter);
                                    translate_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                                }
                            }, 200);

                        }
                    }

                } else {
                    // Internet() has side effects. When a network is up and the model is missing,
                    // it starts the download and its progress dialog before returning 1. The
                    // dialog asking the user to connect appears only when it returns 0.
                    if (Internet() == 0) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                        builder.setTitle("ফাইল ডাউনলোড")
                                .setIcon(R.drawable.baseline_arrow_downward_24).setMessage("ইন্টারনেট সংযোগ করুন প্রথমবার । এবং আবার চেষ্টা করুন।" +
                                        " কিছু ফাইল ডাউনলোড করার প্রয়োজন, অফ লাইন চালানোর জন্য").setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("Okey ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        Internet();

                    }

                }

            }
        });
        // Copies the current Bengali input as plain text with the label "Copied Text".
        co_bangla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text_s = ed_bangla.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", text_s);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), "Copy", Toast.LENGTH_SHORT).show();
            }
        });
        co_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text_s = ed_english.getText().toString();
                textToSpeech_bangla.speak(text_s, TextToSpeech.QUEUE_FLUSH, null, null);
                Toast.makeText(getActivity(), "Copy", Toast.LENGTH_SHORT).show();
            }
        });
        co_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", ed_english.getText().toString());
                clipboard.setPrimaryClip(clip);
            }
        });
        // Shows the card that holds the speed and pitch seek bars. The close button hides it
        // again. The bars are read only when a speak button is tapped.
        speek_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speek_control_layout.setVisibility(View.VISIBLE);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speek_control_layout.setVisibility(View.GONE);
            }
        });
        // Speaks the Bengali input with the current seek bar settings applied to the Bengali
        // engine.
        vo_bangla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is divided by 50, so 50 gives a rate of 1.0 and 25 gives 0.5. Anything
                // under 0.1 is raised to 0.1. For example, 4 becomes 4/50 = 0.08 and then 0.1, so
                // the engine never gets a rate of zero.
                float speet_bar_progress = speet_bar.getProgress();
                speet_bar_progress = speet_bar_progress / 50;
                if (speet_bar_progress < 0.1) {
                    speet_bar_progress = 0.1f;
                }
                textToSpeech_bangla.setSpeechRate(speet_bar_progress);///Speet Speed Control
                // Pitch uses the same mapping as speed. Progress 100 gives pitch 2.0, and 0 is
                // raised to 0.1.
                float pitch_par_progress = pitch_par.getProgress();
                pitch_par_progress = pitch_par_progress / 50;
                if (pitch_par_progress < 0.1) {
                    pitch_par_progress = 0.1f;
                }
                textToSpeech_bangla.setPitch(pitch_par_progress);////Pitch Control
                String toSpeakstring = ed_bangla.getText().toString();
                // QUEUE_FLUSH makes a new tap cut off speech that is still playing.
                textToSpeech_bangla.speak(toSpeakstring, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        });
        // Same speed and pitch mapping as the Bengali button, applied to the English engine and
        // the ed_english text.
        vo_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float speet_bar_progress = speet_bar.getProgress();
                speet_bar_progress = speet_bar_progress / 50;
                if (speet_bar_progress < 0.1) {
                    speet_bar_progress = 0.1f;
                }
                textToSpeech_english.setSpeechRate(speet_bar_progress);///Speet Speed Control
                float pitch_par_progress = pitch_par.getProgress();
                pitch_par_progress = pitch_par_progress / 50;
                if (pitch_par_progress < 0.1) {
                    pitch_par_progress = 0.1f;
                }
                textToSpeech_english.setPitch(pitch_par_progress);////Pitch Control
                String toSpeakstring = ed_english.getText().toString();
                // QUEUE_ADD makes repeated taps queue up behind speech that is still playing.
                textToSpeech_english.speak(toSpeakstring, TextToSpeech.QUEUE_ADD, null, null);
            }
        });
        // Launches the system speech recognizer set to Bengali (bn_BD). The recognized text comes
        // back through onActivityResult with request code RESULT_SPEECH.
        voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "bn_BD");
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "bn_BD");
                intent.putExtra(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, "bn_BD");
                intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, "bn_BD");
                intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "bn_BD");
                intent.putExtra(RecognizerIntent.EXTRA_RESULTS, "bn_BD");

                try {
                    // ActivityNotFoundException is thrown when no activity on the device handles
                    // ACTION_RECOGNIZE_SPEECH. In that case only a toast appears.
                    startActivityForResult(intent, RESULT_SPEECH);
                } catch (ActivityNotFoundException a) {
                    a.printStackTrace();
                    Toast.makeText(getActivity(), "Can not support speech to text", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Builds the word list from ed_bangla after a 1000 ms progress display. This list makes no
        // translation calls and adds no ad rows.
        word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                        word_recyclerview.setVisibility(View.VISIBLE);
                        arrayList = new ArrayList<>();
                        Make_Hasmap();
                        Woed_Recyclerevew_ed woed_recyclerevew_ed = new Woed_Recyclerevew_ed();
                        word_recyclerview.setAdapter(woed_recyclerevew_ed);
                        word_recyclerview.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }
        });
        // Clears both text fields, resets arrayList and hides both lists. finalarraylist keeps its
        // old rows, but its list is hidden until the next translate tap rebuilds it.
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList = new ArrayList<>();
                translate_recyclerview.setVisibility(View.GONE);
                word_recyclerview.setVisibility(View.GONE);
                ed_bangla.setText("");
                ed_english.setText("");
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Each resource released here was created in onCreateView. Without shutdown, every view
        // recreation would leave the previous TextToSpeech engines bound.
        super.onDestroyView();
        textToSpeech_english.shutdown();
        textToSpeech_bangla.shutdown();
        banglaEnglishTranslator.close();
    }

    /**
     * Full-text online translation. It sends ed_bangla to the remote TranslateAPI with automatic
     * source detection and English as the target, and writes the result into ed_english when the
     * listener fires.
     */
    private void BanglaToEnglish() {
        TranslateAPI translateAPI = new TranslateAPI(
                "auto",   // Source Language
                "en",            // Target Language
                ed_bangla.getText().toString() // Query Text
        );
        translateAPI.setTranslateListener(new TranslateAPI.TranslateListener() {
            @Override
            public void onSuccess(String translatedText) {
                // This runs after the request completes, so any edits made to ed_english in the
                // meantime are overwritten by the result.
                ed_english.setText(translatedText);
            }

            @Override
            public void onFailure(String ErrorText) {
                String bangla_text = ed_bangla.getText().toString();
                // This is the fallback when the remote service fails. It uses the on-device
                // Bengali-to-English client and writes to the same field. If the model fails too,
                // ed_english is cleared.
                banglaEnglishTranslator.translate(bangla_text).addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ed_english.setText(s);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        ed_english.setText("");
                    }
                });
            }
        });
    }

    private void BanglaToEnglish_Offline() {
        // Reads ed_bangla and writes the on-device result into ed_english. Failures clear the
        // field.
        String bangla_text = ed_bangla.getText().toString();
        banglaEnglishTranslator.translate(bangla_text).addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {

                ed_english.setText(s);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                ed_english.setText("");
            }
        });
    }

    /**
     * Splits ed_bangla on single spaces into one row per token in a new arrayList. For "আমি ভাত
     * খাই" this gives 3 rows. Empty input gives one row with an empty word, because splitting an
     * empty string yields [""]. Double spaces produce empty tokens between words, and trailing
     * empty tokens are dropped.
     */
    public void Make_Hasmap() {
        arrayList = new ArrayList<>();
        String[] word = ed_bangla.getText().toString().split(" ");
        for (int i = 0; i < word.length; i++) {
            // A new map is needed for each token. Reusing one map would make every list entry
            // point to the same object and show the last word on every row.
            hashMap = new HashMap<>();
            hashMap.put("item", "word");
            hashMap.put("word", word[i]);
            arrayList.add(hashMap);
        }
    }

    ///////////////////////////////make_filalhashmap //////////////////
    private void Make_filalhasmap() {
        // When a network is up, an ad row goes in just before the word at each of the indexes 3,
        // 10, 30, 50, 80, 110, 150, 200, 250 and 300. Five words give w0, w1, w2, AD, w3, w4,
        // which is 6 rows. Offline, the list is a plain copy of arrayList.
        finalarraylist = new ArrayList<>();
        if (Internetconnected() == 1) {
            for (int i = 0; i < arrayList.size(); i++) {
                // Ads are tied to arrayList indexes, not to final positions. A text of 3 words or
                // fewer therefore never gets an ad row.
                if (i == 3 || i == 10 || i == 30 || i == 50 || i == 80 || i == 110 || i == 150 || i == 200 || i == 250 || i == 300) {
                    hashMap = new HashMap<>();
                    hashMap.put("item", "AD");
                    finalarraylist.add(hashMap);
                }
                hashMap = arrayList.get(i);
                finalarraylist.add(hashMap);
            }
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                hashMap = arrayList.get(i);
                finalarraylist.add(hashMap);
            }
        }


    }

    ///////////////////Recyclerview_adapter ///// Bangla to English////////////

    private class Recyclerview_adapter_ed extends RecyclerView.Adapter {
        /**
         * View type codes. getItemViewType returns word (0) for rows whose "item" contains "word",
         * and ad (1) for any other row.
         */
        int word = 0, ad = 1;

        /**
         * Inflates word_layout for word rows and ad_layout for ad rows, matching the type
         * getItemViewType reports.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            if (viewType == word) {
                View view = inflater.inflate(R.layout.word_layout, parent, false);
                return new ViewHolder_word(view);
            } else {
                View view = inflater.inflate(R.layout.ad_layout, parent, false);
                return new ViewHolder_ad(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each bind of a word row starts its own translation request. Scrolling back to a row
            // translates the word again rather than reusing an earlier result.
            if (getItemViewType(position) == word) {
                ViewHolder_word viewHolder_word = (ViewHolder_word) holder;
                String word_s = finalarraylist.get(position).get("word");
                viewHolder_word.english_word.setText(word_s);
                // Online, each word goes to the remote API first and falls back to the on-device
                // model on failure. Offline, it goes straight to the on-device model.
                if (Internetconnected() == 1) {
                    TranslateAPI translateAPI = new TranslateAPI(
                            "auto",   // Source Language
                            "en",            // Target Language
                            viewHolder_word.english_word.getText().toString() // Query Text
                    );
                    translateAPI.setTranslateListener(new TranslateAPI.TranslateListener() {
                        @Override
                        public void onSuccess(String translatedText) {
                            // Holders are recycled. The result is applied only if the holder still
                            // shows the word this request was made for. For example, if the holder
                            // was rebound from "ভাত" to "খাই" before the callback arrived, the two
                            // strings differ and the late result is dropped.
                            if (word_s.equals(viewHolder_word.english_word.getText().toString())) {
                                viewHolder_word.bangla_word.setText(translatedText);
                            }
                        }

                        // When the remote call fails, the row tries the on-device model. If that
                        // also fails, the row's translation text is left unchanged.
                        @Override
                        public void onFailure(String ErrorText) {
                            String bangla_text = viewHolder_word.english_word.getText().toString();
                            banglaEnglishTranslator.translate(bangla_text).addOnSuccessListener(new OnSuccessListener<String>() {
                                @Override
                                public void onSuccess(String s) {

                                    if (word_s.equals(viewHolder_word.english_word.getText().toString())) {
                                        viewHolder_word.bangla_word.setText(s);
                                    }
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {

                                }
                            });
                        }
                    });
                } else {
                    String bangla_text = viewHolder_word.english_word.getText().toString();
                    banglaEnglishTranslator.translate(bangla_text).addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String s) {

                            if (word_s.equals(viewHolder_word.english_word.getText().toString())) {
                                viewHolder_word.bangla_word.setText(s);
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
                }
                // The view named voice copies "source - translation" to the clipboard, for example
                // "ভাত - rice". It does not start speech.
                viewHolder_word.voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        String copy = viewHolder_word.english_word.getText().toString() + " - " + viewHolder_word.bangla_word.getText().toString();
                        ClipData clip = ClipData.newPlainText("Copied Text", copy);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getActivity(), "Copy", Toast.LENGTH_SHORT).show();
                    }
                });
                // Speaks the source word on the Bengali engine and the translation on the English
                // engine. QUEUE_FLUSH clears each engine's own queue only, so the two utterances
                // come from separate engines.
                viewHolder_word.sound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text_s = viewHolder_word.english_word.getText().toString();
                        textToSpeech_bangla.speak(text_s, TextToSpeech.QUEUE_FLUSH, null, null);
                        String text_b = viewHolder_word.bangla_word.getText().toString();
                        textToSpeech_english.speak("   " + text_b, TextToSpeech.QUEUE_FLUSH, null, null);
                    }
                });
                viewHolder_word.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        String shareBody = viewHolder_word.english_word.getText().toString() + " - " + viewHolder_word.bangla_word.getText().toString();

                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)));
                    }
                });
                // Saves the row's translation text and source word as a favourite through
                // MySqlHelperBangla.insettData. A return of -1 is treated as failure. The heart
                // icon is set before the insert, so it shows as selected even when the failure
                // toast appears.
                viewHolder_word.favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String EnglishWord = viewHolder_word.english_word.getText().toString();
                        String BanglaWord = viewHolder_word.bangla_word.getText().toString();
                        viewHolder_word.favourite.setImageResource(R.drawable.select_love);
                        if (mySqlHelperBangla.insettData(BanglaWord, EnglishWord) == -1) {
                            Toast.makeText(getActivity(), "Can not add favourite", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "Add Favourite", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            } else {
                // Every bind of an ad row builds a new AdLoader and requests a fresh native ad.
                // The template is filled only when onNativeAdLoaded fires, and a failed load
                // leaves it empty.
                ViewHolder_ad viewHolder_ad = (ViewHolder_ad) holder;
                AdLoader adLoader = new AdLoader.Builder(getActivity(), "ca-app-pub-0000000000000000/2222222222")
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                viewHolder_ad.my_template.setNativeAd(nativeAd);
                            }
                        }).build();
                adLoader.loadAd(new AdRequest.Builder().build());


            }
        }

        @Override
        public int getItemCount() {
            // The count includes ad rows, so it can be larger than arrayList.size() when online.
            return finalarraylist.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type comes from the "item" key. Ad rows have no "word" key, so onBindViewHolder
            // must check the type before reading "word".
            hashMap = finalarraylist.get(position);
            if (hashMap.get("item").contains("word")) {
                return word;
            } else {
                return ad;
            }
        }

        /**
         * Holder for translation rows. english_word shows the source token, and bangla_word
         * receives its translation.
         */
        private class ViewHolder_word extends RecyclerView.ViewHolder {
            TextView english_word, bangla_word;
            ImageView voice, share, favourite, sound;

            public ViewHolder_word(@NonNull View itemView) {
                super(itemView);
                english_word = itemView.findViewById(R.id.english_word);
                bangla_word = itemView.findViewById(R.id.bangla_word);
                voice = itemView.findViewById(R.id.voice);
                share = itemView.findViewById(R.id.share);
                favourite = itemView.findViewById(R.id.favourite);
                sound = itemView.findViewById(R.id.sound);
            }
        }

        /**
         * Holder for ad rows. It only exposes the native ad template view.
         */
        public class ViewHolder_ad extends RecyclerView.ViewHolder {
            TemplateView my_template;

            public ViewHolder_ad(@NonNull View itemView) {
                super(itemView);
                my_template = itemView.findViewById(R.id.my_template);
            }
        }
    }

    //////////////////////Woed_Recyclerevew_ed //////////////////
    private class Woed_Recyclerevew_ed extends RecyclerView.Adapter<Woed_Recyclerevew_ed.ViewHolder> {

        /**
         * Inflates R.layout.word for every row. This adapter has a single view type and no ad
         * rows.
         */
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.word, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Reads arrayList rather than finalarraylist, so positions match Make_Hasmap's token
            // order exactly.
            String word = arrayList.get(position).get("word");
            holder.english_word.setText(word);
            // Tapping a word speaks it with the Bengali engine, replacing any speech still queued
            // on that engine.
            holder.english_word.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text_s = holder.english_word.getText().toString();
                    textToSpeech_bangla.speak(text_s, TextToSpeech.QUEUE_FLUSH, null, null);

                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView english_word;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                english_word = itemView.findViewById(R.id.english_word);
            }
        }
    }

    /**
     * Receives the speech recognizer's result. Only RESULT_SPEECH is handled, and the result code
     * is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int result, Intent intent) {
        super.onActivityResult(requestCode, result, intent);

        switch (requestCode) {

            case RESULT_SPEECH:

                // A cancelled recognition can return no intent. The null check makes that case
                // leave the screen unchanged.
                if (intent != null) {

                    ArrayList<String> text = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Takes the first (top-ranked) transcription into ed_bangla. It also clears
                    // ed_english and hides both lists, so nothing left over from the previous text
                    // stays visible.
                    ed_bangla.setText(text.get(0));
                    ed_english.setText("");
                    word_recyclerview.setVisibility(View.GONE);
                    translate_recyclerview.setVisibility(View.GONE);

                }
                break;

        }

    }

    /**
     * Returns 1 when an active network is connected and 0 otherwise. When connected and
     * modelDownloaded is false, it also starts the Wi-Fi-only model download and a progress dialog
     * before returning 1, without waiting for the download.
     */
    private int Internet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = connectivityManager.getActiveNetworkInfo();
        if (netinfo != null && netinfo.isConnected()) {
            if (!modelDownloaded) {
                DownloadConditions conditions = new DownloadConditions.Builder().requireWifi().build();
                banglaEnglishTranslator.downloadModelIfNeeded(conditions)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                modelDownloaded = true;
                                Toast.makeText(getActivity(), "Download successful", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                modelDownloaded = false;
                                Toast.makeText(getActivity(), "Download can not succeed. Please try again", Toast.LENGTH_SHORT).show();
                            }
                        });
                // The dialog's progress is driven by a timer in the thread below, not by real
                // download progress, which ML Kit does not report here.
                ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setTitle("Downloading ");
                progressDialog.setMessage("Please wait some time");
                progressDialog.setIcon(R.drawable.baseline_arrow_downward_24);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.show();
                // Background thread that advances the bar and checks modelDownloaded, which the
                // download success callback sets.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The loop runs i from 0 to 100, which is 101 steps of 400 ms, so the bar
                        // takes about 40 seconds to fill. The dialog is dismissed early once the
                        // download callback sets modelDownloaded.
                        int i = 0;

                        while (i <= 100) {
                            try {
                                progressDialog.setProgress(i);
                                i += 1;
                                Thread.sleep(400);
                                // After the download succeeds, dismiss is called on every
                                // remaining pass. The loop does not break, so the thread keeps
                                // running until i passes 100.
                                if (modelDownloaded) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                        }
                        // If the download has not succeeded when the bar finishes, the whole check
                        // runs again on the UI thread, which its dialog needs.
                        if (!modelDownloaded) {
                            // Repeats the whole check after each roughly 40-second cycle while the
                            // model is still missing. This starts a fresh download request and
                            // dialog, as long as the network is still connected.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Internet();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                        }
                    }
                }).start();
            }
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Maps modelDownloaded to 1 or 0 for the translate button's gate, without touching the network
     * or the model.
     */
    private int Mlkit_download() {
        if (modelDownloaded) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * A pure connectivity check with the same test as Internet() but no download side effects. It
     * is called on each translate tap, in Make_filalhasmap and on every word row bind.
     */
    private int Internetconnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return 1;
        } else {

            return 0;
        }
    }
}
