package ar.com.telrelin.carmen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The host's part that a phone does by itself: sound, the main looper in step with the app's
 * threads, and starting each activity that the app asks for.
 */
public final class Host {

    /** Every screen that the running test built, so that close() can end it. */
    private static final ArrayList<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    private Host() {
    }

    /** Builds and shows an activity, as the system does when the app starts it. */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup();
    }

    /**
     * Ends every screen that the test built, as the system does: their onDestroy stops the app's
     * threads, so that none of them runs into the next test.
     */
    public static void close() {
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
        screens.clear();
    }

    /** Lets MediaPlayer.create play any raw sound for 100 ms. */
    public static void sound() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Runs the main looper and the app's threads for about the given time. */
    public static void run(long millis) {
        for (long t = 0; t <= millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Builds the activity that the given one started last, or returns null if there is none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return build(type, intent).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app from its launcher and follows it to the screen after the splash. */
    public static Activity launch() {
        sound();
        Activity splash = build(ar.com.telrelin.carmen.splashScreen.SplashActivity.class, null).get();
        run(2000);
        return next(splash);
    }

    /** The text of a TextView of the activity. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the machine of the screen has typed the given text, and returns all it shows. */
    public static String typed(Activity a, String expected) {
        for (int i = 0; i < 600 && !text(a, R.id.textViewMachine).contains(expected); i++) {
            run(50);
        }
        return text(a, R.id.textViewMachine);
    }
}
