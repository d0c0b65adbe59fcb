/*
 * Checks AppMetrica reporting by reading the messages Robolectric logs under the AppMetrica tag. A
 * full launch from the load screen to a tap in the list must report its events in order, and an
 * empty key in the catalogue config must report none.
 */
package com.torvetor.mine.craft.addon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.torvetor.mine.craft.addon.AppTestBase;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.model.Data;
import com.torvetor.mine.craft.addon.preferences.DataPreferences;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

public class BaseAppmetricaActivityTest extends AppTestBase {

    /**
     * Each logged message is taken as one event name, in the order it was sent.
     */
    private List<String> events() {
        return ShadowLog.getLogsForTag("AppMetrica").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private void tapSecondMod(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Without measuring and laying out the RecyclerView no holders are bound, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Position 1 is the sample mod with id 102, which appears as ModClick:102 in the event.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    @Test
    public void loadActivatesThenEachScreenAndActionSendsOneEvent() throws Exception {
        // A new process: AppMetrica is not active until the catalogue is loaded.
        ReflectionHelpers.setStaticField(YandexMetrica.class, "config", null);
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        idleUntil(load::isFinishing);
        PpActivity pp = next(load, PpActivity.class);
        idleUntil(pp::isFinishing);
        tapSecondMod(next(pp, MainActivity.class));
        // The load screen reports nothing, and the consent screen's BtnNo event comes before its
        // own screen event.
        assertEquals(List.of("PpActivity:BtnNo", "PpActivity", "MainActivity", "MainActivity:ModClick:102"), events());
    }

    @Test
    public void emptyKeySendsNothing() throws Exception {
        // Active from an earlier launch, so only the key check can hold the events back.
        YandexMetrica.activate(app, YandexMetricaConfig.newConfigBuilder("earlier-key").build());
        Data data = loadCatalogue();
        // Blanking the key and saving the data again is the only difference from a run that
        // reports.
        ReflectionHelpers.setField(data.getConfig().getAppmetrica(), "key", "");
        DataPreferences.setServerData(app, data);
        tapSecondMod(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(events().isEmpty());
    }
}
