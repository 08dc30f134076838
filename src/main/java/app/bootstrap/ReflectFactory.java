/*
 * Creates objects by reflection, either from a given Class or from a class name that a key looks
 * up in the Engine.properties classpath resource. loadProperties reads that resource through the
 * class loader of MainActivity, and createByKey builds on it. Both creators call the first
 * declared constructor with no arguments, making it accessible only for that call, and return null
 * instead of throwing on any failure.
 */
package app.bootstrap;

import com.h3d.x51app.framework.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Properties;

public class ReflectFactory {

    public static <K> K newInstance(Class<K> clazz) {
        if (clazz == null)
            return null;
        try {
            // The class must have a no-argument constructor at index 0 of the declared array;
            // otherwise newInstance throws and the catch returns null.
            Constructor<?> constructor = clazz.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            K k = (K) constructor.newInstance();
            constructor.setAccessible(false);
            return k;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <K> K createByKey(String id) {
        Properties properties = loadProperties("Engine.properties");
        if (properties == null)
            return null;
        try {
            // A key that is missing from the file gives a null name, so Class.forName throws and
            // the method returns null.
            Class clazz = Class.forName(properties.getProperty(id));
            Constructor<?> constructor = clazz.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            K k = (K) constructor.newInstance();
            constructor.setAccessible(false);
            return k;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Properties loadProperties(String fileName) {
        InputStream in = MainActivity.class.getClassLoader().getResourceAsStream(fileName);
        // Stays null when the resource is not found; after an IOException the partly loaded
        // Properties is still returned.
        Properties prop = null;
        if (in != null) {
            try {
                prop = new Properties();
                prop.load(in);
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                try {
                    // The stream is closed here whether or not loading succeeded.
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return prop;
    }

}
