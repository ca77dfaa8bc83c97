package ar.com.telrelin.carmen;

import ar.com.telrelin.carmen.database.CityDAO;
import ar.com.telrelin.carmen.database.DbDataManager;
import ar.com.telrelin.carmen.database.PlayerDAO;
import ar.com.telrelin.carmen.database.ThiefDAO;
import ar.com.telrelin.carmen.entities.City;
import ar.com.telrelin.carmen.entities.Clue;
import ar.com.telrelin.carmen.entities.GameState;
import ar.com.telrelin.carmen.entities.Place;
import ar.com.telrelin.carmen.entities.Player;
import ar.com.telrelin.carmen.entities.StolenObject;
import ar.com.telrelin.carmen.entities.Thief;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Random;

/**
 * Lógica principal del juego.
 */
public class Game {

    /**
     * Lista de ciudades.
     */
    private ArrayList<City> cities;
    /**
     * Lista de sospechosos.
     */
    private ArrayList<Thief> thiefs;
    /**
     * Jugador.
     */
    private Player player;

    /**
     * Administrador de datos de base de datos.
     */
    private DbDataManager dbDataManager;

    /**
     * Administrador de textos.
     */
    private TextsManager txtm;

    /**
     * Número de habitante (testigos) de cada ciudad.
     */
    private int[] witnessNumber;

    /**
     * Ciudad de destino.
     */
    private City nextCity;

    /**
     * Ciudad donde estamos.
     */
    private City actualCity;

    /**
     * Ciudad inicial.
     */
    private City initialCity;

    /**
     * Lista de destinos.
     */
    private ArrayList<City> destinations;

    /**
     * Lista de lugares.
     */
    private int[] places;

    /**
     * Indica si se está en la ciudad correcta.
     */
    private boolean correctCity;

    /**
     * Objeto robado.
     */
    private StolenObject stolenObject;

    /**
     * Ladrón.
     */
    private Thief thief;

    /**
     * Día actual.
     */
    private int currentDay;

    /**
     * Hora actual.
     */
    private int currentHs;

    /**
     * Contador de veces que vamos a recorrer los lugares en una ciudad.
     */
    private int gotoPlaceCounter;

    /**
     * Entero para elegir el lugar donde dar el indicio.
     */
    private int placeForThiefClue;

    /**
     * Estados del juego.
     */
    private LinkedList<GameState> states = new LinkedList<GameState>();

    /**
     * Indica si el jugador tiene orden de captura.
     */
    private boolean arrestWarrant;

    /**
     * Indica si la orden de captura es correcta.
     */
    private boolean arrestWarrantOk;

    /**
     * Ladrón al que se emitió la orden de captura.
     */
    private Thief arrestWarrantThief;

    /**
     * Warrant traits chosen by the player. -1 means the trait is not set, which is the same
     * convention thiefQuey uses to ignore a trait.
     */
    private int arrestWarrantSex;
    private int arrestWarrantHobby;
    private int arrestWarrantHair;
    private int arrestWarrantSign;
    private int arrestWarrantCar;

    /**
     * Travel.
     */
    private ArrayList<City> travel;

    /**
     * Constructor.
     *
     * @param dbDataManager ENTRADA. Administrador de datos de base de datos.
     * @param txtm          ENTRADA. Administrador de textos.
     */
    public Game(DbDataManager dbDataManager, TextsManager txtm) {

        this.cities = new ArrayList<City>();
        this.thiefs = new ArrayList<Thief>();
        this.dbDataManager = dbDataManager;
        this.txtm = txtm;
        // There is one witness slot per place, and startNewGame and arrive always generate exactly
        // three places.
        this.witnessNumber = new int[3];

        // Cities load before suspects. Both steps need txtm and dbDataManager, which are assigned
        // above.
        this.loadCities();
        this.loadThiefs();
    }

