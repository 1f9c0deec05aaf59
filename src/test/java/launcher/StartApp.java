/*
 * Plays a script of lines against the running app and prints what each line changed. start
 * tokenizes every line with ARG, hands the words to play, and then calls report, which lets the
 * app settle, prints only the scripts and toasts added since the counters last moved, builds the
 * app's own activities as they are started, drops finished ones from opened, and prints the screen
 * text only when it differs from screenShown. view, dialog, top, window and screen all read the
 * same target, the latest showing dialog or else the top unfinished activity, so clicks, typing,
 * back presses and the printed screen agree. The backend is started and the clock moved forward
 * before the app is launched.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.cocos.game.AppActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import testsupport.AppTest;
import testsupport.Attribution;

/**
 * The start command (build/start.sh): starts the backend stand-in, launches the app (MvpApplication,
 * then AppActivity), and plays the lines of the file -Dcalls (README): the game's bridge calls
 * ("CommonBridge.getEcpmTotal ''"), the outside world's part by static methods of testsupport classes
 * ("WeChat.login 0 openId", "Alipay.result ...", "Attribution.click ...", "Ads.price ..."), and the user's
 * on the dialog showing or the top activity ("click ID [n]", "type ID text", "back", "open CLASS key=value ...").
 * After each line it prints each script sent to JS, each toast, each activity started and what the screen
 * shows when that changed. A line that fails stops the run with its cause. With -Dpng it saves the top window
 * as a PNG: at the end, or right after a line that starts with "png " (before the app runs on).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    /**
     * A word is a double-quoted run, a single-quoted run or any run of non-spaces, with quotes
     * stripped: type name 'ann lee' gives type, name and ann lee, while '' gives an empty word.
     */
    private static final Pattern ARG = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)");
    /**
     * scriptsShown and toastsShown count what report has already printed, so each report prints
     * only the new entries.
     */
    private int scriptsShown;
    private int toastsShown;
    /**
     * Starts empty, so a first screen with no text is not printed at all.
     */
    private String screenShown = "";
    /**
     * Kept separately from opened because it receives newIntent and is the fallback top activity.
     */
    private ActivityController<AppActivity> game;
    /** The activities opened, the game's first; the last one not finishing is on top. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer().start();
        // Set before the app launches, so the app code that runs from here on can reach the
        // backend.
        Attribution.backend = backend;
        System.out.println("backend stand-in at " + backend.url());
        // The phone has been on a while (the Alipay SDK takes a call in the clock's first 3 s for a repeat).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // By the time setup has run, Robolectric has created the application and taken AppActivity
        // through create, start and resume.
        game = Robolectric.buildActivity(AppActivity.class, launch).setup();
        opened.add(game);
        System.out.println("started " + app.getClass().getName() + ", then " + AppActivity.class.getName());
        report();
        // An empty value means no PNG; it is cleared after the first save, so at most one picture
        // is written.
        String png = System.getProperty("png", "");
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            // Blank lines and lines starting with # are skipped.
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            List<String> words = new ArrayList<>();
            Matcher m = ARG.matcher(line.trim());
            while (m.find()) {
                // Exactly one group matches per word, so the first non-null group is the word.
                words.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
            }
            // The remove runs only when the first word is png and returns that non-null word, so
            // pngNow is true; a line of just png then leaves no words, and play fails on it.
            boolean pngNow = words.get(0).equals("png") && words.remove(0) != null;
            System.out.println("> " + line.trim());
            try {
                play(words);
            } catch (Exception e) {
                // A failure inside a reflectively called method arrives wrapped once in
                // InvocationTargetException, so it is unwrapped to show the real cause.
                throw new IllegalStateException("line failed: " + line.trim(), e instanceof InvocationTargetException ? e.getCause() : e);
            }
            // Saved before report lets the app settle, so the picture shows the state right after
            // this line.
            if (pngNow && !png.isEmpty()) {
                savePng(png);
                png = "";
            }
            report();
        }
        // No png line was reached, so the picture is taken at the end.
        if (!png.isEmpty()) {
            savePng(png);
        }
        backend.stop();
    }

    private void play(List<String> words) throws Exception {
        String kind = words.remove(0);
        switch (kind) {
            case "click":
                // n counts from 1 and defaults to 1, so click ok 2 clicks the second view with the
                // id ok.
                view(words.get(0), words.size() > 1 ? Integer.parseInt(words.get(1)) : 1).performClick();
                break;
            case "type":
                ((TextView) view(words.get(0), 1)).setText(words.get(1));
                break;
            case "back":
                // A showing dialog takes the back press ahead of the activity under it.
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "open":
                // The first word is the class name; the rest are key=value extras split at the
                // first '=', so a value may itself hold '=', while a word without '=' makes
                // substring throw.
                Intent intent = new Intent().setClassName(app, words.remove(0));
                if (app.getPackageManager().resolveActivity(intent, 0) == null) {
                    throw new IllegalArgumentException("not an activity of the manifest: " + intent.getComponent().getClassName());
                }
                for (String extra : words) {
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
                // The start is only recorded here; report then picks it up and builds the
                // activity.
                top().startActivity(intent);
                break;
            default:
                // The game's bridges, or the outside world's part played by a testsupport class.
                String[] target = kind.split("\\.");
                // The part before the dot picks the class: CommonBridge.getEcpmTotal '' calls
                // org.cocos2dx.javascript.CommonBridge.getEcpmTotal with one empty argument, while
                // a name not ending in Bridge is looked up in testsupport; a kind without a dot
                // makes target[1] throw.
                String pkg = target[0].endsWith("Bridge") ? "org.cocos2dx.javascript." : "testsupport.";
                CocosJavascriptJavaBridge.callStaticMethod(pkg + target[0], target[1], words.toArray(new String[0]));
        }
    }

    /** The n-th view (from 1) with that id name on the dialog showing or the top activity. */
    private View view(String idName, int n) {
        // getIdentifier returns 0 for an unknown name, and the id != 0 check below makes such a
        // name match nothing, so it fails with the message.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        for (View view : views(window())) {
            if (id != 0 && view.getId() == id) {
                found.add(view);
            }
        }
        if (found.size() < n) {
            throw new IllegalArgumentException("no view " + idName + (n > 1 ? " " + n : "") + " on the screen");
        }
        return found.get(n - 1);
    }

    /** Every view under root, parents before their children. */
    static List<View> views(View root) {
        // The loop reads the list while appending to it, so children are visited level by level
        // without recursion.
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) all.get(i);
                for (int c = 0; c < group.getChildCount(); c++) {
                    all.add(group.getChildAt(c));
                }
            }
        }
        return all;
    }

    /** The dialog showing over the top activity (one left by a finished activity went with it). */
    private static Dialog dialog() {
        // Only the latest dialog is considered; an older one still showing is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context owner = dialog.getContext();
        // The dialog's context may be a wrapper such as a themed context, so the chain of base
        // contexts is followed down to the activity.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // A dialog whose context never reaches an activity is still returned.
        return owner instanceof Activity && ((Activity) owner).isFinishing() ? null : dialog;
    }

    private Activity top() {
        // The loop stops before index 0, so the game is returned as the top even while it is
        // finishing.
        for (int i = opened.size() - 1; i > 0; i--) {
            if (!opened.get(i).get().isFinishing()) {
                return opened.get(i).get();
            }
        }
        return game.get();
    }

    private View window() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The texts shown on the dialog showing or the top activity, and a web page with its cookie. */
    private String screen() {
        List<String> shown = new ArrayList<>();
        for (View view : views(window())) {
            if (view instanceof WebView && view.isShown()) {
                // The last loaded URL is used both as the page shown and as the key for its
                // cookie.
                String url = shadowOf((WebView) view).getLastLoadedUrl();
                shown.add("page " + url + " cookie " + CookieManager.getInstance().getCookie(url));
            } else if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                shown.add(((TextView) view).getText().toString());
            }
        }
        return String.join(" | ", shown);
    }

    /** Runs the app until it is idle and prints what came out of the last step. */
    private void report() throws Exception {
        settle();
        // Only scripts past scriptsShown are printed, so earlier ones never repeat.
        List<String> scripts = scriptsToJs();
        for (; scriptsShown < scripts.size(); scriptsShown++) {
            System.out.println("  JS    " + scripts.get(scriptsShown));
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
        }
        Intent started;
        // Drains every recorded start, so none is left for the next report.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("  start " + started);
            if (started.getComponent() != null && started.getComponent().getClassName().equals(AppActivity.class.getName())) {
                game.newIntent(started); // singleTask: the running AppActivity gets the intent
                // The nested report prints what the new intent caused and also drains any starts
                // it made.
                report();
            } else if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                // Only activities of the app's own package are built; intents to other apps are
                // only printed.
                opened.add(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup());
                settle();
            }
        }
        // Finished activities are removed from the top down, never index 0, and taken through
        // pause, stop and destroy.
        for (int i = opened.size() - 1; i > 0; i--) {
            if (opened.get(i).get().isFinishing()) {
                opened.remove(i).pause().stop().destroy();
            }
        }
        String screen = screen();
        // Printed only on change, so lines that alter nothing on screen print no shows line.
        if (!screen.equals(screenShown)) {
            System.out.println("  shows " + (screen.isEmpty() ? "(no text)" : screen));
            screenShown = screen;
        }
    }

    private void savePng(String path) throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // a dialog just shown gets its window; no timer runs
        View view = window();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // A window that has not been laid out would draw at zero size, so it is measured and laid
        // out to the full display first.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // The class's NATIVE graphics mode is what makes this draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + path);
    }
}
