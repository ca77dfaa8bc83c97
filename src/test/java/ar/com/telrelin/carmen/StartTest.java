/*
 * Checks the launch path: Host.launch lands on InterpolActivity, CarmenApp reports a successful
 * init, and the machine text shows the MACHINE_MSG_0 name prompt.
 */
package ar.com.telrelin.carmen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ar.com.telrelin.carmen.interpolScreen.InterpolActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void closeScreens() {
        Host.close();
    }

    @Test
    public void splashOpensInterpolThatAsksForTheName() {
        Activity screen = Host.launch();

        assertTrue(screen instanceof InterpolActivity);
        assertTrue(((CarmenApp) screen.getApplication()).isInitOk());
        String prompt = screen.getString(R.string.MACHINE_MSG_0);
        assertTrue(Host.typed(screen, prompt).contains(prompt));
    }
}