    /**
     * Comienza un nuevo juego.
     *
     * @param player ENTRADA. Jugador.
     */
    public void startNewGame(Player player) {

        this.player = player;

        // The clock starts at 9 hs on day 0. addTime keeps hours inside the 9 to 22 window.
        this.currentHs = 9;
        this.currentDay = 0;

        this.arrestWarrant = false;
        this.arrestWarrantOk = false;
        this.arrestWarrantThief = null;
        this.arrestWarrantSex = -1;
        this.arrestWarrantHobby = -1;
        this.arrestWarrantHair = -1;
        this.arrestWarrantSign = -1;
        this.arrestWarrantCar = -1;

        // Visits in the first city start again at a cost of 2 hours, and no state of an earlier
        // game stays below the new one.
        this.gotoPlaceCounter = 0;
        this.states.clear();

        // thiefs is shuffled for each game, so index 0 is a random suspect. It must be set before
        // generateTravel, which reads its traits to build the clues.
        Collections.shuffle(this.thiefs);
        this.thief = this.thiefs.get(0);
        // generateTravel reads the player's range, so the player must be assigned first.
        this.travel = this.generateTravel();
        this.actualCity = this.travel.get(0);
        this.initialCity = this.actualCity;
        this.stolenObject = this.actualCity.generateStolenObject();
        correctCity = true;

        // The starting city has no previous city, so only the next one is forced into the list,
        // plus two more choices than the range-based extra count.
        this.destinations = City.generateDestinations(null, this.calculateNextCity(this.actualCity),
                this.cities, this.travel, this.getExtraDestinationsByRange() + 2);
        this.places = this.actualCity.generatePlaces(3);
        this.prepareWitnesses();

        GameState gameState = new GameState();

        gameState.setDestinations(this.destinations);
        gameState.setActualCity(this.actualCity);
        gameState.setPlaces(this.places);
        gameState.setFlagCorrectCity(correctCity);

        // The top of states (index 0) always describes the city the player is in. isPreviousCity
        // looks at index 1.
        this.states.addFirst(gameState);
    }

    /**
     * Da las acciones necesarias cuando se arriba a una ciudad.
     */
    public void arrive() {

        // When returning to the city just left, the current state is dropped and destinations,
        // places and flag are restored from the one below instead of being generated again.
        if (this.isPreviousCity(this.actualCity)) {

            GameState aux = this.states.get(0);

            this.states.remove(aux);

            GameState prev = this.states.get(0);

            this.destinations = prev.getDestinations();
            this.places = prev.getPlaces();
            this.correctCity = prev.isFlagCorrectCity();
        } else {

            if (this.correctCity) {

                if (this.calculateNextCity(this.actualCity) != null) {

                    // In a travel city with a later stop, both the previous and the next travel
                    // city are forced into the list, plus the extra choices.
                    this.destinations = City.generateDestinations(this.calculatePreviousCity(this.actualCity),
                            this.calculateNextCity(this.actualCity), this.cities, this.travel,
                            this.getExtraDestinationsByRange() + 1);
                } else {

                    // In the last travel city only the previous city is forced, and no extra count
                    // is asked for.
                    this.destinations = City.generateDestinations(
                            this.calculatePreviousCity(this.actualCity), null, this.cities, this.travel, 0);
                }
            } else {

                // In a wrong city, states.get(0) is still the state of the city the player came
                // from, because this one is not pushed yet. That city is offered as the way back.
                this.destinations = City.generateDestinations(this.states.get(0).getActualCity(),
                        null, this.cities, this.travel, this.getExtraDestinationsByRange() + 2);
            }

            // Places and witnesses are regenerated on every forward arrival. Going back reuses the
            // stored places, but the witnesses keep their last values.
            this.places = this.actualCity.generatePlaces(3);
            this.prepareWitnesses();

            GameState gameState = new GameState();

            gameState.setDestinations(this.destinations);
            gameState.setActualCity(this.actualCity);
            gameState.setPlaces(this.places);
            gameState.setFlagCorrectCity(this.correctCity);

            this.states.addFirst(gameState);
        }
    }

