/*
 * Robolectric tests of the launch path. One test runs App.starte until FragMenue sits in the main
 * container, then checks the main page and its controls. The other leaves two launches during the
 * splash, one by Home and one by Back. It collects any uncaught exception from any thread while
 * the delayed work of those launches runs out.
 */
package net.brilazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.brilazo.menues.FragMenue;
import net.brilazo.menues.Grundstruktur;
import net.brilazo.menues.MenueHaupt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher starts, the splash hands over and the main menu shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToMainMenu() throws Exception {
        ActivityController<Grundstruktur> controller = App.starte();
        Grundstruktur activity = controller.get();

        FragMenue menue = App.menue(activity);
        // The page is looked up in the menu fragment's child container, not in the activity's own
        // container.
        assertTrue(menue.getChildFragmentManager().findFragmentById(R.id.menue_Container) instanceof MenueHaupt);
        Button start = activity.findViewById(R.id.menueHauptBtStart);
        assertEquals("Start", start.getText().toString());
        assertTrue(start.isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menue_AdView).getVisibility());
    }

    @Test
    public void leavingDuringTheSplashBreaksNothing() throws Exception {
        List<Throwable> fehler = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler vorher = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on background threads would not fail the test on their own, so they
        // are collected here and checked at the end. The previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> fehler.add(e));
        try {
            // Home: stopped with its state saved; Back: closed
            ActivityController<Grundstruktur> weg = Robolectric.buildActivity(Grundstruktur.class).setup();
            // Home case: paused, state saved into an empty Bundle and stopped, but not destroyed,
            // so that it can restart later.
            weg.pause().saveInstanceState(new Bundle()).stop();
            ActivityController<Grundstruktur> zu = Robolectric.buildActivity(Grundstruktur.class).setup();
            zu.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            zu.pause().stop().destroy();
            // Real time passes so that work the splash scheduled comes due while one activity is
            // stopped and the other is destroyed.
            Thread.sleep(3500);
            App.warteAufHintergrund();
            // Coming back after Home must still reach the menu, within 1000 ms.
            weg.restart().resume();
            App.warteAuf(() -> App.menue(weg.get()) != null, 1000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(vorher);
        }
        // The list's text is the failure message, so any collected exceptions show up in the
        // report.
        assertTrue(fehler.toString(), fehler.isEmpty());
    }
}
