// Stand-in for the Kotlin runtime's generated sequence: the seed, then next(previous) until null.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;

public final class GeneratedSequence implements Iterable<Object> {
    private final Object seed;
    private final Function next;

    public GeneratedSequence(Object seed, Function next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            private Object item = seed;

            @Override
            public boolean hasNext() {
                return item != null;
            }

            @Override
            public Object next() {
                if (item == null) {
                    throw new NoSuchElementException();
                }
                Object result = item;
                // Calls next now; Kotlin calls it only once the following item is asked for.
                item = next.apply(item);
                return result;
            }
        };
    }
}
