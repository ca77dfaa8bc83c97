package ar.com.telrelin.carmen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ar.com.telrelin.carmen.database.DbDataManager;
import ar.com.telrelin.carmen.endOfGameScreen.EndOfGameActivity;
import ar.com.telrelin.carmen.entities.City;
import ar.com.telrelin.carmen.entities.Player;
import ar.com.telrelin.carmen.entities.Thief;
import ar.com.telrelin.carmen.splashScreen.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Job 9: the four endings, the saved arrest and the play-again answer. */
@RunWith(RobolectricTestRunner.class)
public class EndOfGameTest {

    @After
    public void closeScreens() {
        Host.close();
    }

    /** Signs in a saved detective with the given arrests; returns the game the briefing started. */
    static Game signIn(int arrests) {
        Activity a = Host.launch();
        new DbDataManager(a).getPlayerDAO().save(new Player(arrests, "Eva"));
        Host.typed(a, a.getString(R.string.MACHINE_MSG_0));
        InterpolTest.enter(a, "Eva");
        return CityTourTest.game(a);
    }

    /** Plays the route to its end with the given warrant (or none), as the game screen does. */
    static Activity finish(Game game, Thief warrant) throws Exception {
        if (warrant != null) {
            game.setArrestWarrantThief(warrant);
        }
        ArrayList<City> travel = CityTourTest.travel(game);
        for (City c : travel.subList(1, travel.size())) {
            assertTrue(game.goTo(game.getDestinations().indexOf(c)));
            game.arrive();
        }
        for (int i = 0; i < 3; i++) {
            assertTrue(game.goToPlace());
            if (i == 2) {
                assertNull(game.getStringClue(i));
            }
        }
        return end(true);
    }

    static Activity end(boolean endOk) {
        Intent intent = new Intent().putExtra("end_ok", endOk);
        intent.setClassName("ar.com.telrelin.carmen", EndOfGameActivity.class.getName());
        return Host.build(EndOfGameActivity.class, intent).get();
    }

    static String ending(Activity a) {
        return Host.typed(a, a.getString(R.string.END_MSG_QUESTION));
    }

    static Thief other(Game game) {
        for (Thief t : game.thiefQuey(-1, -1, -1, -1, -1)) {
            if (!t.equals(game.getThief())) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void arrestIsSavedWithTheNewRankAndOkStartsANewGame() throws Exception {
        Activity a = CityTourTest.toGame();
        Game game = CityTourTest.game(a);
        Thief thief = game.getThief();
        WarrantTest.query(a, WarrantTest.traits(thief));
        ArrayList<City> travel = CityTourTest.travel(game);
        for (City c : travel.subList(1, travel.size())) {
            CityTourTest.flyTo(a, c);
        }
        for (int slot = 0; slot < 3; slot++) {
            CityTourTest.visit(a, slot);
        }
        Activity end = Host.next(a);
        assertTrue(end instanceof EndOfGameActivity);

        String shown = ending(end);
        assertTrue(shown.startsWith(end.getString(R.string.END_MSG_WIN_0) + " " + game.getCity().getName() + " "
                + end.getString(R.string.END_MSG_WIN_1) + " " + thief.getName()));
        assertTrue(shown.contains(end.getString(R.string.END_MSG_WIN_6) + "Dora"
                + end.getString(R.string.END_MSG_WIN_7) + end.getString(R.string.END_MSG_WIN_8)
                + end.getString(R.string.RANGE_1)));
        assertEquals(1, game.getPlayersList().get(0).getArrests());

        InterpolTest.enter(end, "si");
        assertTrue(end.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timeOutEndingAndAnotherAnswerLeaves() {
        Game game = signIn(0);
        Activity end = end(false);
        String shown = ending(end);
        assertTrue(shown.startsWith(end.getString(R.string.END_MSG_TIMEOUT_0)));
        assertTrue(shown.contains(end.getString(R.string.END_MSG_TIMEOUT_2) + " " + game.getThief().getName()));

        InterpolTest.enter(end, "no");
        assertTrue(end.isFinishing());
        assertNull(shadowOf(end).getNextStartedActivity());
    }

    @Test
    public void noWarrantEndingAndAnEmptyAnswerWaits() throws Exception {
        Game game = signIn(0);
        Activity end = finish(game, null);
        String shown = ending(end);
        assertTrue(shown.startsWith(end.getString(R.string.END_MSG_NOT_WARRANT_0)));
        assertTrue(shown.contains(end.getString(R.string.END_MSG_NOT_WARRANT_1) + " " + game.getThief().getName()));

        InterpolTest.enter(end, "");
        assertFalse(end.isFinishing());
        assertEquals(0, game.getPlayersList().get(0).getArrests());
    }

    @Test
    public void wrongWarrantEndingNamesTheThiefAndTheWarrant() throws Exception {
        Game game = signIn(0);
        Thief wrong = other(game);
        Activity end = finish(game, wrong);
        String shown = ending(end);
        assertTrue(shown.startsWith(end.getString(R.string.END_MSG_INVALID_WARRANT_0)));
        assertTrue(shown.contains(end.getString(R.string.END_MSG_INVALID_WARRANT_1) + " " + game.getThief().getName()
                + " " + end.getString(R.string.END_MSG_INVALID_WARRANT_2) + " " + wrong.getName()));
        assertEquals(0, game.getPlayersList().get(0).getArrests());
    }

    @Test
    public void arrestWithoutRankRiseIsOnlyRegistered() throws Exception {
        Game game = signIn(2);
        Activity end = finish(game, game.getThief());
        String shown = ending(end);
        assertTrue(shown.contains(end.getString(R.string.END_MSG_WIN_5)));
        assertFalse(shown.contains(end.getString(R.string.END_MSG_WIN_6)));
        assertEquals(3, game.getPlayersList().get(0).getArrests());
    }
}
