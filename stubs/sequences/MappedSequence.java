// Stand-in for the Kotlin runtime's mapped sequence: each item of the source through the function.
package sequences;

import java.util.Iterator;
import java.util.function.Function;

public final class MappedSequence implements Iterable<Object> {
    private final Iterable<Object> source;
    private final Function transform;

    public MappedSequence(Iterable<Object> source, Function transform, int flags) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<Object> items = source.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            public Object next() {
                return transform.apply(items.next());
            }
        };
    }
}
