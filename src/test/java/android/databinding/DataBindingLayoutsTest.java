/*
 * Inflates every layout that the generated DataBinderMapper maps, inside a real AppCompatActivity
 * run by Robolectric. A layout counts when the mapper returns its R.layout id for the tag
 * "layout/<name>_0". Each one is inflated through DataBindingUtil, checked to bind back to itself,
 * executed, and then searched by reflection for unset view fields and unbindable stubs. Errors are
 * gathered into one list, so a single run reports every broken layout.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout DataBinderMapper knows inflates and binds through DataBindingUtil: the binding
 * finds each view and included binding its class maps, and each of its view stubs inflates a
 * layout that binds in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapper mapper = new DataBinderMapper();
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        // R.layout holds only public static int fields, so getInt(null) reads each id without an
        // instance.
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // Any layout without a binding gets back a value other than its own id and is skipped,
            // so only binding layouts are counted.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            layouts++;
            try {
                // The FrameLayout is passed with attachToParent false, so it only supplies layout
                // params and the root stays detached.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
                assertNull(binding.getRoot().getTag());
                // Binding a root that is already bound must return the existing object, not build
                // a second binding.
                assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
                binding.executePendingBindings();
                checkViews(layout.getName(), binding, failures);
            } catch (Throwable e) {
                failures.add(layout.getName() + ": " + e);
            }
        }
        // the drawer's fragment in activity_main lives with this activity: end both, as the app
        // would, so its presenter leaves the bus
        AnalyticsTracker.init(activity.getApplicationContext());
        controller.pause().stop().destroy();
        // The exact count stops the test from passing with nothing checked if the tag scheme
        // changes and no layout matches.
        assertEquals(134, layouts);
        assertTrue(failures.toString(), failures.isEmpty());
    }

    private static void checkViews(String layout, ViewDataBinding binding, List<String> failures) throws Exception {
        // Walks up from the generated class through its parents and stops at ViewDataBinding, so
        // the library's own fields are skipped.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int modifiers = f.getModifiers();
                // Found views and included bindings are final instance fields; static tables and
                // non-final variable fields are left out.
                if (Modifier.isStatic(modifiers) || !Modifier.isFinal(modifiers)
                        || !(View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
                    continue;
                }
                f.setAccessible(true);
                Object view = f.get(binding);
                if (view == null) {
                    failures.add(layout + "." + f.getName() + " not found");
                } else if (view instanceof ViewStubCompat && DataBindingUtil.bind(((ViewStubCompat) view).inflate()) == null) {
                    failures.add(layout + "." + f.getName() + " inflates no binding layout");
                }
            }
        }
    }
}