    /**
     * Va a un lugar.
     *
     * @return true si puede ir, false sino puede debido a configuración de horas.
     */
    public boolean goToPlace() {

        if (this.correctCity) {

            // nextCity is only refreshed in a travel city. In a wrong city it keeps its old value,
            // but getStringClue and getThiefClue ignore it there.
            this.nextCity = this.calculateNextCity(this.actualCity);
        }

        // The time is charged even when the deadline is passed; false only reports it.
        return this.addTimeByPlace();
    }

    /**
     * Elige al azar los testigos y el lugar donde se da la pista del ladrón.
     */
    public void prepareWitnesses() {

        Random r = new Random();

        this.witnessNumber[0] = r.nextInt(3);
        this.witnessNumber[1] = r.nextInt(3);
        this.witnessNumber[2] = r.nextInt(3);
        this.placeForThiefClue = r.nextInt(3);
    }

    /**
     * Obtiene el indicio de un testigo.
     *
     * @param placeIndex ENTRADA. Índice del lugar.
     * @return Indicio.
     */
    public String getStringClue(int placeIndex) {

        String clue;

        if (this.correctCity) {

            if (this.nextCity != null) {

                // The witness's clue comes from the next city's place that has the same code as
                // the place visited here.
                Place p = this.nextCity.getPlaceByCode(this.places[placeIndex]);

                clue = p.getClue();
            } else {

                // In the last city the counter is above 2 only after the third successful
                // goToPlace there. That visit settles the warrant instead of giving a clue.
                if (this.gotoPlaceCounter > 2) {

                    clue = null;

                    this.checkWarrant();

                } else {

                    Random r = new Random();

                    // Earlier visits in the last city get one of three random advice texts.
                    clue = this.txtm.getAdviceByIndex(r.nextInt(3));
                }
            }
        } else {

            // Outside the travel, every witness gives the fixed invalid-clue text for that place.
            clue = this.txtm.getInvaldClueByPlaceIndex(this.places[placeIndex]);
        }

        return clue;
    }

    /**
     * Obtiene la imagen de un testigo.
     *
     * @param placeIndex ENTRADA. Índice del lugar.
     * @return Nombre del recurso de la imagen.
     */
    public String getWitnessImageResourceName(int placeIndex) {

        // Example: place code 4 with witness 2 gives "witness_4_2".
        return "witness_" + this.getPlacesCodes()[placeIndex] + "_" + this.witnessNumber[placeIndex];
    }

    /**
     * Obtiene el nombre del testigo para mostrar.
     *
     * @param placeIndex ENTRADA. Índice del lugar.
     * @return Nombre del testigo.
     */
    public String getWitnessName(int placeIndex) {

        return this.txtm.getWitnessNameByIndex(this.getPlacesCodes()[placeIndex], this.witnessNumber[placeIndex]);
    }

    /**
     * Obtiene la pista sobre el ladrón.
     *
     * @param placeIndex Imdice del lugar donde se consulta este dato.
     * @return Pista.
     */
    public String getThiefClue(int placeIndex) {

        // Only one of the three places, chosen in prepareWitnesses, talks about the thief, and
        // only while a next city exists. The result can still be null for travel cities that were
        // given no clue.
        return this.correctCity && this.placeForThiefClue == placeIndex && this.nextCity != null ?
                this.nextCity.getThiefClue() : null;
    }

    /**
     * Indica si el jugador tiene orden de captura.
     *
     * @return Si tiene orden de captura.
     */
    public boolean isArrestWarrant() {

        return this.arrestWarrant;
    }

    /**
     * Indica si la orden de captura es correcta.
     *
     * @return si la orden de captura es correcta.
     */
    public boolean isArrestWarrantOk() {

        return this.arrestWarrantOk;
    }

