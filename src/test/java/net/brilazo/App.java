package net.brilazo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import net.brilazo.menues.FragMenue;
import net.brilazo.menues.Grundstruktur;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Does the host's part: starts activities as Android would and waits for their background work. */
public final class App {

    private App() {
    }

    /** Starts the launcher, sends the first window focus and waits for the splash to hand over. */
    public static ActivityController<Grundstruktur> starte() throws InterruptedException {
        ActivityController<Grundstruktur> controller = Robolectric.buildActivity(Grundstruktur.class).setup();
        controller.windowFocusChanged(true);
        // The launcher first shows the splash; a FragMenue in the main container is the sign it
        // has handed over. That gets 10 s, with background threads running in real time.
        warteAuf(() -> menue(controller.get()) != null, 10000);
        return controller;
    }

    /** Starts Grundstruktur as a game does on its way back: startParam 2 and the screen size, no splash. */
    public static ActivityController<Grundstruktur> starteMenue() throws InterruptedException {
        return starteMenue(activity -> { });
    }

    /** The same, with a look at the created activity before its menu is shown. */
    public static ActivityController<Grundstruktur> starteMenue(Consumer<Grundstruktur> nachCreate) throws InterruptedException {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Grundstruktur.class)
                .putExtra("startParam", 2).putExtra("width", 320).putExtra("height", 470);
        // Only create() here, so nachCreate can change the activity before start and resume show
        // the menu.
        ActivityController<Grundstruktur> controller = Robolectric.buildActivity(Grundstruktur.class, intent).create();
        nachCreate.accept(controller.get());
        controller.start().postCreate(null).resume().visible();
        controller.windowFocusChanged(true);
        warteAufHintergrund();
        return controller;
    }

    /** Clicks a view of the activity, then lets the main looper and the AsyncTasks finish. */
    public static void klicke(android.app.Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, which would otherwise
        // pass silently.
        if (!view.performClick()) {
            throw new AssertionError("not clickable: " + view);
        }
        warteAufHintergrund();
    }

    /**
     * Waits until every AsyncTask queued so far has run its doInBackground (they share one serial
     * executor) and idles the main looper for their onPostExecute; three rounds, for tasks that those start.
     */
    public static void warteAufHintergrund() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch fertig = new CountDownLatch(1);
            // The serial executor runs tasks in order, so this latch counts down only after every
            // task queued before it.
            AsyncTask.SERIAL_EXECUTOR.execute(fertig::countDown);
            if (!fertig.await(20, TimeUnit.SECONDS)) {
                throw new AssertionError("background work did not finish");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** One column of the first row of a cursor from SpeicherHandler, which is then closed. */
    public static String wert(android.database.Cursor c, int spalte) {
        if (!c.moveToFirst()) {
            throw new AssertionError("no row");
        }
        String wert = c.getString(spalte);
        // Closed here so callers can pass a fresh cursor inline without leaking it.
        c.close();
        return wert;
    }

    public static FragMenue menue(Grundstruktur activity) {
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.grund_hauptContainer);
        // Null while the splash or any other fragment fills the container.
        return fragment instanceof FragMenue ? (FragMenue) fragment : null;
    }

    /** Idles the main looper until the condition holds, giving background threads real time. */
    public static void warteAuf(java.util.function.BooleanSupplier bedingung, long maxMs) throws InterruptedException {
        long ende = System.currentTimeMillis() + maxMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (bedingung.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds at the deadline still passes.
            if (System.currentTimeMillis() > ende) {
                throw new AssertionError("condition not reached in " + maxMs + " ms");
            }
            Thread.sleep(20);
        }
    }
}
