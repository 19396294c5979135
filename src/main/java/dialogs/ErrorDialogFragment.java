/*
 * Setters fill the fields and must run before the dialog is created. onSaveInstanceState stores
 * every field except the listener, and onCreateDialog restores them, so a recreated dialog keeps
 * its text. If no listener is set, onCreateDialog uses the parent fragment, or failing that the
 * host activity, when it implements ErrorDialogListener. Button taps go to the listener if there
 * is one; otherwise a tap only closes the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A message dialog with an icon, a title, an optional subtitle, a message and up to two buttons,
 * whose taps go to the listener.
 */
public class ErrorDialogFragment extends DialogFragment {

    public interface ErrorDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogNegativeClick(DialogFragment dialog);
    }

    private ErrorDialogListener mListener;
    private String mTitle;
    private String mSubtitle;
    private String mMessage;
    private int mIconRes;
    private String mPositiveText;
    private String mNegativeText;
    /**
     * Defaults to true, so the negative button is shown unless it is turned off.
     */
    private boolean mNegativeButtonVisible = true;

    public void setListener(ErrorDialogListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setIconRes(int iconRes) {
        mIconRes = iconRes;
    }

    public void setPositiveText(String positiveText) {
        mPositiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        mNegativeText = negativeText;
    }

    public void setNegativeButtonVisible(boolean visible) {
        mNegativeButtonVisible = visible;
    }

    /**
     * The listener is not saved; after recreation, onCreateDialog finds it again through the
     * parent fragment or activity.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", mTitle);
        outState.putString("subtitle", mSubtitle);
        outState.putString("message", mMessage);
        outState.putInt("iconRes", mIconRes);
        outState.putString("positiveText", mPositiveText);
        outState.putString("negativeText", mNegativeText);
        outState.putBoolean("negativeButtonVisible", mNegativeButtonVisible);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The restored visibility defaults to true, matching the field's initial value.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("title");
            mSubtitle = savedInstanceState.getString("subtitle");
            mMessage = savedInstanceState.getString("message");
            mIconRes = savedInstanceState.getInt("iconRes");
            mPositiveText = savedInstanceState.getString("positiveText");
            mNegativeText = savedInstanceState.getString("negativeText");
            mNegativeButtonVisible = savedInstanceState.getBoolean("negativeButtonVisible", true);
        }
        // The parent fragment is checked before the activity, so a dialog shown from a fragment
        // reports to that fragment.
        if (mListener == null) {
            if (getParentFragment() instanceof ErrorDialogListener) {
                mListener = (ErrorDialogListener) getParentFragment();
            } else if (getActivity() instanceof ErrorDialogListener) {
                mListener = (ErrorDialogListener) getActivity();
            }
        }
        // For example, subtitle "A" and message "B" give "A\n\nB"; with a null or empty subtitle,
        // the message is shown alone.
        String message = TextUtils.isEmpty(mSubtitle) ? mMessage : mSubtitle + "\n\n" + mMessage;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(mTitle)
                .setMessage(message)
                .setPositiveButton(mPositiveText != null ? mPositiveText : getString(android.R.string.ok), (d, which) -> {
                    if (mListener != null) {
                        mListener.onDialogPositiveClick(this);
                    }
                });
        // Zero, the int default, means no icon.
        if (mIconRes != 0) {
            builder.setIcon(mIconRes);
        }
        if (mNegativeButtonVisible) {
            // A null negative text falls back to the platform's Cancel string, just as the
            // positive button falls back to OK.
            builder.setNegativeButton(mNegativeText != null ? mNegativeText : getString(android.R.string.cancel), (d, which) -> {
                if (mListener != null) {
                    mListener.onDialogNegativeClick(this);
                }
            });
        }
        return builder.create();
    }
}
