/*
 * Reads the steps file whose path is in the system property steps, launches LoadingActivity
 * through one AppDriver and prints the first screen, then runs the lines in order. Each line is
 * split into words and dispatched on its first word, either to the driver or to a host helper. A
 * 300 ms settle and a print of the top activity and the shown texts follow every step. The driver
 * is the one shared state: every step acts on the same running app. A failing step is printed, and
 * the run goes on with the next line.
 */
package com.cmcc.hbb.android.phone.parents.start;

import android.content.Intent;

import com.cmcc.hbb.android.phone.parents.base.service.GetUiIntentService;
import com.cmcc.hbb.android.phone.parents.splash.view.activity.LoadingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start: runs the real ParentApplication and the launcher activity in Robolectric, plays the
 * steps file named by -Dsteps, and after each step prints the activity on top and the texts
 * shown. It asserts nothing; it is entered through JUnit only to have Robolectric's host. The
 * screen is a tall phone's, so that long lists show their rows without scrolling.
 *
 * <p>Steps, one a line ('#' starts a comment):
 * <pre>
 * wait MILLIS          let time pass (main thread, network)
 * click ID             click the shown view with that id name
 * tap TEXT             click the view that shows that text (or its clickable parent)
 * type ID TEXT         put text into an input
 * page ID INDEX        turn a ViewPager to a page
 * item ID INDEX        click the item at INDEX of a list or grid with that id (scrolled into view)
 * back                 press back
 * push JSON            a push message arrives through the push SDK
 * scan TEXT            the scanner on the screen reads a code with that text
 * picture FOLDER NAME  a picture file is put in FOLDER of the shared storage, on the media store
 * grant                the person allows the camera, microphone and storage, on Wi-Fi
 * notification         the person taps the newest notification
 * restart              the app starts again (a new process) with what it saved
 * member PHONE         the phone's parent pays for membership (the server's isVip answers 1)
 * elsewhere PHONE PWD  the account logs in on another phone, which ends this phone's session
 * send FROM TO TEXT    another chat account (a teacher's id) sends a text to TO (e.g. p1_s1)
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartRunner {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void play() throws IOException {
        String steps = System.getProperty("steps");
        // With no steps property the list is empty, so the run only launches, prints the start
        // screen and ends.
        List<String> lines = steps == null ? java.util.Collections.<String>emptyList()
                : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8);
        AppDriver driver = new AppDriver();
        driver.launch(LoadingActivity.class);
        print("start", driver);
        for (String line : lines) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without a settle or a print.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // The limit 3 keeps everything after the second word as one last word, spaces
            // included; for example, type etCardNum hello world gives etCardNum and hello world.
            String[] words = line.split("\\s+", 3);
            try {
                play(driver, words, line);
            } catch (RuntimeException e) {
                System.out.println("!! " + line + ": " + e);
            }
            // The settle runs after failed steps too, so each print shows the screen after pending
            // main-thread work has run.
            driver.settle(300);
            print(line, driver);
        }
    }

    private void play(AppDriver driver, String[] words, String line) {
        switch (words[0]) {
            case "wait":
                driver.settle(Long.parseLong(words[1]));
                break;
            case "click":
                driver.click(words[1]);
                break;
            case "tap":
                // Taken from the whole line rather than words[1], so a text with spaces stays
                // whole: tap Sign in gives Sign in, where words[1] would be only Sign.
                driver.clickText(line.substring("tap".length()).trim());
                break;
            case "type":
                // A type step with no text puts an empty string into the input.
                driver.type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "page":
                driver.page(words[1], Integer.parseInt(words[2]));
                break;
            case "item":
                driver.clickItem(words[1], Integer.parseInt(words[2]));
                break;
            case "back":
                driver.back();
                break;
            case "push":
                deliverPush(driver, line.substring("push".length()).trim());
                break;
            case "scan":
                com.cmcc.hbb.android.phone.parents.smartlab.ScannerHost.scan(driver, line.substring("scan".length()).trim());
                break;
            case "picture":
                com.cmcc.hbb.android.phone.commonalbum.HostMediaStore.put(words[1], words[2]);
                break;
            case "grant":
                com.cmcc.hbb.android.phone.parents.publish.MomentsHost.phone(driver);
                break;
            case "notification":
                driver.tapNotification();
                break;
            case "restart":
                driver.restart(LoadingActivity.class);
                break;
            case "member":
                com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent.member(words[1], true);
                break;
            case "elsewhere":
                com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent.logInElsewhere(words[1], words[2]);
                break;
            case "send":
                // Split again with limit 4 so the message after FROM and TO keeps its spaces: send
                // t1 p1_s1 good morning gives good morning as the text.
                String[] message = line.split("\\s+", 4);
                com.cmcc.hbb.android.phone.parents.msgcenter.SignedInApp.send(message[1], message[2], message[3]);
                break;
            default:
                // The caller prints this as !! followed by the line and
                // java.lang.IllegalArgumentException: unknown step.
                throw new IllegalArgumentException("unknown step");
        }
    }

    /** What the push SDK does when a pass-through message arrives: it starts the app's intent service. */
    private void deliverPush(AppDriver driver, String payload) {
        // The payload goes in as UTF-8 bytes; the task and message ids are built from the current
        // time.
        Intent intent = new Intent(driver.app(), GetUiIntentService.class)
                .putExtra("action", 10001)
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "task-" + System.currentTimeMillis())
                .putExtra("messageid", "msg-" + System.currentTimeMillis());
        // create() runs onCreate, then startCommand(0, 1) passes flags 0 and start id 1 to
        // onStartCommand, both on the test thread.
        Robolectric.buildService(GetUiIntentService.class, intent).create().startCommand(0, 1);
    }

    private void print(String step, AppDriver driver) {
        // Each block opens with == and the step's line (start for the launch); the shown texts
        // follow one per line after |.
        System.out.println("== " + step);
        System.out.println("   on top: " + driver.describeTop());
        for (String text : driver.textsShown()) {
            System.out.println("   | " + text);
        }
    }
}
