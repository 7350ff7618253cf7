/*
 * Plays eighteen bundled audio tracks with play, pause, stop, skip, shuffle and repeat controls,
 * and shows banner and native ads whose ids, switches and daily limits come from a remote text
 * response. Playback state sits in shared fields: yangMain is the selected track, musikArray holds
 * the shuffle order with 99 marking tracks already played in the round, and onCompletion hands
 * each finished track to the next through the MediaPlayer callback. Each manual start and each
 * track change also re-checks the ad cooldowns and may request ads. A background fetch fills
 * buffer, url_timer polls for it and take_id parses it, while CountDownTimer chains retry the
 * fetch and pace or abandon ad requests. Toggles, the selected track, cooldowns and daily counters
 * persist in the default SharedPreferences, so onCreate restores them before wiring the buttons.
 */
package com.pelvitec.mp3_70an;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the completion listener of every player it creates, so onCompletion is where one track
 * hands over to the next. Except for getTextUrl, which runs on a fetch thread and uses conn, the
 * methods here run from main-thread callbacks: button listeners, player and ad callbacks, timer
 * ticks and the runOnUiThread block that stores the fetched text, so the shared fields need no
 * locking among them.
 */
public class MainActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener{

    // var musik
    MediaPlayer mMP=null;
    /**
     * play is false only while mMP holds a player paused by the play toggle, and it tells
     * startPlaying to resume that player instead of creating a new one. FFnRew marks a track
     * started by FF or Rew while the play toggle was off, so onCompletion stops after that single
     * track. loopAcak matters only with shuffle on and repeat off: it stays true while the round
     * runs and is cleared for its last track. doubleClick is the first-tap flag shared by all
     * eighteen row listeners.
     */
    Boolean play=true, FFnRew=false, loopAcak=true, doubleClick=false;
    /**
     * musikArray is the shuffle order, a permutation of the track indices 0 to 17 in which 99
     * marks a slot whose track has already played in the current round. data is scratch space for
     * cari99 and holds the identity order between calls. Both are Integer[] rather than int[]
     * because acakTrek and cekAll99 work through Arrays.asList, which sees the separate elements
     * only of an object array.
     */
    Integer[] musikArray={0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17},
    data={0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17};
    /**
     * Raw resource ids by track index, filled by trek16. Its length, taken from musikArray, is the
     * track count that FF, Rew, stop, onCompletion and the shuffle counters all use.
     */
    int[] trek = new int[musikArray.length];
    /**
     * yangMain is the selected track, the one the row images mark and the one startPlaying plays;
     * trekNow is the index the current player was created for, which sequential mode in
     * onCompletion advances. totalMusik counts the starts left in a shuffle round: every shuffled
     * start lowers it, the round ends when it hits 0, and FF, Rew and stop set it to 17 or 18
     * depending on repeat.
     */
    int yangMain=0, trekNow=0, totalMusik=trek.length;
    /**
     * Mirror the shuffle and repeat toggles. They stay null until onCreate reads the saved
     * settings, and every handler that unboxes them is attached after that point.
     */
    Boolean acak, loop;

    // Var dan Obyek Animasi Click Posisi Play
    Boolean isClick=false;

    // Obyek2 layout
    ToggleButton mBtnPlay, mBtnAcak, mBtnLoop;
    Button mBtnStop, mBtnFf, mBtnRew;
    ScrollView mScrView;
    /**
     * mLinLay1 to mLinLay18 are the rows of tracks 0 to 17, numbered one above the track index,
     * and cekScrollPlay scrolls them into view; the height of mLinLayA widens the scroll range it
     * tries. nativeAdLayout is looked up only when a native ad has loaded, so it is null before
     * the first load.
     */
    LinearLayout mLinLayA,
        mLinLay1, mLinLay2, mLinLay3, mLinLay4, mLinLay5, mLinLay6, mLinLay7, mLinLay8, mLinLay9,
        mLinLay10, mLinLay11, mLinLay12, mLinLay13, mLinLay14, mLinLay15, mLinLay16, mLinLay17, mLinLay18,
        nativeAdLayout;
    /**
     * iv101 to iv118 are the tappable row images that cekTulisanYangMain switches between two
     * drawables, and iv201 to iv218 are per-row views of which only the current track's is
     * visible. In both groups the last two digits are the track index plus one.
     */
    ImageView iv101, iv102, iv103, iv104, iv105, iv106, iv107, iv108, iv109,
    iv110, iv111, iv112, iv113, iv114, iv115, iv116, iv117, iv118,
    iv201, iv202, iv203, iv204, iv205, iv206, iv207, iv208, iv209,
    iv210, iv211, iv212, iv213, iv214, iv215, iv216, iv217, iv218,
    ivHq;

    // Var dan Obyek shared preferences
    SharedPreferences sharePref;
    /**
     * One editor is shared by every method. Each apply commits all puts made so far to memory and
     * writes them to disk in the background, so the many apply calls do not block the main thread.
     */
    SharedPreferences.Editor editor;

    // Banner ads var n obyek
    String validDate= "09-09-2020";
    /**
     * id_publisher is the prefix that take_id puts before each ten-character value read from the
     * response, which turns that value into the banner or native ad unit id.
     */
    String id_native = "ca-app-pub-3940256099942544/", id_banner = "ca-app-pub-3940256099942544/", id_publisher = "ca-app-pub-0000000000000000/";
    // Ganti URL database NoName_banner_file.txt
    String url_database = "https://ads-config.example/ads.txt";
    /**
     * buffer holds the first line of the remote response and stays null until a fetch succeeds;
     * bufferId and buff_banner are the native and banner ad unit ids parsed from it, null when
     * missing. check_banner, check_native and check_vpn are one-character switches compared with
     * "1". timeNext and dateNext use the pattern dd-MM-yyyy HH:mm and the due and count dates
     * dd-MM-yyyy. The two count strings are two-digit daily limits: with "01" one load result is
     * counted and the next one triggers the overload.
     */
    String dueDate, toDay, buffer=null, bufferId=null, buff_banner=null,
            check_banner="0", check_native="0", check_vpn="0", timeNext="09-09-2020 12:00",
            dateNext="09-09-2020 12:00", buff_banner_count="01", buff_native_count="01",
            dateOfBannerCount="09-09-2020", dateOfNativeCount="09-09-2020";

    private AdView banner_ads;
    private NativeAdView my_adview;
    private NativeAd native_ads;
    /**
     * Gates for the two ad paths. banner_tampil and native_tampil are false during the cooldown
     * after an ad was opened, banner_tampil2 and native_tampil2 while the daily limit holds, and
     * isClick2, nativeAsk and the OverLoad flags are the persisted forms that onCreate restores.
     * banner_load and native_loaded report the last load result, and the flags ending in _run mark
     * timers that have ticked. vpn_run starts true, so no ad path can pass before inisialisasi_vpn
     * has looked for a VPN interface.
     */
    Boolean banner_tampil=true, native_tampil=true, native_loaded=false, native_loading=false, url_run=false, monitor_run=false, vpn_run=true, delay_run=false,
        isClick2=false, nativeAsk=false, banner_load=false, banner_timer_run=false, bannerOverLoad=false, banner_tampil2=true,
        nativeOverLoad=false, native_tampil2=true;
    /**
     * adCon receives each banner AdView and main_ll_native wraps the native ad; the hide methods
     * shrink them to 0 by 0 and the show methods give them width and height again.
     */
    LinearLayout adCon, main_ll_native;
    private AdLoader my_adLoader;
    /**
     * Set by getTextUrl on the fetch thread and disconnected there in its finally block; no other
     * method touches it.
     */
    HttpURLConnection conn;
    /**
     * countDT belongs to delay_timer, countDT2 to monitoring_timer, countDT3 to banner_timer,
     * urlCountDT to url_timer and urlCountDT2 to check_url_timer. Each field holds the latest
     * timer its method started, which is the one onDestroy cancels.
     */
    CountDownTimer countDT, countDT2, countDT3, urlCountDT, urlCountDT2;
    ImageView native_dummy;
    private ConsentForm consentForm;
    private ConsentInformation consentInformation;
    Calendar cal, cal2;
    /**
     * Scratch formatters, recreated at each use. The minute pattern dd-MM-yyyy HH:mm serves the
     * two-minute cooldowns and dd-MM-yyyy the day-based ones, and each restore parses with the
     * same pattern its save used, in the default locale and time zone.
     */
    SimpleDateFormat mSDF, mSDF2, mSDF3, mSDF5, mSDF6, mSDF7;
    /**
     * banner_count and native_count are the persisted numbers of load results counted today.
     * bannerClick and nativeClick count clicks only within this activity instance and are only
     * logged.
     */
    int banner_count=0, native_count=0, bannerClick=0, nativeClick=0;
    String dueDate2, toDay5, toDay6, dueDate7;

