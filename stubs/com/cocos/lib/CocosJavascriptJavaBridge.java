// Stand-in for the Cocos engine's JS/Java bridge. evalString writes each script that would reach the
// game's JS to the log (tag "CocosJS"), where runs and tests read it. callStaticMethod plays the
// game's side: JS calling a bridge's static method by class and method name, found by reflection.
package com.cocos.lib;

import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class CocosJavascriptJavaBridge {
    public static final String TAG = "CocosJS";

    public static int evalString(String script) {
        Log.i(TAG, script);
        return 0;
    }

    /**
     * Calls className's static method of that name taking as many arguments as given; each text
     * argument is turned into the parameter's type (String, int, long, float, double, boolean).
     * className is the dotted or slashed name, as JS gives it.
     */
    public static Object callStaticMethod(String className, String methodName, String... args) throws Exception {
        Class<?> type = Class.forName(className.replace('/', '.'));
        // Cocos's jsb.reflection.callStaticMethod picks the method by a JNI signature; this takes
        // the first public static method whose name and argument count match, in whatever order
        // getMethods gives.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == args.length) {
                Class<?>[] parameters = method.getParameterTypes();
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = convert(args[i], parameters[i]);
                }
                return method.invoke(null, values);
            }
        }
        throw new NoSuchMethodException(className + "." + methodName + " with " + args.length + " arguments");
    }

    private static Object convert(String text, Class<?> parameter) {
        if (parameter == int.class) {
            return Integer.parseInt(text);
        } else if (parameter == long.class) {
            return Long.parseLong(text);
        } else if (parameter == float.class) {
            return Float.parseFloat(text);
        } else if (parameter == double.class) {
            return Double.parseDouble(text);
        } else if (parameter == boolean.class) {
            return Boolean.parseBoolean(text);
        }
        return text;
    }
}
