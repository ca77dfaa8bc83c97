/*
 * Drives the Interpol screen under Robolectric through sign-in, the registration question, the
 * case briefing, the players list and the back-key exit dialog. Each test starts the app with
 * Host.launch. Before each entry it waits with Host.typed for the machine message expected at that
 * stage, then types into the name field and clicks Enter. Game state is read from the CarmenApp
 * behind the activity.
 */
package ar.com.telrelin.carmen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ar.com.telrelin.carmen.database.DbDataManager;
import ar.com.telrelin.carmen.database.PlayerDAO;
import ar.com.telrelin.carmen.entities.Player;
import ar.com.telrelin.carmen.gameScreen.GameActivity;
import ar.com.telrelin.carmen.playersScreen.PlayersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** Jobs 2, 3, 10 and 11: sign in, case briefing, players list and leaving. */
@RunWith(RobolectricTestRunner.class)
public class InterpolTest {

    @After
    public void closeScreens() {
        // JUnit runs @After methods even when a test fails, so screens opened through Host are
        // closed before the next test starts.
        Host.close();
    }

    /**
     * The same field and button take both the detective's name and the si or no answer; which one
     * it is depends on the message awaited just before.
     */
    static void enter(Activity a, String entry) {
        ((EditText) a.findViewById(R.id.editTextUser)).setText(entry);
        a.findViewById(R.id.btnEnter).performClick();
    }

    /** Starts the app and registers a new detective, up to the start of the briefing. */
    static Activity register(String name) {
        Activity a = Host.launch();
        // Waits for the registration question before answering si, so the name must not already be
        // stored, or that question never appears.
        Host.typed(a, a.getString(R.string.MACHINE_MSG_0));
        enter(a, name);
        Host.typed(a, a.getString(R.string.MACHINE_MSG_2));
        enter(a, "si");
        return a;
    }

    @Test
    public void signInRegistersUnknownNamesAndBriefsKnownOnes() {
        Activity a = Host.launch();
        String prompt = a.getString(R.string.MACHINE_MSG_0);
        String ask = a.getString(R.string.MACHINE_MSG_2);
        Host.typed(a, prompt);
        enter(a, "Ana");
        // An unknown name gets MACHINE_MSG_1 in the text shown with the registration question.
        assertTrue(Host.typed(a, ask).contains(a.getString(R.string.MACHINE_MSG_1)));
        enter(a, "no");
        // Answering no repeats the question and then the name prompt, and no detective is saved.
        Host.typed(a, ask + prompt);
        Game game = ((CarmenApp) a.getApplication()).getGame();
        assertTrue(game.getPlayersList().isEmpty());

        enter(a, "Ana");
        Host.typed(a, prompt + a.getString(R.string.MACHINE_MSG_1));
        // This time si saves Ana, and the greeting MACHINE_MSG_3 followed by the name starts the
        // briefing.
        enter(a, "si");
        Host.typed(a, a.getString(R.string.MACHINE_MSG_3) + " Ana");
        ArrayList<Player> players = game.getPlayersList();
        assertEquals(1, players.size());
        assertEquals(0, players.get(0).getArrests());
        // The arrest is saved on the new detective's row.
        game.addArrestToPlayer();
        assertEquals(1, game.getPlayersList().get(0).getArrests());

        // A fresh launch with the stored name skips the question: the greeting arrives without
        // MACHINE_MSG_1.
        Activity again = Host.launch();
        Host.typed(again, prompt);
        enter(again, "Ana");
        String shown = Host.typed(again, again.getString(R.string.MACHINE_MSG_3) + " Ana");
        assertFalse(shown.contains(again.getString(R.string.MACHINE_MSG_1)));
    }

    @Test
    public void briefingTellsTheCaseAndEnterOpensTheGame() {
        Activity a = register("Beto");
        Game game = ((CarmenApp) a.getApplication()).getGame();
        String shown = Host.typed(a, a.getString(R.string.MACHINE_MSG_14) + "Beto");

        // A new detective is briefed with rank RANGE_0, then the game's city, stolen object and
        // thief.
        assertTrue(shown.contains(a.getString(R.string.MACHINE_MSG_4) + " " + a.getString(R.string.RANGE_0)));
        assertTrue(shown.contains(a.getString(R.string.MACHINE_MSG_6) + " " + game.getCity().getName()));
        assertTrue(shown.contains(a.getString(R.string.MACHINE_MSG_7) + " " + game.getStolenObject().getName()));
        // When isSex is true, MACHINE_MSG_8 is expected, otherwise MACHINE_MSG_9; either is
        // followed by MACHINE_MSG_10.
        int sex = game.getThief().isSex() ? R.string.MACHINE_MSG_8 : R.string.MACHINE_MSG_9;
        assertTrue(shown.contains(a.getString(sex) + " " + a.getString(R.string.MACHINE_MSG_10)));

        a.findViewById(R.id.btnEnter).performClick();
        assertTrue(a.isFinishing());
        assertTrue(Host.next(a) instanceof GameActivity);
    }

    @Test
    public void playersListShowsEveryDetectiveMostArrestsFirst() {
        Activity a = Host.launch();
        PlayerDAO dao = new DbDataManager(a).getPlayerDAO();
        // Detectives are saved straight through the DAO with 0, 25 and 7 arrests.
        dao.save(new Player(0, "Ana"));
        dao.save(new Player(25, "Beto"));
        dao.save(new Player(7, "Ciro"));

        shadowOf(a).clickMenuItem(R.id.action_players);
        Activity list = Host.next(a);
        assertTrue(list instanceof PlayersActivity);
        ListView view = (ListView) list.findViewById(R.id.listPlayers);
        // populateItems makes the ListView build its rows, so getChildCount and getChildAt can see
        // them.
        shadowOf(view).populateItems();

        // Rows come in descending arrests: 25 shows RANGE_4, 7 shows RANGE_2 and 0 shows RANGE_0,
        // each looked up by resource name below.
        String[][] expected = { { "Beto", "RANGE_4", "25" }, { "Ciro", "RANGE_2", "7" }, { "Ana", "RANGE_0", "0" } };
        assertEquals(3, view.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView name = view.getChildAt(i).findViewById(R.id.txt_player_name);
            TextView range = view.getChildAt(i).findViewById(R.id.txt_player_range);
            TextView arrests = view.getChildAt(i).findViewById(R.id.txt_player_arrests);
            int rangeId = list.getResources().getIdentifier(expected[i][1], "string", list.getPackageName());
            assertEquals(expected[i][0], name.getText().toString());
            assertEquals(list.getString(rangeId), range.getText().toString());
            assertEquals(expected[i][2], arrests.getText().toString());
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity a = Host.launch();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Cancel dismisses the exit dialog and leaves the screen open; OK on the next dialog
        // finishes it.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(a.isFinishing());
    }
}
