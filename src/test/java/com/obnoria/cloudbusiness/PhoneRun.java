package com.obnoria.cloudbusiness;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.obnoria.cloudbusiness.app.Constants;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The program's start (README): the server stand-in, then the app from its launcher, played by lines on standard
 * input: "tap ID", "type ID TEXT", "back", "push MESSAGE_ID",
 * "screen", "png FILE", "quit". The screen is printed after each line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneRun {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PhoneRun.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        StubServer server = new StubServer(Store.seeded()).start(Integer.getInteger("port", 8686));
        Constants.BASE_URL = System.getProperty("cloudbusiness.base_url", "http://127.0.0.1:" + server.port() + "/");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Answers reach the screen through the main looper, after what is already queued, as on a phone.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        Phone phone = new Phone().launch();
        System.out.print(phone.describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String toast = phone.toast();
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        phone.tap(words[1]);
                        break;
                    case "type":
                        phone.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "push":
                        JsonObject message = server.store.get("messages", "id", words[1], "no message " + words[1]);
                        phone.push(message.get("title").getAsString(), message.get("content").getAsString(), words[1]);
                        break;
                    case "png":
                        phone.picture(words[1]);
                        break;
                    case "screen":
                    case "":
                        break;
                    default:
                        System.out.println("? tap ID | type ID TEXT | back | push MESSAGE_ID | screen | png FILE | quit");
                        continue;
                }
            } catch (RuntimeException | LinkageError e) {
                System.out.println("! " + e);
            }
            if (phone.toast() != null && !phone.toast().equals(toast)) {
                toast = phone.toast();
                System.out.println("toast: " + toast);
            }
            System.out.print(phone.describe());
        }
        server.stop();
    }
}
