package ar.com.telrelin.carmen;

import android.content.Context;

/**
 * Administrador de textos.
 */
public class TextsManager {

    private Context c;

    /**
     * Constructor.
     *
     * @param c ENTRADA. Contexto.
     */
    public TextsManager(Context c) {

        this.c = c;
    }

    /**
     * Obtiene el nombre de un sospechoso.
     *
     * @param index Índice del sospechos.
     * @return Nombre del sospechoso.
     */
    public String getThiefNameByIndex(int index) {

        // The index is 0-based. Game maps 1-based suspect ids to it with id - 1.
        return this.getStringResourceByName("THIEF_" + index);
    }

    /**
     * Obtiene uin nombre de lugar turístico.
     *
     * @param index Índice del lugar turístico.
     * @return Nombre del lugar turístico.
     */
    public String getPlaceNameByIndex(int index) {

        return this.getStringResourceByName("PLACE_" + index);
    }

    /**
     * Obtiene un nombre de de recurso String.
     *
     * @param aString Nombre del string.
     * @return String obtenido, o null si no existe.
     */
    private String getStringResourceByName(String aString) {

        // Returns null both for a missing key and for any exception, which is swallowed here.
        // loadCities relies on that null to stop reading clues.
        String s = null;

        try {

            final String packageName = this.c.getPackageName();

            int resId = this.c.getResources().getIdentifier(aString, "string", packageName);

            // getIdentifier gives 0 for a missing name, and getString would throw for that id.
            if (resId != 0) {
                s = this.c.getString(resId);

            }
        } catch (Exception e) {
        }

        return s;
    }

    /**
     * Obtiene el nombre de una ciudad.
     *
     * @param index Índice de la ciudad.
     * @return Nombre de la ciudad.
     */
    public String getCityByIndex(int index) {

        return this.getStringResourceByName("CITY_" + index);
    }

    /**
     * Obtiene la pista emitida por un testigo.
     *
     * @param cityIndex  Índice de la ciudad.
     * @param placeIndex Índice del lugar turístico.
     * @param clueIndex  Índice de la pista.
     * @return Pista.
     */
    public String getClueByCityPLaceByIndex(int cityIndex, int placeIndex, int clueIndex) {

        // Example: city 3, place 7, clue 0 gives "CITY_3_PLACE_7_CLUE_0".
        return this.getStringResourceByName("CITY_" + cityIndex + "_PLACE_" + placeIndex + "_CLUE_" + clueIndex);
    }

    /**
     * Obtiene el mensaje de advertencia de un lugar turístico nokeado por los ladrones.
     *
     * @param placeIndex Índice del lugar turístico.
     * @return Mensaje de advertencia.
     */
    public String getInvaldClueByPlaceIndex(int placeIndex) {

        // Keyed by place code 0 to 11, like the place names.
        return this.getStringResourceByName("INVALID_CLUE_PLACE_" + placeIndex);
    }

    /**
     * Obtiene un consejo.
     *
     * @param index Índice del consejo.
     * @return Consejo.
     */
    public String getAdviceByIndex(int index) {

        return this.getStringResourceByName("ADVICE_" + index);
    }

    /**
     * Obtiene el nombre de un objeto robado en una ciudad.
     *
     * @param cityIndex Índice de la ciudad.
     * @param index     Índice del objeto para obtener uno de entre varios posibles (actualmente 3).
     * @return Objeto robado.
     */
    public String getStolenObjectByCityByIndex(int cityIndex, int index) {

        // Game reads indexes 0 to 2 for every city.
        return this.getStringResourceByName("CITY_" + cityIndex + "_SO_" + index);
    }

    /**
     * Obtiene una pequeña descripción de una ciudad.
     *
     * @param index Indica la ciudad.
     * @return Descripción de la ciudad.
     */
    public String getCityDescriptionByIndex(int index) {

        return this.getStringResourceByName("CITY_" + index + "_DESC");
    }

    /**
     * Obtiene l nombre del cargo de un jugador a partir de su índice.
     *
     * @param index Indica el índice del cargo.
     * @return Cargo que obtuvo el jugador.
     */
    public String getPlayerRangeByIndex(int index) {

        return this.getStringResourceByName("RANGE_" + index);
    }

    /**
     * Obtiene el nombre de un testigo para mostrar.
     *
     * @param placeIndex   Índice del lugar turístico al cuál pertenece el testigo.
     * @param witnessIndex Indica del testigo.
     * @return Nombre deltestigo.
     */
    public String getWitnessNameByIndex(int placeIndex, int witnessIndex) {

        // Keyed by place code and by witness number 0 to 2, as chosen in prepareWitnesses.
        return this.getStringResourceByName("WITNESS_" + placeIndex + "_" + witnessIndex);
    }

    /**
     * Obtiene el nombre del día.
     *
     * @param day ENTRADA. Índice del día.
     * @return Nombre del día.
     */
    public String getDayName(int day) {

        return this.getStringResourceByName("DAY_" + day);
    }

    /**
     * Obtiene la pista del ladrón respecto a su actividad.
     *
     * @param hobbyCode ENTRADA. Código de la actividad.
     * @param clueIndex ENTRADA. Índice de la pista (actualmente 3)
     * @return Pista.
     */
    public String getHobbyClue(int hobbyCode, int clueIndex) {

        // Game passes a random clue index from 0 to 2.
        return this.getStringResourceByName("THIEF_HOBBY_CLUE_" + hobbyCode + "_" + clueIndex);
    }

    /**
     * Obtiene la pista del ladrón respecto a su cabellos.
     *
     * @param hairCode ENTRADA. Código del cabello.
     * @return Pista.
     */
    public String getHairClue(int hairCode) {

        // Hair has a single text per code, with no variant index.
        return this.getStringResourceByName("THIEF_HAIR_CLUE_" + hairCode);
    }

    /**
     * Obtinee la pista del ladrón respecto a su signo.
     *
     * @param signCode ENTRADA. Código del signo.
     * @param clueIndex ENTRADA. índice de la pista (actualmente 3).
     * @return Pista.
     */
    public String getSignClue(int signCode, int clueIndex) {

        return this.getStringResourceByName("THIEF_SIGN_CLUE_" + signCode + "_" + clueIndex);
    }

    /**
     * Obtiene la pista del ladrón respecto a su auto.
     *
     * @param carCode ENTRADA. Código del auto.
     * @param clueIndex ENTRADA. Índice de la pista (actualmente 3).
     * @return Pista.
     */
    public String getCarClue(int carCode, int clueIndex) {

        return this.getStringResourceByName("THIEF_CAR_CLUE_" + carCode + "_" + clueIndex);
    }
}
