package ar.com.telrelin.carmen;

/**
 * Interfaz para escuchar el evento de salida.
 */
public interface ExitGameListener {
    /**
     * Se desea salir del juego.
     */
    public void exitEvent();
}
