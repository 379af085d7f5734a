/*
 * Its static block runs once per class load, so each Robolectric sandbox starts its own in-memory
 * server. newPhone, waitFor, type, submit and outcome are used by the tests to drive screens and
 * read back what those screens opened or showed.
 */
package pc.hh85.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** Starts the server stand-in for this sandbox, routes the app's https URLs to it, and drives the forms. */
class Server {
    private static int phones;

    static {
        try {
            // Port 0 lets the system choose a free port. The port is kept in a JVM-wide property
            // because the URL handler below can be installed only once per JVM, and it reads the
            // property on each connection.
            System.setProperty("stub.port", String.valueOf(new StubServer(0).port()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            // Only https is redirected; returning null for other protocols keeps Java's default
            // handlers, so the rewritten http URL opens normally.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // getFile keeps the path and query, so an https address ending in /user/login
                    // reaches /user/login on the local server.
                    return new URL("http://127.0.0.1:" + System.getProperty("stub.port") + url.getFile()).openConnection();
                }
            });
        } catch (Error setInAnotherSandbox) {
            // the handler set first reads the port of this sandbox's server
        }
    }

    static String newPhone() {
        // The first call gives 13800000001, the next 13800000002, so numbers never repeat within
        // one class load.
        return String.valueOf(13800000000L + ++phones);
    }

    static void waitFor(BooleanSupplier done) {
        // At most 200 rounds of 50 ms, about ten seconds. Each round first runs pending
        // main-looper tasks so that posted reply callbacks get handled. On timeout it returns
        // without failing and leaves the caller's assertion to report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills RegActivity's or LoginActivity's form and presses its button. */
    static Activity submit(Class<? extends Activity> screen, String phone, String pass, String repass, boolean agree) {
        // Clears older toasts so outcome() cannot return one left from a previous form.
        ShadowToast.reset();
        Activity activity = Robolectric.setupActivity(screen);
        type(activity, R.id.id_user, phone);
        type(activity, R.id.id_pass, pass);
        if (repass != null) {
            type(activity, R.id.id_repass, repass);
        }
        if (agree) {
            activity.findViewById(R.id.id_user_xieyi).performClick();
        }
        activity.findViewById(screen == RegActivity.class ? R.id.id_reg : R.id.id_login).performClick();
        return activity;
    }

    /** The screen that the activity started, or else the text of its toast, once either came. */
    static String outcome(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        // getNextStartedActivity removes the intent it returns, so a later outcome on the same
        // activity sees only newer starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next.getComponent().getClassName() : ShadowToast.getTextOfLatestToast();
    }

    static void register(String phone) {
        // Signs up with password secret1 and ignores the result; waiting in outcome makes sure the
        // reply, and the login stored from it, has been handled.
        outcome(submit(RegActivity.class, phone, "secret1", "secret1", true));
    }
}
