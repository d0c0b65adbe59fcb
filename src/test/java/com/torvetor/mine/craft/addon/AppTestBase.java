package com.torvetor.mine.craft.addon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.torvetor.mine.craft.addon.activity.BaseAdsActivity;
import com.torvetor.mine.craft.addon.activity.BaseAppmetricaActivity;
import com.torvetor.mine.craft.addon.model.Data;
import com.torvetor.mine.craft.addon.preferences.ChildPreferences;
import com.torvetor.mine.craft.addon.preferences.DataPreferences;
import com.torvetor.mine.craft.addon.preferences.GdprPreferences;
import com.torvetor.mine.craft.addon.preferences.LikePreferences;
import com.torvetor.mine.craft.addon.preferences.ThisModIdPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;

import catalogue.CatalogueServer;

/**
 * Shared set-up: the catalogue server with the sample data on the address the app is set to, and
 * the app's static caches cleared, since Robolectric keeps statics between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String GAME = "com.mojang.minecraftpe";
    protected Application app;
    protected CatalogueServer server;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(DataPreferences.class, "mData", null);
        ReflectionHelpers.setStaticField(ChildPreferences.class, "mIsChild", -1);
        ReflectionHelpers.setStaticField(GdprPreferences.class, "mIsPersonalize", -1);
        ReflectionHelpers.setStaticField(ThisModIdPreferences.class, "mThisModId", -1);
        ReflectionHelpers.setStaticField(LikePreferences.class, "mLikeMods", null);
        ReflectionHelpers.setStaticField(BaseAdsActivity.class, "mIsInitAds", false);
        ReflectionHelpers.setStaticField(BaseAdsActivity.class, "thisAds", null);
        ReflectionHelpers.setStaticField(BaseAppmetricaActivity.class, "mIsInitAppmetrica", false);
        // FileProvider caches its roots, and Robolectric gives each test another storage folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        startServer(new File("stubs/data"));
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    protected void startServer(File dataDir) throws Exception {
        stopServer();
        server = new CatalogueServer(dataDir, URI.create(app.getString(R.string.server_url)).getPort());
        server.start();
    }

    /** Fetches the catalogue through the app's Api and saves it, as LoadActivity does. */
    protected Data loadCatalogue() throws Exception {
        Data data = App.getApi().getData(Collections.singletonMap("X-BUNDLE", app.getPackageName())).execute().body();
        DataPreferences.setServerData(app, data);
        return data;
    }

    protected void installGame() {
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        shadowOf(app.getPackageManager()).installPackage(game);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Checks that the activity started the expected screen, and opens it. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
