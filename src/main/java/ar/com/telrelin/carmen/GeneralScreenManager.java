package ar.com.telrelin.carmen;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

public class GeneralScreenManager {

    private Activity act;

    public GeneralScreenManager(Activity act) {

        this.act = act;
    }

    public void showExitDialog(final ExitGameListener listener) {

        // Each dialog's Ok button calls the listener passed with it.
        View viewAlert = LayoutInflater.from(this.act).inflate(R.layout.dialog_exit, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.act);

        builder.setView(viewAlert);

        final AlertDialog exitDialog = builder.create();

        exitDialog.show();

        viewAlert.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exitDialog.cancel();
            }
        });


        // Ok closes the dialog before it notifies the listener, which may finish the activity.
        viewAlert.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exitDialog.dismiss();
                listener.exitEvent();
            }
        });
    }
}
