/*
 * Test helpers plus a runnable entry that renders one screen. pointAt rewrites every public field
 * of Global so that its scheme and host become the given server, and makes AsyncTask work wait on
 * a paused executor. serve starts a local HttpServer for tests and calls pointAt, and
 * finishDownloads then runs the queued work and idles the main looper. start reads the screen and
 * server from system properties, builds that activity, waits for images, prints its title and
 * texts, and saves a PNG of its window under target.
 */
package pk.garmevel.chevron;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts a screen in Robolectric against a server, prints its texts and draws it (README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Replaced on each pointAt, so finishDownloads runs only the tasks queued after the latest
     * serve or pointAt.
     */
    static PausedExecutorService downloads;

    /** Points Global at the server; downloads wait for finishDownloads. */
    static void pointAt(String server) throws Exception {
        for (Field field : Global.class.getFields())
            field.set(null, ((String) field.get(null)).replaceFirst("^https?://[^/]+", server));
        downloads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(downloads);
    }

    /** For tests: serves each path's body on 127.0.0.1, 404 for others, and points Global there. */
    static void serve(String... pathsAndBodies) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Arguments come as path, body pairs; an odd count throws on the last index.
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            byte[] body = pathsAndBodies[i + 1].getBytes("UTF-8");
            server.createContext(pathsAndBodies[i], exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        server.start();
        pointAt("http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Runs the downloads started so far, delivers their results and returns their count. */
    static int finishDownloads() {
        int count = downloads.runAll();
        // Delivers onPostExecute and anything else the finished tasks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return count;
    }

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        pointAt(System.getProperty("server"));
        AppCompatActivity activity = Robolectric.buildActivity(
                Class.forName("pk.garmevel.chevron." + screen).asSubclass(AppCompatActivity.class)).setup().get();
        finishDownloads();
        for (int i = 0; i < 30; i++) { // Picasso delivers its images on the clock
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        System.out.println(activity.getSupportActionBar().getTitle());
        print(activity.findViewById(android.R.id.content));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + screen + ".png"));
    }

    static void print(View view) {
        if (view instanceof TextView)
            System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
