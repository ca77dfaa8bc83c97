package ar.com.telrelin.carmen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ar.com.telrelin.carmen.endOfGameScreen.EndOfGameActivity;
import ar.com.telrelin.carmen.entities.City;
import ar.com.telrelin.carmen.gameScreen.GameActivity;
import ar.com.telrelin.carmen.mapScreen.MapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Jobs 4 to 7: city screen, witnesses, destinations and travel. */
@RunWith(RobolectricTestRunner.class)
public class CityTourTest {

    @After
    public void closeScreens() {
        Host.close();
    }

    /** Registers a new detective and opens the game screen without waiting for the briefing. */
    static Activity toGame() {
        Activity interpol = InterpolTest.register("Dora");
        interpol.findViewById(R.id.btnEnter).performClick();
        Activity game = Host.next(interpol);
        assertTrue(game instanceof GameActivity);
        return game;
    }

    static Game game(Activity a) {
        return ((CarmenApp) a.getApplication()).getGame();
    }

    @SuppressWarnings("unchecked")
    static ArrayList<City> travel(Game game) throws Exception {
        Field f = Game.class.getDeclaredField("travel");
        f.setAccessible(true);
        return (ArrayList<City>) f.get(game);
    }

    static String header(Activity a, City city, int day, int hours) {
        return city.getName() + ", " + a.getString(a.getResources().getIdentifier("DAY_" + day, "string",
                a.getPackageName())) + " " + String.format("%02d", hours) + " " + a.getString(R.string.HOURS);
    }

    static String string(Activity a, String name) {
        return a.getString(a.getResources().getIdentifier(name, "string", a.getPackageName()));
    }

    /** Opens the places dialog and visits the place in the given slot. */
    static void visit(Activity a, int slot) {
        a.findViewById(R.id.btnPlaces).performClick();
        int[] places = { R.id.txtPlace0, R.id.txtPlace1, R.id.txtPlace2 };
        ShadowAlertDialog.getLatestAlertDialog().findViewById(places[slot]).performClick();
    }

    /** Flies to a destination as the map screen's answer would, through the game screen. */
    static void flyTo(Activity a, City city) {
        a.findViewById(R.id.btnGo).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("cityCode", city.getCode()));
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cityScreenShowsTheInitialCity() {
        Activity a = toGame();
        City city = game(a).getCity();

        assertEquals(city.getDescription(), Host.text(a, R.id.cityText));
        int photo = a.getResources().getIdentifier("city_" + city.getCode(), "drawable", a.getPackageName());
        assertEquals(photo, shadowOf(((ImageView) a.findViewById(R.id.cityPhoto)).getDrawable()).getCreatedFromResId());
        assertEquals(header(a, city, 0, 9), Host.text(a, R.id.textViewTimeHeader));
    }

    @Test
    public void witnessesOnTheRouteCostTwoThreeAndFourHoursAndPointToTheNextCity() throws Exception {
        Activity a = toGame();
        Game game = game(a);
        City next = travel(game).get(1);
        int hours = 9;
        for (int visit = 0; visit < 3; visit++) {
            visit(a, visit);
            hours += visit + 2;
            Host.run((visit + 2) * 500 + 300);
            assertEquals(header(a, game.getCity(), 0, hours), Host.text(a, R.id.textViewTimeHeader));
            int place = game.getPlacesCodes()[visit];
            assertEquals(game.getWitnessName(visit), Host.text(a, R.id.txtWitnessName));
            String clue = string(a, "CITY_" + next.getCode() + "_PLACE_" + place + "_CLUE_0");
            assertTrue(Host.text(a, R.id.txtClue).startsWith(clue));
        }
    }

    @Test
    public void witnessesOffTheRouteSayThatPlacesNobodySawText() throws Exception {
        Activity a = toGame();
        Game game = game(a);
        City wrong = null;
        for (City c : game.getDestinations()) {
            if (!travel(game).contains(c)) {
                wrong = c;
            }
        }
        flyTo(a, wrong);
        assertEquals(wrong.getDescription(), Host.text(a, R.id.cityText));
        for (int slot = 0; slot < 3; slot++) {
            visit(a, slot);
            String expected = string(a, "INVALID_CLUE_PLACE_" + game.getPlacesCodes()[slot]);
            assertEquals(expected, Host.text(a, R.id.txtClue));
        }
    }

    @Test
    public void lastCityGivesAdviceAndTheThirdVisitEndsTheGame() throws Exception {
        Activity a = toGame();
        Game game = game(a);
        ArrayList<City> travel = travel(game);
        for (City c : travel.subList(1, travel.size())) {
            flyTo(a, c);
        }
        assertEquals(travel.get(travel.size() - 1), game.getCity());
        ArrayList<String> advice = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            advice.add(string(a, "ADVICE_" + i));
        }
        visit(a, 0);
        assertTrue(advice.contains(Host.text(a, R.id.txtClue)));
        visit(a, 1);
        assertTrue(advice.contains(Host.text(a, R.id.txtClue)));
        visit(a, 2);
        assertTrue(a.isFinishing());
        Intent end = shadowOf(a).getNextStartedActivity();
        assertEquals(EndOfGameActivity.class.getName(), end.getComponent().getClassName());
        assertTrue(end.getBooleanExtra("end_ok", false));
    }

    @Test
    public void destinationsDialogListsTheDestinations() {
        Activity a = toGame();
        a.findViewById(R.id.btnSeeDestinations).performClick();
        ListView list = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listDestinations);
        shadowOf(list).populateItems();

        ArrayList<City> destinations = game(a).getDestinations();
        assertEquals(destinations.size(), list.getChildCount());
        for (int i = 0; i < destinations.size(); i++) {
            assertEquals(destinations.get(i).getName(), ((TextView) list.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void mapChoiceFliesToTheChosenCityAndChargesTheFlight() {
        Activity a = toGame();
        Game game = game(a);
        City from = game.getCity();
        a.findViewById(R.id.btnGo).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        Activity map = Host.build(MapActivity.class, intent).get();
        for (City c : game.getDestinations()) {
            assertTrue(find(map.getWindow().getDecorView(), c.getName()) != null);
        }

        map.findViewById(R.id.btnGo).performClick();
        assertEquals(map.getString(R.string.error_invalidCity), ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());

        City chosen = game.getDestinations().get(0);
        find(map.getWindow().getDecorView(), chosen.getName()).performClick();
        map.findViewById(R.id.btnGo).performClick();
        Host.run(2100);
        assertTrue(map.isFinishing());
        assertEquals(chosen.getCode(), shadowOf(map).getResultIntent().getIntExtra("cityCode", -1));

        shadowOf(a).receiveResult(intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        int flight = City.calculateTime(from, chosen);
        Host.run(flight * 500 + 300);
        assertEquals(chosen.getDescription(), Host.text(a, R.id.cityText));
        assertEquals(header(a, chosen, 0, 9 + flight), Host.text(a, R.id.textViewTimeHeader));
    }
}