    /**
     * Obtiene el sospechoso a quien se emitió la orden de captura.
     *
     * @return Sospechoso a quien se emitió la orden de captura.
     */
    public Thief getWarrantThief() {

        return this.arrestWarrantThief;
    }

    public void setArrestWarrantThief(Thief t) {

        // Suspect ids are taken as 1-based, while the THIEF_ text keys start at 0.
        String name = this.txtm.getThiefNameByIndex(t.getId() - 1);

        t.setName(name);

        // Asigna la orden de captura.
        this.arrestWarrantThief = t;
    }

    /**
     * Without a chosen suspect no warrant is issued. With one, the warrant is correct only when
     * that suspect equals the real thief.
     */
    private void checkWarrant() {

        if (this.arrestWarrantThief != null) {

            this.arrestWarrant = true;

            if (this.thief.equals(this.arrestWarrantThief)) {

                this.arrestWarrantOk = true;
            }
        }
    }

    /**
     * Realiza una consulta de sospechosos.
     *
     * @param sex     ENTRADA. Sexo del elemento a buscar (dejar en -1 si no se desea tener en cuenta).
     * @param hobby   ENTRADA. Actividad del elemento a buscar (dejar en -1 si no se desea tener en cuenta).
     * @param hair    ENTRADA. Cabello del elemento a buscar (dejar en -1 si no se desea tener en cuenta).
     * @param sign    ENTRADA. Signo del elemento a buscar (dejar en -1 si no se desea tener en cuenta).
     * @param car     ENTRADA. Auto del elemento a buscar (dejar en -1 si no se desea tener en cuenta).
     * @return Lista de consulta.
     */
    public ArrayList<Thief> thiefQuey(int sex, int hobby, int hair, int sign, int car) {

        ThiefDAO thiefDAO = this.dbDataManager.getThiefDAO();

        return thiefDAO.getThiefsByCharacteristics(sex, hobby, hair, sign, car);
    }

    /**
     * Va a ciudaddestino.
     *
     * @param destinationIndex ENTRADA. Índice de la ciudad de destino dentro de la lista de destinos.
     * @return true si puede ir, false sino puede debido a configuración de horas.
     */
    public boolean goTo(int destinationIndex) {

        boolean result = false;
        // destinationIndex must be inside destinations, or get throws.
        City chosenCity = this.destinations.get(destinationIndex);

        // The flight time is charged first. If it passes the deadline, the player stays in the
        // current city but the hours remain added.
        if (this.addTime(City.calculateTime(this.actualCity, chosenCity))) {

            // Place visits in the new city start again at a cost of 2 hours.
            this.gotoPlaceCounter = 0;
            this.actualCity = chosenCity;
            // Membership in travel decides whether witnesses give real clues here.
            this.correctCity = this.travel.contains(chosenCity);

            result = true;
        }

        return result;
    }

    /**
     * Obtiene los lugares disponibles.
     *
     * @return Lista de Strings de lugares.
     */
    public ArrayList<String> getPLaces() {

        ArrayList<String> placesList = new ArrayList<String>();

        for (int p : this.places) {
            placesList.add(this.txtm.getPlaceNameByIndex(p));
        }

        return placesList;
    }

    /**
     * Obtiene los destinos disponibles.
     *
     * @return Lista de destinos disponibles.
     */
    public ArrayList<City> getDestinations() {

        return this.destinations;
    }

    /**
     * Obtiene el día actual.
     *
     * @return Día actual.
     */
    public int getCurrentDay() {

        return this.currentDay;
    }

    /**
     * Obtiene la hora actual.
     *
     * @return Hora actual.
     */
    public int getCurrentHours() {

        return this.currentHs;
    }

