// Stand-in for Guava's ImmutableList.of (obfuscated n2.d_2).
package collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListFactory {
    public static <E> List<E> singleOf(E element) {
        return Collections.singletonList(element);
    }

    public static <E> List<E> pairOf(E first, E second) {
        return Collections.unmodifiableList(Arrays.asList(first, second));
    }
}
