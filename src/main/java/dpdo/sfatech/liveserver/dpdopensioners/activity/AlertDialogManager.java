package dpdo.sfatech.liveserver.dpdopensioners.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a message to the user in a dialog with one OK button.
 */
public class AlertDialogManager {

    /**
     * The callers pass status false for an error; the dialog looks the same either way. It closes
     * on OK and leaves the screen as it is.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
