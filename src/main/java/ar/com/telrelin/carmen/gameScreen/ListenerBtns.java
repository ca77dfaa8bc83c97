/*
 * Routes clicks from the game screen buttons and the places dialog to Logic. Each place's image
 * and label share a case, so tapping either selects the same place index, 0 to 2; other views are
 * ignored.
 */
package ar.com.telrelin.carmen.gameScreen;

import android.view.View;

import ar.com.telrelin.carmen.R;

public class ListenerBtns implements View.OnClickListener {
	private Logic logic;
	public ListenerBtns(Logic logic) {
		this.logic = logic;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.btnSeeDestinations:
			logic.seeDestinations();
			break;
		case R.id.btnGo:
			logic.go();
			break;
		case R.id.btnPlaces:
			logic.goToPlaces();
			break;
		case R.id.btnArrestWarrant:
			logic.getArrestWarrant();
			break;
		case R.id.imgPlace0:
		case R.id.txtPlace0:
			logic.goToPlace(0);
			break;
		case R.id.imgPlace1:
		case R.id.txtPlace1:
			logic.goToPlace(1);
			break;
		case R.id.imgPlace2:
		case R.id.txtPlace2:
			logic.goToPlace(2);
			break;
		default:
			break;
		}
	}
}
