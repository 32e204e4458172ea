/* Stand-in for the face-verification vendor SDK (the camera's live face check and the vendor's
 * compare service; neither is in the tree nor served). The check takes the verify token the app's
 * backend issued (user/aptitude/realPeopleGetToken) and, as the SDK does once its camera screen
 * closes, calls back on the main thread. With no camera and no vendor here it answers from its
 * input alone: a token passes, a missing or empty one fails. */
package faceverify;

import android.os.Handler;
import android.os.Looper;

public final class FaceVerify {

    public interface Callback {
        void onResult(boolean passed, String message);
    }

    private FaceVerify() {
    }

    public static void start(final String verifyToken, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (verifyToken == null || verifyToken.trim().isEmpty()) {
                    callback.onResult(false, "认证令牌无效");
                } else {
                    callback.onResult(true, "认证通过");
                }
            }
        });
    }
}
