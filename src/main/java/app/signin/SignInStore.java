package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * Process-wide store that reads saved sign-in data from the "com.google.android.gms.signin"
 * preferences.
 */
public class SignInStore {
    private static final Lock instanceLock = new ReentrantLock();
    private static SignInStore instance;
    private final Lock prefsLock = new ReentrantLock();
    private final SharedPreferences prefs;

    SignInStore(Context context0) {
        super();
        this.prefs = context0.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * Lazily builds one shared instance under a lock, using the application context so an activity
     * is not held.
     */
    public static SignInStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Lock lock = instanceLock;
        lock.lock();
        try {
            if (instance == null) {
                instance = new SignInStore(context.getApplicationContext());
            }
            return instance;
        }
        finally {
            lock.unlock();
        }
    }

    private static final String buildKey(String s, String s1) {
        // String.valueOf makes a null second part count as the four characters of "null".
        StringBuilder stringBuilder = new StringBuilder(s.length() + 1 + String.valueOf(s1).length());
        stringBuilder.append(s).append(":").append(s1);
        return stringBuilder.toString();
    }

    public GoogleSignInAccount loadSignInAccount() {
        // The default entry holds an id, and the account JSON is stored under
        // "googleSignInAccount:<id>".
        String s = this.readString("defaultGoogleSignInAccount");
        if(TextUtils.isEmpty(s)) {
            return null;
        }
        String s1 = this.readString(buildKey("googleSignInAccount", s));
        if(s1 == null) {
            return null;
        }
        try {
            return GoogleSignInAccount.zab(s1);
        }
        catch(JSONException jSONException0) {
            // A stored value that is not valid JSON is treated the same as having no account.
            return null;
        }
    }

    protected final String readString(String s) {
        this.prefsLock.lock();
        try {
            // Returns null when the key is missing.
            return this.prefs.getString(s, null);
        }
        finally {
            this.prefsLock.unlock();
        }
    }
}
