/*
 * Part of the host stand-in: Robolectric's own ResultReceiver shadow delivers results on the
 * sending thread. This empty shadow replaces it, so the framework's code runs as on a device and
 * a receiver made with a Handler gets its results on that Handler's thread.
 * robolectric.properties names it for the runner and the tests.
 */
package host;

import android.os.ResultReceiver;

import org.robolectric.annotation.Implements;

@Implements(ResultReceiver.class)
public class DeviceResultReceiver {
}
