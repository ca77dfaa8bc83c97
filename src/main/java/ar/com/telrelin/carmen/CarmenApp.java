package ar.com.telrelin.carmen;

import android.app.Application;

/**
 * Aplicación: guarda el juego en curso y si la pantalla de presentación ya inicializó la app.
 */
public class CarmenApp extends Application {

    private boolean initOk;
    private Game game;

    public boolean isInitOk() {

        return this.initOk;
    }

    public void setInitOk(boolean initOk) {

        this.initOk = initOk;
    }

    public Game getGame() {

        return this.game;
    }

    public void setGame(Game game) {

        this.game = game;
    }
}
