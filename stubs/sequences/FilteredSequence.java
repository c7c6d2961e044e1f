// Stand-in for the Kotlin runtime's filterNotNull sequence: the source's items without the nulls.
package sequences;

import java.util.Iterator;

public final class FilteredSequence implements Iterable<Object> {
    final Iterable<Object> source;

    public FilteredSequence(Iterable<Object> source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return new FilteredIterator(this);
    }
}
