package listener;

import android.view.View;

/**
 * Receives the clicks of a title bar's icons (the bound "listener" variable).
 */
public interface ClickListener extends View.OnClickListener {
}
