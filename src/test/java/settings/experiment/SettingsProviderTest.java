/*
 * Checks two ways ExperimentValue finds a value. Its default comes from the pay settings JSON,
 * read as the requested type, or from the constructor's default. getValue2 prefers a value put
 * into the data platform's Setting. When ABExtraProvider cannot be loaded, it falls back to the
 * settings. That case is run by loading ExperimentValue again through a loader that hides
 * ABExtraProvider.
 */
package settings.experiment;

import static org.junit.Assert.assertEquals;

import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager;
import com.android.ttcjpaysdk.base.ui.data.CJPayCardProtocolBean;
import com.bytedance.dataplatform.config.Setting;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.net.URL;
import java.net.URLClassLoader;

public class SettingsProviderTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every case reads the same string, int, boolean and object
        // under s, i, b and o; org.json takes the unquoted keys and single quotes.
        CJPaySettingsManager.getInstance().setSettings(
                new JSONObject("{s:'text',i:5,b:true,o:{group:'g',name:'n'}}"));
    }

    @Test
    public void experimentDefaultsComeFromThePaySettingsByType() {
        assertEquals("text", new ExperimentValue("s", String.class, "x").getDefaultValue());
        assertEquals(5, new ExperimentValue("i", int.class, 0).getDefaultValue());
        assertEquals(true, new ExperimentValue("b", boolean.class, false).getDefaultValue());
        Object bean = new ExperimentValue("o", CJPayCardProtocolBean.class, null).getDefaultValue();
        assertEquals("n", ((CJPayCardProtocolBean) bean).name);
        assertEquals("x", new ExperimentValue("absent", String.class, "x").getDefaultValue());
        // i holds 5, yet asking for Long gives the default 3L, not the stored value.
        assertEquals(3L, new ExperimentValue("i", Long.class, 3L).getDefaultValue());
    }

    @Test
    public void getValue2ReadsTheDataPlatformOrWithoutItTheLocalValue() throws Exception {
        // The platform's 9 for i must win over the settings' 5.
        Setting.put("i", 9);
        assertEquals(9, new ExperimentValue("i", int.class, 0).getValue2(false));
        assertEquals("text", new ExperimentValue("s", String.class, "x").getValue2(false));

        // The new loader reads the settings.experiment classes again from the place
        // ExperimentValue's compiled class came from.
        URL classes = ExperimentValue.class.getProtectionDomain().getCodeSource().getLocation();
        // Child-first for settings.experiment only, so ExperimentValue is defined anew and links
        // without ABExtraProvider. Every other class comes from the parent, so the settings
        // manager is the one setUp filled.
        ClassLoader withoutPlatform = new URLClassLoader(new URL[] {classes}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.equals("com.bytedance.dataplatform.ABExtraProvider")) throw new ClassNotFoundException(name);
                if (!name.startsWith("settings.experiment.")) return super.loadClass(name, resolve);
                // The same lock and already-loaded check as ClassLoader.loadClass; without
                // findLoadedClass a second request would define the class twice and fail with
                // LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : findClass(name);
                }
            }
        };
        Class<?> type = withoutPlatform.loadClass(ExperimentValue.class.getName());
        Object value = type.getConstructor(String.class, Class.class, Object.class).newInstance("i", int.class, 0);
        // Reflection is needed because this ExperimentValue is not the test's class; without the
        // platform the 9 is not seen and the settings' 5 comes back.
        assertEquals(5, type.getMethod("getValue2", boolean.class).invoke(value, false));
    }
}
