package ar.com.telrelin.carmen;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import ar.com.telrelin.carmen.playersScreen.PlayersActivity;

/**
 * Base de las pantallas con menú de opciones: el menú abre la lista de detectives.
 */
public class GeneralActivity extends Activity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_players) {

            startActivity(new Intent(this, PlayersActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
