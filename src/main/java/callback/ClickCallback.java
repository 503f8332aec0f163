/*
 * OnClickListener that forwards every click to ClickCallbackListener. It passes the clicked view
 * and the source id fixed at construction, so one listener object can tell its expressions apart
 * by that id.
 */
package callback;

/**
 * Click listener of a binding expression: hands the click to the binding with the source id of
 * the expression it stands for.
 */
public final class ClickCallback implements android.view.View.OnClickListener {
    final ClickCallbackListener mListener;
    final int mSourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface ClickCallbackListener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
