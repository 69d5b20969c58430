/*
 * Tests output-size lookup over a stream configuration map holding sizes A, B and C for one
 * format, with per-device corrections chosen from the Build values each test sets. Results are
 * cached per format and handed out as copies, so a caller may change the returned array freely.
 * Two further tests cover a task scheduled on an executor and a content-info holder.
 */
package io.flutter.plugins.camerax;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.util.Size;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class OutputSizesTest {
    /**
     * Registered as A, B, C, which is also the order getOutputSizes returns.
     */
    static final Size A = new Size(4128, 2322), B = new Size(2448, 2448), C = new Size(640, 480);

    static CameraXHelper helper(String cameraId, int format) {
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder().addOutputSize(format, A);
        return new CameraXHelper(map.addOutputSize(format, B).addOutputSize(format, C).build(), new camera.OutputSizesCorrector(new camera.CameraIdentity(cameraId)));
    }

    @Test
    public void mapSizesAreCachedAsCopies() {
        // 35 is the only format the map has sizes for.
        CameraXHelper helper = helper("0", 35);
        Size[] first = helper.getOutputSizes(35);
        assertArrayEquals(new Size[] {A, B, C}, first);
        // Writing into the result does not reach the cache; the next call returns a fresh, intact
        // copy.
        first[0] = null;
        assertArrayEquals(new Size[] {A, B, C}, helper.getOutputSizes(35));
        // A format with no sizes gives null and is not added to the cache map held in third.
        assertNull(helper.getOutputSizes(256));
        assertFalse(((Map) helper.third).containsKey(256));
    }

    @Test
    public void listedDeviceLosesListedSizesPerCamera() {
        ShadowBuild.setBrand("any");
        // On this device, camera 0 loses A and camera 1 loses B, while C stays for both.
        ShadowBuild.setDevice("sizes-family-e");
        assertArrayEquals(new Size[] {B, C}, helper("0", 35).getOutputSizes(35));
        assertArrayEquals(new Size[] {A, C}, helper("1", 35).getOutputSizes(35));
    }

    @Test
    public void extraSizeQuirkAddsTwoSizesToFormat34() {
        ShadowBuild.setBrand("motorola");
        ShadowBuild.setModel("moto e5 play");
        // On this model, format 34 gains 1440x1080 and 960x720 after the map's own sizes.
        assertArrayEquals(new Size[] {A, B, C, new Size(1440, 1080), new Size(960, 720)}, helper("0", 34).getOutputSizes(34));
    }

    @Test
    public void kind17RunsItsTaskOnceAfter2000Ms() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        long start = System.nanoTime();
        CameraXHelper helper = new CameraXHelper(new tuples.ValueHolder(null, new camera.ScheduledExecutorHolder(executor), 17));
        // second holds the flag the task sets and first the future of its scheduled run.
        AtomicBoolean done = (AtomicBoolean) helper.second;
        assertFalse(done.get());
        // Only a one-shot task completes its future.
        ((Future<?>) helper.first).get(5, TimeUnit.SECONDS);
        // The task must have run, and at least 2000 ms must have passed since before the helper
        // was built.
        assertTrue(done.get() && System.nanoTime() - start >= 2_000_000_000L);
        executor.shutdown();
    }

    @Test
    public void contentInfoGivesBackItsValues() {
        Uri content = Uri.parse("content://media/1"), link = Uri.parse("https://a.test");
        ClipDescription description = new ClipDescription("photo", new String[] {"image/jpeg"});
        // Gives back the content URI, description and link URI it was built with.
        CameraXHelper info = new CameraXHelper(content, description, link, 0);
        assertEquals(List.of(content, description, link), List.of(info.getContentUri(), info.getDescription(), info.getLinkUri()));
    }
}
