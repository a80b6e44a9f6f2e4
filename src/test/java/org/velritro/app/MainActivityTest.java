package org.velritro.app;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.webkit.*;
import androidx.core.content.FileProvider;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowServiceWorkerController.class)
public class MainActivityTest {

    /** Stand-in for the service worker controller, which Robolectric lacks. */
    @Implements(ServiceWorkerController.class)
    public static class ShadowServiceWorkerController {
        @Implementation
        public static ServiceWorkerController getInstance() {
            // Each call returns a new anonymous controller whose settings getter returns null and
            // whose client setter ignores its argument.
            return new ServiceWorkerController() {
                public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return null; }
                public void setServiceWorkerClient(ServiceWorkerClient client) {}
            };
        }
    }

    @Test
    public void launchLoadsBundledPage() throws Exception {
        // Stand-in: the installed WebView package, which Robolectric lacks.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        // Runs before setupActivity so the package is already registered when the activity is
        // created.
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The shadow records the most recent URL passed to the WebView's load calls.
        assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        assertTrue(new String(activity.getAssets().open("public/index.html").readAllBytes()).contains("<head>"));
    }

    @Test
    public void photoFileGetsContentUri() {
        var context = RuntimeEnvironment.getApplication();
        // Only the path is mapped, so the file never has to be created.
        File photo = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg");
        // The authority must match a declared provider, and getUriForFile throws
        // IllegalArgumentException if the path lies outside that provider's configured roots.
        assertEquals("content", FileProvider.getUriForFile(context, "org.velritro.app.fileprovider", photo).getScheme());
    }
}
