package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.Base64;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import n.NPStringFog;

public class AlertHelper {
    static AlertDialog alert;
    private static int showTime = 1;

    // UI
    private static LinearLayout dialog, button;
    private static TextView title, message, firstButton, secondButton;

    public static void get(Context context) {
    }

    private static void noOp() {}

    private static void designTexts() {

        title.setPadding(5, 10, 0, 50);
        title.setGravity(Gravity.LEFT); // Set the title Gravity Left
        title.setTextSize(18);
        title.setTextColor(Color.parseColor(NPStringFog.decode(new byte[]{}, "", -1707659934L))); // Title text color
        title.setLayoutParams(param());
        message.setLayoutParams(param());
        message.setGravity(Gravity.CENTER); // Message Text Gravity Center
        message.setPadding(5, 10, 0, 50);
        message.setTextSize(16);
        message.setTextColor(Color.parseColor(NPStringFog.decode(new byte[]{}, "", true, true))); // Set message text color
        firstButton.setTextSize(15);
        firstButton.setPadding(20, 0, 30, 0);
        firstButton.setLayoutParams(param());
        firstButton.setGravity(Gravity.LEFT); // Set Button One Gravity Left
        firstButton.setTextColor(Color.parseColor(NPStringFog.decode(new byte[]{}, "", 7719)));
        secondButton.setTextSize(15);
        secondButton.setPadding(20, 0, 30, 0);
        secondButton.setTextColor(Color.parseColor(NPStringFog.decode(new byte[]{}, "", 56693177L)));

    }

    private static void designLayouts() {

        button.setLayoutParams(param());
        button.setPadding(0, 10, 0, 0);
        dialog.setPadding(50, 50, 50, 50);
        dialog.setElevation(0f);
        dialog.setOrientation(LinearLayout.VERTICAL);
        // Rounded background with the given corner radius and color
        dialog.setBackgroundDrawable(new GradientDrawable() {
            private static void noOp() {}

            public GradientDrawable getIns(int radius, String colorHex) {
                this.setCornerRadius(radius);
                this.setColor(Color.parseColor(colorHex));
                return this;
            }
        }.getIns(30, NPStringFog.decode(new byte[]{}, "", 1.188506442E09)));
        dialog.setLayoutParams(param());
        alert.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
    }

    private static LinearLayout.LayoutParams param() {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
        p.weight = 1;
        return p;
    }

    public static String decrypt(String input, String password) {
        String ret = "";
        try {
            SecretKeySpec key = (SecretKeySpec) generateKey(password);
            Cipher chiper = Cipher.getInstance(NPStringFog.decode(new byte[]{}, "", -9.53439383E08));
            chiper.init(Cipher.DECRYPT_MODE, key);
            byte[] decordedValue = Base64.decode(input, Base64.DEFAULT);
            byte[] decValue = chiper.doFinal(decordedValue);
            ret = new String(decValue);
        } catch (Exception e) {
            // Failures leave the result empty
        }
        return ret;
    }

    private static SecretKey generateKey(String password) throws Exception {
        // Key is the digest of the password bytes
        MessageDigest digester = MessageDigest.getInstance(NPStringFog.decode(new byte[]{}, "", -1.733908E09F));
        byte[] b = password.getBytes(NPStringFog.decode(new byte[]{}, "", false));
        digester.update(b, 0, b.length);
        byte[] key = digester.digest();
        return new SecretKeySpec(key, NPStringFog.decode(new byte[]{}, "", 1.403714181E09));
    }

}