    /**
     * Agrega horas.
     *
     * @param hours ENTRADA. Horas para agregar.
     * @return true si no se pasó del día 6 a las 17 hs., sino false.
     */
    private boolean addTime(int hours) {

        // Hours run from 9 to 22, and the excess over 22 moves to the next day starting at 9.
        // Example: 21 + 3 = 24 is 2 over, so the next day at 11 hs.
        this.currentHs += hours;

        if (this.currentHs > 22) {

            int rest = this.currentHs - 22;

            // Only one day is rolled over per call.
            ++this.currentDay;
            this.currentHs = rest + 9;
        }

        // The game time is over once day 6 reaches 17 hs.
        return !(this.currentDay == 6 && this.currentHs >= 17);
    }

    /**
     * Verifica si la ciudad c, es la ciudad anterior a la activa.
     *
     * @param c ENTRADA. Ciudad a chequear.
     * @return true si c es la ciudad anterior.
     */
    private boolean isPreviousCity(City c) {

        GameState previousState;

        // states.get(1) is the city visited before the current one. With a single state there is
        // none.
        if (this.states.size() > 1) {
            previousState = this.states.get(1);
        } else {
            previousState = null;
        }


        // This is a reference comparison, so c must be the same City instance that the states
        // hold.
        return !(previousState == null || previousState.getActualCity() != c);
    }

    /**
     * Agrega tiempo por lugar visitado.
     *
     * @return true si no se pasó del día 6 a las 17 hs., sino false.
     * @see ar.com.telrelin.carmen.Game#addTime(int hours).
     */
    private boolean addTimeByPlace() {

        // Visit cost grows within a city: 2 h, then 3 h, then 4 h for every further visit.
        switch (this.gotoPlaceCounter) {

            case 0:

                if (this.addTime(2)) {

                    break;
                } else {

                    return false;
                }

            case 1:

                if (this.addTime(3)) {

                    break;
                } else {

                    return false;
                }

            default:

                if (this.addTime(4)) {

                    break;
                } else {

                    return false;
                }
        }

        // The counter only advances when the time fits, so a failed visit does not raise the next
        // cost.
        ++this.gotoPlaceCounter;

        return true;
    }

    /**
     * Calcula la ciudad siguiente por la que se va a pasar en el viaje.
     *
     * @param actualCity ENTRADA.Ciudad de referencia.
     * @return Ciudad siguiente.
     */
    private City calculateNextCity(City actualCity) {

        int i = 0;
        City city = null;

        for (City c : this.travel) {

            // This is an identity comparison. A city outside travel yields null, and so does the
            // last city.
            if (c == actualCity) {

                if (i + 1 < this.travel.size()) {

                    city = this.travel.get(i + 1);
                }

                break;
            }

            ++i;
        }

        return city;
    }

    /**
     * Calcula la ciudad anterior por la que se va a pasar en el viaje.
     *
     * @param actualCity ENTRADA.Ciudad de referencia.
     * @return Ciudad anterior.
     */
    private City calculatePreviousCity(City actualCity) {

        int i = 0;
        City city = null;

        for (City c : this.travel) {

            if (c == actualCity) {

                // actualCity must not be the first travel city, since get(-1) throws. The method
                // returns null if the city is not in travel.
                city = this.travel.get(i - 1);
                break;
            }

            ++i;
        }

        return city;
    }

