/*
 * Robolectric tests that use three classes directly. They check how the text-drawable helper
 * measures text and reports changes, how the sign-in store reads a saved account from shared
 * preferences, and how an IndexedList subclass reads as a list. Each test builds its object from
 * the Robolectric application or an anonymous subclass and checks the results step by step.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import app.collect.IndexedList;
import app.signin.SignInStore;

/**
 * The public classes nothing in the app calls, used as a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class LooseClassesTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textDrawableHelperMeasuresInItsAppearance() {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous callback count onTextChanged calls from inside
        // its body.
        int[] changes = new int[1];
        // The helper holds its delegate weakly: the test keeps it alive until its last check.
        TextDrawableHelper.Callback callback = new TextDrawableHelper.Callback() {
            public int[] getState() { return new int[0]; }
            public void onTextChanged() { changes[0]++; }
            public boolean onStateChange(int[] state) { return false; }
        };
        TextDrawableHelper helper = new TextDrawableHelper(callback);
        TextAppearance large = new TextAppearance(context, androidx.appcompat.R.style.TextAppearance_AppCompat_Large);
        helper.setTextAppearance(large, context);
        // Setting a new appearance notifies the callback once, so the count reads 1.
        assertEquals(1, changes[0]);
        // The paint takes its text size from the appearance, and the width matches what that paint
        // measures.
        assertEquals(large.textSize, helper.getTextPaint().getTextSize(), 0.01f);
        float width = helper.getTextWidth("Checkers");
        assertEquals(helper.getTextPaint().measureText("Checkers"), width, 0.01f);
        assertTrue(width > 0);

        // The width is cached, so a longer string still gets the width of "Checkers" until
        // setTextDirty marks the cache stale.
        assertEquals("kept until marked dirty", width, helper.getTextWidth("Checkers game"), 0.01f);
        helper.setTextDirty(true);
        assertTrue(helper.getTextWidth("Checkers game") > width);

        // Setting the same appearance a second time fires no change, so the count stays at 1.
        helper.setTextAppearance(large, context);
        assertEquals("the same appearance tells nobody", 1, changes[0]);
        // Keeps the callback strongly reachable up to here, so it cannot be collected while the
        // checks run.
        Reference.reachabilityFence(callback);
    }

    @Test
    public void signInStoreReadsTheSavedAccount() {
        Context context = RuntimeEnvironment.getApplication();
        // The test writes the store's entries into this preferences file.
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
        SignInStore store = SignInStore.getInstance(context);
        // With no default-account key stored, the store returns null.
        assertNull("no id", store.loadSignInAccount());

        prefs.edit().putString("defaultGoogleSignInAccount", "42").commit();
        // An id alone is not enough: the store returns null until an entry under
        // "googleSignInAccount:" plus that id exists.
        assertNull("no account", store.loadSignInAccount());

        // An entry that does not parse as JSON also gives null rather than an exception.
        prefs.edit().putString("googleSignInAccount:42", "not json").commit();
        assertNull(store.loadSignInAccount());

        prefs.edit().putString("googleSignInAccount:42", "{\"id\":\"42\",\"email\":\"ana@example.com\","
                + "\"expirationTime\":\"4102444800\",\"grantedScopes\":[\"email\"],\"obfuscatedIdentifier\":\"a42\"}").commit();
        // A complete JSON entry under the id's key is turned into an account whose email and id
        // come back as written.
        GoogleSignInAccount account = store.loadSignInAccount();
        assertEquals("ana@example.com", account.getEmail());
        assertEquals("42", account.getId());
    }

    @Test
    public void indexedListReadsThroughItsItems() {
        // The list reports a size of 3 and item i as i times i, so it reads 0, 1, 4.
        IndexedList squares = new IndexedList() {
            public int computeSize() { return 3; }
            public Object getItem(int index) { return index * index; }
            public Object get(int index) { return getItem(index); }
        };
        // remove(2) returns the element at index 2 (2 times 2 = 4) and leaves the size unchanged.
        assertEquals(4, squares.remove(2));
        assertEquals("remove takes nothing away", 3, squares.size());
        // Copying reads every element in order and gives 0, 1, 4.
        assertEquals(List.of(0, 1, 4), new ArrayList<Object>(squares));
    }
}
