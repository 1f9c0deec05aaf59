package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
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

/**
 * The start command (build/start.sh): starts the backend stand-in, launches the app (MvpApplication,
 * then AppActivity), and plays the game's part from the file -Dcalls, one bridge call a line
 * ("CommonBridge.getEcpmTotal ''"), printing each script sent to JS, each toast and each activity
 * started. With -Dpng it saves the top window as a PNG: at the end, or right after a call whose line starts
 * with "png " (before the app runs on, for a dialog that closes itself). Lines "WeChat.login errCode openId" and
 * "Alipay.result code memo authCode" play those apps' answers (testsupport.WeChat, testsupport.Alipay).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    private static final Pattern ARG = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)");
    private int scriptsShown;
    private int toastsShown;
    private Activity top;
    private ActivityController<AppActivity> game;

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer().start();
        System.out.println("backend stand-in at " + backend.url());
        // The phone has been on a while (the Alipay SDK takes a call in the clock's first 3 s for a repeat).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        game = Robolectric.buildActivity(AppActivity.class, launch).setup();
        top = game.get();
        System.out.println("started " + app.getClass().getName() + ", then " + AppActivity.class.getName());
        report();
        String png = System.getProperty("png", "");
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            List<String> words = new ArrayList<>();
            Matcher m = ARG.matcher(line.trim());
            while (m.find()) {
                words.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
            }
            boolean pngNow = words.get(0).equals("png") && words.remove(0) != null;
            String[] target = words.remove(0).split("\\.");
            System.out.println("> " + line.trim());
            String pkg = target[0].equals("WeChat") || target[0].equals("Alipay") ? "testsupport." : "org.cocos2dx.javascript.";
            CocosJavascriptJavaBridge.callStaticMethod(pkg + target[0], target[1], words.toArray(new String[0]));
            if (pngNow && !png.isEmpty()) {
                savePng(png);
                png = "";
            }
            report();
        }
        if (!png.isEmpty()) {
            savePng(png);
        }
        backend.stop();
    }

    /** Runs the app until it is idle and prints what came out of the last step. */
    private void report() {
        settle();
        List<String> scripts = scriptsToJs();
        for (; scriptsShown < scripts.size(); scriptsShown++) {
            System.out.println("  JS    " + scripts.get(scriptsShown));
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("  start " + started);
            if (started.getComponent() != null && started.getComponent().getClassName().equals(AppActivity.class.getName())) {
                game.newIntent(started); // singleTask: the running AppActivity gets the intent
                top = game.get();
                report();
            } else if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                try {
                    top = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
                    settle();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private void savePng(String path) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + path);
    }
}
