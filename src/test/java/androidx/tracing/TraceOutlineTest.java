/*
 * Calls the methods of Trace$$ExternalSyntheticApiModelOutline0 with platform objects under
 * Robolectric and checks what each result or changed object holds. The objects checked are a
 * RemoteUserInfo, a TouchDelegateInfo, colour spaces on BitmapFactory.Options, MIME types on
 * EditorInfo, and the attribute source maps of a RecyclerView and a ViewPager2.
 */
package androidx.tracing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Region;
import android.media.session.MediaSessionManager;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TraceOutlineTest {
    @Test
    public void eachMethodPerformsThePlatformCallThatItWraps() {
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.m());

        // The package, pid 12 and uid 34 passed in are expected back unchanged from the getters.
        MediaSessionManager.RemoteUserInfo user = Trace$$ExternalSyntheticApiModelOutline0.m("com.valnedor", 12, 34);
        assertEquals("com.valnedor", user.getPackageName());
        assertEquals(12, user.getPid());
        assertEquals(34, user.getUid());

        // A map with a single region-to-view entry, so exactly one region is expected.
        AccessibilityNodeInfo.TouchDelegateInfo touch = Trace$$ExternalSyntheticApiModelOutline0.m(
                Collections.singletonMap(new Region(0, 0, 10, 10), new View(RuntimeEnvironment.getApplication())));
        assertEquals(1, touch.getRegionCount());

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Two distinct colour spaces let assertSame tell which field ended up with which.
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        ColorSpace p3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        // The asserts below expect srgb in inPreferredColorSpace after the first call and p3 in
        // outColorSpace after the second.
        Trace$$ExternalSyntheticApiModelOutline0.m(options, srgb);
        Trace$$ExternalSyntheticApiModelOutline0.m$1(options, p3);
        assertSame(srgb, options.inPreferredColorSpace);
        assertSame(p3, options.outColorSpace);

        EditorInfo editor = new EditorInfo();
        Trace$$ExternalSyntheticApiModelOutline0.m(editor, new String[] {"image/png"});
        assertArrayEquals(new String[] {"image/png"}, editor.contentMimeTypes);

        // Views keep what saveAttributeDataForStyleable hands them only while view attributes are debugged.
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        ViewPager2 pager = new ViewPager2(context);
        int[] styleable = {android.R.attr.textSize};
        // A TypedArray from the platform TextAppearance style, read for textSize, gives the views
        // one attribute to record.
        TypedArray attributes = context.obtainStyledAttributes(null, styleable, 0, android.R.style.TextAppearance);
        // The static flag is set by reflection and cleared in finally, so views in later tests
        // don't keep attribute data even when an assert fails.
        ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", true);
        try {
            // Both views take the same arguments, and each must then list textSize in its
            // attribute source map.
            Trace$$ExternalSyntheticApiModelOutline0.m(list, context, styleable, null, attributes, 0, 0);
            Trace$$ExternalSyntheticApiModelOutline0.m(pager, context, styleable, null, attributes, 0, 0);
            assertTrue(list.getAttributeSourceResourceMap().containsKey(android.R.attr.textSize));
            assertTrue(pager.getAttributeSourceResourceMap().containsKey(android.R.attr.textSize));
        } finally {
            ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", false);
        }
    }
}
