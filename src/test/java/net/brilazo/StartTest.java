package net.brilazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import net.brilazo.menues.FragMenue;
import net.brilazo.menues.Grundstruktur;
import net.brilazo.menues.MenueHaupt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the launcher starts, the splash hands over and the main menu shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToMainMenu() throws Exception {
        ActivityController<Grundstruktur> controller = App.starte();
        Grundstruktur activity = controller.get();

        FragMenue menue = App.menue(activity);
        assertTrue(menue.getChildFragmentManager().findFragmentById(R.id.menue_Container) instanceof MenueHaupt);
        Button start = (Button) activity.findViewById(R.id.menueHauptBtStart);
        assertEquals("Start", start.getText().toString());
        assertTrue(start.isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menue_AdView).getVisibility());
    }
}
