/*
 * Checks that the loading screen reads the activity name from its extra, starts that activity once
 * its background work is done, and finishes itself. For the menu it also hands the start parameter
 * and the given width and height on, and the menu fragment receives the size as its HimmelBreite
 * and HimmelHoehe arguments.
 */
package net.brilazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.brilazo.App;
import net.brilazo.menues.FragMenue;
import net.brilazo.menues.Grundstruktur;
import net.brilazo.spiel.classic.SpielClassic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loading screen starts the activity named in its extra and finishes. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLoaderTest {

    /**
     * Builds the loader from the intent, waits for its background work, checks that it is
     * finishing, and returns the intent it started next.
     */
    private static Intent lade(Intent intent) throws InterruptedException {
        ActivityLoader loader = Robolectric.buildActivity(ActivityLoader.class, intent).setup().get();
        App.warteAufHintergrund();
        assertTrue(loader.isFinishing());
        return shadowOf(loader).getNextStartedActivity();
    }

    @Test
    public void startsTheNamedGame() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLoader.class).putExtra("activity", "SpielClassic");
        assertEquals(SpielClassic.class.getName(), lade(intent).getComponent().getClassName());
    }

    @Test
    public void menuOpensWithoutSplashAtTheGivenSize() throws Exception {
        // A size of 640 by 360 is given so it can be recognised in the menu fragment's arguments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLoader.class)
                .putExtra("activity", "Menue").putExtra("startParam", 2).putExtra("width", 640).putExtra("height", 360);
        Intent menue = lade(intent);
        assertEquals(Grundstruktur.class.getName(), menue.getComponent().getClassName());

        // The menu is built from the exact intent the loader started, so the extras reach it as
        // they were sent.
        Grundstruktur activity = Robolectric.buildActivity(Grundstruktur.class, menue).setup().get();
        FragMenue fragment = App.menue(activity);
        assertEquals(640, fragment.getArguments().getInt("HimmelBreite"));
        assertEquals(360, fragment.getArguments().getInt("HimmelHoehe"));
    }
}
