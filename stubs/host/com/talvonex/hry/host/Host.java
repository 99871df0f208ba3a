package com.talvonex.hry.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talvonex.hry.network.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

/**
 * serve(): the stand-in backend; POST /NAME answers DATA/NAME.json (NAME_ID.json for a posted id=ID) with {base}
 * filled in, GET a file. start(): the start command (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-hdpi")
public class Host {

    private static HttpServer sServer;

    public static void serve(File data) throws Exception {
        stop();
        URI base = URI.create(Urls.BASE_URL);
        sServer = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        sServer.createContext("/", exchange -> {
            Matcher id = Pattern.compile("id=(\\w+)").matcher(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            boolean post = "POST".equals(exchange.getRequestMethod());
            File file = new File(data, exchange.getRequestURI().getPath() + (post ? (id.find() ? "_" + id.group(1) : "") + ".json" : ""));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            if (post) {
                body = new String(body, UTF_8).replace("{base}", Urls.BASE_URL).getBytes(UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        sServer.start();
    }

    public static void stop() {
        if (sServer != null) sServer.stop(0);
    }

    /** Runs the main looper until done, ten seconds at most. */
    public static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void start() throws Exception {
        serve(new File(System.getProperty("data", "stubs/data")));
        String page = System.getProperty("page", "MyBlockWalletActivity"), tap = System.getProperty("tap");
        Activity activity = open(new Intent().setClassName("com.selnoro.www",
                page.contains(".") ? page : "com.talvonex.hry.ui.blockcoin.v2." + page));
        if (tap != null) {
            activity.findViewById(activity.getResources().getIdentifier(tap, "id", "com.selnoro.www")).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) open(next);
            else System.out.println("finished: " + activity.isFinishing());
        }
        stop();
    }

    private static Activity open(Intent intent) throws Exception {
        String page = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(page).asSubclass(Activity.class), intent).setup().get();
        long end = System.currentTimeMillis() + 4000;
        idle(() -> System.currentTimeMillis() > end);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + (activity.isFinishing() ? " finished" : ""));
        View root = activity.getWindow().getDecorView();
        print(root);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        if (!activity.isFinishing()) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream("target/" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        return activity;
    }

    private static void print(View view) {
        if (!view.getGlobalVisibleRect(new Rect())) return;
        String id = view.getId() > 0xFFFFFF ? view.getResources().getResourceEntryName(view.getId()) + " " : "";
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(id + "\"" + ((TextView) view).getText() + "\"");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
