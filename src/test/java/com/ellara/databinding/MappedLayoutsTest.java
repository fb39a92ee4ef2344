/*
 * Walks every field of R.layout, asks DataBinderMapperImpl for the id behind the key
 * "layout/<name>_0", and for each layout it maps checks three things: that id equals the R field,
 * DataBindingUtil inflates a binding for it, and the inflated root leads back to that same
 * binding.
 */
package com.ellara.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.ellara.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Every layout that the app's DataBinderMapperImpl maps inflates through its binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MappedLayoutsTest {
    @Test
    public void everyMappedLayoutInflatesThroughItsBinding() throws Exception {
        // The mapper class is reached by name through reflection.
        DataBinderMapper mapper = (DataBinderMapper) Class.forName("com.ellara.DataBinderMapperImpl")
                .getDeclaredConstructor().newInstance();
        // The LightTheme wrapper lets theme attributes used by the layouts resolve during
        // inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), R.style.LightTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = mapper.getLayoutId("layout/" + field.getName() + "_0");
            // The mapper answers 0 for a key it does not map.
            if (layoutId == 0) continue;
            assertEquals(field.getName(), field.getInt(null), layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            assertNotNull(field.getName(), binding);
            assertSame(field.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            mapped++;
        }
        // Fails if no layout was mapped at all, so the loop cannot pass empty.
        assertTrue(mapped > 0);
    }
}
