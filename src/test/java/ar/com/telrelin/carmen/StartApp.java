package ar.com.telrelin.carmen;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher under Robolectric and prints what the screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @After
    public void closeScreens() {
        Host.close();
    }

    @Test
    public void start() {
        Activity screen = Host.launch();
        Host.run(3000);
        System.out.println(screen.getClass().getSimpleName() + ":");
        System.out.println(Host.text(screen, R.id.textViewMachine));
    }
}