    /**
     * Genera el viaje a realizar en el juego.
     *
     * @return El viaje.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<City> generateTravel() {

        // This is a shallow copy: the list holds the same City objects as cities, so setThiefClue
        // below writes on those shared instances.
        ArrayList<City> aux = (ArrayList<City>) this.cities.clone();

        Collections.shuffle(aux);

        ArrayList<City> travel = new ArrayList<City>();

        int n = 0;

        // Travel length depends on range: 5, 6, 7, 8 and 8 cities for ranges 0 to 4.
        switch (this.player.getRange()) {

            case Player.RANGE_0:
                n = 5;
                break;
            case Player.RANGE_1:
                n = 6;
                break;
            case Player.RANGE_2:
                n = 7;
                break;
            case Player.RANGE_3:
                n = 8;
                break;
            case Player.RANGE_4:
                n = 8;
                break;
        }

        // With any other range n stays 0, and the loop still adds one city before --n stops it.
        for (City c : aux) {
            travel.add(c);
            if (--n <= 0) {
                break;
            }
        }

        int numberCities = travel.size();
        // Every (clueOffset + 1)th city gets a clue. Example: 5 cities give offset 0, so every
        // city gets one; 8 cities give offset 1, so every second city gets one, starting with the
        // second. With fewer than 4 cities the offset is -1 and no city gets a clue.
        int clueOffset = (int) Math.floor(numberCities / 4.0) - 1;
        int index = 0;
        int clueIndex = 0;

        Random r = new Random();

        for (City c : travel) {

            if (index == clueOffset) {

                String tClue = null;

                // Clue kinds cycle hobby, hair, sign, car. Hair has a single text; the others pick
                // one of three at random.
                switch (clueIndex) {

                    case 0:

                        tClue = txtm.getHobbyClue(this.thief.getHobby(), r.nextInt(3));

                        break;

                    case 1:

                        tClue = txtm.getHairClue(this.thief.getHair());

                        break;

                    case 2:

                        tClue = txtm.getSignClue(this.thief.getSign(), r.nextInt(3));

                        break;

                    case 3:

                        tClue = txtm.getCarClue(this.thief.getCar(), r.nextInt(3));

                        break;
                }

                c.setThiefClue(tClue);

                ++clueIndex;
                index = 0;

                if (clueIndex == 4) {

                    clueIndex = 0;
                }

            } else {
                // Cities are shared between games, so a clue from an earlier game is cleared.
                c.setThiefClue(null);
                ++index;
            }
        }

        return travel;
    }

    /**
     * Obtiene la cantidad de destinos extra para la ciudad actual.
     *
     * @return Cantidad de destinos extra.
     */
    private int getExtraDestinationsByRange() {

        // Extra destinations are 0 for ranges 0 and 1, 1 for ranges 2 and 3, and 2 for any other
        // range.
        int i = 0;

        switch (this.player.getRange()) {
            case Player.RANGE_0:
                break;
            case Player.RANGE_1:
                break;
            case Player.RANGE_2:
                i = 1;
                break;
            case Player.RANGE_3:
                i = 1;
                break;
            default:
                i = 2;
                break;
        }

        return i;
    }

    /**
     * Carga todos los ladrones.
     */
    private void loadThiefs() {

        ThiefDAO thiefDAO = this.dbDataManager.getThiefDAO();

        this.thiefs = thiefDAO.getAll();

        int i = 0;

        // Names follow the getAll order, so that order must match the THIEF_ text keys. The
        // shuffle runs only after naming.
        for (Thief t : this.thiefs) {

            String name = this.txtm.getThiefNameByIndex(i);

            t.setName(name);

            ++i;
        }

        Collections.shuffle(this.thiefs);
    }

    /**
     * Carga todas las ciudades.
     */
    private void loadCities() {

        CityDAO cityDao = this.dbDataManager.getCityDAO();

        // There are exactly 30 cities with codes 0 to 29. The text keys and getLatLong both use
        // this index.
        for (int i = 0; i < 30; ++i) {

            City city = new City(this.txtm.getCityByIndex(i), this.txtm.getCityDescriptionByIndex(i));

            city.setCode(i);

            // The City returned by getLatLong is used only for its coordinates.
            City cityLatLon = cityDao.getLatLong(i);

            city.setLatitude(cityLatLon.getLatitude());
            city.setLongitude(cityLatLon.getLongitude());

            // Each city gets all 12 places, and each place code equals its index.
            for (int j = 0; j < Place.NUMBER_PLACES; ++j) {

                Place place = new Place(this.txtm.getPlaceNameByIndex(j), j);

                int clueIndex = 0;

                String clue;

                // Clues are read from index 0 until the first missing text, so a gap in the
                // numbering ends the list.
                do {
                    clue = this.txtm.getClueByCityPLaceByIndex(i, j, clueIndex);

                    if (clue != null) {

                        ++clueIndex;
                        place.addClue(new Clue(clue));
                    }

                } while (clue != null);

                city.addPlace(place);
            }

            // Each city gets three stolen objects, read from keys _SO_0 to _SO_2.
            city.addStolenObject(new StolenObject(this.txtm.getStolenObjectByCityByIndex(i, 0)));
            city.addStolenObject(new StolenObject(this.txtm.getStolenObjectByCityByIndex(i, 1)));
            city.addStolenObject(new StolenObject(this.txtm.getStolenObjectByCityByIndex(i, 2)));

            this.cities.add(city);
        }
    }

