package ralveto.usraae.ast.ast.util;

import java.lang.reflect.Method;

/** Calls a static method by class and method name (throws when either does not exist). */
public final class ReflectInvoker {
    private ReflectInvoker() {
    }

    public static Object invokeStaticWithTypes(String className, String methodName, Class<?>[] types, Object... args)
            throws Exception {
        Method method = Class.forName(className).getDeclaredMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    public static Object invokeStaticInferred(String className, String methodName) throws Exception {
        Method method = Class.forName(className).getDeclaredMethod(methodName);
        method.setAccessible(true);
        return method.invoke(null);
    }
}
