package net.brilazo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.brilazo.menues.FragMenue;
import net.brilazo.menues.Grundstruktur;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Does the host's part: starts activities as Android would and waits for their background work. */
final class App {

    private App() {
    }

    /** Starts the launcher, sends the first window focus and waits for the splash to hand over. */
    static ActivityController<Grundstruktur> starte() throws InterruptedException {
        ActivityController<Grundstruktur> controller = Robolectric.buildActivity(Grundstruktur.class).setup();
        controller.windowFocusChanged(true);
        warteAuf(() -> menue(controller.get()) != null, 10000);
        return controller;
    }

    static FragMenue menue(Grundstruktur activity) {
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.grund_hauptContainer);
        return fragment instanceof FragMenue ? (FragMenue) fragment : null;
    }

    /** Idles the main looper until the condition holds, giving background threads real time. */
    static void warteAuf(java.util.function.BooleanSupplier bedingung, long maxMs) throws InterruptedException {
        long ende = System.currentTimeMillis() + maxMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (bedingung.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > ende) {
                throw new AssertionError("condition not reached in " + maxMs + " ms");
            }
            Thread.sleep(20);
        }
    }
}
