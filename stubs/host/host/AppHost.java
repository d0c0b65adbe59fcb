/*
 * Stand-in for the device that hosts the app: Robolectric runs it, and this runner does the host's
 * part. It starts the catalogue server with the sample data, creates, starts and resumes the
 * launcher activity of the manifest, launches the activities and services that the app starts,
 * and prints what the screen shows. Commands on standard input act as the user:
 *   type <id> <text>   click <id or text> [n]   back   wait [ms]   allow | deny   quit
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import catalogue.CatalogueServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private static final String GAME = "com.mojang.minecraftpe";

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private CharSequence lastToast;
    private Object lastPermission;
    /** The latest dialog when the screen last changed: it belongs to a screen no longer shown. */
    private Dialog staleDialog;

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        URI address = URI.create(app.getString(com.torvetor.mine.craft.addon.R.string.server_url));
        CatalogueServer server = new CatalogueServer(new File("stubs/data"), address.getPort());
        server.start();
        // The device has the game installed.
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        shadowOf(app.getPackageManager()).installPackage(game);
        ComponentName gameLauncher = new ComponentName(GAME, GAME + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gameLauncher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gameLauncher, filter);
        try {
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while (!stack.isEmpty() && (line = in.readLine()) != null && !line.trim().equals("quit")) {
                command(line.trim().split(" ", 3));
                settle();
            }
        } finally {
            server.stop();
        }
    }

    private void command(String[] cmd) throws InterruptedException {
        Activity activity = stack.peek().get();
        switch (cmd[0]) {
            case "type":
                ((EditText) find(cmd[1]).get(0)).setText(cmd.length > 2 ? cmd[2] : "");
                break;
            case "click":
                List<View> targets = clickable(cmd.length > 2 ? cmd[1] + " " + cmd[2] : cmd[1]);
                int n = 0;
                if (targets.isEmpty() && cmd.length > 2 && cmd[2].matches("\\d+")) {
                    targets = clickable(cmd[1]);
                    n = Integer.parseInt(cmd[2]);
                }
                if (n < targets.size()) targets.get(n).performClick();
                else System.out.println("? nothing to click");
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                Thread.sleep(cmd.length > 1 ? Long.parseLong(cmd[1]) : 1000);
                break;
            case "allow":
            case "deny":
                String permission = shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
                int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
                boolean allow = cmd[0].equals("allow");
                if (allow) shadowOf(app).grantPermissions(permission);
                activity.onRequestPermissionsResult(requestCode, new String[]{permission},
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
                break;
            default:
                System.out.println("? commands: type <id> <text>, click <id or text> [n], back, wait [ms], allow, deny, quit");
        }
    }

    /** Runs the main looper, the started activities and services, until the app is quiet. */
    private void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 10; quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                launch(intent);
                quiet = 0;
            }
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                startService(intent);
                quiet = 0;
            }
            ActivityController<? extends Activity> top = stack.peek();
            if (top != null && top.get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                staleDialog = ShadowDialog.getLatestDialog();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                quiet = 0;
            }
            Thread.sleep(50);
        }
        print();
    }

    private void launch(Intent intent) {
        // Implicit intents and intents for other packages are only printed, never resolved;
        // Android would resolve them to a matching app or throw ActivityNotFoundException.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("-> to another app: " + intent.getAction() + " " + intent.getData()
                    + (intent.getPackage() != null ? " (" + intent.getPackage() + ")" : ""));
            return;
        }
        staleDialog = ShadowDialog.getLatestDialog();
        // CLEAR_TOP empties the whole stack here, whereas Android removes only the activities
        // above a running instance of the target and clears nothing when none is running.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends android.app.Service> type =
                    (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
            // Each start builds a new service instance and always passes start id 1, while Android
            // reuses a running service and raises the start id with each start.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (!stack.isEmpty()) roots.add(stack.peek().get().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != staleDialog && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    /** The shown views whose id name or text is key, dialogs last. */
    private List<View> find(String key) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, key, found);
        return found;
    }

    /** For each view found, the nearest view that handles a tap on it. */
    private List<View> clickable(String key) {
        List<View> targets = new ArrayList<>();
        for (View view : find(key)) {
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null && !targets.contains(view)) targets.add(view);
        }
        return targets;
    }

    private void collect(View view, String key, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (key.equals(idName(view)) || view instanceof TextView && key.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), key, found);
        }
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        System.out.println("== " + stack.peek().get().getClass().getSimpleName());
        for (View root : roots()) print(root);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + toast);
        lastToast = toast;
        Object permission = shadowOf(stack.peek().get()).getLastRequestedPermission();
        if (permission != null && permission != lastPermission) System.out.println("permission asked (allow / deny)");
        lastPermission = permission;
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = idName(view);
        if (view instanceof EditText) {
            System.out.println("  [" + id + "] " + ((EditText) view).getText() + " (" + ((EditText) view).getHint() + ")");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + (id != null ? "[" + id + "] " : "") + ((TextView) view).getText()
                    + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof ImageView && id != null) {
            System.out.println("  [" + id + "] (image)");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) return null;
        return view.getResources().getResourceEntryName(view.getId());
    }
}
