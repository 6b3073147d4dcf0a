/*
 * Reads a stored Google sign-in account from a private SharedPreferences file. One store is shared
 * per process: getInstance creates it lazily under a static lock, from the application context
 * rather than the caller's context. loadSignInAccount first reads the default account id, then
 * reads the account's JSON under a key built from that id, and parses it. Reads go through
 * readString, which holds a per-store lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInStore {
    private static final Lock instanceLock = new ReentrantLock();
    private static SignInStore instance;
    private final Lock prefsLock = new ReentrantLock();
    private final SharedPreferences prefs;

    SignInStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Later calls return this first instance, whatever context they pass.
                instance = new SignInStore(context.getApplicationContext());
            }
            return instance;
        }
        finally {
            instanceLock.unlock();
        }
    }

    private static final String buildKey(String prefix, String id) {
        // String.valueOf makes a null id count as the four characters of "null".
        StringBuilder stringBuilder = new StringBuilder(prefix.length() + 1 + String.valueOf(id).length());
        // With prefix googleSignInAccount and id abc this yields googleSignInAccount:abc; the
        // capacity is 19 + 1 + 3 = 23.
        stringBuilder.append(prefix).append(":").append(id);
        return stringBuilder.toString();
    }

    public GoogleSignInAccount loadSignInAccount() {
        String id = this.readString("defaultGoogleSignInAccount");
        // A missing, null or empty default id means no account is stored.
        if(TextUtils.isEmpty(id)) {
            return null;
        }
        String json = this.readString(buildKey("googleSignInAccount", id));
        if(json == null) {
            return null;
        }
        try {
            return GoogleSignInAccount.zab(json);
        }
        catch(JSONException e) {
            return null;
        }
    }

    protected final String readString(String key) {
        this.prefsLock.lock();
        try {
            return this.prefs.getString(key, null);
        }
        finally {
            this.prefsLock.unlock();
        }
    }
}
