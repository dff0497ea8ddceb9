/*
 * A read-only wrapper around a java.lang.reflect.Field that forwards name, type, annotation and
 * modifier queries to it. getValue and isSynthetic are package-private.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;

public final class ReflectField {
    private final Field field;

    public ReflectField(Field field) {
        // Rejects a null field up front.
        ArgumentChecks.checkNotNull(field);
        this.field = field;
    }

    public Class<?> getDeclaringClass() {
        return field.getDeclaringClass();
    }

    public String getName() {
        return field.getName();
    }

    public Type getGenericType() {
        return field.getGenericType();
    }

    public Class<?> getType() {
        return field.getType();
    }

    public <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
        return field.getAnnotation(annotationClass);
    }

    public Collection<Annotation> getAnnotations() {
        // Wraps the array in a fixed-size list view.
        return Arrays.asList(field.getAnnotations());
    }

    public boolean hasModifier(int i) {
        // True if any bit of the mask is set, so hasModifier(Modifier.STATIC | Modifier.FINAL) is
        // true for a static field that is not final.
        return (field.getModifiers() & i) != 0;
    }

    /**
     * Reads the field from source; pass null for a static field. An inaccessible field throws
     * IllegalAccessException.
     */
    Object getValue(Object source) throws IllegalAccessException {
        return field.get(source);
    }

    boolean isSynthetic() {
        return field.isSynthetic();
    }
}
