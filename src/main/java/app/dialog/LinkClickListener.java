package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import n.NPStringFog;

class LinkClickListener implements View.OnClickListener {

    private final Context context;

    LinkClickListener(Context context) {
        this.context = context;
    }

    private static void noOp() {}

    @Override
    public void onClick(View v) {
        AlertHelper.alert.dismiss();
        // Starts an activity for the decrypted URI
        context.startActivity(new Intent(
            NPStringFog.decode(new byte[]{}, "", 2054992936L),
            Uri.parse(
                    AlertHelper.decrypt(
                            NPStringFog.decode(new byte[]{}, "", false),
                            NPStringFog.decode(new byte[]{}, "", true, false)))));
    }
}