    /**
     * Obtiene la ciudad en la que estamos.
     *
     * @return Ciudad actual.
     */
    public City getCity() {

        return this.actualCity;
    }

    /**
     * Obtiene la ciudad inicial.
     *
     * @return Ciudad inicial.
     */
    public City getInitialCity() {

        return this.initialCity;
    }

    /**
     * Obtiene el objeto robado.
     *
     * @return Objeto robado.
     */
    public StolenObject getStolenObject() {

        return this.stolenObject;
    }

    /**
     * Obtiene el ladrón.
     *
     * @return Ladrón.
     */
    public Thief getThief() {

        return this.thief;
    }

    /**
     * Obtiene los códigos de los lugares turísticos tales como: iglesia, estadio, etc.
     *
     * @return Array de enteros con los códigos.
     */
    public int[] getPlacesCodes() {

        // This returns the internal array itself, so changes made by callers affect the game
        // state.
        return this.places;
    }

    /**
     * Agrega un arresto al jugador.
     *
     * @return true si aumentó la categoria del jugador,false sino aumentó.
     */
    public boolean addArrestToPlayer() {

        // Range is read before and after the arrest is counted and saved. A different value means
        // the player's range changed.
        int oldRange = this.player.getRange();

        this.player.setArrests(this.player.getArrests() + 1);

        PlayerDAO playerDao = this.dbDataManager.getPlayerDAO();

        playerDao.update(this.player);

        int newRange = this.player.getRange();

        return newRange != oldRange;
    }

    /**
     * Cierra la instancia.
     */
    public void close() {

        this.dbDataManager.close();
    }

    public int getArrestWarrantSex() {

        return this.arrestWarrantSex;
    }

    public void setArrestWarrantSex(int arrestWarrantSex) {

        this.arrestWarrantSex = arrestWarrantSex;
    }

    public int getArrestWarrantHobby() {

        return this.arrestWarrantHobby;
    }

    public void setArrestWarrantHobby(int arrestWarrantHobby) {

        this.arrestWarrantHobby = arrestWarrantHobby;
    }

    public int getArrestWarrantHair() {

        return this.arrestWarrantHair;
    }

    public void setArrestWarrantHair(int arrestWarrantHair) {

        this.arrestWarrantHair = arrestWarrantHair;
    }

    public int getArrestWarrantSign() {

        return this.arrestWarrantSign;
    }

    public void setArrestWarrantSign(int arrestWarrantSign) {

        this.arrestWarrantSign = arrestWarrantSign;
    }

    public int getArrestWarrantCar() {

        return this.arrestWarrantCar;
    }

    public void setArrestWarrantCar(int arrestWarrantCar) {

        this.arrestWarrantCar = arrestWarrantCar;
    }

    public boolean addComputerTime() {

        // A suspect search costs 3 hours.
        return this.addTime(3);
    }

    public String getStrPlayerName() {

        return this.player.getName();
    }

    public String getStrPlayerRange() {

        return this.txtm.getPlayerRangeByIndex(this.player.getRange());
    }

    public ArrayList<Player> getPlayersList() {

        PlayerDAO playerDao = this.dbDataManager.getPlayerDAO();

        return playerDao.getAll();
    }
}
