/*
 * Runs the app under Robolectric as a single JUnit test that standard input steers. main runs that
 * test through JUnitCore, and play wires the app to an in-process stub server and adjusts the
 * RxJava schedulers. play then turns each input line into one Phone call and prints whatever the
 * step changed. A toast count carried from one print to the next makes sure each toast is printed
 * once.
 */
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
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The program's start (README): the server stand-in, then the app from its launcher, played by lines on standard
 * input, each a step that a user can do on a screen (README lists them). The toasts and the screen are printed after
 * each line; a step that can't be done (a hidden view, say) prints a "!" line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneRun {

    /**
     * Failure traces go to standard error, apart from the screen output on standard out, and the
     * process exits with 1 if the test failed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PhoneRun.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // Integer.getInteger falls back to 8686 when the "port" property is absent or not a
        // number.
        StubServer server = new StubServer(Store.seeded()).start(Integer.getInteger("port", 8686));
        // This must be set before the Phone launches below so that the app's calls reach this
        // server, unless the property names another one.
        Constants.BASE_URL = System.getProperty("cloudbusiness.base_url", "http://127.0.0.1:" + server.port() + "/");
        // io work runs at once on the subscribing thread, so a step's requests are made before the
        // step returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Answers reach the screen through the main looper, after what is already queued, as on a phone.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        // An exception thrown in the app's answer to a call shows, instead of going to its onError unseen.
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> !observer.getClass().getName().startsWith("com.obnoria") ? observer
                : new Observer<Object>() {
            // Only observers whose class is in the app's own package get this wrapper; library
            // observers are returned unchanged.
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Object value) {
                try {
                    observer.onNext(value);
                } catch (RuntimeException e) {
                    // The message names the first stack frame inside the app's package, or null if
                    // no such frame exists.
                    System.out.println("! " + e + " at " + Arrays.stream(e.getStackTrace())
                            .filter(f -> f.getClassName().startsWith("com.obnoria")).findFirst().orElse(null));
                    // Rethrowing lets RxJava handle the failure just as it would without the
                    // wrapper.
                    throw e;
                }
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
        Phone phone = new Phone().launch();
        // Starting from 0 prints every toast shown while launching.
        int toasts = print(phone, 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The loop ends on a trimmed "quit" line or at end of input.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // A blank line splits into a single empty word, which reaches case "" and only
            // reprints the screen.
            String[] words = line.trim().split("\\s+");
            String rest = line.trim().substring(words[0].length()).trim();
            String last = words[words.length - 1];
            try {
                switch (words[0]) {
                    case "tap":
                        // Exactly two arguments with a numeric last word mean an id and an index,
                        // so "tap rv_list 3" calls tap("rv_list", 3); anything else, such as "tap
                        // 去处理", taps by the whole rest.
                        if (words.length == 3 && last.matches("\\d+")) {
                            phone.tap(words[1], Integer.parseInt(last));
                        } else {
                            phone.tap(rest);
                        }
                        break;
                    case "type":
                        phone.type(words[1], rest.substring(words[1].length()).trim());
                        break;
                    case "tapin":
                        // The last word is the id and everything before it is the label, so "tapin
                        // 折扣 名称 rl_x" gives the label "折扣 名称".
                        phone.tapIn(rest.substring(0, rest.length() - last.length()).trim(), last);
                        break;
                    case "enter":
                        phone.enter(words[1]);
                        break;
                    case "pick":
                        String[] rows = Arrays.copyOfRange(words, 1, words.length);
                        // Arrays.asList writes through to rows, so "pick - 2" passes {null, "2"};
                        // a bare "pick" passes an empty array.
                        Arrays.asList(rows).replaceAll(row -> row.equals("-") ? null : row);
                        phone.pick(rows);
                        break;
                    case "choose":
                        phone.choose(rest);
                        break;
                    case "date":
                        phone.date(words[1]);
                        break;
                    case "photo":
                        phone.pickPicture();
                        break;
                    case "allow":
                    case "deny":
                        // Both verbs share one call, which is passed true only for allow.
                        phone.permit(words[0].equals("allow"));
                        break;
                    case "seat":
                        phone.seat(words[1]);
                        break;
                    case "bar":
                        phone.bar(words[1], Integer.parseInt(words[2]));
                        break;
                    case "refresh":
                        phone.refresh();
                        break;
                    case "scroll":
                        phone.scroll(words[1]);
                        break;
                    case "swipe":
                        phone.swipe(words[1]);
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "push":
                        JsonObject message = server.store.get("messages", "id", words[1], "no message " + words[1]);
                        // The push carries the stored message's title and content along with its
                        // id.
                        phone.push(message.get("title").getAsString(), message.get("content").getAsString(), words[1]);
                        break;
                    case "png":
                        phone.picture(words[1]);
                        break;
                    case "screen":
                    case "":
                        break;
                    default:
                        System.out.println("? tap ID|TEXT [N] | type ID TEXT | tapin LABEL ID | enter ID | pick ROW... | choose ENTRY"
                                + " | date YYYY-MM-DD | photo | allow | deny | seat ROOM | bar ID N | refresh | scroll ID | swipe ID | back | push MESSAGE_ID | screen | png FILE"
                                + " | quit");
                        // continue skips the print, so an unknown verb shows only the usage line.
                        continue;
                }
            } catch (Exception | LinkageError e) {
                // Errors, including LinkageError, are printed as a "!" line, and the loop goes on
                // to the next line.
                System.out.println("! " + e);
            }
            toasts = print(phone, toasts);
        }
        server.stop();
    }

    /** Prints the toasts after the first n shown, then the screen; returns how many toasts have shown. */
    private static int print(Phone phone, int n) {
        List<String> toasts = phone.toasts();
        // subList(n, size) holds only the toasts added since the last print; with n = 2 and three
        // toasts, only the third is printed.
        toasts.subList(n, toasts.size()).forEach(toast -> System.out.println("toast: " + toast));
        System.out.print(phone.describe());
        return toasts.size();
    }
}
