/*
 * Starts the activity through Robolectric's lifecycle, then replays a script on it: one call per
 * line, echoed, followed by the text of any toast or the title of any dialog that the call newly
 * brought up. play reads the file named by the calls property, call finds a public field or method
 * by name and argument count, and value converts each text argument. Once the script ends, the
 * activity is paused, stopped and destroyed.
 */
package bmu3.furyteam.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's part: starts the activity as Android does, then makes the calls in the file that
 * -Dcalls names, one a line: a public method's name and its arguments, tab-separated, or a public
 * field's name and its new value. Run with: mvn -q test -Dtest=UnityGameExample -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

	@Test
	public void play() throws Exception {
		// Streaming Robolectric's log to standard output puts the stubs' tagged lines between the
		// "> " echoes of the calls that caused them.
		ShadowLog.stream = System.out;
		ActivityController<UnityPlayerNativeActivity> controller = Robolectric
				.buildActivity(UnityPlayerNativeActivity.class).setup();
		UnityPlayerNativeActivity activity = controller.get();
		String calls = System.getProperty("calls");
		if (calls != null) {
			for (String line : Files.readAllLines(Paths.get(calls))) {
				if (line.trim().isEmpty())
					continue;
				// String.split drops trailing empty fields, so a line that ends in a tab passes no
				// empty last argument.
				String[] parts = line.split("\t");
				System.out.println("> " + String.join(" ", parts));
				// Capturing the latest toast and dialog before the call means the identity checks
				// below report only ones this line created.
				Toast toast = ShadowToast.getLatestToast();
				Dialog dialog = ShadowDialog.getLatestDialog();
				call(activity, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
				// Runs the tasks the call posted to the main looper, so that toasts and dialogs
				// shown from them exist before the checks.
				shadowOf(Looper.getMainLooper()).idle();
				if (ShadowToast.getLatestToast() != toast)
					System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
				if (ShadowDialog.getLatestDialog() != dialog)
					System.out.println("dialog: "
							+ shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
			}
		}
		controller.pause().stop().destroy();
	}

	/**
	 * Fields are tried before methods, and a field takes args[0], so a field name with no value
	 * throws ArrayIndexOutOfBoundsException. Methods match on name and argument count only,
	 * inherited ones included. Example: a line of setLevelChengJiu, a tab and lev10 finds no
	 * field, so it invokes the one-parameter method with "lev10".
	 */
	private static void call(Object target, String name, String[] args) throws Exception {
		for (Field field : target.getClass().getFields()) {
			if (field.getName().equals(name)) {
				field.set(target, value(field.getType(), args[0]));
				return;
			}
		}
		for (Method method : target.getClass().getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (method.getName().equals(name) && types.length == args.length) {
				Object[] values = new Object[args.length];
				for (int i = 0; i < args.length; i++)
					values[i] = value(types[i], args[i]);
				method.invoke(target, values);
				return;
			}
		}
		throw new IllegalArgumentException("no public method or field " + name + " taking "
				+ args.length + " arguments");
	}

	/**
	 * Only int and boolean or Boolean are converted. Any other type gets the raw String.
	 * parseBoolean gives false for anything but "true" in any case, so "yes" becomes false.
	 */
	private static Object value(Class<?> type, String text) {
		if (type == int.class)
			return Integer.parseInt(text);
		if (type == Boolean.class || type == boolean.class)
			return Boolean.parseBoolean(text);
		return text;
	}
}
