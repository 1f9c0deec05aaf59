// Stand-in for the device-identifier SDK (identifier.IdentifierSdk): gives this install's id as "OUID",
// made once and kept in the app's preferences.
package identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class IdentifierSdk {
    public static final class Holder {
        public static final IdentifierSdk INSTANCE = new IdentifierSdk();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("identifier_sdk", Context.MODE_PRIVATE);
    }

    public boolean initialize(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("OUID")) {
            prefs.edit().putString("OUID", UUID.randomUUID().toString()).apply();
        }
        return true;
    }

    public String getValue(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