    /**
     * Classifies the active network: through NetworkCapabilities on API 23 and later, through the
     * older NetworkInfo type below that. Wifi is tested before cellular and cellular before VPN,
     * so a network reporting several of these transports gets the first match; another transport,
     * a missing ConnectivityManager or no active network leaves the result at 0.
     */
    public static int getConnectionType(Context context) {
        int result = 0; // Returns connection type. 0: none; 1: mobile data; 2: wifi; 3: vpn
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        result = 2;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        result = 1;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        result = 3;
                    }
                }
            }
        } else {
            if (cm != null) {
                // Below API 23 only the type of the active network is read; a null active network,
                // meaning no connection, leaves 0.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        result = 2;
                    } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        result = 1;
                    } else if (activeNetwork.getType() == ConnectivityManager.TYPE_VPN) {
                        result = 3;
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById; banner_hide and native_hide below
        // already change containers found in it.
        setContentView(R.layout.activity_main);

        // agar layar tidak mati (keep on)
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Obyek2 Shared Preferences
        sharePref = PreferenceManager.getDefaultSharedPreferences(this);
        // Each block below writes a default only when its key is missing, so a first launch gets
        // the defaults and later launches keep what earlier runs saved.
        editor =sharePref.edit();
        // Initialize shared prefs n vars banner
        if(!sharePref.contains("nos_acak")){
            editor.putBoolean("nos_acak",false);
            editor.apply();
        }
        if(!sharePref.contains("nos_loop")){
            // Repeat starts on for a new install; the false given later to getBoolean is only the
            // fallback for a key this block has already written.
            editor.putBoolean("nos_loop",true);
            editor.apply();
        }
        if(!sharePref.contains("nos_yangmain")){
            // yangMain is still 0 here, so a first launch selects track 0; the fallback of 1 in
            // the later read only applies if the key is missing.
            editor.putInt("nos_yangmain",yangMain);
            editor.apply();
        }
        if(!sharePref.contains("nos_isClick")){
            editor.putBoolean("nos_isClick",isClick);
            editor.apply();
        }
        if(!sharePref.contains("nos_dateNext")){
            editor.putString("nos_dateNext",dateNext);
            editor.apply();
        }
        if(!sharePref.contains("nos_bannerOverLoad")){
            editor.putBoolean("nos_bannerOverLoad",bannerOverLoad);
            editor.apply();
        }
        if(!sharePref.contains("nos_dueDate")){
            editor.putString("nos_dueDate",dueDate);
            editor.apply();
        }
        if(!sharePref.contains("nos_banner_count")){
            editor.putInt("nos_banner_count",banner_count);
            editor.apply();
        }
        if(!sharePref.contains("nos_dateOfBannerCount")){
            editor.putString("nos_dateOfBannerCount",dateOfBannerCount);
            editor.apply();
        }
        // get vars shared prefs dr memory hp
        isClick = sharePref.getBoolean("nos_isClick",false);
        // The in-memory flags and the banner count are read back only after the defaults exist, so
        // each read finds a stored value.
        bannerOverLoad = sharePref.getBoolean("nos_bannerOverLoad",false);
        banner_count = sharePref.getInt("nos_banner_count",banner_count);
        // Initialize shared prefs n vars native
        if(!sharePref.contains("nos_isClick2")){
            editor.putBoolean("nos_isClick2",isClick2);
            editor.apply();
        }
        if(!sharePref.contains("nos_dueDate2")){
            editor.putString("nos_dueDate2",validDate);
            editor.apply();
        }
        if(!sharePref.contains("nos_timeNext")){
            editor.putString("nos_timeNext",timeNext);
            editor.apply();
        }
        if(!sharePref.contains("nos_nativeAsk")){
            editor.putBoolean("nos_nativeAsk",nativeAsk);
            editor.apply();
        }
        if(!sharePref.contains("nos_native_count")){
            editor.putInt("nos_native_count",native_count);
            editor.apply();
        }
        if(!sharePref.contains("nos_dateOfNativeCount")){
            editor.putString("nos_dateOfNativeCount",dateOfNativeCount);
            editor.apply();
        }
        if(!sharePref.contains("nos_dueDate7")){
            editor.putString("nos_dueDate7",validDate);
            editor.apply();
        }
        if(!sharePref.contains("nos_nativeOverLoad")){
            editor.putBoolean("nos_nativeOverLoad",nativeOverLoad);
            editor.apply();
        }
        // get vars shared prefs dr memory hp
        isClick2 = sharePref.getBoolean("nos_isClick2",false);
        // Same restore for the native flags and count; each read runs after its default was
        // written above.
        nativeAsk = sharePref.getBoolean("nos_nativeAsk",false);
        native_count = sharePref.getInt("nos_native_count",native_count);
        nativeOverLoad = sharePref.getBoolean("nos_nativeOverLoad",false);

        // trek16 fills the resource table that startPlaying indexes, so it runs before any
        // listener can start playback. lembar_gdpr and MobileAds.initialize both work
        // asynchronously, and nothing in onCreate waits for either.
        trek16();
        lembar_gdpr();
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty; no ad request below waits for initialisation to
            // finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // buff-banner, check_banner, check_native, native_ID
        check_url2();

        // Inisialisasi VPN
        inisialisasi_vpn();

        // Native ads
        native_dummy = findViewById(R.id.main_image1);
        // The placeholder view stays gone until a native request starts, and native_hide shrinks
        // the native container to nothing until an ad is due.
        native_dummy.setVisibility(View.GONE);
        main_ll_native = findViewById(R.id.main_ll_native);
        native_hide();
        main_ll_native.setOrientation(LinearLayout.VERTICAL);
        // Restore state for native
        checkNativeAsk();
        // checkDateOfNativeCount has to follow the read of native_count above, because it replaces
        // that value with 0 when the stored day is not today; in the other order, the previous
        // day's count would carry over.
        checkDateOfNativeCount();

        // Banner ads
        adCon = findViewById(R.id.main_ll_banner);
        // The banner container is collapsed the same way; checkDateOfBannerCount below follows the
        // read of banner_count for the same reason as its native twin.
        banner_hide();
        // Restore state for banner
        checkBannerIsClick();
        checkDateOfBannerCount();
        // restore state for bannerOverLoad
        if(bannerOverLoad) {
            // dueDate was written by callBannerOverLoad as the day after the limit was hit,
            // without a time, so it parses to midnight at the start of that day in the default
            // time zone.
            dueDate = sharePref.getString("nos_dueDate", validDate);
            Log.d("MyBanner", "dueDate = " + dueDate + "// bannerOverLoad");
            mSDF3 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date d = null;
            try {
                d = mSDF3.parse(dueDate);
            } catch (ParseException e) {
                Log.d("MyBanner", e.toString());
            }
            long milis = d.getTime();
            long today = System.currentTimeMillis();
            // Example: the limit is reached at 15:00, dueDate names the next day, and from
            // midnight, nine hours later, today >= milis holds, so banners are allowed again and
            // the cleared flag is saved; before that, banner_tampil2 stays false for this whole
            // run.
            if (today >= milis){
                banner_tampil2 = true;
                bannerOverLoad = false;
                editor.putBoolean("nos_bannerOverLoad",bannerOverLoad);
                editor.apply();
                Log.d("MyBanner", "today >= "+dueDate+"// bannerOverLoad");
            } else banner_tampil2 = false;
        } else banner_tampil2 = true;

        // Restore state for native ads
        if(isClick2) {
            // dueDate2 is the day after a native ad was opened, written by callNativeOpen, and the
            // pattern here is the same dd-MM-yyyy.
            dueDate2 = sharePref.getString("nos_dueDate2", validDate);
            mSDF = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            toDay = mSDF.format(new Date());
            Date d = null;
            try {
                d = mSDF.parse(dueDate2);
            } catch (ParseException e) {
                Log.d("MyNative", e.toString());
            }
            long milis = d.getTime();
            long today = System.currentTimeMillis();
            // Both tests pass from the start of the due day onward, so the native block ends at
            // midnight and the cleared flag is saved; earlier launches keep native_tampil false.
            if (dueDate2.equals(toDay)||today >= milis) {
                native_tampil = true;
                isClick2 = false;
                editor.putBoolean("nos_isClick2", isClick2);
                editor.apply();
            } else {
                native_tampil = false;
            }
        } else {
            native_tampil = true;
        }
        // restore state for nativeOverLoad
        if(nativeOverLoad) {
            // The native overload uses the same day-based rule as the banner overload, with
            // dueDate7 written by callNativeOverLoad.
            dueDate7 = sharePref.getString("nos_dueDate7", validDate);
            Log.d("MyNative", "dueDate = " + dueDate7 + "// nativeOverLoad");
            mSDF7 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date d = null;
            try {
                d = mSDF7.parse(dueDate7);
            } catch (ParseException e) {
                Log.d("MyNative", e.toString());
            }
            long milis = d.getTime();
            long today = System.currentTimeMillis();
            // Once the due day has begun the flag is cleared and saved; otherwise native_tampil2
            // stays false and call_check_native only logs for this run.
            if (today >= milis){
                native_tampil2 = true;
                nativeOverLoad = false;
                editor.putBoolean("nos_nativeOverLoad",nativeOverLoad);
                editor.apply();
                Log.d("MyNative", "today >= "+dueDate7+"// nativeOverLoad");
            } else native_tampil2 = false;
        } else native_tampil2 = true;

        // button acak
        ivHq = findViewById(R.id.main_iv_hq);
        mBtnAcak =findViewById(R.id.main_button4);
        // The toggles are restored with setChecked before their listeners are attached, so
        // restoring them fires nothing, and the order change that the listener would make is done
        // here by hand.
        if (sharePref.getBoolean("nos_acak",false)){
            mBtnAcak.setChecked(true);
            acak = true;
            acakTrek();
        } else {
            mBtnAcak.setChecked(false);
            acak = false;
            i99ToAngka();
        }

        // Button loop
        mBtnLoop = findViewById(R.id.main_button5);
        // Repeat is restored the same way; no other state depends on it until a button or a track
        // change reads loop.
        if(sharePref.getBoolean("nos_loop",false)){
            mBtnLoop.setChecked(true);
            loop = true;
        } else {
            mBtnLoop.setChecked(false);
            loop = false;
        }

        // button utama
        mBtnPlay = findViewById(R.id.main_button);
        mBtnRew = findViewById(R.id.main_button1);
        mBtnStop = findViewById(R.id.main_button2);
        mBtnFf = findViewById(R.id.main_button3);
        mScrView = findViewById(R.id.main_sv);
        // The height of mLinLayA is added to the scroll view's height to bound the offsets
        // cekScrollPlay tries.
        mLinLayA = findViewById(R.id.main_lla);
        mLinLay1 = findViewById(R.id.main_ll_1);
        mLinLay2 = findViewById(R.id.main_ll_2);
        mLinLay3 = findViewById(R.id.main_ll_3);
        mLinLay4 = findViewById(R.id.main_ll_4);
        mLinLay5 = findViewById(R.id.main_ll_5);
        mLinLay6 = findViewById(R.id.main_ll_6);
        mLinLay7 = findViewById(R.id.main_ll_7);
        mLinLay8 = findViewById(R.id.main_ll_8);
        mLinLay9 = findViewById(R.id.main_ll_9);
        mLinLay10 = findViewById(R.id.main_ll_10);
        mLinLay11 = findViewById(R.id.main_ll_11);
        mLinLay12 = findViewById(R.id.main_ll_12);
        mLinLay13 = findViewById(R.id.main_ll_13);
        mLinLay14 = findViewById(R.id.main_ll_14);
        mLinLay15 = findViewById(R.id.main_ll_15);
        mLinLay16 = findViewById(R.id.main_ll_16);
        mLinLay17 = findViewById(R.id.main_ll_17);
        mLinLay18 = findViewById(R.id.main_ll_18);
        iv101 = findViewById(R.id.main_iv_play1);
        iv102 = findViewById(R.id.main_iv_play2);
        iv103 = findViewById(R.id.main_iv_play3);
        iv104 = findViewById(R.id.main_iv_play4);
        iv105 = findViewById(R.id.main_iv_play5);
        iv106 = findViewById(R.id.main_iv_play6);
        iv107 = findViewById(R.id.main_iv_play7);
        iv108 = findViewById(R.id.main_iv_play8);
        iv109 = findViewById(R.id.main_iv_play9);
        iv110 = findViewById(R.id.main_iv_play10);
        iv111 = findViewById(R.id.main_iv_play11);
        iv112 = findViewById(R.id.main_iv_play12);
        iv113 = findViewById(R.id.main_iv_play13);
        iv114 = findViewById(R.id.main_iv_play14);
        iv115 = findViewById(R.id.main_iv_play15);
        iv116 = findViewById(R.id.main_iv_play16);
        iv117 = findViewById(R.id.main_iv_play17);
        iv118 = findViewById(R.id.main_iv_play18);
        iv201 = findViewById(R.id.main_iv_btn_play1);
        iv202 = findViewById(R.id.main_iv_btn_play2);
        iv203 = findViewById(R.id.main_iv_btn_play3);
        iv204 = findViewById(R.id.main_iv_btn_play4);
        iv205 = findViewById(R.id.main_iv_btn_play5);
        iv206 = findViewById(R.id.main_iv_btn_play6);
        iv207 = findViewById(R.id.main_iv_btn_play7);
        iv208 = findViewById(R.id.main_iv_btn_play8);
        iv209 = findViewById(R.id.main_iv_btn_play9);
        iv210 = findViewById(R.id.main_iv_btn_play10);
        iv211 = findViewById(R.id.main_iv_btn_play11);
        iv212 = findViewById(R.id.main_iv_btn_play12);
        iv213 = findViewById(R.id.main_iv_btn_play13);
        iv214 = findViewById(R.id.main_iv_btn_play14);
        iv215 = findViewById(R.id.main_iv_btn_play15);
        iv216 = findViewById(R.id.main_iv_btn_play16);
        iv217 = findViewById(R.id.main_iv_btn_play17);
        iv218 = findViewById(R.id.main_iv_btn_play18);

        // Yang main Stop / resume
        yangMain = sharePref.getInt("nos_yangmain",1);
        cekTulisanYangMain();

        // MASUKKAN NOMER LAGU BARU DISINI
        iv101.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // new Handler() binds to the looper of the creating thread, here the main thread,
                // so the reset runs on the same thread as the taps.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                // Clicking stop first unchecks the play toggle, sets play back to true and, with
                // shuffle on, starts a fresh round. yangMain is set only after that, and checking
                // the toggle is then a real change, so its listener fires and startPlaying creates
                // a player for this row's track.
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=0;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    // A second tap later than 500 ms finds the flag cleared and counts as a new
                    // first tap.
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        // Every row listener below repeats this pattern with its own index, from 1 for iv102 up to
        // 17 for iv118.
        iv102.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=1;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv103.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=2;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv104.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=3;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv105.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=4;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv106.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=5;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv107.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=6;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv108.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=7;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv109.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=8;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv110.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=9;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv111.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=10;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv112.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=11;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv113.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=12;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv114.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=13;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv115.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=14;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv116.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=15;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        iv117.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=16;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });
        // Adding a track means another row listener like these, another slot in trek, musikArray
        // and data, and another branch in cekTulisanYangMain and cekScrollPlay.
        iv118.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run()
                    {
                        doubleClick = false;
                    }
                };
                if (doubleClick) {
                    //Here goes the code for double tap
                    doubleClick=false;
                    handler.removeCallbacks(runnable);
                    stopPlaying();
                    mBtnStop.callOnClick();
                    yangMain=17;
                    mBtnPlay.setChecked(true);
                    cekTulisanYangMain();
                } else {
                    //Here goes the code for single tap
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });

        // override tombol FF
        mBtnFf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FF always drops the current player first and sets play and loopAcak back to
                // true, so whatever follows creates a fresh player and a shuffle round may run in
                // full.
                stopPlaying();
                play=true;
                loopAcak=true;
                if (mBtnPlay.isChecked()) {
                    FFnRew=false;
                    // With shuffle on, repeat makes no difference here. cari99 turns musikArray
                    // back into a full permutation, yangMainTo99 takes the current track out of
                    // it, and after the shuffle not99ToYangMain picks the first remaining slot, so
                    // the next track is random but never the current one. totalMusik is 17 because
                    // the current track has left the round, and the decrement inside startPlaying
                    // brings it to 16.
                    if (acak&&loop) {
                        totalMusik=trek.length-1;
                        cari99();
                        yangMainTo99();
                        acakTrek();
                        not99ToYangMain();
                        startPlaying();
                    } else if (acak&&!loop) {
                        totalMusik=trek.length-1;
                        cari99();
                        yangMainTo99();
                        acakTrek();
                        not99ToYangMain();
                        startPlaying();
                    } else {
                        // Sequential skip forward. Example: from 16 it goes to 17; from 17 it
                        // wraps to 0 with repeat on, while with repeat off it falls back to 17, so
                        // the last track starts again from its beginning.
                        yangMain++;
                        if (yangMain==trek.length && loop) {
                            yangMain = 0;
                        } else if (yangMain==trek.length && !loop) {
                            yangMain--;
                        }
                        startPlaying();
                    }
                } else {
                    // With the play toggle off, FF only chooses the next index and checks the
                    // toggle, whose listener starts that track; FFnRew then makes onCompletion
                    // stop after it instead of continuing the list.
                    FFnRew=true;
                    if (acak) {
                        cari99();
                        yangMainTo99();
                        acakTrek();
                        not99ToYangMain();
                        mBtnPlay.setChecked(true);
                    } else if (!acak&&loop) {
                        yangMain++;
                        if (yangMain==trek.length) {
                            yangMain = 0;
                        }
                        mBtnPlay.setChecked(true);
                    }else if (!acak&&!loop) {
                        yangMain++;
                        if (yangMain==trek.length) {
                            yangMain--;
                        }
                        mBtnPlay.setChecked(true);
                    }
                }
            }
        });

        // override tombol Rew
        mBtnRew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rew follows the same steps as FF, only moving the sequential index the other
                // way.
                stopPlaying();
                play=true;
                loopAcak=true;
                if (mBtnPlay.isChecked()) {
                    FFnRew=false;
                    // In shuffle mode Rew does the same as FF: it picks another random track, not
                    // the previously played one, since no history of the order is kept apart from
                    // the 99 marks.
                    if (acak&&loop) {
                        totalMusik=trek.length-1;
                        cari99();
                        yangMainTo99();
                        acakTrek();
                        not99ToYangMain();
                        startPlaying();
                    } else if (acak&&!loop) {
                        totalMusik=trek.length-1;
                        cari99();
                        yangMainTo99();
                        acakTrek();
                        not99ToYangMain();
                        startPlaying();
                    } else {
                        // Sequential step back: from 0 it wraps to 17 with repeat on and stays on
                        // 0 with repeat off; any other index goes one down.
                        if (yangMain==0 && loop) {
                            yangMain = trek.length-1;
                        } else if (yangMain==0 && !loop) {
                            yangMain = 0;
                        } else {
                            yangMain--;
                        }
                        startPlaying();
                    }
                } else {
                    // As with FF, a press while the toggle is off starts exactly one track, and
                    // FFnRew stops playback when it ends.
                    FFnRew=true;
                    if (acak) {
                        cari99();
                        yangMainTo99();
                        acakTrek();
                        not99ToYangMain();
                        mBtnPlay.setChecked(true);
                    } else if (!acak&&loop) {
                        if (yangMain==0) {
                            yangMain = trek.length-1;
                        } else yangMain--;
                        mBtnPlay.setChecked(true);
                    }else if (!acak&&!loop) {
                        if (yangMain==0) {
                            yangMain = 0;
                        } else yangMain--;
                        mBtnPlay.setChecked(true);
                    }
                }
            }
        });

        // override tombol acak
        mBtnAcak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning shuffle on reorders musikArray in place; turning it off writes back the
                // identity order and clears every 99 mark. Either way the choice is saved for the
                // next onCreate, and the counters stay as they were until FF, Rew or stop sets
                // them.
                if(isChecked){
                    acak=true;
                    acakTrek();
                    editor.putBoolean("nos_acak",true);
                    editor.apply();
                } else {
                    acak=false;
                    i99ToAngka();
                    editor.putBoolean("nos_acak",false);
                    editor.apply();
                }
            }
        });

        // override tombol loop
        mBtnLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the flag and its saved copy change; totalMusik keeps the value set for the
                // previous mode until the next FF, Rew or stop recomputes it.
                if(isChecked){
                    loop=true;
                    editor.putBoolean("nos_loop",true);
                    editor.apply();
                } else {
                    loop=false;
                    editor.putBoolean("nos_loop",false);
                    editor.apply();
                }
            }
        });

        // override Play button
        mBtnPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking starts or resumes through startPlaying. Unchecking pauses instead of
                // stopping, and play set to false is what makes the next startPlaying resume this
                // same player; when mMP is null unchecking does nothing, so the places that
                // uncheck the toggle after releasing a player set mMP to null first and the
                // listener leaves it alone.
                if (isChecked) {
                    startPlaying();
                } else {
                    if (mMP!=null) {
                        mMP.pause();
                        play=false;
                    }
                }
            }
        });

        // Override stop button
        mBtnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop releases the player, unchecks play and, with shuffle on, begins a fresh
                // shuffled round. totalMusik is 17 with repeat and 18 without. Example without
                // repeat: the first start makes it 17, each following track lowers it, it reaches
                // 0 as the eighteenth track starts, and playback ends when that track finishes, so
                // every track plays once.
                stopPlaying();
                mBtnPlay.setChecked(false);
                play=true;
                loopAcak=true;
                if (acak) {
                    if (loop) {
                        totalMusik=trek.length-1;
                    } else totalMusik=trek.length;
                    i99ToAngka();
                    acakTrek();
                }
            }
        });

    } // onCreate

    /**
     * Plays yangMain in a new player when play is true, or resumes the paused player in mMP when
     * play is false. play is false only after the play toggle paused a live player, and every path
     * that drops mMP (stop, FF, Rew, a double tap) sets play back to true. Either way the ad
     * checks follow, with inisialisasi_vpn2 last, so the ad checks in this call see the VPN state
     * from the previous check.
     */
    protected void startPlaying() {
        if (play) {
            trekNow=yangMain;
            mMP=null;
            mMP = MediaPlayer.create(getApplicationContext(), trek[trekNow]);
            mMP.setOnCompletionListener(this);
            mMP.start();
            // Each shuffled start uses up one place of the round; the shuffle branches of
            // onCompletion count the rest.
            if (acak) {
                totalMusik--;
            }
            cekTulisanYangMain();
            cekScrollPlay();
        } else {
            // Resume continues from the paused position, and totalMusik is not lowered again
            // because no new track starts.
            mMP.start();
            play=true;
            cekScrollPlay();
        }
        // checkNativeAsk and checkBannerIsClick run just before their call_check methods, so a
        // cooldown that expired since the last track change is cleared before the gates are
        // tested.
        checkNativeAsk();
        call_check_native();
        checkBannerIsClick();
        call_check_banner();
        inisialisasi_vpn2();
    } // startPlaying()

    // dlm startPlaying, onCompletion
    protected void call_check_banner() {
        // agar tidak muncul 2 banner ads
        if (banner_tampil&&!banner_load&&check_banner.equals(String.valueOf(1))&&buff_banner!=null&&!banner_timer_run&&!vpn_run&&banner_tampil2){
            // A banner is requested only when every gate holds: no click cooldown, daily limit not
            // reached, no VPN interface, the remote switch "1", a banner id parsed, and no banner
            // loaded or timer started yet. banner_timer_run is only ever set to true, so after the
            // first attempt this activity instance takes the logging branches, which report just
            // the first failing reason in the order listed. The container is shown before the
            // AdView is added so it has room.
            if (getConnectionType(MainActivity.this)!=0){
                banner_show();
                inisialisasi_banner();
                banner_timer();
                Log.d("MyBanner", "inisialisasi_banner// call_check_banner");
            } else {
                Log.d("MyBanner", "NO INTERNET// call_check_banner");
            }
        } else if (!banner_tampil2){
            Log.d("MyBanner", "banner tidak tampil (over load)// call_check_banner");
        } else if (vpn_run) {
            Log.d("MyBanner", "banner tidak tampil karna ada VPN// call_check_banner");
        } else if (!banner_tampil) {
            Log.d("MyBanner", "banner tidak tampil (sudah diklik)// call_check_banner");
        } else if (banner_load) {
            Log.d("MyBanner", "banner sudah tampil// call_check_banner");
        } else if (banner_timer_run) {
            Log.d("MyBanner", "banner gagal karna banner_timer ON// call_check_banner");
        } else if (buff_banner==null) {
            Log.d("MyBanner", "banner gagal karna buff_banner NULL// call_check_banner");
        } else if (check_banner.equals(String.valueOf(0))) {
            Log.d("MyBanner", "banner gagal karna banner OFF// call_check_banner");
        }
    }

    // dlm startPlaying, onCompletion
    protected void call_check_native() {
        // Initialize Monitoring native ads (20 detik)
        if (native_tampil&&!native_loaded&&!monitor_run&&!delay_run&&!url_run&&
                check_native.equals(String.valueOf(1))&&!nativeAsk&&!vpn_run&&native_tampil2){
            // Once the gates pass, a connection plus a parsed native id lead to an immediate
            // request with its 20-second monitor; anything less starts delay_timer, which retries
            // a minute later. monitor_run and delay_run are only ever set to true, from their
            // first tick on, so this method starts at most one of those paths per activity
            // instance and later calls only log. nativeAsk adds the two-minute spacing written by
            // callSleepNative.
            if (getConnectionType(MainActivity.this)!=0&&bufferId!=null){
                native_dummy.setVisibility(View.VISIBLE);
                native_show();
                inisialisasi_native_ad();
                monitoring_timer();
                Log.d("MyNative", "monitoring timer// call_check_native");
            } else {
                delay_timer();
                Log.d("MyNative", "delay timer// call_check_native");
            }
        } else if (!native_tampil2) {
            Log.d("MyNative", "native tidak tampil (over load)// call_check_native");
        } else if (vpn_run) {
            Log.d("MyNative", "native tidak tampil karna ada VPN// call_check_native");
        } else if (!native_tampil) {
            Log.d("MyNative", "native tidak tampil (sudah diklik)// call_check_native");
        } else if (native_loaded) {
            Log.d("MyNative", "native sudah tampil// call_check_native");
        } else if (monitor_run) {
            Log.d("MyNative", "native gagal karna timer monitor ON// call_check_native");
        } else if (delay_run) {
            Log.d("MyNative", "native gagal karna timer delay ON// call_check_native");
        } else if(url_run) {
            Log.d("MyNative", "native gagal karna timer url ON// call_check_native");
        } else if(check_native.equals(String.valueOf(0))) {
            Log.d("MyNative", "native gagal karna native OFF// call_check_native");
        } else if (nativeAsk) {
            Log.d("MyNative", "tunggu 2 menit// call_check_native");
        }
    }

    // Buat musik acak //////////////////////////////////////////////////////////////
    protected void acakTrek() {
        // Arrays.asList wraps musikArray without copying, so shuffling the list reorders the array
        // itself, 99 marks included; with an int[] it would become a one-element list and nothing
        // would move.
        Collections.shuffle(Arrays.asList(musikArray));
    }

    //// cek yang lagi main udah masuk musikArray 99, cari yang bukan 99 buat ditampilin,
    //// terakhir cek apakah semua 99 kalau iya reset
    protected void cekYangMain() {
        // When every slot is already 99, not99ToYangMain leaves yangMain unchanged and cekAll99
        // refills afterwards, so yangMain still names the track that just ended.
        yangMainTo99();
        not99ToYangMain();
        cekAll99();
    }

    // cek yang lagi main udah masuk musikArray 99
    protected void yangMainTo99() {
        // Comparing the Integer element with the int yangMain unboxes the element, so values are
        // compared. Only the first match is marked; if yangMain is no longer present, for example
        // because it was marked earlier, nothing changes.
        for (int a=0; a<musikArray.length; a++) {
            if (musikArray[a]==yangMain){
                musikArray[a]=99;
                break;
            }
        }
    }

    // cari yang bukan 99 buat ditampilin
    protected void not99ToYangMain() {
        // The first unmarked slot in the current order wins, so the order acakTrek produced is the
        // play order. With musikArray starting {99, 4, 99, 7, ...} yangMain becomes 4; with no
        // unmarked slot yangMain keeps its value.
        for (int a=0; a<musikArray.length; a++) {
            if (musikArray[a]!=99){
                yangMain=musikArray[a];
                break;
            }
        }
    }

    // Mengembalikan semua 99 ke angka (selain yang lagi main)
    protected void i99ToAngka() {
        // Writes 0 to 17 back into every slot, which clears all 99 marks, the current track's
        // included, and undoes any shuffle until acakTrek runs again.
        for (int a=0; a<musikArray.length; a++) {
            musikArray[a]=a;
        }
    }

    //// Cari data ke-a yang 99, lalu isi dgn data pertama yang != -1,
    //// setelah itu data yg != -1 ganti angka -1
    //// selanjutnya semua data di musikArray ditampilkan
    protected void cari99() {
        // First pass: every index still present in musikArray is struck out in data by writing -1
        // (no track index) into its slot. For example, with three tracks, musikArray {2,99,0} and
        // data {0,1,2}, this pass leaves data {-1,1,-1}. The second pass then fills slot 1 with 1,
        // giving {2,1,0}, so the order is a full permutation again.
        for (int b=0; b<musikArray.length; b++) {
            for (int c=0; c<data.length; c++) {
                // Both operands are Integer, so == compares references here. It still matches
                // equal values because autoboxing reuses cached instances for -128 to 127, and
                // every value stored in these arrays (-1 to 17 and 99) falls in that range.
                if (data[c]==musikArray[b]) {
                    data[c]=-1;
                    break;
                }
            }
        }

        // Second pass: each 99 slot takes the lowest index still left in data, which is then
        // struck out too, so the refill is in ascending order rather than random; the acakTrek
        // that every caller runs afterwards does the mixing.
        for (int a=0; a<musikArray.length; a++) {
            if (musikArray[a]==99) {
                for (int b = 0; b < data.length; b++) {
                    if (data[b]!=-1) {
                        musikArray[a]=data[b];
                        data[b]=-1;
                        break;
                    }
                }
            }
        }

        // Restores the identity order that the first pass relies on in the next call.
        for (int a=0; a<data.length; a++) {
            data[a]=a;
        }
    }

    // Cek apakah semua 99 kalau iya reset
    protected void cekAll99() {
        // The reset fires only when every slot holds 99.
        // In the acak modes, onCompletion also ends rounds through totalMusik.
        if (Collections.frequency(Arrays.asList(musikArray), 99)==musikArray.length){
            // The refill comes before the shuffle so the new round starts from a complete
            // permutation.
            i99ToAngka();
            acakTrek();
        }
    }

    // jika tombol stop/pause
    protected void stopPlaying() {
        // stop then release frees the player's resources; setting mMP to null afterwards is what
        // the pause branch and onDestroy test for.
        if (mMP!=null) {
            mMP.stop();
            mMP.release();
        }
        mMP=null;
    }

    // lokasi lagu di raw
    protected void trek16() {
        // The slot numbers are the track indices used everywhere else: slot 0 is what plays for
        // yangMain 0 and belongs to the rows iv101 and iv201. musikArray, data, the row listeners,
        // cekTulisanYangMain and cekScrollPlay all assume these eighteen slots in this order.
        trek[0]=R.raw.ada_udang_dibalik_batu;
        trek[1]=R.raw.cemburu;
        trek[2]=R.raw.cinta_dan_kesetiaan;
        trek[3]=R.raw.dendam_dan_cinta;
        trek[4]=R.raw.gerimis_diawal_cinta;
        trek[5]=R.raw.hanya_kau_satu_didunia;
        trek[6]=R.raw.jangan_pisahkan_kami2;
        trek[7]=R.raw.jangan_simpan_cintamu;
        trek[8]=R.raw.kapan_kasih_kembali;
        trek[9]=R.raw.kapan_kau_mengerti;
        trek[10]=R.raw.kau_pendusta_cinta;
        trek[11]=R.raw.kenangan_dijalan;
        trek[12]=R.raw.merah_menahan_benci;
        trek[13]=R.raw.satu_hati_satu_cinta;
        trek[14]=R.raw.serpihan_cinta;
        trek[15]=R.raw.setetes_air_mata_rindu;
        trek[16]=R.raw.tak_pernah_lagi;
        trek[17]=R.raw.yang_ingatlah_aku;
    }

    // Ganti image view sesuai lagu kalau play/pause
    protected void cekTulisanYangMain() {
        // For the current index, the matching row image gets the drawable without the trailing 2,
        // every other row gets its 2 version, and only the matching iv2 view is visible. For
        // yangMain 3, iv104 shows dendam_dan, the other seventeen show their 2 drawables and iv204
        // alone is visible. An index outside 0 to 17 matches no branch and leaves the rows as they
        // were.
        if (yangMain==0) {
            iv101.setImageResource(R.drawable.ada_udang);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.VISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==1) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.VISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==2) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.VISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==3) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.VISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==4) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.VISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==5) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.VISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==6) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.VISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==7) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.VISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==8) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.VISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==9) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.VISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==10) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.VISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==11) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.VISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==12) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.VISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==13) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.VISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==14) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.VISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==15) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.VISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        } else if (yangMain==16) {
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah);
            iv118.setImageResource(R.drawable.yang_ingatlah2);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.VISIBLE);
            iv218.setVisibility(View.INVISIBLE);
        }  else if (yangMain==17) {
            // Track 17, the highest index in trek, maps to iv118 and iv218.
            iv101.setImageResource(R.drawable.ada_udang2);
            iv102.setImageResource(R.drawable.cemburu2);
            iv103.setImageResource(R.drawable.cinta_dan2);
            iv104.setImageResource(R.drawable.dendam_dan2);
            iv105.setImageResource(R.drawable.gerimis_diawal2);
            iv106.setImageResource(R.drawable.hanya_kau2);
            iv107.setImageResource(R.drawable.jangan_pisahkan2);
            iv108.setImageResource(R.drawable.jangan_simpan2);
            iv109.setImageResource(R.drawable.kapan_kasih2);
            iv110.setImageResource(R.drawable.kapan_kau2);
            iv111.setImageResource(R.drawable.kau_pendusta2);
            iv112.setImageResource(R.drawable.kenangan_dijalan2);
            iv113.setImageResource(R.drawable.merah_menahan2);
            iv114.setImageResource(R.drawable.satu_hati2);
            iv115.setImageResource(R.drawable.serpihan_cinta2);
            iv116.setImageResource(R.drawable.setetes_air2);
            iv117.setImageResource(R.drawable.tak_pernah2);
            iv118.setImageResource(R.drawable.yang_ingatlah);
            iv201.setVisibility(View.INVISIBLE);
            iv202.setVisibility(View.INVISIBLE);
            iv203.setVisibility(View.INVISIBLE);
            iv204.setVisibility(View.INVISIBLE);
            iv205.setVisibility(View.INVISIBLE);
            iv206.setVisibility(View.INVISIBLE);
            iv207.setVisibility(View.INVISIBLE);
            iv208.setVisibility(View.INVISIBLE);
            iv209.setVisibility(View.INVISIBLE);
            iv210.setVisibility(View.INVISIBLE);
            iv211.setVisibility(View.INVISIBLE);
            iv212.setVisibility(View.INVISIBLE);
            iv213.setVisibility(View.INVISIBLE);
            iv214.setVisibility(View.INVISIBLE);
            iv215.setVisibility(View.INVISIBLE);
            iv216.setVisibility(View.INVISIBLE);
            iv217.setVisibility(View.INVISIBLE);
            iv218.setVisibility(View.VISIBLE);
        }
    }

    // simpan yangMain kalau aplikasi ditutup
    @Override
    protected void onStop() {
        // yangMain is saved on every stop and not only in onDestroy, because the system may end a
        // stopped activity's process without calling onDestroy.
        super.onStop();
        editor.putInt("nos_yangmain",yangMain);
        editor.apply();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // hancurkan objek
    @Override
    protected void onDestroy() {
        // The player is released without a stop call; yangMain is then saved again and each ad
        // object is destroyed if it was ever created in this instance.
        if (mMP!=null) {
            mMP.release();
        }
        mMP=null;
        // simpan yangMain kalau aplikasi ditutup
        editor.putInt("nos_yangmain",yangMain);
        editor.apply();
        if (banner_ads!=null) {
            banner_ads.destroy();
        }
        if (native_ads!=null) {
            native_ads.destroy();
        }
        if (my_adview!=null) {
            my_adview.destroy();
        }
        // Timers still counting would keep restarting each other and touch this closed screen.
        for (CountDownTimer timer : new CountDownTimer[]{countDT, countDT2, countDT3, urlCountDT, urlCountDT2}) {
            if (timer!=null) {
                timer.cancel();
            }
        }
        super.onDestroy();
    }

    // Kalau musik habis lanjut musik berikut
    @Override
    public void onCompletion(MediaPlayer mp) {
        // mp is the player that just finished; it and mMP are both released first, and on every
        // branch below mMP is either replaced by a new player or set to null, so no released
        // player is left where the pause code would use it.
        if (mMP!=null) {
            mMP.release(); // melepaskan sumber daya dr MediaPlayer.
        }
        mMP=mp;
        mMP.release();

        // The ad checks run at every track change, including the changes that end playback.
        checkNativeAsk();
        call_check_native();
        checkBannerIsClick();
        call_check_banner();

        // Example: with play off, FF picks the next track and starts it with FFnRew set; when that
        // track ends, this branch unchecks play, whose listener finds mMP null and does nothing,
        // and resets the shuffle state for a full round of 18.
        if (FFnRew) {
            FFnRew=false;
            mMP=null;
            mBtnPlay.setChecked(false);
            totalMusik=trek.length;
            i99ToAngka();
            acakTrek();
        } else if (!acak) {
            // Sequential mode follows trekNow rather than the shuffle order, and yangMain is
            // carried along so the row marks and the scroll follow. Example: after index 17 ends,
            // repeat on starts 0 again, while repeat off keeps yangMain on 17, drops the player
            // and unchecks play.
            if (trekNow<(trek.length-1)) {
                trekNow++;
                yangMain=trekNow;
                mMP=null;
                mMP = MediaPlayer.create(getApplicationContext(), trek[trekNow]);
                mMP.setOnCompletionListener(this);
                mMP.start();

                cekTulisanYangMain();
                cekScrollPlay();
            } else if (loop) {
                trekNow=0;
                yangMain=0;
                mMP=null;
                mMP = MediaPlayer.create(getApplicationContext(), trek[trekNow]);
                mMP.setOnCompletionListener(this);
                mMP.start();

                cekTulisanYangMain();
                cekScrollPlay();
            } else if (!loop) {
                if (trekNow==(trek.length-1)) {
                    yangMain=trekNow;
                    mMP=null;

                    mBtnPlay.setChecked(false);
                }
            }
        } else if (acak&&loop) {
            // Repeat shuffle: cekYangMain marks the finished track and picks the next, and each
            // start lowers totalMusik. When it reaches 0 the round is over; cari99 then rebuilds a
            // full order, the playing track is marked so the new round cannot begin with it, and
            // the rest is shuffled. The new count of 17 leaves out that marked track.
            cekYangMain();
            trekNow=yangMain;
            mMP=null;
            mMP = MediaPlayer.create(getApplicationContext(), trek[trekNow]);
            mMP.setOnCompletionListener(this);
            mMP.start();

            totalMusik--;
            cekTulisanYangMain();
            cekScrollPlay();
            if (totalMusik==0) {
                totalMusik=trek.length-1;
                cari99();
                yangMainTo99();
                acakTrek();
            }
        } else if (acak&&loopAcak&&!loop) {
            // Shuffle without repeat: the same stepping, but when totalMusik reaches 0 the track
            // just started ends the round, so loopAcak is cleared and that track's completion
            // takes the stopping branch below; totalMusik is reset to 18 for the next round.
            cekYangMain();
            trekNow=yangMain;
            mMP=null;
            mMP = MediaPlayer.create(getApplicationContext(), trek[trekNow]);
            mMP.setOnCompletionListener(this);
            mMP.start();

            totalMusik--;
            cekTulisanYangMain();
            cekScrollPlay();
            if (totalMusik==0) {
                totalMusik=trek.length;
                loopAcak=false;
            }
        } else if (acak&&!loopAcak&&!loop) {
            // End of a non-repeating shuffle round. The first four calls only choose a new
            // yangMain other than the track that just ended, which the next press of play starts;
            // then the order is reset to 0 to 17 and shuffled afresh, play is unchecked with mMP
            // already null, and loopAcak is set again for the next round.
            cari99();
            yangMainTo99();
            acakTrek();
            not99ToYangMain();
            i99ToAngka();
            acakTrek();
            mMP=null;
            mBtnPlay.setChecked(false);
            loopAcak=true;
        }
    }

    // Animasi scroll view
    protected void cekScrollPlay() {
        // Brings the current track's row into view when isLLVisible says it is not fully inside
        // the visible area. It tries scroll offsets 5 pixels apart from the top, up to the scroll
        // view's height plus that of mLinLayA, and stops at the first offset after which the row
        // counts as visible. The row number is the track index plus one, so yangMain 4 checks
        // mLinLay5.
        if (yangMain == 0) {
            if (isLLVisible(mLinLay1)) {
                // sudah terlihat
            } else {
                for (int a=0; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay1)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 1) {
            // From here on each branch starts at offset 5 instead of 0 and otherwise runs the same
            // loop with the row for its index.
            if (isLLVisible(mLinLay2)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay2)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 2) {
            if (isLLVisible(mLinLay3)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay3)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 3) {
            if (isLLVisible(mLinLay4)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay4)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 4) {
            if (isLLVisible(mLinLay5)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay5)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 5) {
            if (isLLVisible(mLinLay6)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay6)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 6) {
            if (isLLVisible(mLinLay7)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay7)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 7) {
            if (isLLVisible(mLinLay8)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay8)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 8) {
            if (isLLVisible(mLinLay9)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay9)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 9) {
            if (isLLVisible(mLinLay10)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay10)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 10) {
            if (isLLVisible(mLinLay11)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay11)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 11) {
            if (isLLVisible(mLinLay12)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay12)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 12) {
            if (isLLVisible(mLinLay13)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay13)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 13) {
            if (isLLVisible(mLinLay14)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay14)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 14) {
            if (isLLVisible(mLinLay15)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay15)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 15) {
            if (isLLVisible(mLinLay16)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay16)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 16) {
            if (isLLVisible(mLinLay17)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay17)) {
                        break;
                    }
                }
            }
        } else if (yangMain == 17) {
            if (isLLVisible(mLinLay18)) {
                // sudah terlihat
            } else {
                for (int a=5; a<(mScrView.getHeight()+mLinLayA.getHeight()); a+=5) {
                    mScrView.smoothScrollTo(0,a);
                    if (isLLVisible(mLinLay18)) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the row lies strictly inside the scroll view's visible rectangle.
     * getDrawingRect gives that rectangle in scrolled content coordinates while getY is relative
     * to the row's parent, so the test lines up only when that parent starts at the top of the
     * scrolled content. Example: visible 300 to 1100 and a row at 400 with height 120 gives 300 <
     * 400 and 1100 > 520, so true; a row starting exactly at 300 is false because the test is
     * strict.
     */
    private boolean isLLVisible(LinearLayout linLay) {
        Rect visRect = new Rect();
        mScrView.getDrawingRect(visRect);
        float layPosY = linLay.getY();
        float actLayPosY = layPosY + linLay.getHeight();
        if (visRect.top < layPosY && visRect.bottom >actLayPosY) {
            return true;
        }
        return false;
    }

    // BANNER ADS //////////////////////////////////////////////////////////////////////////////////
    // Banner sembunyi
    protected void banner_hide() {
        // A 0 by 0 size collapses the container so it takes no space while no banner is shown.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,0);
        adCon.setLayoutParams(params);
    }

    // Banner tampil
    protected void banner_show() {
        // Full width, height of its content, and margins of 2, 5, 6 and 0 pixels for left, top,
        // right and bottom.
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(2,5,6,0);
        adCon.setLayoutParams(params);
    }

    // Inisialisasi banner ads
    public void inisialisasi_banner() {
        Log.d("MyBanner", "+++++++++++++++INISIALISASI BANNER+++++++++++++++++++++");
        // Each call builds a new AdView of the large banner size and adds it to the container; the
        // ad unit id comes from buff_banner, which call_check_banner has checked is not null, and
        // it must be set before loadAd.
        banner_ads = new AdView(this);
        banner_ads.setAdSize(AdSize.LARGE_BANNER);
        adCon.addView(banner_ads);
        AdRequest adRequest = new AdRequest.Builder().build();
        banner_ads.setAdUnitId(buff_banner);
        banner_ads.loadAd(adRequest);
        banner_ads.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // banner_load set to true ends banner_timer at its next tick and keeps
                // call_check_banner from asking again.
                banner_load = true;
                callBannerCount();
                Log.d("MyBanner", "banner load// inisialisasi_banner, "+banner_count);
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                bannerClick++;
                Log.d("MyBanner", "banner klik// onAdClicked-inisialisasi_banner, "+bannerClick);
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load also goes through callBannerCount, so failures use up the day's
                // limit just as loads do.
                banner_load = false;
                callBannerCount();
                Log.d("MyBanner", "banner gagal// inisialisasi_banner, "+banner_count);
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdOpened() {
                // When the ad opens, the banner is destroyed and removed, the container collapses,
                // and banner_tampil plus the saved isClick keep banners off until the cooldown
                // time stored in dateNext.
                bannerClick++;
                Log.d("MyBanner", "banner klik// onAdOpened-inisialisasi_banner, "+bannerClick);
                if (banner_ads!=null) {
                    banner_ads.destroy();
                }
                adCon.removeAllViews();
                banner_hide();
                banner_tampil=false;
                isClick=true;
                editor.putBoolean("nos_isClick",isClick);
                editor.apply();
                // dateNext is now plus two minutes at minute precision, so the real wait is
                // shorter: opened at 14:07:50, it stores 14:09, which parses to 14:09:00 and frees
                // banners after 70 seconds, at the first playback start or track change after
                // that.
                cal=Calendar.getInstance();
                cal.add(Calendar.MINUTE,2);
                mSDF = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
                dateNext=mSDF.format(cal.getTime());
                editor.putString("nos_dateNext",dateNext);
                editor.apply();
                Log.d("MyBanner", "banner click n open, dateNext "+dateNext);
                super.onAdOpened();
            }
        });
    }

    // dlm onAdLoaded, onAdFailedToLoad
    protected void callBannerCount() {
        // Counts each banner result against the two-digit limit in buff_banner_count, which
        // parseInt needs to be numeric. Example with "03": the first three results raise the count
        // to 1, 2 and 3 and stamp today's date; the fourth finds 3 >= 3, destroys that banner,
        // starts the overload until the next day and resets the count to 0.
        if (banner_count>=Integer.parseInt(buff_banner_count)){
            if (banner_ads!=null) {
                banner_ads.destroy();
            }
            adCon.removeAllViews();
            callBannerOverLoad();
            banner_count=0;
            editor.putInt("nos_banner_count",banner_count);
            editor.apply();
        } else {
            banner_count++;
            if (banner_count<=Integer.parseInt(buff_banner_count)) {
                editor.putInt("nos_banner_count",banner_count);
                editor.apply();
                cal=Calendar.getInstance();
                mSDF5 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                dateOfBannerCount=mSDF5.format(cal.getTime());
                editor.putString("nos_dateOfBannerCount",dateOfBannerCount);
                editor.apply();
                Log.d("MyBanner", "dateOfBannerCount = "+dateOfBannerCount+"// inisialisasi_banner");
            }
        }
    }

    // dlm call_check_banner
    public void banner_timer() {
        // Gives the banner 20 seconds with one-second ticks. Each tick marks the timer as having
        // run, which keeps call_check_banner from starting another banner, and cancels the timer
        // once a banner has loaded; the finish only logs and leaves the container as it is.
        countDT3 = new CountDownTimer(20*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                banner_timer_run = true;
                if (banner_load) {
                    countDT3.cancel();
                    Log.d("MyBanner", "banner tampil// onTick banner_timer");
                }
            } // onTick()
            public void onFinish() {
                if (!banner_load) {
                    Log.d("MyBanner", "banner gagal tampil// onFinish banner_timer");
                }
            } // onFinish()
        }.start();
    }

    // dlm callBannercount
    protected void callBannerOverLoad() {
        // Blocks banners until the next calendar day: dueDate is tomorrow's date without a time,
        // which onCreate parses to midnight when it restores the flag. In a running instance
        // banner_tampil2 is set true again only by onCreate.
        banner_hide();
        banner_tampil2=false;
        bannerOverLoad=true;
        editor.putBoolean("nos_bannerOverLoad",bannerOverLoad);
        editor.apply();
        cal=Calendar.getInstance();
        cal.add(Calendar.DATE,1);
        mSDF3 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        dueDate=mSDF3.format(cal.getTime());
        editor.putString("nos_dueDate",dueDate);
        editor.apply();
        Log.d("MyBanner", "banner over load, dueDate "+dueDate);
    }

    // Restore bannerIsClicked; dlm onCreate, startPlaying, onCompletion
    protected void checkBannerIsClick() {
        // State banner baru
        if (isClick){
            // While isClick is set, the stored dateNext is parsed with the minute pattern it was
            // written in; once the current time reaches it, banners are allowed again and the
            // cleared flag is saved. Since this runs from onCreate and at playback starts and
            // track changes, a cooldown ends at the first of those after its time.
            dateNext = sharePref.getString("nos_dateNext", dateNext);
            mSDF = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
            Date d= null;
            try{
                d= mSDF.parse(dateNext);
            } catch (ParseException e) {
                Log.d("MyBanner", e.toString());
            }
            long milis = d.getTime();
            long today = System.currentTimeMillis();
            if (today >= milis) {
                banner_tampil=true;
                isClick=false;
                editor.putBoolean("nos_isClick",isClick);
                editor.apply();
                Log.d("MyBanner", "banner boleh aktif " + dateNext+"// checkBanner");
            } else {
                banner_tampil=false;
                Log.d("MyBanner", "banner belum boleh aktif " + dateNext+"// checkBanner");
            }
        } else {
            banner_tampil=true;
            Log.d("MyBanner", "banner boleh aktif " + dateNext+"// checkBanner");
        }
    }

    // restore state for dateOfBannerCount; oncreate
    protected void checkDateOfBannerCount() {
        // The daily count resets when the stored day text differs from today's, both in
        // dd-MM-yyyy. Example: three banners counted one day and the app opened the next day gives
        // unequal strings, so banner_count goes back to 0; the stored day is rewritten only when
        // the next banner result is counted.
        dateOfBannerCount = sharePref.getString("nos_dateOfBannerCount", dateOfBannerCount);
        mSDF5 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        toDay5 = mSDF5.format(new Date());
        if (toDay5.equals(dateOfBannerCount)) {
            Log.d("MyBanner", "banner_count lanjut = "+banner_count+", "+
                    dateOfBannerCount+" = "+toDay5+"// checkDateOfBannerCount");
        } else {
            banner_count=0;
            editor.putInt("nos_banner_count",banner_count);
            editor.apply();
            Log.d("MyBanner", "banner_count direset = "+banner_count+", "+dateOfBannerCount+
                    "// checkDateOfBannerCount");
        }
    }
    /////////////////////////////////////////////////////////////////////////CLOSE BANNER ADS //////////////////////////////////////////////////////////////////////////

    // NATIVE ADS //////////////////////////////////////////////////////////////////////////////////
    // Native sembunyi
    protected void native_hide() {
        // Same collapse as banner_hide, applied to the native container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,0);
        main_ll_native.setLayoutParams(params);
    }

    // Native tampil
    protected void native_show() {
        // Margins of 2, 8, 5 and 0 pixels; the container is shown while the request is still
        // running, with native_dummy visible until an ad replaces it.
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(2,8,5,0);
        main_ll_native.setLayoutParams(params);
    }

    // Inisialisasi native ads
    public void inisialisasi_native_ad() {
        Log.d("MyNative", "+++++++++++++++INISIALISASI NATIVE+++++++++++++++++++++");
        // Builds a loader for the native ad unit in bufferId, which both callers check is not
        // null. A loaded ad is bound to a newly inflated NativeAdView that becomes the only child
        // of main_ll_native_ad, and the placeholder is hidden then.
        my_adLoader = new AdLoader.Builder(this, bufferId)
                .forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                                // The previous ad is destroyed before the new one takes its place
                                // in native_ads.
                                if (native_ads!=null) {
                                    native_ads.destroy();
                                }
                                native_ads=unifiedNativeAd;
                                // Inflating with a null parent drops the layout attributes of the
                                // root element; addView below then gives it the container's
                                // default layout parameters.
                                NativeAdView myadsview = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout,null);
                                mapUnifiedNativeToLayout(native_ads,myadsview);
                                native_dummy.setVisibility(View.GONE);
                                nativeAdLayout = findViewById(R.id.main_ll_native_ad);
                                nativeAdLayout.removeAllViews();
                                nativeAdLayout.addView(myadsview);
                                native_loading = my_adLoader.isLoading();
                            }
                }).withAdListener(new AdListener() {
                    // Both failures and loads go through callNativeCount, so each result uses up
                    // one of the day's allowed loads.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        native_loaded = false;
                        callNativeCount();
                        Log.d("MyNative", "native gagal// onAdFailedToLoad-inisialisasi_native_ad, "+native_count);
                        super.onAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdOpened() {
                        // Opening the ad starts the day-long block in callNativeOpen.
                        callNativeOpen();
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClicked() {
                        // A click removes the ad view from the layout at once; the longer block is
                        // set when the ad opens.
                        nativeClick++;
                        nativeAdLayout.removeAllViews();
                        Log.d("MyNative", "native klik// onAdClicked-inisialisasi_native_ad, "+nativeClick);
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdLoaded() {
                        native_loaded = true;
                        callNativeCount();
                        Log.d("MyNative", "native load// onAdLoaded-inisialisasi_native_ad, "+native_count);
                        super.onAdLoaded();
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        // callSleepNative runs right after the request is sent, so the two-minute spacing counts
        // from the request, not from its result.
        my_adLoader.loadAd(new AdRequest.Builder().build());
        callSleepNative();
    }

    // dlm inisialisasi_native
    protected void callSleepNative() {
        // nativeAsk blocks call_check_native until checkNativeAsk finds that timeNext has passed.
        // timeNext has minute precision, so the wait is between one and two minutes: at 09:15:40
        // it stores 09:17, reached 80 seconds later.
        nativeAsk=true;
        editor.putBoolean("nos_nativeAsk",nativeAsk);
        editor.apply();
        cal2=Calendar.getInstance();
        cal2.add(Calendar.MINUTE,2);
        mSDF2 = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        timeNext=mSDF2.format(cal2.getTime());
        editor.putString("nos_timeNext",timeNext); // simpan waktu tertunda
        editor.apply();
        Log.d("MyNative", "native harus tidak aktif, timeNext = "+timeNext+"// callSleepNative");
    }

    // restore Native Ask; dlm onCreate, startPlaying, onCompletion
    protected void checkNativeAsk() {
        // restore state for native ask
        if (nativeAsk) {
            // timeNext is read back from preferences rather than from the field, so a wait saved
            // before a restart still applies, and it is parsed with the pattern callSleepNative
            // wrote it in.
            timeNext = sharePref.getString("nos_timeNext", timeNext);
            mSDF2 = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
            Date d = null;
            try {
                d = mSDF2.parse(timeNext);
            } catch (ParseException e) {
                Log.d("MyNative", e.toString());
            }
            long milis = d.getTime();
            long today = System.currentTimeMillis();
            if (today >= milis) {
                nativeAsk=false;
                editor.putBoolean("nos_nativeAsk",nativeAsk);
                editor.apply();
                Log.d("MyNative", "native boleh aktif " + timeNext + "// checkNativeAsk");
            } else {
                Log.d("MyNative", "native belum boleh aktif " + timeNext + "// checkNativeAsk");
            }
        } else {
            Log.d("MyNative", "native boleh aktif " + timeNext + "// checkNativeAsk");
        }
    }

    // dlm onAdLoaded, onAdFailedToLoad
    protected void callNativeCount() {
        // Same counting rule as callBannerCount, against buff_native_count: with "02", two results
        // are counted and the third triggers callNativeOverLoad and a reset to 0. The day stamped
        // with each count is what checkDateOfNativeCount compares on the next launch.
        if (native_count>=Integer.parseInt(buff_native_count)){
            if (native_ads!=null) {
                native_ads.destroy();
            }
            // nativeAdLayout is set only once an ad has loaded, so a failure can arrive without it.
            if (nativeAdLayout!=null) {
                nativeAdLayout.removeAllViews();
            }
            callNativeOverLoad();
            native_count=0;
            editor.putInt("nos_native_count",native_count);
            editor.apply();
        } else {
            native_count++;
            if (native_count<=Integer.parseInt(buff_native_count)) {
                editor.putInt("nos_native_count",native_count);
                editor.apply();
                cal=Calendar.getInstance();
                mSDF6 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                dateOfNativeCount=mSDF6.format(cal.getTime());
                editor.putString("nos_dateOfNativeCount",dateOfNativeCount);
                editor.apply();
                Log.d("MyNative", "dateOfNativeCount = "+dateOfNativeCount+"// inisialisasi_native");
            }
        }
    }

    // dlm callNativeCount
    protected void callNativeOverLoad() {
        // Blocks native ads until the next calendar day, restored from dueDate7 in onCreate;
        // within a running instance only onCreate sets native_tampil2 true again.
        native_hide();
        native_tampil2=false;
        nativeOverLoad=true;
        editor.putBoolean("nos_nativeOverLoad",nativeOverLoad);
        editor.apply();
        cal=Calendar.getInstance();
        cal.add(Calendar.DATE,1);
        mSDF7 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        dueDate7=mSDF7.format(cal.getTime());
        editor.putString("nos_dueDate7",dueDate7);
        editor.apply();
        Log.d("MyNative", "native over load, dueDate "+dueDate7);
    }

    // Restore state for dateOfNativeCount; oncreate
    protected void checkDateOfNativeCount() {
        // Same day check as checkDateOfBannerCount: a stored day other than today resets
        // native_count to 0 and saves it.
        dateOfNativeCount = sharePref.getString("nos_dateOfNativeCount", dateOfNativeCount);
        mSDF6 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        toDay6 = mSDF6.format(new Date());
        if (toDay6.equals(dateOfNativeCount)) {
            Log.d("MyNative", "native_count lanjut = "+native_count+", "+
                    dateOfNativeCount+" = "+toDay6+"// checkDateOfNativeCount");
        } else {
            native_count=0;
            editor.putInt("nos_native_count",native_count);
            editor.apply();
            Log.d("MyNative", "native_count direset = "+native_count+", "+dateOfNativeCount+
                    "// checkDateOfNativeCount");
        }
    }

    // dlm onAdOpened inisialisasi_native_ad
    protected void callNativeOpen() {
        // Runs when a native ad opens: the ad and its view are destroyed and removed, the
        // container collapses and native_tampil blocks new requests. dueDate2 is tomorrow's date,
        // which onCreate compares with today, so native ads stay off until the first launch on or
        // after that day.
        if (native_ads!=null) {
            native_ads.destroy();
        }
        if(my_adview!=null) {
            my_adview.destroy();
        }
        nativeAdLayout.removeAllViews();
        native_hide();
        native_tampil=false;
        isClick2=true;
        editor.putBoolean("nos_isClick2",isClick2);
        editor.apply();
        cal=Calendar.getInstance();
        cal.add(Calendar.DATE,1);
        mSDF = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        dueDate2=mSDF.format(cal.getTime());
        editor.putString("nos_dueDate2",dueDate2);
        editor.apply();
        Log.d("MyNative"
                , "native diklik, dueDate native = "+dueDate2+"// callOnOpened");
    }

    // Map icon native
    public void mapUnifiedNativeToLayout(NativeAd nativeAd, NativeAdView myadsview) {
        // The previous view is destroyed before the new one is kept. Each asset view is registered
        // by id before it is filled, headline and media are always set, and every optional asset
        // the ad lacks has its view hidden; setNativeAd comes last, once every asset view is
        // registered and filled.
        if (my_adview != null) {
            my_adview.destroy();
        }
        my_adview = myadsview;
        my_adview.setMediaView(my_adview.findViewById(R.id.ad_media));
        my_adview.setHeadlineView(my_adview.findViewById(R.id.ad_headline));
        my_adview.setBodyView(my_adview.findViewById(R.id.ad_body));
        my_adview.setCallToActionView(my_adview.findViewById(R.id.ad_call_to_action));
        my_adview.setIconView(my_adview.findViewById(R.id.ad_icon));
        my_adview.setStarRatingView(my_adview.findViewById(R.id.ad_rating));
        my_adview.setStoreView(my_adview.findViewById(R.id.ad_store));
        my_adview.setAdvertiserView(my_adview.findViewById(R.id.ad_advertiser));
        ((TextView) my_adview.getHeadlineView()).setText(nativeAd.getHeadline());
        my_adview.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // The layout must contain each of these ids, since the view returned for each asset is
        // used directly to hide it or set its content.
        if (nativeAd.getBody() == null) {
            my_adview.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) my_adview.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            my_adview.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) my_adview.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            my_adview.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) my_adview.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getStarRating() == null) {
            my_adview.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) my_adview.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        if (nativeAd.getStore() == null) {
            my_adview.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) my_adview.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getAdvertiser() == null) {
            my_adview.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) my_adview.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        my_adview.setNativeAd(nativeAd);
    }

    // dlm call_check_native, delay_timer; timer untuk memeriksa apakah icon native load, klo tdk, di hide (sekali)
    public void monitoring_timer() {
        // Gives a native request 20 seconds. Each tick marks the monitor as having run and cancels
        // it once the ad has loaded; if none has loaded by the end, native_tampil is cleared and
        // the container collapsed, which keeps native ads off until the activity is created again.
        countDT2 = new CountDownTimer(20*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                monitor_run = true;
                if (native_loaded) {
                    countDT2.cancel();
                    Log.d("MyNative", "native tampil// onTick monitoring_timer");
                } // if native loaded
            } // onTick()
            public void onFinish() {
                if (!native_loaded) {
                    native_tampil=false;
                    native_hide();
                    Log.d("MyNative", "native gagal tampil// onFinish monitoring_timer");
                } // if native loaded
            } // onFinish()
        }.start();
    }
    //////////////////////////////////////////////////////////////////////////////// CLOSE NATIVE ADS //////////////////////////////////////////////////////////////////////////////


    // dlm call_check_native
    public void delay_timer() {
        // Waits 60 seconds, ticking each second, before trying a native request again.
        countDT = new CountDownTimer(60*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (bufferId==null) {
                    // Without a native id, the tick whose remaining time is between 12000 and
                    // 12999 ms, normally one per run, starts a fresh fetch through check_url2.
                    if(millisUntilFinished/1000==12) {
                        check_url2();
                    }
                }
                delay_run = true;
            } // onTick()

            public void onFinish() {
                // With a connection and a native id the request and its monitor start; otherwise
                // the timer starts itself again, so it keeps retrying each minute for as long as
                // either is missing.
                if (getConnectionType(MainActivity.this)!=0&&bufferId!=null){
                    native_dummy.setVisibility(View.VISIBLE);
                    native_show();
                    inisialisasi_native_ad();
                    monitoring_timer();
                    Log.d("MyNative", "eksekusi monitoring timer// onFinish delay_timer");
                } else {
                    delay_timer();
                    Log.d("MyNative", "delay timer// onFinish delay_timer");
                }
            } // onFinish()
        }.start();
    }

    // Initialize checkUrl berdasar mobil data, wifi dan lainnya
    public void check_url2(){
        // Fetches only over mobile data or wifi. The request runs on a new thread, since Android
        // does not allow network access on the main thread, and hands its result back to the main
        // thread while url_timer polls for it. Without such a network, a VPN interface only sets
        // vpn_run and schedules nothing, while otherwise check_url_timer tries again in 60
        // seconds; so a VPN network reported as type 3 never fetches.
        int checkNet = getConnectionType(this);
        if (checkNet == 1 || checkNet == 2) {
            Thread fetchThread = new Thread(new Runnable() {
                public void run() {
                    final List<String> addressList = getTextUrl(url_database);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (addressList != null && !addressList.isEmpty()) {
                                // Only the first line of the response is used. A failed fetch
                                // (null) or an empty body leaves buffer as it was.
                                buffer = addressList.get(0);
                            }
                        }
                    });
                }
            });
            // url_timer starts at once, alongside the fetch, and waits up to 20 seconds for buffer
            // to be set.
            fetchThread.start();
            url_timer();
        } else {
            if (check_vpn()) {
                vpn_run=true;
                Log.d("MYTAG", "ada vpn// check_url2");
            } else {
                check_url_timer();
                Log.d("MYTAG", "check_url_timer// check_url2");
                Log.d("MyNative", "bufferId = null (NO INTERNET)// check_url2");
                Log.d("MyBanner", "buff_banner = null (NO INTERNET)// check_url2");
            }
        }
    }


    // membaca url database
    public List<String> getTextUrl(String myURL) {
        // Runs on the fetch thread. Returns every line of the response body, an empty list for an
        // empty body, or null when the URL is malformed or opening or reading the connection
        // fails.
        List<String> text = new ArrayList<>();
        try
        {
            //Create a URL object holding our url
            URL url = new URL(myURL);
            //Create a connection
            conn = (HttpURLConnection)
                    url.openConnection();
            //Create a new InputStreamReader
            InputStreamReader streamReader = new
                    InputStreamReader(conn.getInputStream());
            //Create a new buffered reader
            BufferedReader reader = new BufferedReader(streamReader);

            //Check if the line we are reading is not null
            boolean reading = true;
            while(reading) {
                String line = reader.readLine();
                if (line!=null) {
                    text.add(line);
                } else {
                    reading = false;
                }
            }
            //Close our InputStream and Buffered reader
            reader.close();
            return text;
        }
        catch(MalformedURLException e)
        {
            Log.d("MYTAG", e.toString()+"// getTextUrl");
            e.printStackTrace();
        } catch (IOException e) {
            Log.d("MYTAG", e.toString()+"// getTextUrl");
            e.printStackTrace();
        } finally {
            // Also on the error paths; disconnect closes the stream that the reader holds.
            if (conn!=null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Polls once a second for up to 20 seconds for the text that the fetch thread stores in
     * buffer. The first tick that finds it cancels the timer and parses it with take_id; if
     * nothing arrives in time, both ad ids are cleared and a new fetch is scheduled a minute
     * later. Because buffer keeps its last value, a later run parses the previous response on its
     * first tick, before the new fetch has returned.
     */
    public void url_timer() {
        //detik celengan bisa dirubah sembarang
        urlCountDT = new CountDownTimer(20*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                url_run = true;
                // This read and the write of buffer both happen on the main thread, because
                // url_timer is only started from main-thread code, so the timer's ticks run there
                // too.
                if (buffer!=null) {
                    cancel();
                    take_id();
                    url_run = false;
                }
            } // onTick()

            // The finish parses a buffer that arrived after the last tick; otherwise the ids stay
            // null until a later fetch succeeds.
            public void onFinish() {
                url_run = false;
                if (buffer!=null) {
                    take_id();
                } else {
                    bufferId = null;
                    buff_banner = null;
                    check_url_timer();
                }
            } // onFinish()
        }.start();
    }

    /**
     * Parses buffer, which must be non-null. Everything is read from the part starting at the
     * first A, and each marker letter is located by its first occurrence in that part, so a marker
     * letter appearing earlier, for example inside the ten characters after H, would be taken for
     * the marker. Each value is a fixed-width slice after its marker, and a response too short for
     * a slice makes substring throw. A missing marker gives a null id, a switch of "0" or a limit
     * of "01".
     */
    public void take_id() {
        // Get parse String Token
        int indexA = buffer.indexOf('A');
        if (indexA!=-1) {
            String segment = buffer.substring(indexA);

            // Get bufferId; H
            int indexH = segment.indexOf('H');
            if (indexH!=-1) {
                // Takes the ten characters that start two places after the H marker. For example,
                // a segment holding "Hx0123456789" gives bufferId as id_publisher followed by
                // "0123456789".
                bufferId = id_publisher + segment.substring(indexH + 2, indexH + 12);
                Log.d("MyNative", bufferId + "// take_id");
            } else {
                bufferId = null;
                Log.d("MyNative", "bufferId = null// take_id");
            }
            // Get check_banner dan check_native; J
            int indexJ = segment.indexOf('J');
            if (indexJ!=-1) {
                // J is followed by two one-character switches: with J10 the banner switch is "1"
                // and the native switch "0".
                check_banner = segment.substring(indexJ + 1, indexJ + 2);
                Log.d("MyBanner", "check_banner = " + check_banner + "// take_id");
                check_native = segment.substring(indexJ + 2, indexJ + 3);
                Log.d("MyNative", "check_native = " + check_native + "// take_id");
            } else {
                check_banner = "0";
                Log.d("MyBanner", "check_banner = 0// take_id");
                check_native = "0";
                Log.d("MyNative", "check_native = 0// take_id");
            }
            // Get buff_banner; G
            int indexG = segment.indexOf('G');
            if (indexG!=-1) {
                // G works like H and yields the banner ad unit id from the ten characters starting
                // two places after the marker.
                buff_banner = id_publisher + segment.substring(indexG + 2, indexG + 12);
                Log.d("MyBanner", buff_banner + "// take_id");
            } else {
                buff_banner = null;
                Log.d("MyBanner", "buff_banner = null// take_id");
            }
            // Get check_vpn; M
            int indexM = segment.indexOf('M');
            if (indexM!=-1) {
                // M is followed by one character, which inisialisasi_vpn2 compares with "1".
                check_vpn = segment.substring(indexM + 1, indexM + 2);
                Log.d("mytag", "check_vpn = " + check_vpn+"// take_id");
            } else {
                check_vpn = "0";
                Log.d("mytag", "check_vpn = 0// take_id");
            }

            // Get buff_banner_count; K
            int indexK = segment.indexOf('K');
            if (indexK!=-1) {
                // K and L are each followed by two characters that the count methods parse as a
                // daily limit: K05 lets five banner results be counted before the next one
                // triggers the overload.
                buff_banner_count = segment.substring(indexK + 1, indexK + 3);
                Log.d("MyBanner", "buff_banner_count = " + buff_banner_count+"// take_id");
            } else {
                buff_banner_count = "01";
                Log.d("MyBanner", "buff_banner_count = 01 (default)// take_id");
            }

            // Get buff_native_count; L
            int indexL = segment.indexOf('L');
            if (indexL!=-1) {
                buff_native_count = segment.substring(indexL + 1, indexL + 3);
                Log.d("MyNative", "buff_native_count = " + buff_native_count+"// take_id");
            } else {
                buff_native_count = "01";
                Log.d("MyNative", "buff_native_count = 01 (default)// take_id");
            }
        } else{
            // Without an A, only the two ids are cleared; the switches and limits keep their
            // previous values.
            bufferId=null;
            buff_banner=null;
            Log.d("MYTAG","A tdk ditemukan ("+indexA+")");
        }
    }

    // dlm check_url2, url_timer
    public void check_url_timer() {
        // Does nothing on ticks and calls check_url2 after one minute, which may schedule this
        // timer again; together they retry about once a minute while no usable network exists or
        // the fetch keeps failing.
        urlCountDT2 = new CountDownTimer(60*1000, 1000) {
            public void onTick(long millisUntilFinished) {
            } // onTick()

            public void onFinish() {
                check_url2();
                Log.d("MYTAG", "check_url2// check_url_timer");
            } // onFinish()
        }.start();
    }

    //// lembar gdpr
    public void lembar_gdpr() {
        // Requests the current consent status with the under-age tag set to false, and loads the
        // form when one is available. A failed update is ignored; no ad path here consults
        // consent, so ads are requested whatever the result.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });
    }

    public void loadForm() {
        // The form is shown only while the status is REQUIRED. Dismissing it loads the form again,
        // so it keeps returning until the status changes, after which a load completes without
        // showing anything; load failures are ignored.
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        MainActivity.this.consentForm = consentForm;
                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    MainActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            loadForm();
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }

    protected void inisialisasi_vpn() {
        // Sets vpn_run from the interface check, once during onCreate; a true value blocks both ad
        // paths.
        if (check_vpn()){
            vpn_run=true;
            Log.d("mytag", "ada VPN// inisialisasi_vpn");
        } else {
            vpn_run=false;
            Log.d("mytag", "tidak ada VPN// inisialisasi_vpn");
        }
    }

    protected void inisialisasi_vpn2() {
        // Runs at every playback start and refreshes vpn_run the same way. check_vpn in the test
        // below is the String field filled by take_id, not the method of the same name, which Java
        // keeps apart; only with a VPN interface up and that switch "1" does kill_vpn run.
        if (check_vpn()){
            vpn_run=true;
            Log.d("mytag", "ada VPN// inisialisasi_vpn2");
            if (check_vpn.equals(String.valueOf(1))) {
                kill_vpn();
            }
        } else {
            vpn_run=false;
            Log.d("mytag", "tidak ada VPN// inisialisasi_vpn2");
        }
    }

    public boolean check_vpn(){
        // Collects the names of the interfaces that are up and reports a VPN only when one of them
        // is exactly tun0: with wlan0, lo and tun0 up it returns true, while a tunnel named tun1
        // gives false. An exception while listing is logged, and the answer then comes from the
        // names collected before it.
        boolean vpnInUse = false;
        List<String> networkList = new ArrayList<>();

        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            Log.d("mytag", "Network List didn't received// check_vpn");
        }

        vpnInUse = networkList.contains("tun0");

        return vpnInUse;
    }

    public void kill_vpn(){
        // VpnService.prepare returns null when this app already holds the user's VPN consent, and
        // otherwise an intent for the system dialog asking the user to let this app set up a VPN;
        // that dialog is started with request code 0.
        final Intent intent = VpnService.prepare(this);
        if (intent != null) {
            startActivityForResult(intent, 0);
            Log.d("mytag", "startActivityForResult// kill_vpn");
        }
    }
}
