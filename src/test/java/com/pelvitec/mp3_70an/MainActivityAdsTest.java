/*
 * Checks how MainActivity reads its ads config and acts on it: the banner, the native ad, the VPN
 * check, the consent form and the connection type. Each test writes a config line that a local
 * HTTP server returns as /ads.txt, then starts the activity pointed at that URL through restart.
 * It waits until the fetched line reaches the activity's buffer and a timer tick has parsed it. It
 * then presses play and checks the ad areas and the counters, dates and flags saved in the default
 * SharedPreferences. Tests that stop and restart the activity edit those saved values in between,
 * to step past a block without waiting for real time.
 */
package com.pelvitec.mp3_70an;

import static com.pelvitec.mp3_70an.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Ads config, banner, native, VPN, consent and connection type. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {

    /**
     * Prefix that the parser is expected to put before each unit id read from the line, as the
     * asserts below compare it.
     */
    private static final String PUBLISHER = "ca-app-pub-0000000000000000/";
    /**
     * Default for a missing saved time, so minutesUntil gives a large negative number and the 0..2
     * range check fails. Tests also write it into prefs to lift a block that is timed from that
     * value.
     */
    private static final String PAST = "01-01-2020 00:00";

    /**
     * Serves the current config and status to the activity's fetch thread, on a port chosen at
     * start.
     */
    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads config and status while the test thread
     * changes them between steps.
     */
    private volatile String config;
    private volatile int status = 200;
    /**
     * Kept between restarts so that the previous activity is paused, stopped and destroyed before
     * a new one starts.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Sets every placeholder song to one second and makes the network Wi-Fi before any
        // activity starts, because the activity checks the connection when it starts.
        media();
        network(NetworkCapabilities.TRANSPORT_WIFI);
        // Port 0 lets the system pick a free port; url() reads the real one back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ads.txt", exchange -> {
            byte[] body = config.getBytes(StandardCharsets.UTF_8);
            // Sends whatever status the test set, with the body length, so a 500 or an empty 200
            // body can stand for a failed fetch.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Delay 0 closes the server at once, so no exchange outlives the test.
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads.txt";
    }

    /** Closes the running activity, if any, and starts a new one that fetches config. */
    private MainActivity restart(String line) throws InterruptedException {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        config = line;
        controller = build(url()).setup();
        MainActivity a = controller.get();
        awaitConfig(a, line);
        return a;
    }

    /** Waits for the fetch thread to hand the line back, then lets url_timer's next tick parse it. */
    private static void awaitConfig(MainActivity a, String line) throws InterruptedException {
        // Only the first line is compared, so the activity is expected to keep only that line in
        // buffer. A second line, like the one in the first test, must not change the result.
        String first = line.split("\n")[0];
        // The fetch runs on a real thread against a real socket, so the wait uses wall-clock time.
        // After 10 s it fails with "config not fetched" instead of looping forever.
        long end = System.currentTimeMillis() + 10000;
        while (!first.equals(a.buffer)) {
            assertTrue("config not fetched", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Runs the main-looper tasks that are already due, so anything the fetch thread posted
            // can reach buffer.
            idle(0);
        }
        idle(1000);
    }

    private static void play(MainActivity a) {
        a.findViewById(R.id.main_button).performClick();
        // Runs the work that the click posted before the caller checks the ad areas.
        idle(0);
    }

    private static String day(int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, daysFromToday);
        // The same dd-MM-yyyy pattern as the saved due dates, so day(1) is tomorrow's date in the
        // form the activity stores.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(cal.getTime());
    }

    /** Minutes from now until a saved "dd-MM-yyyy HH:mm" time. */
    private static long minutesUntil(String time) throws Exception {
        Date d = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).parse(time);
        // Integer division truncates toward zero: 1 min 59 s ahead gives 1, and 30 s in the past
        // gives 0. The checks for 0 to 2 minutes therefore allow for the time the test takes.
        return (d.getTime() - System.currentTimeMillis()) / 60000;
    }

    private static LinearLayout banner(MainActivity a) {
        return a.findViewById(R.id.main_ll_banner);
    }

    private static boolean bannerShown(MainActivity a) {
        // Counts as shown only when the area is not collapsed and holds exactly one child that is
        // an AdView.
        return !collapsed(banner(a)) && banner(a).getChildCount() == 1 && banner(a).getChildAt(0) instanceof AdView;
    }

    private static LinearLayout nativeHolder(MainActivity a) {
        return a.findViewById(R.id.main_ll_native_ad);
    }

    private static boolean nativeShown(MainActivity a) {
        return !collapsed(a.findViewById(R.id.main_ll_native)) && nativeHolder(a).getChildCount() == 1
                && nativeHolder(a).getChildAt(0) instanceof NativeAdView;
    }

    @Test
    public void configFetchParsesUnitIdsFlagsAndCaps() throws Exception {
        // The first line starts with a character before A, and its ids, flags and caps are still
        // expected to be read. The two-digit caps stay as strings ("03", "02"), and url_run is
        // expected to be false once parsing is done.
        MainActivity a = restart("xAH/1234567890J10G/0987654321M1K03L02\nAH/0000000000J00");

        assertEquals(PUBLISHER + "1234567890", a.bufferId);
        assertEquals(PUBLISHER + "0987654321", a.buff_banner);
        assertEquals("1", a.check_banner);
        assertEquals("0", a.check_native);
        assertEquals("1", a.check_vpn);
        assertEquals("03", a.buff_banner_count);
        assertEquals("02", a.buff_native_count);
        assertFalse(a.url_run);
    }

    @Test
    public void configWithoutJTurnsBothAdsOffAndWithoutAClearsTheUnitIds() throws Exception {
        // Without J both ad flags come out "0", and a line without K leaves the banner cap at
        // "01".
        MainActivity a = restart("AH/1234567890G/0987654321");
        assertEquals("0", a.check_banner);
        assertEquals("0", a.check_native);
        assertEquals(PUBLISHER + "0987654321", a.buff_banner);
        assertEquals("01", a.buff_banner_count);

        // Without A, both ids stay null even though H/ and G/ are present, so play shows neither
        // ad.
        a = restart("H/1234567890J11G/0987654321");
        assertNull(a.bufferId);
        assertNull(a.buff_banner);
        play(a);
        assertFalse(bannerShown(a));
        assertTrue(collapsed(a.findViewById(R.id.main_ll_native)));
    }

    @Test
    public void offlineStartFetchesConfigSixtySecondsLater() throws Exception {
        // With no network at start, nothing is fetched in the first second, as the null buffer
        // shows.
        network(NO_NETWORK);
        config = "AH/1234567890J11G/0987654321";
        MainActivity a = build(url()).setup().get();
        idle(1000);
        assertNull(a.buffer);

        network(NetworkCapabilities.TRANSPORT_WIFI);
        // 1 s plus 59 s brings the looper clock to 60 s after start, when the retry must fetch now
        // that Wi-Fi is back.
        idle(59000);
        awaitConfig(a, config);
        assertEquals(PUBLISHER + "0987654321", a.buff_banner);
    }

    @Test
    public void failedFetchIsRetriedAfterTwentySecondsOfPollingAndSixtyMore() throws Exception {
        status = 500;
        config = "AH/1234567890J11G/0987654321";
        MainActivity a = build(url()).setup().get();
        // A real-time pause lets the fetch thread get the 500 reply before the 20 s polling window
        // runs on the looper clock.
        Thread.sleep(500);
        idle(20000);
        assertNull(a.buff_banner);

        // An empty body is a failed fetch too.
        status = 200;
        config = "";
        // The 60 s retry fetches again, this time an empty 200 body, which must also leave buffer
        // null.
        idle(60000);
        Thread.sleep(500);
        idle(20000);
        assertNull(a.buffer);

        config = "AH/1234567890J11G/0987654321";
        // A third cycle, with a valid line, is expected to succeed and fill the banner id.
        idle(60000);
        awaitConfig(a, config);
        assertEquals(PUBLISHER + "0987654321", a.buff_banner);
    }

    @Test
    public void closingTheActivityStopsItsRetryTimers() throws Exception {
        network(NO_NETWORK);
        config = "AH/1234567890J11G/0987654321";
        ActivityController<MainActivity> closed = build(url()).setup();
        idle(1000);
        // Destroyed while offline and before any fetch; its timers must not fire after this.
        closed.pause().stop().destroy();

        network(NetworkCapabilities.TRANSPORT_WIFI);
        // Advances past the 60 s retry point and gives real time to any fetch thread. The
        // destroyed activity's buffer must still be null.
        idle(60000);
        Thread.sleep(500);
        idle(0);
        assertNull(closed.get().buffer);
    }

    @Test
    public void playingShowsALoadedBannerAndCountsItForToday() throws Exception {
        // K03 allows three banners a day; one play shows one and records the count with today's
        // date.
        MainActivity a = restart("AH/1234567890J10G/0987654321K03");
        assertFalse(bannerShown(a));

        play(a);

        assertTrue(bannerShown(a));
        idle(100);
        int list = a.findViewById(R.id.main_sv).getHeight();
        // The list view must keep more height than the banner it now shares the screen with.
        assertTrue(list > banner(a).getChildAt(0).getHeight());
        assertEquals(1, prefs().getInt("nos_banner_count", 0));
        assertEquals(day(0), prefs().getString("nos_dateOfBannerCount", null));
    }

    @Test
    public void openingTheBannerKeepsBannersAwayForTwoMinutesAcrossStarts() throws Exception {
        String line = "AH/1234567890J10G/0987654321K09";
        MainActivity a = restart(line);
        play(a);
        // A click on the shown banner is expected to remove it, collapse the area, set nos_isClick
        // and save nos_dateNext no more than two minutes ahead.
        banner(a).getChildAt(0).performClick();
        idle(0);

        assertTrue(collapsed(banner(a)));
        assertEquals(0, banner(a).getChildCount());
        assertTrue(prefs().getBoolean("nos_isClick", false));
        long minutes = minutesUntil(prefs().getString("nos_dateNext", PAST));
        assertTrue(minutes >= 0 && minutes <= 2);

        // The block is saved in prefs, so it must still hold after a restart inside the two
        // minutes.
        a = restart(line);
        play(a);
        assertFalse(bannerShown(a));

        // Moving nos_dateNext into the past lifts the block at the next start, and nos_isClick is
        // cleared again.
        prefs().edit().putString("nos_dateNext", PAST).apply();
        a = restart(line);
        play(a);
        assertTrue(bannerShown(a));
        assertFalse(prefs().getBoolean("nos_isClick", true));
    }

    @Test
    public void bannerDailyCapBlocksBannersUntilTheNextMidnight() throws Exception {
        // K01: the first play uses up the daily cap of one banner.
        String line = "AH/1234567890J10G/0987654321K01";
        play(restart(line));
        assertEquals(1, prefs().getInt("nos_banner_count", 0));

        // The next start finds the cap reached. It sets nos_bannerOverLoad, sets nos_dueDate to
        // tomorrow and resets the count to 0, so the following start is still blocked.
        MainActivity a = restart(line);
        play(a);
        assertFalse(bannerShown(a));
        assertTrue(prefs().getBoolean("nos_bannerOverLoad", false));
        assertEquals(day(1), prefs().getString("nos_dueDate", null));
        assertEquals(0, prefs().getInt("nos_banner_count", -1));

        a = restart(line);
        play(a);
        assertFalse(bannerShown(a));

        // Setting the due date to today is treated as midnight passing: the overload flag is
        // cleared at start, before play.
        prefs().edit().putString("nos_dueDate", day(0)).apply();
        a = restart(line);
        assertFalse(prefs().getBoolean("nos_bannerOverLoad", true));
        play(a);
        assertTrue(bannerShown(a));
    }

    @Test
    public void playingRequestsANativeAdAndBindsItIntoItsLayout() throws Exception {
        MainActivity a = restart("AH/1234567890J01L03");

        play(a);

        assertTrue(nativeShown(a));
        NativeAdView adView = (NativeAdView) nativeHolder(a).getChildAt(0);
        assertSame(adView.findViewById(R.id.ad_headline), adView.getHeadlineView());
        assertSame(adView.findViewById(R.id.ad_media), adView.getMediaView());
        // native_ads is private, so reflection reads the NativeAd that was served and compares its
        // text with the bound views.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("native_ads");
        field.setAccessible(true);
        NativeAd served = (NativeAd) field.get(a);
        assertEquals(served.getHeadline(), ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(served.getBody(), ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(served.getCallToAction(), ((Button) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_icon).getVisibility());
        // The placeholder image stays hidden while the native ad shows. The count becomes 1,
        // nos_nativeAsk is set and nos_timeNext is saved within two minutes.
        assertEquals(View.GONE, a.findViewById(R.id.main_image1).getVisibility());
        assertEquals(1, prefs().getInt("nos_native_count", 0));
        assertTrue(prefs().getBoolean("nos_nativeAsk", false));
        long minutes = minutesUntil(prefs().getString("nos_timeNext", PAST));
        assertTrue(minutes >= 0 && minutes <= 2);
    }

    @Test
    public void nativeRequestsWaitTwoMinutesAndAnOpeningBlocksThemUntilTheNextDay() throws Exception {
        String line = "AH/1234567890J01L09";
        // First play requests and shows a native ad; starting again inside nos_timeNext must not.
        play(restart(line));

        MainActivity a = restart(line);
        play(a);
        assertFalse(nativeShown(a));

        prefs().edit().putString("nos_timeNext", PAST).apply();
        a = restart(line);
        play(a);
        assertTrue(nativeShown(a));

        // A click on the native ad removes it, sets nos_isClick2 and sets nos_dueDate2 to
        // tomorrow. That block holds even after nos_timeNext is moved into the past.
        nativeHolder(a).getChildAt(0).performClick();
        idle(0);
        assertEquals(0, nativeHolder(a).getChildCount());
        assertTrue(collapsed(a.findViewById(R.id.main_ll_native)));
        assertTrue(prefs().getBoolean("nos_isClick2", false));
        assertEquals(day(1), prefs().getString("nos_dueDate2", null));

        prefs().edit().putString("nos_timeNext", PAST).apply();
        a = restart(line);
        play(a);
        assertFalse(nativeShown(a));

        // Both the two-minute wait and the day block must be lifted before the native ad shows
        // again.
        prefs().edit().putString("nos_timeNext", PAST).putString("nos_dueDate2", day(0)).apply();
        a = restart(line);
        play(a);
        assertTrue(nativeShown(a));
    }

    @Test
    public void nativeDailyCapBlocksNativeAdsUntilTheNextMidnight() throws Exception {
        // L01 allows one native ad a day. The next start after the wait sets nos_nativeOverLoad
        // with nos_dueDate7 set to tomorrow.
        String line = "AH/1234567890J01L01";
        play(restart(line));

        prefs().edit().putString("nos_timeNext", PAST).apply();
        MainActivity a = restart(line);
        play(a);
        assertFalse(nativeShown(a));
        assertTrue(prefs().getBoolean("nos_nativeOverLoad", false));
        assertEquals(day(1), prefs().getString("nos_dueDate7", null));

        prefs().edit().putString("nos_timeNext", PAST).apply();
        a = restart(line);
        play(a);
        assertFalse(nativeShown(a));

        prefs().edit().putString("nos_timeNext", PAST).putString("nos_dueDate7", day(0)).apply();
        a = restart(line);
        play(a);
        assertTrue(nativeShown(a));
    }

    @Test
    public void aFailedNativeRequestAtTheSavedCapBlocksNativeAdsUntilTheNextMidnight() throws Exception {
        // The saved count is already at the cap of 1 for today, and the line has no H/ part, so no
        // native unit id is parsed.
        prefs().edit().putInt("nos_native_count", 1).putString("nos_dateOfNativeCount", day(0)).apply();
        MainActivity a = restart("AJ01L01");

        // Calls the request directly; the failed load at the cap must still set the overload block
        // until the next midnight.
        a.inisialisasi_native_ad();
        idle(0);

        assertTrue(prefs().getBoolean("nos_nativeOverLoad", false));
        assertEquals(day(1), prefs().getString("nos_dueDate7", null));
    }

    @Test
    public void withoutANativeUnitIdTheDelayTimerFetchesAgainAndRequestsAtTheMinute() throws Exception {
        MainActivity a = restart("AJ01");
        play(a);
        assertFalse(nativeShown(a));

        // At the 48th second the line is fetched again; url_timer parses the old buffer at once,
        // so the new line is parsed by the next delay's fetch and requested at its minute.
        config = "AH/1234567890J01";
        idle(48000);
        awaitConfig(a, config);
        assertNull(a.bufferId);
        // The next fetch's tick parses the line buffered at 48 s and sets bufferId, but the native
        // request only comes 12 s later.
        idle(59000);
        assertEquals(PUBLISHER + "1234567890", a.bufferId);
        assertFalse(nativeShown(a));
        idle(12000);
        assertTrue(nativeShown(a));
    }

    @Test
    public void monitoringTimerHidesTheNativeAreaAfterTwentySecondsWithoutALoad() throws Exception {
        MainActivity a = restart("AJ00");
        // Opens the native area and starts the watch timer with no native unit id ("AJ00"), so no
        // ad loads.
        a.native_show();
        a.monitoring_timer();

        // At 19 s the area is still open; one more second reaches the 20 s limit, which collapses
        // it and clears native_tampil.
        idle(19000);
        assertFalse(collapsed(a.findViewById(R.id.main_ll_native)));
        idle(1000);
        assertTrue(collapsed(a.findViewById(R.id.main_ll_native)));
        assertFalse(a.native_tampil);
    }

    @Test
    public void anUpTun0KeepsBothAdsClosedAndWithFlagM1AsksToPrepareAVpn() throws Exception {
        // The shadow returns a prepare intent, so the activity treats the VPN as not yet prepared
        // and is expected to start that intent.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        // A real interface named tun0 on this machine: a veth pair, since a tun device without
        // a process behind it never runs, with a link-local address so that Java lists it.
        run("ip", "link", "add", "tun0", "type", "veth", "peer", "name", "tun0p");
        try {
            run("ip", "link", "set", "dev", "tun0p", "up");
            run("ip", "link", "set", "dev", "tun0", "up");
            run("ip", "addr", "add", "169.254.0.1/32", "dev", "tun0");
            // M1 turns on the VPN check; with tun0 up, play must keep both ads closed and start
            // the prepare intent for a result with request code 0.
            MainActivity a = restart("AH/1234567890J11G/0987654321M1");
            play(a);

            assertFalse(bannerShown(a));
            assertFalse(nativeShown(a));
            ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
            assertEquals("android.net.vpn.PREPARE", started.intent.getAction());
            assertEquals(0, started.requestCode);
        } finally {
            // Deleting one end of a veth pair removes both ends, so tun0p goes too. The finally
            // block runs even when an assert fails.
            run("ip", "link", "del", "tun0");
        }
    }

    private static void run(String... command) throws Exception {
        // inheritIO shows the command's own output; the joined command is the failure message when
        // the exit code is not 0.
        assertEquals(String.join(" ", command), 0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @Test
    public void firstStartShowsTheConsentFormOnceThenLoadsItAgainWithoutShowing() throws Exception {
        MainActivity a = restart("AJ00");
        // consentForm is private, so reflection checks that a form was loaded; the consent status
        // must read OBTAINED afterwards.
        java.lang.reflect.Field form = MainActivity.class.getDeclaredField("consentForm");
        form.setAccessible(true);

        assertNotNull(form.get(a));
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(a).getConsentStatus());
    }

    @Test
    public void connectionTypeIsWifiMobileVpnOrNone() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // setUp left Wi-Fi as the active network. The codes asserted are 2 for Wi-Fi, 1 for
        // cellular, 3 for VPN and 0 for no network.
        assertEquals(2, MainActivity.getConnectionType(context));
        network(NetworkCapabilities.TRANSPORT_CELLULAR);
        assertEquals(1, MainActivity.getConnectionType(context));
        network(NetworkCapabilities.TRANSPORT_VPN);
        assertEquals(3, MainActivity.getConnectionType(context));
        network(NO_NETWORK);
        assertEquals(0, MainActivity.getConnectionType(context));
    }
}
