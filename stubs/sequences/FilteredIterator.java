// Stand-in for the Kotlin runtime's filtering iterator: walks the sequence's source, skipping nulls.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterator implements Iterator<Object> {
    private final Iterator<Object> items;
    private Object pending;

    public FilteredIterator(FilteredSequence sequence) {
        this.items = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (pending == null && items.hasNext()) {
            pending = items.next();
        }
        return pending != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = pending;
        pending = null;
        return result;
    }
}
