/*
 * Robolectric tests of the catalogue screen, opened with the served default configuration in the
 * "configuration_app" extra. They check how many cells each grid holds, that each bottom tab shows
 * only its own grid, and that tapping the first cell starts the matching detail screen with the
 * item as JSON. They also check the two text links. The map and add-on counts come from that
 * configuration, and the skin count comes from the skin store built from the app's assets.
 */
package com.lannoren.magic.blocks;

import static com.lannoren.magic.blocks.TestSupport.nextStarted;
import static com.lannoren.magic.blocks.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.lannoren.magic.blocks.activity.IntroActivity;
import com.lannoren.magic.blocks.activity.ListMapsActivity;
import com.lannoren.magic.blocks.activity.MapDownloadActivity;
import com.lannoren.magic.blocks.activity.SkinDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListMapsActivityTest {

    private ListMapsActivity list;
    private RecyclerView maps, addons, skins;

    @Before
    public void openWithTheServedConfiguration() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListMapsActivity.class);
        // The extra is the same JSON string that SplashActivity would pass on, taken from the
        // served config page.
        intent.putExtra("configuration_app", TestSupport.defaultConfig());
        list = Robolectric.buildActivity(ListMapsActivity.class, intent).setup().get();
        maps = list.findViewById(R.id.recyclerViewMaps);
        addons = list.findViewById(R.id.recyclerViewAddons);
        skins = list.findViewById(R.id.recyclerViewSkins);
    }

    /**
     * Selects the tab, waits until the grid has laid out at least one cell, taps the first cell,
     * and returns the intent that the tap started.
     */
    private Intent tapFirst(int tab, RecyclerView grid) throws InterruptedException {
        ((BottomNavigationView) list.findViewById(R.id.navigation)).setSelectedItemId(tab);
        // Cells exist only after layout runs on the main looper, which waitFor drives between
        // checks.
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // nextStarted takes the intent off the queue, so later calls in the same test see only
        // later starts.
        return nextStarted();
    }

    @Test
    public void gridsHoldTheConfiguredMapsAndAddonsAndTheStoredSkins() {
        assertEquals(2, maps.getAdapter().getItemCount());
        assertEquals(1, addons.getAdapter().getItemCount());
        // Three skins here means three rows in the stored catalogue.
        assertEquals(3, skins.getAdapter().getItemCount());
    }

    @Test
    public void eachTabLeavesOneGridShown() {
        BottomNavigationView navigation = list.findViewById(R.id.navigation);
        // Labels are shown on every tab, not only the selected one.
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, navigation.getLabelVisibilityMode());
        int[] tabs = {R.id.navigation_mods, R.id.navigation_skins, R.id.navigation_maps};
        // Paired with tabs by index, so tabs[0], the mods tab, must show the add-ons grid.
        RecyclerView[] shown = {addons, skins, maps};
        for (int i = 0; i < tabs.length; i++) {
            navigation.setSelectedItemId(tabs[i]);
            for (RecyclerView grid : new RecyclerView[]{maps, addons, skins}) {
                // Hidden grids must be GONE, not INVISIBLE, so they take no space in the layout.
                assertEquals(grid == shown[i] ? View.VISIBLE : View.GONE, grid.getVisibility());
            }
        }
    }

    @Test
    public void tappingAMapAnAddonOrASkinOpensItsScreenWithTheItem() throws Exception {
        Intent map = tapFirst(R.id.navigation_maps, maps);
        assertEquals(MapDownloadActivity.class.getName(), map.getComponent().getClassName());
        // The map is sent as JSON, and only its name field is checked, by substring.
        assertTrue(map.getStringExtra("map_to_download").contains("\"nameMap\":\"Castle\""));

        Intent addon = tapFirst(R.id.navigation_mods, addons);
        assertEquals(MapDownloadActivity.class.getName(), addon.getComponent().getClassName());
        assertTrue(addon.getStringExtra("map_to_download").contains("\"nameMap\":\"Dragons\""));

        // The store's order is reversed for display, so the last stored skin comes first.
        Intent skin = tapFirst(R.id.navigation_skins, skins);
        assertEquals(SkinDetailActivity.class.getName(), skin.getComponent().getClassName());
        // The whole JSON string is compared, so the field order previewFile then skinFile is part
        // of what is checked.
        assertEquals("{\"previewFile\":\"skin3_preview.png\",\"skinFile\":\"skin3.png\"}", skin.getStringExtra("skin"));
    }

    @Test
    public void moreAppsOpensTheDeveloperPageAndHowToTheTutorial() throws Exception {
        list.findViewById(R.id.textViewMoreApps).performClick();
        assertEquals("market://dev?id=" + list.getString(R.string.developer_name), nextStarted().getData().toString());

        list.findViewById(R.id.textViewHowTo).performClick();
        // The first nextStarted call already took the store intent, so this one sees only the
        // tutorial start.
        assertEquals(IntroActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
