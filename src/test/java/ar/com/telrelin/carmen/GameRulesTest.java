package ar.com.telrelin.carmen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import ar.com.telrelin.carmen.database.DbDataManager;
import ar.com.telrelin.carmen.entities.City;
import ar.com.telrelin.carmen.entities.Player;
import ar.com.telrelin.carmen.entities.Thief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;

/** The rules that the jobs rest on: clock, route, going back, new games, suspect query and ranks. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    static Game newGame(int arrests) {
        Application app = RuntimeEnvironment.getApplication();
        Game game = new Game(new DbDataManager(app), new TextsManager(app));
        game.startNewGame(new Player(arrests, "Eva"));
        return game;
    }

    @Test
    public void clockRollsOverAfterTwentyTwoAndEndsOnDaySixAtSeventeen() {
        Game game = newGame(0);
        for (int i = 0; i < 4; i++) {
            assertTrue(game.addComputerTime());
        }
        assertEquals(21, game.getCurrentHours());
        assertTrue(game.addComputerTime());
        assertEquals(1, game.getCurrentDay());
        assertEquals(11, game.getCurrentHours());

        while (game.addComputerTime()) {
            assertTrue(game.getCurrentDay() < 6 || game.getCurrentHours() < 17);
        }
        assertEquals(6, game.getCurrentDay());
        assertTrue(game.getCurrentHours() >= 17);
    }

    @Test
    public void routeLengthAndExtraDestinationsGrowWithTheRank() throws Exception {
        int[][] cases = { { 0, 5, 3 }, { 1, 6, 3 }, { 5, 7, 4 }, { 12, 8, 4 }, { 20, 8, 5 } };
        for (int[] c : cases) {
            Game game = newGame(c[0]);
            ArrayList<City> travel = CityTourTest.travel(game);
            assertEquals(c[1], travel.size());
            assertEquals(c[2], game.getDestinations().size());
            assertTrue(game.getDestinations().contains(travel.get(1)));
        }
    }

    @Test
    public void goingBackRestoresThePreviousCitysDestinationsAndPlaces() throws Exception {
        Game game = newGame(0);
        City first = game.getCity();
        ArrayList<City> destinations = game.getDestinations();
        int[] places = game.getPlacesCodes().clone();

        assertTrue(game.goTo(destinations.indexOf(CityTourTest.travel(game).get(1))));
        game.arrive();
        assertTrue(game.getDestinations().contains(first));
        assertTrue(game.goTo(game.getDestinations().indexOf(first)));
        game.arrive();

        assertEquals(first, game.getCity());
        assertEquals(destinations, game.getDestinations());
        assertArrayEquals(places, game.getPlacesCodes());
    }

    @Test
    public void aNewGameOnTheSameInstanceDrawsAThiefAndKeepsNoOldCity() throws Exception {
        Game game = newGame(20);
        HashSet<Thief> thieves = new HashSet<Thief>();
        for (int i = 0; i < 30; i++) {
            game.startNewGame(new Player(20, "Eva"));
            thieves.add(game.getThief());
        }
        assertTrue(thieves.size() > 1);
        // Eight cities: only every second one, from the second on, has a clue of this game.
        ArrayList<City> travel = CityTourTest.travel(game);
        for (int i = 0; i < travel.size(); i += 2) {
            assertNull(travel.get(i).getThiefClue());
        }

        // Flying in a new game to the city where the last game stood must not restore that game.
        for (int i = 0; i < 500; i++) {
            game.startNewGame(new Player(20, "Eva"));
            City old = CityTourTest.travel(game).get(1);
            assertTrue(game.goTo(game.getDestinations().indexOf(old)));
            game.arrive();
            ArrayList<City> oldDestinations = game.getDestinations();
            game.startNewGame(new Player(20, "Eva"));
            int back = game.getDestinations().indexOf(old);
            if (back >= 0) {
                assertTrue(game.goTo(back));
                game.arrive();
                assertNotSame(oldDestinations, game.getDestinations());
                return;
            }
        }
        fail();
    }

    @Test
    public void suspectQueryLeavesOutUnsetTraits() {
        Game game = newGame(0);
        assertEquals(10, game.thiefQuey(-1, -1, -1, -1, -1).size());
        assertEquals(5, game.thiefQuey(1, -1, -1, -1, -1).size());
        Thief t = game.getThief();
        ArrayList<Thief> one = game.thiefQuey(t.isSex() ? 1 : 0, t.getHobby(), t.getHair(), t.getSign(), t.getCar());
        assertEquals(1, one.size());
        assertEquals(t, one.get(0));
        assertTrue(game.thiefQuey(-1, 1, -1, -1, -1).isEmpty());
    }

    @Test
    public void rankThresholds() {
        int[][] cases = { { 0, 0 }, { 1, 1 }, { 4, 1 }, { 5, 2 }, { 11, 2 }, { 12, 3 }, { 19, 3 }, { 20, 4 } };
        for (int[] c : cases) {
            assertEquals(c[1], new Player(c[0], "Eva").getRange());
        }
    }
}
