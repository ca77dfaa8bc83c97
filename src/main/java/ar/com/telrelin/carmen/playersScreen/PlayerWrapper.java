/*
 * Caches one player row's views, stored as the row's tag for reuse.
 */
package ar.com.telrelin.carmen.playersScreen;

import android.widget.ImageView;
import android.widget.TextView;

/** View Holder item */
class PlayerWrapper {
	public ImageView icon;
	public TextView name;
	public TextView range;
	public TextView arrests;
}
