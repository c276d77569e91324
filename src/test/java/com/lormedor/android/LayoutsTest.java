/*
 * Inflates every layout under the app theme and binds it through its generated binding class, so a
 * missing view, a view of the wrong class or a missing data-binding tag fails here.
 */
package com.lormedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutBindsThroughItsBindingClass() throws Exception {
        // A started AppCompatActivity gives inflation a real context. The theme is set before the
        // inflater is taken so that theme attributes used in the layouts resolve.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        int count = 0;
        // The path is relative to the working directory, so the test must run from the module
        // root. Elsewhere list() returns null and the loop throws.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            StringBuilder camel = new StringBuilder();
            // Turns the snake_case file name into the binding class name. For example,
            // activity_settings becomes ActivitySettings, which is looked up as
            // ActivitySettingsBinding. An empty part, from two underscores in a row, would throw
            // on charAt(0).
            for (String part : name.split("_")) {
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding = Class.forName("com.lormedor.android.databinding." + camel + "Binding");
            // The layout's resource id is read by reflection from the R.layout field of the same
            // name.
            int id = R.layout.class.getField(name).getInt(null);
            Object bound;
            // Layouts with a data-binding tag generate ViewDataBinding subclasses. Inflated
            // through DataBindingUtil, they must come back as the generated BindingImpl class.
            if (ViewDataBinding.class.isAssignableFrom(binding)) {
                bound = DataBindingUtil.inflate(inflater, id, null, false);
                assertEquals(name, binding.getName() + "Impl", bound.getClass().getName());
            } else {
                // View-binding classes instead expose a static bind(View), which fails when a
                // required view id is absent from the inflated tree.
                View root = inflater.inflate(id, null, false);
                Method bind = binding.getMethod("bind", View.class);
                bound = bind.invoke(null, root);
            }
            assertNotNull(name, bound);
            count++;
        }
        // Pins the number of layout files, so adding or removing a layout means changing 102 here.
        assertEquals(102, count);
    }
}
