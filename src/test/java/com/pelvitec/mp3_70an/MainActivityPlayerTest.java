/*
 * Checks the player side of MainActivity with no network, so no ads config is fetched. Each test
 * saves a selection and the shuffle (acak) and loop modes before the activity starts, or uses the
 * defaults. It then clicks play, stop, FF, Rew and the track rows, and lets one-second placeholder
 * tracks end by advancing the looper clock. After each step it reads which track is playing and
 * which row is highlighted through TestHost. The acak tests also read musikArray, where 99 marks a
 * track already played in the current round and stop restores the full list from data.
 */
package com.pelvitec.mp3_70an;

import static com.pelvitec.mp3_70an.TestHost.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Start, play, stop, FF, Rew, double tap, acak, loop, auto-advance, saved track. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPlayerTest {

    @Before
    public void setUp() {
        // One-second tracks let finishTrack's one-second idle end a track and fire its completion.
        media();
        // Offline, so the activity fetches no config and no ad areas open.
        network(NO_NETWORK);
    }

    private static ToggleButton playButton(MainActivity a) {
        return a.findViewById(R.id.main_button);
    }

    /** Starts with the given saved selection and modes. */
    private static MainActivity startWith(int yangMain, boolean acak, boolean loop) {
        // The prefs are written before start because the activity reads them when it is created.
        prefs().edit().putInt("nos_yangmain", yangMain).putBoolean("nos_acak", acak)
                .putBoolean("nos_loop", loop).apply();
        return start();
    }

    @Test
    public void startRestoresSavedModesAndHighlightsSavedRow() {
        MainActivity a = startWith(5, true, false);

        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // One row for each of the 18 tracks; main_button4 mirrors the saved acak mode and
        // main_button5 the saved loop mode.
        assertEquals(18, ((LinearLayout) a.findViewById(R.id.main_lla)).getChildCount());
        assertTrue(((ToggleButton) a.findViewById(R.id.main_button4)).isChecked());
        assertFalse(((ToggleButton) a.findViewById(R.id.main_button5)).isChecked());
        assertFalse(playButton(a).isChecked());
        assertEquals(5, highlighted(a));
        assertTrue(collapsed(a.findViewById(R.id.main_ll_banner)));
        assertTrue(collapsed(a.findViewById(R.id.main_ll_native)));
        assertEquals(View.GONE, a.findViewById(R.id.main_image1).getVisibility());
    }

    @Test
    public void firstStartHasLoopOnAcakOffAndFirstRow() {
        MainActivity a = start();

        assertFalse(((ToggleButton) a.findViewById(R.id.main_button4)).isChecked());
        assertTrue(((ToggleButton) a.findViewById(R.id.main_button5)).isChecked());
        assertEquals(0, highlighted(a));
        // With nothing saved, loop defaults to on and is written back to prefs.
        assertTrue(prefs().getBoolean("nos_loop", false));
    }

    @Test
    public void playPausesAndResumesTheSelectedTrackAndScrollsItIntoView() {
        MainActivity a = startWith(17, false, true);
        ScrollView scroll = a.findViewById(R.id.main_sv);

        playButton(a).performClick();
        assertEquals(17, playing(a));
        assertEquals(17, highlighted(a));
        // Starting the last track must scroll the list so that row 17 lies fully inside the
        // visible part.
        assertTrue(scroll.getScrollY() > 0);
        View row = ((LinearLayout) a.findViewById(R.id.main_lla)).getChildAt(17);
        assertTrue(row.getY() >= scroll.getScrollY() && row.getY() + row.getHeight() <= scroll.getScrollY() + scroll.getHeight());

        android.media.MediaPlayer player = a.mMP;
        // A second click pauses and keeps the same MediaPlayer, and a third resumes it instead of
        // making a new one.
        playButton(a).performClick();
        assertSame(player, a.mMP);
        assertFalse(player.isPlaying());

        playButton(a).performClick();
        assertSame(player, a.mMP);
        assertEquals(17, playing(a));
    }

    @Test
    public void stopReleasesThePlayerAndClearsThePlayedMarks() {
        MainActivity a = startWith(0, true, true);
        playButton(a).performClick();
        // With acak on, each finished track is replaced by 99 in musikArray.
        finishTrack();
        finishTrack();
        assertTrue(Arrays.asList(a.musikArray).contains(99));

        a.findViewById(R.id.main_button2).performClick();

        assertNull(a.mMP);
        assertFalse(playButton(a).isChecked());
        // Stop releases the player, unchecks play and restores musikArray to the same set of
        // values as data.
        assertEquals(new HashSet<>(Arrays.asList(a.data)), new HashSet<>(Arrays.asList(a.musikArray)));
    }

    @Test
    public void ffWhilePlayingWrapsWithLoopAndStaysOnTheLastTrackWithout() {
        MainActivity a = startWith(16, false, true);
        playButton(a).performClick();
        View ff = a.findViewById(R.id.main_button3);

        ff.performClick();
        assertEquals(17, playing(a));
        // With loop on, FF from the last track wraps to track 0 and moves the highlight with it.
        ff.performClick();
        assertEquals(0, playing(a));
        assertEquals(0, highlighted(a));

        a.findViewById(R.id.main_button5).performClick(); // loop off
        // The wrap left the selection at 0, so it is set back to 17 to check that FF with loop off
        // stays on the last track.
        a.yangMain = 17;
        ff.performClick();
        assertEquals(17, playing(a));
    }

    @Test
    public void rewWhilePlayingWrapsWithLoopAndStaysOnTheFirstTrackWithout() {
        MainActivity a = startWith(1, false, true);
        playButton(a).performClick();
        View rew = a.findViewById(R.id.main_button1);

        rew.performClick();
        assertEquals(0, playing(a));
        rew.performClick();
        // With loop on, Rew from track 0 wraps to track 17.
        assertEquals(17, playing(a));
        assertEquals(17, highlighted(a));

        a.findViewById(R.id.main_button5).performClick(); // loop off
        a.yangMain = 0;
        rew.performClick();
        assertEquals(0, playing(a));
    }

    @Test
    public void skipWhilePausedPlaysExactlyOneTrack() {
        MainActivity a = startWith(3, false, true);
        playButton(a).performClick();
        // A paused player must not auto-advance. FF plays track 4 alone and stops when it ends,
        // and Rew then plays track 3 once the same way.
        playButton(a).performClick(); // pause

        a.findViewById(R.id.main_button3).performClick();
        assertEquals(4, playing(a));
        assertTrue(playButton(a).isChecked());
        finishTrack();
        assertEquals(-1, playing(a));
        assertFalse(playButton(a).isChecked());

        a.findViewById(R.id.main_button1).performClick();
        assertEquals(3, playing(a));
        finishTrack();
        assertEquals(-1, playing(a));
        assertFalse(playButton(a).isChecked());
    }

    @Test
    public void ffInAcakMarksTheCurrentTrackAndPlaysAnUnplayedOne() {
        MainActivity a = startWith(9, true, true);
        playButton(a).performClick();

        // In acak mode FF gives track 9's slot a 99 mark and picks a track other than 9.
        a.findViewById(R.id.main_button3).performClick();

        int next = playing(a);
        assertNotEquals(9, next);
        assertFalse(Arrays.asList(a.musikArray).contains(9));
        assertTrue(Arrays.asList(a.musikArray).contains(99));

        // The next skip gives track 9 its slot back and marks only the track it left.
        a.findViewById(R.id.main_button3).performClick();
        assertTrue(Arrays.asList(a.musikArray).contains(9));
        assertFalse(Arrays.asList(a.musikArray).contains(next));
    }

    @Test
    public void doubleTapOnARowPlaysItsTrack() {
        MainActivity a = start();
        View title = ((LinearLayout) ((LinearLayout) a.findViewById(R.id.main_lla)).getChildAt(9)).getChildAt(0);

        title.performClick();
        // 600 ms between taps is too slow to count as a double tap; 300 ms is fast enough.
        idle(600);
        title.performClick();
        assertEquals(-1, playing(a));

        idle(600);
        title.performClick();
        idle(300);
        title.performClick();
        assertEquals(9, playing(a));
        assertEquals(9, highlighted(a));
        assertTrue(playButton(a).isChecked());
    }

    @Test
    public void acakRoundPlaysEveryTrackOnceThenStopsWithoutLoop() {
        MainActivity a = startWith(0, false, false);
        ((ToggleButton) a.findViewById(R.id.main_button4)).setChecked(true);
        assertTrue(prefs().getBoolean("nos_acak", false));
        // Stop resets the played marks, so the round starts with all 18 tracks unplayed.
        a.findViewById(R.id.main_button2).performClick();

        playButton(a).performClick();
        Set<Integer> played = new HashSet<>();
        // Eighteen tracks play, each once and highlighted in turn; with loop off, play then ends
        // and unchecks.
        for (int i = 0; i < 18; i++) {
            int track = playing(a);
            assertTrue("track " + track + " played twice", played.add(track));
            assertEquals(track, highlighted(a));
            finishTrack();
        }
        assertEquals(-1, playing(a));
        assertFalse(playButton(a).isChecked());
    }

    @Test
    public void loopOffStopsAfterTheLastTrack() {
        MainActivity a = startWith(17, false, true);
        ((ToggleButton) a.findViewById(R.id.main_button5)).setChecked(false);
        assertFalse(prefs().getBoolean("nos_loop", true));

        playButton(a).performClick();
        finishTrack();

        assertEquals(-1, playing(a));
        assertFalse(playButton(a).isChecked());
        assertEquals(17, highlighted(a));
    }

    @Test
    public void completionPlaysTheNextTrackAndWrapsWithLoop() {
        MainActivity a = startWith(16, false, true);
        playButton(a).performClick();

        // A finished track starts the next one by itself: 16 goes to 17, then wraps to 0 with loop
        // on.
        finishTrack();
        assertEquals(17, playing(a));
        assertEquals(17, highlighted(a));
        finishTrack();
        assertEquals(0, playing(a));
    }

    @Test
    public void acakWithLoopKeepsPlayingAndNeverRepeatsWithinARound() {
        MainActivity a = startWith(0, true, true);
        a.findViewById(R.id.main_button2).performClick();
        playButton(a).performClick();

        Set<Integer> round = new HashSet<>();
        for (int i = 0; i < 17; i++) {
            if (i > 0) {
                finishTrack();
            }
            assertTrue(round.add(playing(a)));
        }
        // The seventeenth track plays while the played marks are refilled for the next round.
        round.clear();
        round.add(playing(a));
        for (int i = 0; i < 17; i++) {
            finishTrack();
            assertTrue(round.add(playing(a)));
        }
        assertTrue(playButton(a).isChecked());
    }

    @Test
    public void selectedTrackIsSavedAndRestoredAtTheNextStart() {
        // build(null) keeps the activity's own URL; there is no network, so nothing is fetched.
        ActivityController<MainActivity> first = build(null).setup();
        MainActivity a = first.get();
        playButton(a).performClick();
        a.findViewById(R.id.main_button3).performClick();
        a.findViewById(R.id.main_button3).performClick();
        // Pausing and stopping saves the selection: two FF clicks from track 0 leave 2. The next
        // start highlights it and plays it.
        first.pause().stop();
        assertEquals(2, prefs().getInt("nos_yangmain", -1));
        first.destroy();

        MainActivity b = start();
        assertEquals(2, highlighted(b));
        playButton(b).performClick();
        assertEquals(2, playing(b));
    }
}
