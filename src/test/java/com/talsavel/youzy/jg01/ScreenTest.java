package com.talsavel.youzy.jg01;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.UI.User.RegisterActivity;
import com.talsavel.youzy.jg01.Util.PasswordUtil;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the screen tests: the stand-in server and AndroidKeyStore run, nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    private final List<RegisterActivity> registers = new ArrayList<>();

    @Before
    public void startServerAndLogOut() {
        StandInServer.start();
        AndroidKeyStoreStandIn.install();
        // Login state is static on Constant, so it is reset before each test; otherwise one test's
        // login carries into the next.
        Constant.isLogin = false;
        Constant.user = null;
    }

    /** RegisterActivity's countdown thread posts to the main looper every second until the activity is destroyed: stopped after the test, so it can't reach the next one. */
    @After
    public void stopRegisterCountdowns() {
        for (RegisterActivity register : registers) register.isyzm = false;
    }

    protected RegisterActivity startRegister() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        registers.add(register);
        return register;
    }

    /** The saved login password is not kept as typed, and the app reads it back. */
    protected static void assertPasswordSavedEncrypted(String password) {
        // The file and key names must match the ones the app writes the saved password under.
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).getString("Password", "");
        assertFalse(saved, saved.contains(password));
        assertEquals(password, PasswordUtil.decrypt(saved));
    }

    /** The shown view with this text under root, or null. */
    protected static View shown(View v, String text) {
        // Matches the full text exactly. Buttons count as TextViews, and the first match in
        // depth-first order wins.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the main looper until the condition holds (answers arrive there), or fails after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The looper is idled and the condition checked before the deadline test, so the condition
        // is checked at least once. The 10 ms sleep lets background threads answer.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for a second, where late answers land, and asserts that nothing there would have crashed the app (rxandroid hands it to the thread's handler). */
    protected static void assertNoCrashWithinASecond() throws Exception {
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        final List<Throwable> crashes = new ArrayList<>();
        // Only this thread's handler is replaced, and finally restores it even when waitFor fails.
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            final long end = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > end);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        // Compared as a string so the failure message lists the crashes.
        assertEquals("[]", crashes.toString());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted before the caller's next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-in server answers a GET of this address. */
    protected static String fetch(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // With "\\A" as delimiter the whole stream is one token. An empty body makes next()
            // throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        // Each call removes the intent it returns, so an intent is seen only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
