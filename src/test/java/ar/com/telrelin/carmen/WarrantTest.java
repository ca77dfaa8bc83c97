/*
 * Drives the arrest warrant from the game screen. The warrant button opens ComputerActivity, the
 * spinner choices form a query, and a loading dialog runs before a result screen lists suspects or
 * the issued warrant. The query helper hands the activity results back by hand with receiveResult:
 * from the result screen to the computer screen, then from the computer screen to the game.
 * CityTourTest supplies the helpers that reach the game screen and build the expected header.
 */
package ar.com.telrelin.carmen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Spinner;

import ar.com.telrelin.carmen.computerResultScreen.ComputerResultActivity;
import ar.com.telrelin.carmen.computerScreen.ComputerActivity;
import ar.com.telrelin.carmen.entities.Thief;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 8: the arrest warrant through the computer screens. */
@RunWith(RobolectricTestRunner.class)
public class WarrantTest {

    @After
    public void closeScreens() {
        Host.close();
    }

    /**
     * The spinner order matches the order of the values in traits: sex, hobby, hair, sign, car.
     */
    static final int[] SPINNERS = { R.id.spinnerSex, R.id.spinnerHobby, R.id.spinnerHair, R.id.spinnerSign,
            R.id.spinnerCar };

    static int[] traits(Thief t) {
        // Sex becomes 1 when isSex is true and 0 when it is false; the other traits are used as
        // returned.
        return new int[] { t.isSex() ? 1 : 0, t.getHobby(), t.getHair(), t.getSign(), t.getCar() };
    }

    /**
     * Opens the computer from the game screen, sets the traits (-1 leaves one out), presses Enter
     * and returns the result screen. The computer screen is left in the game screen's next result.
     */
    static Activity query(Activity game, int[] traits) {
        game.findViewById(R.id.btnArrestWarrant).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        ActivityController<ComputerActivity> controller = Host.build(ComputerActivity.class, intent);
        Activity computer = controller.get();
        // Spinner position 0 leaves a trait out, so each trait is shifted by one: -1 selects 0,
        // and a hobby of 2 selects position 3.
        for (int i = 0; i < SPINNERS.length; i++) {
            ((Spinner) computer.findViewById(SPINNERS[i])).setSelection(traits[i] + 1);
        }
        // Runs pending work for 100 ms so the spinner selections are in place before Enter sends
        // the query.
        Host.run(100);
        computer.findViewById(R.id.btnEnter).performClick();
        // Enter first shows a loading dialog with the loading text, and that dialog is gone after
        // 2500 ms.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(loading.isShowing());
        assertTrue(CityTourTest.find(loading.getWindow().getDecorView(), computer.getString(R.string.loading)) != null);
        Host.run(2500);
        assertFalse(loading.isShowing());
        // peekNextStartedActivity leaves the intent queued for Host.next, and the test keeps it so
        // it can be passed back with receiveResult later.
        Intent resultIntent = shadowOf(computer).peekNextStartedActivity();
        Activity result = Host.next(computer);
        assertTrue(result instanceof ComputerResultActivity);

        // Enter on the result screen goes back; the computer screen reports the query to the game.
        result.findViewById(R.id.btnEnter).performClick();
        assertTrue(result.isFinishing());
        // The result screen's cancel result makes the computer screen finish.
        shadowOf(computer).receiveResult(resultIntent, Activity.RESULT_CANCELED, null);
        assertTrue(computer.isFinishing());
        controller.pause().stop().destroy();
        // The game receives whatever result code the computer screen set, which is how the query
        // reaches the game.
        shadowOf(game).receiveResult(intent, shadowOf(computer).getResultCode(), null);
        return result;
    }

    @Test
    public void exactTraitsIssueTheWarrantAndTheQueryCostsThreeHours() {
        Activity a = CityTourTest.toGame();
        Game game = CityTourTest.game(a);
        Thief thief = game.getThief();

        // Sex alone matches several suspects, so the result lists suspects and no warrant is
        // issued.
        Activity several = query(a, new int[] { thief.isSex() ? 1 : 0, -1, -1, -1, -1 });
        String shown = Host.typed(several, thief.getName());
        assertTrue(shown.startsWith(several.getString(R.string.COMPUTER_RESULT_SUSPECTS)));
        assertFalse(shown.contains(several.getString(R.string.COMPUTER_RESULT_WARRANT_EMITED)));
        assertNull(game.getWarrantThief());

        // All five exact traits issue a warrant naming the thief and store it as the game's
        // warrant thief.
        Activity result = query(a, traits(thief));
        String warrant = result.getString(R.string.COMPUTER_RESULT_WARRANT_EMITED) + "\n" + thief.getName();
        assertTrue(Host.typed(result, warrant).contains(warrant));
        assertEquals(thief, game.getWarrantThief());

        // Waits 3300 ms, six steps of 500 plus 300, for the clock header to match
        // CityTourTest.header for 0 and 15.
        Host.run(6 * 500 + 300);
        assertEquals(CityTourTest.header(a, game.getCity(), 0, 15), Host.text(a, R.id.textViewTimeHeader));

        // Reopening the computer screen shows the last query, with each trait again at its
        // position plus one.
        a.findViewById(R.id.btnArrestWarrant).performClick();
        Activity again = Host.next(a);
        int[] expected = traits(thief);
        for (int i = 0; i < SPINNERS.length; i++) {
            assertEquals(expected[i] + 1, ((Spinner) again.findViewById(SPINNERS[i])).getSelectedItemPosition());
        }
    }
}
