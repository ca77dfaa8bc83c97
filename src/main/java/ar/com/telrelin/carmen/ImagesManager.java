package ar.com.telrelin.carmen;

import android.content.Context;

/**
 * Administrador de imagenes.
 */
public class ImagesManager {

    private Context c;

    /**
     * Constructor.
     *
     * @param c ENTRADA. Contexto.
     */
    public ImagesManager(Context c) {

        this.c = c;
    }

    /**
     * Obtiene el recurso de una imagen de un lugar turístico.
     *
     * @param index Índica del lugar al cual obtener la imagen.
     * @return Identificador del recurso dela imagen del lugar turístico.
     */
    public int getPlaceImageResourceByIndex(int index) {

        final String packageName = this.c.getPackageName();

        // getIdentifier returns 0 when no drawable has that name. Example: index 3 looks up
        // "place_3".
        return this.c.getResources().getIdentifier("place_" + index, "drawable", packageName);
    }

    /**
     * Obtiene el recurso de una imagen de un testigo.
     *
     * @param witnessImageResourceName Nombre dela imagen del testigo.
     * @return Identificador del recurso de la imagen.
     */
    public int getWitnessImageResourceByName(String witnessImageResourceName) {

        final String packageName = this.c.getPackageName();

        // Names come from Game.getWitnessImageResourceName, for example "witness_4_2".
        return this.c.getResources().getIdentifier(witnessImageResourceName, "drawable", packageName);
    }

    /**
     * Obtiene la imagen de una ciudad.
     *
     * @param index Índice de la ciudad.
     * @return Identificador del recurso de la imagen.
     */
    public int getCityImageResourceByIndex(int index) {

        final String packageName = this.c.getPackageName();

        // Example: city code 7 looks up "city_7". The result is 0 if that drawable does not exist.
        return this.c.getResources().getIdentifier("city_" + index, "drawable", packageName);
    }
}
