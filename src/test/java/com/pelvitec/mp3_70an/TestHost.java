package com.pelvitec.mp3_70an;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The host's part that the tests set (placeholder media, network, the looper clock) and what a
 * person sees of MainActivity: which track plays and which row is highlighted.
 */
final class TestHost {

    static final int NO_NETWORK = -1;

    /** Every placeholder song lasts one second. */
    static void media() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** A transport of NetworkCapabilities for the active network, or NO_NETWORK. */
    static void network(int transport) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (transport == NO_NETWORK) {
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static ActivityController<MainActivity> build(String urlDatabase) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        if (urlDatabase != null) {
            controller.get().url_database = urlDatabase;
        }
        return controller;
    }

    static MainActivity start() {
        MainActivity a = build(null).setup().get();
        idle(0);
        return a;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the current track end, which fires onCompletion. */
    static void finishTrack() {
        idle(1000);
    }

    /** Index in trek of the track that is playing, or -1. */
    static int playing(MainActivity a) {
        if (a.mMP == null || !a.mMP.isPlaying()) {
            return -1;
        }
        DataSource source = shadowOf(a.mMP).getDataSource();
        for (int i = 0; i < a.trek.length; i++) {
            if (source.equals(DataSource.toDataSource("android.resource://" + a.getPackageName() + "/" + a.trek[i]))) {
                return i;
            }
        }
        return -2;
    }

    /**
     * Index of the one row with its plain drawable and a visible play icon, or -1 when the rows
     * do not show exactly one such row with every other row in its "2" drawable.
     */
    static int highlighted(MainActivity a) {
        LinearLayout rows = a.findViewById(R.id.main_lla);
        int found = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(i);
            ImageView title = (ImageView) row.getChildAt(0);
            String name = a.getResources().getResourceEntryName(shadowOf(title.getDrawable()).getCreatedFromResId());
            boolean plain = !name.endsWith("2");
            boolean icon = row.getChildAt(1).getVisibility() == View.VISIBLE;
            if (plain != icon) {
                return -1;
            }
            if (plain) {
                if (found != -1) {
                    return -1;
                }
                found = i;
            }
        }
        return found;
    }

    /** True when the area is collapsed to 0 by 0, as banner_hide and native_hide leave it. */
    static boolean collapsed(View area) {
        return area.getLayoutParams().width == 0 && area.getLayoutParams().height == 0;
    }
}
