/*
 * Static reflection helpers. They rethrow the checked NoSuchFieldException and
 * IllegalAccessException as the unchecked IllegalArgumentException, so callers need no try blocks.
 */
package ac.buzz.hello;

import java.lang.reflect.Field;

public final class CraftPortalCreateEvent {
    /**
     * getDeclaredField sees only this class's own fields, not inherited ones. setAccessible lets
     * private fields be read and written later. A missing field reports "SimpleName:fieldName".
     */
    public static Field getField(Class clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (java.lang.NoSuchFieldException ex) {
            throw new IllegalArgumentException(clazz.getSimpleName() + ":" + fieldName);
        }
    }

    public static Object getFieldValue(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public static void setFieldValue(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException ex) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws even when called through reflection, so no instance can exist.
     */
    private CraftPortalCreateEvent() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
