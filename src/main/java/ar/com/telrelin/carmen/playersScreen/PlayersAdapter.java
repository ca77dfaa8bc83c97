/*
 * Turns each Player in a list into a row that shows the player's name, arrest count, and a range
 * icon and label.
 */
package ar.com.telrelin.carmen.playersScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.entities.Player;

import java.util.List;

public class PlayersAdapter extends ArrayAdapter<Player> {

	/**
	 * Kept to look up the localized range labels in getView.
	 */
	private Context c;
	private LayoutInflater li;
	
	public PlayersAdapter(Context context, List<Player> objects) {
		// Resource id 0 is passed because getView inflates rows itself.
		super(context, 0, objects);
		c = context;
		li = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Only a new row is inflated and has its views looked up, because a recycled row already
		// carries its PlayerWrapper tag.
		if (v == null) {
			v = li.inflate(R.layout.item_players_list, null);
			PlayerWrapper pw = new PlayerWrapper();
			pw.name = v.findViewById(R.id.txt_player_name);
			pw.range = v.findViewById(R.id.txt_player_range);
			pw.arrests = v.findViewById(R.id.txt_player_arrests);
			pw.icon = v.findViewById(R.id.image_player_icon);
			v.setTag(pw);
		}
		// Read from the tag on both paths, so new and recycled rows are filled the same way.
		PlayerWrapper pw = (PlayerWrapper) v.getTag();
		Player player = getItem(position);
		pw.name.setText(player.getName());
		pw.arrests.setText(String.valueOf(player.getArrests()));
		
		// A range matching none of the five constants leaves the recycled row's previous icon and
		// label in place.
		switch (player.getRange()) {
		case Player.RANGE_0:
			pw.icon.setImageResource(R.drawable.range_0);
			pw.range.setText(c.getString(R.string.RANGE_0));
			break;
		case Player.RANGE_1:
			pw.icon.setImageResource(R.drawable.range_1);
			pw.range.setText(c.getString(R.string.RANGE_1));
			break;
		case Player.RANGE_2:
			pw.icon.setImageResource(R.drawable.range_2);
			pw.range.setText(c.getString(R.string.RANGE_2));
			break;
		case Player.RANGE_3:
			pw.icon.setImageResource(R.drawable.range_3);
			pw.range.setText(c.getString(R.string.RANGE_3));
			break;
		case Player.RANGE_4:
			pw.icon.setImageResource(R.drawable.range_4);
			pw.range.setText(c.getString(R.string.RANGE_4));
			break;
		}
		return v;
	}
	
	
}
