package ac.buzz.hello;

import java.lang.reflect.Field;

public final class CraftPortalCreateEvent {
    /**
     * Finds only fields declared on clazz itself, not inherited ones. A missing field throws
     * IllegalArgumentException carrying "Simple:field".
     */
    public static Field getField(java.lang.Class clazz, java.lang.String fieldName) {
        try {
            Field e = clazz.getDeclaredField(fieldName);
            e.setAccessible(true);
            return e;
        } catch (java.lang.NoSuchFieldException ex) {
            throw new java.lang.IllegalArgumentException(clazz.getSimpleName() + ":" + fieldName);
        }
    }

    public static java.lang.Object getFieldValue(Field field, java.lang.Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException ex) {
            throw new java.lang.IllegalArgumentException(ex);
        }
    }

    public static void setFieldValue(Field field, java.lang.Object object, java.lang.Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException ex) {
            throw new java.lang.IllegalArgumentException();
        }
    }

    private CraftPortalCreateEvent() {
        // Throws even when the constructor is invoked by reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
