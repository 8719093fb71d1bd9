package at.mana.core.graph;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Primary key annotation for graph elements. The value of a field marked with this
 * annotation is used as the key that identifies the element's vertex in a graph.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GraphKey {
}
